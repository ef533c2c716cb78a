package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.EvoUtils;

/**
 * Lista dos trechos do road book aberto, para conferencia com a planilha: uma linha por trecho
 * com numero e tipo, velocidade media (so nos de velocidade), km inicial e final, tempo do
 * trecho e hora de passagem no inicio, contada da largada.
 */
public class PopupListaTrecho
{
	public void showPopUp( Activity activity, final OnPopupListaTrechoListener listener )
	{
		String[] vetLinhas = new String[LibERoadFacade.getListaRegTrcSize()];
		for ( int i = 0; i < vetLinhas.length; i++ )
			vetLinhas[i] = strLinhaTrecho( i, LibERoadFacade.getRegTrc(i) );

		new AlertDialog.Builder(activity)
				.setTitle("Lista Trechos (" + vetLinhas.length + ")")
				.setItems(vetLinhas, null)
				.setNegativeButton("SAIR", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i) { listener.onBotaoSair(); } })
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface d) { listener.onBotaoSair(); } })
				.show();
	}

	private static String strLinhaTrecho( int iInd, UnitRegTrc trc )
	{
		String strVel = ( trc.getTipo() == EvoUtils.CTE_TIPO_VEL ) ? " " + FormatacoesUtils.IntVelToStr1Casa(trc.getVel_Vez10()) + " km/h" : "";
		return FormatacoesUtils.sp_0ux(3, iInd + 1) + " " + EvoUtils.strTipoTrecho(trc.getTipo()) + strVel
				+ "  Km " + FormataNavTotem.strHodom(trc.getKi(), EnumKmFormat.op2Casas_10m) + " a " + FormataNavTotem.strHodom(trc.getKf(), EnumKmFormat.op2Casas_10m)
				+ "  Tmp " + FormataNavTotem.strHMS(trc.getTmp()) + "  HP " + FormataNavTotem.strHMS(trc.getHP());
	}
}
