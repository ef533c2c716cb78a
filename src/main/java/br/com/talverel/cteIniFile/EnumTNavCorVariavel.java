package br.com.talverel.cteIniFile;

/**
 * Cor do TNav: variavel conforme adiantado / zerado / atrasado, ou fixa.
 */
public enum EnumTNavCorVariavel
{
	CTE_TNAV_COR_VARIAVEL ( "Cor variável" ),
	CTE_TNAV_COR_FIXA     ( "Cor fixa" );

	public static final EnumTNavCorVariavel CTE_VALOR_SEGURANCA = CTE_TNAV_COR_VARIAVEL;

	private final String strItemDescricao;

	EnumTNavCorVariavel( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumTNavCorVariavel e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumTNavCorVariavel fromIdx( int iIdx )
	{
		for ( EnumTNavCorVariavel e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
