package br.com.talverel.libfonts;

/**
 * Fontes que o usuario pode escolher para os numeros grandes (hodometros). libFont devolve o
 * Typeface de cada uma.
 */
public enum EnumFont
{
	CTE_FONT_PADRAO         ( "Padrão" ),
	CTE_FONT_LED_7_SEG      ( "Display 7 segmentos" ),
	CTE_FONT_LED_MATRIX_6x8 ( "Matriz de LEDs 6x8" );

	private final String strItemDescricao;

	EnumFont( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumFont e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumFont fromInt( int iIdx )
	{
		for ( EnumFont e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_FONT_PADRAO;
	}
}
