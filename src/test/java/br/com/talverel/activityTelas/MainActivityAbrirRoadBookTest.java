package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.liberoad.UnitSeguranca;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFile.ConstFilePathExt;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Another road book opened through the menu's file selector replaces the demo's references on the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityAbrirRoadBookTest {

    @Before
    public void permissoesDadasPeloUsuario() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void espera(int iMs) throws InterruptedException {
        Thread.sleep(iMs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(iMs));
    }

    private static boolean tem(View v, String str) {
        if (v instanceof TextView && str.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (tem(((ViewGroup) v).getChildAt(i), str)) return true;
        return false;
    }

    /** The dialog on screen that shows the text (other parts may show their messages over it). */
    private static AlertDialog dialogo(String str) {
        Dialog achou = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && tem(d.getWindow().getDecorView(), str)) achou = d;
        return (AlertDialog) achou;
    }

    private static String lista() {
        ListView lv = MainActivity.UiVw.listViewRoadBook;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++)
            sb.append(((TextView) lv.getChildAt(i).findViewById(R.id.idItemRB_Num)).getText()).append(' ')
                    .append(((TextView) lv.getChildAt(i).findViewById(R.id.idItemRB_Odom)).getText()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void abreOutroRoadBookPeloSeletorDeArquivos() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        espera(500);
        assertEquals("#1 0.000 #2 0.500 #3 1.000", lista());

        // the demo road book with reference #2 at 700 m, its two MD5s written again
        byte[] v;
        try (InputStream in = app.get().getAssets().open("RBAmostras/RB_Ex_Carro_Droid_PILOTO.bin")) { v = in.readAllBytes(); }
        v[0xF6] = (byte) 0xBC;
        v[0xF7] = 0x02;
        System.arraycopy(UnitSeguranca.ByteArrayMd5(Arrays.copyOfRange(v, 144, v.length)), 0, v, 0x40, 16);
        System.arraycopy(UnitSeguranca.ByteArrayMd5(Arrays.copyOf(v, 128)), 0, v, 128, 16);
        Files.write(new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA, "RB_Outro.bin").toPath(), v);

        Method m = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        m.setAccessible(true);
        m.invoke(app.get(), EnumFuncaoID.CTE_FUNCAO_ID_ABRIR_ARQUIVO, false, null);
        espera(300);
        dialogo("Acessar outras pastas").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        espera(300);
        ListView arquivos = dialogo(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA).getListView();
        for (int i = 0; i < arquivos.getCount(); i++)
            if ("RB_Outro.bin".equals(arquivos.getItemAtPosition(i))) shadowOf(arquivos).performItemClick(i);
        espera(500);
        assertEquals("#1 0.000 #2 0.700 #3 1.000", lista());
        app.pause().stop().destroy();
    }
}
