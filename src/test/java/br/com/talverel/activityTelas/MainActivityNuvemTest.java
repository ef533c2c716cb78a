package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.standin.WebTotemServidorStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * "Abrir Arquivo da INTERNET": the road book that the web server (stand-in, at the app's host name through the
 * hosts file that the pom gives the JVM) lists is chosen, downloaded (MD5 checked) and opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityNuvemTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void roadBookEscolhidoNaListaDoServidorEBaixadoEAberto() throws Exception {
        Path raiz = pasta.getRoot().toPath(), dados = Paths.get("stubs/webtotem-dados");
        try (Stream<Path> s = Files.walk(dados)) {
            for (Path p : (Iterable<Path>) s::iterator)
                if (Files.isRegularFile(p)) {
                    Files.createDirectories(raiz.resolve(dados.relativize(p)).getParent());
                    Files.copy(p, raiz.resolve(dados.relativize(p)));
                }
        }
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("RBAmostras/RB_Ex_Carro_Droid_PILOTO.bin"),
                raiz.resolve("TOMCAT/totemroadbookr2/Prova_Nuvem.bin"));
        WebTotemServidorStandIn servidor = new WebTotemServidorStandIn(pasta.getRoot());
        servidor.start(WebTotemServidorStandIn.CTE_PORTA);
        try {
            ActivityController<MainActivity> app = abre();
            espera(1000);
            AlertDialog inicio = ShadowAlertDialog.getLatestAlertDialog();
            funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_BAIXAR_RBD_FROM_NET);

            // the server's config, then its list: the name filter, left empty, then the files
            AlertDialog filtro = inicio;
            for (int i = 0; i < 50 && filtro == inicio; i++) {
                espera(100);
                filtro = ShadowAlertDialog.getLatestAlertDialog();
            }
            filtro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            espera(100);
            AlertDialog lista = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Prova_Nuvem.bin", lista.getListView().getItemAtPosition(0).toString());
            shadowOf(lista).clickOnItem(0);

            String baixado = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + "Prova_Nuvem.bin";
            for (int i = 0; i < 50 && !baixado.equals(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas()); i++)
                espera(100);
            assertEquals(baixado, Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
            assertTrue(MainActivity.UiVw.listViewRoadBook.getCount() > 0);
            app.pause().stop().destroy();
        } finally {
            servidor.stop();
        }
    }
}
