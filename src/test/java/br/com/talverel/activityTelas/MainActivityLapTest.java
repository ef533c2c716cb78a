/*
 * Moves the odometer with 12 GPS fixes, types a LAP of 0.50 km on the keypad, confirms twice and
 * checks that the GPS odometer then shows 0.50.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/** A LAP typed at the factory precision (10 m: km with 2 decimals) puts the odometer on the typed km. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityLapTest {

    @Test
    public void lapDigitadoNaPrecisaoDeFabricaLevaOHodometroAoKmDigitado() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);
        for (int i = 0; i < 12; i++) {
            gps(app, i);
            espera(200);
        }
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_LAP_COMUMx);
        espera(0, 200);
        // Keys 0, 5 and 0 make 0.50 at the factory two decimals, which the next line finds on the
        // dialog before OK is pressed.
        for (String s : new String[]{"0", "5", "0"}) tecla(s);
        assertNotNull(achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.50"));
        tecla("OK");
        espera(0, 200);
        tecla("OK");            // the correction's confirmation screen
        espera(200);
        // Fix 11 repeats the last index sent in the loop, and the odometer shown after it is
        // checked against the typed km.
        gps(app, 11);
        espera(200);
        assertEquals("0.50", MainActivity.UiVw.mText_HodomGPS.getText().toString());
        app.pause().stop().destroy();
    }
}
