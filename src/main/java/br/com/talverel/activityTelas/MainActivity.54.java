/*
 * Handles the result of every HTTP exchange by its packet ID and turns each server reply into
 * screen messages, sounds, saved preferences or the next request. A five-step check-in chain runs
 * through it. Each step's success branch sends the next request, and that reply comes back into
 * this same method under another packet ID, so only the branch that fires the next call keeps the
 * steps in order. Data gathered during check-in builds up in RegDadosUsados_E_Rx_NoChekin_Global,
 * and start-list replies update RegLargadaAbrirRBDDados, so both objects carry state from one
 * reply to the next. Most branches test httpError.isbOk() first and wrap parsing in a catch-all,
 * so a malformed body becomes an error message instead of an exception.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import br.com.talverel.SelfRally.TRegDadosUsados_E_Rx_NoChekin;
import br.com.talverel.SelfRally.TRegListaArquivosRoadBookReturn;
import br.com.talverel.SelfRally.TRegPedidoInscricao;
import br.com.talverel.SelfRally.TRegPedidoInscricaoReturn;
import br.com.talverel.SelfRally.TRegQueroDadosDaProvaReturn;
import br.com.talverel.SelfRally.TRegQueroDeviceDados;
import br.com.talverel.SelfRally.TRegQueroDeviceDadosReturn;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bean.TRegLargadaAbrirRBDDados;
import br.com.talverel.appTotemBase.bean.TRegWebLargadaAbrirRBD;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumQualArqBaixarNet;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.libnaveroad.packToken.TokenDateUtils;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packSelfRally.TRegReturnFilesWilson;
import br.com.talverel.packSelfRally.TRegWilsonFilesReadFileReturn;
import br.com.talverel.packUtilsTotem.CalendarUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packWebHttp.EnumHttpError;
import br.com.talverel.packWebHttp.EnumHttpPacoteID;

import com.google.gson.Gson;
import java.util.ArrayList;
import org.json.JSONObject;

public class MainActivity extends Activity {

///////////////////////
// Globais Internos
///////////////////////
public static HodomController mHodomControl;
/**
 * Static screen holder; the raster branch reads its GPS status text view to recolor it after each
 * transmit.
 */
public static TelaUIRam UiVw;
/**
 * Used for color resources and for reading the installed APK version code, so it must be non-null
 * before a raster or step-1 reply is handled.
 */
private Context mContext;

/**
 * Supplies this device's IMEI and GPS ID to the check-in requests and error texts, and receives
 * the confirmed GPS ID when step 5 finds the device.
 */
private TTokenSelfRallyController TokenSelfRallyControl;

/**
 * Holds the start time last applied for this device. Each new start list is compared against it to
 * detect changes, and a stored zero makes a change silent because it counts as the first load.
 */
TRegLargadaAbrirRBDDados RegLargadaAbrirRBDDados = new TRegLargadaAbrirRBDDados();

/**
 * Rebuilt from scratch on every start-list download; entries from earlier downloads never survive
 * a new one.
 */
ArrayList<TRegWebLargadaAbrirRBD> arrListRegWebLargadaAbrirRBD = new ArrayList<TRegWebLargadaAbrirRBD>();

/**
 * Shared across check-in steps: step 2 fills event and contact data, step 3 adds the device NS and
 * crew names, and steps 4 and 5 read the NS back. CPF is read from here in step 2 and is never set
 * in this method, so it must be filled before check-in starts.
 */
TRegDadosUsados_E_Rx_NoChekin RegDadosUsados_E_Rx_NoChekin_Global = new TRegDadosUsados_E_Rx_NoChekin();

/**
 * Takes the packet ID, the raw response body and the HTTP outcome, and chooses a branch by packet
 * ID. Most user feedback goes through the ViaHandler helpers. Exceptions from parsing are caught
 * inside the branches, and IDs not listed here fall through to the default and are ignored.
 */
