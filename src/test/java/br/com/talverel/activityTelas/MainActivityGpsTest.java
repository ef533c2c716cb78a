package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** GPS fixes reach the running app and move the odometer on its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityGpsTest {

    @Test
    public void gpsAndandoMoveOHodometroDaTela() throws Exception {
        ActivityController<MainActivity> app = abre();
        assertEquals("0.00", MainActivity.UiVw.mText_HodomGPS.getText().toString());

        // 0.0001 degree of latitude, about 11.1 m, a second at 40 km/h
        for (int i = 0; i < 12; i++) {
            gps(app, i);
            espera(100, 1000);
        }
        assertEquals(0.12, km(), 0.02);
        app.pause().stop().destroy();
    }
}
