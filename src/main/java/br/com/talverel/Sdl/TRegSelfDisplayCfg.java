package br.com.talverel.Sdl;

/**
 * Medidas e cores do editor da tela (Vsd).
 */
public class TRegSelfDisplayCfg {
    public int iCorBorda;
    public int iCorFundoEscala;
    public int iFolgaTouchMoveOffSet;   // folga em volta do campo que ainda conta como toque nele
    public int iEscalaTouchDiametro;    // diametro da alca de escala (canto inferior direito)
    public int iPxMinimoAltura;
    public int iPxMinimoLargura;
    public int iEspessuraBorda;
    public int iGridPx;

    public void setiCorBorda(int i) { iCorBorda = i; }
    public void setiCorFundoEscala(int i) { iCorFundoEscala = i; }
    public void setiFolgaTouchMoveOffSet(int i) { iFolgaTouchMoveOffSet = i; }
    public void setiEscalaTouchDiametro(int i) { iEscalaTouchDiametro = i; }
    public void setiPxMinimoAltura(int i) { iPxMinimoAltura = i; }
    public void setiPxMinimoLargura(int i) { iPxMinimoLargura = i; }
    public void setiEspessuraBorda(int i) { iEspessuraBorda = i; }
    public void setiGridPx(int i) { iGridPx = i; }
}
