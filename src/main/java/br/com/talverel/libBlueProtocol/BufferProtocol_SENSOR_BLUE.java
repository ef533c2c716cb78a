/*
 * Extracts framed sensor packets from a received byte stream and queues each payload whose
 * checksum matches into a FifoBlueRx reached through getmFifoBlueRx.
 * AppendBytesRecebidos_AchouPeloMenosUmPckValido feeds each byte to TrataByteRx, a five-state
 * machine. It matches the two start bytes given to the constructor, reads an unsigned length,
 * stores that many payload bytes through IncluiByte, and compares the next byte with
 * CheckSumPayload. A match clones the payload into the fifo; either way resetBufferTmpStateMachine
 * goes back to searching for the first start byte. A per-byte timeout drops a partial frame, and a
 * listener is told early about beep packets.
 */
package br.com.talverel.libBlueProtocol;

import br.com.talverel.packUtilsTotem.ByteArrayUtils;
import br.com.talverel.packUtilsTotem.UnsignedUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

// Pacote = STXA + STXB + QTDE + Payload + CHKSUM
public class BufferProtocol_SENSOR_BLUE {
	/* ******************************************************************** */
	public static final boolean  CTE_DIRETIVA_LOGCAT_TIMER    = false;
	/**
	 * IncluiByte keeps at most 299 bytes, and the length byte can announce at most 255, so every
	 * announced payload fits.
	 */
	public static final int      CTE_BUFFER_PAYLOAD_SENSOR_BLUE = 300;

	/* ######################################## */
	private static final byte  CTE_0_MAQEST_AGUARDANDO_STXA = 0;
	private static final byte  CTE_1_MAQEST_AGUARDANDO_STXB = 1;
	private static final byte  CTE_2_MAQEST_AGUARDANDO_QTDE = 2;
	private static final byte  CTE_3_MAQEST_RECEBENDOPAYLOAD = 3;
	private static final byte  CTE_4_MAQEST_AGUARDANDO_CHKSUM = 4;

	/* **************************** Variaveis da maquina de estado de RX ********************************* */
	private boolean             bTimeOutBiteAtivado         = false;
	private long                lTimeMiliUltimoByteRx       = 0;
	private byte                byRxStateMachine;
	private int                 iQtdeByteBufTemp;
	/**
	 * Unsigned length taken from the QTDE byte, 0 to 255; state 3 ends when the stored count
	 * equals it.
	 */
	private int                 iQtdeBytesIndicadoAReceberNoPayload;

	/* Rx Protocolo Blue TouchFast Beep */
	private final OnBlueFastListener listenerFast;

	/* **************************** */
	private byte[] vetBufferEntrada;

	/* **************************** */
	private final byte mbyCTE_STXA;
	private final byte mbyCTE_STXB;
	/**
	 * When true, CheckSumPayload adds one to the XOR of the payload.
	 */
	private final boolean mbRxCheckXorMaisUm;
	/**
	 * Milliseconds allowed between consecutive bytes of a frame.
	 */
	private final int miTimeOutByte;

	private FifoBlueRx           mFifoBlueRx;
	private String               mStrPrefixo = null;
	private int                  mBlueTAG;

	/* ******************************************************************** */
	public BufferProtocol_SENSOR_BLUE ( String strPrefixoConsole , int iBlueTAG , boolean _bRxCheckXorMaisUm , int _iTimeOutByte ,
			byte _byCTE_STXA , byte _byCTE_STXB , OnBlueFastListener listenerFastTMP )
	{
		listenerFast = listenerFastTMP;

		mFifoBlueRx = new FifoBlueRx ( strPrefixoConsole );

		mbRxCheckXorMaisUm = _bRxCheckXorMaisUm;
		miTimeOutByte = _iTimeOutByte;

		mbyCTE_STXA = _byCTE_STXA;
		mbyCTE_STXB = _byCTE_STXB;

		vetBufferEntrada = new byte[CTE_BUFFER_PAYLOAD_SENSOR_BLUE];

		mStrPrefixo = strPrefixoConsole;
		mBlueTAG = iBlueTAG;

		resetPayloadReal ();
		// Starts searching for STXA with the timeout disarmed.
		resetBufferTmpStateMachine ();
		return;
	}

