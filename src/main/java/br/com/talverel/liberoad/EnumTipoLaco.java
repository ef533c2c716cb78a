package br.com.talverel.liberoad;

/**
 * Place of a reference in a group of close references (a "laco"), set by
 * MarkEstaticoUtils.CalculaIdentificaGruposLacos.
 */
public enum EnumTipoLaco
{
	CTE_LACO_NENHUM,
	CTE_LACO_ENTRANDO,
	CTE_LACO_DENTRO,
	CTE_LACO_SAINDO;
}
