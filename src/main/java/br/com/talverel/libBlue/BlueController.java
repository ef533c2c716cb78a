package br.com.talverel.libBlue;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlueOutros.EnumModelBlueDevice;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libBlueOutros.RegCorStr;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.libBlueProtocol.BufferProtocol_MODEM_SAT;
import br.com.talverel.libBlueProtocol.BufferProtocol_SENSOR_BLUE;
import br.com.talverel.libBlueProtocol.FifoBlueRx;
import br.com.talverel.libBlueProtocol.OnBlueFastListener;
import br.com.talverel.libTimer.OnTimerListener;
import br.com.talverel.libTimer.OnTimerSimplesListener;
import br.com.talverel.libTimer.TimerThreadSimples;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packUtilsTotem.BitByteUtil;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

import java.util.Set;

public class BlueController
{
    // Nao usado
    public final static boolean PERMITE_BLUE_TESTE = false;

    /**
     * Number of retry-timer ticks the link may stay not ready before a retry fires;
     * onConnectionLostX presets the tick counter to 7 - 5 = 2, so after a drop the next retry
     * comes after 5 ticks instead of 7.
     */
    private static int CTE_TIME_RETRY_SEG = 7;

    // Bluetooth DEBUG Flags
    //

    // Secao de usuario
    public static final boolean BEEP_TIMER_RETRY            = false;
    public static final boolean LOG_CAT_TIMER_PACK_TIMEOUT  = false;

    // Secao de Debug
    public static final boolean DEBUG_PACOTE_TX                      = false;

    // Secao de Debug GRAVES
    public static final boolean DEBUG_PERMITE_DESABILITAR_ALIVE      = false;
    public static final boolean DEBUG_CANCELA_ALIVE_AUTOMATICO       = false;
    public static final boolean DEBUG_CANCELA_BYTES_DUMMY_NO_PACK    = true;
    public static final boolean DEBUG_CANCELA_BYTES_DUMMY_NO_BLUE_ALIVE = true;

    /**
     * Both directives are true, so EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira fires a retry
     * for either role whenever the app uses Bluetooth.
     */
    private final static boolean DIRETIVA_AUTOMATIZA_PANE_MASTER = true;
    private final static boolean DIRETIVA_AUTOMATIZA_PANE_SLAVE  = true;

    //-----------------------------------------------

    private int        iQtdeDisconect       ;
    private Context    mContext             = null;

    /**
     * Active configuration (role, prefix, tag, timeouts, alive and auto-connect flags); it is
     * loaded through CopiaValoresDe in the constructor and in setBlueDadosELigaOuOFFInterno, and
     * every status, retry and transmit decision reads it.
     */
    private TRegCfgBlue  RegCfgBlue    = new TRegCfgBlue( -1);  // inicializacao interna

    private BlueAdapterController         mBlueAdapterControl   = null;

    /**
     * Tick counter of the retry timer: reset to 0 whenever the link is ready or a retry has just
     * fired. Starting at -1, the first retry comes on the 8th consecutive unready tick (-1 counts
     * up to 7).
     */
    private int iCntTimerRetry        = -1;
    private int iCntConnectionLost    = 0;
    private int iCntConnectionFail    = 0;
    /**
     * Connect attempts since the last successful connection; raised in Dispara_Comando_Conexao,
     * wrapped to 0 after 99, zeroed in onStateConnectedDeviceNameX and when use is switched on or
     * off, and shown in the status text.
     */
    private int miCntRetryConnect = 0;

    private String mPrefixoNomeAntenaOpcaoA;  // ex: 'EU_' => antena 'EU_22' => numero 22
    private String mPrefixoNomeAntenaOpcaoB;  // ex: 'BX_' => antena 'BX_22' => numero 22

    /**
     * Chooses which parser's FIFO getFifoBlueRx returns; it is also handed to the service.
     */
    private EnumTipoProtocolo  mOpTipoProtocolo         = null;
    /**
     * Switch for whether the app uses Bluetooth at all; it gates retries, the alive sender and the
     * packet timeout, and is changed only through setbAppUsaBlue so its transitions clear
     * counters.
     */
    private boolean            bAppUsaBlue              = false;
    private TimerThreadSimples mTimerRetryConnect       =  null;

    private boolean            mbPayloadAtualizado = false; // true quando chega pacote valido dentro do timeout de pacote
    /**
     * Packet timeout: each valid packet calls restartTimer, and when it is not restarted in time
     * onTimer marks the payload stale; it is paused when use is off, the link drops or the service
     * is stopped.
     */
    private TimerThreadTotem   mTimerOutPackValido = null;

    /**
     * Sender of periodic alive packets; every non-connected state callback turns it off, and
     * RecalculaTimeoutBlueAlive_LigaAlive_Se_Configurado turns it back on after a connect.
     */
    private BlueAlive          mBlueAliveAndroidTxPIC = null;

    //-----------------------------------------------

    private final static int CTE_LIBBLUE_VERSAO = 18;

    /**
     * Receives both the status-change and the max-retry messages; a null handler makes the send
     * methods drop them.
     */
    private final Handler      mHandlerUpdateVidro     ;      // Handler para atualiza a tela

    /**
     * Message codes given by the caller; the first one is used for all status notifications, the
     * second only for the max-retry warning.
     */
    final private int          mopMainUI_onBlueStateChange      ;
    final private int          mopMainUI_onBlueDroidPilotoMaxRetry;

    /**
     * Identity (name, address) and data read from the connected device: antenna type and number,
     * firmware version, model, box type.
     */
    TRegBlueDevice  mRegBlueDevice   ;

    private boolean            bVersaoCriptoParaNanoBoxGPS = false;

    /**
     * Both parsers are always built, and mOpTipoProtocolo picks which one's FIFO is read.
     */
    private BufferProtocol_SENSOR_BLUE    mBufferProtocol_SENSOR_BLUE;
    private BufferProtocol_MODEM_SAT      mBufferProtocol_MODEM_SAT  ;

    private BluetoothChatService mBlueService   ;

    //-----------------------------------------------------------------------

    public int getVersionLib()
    {
        return CTE_LIBBLUE_VERSAO;
    }

    public void DesabilitaAlive_SE_EM_MODO_DEBUG()
    {
    }

    public void HabilitaAlive_SE_EM_MODO_DEBUG()
    {
    }

    public void OnResume()
    {
    }

