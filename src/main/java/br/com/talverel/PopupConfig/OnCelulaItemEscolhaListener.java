package br.com.talverel.PopupConfig;

/** Item escolhido na lista de uma celula: a tag do item quando a celula tem tags, senao a posicao dele. */
public interface OnCelulaItemEscolhaListener
{
	void onSingleChoice( int idx );
}
