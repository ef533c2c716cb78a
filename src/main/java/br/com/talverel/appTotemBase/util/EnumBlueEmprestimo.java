/*
 * Maps a box serial number to its loan data: black-box type, extra description, and point-of-sale
 * name and phone. Only the undefined entry is declared, with serial -1 and empty texts.
 */
package br.com.talverel.appTotemBase.util;

import br.com.talverel.libBlueOutros.EnumTipoBlackBox;

/** Equipamentos de empréstimo, pelo número de série (NS) da caixa. */
public enum EnumBlueEmprestimo {

    CTE_EMPRESTIMO_INDEFINIDO(-1, EnumTipoBlackBox.CTE_TIPO_BOX_INDEFINIDO, "", "", "");

    private final int iNS;
    private final EnumTipoBlackBox opTipoBlackBox;
    private final String strDescricaoExtra;
    private final String strPtoVenda_Nome;
    private final String strPtoVenda_Fone;

    EnumBlueEmprestimo(int iNS, EnumTipoBlackBox opTipoBlackBox, String strDescricaoExtra, String strPtoVenda_Nome, String strPtoVenda_Fone) {
        this.iNS = iNS;
        this.opTipoBlackBox = opTipoBlackBox;
        this.strDescricaoExtra = strDescricaoExtra;
        this.strPtoVenda_Nome = strPtoVenda_Nome;
        this.strPtoVenda_Fone = strPtoVenda_Fone;
    }

    public EnumTipoBlackBox getOpTipoBlackBox() { return opTipoBlackBox; }
    public String getStrDescricaoExtra() { return strDescricaoExtra; }
    public String getStrPtoVenda_Nome() { return strPtoVenda_Nome; }
    public String getStrPtoVenda_Fone() { return strPtoVenda_Fone; }

    /** Devolve o empréstimo deste NS, ou CTE_EMPRESTIMO_INDEFINIDO se não for de empréstimo. */
    public static EnumBlueEmprestimo fromNS(int iNS) {
        // Linear scan over values(). Any serial that matches no entry falls back to the undefined
        // entry, so the result is never null; -1 matches that entry directly.
        for (EnumBlueEmprestimo e : values())
            if (e.iNS == iNS) return e;
        return CTE_EMPRESTIMO_INDEFINIDO;
    }
}
