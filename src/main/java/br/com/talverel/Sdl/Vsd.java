/*
 * Runs a small touch state machine over the selected field's rectangle. ACTION_DOWN picks a mode
 * from where the finger lands. ACTION_MOVE rebuilds the rectangle from its copy taken at the down
 * plus the total finger offset, snaps it to the grid, redraws and reports it. Any other action
 * ends the gesture. The selected field changes only through RespostaFromOnTouchDown and
 * NadaSelecionado_Invalidate, so a touch outside the selection has no effect here until the
 * listener answers through one of them.
 */
package br.com.talverel.Sdl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import br.com.talverel.SelfDisplay.EnumCampos;

/**
 * Camada do editor da tela (self display), por cima dos campos. Mostra a grade e o campo
 * selecionado com a sua borda e a alca de escala (canto inferior direito). Arrastar dentro
 * do campo o move, arrastar a alca muda o tamanho; um toque fora pede ao listener o campo
 * que esta sob o dedo.
 */
public class Vsd extends View {
    /**
     * Gesture modes; MODO_NADA means the touch hit neither the selection nor its handle.
     */
    private static final int MODO_NADA = 0, MODO_MOVE = 1, MODO_ZOOM = 2;

    /**
     * Until setRegCfg runs every measure is zero: the grid is off, and the handle reacts only to a
     * touch exactly on the bottom-right corner.
     */
    private TRegSelfDisplayCfg    regCfg = new TRegSelfDisplayCfg();
    private OnSelfDisplayListener listener;
    private boolean               bGridAtivado;
    /**
     * Never null; a record holding null means nothing is selected.
     */
    private TRegClickCampo        regClickSelecionado = new TRegClickCampo(null);
    private final Rect            rectSelecionado = new Rect();
    /**
     * Rectangle as it was at ACTION_DOWN, the fixed base for every ACTION_MOVE of the gesture.
     */
    private final Rect            rectInicioToque = new Rect();
    private float                 fDownX, fDownY;
    private int                   iModo = MODO_NADA;
    private final Paint           paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Vsd(Context context) { super(context); }
    public Vsd(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRegCfg(TRegSelfDisplayCfg cfg) { regCfg = cfg; invalidate(); }
    public void setListener(OnSelfDisplayListener l) { listener = l; }
    public boolean isbGridAtivado() { return bGridAtivado; }
    public void setbGridAtivado(boolean b) { bGridAtivado = b; invalidate(); }

    public boolean isTemAlgoSelected() { return regClickSelecionado.getOpCampoSelected_Pode_Ser_Null() != null; }
    public EnumCampos getOpCampoSelected_Pode_Ser_Null() { return regClickSelecionado.getOpCampoSelected_Pode_Ser_Null(); }

    public void RespostaFromOnTouchDown(Rect rectClicado, TRegClickCampo regClick) {
        rectSelecionado.set(rectClicado);
        regClickSelecionado = regClick;
        invalidate();
    }

    public void NadaSelecionado_Invalidate() {
        regClickSelecionado = new TRegClickCampo(null);
        rectSelecionado.setEmpty();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX(), y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fDownX = x;
                fDownY = y;
                // Snapshot taken before the mode is chosen, so the drag starts from the rectangle
                // shown at the touch.
                rectInicioToque.set(rectSelecionado);
                // With nothing selected getModoToque returns MODO_NADA, so every down then goes to
                // the listener along with the current selection.
                iModo = getModoToque(x, y);
                if (iModo == MODO_NADA)
                    listener.onTouchDown(x, y, regCfg, regClickSelecionado);
                // Returning true on the down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (iModo == MODO_NADA) return true;
                // Starting over from the snapshot with the total offset keeps grid rounding from
                // piling up across move events.
                Rect r = new Rect(rectInicioToque);
                int dx = (int) (x - fDownX), dy = (int) (y - fDownY);
                if (iModo == MODO_MOVE) {
                    r.offset(dx, dy);
                    // Only left and top are snapped, so the size is kept; with grid 20, a left of
                    // 33 becomes 40 and a left of 29 becomes 20.
                    r.offsetTo(naGrade(r.left), naGrade(r.top));
                } else {
                    // The corner follows the finger and snaps, but never closer than the minimum
                    // size: left 100, minimum width 50, snapped right 120 gives right 150.
                    r.right = Math.max(r.left + regCfg.iPxMinimoLargura, naGrade(r.right + dx));
                    r.bottom = Math.max(r.top + regCfg.iPxMinimoAltura, naGrade(r.bottom + dy));
                }
                rectSelecionado.set(r);
                invalidate();
                // The listener gets a copy, so changing it does not touch rectSelecionado.
                listener.OnMoveOuZoomCampo(new Rect(r), regClickSelecionado);
                return true;
            default:
                // Up, cancel and any other action end the drag; the next down chooses a mode
                // again.
                iModo = MODO_NADA;
                return true;
        }
    }

