package br.com.talverel.cteIniFile;

/**
 * Som tocado quando a referencia da vez pula para a proxima.
 */
public enum EnumSomPulaRef
{
	CTE_SOM_PULA_REF_NENHUM,
	CTE_SOM_PULA_REF_BEEP
}
