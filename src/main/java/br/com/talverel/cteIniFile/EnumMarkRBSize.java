package br.com.talverel.cteIniFile;

/**
 * Largura do road book no modo marcacao, em fracao da area da lista. O botao de tamanho percorre
 * os valores em ciclo (getiIdxProximo + fromInt).
 */
public enum EnumMarkRBSize
{
	CTE_MARK_RB_SIZE_GRANDE  ( 1.0f ),
	CTE_MARK_RB_SIZE_MEDIO   ( 0.8f ),
	CTE_MARK_RB_SIZE_PEQUENO ( 0.6f );

	private final float fPorcRB;

	EnumMarkRBSize( float fPorcRB )
	{
		this.fPorcRB = fPorcRB;
	}

	public float getfPorcRB() { return fPorcRB; }

	// Depois do ultimo volta ao primeiro.
	public int getiIdxProximo() { return ( ordinal() + 1 ) % values().length; }

	public static EnumMarkRBSize fromInt( int iIdx )
	{
		for ( EnumMarkRBSize e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_MARK_RB_SIZE_MEDIO;
	}
}
