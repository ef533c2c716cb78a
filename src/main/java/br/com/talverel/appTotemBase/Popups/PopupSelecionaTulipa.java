package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.util.DisplayMetrics;

import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegEditaTulipaResult;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;

/**
 * Organizador: escolhe uma tulipa da biblioteca (as mais usadas primeiro) para a referencia; a
 * escolhida conta mais um uso.
 */
public class PopupSelecionaTulipa
{
	private final Activity mActivity;
	private final LibOrgDBManager mDbLib;
	private AlertDialog dlg;
	private int iIndFoco = -1;
	private int iQtdeItens;

	public PopupSelecionaTulipa( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
								DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		mActivity = activity;
		mDbLib = dbManagerLibOrg;
	}

	/** Numa sequencia de tela (bExibeAsOkCancela) aparecem CONTINUA (sem escolher) e CANCELA. */
	public void showPopUp( DisplayMetrics displayMetrics, boolean bExibeAsOkCancela, final Cursor cursor, final OnPopupSelecionaTulipaListener listener )
	{
		final Cursor curLib = mDbLib.fetch_Tulipas_Order_ContadorUso_First();
		String[] vetItens = new String[curLib.getCount()];
		for ( int i = 0; curLib.moveToPosition(i); i++ )
			vetItens[i] = "Tulipa " + curLib.getLong(curLib.getColumnIndex("_id")) + " (uso " + curLib.getInt(curLib.getColumnIndex("LIB_CONTADOR_USO")) + ")";
		iQtdeItens = vetItens.length;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("Tulipas")
				.setSingleChoiceItems(vetItens, -1, (d, i) -> {
					TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
					curLib.moveToPosition(i);
					RegResultado.vet_RBE_TULIPA_IMG_GIF_CRIPTO = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG"));
					RegResultado.vet_RBE_TULIPA_IMG_VETOR      = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
					mDbLib.update_Contador(curLib.getLong(curLib.getColumnIndex("_id")), curLib.getInt(curLib.getColumnIndex("LIB_CONTADOR_USO")) + 1);
					d.dismiss();
					listener.onOkSelecionaTulipa(RegResultado);
				});
		if ( bExibeAsOkCancela )
			builder.setNeutralButton("CONTINUA", (d, i) -> listener.onFinalizouComContinua())
				   .setNegativeButton("CANCELA", (d, i) -> listener.onFinalizouComCancela());
		else
			builder.setNegativeButton("SAIR", null);
		dlg = builder.create();
		dlg.setOnDismissListener(d -> listener.onDismiss());
		dlg.show();
	}

	// Botoeira: MAIS e MENOS passam pelos itens, AUX escolhe o marcado, AUX 2 fecha.
	public void BotaoExterno_Incrementa() { MoveFoco(1); }

	public void BotaoExterno_Decrementa() { MoveFoco(-1); }

	public void BotaoExterno_AUX()
	{
		if ( iIndFoco >= 0 ) dlg.getListView().performItemClick(null, iIndFoco, iIndFoco);
	}

	public void BotaoExterno_AUX_2() { ForcaHide_SemSom(); }

	private void MoveFoco( int iPasso )
	{
		if ( iQtdeItens == 0 ) return;
		iIndFoco = ( iIndFoco < 0 ) ? 0 : ( iIndFoco + iPasso + iQtdeItens ) % iQtdeItens;
		dlg.getListView().setItemChecked(iIndFoco, true);
	}

	public boolean isShowing() { return dlg != null && dlg.isShowing(); }

	public void ForcaHide_SemSom() { dlg.dismiss(); }
}
