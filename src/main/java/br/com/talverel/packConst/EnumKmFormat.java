/*
 * Each constant pairs an id and a label with the number of decimal places that
 * FormatacoesUtils.IntKmToStr keeps from the metre part.
 */
package br.com.talverel.packConst;

/**
 * Casas decimais com que um hodometro (em metros) e mostrado em Km.
 */
public enum EnumKmFormat
{
    op3Casas_1m  (0, "Km com 3 casas (1 m)", 3),
    op2Casas_10m (1, "Km com 2 casas (10 m)", 2);

    private final int iId;
    private final String strItemDescricao;
    /**
     * Must stay between 0 and 3, because IntKmToStr divides by 10 to the power of 3 minus iCasas.
     */
    private final int iCasas;

    EnumKmFormat(int iId, String strItemDescricao, int iCasas)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.iCasas = iCasas;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }

    public int getiCasas() { return iCasas; }
}
