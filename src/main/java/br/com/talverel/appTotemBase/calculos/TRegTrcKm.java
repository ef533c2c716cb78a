package br.com.talverel.appTotemBase.calculos;

/** Trecho (índice) e km aparente, em metros, como a planilha mostra. */
public class TRegTrcKm {

    private int iIndTrcAparente;
    private int iKmAparente;

    public int getiIndTrcAparente() { return iIndTrcAparente; }
    public void setiIndTrcAparente(int iIndTrcAparente) { this.iIndTrcAparente = iIndTrcAparente; }

    public int getiKmAparente() { return iKmAparente; }
    public void setiKmAparente(int iKmAparente) { this.iKmAparente = iKmAparente; }
}
