/*
 * Feeds voltage readings to the external-power controller of a Blue box and checks the events it
 * reports and its running statistics. Callbacks are logged as strings in one list, and the last
 * statistics report is kept for checks on maximum and average. Plain JUnit, with no Android
 * runtime.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TEnergiaBlueBoxControllerTest {

    private final List<String> eventos = new ArrayList<>();
    /**
     * Last record passed to onBlueBoxVoltsReports, which is read after the readings to check max
     * and average.
     */
    private TRegBlueBoxEnergiaDados ultimo;

    private final TEnergiaBlueBoxController box = new TEnergiaBlueBoxController(new OnEnergiaBlueBoxControllerListener() {
        @Override public void onToastUser(String strMsg) { eventos.add("toast"); }
        @Override public void onAlarmeChanged(TRegAlarmeStatusVisual r) { eventos.add(r.opAlarmeBatAtivado + (r.bForcaHide ? " hide" : "")); }
        @Override public void onEntrouEnergiaExterna() { eventos.add("entrou"); }
        @Override public void onCaiuEnergiaExterna() { eventos.add("caiu"); }
        @Override public void onBlueBoxVoltsAtual(TRegBlueBoxEnergiaDados r) { }
        @Override public void onBlueBoxVoltsReports(TRegBlueBoxEnergiaDados r) { ultimo = r; }
    });

    /**
     * Voltage is in tenths of a volt, so 124 is 12.4 V. The reading is marked valid before the
     * controller is notified.
     */
    private void leitura(int iVolts) {
        box.getRegBateriaLeituraAtual().setbBat_Dado_Valido(true);
        box.getRegBateriaLeituraAtual().setiVoltsUmaCasaBlackBox(iVolts);
        box.DadoEnergiaBlueBoxRecebido();
    }

    @Test
    public void quedaDaEnergiaExternaDisparaAlarme() {
        leitura(124);
        leitura(126);
        leitura(40); // 4,0 V: the box runs on its own battery
        box.OnClickAlarme();
        leitura(38);
        leitura(125);
        assertEquals(List.of("CTE_BATALARME_NENHUM", "entrou", "CTE_BATALARME_FALHA_12V", "caiu",
                "toast", "CTE_BATALARME_FALHA_12V hide", "CTE_BATALARME_NENHUM", "entrou"), eventos);
        // Maximum of 124, 126, 40, 38 and 125.
        assertEquals(126, ultimo.iVoltsUmaCasaBlackBoxMaxima);
        // Integer average: the sum is 453, and 453 / 5 gives 90.
        assertEquals((124 + 126 + 40 + 38 + 125) / 5, ultimo.iVoltsUmaCasaBlackBoxMedia_Para_Visual);
    }
}
