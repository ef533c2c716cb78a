package br.com.talverel.appTotemBase.calculos;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.TRegTime;
import br.com.talverel.liberoad.UnitRegTrc;

/**
 * Dados correntes da navegação que a tela mostra: relógio, hodômetro, referência e trecho da vez,
 * regressivos, TNav e os eventos (uma vez só) de cada recálculo. TNavegCalcUtils preenche; a tela lê
 * e, ao fim de cada refresh, chama LimpaTodosEventos.
 */
public class TRegDados {

    /** TNav: quanto o carro está fora do tempo ideal, em centésimos; atrasado quando positivo. */
    public static class TRegTNav {
        private int iTNavSemSinalCent;
        private boolean bTNavAtrasado;

        public int getiTNavSemSinalCent() { return iTNavSemSinalCent; }
        public void setiTNavSemSinalCent(int i) { iTNavSemSinalCent = i; }
        public boolean isbTNavAtrasado() { return bTNavAtrasado; }
        public void setbTNavAtrasado(boolean b) { bTNavAtrasado = b; }
        public int getiTNavComSinalCent() { return bTNavAtrasado ? iTNavSemSinalCent : -iTNavSemSinalCent; }

        void setComSinal(int iCent) {
            iTNavSemSinalCent = Math.abs(iCent);
            bTNavAtrasado = iCent > 0;
        }
    }

    /** Eventos do último recálculo; valem até LimpaTodosEventos. */
    public static class TRegEventos {
        boolean bMudouRef, bMudouPC, bMudouRegrProxRef, bMudouTrcNaveg_Ou_Comparado;
        boolean bRefTransicao_Iniciada, bRefTransicao_Finalizada;
        boolean bTrechoAfericao_Entrou, bTrechoAfericao_Saiu;
        boolean bFaixa_Menor_Do_Que_Minima_Dispara_Urgente;
        boolean bRefreshForcado;
        int iIndTrechoAvisarNeutro = -1;
        EnumFaixaDist opFaixaDistAcabouDeEntrar = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        EnumFaixaTempo opFaixaTempoAcabouDeEntrar = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;

        public boolean isbMudouRef() { return bMudouRef; }
        public boolean isbMudouPC() { return bMudouPC; }
        public boolean isbMudouRegrProxRef() { return bMudouRegrProxRef; }
        public boolean isbMudouTrcNaveg_Ou_Comparado() { return bMudouTrcNaveg_Ou_Comparado; }
        public boolean isbRefTransicao_Iniciada() { return bRefTransicao_Iniciada; }
        public boolean isbRefTransicao_Finalizada() { return bRefTransicao_Finalizada; }
        public boolean isbTrechoAfericao_Entrou() { return bTrechoAfericao_Entrou; }
        public boolean isbTrechoAfericao_Saiu() { return bTrechoAfericao_Saiu; }
        public boolean isbFaixa_Menor_Do_Que_Minima_Dispara_Urgente() { return bFaixa_Menor_Do_Que_Minima_Dispara_Urgente; }
        public boolean isbRefreshForcado() { return bRefreshForcado; }
        public void setbRefreshForcado(boolean b) { bRefreshForcado = b; }
        /** Índice do trecho neutro em que o carro está, ou -1. */
        public int getiIndTrechoAvisarNeutro() { return iIndTrechoAvisarNeutro; }
        public EnumFaixaDist getOpFaixaDistAcabouDeEntrar() { return opFaixaDistAcabouDeEntrar; }
        public EnumFaixaTempo getOpFaixaTempoAcabouDeEntrar() { return opFaixaTempoAcabouDeEntrar; }

        void Limpa() {
            bMudouRef = bMudouPC = bMudouRegrProxRef = bMudouTrcNaveg_Ou_Comparado = false;
            bRefTransicao_Iniciada = bRefTransicao_Finalizada = false;
            bTrechoAfericao_Entrou = bTrechoAfericao_Saiu = false;
            bFaixa_Menor_Do_Que_Minima_Dispara_Urgente = false;
            bRefreshForcado = false;
            opFaixaDistAcabouDeEntrar = EnumFaixaDist.CTE_FAIXA_ABAIXO_DE_INVALIDA;
            opFaixaTempoAcabouDeEntrar = EnumFaixaTempo.CTE_FAIXA_ABAIXO_DE_INVALIDA;
        }
    }

