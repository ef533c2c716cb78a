/*
 * Segmented progress bar: setPosition_E_Limites stores position and range, getQtdePalitosAcesos
 * turns them into how many of cfg.iQtdePalitos sticks are lit, and onDraw paints a background and
 * then the sticks left to right, the lit ones first. The config object is kept by reference, so
 * later changes to it appear on the next redraw.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Barra de progresso feita de palitos: acende a fracao dos palitos que a posicao ocupa entre
 * o minimo e o maximo.
 */
public class Vpb extends View {
    private String         strName = "";
    private TRegProgBarCfg cfg = new TRegProgBarCfg();
    private int            iPosicao, iMinimo, iMaximo = 100;
    private final Paint    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF    rectF = new RectF();

    public Vpb(Context context) { super(context); }
    public Vpb(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStrName(String s) { strName = s; }

    public void setParametersX(TRegProgBarCfg pCfg) {
        cfg = pCfg;
        invalidate();
    }

    // Redesenha se mudou o numero de palitos acesos, ou sempre com bForcaRefresh
    public void setPosition_E_Limites(int iPos, int iMin, int iMax, boolean bForcaRefresh) {
        // Counted before the fields change, so an update that lights no other stick skips
        // invalidate.
        int iAntes = getQtdePalitosAcesos();
        iMinimo = iMin;
        iMaximo = iMax;
        iPosicao = iPos;
        if (bForcaRefresh || iAntes != getQtdePalitosAcesos()) invalidate();
    }

    public void setPosition(int iPos, boolean bForcaRefresh) {
        setPosition_E_Limites(iPos, iMinimo, iMaximo, bForcaRefresh);
    }

    public int getQtdePalitosAcesos() {
        // An empty or inverted range lights nothing and avoids dividing by zero.
        if (iMaximo <= iMinimo) return 0;
        // Example: position 37 in 0..100 with 10 sticks gives round(3.7) = 4 lit; clamping makes
        // positions outside the range light none or all.
        int iQtde = Math.round((iPosicao - iMinimo) * (float) cfg.iQtdePalitos / (iMaximo - iMinimo));
        return Math.max(0, Math.min(cfg.iQtdePalitos, iQtde));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float fLinhaFundo = cfg.iEspessuraLinhaBordaFundoPx;
        // Inset by half the outline width so the stroke, centred on the edge, stays inside the
        // view.
        rectF.set(fLinhaFundo / 2, fLinhaFundo / 2, w - fLinhaFundo / 2, h - fLinhaFundo / 2);
        desenha(canvas, cfg.iCorFundoShape, cfg.iCorFundoLinhaBorda, fLinhaFundo);

        // At least one cell, so a count of 0 does not divide by zero; that cell then stays unlit.
        int iQtde = Math.max(1, cfg.iQtdePalitos);
        int iAcesos = getQtdePalitosAcesos();
        // Cells share the width left inside the background outline on both sides.
        float fLarg = (w - 2 * fLinhaFundo) / iQtde;
        float fFolga = cfg.iMetadeFolgaEntreElementosPx + cfg.iEspessuraLinhasPx / 2f;
        for (int i = 0; i < iQtde; i++) {
            float x = fLinhaFundo + i * fLarg;
            rectF.set(x + fFolga, fLinhaFundo + fFolga, x + fLarg - fFolga, h - fLinhaFundo - fFolga);
            if (i < iAcesos)
                desenha(canvas, cfg.iCorElementoShape_Ativado, cfg.iCorElementoLinhaBorda_Ativado, cfg.iEspessuraLinhasPx);
            else
                desenha(canvas, cfg.iCorElementoShape_Off, cfg.iCorElementoLinhaBorda_Off, cfg.iEspessuraLinhasPx);
        }
    }

    private void desenha(Canvas canvas, int iCorFundo, int iCorLinha, float fLinha) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCorFundo);
        canvas.drawRect(rectF, paint);
        // A zero or negative outline width draws the fill only.
        if (fLinha > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(fLinha);
            paint.setColor(iCorLinha);
            canvas.drawRect(rectF, paint);
        }
    }
}
