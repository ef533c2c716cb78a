/*
 * Defines reference positions inside a radar zone, each with an integer tag beside its ordinal,
 * plus lookups by either number that fall back to the undefined constant on no match.
 */
package br.com.talverel.cteIniFile;

public enum EnumTipoDeRefDentroDaZonaDeRadar
{
	// TAGS devem ser unicas !
	CTE_ZR_REF_INDEFINIDO   	(0),
	CTE_ZR_REF_INICIO     		(1),
	CTE_ZR_REF_MEIO           	(2),
	CTE_ZR_REF_FIM          	(3);
	
	public static final String                                  CTE_NOME           = "EnumTipoDeRefDentroDaZonaDeRadar";
	/**
	 * Fallback that fromIdx returns for any index outside 0 to 3.
	 */
	public static final EnumTipoDeRefDentroDaZonaDeRadar        CTE_VALOR_SEGURANCA = CTE_ZR_REF_INDEFINIDO ;

	private final int iTag ;
	// --------------------------------
	EnumTipoDeRefDentroDaZonaDeRadar( int iTag )
	{
		this.iTag = iTag;
	}
	// --------------------------------
	public       int     getiTag()     { return this.iTag;     }
	/**
	 * Matches the tag only because tags are declared 0 to 3 in order; reordering constants would
	 * split them.
	 */
	public       int     getIdx()      { return this.ordinal();}
	// --------------------------------
	public static EnumTipoDeRefDentroDaZonaDeRadar fromIdx( int iNbIdx  )
	{
		for ( EnumTipoDeRefDentroDaZonaDeRadar e : EnumTipoDeRefDentroDaZonaDeRadar.values() ) 
			if ( e.ordinal() == iNbIdx )
				return e;

		return CTE_VALOR_SEGURANCA;
	}
	// --------------------------------
	public static EnumTipoDeRefDentroDaZonaDeRadar fromTag( int iNbTag  )
	{
		for ( EnumTipoDeRefDentroDaZonaDeRadar e : EnumTipoDeRefDentroDaZonaDeRadar.values() ) 
			if ( e.getiTag() == iNbTag )
				return e;

		return CTE_ZR_REF_INDEFINIDO;
	}
	// --------------------------------
}
