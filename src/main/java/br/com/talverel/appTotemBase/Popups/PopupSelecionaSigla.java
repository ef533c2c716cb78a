package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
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
public class PopupSelecionaSigla
{
	private final Activity mActivity;
	private final RBEDBManager mDbRBE;
	private AlertDialog dlg;
	private int iIndFoco = -1;
	private int iQtdeItens;

	public PopupSelecionaSigla( Activity activity, LibOrgDBManager dbManagerLibOrg, RBEDBManager dbManagerRBE,
								DisplayMetrics displayMetrics, TelaUIRam telaUIRam )
	{
		mActivity = activity;
		mDbRBE = dbManagerRBE;
	}

	/** Numa sequencia de tela (bExibeAsOkCancela) aparecem CONTINUA (sem escolher) e CANCELA. */
	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, boolean bExibeAsOkCancela, final Cursor cursor, final OnPopupSelecionaSiglaListener listener )
	{
		java.util.TreeSet<String> setSiglas = new java.util.TreeSet<String>();
		Cursor curTodos = mDbRBE.fetchNovoQueryALL_Last();
		while ( curTodos.moveToNext() )
			{
			String s = curTodos.getString(curTodos.getColumnIndex("RBE_NOME_REF"));
			if ( s != null && !s.isEmpty() ) setSiglas.add(s);
			}
		curTodos.close();
		final String[] vetItens = setSiglas.toArray(new String[0]);
		iQtdeItens = vetItens.length;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("Siglas")
				.setSingleChoiceItems(vetItens, -1, (d, i) -> {
					TRegEditaTulipaResult RegResultado = new TRegEditaTulipaResult();
					RegResultado.strNomeRef = vetItens[i];
					RegResultado.strRBE_OBSERVACAO = cursor.getString(cursor.getColumnIndex("RBE_OBSERVACAO"));
					d.dismiss();
					listener.onOkSelecionaSigla(RegResultado);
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
