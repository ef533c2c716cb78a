package br.com.talverel.SelfDisplay;

import android.graphics.Rect;

/**
 * Um campo lido do JSON da tela: o retangulo e a ordem Z.
 */
public class TRegCampoFromJSON {
    private final Rect rectCampo;
    private final int  iOrderZ;

    public TRegCampoFromJSON(Rect rectCampo, int iOrderZ) {
        this.rectCampo = rectCampo;
        this.iOrderZ = iOrderZ;
    }

    public Rect getRectCampo() { return rectCampo; }
    public int getiOrderZ() { return iOrderZ; }
}
