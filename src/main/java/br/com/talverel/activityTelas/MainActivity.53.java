/*
 * Builds and sends this activity's HTTP requests to a web server: server version and connection
 * checks, the numbered checkin steps, file reads and file listings through one generic service
 * endpoint, and GPS position posts. Every URL is strHttpServeBaseSemBarra with a path appended,
 * and each request goes to mWebTotemControl tagged with an EnumHttpPacoteID naming the request.
 * Methods ending in ViaHandler only post a numbered message to the UI thread, and the
 * ExecucaoDireta methods do the work. An exception thrown while building or sending a request goes
 * to TrataWebTotemReturn_ExecucaoDireta as CTE_HTTP_ERRO_EXCECAO_EXTERNA with the exception
 * message.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import br.com.talverel.SelfRally.TRegDadosUsados_E_Rx_NoChekin;
import br.com.talverel.SelfRally.TRegPedidoInscricao;
import br.com.talverel.SelfRally.TRegQueroDeviceDados;
import br.com.talverel.cteIniFile.EnumQualArqBaixarNet;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packSelfRally.TRegHeaderFilesRootR2Wilson;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packUtilsTotem.UIDUtil;
import br.com.talverel.packWebHttp.EnumHttpError;
import br.com.talverel.packWebHttp.EnumHttpPacoteID;
import br.com.talverel.packWebHttp.TListaRegGPSPositionParaSpringBoot;
import br.com.talverel.packWebHttp.TRegGPSPositionParaSpringBoot;
import br.com.talverel.packWebHttp.WebTotemController;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Checkin state holder: it gives the virtual GPS serial for a new device request, saves
	 * received checkin data, and destroys it.
	 */
	private TTokenSelfRallyController TokenSelfRallyControl;
	/**
	 * Parent context for the token dialog and the cancel error dialog.
	 */
	private Context mContext;
	private WebTotemController mWebTotemControl;
	/**
	 * Server base URL with no trailing slash. Every path appended here starts with "/", so a
	 * trailing slash would produce a double slash. The file methods check it for null and show an
	 * error instead of sending.
	 */
	private String strHttpServeBaseSemBarra;

	/**
	 * Last token typed, already upper-cased. It pre-fills the token dialog, so a user retrying
	 * after a checksum error edits the previous text instead of retyping it.
	 */
	private String strToken10RamGlobal = "";

	// CHEGA RASTER -- -----------------------------------------------
	private void SendToWebSpringBoot_GpsPosition_DESTE_DROID_ViaHandler(){

		// Reads the current waypoint and speed from the static mHodomControl, so that field must
		// be assigned before this runs. Latitude and longitude are cast to float to fit the
		// record's fields.
		TListaRegGPSPositionParaSpringBoot pRegListaGPSPositionParaSpringBoot;
		TRegGPSPositionParaSpringBoot pRegGPSPositionParaSpringBoot;

		//CONVERTE O PONTO RASTER ----------------
		pRegListaGPSPositionParaSpringBoot = new TListaRegGPSPositionParaSpringBoot();
		pRegGPSPositionParaSpringBoot = new TRegGPSPositionParaSpringBoot();

		pRegGPSPositionParaSpringBoot.RegGPSPosition.fLat =
				(float)MainActivity.mHodomControl.getGpsTotem().getRegGps().getLocation_WPT_Atual().getLatitude();
		pRegGPSPositionParaSpringBoot.RegGPSPosition.fLon =
				(float)MainActivity.mHodomControl.getGpsTotem().getRegGps().getLocation_WPT_Atual().getLongitude();
		pRegGPSPositionParaSpringBoot.RegGPSPosition.iVelKmHr =
				MainActivity.mHodomControl.getGpsTotem().getRegGps().getVelKmPorHrAtual();

		// Fixed raster id. It is logged, and the direct sender later posts it as the "iNS" JSON
		// key.
		pRegGPSPositionParaSpringBoot.iIDRaster = 12;
		Lg.LoggerCONTROL(true, 2, 2, "TRKORG","SendToWebSpringBoot_GpsPosition_DESTE_DROID_ViaHandlerx EXECUTA ID RASTER=" + pRegGPSPositionParaSpringBoot.iIDRaster);

		pRegGPSPositionParaSpringBoot.iIDEvento = 1;

		// The list holds exactly this one point, which matches the direct sender, since it posts
		// only element 0.
		pRegListaGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.add(pRegGPSPositionParaSpringBoot);

		// Posts message 105 to the UI thread. Nothing is sent from the calling thread.
		SendToWebSpringBoot_GpsPosition_ViaHandlerx(pRegListaGPSPositionParaSpringBoot);
	}// -----------------------------------------------------------------


	/**
	 * Saves the received checkin data without touching the GPS id, then calls ForcaLerArquivo with
	 * a caller tag. The read comes after the save, so it sees the new data.
	 */
	private void WebCheckin_Seta_E_Salva_NaoMexeEmGPSID(TRegDadosUsados_E_Rx_NoChekin pRegCheckinDadosUsadosRecebidos){
		TokenSelfRallyControl.WebCheckin_Seta_E_Salva_NaoMexeEmGPSID(pRegCheckinDadosUsadosRecebidos.RegCheckinDadosRecebidos);
		TokenSelfRallyControl.ForcaLerArquivo("WebCheckin_Seta_E_Salva");
	}

	private void WebCheckin_Destroi_E_Salva(){
		TokenSelfRallyControl.WebCheckin_Destroi_E_Salva();
	}

	/**
	 * Same GET URL as the connection test below. Only the packet id differs, and that is what
	 * distinguishes the two replies.
	 */
	private void SendToWebSpringBoot_Get_Version_Server(){
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_SERVER_VERSIONx;
		String urlAdress;
		urlAdress = strHttpServeBaseSemBarra  + "/webtotem/";
		mWebTotemControl.sendWebTotemGetGenerico(iIDHttp, urlAdress);
	}

	private void SendToWebSpringBoot_Get_Teste_Conexao(){
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_GET_TESTE_CONEXAOx;
		String urlAdress;
		urlAdress = strHttpServeBaseSemBarra  + "/webtotem/";
		mWebTotemControl.sendWebTotemGetGenerico(iIDHttp, urlAdress);
	}

	// CHECKIN ----------------------------------------------------
	private void SendToWebSpringBoot_ChkPasso1_DisparaWebCheckinSequencia(){
		// Step 1 of checkin asks the root "/webtotem/" URL with its own packet id. A timed notice
		// tells the user to wait while the reply is pending.
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO1_GET_VERSAO_MINIMA_APK_PEDE;
		String urlAdress;
		urlAdress = strHttpServeBaseSemBarra  + "/webtotem/";
		mWebTotemControl.sendWebTotemGetGenerico(iIDHttp, urlAdress);
		ShowTemporizado_User_ViaHandler("CHEKIN INICIADO. Aguarde...");
	}

	private void SendToWebSpringBoot_ChkPasso2_Post_GetDadosDaProva(String prmWebId){
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA;
		String urlAdress;
		// The web id goes into the path as given. For example, the id "ABC" gives base +
		// "/webtotem/api/ABC/getDadosDaProva".
		urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/" + prmWebId + "/getDadosDaProva";
		mWebTotemControl.sendWebTotemGetGenerico(iIDHttp, urlAdress);
	}

	// CHECKIN
	private void SendToWebSpringBoot_ChkPasso3A_PedeInscricao_ServerCriaDeviceSePrecisar_ViaHandler(final TRegPedidoInscricao pRegQueroDeviceNS){
		// Step 3A needs user input, so it only routes the request record to the token dialog via
		// the UI handler.
		DialogoDigitar_Token10_ViaHandler(pRegQueroDeviceNS);
	}

	private void DialogoDigitar_Token10_ViaHandler(final TRegPedidoInscricao pRegQueroDeviceNS) {
		// 111: abrir o diálogo de digitar o token do checkin
		sendMsg_What_Int_Obj_ParaMainUI(111, -1, pRegQueroDeviceNS);
	}

	/**
	 * Despite the name, there is no branch on a GPS id here: it always goes to step 3B, using the
	 * web id from LibERoadFacade's loaded file data.
	 */
	private void SendToWebSpringBoot_ChkPasso3A_DependeSeTemGPSID_PosDigitarToken_FazTudo(final TRegPedidoInscricao pRegQueroDeviceNS){
		// Passo3B
		SendToWebSpringBoot_ChkPasso3B_Get_Novo_GPSID_PosToken_ExecucaoDireta_FazTudo(LibERoadFacade.getRegDadosArquivo().getStrWebId(), pRegQueroDeviceNS);
	}


	/**
	 * Runs on the UI thread. An empty input gives an error. Otherwise the text is upper-cased,
	 * remembered and checksum-checked, and only a passing token fills the record and continues to
	 * step 3B. So the user may type either case.
	 */
	public void DialogoDigitar_Token10_ExecucaoDireta(final TRegPedidoInscricao pRegQueroDeviceNS) {
		Dlgs.EditTextPrompt(mContext,
				"Token de Inscrição\n::recebido por email ou whats\n::maiúsculo ou minúsculo",
				strToken10RamGlobal, new OnOkCancelStringDialogListener() {
			@Override
			public void onOk(String stringRetorno) {
				String strNoUpperCase;
				if (StringUtilTotem.StringVazia(stringRetorno)) {
					ShowErro_ViaHandler("Token de Instalação vazio!");
				} else {
					strNoUpperCase = stringRetorno.toUpperCase();
					// Stored before validation, so a corrupt token is what pre-fills the next
					// dialog.
					strToken10RamGlobal = strNoUpperCase;

					// The checksum check is local. A mistyped token sends no request and reports
					// the typed value in the error.
					if (UIDUtil.isCheckSumOkFromBase26ComCheckSum(strNoUpperCase) == true) {
						pRegQueroDeviceNS.strToken10 = strNoUpperCase;
						// The device serial comes from the checkin controller, and IMEI validation
						// is turned off for this request.
						pRegQueroDeviceNS.iDeviceNS = TokenSelfRallyControl.getiGpsVirtualNS();
						pRegQueroDeviceNS.bValidarEChecarImei = false;
						SendToWebSpringBoot_ChkPasso3A_DependeSeTemGPSID_PosDigitarToken_FazTudo(pRegQueroDeviceNS);
					} else
						ShowErro_ViaHandler("Token de Instalação corrompido. Provavelmente digitação com erro (digitado=" + strNoUpperCase + ")");
				}
			}

			@Override
			public void onCancel() {
				// Cancel shows its error directly on mContext rather than through the handler,
				// since this callback already runs in the dialog's context.
				Dlgs.ShowErro(mContext, "Operação cancelada SELF RALLY!", null);
			}
		});
	}

	/**
	 * Step 3B POSTs the whole request record as Gson JSON. The two empty strings sit where the
	 * file requests pass a header name and value.
	 */
	private void SendToWebSpringBoot_ChkPasso3B_Get_Novo_GPSID_PosToken_ExecucaoDireta_FazTudo(String prmWebId, TRegPedidoInscricao pRegQueroDeviceNS) {
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO3B_POST_PEDE_SERVER_CRIAR_GPS_ID_PRA_MIM;
		try {
			String urlAdress;
			urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/" + prmWebId + "/postCriarNovoDeviceQueroNS";

			String Json_RegQueroDeviceNS = new Gson().toJson(pRegQueroDeviceNS);

			mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, Json_RegQueroDeviceNS, "", "");
		} catch (Throwable e) {
			e.printStackTrace();
			EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
			TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
		}
	}


	// CHECKIN ----------------------------------------
	private void SendToWebSpringBoot_ChkPasso4_Get_Device_Dados(TRegQueroDeviceDados prm_TRegQueroDeviceDados ){
		// Step 4 uses a fixed URL with no web id. The device query travels only in the JSON body.
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO4_GET_DADOS_DO_DEVICE;
		try {
			String urlAdress;
			// The JSON body is the Gson serialization of prm_TRegQueroDeviceDados.
			urlAdress = strHttpServeBaseSemBarra  + "/webtotem/api/postquerodadosdodevice";

			String Json_QDD = new Gson().toJson(prm_TRegQueroDeviceDados);

			mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, Json_QDD, "", "");
		}
		catch(Throwable e){
			e.printStackTrace();
			EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
			TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
		}
	}

	private void SendToWebSpringBoot_ChkPasso5_Post_GetListaDevicesParaFazerCheckinx(String prmWebId){
		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_CHECKIN_PASSO5_GET_DEVICES_NA_PROVAxx;
		String urlAdress;
		// Step 5 is a plain GET. The web id selects the race whose device list comes back.
		urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/" + prmWebId + "/getListaDevices";
		mWebTotemControl.sendWebTotemGetGenerico(iIDHttp, urlAdress);
	}

	// CHECKIN -- Fim ----------------------------------------------------------------------------

	public static boolean CTE_TEM_BAIXA_ARQUIVO_ABERTURA = false;
	/**
	 * Both flags start false. While they stay false, the delayed and immediate opening-file entry
	 * points only log.
	 */
	public static boolean CTE_TEM_FUNCOES_DE_ARQUIVO_NET = false;
	/**
	 * The delayed entry point is gated by CTE_TEM_FUNCOES_DE_ARQUIVO_NET, while the immediate one
	 * is gated by CTE_TEM_BAIXA_ARQUIVO_ABERTURA. These are different flags, so one path can be on
	 * while the other is off. prmiDelay is passed to the delayed post.
	 */
	private void SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed(int prmiDelay) {

		Lg.LoggerCONTROL(true, 1, 2,
				"ABERTURA_RBD_HTTP_JKL","SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler_Delayed");

		if (CTE_TEM_FUNCOES_DE_ARQUIVO_NET){
			// 124: baixar arquivo de largada / abertura de RBD
			sendMsg_What_Tipo_ParaMainUI_PostDelayed(124, 0, prmiDelay);
		}else{
			Lg.LoggerCONTROL(true, 4, 2,
					"ABERTURA_RBD_HTTP_JKL",
					"CTE_TEM_FUNCOES_DE_ARQUIVO_NET DISABLE");
		}
	}

	/**
	 * Chooses the roadbook list filter: true asks for "a.*rbx", false for "a.*bin".
	 */
	public static boolean DIRETIVA_ARQUIVO_BAIXAR_SOH_RBC = false;
	private void SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler() {

		Lg.LoggerCONTROL(true, 1, 2,
				"ABERTURA_RBD_HTTP_JKL","SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler");

		if (CTE_TEM_BAIXA_ARQUIVO_ABERTURA){
			// 124: baixar arquivo de largada / abertura de RBD
			sendMsg_What_Tipo_ParaMainUI(124, 0);
		}else{
			Lg.LoggerCONTROL(true, 1, 2,
					"ABERTURA_RBD_HTTP_JKL",
					"CTE_TEM_BAIXA_ARQUIVO_ABERTURA disable 222");
		}
	}

	private void SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_EXECUCAO_DIRETA(){

		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_LARGADA_ABERTURA_RBDx;

		try {
			String urlAdress;
			Lg.LoggerCONTROL(true, 1, 2,
					"ABERTURA_RBD_HTTP_JKL","SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer");
			// A null base URL shows an error dialog and logs, and no request is made. The catch
			// below is then not reached.
			if (strHttpServeBaseSemBarra == null) {
				Dlgs.ShowErro("Falha dados Token ( Server URL ) ( Baixar Arquivo Largada Abertura de RBD )");
				Lg.LoggerCONTROL(true, 4, 2,
						"ABERTURA_RBD_HTTP_JKL",
						"PANE NULL SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer");
			}
			else {
				urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/ws/service";


				TRegHeaderFilesRootR2Wilson pHeaderParam;
				// The service endpoint is generic: METHOD, ROOT, PATH_RELATIVE and FILE_NAME in
				// this header record pick the operation. The config read and the file listing use
				// the same URL and differ only in these fields.
				pHeaderParam = new TRegHeaderFilesRootR2Wilson();
				pHeaderParam.METHOD = "FILE_READ";
				pHeaderParam.PATH_RELATIVE = "webaberturaroadbook/";
				pHeaderParam.ROOT = "MAIN";
				pHeaderParam.FILE_NAME = "LargadaSertoes.json";

				Lg.LoggerCONTROL(true, 1, 2, "ABERTURA_RBD_HTTP_JKL",
						pHeaderParam.METHOD + "/" + pHeaderParam.ROOT + "/" + pHeaderParam.FILE_NAME);

				String Json_QDD = new Gson().toJson(pHeaderParam);

				Lg.LoggerCONTROL(true, 1, 2,
						"ABERTURA_RBD_HTTP_JKL",
						"VAI POST SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer");

				// The file service requests carry an API_KEY header pair, unlike the checkin
				// posts.
				mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, Json_QDD, "API_KEY", "YOUR_API_KEY");
				}
		}
		catch(Throwable e){
			e.printStackTrace();
			Lg.LoggerCONTROL(true, 4, 2, "ABERTURA_RBD_HTTP_JKL",
					"EXCECAO HTTP LOCAL SendToWebSpringBoot_UploadArquivo e=" + e.getMessage());
			EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
			TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
		}
	}

	private void SendToWebSpringBoot_FILES_Get_ArquivoConfigFromServer(boolean prmForceListaEmSeguida) {
		//Permite lançar Baixar Lista em Sequencia!
		EnumHttpPacoteID iIDHttp;
		// The request sent is identical either way. Only the packet id changes, and it tells the
		// reply handling whether to open the file list afterwards.
		if (prmForceListaEmSeguida == true)
			iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER_ABRIR_LISTA_ARQUIVO_EM_SEGUIDA;
		else
			iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER;

		try {
			String urlAdress;

			if (strHttpServeBaseSemBarra == null) {
				Dlgs.ShowErro("Falha dados Token ( Server URL ) ( Baixar Arquivo Config From Servermain )");
			}
			else {
				urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/ws/service";

				TRegHeaderFilesRootR2Wilson pHeaderParam;
				pHeaderParam = new TRegHeaderFilesRootR2Wilson();
				pHeaderParam.METHOD = "FILE_READ";
				pHeaderParam.PATH_RELATIVE = "dbe/totemappconfig";
				pHeaderParam.ROOT = "HIDE";
				pHeaderParam.FILE_NAME = "App_Config_Totem.txt";

				String Json_QDD = new Gson().toJson(pHeaderParam);
				mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, Json_QDD, "API_KEY", "YOUR_API_KEY");
			}
		}
		catch(Throwable e){
			e.printStackTrace();
			EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
			TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
		}
	}

	/**
	 * Lists files under TOMCAT/totemroadbookr2 with a QUERY chosen by eQual. For example,
	 * OP_BAIXAR_MARCACAO sends "a.*mrk".
	 */
	private void SendToWebSpringBoot_Get_Lista_Arquivos_RoadBook_ParaBaixar_Passar_Antes_Por_VerificaVersao(EnumQualArqBaixarNet eQual){

		EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL;

		try {
			String urlAdress;

			if (strHttpServeBaseSemBarra == null) {
				Dlgs.ShowErro("Falha dados Token ( Server URL ) ( Baixar lista arquivos no main )");
			}
			else {
				urlAdress = strHttpServeBaseSemBarra + "/webtotem/api/ws/service";

				TRegHeaderFilesRootR2Wilson pHeaderParam;
				pHeaderParam = new TRegHeaderFilesRootR2Wilson();
				pHeaderParam.METHOD = "FILE_LIST_FILES";
				pHeaderParam.ROOT = "TOMCAT";
				pHeaderParam.PATH_RELATIVE = "totemroadbookr2";

				switch (eQual){
					case OP_BAIXAR_ROADBOOK:{//-- ROADBOOK

						if (DIRETIVA_ARQUIVO_BAIXAR_SOH_RBC == true){
							pHeaderParam.QUERY = "a.*rbx";
						}else
							pHeaderParam.QUERY = "a.*bin";
					}break;

					case OP_BAIXAR_MARCACAO:{//-- MARCACAO
						pHeaderParam.QUERY = "a.*mrk";
					}break;

					case OP_BAIXAR_APK:{//-- APK
						pHeaderParam.QUERY = "a.*apk";
					}break;

					// Any other eQual leaves QUERY at the record's default value, and the list is
					// still requested.
					default:{
					}break;

				}

				String Json_QDD = new Gson().toJson(pHeaderParam);
				mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, Json_QDD, "API_KEY", "YOUR_API_KEY");
			}
		}
		catch(Throwable e){
			e.printStackTrace();
			EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
			TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
		}
	}

	// -- RASTER / POINTs -- SpringBoot -- -- -- ---------------------------------------------------
	private void SendToWebSpringBoot_GpsPosition_ViaHandlerx(TListaRegGPSPositionParaSpringBoot pListaRegGPSPositionParaSpringBoot){
		// 105: enviar pontos raster deste aparelho
		sendMsg_What_Int_Obj_ParaMainUI(105, -1, pListaRegGPSPositionParaSpringBoot);
	}

	/**
	 * Posts only element 0 as a one-object JSON array to "/webtotem/postlistlocations". Record
	 * fields are renamed on the way: fLat becomes dLat, fLon becomes dLon, iVelKmHr becomes iVel,
	 * and iIDRaster becomes iNS.
	 */
	private void SendToWebSpringBoot_GpsPosition_ExecucaoDiretax(TListaRegGPSPositionParaSpringBoot pListaRegGPSPositionParaSpringBoot){
		// Envia um ponto por vez: só o primeiro da lista

		if (pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.size() > 0) {

			EnumHttpPacoteID iIDHttp = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_POSTTX_RASTER;

			try {

				String urlAdress;
				urlAdress = strHttpServeBaseSemBarra + "/webtotem/postlistlocations";

				Lg.LoggerCONTROL(true, 2, 2,
						"TRKORG","urlAdress=" + urlAdress);

				JSONObject jsonObject = new JSONObject();
				jsonObject.put("dLat", pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.get(0).RegGPSPosition.fLat);
				jsonObject.put("dLon", pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.get(0).RegGPSPosition.fLon);
				jsonObject.put("iVel", pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.get(0).RegGPSPosition.iVelKmHr);
				jsonObject.put("iNS", pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.get(0).iIDRaster);
				// opMeioFisicoIdx is not set anywhere in this class, so it carries whatever value
				// the record already holds.
				jsonObject.put("byMeioTx", pListaRegGPSPositionParaSpringBoot.mListaRegGPSPositionParaSpringBoot.get(0).opMeioFisicoIdx);

				JSONArray JsonArrayMsgx = new JSONArray();

				JsonArrayMsgx.put(jsonObject);


				Lg.LoggerCONTROL(true, 3, 2,
						"TRKORG","JsonArrayMsgx.toString()=" + JsonArrayMsgx.toString());


				mWebTotemControl.sendPostGenericoToWebTotem(iIDHttp, urlAdress, JsonArrayMsgx.toString(), "", "");

			} catch (Throwable e) {
				e.printStackTrace();
				EnumHttpError iTipoErro = EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA;
				TrataWebTotemReturn_ExecucaoDireta(iIDHttp, e.getMessage(), iTipoErro);
			}

		}else{
			// An empty list only logs. No request or error callback happens.
			Lg.LoggerCONTROL(true, 4, 2,
					"TRKORG","SendToWebSpringBoot_GpsPosition_ExecucaoDiretax LISTA VAZIA");
		}

	}// ----------------------------------------------------------------

	/**
	 * Posts message 125 so the reset of the opening state runs on the UI thread.
	 */
	private void ResetEstadoAberturaRBD_ParaNaoInicializado_ViaHandler(){
		// 125: resetar o estado da abertura de RBD
		sendMsg_What_Tipo_ParaMainUI(125, 0);
	}

	/**
	 * Static and shared. It must be assigned before
	 * SendToWebSpringBoot_GpsPosition_DESTE_DROID_ViaHandler reads the GPS position through it.
	 */
	public static HodomController mHodomControl;
}
