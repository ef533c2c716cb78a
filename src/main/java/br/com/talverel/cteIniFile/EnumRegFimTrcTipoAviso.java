package br.com.talverel.cteIniFile;

/**
 * Tipo do aviso do regressivo de fim de trecho na prova comparada.
 */
public enum EnumRegFimTrcTipoAviso
{
	opRegFimTrc_NaoAvisar,
	opRegFimTrc_BeepDuplo,
	opRegFimTrc_Beep_e_Voz,
	opRegFimTrc_Voz
}
