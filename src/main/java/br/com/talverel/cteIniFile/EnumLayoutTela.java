package br.com.talverel.cteIniFile;

/**
 * Layout da tela principal: o definido pelo usuario no arquivo de tela (.lyt).
 */
public enum EnumLayoutTela
{
	CTE_LYT_TELA_CUSTOM_USER ( "Tela do usuário (arquivo de definição de tela)" );

	private final String strItemDescricao;

	EnumLayoutTela( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public String getItemDescricao() { return strItemDescricao; }
}
