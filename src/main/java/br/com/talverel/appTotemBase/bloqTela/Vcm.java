/*
 * Draws a slide-to-unlock track and handles its drag. A press near the left end grabs the circle.
 * Moves slide it along the track and report each step to UnlockListener. Reaching the padlock at
 * the right end fires the unlock and sends the circle back to the start. fPosCirculo is the state
 * that onTouchEvent and onDraw share, and each change to it is followed by invalidate.
 */
package br.com.talverel.appTotemBase.bloqTela;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Trava da tela: arrastar o circulo (seta) da esquerda ate o cadeado, na direita, desbloqueia.
 * Soltar antes volta o circulo ao inicio.
 */
public class Vcm extends View {
    private int   iCorFrenteCirculo = Color.YELLOW;
    private int   iCorFundo = Color.DKGRAY;
    private float fPosCirculo = -1;    // centro x do circulo; -1 = no inicio
    private boolean bArrastando;
    private UnlockListener unlockListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Vcm(Context context) { super(context); }
    public Vcm(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setColorFrenteCirculo(int iCor) { iCorFrenteCirculo = iCor; invalidate(); }
    public void setColorFundo(int iCor) { iCorFundo = iCor; invalidate(); }
    public void setUnlockListener(UnlockListener l) { unlockListener = l; }

    /**
     * The radius is half the view height, so the circle fills the track height. The start and
     * padlock centres sit one radius in from each end.
     */
    private float getRaio() { return getHeight() / 2f; }
    private float getInicio() { return getRaio(); }
    private float getCadeado() { return getWidth() - getRaio(); }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands within two radii of the start centre.
                // With a height of 80 the radius is 40, so a press at x of 120 or less grabs the
                // circle.
                bArrastando = Math.abs(x - getInicio()) <= 2 * getRaio();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!bArrastando) return true;
                // Clamps the centre between the start and the padlock, so the circle never leaves
                // the track.
                fPosCirculo = Math.max(getInicio(), Math.min(getCadeado(), x));
                // setUnlockListener must be called before any drag, because the listener is used
                // here without a null check.
                unlockListener.OnMoveSeta();
                // Resets the circle to the start before calling OnDesbloqueado, so the next time
                // the lock shows, the circle is back at the left.
                if (fPosCirculo >= getCadeado()) {
                    bArrastando = false;
                    fPosCirculo = -1;
                    unlockListener.OnDesbloqueado();
                }
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag and send the circle back to the
                // start.
                bArrastando = false;
                fPosCirculo = -1;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getRaio();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCorFundo);
        // A corner radius equal to half the height makes the track a pill shape.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);

        // cadeado: corpo e arco
        float xc = getCadeado();
        paint.setColor(Color.WHITE);
        // Draws the padlock body as a rectangle centred on the padlock position. The arc drawn
        // next forms its shackle.
        canvas.drawRect(xc - r / 2, r * 0.9f, xc + r / 2, r * 1.6f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        canvas.drawArc(xc - r / 3, r * 0.4f, xc + r / 3, r * 1.3f, 180, 180, false, paint);

        // circulo com a seta
        float x = fPosCirculo < 0 ? getInicio() : fPosCirculo;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCorFrenteCirculo);
        // A radius of 0.9r leaves a thin margin of background around the circle.
        canvas.drawCircle(x, r, r * 0.9f, paint);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // A horizontal shaft and two short strokes draw a right-pointing arrow centred on the
        // circle.
        canvas.drawLine(x - r / 2, r, x + r / 2, r, paint);
        canvas.drawLine(x + r / 2, r, x + r / 5, r - r / 3, paint);
        canvas.drawLine(x + r / 2, r, x + r / 5, r + r / 3, paint);
    }
}
