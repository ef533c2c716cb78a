/*
 * Collects the distinct non-empty reference names from every road book row, sorts them, and shows
 * them through PopupSelecionaLista. The pick fills a result with that name plus the observation
 * read from the caller's cursor, dismisses, and calls onOkSelecionaSigla.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.database.Cursor;
import android.util.DisplayMetrics;

import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegEditaTulipaResult;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;

/**
 * Organizador: escolhe a sigla (nome) da referencia entre as ja usadas no road book; a
 * observacao da referencia volta como esta.
 */
public class PopupSelecionaSigla extends PopupSelecionaLista
{
	private final RBEDBManager mDbRBE;

	public PopupSelecionaSigla( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
								DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		super(activity);
		mDbRBE = dbManagerRBE;
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, boolean bExibeAsOkCancela, final Cursor cursor, final OnPopupSelecionaSiglaListener listener )
	{
		// The TreeSet drops duplicates and keeps case-sensitive alphabetical order, so list
		// positions follow that order.
		java.util.TreeSet<String> setSiglas = new java.util.TreeSet<String>();
		Cursor curTodos = mDbRBE.fetchNovoQueryALL_Last();
		while ( curTodos.moveToNext() )
			{
			String s = curTodos.getString(curTodos.getColumnIndex("RBE_NOME_REF"));
			// Null and empty names are left out; if none remain, the list is empty.
			if ( s != null && !s.isEmpty() ) setSiglas.add(s);
			}
		// The query cursor is closed before the list is shown; the click uses only vetItens.
		curTodos.close();
		final String[] vetItens = setSiglas.toArray(new String[0]);
		mostraLista("Siglas", vetItens, bExibeAsOkCancela, listener, (d, i) -> {
				TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
				// i indexes the sorted array, the same one shown on screen.
				RegResultado.strNomeRef = vetItens[i];
				// Read at click time, so the caller's cursor must still be open and on the same
				// row when the user picks.
				RegResultado.strRBE_OBSERVACAO = cursor.getString(cursor.getColumnIndex("RBE_OBSERVACAO"));
				d.dismiss();
				listener.onOkSelecionaSigla(RegResultado);
			});
	}
}
