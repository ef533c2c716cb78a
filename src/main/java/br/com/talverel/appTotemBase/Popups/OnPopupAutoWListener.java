package br.com.talverel.appTotemBase.Popups;

/**
 * Escolha feita no popup do W Magico: aceitar o W sugerido, manter o atual ou reiniciar.
 */
public interface OnPopupAutoWListener
{
	void onNovo_MagicW( double dNovoW );
	void onManter_WAtual();
	void onReset_MagicW();
	void onDismiss();
}
