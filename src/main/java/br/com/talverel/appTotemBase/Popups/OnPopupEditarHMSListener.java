package br.com.talverel.appTotemBase.Popups;

import java.util.Calendar;

/**
 * Eventos do editor de hora (PopupEditarHMS). Os valores de hora vem em centesimos do dia.
 * onBotaoConfirma: bExtra quando veio do botao extra, bExterno quando veio da botoeira ou do
 * pulso externo, com o instante do pulso (ou null).
 */
public interface OnPopupEditarHMSListener
{
	void onEditorHMSChange( int iHoraCent );
	void onShowPopup();
	void onBotaoSair();
	void onDismissPopupHMS();
	void onBotaoConfirma( int iHoraCent, boolean bExtra, boolean bExterno, Calendar calendarData );
}
