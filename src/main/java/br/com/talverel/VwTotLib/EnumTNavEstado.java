/*
 * Three states with fixed ids 0 to 2 and display labels; ids are stored apart from ordinal(), so
 * getiId holds if constants move.
 */
package br.com.talverel.VwTotLib;

/**
 * Estado do TNav: zerado (na faixa central), adiantado ou atrasado.
 */
public enum EnumTNavEstado {
    CTE_TNAV_ZERADO_CENTRAL(0, "Zerado"),
    CTE_TNAV_ADIANTADO(1, "Adiantado"),
    CTE_TNAV_ATRASADO(2, "Atrasado");

    private final int iId;
    private final String strItemDescricao;

    EnumTNavEstado(int iId, String strItemDescricao) {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }
    public String getItemDescricao() { return strItemDescricao; }
}
