/*
 * Builds the main screen's runtime state once per process. OnCreate_Handlerx creates, in a fixed
 * order, the data records, screen metrics, shared drawables, dialogs, sound, audio, web, Bluetooth
 * printer, token controllers, timers and submenus. Its last step sets the static
 * bOnCreateFinalizado flag. Many listeners created here hand work to the UI through sendMsg_*
 * message codes and return early while that flag is false, so events fired during construction are
 * dropped. Static fields such as UiVw, RegDados, RegAtux, AudioControlx, edtPopupMsg and the
 * Fundo3D drawables live for the whole process, and a later call with the flag already set only
 * hides the logo layout and returns.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.OnDBOperacaoUtilsListener;
import br.com.talverel.OrgDbRamErro.ErroRBController;
import br.com.talverel.SelfDisplay.EnumCampos;
import br.com.talverel.SelfDisplay.OnSelfDisplayUtilListener;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.SelfRally.OnSelfRallyControlerListener;
import br.com.talverel.SelfRally.SelfRallyController;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.botFone.BotoeiraFoneController;
import br.com.talverel.appTotemBase.botFone.EnumBotoeiraFoneOuvidoEvento;
import br.com.talverel.appTotemBase.botFone.OnBotoeiraFoneControllerListener;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegTrcKm;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.TRegAtualizacao;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.TRegCfgBlue;
import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libSom.EnumFoneBlueAcao;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libTimer.OnTimerListener;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libfonts.FontsCustom;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.EnumPerfilDeProtecao;
import br.com.talverel.libnaveroad.packToken.OnTokenSelfRallyControllerListener;
import br.com.talverel.libnaveroad.packToken.OnTokenSenhaControllerListener;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.libnaveroad.packToken.TTokenSenhaController;
import br.com.talverel.packAndroidScreen.KeepOnUtil;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;
import br.com.talverel.packUtilsTotem.Elapsed;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.packWebHttp.EnumHttpError;
import br.com.talverel.packWebHttp.EnumHttpPacoteID;
import br.com.talverel.packWebHttp.OnWebTotemControlerListener;
import br.com.talverel.packWebHttp.WebTotemController;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.RecAudio.AudioController;
import br.com.talverel.roadBook.RecAudio.EnumErroAudio;
import br.com.talverel.roadBook.RecAudio.OnAudioControllerListener;
import br.com.talverel.roadBook.TRegUserDig;

/**
 * Activity whose creation work is done by OnCreate_Handlerx; most fields below are filled there
 * and stay null until it has run.
 */
public class MainActivity extends Activity
{
    /**
     * Static, so every instance and any class reading MainActivity.UiVw shares one value; it is
     * handed to SelfDisplayUtils together with Rc.
     */
    public static TelaUIRam UiVw;

    /**
     * When true, creation only adds a blue test notice through Dlgs.ShowAzul; nothing else in this
     * method reads it.
     */
    public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false;

    /**
     * When true, the last step before the creation flag is set queues a long training notice
     * through the handler.
     */
    public static boolean DEBUG_ALERTA_DIALOG_JALAPAO = false;
    /**
     * When true, creation posts message 127 with a 20000 ms delay and opens the installed-apps
     * dialog straight away.
     */
    public static boolean DEBUG_APP_INSTALADO = false;

    private Context mContext;
    public static TRegAtualizacao RegAtux;

    /**
     * SelfFunc is built from UiVw and Rc, so both must be ready before SelfDisplayUtils is
     * constructed; Rc is static like UiVw.
     */
    private SelfDisplayUtils SelfFunc; private static TRegTelaRects Rc;
    private DlgSubMenu subMenuUNICO;

    /**
     * Main, temporary and backup paths go together to TTokenSenhaController; all three share one
     * folder and differ only by extension.
     */
    private static final String FILE_TOKEN_ORG_MAIN = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/SenhaOrg.ini";
    private static final String FILE_TOKEN_ORG_TEMP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/SenhaOrg.tmp";
    private static final String FILE_TOKEN_ORG_BACKUP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ORG_TOKEN_SEM_BARRA + "/SenhaOrg.bck";
    private TTokenSenhaController TokenOrganizadorControl;

