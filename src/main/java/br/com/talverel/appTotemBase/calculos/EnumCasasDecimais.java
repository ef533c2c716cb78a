package br.com.talverel.appTotemBase.calculos;

/** Quantas casas decimais um número mostra. */
public enum EnumCasasDecimais {

    CTE_HUMA_CASA(1);

    private final int iCasas;

    EnumCasasDecimais(int iCasas) { this.iCasas = iCasas; }

    public int getiCasas() { return iCasas; }
}
