/*
 * Rows times columns sets how many of the ten button parameters of DlgSubMenu.ShowFunction are
 * used and how they are laid out; no type exceeds ten cells.
 */
package br.com.talverel.packsubmenu;

/**
 * Grade de botoes do submenu: linhas x colunas; as posicoes 0..N-1 vao da esquerda para a
 * direita, linha a linha.
 */
public enum EnumTipoSubMenu
{
    /**
     * A cell's index is row * columns + column; in this 2 x 3 grid the first cell of the second
     * row is index 3.
     */
    CTE_SUB_MENU_SEIS_POSICOES                                 (0, "6 posições", 2, 3),
    CTE_SUB_MENU_OITO_POSICOESx                                (1, "8 posições", 2, 4),
    CTE_SUB_MENU_DEZ_POSICOES                                  (2, "10 posições", 2, 5),
    /**
     * With one column, INC in DlgSubMenu moves the selection down a row and DEC moves it up,
     * wrapping at the ends.
     */
    CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO     (3, "3 posições na vertical", 3, 1),
    CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO (4, "4 posições na horizontal", 1, 4);

    private final int iId;
    private final String strItemDescricao;
    private final int iLinhas;
    private final int iColunas;

    EnumTipoSubMenu(int iId, String strItemDescricao, int iLinhas, int iColunas)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.iLinhas = iLinhas;
        this.iColunas = iColunas;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }

    public int getiLinhas() { return iLinhas; }

    public int getiColunas() { return iColunas; }
}
