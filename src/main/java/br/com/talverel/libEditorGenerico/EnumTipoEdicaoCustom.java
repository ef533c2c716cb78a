package br.com.talverel.libEditorGenerico;

/**
 * Tipo de tela do editor: edicao de numero (com ou sem + e -, com ou sem tecla voltar) ou tela de
 * espera/confirmacao, que so mostra textos e pede OK.
 */
public enum EnumTipoEdicaoCustom
{
    CTE_EDIT_SIMPLES                   (0, "Edição", true, false, false),
    CTE_EDIT_SIMPLES_COM_INCDEC        (1, "Edição com + e -", true, true, false),
    CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC (2, "Edição com + e - e voltar", true, true, true),
    CTE_EDI_WAIT_CONFIRMA              (3, "Confirmação", false, false, false),
    CTE_EDI_WAIT_CONFIRMA_COM_INCDEC   (4, "Confirmação com + e -", false, true, false);

    private final int iId;
    private final String strItemDescricao;
    private final boolean bEdita;
    private final boolean bIncDec;
    private final boolean bVoltar;

    EnumTipoEdicaoCustom(int iId, String strItemDescricao, boolean bEdita, boolean bIncDec, boolean bVoltar)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.bEdita = bEdita;
        this.bIncDec = bIncDec;
        this.bVoltar = bVoltar;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }

    /** Edita um numero (senao e tela de confirmacao). */
    public boolean isbEdita() { return bEdita; }

    public boolean isbIncDec() { return bIncDec; }

    public boolean isbVoltar() { return bVoltar; }
}
