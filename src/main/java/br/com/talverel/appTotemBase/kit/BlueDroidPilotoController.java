/*
 * Handles a Bluetooth link that carries fixed 24-byte 'f' mapping packets in both directions. The
 * constructor builds a BlueController from the caller's UI handler and message codes.
 * TrataFIFO_ou_PAYLOAD drains the receive FIFO of the BlueController it is given and copies each
 * valid 'f' packet into RegKitPacoteRx. Dispara_TxDado builds the same 24-byte frame from a
 * TRegKitPacote and sends it through BlueKit. The receive and send methods are synchronized on the
 * instance, so parsing and transmitting never overlap.
 */
package br.com.talverel.appTotemBase.kit;

import android.content.Context;
import android.os.Handler;

import br.com.talverel.appTotemBase.blue.EnumResultTrataPayloadSerial;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.TRegCfgBlue;
import br.com.talverel.packUtilsTotem.ByteArrayUtils;

// **********************************************************************************************************************
public class BlueDroidPilotoController
{
  // ********************  Variaveis com rotinas globais do BLUETOOTH  ***************************************************************
  private TRegKitPacote RegKitPacoteRx   =  new TRegKitPacote();
  /**
   * Created once in the constructor and used as the link for every Dispara_TxDado send; exposed
   * through getBlueKit.
   */
  private BlueController BlueKit  ;

  /**
   * The handler and message codes are kept only to pass them to BlueController at construction.
   */
  private final Handler mHandlerUpdateVidro   ;
  private final int      mopMainUI_DroidPiloto_A_on_Rx_Dado ;
  private final int      mopMainUI_DroidPiloto_A_onBlueStateChange ;

  private final int      mopMainUI_DroidPiloto_A_onBlueDroidPilotoMaxRetry ;
  private TRegKitPacote RegKitPacote_Tx ;

  // **********************************************************************************************************************
  // **********************************************************************************************************************
  // **********************************************************************************************************************

  // **********************************************************************************************************************
  public BlueDroidPilotoController(
      Context contextfx
      , BlueAdapterController BlueMaster
      , Handler    a_MainUihandlerUpdateVidro
      , int      a_MainUIopKitA_on_Rx_Dado
      , int      a_MainUIopKitA_onBlueStateChange
      , int      a_MainUIopKitA_onBlueKitPilotoMaxRetry
      , TRegCfgBlue fImportsBlue  )
  {
    mHandlerUpdateVidro       = a_MainUihandlerUpdateVidro ;
    mopMainUI_DroidPiloto_A_on_Rx_Dado   = a_MainUIopKitA_on_Rx_Dado ;
    mopMainUI_DroidPiloto_A_onBlueStateChange   =  a_MainUIopKitA_onBlueStateChange ;
    mopMainUI_DroidPiloto_A_onBlueDroidPilotoMaxRetry  = a_MainUIopKitA_onBlueKitPilotoMaxRetry;

    RegKitPacote_Tx = new TRegKitPacote();
    // The caller's handler and its three message codes are forwarded unchanged to the new
    // BlueController.
    BlueKit = new BlueController(contextfx
        , mHandlerUpdateVidro
        , mopMainUI_DroidPiloto_A_on_Rx_Dado
        , mopMainUI_DroidPiloto_A_onBlueStateChange
        , "x-x"
        , mopMainUI_DroidPiloto_A_onBlueDroidPilotoMaxRetry
        , fImportsBlue
        , "xyz"
        , "abc"
        , "xyz A"
        , "xyz B"
        , BlueMaster
        , true
        , null ) ;
  }
  // **********************************************************************************************************************
  // Trata os blocos recebidos na FIFO do Bluetooth
  // **********************************************************************************************************************
  synchronized
  public EnumResultTrataPayloadSerial TrataFIFO_ou_PAYLOAD(BlueController fImportBlueG )
  {
    EnumResultTrataPayloadSerial opResultPayload = EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_NONE;

    // The count is read once, so blocks queued while the loop runs wait for the next call; each
    // pass extracts exactly one block.
    int numItensOrig = fImportBlueG.getFifoBlueRx().filaRxBlock.size();

    int numItensRemovidos = 0;
    if( numItensOrig > 0 )
    {
      for (int i=0; i<numItensOrig; i++)
      {
        // Each block is cloned before parsing, so the parser works on its own array.
        byte[] getCloneDeByteArrayPointer = ByteArrayUtils.ClonarEste(  fImportBlueG.getFifoBlueRx().fifoRX_Extract() );   // obtencao do proximo Block do FIFO

        if( getCloneDeByteArrayPointer != null )
        {
          try
          {
            // Exceptions are swallowed, so a malformed block, such as an empty array failing at
            // index 0 or a one-byte 0xB0 block, is skipped and the loop moves on.
            opResultPayload = TrataPayloadRxSerial(getCloneDeByteArrayPointer);    // ========  Trata este Dado de Entrada  ===================
            // Counts only blocks parsed as main data packets, not every block extracted.
            if( opResultPayload.equals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL ))
              numItensRemovidos++;
          }
          catch (Throwable erroBlue)
          {
          }
        }
      }
    }
    // opResultPayload holds only the last block's result, so this restores MAIN when any earlier
    // block was a data packet; for example blocks [valid 'f', 'Y'] leave NONE after the loop and
    // are reported as MAIN here.
    if( numItensRemovidos > 0 )
      opResultPayload = EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL ;