    /**
     * Passed only to the SENSOR_BLUE parser, which reports received bytes one at a time.
     */
    private final OnBlueFastListener listenerFast; // Onrx byte by byte
    /**
     * Callbacks from BluetoothChatService; each state callback ends in RecalculaBlueStatus with
     * notification on, so the main screen sees every state change.
     */
    private final OnBlueServiceListener BlueServiceListener = new OnBlueServiceListener()
    {
        @Override
        public void onRxPackValido()
        {
            // A valid packet marks the payload fresh and restarts the packet timeout, which moves
            // the status from "Sem Dados" to "OK".
            ResetaContadorTimeOutPack_SePrecisar("onRxPackValido pay valido");
        }

        /**
         * Indicate that the connection was lost and notify the UI Activity.
         */
        @Override
        public void onConnectionLostX( BluetoothChatService mChatService )
        {
            mBlueAliveAndroidTxPIC.Timer_OFF("onConnectionLost");

            // Pausing stops the timeout from firing on a link that is already gone.
            mTimerOutPackValido.PauseCntLoopTimer(); // libera timer

            iCntConnectionLost++;

            // Shortens the wait before the next retry to 5 ticks instead of the full 7.
            iCntTimerRetry = CTE_TIME_RETRY_SEG - 5;

            // A master keeps the service so the retry path can reconnect, while the slave is
            // stopped because Start_ModoAccept_LISTEN_SePrecisar starts listening again only from
            // the all-threads-stopped state.
            if ( ! RegCfgBlue.isbMaster()   )// slave para o service de ouvir para nao atrapalhar outras conexoes
            {
                Stop_BlueService_And_Stop_Retry("onConnectionLostX SLAVE");
            }

            RecalculaBlueStatus("onConnectionLostX", true, true);

        }

        /**
         * Indicate that the connection was Failed and notify the UI Activity.
         */
        @Override
        public void onConnectionFailedX( BluetoothChatService mChatService )
        {
            mTimerOutPackValido.PauseCntLoopTimer();

            mBlueAliveAndroidTxPIC.Timer_OFF("onConnectionFailed");

            // Counted separately from lost links; both counts appear in the PANE_LOST and
            // PANE_FAILED messages.
            iCntConnectionFail++;

            RecalculaBlueStatus("onConnectionFailedX", true, true);

        }

        @Override
        public void onStateListenX( BluetoothChatService mChatService )
        {
            mBlueAliveAndroidTxPIC.Timer_OFF("onStateListen");

            RecalculaBlueStatus("onStateListenX", true, true);
        }

        @Override
        public void onStateConnectingX( BluetoothChatService mChatService )
        {
            mBlueAliveAndroidTxPIC.Timer_OFF("onStateConnecting");

            RecalculaBlueStatus("onStateConnectingX", true, true);
        }

        /**
         * Update UI title according to the current state of the chat connection
         */
        @Override
        public void onStateNoneX( BluetoothChatService mChatService )
        {
            mBlueAliveAndroidTxPIC.Timer_OFF("onStateNone");

            // A slave in idle cannot accept connections, so it asks for an immediate retry (which
            // restarts listening) instead of waiting for the retry timer.
            if ( ! RegCfgBlue.isbMaster() )
                EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira("SLAVE em IDLE");

            RecalculaBlueStatus("onStateNoneX", true, true);
        }

        @Override
        public void onStateConnectedDeviceNameX( BluetoothDevice DeviceConectado )
        {
            try {
                // Any exception while reading the remote name leaves "indef" stored as the device
                // name.
                mRegBlueDevice.getRegBlueID().setStrDeviceName( DeviceConectado.getName() );
            }
            catch (Exception ex) {
                mRegBlueDevice.getRegBlueID().setStrDeviceName("indef");
            }

            // Must come before the alive recalculation below, because that reads the antenna type
            // set here.
            DescobreTipoTabletFromNomeDaAntena(); // Descobre Tipo tablet Via nomes da antena (convencao - EU_n° / EU_An°/ EU_Bn°)

            // recalcula tempo alive de acordo com antena conectada
            RecalculaTimeoutBlueAlive_LigaAlive_Se_Configurado(mRegBlueDevice);

            // A successful connection clears the attempt count, so the status text stops showing
            // "(n)" and the max-retry warning can fire again on a later failure streak.
            miCntRetryConnect = 0;

            // Starting the timeout on connect gives the new link a full window for its first
            // packet before it is shown as "Sem Dados".
            if ( isTemTimeOutPack() )
                 ResetaContadorTimeOutPack_SePrecisar("on conected");


            RecalculaBlueStatus("onStateConnectedDeviceNameX", true, true);

            // A second message with bAcabouDe_CONECTAR_FISICO set lets the main screen tell a
            // fresh physical connection apart from the plain status refresh just sent.
            TRegBlueStatusChange strucItem = new TRegBlueStatusChange( true);
            strucItem.bAcabouDe_CONECTAR_FISICO = true;
            sendMsg_What_Obj_ParaMainUI(mopMainUI_onBlueStateChange, strucItem);

        }

    };

    // --------------------------------------------------------------------------------------

    public void ResetaBlueServiceSePrecisarSeForSlavePosOnOffBlue( String strOrigem )
    {
        // Only a slave is reset; stopping first is what allows Start_ModoAccept_LISTEN_SePrecisar
        // to act, since it starts listening only from the all-threads-stopped state.
        if ( ! RegCfgBlue.isbMaster() )
        {
            Stop_BlueService_And_Stop_Retry(strOrigem + "+ResetaBlueServiceSePrecisarSeForSlaveExterno (M002)");
            Start_ModoAccept_LISTEN_SePrecisar();
        }

    }

    /**
     * Order matters: the config is copied first because everything after reads it; the alive
     * sender, packet timer and parsers exist before the service whose callbacks use them; the
     * retry timer starts before setbAppUsaBlue, and the first status is sent last.
     */
    public BlueController(   Context pContextFornecidoPelaMain ,
                             final Handler pHandlerUpdateVidro,
                             int           pBlueTAG,
                             int           pMsgBlueUpdateStatus,
                             String        pPrefixoDoApp,                    // ex: GeBox_
                             int           pMsgBlueDroidPilotoMaxRetry,
                             TRegCfgBlue   pRegCfgBlue,
                             String        pDeviceNameFromMainTela,          // device nome fornecido pela Main
                             String        pDeviceAdressFromMainTela,        // device adress fornecido pela Main
                             String        pPrefixoNomeAntenaOpcaoA,          // ex: EU_n° (se a antena for chamada de EU_22 e n° =22)
                             String        pPrefixoNomeAntenaOpcaoB,          // ex: BX_n° (se a antena for chamada de BX_22 e n° =22)
                             BlueAdapterController pBlueAdapterControl,
                             boolean       pbAppUsaBlue,
                             OnBlueFastListener listenerFastTmp)
    {
        // From here on the controller reads its own RegCfgBlue, not pRegCfgBlue (except for the
        // protocol and the prefix text just below).
        RegCfgBlue.CopiaValoresDe(pRegCfgBlue);

        listenerFast = listenerFastTmp;

        mContext              = pContextFornecidoPelaMain;

        mPrefixoNomeAntenaOpcaoA     = pPrefixoNomeAntenaOpcaoA;
        mPrefixoNomeAntenaOpcaoB     = pPrefixoNomeAntenaOpcaoB;
        mBlueAdapterControl   = pBlueAdapterControl ;
        mOpTipoProtocolo      = pRegCfgBlue.getOpTipoProtocolo() ;
        mHandlerUpdateVidro   = pHandlerUpdateVidro;

        // MENSAGEM PRINCIPAL USADA PARA AVISAR A MAIN QUE ALGO MUDOU
        //

        mopMainUI_onBlueStateChange = pMsgBlueUpdateStatus;
        mopMainUI_onBlueDroidPilotoMaxRetry = pMsgBlueDroidPilotoMaxRetry;

        this.mBlueAliveAndroidTxPIC = new BlueAlive(this);
        mRegBlueDevice  = new TRegBlueDevice("Create BlueController " + pRegCfgBlue.getStrPrefixo() );

        // device name e adress informados na main ou vazios
        mRegBlueDevice.getRegBlueID().setStrDeviceName(pDeviceNameFromMainTela);

        // The address is stored with the configured tag; an address of 4 characters or less counts
        // as missing for a master (see isDeviceAdressOkx).
        mRegBlueDevice.getRegBlueID().setStrDeviceAdress( "BlueController CREATE", RegCfgBlue.getiBlueTAG(), pDeviceAdressFromMainTela);

        //--------------------------------------
        // timer out pack necessario para saber conexao fisica e logica
        //--------------------------------------

        mTimerOutPackValido = new TimerThreadTotem(  false, RegCfgBlue.getStrPrefixo() + "TimerOutPackValido",
                                                     RegCfgBlue.getMiTimeOutPackMs() / 2,      // setado externo no cfg
                                                     RegCfgBlue.getMiTimeOutPackMs(),          // setado externo no cfg
                                                     true,
                                                new OnTimerListener() {

                                                    @Override
                                                    public void onTimer() {
                                                        // The previous flag becomes the notify argument, so
                                                        // only the change from fresh to stale posts a
                                                        // message; later timeouts while already stale update
                                                        // nothing on screen.
                                                        boolean bPayloadAnterior = mbPayloadAtualizado;

                                                        mbPayloadAtualizado = false;
                                                        RecalculaBlueStatus("onTimerTimeOut", bPayloadAnterior, false);
                                                        // The service byte counter is cleared at every
                                                        // timeout window.
                                                        mBlueService.ZeraContadorBytesTotem();
                                                    }

                                                    @Override
                                                    public void onError(String StrErro) {
                                                    }

                                                });


        (new Thread(mTimerOutPackValido)).start();

        //--------------------------------------------------------------------

        mBufferProtocol_SENSOR_BLUE   = new BufferProtocol_SENSOR_BLUE(   RegCfgBlue.getStrPrefixo() + "Protocol-",
                                                                          RegCfgBlue.getiBlueTAG(),
                                                                          RegCfgBlue.isbRxCheckXorMaisUm(),
                                                                          RegCfgBlue.getiTimeOutByte(),
                                                                          RegCfgBlue.getBy_Rx_STX_A(),
                                                                          RegCfgBlue.getBy_Rx_STX_B(),
                                                                          listenerFast);

        // Unlike the SENSOR_BLUE parser, this one gets no byte-by-byte listener.
        mBufferProtocol_MODEM_SAT     = new BufferProtocol_MODEM_SAT(RegCfgBlue.getStrPrefixo() + "Protocol-",
                                                                         RegCfgBlue.getiBlueTAG(),
                                                                         RegCfgBlue.isbRxCheckXorMaisUm(),
                                                                         RegCfgBlue.getiTimeOutByte() );

        //-------------------------------------------------------------------------------------------------------

        mBlueService = new BluetoothChatService(    RegCfgBlue.getStrPrefixo(),
                                                    mBlueAdapterControl.getmBluetoothAdapter(),
                                                    pHandlerUpdateVidro, pBlueTAG ,
                                                    RegCfgBlue.getOpTipoDevice(),
                                                    mOpTipoProtocolo ,
                                                    mBufferProtocol_SENSOR_BLUE,
                                                    mBufferProtocol_MODEM_SAT,
                                                    BlueServiceListener);

        //----------------------------------------------------------
        //

        TimerRetryConnect_Criar_E_Startar();

        // bAppUsaBlue starts false, so only the switch-on branch of setbAppUsaBlue can run here;
        // it also starts or pauses the packet timer that was just created.
        setbAppUsaBlue(pbAppUsaBlue);

        RecalculaBlueStatus("on create", true, false); // importante: Main UI deve estar ativa

    }

