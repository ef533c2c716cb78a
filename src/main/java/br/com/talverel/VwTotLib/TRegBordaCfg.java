package br.com.talverel.VwTotLib;

import android.graphics.Color;

/**
 * Forma de fundo com borda: raio dos cantos, espessura e cores da borda e do fundo.
 * Um registro novo tem fundo preto e borda cinza.
 */
public class TRegBordaCfg {
    private int iShapeCornerRadiusPx;
    private int iShapeLineEspessuraPx;
    private int iCor_FundoShape = Color.BLACK;
    private int iCor_BordaShape = Color.GRAY;

    public TRegBordaCfg() {
    }

    public TRegBordaCfg(TRegBordaCfg outro) {
        iShapeCornerRadiusPx  = outro.iShapeCornerRadiusPx;
        iShapeLineEspessuraPx = outro.iShapeLineEspessuraPx;
        iCor_FundoShape       = outro.iCor_FundoShape;
        iCor_BordaShape       = outro.iCor_BordaShape;
    }

    public int getiShapeCornerRadiusPx() { return iShapeCornerRadiusPx; }
    public void setiShapeCornerRadiusPx(int i) { iShapeCornerRadiusPx = i; }
    public int getiShapeLineEspessuraPx() { return iShapeLineEspessuraPx; }
    public void setiShapeLineEspessuraPx(int i) { iShapeLineEspessuraPx = i; }
    public int getiCor_FundoShape() { return iCor_FundoShape; }
    public void setiCor_FundoShape(int i) { iCor_FundoShape = i; }
    public int getiCor_BordaShape() { return iCor_BordaShape; }
    public void setiCor_BordaShape(int i) { iCor_BordaShape = i; }
}
