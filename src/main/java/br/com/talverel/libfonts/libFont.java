package br.com.talverel.libfonts;

import android.graphics.Typeface;

/**
 * Fontes dos numeros grandes. As duas fontes de LED sao criadas uma vez em RAM (no onCreate, depois
 * de FontsCustom.Init) e reaproveitadas por todas as telas.
 */
public class libFont
{
	public static final String CTE_ARQ_FONT_LED_7_SEG      = "Led7Seg.ttf";
	public static final String CTE_ARQ_FONT_LED_MATRIX_6x8 = "LedMatrix6x8.ttf";

	private static Typeface tfLed7Seg;
	private static Typeface tfLedMatrix6x8;

	public static void CriaFontEmRamLed7Seg()
	{
		tfLed7Seg = FontsCustom.getFont( CTE_ARQ_FONT_LED_7_SEG );
	}

	public static void CriaFontEmRamLedMatrix6x8()
	{
		tfLedMatrix6x8 = FontsCustom.getFont( CTE_ARQ_FONT_LED_MATRIX_6x8 );
	}

	/**
	 * Typeface da fonte escolhida na configuracao. sDefault diz qual campo pede a fonte; a fonte
	 * padrao (negrito) vale para a opcao padrao e para uma fonte de LED ainda nao criada em RAM.
	 */
	public static Typeface getFontFromOpConfig( String sDefault, EnumFont opFont )
	{
		Typeface tf;
		switch ( opFont )
		{
			case CTE_FONT_LED_7_SEG:
				tf = tfLed7Seg;
				break;
			case CTE_FONT_LED_MATRIX_6x8:
				tf = tfLedMatrix6x8;
				break;
			default:
				tf = null;
				break;
		}
		return ( tf != null ) ? tf : Typeface.DEFAULT_BOLD;
	}
}
