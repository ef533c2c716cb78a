package br.com.talverel.cteIniFile;

/**
 * Toque no road book que marca a referencia onde o carro esta (estou aqui).
 */
public enum EnumEstouAquiLongOuClick
{
	CTE_ESTOU_AQUI_SOH_CLICK ( "Clique simples", "Clique" ),
	CTE_ESTOU_AQUI_SOH_LONG  ( "Toque longo", "Toque longo" );

	public static final EnumEstouAquiLongOuClick CTE_VALOR_SEGURANCA = CTE_ESTOU_AQUI_SOH_LONG;

	private final String strItemDescricao;
	private final String strItemSummary;

	EnumEstouAquiLongOuClick( String strItemDescricao, String strItemSummary )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumEstouAquiLongOuClick e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumEstouAquiLongOuClick e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	public static EnumEstouAquiLongOuClick fromIdx( int iIdx )
	{
		for ( EnumEstouAquiLongOuClick e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
