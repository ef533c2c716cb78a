/*
 * Lists the bar styles for the countdown combo, each with a menu label and three flags for
 * position, continuous bar and squares. The menu position, getIdx and fromIdx all use the ordinal,
 * so reordering the constants changes what a stored index means.
 */
package br.com.talverel.cteIniFile;

/**
 * Barra do combo de km regressivo: se aparece, em cima ou embaixo, continua ou em quadradinhos.
 */
public enum EnumComboRegrTipoBarra
{
	/**
	 * All three flags are false: neither kind of bar is set.
	 */
	CTE_COMBO_BARRA_NAO_MOSTRARO         ( "Não mostrar barra", false, false, false ),
	CTE_COMBO_BARRA_CONTINUA_EMBAIXO     ( "Barra contínua embaixo", false, true, false ),
	CTE_COMBO_BARRA_CONTINUA_EM_CIMA     ( "Barra contínua em cima", true, true, false ),
	CTE_COMBO_BARRA_QUADRADINHOS_EMBAIXO ( "Quadradinhos embaixo", false, false, true ),
	CTE_COMBO_BARRA_QUADRADINHOS_EM_CIMA ( "Quadradinhos em cima", true, false, true );

	/**
	 * Returned by fromIdx when the index matches no ordinal, for example -1 or 5.
	 */
	public static final EnumComboRegrTipoBarra CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_CONTINUA_EMBAIXO;

	private final String strItemDescricao;
	private final boolean bBarraEmCima;
	private final boolean bBarraContinua;
	private final boolean bBarraQuadradinho;

	EnumComboRegrTipoBarra( String strItemDescricao, boolean bBarraEmCima, boolean bBarraContinua, boolean bBarraQuadradinho )
	{
		this.strItemDescricao = strItemDescricao;
		this.bBarraEmCima = bBarraEmCima;
		this.bBarraContinua = bBarraContinua;
		this.bBarraQuadradinho = bBarraQuadradinho;
	}

	public int getIdx() { return ordinal(); }
	public boolean isbBarraEmCima()      { return bBarraEmCima; }
	public boolean isbBarraContinua()    { return bBarraContinua; }
	public boolean isbBarraQuadradinho() { return bBarraQuadradinho; }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumComboRegrTipoBarra e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	/**
	 * An out-of-range index such as 7 returns the continuous bar below instead of throwing;
	 * fromIdx(getIdx()) returns the same constant.
	 */
	public static EnumComboRegrTipoBarra fromIdx( int iIdx )
	{
		for ( EnumComboRegrTipoBarra e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
