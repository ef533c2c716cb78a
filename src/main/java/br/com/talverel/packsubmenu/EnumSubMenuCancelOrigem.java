/*
 * Each value pairs a numeric id with a description. DlgSubMenu reports VOLTAR_ANDROID from the
 * dialog's cancel listener, BOTAO_EXTERNO from ESCAPE and TIMEOUT from its timer.
 */
package br.com.talverel.packsubmenu;

/**
 * Como o submenu fechou sem escolha.
 */
public enum EnumSubMenuCancelOrigem
{
    CTE_SUBMENU_CANCEL_VOLTAR_ANDROID (0, "Tecla voltar ou toque fora do menu"),
    CTE_SUBMENU_CANCEL_BOTAO_EXTERNO  (1, "Botao externo (ESC)"),
    CTE_SUBMENU_CANCEL_TIMEOUT        (2, "Tempo esgotado");

    private final int iId;
    private final String strItemDescricao;

    EnumSubMenuCancelOrigem(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
