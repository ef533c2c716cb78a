package br.com.talverel.cteIniFile;

/**
 * Marcacao automatica das referencias curtas (proximas demais da anterior).
 */
public enum EnumMarkRefCurta
{
	CTE_MARCAR_OFF_NONE,
	CTE_MARCAR_ON
}
