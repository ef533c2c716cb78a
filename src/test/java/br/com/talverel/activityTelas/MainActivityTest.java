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

/** The app's start as its host runs it (README): the main screen is built and its clock runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void telaPrincipalMontadaComORelogioAndando() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainActivity.bOnCreateFinalizado);

        String agora = "";
        for (int i = 0; i < 30 && !agora.equals(MainActivity.UiVw.mText_Relogio.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            agora = new SimpleDateFormat("HH:mm:ss").format(new Date());
        }
        assertEquals(agora, MainActivity.UiVw.mText_Relogio.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.UiVw.mText_Relogio.getVisibility());
        app.pause().stop().destroy();
    }
}
