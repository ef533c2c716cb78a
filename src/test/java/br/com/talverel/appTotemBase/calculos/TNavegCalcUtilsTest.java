/*
 * Exercises the navigation calculator on the small road book described in the class comment. The
 * calculator takes the odometer reading, speed and device time and fills a TRegDados with the
 * chronometer, apparent km, current reference, time error (TNav) and events. Each test first
 * resets the configuration, sets the start time and rebuilds the reference and trecho lists in
 * LibERoadFacade. Another test checks how the clock delta and the per-hour drift calibration shift
 * the displayed time.
 */
package br.com.talverel.appTotemBase.calculos;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Calendar;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.liberoad.EnumTipoProg;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libdialogs.Dlgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Road book: trecho 1 a 36,0 km/h (10 m/s) de 0 a 2000 m, partindo no crono 0; trecho 2 neutro de
 * 60 s em 2000 m; referências em 0, 1000 e 2000 m. Largada às 10:00:00.
 */
@RunWith(RobolectricTestRunner.class)
public class TNavegCalcUtilsTest {

    /**
     * Start time in hundredths of a second: 10:00:00 is 36000 s, or 3,600,000 cent.
     */
    private static final int LARGADA = 36000 * 100;
    private final TNavegCalcUtils calc = new TNavegCalcUtils();
    /**
     * One results record per test. The calculator writes into it, and calls within the same test
     * build on its earlier state.
     */
    private final TRegDados dados = new TRegDados();

