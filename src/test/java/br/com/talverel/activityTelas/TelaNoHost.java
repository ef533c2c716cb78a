package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

/** What the tests do as the app's user and host: permissions, waits, menu entries, GPS fixes, views found by their text. */
public final class TelaNoHost {

    private TelaNoHost() {
    }

    /** The permissions that the app asks for, granted as the user grants them, and the app started. */
    static ActivityController<MainActivity> abre(String... outras) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(outras);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Time for the app's timer threads (iMsSono) and for its main looper (iMsLooper). */
    static void espera(int iMsSono, int iMsLooper) throws InterruptedException {
        Thread.sleep(iMsSono);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(iMsLooper));
    }

    static void espera(int iMs) throws InterruptedException {
        espera(iMs, iMs);
    }

    /** A button or menu entry: every one goes through ExecutaFuncao_FuncaoID. */
    static void funcao(ActivityController<MainActivity> app, EnumFuncaoID op) throws Exception {
        Method m = MainActivity.class.getDeclaredMethod("ExecutaFuncao_FuncaoID", EnumFuncaoID.class, boolean.class, TRegBotaoECaptura.class);
        m.setAccessible(true);
        m.invoke(app.get(), op, false, null);
    }

    /** "Abrir Arquivo" → RB_Outro.bin: the demo road book with reference #2 at 700 m, its two MD5s written again. */
    static void abreRoadBookComRef2Em700m(ActivityController<MainActivity> app) throws Exception {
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
    }

    /** A GPS fix i steps of 0.0001 degree (about 11.1 m) north of the start, at 40 km/h, its GPS time lMsAMais from now. */
    static void gps(ActivityController<MainActivity> app, int i, long lMsAMais) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(-23.5 + i * 0.0001);
        loc.setLongitude(-46.2);
        loc.setSpeed(11.1f);
        loc.setAccuracy(5);
        loc.setTime(System.currentTimeMillis() + lMsAMais);
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.get().getSystemService(LocationManager.class)).simulateLocation(loc);
    }

    static void gps(ActivityController<MainActivity> app, int i) {
        gps(app, i, 0);
    }

    /** The odometer on the main screen. */
    static double km() {
        return Double.parseDouble(MainActivity.UiVw.mText_HodomGPS.getText().toString());
    }

    /** Waits (10 s at most) until the odometer moves, then checks that it runs dKmPorSeg km a second over iMs. */
    static void confereKmPorSegundo(double dKmPorSeg, int iMs) throws InterruptedException {
        for (int i = 0; i < 100 && km() == 0; i++)
            espera(100);
        double dKmAntes = km();
        long lMsAntes = System.currentTimeMillis();
        for (int i = 0; i < iMs / 100; i++)
            espera(100);
        assertEquals(dKmPorSeg * (System.currentTimeMillis() - lMsAntes) / 1000, km() - dKmAntes, 0.05);
    }

    /** Waits (3 s at most) until the main screen's clock shows the time lMsAMais from now; returns that time. */
    static String esperaRelogio(long lMsAMais) throws InterruptedException {
        String esperado = "";
        for (int i = 0; i < 30 && !esperado.equals(MainActivity.UiVw.mText_Relogio.getText().toString()); i++) {
            espera(100);
            esperado = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis() + lMsAMais));
        }
        return esperado;
    }

    /** The road book's rows on screen, "*" on the reference da vez. */
    static String lista() {
        ListView lv = MainActivity.UiVw.listViewRoadBook;
        StringBuilder sb = new StringBuilder();
        int iCorDaVez = lv.getResources().getColor(R.color.amarelo_1);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View linha = lv.getChildAt(i);
            sb.append(((TextView) linha.findViewById(R.id.idItemRB_Num)).getText()).append(' ')
                    .append(((TextView) linha.findViewById(R.id.idItemRB_Odom)).getText())
                    .append(((ColorDrawable) linha.getBackground()).getColor() == iCorDaVez ? "*" : "").append(' ');
        }
        return sb.toString().trim();
    }

    /** The dialog on screen that shows the text (other parts may show their messages over it). */
    static Dialog dialogo(String str) {
        Dialog achou = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && achaTexto(d.getWindow().getDecorView(), str) != null) achou = d;
        return achou;
    }

    public static PopupWindow popupAtual() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first view under v, of the type given, that shows the text str; null if none. */
    public static View achaTexto(View v, String str, Class<? extends TextView> tipo) {
        if (tipo.isInstance(v) && str.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View achou = achaTexto(((ViewGroup) v).getChildAt(i), str, tipo);
                if (achou != null) return achou;
            }
        return null;
    }

    public static View achaTexto(View v, String str) {
        return achaTexto(v, str, TextView.class);
    }

    /** Presses the key of the dialog on top (the numeric editor) that shows the text. */
    public static void tecla(String str) {
        achaTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str, Button.class).performClick();
    }
}
