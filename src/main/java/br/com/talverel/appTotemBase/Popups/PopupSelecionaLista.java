package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Lista de escolha dos popups do organizador (cureca, sigla, tulipa) e a botoeira sobre ela:
 * MAIS e MENOS passam pelos itens, AUX escolhe o marcado, AUX 2 fecha.
 */
public abstract class PopupSelecionaLista
{
	/** O que os tres listeners tem em comum. */
	public interface OnFimListener
	{
		void onFinalizouComContinua();
		void onFinalizouComCancela();
		void onDismiss();
	}

	private final Activity mActivity;
	private AlertDialog dlg;
	private int iIndFoco = -1;
	private int iQtdeItens;

	PopupSelecionaLista( Activity activity )
	{
		mActivity = activity;
	}

	/** Numa sequencia de tela (bExibeAsOkCancela) aparecem CONTINUA (sem escolher) e CANCELA. */
	protected void mostraLista( String strTitulo, String[] vetItens, boolean bExibeAsOkCancela, final OnFimListener listener, DialogInterface.OnClickListener escolha )
	{
		iQtdeItens = vetItens.length;
		iIndFoco = -1;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle(strTitulo)
				.setSingleChoiceItems(vetItens, -1, escolha);
		if ( bExibeAsOkCancela )
			builder.setNeutralButton("CONTINUA", (d, i) -> listener.onFinalizouComContinua())
				   .setNegativeButton("CANCELA", (d, i) -> listener.onFinalizouComCancela());
		else
			builder.setNegativeButton("SAIR", null);
		dlg = builder.create();
		dlg.setOnDismissListener(d -> listener.onDismiss());
		dlg.show();
	}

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
