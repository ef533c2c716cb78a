package br.com.talverel.cteIniFile;

/**
 * Como a busca escolhe a referencia receptiva: somente pelo km, ou pelo km das referencias vizinhas
 * que tem dado valido (conferencia).
 */
public enum EnumTipoRefReceptiva
{
	CTE_RECEPTIVA_SOMENTE_KM,
	CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx
}