    /**
     * Same three-file set for TTokenSelfRallyController, kept in a different root folder from the
     * organizer token files.
     */
    private static final String FILE_TOKEN_SELFRALLY_MAIN = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/TokenInstalacaoR01.ini";
    private static final String FILE_TOKEN_SELFRALLY_TEMP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/TokenInstalacaoR01.tmp";
    private static final String FILE_TOKEN_SELFRALLY_BACKUP = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_INIFILE_SEM_BARRAx + "/TokenInstalacaoR01.bck";
    private TTokenSelfRallyController TokenSelfRallyControl;

    TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg();
    /**
     * Static flag set true only as the last step of OnCreate_Handlerx; listeners test it to ignore
     * early events, and because it is static it stays true for the life of the process.
     */
    public static boolean bOnCreateFinalizado = false;
    /**
     * Set true near the end of creation; nothing in this method reads it.
     */
    private static boolean bOnResumeUmVezPosCreateAchoSemUso = false;

    private BlueController mBlueControlPrinter;
    private BlueAdapterController mBlueAdapterControl;

    private static TRegUserDig RegUserDig;

    public static TRegDados RegDados;
    private TNavegCalcUtils NavegCalcUtils;

    private UnitRegTrc RefTrcAtual_Temp;
    private UnitRegTrc RefTrcProximo_Temp;
    private TRegTrcKm RegTrcKm_Temp;

    /**
     * Handed to BlueController when the printer controller is created.
     */
    private final Handler mHandlerUpdateVidro;

    private DisplayMetrics displayMetrics;
    /**
     * Holds the x component of the pair that PxDpUtil.convertMMToPx returns for 10 mm on this
     * display.
     */
    private int iPx10mm;
    /**
     * Loaded once during creation and shared statically, so other classes can reuse the same
     * drawable objects.
     */
    public static Drawable bitmapFundo3D_Verde;
    public static Drawable bitmapFundo3D_Azul;
    public static Drawable bitmapFundo3D_Vermelho;
    public static Drawable bitmapFundo3D_Cinza;

    private BtnBmp mBtnBmp;
    private BmpCtes mBmpCtes;

    private DBOperacaoUtils mDBOperacaoControl;
    private ErroRBController mErroRBControl;
    private SelfRallyController mSelfRallyControl;
    private TimerThreadTotem mTimerFimProg;
    private WebTotemController mWebTotemControl;
    private BotoeiraFoneController mBotoeiraFoneControl;

    public static AudioController AudioControlx;

    private String strHttpServeBaseSemBarra;

    /**
     * Stays null if the popup constructor throws during creation, so readers must check for null.
     */
    public static PopupMsgBoxCustom edtPopupMsg = null;

    private LinearLayout LayoutLogoAberturax;

