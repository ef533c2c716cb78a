package br.com.talverel.hodom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

import br.com.talverel.appTotemBase.afer.TRegAferDoisSns;
import br.com.talverel.appTotemBase.blue.EnumResultTrataPayloadSerial;
import br.com.talverel.appTotemBase.blue.TRegEvoLinkPacote;
import br.com.talverel.appTotemBase.blue.TRegRxConfigW;
import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.sensorBlue.TRegBlackBoxPaneStatus;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.cteIniFile.EnumBotoeiraIncDec;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegCapture;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.EnumTipoCalculoSensorNaoAtivo;
import br.com.talverel.hodom.bean.EnumTipoHodomUpdate;
import br.com.talverel.hodom.bean.EnumTipoToqueTecla;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.hodom.bean.TRegToRefreshHodom;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libBlue.TRegBlueStatusChange;
import br.com.talverel.libBlue.TRegCfgBlue;
import br.com.talverel.libBlue.TRegParSensor;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libBlueProtocol.OnBlueFastListener;
import br.com.talverel.libgps.EnumGpsTipoSimulador;
import br.com.talverel.libgps.EnumOrigemRefreshVelKm;
import br.com.talverel.libgps.GPSTotem;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

/**
 * O hodômetro do app. A distância vem da caixa bluetooth (contador absoluto de pulsos do sensor,
 * convertido pelo W: pulsos por km), do GPS do Android ou do simulador (metros andados, vezes o fator
 * de aferição do GPS). Guarda o acumulado em metros, aplica as correções (lap, ir ref, zerar, auto
 * lap, aferição), os incrementos da botoeira e o modo km regressivo (a distância andada desconta),
 * e repassa ao ouvinte o que a caixa informa: versão, botoeira, relógio, W, panes.
 *
 * Pacotes da caixa (payload depois do quadro 'A' 'B' QTDE ... XOR, inteiros com o byte mais
 * significativo primeiro):
 * - km (-76, -72 deu segundo exato, -71 adiantado, -15 Nano Box, -13 Nano Box GPS): [1] motivo,
 *   [2..5] pulsos A, [6..9] pulsos B, [10..11] pulsos por segundo, [12..15] relógio da caixa em
 *   centésimos do dia, [16..17] volts vezes 10;
 * - versão (-93): como BlueController.TrataRxBTVersaoK22x lê;
 * - botoeira (-77 sensor, -14 Nano Box, -94 Evo Link): [1] botão (BlueTx.BOT_*), [2] toque
 *   (0 seco, 1 segurou, 2 continua segurando);
 * - comandos gerais (-80): [1] subcomando; W (19): [2..5] W A, [6..9] W B, [10] bit0 sensor B ativo,
 *   bit1 GPS do Nano Box, [11] divisor do A, [12] versão mínima; W salvo (28): [2] máscara;
 *   km corrigido (29): [2] código da origem; aviso de erro (23): [2..] texto;
 * - relógio (-74): [1] origem (BlueTx.CTE_ORIGEM_SUB_COM_RTC_*), [2..5] hora capturada em
 *   centésimos, [6..7] milissegundos, [8] aging Dallas, [9] aging E2, [10] atraso, [11] bit0 sync,
 *   bit1 captura, [12] erro do cristal;
 * - panes (-69): [1..4] sessão, [5] reset da CPU, [6] reset do módulo blue;
 * - auto teste (-68): [1] subcomando 17, [2] tamanho, [3..4] capturas;
 * - pacote EVO (-95 Evo Link, -79 via sensor): [1..2] trecho, [3..6] km, [7..8] velocidade,
 *   [9..12] TNav sem sinal, [13] atrasado.
 */
public class HodomController {

    public final BlueController BlueSNS;

    private final Handler mHandler;
    private final int iMsgSimulador;
    private final GPSTotem mGpsTotem;
    private final SimuladorHodom mSimulador = new SimuladorHodom();
    private final TRegCfgBlue RegCfgBlueSNS = new TRegCfgBlue(1);
    private final TAutoWController mAutoWController;
    private final OnHodomControllerListener listener;

    private final TRegToRefreshHodom RegRefreshBlueBox = new TRegToRefreshHodom();
    private final TRegToRefreshHodom RegRefreshSimulador = new TRegToRefreshHodom();
    private final TRegBlackBoxClockStatus RegClockStatus = new TRegBlackBoxClockStatus();
    private final TRegBlackBoxPanesAlertas RegPanesAlertas = new TRegBlackBoxPanesAlertas();

