package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;

import java.lang.reflect.Method;
import java.time.Duration;

/** "Configuração" from the running app: the background colour chosen there reaches the main screen and is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityConfigTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void fundoBrancoEscolhidoNaConfigVaiParaATelaEFicaGravado() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        int iPreto = app.get().getColor(R.color.preto);
        assertEquals(iPreto, ((ColorDrawable) MainActivity.UiVw.mFrame_MainGeral.getBackground()).getColor());

        Method funcao = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        funcao.setAccessible(true);
        funcao.invoke(app.get(), EnumFuncaoID.CTE_FUNCAO_ID_CONFIGURACAO_NEW, false, null);
        PopupWindow main = popupAtual();
        clica(main, "TELA, COR E FORMATO");
        PopupWindow pagina = popupAtual();
        clica(pagina, "Cor do Fundo - Dados Numéricos");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO.getIdx());
        for (PopupWindow p : new PopupWindow[]{pagina, main})
            p.getContentView().findViewById(R.id.popup_window_linear_parte_texto).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(app.get().getColor(R.color.cinza_pastel), ((ColorDrawable) MainActivity.UiVw.mFrame_MainGeral.getBackground()).getColor());
        Model.init_VerboseAvisoLeConfigFromHD(app.get(), "teste");
        assertEquals(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO, Model.getPreferences().getOpCorFundoNavegador());
        app.pause().stop().destroy();
    }

    private static PopupWindow popupAtual() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // the row of the page whose title the user reads
    private static void clica(PopupWindow popup, String strTitulo) {
        View v = achaTexto(popup.getContentView(), strTitulo);
        while (!(v.getParent() instanceof br.com.talverel.PopupConfig.View_Celula_Titulo_Summary)) v = (View) v.getParent();
        v.performClick();
    }

    private static View achaTexto(View v, String str) {
        if (v instanceof TextView && str.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View achou = achaTexto(((ViewGroup) v).getChildAt(i), str);
                if (achou != null) return achou;
            }
        return null;
    }
}
