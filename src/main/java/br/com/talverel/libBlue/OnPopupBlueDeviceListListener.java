/*
 * Results of PopupBlueDeviceList: the user left, or picked a paired device.
 */
package br.com.talverel.libBlue;

public interface OnPopupBlueDeviceListListener
{
	void onBotaoSair();
	void onOkSelectedDevice(String strSelectedDeviceNamePodeSerVazio, String strSelectedDeviceMAC);
}
