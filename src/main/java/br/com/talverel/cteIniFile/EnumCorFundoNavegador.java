package br.com.talverel.cteIniFile;

/**
 * Cor de fundo da tela do navegador. Com fundo preto a tela usa as cores claras; com fundo branco, as escuras.
 */
public enum EnumCorFundoNavegador
{
	CTE_COR_FUNDO_NAVEG_PRETO  ( "Fundo preto" ),
	CTE_COR_FUNDO_NAVEG_BRANCO ( "Fundo branco" );

	public static final EnumCorFundoNavegador CTE_VALOR_SEGURANCA = CTE_COR_FUNDO_NAVEG_PRETO;

	private final String strItemDescricao;

	EnumCorFundoNavegador( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumCorFundoNavegador e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumCorFundoNavegador fromIdx( int iIdx )
	{
		for ( EnumCorFundoNavegador e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
