package br.com.talverel.cteIniFile;

/**
 * Organizador: media sugerida no editor de media do trecho, a medida ou a digitada no trecho
 * anterior.
 */
public enum EnumOrgMediaAnteriorSugerida
{
	CTE_MEDIA_ANT_MEDIA_MEDIDA,
	CTE_MEDIA_ANT_SUG_DIGITADA,
	CTE_MEDIA_ANT_SEM_SUGESTAO
}
