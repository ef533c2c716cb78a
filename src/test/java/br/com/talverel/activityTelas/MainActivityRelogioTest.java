package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.navtotemr2.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The official clock adjustment from the running app: its + key moves the main screen's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityRelogioTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void teclaMaisAdiantaORelogioDaTela() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Method funcao = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        funcao.setAccessible(true);
        funcao.invoke(app.get(), EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO, false, null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View mais = popup.getContentView().findViewById(R.id.idPopRelogio_btn_MiliSegundosMais);

        // a long press takes the step to 5 cent; 200 presses are 10 s
        mais.performLongClick();
        for (int i = 0; i < 200; i++) mais.performClick();
        popup.getContentView().findViewById(R.id.idPopRelogio_btn_clock_sair).performClick();
        assertFalse(popup.isShowing());

        String esperado = "";
        for (int i = 0; i < 30 && !esperado.equals(MainActivity.UiVw.mText_Relogio.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            esperado = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis() + 10000));
        }
        assertEquals(esperado, MainActivity.UiVw.mText_Relogio.getText().toString());
        app.pause().stop().destroy();
    }
}
