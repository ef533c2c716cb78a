package br.com.talverel.cteIniFile;

/**
 * Distancia da referencia em que a marcacao comeca a piscar.
 */
public enum EnumFaixaDistPiscarInicio
{
	CTE_PISCAR_INICIO_100_M ( "100 m" ),
	CTE_PISCAR_INICIO_200_M ( "200 m" ),
	CTE_PISCAR_INICIO_500_M ( "500 m" );

	public static final EnumFaixaDistPiscarInicio CTE_VALOR_SEGURANCA = CTE_PISCAR_INICIO_200_M;

	private final String strItemDescricao;

	EnumFaixaDistPiscarInicio( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumFaixaDistPiscarInicio e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumFaixaDistPiscarInicio fromIdx( int iIdx )
	{
		for ( EnumFaixaDistPiscarInicio e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
