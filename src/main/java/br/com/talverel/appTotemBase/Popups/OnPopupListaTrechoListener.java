/*
 * Listener interface with a single no-argument callback, onBotaoSair.
 */
package br.com.talverel.appTotemBase.Popups;

public interface OnPopupListaTrechoListener
{
	void onBotaoSair();
}
