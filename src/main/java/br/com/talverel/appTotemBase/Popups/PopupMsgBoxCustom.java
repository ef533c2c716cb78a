package br.com.talverel.appTotemBase.Popups;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Caixa de mensagem do app, criada uma vez no inicio. setMainText troca o texto e mostra a caixa
 * se ela estiver fechada, de modo que mensagens seguidas (o progresso de uma exportacao) vao
 * substituindo a anterior; OK ou qualquer botao da botoeira fecham.
 */
public class PopupMsgBoxCustom
{
	private final AlertDialog dlgMsg;

	public PopupMsgBoxCustom( Context context, DisplayMetrics displayMetrics )
	{
		dlgMsg = new AlertDialog.Builder(context)
				.setTitle("Mensagem")
				.setMessage("")
				.setPositiveButton("OK", null)
				.create();
	}

	public void setMainText( String strMsg )
	{
		dlgMsg.setMessage(strMsg);
		if ( !dlgMsg.isShowing() )
			dlgMsg.show();
	}

	public boolean isShowing() { return dlgMsg.isShowing(); }

	public void ForcaHide_SemSom() { dlgMsg.dismiss(); }
}
