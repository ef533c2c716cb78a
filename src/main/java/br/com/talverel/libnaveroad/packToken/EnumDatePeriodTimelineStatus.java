package br.com.talverel.libnaveroad.packToken;

/**
 * Onde o agora esta em relacao a um periodo (inicio e fim em ms).
 */
public enum EnumDatePeriodTimelineStatus {
	CTE_TIMELINE_PERIODO_NAO_INICIADO,
	CTE_TIMELINE_PERIODO_ATIVO,
	CTE_TIMELINE_PERIODO_ENCERRADO,
}
