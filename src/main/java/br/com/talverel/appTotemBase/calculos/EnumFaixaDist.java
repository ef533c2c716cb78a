package br.com.talverel.appTotemBase.calculos;

/** Faixas de distância até a próxima referência em que a voz do regressivo fala. */
public enum EnumFaixaDist {

    CTE_FAIXA_ABAIXO_DE_INVALIDA(-1),
    CTE_FAIXA_ABAIXO_DE_500m(500),
    CTE_FAIXA_ABAIXO_DE_300m(300),
    CTE_FAIXA_ABAIXO_DE_200m(200),
    CTE_FAIXA_ABAIXO_DE_100m(100),
    CTE_FAIXA_ABAIXO_DE_050m(50),
    CTE_FAIXA_ABAIXO_DE_030m(30),
    CTE_FAIXA_ABAIXO_DE_020m(20),
    CTE_FAIXA_ABAIXO_DE_010m(10);

    private final int iMetros;

    EnumFaixaDist(int iMetros) { this.iMetros = iMetros; }

    public int getiMetros() { return iMetros; }

    public boolean isbValida() { return iMetros > 0; }

    /** A menor faixa que ainda cobre a distância: 120 m está abaixo de 200 m. Acima de 500 m não há faixa. */
    public static EnumFaixaDist fromMetros(int iMetros) {
        EnumFaixaDist opRet = CTE_FAIXA_ABAIXO_DE_INVALIDA;
        for (EnumFaixaDist op : values())
            if (op.isbValida() && iMetros >= 0 && iMetros <= op.iMetros) opRet = op;
        return opRet;
    }
}
