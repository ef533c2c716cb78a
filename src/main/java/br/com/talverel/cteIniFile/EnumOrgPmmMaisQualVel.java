package br.com.talverel.cteIniFile;

/**
 * Organizador: qual media o novo PMM recebe ao ser criado, a medida no trecho ou a digitada.
 */
public enum EnumOrgPmmMaisQualVel
{
	CTE_ORG_PMM_QUAL_MEDIA_DIGITADA,
	CTE_ORG_PMM_QUAL_MEDIA_MEDIDA
}
