/*
 * showPopUp builds the whole dialog in code and must run first, since the status text, the adapter
 * and the host listener are created or set there and later callbacks use them. The host forwards
 * WiFi broadcasts and the return from Android's WiFi settings. A search posts FILE_LIST_FILES
 * through WebTotemController, whose reply reaches MostraLista. A tapped row goes to Baixa, which
 * runs a DownloadFileThread and brings each of its codes back to the UI thread for MostraDownload.
 */
package br.com.talverel.wifitotem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import br.com.talverel.SelfRally.TRegListaArquivosRoadBookReturn;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packSelfRally.TRegHeaderFilesRootR2Wilson;
import br.com.talverel.packWebHttp.EnumHttpError;
import br.com.talverel.packWebHttp.EnumHttpPacoteID;
import br.com.talverel.packWebHttp.OnWebTotemControlerListener;
import br.com.talverel.packWebHttp.WebTotemController;

/**
 * Popup TotemWiFi: com o Android ligado a rede WiFi de um Totem, lista os arquivos que o Totem
 * oferece e baixa o escolhido para a pasta Totem; um APK segue para a instalacao. O Totem e o
 * gateway da rede WiFi atual e fala o mesmo servico de arquivos do WebTotem (lista em
 * /webtotem/api/ws/service, arquivos em /totemroadbookr2/).
 */
public class PopupWiFi {

	private final Activity mActivity;
	private final boolean bMostraEndereco;
	private OnPopupWiFiListener listener;
	private TextView mTextStatus;
	private ArrayAdapter<String> mAdapterNomes;
	/**
	 * Parallel to mAdapterNomes: row i of the list shows field 4 of entry i, so MostraLista fills
	 * and clears both together.
	 */
	private final ArrayList<String> mListaNomesCompostos = new ArrayList<String>();
	private final WebTotemController mWebTotem;

	public PopupWiFi( Activity activity, boolean bMostraEndereco )
	{
		mActivity = activity;
		this.bMostraEndereco = bMostraEndereco;
		mWebTotem = new WebTotemController( new OnWebTotemControlerListener() {
			public void onWebTotemTx( String strText ) { }
			public void onWebTotemTx_OK( String strText ) { }
			public void onWebTotemTx_Erro( String strText ) { mTextStatus.setText( "Totem não respondeu.\n" + strText ); }
			// A reply whose opErro is not ok leaves the list as it was.
			public void onWebTotemReturn( EnumHttpPacoteID opPacoteID, String pkgContentStr, EnumHttpError opErro ) {
				if ( opErro.isbOk() )
					MostraLista( pkgContentStr );
			}
		} );
	}

