package br.com.talverel.OrgFiltroLib;

import br.com.talverel.navtotemr2.R;

/**
 * Tulip direction filter of the organizer's tulip library: the view that picks it and the value
 * of column LIB_TULIPA_SENTIDO.
 */
public enum EnumFiltroTulipaSentido
{
    CTE_tulipa_sentido_TODOS    (-1, 0),
    CTE_tulipa_sentido_frente   (1, R.id.idNav_img_tulipa_sentido_frente),
    CTE_tulipa_sentido_direita  (2, R.id.idNav_img_tulipa_sentido_direita),
    CTE_tulipa_sentido_esquerda (3, R.id.idNav_img_tulipa_sentido_esquerda);

    private final int iValorEmBanco;
    private final int iIDView_Main;

    EnumFiltroTulipaSentido(int iValorEmBanco, int iIDView_Main)
    {
        this.iValorEmBanco = iValorEmBanco;
        this.iIDView_Main  = iIDView_Main;
    }

    public int getiValorEmBanco()
    {
        return iValorEmBanco;
    }

    // View sem filtro proprio: todos
    public static EnumFiltroTulipaSentido fromIDView_Main(int iIDView)
    {
        for (EnumFiltroTulipaSentido op : values())
            if (op.iIDView_Main == iIDView)
                return op;
        return CTE_tulipa_sentido_TODOS;
    }
}
