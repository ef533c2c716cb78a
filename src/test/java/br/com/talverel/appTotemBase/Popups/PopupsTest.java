/*
 * Tests four popups on a plain Activity with no app screen around them. Each listener is a dynamic
 * proxy that records every call as "method[args]" in eventos, and the checks compare the recorded
 * calls with the expected ones. Before each test, init points Model at a new cfg.ini in the
 * temporary folder and initialises LibERoadFacade, because the popups read preferences and road
 * book data from there.
 */
package br.com.talverel.appTotemBase.Popups;

import static br.com.talverel.activityTelas.TelaNoHost.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.config.EnumModoTelaRelogioAjuste;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.liberoad.EnumTipoProg;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packUtilsTotem.EvoUtils;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    /**
     * JUnit creates a new instance for each test method, so every test gets its own Activity,
     * editor and empty eventos list.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final DisplayMetrics dm = act.getResources().getDisplayMetrics();
    private final BtnBmp btnBmp = new BtnBmp(act.getResources());
    private final DlgEdtCustom edt = new DlgEdtCustom(act, dm, "Editor");
    private final List<String> eventos = new ArrayList<>();

    @Before
    public void init() throws Exception {
        // Gives each test its own configuration file, so preference changes such as the clock
        // delta stay inside one test.
        Model.init_VerboseAvisoLeConfigFromHD(act, "", pasta.newFile("cfg.ini").getPath());
        LibERoadFacade.Initx(1, EnumTipoProg.CTE_ROADBOOK);
    }

    /** Listener que anota cada evento com os seus argumentos. */
    @SuppressWarnings("unchecked")
    private <T> T anota(Class<T> c) {
        // Every interface method returns null here, which fits void listener methods; a method
        // returning a primitive would throw when null is unboxed. A call with no arguments is
        // recorded by its name alone.
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c},
                (p, m, a) -> { eventos.add(m.getName() + (a == null ? "" : Arrays.toString(a))); return null; });
    }

    private void click(int id) {
        // Clicks in the popup window opened last, so after showDigitaHMS the ids belong to the HMS
        // editor shown over the clock.
        shadowOf(act.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    private static int cent(int h, int m, int s) { return EvoUtils.HMSCToCent(h, m, s, 0); }

    @Test
    public void editorHMS_teclasDefinemAHoraQueChegaAoListener() {
        PopupEditarHMS hms = new PopupEditarHMS(act, dm, null, btnBmp);
        hms.showPopUp(act, dm, "HORA DE LARGADA", EvoUtils.CentToHMSC(cent(23, 59, 58), false), true, edt,
                false, false, true, "CONFIRMA", false, "", "", false, anota(OnPopupEditarHMSListener.class));
        assertTrue(hms.isShowing());

        click(R.id.idHms_btn_Hor_Mais);     // 23 -> 00
        click(R.id.idHms_btn_Seg_Mais);     // 58 -> 59
        click(R.id.idHms_btn_Seg_Mais);     // 59 -> 00
        click(R.id.idHms_btn_Min_Valor);    // os minutos digitados no editor numerico
        for (String str : new String[]{"1", "4", "OK"}) tecla(str);
        click(R.id.idHms_btn_Confirma);

        assertFalse(hms.isShowing());
        // Starting from 23:59:58, the keys wrap the hour to 00 and the seconds to 00, and the
        // typed 14 replaces the minutes, giving 00:14:00 whatever the seconds did to the minutes.
        int iHora = cent(0, 14, 0);
        // Only the last three events are checked: the change, then the confirmation with its
        // flags, then the dismissal, in that order.
        assertEquals(List.of("onEditorHMSChange[" + iHora + "]", "onBotaoConfirma[" + iHora + ", false, false, null]", "onDismissPopupHMS"),
                eventos.subList(eventos.size() - 3, eventos.size()));
    }

    @Test
    public void editorHMS_auxPassaPelosCamposEConfirmaNoOk() {
        PopupEditarHMS hms = new PopupEditarHMS(act, dm, null, btnBmp);
        hms.showPopUp(act, dm, "HORA DE LARGADA", EvoUtils.CentToHMSC(cent(10, 0, 0), false), true, edt,
                false, false, true, "CONFIRMA", false, "", "", false, anota(OnPopupEditarHMSListener.class));
        hms.IncDecIndice_SemRefresh(true);      // foco na hora
        for (int i = 0; i < 4; i++) hms.BotaoExterno_AUX();   // edita hora, minuto, segundo; sem centesimos volta ao OK

        hms.BotaoExterno_AUX();
        assertFalse(hms.isShowing());
        // Confirming through AUX reports true as the second flag, where the confirm button in the
        // test above reports false.
        assertTrue(eventos.contains("onBotaoConfirma[" + cent(10, 0, 0) + ", false, true, null]"));
    }

    @Test
    public void ajusteRelogio_ajusteFinoEHoraDigitada() {
        // The delta and the step are read from the current preferences, so the checks stay
        // relative to whatever the configuration holds.
        long lDeltaAntes = Model.getPreferences().getlDeltaRelogioCent();
        int iPasso = Model.getPreferences().getOpPassoIncDecRelogio().getiCentPasso();
        PopupAjusteRelogio relogio = new PopupAjusteRelogio(act, dm);
        relogio.showPopUp(dm, EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR, new PopupEditarHMS(act, dm, null, btnBmp),
                true, null, null, btnBmp, edt, anota(OnPopupAcertoRelogioOficialListener.class));
        assertTrue(relogio.isShowing());

        // ajuste fino: +2 passos -1 passo, gravado na configuracao
        click(R.id.idPopRelogio_btn_MiliSegundosMais);
        click(R.id.idPopRelogio_btn_MiliSegundosMais);
        click(R.id.idPopRelogio_btn_MiliSegundosMenos);
        // Two steps up and one down leave the stored delta one step above where it started.
        assertEquals(lDeltaAntes + iPasso, Model.getPreferences().getlDeltaRelogioCent());

        // a hora oficial digitada no editor HMS chega confirmada a quem abriu o relogio
        relogio.showDigitaHMS("Relógio Oficial", EvoUtils.CentToHMSC(cent(10, 0, 0), true), btnBmp, false);
        click(R.id.idHms_btn_Min_Mais);
        click(R.id.idHms_btn_Confirma);
        // Confirming the typed time closes only the HMS editor; the clock popup stays open.
        assertTrue(relogio.isShowing());
        assertTrue(eventos.contains("onBotaoConfirmaRelogio[OP_RELOGIO_SINCRONIZAR, " + cent(10, 1, 0) + ", false, null]"));

        relogio.ForcaHide_SemSom();
        // Closing without sound still reports the mode and the step to the listener as the last
        // event.
        assertEquals("onDismissPopupRelogio[OP_RELOGIO_SINCRONIZAR, " + iPasso + "]", eventos.get(eventos.size() - 1));
    }

    @Test
    public void listaTrechos_umaLinhaPorTrechoDoRoadBook() throws Exception {
        File f = pasta.newFile("trechos.txt");
        // Three text lines are loaded, and the first two rows are checked below. Row 1: 1 km at 36
        // km/h takes 100 s, shown as Tmp 00:01:40, and that time is the HP where row 2 starts.
        Files.write(f.toPath(), "V;0;1000;36.0\nD;1000;1600;60\nN;0;0;120\n".getBytes());
        assertTrue(LibERoadFacade.LerArquivo_TotTxtPmm(f).isbLeituraOk());

        new PopupListaTrecho().showPopUp(act, anota(OnPopupListaTrechoListener.class));
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        ListView lv = dlg.getListView();
        // The row count is compared with the facade's list of sections, not with the number of
        // text lines.
        assertEquals(LibERoadFacade.getListaRegTrcSize(), lv.getAdapter().getCount());
        assertEquals("001 V 36.0 km/h  Km 0.00 a 1.00  Tmp 00:01:40  HP 00:00:00", lv.getAdapter().getItem(0));
        assertEquals("002 D  Km 1.00 a 1.60  Tmp 00:01:00  HP 00:01:40", lv.getAdapter().getItem(1));

        dlg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal callback runs only once the main looper has processed it, so the looper is
        // idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onBotaoSair"), eventos);
    }
}
