package br.com.talverel.PopupConfig;

/** Toque numa celula de configuracao; iValor e o valor escolhido (cor, numero) ou -1 quando nao ha valor. */
public interface OnCelulaClickComumListener
{
	void onClick( int iValor );
}
