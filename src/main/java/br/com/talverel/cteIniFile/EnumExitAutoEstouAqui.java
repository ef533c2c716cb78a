/*
 * Lists the idle times after which the app leaves "estou aqui" mode on its own. Each choice has a
 * long text for the settings list and a short one for the summary. getIdx gives the int to store,
 * which is the ordinal, and fromIdx turns that int back into a constant. getItems and
 * getItemsSummary build their arrays in that same ordinal order.
 */
package br.com.talverel.cteIniFile;

/**
 * Tempo sem toque para sair sozinho do modo estou aqui.
 */
public enum EnumExitAutoEstouAqui
{
	CTE_EXIT_AUTO_ESTOU_AQUI_NUNCA  ( "Não sai sozinho", "Nunca" ),
	CTE_EXIT_AUTO_ESTOU_AQUI_5_SEG  ( "Sai após 5 segundos", "5 seg" ),
	CTE_EXIT_AUTO_ESTOU_AQUI_10_SEG ( "Sai após 10 segundos", "10 seg" ),
	CTE_EXIT_AUTO_ESTOU_AQUI_30_SEG ( "Sai após 30 segundos", "30 seg" );

	/**
	 * fromIdx returns this for any index that matches no ordinal. For example, -1 or 4 both give
	 * the 10-second option.
	 */
	public static final EnumExitAutoEstouAqui CTE_VALOR_SEGURANCA = CTE_EXIT_AUTO_ESTOU_AQUI_10_SEG;

	private final String strItemDescricao;
	private final String strItemSummary;

	EnumExitAutoEstouAqui( String strItemDescricao, String strItemSummary )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumExitAutoEstouAqui e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static CharSequence[] getItemsSummary()
	{
		String[] result = new String[ values().length ];
		for ( EnumExitAutoEstouAqui e : values() )
			result[ e.ordinal() ] = e.strItemSummary;
		return result;
	}

	public static EnumExitAutoEstouAqui fromIdx( int iIdx )
	{
		for ( EnumExitAutoEstouAqui e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
