package br.com.talverel.appTotemBase.calculos;

import java.util.Calendar;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.TRegTime;
import br.com.talverel.hodom.TRegBlackBoxDadosClock;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packUtilsTotem.EvoUtils;

/**
 * Cálculos da navegação. Do relógio sai o cronômetro (hora menos largada); do hodômetro acumulado, a
 * referência da vez, o trecho e o km aparente. Com a média do trecho (Vel_Vez10, Km/h vezes 10) e o
 * HP (crono ideal no início do trecho) sai o tempo ideal do km em que o carro está:
 * tIdeal = HP + (km - Ki) * 3600 / Vel_Vez10, em centésimos. TNav = crono - tIdeal: positivo é
 * atrasado. Ao contrário, o km ideal do crono dá o km de navegação (KNav).
 */
public class TNavegCalcUtils {

    /** O TNav mostrado (histerese) só muda quando o seco se afasta dele ao menos isto. */
    public static final int CTE_HISTERESE_TNAV_CENT = 10;

    private long lMiliInicioTransicao;
    private int iIndTrcComparadoAnterior = -1;
    private int iIndPCAnterior = -1;
    private EnumFaixaDist opUltimaFaixaDist = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    private EnumFaixaTempo opUltimaFaixaTempo = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    private EnumFaixaDist opPrimeiraFaixaDist = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    private EnumFaixaTempo opPrimeiraFaixaTempo = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    private int iParcialRefDaVez;
    private int iVelRefDaVez;

    // ------------------------------------------------------------------ relógio

