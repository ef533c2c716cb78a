/*
 * Holds the two directions in which the + key can move the reference selector. Each has list text,
 * summary text and a flag that is true when + moves up. The stored int is the ordinal; fromIdx
 * maps it back and falls back to "+ goes down" for any other value.
 */
package br.com.talverel.cteIniFile;

/**
 * Sentido em que o botao + da botoeira move o seletor de referencia.
 */
public enum EnumSentidoSeletorRef
{
	CTE_SENTIDO_SELETOR_MAIS_DESCE ( "Botão + desce na lista", "+ desce", false ),
	CTE_SENTIDO_SELETOR_MAIS_SOBE  ( "Botão + sobe na lista", "+ sobe", true );

	public static final EnumSentidoSeletorRef CTE_VALOR_SEGURANCA = CTE_SENTIDO_SELETOR_MAIS_DESCE;

	private final String strItemDescricao;
	private final String strItemSummary;
	/**
	 * True only for CTE_SENTIDO_SELETOR_MAIS_SOBE; callers read it through isbSentidoCima to pick
	 * the direction of the move.
	 */
	private final boolean bSentidoCima;

	EnumSentidoSeletorRef( String strItemDescricao, String strItemSummary, boolean bSentidoCima )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
		this.bSentidoCima = bSentidoCima;
	}

	public int getIdx() { return ordinal(); }
	public boolean isbSentidoCima() { return bSentidoCima; }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumSentidoSeletorRef e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumSentidoSeletorRef e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	public static EnumSentidoSeletorRef fromIdx( int iIdx )
	{
		for ( EnumSentidoSeletorRef e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
