package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * hosts file that the pom gives the JVM) lists is chosen, downloaded (MD5 checked) and opened; it is a self rally
 * (stubs/webtotem-dados), whose menu then runs: its infos, the web check-in up to a refused token, the track log shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityNuvemTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void selfRallyBaixadoDoServidorAbreEFazCheckinAteOToken() throws Exception {
        Path raiz = pasta.getRoot().toPath(), dados = Paths.get("stubs/webtotem-dados");
        try (Stream<Path> s = Files.walk(dados)) {
            for (Path p : (Iterable<Path>) s::iterator)
                if (Files.isRegularFile(p)) {
                    Files.createDirectories(raiz.resolve(dados.relativize(p)).getParent());
                    Files.copy(p, raiz.resolve(dados.relativize(p)));
                }
        }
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
            assertEquals("SelfRally_Demo.bin", lista.getListView().getItemAtPosition(0).toString());
            shadowOf(lista).clickOnItem(0);

            String baixado = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + "SelfRally_Demo.bin";
            for (int i = 0; i < 50 && !baixado.equals(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas()); i++)
                espera(100);
            assertEquals(baixado, Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
            assertTrue(MainActivity.UiVw.listViewRoadBook.getCount() > 0);

            funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_INFOSx);
            assertTrue(mensagem().contains("Arquivo RBS Prova ID=SELFDEMO"));

            // check-in: the CPF (a wrong one refused, then a valid one), the event's data from the server, the token
            funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN);
            digita("111.222.333-44");
            assertTrue(mensagem().startsWith("CPF inválido (11122233344)"));
            funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN);
            digita("529.982.247-25");
            assertTrue(mensagem().contains("[RBS Prova ID] = SELFDEMO"));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 50 && !shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("Token"); i++)
                espera(100);
            digita("ABCDEFGHIJ");
            assertTrue(mensagem().startsWith("Token de Instalação corrompido"));

            // the track log that the opened self rally writes, shared
            funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_EXPORTAR_TRACK_LOG);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            espera(100);
            Intent envio = shadowOf(app.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, envio.getAction());
            assertTrue(envio.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/SelfRallyTotem/TrackLog_SELFDEMO.sr6"));
            app.pause().stop().destroy();
        } finally {
            servidor.stop();
        }
    }

    /** The text of the dialog on top, after the app's handler has shown it. */
    private static String mensagem() throws InterruptedException {
        espera(100);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Types into the prompt on top and presses its OK. */
    private static void digita(String str) throws InterruptedException {
        espera(100);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(str);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
