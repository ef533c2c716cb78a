package br.com.talverel.libEditorGenerico;

/**
 * Funcao especial do editor: CTE_FUNC_EDICAOKM_1_METRO mostra o valor (em metros) como Km com 3
 * casas, quando a mascara nao define casas.
 */
public enum EnumEditorFuncEspecial
{
    CTE_FUNC_NONE             (0, "Nenhuma"),
    CTE_FUNC_EDICAOKM_1_METRO (1, "Km com 3 casas (1 m)");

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