    /**
     * Device type given to the printer's TRegCfgBlue in production builds.
     */
    public static final EnumTipoDevice CTE_TIPO_DEVICE_I_Impressora = EnumTipoDevice.opTipoDeviceBlue_EVOLINK;


/*-----------------------------------------------------------------------------*/
    private void OnCreate_Handlerx() {
        // Runs before the early-return guard, so it is reassigned on every call, as are the log
        // lines and the hidden logo layout.
        strHttpServeBaseSemBarra = "http://app-server.example:12901";

        Log.e("TOTEM", "App desenvolvido por Empresa Exemplo CNPJ 00.000.000/0000-00");

        Log.e("TOTEM", "App Debug OFF");

        // Invisivel na inicialização ...
        LayoutLogoAberturax.setVisibility(View.GONE);

        // Guard against a second full initialization; the static flag still holds true when the
        // method runs again in the same process.
        if (bOnCreateFinalizado == true) {
            return;
        }

        // Fresh records on each full run; RegDados and RegAtux are static, so other classes see
        // these new instances from here on.
        RegUserDig = new TRegUserDig();
        NavegCalcUtils = new TNavegCalcUtils();

        RegDados = new TRegDados();
        RegAtux = new TRegAtualizacao();


        RefTrcAtual_Temp = new UnitRegTrc();
        RefTrcProximo_Temp = new UnitRegTrc();
        RegTrcKm_Temp = new TRegTrcKm();

        // Filled from the default display and kept, because PopupMsgBoxCustom receives these
        // metrics further down.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Relies on mContext already being set, as do the popup, audio and token controllers
        // created later.
        iPx10mm = PxDpUtil.convertMMToPx(10.0f, mContext).x;

        mBtnBmp = new BtnBmp(getResources());
        mBmpCtes = new BmpCtes(this, getResources());

        // Resources.getDrawable(int) loads each button background once into the static fields.
        bitmapFundo3D_Verde = getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
        bitmapFundo3D_Azul = getResources().getDrawable(R.drawable.btn_slice_base_100_azul);
        bitmapFundo3D_Vermelho = getResources().getDrawable(R.drawable.btn_slice_base_100_vermelho);
        bitmapFundo3D_Cinza = getResources().getDrawable(R.drawable.btn_slice_base_100_cinza);

        // Dlgs must be initialized before any Dlgs.Show* call below, including the error dialogs
        // in the catch blocks.
        Dlgs.Init(this);

        // Runs before SelfDisplayUtils is built, and that constructor receives UiVw and Rc.
        onCreateBloco_TelaUiVw();

        onCreateBloco_LoggerFabrica();

        OnCreateBloco_Configuracao();

        onCreateBloco_MenuFlutuante();

        // Os numeros passados para sendMsg_* sao codigos de mensagem tratados pelo handler da UI.
        SelfFunc = new SelfDisplayUtils( UiVw,
                                         Rc,
                                         new OnSelfDisplayUtilListener()
                                         {
                                             // Start notice goes to the UI thread as message 21
                                             // carrying the hint text, not shown directly from the
                                             // callback.
                                             @Override
                                             public void onAvisaSelfIniciado() {
                                                 sendMsg_What_Obj_ParaMainUI( 21,
                                                                              "Click em qualquer campo para iniciar..."
                                                 );
                                             }

                                             // Field moves are deliberately ignored here; the new
                                             // rectangle is not stored.
                                             @Override
                                             public void onMove(EnumCampos oCampo, Rect newRect) {}
                                         });


        mErroRBControl = new ErroRBController(this);

        // Both refresh callbacks do nothing until creation is finished, so data events raised
        // while controllers are still being built are lost rather than queued.
        mDBOperacaoControl = new DBOperacaoUtils(this, new OnDBOperacaoUtilsListener() {
            //*************************************
            @Override
            public void onRecalculaPlanilha_ComRequery_ComRefresh() {
                // Ignora eventos que chegam antes do fim do OnCreate.
                if( bOnCreateFinalizado == true ) {
                    // Full path: reloads organizer data from SQLite into RAM, recalculates the
                    // sheet, requeries and refreshes.
                    RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
                }
            }
            //*************************************
            @Override
            public void onRequery_ComRefresh() {
                // Ignora eventos que chegam antes do fim do OnCreate.
                if( bOnCreateFinalizado == true ) {
                    // Requery happens first, so the refresh that follows draws the updated rows.
                    RBE_RequerySemRefresh();

                    ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
                }
            }

            @Override
            public void onCorrigirHodomSePuder(int iGMTLeftN) {
                // Zero means there is nothing to subtract; any other value, positive or negative,
                // makes the user confirm the odometer correction.
                if ( iGMTLeftN != 0) {
                    PerguntaSeDesejaSubtrairValorDoHohometro( iGMTLeftN );
                }
            }
        });


        // A failed popup does not stop creation: an error dialog is shown and edtPopupMsg stays
        // null.
        try {
            edtPopupMsg = new PopupMsgBoxCustom(mContext, displayMetrics);
        } catch (Exception ee) {
            String msg = "Falha na criação do Msg Popup. Feche programa, libere memória e inicie novamente. Se possível desligue e ligue o Android";
            Dlgs.ShowErro(this, msg, null);
        }

        // Sound must be initialized before the completeness check and before the volume settings
        // below.
        Som.init_som( this, true, EnumFoneBlueAcao.CTE_SOM_BLUE_FAZ_NADA );

        // An incomplete sound library is reported, but creation goes on with beep-only sound.
        if ( Som.isLibSomCompletax() == false) {
            String msg = "APLICATIVO SEM SOM. SOH FUNCIONA O BEEP";

            Dlgs.ShowErro(this, msg, null);
        }

        Elapsed.Init( false );

        // Any earlier static AudioController is dropped, so exactly one new instance replaces it.
        if ( AudioControlx != null )
            AudioControlx = null;

        AudioControlx = new AudioController( mContext,
                                             new OnAudioControllerListener()
                                             {
                                                 // Debug text and audio errors both go to the UI as
                                                 // message 24; errors send their description string.
                                                 @Override
                                                 public void onToastDebug(String strText) {
                                                     sendMsg_What_Obj_ParaMainUI( 24,
                                                                                  strText
                                                     );
                                                 }

                                                 @Override
                                                 public void onAudioErro(EnumErroAudio  opErroAudio) {
                                                     sendMsg_What_Obj_ParaMainUI( 24,
                                                                                  opErroAudio.getStrItemDescricao()
                                                     );
                                                 }
                                             }
        );

        // Global sound switch and the three volumes, each on a 0–100 scale, come from the saved
        // preferences.
        Som.SetSomhabilitadoX( Model.getPreferences().isbSomGeral() );
        Som.setVolume_VozFixa_VozGravada_BeepAlarme_0_100( Model.getPreferences().getiVolumePerc_0_100_VozFixa(),
                                                           Model.getPreferences().getiVolumePerc_0_100_VozGravada(),
                                                           Model.getPreferences().getiVolumePerc_0_100_BeepAlarme() );


        // Collects whether any block changed preferences, so they are saved once at the end.
        boolean bPreferenceAlterado = false;

        // The non-short-circuit | makes the asset block run even when the flag is already true;
        // with || it would be skipped.
        bPreferenceAlterado = bPreferenceAlterado | OnCreateBloco_MsgProp_Pastas_Assets();  // PRECISA DOS ARQUIVOS DA PASTA ASSETS


        // Keeps the screen awake while this activity is shown.
        KeepOnUtil.setKeepScreenOn(this, true);

        FontsCustom.Init(this, (byte) 85);
        libFont.CriaFontEmRamLed7Seg();
        libFont.CriaFontEmRamLedMatrix6x8();


        // Transmit notices appear only when the verbose preference is on, and errors show in blue
        // at the top; replies are always processed.
        mWebTotemControl = new WebTotemController(
                new OnWebTotemControlerListener() {
                    //*************************************
                    @Override
                    public void onWebTotemTx( String strText ) {
                        if (Model.getPreferences().isbUser_Raster_Verbosex()) {
                            ShowTemporizado_Verde_ViaHandler( strText );
                        }
                    }
                    //*************************************
                    @Override
                    public void onWebTotemTx_OK( String strText ) {
                        if (Model.getPreferences().isbUser_Raster_Verbosex()) {
                            ShowTemporizado_Verde_ViaHandler( strText );
                        }
                    }
                    //*************************************
                    @Override
                    public void onWebTotemTx_Erro( String strText ) {
                        if ( Model.getPreferences().isbUser_Raster_Verbosex() ) {
                            ShowTemporizado_Azul_Top_ViaHandler("Erro=" + strText);
                        }
                    }
                    //*************************************
                    @Override
                    public void onWebTotemReturn( EnumHttpPacoteID opPacoteID, String pkgContentStr, EnumHttpError opErro ) {
                        // Handles the reply directly in the callback without checking the verbose
                        // setting or the creation flag.
                        TrataWebTotemReturn_ExecucaoDireta( opPacoteID, pkgContentStr, opErro );
                    }
                }
        );

        onCreateBloco_AutoWController();

        onCreateBloco_BlueAdapter();

        // Printer setup runs only in the production flavor; in other builds mBlueControlPrinter
        // stays null.
        if ( FlavorUtils.isSoftProducao() ) {
            // Configuracao da impressora bluetooth
            TRegCfgBlue oBlue_Temp = new TRegCfgBlue(-1);

            oBlue_Temp.setbMaster( true );
            oBlue_Temp.setbTemAutoConnect( true );
            oBlue_Temp.setbSecure( true );

            // Keep-alive transmission is off and the packet timeout value is zero for the printer
            // link.
            oBlue_Temp.setbTemTxBlueAlive(false);

            oBlue_Temp.setMiTimeOutPackMs(0);

            oBlue_Temp.setOpTipoDevice( MainActivity.CTE_TIPO_DEVICE_I_Impressora );
            oBlue_Temp.setiBlueTAG( 9 );
            oBlue_Temp.setStrPrefixo("(Prn)-");

            oBlue_Temp.setbRxCheckXorMaisUm( true );

            oBlue_Temp.setiTimeOutByte( 300 );
            // Received frames are expected to start with the two bytes 'K' then 'E', with the
            // XOR-plus-one check enabled.
            oBlue_Temp.setBy_Rx_STX_A( (byte) 'K' );

            oBlue_Temp.setBy_Rx_STX_B( (byte) 'E' );

            // Cria o controle da impressora uma unica vez
            if ( mBlueControlPrinter == null ) {
                mBlueControlPrinter = new BlueController(
                        this,
                        mHandlerUpdateVidro,
                        -1,
                        102,
                        "x-x",
                        -1,
                        oBlue_Temp,
                        "x-x",
                        "y-y",
                        "",
                        "",
                        mBlueAdapterControl,
                        true,
                        null
                );
            }
        }

        onCreateBloco_HodomControl();

        OnCreateBloco_BlueKitPiloto();


        // Organizer token controller: a typed token is checked first, then a sound plays and the
        // expiry date is shown.
        TokenOrganizadorControl = new TTokenSenhaController( mContext,
                                                     EnumPerfilDeProtecao.CTE_PROTECAO_ROAD_BOOK_MAKER,
                                                     FILE_TOKEN_ORG_MAIN, FILE_TOKEN_ORG_TEMP, FILE_TOKEN_ORG_BACKUP,
                                                        false,
                                             true,
                                             true,
                                             new OnTokenSenhaControllerListener() {
                                        @Override
                                        public void onAvisoStr( String avisoStr ) {

                                            Dlgs.ShowAviso( mContext, avisoStr, null );
                                        }

                                        @Override
                                        public void OnTokenDigitado() {

                                            // Runs before the expiry date is read below, so the
                                            // message uses the record just validated.
                                            ChecaToken_ORG( "token digitado", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true );

                                            PlaySoundViaHandler("Token", Sounds.ALARME_E_2F, EnumSomPriority.CTE_SOM_PRIORIDADE_4);
                                            Dlgs.ShowMessage( "Senha foi aceita e App Organizador liberado até " + FormatCalendar.CalendarToStr( TokenOrganizadorControl.getRegTokenOrg().calDataExpiracao, EnumCalFormat.opCAL_Data) );

                                        }

                                        @Override
                                        public void onAvisoPedirToken( String avisoStr ) {
                                            // Asks the user; OK opens the token entry dialog,
                                            // Cancel reports that organizer mode is off.
                                            String msgDo = avisoStr + "\nEnvie o número com 4 digitos que vai aparecer na próxima tela.\nDeseja solicitar a senha ?";
                                            Dlgs.DlgSimNaoColor( mContext, "Senha Modo Organizador", msgDo,
                                                                 "Pedir Senha",
                                                                 "Cancelar",
                                                                 getResources().getColor(R.color.amarelo_1),
                                                                 new OnOkCancelDialogListener() {
                                                @Override
                                                public void onOk() {
                                                    TokenOrganizadorControl.DialogoDigitarTokenAutorizacao();
                                                }

                                                @Override
                                                public void onCancel() {
                                                    Dlgs.ShowErro( "Modo Organizador desativado." );
                                                }} );
                                        }
            });


        // Self-rally token controller; typed-token and request callbacks are empty, while a forced
        // check and alarm changes both post message 108.
        TokenSelfRallyControl = new TTokenSelfRallyController( mContext,
                                                     FILE_TOKEN_SELFRALLY_MAIN, FILE_TOKEN_SELFRALLY_TEMP, FILE_TOKEN_SELFRALLY_BACKUP,
                                             new OnTokenSelfRallyControllerListener() {
                                        @Override
                                        public void onAvisoStr( String avisoStr ) {

                                            Dlgs.ShowAviso( mContext, avisoStr, null );
                                        }

                                        @Override
                                        public void OnTokenDigitado_SELFRALLY() {
                                        }

                                        @Override
                                        public void onAvisoPedirToken_SELFRALLY( String avisoStr, int iElapsedMS_Desde_OpPedirToken ) {
                                        }

                                        @Override
                                       public void onForcaChecarToken(  ) {
                                            // A forced check always posts 108, even before
                                            // creation ends; only the alarm callback below waits
                                            // for the flag.
                                            ChecaToken_SELF( "onForcaChecarToken", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, false );

                                            sendMsg_What_Tipo_ParaMainUI(108, 0);

                                        }

                                         @Override
                                         public void onSelfRallyAlarmeChanged( ) {

                                             if( bOnCreateFinalizado == false ) {
                                                 return;
                                             }

                                             sendMsg_What_Tipo_ParaMainUI(108, 0);
                                         }


                                     }
        );


        // Resize and layout blocks run after configuration and the token controllers exist; each
        // following block builds on what the earlier ones set up.
        OnCreateBloco_PosConfig_Esqueleto_ResizeTela();

        OnCreateBloco_RB_Control();

        OnCreateBloco_TelaBloqueada();

        OnCreateBloco_PaintMaoLivre();

        OnCreateBloco_BatControl();
        OnCreateBloco_EnergiaBlueBoxControl();
        SharedFileReceiver_Create();

        OnCreateBloco_SinalControl();

        mSelfRallyControl = new SelfRallyController( new OnSelfRallyControlerListener() {
            @Override
            public void onChekinRealizado() {
                ShowMessage_ViaHandler("SEM USO /// SELF REGULARIDADE\nCHECKIN reali_zado!");
            }

        });


        // Receives true unless this is the first installation.
        OnCreateBloco_FileCOntrol_LerArquivo( Model.getPreferences().isbPrimeiraInstalacao() == false );

        // Stops any earlier timer thread before replacing it, so two end-of-program timers never
        // run at once.
        if ( mTimerFimProg != null ) {
            mTimerFimProg.stopDestroy();
            mTimerFimProg = null;
        }

        // End-of-program timer: each tick closes the app through the handler, but only after
        // creation has finished.
        mTimerFimProg = new TimerThreadTotem( false,
                                              "TmrFim",
                                         1000, 10000, false, new OnTimerListener() {
                           @Override
                           public void onTimer() {

                               // Ignora eventos que chegam antes do fim do OnCreate.
                               if( bOnCreateFinalizado == true ) {
                                   FechaApp_DeFato_Imediato_ViaHandler();
                               }
                           }

                           @Override
                           public void onError( String mensagem ) {

                           }
                       }

        );

        // The timer runs on its own thread; it produces no ticks until this start call.
        new Thread( ((Runnable) mTimerFimProg) ).start();


        // Submenu and editor failures are reported and creation continues; subMenuUNICO stays null
        // when its constructor throws.
        try {
            subMenuUNICO = new DlgSubMenu(this);

        } catch (Exception ee) {
            String msg = "Falha na criação dos SubMenus. Feche programa, libere memória e inicie novamente. Se possível desligue e ligue o Android";
            Dlgs.ShowErro(this, msg, null);
        }

        try {
            CreateEditorCustom();

        } catch (Exception ee) {
            String msg = "Falha na criação do Editor Customizado. Feche programa, libere memória e inicie novamente. Se possível desligue e ligue o Android";
            Dlgs.ShowErro(this, msg, null);
        }

        // Headset button events are forwarded as message 23 carrying the event, and dropped until
        // creation is finished.
        mBotoeiraFoneControl = new BotoeiraFoneController( new OnBotoeiraFoneControllerListener() {


            @Override
            public void onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento opEstado) {

                if( bOnCreateFinalizado == false ) {
                    return;
                }

                sendMsg_What_Obj_ParaMainUI(23, opEstado);
            }
        }
        );

