/*
 * Robolectric tests for single configuration pages shown on a plain PreferencesBean, plus the two
 * helpers that the main-popup tests import. celula climbs from the view holding a title text to
 * its View_Celula_Titulo_Summary, and fecha closes a popup by clicking its text area. The tests
 * type on the editor keypad with tecla and compare the bean with a fresh default bean to show what
 * changed and what did not.
 */
package br.com.talverel.PopupConfig;

import static br.com.talverel.activityTelas.TelaNoHost.achaTexto;
import static br.com.talverel.activityTelas.TelaNoHost.popupAtual;
import static br.com.talverel.activityTelas.TelaNoHost.tecla;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFormatacoes.ConversoesUtil;

@RunWith(RobolectricTestRunner.class)
public class Popup_Config_PaginasTest {

    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    static View_Celula_Titulo_Summary celula(PopupWindow popup, String strTitulo) {
        // The loop climbs parent by parent until it meets the cell type, so the title may sit at
        // any depth inside the cell. A title outside any cell makes the climb run past the root
        // and end in an exception.
        View v = achaTexto(popup.getContentView(), strTitulo);
        while (!(v instanceof View_Celula_Titulo_Summary)) v = (View) v.getParent();
        return (View_Celula_Titulo_Summary) v;
    }

    static void fecha(PopupWindow popup) {
        // The main-popup tests rely on this click to close the main popup and so fire its dismiss
        // listener.
        popup.getContentView().findViewById(R.id.popup_window_linear_parte_texto).performClick();
    }

    @Test
    public void numeroDigitadoNoEditorVaiParaOBeanEmDecimos() {
        PreferencesBean cfg = new PreferencesBean();
        // The bitmap constants and the listener are passed as null, so this page must work without
        // either of them.
        new Popup_Config_Gps(act, "GPS", null, new DlgEdtCustom(act, act.getResources().getDisplayMetrics(), "Editor"), cfg, null).show();
        PopupWindow pagina = popupAtual();

        View_Celula_Titulo_Summary andando = celula(pagina, "Vel Indica Andando");
        andando.getLinearMain().performClick();
        // Keys are pressed one at a time as on screen: 1, 2 and 5, then OK to confirm.
        for (String s : new String[]{"1", "2", "5", "OK"}) tecla(s);

        // "99.9": 125 digitado sao 12.5 km/h, guardados em m/s
        assertEquals(12.5, ConversoesUtil.MetroSeg_To_KmHr(cfg.getdVelAcimaDeIndicaAndouMetroSegundo()), 1e-9);
        // The summary must show the stored value converted back, with its unit appended.
        assertEquals("12.5 km/h", andando.getSummaryText().getText().toString());

        // cancelar deixa o valor como estava
        celula(pagina, "Afastamento").getLinearMain().performClick();
        for (String s : new String[]{"3", "CANCELA"}) tecla(s);
        // Comparing with a fresh PreferencesBean ties the check to the bean's default, whatever
        // that number is.
        assertEquals(new PreferencesBean().getiGPSAfastamento(), cfg.getiGPSAfastamento());
    }

    @Test
    public void corDoRelogioEscolhidaVaiParaORelogioENaoParaOCronometro() {
        PreferencesBean cfg = new PreferencesBean();
        new Popup_Config_Tela_Cor_Formato(act, "Cor", null, new DlgEdtCustom(act, act.getResources().getDisplayMetrics(), "Editor"), cfg, null).show();
        celula(popupAtual(), "Relogio (claro)").getLinearMain().performClick();
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0).performClick();   // branco

        // The first swatch of the color dialog is expected to be white. Only the light clock color
        // changes, and the chronometer color stays at the bean's default.
        assertEquals(Color.WHITE, cfg.getiCorRelogio_CorClarax());
        assertEquals(new PreferencesBean().getiCorCrono_CorClara(), cfg.getiCorCrono_CorClara());
    }
}
