/*
 * Maps each tulip-type filter to the number stored for it and to the view id that selects it.
 * fromIDView_Main turns a tapped view into a filter, and getiValorEmBanco gives the number to
 * match.
 */
package br.com.talverel.OrgFiltroLib;

import br.com.talverel.navtotemr2.R;

/**
 * Tulip type filter of the organizer's tulip library: the view that picks it and the value of
 * column LIB_TULIPA_TIPO.
 */
public enum EnumFiltroTulipaTipo
{
    /**
     * -1 is the "all types" value. View id 0 belongs to no real view, and this constant is also
     * the fallback for unknown ids.
     */
    CTE_tipo_tulipa_TODOS                       (-1, 0),
    CTE_tipo_tulipa_a_reto                      (1, R.id.idNav_img_tipo_tulipa_a_reto),
    CTE_tipo_tulipa_b_te                        (2, R.id.idNav_img_tipo_tulipa_b_te),
    CTE_tipo_tulipa_c_y                         (3, R.id.idNav_img_tipo_tulipa_c_y),
    CTE_tipo_tulipa_d_esse                      (4, R.id.idNav_img_tipo_tulipa_d_esse),
    CTE_tipo_tulipa_e_curva                     (5, R.id.idNav_img_tipo_tulipa_e_curva),
    CTE_tipo_tulipa_f_saida_90_graus            (6, R.id.idNav_img_tipo_tulipa_f_saida_90_graus),
    CTE_tipo_tulipa_g_saida_inclinada_frente    (7, R.id.idNav_img_tipo_tulipa_g_saida_inclinada_frente),
    CTE_tipo_tulipa_h_saida_inclinada_tras      (8, R.id.idNav_img_tipo_tulipa_h_saida_inclinada_tras),
    CTE_tipo_tulipa_i_cruzamento                (9, R.id.idNav_img_tipo_tulipa_i_cruzamento);

    private final int iValorEmBanco;
    private final int iIDView_Main;

    EnumFiltroTulipaTipo(int iValorEmBanco, int iIDView_Main)
    {
        this.iValorEmBanco = iValorEmBanco;
        this.iIDView_Main  = iIDView_Main;
    }

    public int getiValorEmBanco()
    {
        return iValorEmBanco;
    }

    // View sem filtro proprio: todos
    public static EnumFiltroTulipaTipo fromIDView_Main(int iIDView)
    {
        for (EnumFiltroTulipaTipo op : values())
            if (op.iIDView_Main == iIDView)
                return op;
        return CTE_tipo_tulipa_TODOS;
    }
}
