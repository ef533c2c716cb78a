/*
 * Builds the race statistics dialog once, in the constructor. Label rows go into a vertical body
 * inside a ScrollView inside an AlertDialog. The value TextViews and the progress bar are public
 * final fields, so the caller can write them directly. Later calls to showPopUp reuse the same
 * dialog, swapping the listener and title. Every way of closing it passes through one dismiss
 * listener, which forwards to the listener from the last showPopUp.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.Vpb;

/**
 * Estatistica da prova: andamento (km feito, km que falta, barra do percurso), os totais de
 * km, media e tempo (geral, navegacao e deslocamento), o tempo de neutro e os dois neutros que
 * importam (o principal e o proximo) com distancia e tempo daqui ate eles. Quem abre preenche os
 * campos depois de showPopUp.
 */
public class PopupEstatistica
{
	/**
	 * Each field is assigned exactly once in the constructor from a linha result, so the order of
	 * the linha calls there is the order of the rows on screen.
	 */
	public final TextView mText_NomeDaProva, mText_Qtde_Trc, mText_KmAcumulado, mText_KmFalta;
	public final Vpb      mPb_ProvaPorc;
	public final TextView mText_Total_Km, mText_Total_Media, mText_Total_Tempo;
	public final TextView mText_Naveg_Km, mText_Naveg_Media, mText_Naveg_Tempo;
	public final TextView mText_Desloc_Km, mText_Desloc_Media, mText_Desloc_Tempo;
	public final TextView mText_Neutro_Tempo;
	public final TextView mText_Neutro_Principal_Tempo, mText_Neutro_Principal_Daqui_Dist, mText_Neutro_Principal_Daqui_Tempo;
	public final TextView mText_Prox_Neutro_Tempo, mText_Prox_Neutro_Daqui_Dist, mText_Prox_Neutro_Daqui_Tempo;

	/**
	 * This is the context for every view linha creates, so it has to be set before the first linha
	 * call.
	 */
	private final Activity mActivity;
	/**
	 * linha adds each row to corpo, so corpo has to exist before the first linha call.
	 */
	private final LinearLayout corpo;
	private final AlertDialog dlg;
	private OnPopupEstatisticaListener listenerExterno;

	public PopupEstatistica( Activity activity, DisplayMetrics displayMetrics )
	{
		mActivity = activity;
		corpo = new LinearLayout(activity);
		corpo.setOrientation(LinearLayout.VERTICAL);
		corpo.setPadding(24, 8, 24, 8);

		// With iQtde 1, linha returns a one-element array, so [0] is the only value cell.
		mText_NomeDaProva = linha("Prova", 1)[0];
		mText_Qtde_Trc    = linha("Trechos", 1)[0];
		mText_KmAcumulado = linha("Km percorrido", 1)[0];
		mText_KmFalta     = linha("Km que falta", 1)[0];
		mPb_ProvaPorc = new Vpb(activity);
		// The bar spans the full width and is 24 dp high; at density 2.0 that is (int)(24 * 2.0) =
		// 48 px.
		corpo.addView(mPb_ProvaPorc, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (24 * displayMetrics.density)));

		// Header row with an empty legend: its three cells only get fixed column titles and are
		// not kept in fields.
		TextView[] v = linha("", 3);
		v[0].setText("Km"); v[1].setText("Média"); v[2].setText("Tempo");
		v = linha("Total", 3);        mText_Total_Km = v[0];  mText_Total_Media = v[1];  mText_Total_Tempo = v[2];
		v = linha("Navegação", 3);    mText_Naveg_Km = v[0];  mText_Naveg_Media = v[1];  mText_Naveg_Tempo = v[2];
		v = linha("Deslocamento", 3); mText_Desloc_Km = v[0]; mText_Desloc_Media = v[1]; mText_Desloc_Tempo = v[2];
		mText_Neutro_Tempo = linha("Neutros (tempo)", 1)[0];

		// Second header, with different columns, for the two neutral rows below it.
		v = linha("", 3);
		v[0].setText("Tempo"); v[1].setText("Daqui km"); v[2].setText("Daqui tempo");
		v = linha("Neutro principal", 3); mText_Neutro_Principal_Tempo = v[0]; mText_Neutro_Principal_Daqui_Dist = v[1]; mText_Neutro_Principal_Daqui_Tempo = v[2];
		v = linha("Próximo neutro", 3);   mText_Prox_Neutro_Tempo = v[0];      mText_Prox_Neutro_Daqui_Dist = v[1];      mText_Prox_Neutro_Daqui_Tempo = v[2];

		// Scroll wrapper so the rows stay reachable when the screen is shorter than the body.
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(corpo);
		// SAIR has no click handler; the AlertDialog button still dismisses the dialog, which
		// reaches the dismiss listener below.
		dlg = new AlertDialog.Builder(activity).setView(scroll).setPositiveButton("SAIR", null).create();
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			// The null check covers a showPopUp called with a null listener.
			@Override public void onDismiss(DialogInterface d) { if (listenerExterno != null) listenerExterno.onDismiss(); } });
	}

	/** Uma linha do corpo: a legenda e iQtde campos de valor lado a lado. */
	private TextView[] linha( String strLegenda, int iQtde )
	{
		LinearLayout lin = new LinearLayout(mActivity);
		TextView txtLegenda = new TextView(mActivity);
		txtLegenda.setText(strLegenda);
		// Widths are 0 so the weights divide the row: with 3 values the legend gets 1.4/4.4, about
		// 32%; with 1 value it gets 1.4/2.4, about 58%.
		lin.addView(txtLegenda, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.4f));
		TextView[] vet = new TextView[iQtde];
		for ( int i = 0; i < iQtde; i++ )
		{
			vet[i] = new TextView(mActivity);
			lin.addView(vet[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		}
		// The row is appended at call time, so rows appear in call order.
		corpo.addView(lin);
		return vet;
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, String strDbg, OnPopupEstatisticaListener listener )
	{
		listenerExterno = listener;
		// strDbg is appended as is; an empty string leaves just the plain title.
		dlg.setTitle("Estatística" + strDbg);
		dlg.show();
	}

	/** Qualquer botao da botoeira fecha. */
	public void BotaoExterno_AUX_2() { ForcaHide_SemSom(); }

	public boolean isShowing() { return dlg.isShowing(); }

	/**
	 * Goes through the dismiss listener, so the external onDismiss still fires.
	 */
	public void ForcaHide_SemSom() { dlg.dismiss(); }
}
