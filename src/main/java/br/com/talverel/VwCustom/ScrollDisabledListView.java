/*
 * ListView that records where each touch goes down and, when it lifts, classifies the displacement
 * with getSwipe and tells the listener. The threshold is one fifth of the width or height from
 * setParameters, or of the view's own size while that rectangle is empty. With bTravado set, moves
 * are swallowed so the list cannot scroll, and a lift judged a swipe becomes a cancel, so no item
 * click fires.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Lista que pode ser travada (nao rola com o dedo, mas aceita clicks) e que avisa os gestos
 * de deslizar (um quinto do tamanho da lista ou mais) ao listener externo.
 */
public class ScrollDisabledListView extends ListView {
    private boolean bTravado;
    private OnScrollDisableListViewListener listenerExterno;
    private final Rect rectLista = new Rect();
    private float fDownX, fDownY;

    public ScrollDisabledListView(Context context) { super(context); }
    public ScrollDisabledListView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setbTravado(boolean b) { bTravado = b; }
    public boolean isbTravado() { return bTravado; }
    public void setListenerExterno(OnScrollDisableListViewListener l) { listenerExterno = l; }
    public void setParameters(Rect rect) { rectLista.set(rect); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fDownX = ev.getX();
                fDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true without super drops the move, which is what stops scrolling; DOWN
                // and non-swipe UP still reach ListView, so taps stay clicks.
                if (bTravado) return true;
                break;
            case MotionEvent.ACTION_UP:
                EnumSwipeListView tipo = getSwipe(ev.getX() - fDownX, ev.getY() - fDownY);
                if (tipo != null) {
                    // The listener hears swipes whether or not the list is locked; when unlocked,
                    // the same UP also goes on to super below.
                    if (listenerExterno != null) listenerExterno.onSwipeListView(tipo);
                    if (bTravado) {
                        // um gesto nao e' um click no item
                        MotionEvent cancela = MotionEvent.obtain(ev);
                        cancela.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancela);
                        cancela.recycle();
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private EnumSwipeListView getSwipe(float dx, float dy) {
        int w = rectLista.isEmpty() ? getWidth() : rectLista.width();
        int h = rectLista.isEmpty() ? getHeight() : rectLista.height();
        // Ties go to vertical, and only the dominant axis is tested. Example: list 500 px tall,
        // finger 120 px up and 30 px across gives |dy| 120 >= 100, so CIMA.
        if (Math.abs(dy) >= Math.abs(dx)) {
            if (Math.abs(dy) < h / 5f) return null;
            return dy < 0 ? EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_CIMA : EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_BAIXO;
        }
        if (Math.abs(dx) < w / 5f) return null;
        return dx < 0 ? EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_ESQUERDA : EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_DIREITA;
    }
}
