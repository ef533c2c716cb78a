package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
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
public class PopupSelecionaTulipa extends PopupSelecionaLista
{
	private final LibOrgDBManager mDbLib;

	public PopupSelecionaTulipa( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
								DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		super(activity);
		mDbLib = dbManagerLibOrg;
	}

	public void showPopUp( DisplayMetrics displayMetrics, boolean bExibeAsOkCancela, final Cursor cursor, final OnPopupSelecionaTulipaListener listener )
	{
		final Cursor curLib = mDbLib.fetch_Tulipas_Order_ContadorUso_First();
		String[] vetItens = new String[curLib.getCount()];
		for ( int i = 0; curLib.moveToPosition(i); i++ )
			vetItens[i] = "Tulipa " + curLib.getLong(curLib.getColumnIndex("_id")) + " (uso " + curLib.getInt(curLib.getColumnIndex("LIB_CONTADOR_USO")) + ")";
		mostraLista("Tulipas", vetItens, bExibeAsOkCancela, listener, (d, i) -> {
				TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
				curLib.moveToPosition(i);
				RegResultado.vet_RBE_TULIPA_IMG_GIF_CRIPTO = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG"));
				RegResultado.vet_RBE_TULIPA_IMG_VETOR      = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
				mDbLib.update_Contador(curLib.getLong(curLib.getColumnIndex("_id")), curLib.getInt(curLib.getColumnIndex("LIB_CONTADOR_USO")) + 1);
				d.dismiss();
				listener.onOkSelecionaTulipa(RegResultado);
			});
	}
}
