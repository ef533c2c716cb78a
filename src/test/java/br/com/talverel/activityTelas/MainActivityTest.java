package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app's start as its host runs it (README): the main screen is built and its clock runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

    @Test
    public void telaPrincipalMontadaComORelogioAndando() throws Exception {
        ActivityController<MainActivity> app = abre();
        assertTrue(MainActivity.bOnCreateFinalizado);

        assertEquals(esperaRelogio(0), MainActivity.UiVw.mText_Relogio.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.UiVw.mText_Relogio.getVisibility());
        app.pause().stop().destroy();
    }
}
