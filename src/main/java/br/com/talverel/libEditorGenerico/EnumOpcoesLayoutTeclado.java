package br.com.talverel.libEditorGenerico;

/**
 * Teclados A (o que abre) e B (trocado pela tecla de teclado) do editor: numerico grande
 * (NUMGDE), simples reduzido (so + - OK e cancela) ou nenhum (NULL).
 */
public enum EnumOpcoesLayoutTeclado
{
    CTE_TEC_A_NUMGDE_B_NULL            (0, "Numérico", true, false, false),
    CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO (1, "Numérico / Reduzido", true, true, false),
    CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE (2, "Reduzido / Numérico", false, true, true);

    private final int iId;
    private final String strItemDescricao;
    private final boolean bA_Numerico;
    private final boolean bTemB;
    private final boolean bB_Numerico;

    EnumOpcoesLayoutTeclado(int iId, String strItemDescricao, boolean bA_Numerico, boolean bTemB, boolean bB_Numerico)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.bA_Numerico = bA_Numerico;
        this.bTemB = bTemB;
        this.bB_Numerico = bB_Numerico;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }

    public boolean isbTemB() { return bTemB; }

    /** O teclado (A ou B) e o numerico grande. */
    public boolean isNumerico(boolean bLayoutB) { return bLayoutB ? bB_Numerico : bA_Numerico; }
}
