/*
 * Robolectric tests for three display views: Vpb lights a number of bars in proportion to a
 * position between limits, Vrc computes a bar fraction for a TNav value, and Vtf picks a text size
 * that fits a box.
 */
package br.com.talverel.VwTotLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VwTotLibViewsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void barraDePalitosAcendeAFracaoDaPosicao() {
        Vpb vpb = new Vpb(ctx);
        TRegProgBarCfg cfg = new TRegProgBarCfg();
        cfg.setiQtdePalitos(10);
        vpb.setParametersX(cfg);
        vpb.setPosition_E_Limites(350, 100, 600, false);
        // 350 is halfway between 100 and 600, so 5 of 10 bars light. 700, above the top limit,
        // lights all 10, and 50, below the bottom limit, lights 0.
        assertEquals(5, vpb.getQtdePalitosAcesos());
        vpb.setPosition(700, false);
        assertEquals(10, vpb.getQtdePalitosAcesos());
        vpb.setPosition_E_Limites(50, 100, 600, false);
        assertEquals(0, vpb.getQtdePalitosAcesos());
    }

    @Test
    public void barraDoTNavCresceEntreOsLimitesDoLado() {
        Vrc vrc = new Vrc(ctx);
        vrc.setLimitesCent(100, 500, 200, 400, 50);
        vrc.setTNavCent(300, true);
        // A value of 300 gives 0.5 with the flag true and with it false. A value of 900 is past
        // the limit and stays at 1.
        assertEquals(0.5f, vrc.getFracaoBarra(), 0.001f);
        vrc.setTNavCent(300, false);
        assertEquals(0.5f, vrc.getFracaoBarra(), 0.001f);
        vrc.setTNavCent(900, true);
        assertEquals(1f, vrc.getFracaoBarra(), 0.001f);
    }

    @Test
    public void textoCabeNoQuadroSemPassarDoMaximo() {
        Vtf vtf = new Vtf(ctx);
        float fPequeno = vtf.calcRefitTextSize("t", "199.99", 200, 50, 0.2f, 0.1f, 1000);
        float fGrande = vtf.calcRefitTextSize("t", "199.99", 400, 100, 0.2f, 0.1f, 1000);
        // The size must stay above 1 and at most 80 percent of the 50-pixel height, and a box
        // twice as large must give a larger size.
        assertTrue(fPequeno > 1 && fPequeno <= 50 * 0.8f);
        assertTrue(fGrande > fPequeno);
        // In a very large box the result stops at the last argument, 30.
        assertEquals(30f, vtf.calcRefitTextSize("t", "1", 4000, 1000, 0, 0, 30), 0.001f);
    }
}
