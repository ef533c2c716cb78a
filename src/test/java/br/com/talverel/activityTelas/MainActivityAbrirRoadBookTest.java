/*
 * Checks that the road book list, read through lista with its "*" marks removed, changes from the
 * demo's references to ones whose second reference sits at 0.700 km after
 * abreRoadBookComRef2Em700m runs.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Another road book opened through the menu's file selector replaces the demo's references on the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityAbrirRoadBookTest {

    @Test
    public void abreOutroRoadBookPeloSeletorDeArquivos() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);
        // Removing "*" leaves only each reference's number and km, so the comparison ignores which
        // rows carry that mark.
        assertEquals("#1 0.000 #2 0.500 #3 1.000", lista().replace("*", ""));

        abreRoadBookComRef2Em700m(app);
        assertEquals("#1 0.000 #2 0.700 #3 1.000", lista().replace("*", ""));
        app.pause().stop().destroy();
    }
}
