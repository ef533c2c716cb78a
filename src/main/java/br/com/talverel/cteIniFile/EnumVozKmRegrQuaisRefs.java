package br.com.talverel.cteIniFile;

/**
 * Para quais referencias a voz do km regressivo fala.
 */
public enum EnumVozKmRegrQuaisRefs
{
	CTE_VOZ_REGRESSIVO_QUAIS_TODAS,
	CTE_VOZ_REGRESSIVO_QUAIS_SOMENTE_MARCADAS
}
