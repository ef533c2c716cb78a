package br.com.talverel.cteIniFile;

/**
 * Origem do relogio da prova: o relogio interno do Android ou o relogio de alta precisao do Blue Box HPC.
 */
public enum EnumOrigemRelogio
{
	CTE_CLK_ORIGEM_INTERNO_DROID    ( "Relógio interno do Android" ),
	CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx ( "Relógio preciso do Blue Box HPC" );

	public static final EnumOrigemRelogio CTE_VALOR_SEGURANCA = CTE_CLK_ORIGEM_INTERNO_DROID;

	private final String strItemDescricao;

	EnumOrigemRelogio( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromInt usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumOrigemRelogio e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumOrigemRelogio fromInt( int iIdx )
	{
		for ( EnumOrigemRelogio e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
