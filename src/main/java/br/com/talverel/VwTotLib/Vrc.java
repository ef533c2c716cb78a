/*
 * Deviation bar centred on zero: setParameters sets corner radius and colours, setLimitesCent sets
 * start and end limits per side plus a tolerance, and setTNavCent sets the unsigned value and its
 * side. onDraw paints a rounded background, then either a square marker h/2 wide at the centre
 * when the value is within tolerance or a bar from the centre sized by getFracaoBarra, and finally
 * a centre line and a 2 px outline.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Barra grafica do TNav: o centro e' o zero; adiantado cresce para a esquerda, atrasado para
 * a direita, do limite inicial (barra vazia) ao final (barra cheia). Dentro da tolerancia
 * mostra a marca de zerado no centro. Valores em centesimos de segundo.
 */
public class Vrc extends View {
    private int iCornerRadius;
    private int iCorBorda, iCorFundo, iCorAtrasado, iCorAdiantado, iCorZerado;
    /**
     * End limits start at 1 and start limits at 0, so the fraction has a positive denominator
     * before setLimitesCent is called.
     */
    private int iIniAdianCent, iFimAdianCent = 1, iIniAtrasCent, iFimAtrasCent = 1, iToleranciaCent;
    private int iTNavCent;
    private boolean bAtrasado;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public Vrc(Context context) { super(context); }
    public Vrc(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setParameters(int pCornerRadius, int pCorBorda, int pCorFundo, int pCorAtrasado, int pCorAdiantado, int pCorZerado) {
        iCornerRadius = pCornerRadius;
        iCorBorda = pCorBorda;
        iCorFundo = pCorFundo;
        iCorAtrasado = pCorAtrasado;
        iCorAdiantado = pCorAdiantado;
        iCorZerado = pCorZerado;
        invalidate();
    }

    public void setLimitesCent(int pIniAdian, int pFimAdian, int pIniAtras, int pFimAtras, int pTolerancia) {
        iIniAdianCent = pIniAdian;
        iFimAdianCent = pFimAdian;
        iIniAtrasCent = pIniAtras;
        iFimAtrasCent = pFimAtras;
        iToleranciaCent = pTolerancia;
        invalidate();
    }

    // iTNavSemSinalCent e' o modulo; bAtrasado da o lado
    public void setTNavCent(int iTNavSemSinalCent, boolean pbAtrasado) {
        // The same value and side cause no redraw, so repeated identical readings are cheap.
        if (iTNavCent == iTNavSemSinalCent && bAtrasado == pbAtrasado) return;
        iTNavCent = iTNavSemSinalCent;
        bAtrasado = pbAtrasado;
        invalidate();
    }

    // Fracao (0..1) da meia barra ocupada pelo valor atual
    public float getFracaoBarra() {
        int iIni = bAtrasado ? iIniAtrasCent : iIniAdianCent;
        int iFim = bAtrasado ? iFimAtrasCent : iFimAdianCent;
        // Equal or inverted limits make the bar all or nothing: full above the start limit, empty
        // otherwise.
        if (iFim <= iIni) return iTNavCent > iIni ? 1f : 0f;
        // Example: start 100, end 1100, value 600 gives (600 - 100) / 1000 = 0.5; values outside
        // the limits clamp to 0 or 1.
        return Math.max(0f, Math.min(1f, (iTNavCent - iIni) / (float) (iFim - iIni)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), meio = w / 2;
        rectF.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCorFundo);
        canvas.drawRoundRect(rectF, iCornerRadius, iCornerRadius, paint);

        // Only the magnitude is compared, so either side within tolerance shows the zero marker.
        if (iTNavCent <= iToleranciaCent) {
            paint.setColor(iCorZerado);
            rectF.set(meio - h / 4, h / 4, meio + h / 4, h * 3 / 4);
            canvas.drawRect(rectF, paint);
        } else {
            // Half width minus the corner radius: width 400 and radius 20 give a full bar of 180
            // px.
            float fTam = getFracaoBarra() * (meio - iCornerRadius);
            paint.setColor(bAtrasado ? iCorAtrasado : iCorAdiantado);
            if (bAtrasado) rectF.set(meio, h / 4, meio + fTam, h * 3 / 4);
            else rectF.set(meio - fTam, h / 4, meio, h * 3 / 4);
            canvas.drawRect(rectF, paint);
        }

        paint.setColor(iCorBorda);
        canvas.drawLine(meio, 0, meio, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        rectF.set(1, 1, w - 1, h - 1);
        canvas.drawRoundRect(rectF, iCornerRadius, iCornerRadius, paint);
    }
}