    private double dHodomAcumulado;
    private int iVelSelecionada;
    private long lPulsosAnterior = -1;
    private boolean bLiberado;
    private boolean bModoKmRegressivo;
    private int iHoraSensorBlueCent;
    private int iVolt1CasaBlueBox = -1;
    private int iSessaoID;
    private byte byIdPedidoVersao;
    private byte byNumPacoteSns;

    /** Alertas de pane da caixa: sessão e motivo do último reset da CPU e do módulo bluetooth. */
    public static class TRegBlackBoxPanesAlertas {
        public int iIDSessao;
        public EnumBlackBoxResetCPU opBlackBoxResetCPU = EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_INDEFINIDO;
        public EnumBlackBoxResetModuloBlue opBlackBoxResetModuloBlue = EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx;

        public String ToStringTotemParaLog() {
            return "Sessao=" + iIDSessao + " ResetCPU=" + opBlackBoxResetCPU.getItemDescricao() + " ResetBlue=" + opBlackBoxResetModuloBlue.getItemDescricao();
        }
    }

    /** Simulador de hodômetro: a cada segundo manda à tela a velocidade e os metros andados nela. */
    public class SimuladorHodom implements Runnable {
        private int iVelSimuladorKmHr = 60;
        private boolean bLigado;

        @Override public void run() {
            if (!bLigado) return;
            mHandler.obtainMessage(iMsgSimulador, iVelSimuladorKmHr, -1, iVelSimuladorKmHr / 3.6).sendToTarget();
            mHandler.postDelayed(this, 1000);
        }

        void Liga() {
            if (bLigado) return;
            bLigado = true;
            mHandler.postDelayed(this, 1000);
            listener.onSimuladorFoiLigado(EnumOrigemRefreshVelKm.CTE_ORIGEM_REFRESH_SIMULADOR);
        }

        public void OnDestroyTotem() {
            bLigado = false;
            mHandler.removeCallbacks(this);
        }

        public boolean isSimuladorLigado() { return bLigado; }
        public int getiVelSimuladorKmHr() { return iVelSimuladorKmHr; }
        public void setiVelSimuladorKmHr(int iVel) { iVelSimuladorKmHr = iVel; }
    }

    public HodomController(Context context, Handler handler, int iMsgGpsLocation, int iMsgGpsVelKm, int iMsgGpsStatus,
                           int iMsgSimulador, int iMsgBlueBoxPayload, int iMsgBlueBoxStatus, int iMsgBlueBoxMaxRetry,
                           BlueAdapterController BlueAdapterControl, TAutoWController AutoWController,
                           OnBlueFastListener listenerFast, OnHodomControllerListener listener) {
        mHandler = handler;
        this.iMsgSimulador = iMsgSimulador;
        mAutoWController = AutoWController;
        this.listener = listener;
        mGpsTotem = new GPSTotem(context, handler, iMsgGpsLocation, iMsgGpsVelKm, iMsgGpsStatus, EnumGpsTipoSimulador.CTE_SIMU_GPS_DESLIGADO_OFF);
        RegCfgBlueSNS.setOpTipoDevice(EnumTipoDevice.opTipoDeviceBlue_EVOLINK);
        BlueSNS = new BlueController(context, handler, iMsgBlueBoxPayload, iMsgBlueBoxStatus, "SNS", iMsgBlueBoxMaxRetry, RegCfgBlueSNS,
                Model.getPreferences().getStrBlue_B_DeviceName(), Model.getPreferences().getStrBlue_B_DeviceAdress(),
                "EU_", "BX_", BlueAdapterControl, Model.getPreferences().isbBlue_B_Box_On(), listenerFast);
    }

    public BlueController getBlueSNS() { return BlueSNS; }
    public GPSTotem getGpsTotem() { return mGpsTotem; }
    public SimuladorHodom getSimuladorHodom() { return mSimulador; }
    public TRegCfgBlue getRegCfgBlueSNS() { return RegCfgBlueSNS; }
    public TRegToRefreshHodom getRegToRefreshHodom_From_BlueBoxx() { return RegRefreshBlueBox; }
    public TRegToRefreshHodom getRegToRefreshHodom_From_Simuladorx() { return RegRefreshSimulador; }
    public TRegBlackBoxPanesAlertas getRegBlackBoxPanesAlertas() { return RegPanesAlertas; }

    /** A caixa só alimenta o hodômetro depois que a versão dela chegou. */
    public void setbLiberado(boolean b) { bLiberado = b; }

    public synchronized double getdHodomAcumulado() { return dHodomAcumulado; }
    public int getiHodomAcumuladoTruncado() { return (int) getdHodomAcumulado(); }
    public int getiVelSelecionada() { return iVelSelecionada; }
    public int getiHoraSensorBlueCent() { return iHoraSensorBlueCent; }

    // ------------------------------------------------------------------ configuração

