package br.com.talverel.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

/**
 * A plain stand-in for the app's web server (WebTotem), NOT the real server: a small HTTP server on
 * loopback that answers the paths that MainActivity calls, from a folder of files, in the JSON that
 * MainActivity parses. What is posted is kept in the folder. Layout of the folder:
 * <pre>
 *   webtotem.json                   GET /webtotem/ (iServerVersion, iVerMinimaApkFullRally)
 *   MAIN/ HIDE/ TOMCAT/             roots of the file service POST /webtotem/api/ws/service
 *                                   (FILE_READ, FILE_LIST_FILES); GET /totemroadbookr2/x = TOMCAT/totemroadbookr2/x
 *   MAIN_PATH_ABERTO/ MAIN_PATH_SECRETO/   FILE_SAVE (uploads, e.g. track logs)
 *   provas/WEBID.json               an event: its data, periods (ms) and "inscricoes"
 *                                   (strToken10, iCmpNum, strPilNome, strNavNome, iDeviceNS)
 *   devices.json                    the GPS IDs handed out (iNS, strIMEI, bFraude); written here
 *   locations.txt                   GPS positions posted to /webtotem/postlistlocations
 * </pre>
 * Start on its own: java -cp GSON_JAR stubs/br/com/talverel/standin/WebTotemServidorStandIn.java [folder] [port]
 */
public class WebTotemServidorStandIn {

	public static final int CTE_PORTA = 12901;

	private final File raiz;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private HttpServer server;

	public WebTotemServidorStandIn( File raiz ) {
		this.raiz = raiz;
	}

	public static void main( String[] args ) throws IOException {
		File raiz = new File( args.length > 0 ? args[0] : "stubs/webtotem-dados" );
		int porta = args.length > 1 ? Integer.parseInt( args[1] ) : CTE_PORTA;
		new WebTotemServidorStandIn( raiz ).start( porta );
		System.out.println( "WebTotem stand-in on 127.0.0.1:" + porta + " serving " + raiz.getAbsolutePath() );
	}

