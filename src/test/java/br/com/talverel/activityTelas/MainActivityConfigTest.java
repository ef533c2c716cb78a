/*
 * Drives the Configuração popup of the running activity: it opens the TELA, COR E FORMATO page,
 * picks white from the background colour list and closes both popups. It then checks the main
 * frame's colour and the preference read back from disk. The clica helper finds a row by its title
 * text and climbs the view tree to the cell that takes the click.
 */
package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/** "Configuração" from the running app: the background colour chosen there reaches the main screen and is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityConfigTest {

    @Test
    public void fundoBrancoEscolhidoNaConfigVaiParaATelaEFicaGravado() throws Exception {
        ActivityController<MainActivity> app = abre();
        // Before any change the main frame is black, the starting point for seeing the colour
        // change.
        int iPreto = app.get().getColor(R.color.preto);
        assertEquals(iPreto, ((ColorDrawable) MainActivity.UiVw.mFrame_MainGeral.getBackground()).getColor());

        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_CONFIGURACAO_NEW);
        PopupWindow main = popupAtual();
        clica(main, "TELA, COR E FORMATO");
        PopupWindow pagina = popupAtual();
        clica(pagina, "Cor do Fundo - Dados Numéricos");
        // The list item is chosen by the enum's index, so the dialog's item order must match
        // EnumCorFundoNavegador.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO.getIdx());
        // The text part of each popup is clicked innermost first: the page, then the main popup.
        for (PopupWindow p : new PopupWindow[]{pagina, main})
            p.getContentView().findViewById(R.id.popup_window_linear_parte_texto).performClick();
        espera(0, 500);

        // White as a choice shows as cinza_pastel on the frame, not as pure white.
        assertEquals(app.get().getColor(R.color.cinza_pastel), ((ColorDrawable) MainActivity.UiVw.mFrame_MainGeral.getBackground()).getColor());
        // Reading the config from disk again shows that the choice was saved and not only held in
        // memory.
        Model.init_VerboseAvisoLeConfigFromHD(app.get(), "teste");
        assertEquals(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO, Model.getPreferences().getOpCorFundoNavegador());
        app.pause().stop().destroy();
    }

    // the row of the page whose title the user reads
    private static void clica(PopupWindow popup, String strTitulo) {
        // If no view holds the title, v is null and the next line fails with a
        // NullPointerException.
        View v = achaTexto(popup.getContentView(), strTitulo);
        while (!(v.getParent() instanceof br.com.talverel.PopupConfig.View_Celula_Titulo_Summary)) v = (View) v.getParent();
        v.performClick();
    }
}
