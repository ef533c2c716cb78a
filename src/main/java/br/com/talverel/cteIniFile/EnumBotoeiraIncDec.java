package br.com.talverel.cteIniFile;

/**
 * Passo dos botoes INC / DEC da botoeira no hodometro.
 */
public enum EnumBotoeiraIncDec
{
	BotIncDec_1m,
	BotIncDec_10m
}
