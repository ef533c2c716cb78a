package br.com.talverel.SelfRally;

/**
 * Codigo geral das respostas do WebTotem no checkin (campo opRetCode; vem pelo nome no JSON).
 */
public enum EnumReturnTotem {
	CTE_RETURN_TOTEM_OK,
	CTE_RETURN_TOTEM_PROVA_NAO_EXISTE,
}
