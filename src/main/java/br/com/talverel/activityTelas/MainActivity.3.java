/*
 * Holds the state of the app's main Android screen: integer operation codes, paths for paired
 * token files, sound priorities, global switches, and references to controllers, database
 * managers, popups, timers, receivers and handlers. Static fields belong to the class, so every
 * instance shares them and they keep their values when the activity is destroyed and recreated in
 * the same process. Instance fields start fresh with each new instance. Static initializers run
 * once, in textual order, when the class loads, so constants built from earlier constants see
 * final values. Instance initializers run every time an instance is built.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.DbManager_Alarme;
import br.com.talverel.CronoDb.LibOrgCustomCursorAdapter;
import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRKDBManager;
import br.com.talverel.CronoDbRam.TRegCamposRBE;
import br.com.talverel.OrgDbRamErro.ErroRBController;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaSentido;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaTipo;
import br.com.talverel.OrgRecAudio.TAudioOrganizador;
import br.com.talverel.PopupConfig.Popup_Config_Main;
import br.com.talverel.RccArqLargada.LargadaRccController;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.SelfRally.SelfRallyController;
import br.com.talverel.SelfRally.TRegDadosUsados_E_Rx_NoChekin;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEditaTulipa;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.Popups.PopupFotoViewer;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.autoLap.TRegAutoLap;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.batSemSinal.TSemSinalController;
import br.com.talverel.appTotemBase.bean.TRegLargadaAbrirRBDDados;
import br.com.talverel.appTotemBase.bean.TRegWebLargadaAbrirRBD;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.botFone.BotoeiraFoneController;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegRefreshRate;
import br.com.talverel.appTotemBase.calculos.TRegTrcKm;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.util.TRegTime;
import br.com.talverel.appTotemBase.util.TSoftMenuButton;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libBlueProtocol.OnBlueFastListener;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libFakeBytes.EnumTipoAppFake;
import br.com.talverel.libLog.LoggerTot;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libTimer.TimerThreadSimples;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.libnaveroad.packToken.TTokenSenhaController;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packWebHttp.WebTotemController;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.wifitotem.PopupWiFi;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Android creates the activity itself, so every instance field initializer below runs on the
 * thread that builds it, and each blank final field must be assigned during construction.
 */
public class MainActivity extends Activity
{

    /**
     * Operation codes. Every value in this group and the ones declared further down is distinct
     * (3, 14, 15, 19, 25, 26, 30, 38, 39, 55, 56, 76, 92, 96, 97, 105, 111, 113, 114, 116, 120,
     * 121, 124, 127, 128, 131, 20003), so a switch over them never matches two at once, and a new
     * code must avoid these numbers. Public codes can be referenced from other classes, private
     * ones only inside this class.
     */
    public static final int opMainUI_TotExit = 56;
    public static final int opMainUI_Verifica_Modo_Org_Pos_Blue_Conect = 30;
    private static final int opMainUI_showProgressBar = 120;
    private static final int opMainUI_hideProgressBar = 121;
    private static final int opMainUI_SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler = 124;

    public static final int opMainUI_SimuladorHodomViaHandler  =  20003;

    public static final int opMainUI_SetPostRefreshListViewRoadBook = 25;
    public static final int opMainUI_SetPostPositionx = 26;
    public static final int opMainUI_Rx_Config_W = 14;

    public static final int opMainUI_RetryDebug = 3;
    public static final int opMainUI_RxVerFromBlackBlox = 19;
    public static final int opMainUI_Salvou_W_Caixinha = 15;
    public static final int opMainUI_SelfRally_Dialog_CheckinRealizado = 114;
    public static final int opMainUI_SelfRally_Dialog_Contatos = 113;
    public static final int opMainUI_Self_DialogToken10 = 111;
    private static final int opMainUI_Send_Finaliza_Pausa_LogGPS = 116;
    public static final int opMainUI_Send_RasterGPS_ViaWebDireto_SpringBootx = 105;
    public static final int opMainUI_SoftMenu_Hide = 38;
    public static final int opMainUI_SoftMenu_Show = 39;
    public static final int opMainUI_TrataBotoeira = 55;
    private static final int opMainUI_Tratar_Arquivo_Baixado_ViaHandler = 131;
    public static final int opMainUI_VerificaSeConsegueConfigurarAntenaSensorBlue_SePrecisar = 76;

    private int       iPx10mm;

    private String strHttpServeBaseSemBarra;

