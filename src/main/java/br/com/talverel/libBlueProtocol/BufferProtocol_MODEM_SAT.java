/*
 * Splits a received byte stream into lines that end in CR LF, and queues each line without its
 * terminator into a FifoBlueRx that callers reach through getmFifoBlueRx. AppendBytesRecebidosx
 * passes each byte of a chunk to TrataByteRx. Its two-state machine stores bytes through
 * IncluiByte into a fixed buffer, and when LF follows CR it clones the line and calls
 * resetBufferTmpStateMachine. A per-byte timeout drops a partial line when the gap between bytes
 * is longer than the configured milliseconds. All instance methods are synchronized, so feeding
 * bytes and reading the shared state take the same lock.
 */
package br.com.talverel.libBlueProtocol;

import br.com.talverel.packUtilsTotem.ByteArrayUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class BufferProtocol_MODEM_SAT {

	/**
	 * IncluiByte keeps the count below this size, so a line holds at most 299 stored bytes.
	 */
	public static final int      CTE_BUFFER_PAYLOAD_MODEM_SAT                     = 300;
	private static final byte    CTE_0_MAQEST_AGUARDANDO_ETX_A_0D_CR              = 0;
	private static final byte    CTE_1_MAQEST_AGUARDANDO_ETX_B_0A_LF              = 1;
	public static final boolean  CTE_DIRETIVA_USA_FIFO_MODEM_SAT                  = false;                          /* USA FIFO ENTRADA RX */

	public static final boolean  CTE_DIRETIVA_LOGCAT_TIMER                        = false;
	public static final char     CTE_CR                                           = 13;
	public static final char     CTE_LF                                           = 10;

	/**
	 * Set each time a byte is stored and cleared by every reset. The gap is checked only while it
	 * is set, so the first byte after a reset never times out.
	 */
	private boolean              bTimeOutBiteAtivado                              = false;
	private long                 lTimeMiliUltimoByteRx                            = 0;
	private int                  iQtdeByteBufTemp;
	private int                  iQtdeAntesDoCR;
	private byte[]               vetBufferEntrada;

	/**
	 * Largest allowed gap in milliseconds between consecutive bytes, compared with differences of
	 * System.currentTimeMillis.
	 */
	private final int            miTimeOutByte;
	private final boolean        mbRxCheckXorMaisUm;

	private FifoBlueRx           mFifoBlueRx;
	private byte                 byRxStateMachine;

	private String               mStrPrefixo                                      = null;
	private int                  mBlueTAG;

	/* ********************************************************************************* */
	public BufferProtocol_MODEM_SAT ( String strPrefixoConsole , int iBlueTAG , boolean _bRxCheckXorMaisUm , int _iTimeOutByte )
	{
		mFifoBlueRx = new FifoBlueRx ( strPrefixoConsole );

		mbRxCheckXorMaisUm = _bRxCheckXorMaisUm;
		miTimeOutByte = _iTimeOutByte;

		vetBufferEntrada = new byte[CTE_BUFFER_PAYLOAD_MODEM_SAT];

		mStrPrefixo = strPrefixoConsole;
		mBlueTAG = iBlueTAG;

		resetBufferTmpStateMachine ();
		return;
	}
	/* ********************************************************************************* */
	private synchronized void DisparaTimerDeTimeOut ()
	{
		bTimeOutBiteAtivado = true;
		return;
	}

	/* ********************************************************************************* */
	private synchronized void StopTimerTimeOut ()
	{
		bTimeOutBiteAtivado = false;
		return;
	}

	/* ********************************************************************************* */
	private synchronized void resetBufferTmpStateMachine ()
	{
		byRxStateMachine = CTE_0_MAQEST_AGUARDANDO_ETX_A_0D_CR;
		Arrays.fill ( vetBufferEntrada , ( byte ) 0 );
		iQtdeByteBufTemp = 0;
		StopTimerTimeOut ();
		return;
	}

	/* ********************************************************************************* */
	public synchronized void AppendBytesRecebidosx ( byte[] vetBytesRecebidos )
	{
		// A null array or any Throwable is swallowed here. The rest of that chunk is then skipped,
		// but the machine keeps its state for the next call.
		try
		{
			/* Alimenta maquina de estados com novos bytes recebidos */
			/* Dentro de TrataByteRx, coloca o pacote encontrado imediatamente na fifo de RX */
			for ( int k = 0 ; k < vetBytesRecebidos.length ; k++ )
			{
				TrataByteRx ( vetBytesRecebidos[k] );
			}
		}
		catch ( Throwable tx )
		{
		}
		return;
	}

	/* ********************************************************************************************** */
	public synchronized void IncluiByte ( byte by )
	{
		// Bytes past the limit are dropped while the state machine still reacts to them. For
		// example, a 400 byte line still completes on CR LF and is delivered as its first 299
		// bytes.
		if ( iQtdeByteBufTemp < ( CTE_BUFFER_PAYLOAD_MODEM_SAT - 1 ) )
		{
			vetBufferEntrada[iQtdeByteBufTemp] = by;
			iQtdeByteBufTemp++;
		}
		return;
	}

	/* ********************************************************************************************** */
	private synchronized void TrataByteRx ( byte by ) throws Throwable
	{
		long lTimeMiliAgora = System.currentTimeMillis ();

		if ( true == bTimeOutBiteAtivado )
		{
			// The gap is measured from the previous byte, even one from an earlier chunk. The
			// reset happens before the current byte is handled, so that byte starts a new line.
			if ( ( lTimeMiliAgora - lTimeMiliUltimoByteRx ) > miTimeOutByte )   //---RX TimeOut2 pode virar lixo
			{
				resetBufferTmpStateMachine ();
			}
		}
		lTimeMiliUltimoByteRx = lTimeMiliAgora;

		// Count of the line's bytes before its last CR; CR and LF are not part of the payload.
		if ( by == CTE_CR )
			iQtdeAntesDoCR = iQtdeByteBufTemp;

		/* **************************************************************************** */
		switch ( byRxStateMachine )
		{
		// Every byte is stored, CR included; the CR is cut off later through iQtdeAntesDoCR.
		case CTE_0_MAQEST_AGUARDANDO_ETX_A_0D_CR:

			IncluiByte ( by );
			DisparaTimerDeTimeOut ();

			if ( by == CTE_CR )
				byRxStateMachine = CTE_1_MAQEST_AGUARDANDO_ETX_B_0A_LF;
			break;

		/* **************************************** */
		case CTE_1_MAQEST_AGUARDANDO_ETX_B_0A_LF:
			IncluiByte ( by );
			DisparaTimerDeTimeOut ();

			// Example "OK\r\n": the CR finds a count of 2, storing the CR makes 3 and the LF makes
			// 4. Since 4 > 2, the count becomes 2 and "OK" is queued.
			if ( by == CTE_LF )
			{
				// A bare CR LF leaves a count of 2 and is dropped without being queued; one
				// character followed by CR LF reaches 3 and is delivered.
				if ( iQtdeByteBufTemp > 2 )
				{
					/* 0x0D 0x0A nao sao incluidos no payload ASCII */
					iQtdeByteBufTemp = iQtdeAntesDoCR;

					// With repeated CRs the length comes from the last one, so "OK\r\r\n" is
					// delivered as "OK\r". The clone is taken before the reset zero-fills the
					// buffer.
					byte[] dadosRecebidos = ByteArrayUtils.ClonarEsteQtdeBytes ( vetBufferEntrada , iQtdeByteBufTemp );
					mFifoBlueRx.fifoRX_Add ( dadosRecebidos );

					resetBufferTmpStateMachine ();
				}
				else
					resetBufferTmpStateMachine ();
			}
			else if ( by == CTE_CR )
				byRxStateMachine = CTE_1_MAQEST_AGUARDANDO_ETX_B_0A_LF;         //---SAT pode mandar varios CR
			else
			{
				byRxStateMachine = CTE_0_MAQEST_AGUARDANDO_ETX_A_0D_CR;         //---Qualquer outro interrompe sequencia CR LF
			}
			break;

		/* **************************************** */
		default:
			IncluiByte ( by );
			DisparaTimerDeTimeOut ();
			break;
		}
		/* **************************************************************************** */
		return;
	}

	/* ********************************************************************************************** */
	private synchronized byte CheckSumPayload ()
	{
		// XOR of the stored bytes, cast back to byte at each step. When mbRxCheckXorMaisUm is set,
		// one is added and the result wraps, e.g. 0x01 0x02 give 0x03, or 0x04.
		int iChkSum = 0;
		for ( byte k = 0 ; k < iQtdeByteBufTemp ; k++ )
		{
			iChkSum = ( byte ) ( iChkSum ^ vetBufferEntrada[k] );
		}

		if ( mbRxCheckXorMaisUm )
		{
			iChkSum++;
			iChkSum = ( byte ) iChkSum;
		}

		return ( byte ) iChkSum;
	}

	/* ************************************************* */
	public synchronized String ByteArrayToString ( byte[] bte )
	{
		// Decodes with the platform default charset, the same one StringToBytearray uses to
		// encode.
		return new String ( bte );
	}

	/* ************************************************* */
	public synchronized byte[] StringToBytearray ( String strEntrada )
	{
		return strEntrada.getBytes ();
	}

	/* ********************************************************************************************** */
	public synchronized String convertStreamToString ( InputStream is ) throws Exception
	{
		// readLine strips line terminators, so lines are joined with no separator. The stream is
		// closed whether or not reading ends with an exception.
		BufferedReader reader = new BufferedReader ( new InputStreamReader ( is ) );
		StringBuilder sb = new StringBuilder ();
		String line = null;
		try
		{
			while ( ( line = reader.readLine () ) != null )
			{
				sb.append ( line );
			}
		}
		finally
		{
			is.close ();
		}
		return sb.toString ();
	}

	/* ************************************************* */
	public synchronized String getmStrPrefixo ()
	{
		return mStrPrefixo;
	}
	/* ************************************************* */
	public synchronized int getmBlueTAG ()
	{ return mBlueTAG; }
	
	/* ************************************************* */
	public synchronized FifoBlueRx getmFifoBlueRx(){ return mFifoBlueRx; }
}
