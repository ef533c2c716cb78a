/*
 * Main screen of the rally app, driving the road book list, the marking tools, popups and the
 * alerts shown on the glass. Bluetooth boxes, GPS, timers, sound and network work never touch the
 * views directly: they post Message codes to mHandlerUpdateVidro, whose switch turns each code
 * into a refresh, a dialog, a toast or a call into the hodometer, kit or road book controllers.
 * Broadcast receivers for the headset, the Bluetooth adapter and the battery feed their readings
 * into those controllers. Click and touch listeners built in the constructor read the row position
 * from the view tag and run the function that the preferences assign to that cell and gesture.
 * State is shared through static fields (UiVw, RegDados, mHodomControl, the kit controllers) and
 * through popup flags that the handler consults before dispatching.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import br.com.talverel.CronoDb.DBAppTotemUtils;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.PopupConfig.Popup_Config_Main;
import br.com.talverel.SelfRally.TRegPedidoInscricao;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.Popups.EnumComoAbreEditorTulipa;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.EnumOrigemEventoSemSinal;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.batSemSinal.TRegAlarmeStatusVisual;
import br.com.talverel.appTotemBase.batSemSinal.TRegBateriaDroid;
import br.com.talverel.appTotemBase.batSemSinal.TSemSinalController;
import br.com.talverel.appTotemBase.bean.EnumEstadoAberturaPlanilha;
import br.com.talverel.appTotemBase.bean.TRegLargadaAbrirRBDDados;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.blue.EnumResultTrataPayloadSerial;
import br.com.talverel.appTotemBase.blue.TRegRxConfigW;
import br.com.talverel.appTotemBase.botFone.EnumBotoeiraFoneOuvidoEvento;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegRefreshRate;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.som.TRegSomHandler;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appmdm.MdmFunctions;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumQualArqBaixarNet;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.TRegBlackBoxClockStatus;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.EnumTipoToqueTecla;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.TRegBlueStatusChange;
import br.com.talverel.libBlueOutros.EnumModelBlueDevice;
import br.com.talverel.libBlueProtocol.OnBlueFastListener;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libTimer.TimerThreadSimples;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.zr.TRegZonaRadar;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packWebHttp.TListaRegGPSPositionParaSpringBoot;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVozAux;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.PaintMao.PaintUtil;
import br.com.talverel.roadBook.RecAudio.AudioController;
import br.com.talverel.wifitotem.PopupWiFi;
import java.util.Calendar;

/**
 * Activity that owns the UI thread message loop for the whole app. Other components reach it
 * through the static fields and by posting codes to mHandlerUpdateVidro. Most handler cases call a
 * method ending in ExecucaoDireta, which is expected to run on the UI thread.
 */
public class MainActivity extends Activity {

    /**
     * Indica que event OnCReate foi executado e está OK.<br> Útil para protegger alguns pontos de interface que podem ser executados fora do
     * fluxo normal (como broadcast, callbacks, etc)
     */
    public static boolean bOnCreateFinalizado = false;

    /**
     * Sound played when an Estou Aqui command is discarded because the user made the wrong
     * gesture, a click where a long click was required or the reverse.
     */
    private static final Sounds wavBotCancel = Sounds.BEEP_MEME;


    /**
     * Static, so it outlives a single activity instance. Handler case 7 hides it only while the
     * clock adjustment popup is also on.
     */
    private static PopupEditarHMS edtPopupHMS = null;

    /**
     * Road book controller. The listeners ask it for the index of the current voice marking, and
     * the Afer and Estou Aqui flows call it to finish their states.
     */
    private RoadBookController RB;

    private TSemSinalController SemSinalControl;

    /**
     * Recomputed on every message while the clock popup is on. It is true only when the clock
     * origin is the precise one and msg.what is one of the codes that origin needs (3011, 55, 33,
     * 28).
     */
    private boolean bAuxPrecisaEventoHandlerQuandoPopupHora;
    private RBECustomCursorAdapter customAdapterRBE;

    private RBEDBManager dbManagerRBE;

    private PopupAjusteRelogio edtPopupAjusteRelogio;


    private PopupAutoTeste edtPopupAutoTeste;

    int iAux;
    /**
     * Last msg.what received. It is stored before the create gate, so it also records messages
     * that are then dropped.
     */
    private int iIdHandler;

    private ImageView imgSoftMenuButtonxx;

    /**
     * Sequence number that handler case 77 compares with msg.arg1. An editor-open request carrying
     * any other number is ignored, so only the request matching the current value opens the
     * editor.
     */
    public int iNumUnicoPosicionaEditorx = 0;

    public static TelaUIRam UiVw;
    public static TRegDados RegDados;
    public static HodomController mHodomControl;

    public static BlueDroidPilotoController mBlueKitControl_AA;

    public static BlueDroidPilotoController mBlueKitControl_BB;

    public static AudioController AudioControlx;

    private TBateriaDroidController mBatDroidControl;


    private Context mContext;


    /**
     * Blink timer. Handler case 6 restarts it on every toggle, so the blink keeps going until the
     * piscada counter exceeds 15.
     */
    private TimerThreadTotem mPiscaVelAtual;


    private BlueAdapterController mBlueAdapterControl;
 
    private TEnergiaBlueBoxController mEnergiaBlueBoxControlx;
 
    private BlueController mBlueControlPrinter;



    TRegLargadaAbrirRBDDados RegLargadaAbrirRBDDados = new TRegLargadaAbrirRBDDados();

    /**
     * NS of the last BlueBox warned about running a production version. Starting at -1 makes the
     * first such box always warn, and the same box does not warn again on later reconnects.
     */
    private int iUltimoBlueboxAvisoVersaoProducao = -1;
    /**
     * Cleared by handler case 116. No other code here sets it.
     */
    private boolean bGpsLoggerPausado = false;


    /**
     * Time of the last battery log in milliseconds. Starting at 0 lets the first broadcast that
     * qualifies write a log at once.
     */
    long lUltimoLogAmarmeVoltagemBateriaMs = 0;

    /**
     * Distinct request codes, one per kind of runtime permission, so each permission answer can be
     * told apart.
     */
    private final int REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE = 123;
    private final int REQUEST_CODE_ASK_ACCESS_FINE_LOCATION = 124;

    private final int REQUEST_CODE_ASK_RECORD_AUDIO=125;

    private boolean bEhPrimeiroOnResumeAposOnCreate=true;
    /**
     * Shown as "Fr=" in the debug text that handler case 12 writes. Nothing here changes it from
     * -1.
     */
    private int iHandlerWhatTeste = -1;
    private Rect RectAux = new Rect();
    int iCntDebug=0;
    int iCntCampo=34;
    private String strFiltroNetSugerido="";

    TRegRefreshRate RegRefreshTelaRate = new TRegRefreshRate();
    TRegRefreshRate RegRefreshKitPilotoTx = new TRegRefreshRate();
    private int iCntTesteVidro = 0;
    /**
     * The counters and the timestamp here belong to the redraw-rate measure in handler case 12.
     */
    private int iDebugHz = 0;
    private int iCntTesteFreqVidro = 0;
    private long lCalendarIniAsmostraMs = 0;

    private DlgSubMenu subMenuUNICO = null;
    private Popup_Config_Main mPopup_Config = null;
    /**
     * While true, the handler drops every message except the small set it allows for the clock
     * popup. See the filter at the top of handleMessage.
     */
    private boolean bPopupRelogioLigado = false;
    private boolean bPopupHoraLargadaLigado = false;

    private TimerThreadSimples mTimerKeepSync = null;
    private boolean bEditorDeHoraOficialAberto = false;

    private int iHoraSugParaSyncNoBlueBox = 0;

    private int iTmrOutAindaNaoVerificaPopupRelogio=0;

    private boolean bPrecisaAvisarPaneGPS = false;

    private int iSvRegressivoFimTrcBipeSec = -1;
    private int iSvEventosAntecipadosSec = -1;
    private int iSvRegressivoLaregadaSec = -1;
    private int iSvAvisoAntecipadoMudaTrcSec = -1;
    private int iSvRegressivoAnimacaoSec = -1;

    private int iSaveIDMiliUnidade = -1;

    private int iCntRFModuleTx=0;
    private boolean bModoRFAuto = false;
    private int iCntSecDispara=0;
    /**
     * Fields used by the RF test and blink routines. Of them, only iCntPiscada and bPiscaEstado
     * are touched in the code below (handler case 6).
     */
    private int iCntMaxDispara=3;
    private int iCntRFGlobal=0;
    private int iQtdePerdidoGlobal=0;
    private int iCntRFGlobalOffSetInicial=0;
    private boolean bGeraResposta=false;
    private int iCntPiscada=0;
    private boolean bPiscaEstado=false;
    private boolean bJaLigouSetaDelizante = false;
    private PopupWiFi PopupWiFiGlobal=null;
    private boolean bTesteOnOfBlue=true;

    /**
     * new Handler() with no Looper binds to the looper of the thread that runs this field
     * initializer, the thread that constructs the activity. That makes every case run serially on
     * that thread, which is why background code posts here instead of touching views.
     */
    private final Handler mHandlerUpdateVidro = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Recorded first so that debug code can see the code even when the gate below discards
            // the message.
            iIdHandler = msg.what;

            // Messages that arrive before onCreate finishes are dropped without being queued
            // again. Views and controllers referenced by the cases may not exist yet.
            if (!bOnCreateFinalizado) return;