    private static EnumOrigemHodom Origem() { return Model.getPreferences().getOpOrigemHodom(); }

    public boolean isOrigemSnsBlue_Cfg() { return Origem().isOrigemFromBox(); }
    public boolean isOrigemSimulador_Cfg() { return Origem() == EnumOrigemHodom.opHodom_FROM_SIMULADOR; }
    public boolean isDroidPiloto_Com_OrigemOutroDroidPiloto_Cfg() { return Model.getPreferences().isDroidPiloto_RB_ou_NUM_Com_Origem_Outro_Android_Cfg(); }

    /** W do sensor escolhido (pulsos por km) ou o fator do GPS, conforme a aferição da origem. */
    public double getW_Ou_FatorGPS_Selecionado() {
        if (Origem().getOpTipoAfericao() != EnumTipoAfericao.CTE_AFER_W_SENSORBLUE)
            return Model.getPreferences().getdAferCALGPS();
        return Origem().isOrigemSensorB() ? Model.getPreferences().getiW_B_SensorBlue() : Model.getPreferences().getiW_A_SensorBlue();
    }

    /** Liga o simulador quando ele é a origem do hodômetro (com ou sem o modo simulador); senão desliga. */
    public void set_On_Off_ModoSimulador(boolean bModoSimulador) {
        if (isOrigemSimulador_Cfg()) mSimulador.Liga();
        else mSimulador.OnDestroyTotem();
    }

    // ------------------------------------------------------------------ distância

    /** Soma (ou, no km regressivo, desconta) metros andados. */
    private synchronized void Anda(double dMetros) {
        dHodomAcumulado += bModoKmRegressivo ? -dMetros : dMetros;
    }

    /** GPS do Android: metros andados vezes o fator do GPS. Falso quando o GPS não é a origem. */
    public boolean EmpurraVel_Km_ParaHodom_From_GPS_Interno_Android_FromHandler(int iVelKmHr, double dMetrosAndados) {
        if (Origem() != EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx) return false;
        EmpurraDelta(RegRefreshBlueBox, EnumOrigemRefreshVelKm.CTE_ORIGEM_REFRESH_GPS_INTERNO, iVelKmHr, dMetrosAndados);
        return true;
    }

    public boolean EmpurraVel_Km_ParaHodom_From_Simulador_FromHandler(int iVelKmHr, double dMetrosAndados) {
        if (!isOrigemSimulador_Cfg()) return false;
        EmpurraDelta(RegRefreshSimulador, EnumOrigemRefreshVelKm.CTE_ORIGEM_REFRESH_SIMULADOR, iVelKmHr, dMetrosAndados);
        return true;
    }

