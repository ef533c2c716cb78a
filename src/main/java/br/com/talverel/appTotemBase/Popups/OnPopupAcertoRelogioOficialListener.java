/*
 * Callback contract through which a clock-adjustment popup hands events back to its host. The
 * popup reports dismissal with the final adjustment mode and a modal return code, presses of its
 * buttons, changes from the hour-minute-second editor, and timed messages and toasts. The host
 * implements every method, and onBotaoConfirmaRelogio delivers the confirmed values in one call,
 * including a full-screen flag and a Calendar.
 */
package br.com.talverel.appTotemBase.Popups;

import br.com.talverel.appTotemBase.config.EnumModoTelaRelogioAjuste;

import java.util.Calendar;

public interface OnPopupAcertoRelogioOficialListener
{
	void onDismissPopupRelogio( EnumModoTelaRelogioAjuste modoRelogioFim,
								int nRetornoModalPopup );

	void onBotaoHoraCapt();
	void onBotaoAging();
	void  onBotaoMais( EnumModoTelaRelogioAjuste modoRelogioFim );
	void  onBotaoMenos( EnumModoTelaRelogioAjuste modoRelogioFim );
	void  onBotaoConfirmaRelogio( EnumModoTelaRelogioAjuste modoRelogioFim,
								  int nRetornoModalPopup,
								  boolean bFixarTelaCheio,
								  Calendar calRegreTemporario );

	void onEditorHMSChange( int nGetHourMinSeg );

	void onDismissEditorHMS();
	void onMessageTemporizado_Verde( final String strMessage );
	void onMessageTemporizado_Amarelo( String s );

	void onLigaCapturadaDeHora();
	void onBotaoZerarHoraEdicao();

	void onToast( String strMessage );

	void onClickSyncGPS();

	void onClickBotaoAbrirTelaLargada();

	void onClickBotaoSom();
	void onBotaoAbreDialogoAjustar( EnumModoTelaRelogioAjuste nModoFim, boolean bEditandoAPleno );
	void onShowPopup( EnumModoTelaRelogioAjuste nModoTela );
}
