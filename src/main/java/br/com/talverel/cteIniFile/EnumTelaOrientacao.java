/*
 * Lists the screen orientation choices. Each has menu text and the ActivityInfo constant to pass
 * to setRequestedOrientation. getIdx stores the choice as its ordinal and fromIdx restores it.
 * getItems follows the same order, so a picked menu position leads straight back to a constant.
 */
package br.com.talverel.cteIniFile;

import android.content.pm.ActivityInfo;

/**
 * Orientacao da tela; guarda o valor de ActivityInfo para setRequestedOrientation.
 */
public enum EnumTelaOrientacao
{
	CTE_TELA_ORIENTACAO_AUTOMATICA ( "Automática (sensor)", ActivityInfo.SCREEN_ORIENTATION_SENSOR ),
	CTE_TELA_ORIENTACAO_RETRATO    ( "Retrato (vertical)", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ),
	CTE_TELA_ORIENTACAO_PAISAGEM   ( "Paisagem (horizontal)", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );

	/**
	 * fromIdx uses this for any index outside 0..2, which gives sensor-driven rotation.
	 */
	public static final EnumTelaOrientacao CTE_VALOR_SEGURANCA = CTE_TELA_ORIENTACAO_AUTOMATICA;

	private final String strItemDescricao;
	/**
	 * Holds an ActivityInfo.SCREEN_ORIENTATION_* value, not the ordinal. getIdx, not this value,
	 * is the int that goes back into fromIdx.
	 */
	private final int iIntScreenOrientationValue;

	EnumTelaOrientacao( String strItemDescricao, int iIntScreenOrientationValue )
	{
		this.strItemDescricao = strItemDescricao;
		this.iIntScreenOrientationValue = iIntScreenOrientationValue;
	}

	public int getIdx() { return ordinal(); }
	public int getiIntScreenOrientationValue() { return iIntScreenOrientationValue; }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumTelaOrientacao e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumTelaOrientacao fromIdx( int iIdx )
	{
		for ( EnumTelaOrientacao e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
