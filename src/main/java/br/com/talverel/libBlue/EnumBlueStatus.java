/*
 * Link status values, each with a three-letter mnemonic and an ok flag that is true only for
 * CTE_BLUE_STATUS_CONECTADO_E_LINK_OK. Lookups by index or by mnemonic never return null: anything
 * unmatched falls back to CTE_VALOR_SEGURANCA, the INDEFINIDO constant.
 */
package br.com.talverel.libBlue;

import br.com.talverel.packUtilsTotem.StringUtilTotem;

public enum EnumBlueStatus {
	CTE_BLUE_STATUS_INDEFINIDO ("IND",false),
	CTE_BLUE_STATUS_HARD_FISICO_NAO_EXISTE ("NHD",false),
	CTE_BLUE_STATUS_NAO_IDENTIFICADO ("NID",false),
	CTE_BLUE_STATUS_HARD_OFF ("OFF",false),
	CTE_BLUE_STATUS_BLUE_DISABLE ("DIS",false),
	CTE_BLUE_STATUS_FALTA_ADRESS ("ADR",false),
	CTE_BLUE_STATUS_SERVICE_NULL ("NUL",false),
	CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK ("ERL",false),
	CTE_BLUE_STATUS_STATE_NONE_ALL_THREAD_STOPED ("NON",false),
	CTE_BLUE_STATUS_RADIO_ON_LISTEN ("RDO",false),
	CTE_BLUE_STATUS_PESQUISANDO_CONNECTING ("PSQ",false),
	CTE_BLUE_STATUS_CONECTADO_E_LINK_OK ("TOK",true),
	CTE_BLUE_STATUS_PANE_FAILED ("FLD",false),
	CTE_BLUE_STATUS_PANE_LOST ("LST",false);
	
	public static final EnumBlueStatus CTE_VALOR_SEGURANCA = EnumBlueStatus.CTE_BLUE_STATUS_INDEFINIDO;   


	/**
	 * The index is the ordinal, so fromIdx(11) gives CONECTADO_E_LINK_OK, while fromIdx(14) or
	 * fromIdx(-1) gives INDEFINIDO. Reordering the constants changes every index.
	 */
	public static EnumBlueStatus fromIdx(int i) {for (EnumBlueStatus value : values()) { if (value.ordinal() == i) { return value; } } return CTE_VALOR_SEGURANCA; }
	public int getIdx() { return ordinal(); }

	/**
	 * Each constant's mnemonic is compared through StringUtilTotem.sameTextTotemCaseInsensitive,
	 * and the first match wins.
	 */
	public static EnumBlueStatus fromMnemonico(String pstrItem) {
		for (EnumBlueStatus value : values()) {
			if(StringUtilTotem.sameTextTotemCaseInsensitive(pstrItem, value.getStrItemMnemonico()) )
				return value;
		}
		return CTE_VALOR_SEGURANCA;
	}
	private final String strItemMnemonico;
	public String getStrItemMnemonico() { return strItemMnemonico; }
	
	
	
    private final boolean bOk;

	EnumBlueStatus(String p_strItem, boolean bOk){ strItemMnemonico = p_strItem; this.bOk = bOk;	}
	
	public boolean isbOk() {	return bOk;		}

}