    private void EmpurraDelta(TRegToRefreshHodom reg, EnumOrigemRefreshVelKm opOrigem, int iVelKmHr, double dMetros) {
        if (Origem().getOpTipoKmUpdate() == EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_DELTA_INCREMENTO)
            Anda(dMetros * Model.getPreferences().getdAferCALGPS());
        iVelSelecionada = iVelKmHr;
        reg.lOdom = getiHodomAcumuladoTruncado();
        reg.iVelGpsSeca1Casa = iVelKmHr * 10;
        reg.parOrigem = opOrigem;
        reg.parOrigemFisica = Origem();
        reg.lTimeStampRxDado = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ pacotes da caixa

    /** Trata os payloads que chegaram; o resultado é "pacote principal" se algum foi de km. */
    public synchronized EnumResultTrataPayloadSerial TrataFIFO_ou_PAYLOAD(BlueController blue) {
        boolean bPrincipal = false;
        for (byte[] pay; (pay = blue.getFifoBlueRx().fifoRX_Extract()) != null; ) {
            try {
                bPrincipal |= TrataPayload(pay);
            } catch (RuntimeException e) {
                listener.AvisoDeErroSomentEmDebug("Pacote invalido da caixa: " + e.getMessage());
            }
        }
        return bPrincipal ? EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL : EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_NONE;
    }

    private static int Int32(byte[] b, int i) {
        return ((b[i] & 0xFF) << 24) | ((b[i + 1] & 0xFF) << 16) | ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
    }

    private static int Int16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    private boolean TrataPayload(byte[] p) {
        switch (p[0]) {
            case BlueTx.K22_TO_BT_SNS_KMx:
            case BlueTx.K22_TO_BT_SNS_KM_SYNC_DEU_SEC_EXATO:
            case BlueTx.K22_TO_BT_SNS_KM_SYNC_DEU_SEC_ADIANTADO:
            case BlueTx.K22_TO_BT_SNS_KM_NANO_BOX:
            case BlueTx.K22_TO_BT_SNS_KM_NANO_BOX_GPS:
                return TrataPacoteKm(p);
            case BlueTx.K22_TO_BT_VERSAO_TIPO_HARD_RESP_DROIDx:
                BlueSNS.TrataRxBTVersaoK22x(p);
                listener.on_RxVerFromBlackBlox();
                break;
            case BlueTx.RX_COMMAND_BOTOEIRA_SENSORBLUE:
            case BlueTx.RX_COMMAND_BOTOEIRA_NANOBOX:
            case BlueTx.RX_COMMAND_BOTOEIRA_EVO_LINK:
                TrataBotoeira(p);
                break;
            case BlueTx.K22_TO_BT_SNS_COMANDOS_GERAIS:
                TrataComandoGeral(p);
                break;
            case BlueTx.K22_TO_BT_TMP_CAPT_CENT:
                TrataRelogio(p);
                break;
            case BlueTx.K22_TO_BT_PANES_ALERTAS:
                RegPanesAlertas.iIDSessao = Int32(p, 1);
                for (EnumBlackBoxResetCPU e : EnumBlackBoxResetCPU.values())
                    if (e.getiId() == p[5]) RegPanesAlertas.opBlackBoxResetCPU = e;
                for (EnumBlackBoxResetModuloBlue e : EnumBlackBoxResetModuloBlue.values())
                    if (e.getiId() == p[6]) RegPanesAlertas.opBlackBoxResetModuloBlue = e;
                listener.onBlue_Rx_StatusBlackBox(new TRegBlackBoxPaneStatus());
                listener.on_RxPaneAlertaFromBlackBlox();
                break;
            case BlueTx.K22_TO_BT_SNS_COMANDOS_AUTO_TESTEx:
                if (p[1] == BlueTx.K22_TO_BT_SUBCOMANDO_AUTO_TESTE_CAPTURA_SNS)
                    listener.on_RxAutoTesteFipCapturaSNS(p[2], Int16(p, 3));
                break;
            case BlueTx.K22_TO_BT_RF_COMANDOS:
                listener.on_RxRFModuleComands(p);
                break;
            case BlueTx.RX_FROM_K22_PACKEVO_VIA_EVOLINK:
            case BlueTx.RX_FROM_K22_PACKEVO_VIA_SENSORBLUE:
                TRegEvoLinkPacote pac = new TRegEvoLinkPacote();
                pac.iKitTrcNum = Int16(p, 1);
                pac.iKitHodom = Int32(p, 3);
                pac.iKitVelInst = Int16(p, 7);
                pac.iKitTnav_SemSinal = Int32(p, 9);
                pac.bAtrasado = p[13] != 0;
                if (p[0] == BlueTx.RX_FROM_K22_PACKEVO_VIA_EVOLINK) listener.onBlue_Rx_PacoteFromEvoLink(pac);
                else listener.onBlue_Rx_PacoteEvoFromSensorBlue(pac);
                break;
            default:
                break;
        }
        return false;
    }

    /** Pacote de km: pulsos do sensor da origem viram metros pelo W dele. */
    private boolean TrataPacoteKm(byte[] p) {
        long lPulsosA = Int32(p, 2) & 0xFFFFFFFFL;
        long lPulsosB = Int32(p, 6) & 0xFFFFFFFFL;
        int iPulPorSeg = Int16(p, 10);
        iHoraSensorBlueCent = Int32(p, 12);
        iVolt1CasaBlueBox = (p.length > 17) ? Int16(p, 16) : -1;

        boolean bSensorB = Origem().isOrigemSensorB();
        long lPulsos = bSensorB ? lPulsosB : lPulsosA;
        double dW = Math.max(1, bSensorB ? Model.getPreferences().getiW_B_SensorBlue() : Model.getPreferences().getiW_A_SensorBlue());
        if (!bLiberado || !isOrigemSnsBlue_Cfg()) {
            lPulsosAnterior = -1;
            return false;
        }
        if (lPulsosAnterior >= 0)
            Anda((lPulsos - lPulsosAnterior) * 1000.0 / dW);
        lPulsosAnterior = lPulsos;
        iVelSelecionada = (int) Math.round(iPulPorSeg * 3600.0 / dW);

        RegRefreshBlueBox.lOdom = (int) lPulsos;
        RegRefreshBlueBox.iCntPulA = (int) lPulsosA;
        RegRefreshBlueBox.iCntPulB = (int) lPulsosB;
        RegRefreshBlueBox.iPulPorSegundoA = iPulPorSeg;
        RegRefreshBlueBox.iVolt1CasaBlueBox_Bat_LiIon_SECO = iVolt1CasaBlueBox;
        RegRefreshBlueBox.parMotivoTxBlueBox = p[1];
        RegRefreshBlueBox.parOrigem = (p[0] == BlueTx.K22_TO_BT_SNS_KM_NANO_BOX_GPS) ? EnumOrigemRefreshVelKm.CTE_ORIGEM_REFRESH_NANO_BOX_GPS : EnumOrigemRefreshVelKm.CTE_ORIGEM_REFRESH_BLUE_BOX;
        RegRefreshBlueBox.parOrigemFisica = Origem();
        RegRefreshBlueBox.lTimeStampRxDado = System.currentTimeMillis();
        return true;
    }

    private void TrataBotoeira(byte[] p) {
        TRegQualBotaoTipoToque toque = new TRegQualBotaoTipoToque();
        switch (p[1]) {
            case BlueTx.BOT_AUX: toque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX); break;
            case BlueTx.BOT_AUX2: toque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX_DOIS); break;
            case BlueTx.BOT_INC: toque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_INC); break;
            case BlueTx.BOT_DEC: toque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_DEC); break;
            case BlueTx.BOT_PANICO: toque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_PANICO); break;
            default: return;
        }
        toque.setOpTipoToqueTecla(EnumTipoToqueTecla.values()[Math.min(Math.max(p[2], 0), 2)]);
        toque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_BOTOEIRA);
        if (p[0] == BlueTx.RX_COMMAND_BOTOEIRA_EVO_LINK) listener.onBlue_EventoDeBotoeira_EvoLink(toque);
        else {
            CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(toque.getRegCapture());
            listener.onBlue_EventoDeBotoeira_SensorBlue(toque);
        }
    }

    private void TrataComandoGeral(byte[] p) {
        switch (p[1]) {
            case BlueTx.K22_TO_BT_SUBCOMANDO_RESP_GET_CONFIG_W:
                TRegRxConfigW cfg = new TRegRxConfigW();
                cfg.setiW_A(Int32(p, 2));
                cfg.setiW_B(Int32(p, 6));
                cfg.setbSnsBAtivox((p[10] & 1) != 0);
                cfg.setbSnsGPSNanoBoxGPS((p[10] & 2) != 0);
                cfg.setOpSnsADivisor(EnumSnsADivisor.values()[Math.min(Math.max(p[11], 0), EnumSnsADivisor.values().length - 1)]);
                cfg.setByVerMinimaDroid(p[12]);
                listener.onBlue_Rx_Config_W(cfg);
                break;
            case BlueTx.K22_TO_BT_SUBCOMANDO_RESP_SETA_W:
                listener.onBlue_SalvouWNaBlackBox(p[2]);
                break;
            case BlueTx.K22_TO_BT_SUBCOMANDO_RESP_CORRIGIR_KM:
                for (EnumOrigemCmdSns e : EnumOrigemCmdSns.values())
                    if (e.getiCode() == p[2]) listener.on_Km_Correcao(e);
                break;
            case BlueTx.K22_TO_BT_SUBCOMANDO_AVISO_ERRO:
                listener.onAvisoDeErroParaUser(new String(p, 2, p.length - 2), true);
                break;
            default:
                break;
        }
    }

    private void TrataRelogio(byte[] p) {
        RegClockStatus.byOrigemComando = p[1];
        RegClockStatus.iHoraCentCapt = Int32(p, 2);
        RegClockStatus.iMiliCaptx = Int16(p, 6);
        RegClockStatus.byAgingDallas = p[8];
        RegClockStatus.byAgingE2 = p[9];
        RegClockStatus.byTmrPICDelayAndroid_Base61 = p[10];
        RegClockStatus.bModoAcertoClock = (p[11] & 1) != 0;
        RegClockStatus.bCapturaTmpHabilitada = (p[11] & 2) != 0;
        RegClockStatus.opBlackBoxClkError = EnumBlackBoxClkError.fromCode(p[12]);
        switch (p[1]) {
            case BlueTx.CTE_ORIGEM_SUB_COM_RTC_POS_INIT_CLOCK:
            case BlueTx.CTE_ORIGEM_SUB_COM_RTC_POS_CONECT:
                listener.onXtalStatusChanged(RegClockStatus);
                break;
            case BlueTx.CTE_ORIGEM_SUB_COM_RTC_SYNC_CANCEL:
                listener.onBlue_Rx_CancelamentoSincronismoPorPulso();
                break;
            default:
                listener.onBlue_Rx_HoraCapturada(RegClockStatus);
                break;
        }
        listener.onRelogioStatisSensorBlueChanged(RegClockStatus);
    }

    /** O link mudou: ao conectar de fato o contador recomeça e a tela manda os pedidos iniciais. */
    public void onBlueBox_Rx_BlueStateChange(TRegBlueStatusChange status) {
        if (!status.bConectado) {
            bLiberado = false;
            lPulsosAnterior = -1;
        }
        if (status.bAcabouDe_CONECTAR_FISICO)
            listener.onLogoDepoisDeConnect();
    }

    // ------------------------------------------------------------------ bateria da caixa

    public boolean isBlueBoxComVoltimetro() {
        EnumTipoBlackBox op = BlueSNS.getmRegBlueDevice().getOpTipoBlackBox();
        return op == EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES || op == EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK;
    }

    public boolean isiVolt1CasaBlueBoxValido() { return iVolt1CasaBlueBox > 0; }
    public int getiVolt1CasaBlueBox_Protegido() { return Math.max(0, iVolt1CasaBlueBox); }
    public String getstrVolt1CasaBlueBox() {
        return isiVolt1CasaBlueBoxValido() ? FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(iVolt1CasaBlueBox) + "V" : "n.d.";
    }

    // ------------------------------------------------------------------ correções

    /** Foto do instante: relógio, crono, velocidade, hodômetro, origem e W (ou fator). */
    public void CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(TRegCapture cap) {
        Calendar agora = Calendar.getInstance();
        cap.setCalNowAuxP2(agora);
        cap.setiRelogio(CalClock.HoraRelogioCent(agora));
        cap.setiCrono((int) (cap.getiRelogio() - Model.getPreferences().getlHoraLargadaCent()));
        cap.setiVel(iVelSelecionada);
        cap.setdHodomAcumulado(getdHodomAcumulado());
        cap.setOpOrigemHodom(Origem());
        cap.setdW_Ou_FatorGPS(getW_Ou_FatorGPS_Selecionado());
    }

    /**
     * Aplica a correção: o hodômetro estava em getdHodomAcumulado() da captura quando o ponto era o km
     * digitado, então recebe a diferença (e o que andou depois fica). A correção entra no log do
     * AutoW, a não ser com bSemLogAutoW.
     */
    public void FUNC_Finaliza_Hodom_From_RegLogCorrecao(TRegLogCorrecao log, EnumOrigemCmdSns opOrigem, boolean bSemLogAutoW) {
        double dCorrecao = log.getdValorDigitadoAcumulado() - log.getRegPtoFisicoBotECapt().getRegCapture().getdHodomAcumulado();
        synchronized (this) {
            dHodomAcumulado += dCorrecao;
        }
        if (!bSemLogAutoW)
            mAutoWController.AddLogCorrecao(log);
        listener.on_Km_Correcao(opOrigem);
    }

    /** Fim da aferição: grava o W (ou fator) calculado e corrige o hodômetro para o km digitado. */
    public void FUNC_AFERE_CONCLUIR_Para_Todos(TRegLogCorrecao log, EnumOrigemCmdSns opOrigem) {
        double dNovo = log.getRegErroKmTodos().getRegDadosCalc().getRegAferCalc().getdAFER_Novo_Ou_Sugerido();
        if (dNovo > 0)
            FUNC_SALVA_AFER_W_OU_FATOR_GPS(dNovo, Origem().isOrigemSensorB(), EnumTipoCalculoSensorNaoAtivo.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);
        FUNC_Finaliza_Hodom_From_RegLogCorrecao(log, opOrigem, false);
    }

    /**
     * Grava o W do sensor (o outro sensor muda na mesma proporção) e manda à caixa; numa origem de GPS
     * grava o fator do GPS.
     */
    public void FUNC_SALVA_AFER_W_OU_FATOR_GPS(double dW_Ou_Fator, boolean bSensorB, EnumTipoCalculoSensorNaoAtivo opSnsNaoAtivo) {
        if (!isOrigemSnsBlue_Cfg()) {
            Model.getPreferences().setdAferCALGPS(dW_Ou_Fator);
            Model.savePreferencesToHD("fator gps");
            return;
        }
        TRegAferDoisSns atual = Model.getPreferences().getRegAferDoisSns();
        TRegAferDoisSns novo = new TRegAferDoisSns();
        int iW = (int) Math.round(dW_Ou_Fator);
        double dRazao = iW / (double) Math.max(1, bSensorB ? atual.getiW_B_SensorBlue() : atual.getiW_A_SensorBlue());
        novo.setiW_A_SensorBlue(bSensorB ? (int) Math.round(atual.getiW_A_SensorBlue() * dRazao) : iW);
        novo.setiW_B_SensorBlue(bSensorB ? iW : (int) Math.round(atual.getiW_B_SensorBlue() * dRazao));
        novo.setOpSnsADivisor(atual.getOpSnsADivisor());
        SetaWSensorBlue_SalvaHd_SalvaCaixinhax(novo, Origem().isOrigemGPSDoHanoBoxGPS(), bSensorB);
    }

    /** Novo W dos dois sensores: preferências, HD e a configuração da caixa. */
    public void SetaWSensorBlue_SalvaHd_SalvaCaixinhax(TRegAferDoisSns reg, boolean bGpsNanoBox, boolean bSensorB) {
        TRegAferDoisSns pref = Model.getPreferences().getRegAferDoisSns();
        pref.setiW_A_SensorBlue(reg.getiW_A_SensorBlue());
        pref.setiW_B_SensorBlue(reg.getiW_B_SensorBlue());
        pref.setOpSnsADivisor(reg.getOpSnsADivisor());
        Model.savePreferencesToHD("W sensor blue");
        TRegParSensor par = ParSensor();
        par.setiWB(reg.getiW_B_SensorBlue());
        par.setbyDivisorA((byte) reg.getOpSnsADivisor().ordinal());
        par.setbSnsBAtivox(bSensorB);
        par.setbSnsGpsNanoBoxAtivo(bGpsNanoBox);
        TxComandoSns(BlueTx.CTE_SUB_COM_BT_TO_K22_SETA_W_E_SNS_ATIVO, EnumOrigemCmdSns.CTE_CMD_FROM_FIM_AFER, par);
    }

    private TRegParSensor ParSensor() {
        TRegParSensor par = new TRegParSensor();
        par.setlOdom((int) Math.max(0, lPulsosAnterior));
        par.setiWA(Model.getPreferences().getiW_A_SensorBlue());
        par.setByNumPacote(byNumPacoteSns = BlueTx.DevolvePacoteIncrementado(byNumPacoteSns));
        return par;
    }

    private void TxComandoSns(byte bySub, EnumOrigemCmdSns opOrigem, TRegParSensor par) {
        BlueTx.TxPacoteMasterToK22x(BlueSNS, BlueTx.MontaPacoteComandoSensorBlue(bySub, opOrigem, par));
    }

    /** Registro de uma mudança sem correção de km (W trocado, reset...) no log do AutoW. */
    public void FUNC_CriaLogSimples(String strNome, EnumOrigemBotaoClick opOrigem, EnumTipoKmCorrecao opTipo) {
        TRegLogCorrecao log = new TRegLogCorrecao(opTipo);
        log.setStrNome(strNome);
        log.getRegPtoFisicoBotECapt().setOpOrigemBotaoClick(opOrigem);
        CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(log.getRegPtoFisicoBotECapt().getRegCapture());
        log.setdValorDigitadoAcumulado(log.getRegPtoFisicoBotECapt().getRegCapture().getdHodomAcumulado());
        mAutoWController.AddLogCorrecao(log);
    }

    /** Botões + e - da botoeira: um passo (1 ou 10 m, conforme a configuração). */
    public void FUNC_Inc_Dec_Km(boolean bInc, TRegBotaoECaptura RegBotao) {
        int iPasso = (Model.getPreferences().getOpBotoeiraIncDecx() == EnumBotoeiraIncDec.BotIncDec_1m) ? 1 : 10;
        synchronized (this) {
            dHodomAcumulado += bInc ? iPasso : -iPasso;
        }
    }

    public boolean FUNC_isModoKmRegressivo() { return bModoKmRegressivo; }

    /** Km regressivo: daqui em diante a distância andada desconta do hodômetro. */
    public void FUNC_ModoRegressivo_Inicia(EnumOrigemBotaoClick opOrigemClick, EnumOrigemCmdSns opOrigemCmd) {
        if (bModoKmRegressivo) return;
        bModoKmRegressivo = true;
        listener.onEstado_Regressivo_Inicia();
    }

    public void FUNC_ModoRegressivo_Finaliza(EnumOrigemBotaoClick opOrigemClick) {
        if (!bModoKmRegressivo) return;
        bModoKmRegressivo = false;
        listener.onEstado_Regressivo_Finaliza();
    }

    /** Saída geral: avisa a caixa para sair de qualquer modo em que esteja. */
    public void Dispara_TotExitX(EnumOrigemCmdSns opOrigem) {
        TxComandoSns(BlueTx.CTE_SUB_COM_BT_TO_K22_TOTEXIT_GERAL, opOrigem, ParSensor());
    }

    // ------------------------------------------------------------------ comandos à caixa

    /** Comando à caixa: byCmd, 0, 0, 1, bySub e os dados. */
    private void TxComandoSub(byte byCmd, byte bySub, byte... dados) {
        byte[] pay = new byte[5 + dados.length];
        pay[0] = byCmd;
        pay[3] = 1;
        pay[4] = bySub;
        System.arraycopy(dados, 0, pay, 5, dados.length);
        BlueTx.TxPacoteMasterToK22x(BlueSNS, pay);
    }

    private void TxRelogio(byte bySub, byte... dados) { TxComandoSub(BlueTx.BT_TO_K22_COM_CLK_COMANDS, bySub, dados); }

    private static byte[] Bytes4(int i) { return new byte[] { (byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i }; }

    public void BlackBox_RTC_DEC_50ms() { TxRelogio(BlueTx.SUB_COM_RTC_DEC_50MS); }
    public void BlackBox_RTC_INC_50ms() { TxRelogio(BlueTx.SUB_COM_RTC_INC_50MS); }
    public void BlackBox_RTC_Get_Aging() { TxRelogio(BlueTx.SUB_COM_RTC_GET_AGING); }
    public void BlackBox_RTC_Get_Hora_Capturada() { TxRelogio(BlueTx.SUB_COM_RTC_GET_CAPTURA_STATUS); }
    public void BlackBox_RTC_SetaHora(int iHoraCent) { TxRelogio(BlueTx.SUB_COM_RTC_SETA_HORAx, Bytes4(iHoraCent)); }
    public void BlackBox_RTC_Seta_Aging(int iAging) { TxRelogio(BlueTx.SUB_COM_RTC_SETA_AGINGx, (byte) iAging); }

    /** Estado do acerto de relógio na tela: editor de hora aberto, popup ligado, hora sugerida, fechando. */
    public void BlackBox_RTC_Tx_Sync_Capt_Status(boolean bHMSAberto, boolean bPopupRelogioLigado, int iHoraSugCent, boolean bFechandoHMS) {
        byte byFlags = (byte) ((bHMSAberto ? 1 : 0) | (bPopupRelogioLigado ? 2 : 0) | (bFechandoHMS ? 4 : 0));
        byte[] hora = Bytes4(iHoraSugCent);
        TxRelogio(BlueTx.SUB_COM_RTC_SYNC_ON_OFF_OU_CAPT_ON_OFF, byFlags, hora[0], hora[1], hora[2], hora[3]);
    }

    public boolean isbModoAcertoClock_SyncON() { return RegClockStatus.bModoAcertoClock; }
    public boolean isbCapturaTmpHabilitada_CaptOn() { return RegClockStatus.bCapturaTmpHabilitada; }

    /** Repassa o último estado do relógio e pede um novo à caixa. */
    public void ForceBlackBox_StatusChangedEvent() {
        listener.onRelogioStatisSensorBlueChanged(RegClockStatus);
        BlackBox_RTC_Get_Hora_Capturada();
    }

    /** Pede à caixa o W gravado nela. */
    public void BlackBox_RTC_Get_W() {
        TxComandoSub(BlueTx.CTE_COMMAND_TO_K22_SNS_AJUSTES, BlueTx.CTE_SUB_COM_BT_TO_K22_GET_W_CONFIG);
    }

    public int BlackBox_CreateSessaoID() {
        iSessaoID = (int) (System.currentTimeMillis() & 0x7FFFFFFF);
        return iSessaoID;
    }

    public void BlackBox_TxSessaoID(int iID) { BlueTx.TxPacoteSessaoIDPosConect(BlueSNS, iID); }

    public void BlackBox_TxPacoteAvisaRecebiuAlertaPaneFromBlackBox(int iID) { BlueTx.TxPacoteAvisaRecebiuAlertaPaneFromBlackBox(BlueSNS, iID); }

    /** Número do próximo pedido de versão (1 a 30, circular). */
    public int getNewID_Pacote_PedidoDeVersao() {
        byIdPedidoVersao = BlueTx.DevolvePacoteIncrementado(byIdPedidoVersao);
        return byIdPedidoVersao;
    }

    private void TxAutoTeste(byte bySub, byte... dados) { TxComandoSub(BlueTx.BT_TO_K22_COM_AUTO_TESTE_COMANDS, bySub, dados); }

    /** Grava o número de série na caixa em teste (com ou sem reset dela). */
    public void BlackBox_AutoTeste_FIP_Seta_NS(int iNS, boolean bComReset) {
        TxAutoTeste(BlueTx.SUB_COM_AUTOTESTE_SETA_NS, (byte) (iNS >> 8), (byte) iNS,
                bComReset ? BlueTx.CTE_VALUE_SETA_NS_COM_RESET : BlueTx.CTE_VALUE_SETA_NS_SEM_RESET);
    }

    public void BlackBox_AutoTeste_FIP_IniciaTesteSensor() { TxAutoTeste(BlueTx.SUB_COM_AUTOTESTE_TESTA_HODOM); }
}