	/* ********************************************************************************************** */
	private synchronized void DisparaTimerDeTimeOut ()
	{
		bTimeOutBiteAtivado = true;
		return;
	}

	/* ********************************************************************************************** */
	private synchronized void StopTimerTimeOut ()
	{
		bTimeOutBiteAtivado = false;
		return;
	}

	/* ********************************************************************************************** */
	private synchronized void resetBufferTmpStateMachine ()
	{
		byRxStateMachine = CTE_0_MAQEST_AGUARDANDO_STXA;
		Arrays.fill ( vetBufferEntrada , ( byte ) 0 );
		iQtdeByteBufTemp = 0;
		iQtdeBytesIndicadoAReceberNoPayload = 0;

		StopTimerTimeOut ();
		return;
	}
	/* ********************************************************************************************** */
	private synchronized void resetPayloadReal () { return; }

	/* ********************************************************************************************** */
	public synchronized void AppendBytesRecebidos_AchouPeloMenosUmPckValido ( byte[] vetBytesRecebidos )
	{
		// A null array or any Throwable ends the loop silently. Bytes after the failing one in
		// this chunk are skipped, and the machine keeps its state for the next call.
		try
		{
			/* Alimenta maquina de estados com novos bytes recebidos */
			/* Dentro de TrataByteRx, coloca o pacote encontrado imediatamente na fifo de RX */
			for ( int k = 0 ; k < vetBytesRecebidos.length ; k++ )
				TrataByteRx ( vetBytesRecebidos[k] , "" );
		}
		catch ( Throwable tx ) 
            {
            }

		return;
	}

	/* ********************************************************************************************** */
	public synchronized void IncluiByte ( byte by )
	{
		if ( iQtdeByteBufTemp < ( CTE_BUFFER_PAYLOAD_SENSOR_BLUE - 1 ) )
		{
			vetBufferEntrada[iQtdeByteBufTemp] = by;
			iQtdeByteBufTemp++;
		}
		return;
	}