    /**
     * Fields with no access modifier, like these scratch values, are visible to every class in
     * br.com.talverel.activityTelas, not only this one. Left without an initializer, they hold
     * false, 0 or null.
     */
    boolean bPorDistanciaTemp;
    String strFaixaAcabouEntrarDescricaoTemp;
    double dAux;
    boolean bAux;
    int iAux;
    private String strAuxTemp;
    long lAux;
    private String strTemp;
    boolean bFaixaValidaTemp;
    private int iIdHandler;
    private long lElapsedTotal;
    /**
     * Eleven independent long fields share one declaration; each starts at 0 and none depends on
     * another.
     */
    private long lElapsed_1, lElapsed_2, lElapsed_2_2, lElapsed_2_4, lElapsed_3, lElapsed_4, lElapsed_5, lElapsed_6, lElapsed_7, lElapsed_8, lElapsed_9;
    private int iKitAcumulado_Temp;
    private long lElapsed_Vidro;
    private ImageView imgSoftMenuButtonxx;
    private LinearLayout LayoutLogoAberturax;
    private long lElapsedLog;
    private long lElapsedRoadBook;

    public static final int opMainUI_Tx_Get_W = 92;
    public static final int opMainUI_Tx_SessaoID = 97;
    private static final int opMainUI_VerificaAppsInstalados = 127;
    private static final int opMainUI_VerificarVersaoFromConfig = 128;

    public static final int opMainUI_RxFromBlackBlox_Falha_Ou_Alerta = 96;

    /**
     * Each token has three paths in one folder that differ only by extension (.ini, .tmp, .bck).
     * The explicit "/" joins the root constant to the file name, so a root ending in a separator
     * would give a path containing "//". Being static final, the three names are fixed once the
     * class is initialized.
     */
    private static final String FILE_TOKEN_ORG_MAIN   = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/"+ "SenhaOrg.ini";
    private static final String FILE_TOKEN_ORG_TEMP   = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/"+ "SenhaOrg.tmp";
    private static final String FILE_TOKEN_ORG_BACKUP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/"+ "SenhaOrg.bck";

    /**
     * The self-rally token keeps the same three-extension layout, but under the ini-file root
     * constant rather than the token root used above.
     */
    private static final String FILE_TOKEN_SELFRALLY_MAIN   = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/"+ "TokenInstalacaoR01.ini";
    private static final String FILE_TOKEN_SELFRALLY_TEMP   = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/"+ "TokenInstalacaoR01.tmp";
    private static final String FILE_TOKEN_SELFRALLY_BACKUP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/"+ "TokenInstalacaoR01.bck";

    public int iNumUnicoPosicionaEditorx = 0;

    /**
     * Public static final, so other classes read this device type without an instance, and it
     * cannot change at runtime.
     */
    public static final EnumTipoDevice CTE_TIPO_DEVICE_I_Impressora = EnumTipoDevice.opTipoDeviceBlue_EVOLINK;

    private DisplayMetrics displayMetrics;

    private int iCntBotApontador;

    /**
     * Static, so unlike instance fields it keeps its value across activity recreation; it starts
     * false by default.
     */
    private static boolean bOnResumeUmVezPosCreateAchoSemUso;

    private TAudioOrganizador AudioOrganizador;

    /**
     * Public, static and mutable, so any class can read or write it. Because it belongs to the
     * class, it can still be true from an earlier instance when a recreated activity starts.
     */
    public static boolean bOnCreateFinalizado = false;

    /**
     * Both loggers start null and are class-level. Code using them must cope with null until they
     * are assigned, and once assigned they are shared by all instances.
     */
    public static LoggerTot LoggerTotFabrica_User = null;
    public static LoggerTot LoggerTot_Operacaox = null;

    private static int iCntRefreshx = 0;
    /**
     * These three popup references are static, so an object stored here stays reachable after the
     * instance that stored it is gone, until it is overwritten or set to null.
     */
    private static DlgEdtCustom edtCustomMain = null;
    public static PopupMsgBoxCustom edtPopupMsg = null;
    private static PopupEditarHMS edtPopupHMS = null;

    private static final Sounds CTE_SOM_FIM_TRECHO = Sounds.ALARME_B_3F;

    /**
     * Worked chain: CTE_PRIORIDA_REG_FIM_TRC copies this value and CTE_PRIORIDA_KM_PERCORRIDO_BEEP
     * copies that one, so all three resolve to CTE_SOM_PRIORIDADE_5. Changing this line moves all
     * three together.
     */
    private static final EnumSomPriority CTE_PRIORIDA_MSG_VEL_SOBE = EnumSomPriority.CTE_SOM_PRIORIDADE_5;