    public boolean isbVersaoCriptoParaNanoBoxGPS()
    {
        return bVersaoCriptoParaNanoBoxGPS;
    }

    public void setbVersaoCriptoParaNanoBoxGPS(boolean pbVersaoCriptoParaNanoBoxGPS)
    {
        // nao afeta conexao atual

        bVersaoCriptoParaNanoBoxGPS = pbVersaoCriptoParaNanoBoxGPS;
        try {
            // The value is forwarded to the alive sender, and any exception from it is only
            // printed.
            mBlueAliveAndroidTxPIC.setbVersaoCriptoParaNanoBoxGPS(bVersaoCriptoParaNanoBoxGPS);
        }
        catch ( Exception ex)
        {
            ex.printStackTrace();
        }


    }

    /**
     * Picks config A or B, then reconfigures only when forced, when use is wanted but the link is
     * not OK, or when MudouAlgumDado finds a difference. Example: same config, name and address,
     * link OK, not forced: nothing happens.
     */
    public void setBlueDadosELigaOuOFFSePrecisar( boolean bForcaAtualizar, boolean bUsaCfgA,
                                                  TRegCfgBlue pRegCfgBlueA, TRegCfgBlue pRegCfgBlueB,
                                                  boolean pbAppUsaBlueNovo,
                                                  String pDeviceNameNovo, String pDeviceAdressNovo )
    {
        // With bUsaCfgA false, config B stands in for A both in the change check and in the apply
        // step.
        if ( ! bUsaCfgA )
            pRegCfgBlueA = pRegCfgBlueB;

        // so reconfigura se forcado, se usa blue e o link nao esta ok, ou se mudou algum dado
        if ( ( bForcaAtualizar )
             || ( pbAppUsaBlueNovo && ! isConectado_E_LinkOk() )
             || ( MudouAlgumDado(pbAppUsaBlueNovo, pDeviceNameNovo, pDeviceAdressNovo, pRegCfgBlueA) ) )
        {
            // The internal step does nothing while the Bluetooth hardware is missing or off, so
            // the change is seen again on the next call.
            setBlueDadosELigaOuOFFInterno(pbAppUsaBlueNovo, pDeviceNameNovo, pDeviceAdressNovo, pRegCfgBlueA);
        }
    }

    /**
     * Stores the device picked from the list and forces a reconnect without stopping the service
     * first; it always returns true.
     */
    public boolean OnRequestBlueDeviceListOk( String strOrigem, String strDeviceName,String strDeviceAdress )
    {
        // update interno da lista e conexao
        //
        mRegBlueDevice.getRegBlueID().setStrDeviceName( strDeviceName);
        mRegBlueDevice.getRegBlueID().setStrDeviceAdress("OnRequestBlueDeviceListOk+" + strOrigem,RegCfgBlue.getiBlueTAG(),strDeviceAdress);
        Reconectar_Master_Ou_Slave_Forcado_NaoResetaServices("OnRequestBlueDeviceListOk");

        return true;
    }

    /**
     * Checks in order (config, use flag, address, name) and returns true at the first difference;
     * address and name compare case-insensitively, so the same address in lower or upper case is
     * not a change.
     */
    public boolean MudouAlgumDado(     boolean pBlueDemoNovo,
                                       String  pDeviceNameDaMainTelaNovo, String pDeviceAdressDaMainTelaNovo, TRegCfgBlue pTRegCfgBlueNovo)
    {

        if ( ! RegCfgBlue.ComparaTrueSeIgual(pTRegCfgBlueNovo))
          return true; // mudou cfg

        if ( pBlueDemoNovo != bAppUsaBlue)
          return true; // mudou usa

        // comparacao de strings

        if ( !  StringUtilTotem.sameTextTotemCaseInsensitive( pDeviceAdressDaMainTelaNovo,getDeviceAdress()) )
          return true; // mudou adress

        if ( !  StringUtilTotem.sameTextTotemCaseInsensitive( pDeviceNameDaMainTelaNovo,getDeviceName()) )
          return true; // mudou nome

        return false;
    }

    public String TipoBlueChangeParaMsgLogUserX()
    {
        // Text comes from a fresh getBlueStatus; states not listed (no hardware, hardware off,
        // disabled, no address, idle and others) fall to the "erro desconhecido" text.
        String StrMsgUI = "";

        switch ( getBlueStatus() )
        {
            case CTE_BLUE_STATUS_RADIO_ON_LISTEN:
            {
                StrMsgUI = "( BlueBox ) = ( rádio escuta )";
                break;
            }

            case CTE_BLUE_STATUS_PESQUISANDO_CONNECTING:
            {
                StrMsgUI = "( BlueBox ) = ( connectando... )";
                break;
            }

            case CTE_BLUE_STATUS_CONECTADO_E_LINK_OK:
            {
                StrMsgUI = "( BlueBox ) = conectado a :" + getDeviceName();
                break;
            }

            case CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK:
            {
                StrMsgUI = "( BlueBox ) = ( pane no link )";
                break;
            }

            case CTE_BLUE_STATUS_PANE_LOST:
            {
                StrMsgUI = "( BlueBox ) = conexão perdida :" + getDeviceName()+" qtFail="+getiCntConnectionFail()+" qtLost="+getiCntConnectionLost();
                break;
            }

            case CTE_BLUE_STATUS_PANE_FAILED:
            {
                StrMsgUI = "( BlueBox ) = falha conexão :" + getDeviceName()+" qtFail="+getiCntConnectionFail()+" qtLost="+getiCntConnectionLost();
                break;
            }

            default:
                StrMsgUI = "( BlueBox ) = ( erro desconhecido )";
        }

        return StrMsgUI;
    }

