package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.navtotemr2.R;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The road book list shows the demo road book's references (#1 at 0 m, #2 at 500 m, #3 at 1000 m);
 * the reference "da vez" and the distance to it follow the odometer, and the menu's next/previous
 * reference (confirmed on its correction screen) put the odometer on that reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityRoadBookTest {

    private ActivityController<MainActivity> app;

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void espera(int iMs) throws InterruptedException {
        Thread.sleep(iMs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(iMs));
    }

    /** A GPS fix i steps of 0.0001 degree (about 11.1 m) north of the start. */
    private void gps(int i) throws Exception {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(-23.5 + i * 0.0001);
        loc.setLongitude(-46.2);
        loc.setSpeed(11.1f);
        loc.setAccuracy(5);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.get().getSystemService(LocationManager.class)).simulateLocation(loc);
        espera(200);
    }

    private static View botao(View v, String str) {
        if (v instanceof Button && str.equals(((Button) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View achou = botao(((ViewGroup) v).getChildAt(i), str);
                if (achou != null) return achou;
            }
        return null;
    }

    /** Menu entry, then OK on the correction screen that it opens. */
    private void menuEConfirma(EnumFuncaoID op) throws Exception {
        Method m = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        m.setAccessible(true);
        m.invoke(app.get(), op, false, null);
        espera(200);
        View ok = null;     // the correction screen, under the messages that other parts may show
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && botao(d.getWindow().getDecorView(), "CANCELA") != null)
                ok = botao(d.getWindow().getDecorView(), "OK");
        ok.performClick();
        espera(200);
    }

    /** The rows on screen, and which of them has the colour of the reference da vez. */
    private static String lista(Activity act) {
        ListView lv = MainActivity.UiVw.listViewRoadBook;
        StringBuilder sb = new StringBuilder();
        int iCorDaVez = act.getResources().getColor(R.color.amarelo_1);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View linha = lv.getChildAt(i);
            sb.append(((TextView) linha.findViewById(R.id.idItemRB_Num)).getText()).append(' ')
                    .append(((TextView) linha.findViewById(R.id.idItemRB_Odom)).getText())
                    .append(((ColorDrawable) linha.getBackground()).getColor() == iCorDaVez ? "*" : "").append(' ');
        }
        return sb.toString().trim();
    }

    private static String regr() {
        return MainActivity.UiVw.mText_KmRegrProxRefx.getText().toString();
    }

    private static String hodom() {
        return MainActivity.UiVw.mText_HodomGPS.getText().toString();
    }

    @Test
    public void listaMostraAsReferenciasEOMenuMudaARefDaVez() throws Exception {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        espera(500);
        assertEquals("#1 0.000* #2 0.500 #3 1.000", lista(app.get()));

        for (int i = 0; i < 12; i++) gps(i);      // about 122 m: #2 is next
        int iHodom = (int) Math.round(Double.parseDouble(hodom()) * 1000);
        assertEquals("#1 0.000 #2 0.500* #3 1.000", lista(app.get()));
        assertEquals(500 - iHodom, Integer.parseInt(regr()), 10);

        menuEConfirma(EnumFuncaoID.CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ);
        gps(11);
        assertEquals("1.00", hodom());
        assertEquals("#1 0.000 #2 0.500 #3 1.000*", lista(app.get()));
        assertEquals("0", regr());

        menuEConfirma(EnumFuncaoID.CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ);
        gps(11);
        assertEquals("0.50", hodom());
        for (int i = 12; i < 16; i++) gps(i);     // 44 m past #2: #3 is next
        iHodom = (int) Math.round(Double.parseDouble(hodom()) * 1000);
        assertEquals("#1 0.000 #2 0.500 #3 1.000*", lista(app.get()));
        assertEquals(1000 - iHodom, Integer.parseInt(regr()), 10);
        app.pause().stop().destroy();
    }
}
