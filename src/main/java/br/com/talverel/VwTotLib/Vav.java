/*
 * Animates one bitmap over QTDE_QUADROS frames: startAnimation stores bitmap, mode and repeat flag
 * and posts proximoQuadro every 100 ms, which advances iQuadro and invalidates. onDraw fits the
 * bitmap into the largest centred square inside the padding and shifts or dims it by the current
 * frame. When not animating it draws the bitmap still and centred.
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
 * Animacao de uma marcacao: a imagem desliza na direcao da marcacao (esquerda, direita,
 * frente) ou pisca, quadro a quadro.
 */
public class Vav extends View {
    public static final int CTE_ANIMACAO_PISCA    = 0;
    public static final int CTE_ANIMACAO_ESQUERDA = 1;
    public static final int CTE_ANIMACAO_DIREITA  = 2;
    public static final int CTE_ANIMACAO_FRENTE   = 3;

    private static final int DELAY = 100;
    private static final int QTDE_QUADROS = 10;

    private Bitmap  bmp;
    private int     iTipoAnimacao;
    private boolean bRepete;
    private boolean bAnimando;
    private int     iQuadro;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect  rectDestino = new Rect();

    private final Runnable proximoQuadro = new Runnable() {
        @Override
        public void run() {
            if (!bAnimando) return;
            iQuadro++;
            if (iQuadro >= QTDE_QUADROS) {
                // Without repeat, frames 0 to 9 show for about 100 ms each, then stopAnimation
                // puts the bitmap back at rest.
                if (!bRepete) { stopAnimation(); return; }
                iQuadro = 0;
            }
            invalidate();
            postDelayed(this, DELAY);
        }
    };

    public Vav(Context context) { super(context); }
    public Vav(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startAnimation(Bitmap pBmp, int pTipoAnimacao, boolean pbRepete) {
        // Dropping a pending tick first keeps a restart from running two chains at double speed.
        removeCallbacks(proximoQuadro);
        bmp = pBmp;
        iTipoAnimacao = pTipoAnimacao;
        bRepete = pbRepete;
        iQuadro = 0;
        bAnimando = true;
        invalidate();
        postDelayed(proximoQuadro, DELAY);
    }

    public void stopAnimation() {
        bAnimando = false;
        removeCallbacks(proximoQuadro);
        iQuadro = 0;
        invalidate();
    }

    public boolean isAnimando() { return bAnimando; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bmp == null) return;
        rectDestino.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int lado = Math.min(rectDestino.width(), rectDestino.height());
        rectDestino.inset((rectDestino.width() - lado) / 2, (rectDestino.height() - lado) / 2);
        // Offset in pixels: frame 9 on a 200 px square moves 9 * 200 / 20 = 90 px, just under half
        // the side.
        int iPasso = bAnimando ? iQuadro * lado / (2 * QTDE_QUADROS) : 0;
        // Reset each draw because the shared paint keeps a dimmed alpha from the previous frame.
        paint.setAlpha(255);
        switch (iTipoAnimacao) {
            case CTE_ANIMACAO_ESQUERDA: rectDestino.offset(-iPasso, 0); break;
            case CTE_ANIMACAO_DIREITA:  rectDestino.offset(iPasso, 0); break;
            case CTE_ANIMACAO_FRENTE:   rectDestino.offset(0, -iPasso); break;
            // Any other type, CTE_ANIMACAO_PISCA included, blinks: odd frames draw at alpha 60 of
            // 255, even frames opaque, with no offset.
            default: if (bAnimando && iQuadro % 2 == 1) paint.setAlpha(60); break;
        }
        canvas.drawBitmap(bmp, null, rectDestino, paint);
    }
}
