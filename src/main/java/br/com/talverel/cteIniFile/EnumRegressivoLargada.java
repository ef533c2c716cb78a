package br.com.talverel.cteIniFile;

/**
 * Aviso falado do regressivo para a hora de largada.
 */
public enum EnumRegressivoLargada
{
	opReglarg_NaoAvisa,
	opReglarg_Voz
}