    /** Posição da navegação na lista do road book: objeto da vez e o que fica no topo. */
    public static class TRegRBIndice {
        int iIndiceObjAtual;
        int iIndiceTopo;

        public int getiIndiceObjAtual() { return iIndiceObjAtual; }
        public int getiIndiceTopo() { return iIndiceTopo; }
        public void setiIndiceObjAtual(int i) { iIndiceObjAtual = i; }
        public void setiIndiceTopo(int i) { iIndiceTopo = i; }
    }

    /** Dados só do organizador: objeto receptivo e último conferido. */
    public static class TRegDadosOrg {
        int iIndItem_Obj_Receptivo = -1;
        boolean bMudouIndObj_Receptivo;
        int iIndUltimoObjConferido = -1;

        public int getiIndItem_Obj_Receptivo() { return iIndItem_Obj_Receptivo; }
        public boolean isbMudouIndObj_Receptivo() { return bMudouIndObj_Receptivo; }
        public void setiIndUltimoObjConferidoxx(int i) { iIndUltimoObjConferido = i; }
    }

    /** Marca se um km (ideal ou do veículo) passou para outra dezena de metros no último recálculo. */
    public static class TRegPulouKm {
        public boolean bKm_Pulou_DEZ_Metros;
        int iDezenaAnterior = Integer.MIN_VALUE;

        void Atualiza(int iKm) {
            bKm_Pulou_DEZ_Metros = (iKm / 10 != iDezenaAnterior);
            iDezenaAnterior = iKm / 10;
        }
    }

    /** Limites do TNav (centésimos) a partir dos quais a cor passa a adiantado ou atrasado. */
    public static class TRegNavEstadoCorTNav {
        public int iLimiteAdianCent;
        public int iLimiteAtrasCent;

        public void SetaLimites(int iLimiteAdianCent, int iLimiteAtrasCent) {
            this.iLimiteAdianCent = iLimiteAdianCent;
            this.iLimiteAtrasCent = iLimiteAtrasCent;
        }
    }

    public final TRegNavEstadoCorTNav RegNavEstadoCorTNav = new TRegNavEstadoCorTNav();
    public final TRegPulouKm RegPulouKmIdeal = new TRegPulouKm();
    public final TRegPulouKm RegPulouKmVeiculo = new TRegPulouKm();

    // Memórias da tela (o que já foi avisado)
    public int iIndTrcUltimoTrechoNeutralizadoAvisado = -1;
    public int iSvIndRefMarcacaoPiscanteCarregada = -1;
    public int iSvIndTrcUltimoAvisoMediaAntecipado = -1;
    public int iSvNumKmPercorrido;

    final TRegTime RegTime = new TRegTime();
    final TRegEventos RegEventos = new TRegEventos();
    final TRegRBIndice RegRBIndice_NAVEGACAO = new TRegRBIndice();
    final TRegDadosOrg RegDadosOrg = new TRegDadosOrg();
    final TRegTNav RegTNav_SECO = new TRegTNav();
    final TRegTNav RegTNav_HISTERESE = new TRegTNav();
    final TRegTrcKm RegTrcKmAparente = new TRegTrcKm();
    final TRegTrcKm RegTrcKmAparenteNavegComparada = new TRegTrcKm();
    final TRegTrcKm RegTrcKmAparenteLevantamento = new TRegTrcKm();
    UnitRegTrc RegTrcAtual = new UnitRegTrc();
    UnitRegTrc RegTrcProx;

    double dHodomAcumulado;
    int iVelInst;
    int iIndiceRefAtual;
    int iIndRefTransicao = -1;      // ref que acabou de passar, enquanto dura a transição
    int iKmRegrProxRef, iKmRegrFinalTRC, iKmRegrProxPC, iKmRegrProximoRadar;
    int iIndiceProximoInicioRadar = -1;
    int iRefDaVez_KmAparente;
    int iTmpRegrFinalTrcCent, iTmpRegrProxRefCent;
    int iKNav;
    int iDeltaKmConf_x_KmReal;

    // Média medida (organizador): desde o último zeramento
    private double dHodomZeroMedia;
    private int iCronoZeroMedia;
    private int iVelMediaMedida;

