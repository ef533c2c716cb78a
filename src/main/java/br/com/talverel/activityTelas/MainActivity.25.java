/*
 * Activity code that opens three popups and keeps a clock status stream running. The statistics
 * popup shows route progress and neutral-zone figures. The self-test popup wires its callbacks to
 * the hodometer, the Bluetooth devices and the battery monitor. The auto-W popup handles accepting
 * or resetting the calibration value. Popups and timer ticks share the static hodometer controller
 * and nav data. A 500 ms timer thread reads the editor flags and the suggested sync hour on every
 * tick and sends them to the black box. On each start the timer also resets a countdown of 6
 * ticks, about 3 s, that holds off the clock-editor check.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import br.com.talverel.PopupConfig.EnumComandoConfigListener;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.Popups.OnPopupAutoTesteListener;
import br.com.talverel.appTotemBase.Popups.OnPopupAutoWListener;
import br.com.talverel.appTotemBase.Popups.OnPopupEstatisticaListener;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.EnumCasasDecimais;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegEstatistica;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.EnumTipoCalculoSensorNaoAtivo;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libTimer.OnTimerSimplesListener;
import br.com.talverel.libTimer.TimerThreadSimples;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

public class MainActivity extends Activity {

    /**
     * Static and public, so code beyond this activity reaches the same controller; every popup
     * callback and every timer tick here goes through it.
     */
    public static HodomController mHodomControl = null;
    private TAutoWController mAutoWController = null;

    private DisplayMetrics  displayMetrics;

    private static DlgEdtCustom edtCustomMain=null;

    private BlueController mBlueControlPrinter = null;

    private Context mContext;
    private BlueAdapterController mBlueAdapterControl;
    private BmpCtes mBmpCtes;
    private PopupEstatistica edtPopupEstatistica = null;
    private PopupAutoTeste edtPopupAutoTeste = null;
    private PopupAutoW edtPopupAutoW = null;

    private PopupAjusteRelogio edtPopupAjusteRelogio = null;

    /**
     * Shared nav data; the statistics popup reads the truncated accumulated hodometer and the
     * current reference index from it.
     */
    public static TRegDados RegDados = null;

    public static TelaUIRam UiVw;

    private TEnergiaBlueBoxController mEnergiaBlueBoxControlx = null;

    /**
     * Null whenever the keep-sync timer is not running; the start method creates one only while
     * this is null, and the stop method nulls it after stopping.
     */
    private TimerThreadSimples mTimerKeepSync = null;

    /**
     * Sent unchanged as the sync-hour command on every keep-sync tick while the precise clock
     * origin is configured.
     */
    private int iHoraSugParaSyncNoBlueBox;

    /**
     * Read by both the editor check and the tick sender; while it is true with sync off, the
     * editor check force-closes the hour editor.
     */
    private boolean bEditorDeHoraOficialAberto = false;
    private boolean bPopupRelogioLigado = false;

    /**
     * Tick countdown: set to 6 when the timer starts and lowered by one per tick down to 0; the
     * editor check does nothing while it is above 0.
     */
    private int iTmrOutAindaNaoVerificaPopupRelogio = 0;

    /**
     * Filling happens in guarded stages labelled A, B and C in the error dialogs. A failure in A
     * returns before anything is shown. A failure after showPopUp leaves the popup visible with
     * whatever fields were already set.
     */
    public void InicioPopupEstatistica() {
        try {
            try {
                edtPopupEstatistica = new PopupEstatistica(this, displayMetrics);
            } catch (Exception eA) {
                Dlgs.ShowErro(this, "Falha criação de Popup estatistica (A) e=" + eA.getMessage(), null);
                return;
            }

            String strDbg = " (App " + DeviceUtils.getAPKVersionName(this) + ")";

            TRegBordaCfg RegBordaCfg = new TRegBordaCfg();

            edtPopupEstatistica.showPopUp(displayMetrics, RegBordaCfg, strDbg, new OnPopupEstatisticaListener() {

                @Override
                public void onDismiss() {
                }
            });

            int iIndTotal = -1;
            TRegEstatistica RegEstatistica = null;

            try {
                // The last reference record holds the route total; with an empty list the index is
                // -1, and whatever that throws is reported as stage (B).
                int iKmTot_EvitaDecimal = LibERoadFacade.getRegRef(LibERoadFacade.getListaRegRefSize() - 1).getiKmAcumulado();
                edtPopupEstatistica.mText_KmAcumulado.setText(FormataNavTotem.strHodom(RegDados.getiHodomAcumulado_Truncado(), EnumKmFormat.op2Casas_10m));
                // Remaining distance is total minus distance travelled, e.g. total 12345 and
                // travelled 2345 display as 10000 in the two-decimal format.
                edtPopupEstatistica.mText_KmFalta.setText(FormataNavTotem.strHodom(iKmTot_EvitaDecimal - RegDados.getiHodomAcumulado_Truncado(), EnumKmFormat.op2Casas_10m));
                // The progress bar runs from 0 to the route total, positioned at the truncated
                // distance travelled.
                edtPopupEstatistica.mPb_ProvaPorc.setPosition_E_Limites(RegDados.getiHodomAcumulado_Truncado(), 0, iKmTot_EvitaDecimal, true);

                edtPopupEstatistica.mText_Qtde_Trc.setText("" + LibERoadFacade.getListaRegTrcSize());
                edtPopupEstatistica.mText_NomeDaProva.setText(ERoadFileUtil.fileNameBin);

                // Statistics are computed from the current reference index. They supply the total,
                // navigation, displacement and neutral blocks plus the indices of the main and
                // next neutral, used below.
                RegEstatistica = TCalculoUtils.CalculaEstatistica(RegDados.getiIndiceRefAtual());

                edtPopupEstatistica.mText_Total_Km.setText(FormataNavTotem.strHodom(RegEstatistica.getRegTotal().getiKm_Truncado(), EnumKmFormat.op2Casas_10m));
                edtPopupEstatistica.mText_Total_Media.setText(FormataNavTotem.strDecimal_ProtegeZeroMenos(RegEstatistica.getRegTotal().getdMedia(), EnumCasasDecimais.CTE_HUMA_CASA, false));
                edtPopupEstatistica.mText_Total_Tempo.setText(FormataNavTotem.strHMS_Arred(RegEstatistica.getRegTotal().getiTmpCent()));

                edtPopupEstatistica.mText_Naveg_Km.setText(FormataNavTotem.strHodom(RegEstatistica.getRegNaveg().getiKm_Truncado(), EnumKmFormat.op2Casas_10m));
                edtPopupEstatistica.mText_Naveg_Media.setText(FormataNavTotem.strDecimal_ProtegeZeroMenos(RegEstatistica.getRegNaveg().getdMedia(), EnumCasasDecimais.CTE_HUMA_CASA, false));
                edtPopupEstatistica.mText_Naveg_Tempo.setText(FormataNavTotem.strHMS_Arred(RegEstatistica.getRegNaveg().getiTmpCent()));

                edtPopupEstatistica.mText_Desloc_Km.setText(FormataNavTotem.strHodom(RegEstatistica.getRegDesloc().getiKm_Truncado(), EnumKmFormat.op2Casas_10m));
                edtPopupEstatistica.mText_Desloc_Media.setText(FormataNavTotem.strDecimal_ProtegeZeroMenos(RegEstatistica.getRegDesloc().getdMedia(), EnumCasasDecimais.CTE_HUMA_CASA, false));
                edtPopupEstatistica.mText_Desloc_Tempo.setText(FormataNavTotem.strHMS_Arred(RegEstatistica.getRegDesloc().getiTmpCent()));

                edtPopupEstatistica.mText_Neutro_Tempo.setText(FormataNavTotem.strHMS_Arred(RegEstatistica.getRegNeutro().getiTmpCent()));

                // iIndTotal now holds the main-neutral index; -1 means there is none and selects
                // the "n.e." branch below.
                iIndTotal = RegEstatistica.getiIndTrc_NeutroPrincipal();

            } catch (Exception eB) {
                Dlgs.ShowErro(this, "Falha criação de Popup estatistica (B) e=" + eB.getMessage(), null);
                return;
            }

            try {

                int iHodomDaqui_Evitar_Decimal = 0;
                int iTmpCentDaqui = 0;

                if (iIndTotal > -1){
                    // Distance from here is the accumulated km at the neutral's index minus
                    // distance travelled. Time from here is the neutral's HP minus the HP of the
                    // record at the current reference index, e.g. 5000 - 3200 = 1800, formatted as
                    // hours and minutes.
                    iHodomDaqui_Evitar_Decimal = Busca.KmAcumulado_From_IndTrc(RegEstatistica.getiIndTrc_NeutroPrincipal()) - RegDados.getiHodomAcumulado_Truncado();
                    iTmpCentDaqui = LibERoadFacade.getRegTrc(RegEstatistica.getiIndTrc_NeutroPrincipal()).getHP() - LibERoadFacade.getRegTrc(RegDados.getiIndiceRefAtual()).getHP();
                    edtPopupEstatistica.mText_Neutro_Principal_Tempo.setText(FormataNavTotem.strHMS_Arred(LibERoadFacade.getRegTrc(RegEstatistica.getiIndTrc_NeutroPrincipal()).getTmp()));
                    edtPopupEstatistica.mText_Neutro_Principal_Daqui_Dist.setText(FormataNavTotem.strHodom(iHodomDaqui_Evitar_Decimal, EnumKmFormat.op2Casas_10m));
                    edtPopupEstatistica.mText_Neutro_Principal_Daqui_Tempo.setText(FormatacoesUtils.strHMSC(iTmpCentDaqui, EnumHMSC.opHhMM));
                } else{
                    // With no neutral found, the time shows "n.e." and both "from here" fields are
                    // cleared so stale text from layout defaults does not remain.
                    edtPopupEstatistica.mText_Neutro_Principal_Tempo.setText("n.e.");
                    edtPopupEstatistica.mText_Neutro_Principal_Daqui_Dist.setText("");
                    edtPopupEstatistica.mText_Neutro_Principal_Daqui_Tempo.setText("");
                }

                // The same variable is reused for the next-neutral index, with the same -1 meaning
                // none.
                iIndTotal = RegEstatistica.getiIndTrc_ProxNeutro();

                if (iIndTotal > -1){
                    iHodomDaqui_Evitar_Decimal = Busca.KmAcumulado_From_IndTrc(RegEstatistica.getiIndTrc_ProxNeutro()) - RegDados.getiHodomAcumulado_Truncado();
                    iTmpCentDaqui = LibERoadFacade.getRegTrc(RegEstatistica.getiIndTrc_ProxNeutro()).getHP() - LibERoadFacade.getRegTrc(RegDados.getiIndiceRefAtual()).getHP();
                    edtPopupEstatistica.mText_Prox_Neutro_Tempo.setText(FormataNavTotem.strHMS_Arred(LibERoadFacade.getRegTrc(RegEstatistica.getiIndTrc_ProxNeutro()).getTmp()));
                    edtPopupEstatistica.mText_Prox_Neutro_Daqui_Dist.setText(FormataNavTotem.strHodom(iHodomDaqui_Evitar_Decimal, EnumKmFormat.op2Casas_10m));
                    edtPopupEstatistica.mText_Prox_Neutro_Daqui_Tempo.setText(FormatacoesUtils.strHMSC(iTmpCentDaqui, EnumHMSC.opHhMM));
                } else{
                    edtPopupEstatistica.mText_Prox_Neutro_Tempo.setText("n.e.");
                    edtPopupEstatistica.mText_Prox_Neutro_Daqui_Dist.setText("");
                    edtPopupEstatistica.mText_Prox_Neutro_Daqui_Tempo.setText("");
                }

            } catch (Exception eB) {
                Dlgs.ShowErro(this, "Falha criação de Popup estatistica (B) e=" + eB.getMessage(), null);
                return;
            }

        } catch (Exception e) {
            // Catches anything outside the inner stages, such as building the version string or
            // showing the popup.
            Dlgs.ShowErro(this, "Falha criação de Popup estatistica (C) e=" + e.getMessage(), null);
        }
    }

    /**
     * Plays the key sound, writes a reset entry to the hodometer log with no click origin, then
     * shows a timed user message.
     */
    public void resetaWMagico() {
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        mHodomControl.FUNC_CriaLogSimples("Create", EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE, EnumTipoKmCorrecao.CTE_KM_LOG_RESET);
        ShowTemporizado_User_ViaHandler("W Mágico reiniciado !");
    }

    /**
     * Creation failure shows a dialog and returns before the battery monitor is touched. Otherwise
     * direct reading is switched on here and back off in onDismiss, so the two must stay paired.
     */
    public void InicioPopupAutoTeste() {

        try {
            try {
                edtPopupAutoTeste = new PopupAutoTeste(mContext, displayMetrics,
                        mHodomControl, edtCustomMain, mBlueControlPrinter, EditorUtils.RegRoundRect_Default);
            } catch (Exception eA) {
                Dlgs.ShowErro(this, "Falha criação de Popup Auto Teste", null);
                return;
            }

            TRegBordaCfg RegBordaCfg = new TRegBordaCfg();

            // Turned on before showing so the popup receives live readings; onDismiss turns it off
            // again.
            mEnergiaBlueBoxControlx.setSendLeituraAtualDireto(true);

            edtPopupAutoTeste.showPopUp(displayMetrics, RegBordaCfg, UiVw, new OnPopupAutoTesteListener() {
                @Override
                public void onDismiss() {

                    mEnergiaBlueBoxControlx.setSendLeituraAtualDireto(false);

                    edtPopupAutoW = null;
                }

                @Override
                public void onZeraVoltsPico() {
                    mEnergiaBlueBoxControlx.ZeraVoltsPico();
                }

                @Override
                public void onSetouOrigemHodomBlueBox() {
                    // The hodometer origin may have changed, so Bluetooth is re-evaluated against
                    // the current need.
                    mBlueAdapterControl.LigaBlueSePossivelSeNecessario(PrecisaDeBluetooth());
                }

                @Override
                public void onZeraVoltsMediaVisual() {
                    mEnergiaBlueBoxControlx.ZeraVoltsMediaVisual();
                }

                @Override
                public void onNanoBoxGPSEntraWiFi() {
                    FlavorUtils.isSoftOrganizadorx();
                }

                @Override
                public void onFecharApp() {
                    FechaApp_DeFato_Imediato_ViaHandler();
                }

                @Override
                public void onDisparaClickBotoeira(EnumBotaoBotoeira enumBtnBotoeira) {

                }

                @Override
                public void OnComandoBlue(EnumComandoConfigListener opCmdEdicao, Object pPtrObj) {

                    // Only the B-sensor selection command is handled; any other command ends in an
                    // error message.
                    if (opCmdEdicao.equals(EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE)) {
                        // The B box flag is cleared while devices restart, then set again before
                        // the chosen device is configured.
                        Model.getPreferences().setbBlue_B_Box_On(false);
                        ForcaOrigemSensor_RestartaBluetoothDevices(false, false);
                        Model.getPreferences().setbBlue_B_Box_On(true);

                        // This command expects pPtrObj to be a TRegBlueID carrying the chosen
                        // device name and address.
                        TRegBlueID RegBlueID = (TRegBlueID) pPtrObj;

                        boolean bConfigurou = mHodomControl.getBlueSNS().OnRequestBlueDeviceListOk("CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE",
                                RegBlueID.getStrDeviceName(),
                                RegBlueID.getStrDeviceAdress());

                        // Only on success are the address and name read back from the sensor and
                        // saved. The devices are then restarted so the newly chosen device takes
                        // effect.
                        if (bConfigurou) {
                            Model.getPreferences().setStrBlue_B_DeviceAdress(mHodomControl.getBlueSNS().getDeviceAdress());
                            Model.getPreferences().setStrBlue_B_DeviceName(mHodomControl.getBlueSNS().getDeviceName());

                            Model.savePreferencesToHD("pos lista device auto teste");
                            ForcaOrigemSensor_RestartaBluetoothDevices(false, false);
                        }
                    } else {
                        ShowTemporizado_Erro_ViaHandler("Comando Blue Errado");
                    }
                }

                @Override
                public void onAutoTesteFIP_GravaNS_Cpu_Antena(int a_iCteAntena) {

                    // Writes the antenna NS value through the black box with the flag true, then
                    // echoes the value to the user.
                    mHodomControl.BlackBox_AutoTeste_FIP_Seta_NS(a_iCteAntena, true);

                    ShowTemporizado_User_ViaHandler("Grava NS=" + a_iCteAntena);

                }

                @Override
                public void onAutoTesteFIP_Inicia_Teste_Sensor() {

                    mHodomControl.BlackBox_AutoTeste_FIP_IniciaTesteSensor();

                }

            });

            // Binds the popup's battery views to the shared UI and refreshes phone battery, blue
            // box energy and Bluetooth status, so the popup shows current values at once instead
            // of waiting for the next update.
            UiVw.set_Bateria_Imagens(edtPopupAutoTeste.getRegBateriaViews(), mBmpCtes.getBmpImgBateriaFundo(), mBmpCtes.getBmpImgBatRaio());
            RefreshBatteryDroidStatus_ViaHandler();

            mEnergiaBlueBoxControlx.ForcaRefresh();

            RefreshStatusBTMain(mHodomControl.getBlueSNS());

        } catch (Exception e) {
        }
    }

    public void InicioPopupWAuto() {

        try {

            // The auto-W list is recalculated first so the popup is built on current data.
            mAutoWController.CalculaListaAutoW(0, "Antes Popup");

            try {
                edtPopupAutoW = new PopupAutoW(this, displayMetrics, EditorUtils.RegRoundRect_Default,
                        Model.getPreferences().getOpOrigemHodom().getOpTipoAfericao(), mAutoWController);

            } catch (Exception eA) {
                Dlgs.ShowErro(this, "Falha criação de Popup do Auto W", null);
                return;
            }

            TRegBordaCfg RegBordaCfg = new TRegBordaCfg();

            edtPopupAutoW.showPopUp(displayMetrics, RegBordaCfg, new OnPopupAutoWListener() {

                @Override
                public void onNovo_MagicW(double a_dNovoW) {
                    // The acceptance is logged before the new value is saved, which is why the
                    // save call below does not log again.
                    mHodomControl.FUNC_CriaLogSimples("AceiteAutoW", EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE, EnumTipoKmCorrecao.CTE_KM_LOG_AFER_CHANGED_AUTO_W_MANUAL);

                    // o log já foi dado acima
                    mHodomControl.FUNC_SALVA_AFER_W_OU_FATOR_GPS(a_dNovoW, Model.getPreferences().getOpOrigemHodom().isOrigemSensorB(), EnumTipoCalculoSensorNaoAtivo.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);

                    // The confirmation formats the value according to the current calibration
                    // type, as W or as a factor.
                    String str = "[ W Magico ] = " + FormataNavTotem.strW_Ou_Fator(a_dNovoW, Model.getPreferences().getOpOrigemHodom().getOpTipoAfericao());
                    MessageBox(str);
                }

                @Override
                public void onManter_WAtual() {
                    // nada a fazer
                }

                @Override
                public void onReset_MagicW() {

                    // Logs a reset with the glass-click origin, unlike resetaWMagico, which logs
                    // with no origin.
                    mHodomControl.FUNC_CriaLogSimples("onReset_MagicW", EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumTipoKmCorrecao.CTE_KM_LOG_RESET);

                }

                @Override
                public void onDismiss() {

                    // Drops the reference so the next opening builds a fresh popup.
                    edtPopupAutoW = null;

                }

            });


        } catch (Exception eP) {

        }
    }

    /**
     * Checks the hour editor against the clock sync mode, doing nothing during the post-start
     * countdown. When sync is off while the editor flag is set, it tells the user and forces the
     * editor closed. If the clock popup field is null, the resulting exception falls into the
     * catch.
     */
    private void Verifica_RxSync_RxCapt_Se_PopupRelogio_Ou_HMS_Errados_SePuder(){

        // Sync mode is read before the countdown gate, so the controller query happens on every
        // call.
        boolean bModoAcertoClock_SyncON = mHodomControl.isbModoAcertoClock_SyncON();
        mHodomControl.isbCapturaTmpHabilitada_CaptOn();

        // ainda dentro do tempo de espera, não verifica
        if(iTmrOutAindaNaoVerificaPopupRelogio > 0){
            return;
        }

        try {

            boolean bHMS_Invalido_EdicaoOut = this.bEditorDeHoraOficialAberto;
            boolean bHora_Mudou_NoControladorDeEdicao = this.bPopupRelogioLigado;

            // sync desligado com o editor de hora aberto: fecha o editor
            if (!bModoAcertoClock_SyncON && bHMS_Invalido_EdicaoOut){

                ShowToastUser_ViaHandler("Edição de Hora fechada!!");
                edtPopupAjusteRelogio.ForcaFecharHMS();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Safe to call repeatedly: with no timer it does nothing, otherwise it stops the thread and
     * clears the field so a later start creates a new one.
     */
    private void DesligaTimer_KeepSyncCaptOn_SePuder(final String strWhy) {
        if (null != mTimerKeepSync) {
            mTimerKeepSync.stopDestroy();
            mTimerKeepSync = null;
        }

    }

    private void Reset_TmrOut_NaoVerificaStatus_PopupRelogio (){
        // 6 ticks at the 500 ms period give roughly 3 s before the editor check may act.
        iTmrOutAindaNaoVerificaPopupRelogio = 6;
    }

    /**
     * Starts only when no timer exists, so repeated calls never spawn a second thread. The
     * countdown is reset first so the editor check waits through the first ticks.
     */
    private void LigaTimer_KeepSyncCaptOn_SePrecisar(final String strWhy) {
        if (null == mTimerKeepSync) {
            // reseta o timer de out
            Reset_TmrOut_NaoVerificaStatus_PopupRelogio();

            // cria e liga o timer de manutenção de sync e captação
            mTimerKeepSync = new TimerThreadSimples("sync", 500, true, new OnTimerSimplesListener() {
                @Override
                public void onTimer() {

                    // Stops at 0, so the countdown never goes negative.
                    if(iTmrOutAindaNaoVerificaPopupRelogio > 0) {

                        iTmrOutAindaNaoVerificaPopupRelogio -- ;
                    }

                    // Each tick sends status with the closing-editor flag false; only a caller
                    // passing true marks an editor close.
                    TxStatusRTC_Para_BlackBox_Se_Precisar("Keep Timer", false);
                }

                @Override
                public void onFinalizado() {

                }
            });

            // The timer runs on its own thread, so onTimer executes off the UI thread and reads
            // the shared fields from there.
            new Thread(mTimerKeepSync).start();

        }

    }

    /**
     * Sends nothing unless the preferences select the precise HPS sensor clock origin. The flags
     * and hour are copied to locals and handed to the controller in one call, and any exception
     * from the send is discarded.
     */
    private void TxStatusRTC_Para_BlackBox_Se_Precisar (String strWhy, boolean bFechandoHMS) {

        if(Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) {
            try {

                boolean bHMS_Invalido_EdicaoOut = this.bEditorDeHoraOficialAberto;
                boolean bHora_Mudou_NoControladorDeEdicao = this.bPopupRelogioLigado;
                final int iCmdSincHora = this.iHoraSugParaSyncNoBlueBox;

                mHodomControl.BlackBox_RTC_Tx_Sync_Capt_Status(bHMS_Invalido_EdicaoOut,
                        bHora_Mudou_NoControladorDeEdicao,
                        iCmdSincHora,
                        bFechandoHMS);

            } catch (Exception eA) {
            }
        }

    }
}
