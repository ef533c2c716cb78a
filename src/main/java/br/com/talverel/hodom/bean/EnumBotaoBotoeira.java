/*
 * Lists button identifiers, each paired with a fixed caption string that getStrLegenda returns, so
 * a caller can turn a constant into its text.
 */
package br.com.talverel.hodom.bean;

public enum EnumBotaoBotoeira {

	CTE_BOT_NONE(""),
	
	CTE_BOT_AUX("BotAux"),
	CTE_BOT_INC("BotInc"),
	CTE_BOT_DEC("BotDec"),

	CTE_BOT_AUX_KEY_DOWN("CTE_BOT_AUX_KEY_DOWN"),

	CTE_BOT_AUX_DOIS("BotAuxDois"),
	CTE_BOT_PANICO("BotPanico");

	private final String strLegenda;
	EnumBotaoBotoeira(String strLegenda){ this.strLegenda = strLegenda; }
	public String getStrLegenda() { return strLegenda; }
};
