package br.com.talverel.roadBook.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.liberoad.EnumTipoProg;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.roadBook.EnumRBEstado;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoadBookControllerTest {

    /**
     * Holds what the listener callbacks report, in order; callbacks that no test checks add
     * nothing here.
     */
    private final List<String> eventos = new ArrayList<>();
    private final TRegDados RegDados = new TRegDados();
    private RoadBookController RB;

    @Before
    public void init() {
        // Model and LibERoadFacade are static, so each test reloads the configuration and rebuilds
        // the reference list before the controller is made.
        Model.init_VerboseAvisoLeConfigFromHD(RuntimeEnvironment.getApplication(), "teste");
        Model.getPreferences().setOpLinhaRefDaVez(EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2);
        Model.getPreferences().setOpExitAutoEstouAqui(EnumExitAutoEstouAqui.CTE_EXIT_AUTO_ESTOU_AQUI_5_SEG);
        LibERoadFacade.Initx(1, EnumTipoProg.CTE_NAVTOTEM);
        // Four references give indexes 0 to 3, and the pointer test relies on 3 being the last.
        for (int i = 0; i < 4; i++) LibERoadFacade.getListaRefs().add(new TRegRef());

        RB = new RoadBookController(RegDados, new OnRoadBookControllerListener() {
            @Override public void onChangeRBEstado(EnumRBEstado op) { eventos.add("estado " + op); }
            @Override public void onEstado_IniciaDO_NAVEGACAO() { }
            @Override public void onEstado_IniciaDO_OndeEstou() { }
            @Override public void onEstado_FinalizaDO_OndeEstou() { }
            @Override public void onEstado_IniciaDO_MarcacaoVoz_Need_Refresh() { }
            @Override public void onEstado_FinalizaDO_MarcacaoVoz() { eventos.add("fim marcacao"); }
            @Override public void onBotaoVoltar_Show(String s) { eventos.add(s); }
            @Override public void onBotaoVoltar_DeuSec(String s) { eventos.add(s); }
            @Override public void onBotaoVoltar_Gone() { eventos.add("voltar some"); }
            @Override public void onExitAutoEstouAquiPorTimeOut() { eventos.add("timeout"); }
            @Override public void onRefreshRoadBook(String s) { }
            @Override public void onRefreshRoadBookApontadorSeletor() { }
        });
    }

    @Test
    public void andaDeUmaReferenciaParaAProxima() {
        // navigation: the reference "da vez" moves on, shown on the second line
        RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(1);
        // With the reference da vez on the second line, the top of the navigation view is one
        // before it: reference 1 gives top 0 and reference 2 gives top 1.
        assertEquals(0, RB.getIndiceTopo_NAVEGACAOx());
        RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(2);
        assertEquals(1, RB.getIndiceTopo_NAVEGACAOx());

        // the pointer starts on the reference da vez and walks down to the last one
        RB.Estado_INICIAR_REF_APontamento(null);
        assertEquals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA, RB.getOpRBEstadoAtual());
        // The pointer starts on the current reference, which the previous call set to 2.
        assertEquals(2, RB.getIndice_APONTADO_APONTADOR());
        RB.SobeDesceApontadorEstouAqui(false, "inc");
        RB.SobeDesceApontadorEstouAqui(false, "inc");
        // Two steps down from 2 would pass the end, so the second step is held at 3, the last of
        // the four references.
        assertEquals(3, RB.getIndice_APONTADO_APONTADOR());
        RB.SobeDesceApontadorEstouAqui(true, "dec");
        assertEquals(2, RB.getIndice_APONTADO_APONTADOR());
        // Back on 2, the top is 1, one above the pointed reference, as in navigation.
        assertEquals(1, RB.getIndiceTopo_APONTADOR());

        // Leaving the pointer state returns to navigation and hides the back button, which the
        // listener reports as "voltar some".
        RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
        assertEquals(EnumRBEstado.NAVEGACAO, RB.getOpRBEstadoAtual());
        assertTrue(eventos.contains("voltar some"));
    }

    @Test
    public void ondeEstouSaiSozinhoNoTempoDaPreferencia() {
        RB.Estado_INICIAR_REF_OnderEstou();
        // Entering the state shows the back button with the seconds left, which is the 5 set by
        // the preference in init.
        assertEquals("VOLTAR 5", eventos.get(eventos.size() - 1));

        // The main looper is paused, so time passes only through idleFor. Here 3 s pass, the move
        // restarts the count, and then 4 s leave it 1 s short of 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RB.TimerSairEstouAqui_MexeuAlgo();                   // a move starts the count again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(EnumRBEstado.REF_ONDE_ESTOU, RB.getOpRBEstadoAtual());

        // The last second completes 5 s since the move, so the controller reports the timeout and
        // goes back to navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(eventos.contains("timeout"));
        assertEquals(EnumRBEstado.NAVEGACAO, RB.getOpRBEstadoAtual());
    }

    @Test
    public void marcacaoTravaEAndaEVoltarSai() {
        RB.Estado_INICIAR_MarcacaoVoz();
        assertFalse(RB.isModoMarcacao_TRAVADO());

        // Selecting index 0 and moving down one step locks the marking mode and leaves the
        // selection on 1.
        RB.setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh(0);
        RB.SobeDesceMarcacaoVoz_Sem_Refresh(false, "desce");
        assertTrue(RB.isModoMarcacao_TRAVADO());
        assertEquals(1, RB.getIndiceObjAtual_MARCACAO_VOZ());

        // The back-button click goes through the state machine, and it ends marking with the "fim
        // marcacao" event as well as the state change.
        RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
        assertEquals(EnumRBEstado.NAVEGACAO, RB.getOpRBEstadoAtual());
        assertTrue(eventos.contains("fim marcacao"));
    }
}
