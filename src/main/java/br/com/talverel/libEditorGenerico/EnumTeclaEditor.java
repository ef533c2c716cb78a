/*
 * Pairs each touch target (the + and - keys and the three texts) with a numeric id and a display
 * label, both fixed per constant.
 */
package br.com.talverel.libEditorGenerico;

/**
 * Tecla ou texto do editor que foi tocado (informado em onClickEmAlgo).
 */
public enum EnumTeclaEditor
{
    CTE_BOTAO_MAIS          (0, "+"),
    CTE_BOTAO_MENOS         (1, "-"),
    CTE_CLICK_TEXT_MAIN     (2, "Texto principal"),
    CTE_CLICK_TEXT_SEGUNDO  (3, "Texto secundário"),
    CTE_CLICK_TEXT_TERCEIRO (4, "Texto terciário");

    /**
     * Ids run 0 to 4 in declaration order but are stored apart from ordinal(), so adding a
     * constant does not shift them.
     */
    private final int iId;
    private final String strItemDescricao;

    EnumTeclaEditor(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