    /**
     * Public so other classes share it; at CTE_SOM_PRIORIDADE_8 it stands outside the chained
     * group.
     */
    public static final EnumSomPriority CTE_PRIORIDA_BIPE_RELOGIO = EnumSomPriority.CTE_SOM_PRIORIDADE_8;

    /**
     * Must stay below CTE_PRIORIDA_MSG_VEL_SOBE. Referring to a static field by simple name before
     * its declaration is a compile error (illegal forward reference).
     */
    private static final EnumSomPriority CTE_PRIORIDA_REG_FIM_TRC = CTE_PRIORIDA_MSG_VEL_SOBE;

    private static final EnumSomPriority CTE_PRIORIDA_KM_PERCORRIDO_BEEP = CTE_PRIORIDA_REG_FIM_TRC;

    /**
     * The VOZ variant takes CTE_SOM_PRIORIDADE_1, while the BEEP variant gets CTE_SOM_PRIORIDADE_5
     * through the chain, so the two do not share a priority.
     */
    private static final EnumSomPriority CTE_PRIORIDA_KM_PERCORRIDO_VOZ = EnumSomPriority.CTE_SOM_PRIORIDADE_1;

    // Sons para teste
    private static final Sounds wavEstouAqui = Sounds.BEEP;
    /**
     * Cancel and time-out are both BEEP_MEME, so the two cannot be told apart by the sound alone.
     */
    private static final Sounds wavBotCancel = Sounds.BEEP_MEME;
    private static final Sounds wavBotTimeOut = Sounds.BEEP_MEME;

    /**
     * Starts at -1 rather than the default 0, outside the range of non-negative indexes.
     */
    private int  iIndSomTeste = -1;
    private long iSomaDelta;
    private int iQtdeAmosraGPS ;
    private boolean bSincHoraGPS;
    private int iCntTxRaster;

    /**
     * Switches in this group and in the DEBUG_ and DIRETIVA_ groups below are public static but
     * not final. They are therefore not compile-time constants: any class can flip them at
     * runtime, and a change affects every instance. All start false.
     */
    public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false;
    public static boolean CTE_TEM_BAIXA_ARQUIVO_ABERTURA = false;
    public static boolean CTE_TEM_FUNCOES_DE_ARQUIVO_NET = false;

    public static boolean DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX = false;
    public static boolean DEBUG_ALERTA_DIALOG_JALAPAO = false;
    public static boolean DEBUG_FORCA_ORIGEM_TRUE = false;
    public static boolean DEBUG_APP_INSTALADO = false;

    public static boolean CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE = false;
    public static boolean DIRETIVA_TEM_ZONA_DE_RADAR = false;
    public static boolean DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR = false;
    public static boolean DIRETIVA_TEM_REFRESH_MARCACAO_NO_MODO_MARCACAO = false;
    public static boolean DIRETIVA_REFRESH_PLACA_IMAGEM_VEL = false;

    public static boolean DIRETIVA_SOH_RODA_EM_JAPONES = false;
    public static boolean DIRETIVA_ARQUIVO_BAIXAR_SOH_RBC = false;
    public static boolean DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS = false;
    private long lElapsed_0;
    private long lElapsed_Inicio;
    /**
     * Private and fixed to CTE_FAKE_FULL_RALLY; only an edit to this line changes it.
     */
    private static final EnumTipoAppFake opPodridaoTipoApp = EnumTipoAppFake.CTE_FAKE_FULL_RALLY;

    private long lCalendarIniAsmostraMs;
    private int iCntRFModuleTx;

    private int iQtdePerdidoGlobal;
    private int iCntRFGlobal;
    private int iCntRFGlobalOffSetInicial;

    /**
     * EnumTipoProduto has no import, so it resolves from this class's own package. The product
     * type is fixed to opCTE_NAVTOTEGPS and readable from any class.
     */
    public static final EnumTipoProduto opTipoProduto = EnumTipoProduto.opCTE_NAVTOTEGPS;

