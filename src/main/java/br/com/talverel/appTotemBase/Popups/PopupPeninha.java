/*
 * Static picker with no state: it shows the names from CENARIOS as a list. The index of the tapped
 * item selects one listener method; SAIR and cancel both end in onBotaoSair.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;

/**
 * Escolha de um cenario (configuracao exemplo), um botao por cenario; SAIR, voltar ou tocar fora
 * saem sem escolher.
 */
public class PopupPeninha
{
	/**
	 * Positions here must match the case numbers below; inserting or reordering a name moves it to
	 * a different callback.
	 */
	private static final String[] CENARIOS = {
			"Regularidade Carro - Navegador", "Regularidade Carro - Piloto", "Regularidade Moto",
			"Mit CUP - Navegador", "Mit CUP - Piloto", "RCC Completo", "RCC Simplificado" };

	public static void showPopUp( Activity activity, DisplayMetrics displayMetrics, final OnPopupPeninhaListener listener )
	{
		new AlertDialog.Builder(activity)
				.setTitle("Escolha um Cenário")
				.setItems(CENARIOS, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i)
					{
						// i is the position in CENARIOS. Positions 0 to 5 have their own case, and
						// default handles the last one, 6.
						switch ( i )
						{
							case 0: listener.onBotaoRegularidadeCarroNavegador(); break;
							case 1: listener.onBotaoRegularidadeCarroPiloto(); break;
							case 2: listener.onBotaoRegularidadeMoto(); break;
							case 3: listener.onBotaoMitCupNavegador(); break;
							case 4: listener.onBotaoMitCupPiloto(); break;
							case 5: listener.onBotaoRccCompleto(); break;
							default: listener.onBotaoRccSimplificado(); break;
						}
					} })
				.setNegativeButton("SAIR", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i) { listener.onBotaoSair(); } })
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Back or a touch outside also ends in onBotaoSair.
					@Override public void onCancel(DialogInterface d) { listener.onBotaoSair(); } })
				.show();
	}
}
