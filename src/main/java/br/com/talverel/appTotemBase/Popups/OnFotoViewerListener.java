/*
 * Single no-argument callback, onDismiss, for a listener to implement.
 */
package br.com.talverel.appTotemBase.Popups;

public interface OnFotoViewerListener
{
	void onDismiss();
}
