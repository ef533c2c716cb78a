/*
 * Keeps no state; each call builds and shows a new dialog. LARGAR and the two exit paths each end
 * in exactly one listener call.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

/**
 * Largada manual: o botao grande dispara a largada agora; SAIR, voltar ou tocar fora cancelam.
 */
public class PopupLargadaManual
{
	public static void showPopUp( Activity activity, DisplayMetrics displayMetrics, final OnPopupLargadaManualListener listener )
	{
		new AlertDialog.Builder(activity)
				.setTitle("Largada Manual")
				.setMessage("Aperte LARGAR no instante da largada.")
				.setPositiveButton("LARGAR", new DialogInterface.OnClickListener() {
					// The button click dismisses the dialog without cancelling it, so onBotaoSair
					// is not called as well.
					@Override public void onClick(DialogInterface d, int i) { listener.onBotaoLargadaManual(); } })
				.setNegativeButton("SAIR", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i) { listener.onBotaoSair(); } })
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Back or a touch outside cancels the dialog and is reported the same way as
					// SAIR.
					@Override public void onCancel(DialogInterface d) { listener.onBotaoSair(); } })
				.show();
	}
}