    public FifoBlueRx getFifoBlueRx()
    {
        // Any protocol other than SENSOR_BLUE gets the MODEM_SAT FIFO.
        if (  mOpTipoProtocolo.equals(EnumTipoProtocolo.CTE_BLUE_PROTOCOLO_SENSOR_BLUE) )
            return mBufferProtocol_SENSOR_BLUE.getmFifoBlueRx();
        else
            return mBufferProtocol_MODEM_SAT.getmFifoBlueRx();
    }

    public void TESTE_FUNCTION_LIGA_ACCEPTxxxxxx()
    {
        // Goes straight to the service, without the hardware and state checks of
        // Start_ModoAccept_LISTEN_SePrecisar.
        mBlueService.BT_DisparaModo_LISTEN_SeAindaNaoEstiverLigado();
    }


    public boolean isbAppUsaBlue()
    {
        return bAppUsaBlue;
    }

    /**
     * Returns a paired device only when exactly one bonded name contains prefix A
     * (case-insensitive); prefix B is not checked. Adapter off, no bonded set, no match or a
     * second match all give null, the second match returning at once.
     */
    public BluetoothDevice DevolveBlueDeviceSeTiverSóHumEForDaTotem()
    {
        BluetoothDevice BlueDeviceRetorno = null;

        if ( mBlueAdapterControl.getmBluetoothAdapter().isEnabled() )
        {
            int iQtItensEncontrados = 0;

            Set<BluetoothDevice> pairedDevices = mBlueAdapterControl.getmBluetoothAdapter().getBondedDevices();

            if ( pairedDevices == null )
                return null;

            if ( pairedDevices.size() > 0)
            {
                for (BluetoothDevice ItemToca : pairedDevices)
                {
                    if ( StringUtilTotem.IndexOfInsensitive(ItemToca.getName(),mPrefixoNomeAntenaOpcaoA) > -1)
                    {
                        iQtItensEncontrados ++;
                        if ( iQtItensEncontrados > 1 ) // mais de uma antena pareada: nao escolhe nenhuma
                            return null;

                        BlueDeviceRetorno = ItemToca;
                    }
                } // for pair list

                // so devolve se encontrou exatamente uma

                if ( iQtItensEncontrados == 1 )
                {
                    return BlueDeviceRetorno;
                }
            }
        }

            return null;
    }

    public int getmBlueTAG()
    {
        return RegCfgBlue.getiBlueTAG();
    }

    public boolean isDeviceAdressOkx()
    {
        // Only length is checked: a 17-character address passes, 4 characters or fewer fail.
        return ( mRegBlueDevice.getRegBlueID().getStrDeviceAdress().length() > 4 );
    }


    public TRegBlueID getmRegBlueID()
    {
        return mRegBlueDevice.getRegBlueID();
    }

    public String getDeviceAdress()
    {
        return ( mRegBlueDevice.getRegBlueID().getStrDeviceAdress() );
    }

    public String getDeviceName()
    {
        return ( mRegBlueDevice.getRegBlueID().getStrDeviceName() );
    }

    public String getmPrefixo()
    {
        return ( RegCfgBlue.getStrPrefixo() );
    }

    public void Reconectar_Master_Ou_Slave_Forcado_NaoResetaServices( String strOrigem )
    {
        // Forced and without stopping the service: a master reconnects even when already
        // connected, and a slave asks to listen.
        DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx(true,false, strOrigem + "+ResetaBlueServiceForcado_Master_E_Slave");
    }

    /**
     * True when connected and either no packet timeout is set or a valid packet arrived in the
     * current window. Example: timeout 0 ms and service CONNECTED gives true even with no data.
     */
    public boolean isConectado_E_LinkOk()
    {
        // verificacoes primarias rapidas
        //

        if ( ! isBlueTudoOkEConectado())
            return false;

        // verificao de conexao fisica ok
        //

        if ( ( ! isTemTimeOutPack() ) || ( mbPayloadAtualizado ) )
             return true;

        // timeout de pacote ligado e sem payload

        return false;
    }

    /**
     * The opposite case inside a connection: connected, timeout set, payload stale, which
     * RecalculaBlueStatus shows as "Sem Dados".
     */
    public boolean isEstado_Conectado_MasComPaneLink()
    {
        if ( ! isBlueTudoOkEConectado())
            return false;

        // verificao de conexao fisica ok
        //

        if ( ( isTemTimeOutPack() ) && ( ! mbPayloadAtualizado )  )
            return true; // pane link

        return false;
    }

    public EnumBlueStatus getBlueStatus()
    {
        // Each call rebuilds the status without notifying the main screen.
        RegCorStr RegBlueStatusTmp = RecalculaBlueStatus("getBlue", false,false);
        return RegBlueStatusTmp.getOpBlueStatus();
    }

    public EnumBlueServiceState getBlueServiceState()
    {
        // Any Throwable from reading the state reports INDEFINIDO instead of reaching the caller.
        try { return ( getOpState_ProtegidoContraNull() ); }

        catch (Throwable e)
        {}

        return ( EnumBlueServiceState.BLUE_SERVICE_STATE_INDEFINIDO );
    }

    public RegCorStr RefreshStatusBT()
    {
        return ( RecalculaBlueStatus("RefreshStatusBT",false, false) );
    }

    public int getiCntConnectionLost()
    {
        return iCntConnectionLost;
    }

    public void setiCntConnectionLost(int piCntConnectionLost)
    {
        iCntConnectionLost = piCntConnectionLost;
    }


    public TRegBlueDevice getmRegBlueDevice()
    {
        return mRegBlueDevice;
    }

    public EnumTipoDevice getmTipoDevice()
    {
        return RegCfgBlue.getOpTipoDevice();
    }


    public String ToStringTotem()
    {
        // Diagnostic text mixing device data, both prefixes, auto-connect, device type and the
        // whole config.
        String TmpStr = mRegBlueDevice.ToStringTotem() + "\n" +
                 "mPrefixoNomeAntenaA="+mPrefixoNomeAntenaOpcaoA+"\n" +
                 "mPrefixoNomeAntenaB="+mPrefixoNomeAntenaOpcaoB+"\n" +
                 "RegCfgBlue.isbTemAutoConnect()="+RegCfgBlue.isbTemAutoConnect()+"\n" +
                 "mTipoDevice="+RegCfgBlue.getOpTipoDevice()+"\n"
                 +RegCfgBlue.ToStringTotem();

        return TmpStr;
    }

    public TRegCfgBlue getRegCfgBlue()
    {
        return RegCfgBlue;
    }


    public int getiCntConnectionFail()
    {
        return iCntConnectionFail;
    }

    public void setiCntConnectionFail(int piCntConnectionFail)
    {
        iCntConnectionFail = piCntConnectionFail;
    }

    /**
     * Synchronized so concurrent writers pass their buffers to the service one call at a time;
     * when sending is not allowed the bytes are dropped without notice.
     */
    public  synchronized void writeToBT(byte[] bArray)
    {
        if (isPodeTxViaBlue())
            mBlueService.write( bArray );
    }

    public boolean isPodeTxViaBlue()
    {
        // The config may allow sending even without a connection, skipping every link check.
        if ( RegCfgBlue.isbTxMesmoSemConexao() )
            return true;

        return (isBlueTudoOkEConectado());
    }

    /**
     * Checks from cheapest to the service state; any failing step returns false.
     */
    public boolean isBlueTudoOkEConectado()
    {
        if (mBlueService == null)
            return false;

        if (!mBlueAdapterControl.isBT_TemHardFisico())
            return false;

        if (!mBlueAdapterControl.isBT_HardEnable())
            return false;

        if (!getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED))
            return (false);

