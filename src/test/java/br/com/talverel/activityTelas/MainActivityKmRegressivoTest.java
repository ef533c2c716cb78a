/*
 * Turns on regressive km through the menu and checks that the ESC REGR button is shown, has a size
 * and is not covered by a later sibling. It then clicks the button and expects it hidden.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/** Regressive km shows the ESC REGR button on the screen, and a click on it ends the mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityKmRegressivoTest {

    @Test
    public void escRegrApareceNoModoRegressivoEOTermina() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_KM_REGRESSIVO);
        espera(200);
        TextView esc = MainActivity.UiVw.btn_Esc_Km_Regressivo;
        assertEquals(View.VISIBLE, esc.getVisibility());
        assertEquals("ESC REGR", esc.getText().toString());
        // Visible alone is not enough: a zero width or height would leave no area to tap.
        assertTrue(esc.getWidth() > 0 && esc.getHeight() > 0);
        // no view of the screen over it
        ViewGroup tela = (ViewGroup) esc.getParent();
        // Only siblings after esc are checked, since a ViewGroup draws later children on top of
        // earlier ones.
        for (int i = tela.indexOfChild(esc) + 1; i < tela.getChildCount(); i++) {
            View v = tela.getChildAt(i);
            // A sibling counts as covering only when it is visible and its bounds overlap the
            // button's; both rectangles are in the parent's coordinates.
            assertFalse(v.getVisibility() == View.VISIBLE && Rect.intersects(new Rect(esc.getLeft(), esc.getTop(), esc.getRight(), esc.getBottom()),
                    new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())));
        }
        esc.performClick();
        espera(200);
        // The check is for INVISIBLE exactly, so a GONE button would fail it.
        assertEquals(View.INVISIBLE, esc.getVisibility());
        app.pause().stop().destroy();
    }
}
