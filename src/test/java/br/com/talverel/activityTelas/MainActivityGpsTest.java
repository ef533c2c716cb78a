package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.BatteryManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.inifile.Model;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** GPS fixes reach the running app and move the odometer on its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityGpsTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void gpsAndandoMoveOHodometroDaTela() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        LocationManager lm = app.get().getSystemService(LocationManager.class);
        assertEquals("0.00", MainActivity.UiVw.mText_HodomGPS.getText().toString());

        // 0.0001 degree of latitude, about 11.1 m, a second at 40 km/h
        for (int i = 0; i < 12; i++) {
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLatitude(-23.5 + i * 0.0001);
            loc.setLongitude(-46.2);
            loc.setSpeed(11.1f);
            loc.setAccuracy(5);
            loc.setTime(System.currentTimeMillis());
            loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(loc);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        assertEquals(0.12, Double.parseDouble(MainActivity.UiVw.mText_HodomGPS.getText().toString()), 0.02);
        app.pause().stop().destroy();
    }
}
