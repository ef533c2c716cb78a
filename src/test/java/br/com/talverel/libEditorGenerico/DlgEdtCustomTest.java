/*
 * Drives DlgEdtCustom the way a user would, pressing keys on a Robolectric activity and reading
 * the displayed text from the latest dialog's views. Every listener callback is recorded as a
 * string, so one assertEquals checks both the order of events and their arguments. The tests cover
 * typing against a mask, the 10-metre km function, cancelling, and confirming from an external
 * button.
 */
package br.com.talverel.libEditorGenerico;

import static br.com.talverel.activityTelas.TelaNoHost.achaTexto;
import static br.com.talverel.activityTelas.TelaNoHost.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.packBean.EnumOrigemBotaoClick;

@RunWith(RobolectricTestRunner.class)
public class DlgEdtCustomTest {

    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit creates a new test instance for each test, so every test starts with a fresh activity,
     * editor and event list.
     */
    private final DlgEdtCustom edt = new DlgEdtCustom(act, act.getResources().getDisplayMetrics(), "Editor Main");
    private final List<String> eventos = new ArrayList<>();

    private final OnDlgEdtCustomListener listener = new OnDlgEdtCustomListener() {
        @Override public void onOk(int iValor, EnumOrigemBotaoClick opOrigem, Object objExtra) { eventos.add("ok=" + iValor + " " + opOrigem + " " + objExtra); }
        @Override public void onCancel(EnumEditorCancelOrigem opOrigem) { eventos.add("cancel=" + opOrigem); }
        @Override public void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick opOrigem) { eventos.add("click=" + opTecla); }
        @Override public void onVoltaCampo() { eventos.add("volta"); }
    };

    @Test
    public void digitaKmEConfirma() {
        TRegEditorCfg cfg = new TRegEditorCfg();
        cfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
        // Initial value 500 with mask "999.999" and editor id 7, which getiIdEditor must return.
        edt.ShowEditor(500, "999.999", cfg, 7, listener);
        // o primeiro digito troca o valor inicial; o 7o digito nao cabe na mascara
        for (String s : new String[]{"1", "2", "3", "4", "5", "6", "9", "<", "+"}) tecla(s);
        // Trace: the six digits give 123456, "<" removes the last one and leaves 12345, and "+"
        // raises it to 12346, which the mask shows as 12.346.
        assertEquals(7, edt.getiIdEditor());
        assertNotNull(achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "12.346"));
        tecla("OK");
        assertFalse(edt.isShowing());
        // The "+" key is reported through onClickEmAlgo before OK reports the final value.
        assertEquals(List.of("click=CTE_BOTAO_MAIS", "ok=12346 CTE_ORIGEM_CLICK_VIDRO null"), eventos);
    }

    @Test
    public void funcaoDe10MetrosEditaKmCom2CasasEmMetros() {
        TRegEditorCfg cfg = new TRegEditorCfg();
        cfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
        cfg.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_10_METROS);
        // With the 10-metre function, 493 m is shown as 0.49 km.
        edt.ShowEditor(493, "", cfg, 1, listener);
        assertNotNull(achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.49"));
        // Confirming without editing returns 493, not the rounded 490 that is shown.
        tecla("OK");    // sem mexer: o valor inicial exato
        edt.ShowEditor(493, "", cfg, 1, listener);
        // Typing 0,5,0 gives 0.50, and "+" steps it to 0.51, which confirms as 510 m.
        for (String s : new String[]{"0", "5", "0", "+"}) tecla(s);
        assertNotNull(achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.51"));
        tecla("OK");
        assertEquals(List.of("ok=493 CTE_ORIGEM_CLICK_VIDRO null", "click=CTE_BOTAO_MAIS", "ok=510 CTE_ORIGEM_CLICK_VIDRO null"), eventos);
    }

    @Test
    public void cancelaEBotoeiraExterna() {
        edt.ShowEditor(3, "99", new TRegEditorCfg(), -1, listener);
        // The digit typed before cancelling produces no event; only onCancel with the CANCELA
        // origin is reported.
        tecla("8");
        tecla("CANCELA");
        assertFalse(edt.isShowing());

        edt.ShowEditor(3, "99", new TRegEditorCfg(), -1, listener);
        // An external Enter confirms the unchanged value 3 and passes its origin and extra object
        // straight through to onOk.
        edt.BotaoExterno_Enter(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO, "captura");
        assertEquals(List.of("cancel=CTE_EDITOR_CANCEL_TECLA_CANCELA", "ok=3 CTE_ORIGEM_CLICK_FONE_OUVIDO captura"), eventos);
    }
}
