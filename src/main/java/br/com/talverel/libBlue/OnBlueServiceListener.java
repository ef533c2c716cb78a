package br.com.talverel.libBlue;

import android.bluetooth.BluetoothDevice;

/**
 * Eventos do BluetoothChatService para o BlueController: mudancas de estado e pacote valido.
 */
interface OnBlueServiceListener
{
	void onRxPackValido();
	void onConnectionLostX(BluetoothChatService mChatService);
	void onConnectionFailedX(BluetoothChatService mChatService);
	void onStateListenX(BluetoothChatService mChatService);
	void onStateConnectingX(BluetoothChatService mChatService);
	void onStateNoneX(BluetoothChatService mChatService);
	void onStateConnectedDeviceNameX(BluetoothDevice DeviceConectado);
}
