package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.navtotemr2.R;

/**
 * The start hour typed in its popup starts the chronometer, and TNav follows the ideal time of the
 * demo road book's first section (36 km/h: 10 m a second) as GPS fixes move the odometer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityLargadaTest {

    /** Opens the popup's numeric editor on a field and types the value on its keys. */
    private static void digita(View popup, int idCampo, int iValor) {
        popup.findViewById(idCampo).performClick();
        for (char c : String.format("%02d", iValor).toCharArray())
            tecla(String.valueOf(c));
        tecla("OK");
    }

    /** Seconds of a text on screen: "06:49:41", "00:00:22", "+12.81", "-1:02.50". */
    private static double seg(Vtf vtf) {
        String s = vtf.getText().toString();
        double d = 0;
        for (String x : s.replace("+", "").replace("-", "").split(":")) d = d * 60 + Double.parseDouble(x);
        return s.startsWith("-") ? -d : d;
    }

    @Test
    public void largadaDigitadaAndaCronoETNavSegueOTempoIdeal() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);

        // start hour: 20 s before the clock on screen
        int iLargada = ((int) seg(MainActivity.UiVw.mText_Relogio) + 86400 - 20) % 86400;
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_HORA_LARGADA);
        PopupWindow pw = popupAtual();
        View popup = pw.getContentView();
        digita(popup, R.id.idHms_btn_Hor_Valor, iLargada / 3600);
        digita(popup, R.id.idHms_btn_Min_Valor, iLargada / 60 % 60);
        digita(popup, R.id.idHms_btn_Seg_Valor, iLargada % 60);
        popup.findViewById(R.id.idHms_btn_Confirma).performClick();
        espera(500);
        assertEquals(false, pw.isShowing());

        for (int i = 0; i < 12; i++) {
            gps(app, i);
            espera(200);
        }
        int iCrono = ((int) seg(MainActivity.UiVw.mText_Relogio) + 86400 - iLargada) % 86400;
        assertEquals(iCrono, seg(MainActivity.UiVw.mText_Cronometrox), 1);
        double dKm = km();
        assertEquals(0.12, dKm, 0.02);
        // late by the chronometer less the ideal time of the distance driven
        assertEquals(iCrono - dKm * 100, seg(MainActivity.UiVw.mText_TNav), 2);
        app.pause().stop().destroy();
    }
}
