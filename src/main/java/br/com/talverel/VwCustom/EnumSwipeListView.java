/*
 * Each direction carries a fixed id, 0 to 3, and a display label; ScrollDisabledListView hands one
 * of these to its listener on a swipe.
 */
package br.com.talverel.VwCustom;

/**
 * Direcao de um gesto de deslizar sobre a lista.
 */
public enum EnumSwipeListView {
    CTE_SWIPE_DESLIZAR_PARA_CIMA(0, "Para cima"),
    CTE_SWIPE_DESLIZAR_PARA_BAIXO(1, "Para baixo"),
    CTE_SWIPE_DESLIZAR_PARA_ESQUERDA(2, "Para esquerda"),
    CTE_SWIPE_DESLIZAR_PARA_DIREITA(3, "Para direita");

    /**
     * Stored apart from ordinal(), so ids stay the same if constants are reordered.
     */
    private final int iId;
    private final String strItemDescricao;

    EnumSwipeListView(int iId, String strItemDescricao) {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }
    public String getItemDescricao() { return strItemDescricao; }
}
