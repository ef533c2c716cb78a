package br.com.talverel.Sdl;

import android.graphics.Rect;
import android.view.View;

import br.com.talverel.SelfDisplay.EnumCampos;

/**
 * Um campo da tela: o enum, o retangulo onde e' aplicado (vazio = campo oculto), o view
 * que o mostra e a ordem Z (maior fica na frente).
 */
public class TRegCampo {
    private final EnumCampos opEnumCampo;
    private final Rect       rectAplicacao;
    private final View       viewCampo;
    private int              iOrderZ;

    public TRegCampo(EnumCampos opEnumCampo, Rect rectAplicacao, View viewCampo) {
        this.opEnumCampo = opEnumCampo;
        this.rectAplicacao = rectAplicacao;
        this.viewCampo = viewCampo;
        this.iOrderZ = opEnumCampo.getiOrdemZx();
    }

    // Copia: o retangulo e' um objeto novo
    public TRegCampo(TRegCampo outro) {
        this.opEnumCampo = outro.opEnumCampo;
        this.rectAplicacao = new Rect(outro.rectAplicacao);
        this.viewCampo = outro.viewCampo;
        this.iOrderZ = outro.iOrderZ;
    }

    public EnumCampos getOpEnumCampo() { return opEnumCampo; }
    public Rect getRectAplicacao() { return rectAplicacao; }
    public View getViewCampo() { return viewCampo; }
    public int getiOrderZ() { return iOrderZ; }
    public void setiOrderZ(int iOrderZ) { this.iOrderZ = iOrderZ; }
}
