package br.com.talverel.liberoad;

/**
 * Program that initialises the library: it selects the library version and the oldest file
 * layout accepted (see UnitArqBin.Init).
 */
public enum EnumTipoProg
{
	CTE_NAVTOTEM,
	CTE_ROADBOOK;
}
