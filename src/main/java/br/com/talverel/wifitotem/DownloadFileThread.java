/*
 * The whole download runs on this thread, so every listener call arrives there. Codes follow the
 * order of DownloadReturnCode: START_THREAD, START_DOWNLOAD, LOOP_DOWNLOAD on each percent change,
 * DOWNLOAD_TEMP_OK, MD5_OK, then OK. The first failure ends the run. An existing target file is
 * deleted only after the MD5 matches.
 */
package br.com.talverel.wifitotem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Baixa baseUrl + nome para um temporario na pasta Totem, confere o MD5 com o da lista e so entao
 * troca o temporario pelo arquivo final (pasta Totem + nome). Cada passo vai ao listener.
 */
public class DownloadFileThread extends Thread {

	private final TRegArquivoDadosFromJSON RegArquivo;
	private final String strNomeEExtensao;
	private final String strBaseUrl;
	private final OnDownloadFileListener listener;

	public DownloadFileThread( TRegArquivoDadosFromJSON RegArquivo, String strNomeEExtensao, String strBaseUrl, OnDownloadFileListener listener )
	{
		this.RegArquivo = RegArquivo;
		this.strNomeEExtensao = strNomeEExtensao;
		this.strBaseUrl = strBaseUrl;
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.onReturnCode( DownloadReturnCode.START_THREAD, null );

		File fFinal = new File( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + strNomeEExtensao );
		try {
			// The separator is appended so that a sibling folder whose name merely begins with the
			// root's name fails the test; a name such as "../x" resolves outside the root and ends
			// with NOK.
			String strRaiz = new File( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA ).getCanonicalPath() + File.separator;
			if ( !fFinal.getCanonicalPath().startsWith( strRaiz ) ) {
				listener.onReturnCode( DownloadReturnCode.NOK, fFinal.getPath() );
				return;
			}
		}
		catch ( Exception e ) {
			listener.onReturnCode( DownloadReturnCode.NOK, "" + e.getMessage() );
			return;
		}
		// The temp file sits beside the target, so the final renameTo stays within one folder.
		File fTemp = new File( fFinal.getPath() + ConstFilePathExt.EXTENSAO_TMP_TMP );
		HttpURLConnection con = null;
		String strMd5Baixado;
		try {
			// Only spaces are percent-encoded in the name.
			String strUrl = strBaseUrl + strNomeEExtensao.replace( " ", "%20" );
			listener.onReturnCode( DownloadReturnCode.START_DOWNLOAD, strUrl );

			con = (HttpURLConnection) new URL( strUrl ).openConnection();
			con.setConnectTimeout( 10000 );
			con.setReadTimeout( 20000 );
			if ( con.getResponseCode() != HttpURLConnection.HTTP_OK ) {
				listener.onReturnCode( DownloadReturnCode.NOK, "HTTP " + con.getResponseCode() );
				return;
			}
			// getContentLength is -1 when the server sends no length; the size from the list then
			// serves as the progress total.
			long lTotal = ( con.getContentLength() > 0 ) ? con.getContentLength() : RegArquivo.getFileSize();

			fFinal.getParentFile().mkdirs();
			MessageDigest md5 = MessageDigest.getInstance( "MD5" );
			try ( InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream( fTemp ) ) {
				byte[] buf = new byte[8192];
				long lLidos = 0;
				int iPercAnterior = -1;
				int n;
				while ( ( n = in.read( buf ) ) > 0 ) {
					out.write( buf, 0, n );
					md5.update( buf, 0, n );
					lLidos += n;
					// Example: a total of 200000 with 50000 read gives 25. min caps the value at
					// 100 when more arrives than expected, and events fire only on change, so
					// there are at most 101.
					int iPerc = ( lTotal > 0 ) ? (int) Math.min( 100, lLidos * 100 / lTotal ) : 0;
					if ( iPerc != iPercAnterior ) {
						iPercAnterior = iPerc;
						listener.onReturnCode( DownloadReturnCode.LOOP_DOWNLOAD, "" + iPerc );
					}
				}
			}
			// %032x keeps leading zeros, so a digest starting with byte 0x0a prints as 0a rather
			// than a; signum 1 keeps the value positive.
			strMd5Baixado = String.format( "%032x", new BigInteger( 1, md5.digest() ) );
			listener.onReturnCode( DownloadReturnCode.DOWNLOAD_TEMP_OK, fTemp.getPath() );
		}
		catch ( Exception e ) {
			// Drops a partly written temp file; the finally block still disconnects on every path,
			// including the HTTP error return.
			fTemp.delete();
			listener.onReturnCode( DownloadReturnCode.NOK, "" + e.getMessage() );
			return;
		}
		finally {
			if ( con != null )
				con.disconnect();
		}

		// Case-insensitive, so an uppercase MD5 in the list still matches the lowercase hex.
		if ( !StringUtilTotem.sameTextTotemCaseInsensitive( strMd5Baixado, RegArquivo.getStrMd5() ) ) {
			fTemp.delete();
			listener.onReturnCode( DownloadReturnCode.MD5_ERROR, strMd5Baixado );
			return;
		}
		listener.onReturnCode( DownloadReturnCode.MD5_OK, strMd5Baixado );

		// The old file is removed first because renameTo may not replace an existing file.
		fFinal.delete();
		if ( !fTemp.renameTo( fFinal ) ) {
			listener.onReturnCode( DownloadReturnCode.RENAME_ERROR, fFinal.getPath() );
			return;
		}
		listener.onReturnCode( DownloadReturnCode.OK, fFinal.getPath() );
	}
}
