package br.com.talverel.PopupConfig;

/** Qual dos quatro limites de um TRegLimitesAdianAtras o editor encadeado esta pedindo. */
public enum EnumTipoLimiteAdianAtras
{
	opIniAdian,
	opFimAdian,
	opIniAtras,
	opFimAtras
}
