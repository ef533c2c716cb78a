/*
 * Shows DlgSubMenu in a Robolectric activity with a six-position layout in which several slots are
 * empty. It checks that a touch click and the external-button actions reach the listener with slot
 * index, function id, origin and extra data. abre reopens the menu before each step, because
 * choosing closes it, as the first click shows. Every event is recorded as a string, and the whole
 * sequence is compared once at the end.
 */
package br.com.talverel.packsubmenu;

import static br.com.talverel.activityTelas.TelaNoHost.achaTexto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.libBotaoSlice.TRegBotao;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

@RunWith(RobolectricTestRunner.class)
public class DlgSubMenuTest {

    /**
     * A fully set-up activity serves as the context and owner of the dialog.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final DlgSubMenu menu = new DlgSubMenu(act);
    private final List<String> eventos = new ArrayList<>();

    private void abre() {
        // Menu id 3. The button arguments fill positions 0 LAP (41), 2 AFERE (17) and 3 ZERAR (5);
        // each null is an empty slot.
        menu.ShowFunction(act.getResources().getDisplayMetrics(), act, new TRegCfgSubMenu(), 3, new ColorDrawable(0xFFFFFF00),
                EnumTipoSubMenu.CTE_SUB_MENU_SEIS_POSICOES, new ColorDrawable(0xFFFFFFFF), 0,
                new TRegBotao("LAP", null, 41, null), null, new TRegBotao("AFERE", null, 17, null), new TRegBotao("ZERAR", null, 5, null),
                null, null, null, null, null, null,
                new OnDlgSubMenuListener() {
                    @Override public void onClick(int iIdx, int iFuncaoID, EnumOrigemBotaoClick opOrigem, Object objDados) {
                        // Example: a touch on AFERE is recorded as
                        // "2:17:CTE_ORIGEM_CLICK_VIDRO:null".
                        eventos.add(iIdx + ":" + iFuncaoID + ":" + opOrigem + ":" + objDados);
                    }
                    @Override public void onCancel(EnumSubMenuCancelOrigem opOrigem) { eventos.add("cancel=" + opOrigem); }
                });
    }

    @Test
    public void cliqueEBotoeiraChegamAoListener() {
        abre();
        assertTrue(menu.isShowing());
        assertEquals(3, menu.getiMenuID());
        ((View) achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AFERE").getParent()).performClick();
        // The click went to the parent of the AFERE label, reached the listener with touch origin
        // and no data, and closed the menu.
        assertFalse(menu.isShowing());

        // INC pula a posicao 1 vazia; DEC a partir do 0 da a volta ate o ultimo botao
        abre();
        menu.BotaoExterno_INC();
        // The string passed to ENTER arrives as objDados, here "cap", with the headset origin.
        menu.BotaoExterno_ENTER_SELECTED("cap");
        abre();
        menu.BotaoExterno_DEC();
        // DEC from position 0 wraps to ZERAR at position 3, and ENTER with null reports null data.
        menu.BotaoExterno_ENTER_SELECTED(null);
        abre();
        // ESCAPE reports through onCancel instead of onClick.
        menu.BotaoExterno_ESCAPE();

        assertEquals(List.of("2:17:CTE_ORIGEM_CLICK_VIDRO:null", "2:17:CTE_ORIGEM_CLICK_FONE_OUVIDO:cap",
                "3:5:CTE_ORIGEM_CLICK_FONE_OUVIDO:null", "cancel=CTE_SUBMENU_CANCEL_BOTAO_EXTERNO"), eventos);
    }
}
