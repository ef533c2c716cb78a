/*
 * Lists the ways the screen can be split between road book and navigator, each with a long menu
 * label, a short summary and an orientation flag. Two constants are vertical, with the road book
 * below or above, and two are horizontal, with it on the left or right. The ordinal is the index
 * shared by getItems, getItemsSummary, getIdx and fromIdx.
 */
package br.com.talverel.cteIniFile;

/**
 * Divisao da tela entre road book e navegador: orientacao e posicao do road book.
 */
public enum EnumDivVidroRBNaveg
{
	CTE_DIV_VIDRO_RB_VERTICAL_EMBAIXO    ( "Vertical - Road Book embaixo", "Vertical, RB embaixo", true ),
	CTE_DIV_VIDRO_RB_VERTICAL_EM_CIMA    ( "Vertical - Road Book em cima", "Vertical, RB em cima", true ),
	CTE_DIV_VIDRO_RB_HORIZONTAL_ESQUERDA ( "Horizontal - Road Book à esquerda", "Horizontal, RB à esquerda", false ),
	CTE_DIV_VIDRO_RB_HORIZONTAL_DIREITA  ( "Horizontal - Road Book à direita", "Horizontal, RB à direita", false );

	public static final EnumDivVidroRBNaveg CTE_VALOR_SEGURANCA = CTE_DIV_VIDRO_RB_VERTICAL_EMBAIXO;

	private final String strItemDescricao;
	private final String strItemSummary;
	private final boolean bOrientacaoVertical;

	EnumDivVidroRBNaveg( String strItemDescricao, String strItemSummary, boolean bOrientacaoVertical )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
		this.bOrientacaoVertical = bOrientacaoVertical;
	}

	public int getIdx() { return ordinal(); }
	/**
	 * True for the two vertical splits, where the road book sits above or below; false for the
	 * left and right splits.
	 */
	public boolean isbOrientacaoVertical() { return bOrientacaoVertical; }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumDivVidroRBNaveg e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	/**
	 * Uses the same ordinal positions as getItems, so getItemsSummary()[k] is the short form of
	 * getItems()[k].
	 */
	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumDivVidroRBNaveg e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	/**
	 * Any index outside 0 to 3, such as 4, falls back to the vertical split with the road book
	 * below.
	 */
	public static EnumDivVidroRBNaveg fromIdx( int iIdx )
	{
		for ( EnumDivVidroRBNaveg e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
