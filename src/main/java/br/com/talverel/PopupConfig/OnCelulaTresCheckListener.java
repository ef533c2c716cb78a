package br.com.talverel.PopupConfig;

/** Novo estado de cada um dos tres CheckBox de View_Celula_Tres_Checks. */
public interface OnCelulaTresCheckListener
{
	void onClickCheckEsq( boolean bolChecked );

	void onClickCheckCentro( boolean bolChecked );

	void onClickCheckDir( boolean bolChecked );
}
