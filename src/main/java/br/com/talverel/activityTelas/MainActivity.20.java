/*
 * Main screen of the rally navigation app. It keeps shared static controllers for two Bluetooth
 * kits and the odometer, plus a shared UI holder that every refresh method draws into. Background
 * work reaches the UI thread through small helpers that post messages to one Handler. Bluetooth
 * state changes are ignored until onCreate has finished, then they re-check the no-signal alarm
 * and redraw. Alarm icons and the blinking speed indicator are shown or hidden from preferences
 * and the road book state. Pausing stops Bluetooth in production builds, and two dialogs start
 * self rally functions and track log sending.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;
import br.com.talverel.SelfRally.EnumMenuSelfRally;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.TelaUtil.RefreshUtil;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.EnumOrigemEventoSemSinal;
import br.com.talverel.appTotemBase.batSemSinal.TRegAlarmeStatusVisual;
import br.com.talverel.appTotemBase.batSemSinal.TSemSinalController;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.TRegBlueStatusChange;
import br.com.talverel.libSom.Som;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.EnumAlarmeSelfRallyAtivado;
import br.com.talverel.libnaveroad.packToken.TRegAlarmeSelfRallyStatusVisual;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packBmp.BmpUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.pakLayout.RectUtil;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    private static TRegTelaRects Rc;

    /**
     * Public and static, so other classes reach the same view references; every refresh method
     * here writes to its views, which Android only allows from the UI thread.
     */
    public static TelaUIRam UiVw;

    /**
     * Two separate kit controllers; each has its own refresh method that tags the no-signal check
     * with a different origin constant.
     */
    public static BlueDroidPilotoController mBlueKitControl_AA;
    public static BlueDroidPilotoController mBlueKitControl_BB;
    /**
     * Supplies the Bluetooth sensor link (getBlueSNS), the truncated accumulated odometer and the
     * source config that gates the energy alarm.
     */
    public static HodomController mHodomControl;

    /**
     * Bluetooth state events that arrive while this is false are dropped, not queued, so nothing
     * is redrawn before the screen exists.
     */
    public static boolean bOnCreateFinalizado = false;
    public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false;

    private RoadBookController RB;
    private TSemSinalController SemSinalControl;
    private TTokenSelfRallyController TokenSelfRallyControl;
    private TAutoWController mAutoWController;
    private BmpCtes mBmpCtes;
    private Context mContext;

    /**
     * Timer behind the speed blink: PiscaVel_Inicia restarts it and PiscaVel_Finaliza only pauses
     * it, so the same instance is reused for every blink cycle.
     */
    private TimerThreadTotem mPiscaVelAtual;

    /**
     * Stopped and destroyed on pause; it may be null, so every use checks it first.
     */
    private TimerThreadTotem mTimerIDSec;

    private int iCntSimuladorFake = 0;

    /**
     * Blink counter and phase, reset to 0 and false whenever a new blink cycle starts.
     */
    private int iCntPiscada;
    private boolean bPiscaEstado;

    /**
     * Final, so it must be assigned during construction; every sendMsg helper posts through it, so
     * anything those messages trigger runs on the Handler's thread.
     */
    private final Handler mHandlerUpdateVidro;

    // ==============================================================================================
    // === Mensagens para a thread de UI ( via mHandlerUpdateVidro )                              ===
    // ==============================================================================================
    private void sendMsg_What_Tipo_ParaMainUI(int iWhat, int iTipo) {
        // obtainMessage(what, arg1, arg2) reuses a pooled Message; iTipo goes in arg1, and arg2 is
        // filled with -1 because this helper carries no second int.
        mHandlerUpdateVidro.obtainMessage(iWhat, iTipo, -1).sendToTarget();
    }

    private void sendMsg_What_Int_Obj_ParaMainUI(int iWhat, int iValor, Object obj) {
        // The int goes in arg1 and the payload in Message.obj; arg2 is -1 as in the plain helper.
        mHandlerUpdateVidro.obtainMessage(iWhat, iValor, -1, obj).sendToTarget();
    }

    private void sendMsg_What_Tipo_ExtraInt_ParaMainUI(int iWhat, int iTipo, int iExtra) {
        // Same as the plain helper, except the extra value goes in arg2 instead of -1.
        mHandlerUpdateVidro.obtainMessage(iWhat, iTipo, iExtra).sendToTarget();
    }

    private void sendMsg_What_Tipo_ParaMainUI_PostDelayed(int iWhat, int iTipo, int iDelayMs) {
        // Built like the plain helper but queued with sendMessageDelayed, so it is delivered
        // iDelayMs later; for example 1000 delays the handling by one second.
        Message msg = mHandlerUpdateVidro.obtainMessage(iWhat, iTipo, -1);
        mHandlerUpdateVidro.sendMessageDelayed(msg, iDelayMs);
    }

    private void sendMsg_What_Obj_ParaMainUI(int iWhat, Object obj) {
        // obtainMessage(what, obj) sets no int arguments, so arg1 and arg2 stay 0.
        mHandlerUpdateVidro.obtainMessage(iWhat, obj).sendToTarget();
    }

    /**
     * Compares the installed app version code with the minimum the Bluetooth box reports; it opens
     * the error dialog directly, not through the Handler, so it has to be called on the UI thread.
     */
    private void VerificaVersaoMinimaDoAndroid_Indicado_Pelo_BlueBox(int iVersCodeMinimo, boolean bFechaApp) {
        int iCodeVerAPKDoAndroid = DeviceUtils.getAPKVersionCode(mContext);

        if (iCodeVerAPKDoAndroid < iVersCodeMinimo) {
            Dlgs.ShowErro(mContext, "Este aplicativo está na versão " + iCodeVerAPKDoAndroid + ".\nA versão minima para funcionar com seu Sensor Blue/Blue Box é " + iVersCodeMinimo +
                    ".\n\nFavor atualizar seu aplicativo Android!!", null);
            // Example: installed 40, minimum 45 shows the dialog; with bFechaApp false the app
            // keeps running, with true a toast appears and the timed close starts.
            if (!bFechaApp)
                return;

            ShowToastUser_ViaHandler("Versão mínima - Atualizar App");
            FechaApp_Temporizado();
        }
    }

    /**
     * Returns true only when the installed version is at least the minimum. Unlike the method
     * above, the error goes through ShowErro_ViaHandler, and strMotivo appears in the message
     * text.
     */
    private boolean VerificaVersaoMinimaDoAndroid_DerrubaSeTrue(int iVersCodeMinimo, boolean bDerruba, String strMotivo) {
        int iCodeVerAPKDoAndroid = DeviceUtils.getAPKVersionCode(mContext);

        // Example: installed 50 and minimum 50 is not less, so no message is shown and the method
        // returns true.
        if (iCodeVerAPKDoAndroid < iVersCodeMinimo) {
            ShowErro_ViaHandler("Este aplicativo está na versão " + iCodeVerAPKDoAndroid + " ( Motivo " + strMotivo +
                    " ).\nA versão minima para funcionamento é " + iVersCodeMinimo +
                    ".\n\nFavor atualizar seu aplicativo Android!!");
            // Either way the result is false; bDerruba only decides whether the app is also
            // closed.
            if (!bDerruba)
                return false;

            ShowToastUser_ViaHandler("Versão mínima - Atualizar App");
            FechaApp_Temporizado();
            return false;

        }

        return true;

    }


    // ==============================================================================================
    // === BLUE BOX ( Eventos e Handler Blue )                                                    ===
    // ==============================================================================================

    private void BLUEBOX_onBlueStateChange_ExecucaoDireta(TRegBlueStatusChange pRegBlue) {

        // The refresh below calls SemSinalControl, mHodomControl and UiVw, which are expected to
        // be ready once onCreate has finished.
        if (!bOnCreateFinalizado) {
            return; //Nao executa Ainda
        }

        RefreshBlue_B_BlueBox_ExecucaoDireta();

        // =========================================================
        // Debug Com alarmes
        if (Model.getPreferences().isbDebugAlarmes()) {
            // Only when the alarm debug preference is on: a non-empty description of the last link
            // change is logged as alarm 11, and an empty one is skipped.
            String strTipoBlueChange = mHodomControl.getBlueSNS().TipoBlueChangeParaMsgLogUserX();

            if (!StringUtilTotem.StringVazia(strTipoBlueChange)) {
                AddAlarme(11, strTipoBlueChange);
            }
        }

        Refresh_Relogio_PopupAjusteRelogio_ViaHandler();

        // Every handled state change also asks, through the Handler, for this server request after
        // a 1000 ms delay.
        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(1000);

    }  // BLUEox_onBlueStateChange

    private void RefreshBlue_B_BlueBox_ExecucaoDireta() {
        // The no-signal state is evaluated before CorpoHandlerBlue redraws, and each link passes
        // its own origin constant so the controller can tell which link triggered it.
        SemSinalControl.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_OnRefreshBlueB_SensorBlue_EvoLinkx);

        CorpoHandlerBlue(mHodomControl.getBlueSNS());
    }


    /**
     * Same two steps as the sensor refresh, but for kit AA with its own origin constant.
     */
    private void RefreshBlue_DroidPiloto_AA_ExecucaoDireta() {
        SemSinalControl.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_OnRefreshBlueA_DroidPiloto_Ax);
        CorpoHandlerBlue(mBlueKitControl_AA.getBlueKit());
    }

    /**
     * Same two steps for kit BB.
     */
    private void RefreshBlue_DroidPiloto_BB_ExecucaoDireta() {
        SemSinalControl.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_OnRefreshBlueC_DroidPiloto_B);
        CorpoHandlerBlue(mBlueKitControl_BB.getBlueKit());
    }


    /**
     * Shows only the accumulated odometer from mHodomControl, drawn in red in the GPS odometer
     * text with the configured km format.
     */
    private void RefreshHodomByPass_ExecucaoDiretaxxxxxxxxxxxxxxx() {
        // Far so o hodom Acumulado
        int iHodomAcumulado = mHodomControl.getiHodomAcumuladoTruncado();

        UiVw.mText_HodomGPS.setTextColor(Color.RED);
        RefreshUtil.RefreshHodomQualquer(UiVw.mText_HodomGPS, iHodomAcumulado, Model.getPreferences().getOpKmGPSFormat());
    }

    private void IncSimuladroFakeERefresh() {
        iCntSimuladorFake++;
    }


    // ==============================================================================================
    // === Icones Alarmes                                                                         ===
    // ==============================================================================================
    private void RefreshAlarmeEnergiaBlueBox(TRegAlarmeStatusVisual AlarmeStatusVisual) throws Exception {
        // The icon shows only when all of these hold: no forced hide, Bluetooth sensor set as the
        // source, link connected and ok, energy alarm preference on, and road book state
        // NAVEGACAO. If any fails it is hidden and its animation stopped, so a blinking icon never
        // stays on screen.
        if (AlarmeStatusVisual.bForcaHide || !mHodomControl.isOrigemSnsBlue_Cfg() || !mHodomControl.getBlueSNS().isConectado_E_LinkOk()
                || !Model.getPreferences().isbTemAlarmeEnergiaBlueBox()
                || !(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))) {
            UiVw.img_Alarme_Energia_BlueBox.setVisibility(View.GONE);
            UiVw.img_Alarme_Energia_BlueBox.stopAnimation();
            return;
        }

        // Each failure level sets its own bitmap and coloured border, then shows the icon and
        // animates it; any other value, including no alarm, hides it.
        switch (AlarmeStatusVisual.opAlarmeBatAtivado) {
            case CTE_BATALARME_FALHA_12V:
                UiVw.img_Alarme_Energia_BlueBox.setImageBitmap(mBmpCtes.getBmpBlueBoxPaneExterna());
                UiVw.img_Alarme_Energia_BlueBox.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_amarelo_linha));
                UiVw.img_Alarme_Energia_BlueBox.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Energia_BlueBox.startAnimation();

                break;

            case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:

                UiVw.img_Alarme_Energia_BlueBox.setImageBitmap(mBmpCtes.getBmpBatPaneBatMedia());
                UiVw.img_Alarme_Energia_BlueBox.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_marrom_claro));
                UiVw.img_Alarme_Energia_BlueBox.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Energia_BlueBox.startAnimation();

                break;

            case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
                UiVw.img_Alarme_Energia_BlueBox.setImageBitmap(mBmpCtes.getBmpBatPaneBatMinima());

                UiVw.img_Alarme_Energia_BlueBox.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Energia_BlueBox.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_roxo_claro));
                UiVw.img_Alarme_Energia_BlueBox.startAnimation();
                break;

            default:
                UiVw.img_Alarme_Energia_BlueBox.setVisibility(View.GONE);
                UiVw.img_Alarme_Energia_BlueBox.stopAnimation();
                break;
        }
    }

    private void RefreshAlarmeSelfRally(boolean bForcaHide) throws Throwable {
        // The visual status is built here from the protection state alone: isbOk gives
        // CTE_BATALARME_NENHUM and anything else gives CTE_BATALARME_FALHA_12V, so only those two
        // values ever reach the switch below.
        TRegAlarmeSelfRallyStatusVisual AlarmeStatusVisual;

        // Desenha a legenda do hodometro de acordo com o modo SELF RALLY
        UiVw.Refresh_LegendaHodometro(TokenSelfRallyControl.isbModoSelfRallyAtivado());

        AlarmeStatusVisual = new TRegAlarmeSelfRallyStatusVisual();
        AlarmeStatusVisual.bForcaHide = bForcaHide;
        // Status atual Do Self Rally
        if (TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().isbOk())
            AlarmeStatusVisual.opAlarmeBatAtivado = EnumAlarmeSelfRallyAtivado.CTE_BATALARME_NENHUM;
        else
            AlarmeStatusVisual.opAlarmeBatAtivado = EnumAlarmeSelfRallyAtivado.CTE_BATALARME_FALHA_12V;

        // Shown only for a self rally road book file, and in more states than the other alarms:
        // NAVEGACAO, REF_ONDE_ESTOU or REF_PONTEIRO_BOTOEIRA. The odometer legend above is
        // refreshed before this check, so it follows self rally mode even when the alarm is
        // hidden.
        if (AlarmeStatusVisual.bForcaHide
                || !LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally() ||
                !(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO) || RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) || RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA))) {
            UiVw.mFrame_Container_SelfRallyAlarme.setVisibility(View.GONE);
            UiVw.img_Alarme_SelfRallyOff.stopAnimation();
            return;
        }

        switch (AlarmeStatusVisual.opAlarmeBatAtivado) {
            case CTE_BATALARME_FALHA_12V:
            case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:
            case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
                // The bitmap is loaded from resources again on every refresh while the failure
                // lasts.
                UiVw.img_Alarme_SelfRallyOff.setImageBitmap(BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.img_selfrally_track_off));
                UiVw.img_Alarme_SelfRallyOff.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_cinza_medio));
                UiVw.mFrame_Container_SelfRallyAlarme.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_SelfRallyOff.startAnimation();
                // The status text is the current protection description, and the check-in button's
                // visibility follows isbBotaoChekin through TelaAux.Visivel.
                UiVw.mText_SelfRallyStatus.setText(TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().getStrDescricao());
                UiVw.mText_SelfRallyBtaoCheckin.setVisibility(TelaAux.Visivel(TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().isbBotaoChekin()));


                break;

            default:
                UiVw.mFrame_Container_SelfRallyAlarme.setVisibility(View.GONE);
                UiVw.img_Alarme_SelfRallyOff.stopAnimation();
                break;
        }
    }

    /**
     * Same gating pattern as the Blue Box energy alarm, but with no Bluetooth conditions: only
     * forced hide, the phone battery alarm preference and the NAVEGACAO state.
     */
    private void RefreshAlarmeBateriaDroid(TRegAlarmeStatusVisual AlarmeStatusVisual) {
        if (AlarmeStatusVisual.bForcaHide ||
                !Model.getPreferences().isbTemAlarmeBateriaDroid() || !(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))) {
            UiVw.img_Alarme_Bateria_Droid.setVisibility(View.GONE);
            UiVw.img_Alarme_Bateria_Droid.stopAnimation();
            return;
        }

        // Same three levels as the Blue Box alarm, with different art and borders; for example,
        // the 12V failure uses getBmpBatPaneExterna with an orange border instead of the Blue Box
        // bitmap with a yellow one.
        switch (AlarmeStatusVisual.opAlarmeBatAtivado) {
            case CTE_BATALARME_FALHA_12V:
                UiVw.img_Alarme_Bateria_Droid.setImageBitmap(mBmpCtes.getBmpBatPaneExterna());
                UiVw.img_Alarme_Bateria_Droid.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_laranja_claro));

                UiVw.img_Alarme_Bateria_Droid.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Bateria_Droid.startAnimation();

                break;

            case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:

                UiVw.img_Alarme_Bateria_Droid.setImageBitmap(mBmpCtes.getBmpBatPaneBatMedia());
                UiVw.img_Alarme_Bateria_Droid.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_branco_gelo));
                UiVw.img_Alarme_Bateria_Droid.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Bateria_Droid.startAnimation();

                break;

            case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
                UiVw.img_Alarme_Bateria_Droid.setImageBitmap(mBmpCtes.getBmpBatPaneBatMinima());

                UiVw.img_Alarme_Bateria_Droid.setVisibility(View.VISIBLE);
                UiVw.img_Alarme_Bateria_Droid.setBackgroundDrawable(mContext.getResources().getDrawable(br.com.talverel.navtotemr2.R.drawable.border_circle_amarelo_sem_linha));
                UiVw.img_Alarme_Bateria_Droid.startAnimation();
                break;

            default:
                UiVw.img_Alarme_Bateria_Droid.setVisibility(View.GONE);
                UiVw.img_Alarme_Bateria_Droid.stopAnimation();
                break;
        }
    }


    // ==============================================================================================
    // ===  VELOCIDADE - Piscando o Semaforo                                                      ===
    // ==============================================================================================
    private void PiscaVel_Inicia() {
        // If the speed images rectangle is the dummy empty rect, blinking never starts and the
        // counter and phase are left as they were.
        if (RectUtil.Vazio_Dummy(Rc.RectImgVels))
            return;

        // The timer is restarted first, then the counter and phase are reset, so each cycle counts
        // from 0 starting in the non-inverted phase.
        mPiscaVelAtual.restartTimer();

        iCntPiscada = 0;
        bPiscaEstado = false;
    }

    /**
     * Inverted phase: red speed text and the inverted type bitmap; invalidate makes the image view
     * redraw with the new bitmap.
     */
    private void PiscaVel_Estado_Invertido() {
        UiVw.mText_VelTntAtual_DasImgs.setTextColor(Color.RED);
        UiVw.img_TipoVelTrc.setImageBitmap(UiVw.bmpTipoVelTrc_Invertido);
        UiVw.img_TipoVelTrc.invalidate();
    }

    /**
     * Normal phase: black text and the normal bitmap, the opposite of the inverted phase.
     */
    private void PiscaVel_Estado_Normal() {
        UiVw.mText_VelTntAtual_DasImgs.setTextColor(Color.BLACK);

        UiVw.img_TipoVelTrc.setImageBitmap(UiVw.bmpTipoVelTrc_Normal);
        UiVw.img_TipoVelTrc.invalidate();
    }

    private void PiscaVel_Finaliza() {
        // Pauses the timer without destroying it, so a later PiscaVel_Inicia can restart it.
        mPiscaVelAtual.PauseCntLoopTimer();
    }

    /**
     * Runs when the app goes to the background: logs alarm 2 in debug mode, turns sound off, stops
     * the Bluetooth links in production builds, blocks AutoW logs, unregisters the headphone plug
     * listener and destroys the ID timer.
     */
    private void OnPause_Handler() {
        if (Model.getPreferences().isbDebugAlarmes())
            AddAlarme(2, "App foi para SEGUNDO plano");

        if (CTE_TEM_ABERTURA_NA_LARGADA) {
            Som.SetSomhabilitadoX(false);
        } else
            Som.SetSomhabilitadoX(false);

        // Only production builds stop Bluetooth here; other flavors keep their links while in the
        // background.
        if (FlavorUtils.isSoftProducao()) {

            // All three links are stopped together with their retry, so none of them reconnects by
            // itself while paused.
            mBlueKitControl_AA.getBlueKit().Stop_BlueService_And_Stop_Retry("main on pause");
            mBlueKitControl_BB.getBlueKit().Stop_BlueService_And_Stop_Retry("main on pause");
            mHodomControl.getBlueSNS().Stop_BlueService_And_Stop_Retry("main on pause");

        }

        // Para NAO mandar logs
        mAutoWController.setbLogProibido(true);

        UnRegisterPlugUnplugFoneDeOuvido_OnPause();

        if (mTimerIDSec != null ) {
            mTimerIDSec.stopDestroy();
        }


    }


    // Se tiver msgAlerta : mostra primeiro o aviso e a solucao, e no OK abre o menu
    private void DialogoMenuSelfRally(boolean bTemMsgAlertaParaMostrar) {
        // Three paths: with no alert the menu opens at once; with an alert but an empty solution
        // text it also opens at once; otherwise a yellow-titled warning with the description and
        // solution is shown and the menu opens only from its OK.
        if (!bTemMsgAlertaParaMostrar) {
            DialogoMenuSelfRally_AbreDeFato();
        } else {
            if (StringUtilTotem.StringVazia(TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().getStrSolucao())) {
                DialogoMenuSelfRally_AbreDeFato();

            } else {
                String strMsgAlerta = "== Aviso ==\n" + TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().getStrDescricao()
                        + "\n\n== Solução ==\n" + TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual().getStrSolucao();

                Dlgs.ShowMessageTituloCor(mContext, "SELF Rally Aviso", strMsgAlerta, Color.YELLOW, new OnOkDialogListener() {
                    @Override
                    public void onOk() {
                        DialogoMenuSelfRally_AbreDeFato();
                    }
                });

            }
        }
    }

    private void DialogoMenuSelfRally_AbreDeFato() {
        // The menu lists every EnumMenuSelfRally value in declaration order, using two lists kept
        // in the same index order so the tapped position maps back to its enum constant.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Self Rally Menu");
        builder.setNegativeButton("Cancelar", null);

        final List listaItensMostrarDialog = new ArrayList();
        final List listaCopiaCamposMostrarDialog = new ArrayList<>();

        for (EnumMenuSelfRally EnumMenu : EnumMenuSelfRally.values()) {

            listaItensMostrarDialog.add(EnumMenu.getOpFuncaoID().getStrItemDescricao());
            // Both lists grow together in this loop, so index i holds the text and the enum of the
            // same menu item.
            listaCopiaCamposMostrarDialog.add(EnumMenu);
        }
        CharSequence[] OpColcoesParaColcoesDialog = (CharSequence[]) listaItensMostrarDialog
                .toArray(new CharSequence[listaItensMostrarDialog.size()]);
        // -1 means no item starts selected.
        builder.setSingleChoiceItems(OpColcoesParaColcoesDialog,
                -1, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Example: tapping the third row gives which 2, which picks the third
                            // enum constant; the dialog is dismissed before the function runs, so
                            // it runs with the menu closed.
                            EnumMenuSelfRally EnumSelf = (EnumMenuSelfRally) listaCopiaCamposMostrarDialog.get(which);
                            dialog.dismiss();

                            // The function is started from its FuncaoID, with false and null
                            // passed as the other two arguments.
                            ExecutaFuncao_FuncaoID(EnumSelf.getOpFuncaoID(), false, null);
                        } catch (Exception E) {

                        }
                    }

                });
        builder.show();
    }

    private void DialogoCompartilharTrackLogMenu() {
        try {
            // Fixed options: index 0 sends to the server, index 1 opens the share path; the switch
            // below relies on this order.
            CharSequence[] colcaoDialog =
                    {
                            "Enviar para Servidor Totem",
                            "Compartilhar ( Whats , Email e etc )",
                    };

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Enviar Track Log");

            // The Cancel listener does nothing, because AlertDialog buttons dismiss the dialog on
            // their own.
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.setItems(colcaoDialog, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    // Each choice shows a short toast first, then starts its action; any other
                    // index does nothing.
                    switch (item) {
                        case 0:
                            Toast.makeText(getApplicationContext(),
                                    "Enviar Track diretamente para Servidor TOTEM", Toast.LENGTH_SHORT).show();

                            TrataEnviarArquivoTrackLogx();
                            break;

                        case 1:
                            Toast.makeText(getApplicationContext(),
                                    "Compartilhar Track Log", Toast.LENGTH_SHORT).show();
                            ExecutaExportaCompartilhaTrackLog();
                            break;

                        default: // no action
                            break;

                    }
                }
            });

            builder.show();

        } catch (Exception e) {
        }
    }

}
