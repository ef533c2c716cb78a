/*
 * Callbacks for the password token flow: notices, a typed token and a request to ask for one.
 */
package br.com.talverel.libnaveroad.packToken;

public interface OnTokenSenhaControllerListener {
	void onAvisoStr( String avisoStr );
	void OnTokenDigitado();
	void onAvisoPedirToken( String avisoStr );
}