private void TrataWebTotemReturn_ExecucaoDireta(final EnumHttpPacoteID pacoteID, final String strConteudo, final EnumHttpError httpError)
{
 // Used only by the server-version branch, which resets both before use.
 boolean bServerVersionOk;
 int iServerVersion;

 switch (pacoteID)
 {
  // Connection test: the body is ignored and only the HTTP outcome picks the green or the error
  // message.
  case CTE_HTTP_PACOTE_ID_GET_TESTE_CONEXAOx:
   if (httpError.isbOk())
   {
    ShowTemporizado_Verde_ViaHandler("Conexão Internet Ok");
   } else
   {
    ShowTemporizado_Erro_ViaHandler("Falha! Internet ligada ?");
   }

   break;

  // Server version: a JSON body with an integer field "iServerVersion" is expected.
  case CTE_HTTP_PACOTE_ID_GET_SERVER_VERSIONx:
   // Reset on every reply, so a failed parse or an HTTP error always ends in the failure message
   // below.
   bServerVersionOk = false;
   iServerVersion = -1;

   if (httpError.isbOk())
   {
    try
    {
     // A non-JSON body or a missing key makes getInt throw, and the catch leaves the flag false.
     // For example, {"iServerVersion":7} shows "Conexão NET Ok (v7)".
     JSONObject ResponseObject = new JSONObject(strConteudo);
     iServerVersion = ResponseObject.getInt("iServerVersion");
     bServerVersionOk = true;
    } catch (Throwable t) { bServerVersionOk = false; }
   }
   else
   {
    // On HTTP failure the error detail is shown first and the generic failure text below is shown
    // as well, because the flag is still false.
    ShowTemporizado_Erro_ViaHandler(" WEB ID =" + httpError);
   }

   if (bServerVersionOk)
   {
    ShowTemporizado_Verde_ViaHandler("Conexão NET Ok (v" + iServerVersion + ")");
   }
   else
   {
    ShowTemporizado_Erro_ViaHandler("Falha ! Internet ligada ?");
   }

   break;

  // Raster transmit: the GPS status text turns green on success and dark red on failure, so its
  // color always reflects the last transmit.
  case CTE_HTTP_PACOTE_ID_POSTTX_RASTER:
   if (httpError.isbOk())
   {
    UiVw.mText_GPSStatus.setTextColor(mContext.getResources().getColor(R.color.verde_claro_medio));
   }
   else
   {
    UiVw.mText_GPSStatus.setTextColor(mContext.getResources().getColor(R.color.vermelho_escuro));
   }

   if (httpError.isbOk())
   {
    // Every outcome is logged, whatever the verbose preference says.
    Lg.LoggerCONTROL(true, 3,2,"TRKORG", "Tx Raster HTTP OK");
   }
   else
   {
    Lg.LoggerCONTROL(true, 4,2,"TRKORG", "Tx Raster ERRO :" + httpError.getStrDescricao());
   }



   // Pop-up feedback appears only when the user's verbose raster preference is on.
   if (Model.getPreferences().isbUser_Raster_Verbosex())
   {
    if (httpError.isbOk())
    {
     ShowTemporizado_Azul_Top_ViaHandler(pacoteID + " =" + httpError);
    }
    else
    {
     ShowTemporizado_Erro_ViaHandler(" RASTER =" + httpError);
    }
   }

   break;

  // Both upload variants share one branch, and the packet ID is checked again inside it to tell
  // them apart.
  case CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_NAO_SOBRESCREVE:
  case CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_COM_OVERWRITE:
   // Runs before the outcome is checked, so the track-log recording is finalized whether the
   // upload worked, was refused or failed.
   PausarGravarTrackLogFinalizarLiberar(); //sempre tenta finalizar

   if (httpError.isbOk())
   {
    try
    {
     // The outcome is decided by the RESULT string of the parsed body, compared without regard to
     // case.
     TRegWilsonFilesReadFileReturn reg_WILSON_FileCheckReturn = new Gson().fromJson(strConteudo, TRegWilsonFilesReadFileReturn.class);

     if (StringUtilTotem.sameTextTotemCaseInsensitive(reg_WILSON_FileCheckReturn.RESULT, "FILE_ALREADY_EXIST"))
     {
      // An "already exists" answer to the non-overwrite upload opens a dialog asking whether to
      // upload anyway. The same answer to the overwrite variant is treated as a failure.
      if (pacoteID.equals(EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_NAO_SOBRESCREVE))
      {
       Dialogo_ArquiTrackExiste_UploadMesmoAssim_ViaHandler();
      }

      else if (pacoteID.equals(EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_COM_OVERWRITE))
      {
       Dlgs.ShowErro("Falha ao subir arquivo rack log!");
      }
     }
     else if (StringUtilTotem.sameTextTotemCaseInsensitive(reg_WILSON_FileCheckReturn.RESULT, "OK"))
     {
      ShowOkVerde_ViaHandler("Arquivo Track Log Enviado!!");
     }
     else
     {
      // Any RESULT other than the two known values is shown as it came.
      ShowErro_ViaHandler("Erro Upload TrackLog cod. " + reg_WILSON_FileCheckReturn.RESULT);
     }
    }
    catch (Throwable t)
    {
     // A body that Gson cannot map, or a null RESULT reaching the comparisons, ends here.
     ShowTemporizado_Erro_ViaHandler("Falha no download do arquivo de Performance \nerro=" + t.getMessage());
    }
   }
   else
   {
    ShowTemporizado_Erro_ViaHandler("Falha upload arquivo track log! Internet ligada ?");
   }
   break;

  // Step 1 of check-in: it compares the server's "iVerMinimaApkFullRally" with the installed
  // version code.
  case CTE_HTTP_PACOTE_ID_CHECKIN_PASSO1_GET_VERSAO_MINIMA_APK_PEDE:
   if (httpError.isbOk())
   {
    try
    {
     JSONObject ResponseObject = new JSONObject(strConteudo);
     int iVerMinimaApk = ResponseObject.getInt("iVerMinimaApkFullRally");
     int iVerApkAtual = DeviceUtils.getAPKVersionCode(mContext);

     // The test is inclusive. With a server minimum of 120, an installed 120 continues to step 2
     // and an installed 118 stops the chain with the update message.
     if (iVerApkAtual >= iVerMinimaApk)
     {
      ShowTemporizado_Azul_Top_ViaHandler("Passo (1/5)");

      // The step-2 request is keyed by the web ID of the currently opened road-book file.
      SendToWebSpringBoot_ChkPasso2_Post_GetDadosDaProva(LibERoadFacade.getRegDadosArquivo().getStrWebId());
     }
     else
     {
      ShowErro_ViaHandler("Versao do App está desatualizada e precisa ser atualizada. Não foi possível realizar o checkin.");
     }
    }
    catch (Throwable t) { ShowTemporizado_Erro_ViaHandler("Passo 1 : erro (cod 123)");}
   }
   else
   {
    ShowErro_ViaHandler("Passo 1 : erro (cod 124)\nInternet está ligada ?");
   }
   break;


  case CTE_HTTP_PACOTE_ID_CHECKIN_PASSO2_GET_DADOS_DA_PROVA:
   if (httpError.isbOk())
   {
    try
    {
     TRegQueroDadosDaProvaReturn trqddpr = new Gson().fromJson(strConteudo, TRegQueroDadosDaProvaReturn.class);
     // Every start bound gets hour, minute and second arguments 0, 1, 0 and every end bound gets
     // 23, 59, 0. The out-of-period text below is built from these adjusted values.
     trqddpr.lPeriodoProva_StartDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoProva_StartDateMS, 0, 1, 0);
     trqddpr.lPeriodoTrabalho_StartDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoTrabalho_StartDateMS, 0, 1, 0);
     trqddpr.lPeriodoInscricao_StartDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoInscricao_StartDateMS, 0, 1, 0);
     trqddpr.lPeriodoRastreamento_StartDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoRastreamento_StartDateMS, 0, 1, 0);

     trqddpr.lPeriodoProva_EndDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoProva_EndDateMS, 23, 59, 0);
     trqddpr.lPeriodoTrabalho_EndDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoTrabalho_EndDateMS, 23, 59, 0);
     trqddpr.lPeriodoInscricao_EndDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoInscricao_EndDateMS, 23, 59, 0);
     trqddpr.lPeriodoRastreamento_EndDateMS = CalendarUtilTotem.SetaTimeHMS_LongMili(trqddpr.lPeriodoRastreamento_EndDateMS, 23, 59, 0);

     // Check-in continues only when the outer code is OK and the inner registration timeline
     // status is active. Every other combination ends the chain with a message.
     switch (trqddpr.opRetCode)
     {
      case CTE_RETURN_TOTEM_OK:
       switch (trqddpr.opDatePeriodTimelineStatus_Inscricao)
       {
        case CTE_TIMELINE_PERIODO_ATIVO: //CHECKIN LIBERADO
         ShowTemporizado_Azul_Top_ViaHandler("Passo (2/5)");

         // These values are kept for later steps. The web ID stored here reappears in the step-3
         // "token not found in this event" message.
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strNomeProva = trqddpr.strNomeProva;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strWebIDQueTemCheckin = LibERoadFacade.getRegDadosArquivo().getStrWebId();
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strCronometristaNome         = trqddpr.strCronometristaNome;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strCronometristaEmail        = trqddpr.strCronometristaEmail;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strCronometristaFone         = trqddpr.strCronometristaFone;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strOrganizadorNome           = trqddpr.strOrganizadorNome;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strOrganizadorEmail          = trqddpr.strOrganizadorEmail;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strOrganizadorFone           = trqddpr.strOrganizadorFone;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.lPeriodoProva_StartDateMS    = trqddpr.lPeriodoProva_StartDateMS;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.lPeriodoProva_EndDateMS      = trqddpr.lPeriodoProva_EndDateMS;

         // The step-3 request sends a fixed token literal, this device's IMEI and the CPF already
         // held in the global record.
         TRegPedidoInscricao TRegPedidoInscricaoTeste = new TRegPedidoInscricao();
         TRegPedidoInscricaoTeste.strToken10      = "TOKENTESTE";
         TRegPedidoInscricaoTeste.strIMEI         = TokenSelfRallyControl.getmStrImeiDesteDroid();
         TRegPedidoInscricaoTeste.strCPF          = RegDadosUsados_E_Rx_NoChekin_Global.strCPF;
         SendToWebSpringBoot_ChkPasso3A_PedeInscricao_ServerCriaDeviceSePrecisar_ViaHandler(TRegPedidoInscricaoTeste);
        break;

        default: //CHECKIN FORA DO PERIODO
         // The message names the event and describes its registration window through
         // TokenDateUtils, using the adjusted start and end values.
         ShowErro_ViaHandler("Passo 2: Data Checkin Fora do Prazo.\nO evento ("+(trqddpr.strNomeProva)+") "+TokenDateUtils.getStrProvaTimeLineTextoFriendly(trqddpr.opDatePeriodTimelineStatus_Inscricao,trqddpr.lPeriodoInscricao_StartDateMS, trqddpr.lPeriodoInscricao_EndDateMS));
        break;
       }
      break;

      case CTE_RETURN_TOTEM_PROVA_NAO_EXISTE:
       // Shows the web ID of the opened file, so the user can see which event ID the server did
       // not recognize.
       ShowErro_ViaHandler("Self Rally ("+LibERoadFacade.getRegDadosArquivo().getStrWebId()+") não existe\nCheckin abortado.");
      break;

      default:
       // An unexpected outer code is shown as its enum value.
       ShowErro_ViaHandler("Passo 2:" + trqddpr.opRetCode);
      break;
     }
    }
    catch (Throwable t) { ShowTemporizado_Erro_ViaHandler("Passo 1 : erro (cod 223)"); }

   }
   else
   {
    ShowTemporizado_Erro_ViaHandler(" CTE_HTTP_PACOTE_ID_GET_DADOS_DA_PROVA =" + httpError);
    ShowTemporizado_Erro_ViaHandler("Passo 2 : erro (cod 224)");
   }
  break;


  // Step 3: an OK outer code leads to a second switch on the device-creation result, and only
  // three of its values let the chain go on.
  case CTE_HTTP_PACOTE_ID_CHECKIN_PASSO3B_POST_PEDE_SERVER_CRIAR_GPS_ID_PRA_MIM:
   if (httpError.isbOk())
   {
    try
    {
     TRegPedidoInscricaoReturn trpir = new Gson().fromJson(strConteudo, TRegPedidoInscricaoReturn.class);

     switch (trpir.opRetCode)
     {
      case CTE_RETURN_TOTEM_OK:
       ShowTemporizado_Azul_Top_ViaHandler("Passo (3/5)");

       // The newly created, newly assigned and already-registered outcomes are treated the same
       // way.
       switch (trpir.opRetCodeCriacaoDevice)
       {
        case CTE_RETURN_QUEROGPSIDNS_DEVICE_NS_CRIADO_OK:
        case CTE_RETURN_QUEROGPSIDNS_DEVICE_ATRIBUIDO_INSCRICAO_OK:
        case CTE_RETURN_QUEROGPSIDNS_DEVICE_JA_EXISTIA_E_INSCRICAO_JA_FEITA:

         // The device NS returned by the server becomes the key used in steps 4 and 5.
         RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server         = trpir.iDeviceNS;

         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.iCmpNum               = trpir.iCmpNum;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strPilNome            = trpir.strPilNome;
         RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strNavNome            = trpir.strNavNome;

         // The step-4 request asks the server to validate this NS against the device IMEI.
         TRegQueroDeviceDados TRegQueroDeviceDadosTeste = new TRegQueroDeviceDados();
         TRegQueroDeviceDadosTeste.iDeviceNS          = RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server;
         TRegQueroDeviceDadosTeste.bValidarEChecarImei           = true;
         TRegQueroDeviceDadosTeste.strIMEI                       = TokenSelfRallyControl.getmStrImeiDesteDroid();

         SendToWebSpringBoot_ChkPasso4_Get_Device_Dados(TRegQueroDeviceDadosTeste);


        break;

        case CTE_RETURN_QUEROGPSIDNS_OUTRA_EQUIPE_JA_USA_DEVICE_QUE_ANDROID_ENVIOU:
         // This message shows the GPS ID held by the token controller, not the NS returned in the
         // reply.
         ShowErro_ViaHandler("Passo 3 (erro 482):\nEncontramos outra equipe utilizando o mesmo GPS ID("+TokenSelfRallyControl.getiGpsVirtualNS()+") na prova.\nProvavelmente você digitou o token de um outro participante ou digitou errado.\nFavor entrar em contato via whats app (11)5555-0100");
        break;

        case CTE_RETURN_QUEROGPSIDNS_TOKEN10_VAZIO_OU_NULL:
         ShowErro_ViaHandler("Passo 3 (erro 483):Token digitado vazio. Reiniciar o Checkin");
        break;

        case CTE_RETURN_QUEROGPSIDNS_INSCRICAO_JA_FEITA_PARA_OUTRO_DEVICE_SEU_GPSID_RECUSADO:
         // The associated NS and the competitor number shown here both come from the reply.
         ShowErro_ViaHandler("Passo 3 (erro 484):Token digitado refere-se à uma inscrição já realizada por outro participante.\n(GPSID="+trpir.iDEBUG_DeviceNs_Associado +").(#Porta="+trpir.iCmpNum + ").\nReiniciar o Checkin.");
        break;

        case CTE_RETURN_QUEROGPSIDNS_INSCRICAO_JA_FEITA_PARA_OUTRO_DEVICE_SEU_GPSID_NAO_FOI_CRIADO:
         ShowErro_ViaHandler("Passo 3 (erro 485):Token digitado refere-se à uma inscrição já realizada por outro participante.\n(GPSID="+trpir.iDEBUG_DeviceNs_Associado +").(#Porta="+trpir.iCmpNum + ").\nO GPS ID para sua iscrição não foi criado.\nReiniciar o Checkin.");
        break;

        case CTE_RETURN_QUEROGPSIDNS_TOKEN_10_NAO_EXISTE_PARA_A_PROVA_DEFINIDA:
         ShowErro_ViaHandler("Passo 3 (erro 486):Token de Inscrição não encontrado nesta prova.\n[ Web Prova ID ]="+RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strWebIDQueTemCheckin+"\n[ Web Evento ]="+RegDadosUsados_E_Rx_NoChekin_Global.RegCheckinDadosRecebidos.strNomeProva+"\nProvavelmente o arquivo RBS aberto não é o arquivo da prova que você vai participar.\nReiniciar o checkin.");
        break;

        case CTE_RETURN_QUEROGPSIDNS_GPS_ID_INFORMADO_NAO_ESTA_NO_BANCO:
         // The GPS ID shown is the one from the token controller.
         ShowErro_ViaHandler("Passo 3 (erro 487):\nO GPS ID ("+TokenSelfRallyControl.getiGpsVirtualNS()+") de seu App Totem não foi encontrado no sistema WebTotem.\nFavor entrar em contato via whats app (11)5555-0100");
         break;

        case CTE_RETURN_QUEROGPSIDNS_EQUIPE_JA_TEM_DEVICE_COM_OUTRO_IMEI_SEM_FRAUDE:
         ShowErro_ViaHandler("Passo 3 (erro 487):\nO Token de Inscrição já foi usado por outro Android.\nProvavelmente você digitou o token de um outro participante ou digitou errado.\nFavor entrar em contato via whats app (11)5555-0100");
        break;

        case CTE_RETURN_QUEROGPSIDNS_EQUIPE_JA_TEM_DEVICE_COM_OUTRO_IMEI_COM_FRAUDE:
         ShowErro_ViaHandler("Passo 3 (erro 488):\nO Token de Inscrição já foi usado por outro Android.\nProvavelmente você digitou o token de um outro participante ou digitou errado.\nFavor entrar em contato via whats app (11)5555-0100");
        break;

        default:
         // Unknown creation results show a timed message instead of an error dialog.
         ShowTemporizado_Erro_ViaHandler("Passo 3 (erro 489):" + trpir.opRetCodeCriacaoDevice);
        break;
       }

      break;

      default:
       // Any outer code other than OK lands here, whatever the creation result was.
       ShowTemporizado_Erro_ViaHandler("Passo 3:" + trpir.opRetCode);
      break;
     }
    }
    catch (Throwable t) { ShowTemporizado_Erro_ViaHandler("Passo 3 : erro (cod 3223)"); }
   }
   else
   {
    ShowTemporizado_Erro_ViaHandler("Passo 3 : erro (cod 3224)");
   }
   break;


  // Step 4: an OK outer code leads to a second switch on the device-data result, and only the two
  // OK variants send the step-5 request.
  case CTE_HTTP_PACOTE_ID_CHECKIN_PASSO4_GET_DADOS_DO_DEVICE:
   if (httpError.isbOk())
   {
    try
    {
     TRegQueroDeviceDadosReturn trqddr = new Gson().fromJson(strConteudo, TRegQueroDeviceDadosReturn.class);
     switch (trqddr.opRetCode)
     {
      case CTE_RETURN_TOTEM_OK: //Retornou Device Ok, verificar Device Data
       ShowTemporizado_Azul_Top_ViaHandler("Passo (4/5)");

       switch (trqddr.opHttpQueroDeviceDadosReturn)
       {
        case CTE_RETURN_QUERODEVICE_DADOS_OK_FRAUDE_TESTADA:
        case CTE_RETURN_QUERODEVICE_DADOS_OK_SEM_TESTE_DE_FRAUDE:
         // Step 5 asks for the event's device list, keyed by the web ID of the opened file.
         SendToWebSpringBoot_ChkPasso5_Post_GetListaDevicesParaFazerCheckinx(LibERoadFacade.getRegDadosArquivo().getStrWebId());
        break;

        case CTE_RETURN_QUERODEVICE_DADOS_ACABOU_DE_ENTRAR_EM_FRAUDE:
         // The GPS ID shown is the NS stored during step 3.
         ShowErro_ViaHandler("Passo 4:Device ID gerou condição inconsistente (GPSID="+RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server +").\nFavor solicitar suporte no whats (11)5555-0100.");
        break;

        case CTE_RETURN_QUERODEVICE_DADOS_DEVICE_NAO_EXISTE:
         ShowErro_ViaHandler("Passo 4:GPS ID de seu Android não está cadastrado (GPSID="+RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server +") (cod. 425)!\nFavor solicitar suporte no whats (11)5555-0100.");
        break;

        case CTE_RETURN_QUERODEVICE_DADOS_JAH_ESTAVA_EM_FRAUDE:
         ShowErro_ViaHandler("Passo 4:GPS ID de seu Android está cadastrado para outro usuários (cod. 426)!\nFavor solicitar suporte no whats (11)5555-0100.");
        break;

        default:
         // Unknown device-data results are shown as the raw enum value.
         ShowTemporizado_Erro_ViaHandler("Passo 4:"+trqddr.opHttpQueroDeviceDadosReturn);

        break;
       }

      break;

      default:
       // Any outer code other than OK stops the chain here.
       ShowTemporizado_Erro_ViaHandler("Passo 4:"+trqddr.opRetCode);
      break;
     }
    }
    catch (Throwable t) { ShowTemporizado_Erro_ViaHandler("Passo 4 : erro (cod 423)"); }
   }
   else
   {
    ShowTemporizado_Erro_ViaHandler("Passo 4 : erro (cod 424)");
   }
  break;


  // Start list: records in CONTENT are separated by "&&&", and each record is split on ";" into
  // nine fields read by position. They are: 0 CMP_ID, 1 NanoBoxID_A, 2 NanoBoxID_B, 3 start text,
  // 4 iHoraLargadaCent, 5 name, 6 category, 7 color and 8 iTempoAntesLargadaParaAbrirCentx.
  case CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_LARGADA_ABERTURA_RBDx:
   if (httpError.isbOk())
   {
    try
    {
     Lg.LoggerCONTROL(true,1,2,"ABERTURA_RBD_HTTP_JKL","========================== BAIXOU ARQ LARGADA =======");
     Lg.LoggerCONTROL(true,1,2,"ABERTURA_RBD_HTTP_JKL", " :: BAIXOU CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_LARGADA_ABERTURA_RBDx OK");

     TRegReturnFilesWilson regTemp = new Gson().fromJson(strConteudo, TRegReturnFilesWilson.class);

     Lg.LoggerCONTROL(true,2,2,"ABERTURA_RBD","RegReturnFilesWilson.CONTENT="+regTemp.CONTENT);

     Lg.LoggerCONTROL(true, 2,2,"ABERTURA_RBD","AQUI SALVAR ARQUIVO SE VERSAO MAIOR" + regTemp.CONTENT);

     // An empty CONTENT still splits into one empty record. Reading its second field then throws,
     // which is caught by the inner catch below.
     String[] arrStringsSplit = regTemp.CONTENT.split("&&&");
     // Cleared before parsing, so the list holds only records from this download.
     arrListRegWebLargadaAbrirRBD.clear();

     if (arrStringsSplit == null)
     {
      ShowErro_ViaHandler("arrStringsSplit = null");
     }
     else if (arrStringsSplit.length > 0)
     {
      String strListaTexto="";
      try
      {
       for(int i=0; i < arrStringsSplit.length; i++)
       {
        String[] arrStringSplitCamposParaReaberNoRbdIdx = arrStringsSplit[i].split(";");


        TRegWebLargadaAbrirRBD NewRegWebLargadaAbrirRBD = new TRegWebLargadaAbrirRBD();

        /// CMP_ID
        if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[0])) { NewRegWebLargadaAbrirRBD.CMP_ID                              = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[0]); }

        /// NanoBoxID_A
        if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[1])) { NewRegWebLargadaAbrirRBD.NanoBoxID_A                       = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[1]); }

        /// NanoBoxID_B
        if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[2])) { NewRegWebLargadaAbrirRBD.NanoBoxID_B                       = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[2]); }

        ///strHoraLargada
        NewRegWebLargadaAbrirRBD.strHoraLargada                                                                      = arrStringSplitCamposParaReaberNoRbdIdx[3];

        /// iHoraLargadaCent
        if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[4])) { NewRegWebLargadaAbrirRBD.iHoraLargadaCent                   = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[4]); }

        NewRegWebLargadaAbrirRBD.strSomenteNome                                                                      = arrStringSplitCamposParaReaberNoRbdIdx[5];
        NewRegWebLargadaAbrirRBD.strCategAbreviado                                                                   = arrStringSplitCamposParaReaberNoRbdIdx[6];

        if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[7])) {NewRegWebLargadaAbrirRBD.iCorDaCategoria                       = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[7]);}

         if (StringUtilTotem.StrEhNum(arrStringSplitCamposParaReaberNoRbdIdx[8])) {NewRegWebLargadaAbrirRBD.iTempoAntesLargadaParaAbrirCentx             = Integer.parseInt(arrStringSplitCamposParaReaberNoRbdIdx[8]);}

        arrListRegWebLargadaAbrirRBD.add(NewRegWebLargadaAbrirRBD);
        strListaTexto=strListaTexto+"=="+i+"=="+arrStringsSplit[i]+"\r\n";
       }
      }
      catch (Throwable t)
      {
       Show_Net_Error("Pane no unparse da lista de abertura de RBD (cod 245)");
       Lg.LoggerCONTROL(true,4,2,"ABERTURA_RBD_HTTP_JKL", "Pane no unparse da lista de abertura de RBD (cod 245)") ;
      }
     }
     else
     {
      ShowErro_ViaHandler("Lista Abertura RBD vazia");
      Lg.LoggerCONTROL(true,4,2,"ABERTURA_RBD_HTTP_JKL", "Lista Abertura RBD vazia") ;
     }

     String strListaTexto ="";
     for( int iIdx=0; iIdx < arrListRegWebLargadaAbrirRBD.size(); iIdx++)
     {
      TRegWebLargadaAbrirRBD RegTemp = arrListRegWebLargadaAbrirRBD.get(iIdx);
      strListaTexto=strListaTexto+RegTemp.ToStringTotemsIMPLES()+"\n";
     }

     String strConvertido="Convertido\n"+strListaTexto;

     // Procura Minha Largada
     int iIdxMinha=-1;

     // This device's entry is the first record whose NanoBoxID_A equals the K22 CPU serial
     // reported by the Bluetooth device. The break makes the first match win when there are
     // duplicates.
     for( int iIdx=0; iIdx < arrListRegWebLargadaAbrirRBD.size(); iIdx++ )
     {
      if (arrListRegWebLargadaAbrirRBD.get(iIdx).NanoBoxID_A == mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSCpuK22())
      {
       iIdxMinha=iIdx;
       break;
      }
     }

     Lg.LoggerCONTROL(true, 2, 2, "ABERTURA_RBD", "RegLargadaAbrirRBDDados.iHoraLargada=" + RegLargadaAbrirRBDDados.iHoraLargadaCent);
     Lg.LoggerCONTROL(true, 2, 2, "ABERTURA_RBD", "getiNSCpuK22()="+mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSCpuK22());
     Lg.LoggerCONTROL(true, 2, 2, "ABERTURA_RBD", "getiNSFromAntenaBlue()="+mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue());

     // Worked cases: stored 0 and new 36000 is a first load, so nothing is shown. Stored 36000 and
     // new 36500 announces a later start, plays the urgent voice and resets the opening state.
     // Stored 36000 and new 35000 does the same for an earlier start. A new 0 only alerts if
     // something non-zero was stored.
     if (iIdxMinha != -1)
     {
      int iMinha_NEW_Largada = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).iHoraLargadaCent;
      Lg.LoggerCONTROL(true, 2, 2, "ABERTURA_RBD", "iMinha_NEW_Largada="+iMinha_NEW_Largada);

      if (iMinha_NEW_Largada == 0) // largada cancelada
      {
       if (RegLargadaAbrirRBDDados.iHoraLargadaCent != 0)
       {
        // The cancellation plays the alarm sound but does not reset the opening state, unlike the
        // two change cases.
        ShowMessage_ViaHandler("Sua largada foi CANCELADA");
        PlaySoundViaHandler("x", Sounds.ALARME_POLICIA, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
       }
      }
      else
      {
       if (RegLargadaAbrirRBDDados.iHoraLargadaCent != iMinha_NEW_Largada) ///////////// MUDOU A LARGADA
       {
        if (iMinha_NEW_Largada > RegLargadaAbrirRBDDados.iHoraLargadaCent)
        {
         if (RegLargadaAbrirRBDDados.iHoraLargadaCent != 0) // Se eh mudanca TARDE nao roda na inicialização
         {
          ShowMessage_ViaHandler("Sua largada será mais TARDE :  "+ FormataNavTotem.strHMS(iMinha_NEW_Largada));
          PlaySoundViaHandler("x", Sounds.VOZ_URGENTE, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
          // The reset is done only when the announcement is made, so a first load never resets the
          // opening state.
          ResetEstadoAberturaRBD_ParaNaoInicializado_ViaHandler();
         }
        }
        else // nova largada mais cedo
        {
         if (RegLargadaAbrirRBDDados.iHoraLargadaCent != 0) //SE estava com zero, nao emite mensagem (eh inicialização)
         {
          ShowMessage_ViaHandler("Sua largada foi ADIANTADA para " + FormataNavTotem.strHMS(iMinha_NEW_Largada));
          PlaySoundViaHandler("x", Sounds.VOZ_URGENTE, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
          ResetEstadoAberturaRBD_ParaNaoInicializado_ViaHandler();
         }
        }
       }
      }

      //////// ATUALIZA NOVA LARGADA
      RegLargadaAbrirRBDDados.iHoraLargadaCent = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).iHoraLargadaCent;
      // The matched record is copied even when it was cancelled, so a stored zero after a
      // cancellation makes the next non-zero start a silent first load.
      RegLargadaAbrirRBDDados.CMP_ID = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).CMP_ID;
      RegLargadaAbrirRBDDados.NanoBoxID_A = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).NanoBoxID_A;
      RegLargadaAbrirRBDDados.strSomenteNome = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).strSomenteNome;
      RegLargadaAbrirRBDDados.strCategAbreviado = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).strCategAbreviado;
      RegLargadaAbrirRBDDados.iTempoAntesLargadaParaAbrirCentx = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).iTempoAntesLargadaParaAbrirCentx;
      RegLargadaAbrirRBDDados.iCorDaCategoria = arrListRegWebLargadaAbrirRBD.get(iIdxMinha).iCorDaCategoria;

     }
     else  // iIdxMinha = -1
     {
      // A CMP_ID of -1 marks that this device is not in the list. The stored start time is left
      // unchanged.
      RegLargadaAbrirRBDDados.CMP_ID = -1;
      Lg.LoggerCONTROL(true, 2, 2, "ABERTURA_RBD", "NAO encontrou na lista   NSFromAntenaBlue()=" + mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue());
     }

     Lg.LoggerCONTROL(true, 2, 2, "HTTP_POST_JKL", "CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_LARGADA_ABERTURA_RBD OK");


    }
    catch (Throwable t)
    {
     // This catch covers the whole branch, including the Bluetooth device lookups used in the
     // search and the logs, so a failure there also ends in the 229A message.
     Lg.LoggerCONTROL(true,4,2,"HTTP_POST_JKL", "Pane excexao CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER" + " e=" + t.getMessage()) ;
     Show_Net_Error("Passo Get Lista Bin : erro (cod 229A)");
     Lg.LoggerCONTROL(true,4,2,"CHECKIN_MAIN_JKL", "CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER Rx Passo 2 ( Dados Prova )= Pane excexao receber version" + " e=" + t.getMessage()) ;
    }
   }
   else
   {
    // An HTTP failure shows two messages and writes three log entries, and the stored start data
    // is left untouched.
    Show_Net_Error(" CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER =" + httpError);
    Lg.LoggerCONTROL(true,4,2,"HTTP_POST_JKL", " CTE_HTTP_PACOTE_ID_GET_DADOS_DA_PROVA =" + httpError) ;
    Show_Net_Error("Get ArqConfig : erro (cod 425A)");
    Lg.LoggerCONTROL(true,4,2,"CHECKIN_MAIN_JKL", "Rx Passo 2 ( Dados Prova )= FALHA HTTP" ) ;
    Lg.LoggerCONTROL(true,4,2,"ABERTURA_RBD_HTTP_JKL", "PANE SERIAL CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_LARGADA_ABERTURA_RBDx" ) ;
   }
   break;


  // Config file: CONTENT is split on "&&" and the values are read from positions 1, 3, 5 and 7,
  // with a default of 0 for non-numeric text. Fewer than eight parts throws, which is caught and
  // shown as 229B.
  case CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER:
  case CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER_ABRIR_LISTA_ARQUIVO_EM_SEGUIDA:
   if (httpError.isbOk())
   {
    try
    {
     TRegReturnFilesWilson reg_WILSON_FileCheck = new Gson().fromJson(strConteudo, TRegReturnFilesWilson.class);

     String[] arrStringsSplit = reg_WILSON_FileCheck.CONTENT.split("&&");

     Integer iCAPTURADO_Server_VerBusCar    = ConversoesUtil.parseIntProtect(arrStringsSplit[1], 0);
     Integer iCAPTURADO_Server_VerDebug     = ConversoesUtil.parseIntProtect(arrStringsSplit[3], 0);
     Integer iCAPTURADO_Server_VerTotal     = ConversoesUtil.parseIntProtect(arrStringsSplit[5], 0);
     Integer iCAPTURADO_Server_VerRegula    = ConversoesUtil.parseIntProtect(arrStringsSplit[7], 0);

     // Starts true, so a flavor with no matching branch, or a zero value from the server, always
     // passes.
     boolean bOkVersao=true;
     // In each flavor a zero value means the server sets no minimum. A larger value is saved to
     // preferences, so the saved minimum only ever rises. The check itself always uses the value
     // just received: with 50 saved and 40 received, 50 stays saved and 40 is checked.
     if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
     {
      if (iCAPTURADO_Server_VerTotal != 0)
      {
       if (iCAPTURADO_Server_VerTotal > Model.getPreferences().getiSavedHD_VersaoMinimaFromServerNavTotemRCC())
       {
        Model.getPreferences().setiSavedHD_VersaoMinimaFromServerNavTotemRCC(iCAPTURADO_Server_VerTotal);
        Model.savePreferencesToHD("VersaoMinimaFromServerRCC");
       }
       bOkVersao = VerificaVersaoMinimaDoAndroid_DerrubaSeTrue(iCAPTURADO_Server_VerTotal,true,"From Server RCC");
      }
     }
     else if (FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade())
     {
      if (iCAPTURADO_Server_VerRegula != 0)
      {
       if (iCAPTURADO_Server_VerRegula > Model.getPreferences().getiSavedHD_VersaoMinimaFromServerNavTotemRegularidade())
       {
        Model.getPreferences().setiSavedHD_VersaoMinimaFromServerNavTotemRegularidade(iCAPTURADO_Server_VerRegula);
        Model.savePreferencesToHD("iVersaoMinimaIndicadoServerNavTotemRegularidade");
       }
       bOkVersao = VerificaVersaoMinimaDoAndroid_DerrubaSeTrue(iCAPTURADO_Server_VerRegula,true,"From Server Regularidade");
      }
     }
     else if (FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox())
     {
      if (iCAPTURADO_Server_VerBusCar!= 0)
      {
       if (iCAPTURADO_Server_VerBusCar > Model.getPreferences().getiSavedHD_VersaoMinimaFromServerFullRally())
       {
        Model.getPreferences().setiSavedHD_VersaoMinimaFromServerFullRally(iCAPTURADO_Server_VerBusCar);
        Model.savePreferencesToHD("iVersaoMinimaIndicadoServer_FullRally");
       }
       bOkVersao = VerificaVersaoMinimaDoAndroid_DerrubaSeTrue(iCAPTURADO_Server_VerBusCar,true,"From Server FullRally");
      }
     }

     // Only the variant that asks to open the list afterwards moves on, and only if the version
     // check passed.
     if (bOkVersao && pacoteID.equals(EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER_ABRIR_LISTA_ARQUIVO_EM_SEGUIDA))
     {
      // 123: baixar arquivo road book e abrir em seguida
      sendMsg_What_Int_Obj_ParaMainUI(123,-1, EnumQualArqBaixarNet.OP_BAIXAR_ROADBOOK);
     }
    }
    catch (Throwable t) { Show_Net_Error("Passo Get Lista Bin : erro (cod 229B)"); }
   }
   else
   {
    Dlgs.ShowAzul(" CTE_HTTP_PACOTE_ID_BAXAR_ARQUIVO_CONFIG_FROM_SERVER =" + httpError);
    Show_Net_Error("Get ArqConfig : erro (cod 425B)");
   }
  break;


  // Road-book list: a body whose LIST is null gives an error. Otherwise the list object is handed
  // to the main UI unchanged.
  case CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL:
   if (httpError.isbOk())
   {
    try
    {

     TRegListaArquivosRoadBookReturn trlarbr = new Gson().fromJson(strConteudo, TRegListaArquivosRoadBookReturn.class);

     if (trlarbr.LIST == null)
     {
      ShowErro_ViaHandler("Falha null lista arquivo ( cod 257 )");
     }
     else
     {
      // 118: lista de road books disponiveis recebida
      sendMsg_What_Obj_ParaMainUI(118, trlarbr.LIST);
     }
    }
    catch (Throwable t) { Show_Net_Error("Passo Get Lista Bin : erro (cod 229C)"); }
   }
   else
   {
    // The HTTP error and the step code are shown as two separate messages.
    Show_Net_Error(" CTE_HTTP_PACOTE_ID_BAXAR_LISTA_ARQUIVO_ROADBOOK_DISPONIVEL =" + httpError);
    Show_Net_Error("Passo Lista Get : erro (cod 225)");
   }
   break;

  case CTE_HTTP_PACOTE_ID_CHECKIN_PASSO5_GET_DEVICES_NA_PROVAxx:
   // This branch does not consult httpError, so its outcome depends only on the body text.
   try
   {
    // The NS from step 3 is searched for as literal text. For NS 1234 the key is "iNS":1234,
    // matched anywhere in the body.
    String strChaveINS = "\"iNS\":"+RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server;

    ShowTemporizado_Azul_Top_ViaHandler("Passo (5/5)");

    if (StringUtilTotem.EncontrouTexto(strConteudo, strChaveINS))
    {
/////// SE ACHOU CADASTRO
     TokenSelfRallyControl.setaGPSID_SalvaToken_LeEmSeguidax(RegDadosUsados_E_Rx_NoChekin_Global.iGPSNS_Rx_From_Server);
     // Runs after the token controller has stored the new GPS ID, and is followed by the
     // confirmation dialog, a token check and an attempt to create the self-rally track-log file.
     WebCheckin_Seta_E_Salva_NaoMexeEmGPSID(RegDadosUsados_E_Rx_NoChekin_Global);
     showAlertDialogSelfRallyCheckinRealizado_viaHandler();
     ChecaToken_SELF("checkin return", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, false);
     CriaArquivoTrackLogSelfSePuder();
    }
    else
    {
     // When the device is not listed, the stored check-in data is erased and saved, and the token
     // controller is told to recalculate everything.
     WebCheckin_Destroi_E_Salva();
     TokenSelfRallyControl.LiberaParaRecalcularTudo(true,"sem cadastro");
     ShowErro_ViaHandler("Não encontramos cadastro de seu equipamento (GPS ID="+TokenSelfRallyControl.getiGpsVirtualNS()+") neste Self Rally (Prova ID="+LibERoadFacade.getRegDadosArquivo().getStrWebId()+").\n\nConfirme se sua inscrição foi realizada com sucesso.");

    }
   }
   catch (Throwable t) { ShowTemporizado_Erro_ViaHandler("Passo 6 : erro (cod 624)"); }
   break;

  // Packet IDs without a branch are ignored with no message.
  default:
   break;
 }
}
}
