/*
 * Robolectric checks that the resources the app code relies on exist in the shape that code
 * expects. The main screen layout must inflate with the custom view types and the parent
 * containers the code casts to. The options menu must hold each item that menu preparation
 * adjusts. The asset folders copied at start must contain the default screen layout and the
 * example configurations offered in the scenario popup. Assets are copied into a JUnit
 * TemporaryFolder, and the example files are parsed with the app's own JSON loader.
 */
package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.Sdl.Vsd;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.ImgStatusPiscante;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.bloqTela.Vcm;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.EnumCenarioPadrao;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packUtilsTotem.AssetsUtilTotem;

@RunWith(RobolectricTestRunner.class)
public class FramePrincipalLayoutTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void telaPrincipalInflaComOsTiposEAsCaixasQueOCodigoUsa() {
        // Inflating with a null parent returns the layout's own root, so its id must be the main
        // frame id.
        View raiz = LayoutInflater.from(activity).inflate(R.layout.frame_fullrally_principal, null);

        assertEquals(R.id.idNav_FrameLayoutMainGeral, raiz.getId());
        assertTrue(raiz.findViewById(R.id.idNav_mText_Relogio) instanceof Vtf);
        assertTrue(raiz.findViewById(R.id.idNav_list_view_RBEx) instanceof ScrollDisabledListView);
        assertTrue(raiz.findViewById(R.id.idNav_BloqueioTelaView) instanceof Vcm);
        assertTrue(raiz.findViewById(R.id.idNav_mView_BordaGPSStatus) instanceof ImgStatusPiscante);
        // o Resize_* posiciona os filhos a partir de (0,0) do container
        assertEquals(R.id.idNav_frame_BotaoDaVezLinha2, ((View) raiz.findViewById(R.id.idNav_btn_Texto_DaVezLinha2).getParent()).getId());
        assertEquals(R.id.idNav_frame_abertura_road_book_digital, ((View) raiz.findViewById(R.id.idNav_AberturaRBD_HoraDoDia).getParent()).getId());
        assertTrue(raiz.findViewById(R.id.idNav_tool_direita).getParent() instanceof FrameButton);
        // The identity comparison requires the pen color group to be a direct child of the
        // free-hand drawing frame.
        assertTrue(raiz.findViewById(R.id.idNav_grupo_filtro_caneta_cor).getParent() == raiz.findViewById(R.id.idNav_FrameDashBordPaintMaoLivre));
        View vsd = raiz.findViewById(R.id.draw_container_self_display);
        assertTrue(vsd instanceof Vsd);
        // The self display container is expected to start GONE.
        assertTrue(vsd.getParent() instanceof FrameLayout && ((View) vsd.getParent()).getVisibility() == View.GONE);
        // TelaUIRam.colorProgressBar troca as camadas do desenho da barra
        ProgressBar barra = raiz.findViewById(R.id.idNav_ProgressBarDroid);
        assertTrue(barra.getProgressDrawable() instanceof LayerDrawable);
    }

    @Test
    public void menuTemOsItensQueOnPrepareOptionsMenuAjusta() {
        // A PopupMenu provides a Menu instance that the menu resource can be inflated into without
        // an action bar.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.getMenuInflater().inflate(R.menu.menu, menu);
        int[] ids = { R.id.itemMenu_gps_on_off, R.id.itemMenu_digitar_senha_arquivo, R.id.itemMenu_MarcarReferenciasx,
                R.id.itemMenu_CriarLayoutTela, R.id.itemMenu_roadbook_demo, R.id.itemMenu_clibrar_relogio, R.id.itemMenu_rxtx_file,
                R.id.itemMenu_teste_descabela_roadbook, R.id.itemMenu_debug_teste, R.id.itemMenu_SetaW, R.id.itemMenu_GetConfigW };
        for (int id : ids)
            assertNotNull(menu.findItem(id).getTitle());
    }

    @Test
    public void assetsCopiadosNoInicioTrazemATelaPadraoEOsCenarios() throws Exception {
        File pastaTela = tmp.newFolder("ConfigTela");
        // The copy reports success as true. Its destination is the temporary folder, not the app's
        // own storage.
        assertTrue(AssetsUtilTotem.copyAssetsSubDirToSdCard(activity, "LayoutTelaExemplo", pastaTela.getPath()));
        // a tela padrao da configuracao, e a que o inicio testa para nao copiar de novo por cima dela
        File telaPadrao = new File(pastaTela, new File(PreferencesBean.CTE_TELA_EXEMPLO_COMPETIDORx).getName());
        JSONObject lyt = new JSONObject(new String(Files.readAllBytes(telaPadrao.toPath()), StandardCharsets.UTF_8));
        // The default layout was saved on a screen 1080 pixels wide.
        assertEquals(1080, lyt.getInt("Tag_9999_Right"));
        assertTrue(lyt.has("Tag_1_Left"));     // hodometro
        assertTrue(new File(pastaTela, new File(PreferencesBean.CTE_TELA_EXEMPLO_ORGANIZADOR_CONFERENCIA).getName()).exists());

        File pastaCfg = tmp.newFolder("CfgExemplo");
        assertTrue(AssetsUtilTotem.copyAssetsSubDirToSdCard(activity, "CfgExemplos", pastaCfg.getPath()));
        EnumCenarioPadrao[] cenariosDoPopup = { EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx,
                EnumCenarioPadrao.CTE_CENARIO_CARRO_LIGHTx, EnumCenarioPadrao.CTE_CENARIO_MOTO_5POL,
                EnumCenarioPadrao.CTE_CENARIO_MITCUP_NAVEGADOR, EnumCenarioPadrao.CTE_CENARIO_MITCUP_PILOTO,
                EnumCenarioPadrao.CTE_CENARIO_RCC_COMPLETO, EnumCenarioPadrao.CTE_CENARIO_RCC_SIMPLIFICADO };
        for (EnumCenarioPadrao op : cenariosDoPopup) {
            // Only the file name of each scenario's path is kept, because the example files sit
            // directly inside pastaCfg after the copy.
            File ini = new File(pastaCfg, new File(op.getStrNomeArqConfigExemplo()).getName());
            PreferencesBean cfg = new PreferencesBean();
            cfg.JsonConfigParaPreferences_Rev3(activity.getResources(),
                    new JSONObject(new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8)));
            // Only the two pilot scenarios are expected to set the pilot flag, and every listed
            // scenario must have a road book.
            boolean bPiloto = op == EnumCenarioPadrao.CTE_CENARIO_MITCUP_PILOTO || op == EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx;
            // The scenario name serves as the assertion message, so a failure names the example
            // that broke.
            assertEquals(op.name(), bPiloto, cfg.getOpModoTrabalho().isbEhDroidPiloto());
            assertTrue(op.name(), cfg.getOpModoTrabalho().isbTemRoadBook());
        }
        PreferencesBean horizontal = new PreferencesBean();
        horizontal.JsonConfigParaPreferences_Rev3(activity.getResources(), new JSONObject(new String(Files.readAllBytes(
                new File(pastaCfg, "Cfg_Ex_Droid_Piloto_Unico_Horizontal.ini").toPath()), StandardCharsets.UTF_8)));
        // The horizontal pilot example must also set landscape orientation.
        assertEquals(EnumTelaOrientacao.CTE_TELA_ORIENTACAO_PAISAGEM, horizontal.getOpTelaOrientacao());
    }
}
