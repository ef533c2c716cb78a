/*
 * Lists where a sensor adjustment command came from, each with a numeric code and a label.
 * getiCode supplies the value sent in the packet and getItemDescricao the text for display.
 */
package br.com.talverel.libBlue;

/**
 * Origem de um comando de ajuste do sensor (zeramento, fim de afericao, totexit...). O codigo vai
 * no byte 17 do pacote montado por BlueTx.MontaPacoteComandoSensorBlue.
 */
public enum EnumOrigemCmdSns
{
	CTE_CMD_FROM_BTN_LAP_Start                                           ( 1, "Botao lap start"),
	CTE_CMD_FROM_AUTO_LAP                                                ( 2, "Auto lap"),
	CTE_CMD_FINALIZA_AUTO_LAP_FROM_VIDRO                                 ( 3, "Finaliza auto lap (vidro)"),
	CTE_CMD_FROM_AUTO_LAP_CONF_ZERO_TRC                                  ( 4, "Auto lap (zero trecho)"),
	CTE_CMD_FROM_DisparaTrecho_Navegador_TRC_PLUS_KM_APONTADOR_FROM_VIDRO( 5, "Trecho + km apontador (vidro)"),
	CTE_CMD_FROM_FIM_AFER                                                ( 6, "Fim afericao"),
	CTE_CMD_FROM_TOTEXIT_GERADO_2nDF_Vidro                               ( 7, "Totexit (vidro)"),
	CTE_CMD_FROM_KM_REGRESSIVO_FROM_VIDRO                                ( 8, "Km regressivo (vidro)"),
	CTE_CMD_FROM_DISPARA_KM_REGR_FROM_MENU_BOTOEIRA_VIDRO                ( 9, "Km regressivo (menu botoeira)"),
	CTE_CMD_FROM_ESTOU_AQUI_ORG                                          (10, "Estou aqui (organizador)");

	/**
	 * Codes run 1 to 10 in declaration order, so ordinal()+1 matches them today; read getiCode
	 * instead, since inserting a constant would shift ordinals but not codes.
	 */
	private final int    iCode;
	private final String strItemDescricao;

	EnumOrigemCmdSns(int piCode, String pStrItemDescricao) { iCode = piCode; strItemDescricao = pStrItemDescricao; }

	public int    getiCode()          { return iCode; }
	public String getItemDescricao()  { return strItemDescricao; }
}
