package br.com.talverel.cteIniFile;

/**
 * Unidade em que o TNav e comparado com as faixas do bipe: decimos ou segundos.
 */
public enum EnumTNavUnidade
{
	CTE_TNAV_DECIMOS,
	CTE_TNAV_SEGUNDO
}
