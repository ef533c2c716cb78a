/*
 * Each confirmation screen format carries an id, a description, a count of text fields and a count
 * of keys. EditorUtils.getCfgEditorWaitTelaConfirmacao reads only the two counts: four keys pick
 * the mode with + and -, and three fields keep the third legend.
 */
package br.com.talverel.editorrotinas;

/**
 * Formato da tela de confirmacao (espera) do editor: quantos campos de texto e quantas teclas.
 */
public enum EnumQtdeCamposTelaConfirmacao {
    CTE_TELA_CONFIRMA_TRES_CAMPOS_DUAS_TECLAS(0, "Tres campos, duas teclas", 3, 2),
    CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS(1, "Dois campos, duas teclas", 2, 2),
    CTE_TELA_EDITOR_SIMPLES_REDUZIDO_DOIS_CAMPOS_QUATRO_TECLAS(2, "Editor reduzido, dois campos, quatro teclas", 2, 4);

    /**
     * For all three constants the id matches the declaration order, 0 to 2.
     */
    private final int iId;
    private final String strItemDescricao;
    private final int iQtdeCampos;
    private final int iQtdeTeclas;

    EnumQtdeCamposTelaConfirmacao(int iId, String strItemDescricao, int iQtdeCampos, int iQtdeTeclas) {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.iQtdeCampos = iQtdeCampos;
        this.iQtdeTeclas = iQtdeTeclas;
    }

    public int getiId() { return iId; }
    public String getItemDescricao() { return strItemDescricao; }
    public int getiQtdeCampos() { return iQtdeCampos; }
    public int getiQtdeTeclas() { return iQtdeTeclas; }
}
