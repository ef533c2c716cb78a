package br.com.talverel.cteIniFile;

/**
 * Cor da barra do combo de km regressivo: cor fixa (iCorComboBarraCorFixa) ou a cor da marcacao da referencia.
 */
public enum EnumComboRegrTipoCorBarra
{
	CTE_COMBO_BARRA_COR_FIXA     ( "Cor fixa" ),
	CTE_COMBO_BARRA_COR_MARCACAO ( "Cor da marcação" );

	public static final EnumComboRegrTipoCorBarra CTE_VALOR_SEGURANCA = CTE_COMBO_BARRA_COR_FIXA;

	private final String strItemDescricao;

	EnumComboRegrTipoCorBarra( String strItemDescricao )
	{
		this.strItemDescricao = strItemDescricao;
	}

	public int getIdx() { return ordinal(); }

	// Posicao k do menu e o ordinal k, o mesmo que getIdx e fromIdx usam.
	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumComboRegrTipoCorBarra e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumComboRegrTipoCorBarra fromIdx( int iIdx )
	{
		for ( EnumComboRegrTipoCorBarra e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
