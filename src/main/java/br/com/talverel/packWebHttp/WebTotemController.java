/*
 * Each request runs executa on a new thread. executa posts a sending notice, opens the connection
 * with fixed timeouts, posts the JSON when one is given, and reads the body or the error stream.
 * It then classifies the result and posts the ok or error notice followed by onWebTotemReturn.
 * Calls are not queued, so several requests can run at once, and their replies arrive in the order
 * they finish.
 */
package br.com.talverel.packWebHttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import br.com.talverel.libLog.Lg;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Fala com o servidor WebTotem por HTTP. Cada pedido roda numa thread propria; a resposta (texto do
 * corpo ou da falha) volta ao listener, na thread principal, com o id do pacote que a pediu.
 */
public class WebTotemController {

	/**
	 * Connecting may take up to 10 s, and each read may then block up to 20 s. Either overrun
	 * raises SocketTimeoutException, which is reported as CTE_HTTP_ERRO_TIMEOUT.
	 */
	private static final int CTE_TIMEOUT_CONEXAO_MS = 10000;
	private static final int CTE_TIMEOUT_LEITURA_MS = 20000;

	private final OnWebTotemControlerListener listener;
	/**
	 * Bound to the main looper, so every listener call runs on the UI thread whichever worker
	 * posts it.
	 */
	private final Handler mHandlerUI = new Handler(Looper.getMainLooper());

	public WebTotemController( OnWebTotemControlerListener listener )
	{
		this.listener = listener;
	}

	public void sendWebTotemGetGenerico( EnumHttpPacoteID opPacoteID, String strUrl )
	{
		// A null JSON body leaves the connection on the default GET method.
		disparaThread( opPacoteID, strUrl, null, null, null );
	}

	/**
	 * POST de um JSON; o par de cabecalho vai junto quando o nome nao e vazio (ex. "API_KEY").
	 */
	public void sendPostGenericoToWebTotem( EnumHttpPacoteID opPacoteID, String strUrl, String strJson, String strHeaderNome, String strHeaderValor )
	{
		disparaThread( opPacoteID, strUrl, strJson, strHeaderNome, strHeaderValor );
	}

	public String getBase64FromPath( String strPathCompleto ) throws IOException
	{
		try ( InputStream in = new FileInputStream( new File( strPathCompleto ) ) ) {
			// NO_WRAP keeps the whole encoded file on one line. The file is read fully into memory
			// first.
			return Base64.encodeToString( leTudo( in ), Base64.NO_WRAP );
		}
	}

	private void disparaThread( final EnumHttpPacoteID opPacoteID, final String strUrl, final String strJson,
	                            final String strHeaderNome, final String strHeaderValor )
	{
		new Thread( new Runnable() {
			@Override
			public void run() {
				executa( opPacoteID, strUrl, strJson, strHeaderNome, strHeaderValor );
			}
		}, "WebTotem-" + opPacoteID ).start();
	}

	private void executa( final EnumHttpPacoteID opPacoteID, String strUrl, String strJson, String strHeaderNome, String strHeaderValor )
	{
		final String strTx = opPacoteID + " " + strUrl;
		// Posted before connecting, through the same handler as the result, so this notice always
		// reaches the UI first.
		naUI( new Runnable() { public void run() { listener.onWebTotemTx( strTx ); } } );

		String strResposta;
		EnumHttpError opErro;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL( strUrl ).openConnection();
			con.setConnectTimeout( CTE_TIMEOUT_CONEXAO_MS );
			con.setReadTimeout( CTE_TIMEOUT_LEITURA_MS );
			if ( !StringUtilTotem.StringVazia( strHeaderNome ) )
				con.setRequestProperty( strHeaderNome, strHeaderValor );

			// Only a non-null body switches to POST; an empty string still sends a POST with no
			// bytes.
			if ( strJson != null ) {
				con.setRequestMethod( "POST" );
				con.setDoOutput( true );
				con.setRequestProperty( "Content-Type", "application/json; charset=utf-8" );
				try ( OutputStream out = con.getOutputStream() ) {
					out.write( strJson.getBytes( "UTF-8" ) );
				}
			}

			int iCodigo = con.getResponseCode();
			// Codes of 400 and up carry their body in the error stream, which may be null;
			// getInputStream would throw for them.
			InputStream in = ( iCodigo < 400 ) ? con.getInputStream() : con.getErrorStream();
			strResposta = ( in == null ) ? "" : new String( leTudo( in ), "UTF-8" );
			// Only 2xx counts as ok. A 304, for example, is read from the input stream but still
			// reported as a server error, with text "HTTP 304 " plus the body.
			opErro = ( iCodigo / 100 == 2 ) ? EnumHttpError.CTE_HTTP_OK : EnumHttpError.CTE_HTTP_ERRO_RESPOSTA_SERVER;
			if ( !opErro.isbOk() )
				strResposta = "HTTP " + iCodigo + " " + strResposta;
		}
		catch ( SocketTimeoutException e ) {
			// SocketTimeoutException is a subclass of IOException, so it is caught first to be
			// reported as a timeout rather than as no connection.
			strResposta = e.getMessage();
			opErro = EnumHttpError.CTE_HTTP_ERRO_TIMEOUT;
		}
		catch ( IOException e ) {
			strResposta = e.getMessage();
			// Any other I/O failure, a malformed URL included, is reported as no connection; the
			// message text may be null.
			opErro = EnumHttpError.CTE_HTTP_ERRO_SEM_CONEXAO;
		}
		finally {
			if ( con != null )
				con.disconnect();
		}

		Lg.LoggerCONTROL( true, opErro.isbOk() ? 1 : 4, 2, "WEBTOTEM", strTx + " => " + opErro );

		// Copied into finals because the anonymous Runnable can only capture effectively final
		// variables, and both are assigned on several paths.
		final String strConteudo = strResposta;
		final EnumHttpError opErroFinal = opErro;
		naUI( new Runnable() {
			public void run() {
				if ( opErroFinal.isbOk() )
					listener.onWebTotemTx_OK( strTx );
				else
					listener.onWebTotemTx_Erro( strTx + " " + opErroFinal.getStrDescricao() );
				// Always follows the ok or error notice, carrying the body on success or the
				// failure text otherwise.
				listener.onWebTotemReturn( opPacoteID, strConteudo, opErroFinal );
			}
		} );
	}

	private void naUI( Runnable r )
	{
		mHandlerUI.post( r );
	}

	/**
	 * Reads to end of stream into memory and closes the stream itself, so a caller's own close
	 * becomes a second close.
	 */
	static byte[] leTudo( InputStream in ) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ( ( n = in.read( buf ) ) > 0 )
			bos.write( buf, 0, n );
		in.close();
		return bos.toByteArray();
	}
}
