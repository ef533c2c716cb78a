package br.com.talverel.appTotemBase.calculos;

/** Resultado do teste de MKM: se o ponto caiu dentro da faixa de uma referência, e os valores sugeridos. */
public class TRegMkmStatus {

    private boolean bPontoDentroDoMKM;
    private int iIndRefSugerida = -1;
    private int iHodomAparenteSugerido;
    private int iHodomAcumuladoSugerido;

    public boolean isbPontoDentroDoMKM() { return bPontoDentroDoMKM; }
    public void setbPontoDentroDoMKM(boolean b) { bPontoDentroDoMKM = b; }
    public int getiIndRefSugerida() { return iIndRefSugerida; }
    public void setiIndRefSugerida(int i) { iIndRefSugerida = i; }
    public int getiHodomAparenteSugerido() { return iHodomAparenteSugerido; }
    public void setiHodomAparenteSugerido(int i) { iHodomAparenteSugerido = i; }
    public int getiHodomAcumuladoSugerido() { return iHodomAcumuladoSugerido; }
    public void setiHodomAcumuladoSugerido(int i) { iHodomAcumuladoSugerido = i; }
}
