/*
 * Receives BlueAdapterController's adapter on/off events and its request to show the enable
 * dialog.
 */
package br.com.talverel.libAdapter;

public interface OnBlueAdapterControlListener
{
	void onBlueAdapterOn();
	void onBlueAdapterOff();
	void onDialogLigarBluetooth();
}
