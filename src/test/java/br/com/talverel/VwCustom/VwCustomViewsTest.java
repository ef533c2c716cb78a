/*
 * Robolectric tests for two custom views. FrameButton lays out tagged child buttons across a
 * rectangle and keeps one selection per tag group, and ScrollDisabledListView turns touch drags
 * into swipe events for an outside listener. The helper botao builds a tagged ImageView child, and
 * toque dispatches a single MotionEvent.
 */
package br.com.talverel.VwCustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VwCustomViewsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private ImageView botao(FrameButton frame, int iTag) {
        ImageView v = new ImageView(ctx);
        TRegTagFrameButton tag = new TRegTagFrameButton();
        tag.iTagDaView = iTag;
        v.setTag(tag);
        frame.addView(v);
        return v;
    }

    @Test
    public void clickApertaSoOBotaoDoMesmoGrupo() {
        FrameButton frame = new FrameButton(ctx);
        ImageView a = botao(frame, 1000), b = botao(frame, 1000), cor = botao(frame, -1);
        // Three children in 300 pixels give each button a width of 100, so the third starts at
        // left margin 200.
        frame.setRect(new Rect(0, 0, 300, 100), true, 0f, 0.1f, 2);
        assertEquals(100, a.getLayoutParams().width);
        assertEquals(200, ((android.widget.FrameLayout.LayoutParams) cor.getLayoutParams()).leftMargin);

        cor.setSelected(true);
        frame.ClickAvisa(a, 1000);
        // Clicking b after a in group 1000 deselects a. The button tagged -1 keeps the selection
        // set on it earlier.
        frame.ClickAvisa(b, 1000);
        assertFalse(a.isSelected());
        assertTrue(b.isSelected());
        assertTrue(cor.isSelected());
    }

    private void toque(ScrollDisabledListView lista, int acao, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(t, t, acao, x, y, 0);
        lista.dispatchTouchEvent(ev);
        // Each event is recycled after dispatch, so the view must not keep a reference to the
        // MotionEvent.
        ev.recycle();
    }

    @Test
    public void deslizarNaListaAvisaADirecao() {
        ScrollDisabledListView lista = new ScrollDisabledListView(ctx);
        List<EnumSwipeListView> avisos = new ArrayList<>();
        lista.setListenerExterno(avisos::add);
        lista.setParameters(new Rect(0, 0, 400, 1000));
        // The swipes below are still reported while the list is locked.
        lista.setbTravado(true);

        toque(lista, MotionEvent.ACTION_DOWN, 200, 800);
        toque(lista, MotionEvent.ACTION_MOVE, 200, 500);
        // A drag at x 200 from y 800 to y 300 reports an upward swipe.
        toque(lista, MotionEvent.ACTION_UP, 200, 300);
        toque(lista, MotionEvent.ACTION_DOWN, 300, 500);
        // A move from x 300 to x 100 with y changing by only 10 reports a left swipe.
        toque(lista, MotionEvent.ACTION_UP, 100, 510);
        toque(lista, MotionEvent.ACTION_DOWN, 100, 500);
        // A move of 20 by 20 pixels reports nothing, which leaves two events in total.
        toque(lista, MotionEvent.ACTION_UP, 120, 520);

        assertEquals(2, avisos.size());
        assertEquals(EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_CIMA, avisos.get(0));
        assertEquals(EnumSwipeListView.CTE_SWIPE_DESLIZAR_PARA_ESQUERDA, avisos.get(1));
    }
}
