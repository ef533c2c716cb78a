/*
 * Coordinates the main navigation screen: it starts and stops the Bluetooth kits, the sensor, the
 * printer, GPS and receivers across resume and destroy, and recreates the timers that drive the
 * clock. Each IDSec timer tick recalculates the clock, either into RegDados' time or into
 * RegTimeAux for the droid piloto mode. OnDeuSec then turns the new time into recalculations,
 * screen refreshes, popup clock updates and navigation log records. Screen work is not done on the
 * timer thread; it goes out as handler messages with numeric codes. The timer method and OnDeuSec
 * share the activity's monitor, so a tick and the second logic never overlap.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.os.Handler;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugOnDeuSec;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.PerifericoUtil;
import br.com.talverel.appTotemBase.util.TRegTime;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.TRegBlackBoxClockStatus;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.Som;
import br.com.talverel.libTimer.OnTimerListener;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.EnumModeloArquivo;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packsubmenu.DlgSubMenu;
import java.io.File;
import java.util.Calendar;

public class MainActivity extends Activity  {

  public static TelaUIRam UiVw;
  public static BlueDroidPilotoController mBlueKitControl_AA;
  public static BlueDroidPilotoController mBlueKitControl_BB;

  public static HodomController mHodomControl;

  /**
   * Gate for OnResume_Handler: until this is true, resume work is skipped entirely.
   */
  public static boolean bOnCreateFinalizado=false;

  private PopupAjusteRelogio  edtPopupAjusteRelogio;
  /**
   * Static, unlike the clock popup; a null value makes the start-time popup branches clear
   * bPopupHoraLargadaLigado.
   */
  private static PopupEditarHMS  edtPopupHMS=null;
  public static TRegDados  RegDados;

  private TNavegCalcUtils     NavegCalcUtils;
  private TTokenSelfRallyController TokenSelfRallyControl;
  
  private BlueAdapterController mBlueAdapterControl;
  private BlueController mBlueControlPrinter;

  private TAutoWController mAutoWController;

  private TimerThreadTotem mTimerFimProg;
  private TimerThreadTotem mPiscaVelAtual;
  
  private TimerThreadTotem mTimerIDSec;
  /**
   * Holds whether RecalculaRelogioFrom_ID_SEC_SePuder allowed a refresh on the current tick; it is
   * read by OnDeuSec in the same tick.
   */
  boolean bPodeRefresh_IdSec_Temp;
  
  private String     strAuxTemp;
  TRegTime           RegTimeAux = new TRegTime(); // Relogio calculado para o droid piloto
  
  /**
   * Set while the clock adjust popup is open; while either popup flag is set, OnDeuSec feeds the
   * popups instead of recalculating the screen.
   */
  private boolean    bPopupRelogioLigado;
  private boolean    bPopupHoraLargadaLigado;
  /**
   * Last clock value seen in tenths of a second, used by OnDeuSec in comparado mode to run the
   * full recalculation at most once per tenth.
   */
  private int        iSaveIDMiliUnidade;

  /**
   * Target of the obtainMessage calls that carry work from timer threads to the screen.
   */
  private final Handler mHandlerUpdateVidro;


    /**
     * Maps external button-box keys onto the open submenu: AUX is enter, AUX_DOIS escape, INC and
     * DEC step. Each acts only when isbToqueSeco is true, other keys are ignored, and any
     * exception is swallowed so a bad key event never reaches the caller.
     */
    private void TrataTeclaExternaMenu( DlgSubMenu refMenu, TRegQualBotaoTipoToque qualBotao,
                                        TRegBotaoECaptura regBotaoECaptura ) {
        try {
            switch (qualBotao.getOpBotaoBotoeira()) {
                case CTE_BOT_AUX:
                    if (qualBotao.isbToqueSeco()) {
                       refMenu.BotaoExterno_ENTER_SELECTED( regBotaoECaptura );
                    }
                    break;
                case CTE_BOT_AUX_DOIS:
                     if (qualBotao.isbToqueSeco())
                    {
                      refMenu.BotaoExterno_ESCAPE();
                    }
                    break;
                case CTE_BOT_INC:
                     if (qualBotao.isbToqueSeco())
                    {
                      refMenu.BotaoExterno_INC();
                    }
                    break;
                case CTE_BOT_DEC:
                    if (qualBotao.isbToqueSeco())
                    {
                      refMenu.BotaoExterno_DEC();
                    }
                    break;
                default:
                    break;
            }
        } catch ( Exception e ){}
    }

    // Verifica se o ponto seguinte ao informado marca o km final da pista de afericao
    private boolean AjusteKmFinalPistaDeAfewricaoParaAfer_SePrecisar( int iUltimoPontoAntesDaPistaDeAferido ){
        try {
            // Reads the given point and the next one. The try block turns any failure, including
            // an invalid index, into a false result.
            TRegRef  RegRefAntemultimo = LibERoadFacade.getRegRef( iUltimoPontoAntesDaPistaDeAferido );
            TRegRef  RegRefUltimo      = LibERoadFacade.getRegRef( iUltimoPontoAntesDaPistaDeAferido + 1 );
            if (RegRefAntemultimo.isbDadoValido() && RegRefUltimo.isbDadoValido()) {
                // Both points must be valid; the first must have lTrc 0, and the second must be
                // exactly one km further. Example: point 10 at km 5 with lTrc 0 and point 11 at km
                // 6 with lTrc 1 and lOdom 0 returns true; point 11 at km 7 returns false.
                if (RegRefAntemultimo.getlTrc()==0 && RegRefUltimo.getiKmAcumulado() - RegRefAntemultimo.getiKmAcumulado() == 1 ) {
                    if (RegRefUltimo.getlTrc()==1 && RegRefUltimo.getlOdom()==0){
                        return (true);
                    }
                }
            }
        } catch ( Exception e ){}
        return (false);
    }

    private void FechaApp_DeFato_Imediato_ViaHandler(){
        // Does not close anything itself: it posts code 104 with argument -1, so the close runs
        // where that message is handled.
        sendMsg_What_Tipo_ParaMainUI( 104, -1 );
    }
    
    private void FechaApp_DeFato_Imediato_ExecucaoDireta(){

        if (Model.getPreferences().isbDebugAlarmes()){
            AddAlarme( 8, "Usuário PEDIU fechamento do App");
        }

        // An empty result means nothing is pending, so the app closes at once; otherwise the close
        // waits for the user to confirm the alarm dialog.
        String strAlarmes=AnalisaListaAlarmes_AvisaSePane();

        if ( StringUtilTotem.StringVazia(strAlarmes) ){
            finish();
            // finish alone would leave the process alive; exit status 2 ends it right after.
            System.exit( 2 );
        }else{
            // Mostra os alarmes pendentes antes de fechar
            Dlgs.ShowErro( strAlarmes, new OnOkDialogListener() {
                @Override  public void onOk() {
                    finish();
                    System.exit( 2 );
               }
            } );
        }
    }

    private void FechaApp_Temporizado(){

        // Only restarts mTimerFimProg; nothing is closed directly here.
        mTimerFimProg.restartTimer();
    }