    private int getModoToque(int x, int y) {
        if (!isTemAlgoSelected()) return MODO_NADA;
        // The handle's hit radius is half its drawn diameter plus the touch slack: diameter 40 and
        // slack 10 give 30, so a touch 20 px right and 20 px below the corner (distance squared
        // 800, within 900) resizes.
        int iRaio = regCfg.iEscalaTouchDiametro / 2 + regCfg.iFolgaTouchMoveOffSet;
        int ddx = x - rectSelecionado.right, ddy = y - rectSelecionado.bottom;
        // The handle is tested first, so where it overlaps the rectangle's corner a touch resizes
        // instead of moving.
        if (ddx * ddx + ddy * ddy <= iRaio * iRaio) return MODO_ZOOM;
        Rect rFolga = new Rect(rectSelecionado);
        // A negative inset grows the rectangle by the slack on every side, so touches just outside
        // the border still move it.
        rFolga.inset(-regCfg.iFolgaTouchMoveOffSet, -regCfg.iFolgaTouchMoveOffSet);
        return rFolga.contains(x, y) ? MODO_MOVE : MODO_NADA;
    }

    private int naGrade(int v) {
        // Snapping needs the grid on and a positive step; a zero step would divide by zero.
        if (!bGridAtivado || regCfg.iGridPx <= 0) return v;
        // Rounds to the nearest multiple: step 20, 33 becomes round(1.65) × 20 = 40.
        return Math.round(v / (float) regCfg.iGridPx) * regCfg.iGridPx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The positive-step check also keeps the line loops from stepping by zero forever.
        if (bGridAtivado && regCfg.iGridPx > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.argb(80, 128, 128, 128));
            for (int x = 0; x < getWidth(); x += regCfg.iGridPx) canvas.drawLine(x, 0, x, getHeight(), paint);
            for (int y = 0; y < getHeight(); y += regCfg.iGridPx) canvas.drawLine(0, y, getWidth(), y, paint);
        }
        if (!isTemAlgoSelected()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(regCfg.iEspessuraBorda);
        paint.setColor(regCfg.iCorBorda);
        canvas.drawRect(rectSelecionado, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(regCfg.iCorFundoEscala);
        // Circle centred on the bottom-right corner, the same centre getModoToque measures the
        // handle from.
        canvas.drawCircle(rectSelecionado.right, rectSelecionado.bottom, regCfg.iEscalaTouchDiametro / 2f, paint);
        paint.setColor(regCfg.iCorBorda);
        // Label size follows the grid step but never goes below 12.
        paint.setTextSize(Math.max(12, regCfg.iGridPx));
        // drawText places the baseline, so adding the text size puts the label under the top
        // border instead of above it.
        canvas.drawText(getOpCampoSelected_Pode_Ser_Null().getItemDescricao(), rectSelecionado.left + regCfg.iEspessuraBorda,
                rectSelecionado.top + paint.getTextSize() + regCfg.iEspessuraBorda, paint);
    }
}
