package br.com.talverel.appTotemBase.Popups;

import android.database.Cursor;

import br.com.talverel.CronoDb.TRegEditaTulipaResult;

/**
 * Eventos do editor de tulipa e dados do organizador. bRecalcular: grava o numero do WPT como o
 * ultimo gravado e recalcula a planilha.
 */
public interface OnPopupEditaTulipaListener
{
	void onOkEditaTulipa( TRegEditaTulipaResult RegResultado, boolean bRecalcular );
	void onClickAudio( Cursor cursorPosicionado );
	void onClickFoto( Cursor cursorPosicionado );
	void onFinalizouComContinua();
	void onFinalizouComCancela();
	void onDismiss();
}
