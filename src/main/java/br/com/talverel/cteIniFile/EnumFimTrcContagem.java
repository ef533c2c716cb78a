package br.com.talverel.cteIniFile;

/**
 * Segundos falados na contagem regressiva do fim de trecho.
 */
public enum EnumFimTrcContagem
{
	opFimTrcCont_15_10_5_4_3_2_1,
	opFimTrcCont_10_3_2_1,
	opFimTrcCont_5_4_3_2_1,
	opFimTrcCont_3_2_1
}
