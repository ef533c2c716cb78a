/*
 * Listener interface with one callback, onDismiss, taking no arguments.
 */
package br.com.talverel.appTotemBase.Popups;

public interface OnPopupEstatisticaListener
{
	void onDismiss();
}
