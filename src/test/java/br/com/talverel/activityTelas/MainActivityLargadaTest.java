package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.navtotemr2.R;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start hour typed in its popup starts the chronometer, and TNav follows the ideal time of the
 * demo road book's first section (36 km/h: 10 m a second) as GPS fixes move the odometer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityLargadaTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void espera(int iMs) throws InterruptedException {
        Thread.sleep(iMs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(iMs));
    }

    private static View achaTexto(View v, String str) {
        if (v instanceof Button && str.equals(((Button) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View achou = achaTexto(((ViewGroup) v).getChildAt(i), str);
                if (achou != null) return achou;
            }
        return null;
    }

    /** Opens the popup's numeric editor on a field and types the value on its keys. */
    private static void digita(View popup, int idCampo, int iValor) {
        popup.findViewById(idCampo).performClick();
        View teclado = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : String.format("%02d", iValor).toCharArray())
            ((Button) achaTexto(teclado, String.valueOf(c))).performClick();
        ((Button) achaTexto(teclado, "OK")).performClick();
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
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        LocationManager lm = app.get().getSystemService(LocationManager.class);
        espera(500);

        // start hour: 20 s before the clock on screen
        int iLargada = ((int) seg(MainActivity.UiVw.mText_Relogio) + 86400 - 20) % 86400;
        Method m = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        m.setAccessible(true);
        m.invoke(app.get(), EnumFuncaoID.CTE_FUNCAO_ID_HORA_LARGADA, false, null);
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = pw.getContentView();
        digita(popup, R.id.idHms_btn_Hor_Valor, iLargada / 3600);
        digita(popup, R.id.idHms_btn_Min_Valor, iLargada / 60 % 60);
        digita(popup, R.id.idHms_btn_Seg_Valor, iLargada % 60);
        popup.findViewById(R.id.idHms_btn_Confirma).performClick();
        espera(500);
        assertEquals(false, pw.isShowing());

        for (int i = 0; i < 12; i++) {
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLatitude(-23.5 + i * 0.0001);
            loc.setLongitude(-46.2);
            loc.setSpeed(11.1f);
            loc.setAccuracy(5);
            loc.setTime(System.currentTimeMillis());
            loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(loc);
            espera(200);
        }
        int iCrono = ((int) seg(MainActivity.UiVw.mText_Relogio) + 86400 - iLargada) % 86400;
        assertEquals(iCrono, seg(MainActivity.UiVw.mText_Cronometrox), 1);
        double dKm = Double.parseDouble(MainActivity.UiVw.mText_HodomGPS.getText().toString());
        assertEquals(0.12, dKm, 0.02);
        // late by the chronometer less the ideal time of the distance driven
        assertEquals(iCrono - dKm * 100, seg(MainActivity.UiVw.mText_TNav), 2);
        app.pause().stop().destroy();
    }
}
