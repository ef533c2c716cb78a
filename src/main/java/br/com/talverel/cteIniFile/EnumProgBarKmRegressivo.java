/*
 * Lists where the countdown-km progress bar is drawn in the road book. Each choice has a long text
 * for the settings list and a short one for its summary. getIdx stores a choice as its ordinal and
 * fromIdx turns an int back into a constant. Both item arrays follow the same ordinal order, so a
 * picked position maps straight to a constant.
 */
package br.com.talverel.cteIniFile;

/**
 * Barra de progresso do km regressivo nas referencias do road book.
 */
public enum EnumProgBarKmRegressivo
{
	CTE_PROGBAR_KMREGRESS_NAOMOSTRAR              ( "Não mostrar", "Não mostrar" ),
	CTE_PROGBAR_KMREGRESS_MOSTRAR_SOMENTE_REF_VEZ ( "Somente na referência da vez", "Ref da vez" ),
	CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS      ( "Em todas as referências", "Todas" );

	/**
	 * Fallback for fromIdx when the index is unknown. For example, 3 or -1 gives "only on the
	 * current reference".
	 */
	public static final EnumProgBarKmRegressivo CTE_VALOR_SEGURANCA = CTE_PROGBAR_KMREGRESS_MOSTRAR_SOMENTE_REF_VEZ;

	private final String strItemDescricao;
	private final String strItemSummary;

	EnumProgBarKmRegressivo( String strItemDescricao, String strItemSummary )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumProgBarKmRegressivo e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumProgBarKmRegressivo e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	public static EnumProgBarKmRegressivo fromIdx( int iIdx )
	{
		for ( EnumProgBarKmRegressivo e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
