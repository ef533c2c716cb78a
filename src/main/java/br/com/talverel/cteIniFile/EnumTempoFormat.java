package br.com.talverel.cteIniFile;

/**
 * Formato de exibicao de hora / tempo. strBaseDigitos e o texto mais largo do formato, usado para medir a fonte.
 */
public enum EnumTempoFormat
{
	opMINUTO    ( "hh:mm", "88:88" ),
	opSEGUNDO   ( "hh:mm:ss", "88:88:88" ),
	opDECIMO    ( "hh:mm:ss.d", "88:88:88.8" ),
	opCENTESIMO ( "hh:mm:ss.cc", "88:88:88.88" );

	public static final EnumTempoFormat CTE_VALOR_SEGURANCA = opSEGUNDO;

	private final String strItemDescricao;
	private final String strBaseDigitos;

	EnumTempoFormat( String strItemDescricao, String strBaseDigitos )
	{
		this.strItemDescricao = strItemDescricao;
		this.strBaseDigitos = strBaseDigitos;
	}

	public int getIdx() { return ordinal(); }
	public String getStrBaseDigitos() { return strBaseDigitos; }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromInt usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumTempoFormat e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumTempoFormat fromInt( int iIdx )
	{
		for ( EnumTempoFormat e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