	public void showPopUp( DisplayMetrics displayMetrics, OnPopupWiFiListener listener )
	{
		this.listener = listener;

		LinearLayout lay = new LinearLayout( mActivity );
		lay.setOrientation( LinearLayout.VERTICAL );
		mTextStatus = new TextView( mActivity );
		lay.addView( mTextStatus );
		lay.addView( Botao( "Configurar WiFi", new View.OnClickListener() {
			public void onClick( View v ) { PopupWiFi.this.listener.onAbrirWiFiSettingsDoDroid(); }
		} ) );
		lay.addView( Botao( "Buscar arquivos no Totem", new View.OnClickListener() {
			public void onClick( View v ) { BuscaLista(); }
		} ) );
		ListView lv = new ListView( mActivity );
		mAdapterNomes = new ArrayAdapter<String>( mActivity, android.R.layout.simple_list_item_1, new ArrayList<String>() );
		lv.setAdapter( mAdapterNomes );
		lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			public void onItemClick( AdapterView<?> parent, View view, int position, long id ) { Baixa( mListaNomesCompostos.get( position ) ); }
		} );
		lay.addView( lv );

		Dialog dlg = new Dialog( mActivity );
		dlg.setTitle( "Totem WiFi" );
		// Width is 90% of the screen; for example, 1080 px gives 972 px.
		dlg.setContentView( lay, new ViewGroup.LayoutParams( displayMetrics.widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		dlg.setOnDismissListener( new DialogInterface.OnDismissListener() {
			public void onDismiss( DialogInterface d ) {
				// The receiver registered in showPopUp is unregistered before the host hears of
				// the dismissal.
				PopupWiFi.this.listener.onWiFiReceifer_Un_register();
				PopupWiFi.this.listener.onDismiss();
			}
		} );

		// The receiver is created and registered before the dialog shows, and the status is set
		// right after, so the text reflects the current connection from the start.
		listener.onCriarWiFiReceiver();
		listener.onWiFiReceifer_Register();
		dlg.show();
		AtualizaStatus();
	}

	/** Voltou da tela de WiFi do Android. */
	public void onRetornouWiFiSettingsDoDroid()
	{
		AtualizaStatus();
	}

	/** A rede WiFi mudou: conectado a um Totem, ja busca a lista. */
	public void onReceiveWiFiBroiadcast()
	{
		// A broadcast starts a search only when a gateway is known.
		if ( AtualizaStatus() )
			BuscaLista();
	}

	private Button Botao( String strTexto, View.OnClickListener click )
	{
		Button bt = new Button( mActivity );
		bt.setText( strTexto );
		bt.setOnClickListener( click );
		return bt;
	}

	/** Endereco do Totem (gateway do WiFi), ou null sem WiFi conectado. */
	private String getStrBaseTotem()
	{
		WifiManager wm = (WifiManager) mActivity.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
		DhcpInfo dhcp = wm.isWifiEnabled() ? wm.getDhcpInfo() : null;
		// The gateway is 0 when WiFi is off or DHCP gave none; either way there is no Totem
		// address.
		int ip = ( dhcp == null ) ? 0 : dhcp.gateway;
		if ( ip == 0 )
			return null;
		// DhcpInfo keeps the address low byte first: 0x0101A8C0 gives 192.168.1.1. The & 0xff
		// after each shift drops the sign that >> carries into the top byte.
		return "http://" + ( ip & 0xff ) + "." + ( ip >> 8 & 0xff ) + "." + ( ip >> 16 & 0xff ) + "." + ( ip >> 24 & 0xff );
	}

	private boolean AtualizaStatus()
	{
		String strBase = getStrBaseTotem();
		if ( strBase == null )
			mTextStatus.setText( "Ligue o WiFi e conecte na rede do Totem." );
		else
			mTextStatus.setText( "WiFi conectado" + ( bMostraEndereco ? " (" + strBase + ")" : "" ) + ". Escolha o arquivo." );
		return strBase != null;
	}

	private void BuscaLista()
	{
		String strBase = getStrBaseTotem();
		if ( strBase == null ) {
			AtualizaStatus();
			return;
		}
		TRegHeaderFilesRootR2Wilson pHeader = new TRegHeaderFilesRootR2Wilson();
		pHeader.METHOD = "FILE_LIST_FILES";
		pHeader.ROOT = "TOMCAT";
		pHeader.PATH_RELATIVE = "totemroadbookr2";
		// Asks the Totem to list the totemroadbookr2 folder of its TOMCAT root, the same folder
		// Baixa downloads from.
		mWebTotem.sendPostGenericoToWebTotem( EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL,
				strBase + "/webtotem/api/ws/service", new Gson().toJson( pHeader ), "", "" );
	}

	private void MostraLista( String strJson )
	{
		TRegListaArquivosRoadBookReturn lista = null;
		// Gson throws a RuntimeException on text that is not valid JSON; lista then stays null.
		try {
			lista = new Gson().fromJson( strJson, TRegListaArquivosRoadBookReturn.class );
		} catch ( RuntimeException e ) {
			// resposta que nao e lista: cai no aviso abaixo
		}
		// Cleared before the check, so an unusable reply also empties the list shown.
		mListaNomesCompostos.clear();
		mAdapterNomes.clear();
		if ( lista == null || lista.LIST == null ) {
			mTextStatus.setText( "Totem sem lista de arquivos." );
			return;
		}
		for ( String strComposto : lista.LIST ) {
			String[] campos = strComposto.split( "!" );
			// split drops trailing empty fields, so "a!b!c!10!" has 4 fields and is skipped, while
			// "a!b!c!10!x.nbp" shows x.nbp. Fields past the fifth are kept but not shown.
			if ( campos.length < 5 )
				continue;
			mListaNomesCompostos.add( strComposto );
			mAdapterNomes.add( campos[4] );
		}
		mTextStatus.setText( mListaNomesCompostos.size() + " arquivo(s) no Totem." );
	}

	/** Nome composto "data!dono!md5!tamanho!nome". */
	private void Baixa( String strComposto )
	{
		String strBase = getStrBaseTotem();
		if ( strBase == null ) {
			AtualizaStatus();
			return;
		}
		String[] campos = strComposto.split( "!" );
		TRegArquivoDadosFromJSON reg = new TRegArquivoDadosFromJSON();
		reg.setStrDataAnoMesDia( campos[0] );
		reg.setStrProprietarioNickName( campos[1] );
		reg.setStrMd5( campos[2] );
		// Field 3 is parsed as a decimal long; DownloadFileThread uses it as the progress total
		// when the server sends no length.
		reg.setFileSize( Long.parseLong( campos[3] ) );
		reg.setStrSomenteNomeExtensao( campos[4] );

		// The base ends in a slash because DownloadFileThread appends the bare name to it.
		new DownloadFileThread( reg, campos[4], strBase + "/totemroadbookr2/", new OnDownloadFileListener() {
			public void onReturnCode( final DownloadReturnCode returnCode, final Object data ) {
				// Codes arrive on the download thread, and views may be changed only on the UI
				// thread. data is a String or null for every code, so the cast holds.
				mActivity.runOnUiThread( new Runnable() {
					public void run() { MostraDownload( returnCode, (String) data ); }
				} );
			}
		} ).start();
	}

	private void MostraDownload( DownloadReturnCode returnCode, String strData )
	{
		switch ( returnCode ) {
			case LOOP_DOWNLOAD:
				mTextStatus.setText( "Recebendo " + strData + "%" );
				break;
			case OK:
				mTextStatus.setText( "Arquivo recebido: " + strData );
				// Only an OK path ending in EXTENSAO_APK, tested on the lowercased path, is handed
				// to the host for installation.
				if ( strData.toLowerCase().endsWith( ConstFilePathExt.EXTENSAO_APK ) )
					listener.onInstallApk( strData );
				break;
			case NOK:
			case MD5_ERROR:
			case RENAME_ERROR:
				mTextStatus.setText( "Falha ao receber (" + returnCode + ") " + strData );
				break;
			// START_THREAD, START_DOWNLOAD, DOWNLOAD_TEMP_OK and MD5_OK leave the status text
			// unchanged.
			default:
				break;
		}
	}
}
