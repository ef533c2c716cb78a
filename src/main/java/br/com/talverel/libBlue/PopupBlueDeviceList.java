/*
 * Builds a dialog of bonded devices and reports the choice or the exit through
 * OnPopupBlueDeviceListListener.
 */
package br.com.talverel.libBlue;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Lista os aparelhos pareados para o usuario escolher a qual conectar.
 */
public class PopupBlueDeviceList
{
	public void AbrirListaDeviceParaConectar(Context pContext, final OnPopupBlueDeviceListListener pListener)
	{
		// Filled in step with listaNomes, so item i of the dialog maps to listaDevices.get(i).
		final ArrayList<BluetoothDevice> listaDevices = new ArrayList<>();
		ArrayList<String> listaNomes = new ArrayList<>();

		try {
			for (BluetoothDevice device : ((BluetoothManager) pContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBondedDevices()) {
				// getName can return null, which string concatenation prints as "null" in the
				// label.
				listaNomes.add(device.getName() + "\n" + device.getAddress());
				listaDevices.add(device);
			}
		}
		catch (Exception e) { } // sem bluetooth ou sem permissao: lista o que conseguiu ler

		// Shown even when nothing was read, then with an empty list and only the Sair button.
		new AlertDialog.Builder(pContext)
				.setTitle("Escolha o aparelho bluetooth")
				.setItems(listaNomes.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int i) {
						pListener.onOkSelectedDevice(listaDevices.get(i).getName(), listaDevices.get(i).getAddress());
					} })
				.setNegativeButton("Sair", new DialogInterface.OnClickListener() {
					// Sair and a cancel by back key or outside touch both end in onBotaoSair, so
					// the listener has one exit callback.
					@Override public void onClick(DialogInterface dialog, int i) { pListener.onBotaoSair(); } })
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface dialog) { pListener.onBotaoSair(); } })
				.show();
	}
}
