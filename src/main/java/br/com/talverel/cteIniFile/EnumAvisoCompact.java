package br.com.talverel.cteIniFile;

/**
 * Tamanho da mensagem falada no aviso de mudanca de trecho (antecipado ou no PMM).
 */
public enum EnumAvisoCompact
{
	opMsg_CURTA,
	opMsg_COM_ZERAMENTO,
	opMsg_COMPLETA
}
