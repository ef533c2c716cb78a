package br.com.talverel.cteIniFile;

/**
 * A voz do km regressivo segue faixas de distancia ou faixas de tempo.
 */
public enum EnumVozKmRegrTipo
{
	CTE_KM_REGRE_POR_DISTANCIA,
	CTE_KM_REGRE_POR_TEMPO
}
