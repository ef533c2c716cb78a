package br.com.talverel.appTotemBase.constante;

/**
 * Nivel de uma celula nas telas de configuracao (decide a formatacao do titulo e do resumo).
 */
public enum EnumConfigNivel
{
	opCfgNivel_0
}
