/*
 * Two no-argument callbacks, onBotaoSair and onBotaoLargadaManual, for listeners.
 */
package br.com.talverel.appTotemBase.Popups;

public interface OnPopupLargadaManualListener
{
	void onBotaoSair();
	void onBotaoLargadaManual();
}