            // Clock adjustment mode. Only the whitelisted codes get through: 101 debug text, 81
            // and 83 footer toasts, 11 clock refresh, 112 GPS sync cancel, 1044 GPS location, 1066
            // GPS status, plus the precise-origin set. For example, code 2 (refresh everything) is
            // dropped while the popup is on, so the main screen freezes until it closes.
            if (bPopupRelogioLigado) {
                bAuxPrecisaEventoHandlerQuandoPopupHora = false;
                // With the precise clock origin the popup also needs box payloads (3011), button
                // events (55), sounds (33) and clock status (28) to keep working.
                if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) {
                    bAuxPrecisaEventoHandlerQuandoPopupHora = msg.what == 3011 || msg.what == 55 || msg.what == 33 || msg.what == 28;
                }
                if (!bAuxPrecisaEventoHandlerQuandoPopupHora
                        && msg.what != 101
                        && msg.what != 81
                        && msg.what != 83
                        && msg.what != 11
                        && msg.what != 112
                        && msg.what != 1044
                        && msg.what != 1066)

// Nada fora os acima pode sair enquanto modo ajuste de relógio
                    return;
            }


            // Catches Throwable around the whole dispatch, so an exception in one case, a bad cast
            // of msg.obj for example, is swallowed. The handler keeps serving later messages.
            try {

                switch (msg.what) {

                    case 1:
                        // Same effect as case 36.
                        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                        break;

                    // Full screen refresh with msg.arg1 passed through. If the refresh throws, all
                    // pending events in RegDados are cleared so that the same failure is not
                    // retried on the next refresh.
                    case 2:

                        try {
                            REFRESH_TUDO_ExecucaoDireta(msg.arg1);

                        } catch (Throwable e) {
                            RegDados.LimpaTodosEventos();
                        }

                        break;

                    case 3:
                        break;

                    // Blink step. It flips the speed display between inverted and normal, re-arms
                    // the timer for the next step and counts steps. When the counter passes 15
                    // (the 16th step from zero) the blink is finalized and the normal state is
                    // forced, so it never ends inverted. The counter is not reset here.
                    case 6:

                        bPiscaEstado = !bPiscaEstado;
                        if (bPiscaEstado) {
                            PiscaVel_Estado_Invertido();
                        } else {
                            PiscaVel_Estado_Normal();
                        }
                        mPiscaVelAtual.restartTimer();
                        iCntPiscada++;
                        if (iCntPiscada > 15) {
                            PiscaVel_Finaliza();
                            PiscaVel_Estado_Normal();
                        }
                        break;

                    // Closes the HMS editor without a sound, only when it is visible on top of the
                    // clock adjustment popup, and plays an ordinary key click in its place.
                    case 7:
                        if (bPopupRelogioLigado && edtPopupAjusteRelogio != null
                                && EstadoUtils.isEditorHMSVisivel("edtPopupHMS", edtPopupHMS)) {
                            edtPopupHMS.ForcaHide_SemSom();
                            Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                        }
                        break;

                    // Recognized codes that deliberately do nothing.
                    case 9:
                    case 10:
                    case 24:
                    case 34:
                    case 35:
                    case 3023:
                    case 5033:
                        break;

                    case 11:
                        Refresh_Relogio_PopupAjusteRelogio_ExecucaoDireta();
                        break;

                    // Redraw-rate probe. Every 50 events the elapsed milliseconds since the
                    // previous batch give 50 * 1000 / diff Hz. For example, 50 events in 1000 ms
                    // give 50 Hz, and in 2500 ms give 20 Hz. The first batch is measured from a
                    // timestamp of 0, so it reads close to 0 Hz.
                    case 12: {
                        // mede a frequência de redesenho a cada 50 eventos
                        iCntTesteFreqVidro++;
                        if (iCntTesteFreqVidro == 50) {
                            iCntTesteFreqVidro = 0;
                            long l = Calendar.getInstance().getTimeInMillis();
                            long iDiferencaMiliseg = l - lCalendarIniAsmostraMs;
                            lCalendarIniAsmostraMs = l;
                            iDebugHz = (int) (50000.0f / (float) iDiferencaMiliseg);
                        }

                        // iCntTesteVidro is post-incremented inside the string, so every redraw
                        // raises the displayed count by one.
                        UiVw.mText_Debug_Na_Tela_A.setText("iCnt=" + (iCntTesteVidro++) + " (" + iDebugHz + " hz) Fr=" + iHandlerWhatTeste);
                        break;
                    }

                    case 13: {
                        String strSet = (String) msg.obj;
                        UiVw.mText_Debug_Na_Tela_A.setText(strSet);
                        break;
                    }

                    // W configuration read from the BlueBox. The minimum Android version it
                    // carries is checked first. After that the box values win: a W differing from
                    // the app preference overwrites it and is saved, and the hodometer origin
                    // rebuilt from the box's two sensor booleans replaces the app setting when
                    // they differ. Each correction is announced through case 20.
                    case 14: {
                        // Configuração W recebida do BlueBox
                        TRegRxConfigW RegRxConfigW = null;
                        try {
                            RegRxConfigW = (TRegRxConfigW) msg.obj;
                            byte byVerMinimaDroid = RegRxConfigW.getByVerMinimaDroid();
                            VerificaVersaoMinimaDoAndroid_Indicado_Pelo_BlueBox(byVerMinimaDroid, true);
                        } catch (Exception e1) {
                        }
                        // Stays empty when the W values match. The empty string is the signal to
                        // skip both the notice and the save below.
                        String strAviso = "";
                        if (Model.getPreferences().getiW_A_SensorBlue() != RegRxConfigW.getiW_A()) {
                            strAviso = "W do Android estava com valor [" + Model.getPreferences().getiW_A_SensorBlue()
                                    + "]\n Valor que est\u00e1 no Blue Box ser\u00e1 usado [" + RegRxConfigW.getiW_A() + "]";
                            // The box value is written with the setter marked NAO_USAR_DIRETO, and
                            // it reaches disk only through the savePreferencesToHD call that
                            // follows.
                            Model.getPreferences().setiW_A_SensorBlue_NAO_USAR_DIRETO(RegRxConfigW.getiW_A());
                        }
                        if (!StringUtilTotem.StringVazia(strAviso)) {
                            sendMsg_What_Obj_ParaMainUI(20, strAviso);
                            Model.savePreferencesToHD("salva W, botoeira from black box");
                        }
                        // The origin is rebuilt from the GPS flag and the sensor B flag sent by
                        // the box, then compared with equals against the stored origin.
                        EnumOrigemHodom OrigemFromBox = EnumOrigemHodom.getOrigemFromBooleans(RegRxConfigW.isbSnsGPSNanoBoxGPS(),
                                RegRxConfigW.isbSnsBAtivox());
                        if (!OrigemFromBox.equals(Model.getPreferences().getOpOrigemHodom())) {
                            String strAvisoOrigem = "Box est\u00e1 usando [" + OrigemFromBox.getStrOrigemDescricao()
                                    + "] e na configura\u00e7\u00e3o do App est\u00e1 indicado [ "
                                    + Model.getPreferences().getOpOrigemHodom().getStrOrigemDescricao()
                                    + "].\nConfigura\u00e7\u00e3o do App foi corrigida.";
                            sendMsg_What_Obj_ParaMainUI(20, strAvisoOrigem);
                            Lg.LoggerCONTROL(true, 3, 2, "DOIS_SNS", "SAVE ANDROID OriHodom=" + OrigemFromBox);
                            Model.getPreferences().setOpOrigemHodom(OrigemFromBox);
                            Model.savePreferencesToHD("salva origem diferente from box");
                        }
                        break;
                    }

                    // Confirmation after W is written to the box. msg.obj must be an Integer, and
                    // the label shows which sensor, A or B, the current origin uses.
                    case 15: {

                        int iX = (Integer) msg.obj;

                        String strAux = Model.getPreferences().getOpOrigemHodom().isOrigemSensorB() ? "Sns B" : "Sns A";
                        Dlgs.ToastLong(mContext, "Salvou no Box W=" + iX + " ( " + strAux + " )");

                        break;
                    }

                    case 16: {
                        String strSetB = (String) msg.obj;
                        UiVw.mText_Debug_Na_Tela_B.setText(strSetB);
                        break;
                    }

                    case 17:
                        Dlgs.ShowErro(mContext, "Falha ao fechar LAP. Falha no Blue Box", null);
                        break;

                    // Plays the failure key sound, then shows msg.obj in a light red message box.
                    case 18: {

                        Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
                        String strAtencaoFone = (String) msg.obj;
                        MessageBox(strAtencaoFone, getResources().getColor(R.color.vermelho_claro));

                        break;
                    }

                    // Runs once the connected box has identified itself. It copies the box type
                    // into the preferences' RAM copy and releases the hodometer. It then checks
                    // the clock origin and warns once per serial number if a competitor-only build
                    // meets a production-model box. Next it enforces the minimum Android version
                    // and checks compatibility for two flavors, and finally grades the firmware
                    // version.
                    case 19: {
                        Model.getPreferences().setOpTipoBlackBox_Copia_RAM(mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox());
                        int iVersaoComposta = mHodomControl.getBlueSNS().getmRegBlueDevice().getiVersaoComposta();
                        // Releasing the hodometer before the checks that follow means warning
                        // dialogs do not block data from the box.
                        mHodomControl.setbLiberado(true);
                        VerificaOrigemRelogioEAvisaSePrecisar_POS_RX_TIPO();
                        if (FlavorUtils.isSoftCompetidorExclusivo()
                                && mHodomControl.getBlueSNS().getmRegBlueDevice().getOpModelBlueDevice()
                                .equals(EnumModelBlueDevice.CTE_MODEL_PRODUCAO_AUTO_TESTE)
                                && mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue() != iUltimoBlueboxAvisoVersaoProducao) {
                            Dlgs.ShowErro("BlueBox NS" + mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue()
                                    + " esta com vers\u00e3o de PRODUCAO!");
                            Som.playSound(Sounds.ALARME_POLICIA);
                            iUltimoBlueboxAvisoVersaoProducao = mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue();
                        }
                        int iVersaoMinimaDoAndroidHost = mHodomControl.getBlueSNS().getmRegBlueDevice().getiVersaoMinimaDoAndroidHost();
                        VerificaVersaoMinimaDoAndroid_Indicado_Pelo_BlueBox(iVersaoMinimaDoAndroidHost, true);
                        if (FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade_Ou_RCC()
                                && !isbCompativelComEstaVersao(mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox())) {
                            String strErro = "Este App n\u00e3o \u00e9 mais compat\u00edvel com seu equipamento "
                                    + mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().getItemDescricao()
                                    + ".\nVisite nosso site www.fabricante.example para baixar e instalar a vers\u00e3o de App compat\u00edvel com seu equipamento.";
                            Dlgs.ShowErro(mContext, strErro, null);
                        }
                        if (FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox()
                                && !isbCompativelComEstaVersao(mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox())) {
                            String strErro = "Este App n\u00e3o \u00e9 compat\u00edvel com seu equipamento "
                                    + mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().getItemDescricao()
                                    + ".\nVisite nosso site www.fabricante.example para baixar e instalar a vers\u00e3o de App compat\u00edvel com seu equipamento.";
                            Dlgs.ShowErro(mContext, strErro, null);
                        }
                        // The version ladder is used only when a composite version was reported
                        // (above 0) and the K22 CPU serial is positive. Below 208 an update is
                        // required; from 208 to 299 an update is only suggested; from 300 up
                        // nothing is shown. For example, 250 gives the optional notice. The
                        // connected toast and the alarm entry follow whenever the version is above
                        // 0, whatever the K22 serial.
                        if (iVersaoComposta > 0) {
                            if (mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSCpuK22() > 0) {
                                if (iVersaoComposta < 208) {
                                    String strErro = "Seu BlueBox " + mHodomControl.getBlueSNS().getStrVerTipoHard()
                                            + " precisa ser atualizado.\nSem a atualiza\u00e7\u00e3o o sistema n\u00e3o funcionar\u00e1.\nPor favor visite www.fabricante.example para baixar a nova vers\u00e3o.";
                                    Dlgs.ShowErro(mContext, strErro, null);
                                } else if (iVersaoComposta < 300) {
                                    String strErro = "Existe uma vers\u00e3o mais nova do Sensor Blue.\n Seu SensorBlue "
                                            + mHodomControl.getBlueSNS().getStrVerTipoHard()
                                            + " CONTINUA funcionando normalmente.\nMas sugerimos que voc\u00ea fa\u00e7a atualiza\u00e7\u00e3o para ganhar novas funcionalidades.\nPor favor visite www.fabricante.example para baixar a nova vers\u00e3o.";
                                    Dlgs.ShowErro(mContext, strErro, null);
                                }
                            }
                            String strConectado = "conectado \u00e0 " + mHodomControl.getBlueSNS().getmRegBlueDevice().ToStringTotemNomeProduto_NS_Versao();
                            ShowToastUser_ViaHandler(strConectado);
                            AddAlarme(14, strConectado);
                        }
                        break;
                    }

                    // Shared by the corrections in case 14 to show a yellow notice.
                    case 20:
                        MessageBox((String) msg.obj, Color.YELLOW);
                        break;

                    case 21: {
                        String strMsg = (String) msg.obj;
                        Dlgs.ToastLong(mContext, strMsg);
                        break;
                    }

                    // Asked after repeated reconnect attempts to Droid Piloto A, which arrive here
                    // through code 4033. "Manter" does nothing, so the retries continue.
                    // "Cancelar" turns the A link off in the preferences, saves them and rebuilds
                    // the screen layout.
                    case 22: {
                        String strPergunta = "O programa est\u00e1 tentando conectar com o Droid Piloto A muitas vezes, o que consome recursos do Android.\nDeseja manter a procura por conex\u00e3o com um Droid Piloto A ["
                                + mBlueKitControl_AA.getBlueKit().getDeviceName() + "] ?";
                        Dlgs.DlgSimNaoColor(mContext, "DroidPiloto A", strPergunta, "Manter", "Cancelar",
                                getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        Model.getPreferences().setbBlue_A_On(false);
                                        Model.savePreferencesToHD("cancela Droid Piloto");
                                        AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("max retry A", false);
                                    }

                                    @Override
                                    public void onOk() {
                                    }
                                });
                        break;
                    }

                    // Headset hook and volume keys are turned into botoeira presses. A long hook
                    // press becomes AUX as a first repetition, a single hook press becomes AUX as
                    // a dry touch, and volume down and up become DEC and INC. Each is tagged as
                    // coming from the headphone. Other events are ignored.
                    case 23: {
                        EnumBotoeiraFoneOuvidoEvento opEvento = (EnumBotoeiraFoneOuvidoEvento) msg.obj;
                        try {
                            TRegQualBotaoTipoToque RegToque;
                            switch (opEvento) {
                                case BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx:
                                    RegToque = new TRegQualBotaoTipoToque();
                                    RegToque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX);
                                    RegToque.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_PRIMEIRA_REPETENCIA);
                                    RegToque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO);
                                    // The capture is taken before the press is handled, so the
                                    // record carries the hodometer data from the moment of the
                                    // press and not from after processing.
                                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegToque.getRegCapture());
                                    TrataBotoeira_ExecucaoDireta(RegToque);
                                    break;
                                case BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT:
                                    RegToque = new TRegQualBotaoTipoToque();
                                    RegToque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX);
                                    RegToque.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);
                                    RegToque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO);
                                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegToque.getRegCapture());
                                    TrataBotoeira_ExecucaoDireta(RegToque);
                                    break;
                                case KEYCODE_VOLUME_DOWN:
                                    RegToque = new TRegQualBotaoTipoToque();
                                    RegToque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_DEC);
                                    RegToque.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);
                                    RegToque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO);
                                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegToque.getRegCapture());
                                    TrataBotoeira_ExecucaoDireta(RegToque);
                                    break;
                                case KEYCODE_VOLUME_UP:
                                    RegToque = new TRegQualBotaoTipoToque();
                                    RegToque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_INC);
                                    RegToque.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);
                                    RegToque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO);
                                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegToque.getRegCapture());
                                    TrataBotoeira_ExecucaoDireta(RegToque);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e1) {
                        }
                        break;
                    }

                    case 25:
                        try {
                            ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
                        } catch (Exception e1) {
                        }
                        break;

                    // Sets the list top position from msg.arg1 and msg.arg2. A failure is ignored,
                    // leaving the list where it was.
                    case 26:
                        try {
                            ListRBE_SetTopPosition_ExecucaoDireta(UiVw.listViewRoadBook, msg.arg1, msg.arg2);
                        } catch (Exception e1) {
                        }
                        break;

                    // Refreshes the calibration display only when a recalculation has happened,
                    // then clears the flag so that repeated messages do not refresh again.
                    case 27:
                        if (edtPopupAjusteRelogio != null && CalClock.isbRecalculoCalibracaoRealizado()) {
                            edtPopupAjusteRelogio.RefreshCalibracaoChamadaExternax();
                            CalClock.setbRecalculoCalibracaoRealizado(false);
                        }
                        break;

                    case 28:
                        Refresh_PopupRelogio_SensorBlue_ClockStatus_ExecucaoDireta((TRegBlackBoxClockStatus) msg.obj);
                        break;

                    case 29:

                        RefreshRoadBook_ComPosicionamento_ExecucaoDireta();

                        break;

                    case 30:
                        // Rechecks the organizer token mode after a Bluetooth connect.
                        ChecaToken_ORG("Verifica_Modo_Org_Pos_Blue_Conect", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_BLUE_CONECT,false);
                        break;

                    case 31: {
                        TRegZonaRadar ZonaAtual = (TRegZonaRadar) msg.obj;
                        String strLog2 = "Min=" + ZonaAtual.getiVel_Min() + " Max=" + ZonaAtual.getiVel_Max() + " Pos=" + ZonaAtual.getiVel_Position() + " %Ativa=" + ZonaAtual.getiPercentLimite();
                        break;
                    }

                    case 32:
                        // Asks the box for its K22 version. msg.arg1 is narrowed to a byte, so
                        // only its low 8 bits are sent.
                        BlueTx.TxPacoteVersaoK22Request(mHodomControl.getBlueSNS(), (byte) msg.arg1);
                        break;

                    // Plays the sound named in msg.obj at maximum priority. With the precise clock
                    // origin this passes the clock popup filter, so sounds keep working in that
                    // mode.
                    case 33: {
                        TRegSomHandler RegSomHandler = (TRegSomHandler) msg.obj;
                        Som.playSound("som handler", EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, RegSomHandler.getOpSound());
                        break;
                    }

                    case 36:
                        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                        break;

                    case 37:
                        ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
                        break;

                    case 38:
                        imgSoftMenuButtonxx.setVisibility(View.GONE);
                        break;

                    case 39:
                        imgSoftMenuButtonxx.setVisibility(View.VISIBLE);
                        break;

                    case 40:
                        UiVw.mText_BotaoExitAutoEstouAquix.setText((String) msg.obj);
                        break;

                    case 41:
                        UiVw.mText_BotaoExitAutoEstouAquix.setVisibility(View.VISIBLE);
                        break;

                    // Hides the exit button of auto Estou Aqui and repositions the list by proof
                    // type. Each caller passes its own number (9 here, 7 in case 47, 8 in case
                    // 58).
                    case 42:
                        UiVw.mText_BotaoExitAutoEstouAquix.setVisibility(View.GONE);
                        ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(9);
                        break;

                    // The regressive-km escape button is shown exactly when the hodometer reports
                    // regressive mode.
                    case 43: {
                        boolean bKmRegressivo = mHodomControl.FUNC_isModoKmRegressivo();
                        UiVw.btn_Esc_Km_Regressivo.setVisibility(TelaAux.Visivel(bKmRegressivo));
                        break;
                    }

                    case 44:
                        Dlgs.ShowErro((String) msg.obj);
                        break;

                    case 46:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumTipoAvivoTemporizado.CTE_AVISO_AMARELO, false);
                        break;

                    case 47:
                        ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(7);
                        break;

                    // Re-evaluates the no-signal state for a road book state change, then updates
                    // which fields are hidden.
                    case 48:
                        SemSinalControl.OnEventoAvaliarSemSinalBlueTooth(EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL__OnChanged_RB_Estado);
                        VerificaCamposQueDevemSerOcultosOuNao();
                        break;

                    // Refreshes the battery views on the main screen and, while the auto-test
                    // popup is the current state, also its views and text. Failures in the popup
                    // part are ignored so that the main refresh still counts.
                    case 49:
                        RefreshBatteryDroidLevelStatus_ExecucaoDireta("TelaMain", UiVw.RegBateriaViews);
                        if (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE)) {
                            try {
                                RefreshBatteryDroidLevelStatus_ExecucaoDireta("PopupAutoTeste", edtPopupAutoTeste.getRegBateriaViews());
                                TRegBateriaDroid RegBatLista = mBatDroidControl.getRegBateriaLeituraAtual();
                                edtPopupAutoTeste.RefreshBateriaTexto(RegBatLista.ToStringTotem_Bonitinho());
                            } catch (Exception e1) {
                            }
                        }
                        break;

                    case 50:
                        UiVw.mView_BloqueioTelax.setVisibility(TelaAux.Visivel(false));
                        break;

                    case 51:
                        UiVw.mView_BloqueioTelax.setVisibility(TelaAux.Visivel(true));
                        break;

                    // bringToFront and invalidate keep the no-signal warning drawn above the other
                    // views as soon as it is shown.
                    case 52:
                        UiVw.mText_AvisoSemSinal.setVisibility(TelaAux.Visivel(true));
                        UiVw.mText_AvisoSemSinal.bringToFront();
                        UiVw.mText_AvisoSemSinal.invalidate();
                        break;

                    case 53:
                        UiVw.mText_AvisoSemSinal.setVisibility(TelaAux.Visivel(false));
                        break;

                    case 54:
                        try {
                            UiVw.mText_AvisoSemSinal.setText((String) msg.obj);
                        } catch (Exception e1) {
                        }
                        break;

                    // Button event from the box. With the precise clock origin this code passes
                    // the clock popup filter.
                    case 55:
                        try {
                            TrataBotoeira_ExecucaoDireta((TRegQualBotaoTipoToque) msg.obj);
                        } catch (Exception e1) {
                        }
                        break;

                    case 56:
                        try {
                            TotExit_ExecucaoDiretaX((String) msg.obj);
                        } catch (Exception e1) {
                        }
                        break;

                    // Enters marking mode and refreshes the dashboard tools for the current voice
                    // marking index.
                    case 57:
                        PaintUtil.ModoMarcacao_Views_Iniciar();
                        RefreshRB_DashBoard_Ferramentas_Marcacao(RB.getIndiceObjAtual_MARCACAO_VOZ());
                        break;

                    // Leaves marking mode without its own refresh. The list repositioning that
                    // follows performs the refresh.
                    case 58:
                        PaintUtil.ModoMarcacao_Views_Finalizar_SemRefresh(RB.getIndiceObjAtual_MARCACAO_VOZ());
                        ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(8);
                        break;

                    case 73:
                        try {
                            boolean bTintimTintim = (Boolean) msg.obj;
                            // msg.obj must be a Boolean. A wrong type is caught and the cancel is
                            // skipped.
                            FUNC_AUTO_LAP_CANCELAR_FECHA_CHAMADOR_E_CONFIRMACAO_NaoChamarDireto(bTintimTintim);
                        } catch (Exception e1) {
                        }
                        break;

                    case 75:
                        // Positions the list at the index in msg.arg1. The -5000 is passed through
                        // unchanged.
                        ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(msg.arg1, -5000);
                        break;

                    case 76:
                        VerificaSeConsegueConfigurarAntenaSensorBlue_SePrecisar();
                        break;

                    // Opens the marking editor only for the current request and only when the
                    // current marking row is on screen. The visible range runs from
                    // getFirstVisiblePosition to that value plus childCount minus 1, and the child
                    // view is found by subtracting the first visible position. For example, first
                    // 10 with 5 children covers 10 to 14, and index 12 is child 2. An index of -1
                    // or off screen does nothing.
                    case 77: {
                        // Só abre o editor se a marcação atual estiver visível na lista
                        if (msg.arg1 != iNumUnicoPosicionaEditorx) {
                            break;
                        }
                        int iIndex = RB.getIndiceObjAtual_MARCACAO_VOZ();
                        if (iIndex == -1) {
                            break;
                        }
                        int iPrimeiroVisivel = UiVw.listViewRoadBook.getFirstVisiblePosition();
                        int iUltimoVisivel = UiVw.listViewRoadBook.getChildCount() + iPrimeiroVisivel - 1;
                        if (iIndex >= iPrimeiroVisivel && iIndex <= iUltimoVisivel) {
                            View childAt = UiVw.listViewRoadBook.getChildAt(iIndex - iPrimeiroVisivel);
                            Marcacao_Editor_Prepara_E_Abre_ComRefresh_ExecucaoDireta(childAt, iIndex);
                        }
                        break;
                    }

                    case 78:
                        RefreshTela_GPSStatus_ExecucaoDireta();
                        break;

                    case 79:
                        Dlgs.ShowMessage(mContext, (String) msg.obj, null);
                        break;

                    case 80:
                        Dlgs.ShowErro(mContext, (String) msg.obj, null);
                        break;

                    // Footer toast colors by code: 81 green, 82 blue, 83 yellow, 84 red, each
                    // shown for 5000 ms. Codes 81 and 83 pass the clock popup filter.
                    case 81:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumTipoAvivoTemporizado.CTE_AVISO_VERDE, false);
                        break;

                    case 82:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumTipoAvivoTemporizado.CTE_AVISO_AZUL, false);
                        break;

                    case 83:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumTipoAvivoTemporizado.CTE_AVISO_AMARELO, false);
                        break;

                    case 84:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO, false);
                        break;

                    // Same as case 22 for Droid Piloto B. Cancelling turns off the preference flag
                    // set by setbBlue_C_On.
                    case 86: {
                        String strPergunta = "O programa est\u00e1 tentando conectar com o Droid Piloto B muitas vezes, o que consome recursos do Android.\nDeseja manter a procura por conex\u00e3o com um Droid Piloto B ["
                                + mBlueKitControl_BB.getBlueKit().getDeviceName() + "] ?";
                        Dlgs.DlgSimNaoColor(mContext, "DroidPiloto B", strPergunta, "Manter", "Cancelar",
                                getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        Model.getPreferences().setbBlue_C_On(false);
                                        Model.savePreferencesToHD("cancela Droid Piloto B");
                                        AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("max retry B", false);
                                    }

                                    @Override
                                    public void onOk() {
                                    }
                                });
                        break;
                    }

                    case 87:
                        RefreshAlarmeBateriaDroid((TRegAlarmeStatusVisual) msg.obj);
                        break;

                    case 88:
                        BotaoHelp_Ocultar_SePrecisar_ExecucaoDireta(false);
                        break;

                    case 89:
                        break;

                    case 92:
                        mHodomControl.BlackBox_RTC_Get_W();
                        break;

                    case 95:
                        IncSimuladroFakeERefresh();
                        break;

                    // Pane alert from the BlackBox. The alarm is written to the log only when
                    // debug alarms are on, but the acknowledgement with the alert's session ID is
                    // always sent back, whatever that setting.
                    case 96:
                        FlavorUtils.isSoftCompetidor_Ou_Organizador();
                        if (Model.getPreferences().isbDebugAlarmes()) {
                            String strLimpoSemFind = "( BlueBox ) " + mHodomControl.getRegBlackBoxPanesAlertas().ToStringTotemParaLog();

                            AddAlarme(10, -1,
                                    mHodomControl.getRegBlackBoxPanesAlertas().opBlackBoxResetCPU,
                                    mHodomControl.getRegBlackBoxPanesAlertas().opBlackBoxResetModuloBlue, strLimpoSemFind);
                        }

                        // avisa recebeu alerta pane do BlackBox
                        mHodomControl.BlackBox_TxPacoteAvisaRecebiuAlertaPaneFromBlackBox(mHodomControl.getRegBlackBoxPanesAlertas().iIDSessao);
                        break;

                    case 97:
                        // Sends msg.arg1 to the BlackBox as the session ID.
                        mHodomControl.BlackBox_TxSessaoID(msg.arg1);
                        break;

                    case 98:
                        try {
                            RefreshAlarmeEnergiaBlueBox((TRegAlarmeStatusVisual) msg.obj);
                        } catch (Exception e1) {
                        }
                        break;

                    case 99:
                        LogaBateria_SePrecisar_ViaHandler();
                        break;

                    case 100:
                        AbrirPopupPeninha();
                        break;

                    case 101:
                        UiVw.mText_Debug_Na_Tela_B.setText((String) msg.obj);
                        break;

                    case 102:
                        if (FlavorUtils.isSoftProducao()) {
                            // The printer link is serviced only in the production flavor. Other
                            // flavors ignore this code.
                            CorpoHandlerBlue(mBlueControlPrinter);
                        }
                        break;

                    case 104:
                        FechaApp_DeFato_Imediato_ExecucaoDireta();
                        break;

                    case 105:
                        try {
                            SendToWebSpringBoot_GpsPosition_ExecucaoDiretax((TListaRegGPSPositionParaSpringBoot) msg.obj);
                        } catch (Exception e1) {
                            Dlgs.ToastLong(mContext, "Pane Falha SendToWebSpringBoot_GpsPosition_ExecucaoDireta");
                        }
                        break;

                    // Same footer toast as the others but at an explicit position: medium here,
                    // top in case 107.
                    case 106:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumToastPosition.opCTE_MEDIO_1,
                                EnumTipoAvivoTemporizado.CTE_AVISO_VERDE, false);
                        break;

                    case 107:
                        DisparaToastAvisoTemporizadoRodape((String) msg.obj, 5000, EnumToastPosition.opCTE_TOP_2,
                                EnumTipoAvivoTemporizado.CTE_AVISO_AZUL, false);
                        break;

                    case 108:
                        // msg.arg1 equal to 1 means true; any other value means false.
                        RefreshAlarmeSelfRally(msg.arg1 == 1);
                        break;

                    case 111:
                        DialogoDigitar_Token10_ExecucaoDireta((TRegPedidoInscricao) msg.obj);
                        break;

                    // Passes the clock popup filter so the GPS hour sync can be stopped while the
                    // popup is open. It ends the sync before showing why.
                    case 112:
                        FinalizaSincHoraGPS();
                        ShowErro_ViaHandler("Ajuste Hora x GPS cancelado.\nN\u00e3o encontrou sinal de GPS\nGPS est\u00e1 ligado ?");
                        break;

                    case 113:
                        showAlertDialogSelfRallyContatos_ExecucaoDireta((String) msg.obj);
                        break;

                    case 114:
                        showAlertDialogSelfRallyCheckinRealizado_ExecucaoDireta();
                        break;

                    case 115:
                        Dlgs.ShowAvisoVerde(mContext, (String) msg.obj, null);
                        break;

                    case 116:
                        bGpsLoggerPausado = false;
                        break;

                    case 117:
                        Dialogo_ArquiTrackExiste_UploadMesmoAssim_ExecucaoDireta();
                        break;

                    // Network download chain: 123 asks the server for the file list, 118 lets the
                    // user filter it, 119 downloads the chosen file, 120 and 121 show and hide
                    // progress, and 122 opens the downloaded file. Each step reports its own
                    // exception as an error dialog.
                    case 118:
                        try {
                            DialogoFiltroBaixarNet((String[]) msg.obj);
                        } catch (Exception e1) {
                            ShowErro_ViaHandler("Erro Lista de Arquivos = " + e1.getMessage());
                        }
                        break;

                    case 119:
                        try {
                            DispararDownloadArquivoRoadBookViaNet((String) msg.obj);
                        } catch (Exception e1) {
                            ShowErro_ViaHandler("Erro nomw RQUIVO = " + e1.getMessage());
                        }
                        break;

                    case 120: {
                        String s = (String) msg.obj;
                        showProgressBar_ExecucaoDireta(s);
                        break;
                    }

                    case 121:
                        hideProgressBar_ExecucaoDireta();
                        break;

                    case 122:
                        try {
                            FinalizaFileSelect_AbrirArquivoDeFato(true, (String) msg.obj);
                        } catch (Exception e1) {
                            ShowErro_ViaHandler("Erro nomw RQUIVO = " + e1.getMessage());
                        }
                        break;

                    case 123:
                        try {
                            SendToWebSpringBoot_Get_Lista_Arquivos_RoadBook_ParaBaixar_Passar_Antes_Por_VerificaVersao((EnumQualArqBaixarNet) msg.obj);
                        } catch (Exception e1) {
                            ShowErro_ViaHandler("Erro tipo arquivo = " + e1.getMessage());
                        }
                        break;

                    case 124:
                        Lg.LoggerCONTROL(true, 0, 2, "ABERTURA_RBD_HTTP_JKL",
                                "opMainUI_SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler");
                        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_EXECUCAO_DIRETA();
                        break;

                    // Starts the opening of a road book for the start. The planilha state is reset
                    // to idle, the container is shown, and the fetch is scheduled 500 ms later; it
                    // comes back through code 124, which calls the direct fetch.
                    case 125:
                        RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO;
                        UiVw.mFrame_Container_AberturaRBD.setVisibility(View.VISIBLE);
                        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(500);
                        break;

                    // Checks whether a given package is installed, and either plays an alarm with
                    // a blue notice or shows an error.
                    case 127: {
                        String strPacote = "com.garmin.android.apps.messenger";
                        if (MdmFunctions.isAppInstalled(mContext, strPacote)) {
                            ShowTemporizado_Azul_Top_ViaHandler("Achou " + strPacote);
                            PlaySoundViaHandler("fff", Sounds.ALARME_POLICIA, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
                        } else {
                            ShowErro_ViaHandler("nao tem " + strPacote);
                        }
                        break;
                    }

                    // Checks the minimum Android version taken from the config and flavor, with
                    // the "FromConfig" label; the DerrubaSeTrue method name refers to bringing the
                    // app down.
                    case 128: {
                        int iVersaoMinima = getVersaoMinima_FromConfig_FromFlavor();
                        VerificaVersaoMinimaDoAndroid_DerrubaSeTrue(iVersaoMinima, true, "FromConfig");
                        break;
                    }

                    case 129:
                        Dialogo_Entra_NanoBoxGPS_WiFi_OTA_ExecucaoDireta();
                        break;

                    case 130:
                        Dialogo_NanoBoxGPS_Desligar_ExecucaoDireta();
                        break;

                    // Acts on a downloaded file by its extension, compared case-insensitively.
                    // .bin and .rbx are opened, .apk only shows a notice, and .mrk asks the user
                    // to restart the app so the markings take effect. Any other extension does
                    // nothing.
                    case 131:
                        try {
                            String strArquivo = (String) msg.obj;
                            if (StringUtilTotem.sameTextTotemCaseInsensitive(FileUtilTotem.getExtensaoComPonto(strArquivo), ".bin")) {
                                FinalizaFileSelect_AbrirArquivoDeFato(true, strArquivo);
                            } else if (StringUtilTotem.sameTextTotemCaseInsensitive(FileUtilTotem.getExtensaoComPonto(strArquivo), ".rbx")) {
                                FinalizaFileSelect_AbrirArquivoDeFato(true, strArquivo);
                            } else if (StringUtilTotem.sameTextTotemCaseInsensitive(FileUtilTotem.getExtensaoComPonto(strArquivo), ".apk")) {
                                ShowOkVerde_ViaHandler("Baixou APK =" + strArquivo);
                            } else if (StringUtilTotem.sameTextTotemCaseInsensitive(FileUtilTotem.getExtensaoComPonto(strArquivo), ".mrk")) {
                                ShowOkVerde_ViaHandler("Para que as marca\u00e7\u00f5es baixadas tenham efeito \u00e9 necess\u00e1rio fechar e abrir o App. Por gentileza feche e reabra o App.");
                            }
                        } catch (Exception e1) {
                            ShowErro_ViaHandler("Erro nomw RQUIVO = " + e1.getMessage());
                        }
                        break;

                    // Passes the clock popup filter. It reads the current waypoint location from
                    // the hodometer's GPS instead of using msg.obj.
                    case 1044:
                        GPSTOTEM_onGPSLocationRx(mHodomControl.getGpsTotem().getRegGps().getLocation_WPT_Atual());
                        break;

                    // Speed from the internal Android GPS arrives as a Double in msg.obj with
                    // msg.arg1. The screen refreshes only when the hodometer accepts the value.
                    case 1055: {
                        int iArg = msg.arg1;
                        double dVel = (Double) msg.obj;
                        if (mHodomControl.EmpurraVel_Km_ParaHodom_From_GPS_Interno_Android_FromHandler(iArg, dVel)) {
                            on_REFRESH_PosRxHodomChanged_ExecucaoDireta(mHodomControl.getRegToRefreshHodom_From_BlueBoxx());
                        }
                        break;
                    }

                    case 1066: {
                        // msg.arg1 equal to 1 means the GPS is on; any other value means off.
                        boolean bGpsOn = msg.arg1 == 1;
                        GPSTOTEM_onGpsStatusChanged(bGpsOn);
                        break;
                    }

                    // Payload from the BlueBox. Only main data packets go on. During the auto-test
                    // popup the data goes to the popup, and on the nano box flavor also the Li-Ion
                    // charger data; otherwise the main screen refreshes and the clock and HMS
                    // popups are checked. Voltage alarms run in both cases when the box has a
                    // voltmeter.
                    case 3011:
                        Lg.LoggerCONTROL(true, 2, 2, "PACOTE_KM_HHH", "opMainUI_BlueBox_onPayloadValido (INICIO)");
                        if (mHodomControl.TrataFIFO_ou_PAYLOAD(mHodomControl.getBlueSNS())
                                .equals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)) {
                            if (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE)) {
                                try {
                                    edtPopupAutoTeste.SensorUpdate(mHodomControl.getRegToRefreshHodom_From_BlueBoxx());
                                    if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox()) {
                                        edtPopupAutoTeste.RefreshNanoBoxGPSBateriaLiIonCharger(mHodomControl.getRegToRefreshHodom_From_BlueBoxx());
                                    }
                                } catch (Exception e1) {
                                }
                            } else {
                                on_REFRESH_PosRxHodomChanged_ExecucaoDireta(mHodomControl.getRegToRefreshHodom_From_BlueBoxx());
                                Verifica_RxSync_RxCapt_Se_PopupRelogio_Ou_HMS_Errados_SePuder();
                            }
                            if (mHodomControl.isBlueBoxComVoltimetro()) {
                                TrataVoltagemFromBlackBoxETrataAlarmes();
                            }
                        }
                        break;

                    // The screen reacts to the Bluetooth status change first, then the hodometer
                    // controller gets the same record. Forcing the energy refresh has its own try,
                    // so a failure there cannot affect the two calls before it.
                    case 3022: {
                        TRegBlueStatusChange RegBlueStatusChange = (TRegBlueStatusChange) msg.obj;
                        BLUEBOX_onBlueStateChange_ExecucaoDireta(RegBlueStatusChange);
                        mHodomControl.onBlueBox_Rx_BlueStateChange(RegBlueStatusChange);
                        try {
                            mEnergiaBlueBoxControlx.ForcaRefresh();
                        } catch (Exception e1) {
                        }
                        break;
                    }

                    // Payload from Droid Piloto A, and in case 5011 from B. Only main data packets
                    // reach the shared pilot data handler.
                    case 4011:
                        if (mBlueKitControl_AA.TrataFIFO_ou_PAYLOAD(mBlueKitControl_AA.getBlueKit())
                                .equals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)) {
                            DROID_PILOTO_on_Rx_Dado_ExecucaoDireta(mBlueKitControl_AA.getRegKitPacoteRx());
                        }
                        break;

                    case 4022:
                        RefreshBlue_DroidPiloto_AA_ExecucaoDireta();
                        break;

                    case 4033:
                        // Too many retries on link A are turned into code 22, which asks the user
                        // whether to keep trying.
                        sendMsg_What_Tipo_ParaMainUI(22, -1);
                        break;

                    case 5011:
                        if (mBlueKitControl_BB.TrataFIFO_ou_PAYLOAD(mBlueKitControl_BB.getBlueKit())
                                .equals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)) {
                            DROID_PILOTO_on_Rx_Dado_ExecucaoDireta(mBlueKitControl_BB.getRegKitPacoteRx());
                        }
                        break;

                    case 5022:
                        RefreshBlue_DroidPiloto_BB_ExecucaoDireta();
                        break;

                    // Simulator speed, handled like code 1055 but with its own refresh record.
                    case 20003: {
                        int iArg = msg.arg1;
                        double dVel = (Double) msg.obj;
                        if (mHodomControl.EmpurraVel_Km_ParaHodom_From_Simulador_FromHandler(iArg, dVel)) {
                            on_REFRESH_PosRxHodomChanged_ExecucaoDireta(mHodomControl.getRegToRefreshHodom_From_Simuladorx());
                        }
                        break;
                    }

                    default:
                        break;
                }
            } catch (Throwable e) {
            }

        }


    };

    /**
     * Beep rápido ao receber pacote beep, quando o popup do relógio está com som ligado e clock de origem preciso.
     */
    OnBlueFastListener listenerFast = new OnBlueFastListener() {


        // Beeps on a beep packet only when the clock popup exists, its sound is on and the clock
        // origin is the precise one. The beep uses the fast sound pool directly, without posting
        // to the handler.
        public void onBlue_Rx_PacoteBeep() {
            if (edtPopupAjusteRelogio != null && edtPopupAjusteRelogio.isbSomOn() && Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) {
                Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
            }
        }
    };

    /**
     * Headset plug receiver. The "state" extra of ACTION_HEADSET_PLUG is 0 for unplugged and 1 for
     * plugged, and both recheck the config. A missing extra gives -1 and only shows the
     * unknown-state toast.
     */
    private BroadcastReceiver BroadFoneDeOuvido_receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intencao) {
            if (intencao.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intencao.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        Toast.makeText(arg0, "Fone de ouvido DESCONECTADO", Toast.LENGTH_SHORT).show();
                        Checa_FoneDeOuvido_AcertaConfig_SePrecisar();
                        break;
                    case 1:
                        Toast.makeText(arg0, "Fone de ouvido CONECTADO", Toast.LENGTH_SHORT).show();
                        Checa_FoneDeOuvido_AcertaConfig_SePrecisar();
                        break;
                    default:
                        Toast.makeText(arg0, "ESTADO DESCONHECIDO", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Passes the adapter state to the adapter controller, using BluetoothAdapter.ERROR when the
     * extra is missing. An exception is ignored, including one thrown when the controller has not
     * been created yet.
     */
    private final BroadcastReceiver BroadBluetoothState_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                try {
                    mBlueAdapterControl.OnEvent_BlueStatusBoadCastReceiver(state);
                } catch (Exception e) {
                }

            }
        }

    };

    /**
     * Monitora status bateria do sistema Android
     */
    private BroadcastReceiver battery_receiver = new BroadcastReceiver() {

        // Fills the current battery reading from the battery intent and marks it valid. An
        // exception anywhere leaves the rest of that reading unchanged.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                TRegBateriaDroid RegBatLista = mBatDroidControl.getRegBateriaLeituraAtual();
                RegBatLista.setbBat_Dado_Valido(true);
                // EXTRA_TEMPERATURE comes in tenths of a degree Celsius, so 315 gives 31.5 °C. A
                // missing extra reads 0.
                float fTemperaturePura = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                float fTemperaturaPortavem = fTemperaturePura / 10;

                RegBatLista.setfBatTemperature(fTemperaturaPortavem);
                Lg.LoggerCONTROL(true, 4, 2, "DBG_BAT_TEMP", "EXTRA_TEMPERATURE=" + fTemperaturaPortavem + Character.toString('\u00B0') + "C");


                int iStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // FULL also counts as charging, so a full battery still on the charger reads as
                // charging.
                boolean bExtra_bat_Charging = iStatus == BatteryManager.BATTERY_STATUS_CHARGING || iStatus == BatteryManager.BATTERY_STATUS_FULL;
                RegBatLista.setbBat_Is_Charging(bExtra_bat_Charging);

                // carregando via USB ou AC
                int iCarregandoExtra = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only USB and AC are tested. Any other plug type, or unplugged, leaves both flags
                // false.
                RegBatLista.setbBat_UsbCharge(iCarregandoExtra == BatteryManager.BATTERY_PLUGGED_USB);
                RegBatLista.setbBat_AC_Charge(iCarregandoExtra == BatteryManager.BATTERY_PLUGGED_AC);

                // The raw EXTRA_LEVEL value is stored without being divided by EXTRA_SCALE.
                int iNivelLeitura = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                RegBatLista.setiBat_BatteryLevel(iNivelLeitura);

                // Loga bateria no máximo a cada 10 minutos
                if (Model.getPreferences().isbDebugAlarmes()) {
                    long lMsAtualSistema = Calendar.getInstance().getTimeInMillis();
                    // 600000 ms is 10 minutes. The timestamp is updated before logging, so a
                    // failed log still waits the full interval.
                    if (lMsAtualSistema - lUltimoLogAmarmeVoltagemBateriaMs > 600000) {
                        lUltimoLogAmarmeVoltagemBateriaMs = lMsAtualSistema;
                        try {
                            LogaBateria_SePrecisar_ViaHandler();
                        } catch (Throwable e) {
                        }
                    }
                }

                // The controller is told about new data only after onCreate, although the reading
                // above is always updated.
                if (bOnCreateFinalizado)
                    mBatDroidControl.DadoBateriaRecebidoDoOS();
            } catch (Exception e) {
            }
        }

    };

    /**
     * The direction tool buttons differ only in the byte code each passes to
     * rotina_btn_tool_som_ref_direcao: 4 here, then 6, 5, 2 and 7 in the buttons below.
     */
    private View.OnClickListener ClickListener_Curto_Tools_BotPerigo = new View.OnClickListener() {
        public void onClick(View v) {
            rotina_btn_tool_som_ref_direcao((byte) 4);
        }

    };


    private View.OnClickListener ClickListener_Curto_Tools_BotEmFrente = new View.OnClickListener() {
        public void onClick(View v) {
            rotina_btn_tool_som_ref_direcao((byte) 6);
        }
    };

    private View.OnClickListener ClickListener_Curto_Tools_BotDir = new View.OnClickListener() {
        public void onClick(View v) {
            rotina_btn_tool_som_ref_direcao((byte) 5);

        }
    };
    private View.OnClickListener ClickListener_Curto_Tools_BotEsq = new View.OnClickListener() {
        public void onClick(View v) {
            rotina_btn_tool_som_ref_direcao((byte) 2);

        }
    };
    private View.OnClickListener ClickListener_Curto_Tools_BotAtencao = new View.OnClickListener() {
        public void onClick(View v) {
            rotina_btn_tool_som_ref_direcao((byte) 7);

        }
    };
    private View.OnClickListener ClickListener_Curto_Tools_AudioPlay = new View.OnClickListener() {
        public void onClick(View v) {
            // Plays the audio of the current voice marking at once. A null result means extraction
            // failed, which is reported with a toast through code 21 and an error sound.
            if (AudioControlx.Extrai_StartPlay_Imediato_SeMandar(RB.getIndiceObjAtual_MARCACAO_VOZ(), true) == null) {
                sendMsg_What_Obj_ParaMainUI(21, "Falha extração audio!");
                Som.playSound(AudioController.Som_Audio_ERRO);
            }

        }
    };
    /**
     * Press to record. ACTION_DOWN starts recording on the current marking and ACTION_UP stops it.
     * Returning true on DOWN is what makes Android deliver the matching UP. Without a selected
     * marking the listener returns false, so neither step runs.
     */
    private View.OnTouchListener TouchListener_Tools_AudioGravar = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!VerificaSeTemRefSelecionadaMarcacao()) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                int iAux = RB.getIndiceObjAtual_MARCACAO_VOZ();
                AudioControlx.startRecording(iAux);
                RefreshRB_DashBoard_Ferramentas_Marcacao(iAux);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                int iAux = RB.getIndiceObjAtual_MARCACAO_VOZ();
                StopGravacaoAtualIndex(iAux);
                return true;
            }
            return false;
        }


    };
    /**
     * Applies the stored fixed color to the current marking. A stored value of -1 means no color
     * was chosen: the toast asks for a long press, and ClickTool_CorFixa is still called with -1.
     * The refreshes redraw the tools and post the marking change.
     */
    private View.OnClickListener ClickListener_Curto_Tools_Cor_Fixa_COLOCAR = new View.OnClickListener() {
        public void onClick(View v) {
            if (!VerificaSeTemRefSelecionadaMarcacao()) {
                return;
            }

            int iAux = RB.getIndiceObjAtual_MARCACAO_VOZ();
            ArqVoz.getRegMarcacaoFromRamFromIndex(iAux);
            int iIDCorCombn = Model.getPreferences().getiCorMarcacaoCorFixa();
            if (iIDCorCombn == -1)
                ShowToastUser_ViaHandler("Aperte e Segure para SELECIONAR uma cor!");
            else
                ShowToastUser_ViaHandler("Cor já setada, só aplica!");

            Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
            ArqVozAux.ClickTool_CorFixa(iAux, iIDCorCombn, true);
            RefreshRB_DashBoard_Ferramentas_Marcacao(iAux);
            RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("cor fixa");

        }
    };
    /**
     * Opens the color selection dialog. The index becomes -1 when no marking is selected, and the
     * current color is read for that index before the dialog opens.
     */
    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_Abrir_Dialog_Selecao = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            int iAux;
            int iIndex;
            iIndex = RB.getIndiceObjAtual_MARCACAO_VOZ();
            if (!VerificaSeTemRefSelecionadaMarcacao()) iIndex = -1;

            Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
            iAux = ArqVoz.getRegMarcacaoFromRamFromIndex(iIndex).getiCorFixa();
            DialogCorFixa(iIndex, iAux);
            return true;
        }

    };
    /**
     * Clears the sound (set to 1), the fixed color (set to -1) and the free-hand paint of the
     * current marking. It returns true even when nothing is selected, so a long press never also
     * fires a click.
     */
    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_REMOVERx = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (!VerificaSeTemRefSelecionadaMarcacao()) return true;

            int iIndex;
            iIndex = RB.getIndiceObjAtual_MARCACAO_VOZ();


            Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
            ArqVozAux.ClickTool_Som_Fixo(iIndex, (byte) 1, true);
            ArqVozAux.ClickTool_CorFixa(iIndex, -1, true);


            PaintUtil.paintLimparRam_ApagarHD_Ja_Dah_Refresh_Opcional(true, RB.getIndiceObjAtual_MARCACAO_VOZ());
            RefreshRB_DashBoard_Ferramentas_Marcacao(iIndex);
            Dlgs.ToastShort(mContext, "Apagou Mão Livre, Marcacão Voz/Sentido e Cor fixa!");

            return true;
        }

    };

    /**
     * Builds the list and tool listeners. The anonymous classes capture this activity, and fields
     * such as RB, UiVw and customAdapterRBE are read only when a gesture fires, after the views
     * exist, not here at construction.
     */
    public MainActivity() {
        // A long press on the marking direction buttons opens the road book color and marking
        // popup.
        ClickListener_Long_Botoes_Marcacao_Sentido = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);

                AbrirPopup_RB_Cor_Marcacao_No_Main();

                return true;
            }

        };
        // A long press deletes the audio recorded for the current marking and refreshes the tools
        // and the marking.
        ClickListener_Long_Tools_Audio_REMOVERx = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                int iAux = RB.getIndiceObjAtual_MARCACAO_VOZ();

                ArqVoz.RemovePonteiroAudioGravadoByIndex(iAux);
                Som.playSound(AudioController.Som_Audio_REMOVER);
                RefreshRB_DashBoard_Ferramentas_Marcacao(iAux);
                RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("remove");
                return true;
            }
        };
        // A short click never deletes. It only tells the user to press and hold, and plays the
        // error sound.
        ClickListener_Curto_Tools_Audio_REMOVER = new View.OnClickListener() {
            public void onClick(View v) {
                sendMsg_What_Obj_ParaMainUI(21, "Para apagar a voz APERTE E SEGURE!");
                Som.playSound(AudioController.Som_Audio_ERRO);

            }
        };
        ClickListener_Filtro_Tulipa_Tipo = new View.OnClickListener() {
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                ClickListener_Filtro_Tulipa_Tipo_Codigo(v);
            }

        };
        ClickListener_Filtro_Tulipa_Sentido = new View.OnClickListener() {
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                ClickListener_Filtro_Tulipa_Sentido_Codigo(v);


            }
        };
        // Manual capture on the hand icon. The preference chooses whether a click or a long click
        // captures. The other gesture runs the no-function ID, so it captures nothing. A tag that
        // is not an Integer makes the cast throw, and the error is shown as a toast.
        ClickListener_SIMPLES_CAPTURA_MANUAL = new View.OnClickListener() {
            public void onClick(View v) {

                if (Model.getPreferences().getOpCapturaMaozinhaClickOuLong().equals(EnumCapturaMaozinhaClickOuLong.CTE_NO_CLICK_DIRETO)) {
                    try {
                        int position = (Integer) v.getTag();
                        CapturaManual(position);

                    } catch (Exception e1) {
                        Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_CAPTURA_MANUAL =" + e1.getMessage());
                    }
                } else {
                    ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null);
                }
            }
        };
        // Builds the edit record from the list row at the tagged position. The cursor's _id is
        // read with getInt and widened to long, and the measured average speed is added. Then the
        // function the preferences assign to a long press on hodometer conferencia runs.
        ClickListener_LONG_Hodom_Conferencia = new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                try {
                    int position = (Integer) v.getTag();
                    Cursor cAux = (Cursor) (UiVw.listViewRoadBook.getItemAtPosition(position));
                    long lID = cAux.getInt(cAux.getColumnIndex("_id"));
                    TRegOrgPasseEdicaoSeq RegOrgPasseEdicaoSeqAux = new TRegOrgPasseEdicaoSeq(true, position, false, RegDados.getiVelMediaMedida(), lID);

                    EnumFuncaoID OpFuncao = Model.getPreferences().getOpFuncaoOrgHodomConfLong().getOpFuncaoID();
                    ExecutaFuncao_FuncaoID(OpFuncao, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null, RegOrgPasseEdicaoSeqAux);
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_Hodom_Conferencia =" + e1.getMessage());
                }
                return true;

            }
        };
        ClickListener_LONG_CAPTURA_MANUAL = new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (Model.getPreferences().getOpCapturaMaozinhaClickOuLong().equals(EnumCapturaMaozinhaClickOuLong.CTE_NO_LONG)) {

                    try {
                        int position = (Integer) v.getTag();
                        CapturaManual(position);


                    } catch (Exception e1) {
                        Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_CAPTURA_MANUAL =" + e1.getMessage());
                    }
                } else {

                    ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null);
                }
                // Returning true consumes the long press, so the click listener on the same view
                // does not also fire.
                return true;
            }
        };
        // Visual Afer at a reference: beep, capture the hodometer, take the reference's
        // accumulated km and end Estou Aqui. When the final-lane adjustment applies, the km goes
        // up by one unit, so 1250 becomes 1251. The Afer is then finished with that value, or a
        // confirmation is requested.
        ClickListener_AfereAqui_ClickCurto = new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    int position = (Integer) v.getTag();

                    PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                    TRegBotaoECaptura RegBotaoECaptura = new TRegBotaoECaptura();
                    RegBotaoECaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);

                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegBotaoECaptura.getRegCapture());

                    int iKmFinal = LibERoadFacade.getRegRef(position).getiKmAcumulado();
                    RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();

                    if (AjusteKmFinalPistaDeAfewricaoParaAfer_SePrecisar(position)) {
                        iKmFinal++;
                    }
                    FUNC_FINALIZA_AFER_ENTRA_CONFIRMACAO_SE_PRECISAR(iKmFinal, RegBotaoECaptura);
                } catch (Exception e1) {
                    ShowErro_ViaHandler("Falha na identificação da referencia na AFER VISUAL");
                    return;
                }

            }

        };
        // Estou Aqui on a short click. The preference decides whether click or long press runs it.
        // The wrong gesture plays the cancel sound, shows why, and notifies the exit timer that
        // something moved. Without a valid tag it returns silently.
        ClickListener_EstouAqui_MAIS_Apontador_ClickCurto = new View.OnClickListener() {
            public void onClick(View v) {

                int position;
                try {
                    position = (Integer) v.getTag();

                } catch (Exception e1) {
                    return;
                }

                switch (Model.getPreferences().getOpEstouAquiLongOuClick()) {
                    case CTE_ESTOU_AQUI_SOH_CLICK:
                        ExecutaEstouAqui(position);
                        break;
                    case CTE_ESTOU_AQUI_SOH_LONG:
                        PlaySoundViaHandler("EstouAquiCancel", wavBotCancel, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                        ShowToastUser_ViaHandler("Comando descartado. Use LONG Click!!");
                        RB.TimerSairEstouAqui_MexeuAlgo();
                        break;
                    default:
                        break;
                }
            }
        };
        // The long-press twin of the listener above. It always returns true, so a long press is
        // never also delivered as a click.
        ClickListener_EstouAqui_MAIS_Apontador_Longo = new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                int position;
                try {
                    position = (Integer) v.getTag();

                } catch (Exception e1) {
                    return true;
                }


                switch (Model.getPreferences().getOpEstouAquiLongOuClick()) {
                    case CTE_ESTOU_AQUI_SOH_CLICK:
                        PlaySoundViaHandler("EstouAquiCancel", wavBotCancel, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                        ShowToastUser_ViaHandler("Comando descartado. Use somente Click !!");
                        RB.TimerSairEstouAqui_MexeuAlgo();
                        break;
                    case CTE_ESTOU_AQUI_SOH_LONG:
                        ExecutaEstouAqui(position);

                        break;
                    default:
                        break;
                }

                return true;
            }
        };

        // Clicking the PC text and clicking the whole row background both select the organizer
        // road book row.
        ClickListener_SIMPLES_Texto_PC_Org = new View.OnClickListener() {
            public void onClick(View v) {
                onClick_Seleciona_RB_Org(v);
            }
        };
        // Opens the editor for the tagged row with the function the preferences assign to a tulip
        // click. The long-press and column listeners below differ only in which preference they
        // read.
        ClickListener_SIMPLES_Tulipa_Org = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgTulipaClick(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro Init Editor Tulipa =" + e1.getMessage());
                }
            }
        };
        // Shows the ID Ref warning first and opens the ID entry dialog only after OK. The toast
        // after it is shown at once, without waiting for the dialog.
        ClickListener_SIMPLES_Campo_ID_REF = new View.OnClickListener() {
            public void onClick(View v) {
                final int position = (Integer) v.getTag();
                Som.playSound(Sounds.ALARME_A_1G_2F);

                Dlgs.ShowAviso(mContext, "O ID Ref é o número que ordena as referencias.\n Altere o dado com cuidado.\n O ID deve ser um número único.\nCaso haja ID repetido háverá problema na importação no Totem Planilha.", new OnOkDialogListener() {
                    @Override
                    public void onOk() {
                        DialogDigitaIDRef(position);
                    }
                });
                Dlgs.ToastShort(mContext, "REF EXISTIA NO WINDOWS =" + iAux);
            }
        };
        ClickListener_SIMPLES_ColEsq_ParteCima = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgEsqCimaCurecaClick(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro Init Editor Tulipa =" + e1.getMessage());
                }
            }
        };
        ClickListener_SIMPLES_ColDir_ParteCima = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgDirCimaObsClick(), "ClickListener_SIMPLES_Tulipa_Org");

                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_ColDir_ParteCima =" + e1.getMessage());
                }
            }
        };
        // Error conferencia click. The edit record is built exactly as in the hodometer
        // conferencia listeners, and the function comes from the ErroConf click preference.
        ClickListener_SIMPLES_ERRO_CONFERENCIA = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    int position = (Integer) v.getTag();
                    Cursor cAux = (Cursor) (UiVw.listViewRoadBook.getItemAtPosition(position));
                    long lID = cAux.getInt(cAux.getColumnIndex("_id"));
                    TRegOrgPasseEdicaoSeq RegOrgPasseEdicaoSeqAux = new TRegOrgPasseEdicaoSeq(true, position, false, RegDados.getiVelMediaMedida(), lID);

                    EnumFuncaoID OpFuncao = Model.getPreferences().getOpFuncaoOrgErroConfClick().getOpFuncaoID();

                    ExecutaFuncao_FuncaoID(OpFuncao, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null, RegOrgPasseEdicaoSeqAux);
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_Hodom_Conferencia =" + e1.getMessage());
                }

            }
        };
        ClickListener_SIMPLES_ColEsq_ParteBaixo = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgEsqBaixoVelClick(), "ClickListener_SIMPLES_Tulipa_Org");

                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_ColEsq_ParteBaixo =" + e1.getMessage());
                }
            }
        };
        ClickListener_SIMPLES_Hodom_Conferencia = new View.OnClickListener() {
            public void onClick(View v) {
                Som.playSound(Sounds.ALARME_A_1G_2F);
                try {
                    int position = (Integer) v.getTag();
                    Cursor cAux = (Cursor) (UiVw.listViewRoadBook.getItemAtPosition(position));
                    long lID = cAux.getInt(cAux.getColumnIndex("_id"));
                    TRegOrgPasseEdicaoSeq RegOrgPasseEdicaoSeqAux = new TRegOrgPasseEdicaoSeq(true, position, false, RegDados.getiVelMediaMedida(), lID);

                    EnumFuncaoID OpFuncao = Model.getPreferences().getOpFuncaoOrgHodomConfClick().getOpFuncaoID();
                    ExecutaFuncao_FuncaoID(OpFuncao, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null, RegOrgPasseEdicaoSeqAux);
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_Hodom_Conferencia =" + e1.getMessage());
                }

            }
        };
        ClickListener_SIMPLES_Fundo_Completo_Org = new View.OnClickListener() {
            public void onClick(View v) {
                onClick_Seleciona_RB_Org(v);
            }
        };
        // Shows the tagged row's data followed by the reference's road book error text.
        ClickListener_SIMPLES_ERRO_NA_REF = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();

                    String strRefAtualTela = DBAppTotemUtils.strDadosObjeto(customAdapterRBE, position) + "\n" + LibERoadFacade.getRegRef(position).getRegErroRB().ToStringTotem();
                    Dlgs.ShowMessage(strRefAtualTela);

                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro menu Ref =" + e1.getMessage());
                    return;
                }

            }
        };
        // Menu for a marked block. The title shows the block size from the adapter. Item positions
        // 0 to 3 must match the order of strOpcao, because the switch dispatches by index.
        ClickListener_SIMPLES_POPUP_BLOCO = new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    int position = (Integer) v.getTag();

                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                    final CharSequence[] strOpcao = {"Incrementar/Somar Hodom", "Decrementar/Subtrair Hodom", "Apagar Bloco", "Desmarcar Bloco"};
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Bloco Marcado (Qtde=" + customAdapterRBE.getQtdeBloco() + ")");

                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                        }
                    });


                    builder.setItems(strOpcao, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                            switch (item) {
                                case 0:
                                    subMenuBloco_Incrementar();
                                    break;
                                case 1:
                                    subMenuBloco_Decrementar();
                                    break;
                                case 2:
                                    subMenuBloco_Apagar();
                                    break;
                                case 3:
                                    subMenuRef_DesmarcarBloco();
                                    break;
                                default:
                                    break;
                            }

                        }
                    });
                    builder.show();

                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro menu Ref =" + e1.getMessage());
                    return;
                }

            }
        };

        ClickListener_LONG_MENU_REF_POPUP = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgMenuPopupRefLong(), "ClickListener_LONG_MENU_REF_POPUP");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_MENU_REF_POPUP =" + e1.getMessage());
                }

                return true;
            }
        };

        // Reference menu for the tagged row. The first label reads "Estou Aqui" in conferencia
        // proof and "Corrigir Hodômetro" otherwise. Levantamento proof gets a shorter list without
        // the create REF, create PC and insert block entries, so its indices shift. For example,
        // "Apagar linha" is item 4 there and item 6 in the full list. Each switch must stay
        // aligned with its list.
        ClickListener_SIMPLES_MENU_REF_POPUP = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    final int iIndTagPosition;

                    iIndTagPosition = (Integer) v.getTag();
                    String strEstouAqui;
                    if (Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA))
                        strEstouAqui = "Estou Aqui (corrige hodom)";
                    else
                        strEstouAqui = "Corrigir Hodômetro";


                    final CharSequence[] strOpcaoParcialLevantamento = {strEstouAqui, "Marcar Inicio do Bloco", "Marcar Fim do Bloco", "Criar Zeramento (na planilha)", "Apagar linha (REF ou PC)", "Bloco até próximo zeramento", "Mover linha para cima ou baixo", "Editar todos dados"};

                    final CharSequence[] strOpcaoTotal = {strEstouAqui, "Marcar Inicio do Bloco", "Marcar Fim do Bloco", "Criar Zeramento (na planilha)", "Criar REF antes desta", "Criar PC antes desta", "Apagar linha (REF ou PC)", "Prepara inserir bloco de REFs", "Bloco até próximo zeramento", "Mover linha para cima ou baixo", "Editar todos dados"};

                    final CharSequence[] strOpcao;
                    if (Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO))
                        strOpcao = strOpcaoParcialLevantamento;
                    else
                        strOpcao = strOpcaoTotal;

                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(DBAppTotemUtils.strDadosObjeto(customAdapterRBE, iIndTagPosition));

                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                        }
                    });


                    builder.setItems(strOpcao, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                            // The proof type is read again at click time to pick which index table
                            // to use.
                            if (Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO)) {
                                switch (item) {
                                    case 0:
                                        subMenuRef_EstouAqui(iIndTagPosition);
                                        break;

                                    case 1:
                                        subMenuRef_MarcarInicioBloco(iIndTagPosition);
                                        break;

                                    case 2:
                                        subMenuRef_MarcarFimBloco(iIndTagPosition);
                                        break;

                                    case 3:  //CRIAR ZERAMENTO
                                        subMenuRef_CriarZeramentoNaPlanilha(iIndTagPosition);
                                        break;

                                    case 4:
                                        subMenuApagaLinhaRefOuPC(iIndTagPosition);
                                        break;

                                    case 5:
                                        subMenuRef_MarcarBlocoAteProxZeramento(iIndTagPosition);
                                        break;

                                    case 6:
                                        DialogEscolheMoveCimaOuBaixo(iIndTagPosition);
                                        break;

                                    case 7:
                                        subMenuRef_EditarTodosDados(iIndTagPosition);
                                        break;

                                    default:
                                        break;
                                } // switch
                            } else {
                                switch (item) {
                                    case 0:
                                        subMenuRef_EstouAqui(iIndTagPosition);
                                        break;

                                    case 1:
                                        subMenuRef_MarcarInicioBloco(iIndTagPosition);
                                        break;

                                    case 2:
                                        subMenuRef_MarcarFimBloco(iIndTagPosition);
                                        break;

                                    case 3:  //CRIAR ZERAMENTO
                                        subMenuRef_CriarZeramentoNaPlanilha(iIndTagPosition);
                                        break;

                                    case 4:
                                        subMenuRef_CriarRefAntesDesta(iIndTagPosition);
                                        break;

                                    case 5:
                                        subMenuRef_CriarPCAntesDesta(iIndTagPosition);
                                        break;

                                    case 6:
                                        subMenuApagaLinhaRefOuPC(iIndTagPosition);
                                        break;
                                    case 7:
                                        subMenuInserirLinhasAposEsta(iIndTagPosition);
                                        break;
                                    case 8:
                                        subMenuRef_MarcarBlocoAteProxZeramento(iIndTagPosition);
                                        break;
                                    case 9:
                                        DialogEscolheMoveCimaOuBaixo(iIndTagPosition);
                                        break;
                                    case 10:
                                        subMenuRef_EditarTodosDados(iIndTagPosition);
                                        break;
                                    default:
                                        break;
                                } // switch

                            } // else

                        } //  public void onClick(DialogInterface
                    }); //   builder.setItems

                    builder.show();

                } catch
                        (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro menu Ref =" + e1.getMessage());
                    return;
                }


            }
        };


        // Returns false so that touches on the competitor list background still reach the list's
        // own handling.
        OnTouchListener_Fundo_ListaCOMPETIDOR = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int indiceTag = (Integer) v.getTag();
                }

                return false;

            }
        };
        // Long press on a PC row. A fresh query cursor is moved to the tagged position to read
        // _id, then the tulip editor opens straight on the data page. The record's first flag is
        // false here, while the conferencia listeners pass true.
        ClickListener_LONG_PC = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                int position = (Integer) v.getTag();
                Cursor cAux = dbManagerRBE.fetchNovoQueryALL_Last();
                cAux.moveToPosition(position);
                long lID = cAux.getInt(cAux.getColumnIndex("_id"));
                TRegOrgPasseEdicaoSeq RegOrgPasseEdicaoSeqAux = new TRegOrgPasseEdicaoSeq(false, position, false, RegDados.getiVelMediaMedida(), lID);
                IniciaPopupEditaTulipaEDados(RegOrgPasseEdicaoSeqAux, true, EnumComoAbreEditorTulipa.CTE_EDITOR_TULIPA_ABRE_DADOS);
                return true;
            }
        };
        ClickListener_LONG_Tulipa_Org = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgTulipaLong(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_Tulipa_Org =" + e1.getMessage());
                }
                return true;
            }
        };
        // Selects the row in the adapter (with 2), refreshes the list so the selection shows, then
        // plays that row's audio. Any failure is ignored.
        ClickListener_SIMPLES_Icone_Voz_Organizador = new View.OnClickListener() {
            public void onClick(View v) {
                Som.playSound(Sounds.ALARME_F_1G);
                try {
                    int position = (Integer) v.getTag();
                    customAdapterRBE.setiItemPosition_SelectedTotem(position, 2);
                    ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
                    PlayAudioOnTagPosition(position);
                } catch (Exception e1) {
                }
            }
        };
        // Deletes the recorded sound of the tagged row. The toast numbers rows from 1, so position
        // 0 shows "Ref #1".
        ClickListener_LONG_Icone_Voz_Organizador = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (Integer) v.getTag();
                Dlgs.ToastShort(mContext, "Som apagado Ref #" + (position + 1));
                ApagaVetSomOrg(position);
                return true;
            }
        };
        // A click on the photo icon only reports that the function does not exist. Deleting a
        // photo takes a long press.
        ClickListener_FOTO_CLICK_SIMPLES = new View.OnClickListener() {
            public void onClick(View v) {
                ShowErro_ViaHandler("Função não existe");
            }
        };
        ClickListener_LONG_Icone_Foto = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (Integer) v.getTag();
                Dlgs.ToastShort(mContext, "Apaga foto Ref #" + (position + 1));
                ApagaFoto(position);
                return true;
            }
        };
        ClickListener_LONG_Erro_Conferencia = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    int position = (Integer) v.getTag();
                    Cursor cAux = (Cursor) (UiVw.listViewRoadBook.getItemAtPosition(position));
                    long lID = cAux.getInt(cAux.getColumnIndex("_id"));
                    TRegOrgPasseEdicaoSeq RegOrgPasseEdicaoSeqAux = new TRegOrgPasseEdicaoSeq(true, position, false, RegDados.getiVelMediaMedida(), lID);

                    EnumFuncaoID OpFuncao = Model.getPreferences().getOpFuncaoOrgErroConfLong().getOpFuncaoID();
                    ExecutaFuncao_FuncaoID(OpFuncao, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null, RegOrgPasseEdicaoSeqAux);
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_SIMPLES_Hodom_Conferencia =" + e1.getMessage());
                }
                return true;
            }
        };
        ClickListener_LONG_ColDir_ParteCima = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgDirCimaObsLong(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_ColDir_ParteCima =" + e1.getMessage());
                }
                return true;
            }
        };
        ClickListener_LONG_ColEsq_ParteCima = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgEsqCimaCurecaLong(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_ColEsq_ParteCima =" + e1.getMessage());
                }
                return true;
            }
        };
        ClickListener_LONG_ColEsq_ParteBaixo = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    int position = (Integer) v.getTag();
                    PreparaEdicaoFromClickListViewTagPosition(position, Model.getPreferences().getOpFuncaoOrgEsqBaixoVelLong(), "ClickListener_SIMPLES_Tulipa_Org");
                } catch (Exception e1) {
                    Dlgs.ToastShort(mContext, "Erro ClickListener_LONG_ColDir_ParteCima =" + e1.getMessage());
                }
                return true;
            }
        };
        // Consumes long presses on the row background so that they do nothing.
        ClickListener_LONG_Fundo = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        };
        // Organizer voice recording on the microphone: press starts and release finishes, each
        // with its own error toast that names the selected row counted from 1. Returning true on
        // DOWN keeps the UP coming.
        OnTouchListener_MicrofoneOrg = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        GravarVozOrg_Iniciar();

                    } catch (Exception e1) {
                        Dlgs.ToastShort(mContext, "Falha gravação início Ref #" + (customAdapterRBE.getiItemPosition_SelectedTotem() + 1));
                    }
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    UiVw.mText_Debug_Na_Tela_B.setText("Touche UP CIMA");
                    Som.playSound(Sounds.ALARME_D_2G);

                    try {
                        GravarVozOrg_Finalizar();

                    } catch (Exception e1) {
                        Dlgs.ToastShort(mContext, "Falha gravação final Ref #" + (customAdapterRBE.getiItemPosition_SelectedTotem() + 1));
                    }

                    return true;
                }
                return false;
            }

        };
    }
}
