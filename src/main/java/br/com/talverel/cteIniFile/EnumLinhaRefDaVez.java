package br.com.talverel.cteIniFile;

/**
 * Linha da lista do road book onde fica a referencia da vez.
 */
public enum EnumLinhaRefDaVez
{
	CTE_REF_DA_VEZ_LINHA_1_TOPO ( "Primeira linha (topo)", "Linha 1" ),
	CTE_REF_DA_VEZ_LINHA_2      ( "Segunda linha", "Linha 2" ),
	CTE_REF_DA_VEZ_LINHA_3      ( "Terceira linha", "Linha 3" );

	public static final EnumLinhaRefDaVez CTE_VALOR_SEGURANCA = CTE_REF_DA_VEZ_LINHA_2;

	private final String strItemDescricao;
	private final String strItemSummary;

	EnumLinhaRefDaVez( String strItemDescricao, String strItemSummary )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumLinhaRefDaVez e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumLinhaRefDaVez e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	public static EnumLinhaRefDaVez fromIdx( int iIdx )
	{
		for ( EnumLinhaRefDaVez e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
