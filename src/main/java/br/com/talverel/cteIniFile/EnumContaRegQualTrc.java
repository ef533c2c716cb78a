package br.com.talverel.cteIniFile;

/**
 * Em quais trechos conta o regressivo de fim de trecho: todos, somente os de velocidade ou somente
 * os de neutro / deslocamento.
 */
public enum EnumContaRegQualTrc
{
	opRegQualTrc_Todos,
	opRegQualTrc_SomenteVel,
	opRegQualTrc_SomenteNT_DL
}
