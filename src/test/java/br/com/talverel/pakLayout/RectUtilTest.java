/*
 * Pins RectUtil's layout arithmetic on a 1000×200 area whose top-left corner is (100,50). It
 * covers a three-way horizontal split with gaps, a split into N vertical bands, the union of two
 * rects, squaring and the empty check.
 */
package br.com.talverel.pakLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectUtilTest {

    @Test
    public void divideAreaEmPartes() {
        Rect area = new Rect(100, 50, 1100, 250);
        Rect esq = new Rect(), meio = new Rect(), dir = new Rect();
        // gap de 2% = 20 px entre as partes; o meio fica com 70% do resto
        RectUtil.DistribuiHorizontalTresPesoMeio(esq, meio, 0.7f, dir, area, 0.02f, true);
        // Two 20 px gaps leave 960 px. The middle takes 0.7 × 960 = 672 px (264 to 936), and each
        // side gets half of the remaining 288, that is 144 px.
        assertEquals(new Rect(100, 50, 244, 250), esq);
        assertEquals(new Rect(264, 50, 936, 250), meio);
        assertEquals(new Rect(956, 50, 1100, 250), dir);

        ArrayList<Rect> faixas = new ArrayList<>();
        RectUtil.DistribuiVertical_N(faixas, 3, area, false);
        assertEquals(3, faixas.size());
        // 200 / 3 gives 66 px bands, so the second band runs from 50 + 66 = 116 to 182.
        assertEquals(new Rect(100, 116, 1100, 182), faixas.get(1));
        // The union of the first two bands spans from the top of the first to the bottom of the
        // second.
        assertEquals(new Rect(100, 50, 1100, 182), RectUtil.JuntaRect(faixas.get(0), faixas.get(1)));

        Rect quadrado = new Rect(area);
        RectUtil.Enquadra(quadrado);
        // Squaring keeps the shorter side, 200, and centres it: (1000 − 200) / 2 = 400 trimmed
        // from each side, giving 500 to 700.
        assertEquals(new Rect(500, 50, 700, 250), quadrado);
        assertTrue(RectUtil.Vazio_Dummy(new Rect(0, 0, 0, 0)));
    }
}