        OnCreateBloco_SohClickListener();


        try {
            // Exception text is appended to the error, and creation continues with the rest of the
            // setup.
            InitCustomAdapterCmpOrg_E_BaseOrganizador( "On create linha 5800", Model.getPreferences().getStrNomeArquivoRBE() );

        } catch (Exception ee) {
            Dlgs.ShowErro(mContext, "Falha na inicialização dos dados de organizador e=" + ee.getMessage(), null );
        }

        if ( MainActivity.CTE_TEM_ABERTURA_NA_LARGADA == true ) {

            Dlgs.ShowAzul( "Teste RBD abertura auto" );

        }


        OnCreateBloco_AudioOrganizador();

        // Message 76 reaches the UI handler 3000 ms later, after the layout has had time to
        // settle.
        sendMsg_What_Tipo_ParaMainUI_PostDelayed( 76, -1, 3000 );

        // The usage counter rises on every full creation, and the help flag is cleared before the
        // method that decides whether to show the help button.
        Model.getPreferences().setiContadorDeUso( Model.getPreferences().getiContadorDeUso() + 1 );
        Model.getPreferences().setbMostrarBotaoHelp( false );
        BotaoHelp_Mostrar_SePuder_Ocultar_Se_Necessario_DispararTimer();

        bOnResumeUmVezPosCreateAchoSemUso = true;

