/*
 * Robolectric tests that drive the main configuration popup the way a user does. abreConfig
 * deletes the settings file, loads the Model preferences, shows Popup_Config_Main with a listener
 * that logs each event into eventos, and returns the topmost popup. The tests find cells by title
 * with the shared celula helper, click them, answer alert dialogs by item index, and close popups
 * with fecha. They check that a choice reaches both the cell summary and the saved preferences,
 * that one equipment type hides the road-book pages, and that the save-as-example command closes
 * every page first.
 */
package br.com.talverel.PopupConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static br.com.talverel.PopupConfig.Popup_Config_PaginasTest.celula;
import static br.com.talverel.PopupConfig.Popup_Config_PaginasTest.fecha;
import static br.com.talverel.activityTelas.TelaNoHost.popupAtual;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packFile.FileUtilTotem;

@RunWith(RobolectricTestRunner.class)
public class Popup_Config_MainTest {

    /**
     * Both fields are created again for each test method, because JUnit makes a new instance per
     * test, so eventos starts empty every time.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> eventos = new ArrayList<>();

    // "Configuração" como a MainActivity a abre: fechar grava as preferencias do Model
    private PopupWindow abreConfig() {
        // from the factory configuration: the settings file of an earlier test is removed
        String ini = Model.getINIFILE_PATH_NOME_Extensao_INI_From_Flavor();
        new File(ini).delete();
        // The .bck file derived from the same name is deleted as well, so no settings from an
        // earlier run remain under either extension.
        new File(FileUtilTotem.changeExtensao(ini, ".bck")).delete();
        Model.init_VerboseAvisoLeConfigFromHD(act, "teste");
        new Popup_Config_Main(act, "CONFIGURAÇÕES", new BmpCtes(act, act.getResources()), false,
                new DlgEdtCustom(act, act.getResources().getDisplayMetrics(), "Editor Main"), Model.getPreferences(),
                new OnPopupConfigGenericoListener() {
                    // Saving happens only in this listener. The reload in the first test sees the
                    // new value only because closing the main popup calls onDismis.
                    @Override public void onDismis() { eventos.add("dismis"); Model.savePreferencesToHD("pos config"); }
                    @Override public void OnComando(EnumComandoConfigListener cmd, Object obj) { eventos.add(cmd.name()); }
                }).show();
        // The last popup shown is returned, so this call must come right after show.
        return popupAtual();
    }

    @Test
    public void mudaAvisoNaPaginaEGravaAoFechar() {
        PopupWindow main = abreConfig();
        celula(main, "ALERTA SONORO E VOZ").getLinearMain().performClick();
        PopupWindow pagina = popupAtual();

        View_Celula_Titulo_Summary aviso = celula(pagina, "Aviso antecipado de trecho");
        aviso.getLinearMain().performClick();
        // Item index 4 of the choice dialog is expected to be the 20-second warning, so reordering
        // those choices breaks this test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("20 seg antes", aviso.getSummaryText().getText().toString());

        fecha(pagina);
        fecha(main);
        // After both popups are closed, the log holds a single dismis, so closing the page popup
        // does not reach this listener.
        assertEquals(List.of("dismis"), eventos);

        // Re-reading from disk replaces the in-memory preferences, so the value checked next must
        // have been written by the save in onDismis.
        Model.init_VerboseAvisoLeConfigFromHD(act, "teste");
        assertEquals(EnumAvisoAntecipado.Aviso_20seg, Model.getPreferences().getOpAvisoAntecipado());
    }

    @Test
    public void equipamentoSemRoadBookEscondeAsPaginasDoRoadBook() {
        PopupWindow main = abreConfig();
        View rbGeral = celula(main, "ROAD BOOK - GERAL").getLinearMain();
        assertEquals(View.VISIBLE, rbGeral.getVisibility());

        // a lista mostra os itens na ordem do enum e devolve a tag do escolhido
        celula(main, "Tipo de equipamento").getLinearMain().performClick();
        // Item 1 selects CTE_KERNEL_NAVEGADOR_NUMERO. The road-book cells become GONE right away,
        // while the main popup is still open.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO, Model.getPreferences().getOpCfg_KernelEqto());
        assertEquals(View.GONE, rbGeral.getVisibility());
        assertEquals(View.GONE, celula(main, "RB - COR E MARCAÇÃO").getLinearMain().getVisibility());
    }

    @Test
    public void salvarComoExemploFechaTodasAsPaginasAntesDoComando() {
        PopupWindow main = abreConfig();
        celula(main, "CENARIO / CONFIG EXEMPLO").getLinearMain().performClick();
        PopupWindow pagina = popupAtual();

        celula(pagina, "Salvar como exemplo").getLinearMain().performClick();

        assertFalse(pagina.isShowing());
        assertFalse(main.isShowing());
        // The command arrives after dismis in the log, so the pages are already closed when the
        // listener receives the save command.
        assertEquals(List.of("dismis", "CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG"), eventos);
    }
}
