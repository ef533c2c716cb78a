package br.com.talverel.libnaveroad.packToken;

/**
 * De onde veio o pedido de checar a protecao (vai para o log da checagem).
 */
public enum EnumOrigemChecarModoNum {
	CTE_MODO_ORG_ORIGEM_CLICK,
	CTE_MODO_ORG_ORIGEM_GPS,
	CTE_MODO_ORG_ORIGEM_BLUE_CONECT,
	CTE_MODO_ORG_ORIGEM_POS_CONFIG,
}