    public TRegTime getRegTime() { return RegTime; }
    public TRegEventos getRegEventos() { return RegEventos; }
    public TRegRBIndice getRegRBIndice_NAVEGACAOx() { return RegRBIndice_NAVEGACAO; }
    public TRegDadosOrg getRegDadosOrg() { return RegDadosOrg; }
    public TRegTNav getRegTNav_SECO() { return RegTNav_SECO; }
    public TRegTNav getRegTNav_HISTERESE() { return RegTNav_HISTERESE; }
    public TRegTrcKm getRegTrcKmAparente() { return RegTrcKmAparente; }
    public TRegTrcKm getRegTrcKmAparenteNavegComparada() { return RegTrcKmAparenteNavegComparada; }
    public TRegTrcKm getRegTrcKmAparenteLevantamento() { return RegTrcKmAparenteLevantamento; }
    public UnitRegTrc getRegTrcAtual() { return RegTrcAtual; }
    /** Próximo trecho, ou null no último. */
    public UnitRegTrc getRegTrcProx() { return RegTrcProx; }

    public long getHoraLargada() { return Model.getPreferences().getlHoraLargadaCent(); }
    public double getdHodomAcumulado() { return dHodomAcumulado; }
    public int getiHodomAcumulado_Truncado() { return TCalculoUtils.TruncaHodometro(dHodomAcumulado); }
    public int getiVelInst() { return iVelInst; }
    public void setiVelInst(int i) { iVelInst = i; }

    public int getiIndiceRefAtual() { return iIndiceRefAtual; }
    public int getiIndiceObjAtual() { return RegRBIndice_NAVEGACAO.iIndiceObjAtual; }
    /** Durante a transição é a ref que acabou de passar; fora dela, a ref da vez. */
    public int getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO() { return iIndRefTransicao >= 0 ? iIndRefTransicao : iIndiceRefAtual; }
    public int getiIndiceProximoInicioRadar_PodeSerMenosHum() { return iIndiceProximoInicioRadar; }

    public int getiKmRegrProxRef() { return iKmRegrProxRef; }
    public int getiKmRegrFinalTRC() { return iKmRegrFinalTRC; }
    public int getiKmRegrProxPC() { return iKmRegrProxPC; }
    public int getiKmRegrProximoRadar() { return iKmRegrProximoRadar; }
    public int getiRefDaVez_KmAparentex() { return iRefDaVez_KmAparente; }
    public int getiKmOriginalVeiculoAparente() { return RegTrcKmAparente.getiKmAparente(); }
    public int getiTmpRegrFinalTrcCent() { return iTmpRegrFinalTrcCent; }

    public String getStrTmpRegrFinalTrc() { return FormataNavTotem.strHMS_Arred(iTmpRegrFinalTrcCent); }
    public String getStrTmpRegrProxRef() { return FormataNavTotem.strHMS_Arred(iTmpRegrProxRefCent); }
    /** Km de navegação: metros à frente (+) ou atrás (-) do km ideal. */
    public String getStrKNav() { return (iKNav > 0 ? "+" : "") + iKNav; }

    public int getiDeltaKmConf_x_KmReal() { return iDeltaKmConf_x_KmReal; }
    public void setiDeltaKmConf_x_KmReal(int i) { iDeltaKmConf_x_KmReal = i; }

    public void ZeraVelMediaMedida() {
        dHodomZeroMedia = dHodomAcumulado;
        iCronoZeroMedia = RegTime.getiCronoCent();
        iVelMediaMedida = 0;
    }

    /** Km/h inteiros: metros desde o zeramento sobre o tempo (centésimos) desde o zeramento. */
    public void CalculaVelMediaMedida() {
        int iCent = RegTime.getiCronoCent() - iCronoZeroMedia;
        iVelMediaMedida = (iCent > 0) ? (int) ((dHodomAcumulado - dHodomZeroMedia) * 360.0 / iCent) : 0;
    }

    public int getiVelMediaMedida() { return iVelMediaMedida; }
    public String getStrVelMediaMedida() { return FormataNavTotem.getStrVelMediaMedida(iVelMediaMedida); }

    /** Fim de um refresh: apaga os eventos e os avisos de segundo já entregues. */
    public void LimpaTodosEventos() {
        RegEventos.Limpa();
        RegDadosOrg.bMudouIndObj_Receptivo = false;
        RegTime.setbDeuSec(false);
        RegTime.setbDeuSecDroidInterno(false);
    }
}
