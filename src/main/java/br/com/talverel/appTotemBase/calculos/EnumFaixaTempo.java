package br.com.talverel.appTotemBase.calculos;

/** Faixas de tempo (no ritmo atual) até a próxima referência em que a voz do regressivo fala. */
public enum EnumFaixaTempo {

    CTE_FAIXA_ABAIXO_DE_INVALIDA(-1),
    CTE_FAIXA_ABAIXO_DE_20seg(20),
    CTE_FAIXA_ABAIXO_DE_15seg(15),
    CTE_FAIXA_ABAIXO_DE_10seg(10),
    CTE_FAIXA_ABAIXO_DE_08seg(8),
    CTE_FAIXA_ABAIXO_DE_05seg(5),
    CTE_FAIXA_ABAIXO_DE_04seg(4),
    CTE_FAIXA_ABAIXO_DE_03seg(3),
    CTE_FAIXA_ABAIXO_DE_02seg(2);

    private final int iSegundos;

    EnumFaixaTempo(int iSegundos) { this.iSegundos = iSegundos; }

    public int getiSegundos() { return iSegundos; }

    public boolean isbValida() { return iSegundos > 0; }

    /** A menor faixa que ainda cobre o tempo em centésimos: 9,5 s está abaixo de 10 s. */
    public static EnumFaixaTempo fromCent(int iCent) {
        EnumFaixaTempo opRet = CTE_FAIXA_ABAIXO_DE_INVALIDA;
        for (EnumFaixaTempo op : values())
            if (op.isbValida() && iCent >= 0 && iCent <= op.iSegundos * 100) opRet = op;
        return opRet;
    }
}
