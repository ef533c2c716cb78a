/*
 * Tests WebTotemController against a local WebTotemServidorStandIn server, started before each
 * test on its own port and serving a temporary folder. The tests write the files the server serves
 * (version JSON, event data, road books) and read back the files it saves. Answers reach the
 * listener on the main looper. So every test sends a request and then calls espera or
 * esperaQualquer, which idle the looper until an answer is stored. Covered: server version,
 * road-book listing and an MD5-checked download, check-in steps 2 and 3, a track-log upload that
 * does not overwrite, and the error when no server is running.
 */
package br.com.talverel.packWebHttp;

import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import br.com.talverel.SelfRally.EnumReturnQueroGpsIdNs;
import br.com.talverel.SelfRally.EnumReturnTotem;
import br.com.talverel.SelfRally.TRegListaArquivosRoadBookReturn;
import br.com.talverel.SelfRally.TRegPedidoInscricao;
import br.com.talverel.SelfRally.TRegPedidoInscricaoReturn;
import br.com.talverel.SelfRally.TRegQueroDadosDaProvaReturn;
import br.com.talverel.libnaveroad.packToken.EnumDatePeriodTimelineStatus;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packSelfRally.TRegHeaderFilesRootR2Wilson;
import br.com.talverel.packSelfRally.TRegHeaderFilesWilson;
import br.com.talverel.packSelfRally.TRegWilsonFilesReadFileReturn;
import br.com.talverel.standin.WebTotemServidorStandIn;
import br.com.talverel.wifitotem.DownloadFileThread;
import br.com.talverel.wifitotem.DownloadReturnCode;
import br.com.talverel.wifitotem.TRegArquivoDadosFromJSON;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebTotemController against the stand-in server, at the address that MainActivity builds; a hosts
 * file written here points its host name at this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTotemControllerTest {

	/**
	 * Its host name reaches this machine only through the hosts file set up in the static block
	 * below.
	 */
	private static final String BASE = "http://app-server.example:12901";

	static {
		// Runs once at class load, so jdk.net.hosts.file is set before any name lookup; the JDK
		// resolver then maps the test host to the loopback address without DNS.
		try {
			File hosts = File.createTempFile( "hosts", ".txt" );
			Files.write( hosts.toPath(), "127.0.0.1 app-server.example localhost\n".getBytes( StandardCharsets.UTF_8 ) );
			System.setProperty( "jdk.net.hosts.file", hosts.getPath() );
		} catch ( Exception e ) {
			// If the hosts file cannot be written, the class fails to load, since no test could
			// reach the server.
			throw new RuntimeException( e );
		}
	}

	@Rule public TemporaryFolder pasta = new TemporaryFolder();

	private WebTotemServidorStandIn servidor;
	/**
	 * Each answer is stored as {packet id, content, error}; esperaQualquer takes them out in the
	 * order they arrived.
	 */
	private final List<Object[]> respostas = new ArrayList<>();
	/**
	 * Only onWebTotemReturn records anything; the progress callbacks are ignored.
	 */
	private final WebTotemController web = new WebTotemController( new OnWebTotemControlerListener() {
		public void onWebTotemTx( String s ) { }
		public void onWebTotemTx_OK( String s ) { }
		public void onWebTotemTx_Erro( String s ) { }
		public void onWebTotemReturn( EnumHttpPacoteID id, String conteudo, EnumHttpError erro ) {
			respostas.add( new Object[] { id, conteudo, erro } );
		}
	} );

	@Before
	public void setUp() throws Exception {
		// Written into the folder the server is given; versaoDoServidor reads iServerVersion 7
		// back from it.
		escreve( "webtotem.json", "{\"iServerVersion\":7,\"iVerMinimaApkFullRally\":3}" );
		servidor = new WebTotemServidorStandIn( pasta.getRoot() );
		servidor.start( WebTotemServidorStandIn.CTE_PORTA );
	}

	/**
	 * Stops the server after each test so the next setUp can start again on the same port.
	 * servidorForaDoArDaErroDeConexao has already stopped it and set the field to null, hence the
	 * check.
	 */
	@After
	public void tearDown() {
		if ( servidor != null )
			servidor.stop();
	}

	@Test
	public void versaoDoServidor() throws Exception {
		web.sendWebTotemGetGenerico( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_SERVER_VERSIONx, BASE + "/webtotem/" );
		Object[] r = espera( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_SERVER_VERSIONx );
		assertEquals( 7, new JSONObject( (String) r[1] ).getInt( "iServerVersion" ) );
	}

	@Test
	public void listaDeRoadBooksEDownloadConferidoPeloMd5() throws Exception {
		// Two files in the road-book folder; the query "a.*rbx" matches only Prova_a.rbx, so
		// exactly one entry is expected.
		escreve( "TOMCAT/totemroadbookr2/Prova_a.rbx", "roadbook A" );
		escreve( "TOMCAT/totemroadbookr2/Outra.bin", "bin" );
		TRegHeaderFilesRootR2Wilson h = new TRegHeaderFilesRootR2Wilson();
		h.METHOD = "FILE_LIST_FILES";
		h.ROOT = "TOMCAT";
		h.PATH_RELATIVE = "totemroadbookr2";
		h.QUERY = "a.*rbx";
		web.sendPostGenericoToWebTotem( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL,
				BASE + "/webtotem/api/ws/service", new Gson().toJson( h ), "API_KEY", "YOUR_API_KEY" );
		String[] lista = new Gson().fromJson( (String) espera( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL )[1],
				TRegListaArquivosRoadBookReturn.class ).LIST;
		assertEquals( 1, lista.length );

		// composite name "date!owner!md5!size!name", as MainActivity parses it
		String[] c = lista[0].split( "!" );
		// In the split, index 4 is the file name, 2 the MD5 and 3 the size.
		assertEquals( "Prova_a.rbx", c[4] );
		TRegArquivoDadosFromJSON reg = new TRegArquivoDadosFromJSON();
		reg.setStrMd5( c[2] );
		reg.setFileSize( Long.parseLong( c[3] ) );
		// MD5 and size are copied from the listing into reg, so the download is checked against
		// what the server listed.
		assertEquals( DownloadReturnCode.OK, baixa( reg, c[4] ) );
		// Downloads go to the app's fixed totem folder, not the temporary one, so the file is
		// deleted by hand before the mismatch case.
		File baixado = new File( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + c[4] );
		assertEquals( "roadbook A", new String( Files.readAllBytes( baixado.toPath() ), StandardCharsets.UTF_8 ) );

		// a copy that does not match the listed MD5 is thrown away
		baixado.delete();
		// A hash that differs from the file's real one, so the copy fails the check.
		reg.setStrMd5( "0123456789abcdef0123456789abcdef" );
		assertEquals( DownloadReturnCode.MD5_ERROR, baixa( reg, c[4] ) );
		assertFalse( baixado.exists() );
		// A name the server does not have gives NOK rather than an MD5 error.
		assertEquals( DownloadReturnCode.NOK, baixa( reg, "NaoExiste.rbx" ) );
	}

	@Test
	public void checkinPassos2e3RespondemPelosDadosDaProva() throws Exception {
		long agora = System.currentTimeMillis();
		// Registration runs from 86400000 ms (24 h) before now to 24 h after, so its timeline
		// status is active.
		escreve( "provas/SR1.json", "{\"strNomeProva\":\"Rally Um\",\"lPeriodoInscricao_StartDateMS\":" + ( agora - 86400000L )
				+ ",\"lPeriodoInscricao_EndDateMS\":" + ( agora + 86400000L ) + ",\"inscricoes\":[]}" );

		web.sendWebTotemGetGenerico( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA, BASE + "/webtotem/api/SR1/getDadosDaProva" );
		TRegQueroDadosDaProvaReturn prova = new Gson().fromJson( (String) espera( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA )[1], TRegQueroDadosDaProvaReturn.class );
		assertEquals( EnumReturnTotem.CTE_RETURN_TOTEM_OK, prova.opRetCode );
		assertEquals( EnumDatePeriodTimelineStatus.CTE_TIMELINE_PERIODO_ATIVO, prova.opDatePeriodTimelineStatus_Inscricao );
		assertEquals( "Rally Um", prova.strNomeProva );

		// An unknown event still passes espera's check of the HTTP result; the failure is reported
		// only in opRetCode.
		web.sendWebTotemGetGenerico( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA, BASE + "/webtotem/api/SR9/getDadosDaProva" );
		prova = new Gson().fromJson( (String) espera( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA )[1], TRegQueroDadosDaProvaReturn.class );
		assertEquals( EnumReturnTotem.CTE_RETURN_TOTEM_PROVA_NAO_EXISTE, prova.opRetCode );

		// a token that is not entered in the event gets no GPS ID
		TRegPedidoInscricao pedido = new TRegPedidoInscricao();
		pedido.strToken10 = "ABCDEFGH";
		web.sendPostGenericoToWebTotem( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO3B_POST_PEDE_SERVER_CRIAR_GPS_ID_PRA_MIM,
				BASE + "/webtotem/api/SR1/postCriarNovoDeviceQueroNS", new Gson().toJson( pedido ), "", "" );
		TRegPedidoInscricaoReturn r = new Gson().fromJson( (String) espera( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO3B_POST_PEDE_SERVER_CRIAR_GPS_ID_PRA_MIM )[1], TRegPedidoInscricaoReturn.class );
		assertEquals( EnumReturnQueroGpsIdNs.CTE_RETURN_QUEROGPSIDNS_TOKEN_10_NAO_EXISTE_PARA_A_PROVA_DEFINIDA, r.opRetCodeCriacaoDevice );
		// No device number is created for a token not entered in the event, reported as -1.
		assertEquals( -1, r.iDeviceNS );
	}

	@Test
	public void uploadDoTrackLogNaoSobrescreveSemPedir() throws Exception {
		File track = pasta.newFile( "TrackLog_SR1_1001.sr6" );
		// The server saves this content under MAIN_PATH_ABERTO/SR1 in the temporary folder, where
		// the test reads it back.
		Files.write( track.toPath(), "1;LARGADA;2880000\n".getBytes( StandardCharsets.UTF_8 ) );
		TRegHeaderFilesWilson h = new TRegHeaderFilesWilson();
		h.PATH = "SR1";
		h.FILE_NAME = track.getName();
		h.OVERWRITE_PERMITED = false;
		h.METHOD = "FILE_SAVE";
		h.CONTENT_TYPE = "BASE64";
		// Sent as Base64 of the file bytes, to match CONTENT_TYPE.
		h.CONTENT = web.getBase64FromPath( track.getPath() );
		h.CREATE_PATH_IF_NOT_EXISTS = true;
		EnumHttpPacoteID id = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_NAO_SOBRESCREVE;

		web.sendPostGenericoToWebTotem( id, BASE + "/webtotem/api/ws/service", new Gson().toJson( h ), "API_KEY", "x" );
		assertEquals( "OK", new Gson().fromJson( (String) espera( id )[1], TRegWilsonFilesReadFileReturn.class ).RESULT );
		assertEquals( "1;LARGADA;2880000\n", new String( Files.readAllBytes( new File( pasta.getRoot(), "MAIN_PATH_ABERTO/SR1/" + track.getName() ).toPath() ), StandardCharsets.UTF_8 ) );

		// The same request with OVERWRITE_PERMITED false finds the file already there; the refusal
		// arrives as RESULT, while espera still sees a successful exchange.
		web.sendPostGenericoToWebTotem( id, BASE + "/webtotem/api/ws/service", new Gson().toJson( h ), "API_KEY", "x" );
		assertEquals( "FILE_ALREADY_EXIST", new Gson().fromJson( (String) espera( id )[1], TRegWilsonFilesReadFileReturn.class ).RESULT );
	}

	@Test
	public void servidorForaDoArDaErroDeConexao() throws Exception {
		// The field is set to null so tearDown does not stop the server a second time; the request
		// then finds nothing listening.
		servidor.stop();
		servidor = null;
		web.sendWebTotemGetGenerico( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_TESTE_CONEXAOx, BASE + "/webtotem/" );
		// esperaQualquer is used because espera would fail on the error this test expects.
		Object[] r = esperaQualquer();
		assertEquals( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_TESTE_CONEXAOx, r[0] );
		assertEquals( EnumHttpError.CTE_HTTP_ERRO_SEM_CONEXAO, r[2] );
	}

	// ------------------------------------------------------------------------------------------

	private void escreve( String nome, String conteudo ) throws Exception {
		File f = new File( pasta.getRoot(), nome );
		f.getParentFile().mkdirs();
		Files.write( f.toPath(), conteudo.getBytes( StandardCharsets.UTF_8 ) );
	}

	/** Answer of a successful exchange with the given packet id. */
	private Object[] espera( EnumHttpPacoteID id ) throws Exception {
		// Fails if the answer is for another packet or its error is not OK; the message shows the
		// error and content received.
		Object[] r = esperaQualquer();
		assertEquals( id, r[0] );
		assertTrue( "" + r[2] + " " + r[1], ( (EnumHttpError) r[2] ).isbOk() );
		return r;
	}

	/** The answer is handed to the listener on the main thread: run its looper until it comes. */
	private Object[] esperaQualquer() throws Exception {
		// Up to 500 rounds of 20 ms, about 10 s, each idling the main looper so that posted
		// answers run.
		for ( int i = 0; i < 500 && respostas.isEmpty(); i++ ) {
			Thread.sleep( 20 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
		assertFalse( "no answer", respostas.isEmpty() );
		return respostas.remove( 0 );
	}

	/**
	 * Calls run rather than start, so the download happens on this thread and the callback has set
	 * ultimo before baixa returns; the one-element array lets the lambda write the result.
	 */
	private DownloadReturnCode baixa( TRegArquivoDadosFromJSON reg, String nome ) {
		final DownloadReturnCode[] ultimo = new DownloadReturnCode[1];
		new DownloadFileThread( reg, nome, BASE + "/totemroadbookr2/", ( code, data ) -> ultimo[0] = code ).run();
		return ultimo[0];
	}
}
