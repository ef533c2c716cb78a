/*
 * Callbacks for the Self Rally token flow; onAvisoPedirToken_SELFRALLY also gets the milliseconds
 * elapsed since the token request.
 */
package br.com.talverel.libnaveroad.packToken;

public interface OnTokenSelfRallyControllerListener {
	void onAvisoStr( String avisoStr );
	void OnTokenDigitado_SELFRALLY();
	void onAvisoPedirToken_SELFRALLY( String avisoStr, int iElapsedMS_Desde_OpPedirToken );
	void onForcaChecarToken();
	void onSelfRallyAlarmeChanged();
}
