/*
 * Opens the statistics dialog on the demo road book and checks that its Deslocamento row shows
 * 0.60 km in 00:01:00 and its Total row starts with 1.60 km. linha finds a row by its caption in
 * the dialog's views and joins the texts of its second and fourth children.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/** The statistics of the demo road book count its last section (a 0.60 km displacement in 1 minute). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityEstatisticaTest {

    @Test
    public void estatisticaContaOUltimoTrecho() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_ESTATISTICA);
        espera(0, 200);
        assertEquals("0.60 00:01:00", linha("Deslocamento"));
        // Only the km of Total is compared: split keeps the part before the first space and drops
        // the time that linha appended.
        assertEquals("1.60", linha("Total").split(" ")[0]);
        app.pause().stop().destroy();
    }

    /** Km and time of a row of the statistics popup. */
    private static String linha(String strLegenda) {
        // The caption's parent is taken as the row, and the dialog is looked up by the same
        // caption.
        ViewGroup lin = (ViewGroup) achaTexto(dialogo(strLegenda).getWindow().getDecorView(), strLegenda).getParent();
        // Children 1 and 3 give the km and time, so "0.60" and "00:01:00" join into "0.60
        // 00:01:00".
        return ((TextView) lin.getChildAt(1)).getText() + " " + ((TextView) lin.getChildAt(3)).getText();
    }
}