// Destroi todos os serviços..
private void onDestroy_Handler(){

    if (Model.getPreferences().isbDebugAlarmes()){
        AddAlarme( 9, "App fechado definitivamente");
    }

    // Runs before the services stop, so the unpacked NBP folder is removed even if a later stop
    // call throws.
    DeletaPasta_TOPO_SePrecisar();

    mBlueKitControl_AA.getBlueKit().Stop_BlueService_And_Stop_Retry( "onDestroy" );
    mBlueKitControl_BB.getBlueKit().Stop_BlueService_And_Stop_Retry( "onDestroy" );

    mHodomControl.getBlueSNS().Stop_BlueService_And_Stop_Retry( "onDestroy" );

    // The printer controller is stopped only in the production flavor.
    if (FlavorUtils.isSoftProducao())
    {
      mBlueControlPrinter.Stop_BlueService_And_Stop_Retry( "crononowmain" );
    }

    mHodomControl.getGpsTotem().GPS_Destroy();

    UnRegisterBatteryLevelReceiver_OnDestroy();

    UnRegisterBluetoothStateReceiver_OnDestroy();

    // Mata simulador
    try {
      // The simulator check sits in its own try, so a failure here cannot undo the shutdown steps
      // already done.
      if (mHodomControl.getSimuladorHodom().isSimuladorLigado()) {
        mHodomControl.getSimuladorHodom().OnDestroyTotem();
      }
    } catch (Exception e){}

  }


    private void OnResume_Handler( String strOrigem ){

    // Resume can arrive before onCreate has built the controllers used below, so it returns at
    // once in that case.
    if (bOnCreateFinalizado==false) {
        return;
    }

    FlavorUtils.isSoftOrganizadorx();

    // Forces the next refresh to redraw everything, since the screen may be stale after the pause.
    RegDados.getRegEventos().setbRefreshForcado(true);

    UiVw.RectsAdiantadoAtrasado_UpdateCores();
    UiVw.Seta_CoresDefault(Model.getPreferences().getOpCorFundoNavegador());
    mAutoWController.setbLogProibido(false);

    Som.SetSomhabilitadoX(Model.getPreferences().isbSomGeral());
    registerPlugUnplugFoneDeOuvido_OnResume();

    SharedFileReceiver_Register();

    PerifericoUtil.PerguntaLigarGPSSePrecisar( mHodomControl );
    try {
        mHodomControl.getGpsTotem().getRegGps().OnResume();
    } catch (Exception e){}

        if (!FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox()) {
            PerifericoUtil.PerguntaDesabilitarAjusteAutoDataHoraSePrecisarx( this );
        }

    CalClock.ForcaCalibracao();

    // Turns the adapter on only when PrecisaDeBluetooth reports that some configured device needs
    // it.
    mBlueAdapterControl.LigaBlueSePossivelSeNecessario( PrecisaDeBluetooth() );

    mBlueKitControl_AA.getBlueKit().OnResume();
    mBlueKitControl_BB.getBlueKit().OnResume();
    mHodomControl.getBlueSNS().OnResume();
    if (FlavorUtils.isSoftProducao()) {
        ForcaOrigemSensor_RestartaBluetoothDevices( false, false );
    }
      // Refreshes the Bluetooth status indicators of kit A, the sensor and kit B in that order,
      // after their OnResume calls.
      RefreshStatusBTMain( mBlueKitControl_AA.getBlueKit());
      RefreshStatusBTMain( mHodomControl.getBlueSNS());
      RefreshStatusBTMain( mBlueKitControl_BB.getBlueKit());

    // Recria o timer do relogio
    if (mTimerIDSec!=null) {
      mTimerIDSec.stopDestroy();
      mTimerIDSec = null;
    }
    mTimerIDSec = new TimerThreadTotem( false, "IDSec", 10, 20, true, new OnTimerListener() {
      public void onError(String strErro ){ }
      public void onTimer() {
        OnTimer_Listener_IDSecx();
      } } );
        // The timer runs on its own named thread, and restartTimer is called only after the thread
        // is started.
        Thread t_Retry = new Thread( mTimerIDSec );
        t_Retry.setName( "Totem ID Thread");
        t_Retry.start();
    mTimerIDSec.restartTimer();

      // Desliga se já existir
      if (mPiscaVelAtual!=null) {
          mPiscaVelAtual.stopDestroy();
          mPiscaVelAtual = null;
      }
      mPiscaVelAtual = new TimerThreadTotem( false, "piscaVel", 100, 400, true, new OnTimerListener() {
          public void onError(String strErro ){ }
          public void onTimer() {
              sendMsg_What_Tipo_ParaMainUI(6, -1 );
          } } );
      Thread t_piscaVelAtual = new Thread( mPiscaVelAtual );
      t_piscaVelAtual.start();

    if (Model.getPreferences().isbDebugAlarmes()){
        AddAlarme( 1, "App em PRIMEIRO plano");
    }

    // Token check and config download run last, after devices and timers are back up; the config
    // request is not forced.
    ChecaToken_SELF("token on resume", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, false );

    TokenSelfRallyControl.onResume_Handler();

    SendToWebSpringBoot_FILES_Get_ArquivoConfigFromServer( false ); // sem forçar

  }

    /**
     * True when any of Bluetooth channels A, B (box) or C is switched on, or when the work mode is
     * a Bluetooth slave.
     */
    private boolean PrecisaDeBluetooth() {
        return Model.getPreferences().isbBlue_A_On() ||
                       Model.getPreferences().isbBlue_B_Box_On() ||
                       Model.getPreferences().isbBlue_C_On() ||
                       Model.getPreferences().getOpModoTrabalho().isbEhBlueSlave();
    }
  // Apaga a pasta do arquivo NBP aberto, se existir
  private void DeletaPasta_TOPO_SePrecisar (){

    // Only NBP road books leave a folder to clean up; other file models are left untouched.
    if (LibERoadFacade.getRegDadosArquivo().getOpModeloArquivoAberto().equals(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx)) {
        String strTempDestino = FileUtilTotem.getPathCompleto(LibERoadFacade.getRegDadosArquivo().getStrFileNameCompleto());

        File f = new File(strTempDestino);
        // Deletes only when the path exists and is a directory; a plain file at that path is kept.
        if (f.exists()) { // If exists
            if (f.isDirectory()) {
                FileUtilTotem.deleteDirectoryCompleto(f);
            }
        }
    }
  }

  /**
   * The Bluetooth box path always counts as a second tick and passes the raw clock status; the
   * internal droid clock passes null and its own second flag.
   */
  private void JogaRelogio_BLUE_BOX_ParaPopupSePrecisar( TRegBlackBoxClockStatus RegClockBruto){
    JogaRelogioParaPopupSePrecisar( RegClockBruto, true );
  }
  private void JogaRelogio_DROID_INTERNO_ParaPopupSePrecisar( boolean bDeuSec ){
    JogaRelogioParaPopupSePrecisar( null, bDeuSec );
  }
  private void JogaRelogioParaPopupSePrecisar( TRegBlackBoxClockStatus RegClockBruto, boolean bDeuSec) {

    if (bPopupRelogioLigado) {
        try {
            if ( edtPopupAjusteRelogio!=null)   {
                if (bDeuSec) {
                    // The beep plays only when the popup's sound is on and the clock does not come
                    // from the precise SnsBlueHPS sensor.
                    if ( (edtPopupAjusteRelogio.isbSomOn()) && (!Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) )  {
                        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                    }
                    Refresh_Relogio_PopupAjusteRelogio_ViaHandler();
                    // In precise sensor mode the raw clock status goes to the popup too, so it can
                    // show the sensor's clock state.
                    if  (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() ) {
                            Refresh_PopupRelogio_SensorBlue_ClockStatus_ViaHandler( RegClockBruto);
                    }
                }
            }else{
                // A null popup or any exception clears the flag, so later ticks stop trying to
                // feed a closed popup.
                bPopupRelogioLigado=false;
            }
        } catch ( Exception ignored){
            bPopupRelogioLigado=false;
        }
    }

    if (bPopupHoraLargadaLigado) {
        try {
            if ( edtPopupHMS!=null)   {
                // The start-time popup gets clock updates only when it shows its extra button, and
                // only on a new second.
                if ((edtPopupHMS.isbMostraBotaoExtra())  && (bDeuSec)) {
                        Refresh_Relogio_PopupAjusteRelogio_ViaHandler(); 
                }
            }else{
                bPopupHoraLargadaLigado=false;
            }
        } catch ( Exception ignored){
            bPopupHoraLargadaLigado=false;
        }
    }
  }

  private void Refresh_Relogio_PopupAjusteRelogio_ViaHandler(){
sendMsg_What_Tipo_ParaMainUI( 11, -1 );
}
  private void Refresh_Relogio_PopupAjusteRelogio_ExecucaoDireta(){

    // Formats the clock, held in hundredths, as hours, minutes and seconds.
    strAuxTemp = FormatacoesUtils.strHMSC( RegDados.getRegTime().getiHoraRelogioCent(), EnumHMSC.opHMS );

    try {
      // In precise mode, with the sensor not connected, the clock is marked as invalid with "X-X"
      // instead of showing a stale time.
      if ( (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
              &&  (mHodomControl.getBlueSNS().isBlueTudoOkEConectado()==false ) ) {   // sensor nao conectado: relogio invalido
        strAuxTemp="X-X";
      }
      if ( edtPopupAjusteRelogio!=null) {
        edtPopupAjusteRelogio.RefreshRelogio( strAuxTemp );
      }
      if ( edtPopupHMS!=null) {
        // The start-time popup also gets the raw hundredths value along with the text.
        edtPopupHMS.RefreshRelogio( strAuxTemp, RegDados.getRegTime().getiHoraRelogioCent() );
      }
    } catch (Exception ignored) {
    }
  }

    private void Refresh_PopupRelogio_SensorBlue_ClockStatus_ViaHandler(TRegBlackBoxClockStatus RegClock){
        // Passes the status object in a message with code 28; the popup is touched only when that
        // message is handled.
        sendMsg_What_Obj_ParaMainUI( 28, RegClock );
    }

    private void Refresh_PopupRelogio_SensorBlue_ClockStatus_ExecucaoDireta( TRegBlackBoxClockStatus RegClock ){
        try {
            if ( edtPopupAjusteRelogio!=null) {
               edtPopupAjusteRelogio.RefreshClockStatusFomBlueBoxAzul(RegClock);
            }
        } catch ( Exception ignored ) {
        }
    }

  /**
   * Synchronized on the activity, the same monitor OnDeuSec uses, so a tick and a second-change
   * run one at a time. In precise SnsBlueHPS clock mode the tick does nothing.
   */
  private synchronized void OnTimer_Listener_IDSecx() {

    if ( !Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() ) {

        // In droid piloto mode with another droid piloto as the source, the clock is calculated
        // into RegTimeAux and not into RegDados' own time.
        if ( mHodomControl.isDroidPiloto_Com_OrigemOutroDroidPiloto_Cfg()) {

            // Calcula relogio em RegTimeAux para o droid piloto
            NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_CLOCK_OnTimer_CALCULO_PARA_DROID_PILOTO,
                    Calendar.getInstance(), Model.getPreferences().getlHoraLargadaCent(), RegTimeAux);
            // On a new second only the flag is copied to RegDados; the aux flag is cleared so the
            // same second does not trigger twice, then refresh code 5 is posted.
            if (RegTimeAux.isbDeuSec_ParaHora()) {
                RegDados.getRegTime().setbDeuSecDroidInterno(true);
                RegTimeAux.setbDeuSec_ParaHora(false);
                REFRESH_TUDO_ViaHandler(5);
            }
        } else {
            // The ID-SEC check runs before the recalculation, and its result decides below whether
            // an auto-reset second may refresh the screen.
            bPodeRefresh_IdSec_Temp = RecalculaRelogioFrom_ID_SEC_SePuder();
            NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_CLOCK_OnTimer_Listener_IDSec,
                    Calendar.getInstance(), Model.getPreferences().getlHoraLargadaCent(), RegDados.getRegTime());

            OnDeuSec(RegDados.getRegTime().isbDeuSec_ParaHora(), bPodeRefresh_IdSec_Temp, EnumOrigemDebugOnDeuSec.CTE_ORIGEM_DEUSEC_TIMER_DROID_INTERNO);

            // Cleared after OnDeuSec has used it, so the next tick starts without the second flag.
            RegDados.getRegTime().setbDeuSec_ParaHora(false);
        }
    }


  }

    private void OnDeuSec (boolean bDeuSecAux, boolean bPodeRefresh, EnumOrigemDebugOnDeuSec Origem){
        synchronized ( this ){
            // Average measured speed is recomputed once per second, and only in the organizer
            // flavor.
            if (bDeuSecAux && FlavorUtils.isSoftOrganizadorx() ) {
                RegDados.CalculaVelMediaMedida();
            }

            if ( !bPopupRelogioLigado && !bPopupHoraLargadaLigado ) {
                // Nenhum popup aberto

                if (Model.getPreferences().getOpModoTrabalho().isbEhComparado()) {
                    // Hundredths divided by 10 gives tenths. Example: 123456 hundredths gives
                    // 12345, and the next tick with 123458 still gives 12345, so nothing is
                    // recalculated.
                    int iAdd = (int)( (double) RegDados.getRegTime().getiHoraRelogioCent() / 10.0);   // intervalo em décimos
                    if (iSaveIDMiliUnidade != iAdd) {
                        iSaveIDMiliUnidade = iAdd;
                        try {
                            RecalculaTudo_Main(EnumOrigemDados.CTE_ORIGEM_TEMPO_COMPARADO, null, null, null);
                            REFRESH_TUDO_ViaHandler(21);
                        } catch (Exception ignored) {
                        }

                    }
                } else {
                    // Outside comparado mode a refresh needs both the auto-reset second flag and
                    // the ID-SEC permission from the current tick.
                    if (RegDados.getRegTime().isbDeuSec_AutoReset() && bPodeRefresh) {
                        REFRESH_TUDO_ViaHandler( 22 );
                    }
                }
            } else {
                // Algum popup aberto: so atualiza o relogio dele
                JogaRelogio_DROID_INTERNO_ParaPopupSePrecisar(bDeuSecAux );
            }

            if (bDeuSecAux) {
                if (Model.getPreferences().getOpModoTrabalho().isbTemLogTNav()) {
                    try {
                        // Fills the reusable record from getRegTNavLogTempUsoExterno with clock,
                        // chrono, speed, odometer, odometer source and W or GPS factor, then
                        // stores it. This runs once per new second and only in modes that keep a
                        // TNav log; errors are ignored.
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setiRelogio(RegDados.getRegTime().getiHoraRelogioCent());
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setiCrono(RegDados.getRegTime().getiCronoCent_Estragado_Se_NaoLargou());
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setiVel(mHodomControl.getiVelSelecionada());
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setdHodomAcumulado(RegDados.getdHodomAcumulado());
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setOpOrigemHodom(Model.getPreferences().getOpOrigemHodom());
                        mAutoWController.getRegTNavLogTempUsoExterno().getRegCapture().setdW_Ou_FatorGPS(mHodomControl.getW_Ou_FatorGPS_Selecionado());
                        mAutoWController.getRegTNavLogTempUsoExterno().setRegTNav(RegDados.getRegTNav_HISTERESE());

                        mAutoWController.AddLogTNavSomenteNoHDx(mAutoWController.getRegTNavLogTempUsoExterno());
                    } catch ( Exception ignored ) {
                    }
                } // padrão log navegação
            }
        }
    }

    /**
     * Picks the saved minimum version for the running flavor. The first matching flavor check
     * wins, and a flavor that matches none gets 0.
     */
    private int getVersaoMinima_FromConfig_FromFlavor()
    {
        if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() ) {
            return Model.getPreferences().getiSavedHD_VersaoMinimaFromServerNavTotemRCC();
        }else if (FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade() ){
            return Model.getPreferences().getiSavedHD_VersaoMinimaFromServerNavTotemRegularidade();
        }else if (FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox())
        {
            return Model.getPreferences().getiSavedHD_VersaoMinimaFromServerFullRally();
        }
        return 0;
    }


    /**
     * Starts as compatible, so flavors outside the two branches accept any box. Full rally accepts
     * the two EvoLink types and three Sensor Blue types; the NanoBox flavors accept only NANO_BOX.
     */
    private boolean isbCompativelComEstaVersao( EnumTipoBlackBox opTipoBlackBox )
    {
        boolean bCompativel=true;
        if (FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox() ) {
            if (
            (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS ))
                    || (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_STANDARD_HUM ))
                    || (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES))
                    || (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK ))
                    || (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS ))
            )
            {
                bCompativel = true;
            }else
            {
                bCompativel = false;
            }
        }else if ( FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade_Ou_RCC() ) {
            if ( (opTipoBlackBox.equals( EnumTipoBlackBox.CTE_TIPO_BOX_NANO_BOX)))
            {
                bCompativel = true;
            }else
            {
                bCompativel = false;
            }
        }
        return (bCompativel);
    }

    private void sendMsg_What_DoisInts_ParaMainUI( int iWhat, int iArg1, int iArg2 ){
        // Builds a message carrying two int arguments from the handler and queues it to that same
        // handler.
        mHandlerUpdateVidro.obtainMessage( iWhat, iArg1, iArg2 ).sendToTarget();
    }


}
