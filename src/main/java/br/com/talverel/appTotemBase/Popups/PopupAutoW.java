/*
 * showPopUp builds the whole dialog. It walks the controller's list in order to number each leg
 * and work out the current suggestion, shows an AlertDialog with the matching buttons, and then
 * registers every visible button with a PopupUtils. The BotaoExterno methods use that PopupUtils
 * to move the highlight and press buttons from the external buttons, so they depend on showPopUp
 * having run first. Each button and any other way of closing reach the listener through onDismiss.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.widget.Button;

import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegAutoW;
import br.com.talverel.packBean.TRegBotFundo;

/**
 * W Magico: mostra as pernas das correcoes do hodometro e o W (ou fator) sugerido pela ultima
 * perna boa depois do ultimo reset, para aceitar, manter o atual ou reiniciar o calculo. Sem perna
 * boa nao ha o que aceitar. Na botoeira, MAIS e MENOS escolhem o botao, AUX o aperta e AUX 2 fecha.
 */
public class PopupAutoW
{
	private final Activity mActivity;
	private final EnumTipoAfericao opTipoAfericao;
	private final TAutoWController mAutoWController;
	private AlertDialog dlg;
	private PopupUtils mPopupUtils;
	private OnPopupAutoWListener listenerExterno;

	public PopupAutoW( Activity activity, DisplayMetrics displayMetrics, TRegBordaCfg regBorda,
					   EnumTipoAfericao opTipoAfericao, TAutoWController autoWController )
	{
		mActivity = activity;
		this.opTipoAfericao = opTipoAfericao;
		mAutoWController = autoWController;
	}

	public void showPopUp( DisplayMetrics displayMetrics, TRegBordaCfg regBorda, OnPopupAutoWListener listener )
	{
		listenerExterno = listener;

		StringBuilder sbPernas = new StringBuilder();
		// Zero means no suggestion; the ACEITAR button depends on this value.
		double dWSugerido = 0;
		int iInd = 0;
		// Order matters: the last qualifying leg wins. For example, legs good 1.02, reset, good
		// 0.98 give 0.98, while legs good 1.02, reset give 0.
		for ( TRegAutoW reg : mAutoWController.getListAutoW() )
		{
			// Pre-increment numbers the legs from 1.
			sbPernas.append(++iInd).append(": ").append(reg.getOpTipoPerna().getStrItemDescricao());
			// o reset apaga a sugestao: so uma perna boa depois dele sugere de novo
			if ( reg.getRegLogCorrecao().getOpTipoKmCorrecao() == EnumTipoKmCorrecao.CTE_KM_LOG_RESET )
				dWSugerido = 0;
			else if ( reg.getOpTipoPerna().isbTemWSugerido() )
			{
				// Each later leg with a suggestion overwrites the earlier one.
				dWSugerido = reg.getRegLogCorrecao().getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdAFER_Novo_Ou_Sugerido();
				sbPernas.append(" (").append(FormataNavTotem.strW_Ou_Fator(dWSugerido, opTipoAfericao)).append(')');
			}
			sbPernas.append('\n');
		}
		// A final copy, so the ACEITAR handler can capture it.
		final double dNovoW = dWSugerido;

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setTitle("W Mágico")
				.setMessage(( dNovoW > 0 ? "Sugerido: " + FormataNavTotem.strW_Ou_Fator(dNovoW, opTipoAfericao) : "Sem perna boa para sugerir" ) + "\n\n" + sbPernas)
				.setNegativeButton("MANTER", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i) { listenerExterno.onManter_WAtual(); } })
				.setNeutralButton("RESET", new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int i) { listenerExterno.onReset_MagicW(); } });
		// Without a suggestion, ACEITAR is never added, so onNovo_MagicW cannot receive zero.
		if ( dNovoW > 0 )
			builder.setPositiveButton("ACEITAR", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface d, int i) { listenerExterno.onNovo_MagicW(dNovoW); } });
		dlg = builder.create();
		// Fires on every close, including after a button's own callback, so the listener gets both
		// calls.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override public void onDismiss(DialogInterface d) { listenerExterno.onDismiss(); } });
		dlg.show();

		// Runs after show() because AlertDialog creates its buttons only when shown, and getButton
		// returns null before that.
		mPopupUtils = new PopupUtils(mActivity, new ColorDrawable(Color.YELLOW), 0);
		// The list order is positive, negative, neutral; buttons that are absent or hidden are
		// skipped, so with no suggestion the list holds MANTER and RESET only.
		for ( int iQual : new int[]{ DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL } )
		{
			Button btn = dlg.getButton(iQual);
			if ( btn != null && btn.getVisibility() == Button.VISIBLE )
				mPopupUtils.getListaBotoes().add(new TRegBotFundo(btn, btn.getBackground()));
		}
		// Init is called only after the button list is filled.
		mPopupUtils.Init();
	}

	/**
	 * Moves the selection, then repaints the button backgrounds.
	 */
	public void BotaoExterno_Incrementa() { mPopupUtils.IncDecIndice_SemRefresh(true);  mPopupUtils.RefreshFundos(); }

	public void BotaoExterno_Decrementa() { mPopupUtils.IncDecIndice_SemRefresh(false); mPopupUtils.RefreshFundos(); }

	/** Aperta o botao escolhido. */
	public void BotaoExterno_AUX() { mPopupUtils.getListaBotoes().get(mPopupUtils.getiIndSelected()).getVwView().performClick(); }

	public void BotaoExterno_AUX_2() { ForcaHide_SemSom(); }

	public boolean isShowing() { return dlg != null && dlg.isShowing(); }

	/**
	 * dismiss goes through the dismiss listener, so onDismiss still reaches the caller.
	 */
	public void ForcaHide_SemSom() { dlg.dismiss(); }
}
