package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.navtotemr2.R;

/** The official clock adjustment from the running app: its + key, then SINCRONIZAR with GPS time, move the main screen's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityRelogioTest {

    @Test
    public void teclaMaisAdiantaORelogioDaTela() throws Exception {
        ActivityController<MainActivity> app = abre();
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO);
        PopupWindow popup = popupAtual();
        View mais = popup.getContentView().findViewById(R.id.idPopRelogio_btn_MiliSegundosMais);

        // a long press takes the step to 5 cent; 200 presses are 10 s
        mais.performLongClick();
        for (int i = 0; i < 200; i++) mais.performClick();
        popup.getContentView().findViewById(R.id.idPopRelogio_btn_clock_sair).performClick();
        assertFalse(popup.isShowing());

        assertEquals(esperaRelogio(10000), MainActivity.UiVw.mText_Relogio.getText().toString());

        // SINCRONIZAR with GPS fixes whose time is 30 s ahead: the clock takes the GPS time
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_SYNC_GPS);
        ((AlertDialog) dialogo("SINCRONIZAR")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 5; i++) {
            gps(app, i, 30000);
            espera(100, 200);
        }
        assertEquals(esperaRelogio(30000), MainActivity.UiVw.mText_Relogio.getText().toString());
        app.pause().stop().destroy();
    }
}
