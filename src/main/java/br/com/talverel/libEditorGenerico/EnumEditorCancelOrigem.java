/*
 * Lists the three ways an editor cancel can happen, each with a fixed numeric id and a description
 * text that getiId and getItemDescricao return.
 */
package br.com.talverel.libEditorGenerico;

/**
 * Como o editor foi cancelado.
 */
public enum EnumEditorCancelOrigem
{
    CTE_EDITOR_CANCEL_TECLA_CANCELA   (0, "Tecla cancelar do editor"),
    CTE_EDITOR_CANCEL_BOTAO_EXTERNO   (1, "Botao externo (ESC)"),
    CTE_EDITOR_CANCEL_VOLTAR_ANDROID  (2, "Tecla voltar do Android");

    /**
     * The id comes from the constructor, not from ordinal(), so reordering the constants keeps
     * each id.
     */
    private final int iId;
    private final String strItemDescricao;

    EnumEditorCancelOrigem(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