	public void start( int porta ) throws IOException {
		server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), porta ), 0 );
		server.createContext( "/", this::trata );
		server.start();
	}

	public void stop() {
		server.stop( 0 );
	}

	private void trata( HttpExchange ex ) throws IOException {
		byte[] resposta;
		int codigo = 200;
		try {
			String corpo = new String( leTudo( ex.getRequestBody() ), StandardCharsets.UTF_8 );
			synchronized ( this ) {
				resposta = rota( ex.getRequestMethod(), ex.getRequestURI().getPath(), corpo );
			}
			if ( resposta == null ) {
				codigo = 404;
				resposta = "not found".getBytes( StandardCharsets.UTF_8 );
			}
		} catch ( Exception e ) {
			codigo = 500;
			resposta = String.valueOf( e ).getBytes( StandardCharsets.UTF_8 );
		}
		ex.sendResponseHeaders( codigo, resposta.length );
		try ( OutputStream out = ex.getResponseBody() ) {
			out.write( resposta );
		}
	}

	/** Answer of one request, or null for 404. */
	private byte[] rota( String metodo, String path, String corpo ) throws Exception {
		String[] p = path.split( "/" ); // "", "webtotem", "api", id, acao
		if ( metodo.equals( "GET" ) ) {
			if ( path.equals( "/webtotem/" ) || path.equals( "/webtotem" ) )
				return le( new File( raiz, "webtotem.json" ) );
			if ( p.length == 3 && p[1].equals( "totemroadbookr2" ) )
				return le( new File( raiz, "TOMCAT/totemroadbookr2/" + p[2] ) );
			if ( p.length == 5 && p[2].equals( "api" ) && p[4].equals( "getDadosDaProva" ) )
				return json( dadosDaProva( p[3] ) );
			if ( p.length == 5 && p[2].equals( "api" ) && p[4].equals( "getListaDevices" ) )
				return json( listaDevices( p[3] ) );
			return null;
		}
		if ( path.equals( "/webtotem/api/ws/service" ) )
			return json( servicoArquivos( JsonParser.parseString( corpo ).getAsJsonObject() ) );
		if ( path.equals( "/webtotem/api/postquerodadosdodevice" ) )
			return json( dadosDoDevice( JsonParser.parseString( corpo ).getAsJsonObject() ) );
		if ( p.length == 5 && p[2].equals( "api" ) && p[4].equals( "postCriarNovoDeviceQueroNS" ) )
			return json( criarDevice( p[3], JsonParser.parseString( corpo ).getAsJsonObject() ) );
		if ( path.equals( "/webtotem/postlistlocations" ) ) {
			JsonArray pontos = JsonParser.parseString( corpo ).getAsJsonArray();
			File f = new File( raiz, "locations.txt" );
			for ( JsonElement ponto : pontos )
				Files.write( f.toPath(), ( System.currentTimeMillis() + " " + ponto + "\n" ).getBytes( StandardCharsets.UTF_8 ),
						StandardOpenOption.CREATE, StandardOpenOption.APPEND );
			JsonObject r = new JsonObject();
			r.addProperty( "iQtde", pontos.size() );
			return json( r );
		}
		return null;
	}

	// ---------------------------------------------------------------- file service

	private JsonObject servicoArquivos( JsonObject h ) throws Exception {
		String metodo = s( h, "METHOD" );
		JsonObject r = new JsonObject();
		r.addProperty( "METHOD", metodo );
		r.addProperty( "FILE_NAME", s( h, "FILE_NAME" ) );
		if ( metodo.equals( "FILE_READ" ) ) {
			File f = new File( new File( raiz, s( h, "ROOT" ) + "/" + s( h, "PATH_RELATIVE" ) ), s( h, "FILE_NAME" ) );
			if ( !f.isFile() ) {
				r.addProperty( "RESULT", "FILE_NOT_FOUND" );
				return r;
			}
			r.addProperty( "RESULT", "OK" );
			r.addProperty( "CONTENT", new String( le( f ), StandardCharsets.UTF_8 ) );
		}
		else if ( metodo.equals( "FILE_LIST_FILES" ) ) {
			File dir = new File( raiz, s( h, "ROOT" ) + "/" + s( h, "PATH_RELATIVE" ) );
			r.addProperty( "PATH", s( h, "PATH_RELATIVE" ) );
			File[] arqs = dir.listFiles( File::isFile );
			if ( arqs == null ) {
				r.addProperty( "RESULT", "PATH_NOT_FOUND" );
				return r;
			}
			// QUERY "a.*rbx": 'a' (all) then the pattern that the whole name must match
			String query = s( h, "QUERY" );
			String padrao = query.isEmpty() ? ".*" : query.substring( 1 );
			Arrays.sort( arqs );
			JsonArray lista = new JsonArray();
			for ( File f : arqs )
				if ( f.getName().matches( padrao ) )
					lista.add( new SimpleDateFormat( "yyyyMMdd" ).format( new Date( f.lastModified() ) )
							+ "!" + Files.getOwner( f.toPath() ).getName() + "!" + md5( le( f ) )
							+ "!" + f.length() + "!" + f.getName() );
			r.addProperty( "RESULT", "OK" );
			r.add( "LIST", lista );
		}
		else if ( metodo.equals( "FILE_SAVE" ) ) {
			File dir = new File( raiz, s( h, "MAIN_PATH" ) + "/" + s( h, "PATH" ) );
			File f = new File( dir, s( h, "FILE_NAME" ) );
			if ( !dir.isDirectory() && !( h.get( "CREATE_PATH_IF_NOT_EXISTS" ).getAsBoolean() && dir.mkdirs() ) )
				r.addProperty( "RESULT", "PATH_NOT_FOUND" );
			else if ( f.exists() && !h.get( "OVERWRITE_PERMITED" ).getAsBoolean() )
				r.addProperty( "RESULT", "FILE_ALREADY_EXIST" );
			else {
				String conteudo = s( h, "CONTENT" );
				Files.write( f.toPath(), s( h, "CONTENT_TYPE" ).equals( "BASE64" )
						? Base64.getDecoder().decode( conteudo ) : conteudo.getBytes( StandardCharsets.UTF_8 ) );
				r.addProperty( "RESULT", "OK" );
			}
		}
		else
			r.addProperty( "RESULT", "METHOD_UNKNOWN" );
		return r;
	}

	// ---------------------------------------------------------------- check-in

	private JsonObject dadosDaProva( String webId ) throws IOException {
		JsonObject prova = prova( webId );
		JsonObject r = new JsonObject();
		if ( prova == null ) {
			r.addProperty( "opRetCode", "CTE_RETURN_TOTEM_PROVA_NAO_EXISTE" );
			return r;
		}
		for ( String k : prova.keySet() )
			if ( !k.equals( "inscricoes" ) )
				r.add( k, prova.get( k ) );
		long agora = System.currentTimeMillis();
		r.addProperty( "opDatePeriodTimelineStatus_Inscricao",
				agora < prova.get( "lPeriodoInscricao_StartDateMS" ).getAsLong() ? "CTE_TIMELINE_PERIODO_NAO_INICIADO"
				: agora > prova.get( "lPeriodoInscricao_EndDateMS" ).getAsLong() ? "CTE_TIMELINE_PERIODO_ENCERRADO"
				: "CTE_TIMELINE_PERIODO_ATIVO" );
		r.addProperty( "opRetCode", "CTE_RETURN_TOTEM_OK" );
		return r;
	}

	/** Step 3: finds the entry of the token and gives it a GPS ID (a new one, or the one sent). */
	private JsonObject criarDevice( String webId, JsonObject pedido ) throws IOException {
		JsonObject prova = prova( webId );
		JsonObject r = new JsonObject();
		if ( prova == null ) {
			r.addProperty( "opRetCode", "CTE_RETURN_TOTEM_PROVA_NAO_EXISTE" );
			return r;
		}
		r.addProperty( "opRetCode", "CTE_RETURN_TOTEM_OK" );
		String token = s( pedido, "strToken10" );
		int ns = pedido.has( "iDeviceNS" ) ? pedido.get( "iDeviceNS" ).getAsInt() : -1;
		JsonArray devices = devices();
		JsonObject device = acha( devices, "iNS", ns );
		JsonObject insc = null;
		boolean deviceEmOutra = false;
		for ( JsonElement e : prova.getAsJsonArray( "inscricoes" ) ) {
			JsonObject i = e.getAsJsonObject();
			if ( s( i, "strToken10" ).equalsIgnoreCase( token ) )
				insc = i;
			else if ( device != null && i.get( "iDeviceNS" ).getAsInt() == ns )
				deviceEmOutra = true;
		}
		String codigo;
		if ( token.isEmpty() )
			codigo = "TOKEN10_VAZIO_OU_NULL";
		else if ( insc == null )
			codigo = "TOKEN_10_NAO_EXISTE_PARA_A_PROVA_DEFINIDA";
		else if ( ns >= 0 && device == null )
			codigo = "GPS_ID_INFORMADO_NAO_ESTA_NO_BANCO";
		else if ( deviceEmOutra )
			codigo = "OUTRA_EQUIPE_JA_USA_DEVICE_QUE_ANDROID_ENVIOU";
		else if ( insc.get( "iDeviceNS" ).getAsInt() >= 0 && ( device == null || insc.get( "iDeviceNS" ).getAsInt() != ns ) ) {
			codigo = device == null ? "INSCRICAO_JA_FEITA_PARA_OUTRO_DEVICE_SEU_GPSID_NAO_FOI_CRIADO"
					: "INSCRICAO_JA_FEITA_PARA_OUTRO_DEVICE_SEU_GPSID_RECUSADO";
			r.addProperty( "iDEBUG_DeviceNs_Associado", insc.get( "iDeviceNS" ).getAsInt() );
			r.addProperty( "iCmpNum", insc.get( "iCmpNum" ).getAsInt() );
		}
		else {
			if ( device == null ) {
				int maior = 1000;
				for ( JsonElement e : devices )
					maior = Math.max( maior, e.getAsJsonObject().get( "iNS" ).getAsInt() );
				device = new JsonObject();
				device.addProperty( "iNS", maior + 1 );
				device.addProperty( "strIMEI", s( pedido, "strIMEI" ) );
				device.addProperty( "bFraude", false );
				devices.add( device );
				grava( "devices.json", devices );
				codigo = "DEVICE_NS_CRIADO_OK";
			}
			else
				codigo = insc.get( "iDeviceNS" ).getAsInt() == ns ? "DEVICE_JA_EXISTIA_E_INSCRICAO_JA_FEITA" : "DEVICE_ATRIBUIDO_INSCRICAO_OK";
			insc.addProperty( "iDeviceNS", device.get( "iNS" ).getAsInt() );
			grava( "provas/" + webId + ".json", prova );
			r.addProperty( "iDeviceNS", device.get( "iNS" ).getAsInt() );
			for ( String k : new String[] { "iCmpNum", "strPilNome", "strNavNome" } )
				r.add( k, insc.get( k ) );
		}
		r.addProperty( "opRetCodeCriacaoDevice", "CTE_RETURN_QUEROGPSIDNS_" + codigo );
		return r;
	}

	/** Step 4: the device of a GPS ID; with bValidarEChecarImei, an IMEI other than its own marks fraud. */
	private JsonObject dadosDoDevice( JsonObject pedido ) throws IOException {
		JsonArray devices = devices();
		JsonObject device = acha( devices, "iNS", pedido.get( "iDeviceNS" ).getAsInt() );
		String codigo;
		if ( device == null )
			codigo = "DEVICE_NAO_EXISTE";
		else if ( !pedido.get( "bValidarEChecarImei" ).getAsBoolean() )
			codigo = "OK_SEM_TESTE_DE_FRAUDE";
		else if ( device.get( "bFraude" ).getAsBoolean() )
			codigo = "JAH_ESTAVA_EM_FRAUDE";
		else if ( !s( device, "strIMEI" ).equals( s( pedido, "strIMEI" ) ) ) {
			device.addProperty( "bFraude", true );
			grava( "devices.json", devices );
			codigo = "ACABOU_DE_ENTRAR_EM_FRAUDE";
		}
		else
			codigo = "OK_FRAUDE_TESTADA";
		JsonObject r = new JsonObject();
		r.addProperty( "opRetCode", "CTE_RETURN_TOTEM_OK" );
		r.addProperty( "opHttpQueroDeviceDadosReturn", "CTE_RETURN_QUERODEVICE_DADOS_" + codigo );
		return r;
	}

	/** Step 5: the GPS IDs entered in the event. */
	private JsonArray listaDevices( String webId ) throws IOException {
		JsonArray r = new JsonArray();
		JsonObject prova = prova( webId );
		if ( prova != null )
			for ( JsonElement e : prova.getAsJsonArray( "inscricoes" ) ) {
				JsonObject i = e.getAsJsonObject();
				if ( i.get( "iDeviceNS" ).getAsInt() >= 0 ) {
					JsonObject d = new JsonObject();
					d.addProperty( "iNS", i.get( "iDeviceNS" ).getAsInt() );
					d.add( "iCmpNum", i.get( "iCmpNum" ) );
					r.add( d );
				}
			}
		return r;
	}

	// ---------------------------------------------------------------- helpers

	private JsonObject prova( String webId ) throws IOException {
		File f = new File( raiz, "provas/" + webId + ".json" );
		return f.isFile() ? JsonParser.parseString( new String( le( f ), StandardCharsets.UTF_8 ) ).getAsJsonObject() : null;
	}

	private JsonArray devices() throws IOException {
		File f = new File( raiz, "devices.json" );
		return f.isFile() ? JsonParser.parseString( new String( le( f ), StandardCharsets.UTF_8 ) ).getAsJsonArray() : new JsonArray();
	}

	private static JsonObject acha( JsonArray lista, String chave, int valor ) {
		for ( JsonElement e : lista )
			if ( e.getAsJsonObject().get( chave ).getAsInt() == valor )
				return e.getAsJsonObject();
		return null;
	}

	private void grava( String nome, JsonElement conteudo ) throws IOException {
		Files.write( new File( raiz, nome ).toPath(), gson.toJson( conteudo ).getBytes( StandardCharsets.UTF_8 ) );
	}

	private byte[] json( JsonElement e ) {
		return gson.toJson( e ).getBytes( StandardCharsets.UTF_8 );
	}

	private static String s( JsonObject o, String chave ) {
		JsonElement e = o.get( chave );
		return ( e == null || e.isJsonNull() ) ? "" : e.getAsString();
	}

	private static byte[] le( File f ) throws IOException {
		return f.isFile() ? Files.readAllBytes( f.toPath() ) : null;
	}

	private static String md5( byte[] dados ) throws Exception {
		return String.format( "%032x", new BigInteger( 1, MessageDigest.getInstance( "MD5" ).digest( dados ) ) );
	}

	private static byte[] leTudo( InputStream in ) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ( ( n = in.read( buf ) ) > 0 )
			bos.write( buf, 0, n );
		return bos.toByteArray();
	}
}