	/* ********************************************************************************************** */
	private synchronized void TrataByteRx ( byte by , String strHexBlueZ ) throws Throwable
	{
		long lTimeMiliAgora = System.currentTimeMillis ();

		if ( true == bTimeOutBiteAtivado )
		{
			// The gap is checked before the byte is handled, so after a timeout reset a late byte
			// is judged from state 0 and can start a new frame if it equals STXA.
			if ( ( lTimeMiliAgora - lTimeMiliUltimoByteRx ) > miTimeOutByte ) // ---RX TimeOut2 pode virar lixo
			{
				resetBufferTmpStateMachine ();
			}
		}

		lTimeMiliUltimoByteRx = lTimeMiliAgora;

		/* **************************************************************************** */
		switch ( byRxStateMachine )
		{

		case CTE_0_MAQEST_AGUARDANDO_STXA:
		{
			// Other bytes are ignored here without arming the timeout.
			if ( by == mbyCTE_STXA )
			{
				byRxStateMachine = CTE_1_MAQEST_AGUARDANDO_STXB;
				// Nao inclui no buffer
				DisparaTimerDeTimeOut ();
			}
		}
			break;

		/* **************************************** */
		case CTE_1_MAQEST_AGUARDANDO_STXB:
		{
			// When STXA and STXB differ, any other byte, even a second STXA, resets to state 0 and
			// is itself discarded. So STXA STXA STXB does not synchronise, and a fresh STXA is
			// needed.
			if ( by == mbyCTE_STXB )
			{
				byRxStateMachine = CTE_2_MAQEST_AGUARDANDO_QTDE;
				DisparaTimerDeTimeOut (); 
			}
			else
				resetBufferTmpStateMachine ();
		}
			break;

		/* **************************************** */
		case CTE_2_MAQEST_AGUARDANDO_QTDE:
		{
			// Read unsigned, so 0xFF means 255 rather than -1.
			iQtdeBytesIndicadoAReceberNoPayload = UnsignedUtils.unsignedByteToUnsignedInt ( by );

			// A zero length goes straight to the checksum, which must then equal the XOR of no
			// bytes: 0, or 1 with mbRxCheckXorMaisUm.
			byRxStateMachine = ( iQtdeBytesIndicadoAReceberNoPayload == 0 ) ? CTE_4_MAQEST_AGUARDANDO_CHKSUM : CTE_3_MAQEST_RECEBENDOPAYLOAD;
			/* Nao inclui no buffer */

			DisparaTimerDeTimeOut (); 

			/* Quantidade maior que o buffer: descarta */
			if ( iQtdeBytesIndicadoAReceberNoPayload > CTE_BUFFER_PAYLOAD_SENSOR_BLUE )
				resetBufferTmpStateMachine ();
		}
			break;

		/* **************************************** */
		case CTE_3_MAQEST_RECEBENDOPAYLOAD:                              /* Payload, sem o CHKSUM */
		{
			IncluiByte ( by );

            /* Touch Fast beep blue recebido */
            if ( iQtdeByteBufTemp == 1 )
            {   if ( ( by == -72 ) ||( by == -71 ) )
                    {
                        // A first payload byte of -72 or -71 notifies the listener at once, before
                        // the rest of the payload or the checksum arrives. The callback therefore
                        // also fires for a frame that is later rejected.
                        if ( listenerFast != null )
                             listenerFast.onBlue_Rx_PacoteBeep ();
                    }
            }

			DisparaTimerDeTimeOut (); 

			/* Chegou numero indicado de bytes recebidos depois do QTDE ? */
			if ( iQtdeByteBufTemp == iQtdeBytesIndicadoAReceberNoPayload )
				byRxStateMachine = CTE_4_MAQEST_AGUARDANDO_CHKSUM;
		}
			break;

		/* **************************************** */
		case CTE_4_MAQEST_AGUARDANDO_CHKSUM:
		{
			// Example: after the start bytes, 02 01 02 gives 0x01 ^ 0x02 = 0x03 (0x04 with
			// XorMaisUm). A following 0x03 delivers the two bytes, and any other value drops the
			// frame.
			if ( by == CheckSumPayload () )
			{
				// Only the iQtdeByteBufTemp stored bytes are cloned, and this must happen before
				// the reset zero-fills the buffer.
				byte[] dadosRecebidos = ByteArrayUtils.ClonarEsteQtdeBytes ( vetBufferEntrada , iQtdeByteBufTemp );
				DumpPayloadRealx ( iQtdeByteBufTemp );

				mFifoBlueRx.fifoRX_Add ( dadosRecebidos );

				resetBufferTmpStateMachine ();
			}
			else
				resetBufferTmpStateMachine ();
		}
			break;
		}

		return;
	}

	/* ********************************************************************************************** */
	private synchronized byte CheckSumPayload ()
	{
		// Xor dos bytes recebidos,
		int iChkSum = 0;
		// Each step is cast back to byte, so the sign-extended value compares directly with the
		// signed byte received.
		for ( int k = 0 ; k < iQtdeByteBufTemp ; k++ )
			iChkSum = ( byte ) ( iChkSum ^ vetBufferEntrada[k] );

		if ( mbRxCheckXorMaisUm )
		{
			iChkSum++;
			iChkSum = ( byte ) iChkSum;
		}

		return ( byte ) iChkSum;
	}

	/* ******************************************************************* */  
	private synchronized void DumpPayloadRealx ( int iQtdePayloadOficial ) 
        /* ******************************************************************* */
     	{
		return;
	}

	/* ******************************************************************** */
	/* todo: mover para classes utils */
	public synchronized String ByteArrayToString ( byte[] bte )
	{
		// Uses the platform default charset, the same one StringToBytearray uses.
		return new String ( bte );
	}

	public synchronized byte[] StringToBytearray ( String strEntrada )
	{
		return strEntrada.getBytes ();
	}

	public synchronized String convertStreamToString ( InputStream is ) throws Exception
	{
		BufferedReader reader = new BufferedReader ( new InputStreamReader ( is ) );
		StringBuilder sb = new StringBuilder ();
		String line = null;

		// readLine drops line terminators, so lines are joined with no separator. The close call
		// runs once the loop ends.
		while ( ( line = reader.readLine () ) != null )
			sb.append ( line );

		is.close ();
		return sb.toString ();
	}

	/* ********************************************************************************************** */

	public String getmStrPrefixo () { return mStrPrefixo; }
	
	public int getmBlueTAG () { return mBlueTAG; }

	public FifoBlueRx getmFifoBlueRx () { return mFifoBlueRx; }

}
