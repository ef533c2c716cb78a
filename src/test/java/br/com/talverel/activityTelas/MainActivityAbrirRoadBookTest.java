package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.liberoad.UnitSeguranca;
import br.com.talverel.packFile.ConstFilePathExt;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** Another road book opened through the menu's file selector replaces the demo's references on the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityAbrirRoadBookTest {

    @Test
    public void abreOutroRoadBookPeloSeletorDeArquivos() throws Exception {
        ActivityController<MainActivity> app = abre();
        espera(500);
        assertEquals("#1 0.000 #2 0.500 #3 1.000", lista().replace("*", ""));

        // the demo road book with reference #2 at 700 m, its two MD5s written again
        byte[] v;
        try (InputStream in = app.get().getAssets().open("RBAmostras/RB_Ex_Carro_Droid_PILOTO.bin")) { v = in.readAllBytes(); }
        v[0xF6] = (byte) 0xBC;
        v[0xF7] = 0x02;
        System.arraycopy(UnitSeguranca.ByteArrayMd5(Arrays.copyOfRange(v, 144, v.length)), 0, v, 0x40, 16);
        System.arraycopy(UnitSeguranca.ByteArrayMd5(Arrays.copyOf(v, 128)), 0, v, 128, 16);
        Files.write(new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA, "RB_Outro.bin").toPath(), v);

        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_ABRIR_ARQUIVO);
        espera(300);
        ((AlertDialog) dialogo("Acessar outras pastas")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(300);
        ListView arquivos = ((AlertDialog) dialogo(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA)).getListView();
        for (int i = 0; i < arquivos.getCount(); i++)
            if ("RB_Outro.bin".equals(arquivos.getItemAtPosition(i))) shadowOf(arquivos).performItemClick(i);
        espera(500);
        assertEquals("#1 0.000 #2 0.700 #3 1.000", lista().replace("*", ""));
        app.pause().stop().destroy();
    }
}
