package br.com.talverel.appTotemBase.Popups;

/**
 * Resultado de um item do auto teste da caixa, com o texto do relatorio impresso.
 */
public enum EnumAutoTesteResult
{
	CTE_TST_NAO_TESTADO ( "Nao testado" ),
	CTE_TST_OK          ( "OK" ),
	CTE_TST_PANE_GERAL  ( "PANE" );

	private final String strItemDescricao;

	EnumAutoTesteResult( String strItemDescricao ) { this.strItemDescricao = strItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
