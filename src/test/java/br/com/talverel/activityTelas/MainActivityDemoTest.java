package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/**
 * "Road Book Demo" → "Ok,Demo" from the running app, after another road book was opened: the list shows the demo's references and
 * the simulated odometer moves by itself at the demo's 28 km/h.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityDemoTest {

    @Test
    public void demoAndaOHodometroA28KmPorHora() throws Exception {
        ActivityController<MainActivity> app = abre();
        abreRoadBookComRef2Em700m(app);
        assertEquals("#1 0.000 #2 0.700 #3 1.000", lista().replace("*", ""));
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_ROADBOOK_DEMO);
        ((AlertDialog) dialogo("Road Book Demo")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(0, 2000);
        assertEquals("#1 0.000 #2 0.500 #3 1.000", lista().replace("*", ""));
        double dKmAntes = km();
        espera(0, 20000);
        // 28 km/h por 20 s: 155,6 m
        assertEquals(0.1556, km() - dKmAntes, 0.011);
        app.pause().stop().destroy();
    }
}