        registerBluetoothStateReceiver_OnCreate();

        // Warns through the handler when odometer input is the simulator, since it should not be
        // used in a competition.
        if ( Model.getPreferences().getOpOrigemHodom().equals( EnumOrigemHodom.opHodom_FROM_SIMULADOR ) ) {
            ShowErro_ViaHandler( "Atenção : origem do hodômetro configurado como [ SIMULADOR ].\nSelecione GPS ou Blue Box para participar de uma competição." );
        }

        RegPassoTelaOrg.limpaDados();

        // Preferences are written to storage only when the asset block reported a change.
        if (bPreferenceAlterado) {
            Model.savePreferencesToHD( "save fim create" );
        }

        // First installation posts message 100 with a 500 ms delay.
        if (Model.getPreferences().isbPrimeiraInstalacao() == true) {
            sendMsg_What_Tipo_ParaMainUI_PostDelayed( 100, -1, 500 );
        }

        if (FlavorUtils.isSoftProducao()) {

            Som.playSound( Sounds.VOZ_ATENCAO );
        }


        // The same server request for the start file is scheduled three times, at 500, 1500 and
        // 3000 ms.
        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(500);

        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(1500);

        SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(3000);


        OnCreateBloco_Msgs_E_Logger_Fabrica_Teste();


        if ( DEBUG_APP_INSTALADO == true) {
            sendMsg_What_Tipo_ParaMainUI_PostDelayed( 127, -1, 20000 );

            DialogoListaAppsInstalados();
        }

        if ( DEBUG_ALERTA_DIALOG_JALAPAO) {
            String msg = "Caro competidor, esta versão de App tem vários recursos que não estarao disponiveis durante o Sertões.\n" +
                    "\n" +
                    "Você pode usar agora para fazer treinamentos e se familiarizar com o RBD ( Road Book Digital ).\n" +
                    "\n" +
                    "Durante o Sertoes as opções [ Origem do Hodometro ] = [ GPS Interno do Android ] e [ Simulador ] não existirão.\n" +
                    "\n" +
                    "BOM TREINAMENTO!!.";

            ShowMessage_ViaHandler(msg);
        }

        // Set last, so every listener gated on it starts acting only now, and any later call
        // returns at the guard.
        bOnCreateFinalizado = true;
    }

}
