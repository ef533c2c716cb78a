/*
 * Lists the ways the reference marker can appear in the countdown combo. Each constant has a menu
 * label and five flags: below, behind, fixed, animated and may-blink. The stored value is the
 * ordinal, used alike by getItems, getIdx and fromIdx. Because of that, inserting or reordering
 * constants remaps saved settings.
 */
package br.com.talverel.cteIniFile;

/**
 * Como a marcacao da referencia aparece no combo de km regressivo: posicao (embaixo ou atras da
 * barra) e se fica fixa, animada ou piscante.
 */
public enum EnumComboRegrTipoMarcacao
{
	// Argumentos: descricao, embaixo, atras, fixa, animada, pode piscar
	CTE_COMBO_MARCACAO_FIXA_EMBAIXO    ( "Marcação fixa embaixo",     true,  false, true,  false, false ),
	/**
	 * This is the only style with bEmbaixo false and bAtras true.
	 */
	CTE_COMBO_MARCACAO_FIXA_ATRAS      ( "Marcação fixa atrás",       false, true,  true,  false, false ),
	CTE_COMBO_MARCACAO_ANIMADA_EMBAIXO ( "Marcação animada embaixo",  true,  false, false, true,  false ),
	/**
	 * The blinking style still has bFixa true; only bPodePiscar tells it apart from the
	 * fixed-below style.
	 */
	CTE_COMBO_MARCACAO_PISCANTE        ( "Marcação piscante embaixo", true,  false, true,  false, true  );

	/**
	 * The fallback is the last constant, not the first: fromIdx(3) and an unknown fromIdx(9) both
	 * return the blinking style.
	 */
	public static final EnumComboRegrTipoMarcacao CTE_VALOR_SEGURANCA = CTE_COMBO_MARCACAO_PISCANTE;

	private final String  strItemDescricao;
	private final boolean bEmbaixo;
	private final boolean bAtras;
	private final boolean bFixa;
	private final boolean bAnimada;
	private final boolean bPodePiscar;

	EnumComboRegrTipoMarcacao( String strItemDescricao, boolean bEmbaixo, boolean bAtras, boolean bFixa, boolean bAnimada, boolean bPodePiscar )
	{
		this.strItemDescricao = strItemDescricao;
		this.bEmbaixo         = bEmbaixo;
		this.bAtras           = bAtras;
		this.bFixa            = bFixa;
		this.bAnimada         = bAnimada;
		this.bPodePiscar      = bPodePiscar;
	}

	/**
	 * The ordinal is the value the settings store and fromIdx reads back.
	 */
	public int getIdx()             { return ordinal(); }
	public boolean isbEmbaixo()     { return bEmbaixo; }
	public boolean isbAtras()       { return bAtras; }
	public boolean isbFixa()        { return bFixa; }
	public boolean isbAnimada()     { return bAnimada; }
	public boolean isbPodePiscar()  { return bPodePiscar; }

	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumComboRegrTipoMarcacao e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static EnumComboRegrTipoMarcacao fromIdx( int iIdx )
	{
		for ( EnumComboRegrTipoMarcacao e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
