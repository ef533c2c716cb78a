/*
 * Shows ten fixed items through PopupSelecionaLista. The position picked becomes the count in a
 * TRegEditaTulipaResult, which is handed to onOkSelecionaCureca after the dialog is dismissed.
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
 * Organizador: escolhe a quantidade de curecas da referencia (0 a 9).
 */
public class PopupSelecionaCureca extends PopupSelecionaLista
{
	public PopupSelecionaCureca( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
								DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		// Only the activity goes to the base class, which holds the dialog and the button focus.
		super(activity);
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, boolean bExibeAsOkCancela, final Cursor cursor, final OnPopupSelecionaCurecaListener listener )
	{
		String[] vetItens = new String[10];
		// Gives "0 curecas", "1 cureca", "2 curecas", …, so each item's position equals its
		// quantity.
		for ( int i = 0; i < vetItens.length; i++ ) vetItens[i] = i + ( i == 1 ? " cureca" : " curecas" );
		mostraLista("Curecas", vetItens, bExibeAsOkCancela, listener, (d, i) -> {
				TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
				// Since the position equals the quantity, tapping "3 curecas" gives 3.
				RegResultado.iCurecaQtde = i;
				d.dismiss();
				listener.onOkSelecionaCureca(RegResultado);
			});
	}
}
