/*
 * Sends sticky ACTION_BATTERY_CHANGED broadcasts to the running activity, first at 90 % and then
 * below the minimum level read from the preferences, and checks that the battery alarm image
 * becomes visible.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.inifile.Model;

/** A battery broadcast below the minimum reaches the running app and lights its alarm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityBateriaTest {

    @Test
    public void bateriaAbaixoDoMinimoAcendeOAlarmeNaTela() throws Exception {
        ActivityController<MainActivity> app = abre();
        int iMinimo = Model.getPreferences().getiBatNivelPercMinimo();
        // Each level is sent twice, and the readings under iMinimo follow the 90 % ones; with a
        // minimum of 20 the sequence is 90, 90, 19, 19.
        for (int iNivel : new int[]{90, 90, iMinimo - 1, iMinimo - 1}) {
            Intent bat = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, iNivel)
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
            // A sticky broadcast is kept by the system, so a receiver registered after it is sent
            // still gets the last level.
            RuntimeEnvironment.getApplication().sendStickyBroadcast(bat);
            espera(0, 500);
        }
        assertEquals(View.VISIBLE, MainActivity.UiVw.img_Alarme_Bateria_Droid.getVisibility());
        app.pause().stop().destroy();
    }
}
