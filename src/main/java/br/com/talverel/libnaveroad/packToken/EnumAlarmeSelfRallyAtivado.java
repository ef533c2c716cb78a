package br.com.talverel.libnaveroad.packToken;

/**
 * Alarme visual do Self Rally; qualquer valor diferente de CTE_BATALARME_NENHUM mostra o alarme.
 */
public enum EnumAlarmeSelfRallyAtivado {
	CTE_BATALARME_NENHUM,
	CTE_BATALARME_FALHA_12V,
	CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA,
	CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA,
}