    @Before
    public void init() {
        Context ctx = RuntimeEnvironment.getApplication();
        Dlgs.Init(ctx);
        // Dlgs and Model are set up before the road book, and LibERoadFacade.Initx runs before any
        // ref or trc call, so that the lists those helpers append to exist.
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "", new File(ctx.getFilesDir(), "cfg.ini").getPath());
        Model.getPreferences().setlHoraLargadaCent(LARGADA);
        LibERoadFacade.Initx(1, EnumTipoProg.CTE_ROADBOOK);
        ref(1, 0, 0);
        ref(1, 1000, 1000);
        ref(2, 2000, 1000);
        // Type 0 trecho from 0 to 2000 m at speed 360, which is km/h times 10, so 36.0 km/h or 10
        // m/s.
        trc(0, 0, 2000, 360, 0, 0, 0);
        // Type 2 (neutral) at 2000 m. Tmp 6000 cent is 60 s, HP 20000 cent is a start at 200 s,
        // and it points at reference index 2.
        trc(2, 2000, 2000, 0, 6000, 20000, 2);
    }

    /**
     * iKm fills both the odometer and the accumulated km. iParcial is the distance from the
     * previous reference.
     */
    private static void ref(int iTrc, int iKm, int iParcial) {
        TRegRef r = new TRegRef();
        r.setlTrc(iTrc);
        r.setlOdom(iKm);
        r.setiKmAcumulado(iKm);
        r.setiParcialAntParaEstaRef(iParcial);
        r.setbDadoValido(true);
        LibERoadFacade.getListaRefs().add(r);
    }

    private static void trc(int iTipo, int iKi, int iKf, int iVel10, int iTmp, int iHP, int iIndRef) {
        UnitRegTrc t = new UnitRegTrc();
        t.setTipo((byte) iTipo);
        t.setKi(iKi);
        t.setKf(iKf);
        t.setVel_Vez10(iVel10);
        t.setTmp(iTmp);
        t.setHP(iHP);
        t.setiIndRef(iIndRef);
        LibERoadFacade.getListaRegTrc().add(t);
    }

    /** Instante do aparelho: 10:00:00 mais iCent centésimos. */
    private static Calendar as10h(int iCent) {
        Calendar cal = Calendar.getInstance();
        cal.set(2024, 0, 1, 10, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Offset in milliseconds, so 6000 cent adds 60,000 ms, or 60 s.
        cal.add(Calendar.MILLISECOND, iCent * 10);
        return cal;
    }

    @Test
    public void largadaMediaEHodometroDaoTempoIdealEAtraso() {
        // 60 s depois da largada, em 550 m: o ideal passou em 550 m aos 55 s, logo 5 s atrasado
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 550.4, 36, as10h(6000));
        assertEquals(6000, dados.getRegTime().getiCronoCent());
        assertEquals(550, dados.getRegTrcKmAparente().getiKmAparente());
        assertEquals(1, dados.getiIndiceRefAtual());
        assertEquals(450, dados.getiKmRegrProxRef());
        assertEquals(500, dados.getRegTNav_SECO().getiTNavComSinalCent());
        assertTrue(dados.getRegTNav_SECO().isbTNavAtrasado());
        assertEquals("00:00:40", dados.getStrTmpRegrProxRef());     // o ideal chega em 1000 m aos 100 s
        assertEquals("-50", dados.getStrKNav());                    // o ideal já está em 600 m

        // mesmo instante em 700 m: 10 s adiantado
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 700, 36, as10h(6000));
        assertEquals(-1000, dados.getRegTNav_SECO().getiTNavComSinalCent());
        assertFalse(dados.getRegTNav_SECO().isbTNavAtrasado());
    }

    @Test
    public void noNeutroOTnavContaAteAHoraDeSair() {
        // no neutro (2000 m) aos 230 s: sai aos 200 + 60 s, faltam 30 s
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 2000, 0, as10h(23000));
        // Index 1 is the second trecho, the neutral one.
        assertEquals(1, dados.getRegTrcKmAparente().getiIndTrcAparente());
        // The neutral ends at 200 + 60 = 260 s, and 230 - 260 = -30 s, or -3000 cent.
        assertEquals(-3000, dados.getRegTNav_SECO().getiTNavComSinalCent());
        assertEquals(1, dados.getRegEventos().getiIndTrechoAvisarNeutro());
    }

    @Test
    public void passarUmaReferenciaMudaARefDaVezComTransicao() {
        // Transition settings: it ends once the car is 30 m past the reference, and needs at least
        // 100 m to the next reference.
        Model.getPreferences().setiRefTransicaoAfastamentoM(30);
        Model.getPreferences().setiRefTransicaoDistMinimaParaProxRef(100);
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 990, 36, as10h(9900));
        // Events are cleared between calls, so the flags checked come only from the crossing at
        // 1010 m.
        dados.LimpaTodosEventos();
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 1010, 36, as10h(10100));
        assertTrue(dados.getRegEventos().isbMudouRef());
        assertTrue(dados.getRegEventos().isbRefTransicao_Iniciada());
        assertEquals(2, dados.getiIndiceRefAtual());
        // Right after crossing 1000 m, the navigation index still points at the passed reference
        // while the plain index has moved to 2.
        assertEquals(1, dados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());   // a ref passada ainda é a da vez
        dados.LimpaTodosEventos();
        // 1040 m is 40 m beyond the 1000 m reference, which is more than the 30 m distance, so the
        // transition ends and the navigation index moves to 2.
        calc.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR, dados, null, 1040, 36, as10h(10400));
        assertTrue(dados.getRegEventos().isbRefTransicao_Finalizada());
        assertEquals(2, dados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO());
    }

    @Test
    public void relogioSegueODeltaEACalibracao() {
        Calendar cal = as10h(0);
        // With no delta or calibration, a device time of 10:00:00 gives a clock equal to LARGADA.
        calc.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_SETA_HORA_DIA, cal, LARGADA, dados.getRegTime());
        assertEquals(LARGADA, dados.getRegTime().getiHoraRelogioCent());

        // acertar o relógio para 10:00:01.50 move o delta em 150 centésimos
        dados.getRegTime().SetaHoraDoDia_CalcularRelogioAntes(LARGADA + 150);
        // The delta is saved in preferences, so later recalculations pick it up.
        assertEquals(150, Model.getPreferences().getlDeltaRelogioCent());
        calc.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_SETA_HORA_DIA, cal, LARGADA, dados.getRegTime());
        assertEquals(LARGADA + 150, dados.getRegTime().getiHoraRelogioCent());
        // The chronometer counts from LARGADA, so the 150 cent shift appears as 150.
        assertEquals(150, dados.getRegTime().getiCronoCent());

        // aparelho atrasando 100 ms/h, sincronizado 5 h antes: mais 50 centésimos
        Model.getPreferences().setiCalMiliSegPorHora(100);
        // The calibration base is 5 h before cal. At 100 ms/h that adds 500 ms, or 50 cent, on top
        // of the 150 cent delta.
        Model.getPreferences().setlMiliCalendarOffSetCalClock(cal.getTimeInMillis() - 5 * 3600000L);
        CalClock.RecalculaCalibracao_DeFato(cal);
        assertEquals(LARGADA + 200, CalClock.HoraRelogioCent(cal));
    }
}
