/*
 * Draws a signal-strength indicator: a filled background with a border, then either
 * CTE_QTDE_PALITOS bars of rising height or, at level 0, a centered square image. setParameters
 * sets the three colors, setBmpGPSSemSinal sets the image and setPosition sets how many bars are
 * filled. Each setter calls invalidate so onDraw repaints with the new state.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Nivel do sinal GPS em palitos de alturas crescentes; sem sinal (posicao 0) mostra a imagem
 * de "sem sinal".
 */
public class Vsq extends View {
    /**
     * Bar count; it is both the upper limit of the position and the divisor for bar width and
     * height.
     */
    public static final int CTE_QTDE_PALITOS = 5;

    private int    iCorFundo, iCorBorda, iCorPalito;
    /**
     * Always kept within 0..CTE_QTDE_PALITOS by setPosition.
     */
    private int    iPosicao;
    private Bitmap bmpSemSinal;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect  rect = new Rect();

    public Vsq(Context context) { super(context); }
    public Vsq(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setParameters(int pCorFundo, int pCorBorda, int pCorPalito) {
        iCorFundo = pCorFundo;
        iCorBorda = pCorBorda;
        iCorPalito = pCorPalito;
        invalidate();
    }

    public void setBmpGPSSemSinal(Bitmap bmp) { bmpSemSinal = bmp; invalidate(); }

    public void setPosition(int iQtdePalitos) {
        // Clamps out-of-range input, e.g. 9 becomes 5 and -2 becomes 0.
        int iNova = Math.max(0, Math.min(CTE_QTDE_PALITOS, iQtdePalitos));
        // Skips the redraw when the clamped level is unchanged.
        if (iNova == iPosicao) return;
        iPosicao = iNova;
        invalidate();
    }

    public int getPosition() { return iPosicao; }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The single Rect is reused for the frame, the image and every bar, so each drawing step
        // must set it again.
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCorFundo);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(iCorBorda);
        canvas.drawRect(rect, paint);

        if (iPosicao == 0) {
            // With no image set, level 0 shows only the background and border.
            if (bmpSemSinal != null) {
                // Uses the shorter side so the image is drawn as a centered square, e.g. 200x100
                // gives a 100x100 square at x 50..150.
                int lado = Math.min(w, h);
                rect.set((w - lado) / 2, (h - lado) / 2, (w + lado) / 2, (h + lado) / 2);
                canvas.drawBitmap(bmpSemSinal, null, rect, null);
            }
            return;
        }
        // Each bar and each gap is w/10 wide, e.g. w=100 gives 10 px bars at x=0,20,40,60,80.
        int iLarg = w / (2 * CTE_QTDE_PALITOS);
        for (int i = 0; i < CTE_QTDE_PALITOS; i++) {
            int x = i * 2 * iLarg;
            // Bar i reaches (i+1)/5 of the height, e.g. h=50 gives tops at 40,30,20,10,0.
            rect.set(x, h - h * (i + 1) / CTE_QTDE_PALITOS, x + iLarg, h);
            // The first iPosicao bars are filled and the rest are outlined, so level 3 shows three
            // solid bars and two hollow ones.
            paint.setStyle(i < iPosicao ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(iCorPalito);
            canvas.drawRect(rect, paint);
        }
    }
}
