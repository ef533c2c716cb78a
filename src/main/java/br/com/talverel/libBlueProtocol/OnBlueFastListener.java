package br.com.talverel.libBlueProtocol;

/**
 * Aviso imediato, na thread de recepcao, de um pacote de beep (segundo exato / adiantado).
 */
public interface OnBlueFastListener
{
	void onBlue_Rx_PacoteBeep();
}
