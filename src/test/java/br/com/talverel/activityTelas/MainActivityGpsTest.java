package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.VwTotLib.EnumTipoEstadoBlue;

/** GPS fixes reach the running app (started with no GPS error) and move the odometer on its screen; stopped, the GPS field shows the loss of signal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityGpsTest {

    @Test
    public void gpsAndandoMoveOHodometroDaTela() throws Exception {
        ActivityController<MainActivity> app = abre();
        assertNull(dialogo("Falha grave no GPS. Reiniciar aplicativo"));
        assertEquals("0.00", MainActivity.UiVw.mText_HodomGPS.getText().toString());

        // 0.0001 degree of latitude, about 11.1 m, a second at 40 km/h
        for (int i = 0; i < 12; i++) {
            gps(app, i);
            espera(100, 1000);
        }
        assertEquals(0.12, km(), 0.02);

        // fixes stopped: the GPS signal timer shows the loss of signal on the GPS field
        for (int i = 0; i < 250 && MainActivity.UiVw.mView_BordaGPSStatus.getOpTipoEstado() != EnumTipoEstadoBlue.CTE_ESTADO_PANE; i++)
            espera(100);
        assertEquals(EnumTipoEstadoBlue.CTE_ESTADO_PANE, MainActivity.UiVw.mView_BordaGPSStatus.getOpTipoEstado());
        app.pause().stop().destroy();
    }
}
