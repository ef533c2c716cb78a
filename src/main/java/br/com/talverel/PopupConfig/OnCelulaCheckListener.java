package br.com.talverel.PopupConfig;

/** Novo estado do CheckBox de uma celula. */
public interface OnCelulaCheckListener
{
	void onClickCheck( boolean bolChecked );
}
