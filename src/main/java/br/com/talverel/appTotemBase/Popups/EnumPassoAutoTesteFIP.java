package br.com.talverel.appTotemBase.Popups;

/**
 * Passos do auto teste da caixa, na ordem em que correm. Nos passos de botao, iBotCountIni e a
 * contagem do botao no inicio do teste e iBotQtdeClick os toques que o pulso do passo deve somar.
 */
public enum EnumPassoAutoTesteFIP
{
	CTE_PASSO_INDEFINIDO    ( "Indefinido", 0, 0 ),
	CTE_PASSO_INICIO        ( "Inicio", 0, 0 ),
	CTE_PASSO_GRAVA_ANTENA  ( "Grava Antena", 0, 0 ),
	CTE_PASSO_TESTA_BOT_AUX ( "Botao AUX", 0, 1 ),
	CTE_PASSO_TESTA_BOT_INC ( "Botao MAIS", 0, 1 ),
	CTE_PASSO_TESTA_BOT_DEC ( "Botao MENOS", 0, 1 ),
	CTE_PASSO_VOTAGEM       ( "Voltagem", 0, 0 ),
	CTE_PASSO_SENSOR        ( "Sensores", 0, 0 ),
	CTE_PASSO_FINALIZADO    ( "Finalizado", 0, 0 );

	private final String strItemDescricao;
	private final int iBotCountIni;
	private final int iBotQtdeClick;

	EnumPassoAutoTesteFIP( String strItemDescricao, int iBotCountIni, int iBotQtdeClick )
	{
		this.strItemDescricao = strItemDescricao;
		this.iBotCountIni     = iBotCountIni;
		this.iBotQtdeClick    = iBotQtdeClick;
	}

	public String getItemDescricao() { return strItemDescricao; }
	public int getiBotCountIni()     { return iBotCountIni; }
	public int getiBotQtdeClick()    { return iBotQtdeClick; }
}