    return( opResultPayload );
  }
  // **********************************************************************************************************************
  synchronized
  private EnumResultTrataPayloadSerial TrataPayloadRxSerial(byte[] getCloneDeByteArrayPointer  )
  {
    EnumResultTrataPayloadSerial opResultPayload = EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_NONE;

    if( getCloneDeByteArrayPointer == null )
      return( opResultPayload  );

    // Length of the whole block, header byte included.
    int finalArrayBuffYyPointer = getCloneDeByteArrayPointer.length;

    // ***************  TESTE INICIO DE PACOTE  *********************************************************
    switch( getCloneDeByteArrayPointer[ 0 ] )
    {
      // Java bytes are signed, so headers above 0x7F appear as negatives: 0xB0 is 176 − 256 = −80,
      // and 0xA2 is −94. Only the 'f' case changes state or the result; the other listed headers,
      // and any unlisted one, return NONE.
      case 'Y':     // 0x59-89= **** PACOTE COM DADOS
      {
        break;
      }
      case 'f':    // 0x66-102= **** PACOTE COM DADOS Tipo MAPEAMENTO  Classe Ctx
      {
        // A mapping packet must be exactly 24 bytes, the 'f' header plus 23 payload bytes,
        // matching the frame Dispara_TxDado builds; any other length is ignored and NONE is
        // returned.
        if( finalArrayBuffYyPointer == 24)
        {
          byte[] dados = new byte[finalArrayBuffYyPointer - 1];
          System.arraycopy(getCloneDeByteArrayPointer, 1, dados, 0, dados.length);
          // Overwrites the shared receive record, so when one drain holds several valid packets
          // only the last one's data remains.
          RegKitPacoteRx.setDadosFromByteArrayTotem( dados  );
          opResultPayload = EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL ;
        }
        break;
      }
      case -80:     // 0xB0    // **** PACOTE COM MENU MODS INSERIDOS
      {
        // Needs at least two bytes; a shorter block throws here and the caller skips it.
        byte VidroOpcaoInserir = getCloneDeByteArrayPointer[ 1 ];
        break;
      }
      case -94:   //    0xA2	 162    // **** PACOTE COM Dados Para display
      case -93:   //    0xA3	 163    // **** SOLICITACAO para calculo do CheckSum
      case -76:   //    0xb4	 180   para CTE_BLUE_PROTOCOL_DISPLAY
      {
        break;
      }


    }
    return( opResultPayload );
  }
  // ****************************************************************************************************
  // ****************************************************************************************************
  // ****************************************************************************************************
  public BlueController getBlueKit()
  {
    return BlueKit;
  }

  public TRegKitPacote getRegKitPacote_Tx()
  {
    return RegKitPacote_Tx;
  }

  public void setRegKitPacote_Tx(TRegKitPacote a_RegKitPacote_Tx)
  {
    // Replaces the stored transmit record; Dispara_TxDado sends the record passed to it, not this
    // field.
    RegKitPacote_Tx = a_RegKitPacote_Tx;
  }
  // ****************************************************************************************************
  // ****************************************************************************************************
  // ****************************************************************************************************
  // **** DISPARA Conteudo de saida do Obd Piloto Droid
  // ****************************************************************************************************
  synchronized
  public  void     Dispara_TxDado(TRegKitPacote m_PilotoObdRegTxFloat)
  {
    // Fixed frame of 24 bytes: byte 0 is the 'f' header (102 = 0x66) and bytes 1 to 23 hold the
    // record's bytes.
    int len = 24;
    byte[] pacoteTx = new byte[ len ];

    pacoteTx[0] = 102;  // 'f';    // 0x66-102= **** PACOTE COM DADOS Tipo MAPEAMENTO  Classe Ctx

    // The record's array must be at most 23 bytes or arraycopy throws IndexOutOfBoundsException; a
    // shorter one leaves the tail at zero, e.g. 20 bytes fill positions 1–20 and 21–23 stay 0.
    System.arraycopy(m_PilotoObdRegTxFloat.getByteArrayTotem(), 0, pacoteTx, 1, m_PilotoObdRegTxFloat.getByteArrayTotem().length );

    // Sends through this instance's own BlueKit, not through a controller supplied by the caller.
    BlueTx.TxPacoteAndroidToAndroidx(BlueKit, pacoteTx);
  }
  // ****************************************************************************************************
  public TRegKitPacote getRegKitPacoteRx()
  {
    // Returns the live receive record that TrataPayloadRxSerial updates under the instance lock;
    // this getter itself is not synchronized.
    return RegKitPacoteRx;
  }

}
