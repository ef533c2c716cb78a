package br.com.talverel.cteIniFile;

/**
 * Cor de fundo da marcacao piscante: cor fixa (iCorMarcacaoPiscanteCorFixa) ou a cor da configuracao da marcacao.
 */
public enum EnumMarcacaoPiscanteOrigemCorFundo
{
	CTE_COMBO_BARRA_COR_FIXA        ( "Cor fixa" ),
	CTE_COMBO_BARRA_CONFIG_MARCACAO ( "Cor da marcação" );

	public static final EnumMarcacaoPiscanteOrigemCorFundo CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_CONFIG_MARCACAO;

	private final String strItemDescricao;

	EnumMarcacaoPiscanteOrigemCorFundo( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumMarcacaoPiscanteOrigemCorFundo e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumMarcacaoPiscanteOrigemCorFundo fromIdx( int iIdx )
	{
		for ( EnumMarcacaoPiscanteOrigemCorFundo e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
