/*
 * Checks the order of events a battery controller raises as simulated Android battery readings
 * arrive. Every listener callback is appended as a string to one shared list, so a single
 * assertion can check the whole sequence of alarm, toast and power-loss notices. The configuration
 * comes from a scratch ini in the app files directory. The minimum-battery alarm is switched on,
 * and sound is enabled so that alarm playback can be counted through Robolectric's SoundPool
 * shadow.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libSom.EnumFoneBlueAcao;
import br.com.talverel.libSom.Som;

@RunWith(RobolectricTestRunner.class)
public class TBateriaDroidControllerTest {

    /**
     * Ordered log shared by every callback. The test compares it in full, so any extra or missing
     * event fails.
     */
    private final List<String> eventos = new ArrayList<>();

    /**
     * onAlarmeChanged logs the alarm enum name, with " hide" appended when bForcaHide is set.
     * onNeedRefresh is ignored so that redraw requests stay out of the log.
     */
    private final TBateriaDroidController bat = new TBateriaDroidController(new OnBateriaDroidControllerListener() {
        @Override public void onNeedRefresh() { }
        @Override public void onToastUser(String strMsg) { eventos.add(strMsg); }
        @Override public void onAlarmeChanged(TRegAlarmeStatusVisual r) { eventos.add(r.opAlarmeBatAtivado + (r.bForcaHide ? " hide" : "")); }
        @Override public void onEntrouEnergiaExterna() { eventos.add("entrou"); }
        @Override public void onCaiuEnergiaExterna() { eventos.add("caiu"); }
    });

    // what MainActivity's battery receiver does with an ACTION_BATTERY_CHANGED broadcast
    private void broadcast(int iNivel, boolean bCarregando) {
        // The controller's own current-reading record is changed in place, then the controller is
        // told new data arrived. The reading is marked valid first so that the level and charging
        // flag count.
        TRegBateriaDroid reg = bat.getRegBateriaLeituraAtual();
        reg.setbBat_Dado_Valido(true);
        reg.setbBat_Is_Charging(bCarregando);
        reg.setiBat_BatteryLevel(iNivel);
        bat.DadoBateriaRecebidoDoOS();
    }

    @Test
    public void bateriaAbaixoDoMinimoDisparaAlarme() {
        Context ctx = RuntimeEnvironment.getApplication();
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "", new File(ctx.getFilesDir(), "cfg_teste.ini").getPath());
        Model.getPreferences().setbTemAlarmeBateriaDroid(true);
        Som.init_som(ctx, true, EnumFoneBlueAcao.CTE_SOM_BLUE_FAZ_NADA);
        Som.SetSomhabilitadoX(true);
        Som.setbSomAtivo_False_Eh_Mudo(true);
        int iMinimo = Model.getPreferences().getiBatNivelPercMinimo();
        // Requires a minimum above 1, so that iMinimo - 1 is still a positive level that lies
        // below the minimum.
        assertTrue(iMinimo > 1);

        broadcast(90, true);
        broadcast(90, true);
        broadcast(iMinimo - 1, false);
        // The expected list holds only one "Bateria abaixo de" toast and one "caiu", so repeating
        // a reading that is already in alarm adds no new toast or power-loss event.
        broadcast(iMinimo - 1, false); // the same alarm again stays silent
        // Simulates the user tapping the alarm. In the expected list this produces the "OCULTADO"
        // toast, followed by an alarm change carrying the hide flag.
        bat.OnClickAlarme();

        assertEquals(List.of("CTE_BATALARME_NENHUM", "CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA", "Bateria abaixo de " + iMinimo + "%",
                "caiu", "CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA", "Alarme Bateria Minimo OCULTADO !",
                "CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA hide"), eventos);
        // The sound pool is a private static field of Som, so it is read by reflection. Exactly
        // one playback of the failure sound is expected even though two readings fell below the
        // minimum.
        SoundPool pool = ReflectionHelpers.getStaticField(Som.class, "mSoundPool");
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(Som.CTE_SOM_FALHA_ALIMENTACAO.getResId()).size());
    }
}
