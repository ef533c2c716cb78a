package br.com.talverel.libEditorGenerico;

/**
 * Funcao especial do editor: CTE_FUNC_EDICAOKM_1_METRO mostra o valor (em metros) como Km com 3
 * casas, quando a mascara nao define casas; CTE_FUNC_EDICAOKM_10_METROS como Km com 2 casas, em
 * passos de 10 m.
 */
public enum EnumEditorFuncEspecial
{
    CTE_FUNC_NONE             (0, "Nenhuma"),
    CTE_FUNC_EDICAOKM_1_METRO (1, "Km com 3 casas (1 m)"),
    CTE_FUNC_EDICAOKM_10_METROS (2, "Km com 2 casas (10 m)");

    private final int iId;
    private final String strItemDescricao;

    EnumEditorFuncEspecial(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
