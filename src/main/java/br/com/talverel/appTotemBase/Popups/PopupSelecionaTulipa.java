/*
 * Reads the tulip library ordered by use and copies id, use count and both image blobs into
 * parallel arrays indexed by list position. It closes the query and shows labels through
 * PopupSelecionaLista. A pick copies both blobs into the result, stores the count plus one,
 * dismisses, then calls onOkSelecionaTulipa.
 */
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
		final long[] vetIds = new long[curLib.getCount()];
		final int[] vetUso = new int[curLib.getCount()];
		final byte[][] vetImg = new byte[curLib.getCount()][];
		final byte[][] vetImgVetor = new byte[curLib.getCount()][];
		// The loop ends when moveToPosition fails at getCount, so each array slot i holds row i.
		for ( int i = 0; curLib.moveToPosition(i); i++ )
		{
			vetIds[i] = curLib.getLong(curLib.getColumnIndex("_id"));
			vetUso[i] = curLib.getInt(curLib.getColumnIndex("LIB_CONTADOR_USO"));
			vetImg[i] = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG"));
			vetImgVetor[i] = curLib.getBlob(curLib.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
			// For example, id 12 with 3 uses is shown as "Tulipa 12 (uso 3)".
			vetItens[i] = "Tulipa " + vetIds[i] + " (uso " + vetUso[i] + ")";
		}
		// Closed before the dialog opens; the click handler reads only the arrays.
		curLib.close();
		mostraLista("Tulipas", vetItens, bExibeAsOkCancela, listener, (d, i) -> {
				TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
				RegResultado.vet_RBE_TULIPA_IMG_GIF_CRIPTO = vetImg[i];
				RegResultado.vet_RBE_TULIPA_IMG_VETOR      = vetImgVetor[i];
				// Writes the count read when the list opened, plus one: 3 is stored as 4.
				mDbLib.update_Contador(vetIds[i], vetUso[i] + 1);
				// Dismissed before the callback, so the callback runs with the list already
				// closed.
				d.dismiss();
				listener.onOkSelecionaTulipa(RegResultado);
			});
	}
}
