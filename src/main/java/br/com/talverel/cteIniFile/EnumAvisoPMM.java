package br.com.talverel.cteIniFile;

/**
 * Como avisar a passagem pelo PMM (ponto de mudanca de media).
 */
public enum EnumAvisoPMM
{
	Aviso_Voz,
	Aviso_Beep
}
