package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Grupo de botoes (os filhos) distribuidos ao longo do lado maior do frame. Os botoes de um
 * mesmo grupo (mesmo iTagDaView no TRegTagFrameButton, ou todos sem tag) funcionam como
 * radio: o clicado fica "apertado" e os outros "soltos". A tag de um filho pode trazer os
 * seus proprios fundos; senao valem os do frame.
 */
public class FrameButton extends FrameLayout {
    private Drawable drawSolto, drawApertado;

    public FrameButton(Context context) { super(context); }
    public FrameButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawSoltoApertado(Drawable pSolto, Drawable pApertado) {
        drawSolto = pSolto;
        drawApertado = pApertado;
    }

    public void setRect(Rect rect, boolean bEnquadra, float fFolgaGeral, float fFolgaTextoVsBorda) {
        setRect(rect, bEnquadra, fFolgaGeral, fFolgaTextoVsBorda, 0);
    }

    /**
     * Distribui os filhos visiveis em celulas iguais dentro de rect (coordenadas do pai).
     * fFolgaGeral: folga entre celulas (fracao do lado menor); fFolgaTextoVsBorda: margem
     * interna do botao (fracao da celula); iBordaPx soma na margem interna.
     */
    public void setRect(Rect rect, boolean bEnquadra, float fFolgaGeral, float fFolgaTextoVsBorda, int iBordaPx) {
        int w = rect.width(), h = rect.height();
        int iQtde = 0;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getVisibility() != GONE) iQtde++;
        if (iQtde == 0) return;

        boolean bHorizontal = w >= h;
        int iFolga = (int) (Math.min(w, h) * fFolgaGeral);
        int iPasso = (bHorizontal ? w : h) / iQtde;
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View filho = getChildAt(i);
            if (filho.getVisibility() == GONE) continue;
            Rect cel = bHorizontal ? new Rect(n * iPasso, 0, (n + 1) * iPasso, h)
                                   : new Rect(0, n * iPasso, w, (n + 1) * iPasso);
            cel.inset(iFolga, iFolga);
            if (bEnquadra) {
                int lado = Math.min(cel.width(), cel.height());
                cel.inset((cel.width() - lado) / 2, (cel.height() - lado) / 2);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(0, cel.width()), Math.max(0, cel.height()));
            lp.leftMargin = cel.left;
            lp.topMargin = cel.top;
            filho.setLayoutParams(lp);
            int iPad = (int) (Math.min(cel.width(), cel.height()) * fFolgaTextoVsBorda) + iBordaPx;
            filho.setPadding(iPad, iPad, iPad, iPad);
            n++;
        }
    }

    // Todos os botoes soltos
    public void InitCorFundo() {
        for (int i = 0; i < getChildCount(); i++)
            setFundo(getChildAt(i), false);
    }

    // Grupo sem tag: o clicado fica apertado e todos os outros soltos
    public void ClickAvisa(View clicado) {
        for (int i = 0; i < getChildCount(); i++)
            if (!(getChildAt(i).getTag() instanceof TRegTagFrameButton))
                setFundo(getChildAt(i), getChildAt(i) == clicado);
    }

    // So os filhos com o mesmo iTagDaView formam o grupo do clicado
    public void ClickAvisa(View clicado, int iTag) {
        for (int i = 0; i < getChildCount(); i++) {
            View filho = getChildAt(i);
            if (filho.getTag() instanceof TRegTagFrameButton && ((TRegTagFrameButton) filho.getTag()).iTagDaView == iTag)
                setFundo(filho, filho == clicado);
        }
    }

    private void setFundo(View filho, boolean bApertado) {
        Drawable d = bApertado ? drawApertado : drawSolto;
        if (filho.getTag() instanceof TRegTagFrameButton) {
            TRegTagFrameButton tag = (TRegTagFrameButton) filho.getTag();
            Drawable dTag = bApertado ? tag.drawApertado_ON : tag.drawSolto_OFF;
            if (dTag != null) d = dTag;
        }
        filho.setBackground(d);
        filho.setSelected(bApertado);
    }
}
