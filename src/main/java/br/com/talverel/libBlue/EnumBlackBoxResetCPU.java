/*
 * Pairs each black box CPU reset reason code from BlueTx with a readable label for display. getiId
 * returns the code and getItemDescricao the label; a caller holding a raw code has to scan
 * values() and compare getiId to find the constant.
 */
package br.com.talverel.libBlue;

/**
 * Motivo do ultimo reset da CPU da black box; o id e o codigo BlueTx.CTE_RESET_CPU_*.
 */
public enum EnumBlackBoxResetCPU
{
	CTE_ENUM_RESET_CPU_INDEFINIDO           (BlueTx.CTE_RESET_CPU_INDEFINIDO,          "Indefinido"),
	CTE_ENUM_RESET_CPU_POWERDOWN            (BlueTx.CTE_RESET_CPU_POWERDOWN,           "Power down"),
	CTE_ENUM_RESET_CPU_WDT                  (BlueTx.CTE_RESET_CPU_WDT,                 "Watchdog"),
	CTE_ENUM_RESET_CPU_RESET_POR_SOFT       (BlueTx.CTE_RESET_CPU_RESET_POR_SOFT,      "Reset por software"),
	CTE_ENUM_RESET_CPU_BROWN_OUT            (BlueTx.CTE_RESET_CPU_BROWN_OUT,           "Brown out"),
	CTE_ENUM_RESET_CPU_FALHA_DISCOVERY      (BlueTx.CTE_RESET_CPU_FALHA_DISCOVERYx,    "Falha discovery"),
	CTE_ENUM_RESET_CPU_LIMPADO              (BlueTx.CTE_RESET_CPU_LIMPADO,             "Limpo"),
	CTE_ENUM_RESET_CPU_RESET_PIN_EXTERNO    (BlueTx.CTE_RESET_CPU_RESET_PIN_EXTERNOx,  "Pino de reset externo"),
	CTE_ENUM_RESET_CPU_WDT_FALSO_POWER_DOWN (BlueTx.CTE_RESET_CPU_WDT_FALSO_POWER_DOWN, "Watchdog (falso power down)");

	/**
	 * Taken from the BlueTx constant, so any renumbering there flows through here without touching
	 * this enum.
	 */
	private final int    iId;
	private final String strItemDescricao;

	EnumBlackBoxResetCPU(int piId, String pStrItemDescricao) { iId = piId; strItemDescricao = pStrItemDescricao; }

	public int    getiId()            { return iId; }
	public String getItemDescricao()  { return strItemDescricao; }
}
