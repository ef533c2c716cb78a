package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The app's start as its host runs it (README): the main screen is built and its clock runs; the factory settings and the scenario picked at the first start pass the app's own checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

    @Test
    public void telaPrincipalMontadaComORelogioAndando() throws Exception {
        ActivityController<MainActivity> app = abre();
        assertTrue(MainActivity.bOnCreateFinalizado);

        assertEquals(esperaRelogio(0), MainActivity.UiVw.mText_Relogio.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.UiVw.mText_Relogio.getVisibility());

        // the first start offers the scenarios: the user picks "Regularidade Carro - Piloto"
        espera(0, 1000);
        shadowOf((AlertDialog) dialogo("Escolha um Cenário")).clickOnItem(1);
        espera(0, 1000);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            String strMsg = d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : "";
            assertFalse(strMsg, strMsg.contains("Configuração foi corrigida"));
        }
        app.pause().stop().destroy();
    }
}
