/*
 * Charger operating states, each with a short label and an integer tag. fromTag looks a state up
 * by tag and returns CTE_CHG_OPERACAO_INDEFINIDO for unknown tags. The tags 0 to 4 currently match
 * the ordinals, but getiTag and getIdx are separate values and can diverge if constants are
 * reordered.
 */
package br.com.talverel.cteIniFile;

public enum EnumChargerOperacao
{
    CTE_CHG_OPERACAO_INDEFINIDO("CHG INDEF", 0),
    CTE_CHG_OPERACAO_IDLE("CHG IDLE", 1),
    CTE_CHG_OPERACAO_CARREGANDO("CHG CARGA", 2),
    CTE_CHG_OPERACAO_FIM_CARGA("CHG 100%", 3),
    CTE_CHG_OPERACAO_A_DEFINIR("CHG DEFINIR", 4)
    ;


    public final static String CTE_NOME = "EnumChargerOperacao";
    public final static EnumChargerOperacao CTE_VALOR_SEGURANCA = CTE_CHG_OPERACAO_INDEFINIDO;

    private final String strItemDescricao;

    private final int iTag;


    EnumChargerOperacao( String pParItemDescricao, int pParTag)
    {
        strItemDescricao = pParItemDescricao;
        iTag = pParTag;
    }

    public String getItemDescricao()
    {
        return strItemDescricao;
    }

    public int getiTag() {
        return iTag;
    }

    public int getIdx()
    {
        return ordinal();
    }

    // -----------------------------------------------------------------
    public static EnumChargerOperacao fromTag( int iTag )
    {
        // Compares tags, not ordinals: fromTag(2) gives CTE_CHG_OPERACAO_CARREGANDO, and
        // fromTag(7) gives the same result as fromTag(0), CTE_CHG_OPERACAO_INDEFINIDO.
        for(EnumChargerOperacao oEnumCenarioPadrao : EnumChargerOperacao.values() )
        {
            if (oEnumCenarioPadrao.getiTag() == iTag )
                return oEnumCenarioPadrao;
        }
        return CTE_VALOR_SEGURANCA;
    }

}
