package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/**
 * The road book list shows the demo road book's references (#1 at 0 m, #2 at 500 m, #3 at 1000 m);
 * the reference "da vez" and the distance to it follow the odometer, and the menu's next/previous
 * reference (confirmed on its correction screen) put the odometer on that reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityRoadBookTest {

    private ActivityController<MainActivity> app;

    private void gps(int i) throws Exception {
        TelaNoHost.gps(app, i);
        espera(200);
    }

    /** Menu entry, then OK on the correction screen that it opens (under the messages that other parts may show). */
    private void menuEConfirma(EnumFuncaoID op) throws Exception {
        funcao(app, op);
        espera(200);
        achaTexto(dialogo("CANCELA").getWindow().getDecorView(), "OK", Button.class).performClick();
        espera(200);
    }

    private static String regr() {
        return MainActivity.UiVw.mText_KmRegrProxRefx.getText().toString();
    }

    private static String hodom() {
        return MainActivity.UiVw.mText_HodomGPS.getText().toString();
    }

    @Test
    public void listaMostraAsReferenciasEOMenuMudaARefDaVez() throws Exception {
        app = abre();
        espera(500);
        assertEquals("#1 0.000* #2 0.500 #3 1.000", lista());

        for (int i = 0; i < 12; i++) gps(i);      // about 122 m: #2 is next
        int iHodom = (int) Math.round(km() * 1000);
        assertEquals("#1 0.000 #2 0.500* #3 1.000", lista());
        assertEquals(500 - iHodom, Integer.parseInt(regr()), 10);

        menuEConfirma(EnumFuncaoID.CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ);
        gps(11);
        assertEquals("1.00", hodom());
        assertEquals("#1 0.000 #2 0.500 #3 1.000*", lista());
        assertEquals("0", regr());

        menuEConfirma(EnumFuncaoID.CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ);
        gps(11);
        assertEquals("0.50", hodom());
        for (int i = 12; i < 16; i++) gps(i);     // 44 m past #2: #3 is next
        iHodom = (int) Math.round(km() * 1000);
        assertEquals("#1 0.000 #2 0.500 #3 1.000*", lista());
        assertEquals(1000 - iHodom, Integer.parseInt(regr()), 10);
        app.pause().stop().destroy();
    }
}
