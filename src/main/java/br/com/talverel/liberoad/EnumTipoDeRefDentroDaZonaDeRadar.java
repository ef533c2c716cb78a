/*
 * Defines the kinds of reference an entry can have inside a radar zone, each with an integer tag.
 * Lookups work from a zero-based index or from a tag, and both fall back to the undefined constant
 * when nothing matches.
 */
package br.com.talverel.liberoad;

public enum EnumTipoDeRefDentroDaZonaDeRadar
{
    CTE_ZR_REF_INDEFINIDO( 0 )
    , CTE_ZR_REF_INICIOx( 1 )
    , CTE_ZR_REF_MEIO( 2 )
    , CTE_ZR_REF_FIM( 3 )
    , CTE_ZR_REF_CHANGE_VEL( 4 );

    private final int iTag;
    public static final String CTE_NOME = "EnumTipoDeRefDentroDaZonaDeRadar";
    /**
     * Value that fromIdx returns when no ordinal matches the requested index.
     */
    public static final EnumTipoDeRefDentroDaZonaDeRadar CTE_VALOR_SEGURANCA = CTE_ZR_REF_INDEFINIDO;

    private EnumTipoDeRefDentroDaZonaDeRadar( int iTag )
    {
        this.iTag = iTag;
    }

    public int getIdx()
    {

        // Implicitamente, o indice equivale ao ordinal
        // ja que o indice eh base zero e o
        // ordinal default tambem obedece a base zero

        return ordinal();
    }

    /**
     * Scans values() by ordinal. An index outside 0..4, such as -1 or 5, gives the fallback
     * constant instead of an exception.
     */
    public static EnumTipoDeRefDentroDaZonaDeRadar fromIdx( int iVariacaoLocal )
    {
        for ( EnumTipoDeRefDentroDaZonaDeRadar op : EnumTipoDeRefDentroDaZonaDeRadar.values() )
        {
            if ( op.getIdx() == iVariacaoLocal )
            {
                return ( op );
            }
        }

        return ( CTE_VALOR_SEGURANCA );
    }

    /**
     * Matches on the stored tag, not on the ordinal. Tags here equal ordinals, so fromTag(3) and
     * fromIdx(3) both give CTE_ZR_REF_FIM.
     */
    public static EnumTipoDeRefDentroDaZonaDeRadar fromTag( int iTag )
    {
        for ( EnumTipoDeRefDentroDaZonaDeRadar op : EnumTipoDeRefDentroDaZonaDeRadar.values() )
        {
            if ( op.getiTag() == iTag )
            {
                return ( op );
            }
        }

        return ( CTE_ZR_REF_INDEFINIDO );
    } // fromTag

    public int getiTag()
    {
        return iTag;
    }

}