    /** Relógio do aparelho (com delta e calibração) e crono em RegTime. */
    public void RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock opOrigem, Calendar cal, long lHoraLargadaCent, TRegTime RegTime) {
        RegTime.Atualiza(CalClock.HoraRelogioCent(cal), lHoraLargadaCent);
    }

    /** Relógio do RTC da caixa (HPC): a hora já vem pronta, em centésimos. */
    public void RecalculaRelogioRetornaEmRegTime_SB_RELOGIO_DALLAS(EnumOrigemDebugRecalcClock opOrigem, int iHoraSensorBlueCent, long lHoraLargadaCent, TRegTime RegTime) {
        RegTime.Atualiza(iHoraSensorBlueCent, lHoraLargadaCent);
    }

    // ------------------------------------------------------------------ recálculos completos

    /** Hodômetro local (sensor, caixa, GPS ou simulador): relógio da caixa se veio, senão o do aparelho. */
    public synchronized void RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock opOrigem, TRegDados RegDados, TRegBlackBoxDadosClock RegClock,
                                                      double dHodomAcumulado, int iVelInst, Calendar cal) {
        long lLargada = Model.getPreferences().getlHoraLargadaCent();
        if (RegClock != null)
            RecalculaRelogioRetornaEmRegTime_SB_RELOGIO_DALLAS(opOrigem, RegClock.iHoraSensorBlueCent, lLargada, RegDados.RegTime);
        else
            RecalculaRelogioRetornaEmRegTime_SENSORBLUE(opOrigem, cal, lLargada, RegDados.RegTime);
        RegDados.dHodomAcumulado = dHodomAcumulado;
        RegDados.iVelInst = iVelInst;
        RecalculaNavegacao(RegDados);
    }

    /** Dados de outro aparelho (droid piloto): hodômetro, velocidade, relógio e largada vêm prontos. */
    public synchronized void RecalculaTudo_DROID_PILOTO(EnumOrigemDebugRecalcClock opOrigem, TRegDados RegDados, double dHodomAcumulado,
                                                        int iVelInst, int iRelogioCent, long lLargadaCent) {
        RegDados.RegTime.Atualiza(iRelogioCent, lLargadaCent);
        RegDados.dHodomAcumulado = dHodomAcumulado;
        RegDados.iVelInst = iVelInst;
        RecalculaNavegacao(RegDados);
    }

    /** Tempo comparado: só o relógio anda; o km ideal sai do crono. */
    public synchronized void RecalculaTudo_COMPARADO(TRegDados RegDados, Calendar cal, EnumOrigemDebugRecalcClock opOrigem) {
        RecalculaRelogioRetornaEmRegTime_SENSORBLUE(opOrigem, cal, Model.getPreferences().getlHoraLargadaCent(), RegDados.RegTime);
        RecalculaNavegacao(RegDados);
    }

    // ------------------------------------------------------------------ tempo ideal

    /** Crono ideal (centésimos) no km aparente iKm do trecho. */
    public static int TempoIdealCent(UnitRegTrc trc, int iKm) {
        switch (trc.getTipo()) {
            case EvoUtils.CTE_TIPO_VEL:
            case EvoUtils.CTE_TIPO_DESL:
                long lVel = VelVez10(trc);
                if (lVel <= 0) return trc.getHP();
                return (int) (trc.getHP() + (long) (iKm - trc.getKi()) * 3600L / lVel);
            case EvoUtils.CTE_TIPO_NEUTRO:
                return trc.getHP() + trc.getTmp();      // hora de sair do neutro
            default:
                return trc.getHP();
        }
    }

    /** Km aparente em que o carro ideal está no crono dado, dentro do trecho. */
    public static int KmIdeal(UnitRegTrc trc, int iCronoCent) {
        long lVel = VelVez10(trc);
        if (lVel <= 0 || (trc.getTipo() != EvoUtils.CTE_TIPO_VEL && trc.getTipo() != EvoUtils.CTE_TIPO_DESL))
            return trc.getKi();
        long lKm = trc.getKi() + (long) Math.max(0, iCronoCent - trc.getHP()) * lVel / 3600L;
        return (int) Math.min(lKm, trc.getKf());
    }

    /** Média do trecho; no deslocamento sem média, a que cumpre Kf - Ki no tempo Tmp. */
    private static long VelVez10(UnitRegTrc trc) {
        if (trc.getVel_Vez10() > 0 || trc.getTmp() <= 0) return trc.getVel_Vez10();
        return (long) (trc.getKf() - trc.getKi()) * 3600L / trc.getTmp();
    }

    private static UnitRegTrc RegTrcProtegido(int iInd) {
        UnitRegTrc trc = (iInd >= 0 && iInd < LibERoadFacade.getListaRegTrcSize()) ? LibERoadFacade.getRegTrc(iInd) : null;
        return (trc == null) ? new UnitRegTrc() : trc;
    }

    // ------------------------------------------------------------------ navegação

    private void RecalculaNavegacao(TRegDados d) {
        TRegDados.TRegEventos ev = d.RegEventos;
        int iHodom = d.getiHodomAcumulado_Truncado();
        int iCrono = d.RegTime.getiCronoCent();
        int iQtdeRefs = LibERoadFacade.getListaRegRefSize();
        int iQtdeTrcs = LibERoadFacade.getListaRegTrcSize();

        // Referência da vez, trecho e km aparente
        int iIndRefAnt = d.iIndiceRefAtual;
        int iIndTrcAnt = d.RegTrcKmAparente.getiIndTrcAparente();
        if (iQtdeRefs > 0) {
            d.iIndiceRefAtual = Busca.TrataBuscaAutomatica_DevolveRefDaVezx(iHodom, Math.min(Math.max(iIndRefAnt, 0), iQtdeRefs - 1));
            Busca.AcumuladoParaTrechoEKm_ConhecoRefAtualx(d.iIndiceRefAtual, iHodom, d.RegTrcKmAparente);
        } else {
            d.iIndiceRefAtual = 0;
            d.RegTrcKmAparente.setiIndTrcAparente(0);
            d.RegTrcKmAparente.setiKmAparente(iHodom);
        }
        if (Model.getPreferences().isbNavegacaoCanceladaPeloUser())
            d.RegTrcKmAparente.setiKmAparente(iHodom);   // sem navegação o hodômetro é o acumulado
        int iIndTrc = Math.max(0, d.RegTrcKmAparente.getiIndTrcAparente());
        int iKmAparente = d.RegTrcKmAparente.getiKmAparente();
        UnitRegTrc trcAnt = d.RegTrcAtual;
        d.RegTrcAtual = RegTrcProtegido(iIndTrc);
        d.RegTrcProx = (iIndTrc + 1 < iQtdeTrcs) ? RegTrcProtegido(iIndTrc + 1) : null;
        d.RegRBIndice_NAVEGACAO.setiIndiceObjAtual(d.iIndiceRefAtual);
        d.RegTrcKmAparenteLevantamento.setiIndTrcAparente(iIndTrc);
        d.RegTrcKmAparenteLevantamento.setiKmAparente(iHodom - d.iDeltaKmConf_x_KmReal);

        // Regressivos
        int iRegrAnt = d.iKmRegrProxRef;
        TRegRef refDaVez = (iQtdeRefs > 0) ? LibERoadFacade.getRegRef(d.iIndiceRefAtual) : null;
        d.iKmRegrProxRef = (refDaVez != null) ? refDaVez.getiKmAcumulado() - iHodom : 0;
        d.iRefDaVez_KmAparente = (refDaVez != null) ? refDaVez.getlOdom_CorrigidoParaZero_SeZeramento() : iKmAparente;
        d.iKmRegrFinalTRC = d.RegTrcAtual.getKf() - iKmAparente;
        int iIndPC = (iQtdeRefs > 0) ? Busca.ProcuraIndiceProximoObjetoDoTipoXisAPartirDeExclusive(d.iIndiceRefAtual - 1, LibERoadFacade.CTE_TIPO_REGISTRO_PC) : -1;
        d.iKmRegrProxPC = (iIndPC >= 0) ? LibERoadFacade.getRegRef(iIndPC).getiKmAcumulado() - iHodom : 0;
        d.iIndiceProximoInicioRadar = (iQtdeRefs > 0) ? Busca.ProcuraIndiceProximoInicioDeRadarAPartirDeInclusive(d.iIndiceRefAtual) : -1;
        d.iKmRegrProximoRadar = (d.iIndiceProximoInicioRadar >= 0) ? LibERoadFacade.getRegRef(d.iIndiceProximoInicioRadar).getiKmAcumulado() - iHodom : 0;

        // Tempo: TNav do km atual, regressivos de tempo, km ideal do crono
        int iTNav = (d.RegTime.isbJaLargou() && iQtdeTrcs > 0) ? iCrono - TempoIdealCent(d.RegTrcAtual, iKmAparente) : 0;
        d.RegTNav_SECO.setComSinal(iTNav);
        if (Math.abs(iTNav - d.RegTNav_HISTERESE.getiTNavComSinalCent()) >= CTE_HISTERESE_TNAV_CENT)
            d.RegTNav_HISTERESE.setComSinal(iTNav);
        d.iTmpRegrFinalTrcCent = ((d.RegTrcProx != null) ? d.RegTrcProx.getHP() : TempoIdealCent(d.RegTrcAtual, d.RegTrcAtual.getKf())) - iCrono;
        if (refDaVez != null)
            d.iTmpRegrProxRefCent = TempoIdealCent(RegTrcProtegido(refDaVez.getTrcIndex()), d.iRefDaVez_KmAparente) - iCrono;
        int iIndTrcIdeal = 0;
        for (int i = 1; i < iQtdeTrcs; i++)
            if (LibERoadFacade.getRegTrc(i).getHP() <= iCrono) iIndTrcIdeal = i;
        d.RegTrcKmAparenteNavegComparada.setiIndTrcAparente(iIndTrcIdeal);
        d.RegTrcKmAparenteNavegComparada.setiKmAparente(KmIdeal(RegTrcProtegido(iIndTrcIdeal), iCrono));
        int iAcumIdeal = Busca.KmAcumulado_From_RegTrcKmAparente(d.RegTrcKmAparenteNavegComparada);
        d.iKNav = (iAcumIdeal >= 0) ? iHodom - iAcumIdeal : 0;
        d.RegPulouKmIdeal.Atualiza(d.RegTrcKmAparenteNavegComparada.getiKmAparente());
        d.RegPulouKmVeiculo.Atualiza(iKmAparente);

        // Eventos
        boolean bMudouRef = (d.iIndiceRefAtual != iIndRefAnt);
        ev.bMudouRef |= bMudouRef;
        ev.bMudouPC |= (iIndPC != iIndPCAnterior);
        iIndPCAnterior = iIndPC;
        ev.bMudouRegrProxRef |= (d.iKmRegrProxRef != iRegrAnt);
        ev.bMudouTrcNaveg_Ou_Comparado |= (iIndTrc != iIndTrcAnt) || (iIndTrcIdeal != iIndTrcComparadoAnterior);
        iIndTrcComparadoAnterior = iIndTrcIdeal;
        boolean bAferAgora = d.RegTrcAtual.getTipo() == EvoUtils.CTE_TIPO_TRECHO_AFERICAO;
        boolean bAferAntes = trcAnt.getTipo() == EvoUtils.CTE_TIPO_TRECHO_AFERICAO;
        ev.bTrechoAfericao_Entrou |= bAferAgora && !bAferAntes;
        ev.bTrechoAfericao_Saiu |= bAferAntes && !bAferAgora;
        ev.iIndTrechoAvisarNeutro = (d.RegTrcAtual.getTipo() == EvoUtils.CTE_TIPO_NEUTRO) ? iIndTrc : -1;

        TrataTransicao(d, bMudouRef, iIndRefAnt, iHodom);
        if (bMudouRef) {
            iParcialRefDaVez = (refDaVez != null) ? refDaVez.getiParcialAntParaEstaRef() : 0;
            iVelRefDaVez = Math.max(1, d.iVelInst);
            AtualizaListaFaixaDistFromMudouRef();
            AtualizaListaFaixaTempoFromMudouRef();
        }
        TrataFaixas(d, refDaVez != null);
    }

    /**
     * Ao passar uma referência, a anterior continua "da vez" na tela por um tempo: até se afastar dela
     * iRefTransicaoAfastamentoM, passar iRefTransicaoTempoMaximoCent, ou a próxima ficar a menos de
     * iRefTransicaoDistMinimaParaProxRef. Sem espaço até a próxima, não há transição.
     */
    private void TrataTransicao(TRegDados d, boolean bMudouRef, int iIndRefAnt, int iHodom) {
        int iDistMinima = Model.getPreferences().getiRefTransicaoDistMinimaParaProxRef();
        if (bMudouRef && d.iIndiceRefAtual == iIndRefAnt + 1 && d.iKmRegrProxRef >= iDistMinima) {
            d.iIndRefTransicao = iIndRefAnt;
            lMiliInicioTransicao = System.currentTimeMillis();
            d.RegEventos.bRefTransicao_Iniciada = true;
            return;
        }
        if (d.iIndRefTransicao < 0) return;
        boolean bFim = bMudouRef
                || iHodom - LibERoadFacade.getRegRef(d.iIndRefTransicao).getiKmAcumulado() > Model.getPreferences().getiRefTransicaoAfastamentoM()
                || (System.currentTimeMillis() - lMiliInicioTransicao) / 10 > Model.getPreferences().getiRefTransicaoTempoMaximoCentx()
                || d.iKmRegrProxRef < iDistMinima;
        if (bFim) {
            d.iIndRefTransicao = -1;
            d.RegEventos.bRefTransicao_Finalizada = true;
        }
    }

    /** Entrou numa faixa menor (de distância e de tempo) rumo à referência da vez: vira evento uma vez. */
    private void TrataFaixas(TRegDados d, boolean bTemRef) {
        if (!bTemRef) return;
        EnumFaixaDist opDist = EnumFaixaDist.fromMetros(d.iKmRegrProxRef);
        if (FaixaPorDistAtiva_Dist(opDist) && (!opUltimaFaixaDist.isbValida() || opDist.getiMetros() < opUltimaFaixaDist.getiMetros())) {
            if (!opPrimeiraFaixaDist.isbValida()) opPrimeiraFaixaDist = opDist;
            opUltimaFaixaDist = opDist;
            d.RegEventos.opFaixaDistAcabouDeEntrar = opDist;
        }
        int iCentAteRef = (d.iVelInst > 0) ? (int) (d.iKmRegrProxRef * 360L / d.iVelInst) : -1;
        EnumFaixaTempo opTempo = EnumFaixaTempo.fromCent(iCentAteRef);
        if (FaixaPorTempoAtiva_Tempo(opTempo) && (!opUltimaFaixaTempo.isbValida() || opTempo.getiSegundos() < opUltimaFaixaTempo.getiSegundos())) {
            if (!opPrimeiraFaixaTempo.isbValida()) opPrimeiraFaixaTempo = opTempo;
            opUltimaFaixaTempo = opTempo;
            d.RegEventos.opFaixaTempoAcabouDeEntrar = opTempo;
        }
        // Referência nova já mais perto que a menor faixa: avisa urgente na hora
        if (d.RegEventos.bMudouRef && iParcialRefDaVez > 0 && iParcialRefDaVez < EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_010m.getiMetros()) {
            d.RegEventos.bFaixa_Menor_Do_Que_Minima_Dispara_Urgente = true;
            d.RegEventos.opFaixaDistAcabouDeEntrar = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_010m;
            d.RegEventos.opFaixaTempoAcabouDeEntrar = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_02seg;
            opUltimaFaixaDist = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_010m;
            opUltimaFaixaTempo = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_02seg;
        }
    }

    // ------------------------------------------------------------------ faixas da voz

    /** Nova referência: as faixas recomeçam. */
    public void AtualizaListaFaixaDistFromMudouRef() {
        opUltimaFaixaDist = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        opPrimeiraFaixaDist = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    }

    public void AtualizaListaFaixaTempoFromMudouRef() {
        opUltimaFaixaTempo = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        opPrimeiraFaixaTempo = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;
    }

    /** Só falam as faixas menores que a distância entre a referência anterior e a da vez. */
    public boolean FaixaPorDistAtiva_Dist(EnumFaixaDist op) {
        return op.isbValida() && op.getiMetros() < iParcialRefDaVez;
    }

    /** A mensagem da marcação fala junto com a primeira faixa da referência. */
    public boolean FaixaPorDistAtiva_Msg(EnumFaixaDist op) {
        return FaixaPorDistAtiva_Dist(op) && op == opPrimeiraFaixaDist;
    }

    /** O aviso de aferição é o iminente: a última faixa (10 m). */
    public boolean FaixaPorDistAtiva_Afer(EnumFaixaDist op) {
        return op == EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_010m;
    }

    /** Faixas de tempo menores que o tempo da parcial na velocidade em que a referência mudou. */
    public boolean FaixaPorTempoAtiva_Tempo(EnumFaixaTempo op) {
        return op.isbValida() && op.getiSegundos() * 100L < iParcialRefDaVez * 360L / Math.max(1, iVelRefDaVez);
    }

    public boolean FaixaPorTempoAtiva_Msg(EnumFaixaTempo op) {
        return FaixaPorTempoAtiva_Tempo(op) && op == opPrimeiraFaixaTempo;
    }

    public boolean FaixaPorTempoAtiva_Afer(EnumFaixaTempo op) {
        return op == EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_02seg;
    }
}