        return true;
    }

    //-----------------------------------
    // Api para teste externo
    //

    public void TesteExterno_A()
    {
         Stop_BlueService_And_Stop_Retry("TesteExterno_A");
    }

    /**
     * Connects straight to the stored address, so unlike Dispara_Comando_Conexao it neither counts
     * the attempt nor sets auto-connect.
     */
    public void TesteExterno_E_DisparaConecao()
    {
        if (isDeviceAdressOkx())
        {
            String StrDeviceAdressTmp = mRegBlueDevice.getRegBlueID().getStrDeviceAdress();

            BluetoothDevice pDevice = mBlueAdapterControl.getmBluetoothAdapter().getRemoteDevice(StrDeviceAdressTmp);

            mBlueService.connect_Chamada_Externa_Unica_Forma_Dispara_Connect_TESTE_NOVO("Click TesteExterno_E_DisparaConecao", pDevice, true);
        }
    }

    public void TesteExterno_B()
    {
         // Forced reconnect without stopping the service, same as
         // Reconectar_Master_Ou_Slave_Forcado_NaoResetaServices.
         DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx(true,false,"TesteExterno_B");
    }

    public void TesteExterno_C()
    {
        // Non-forced: a master reconnects only when it is not connected.
        DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx( false,false,"TesteExterno_C");
    }

    public void TesteExterno_D()
    {
    }

    public void TesteExterno_E()
    {
         EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira("TesteExterno_E");
    }

    //-----------------------------------

    private boolean isTemTimeOutPack()
    {
        // A timeout of 0 ms or less turns the payload-freshness logic off; the link then counts as
        // OK whenever the service is connected.
        return (RegCfgBlue.getMiTimeOutPackMs() > 0);
    }

    /**
     * Applies new name, address and config only with the hardware present and on; otherwise
     * nothing is stored, so MudouAlgumDado still reports the change next time.
     */
    private void setBlueDadosELigaOuOFFInterno( boolean  pBlueDemoNovo,
                                                String   pDeviceNameDaMainTelaNovo, String pDeviceAdressDaMainTelaNovo,
                                                TRegCfgBlue pTRegCfgBlueNovo)
    {
        if (mBlueAdapterControl.isBT_HardExiste_And_Enable()) // so atua com o bluetooth ligado
        {
            getmRegBlueID().setStrDeviceAdress("setBlueDadosELigaOuOFFInterno",pTRegCfgBlueNovo.getiBlueTAG(),pDeviceAdressDaMainTelaNovo);
            getmRegBlueID().setStrDeviceName(pDeviceNameDaMainTelaNovo);

            // The config is replaced after the address, which is stored with the tag of the new
            // config.
            RegCfgBlue.CopiaValoresDe(pTRegCfgBlueNovo);

            // The new prefix is pushed to the service and the timer name so their identifiers
            // follow the config.
            mBlueService.setmStrPrefixo(RegCfgBlue.getStrPrefixo());

            mTimerOutPackValido.setStrID(RegCfgBlue.getStrPrefixo() + "TimerOutPackValido");

            // so atualiza o tempo pois o timer ja foi criado no construtor
            if (mTimerOutPackValido.getTmrCountMs() != RegCfgBlue.getMiTimeOutPackMs())
                mTimerOutPackValido.SetaNovoTimeoutPause(RegCfgBlue.getMiTimeOutPackMs());

            // Runs after the timer update so restartTimer uses the new timeout.
            setbAppUsaBlue(pBlueDemoNovo);

            // Ends with a retry so the new address or role is used at once instead of after the
            // retry timer.
            EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira("setBlueDadosELigaOuOFFInterno");
        }
    }

    private void setbAppUsaBlue(boolean pbAppUsaBlue)
    {
        // Branches compare the old value with the new; setting the same value keeps all counters
        // and only re-evaluates the packet timer below.
        if (bAppUsaBlue)
        {
            if ( ! pbAppUsaBlue) // a main que desliga
            {
                iQtdeDisconect = 0;

                iCntConnectionLost    = 0;
                iCntConnectionFail    = 0;
                miCntRetryConnect = 0;

                mTimerOutPackValido.PauseCntLoopTimer();

                mBlueAliveAndroidTxPIC.Timer_OFF("setbAppUsaBlue");

                // Switching off stops the service and pauses the timer so no retry or status
                // timeout runs on an unused link.
                Stop_BlueService_And_Stop_Retry("setbAppUsaBlue (m003)");
            }
        }
        else
        {
             if ( pbAppUsaBlue ) // a main liga
             {
                 iQtdeDisconect = 0;

                 iCntConnectionLost = 0;
                 iCntConnectionFail = 0;
                 miCntRetryConnect = 0;

                 // The user is warned when use is switched on on a device without Bluetooth
                 // hardware.
                 if ( ! mBlueAdapterControl.isBT_TemHardFisico() )
                       Dlgs.ShowErro(mContext, "Este equipamento não possui Bluetooth!",null);
             }
        }

        // The timer runs only with use on and a positive timeout; restarting it gives a full
        // window from now.
        if (  pbAppUsaBlue  && isTemTimeOutPack() )
          mTimerOutPackValido.restartTimer();
        else mTimerOutPackValido.PauseCntLoopTimer();

        // Assigned last, because both branches above need the old value.
        this.bAppUsaBlue = pbAppUsaBlue;
    }

    private void ResetaContadorTimeOutPack_SePrecisar( String strOrigem ) // reseta SO O TIMER pack time out
    {
        // With no timeout set, the payload always counts as fresh and there is no timer to
        // restart.
        if ( ! isTemTimeOutPack() )
            {
                mbPayloadAtualizado = true;
                return;
            }

        // Only the change from stale to fresh notifies; packets arriving while already fresh only
        // restart the timer.
        if ( ! mbPayloadAtualizado )
            {
                RecalculaBlueStatus("ResetaContadorTimeOutPack_SePrecisar_BBB", true, true);
            }
        mbPayloadAtualizado = true;

        mTimerOutPackValido.restartTimer();
    }


    private void sendMsg_What_Tipo_ParaMainUI(int pWhat, int pTipo)
    {
        if (mHandlerUpdateVidro != null)
        {
            // The type goes in arg1 and arg2 is fixed at -1.
            Message msg = mHandlerUpdateVidro.obtainMessage(pWhat, pTipo, -1);
            msg.sendToTarget();
        }
    }

    private void sendMsg_What_Obj_ParaMainUI(int pWhat, Object pObj)
    {
        if (mHandlerUpdateVidro != null)
        {
            Message msg = mHandlerUpdateVidro.obtainMessage(pWhat, pObj);
            msg.sendToTarget();
        }
    }


    private void Start_ModoAccept_LISTEN_SePrecisar()
    {
        // Listening starts only with the hardware on and the service fully stopped; in any other
        // state, listening or connected included, nothing is done.
        if ( mBlueAdapterControl.isBT_HardExiste_And_Enable() )
        {
            if ( getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED)  )
            {
                mBlueService.BT_DisparaModo_LISTEN_SeAindaNaoEstiverLigado();
            }
        }
    }

    /**
     * Checks are tried in a fixed order, first match wins: no hardware, hardware off, use off,
     * master without address, no service, then the service state. Example: master with address,
     * service CONNECTED, timeout 3000 ms, no packet in the window: PANE_NO_LINK_TIME_OUT_PACK,
     * "Sem Dados", red. With bNotify the result is also posted with bConectado.
     */
    private RegCorStr RecalculaBlueStatus( String strOrigem, boolean bNotify, boolean bConectado)
    {
        String  StrMsg = "x-x";
        String  StrMsgAbreviado = "x-x";
        // Yellow stays the colour for the disabled and listening cases, which set none of their
        // own.
        int     iCor   = Color.YELLOW;

        RegCorStr RegBlueStatus = new RegCorStr();
        RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_INDEFINIDO);

        if ( ! mBlueAdapterControl.isBT_TemHardFisico())
        {
            RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_HARD_FISICO_NAO_EXISTE);
            StrMsg = "no hard";
            StrMsgAbreviado = "no hard";
            iCor = Color.RED;
        }
        else
        if ( ! mBlueAdapterControl.isBT_HardEnable())
        {
            RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_HARD_OFF);
            StrMsg = "bluetooth off";
            StrMsgAbreviado = "bluetooth Off";
            iCor = Color.RED;
        }
        else // app nao usa bluetooth
        if ( bAppUsaBlue == false  )
        {
            RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_BLUE_DISABLE);
            StrMsg = "bluetooth desativado";
            StrMsgAbreviado = "desativado";
        }
        else  // master precisa de adress
        if ( ( RegCfgBlue.isbMaster() ) && ( ! isDeviceAdressOkx()  )  )
        {
            RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_FALTA_ADRESS);
            StrMsg = "no adr(1)";
            StrMsgAbreviado = "no adr(2)";
            iCor = Color.RED;
        }
        else
        if ( mBlueService == null  )
        {
            RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_SERVICE_NULL);
            StrMsg = "null";
            StrMsgAbreviado = "null";
            iCor = Color.RED;
        }
        else
        {
            //--------------------------------------------
            // service pronto: estado vem do service (e do timeout de pacote quando conectado)
            //--------------------------------------------

            String StrStrCntRetry = "";
            // Attempt count shown only for a master with attempts pending. Example:
            // miCntRetryConnect 3 gives "(3) radio on" and "(3) RdOn".
            if ( RegCfgBlue.isbMaster() )
            {
                if ( miCntRetryConnect > 0 )
                        StrStrCntRetry = "("+String.valueOf(miCntRetryConnect)+") ";
            }

            switch ( getOpState_ProtegidoContraNull() )
            {
            case BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED:

                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_STATE_NONE_ALL_THREAD_STOPED);
                StrMsg = "idle rst";
                StrMsgAbreviado = "Rst";
                iCor = Color.MAGENTA;
                break;

            case BLUE_SERVICE_STATE_LISTEN:

                StrMsg          = StrStrCntRetry + "radio on";
                StrMsgAbreviado = StrStrCntRetry + "RdOn";
                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_RADIO_ON_LISTEN);
                break;

            case BLUE_SERVICE_STATE_CONNECTING:

                // Connecting, failed and lost use colours from the app resources; failed and lost
                // read as "Pesquisando" because a retry follows them.
                iCor            = mContext.getResources().getColor(R.color.amarelo);
                StrMsg          = "pesquisando " + miCntRetryConnect +  " ("+ mRegBlueDevice.getRegBlueID().getStrDeviceName() +")...";
                StrMsgAbreviado = "Pq("+miCntRetryConnect+")"+mRegBlueDevice.getRegBlueID().getStrDeviceName();
                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_PESQUISANDO_CONNECTING);
                break;

                case BLUE_SERVICE_STATE_CONNECTED:

                    // The whole condition holds only when a timeout is set and no valid packet
                    // arrived in the current window.
                    if ( ( isTemTimeOutPack() )  && ( ( ! mbPayloadAtualizado )  || ( ! isTemTimeOutPack() ) )   )
                    {
                        StrMsg = mRegBlueDevice.getRegBlueID().getStrDeviceName() + " Sem Dados.";
                        RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK);

                        StrMsgAbreviado = "Sem Dados";
                        iCor = Color.RED;
                    }
                    else
                    {
                        StrMsg = mRegBlueDevice.getRegBlueID().getStrDeviceName() + " OK";
                        iCor   = Color.GREEN;
                        RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_CONECTADO_E_LINK_OK);

                        StrMsgAbreviado = "Ok";
                    }
                    break;

            case BLUE_SERVICE_STATE_FAILED:

                iCor = mContext.getResources().getColor(R.color.laranja_escuro);

                StrMsg          = "Pesquisando " + miCntRetryConnect + " ("+ mRegBlueDevice.getRegBlueID().getStrDeviceName() +")...";
                StrMsgAbreviado = "Pq("+miCntRetryConnect+")"+mRegBlueDevice.getRegBlueID().getStrDeviceName();
                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_PANE_FAILED);
                break;

            case BLUE_SERVICE_STATE_LOSTED:

                iCor = mContext.getResources().getColor(R.color.laranja_claro);

                StrMsg          = "Pesquisando " + miCntRetryConnect + " ("+ mRegBlueDevice.getRegBlueID().getStrDeviceName() +")...";
                StrMsgAbreviado = "Pq("+miCntRetryConnect+")"+mRegBlueDevice.getRegBlueID().getStrDeviceName();
                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_PANE_LOST);
                break;

            default:

                // Any other service state ends here with magenta, while the long text stays "x-x".
                RegBlueStatus.setOpBlueStatus( EnumBlueStatus.CTE_BLUE_STATUS_NAO_IDENTIFICADO);
                StrMsgAbreviado = "x-x";
                iCor = Color.MAGENTA;

            }

        }

        RegBlueStatus.setiColor( iCor);
        RegBlueStatus.setStrMsg( StrMsg);
        RegBlueStatus.setStrMsgAbreviado(StrMsgAbreviado);

        // The message carries only bConectado; the receiver reads the details by calling
        // RefreshStatusBT or getBlueStatus.
        if ( bNotify )
        {
            TRegBlueStatusChange strucItem = new TRegBlueStatusChange( bConectado);
            sendMsg_What_Obj_ParaMainUI(mopMainUI_onBlueStateChange, strucItem);
        }

        return  RegBlueStatus;
    }

    public void RecalculaTimeoutBlueAlive_LigaAlive_Se_Configurado(TRegBlueDevice pRegBlueDevice)
    {
        // The alive delay comes from the antenna type found by DescobreTipoTabletFromNomeDaAntena,
        // and the sender is stopped before restarting so the new delay applies.
        mBlueAliveAndroidTxPIC.setTimerAndStop(pRegBlueDevice.getByTipoAntenaA_B().getiDelayBlueAliveMs());
        // The sender restarts only when the config asks for alive packets and the app uses
        // Bluetooth.
        if ( RegCfgBlue.isbTemTxBlueAlive() && bAppUsaBlue)
             mBlueAliveAndroidTxPIC.Timer_ON(); // start depois de ter parado
    }

    /**
     * Both roles ask for the service to be stopped first; a master passes on bReconnectForte while
     * a slave is always forced, though the slave branch of the reconnect ignores the stop flag.
     */
    private void DisparaRetry_SePuder_Master_Ou_Slave(boolean bReconnectForte, String strOrigem )
    {
        if ( RegCfgBlue.isbMaster() )
        {
            DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx(bReconnectForte,true,strOrigem + "DisparaRetry_SePuder__Master_Ou_Slave");
        }
        else
         DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx(true,true,strOrigem + "DisparaRetry_SePuder__Master_Ou_Slave");
    }

    public String getStrVerTipoHard()
    {
        // Text built from the stored CPU number, version, revision, sub-revision letter and
        // supervisor version.
        return ( " NS_CPU=" + mRegBlueDevice.getiNSCpuK22() +
                 " Ver=" +  mRegBlueDevice.getByK22_Versao() + "." +
                            mRegBlueDevice.getByK22_Rev() +
                            "-" +
                            mRegBlueDevice.getiSubRevLetra() +
                            mRegBlueDevice.ToStringVErsaoSupervisor( true, true)
                );
    }

    /**
     * Parses a version packet from the device into mRegBlueDevice, reading more fields the longer
     * it is; the reset runs first so fields absent from a short packet return to their defaults.
     * Indexes: [1] and [2] version and revision, [3] box type, [4] and [5] CPU number, [6] model,
     * [7] and beyond sub-revisions and minimum Android version.
     */
    public synchronized void TrataRxBTVersaoK22x(byte[] pby10Bytes)
    {
        byte byUltSubRev;
        byte byCientosUltNS;
        int  iVersaoMinimaAndroid;
        int  NS_CPU;
        byte  byTipoBox;

        mRegBlueDevice.ResetaDadosRxFromVersaoVindaDoBlackBoxTipoHardx("rx dados bluetooth");

        // Only with 13 or more bytes are [11] and [12] used; with exactly 12, [10] takes the
        // fourth slot instead.
        if ( pby10Bytes.length >= 13 )
        {
            byUltSubRev    = pby10Bytes[12];
            byCientosUltNS = pby10Bytes[11];

            mRegBlueDevice.setByK22_Versao_Revx("TrataBtRxBlue",pby10Bytes[1],pby10Bytes[2],pby10Bytes[7],byCientosUltNS,byUltSubRev);
            // Bytes [8] and [9] fill the two low bytes of the int, the two high bytes being zero.
            iVersaoMinimaAndroid = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB((byte) 0,(byte) 0,pby10Bytes[8],pby10Bytes[9]);
            mRegBlueDevice.setiVersaoMinimaDoAndroidHost(iVersaoMinimaAndroid);
        }
        else if ( pby10Bytes.length >= 12 )
        {
                mRegBlueDevice.setByK22_Versao_Revx("TrataBtRxBlue", pby10Bytes[1], pby10Bytes[2], pby10Bytes[7], pby10Bytes[10], (byte) 0);
                iVersaoMinimaAndroid = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB((byte) 0, (byte) 0, pby10Bytes[8], pby10Bytes[9]);
                mRegBlueDevice.setiVersaoMinimaDoAndroidHost(iVersaoMinimaAndroid);
        }
        else if ( pby10Bytes.length > 7 )
        {
                mRegBlueDevice.setByK22_Versao_Revx("TrataBtRxBlue",pby10Bytes[1], pby10Bytes[2], pby10Bytes[7], (byte) 0, (byte) 0);
                iVersaoMinimaAndroid = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB((byte) 0, (byte) 0, pby10Bytes[8], pby10Bytes[9]);
                mRegBlueDevice.setiVersaoMinimaDoAndroidHost(iVersaoMinimaAndroid);
        }
        else // pacote curto: sem versao minima do android
        {
             // The shortest form keeps only version and revision and sets the minimum Android
             // version to 0.
             mRegBlueDevice.setByK22_Versao_Revx("TrataBtRxBlue", pby10Bytes[1], pby10Bytes[2], (byte) 0, (byte) 0, (byte) 0);
             mRegBlueDevice.setiVersaoMinimaDoAndroidHost(0);
        }

              byTipoBox = pby10Bytes[3];

              // CPU number comes from [4] and [5] as the two low bytes; packets of 4 bytes or
              // fewer leave it 0.
              NS_CPU = 0;
              if ( pby10Bytes.length > 4 )
                   NS_CPU = BitByteUtil.Quatro_Bytes_To_Int_MSB_LSB((byte) 0, (byte) 0, pby10Bytes[4], pby10Bytes[5]);

        mRegBlueDevice.setiNSCpuK22(NS_CPU);

              // Model from [6] when present, otherwise CTE_MODEL_USUARIO.
              if ( pby10Bytes.length > 6 )
              {
                 mRegBlueDevice.setOpModelBlueDevice(EnumModelBlueDevice.fromTagCodSerial(pby10Bytes[6]));
               }
              else
                mRegBlueDevice.setOpModelBlueDevice( EnumModelBlueDevice.CTE_MODEL_USUARIO );

              // Box-type codes 1 to 8 each pick a box type; 2, 3 and 4 all give PRO_DOIS but
              // differ in the Org and Demo flags. Any other code keeps INDEFINIDO and leaves both
              // flags as the reset set them.
              EnumTipoBlackBox OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_INDEFINIDO;

              if (byTipoBox == 1)
                  {
                      mRegBlueDevice.setbK22_TipoOrg(false);
                      mRegBlueDevice.setbK22_TipoDemo(false);

                      OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_STANDARD_HUM;
                  }
                 else if (byTipoBox == 2)
                      {
                          mRegBlueDevice.setbK22_TipoOrg(false);
                          mRegBlueDevice.setbK22_TipoDemo(false);

                          OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS;
                      }
                  else if (byTipoBox == 3)
                          {
                              mRegBlueDevice.setbK22_TipoOrg(false);
                              mRegBlueDevice.setbK22_TipoDemo(true);

                              OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS;
                          }
                       else if (byTipoBox == 4)
                              {
                                  mRegBlueDevice.setbK22_TipoOrg(true);
                                  mRegBlueDevice.setbK22_TipoDemo(false);

                                  OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS;
                              }
                            else if (byTipoBox == 5)
                                        {
                                            mRegBlueDevice.setbK22_TipoOrg(false);
                                            mRegBlueDevice.setbK22_TipoDemo(false);

                                            OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS;
                                        }
                                        else if (byTipoBox == 6)
                                             {
                                                 mRegBlueDevice.setbK22_TipoOrg(false);
                                                 mRegBlueDevice.setbK22_TipoDemo(false);

                                                 OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES;
                                             }
                                                  else if (byTipoBox == 7)
                                                         {
                                                             mRegBlueDevice.setbK22_TipoOrg(false);
                                                             mRegBlueDevice.setbK22_TipoDemo(false);

                                                             OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK;
                                                         }
                                                 else if (byTipoBox == 8)
                                                        {
                                                            mRegBlueDevice.setbK22_TipoOrg(false);
                                                            mRegBlueDevice.setbK22_TipoDemo(false);

                                                            OpTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_NANO_BOX;
                                                        }

        mRegBlueDevice.setOpTipoBlackBox(OpTipoBlackBox);

    }

    //----------------------------------------------------------------------------------

    private void DescobreTipoTabletFromNomeDaAntena() // zerado no inicio e descoberto aqui
    {
        // Example with prefixes EU_ and BX_: name "eu_a22" becomes "EU_A22", EU_ is stripped to
        // "A22", the A selects Tipo_Tablet_Ax and "22" gives number 22. "EU_22" keeps the type
        // left by the reset and gives 22. "EU_AB3" takes the A path, leaves "B3", fails to parse,
        // and stores 0.
        String StrDeviceName = mRegBlueDevice.getRegBlueID().getStrDeviceName();

        mRegBlueDevice.ResetaDadosRxFromNomeAntena("DescobreTipoTabletFromNomeDaAntena");

        // An Android-type device has a known antenna type, so its name is not parsed and no number
        // is stored.
        if (RegCfgBlue.getOpTipoDevice() == EnumTipoDevice.opTipoDeviceBlue_ANDROID)
        {
            mRegBlueDevice.setByTipoAntenaA_B(EnumTipoBlueDevice.Tipo_Tablet_Android); // tipo conhecido, nao precisa do nome da antena
        } else  // tipo definido pelo nome da antena
        {
            // An empty name returns before storing a number, as does a name with neither prefix.
            if ( TextUtils.isEmpty(StrDeviceName) )
                return;

            int iTipoAntena_x = 0;

            try {
                String strPrefixoA = ( mPrefixoNomeAntenaOpcaoA.toUpperCase());
                String strPrefixoB = ( mPrefixoNomeAntenaOpcaoB.toUpperCase());
                String strDeviceNameTmp = StrDeviceName.toUpperCase();

                // Matching is by containment anywhere in the name, and prefix A is preferred when
                // both appear.
                if ((strDeviceNameTmp.indexOf(strPrefixoA) > -1) || (strDeviceNameTmp.indexOf(strPrefixoB) > -1))
                {
                    // retira o prefixo encontrado (A tem prioridade)
                    String strPrefixo = (strDeviceNameTmp.indexOf(strPrefixoA) > -1) ? strPrefixoA : strPrefixoB;

                    // replaceAll treats the prefix as a regular expression and removes every
                    // occurrence, not only the first.
                    String StrRetiradoPrefixoString = strDeviceNameTmp.replaceAll( strPrefixo,"");

                    String StrApenasNumero = "0";

                    if (StrRetiradoPrefixoString.indexOf("A") > -1)
                    {
                        mRegBlueDevice.setByTipoAntenaA_B(EnumTipoBlueDevice.Tipo_Tablet_Ax);
                        StrApenasNumero = StrRetiradoPrefixoString.replaceAll("A","");
                    }
                    else if (StrRetiradoPrefixoString.indexOf("B") > -1)
                         {
                             mRegBlueDevice.setByTipoAntenaA_B(EnumTipoBlueDevice.Tipo_Tablet_B);
                             StrApenasNumero = StrRetiradoPrefixoString.replaceAll("B","");
                         }

                    // Any exception here, such as text that is not a number, is caught, and the
                    // number stored below stays 0.
                    iTipoAntena_x = Integer.parseInt(StrApenasNumero);

                }
                else
                    return; // nome nao tem nenhum dos prefixos

            }
            catch (Exception ex)
            {
            }

            mRegBlueDevice.setiNSFromAntenaBlue(iTipoAntena_x);
        }
    }

    private boolean isExclusivo_TemPaneNoLink_ComPane()
    {
        // With no timeout set there is never a link fault; otherwise stale payload means a fault
        // whatever the service state.
        if ( isTemTimeOutPack() )
            return ( ! mbPayloadAtualizado ); // pane link

        return false;
    }

    private void EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira(String strOrigem)
    {
        if ( bAppUsaBlue )
        {
            // With both directives true this condition always holds, so every pane event with use
            // on fires a non-forced retry.
            if ((DIRETIVA_AUTOMATIZA_PANE_MASTER) && (RegCfgBlue.isbMaster()) || (DIRETIVA_AUTOMATIZA_PANE_SLAVE) && (!RegCfgBlue.isbMaster()))
                DisparaRetry_SePuder_Master_Ou_Slave(false,"EventoPane_Inicio_Timer_Retry_Dispara_E_Se_Vira");
        }
   }

    private EnumBlueServiceState getOpState_ProtegidoContraNull()
    {
        // A missing service is reported as INDEFINIDO instead of throwing, which lets the status
        // and retry checks run before the service exists.
        if (mBlueService == null)
            return ( EnumBlueServiceState.BLUE_SERVICE_STATE_INDEFINIDO);

        return ( mBlueService.getOpState() );
    }

    private boolean VerificaPreparadoParaConexaoOuConectado_DestroiTimerReconect_Se_Tudo_Bemx()
    {
        // Ready means, with use on: a master CONNECTED, or a slave CONNECTED or LISTEN; with use
        // off it is never ready, but the timer tick checks use first anyway.
        boolean gebor = false; // true: master conectado ou slave conectado/escutando

        if ( bAppUsaBlue )
        {
            if (RegCfgBlue.isbMaster())
            {
                if ( getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED)  )
                {
                    gebor = true;
                }
            }
            else if ((getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED)) || (getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_LISTEN))
            )
            {
                gebor = true;
            }
        }

        return gebor;
    }

    private void TimerRetryConnect_Criar_E_Startar()
    {
        // Created only once; later calls return at once, so only one retry thread runs.
        if (mTimerRetryConnect != null)
            return;

        mTimerRetryConnect = new TimerThreadSimples(true, 1000, getmPrefixo() + "TimerRetryConnect",1000,true ,new OnTimerSimplesListener()
        {
            @Override
            public void onTimer()
            {
                 if ( bAppUsaBlue )
                 {
                     // Example: counter at 0 and seven unready ticks in a row: the seventh reaches
                     // CTE_TIME_RETRY_SEG, resets to 0 and fires a non-forced retry; one ready
                     // tick in between starts the count over.
                     if( VerificaPreparadoParaConexaoOuConectado_DestroiTimerReconect_Se_Tudo_Bemx() )
                           iCntTimerRetry = 0;
                     else
                         {
                         iCntTimerRetry ++;

                         if (iCntTimerRetry >= CTE_TIME_RETRY_SEG)
                         {
                             iCntTimerRetry = 0;

                             DisparaRetry_SePuder_Master_Ou_Slave(false,"TimerRetryConnect_Criar_E_Startar_SenaoExiste");
                         }
                    }
                }
            }

            @Override
            public void onFinalizado() {

            }
        });

        // The retry timer runs on its own thread, so its ticks can interleave with service
        // callbacks on the shared fields.
        new Thread(mTimerRetryConnect).start();
    }

    private void DeuPane_TentaReconectar_NAO_CHAMAR_DIRETOx( boolean bReconnectForte, boolean bStopService, String strOrigem )
    {
      // Exceptions from any step are swallowed, so a failed attempt just waits for the next retry
      // tick.
      try
      {
          if (mBlueAdapterControl.isBT_HardExiste_And_Enable())
          {
              if (RegCfgBlue.isbMaster())
              {
                  // True when the service is anything but CONNECTED.
                  boolean bBlueNaoEstaConectado_Matar_Service_Impreciso_Chamar_Depois_De_Ter_SetadoOnDeviceConected = ( ! getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED) );

                  // A master connects when forced or not connected, but only with use on and
                  // auto-connect set in the config.
                  if ( ( ( bReconnectForte ) || ( bBlueNaoEstaConectado_Matar_Service_Impreciso_Chamar_Depois_De_Ter_SetadoOnDeviceConected ) ) && ( bAppUsaBlue ) && ( RegCfgBlue.isbTemAutoConnect() )   )
                  {
                      if ( bStopService )
                         Stop_BlueService_And_Stop_Retry( strOrigem + "+DeuPane_TentaReconectar MASTER (m004)");

                      // A master without a usable address does nothing, after the optional stop.
                      if (  (isDeviceAdressOkx())  )
                      {
                          String StrDeviceAdressTmp = mRegBlueDevice.getRegBlueID().getStrDeviceAdress();
                          Dispara_Comando_Conexao(mBlueAdapterControl.getmBluetoothAdapter().getRemoteDevice(StrDeviceAdressTmp), RegCfgBlue.isbSecure(), "autoConnect+"+ strOrigem);
                      }
                  }
              } // fim master

              else
                   {
                       // slave: so liga o listener caso nao esteja ativo
                       //

                       boolean bSeNaoTemListenerConectado_Matar_Service_Impreciso_Chamar_Depois_De_Ter_SetadoOnServiceConected = ( ! getOpState_ProtegidoContraNull().equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED) );

                       // A slave asks to listen when forced or not connected;
                       // Start_ModoAccept_LISTEN_SePrecisar still acts only from the
                       // all-threads-stopped state.
                       if ( ( bReconnectForte ) ||  ( bSeNaoTemListenerConectado_Matar_Service_Impreciso_Chamar_Depois_De_Ter_SetadoOnServiceConected     )      )
                       {
                           Start_ModoAccept_LISTEN_SePrecisar();
                       }
                   }
          }
      }
      catch ( Exception ex)
      {
      }
    }

    // ---------------------------------------------------------


    private synchronized void Dispara_Comando_Conexao(BluetoothDevice pBluetoothDevice, boolean pbBT_SecureConnectPassado, String strOrigem )
    {
        try
        {
            // Counts this attempt before the warning check, so the first attempt is number 1.
            miCntRetryConnect++;

            if ( RegCfgBlue.getiQtdeAvisaRetry() > 0 )
            {
                // The warning fires only when the count equals the threshold exactly. Example:
                // threshold 5 warns on attempts 5, 105, 205, because the count goes from 100 back
                // to 0; a threshold above 100 never matches.
                if ( miCntRetryConnect == RegCfgBlue.getiQtdeAvisaRetry() )
                {
                    sendMsg_What_Tipo_ParaMainUI(mopMainUI_onBlueDroidPilotoMaxRetry, -1);
                }
            }

            if ( miCntRetryConnect > 99 )
                 miCntRetryConnect = 0;

            // Every attempt sets auto-connect, which the master branch of the reconnect requires
            // before trying.
            RegCfgBlue.setbTemAutoConnect(true);

            // Errors from the service are caught, and the attempt is still counted.
            mBlueService.connect_Chamada_Externa_Unica_Forma_Dispara_Connect_TESTE_NOVO("Controller Dispara__Comando_Conexao(" + strOrigem + ")",pBluetoothDevice, pbBT_SecureConnectPassado );
        }
        catch ( Exception ex)
        {
        }


    }

    public void Stop_BlueService_And_Stop_Retry( String strMotivo )
    {
        // The timeout is paused before stopping so a stopped link is not later marked as out of
        // data.
        mTimerOutPackValido.PauseCntLoopTimer(); // libera timer

        if (mBlueService != null)
            mBlueService.stopAllThreads("Stop_BlueService_And_Stop_Retry");
    }

}
