package br.com.talverel.cteIniFile;

/**
 * Protecao contra zerar o hodometro longe de uma referencia de zeramento.
 */
public enum EnumTipoProtecaoZeramento
{
	CTE_PROTECAO_ZERAR_NONE_OFF,
	CTE_PROTECAO_ZERAR_COMAVISO
}