    private TBloqTelaController BloqTelaControl;
    private TNavegCalcUtils NavegCalcUtils;
    private RoadBookController RB;
    private UnitRegTrc RefTrcAnterior_Temp;
    private UnitRegTrc RefTrcAtual_Temp;
    private UnitRegTrc RefTrcProximo_Temp;
    private TRegTrcKm RegTrcKm_Temp;
    private ListaRoadBookAdapter RoadBookRamAdapter;
    private SelfDisplayUtils SelfFunc;
    private TSemSinalController SemSinalControl;
    private TSoftMenuButton SoftBotaoMenuFlutuanteControl;
    private TTokenSenhaController TokenOrganizadorControl;
    private TTokenSelfRallyController TokenSelfRallyControl;
    private boolean bAuxPrecisaEventoHandlerQuandoPopupHora;
    boolean bPodeRefresh_IdSec_Temp;
    private boolean bTemPermissao_ACCESS_FINE_LOCATION;
    private boolean bTemPermissao_RECORD_AUDIO;
    private boolean bTemPermissao_WRITE_EXTERNAL_STORAGE;
    private LibOrgCustomCursorAdapter customAdapterLibOrg;
    private RBECustomCursorAdapter customAdapterRBE;
    double dHodomAux;
    private LibOrgDBManager dbManagerLibOrg;
    private RBEDBManager dbManagerRBE;
    private TRKDBManager dbManagerTrackLog;
    private DbManager_Alarme dbManager_Alarme;
    private PopupAjusteRelogio edtPopupAjusteRelogio;
    private PopupAutoTeste edtPopupAutoTeste;
    private PopupAutoW edtPopupAutoW;
    private PopupEstatistica edtPopupEstatistica;
    private int iKmAuxTemp;
    private ParcelFileDescriptor inputPFD;
    private TAutoWController mAutoWController;
    private TBateriaDroidController mBatDroidControl;
    private BlueAdapterController mBlueAdapterControl;
    private BlueController mBlueControlPrinter;
    private BmpCtes mBmpCtes;
    private BotoeiraFoneController mBotoeiraFoneControl;
    private BtnBmp mBtnBmp;
    private Context mContext;
    private DBOperacaoUtils mDBOperacaoControl;
    ProgressDialog mDialogProgressBar;
    private TEnergiaBlueBoxController mEnergiaBlueBoxControlx;
    private ErroRBController mErroRBControl;
    private LargadaRccController mLargadaRccControl;
    private IntentFilter mNetworkStateChangedFilter;
    private BroadcastReceiver mNetworkStateIntentReceiver;
    private TimerThreadTotem mPiscaVelAtual;
    private SelfRallyController mSelfRallyControl;
    private IntentFilter mSharedFileIntentFilter;
    private BroadcastReceiver mSharedFileIntentReceiver;
    private TextView mText_TelaFake_SimuladorFake;
    private TimerThreadTotem mTimerDebugTela;
    private TimerThreadTotem mTimerFimProg;
    private TimerThreadTotem mTimerIDSec;
    private TimerThreadTotem mTimerTesteRefreshRBxxxxxx;
    private WebTotemController mWebTotemControl;
    private Menu optionsMenuSaved;
    private PopupEditaTulipa popupEditaTulipa;
    private PopupFotoViewer popupFotoViewer;
    private PopupSelecionaCureca popupSelecionaCureca;
    private PopupSelecionaSigla popupSelecionaSigla;
    private PopupSelecionaTulipa popupSelecionaTulipa;
    private RandomAccessFile randomAccessFile;
    private Intent requestFileIntent;
    private int iPixelTirar = 0;
    private boolean bMovimentoAnteiorParaCima = true;
    private boolean bProibeEvento = false;
    /**
     * Created at declaration, so the list and record are never null when first read. Each instance
     * gets its own empty objects rather than shared ones.
     */
    ArrayList<TRegWebLargadaAbrirRBD> arrListRegWebLargadaAbrirRBD = new ArrayList<>();
    TRegLargadaAbrirRBDDados RegLargadaAbrirRBDDados = new TRegLargadaAbrirRBDDados();
    int iCntSegundoPlano = 0;
    boolean bEmbaralhaSaved = false;
    private File cacheFile = null;
    private float fAccuracyDebug = 0.0F;
    /**
     * Both start at -1 instead of 0, a value no non-negative number can equal.
     */
    private int iUltimoBlueboxAvisoEmprestimo = -1;
    private int iUltimoBlueboxAvisoVersaoProducao = -1;
    private int iCntSimuladorFake = 0;
    /**
     * TRegPassoTelaOrg is likewise resolved from this package; one record is created per instance.
     */
    TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg();
    /**
     * Start as empty strings rather than null, so methods such as length() or equals() can be
     * called on them before any value is stored.
     */
    private String strToken10RamGlobal = "";
    private String strCpfRamGlobal = "";
    private long lUltimoGPSLocationTratadoMs = 0L;
    private boolean bGpsLoggerPausado = false;
    TRegDadosUsados_E_Rx_NoChekin RegDadosUsados_E_Rx_NoChekin_Global = new TRegDadosUsados_E_Rx_NoChekin();
    private TimerThreadSimples mTimerTesteDebug = null;
    private int iCntDebugTx = 0;
    /**
     * Holds CTE_PROVA_REGULARIDADEx until something assigns it; it is package-visible.
     */
    EnumTipoProva saveConfig_opTipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx;
    private LoggerTot LoggerTotFabrica_Alarmesx = null;
    /**
     * Millisecond fields here start explicitly at 0L, the same value a default would give.
     */
    long lUltimoLogAmarmeVoltagemBateriaMs = 0L;
    private LoggerTot LoggerTotFabrica_Bateria = null;
    long lUltimoLogBateriaMs = 0L;
    private LoggerTot LoggerTotFabrica_Desconexao = null;
    private LoggerTot LoggerTotFabrica_Lentidao = null;
    private LoggerTot LoggerTotFabrica_RF_LORA = null;
    private boolean bHandlerDebugCaiForaCaiFora = false;
    boolean bOcupadoComDownload = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this instance,
     * because field initializers run during construction. Work posted to it runs on that thread,
     * and on a thread without a Looper the constructor throws a RuntimeException.
     */
    private Handler progressBarHandler = new Handler();
    private int iCntDisparosTesteRoadBookxxxxxx = 0;
    /**
     * Created eagerly, so both records exist before any method of the instance runs.
     */
    private TRegAutoLap RegAutoLap = new TRegAutoLap();
    TRegTime RegTimeAux = new TRegTime();
    /**
     * Empty per-instance list, never null at the start.
     */
    private ArrayList<TRegCamposRBE> mListaAllObjects = new ArrayList<>();
    /**
     * Four separate button counters, each starting at 0.
     */
    private int iCnt_Botao_INC = 0;
    private int iCnt_Botao_DEC = 0;
    private int iCnt_Botao_AUX = 0;
    private int iCnt_Botao_AUX_DOIS = 0;
    private EnumFiltroTulipaSentido mOpFiltroTulipaSentido = EnumFiltroTulipaSentido.CTE_tulipa_sentido_TODOS;
    private EnumFiltroTulipaTipo mOpFiltroTulipaTipo = EnumFiltroTulipaTipo.CTE_tipo_tulipa_TODOS;
    /**
     * Blank finals. Java requires each to be definitely assigned exactly once during construction
     * and forbids any later assignment, so their values are fixed for the life of the instance.
     */
    private final int REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE;
    private final int REQUEST_CODE_ASK_ACCESS_FINE_LOCATION;
    private final int REQUEST_CODE_ASK_RECORD_AUDIO;
    /**
     * Defaults to false, since it has no initializer.
     */
    private boolean bEhPrimeiroOnResumeAposOnCreate;
    private int iHandlerWhatTeste;
    private Rect RectAux;
    int iCntDebug;
    int iCntCampo;
    private String strFiltroNetSugerido;
    TRegRefreshRate RegRefreshTelaRate;
    TRegRefreshRate RegRefreshKitPilotoTx;
    private int iCntTesteVidro;
    private int iDebugHz;
    private int iCntTesteFreqVidro;
    private DlgSubMenu subMenuUNICO;
    private Popup_Config_Main mPopup_Config;
    private boolean bPopupRelogioLigado;
    private boolean bPopupHoraLargadaLigado;
    private TimerThreadSimples mTimerKeepSync;
    private boolean bEditorDeHoraOficialAberto;
    private int iHoraSugParaSyncNoBlueBox;
    private int iTmrOutAindaNaoVerificaPopupRelogio;
    private boolean bPrecisaAvisarPaneGPS;
    private int iSvRegressivoFimTrcBipeSec;
    private int iSvEventosAntecipadosSec;
    private int iSvRegressivoLaregadaSec;
    private int iSvAvisoAntecipadoMudaTrcSec;
    private int iSvRegressivoAnimacaoSec;
    private int iSaveIDMiliUnidade;
    private boolean bModoRFAuto;
    private int iCntSecDispara;
    private int iCntMaxDispara;
    private boolean bGeraResposta;
    private int iCntPiscada;
    private boolean bPiscaEstado;
    private boolean bJaLigouSetaDelizante;
    private PopupWiFi PopupWiFiGlobal;
    private boolean bTesteOnOfBlue;
    /**
     * Also a blank final under the same assign-once rule. The Handler it refers to can't be
     * replaced later, though messages can still be sent to it.
     */
    private final Handler mHandlerUpdateVidro;
    /**
     * Package-visible and without an initializer, so it is null until assigned.
     */
    OnBlueFastListener listenerFast;
    /**
     * Null by default until a receiver object is assigned.
     */
    private BroadcastReceiver BroadFoneDeOuvido_receiver;
}
