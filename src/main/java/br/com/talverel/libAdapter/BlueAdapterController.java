package br.com.talverel.libAdapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * O adaptador bluetooth do aparelho, compartilhado pelos links: diz se existe e se esta ligado,
 * liga quando preciso e repassa os eventos de liga/desliga do sistema.
 */
public class BlueAdapterController
{
	private final BluetoothAdapter mBluetoothAdapter;
	private final OnBlueAdapterControlListener listenerExterno;

	public BlueAdapterController(Context pContext, OnBlueAdapterControlListener pListener)
	{
		BluetoothManager manager = (BluetoothManager) pContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = (manager == null) ? null : manager.getAdapter();
		listenerExterno   = pListener;
	}

	public BluetoothAdapter getmBluetoothAdapter() { return mBluetoothAdapter; }

	public boolean isBT_TemHardFisico() { return mBluetoothAdapter != null; }

	public boolean isBT_HardEnable() { return isBT_TemHardFisico() && mBluetoothAdapter.isEnabled(); }

	public boolean isBT_HardExiste_And_Enable() { return isBT_TemHardFisico() && isBT_HardEnable(); }

	/**
	 * Liga o adaptador se algum link precisa dele; se o sistema nao deixa ligar direto, pede o
	 * dialogo ao usuario.
	 */
	public void LigaBlueSePossivelSeNecessario(boolean bPrecisaDeBluetooth)
	{
		if (!bPrecisaDeBluetooth || !isBT_TemHardFisico() || isBT_HardEnable())
			return;

		if (!mBluetoothAdapter.enable())
			listenerExterno.onDialogLigarBluetooth();
	}

	/**
	 * Estado vindo do broadcast BluetoothAdapter.ACTION_STATE_CHANGED.
	 */
	public void OnEvent_BlueStatusBoadCastReceiver(int iState)
	{
		if (iState == BluetoothAdapter.STATE_ON)
			listenerExterno.onBlueAdapterOn();
		else if (iState == BluetoothAdapter.STATE_OFF)
			listenerExterno.onBlueAdapterOff();
	}
}
