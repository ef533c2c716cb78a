/*
 * Checks the screen layout of the safety mode on a 540×960 canvas. The views of TelaUIRam are
 * created by reflection inside one FrameLayout, the layout file is copied from the assets,
 * CalculaRectsx computes the rects, the Resize methods apply them, and a measure and layout pass
 * places the views. The steps keep this order: Model before EditorUtils and TelaUIRam,
 * CriaEPreencheListaCampo before readListaCamposFromHD, and layout before the position checks. A
 * last part checks that the rect for the Bluetooth status goes to kit A or kit B depending on the
 * data source preference.
 */
package br.com.talverel.appTotemBase.TelaUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.packConst.EnumKmFormat;

@RunWith(RobolectricTestRunner.class)
public class ResizeTelaRectsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    // Cada view de TelaUIRam criada pelo seu tipo, todas num FrameLayout (como no layout da tela)
    private FrameLayout criaViews(Object dono, FrameLayout tela) throws Exception {
        // getFields returns only public fields, inherited ones included. Each View-typed field
        // gets an instance of its declared type, so that type needs a public constructor taking a
        // Context.
        for (Field f : dono.getClass().getFields()) {
            if (View.class.isAssignableFrom(f.getType())) {
                View v = (View) f.getType().getConstructor(Context.class).newInstance(ctx);
                f.set(dono, v);
                tela.addView(v);
            }
        }
        return tela;
    }

    private void assertNoRect(View v, Rect r) {
        assertEquals(View.VISIBLE, v.getVisibility());
        // Compares the bounds set by the real layout pass with the rect, which checks both
        // position and size.
        assertEquals(r, new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
    }

    @Test
    public void layoutDeSegurancaPosicionaEDimensionaOsViewsDaTela() throws Exception {
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "", new File(ctx.getFilesDir(), "cfg.ini").getPath());
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        EditorUtils.Init_Captura(ctx, dm);
        TelaUIRam ui = new TelaUIRam(ctx, ctx.getResources(), EditorUtils.iRaioBorda, EditorUtils.iEspessuraBorda,
                EditorUtils.iFolgaEntreBordas, null);
        // The battery views belong to a nested object; they are created in the same FrameLayout,
        // after the main views.
        FrameLayout tela = criaViews(ui.RegBateriaViews, criaViews(ui, new FrameLayout(ctx)));

        // o layout que o app copia dos assets quando nao acha o da configuracao
        File lyt = new File(ctx.getFilesDir(), "seguranca.lyt");
        try (InputStream in = ctx.getAssets().open("Tela_Ex_Modo_Seguranca/Tela_Ex_Modo_Seguranca.lyt")) {
            // REPLACE_EXISTING lets the copy succeed when the file is already in the files folder
            // from an earlier run.
            Files.copy(in, lyt.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        TRegTelaRects rc = new TRegTelaRects();
        SelfDisplayUtils self = new SelfDisplayUtils(ui, rc, null);
        self.CriaEPreencheListaCampo();
        // The canvas has the same size as the measure specs and the layout call below, so the
        // rects and the view bounds can be compared directly.
        Rect canvas = new Rect(0, 0, 540, 960);
        self.readListaCamposFromHD(canvas, lyt.getPath());
        ResizeTelaRects.CalculaRectsx(ctx, dm, EditorUtils.iFolgaEntreBordas, Model.getPreferences().getOpModoTrabalho(), canvas, true, rc);

        ui.Resize_HodomGPS(rc.RectHodomGPS, "HODOMETRO", false);
        ui.Resize_TNav(rc.RectTNav);
        ui.Resize_BotMais(rc.RectBotMaisKm);
        ui.Resize_KmVeiculo(rc.RectKmVeiculo);
        ui.Resize_BloqueioDeTela(true, rc.RectBloqTela);
        ui.Resize_Bateriax(rc.RectBateria, ui.RegBateriaViews);
        // Formats 12345 with three decimals, which is checked below as "12.345".
        RefreshUtil.RefreshHodomQualquer(ui.mText_HodomGPS, 12345, EnumKmFormat.op3Casas_1m);

        tela.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        tela.layout(0, 0, 540, 960);

        assertTrue(!rc.RectHodomGPS.isEmpty() && canvas.contains(rc.RectHodomGPS));
        assertNoRect(ui.mText_HodomGPS, rc.RectHodomGPS);
        assertEquals("12.345", ui.mText_HodomGPS.getText().toString());
        // The text size must be above 10 and must fit within the height of the odometer's rect.
        assertTrue(ui.mText_HodomGPS.getTextSize() > 10 && ui.mText_HodomGPS.getTextSize() <= rc.RectHodomGPS.height());
        assertNoRect(ui.mText_TNav, rc.RectTNav);
        assertNoRect(ui.btn_MaisKm, rc.RectBotMaisKm);
        assertNoRect(ui.RegBateriaViews.mFrame_Container_BateriaIconex, rc.RectBateria);
        // Expected lock rect: the full width less the margin on each side, from y 840 down to 960
        // less the margin.
        assertNoRect(ui.mView_BloqueioTelax, new Rect(EditorUtils.iFolgaEntreBordas, 840, 540 - EditorUtils.iFolgaEntreBordas,
                960 - EditorUtils.iFolgaEntreBordas));
        // campo que o layout nao usa
        assertTrue(rc.RectKmVeiculo.isEmpty());
        assertEquals(View.INVISIBLE, ui.mText_KmVeiculo.getVisibility());

        // status dos Bluetooth: o Droid Piloto mostra o kit A; o kit do Colosso Evo, o B
        Rect status = new Rect(0, 0, 540, 40);
        // The Droid kernel with another Android as data source puts the status rect on kit A and
        // leaves kit B empty.
        Model.getPreferences().setOpCfg_KernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO);
        Model.getPreferences().setOpCfg_OrigemDados(EnumCfg_OrigemDados.CTE_ORIGEM_DADOS_OUTRO_ANDROID);
        ui.Resize_Status_Blue_GPS(rc, status, EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx);
        assertEquals(status, rc.RectStatus_Blue_Ax);
        assertTrue(rc.RectStatus_Blue_B_SensorBlue_EvoLink.isEmpty());
        // Switching the data source to the Evo link moves the same rect to kit B and empties both
        // kit A and the GPS status.
        Model.getPreferences().setOpCfg_OrigemDados(EnumCfg_OrigemDados.CTE_ORIGEM_DADOS_EVO_VIA_EVO_LINK);
        ui.Resize_Status_Blue_GPS(rc, status, EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx);
        assertEquals(status, rc.RectStatus_Blue_B_SensorBlue_EvoLink);
        assertTrue(rc.RectStatus_Blue_Ax.isEmpty() && rc.RectStatus_GPS_Statusx.isEmpty());
    }
}
