/*
 * Pairs each reset reason code of the black box's bluetooth module, taken from BlueTx, with a
 * readable label. getiId gives the code and getItemDescricao the label; values() returns them in
 * declaration order.
 */
package br.com.talverel.libBlue;

/**
 * Motivo do ultimo reset do modulo bluetooth da black box; o id e o codigo
 * BlueTx.CTE_RESET_MODULO_BLUE_*.
 */
public enum EnumBlackBoxResetModuloBlue
{
	CTE_RESET_MODULO_BLUE_INDEFINIDOx          (BlueTx.CTE_RESET_MODULO_BLUE_INDEFINIDO,        "Indefinido"),
	CTE_RESET_MODULO_BLUE_LIMPADO              (BlueTx.CTE_RESET_MODULO_BLUE_LIMPADO,           "Limpo"),
	CTE_RESET_MODULO_BLUE_FALHA_ALIVE          (BlueTx.CTE_RESET_MODULO_BLUE_FALHA_ALIVE,       "Falha alive"),
	CTE_RESET_MODULO_BLUE_SLEEP                (BlueTx.CTE_RESET_MODULO_BLUE_SLEEP,             "Sleep"),
	CTE_RESET_MODULO_BLUE_PONTE                (BlueTx.CTE_RESET_MODULO_BLUE_PONTE,             "Ponte"),
	CTE_RESET_MODULO_BLUE_POR_CAUSA_BROWNOUT   (BlueTx.CTE_RESET_MODULO_BLUE_POR_CAUSA_BROWNOUT, "Brown out"),
	CTE_RESET_MODULO_BLUE_POR_CAUSA_PWRDOWN    (BlueTx.CTE_RESET_MODULO_BLUE_POR_CAUSA_PWRDOWN,  "Power down");

	/**
	 * Holds the BlueTx code, not the ordinal, so reordering the constants leaves the codes
	 * unchanged.
	 */
	private final int    iId;
	private final String strItemDescricao;

	EnumBlackBoxResetModuloBlue(int piId, String pStrItemDescricao) { iId = piId; strItemDescricao = pStrItemDescricao; }

	public int    getiId()            { return iId; }
	public String getItemDescricao()  { return strItemDescricao; }
}
