/*
 * Drives the main screen's cloud file features: uploading the self-rally track log as a Base64
 * JSON post, choosing and downloading road-book files listed by composite names, and yes/no
 * dialogs that send Bluetooth commands to the Nano Box GPS. Work started on other threads reaches
 * the UI through message codes (116, 117, 119, 120, 121, 131) posted to the UI handler. The
 * matching *_ExecucaoDireta methods build dialogs directly and so must run on the UI thread. A
 * download goes from filter prompt to filtered list to a download thread, whose return codes drive
 * the progress dialog, sounds and error messages.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import br.com.talverel.SelfRally.SelfRallyUtils;
import br.com.talverel.cteIniFile.EnumMenuBaixarNuvensOutrosArquivos;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packSelfRally.TRegHeaderFilesWilson;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packWebHttp.EnumHttpError;
import br.com.talverel.packWebHttp.EnumHttpPacoteID;
import br.com.talverel.packWebHttp.WebTotemController;
import br.com.talverel.wifitotem.DownloadFileThread;
import br.com.talverel.wifitotem.DownloadReturnCode;
import br.com.talverel.wifitotem.OnDownloadFileListener;
import br.com.talverel.wifitotem.TRegArquivoDadosFromJSON;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{
    /**
     * Shared controller whose Bluetooth link (getBlueSNS) receives the Nano Box GPS commands; it
     * must be set before either Nano dialog is confirmed.
     */
    public static HodomController mHodomControl;
    /**
     * When false, DialogoMenuBaixarNuvesArquivos hides every menu item whose
     * isbFuncaDeAberturaDeRBD() is true.
     */
    public static boolean CTE_TEM_BAIXA_ARQUIVO_ABERTURA  = false;

    private Context mContext;

    /**
     * Last filter text the user confirmed, offered again as the default the next time the filter
     * prompt opens.
     */
    private String strFiltroNetSugerido;

    private WebTotemController mWebTotemControl;

    /**
     * Server base URL with no trailing slash; while it is null, the upload stops with an error
     * before anything is sent.
     */
    private String strHttpServeBaseSemBarra = null;

    /**
     * Replaced by a new dialog on every show; the LOOP_DOWNLOAD runnables update whichever
     * instance is current.
     */
    ProgressDialog mDialogProgressBar;
    /**
     * Created along with the activity, so runnables posted here from the download thread run on
     * the UI thread.
     */
    private Handler progressBarHandler = new Handler();

    /**
     * Lets only one download run at a time; set in downloadFileIndListaCompleta and cleared by
     * hideProgressBar_ExecucaoDireta or when the thread fails to start.
     */
    boolean bOcupadoComDownload = false;

    /**
     * True while track log recording is paused for an upload; cleared by
     * PausarGravarTrackLogFinalizarLiberar.
     */
    private boolean bGpsLoggerPausado = false;

    /**
     * Receives the numbered messages; the pause logic removes pending message 116 from it so only
     * one release is ever queued.
     */
    private final Handler mHandlerUpdateVidro;

    /**
     * Posts code 120 with the title so a background caller, such as the START_THREAD return code,
     * gets the progress dialog built on the UI thread.
     */
    private void showProgressBar_ViaHandler( String parBarTitle)
    {
        sendMsg_What_Obj_ParaMainUI( 120, parBarTitle )  ;
    }



    /**
     * Upload only goes ahead through onOk; declining closes the dialog and does nothing else.
     */
    private void TrataEnviarArquivoTrackLogx()
    {
        Dlgs.DlgSimNaoColor(
                this,
                "Enviar Track Log",
                "Enviar o arquivo de track log depois de percorrer o trajeto do evento." +
                        "\n\n" +
                        "Já finalizou o trajeto ? Ok, se sim está na hora de enviar o Track log." +
                        "\n\n" +
                        "Confirma enviar arquivo de Track Log?",
                "Sim, enviar",
                "Não",
                Color.YELLOW,
                new OnOkCancelDialogListener()
                {
                    @Override
                    public void onOk()
                    {
                        ProcessoEnviarArquivoTrackLogx();
                    }
                    @Override
                    public void onCancel()
                    {
                    }
                }
        );
    }

    /**
     * Reads the track log file name and the event web id when the upload starts. Either one empty
     * shows an error and stops before the recording pause or any network work.
     */
    private void ProcessoEnviarArquivoTrackLogx()
    {
        String fileNameTrackLogSelfRally_FILEHDx = SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx;
        String strWebId = LibERoadFacade.getRegDadosArquivo().getStrWebId() ;

        if (  StringUtilTotem.StringVazia(fileNameTrackLogSelfRally_FILEHDx) )
        {
            Dlgs.ShowErro("Não há arquivo de track log para upload.");
            return;
        }

        if (  StringUtilTotem.StringVazia( strWebId) )
        {
            Dlgs.ShowErro("[ Prova ID ] vazia.");
            return;
        }

        // False selects the no-overwrite packet. Overwriting is done only by the Ok button in
        // Dialogo_ArquiTrackExiste_UploadMesmoAssim_ExecucaoDireta.
        SendToWebSpringBoot_UploadArquivo( fileNameTrackLogSelfRally_FILEHDx, strWebId, false);
    }


    /**
     * Removing any pending 116 first means a new call restarts the delay, so an older, shorter
     * release can't end this pause early. With 50000 the pause lasts 50 s unless
     * PausarGravarTrackLogFinalizarLiberar runs sooner.
     */
    public void PausarGravarTrackLogPorXisMili(int in_milissegundos)
    {
        bGpsLoggerPausado = true;
        mHandlerUpdateVidro.removeMessages(116);
        // message 116 releases the pause after the given delay
        sendMsg_What_Tipo_ParaMainUI_PostDelayed( 116, -1, in_milissegundos );
    }


    /**
     * Ends the pause at once and drops the queued release, so no late 116 message arrives
     * afterwards.
     */
    public void PausarGravarTrackLogFinalizarLiberar()
    {
        bGpsLoggerPausado = false;
        mHandlerUpdateVidro.removeMessages(116);
    }

    private void SendToWebSpringBoot_UploadArquivo( String parNomeExtDoArquivoNaPastaFILEHD ,  String ParWebId, boolean bAutoNomearSeJaExisteCloudIgual )
    {
        EnumHttpPacoteID en_EnumHttpPacoteID;

        // Recording stays paused for up to 50 s while the file is read and sent. The early returns
        // below don't end the pause, so it lasts until message 116 fires.
        PausarGravarTrackLogPorXisMili(50000);
        ShowTemporizado_User_ViaHandler( "Inicia transmissão!");

         // For a name such as track.txt, the path is the self-rally root folder followed by
         // "/track.txt".
         String ArquivoNomePathCompleto= ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA + "/" + parNomeExtDoArquivoNaPastaFILEHD;

        // The same flag also goes into OVERWRITE_PERMITED below, so the packet id and the JSON
        // header always agree.
        if ( bAutoNomearSeJaExisteCloudIgual )
        {
            en_EnumHttpPacoteID = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_COM_OVERWRITE;
        }
        else
        {
            en_EnumHttpPacoteID = EnumHttpPacoteID.CTE_HTTP_PACOTE_ID_FILES_UPLOAD_ARQUIVO_TRACKLOG_NAO_SOBRESCREVE;
        }

        try
        {
            // The packet id is chosen before this try, because the catch block passes it on and
            // Java needs it definitely assigned there.
            if ( strHttpServeBaseSemBarra == null )
            {
                Dlgs.ShowErro( "Falha dados Token ( Server URL ) ( UploadArquivo no main )" );
                return;
            }

            // For a base B, requests go to B/webtotem/api/ws/service.
            String url = strHttpServeBaseSemBarra + "/webtotem" + "/api" + "/ws" + "/service";

            TRegHeaderFilesWilson m_TRegHeaderFilesWilson = new TRegHeaderFilesWilson();
            m_TRegHeaderFilesWilson.setPathSecretoOuNao( false );
            m_TRegHeaderFilesWilson.PATH = ParWebId;
            m_TRegHeaderFilesWilson.FILE_NAME = FileUtilTotem.getNomeEExtensao(  ArquivoNomePathCompleto);
            m_TRegHeaderFilesWilson.OVERWRITE_PERMITED = bAutoNomearSeJaExisteCloudIgual;
            m_TRegHeaderFilesWilson.METHOD = "FILE_SAVE";
            m_TRegHeaderFilesWilson.CONTENT_TYPE = "BASE64";
            // The whole file is read into memory as one Base64 string inside the JSON body, so
            // memory use grows with the file size.
            m_TRegHeaderFilesWilson.CONTENT = mWebTotemControl.getBase64FromPath( ArquivoNomePathCompleto );
            m_TRegHeaderFilesWilson.CREATE_PATH_IF_NOT_EXISTS = true;

            String valueWithLinebreaksJSONClass = (new Gson()).toJson( m_TRegHeaderFilesWilson ); ;

            mWebTotemControl.sendPostGenericoToWebTotem( en_EnumHttpPacoteID
                    , url
                    , valueWithLinebreaksJSONClass
                    , "API_KEY"
                    , "YOUR_API_KEY_HERE"
            );

        }
        catch( Throwable t)
        {
            t.printStackTrace();
            // The exception message goes to TrataWebTotemReturn_ExecucaoDireta with the packet id,
            // tagged CTE_HTTP_ERRO_EXCECAO_EXTERNA, so failures are reported through the normal
            // return handling.
            TrataWebTotemReturn_ExecucaoDireta(en_EnumHttpPacoteID,t.getMessage(), EnumHttpError.CTE_HTTP_ERRO_EXCECAO_EXTERNA);
            return;
        }
    }
    //--------------------------------------------------------------------
     private void Dialogo_ArquiTrackExiste_UploadMesmoAssim_ViaHandler()
     {
        // Posts code 117 so a background caller gets the overwrite confirmation shown on the UI
        // thread.
        sendMsg_What_Tipo_ParaMainUI( 117, -1 );
     }

    /**
     * On Ok, the file name and web id are read again at click time rather than captured earlier.
     * The same empty checks apply, then the upload repeats with overwrite allowed.
     */
    private void Dialogo_ArquiTrackExiste_UploadMesmoAssim_ExecucaoDireta()
    {
        Dlgs.DlgSimNaoColor(
                  this,
                "Arquivo já existe",
                "Arquivo de Track Log já está no servidor nas nuvens." +
                       "\n\n" +
                        "O arquivo LOCAL vai substituir o arquivo que está nas nuvens." +
                       "\n\n" +
                        "Confirma fazer upload do Track Log?",
                "Upload Track Log",
                "Cancelar", Color.YELLOW,
                new OnOkCancelDialogListener()
                {
                    @Override
                    public void onOk()
                    {
                        String fileNameTrackLogSelfRally_FILEHDx = SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx;
                        String strWebId = LibERoadFacade.getRegDadosArquivo().getStrWebId() ;

                        if (  StringUtilTotem.StringVazia(fileNameTrackLogSelfRally_FILEHDx) )
                        {
                            Dlgs.ShowErro("Não há arquivo de track log para upload.");
                            return;
                        }

                        if (  StringUtilTotem.StringVazia( strWebId) )
                        {
                            Dlgs.ShowErro("[ Prova ID ] vazia.");
                            return;
                        }

                        SendToWebSpringBoot_UploadArquivo( fileNameTrackLogSelfRally_FILEHDx, strWebId, true);
                    }

                    @Override
                    public void onCancel()
                    {
                        Dlgs.ShowErro("Upload Track Log cancelado!");
                    }
                }
        );
    }

    /**
     * Ok sends the firmware-upgrade (WiFi OTA) packet through mHodomControl's Bluetooth link;
     * Cancel only shows a message and sends nothing.
     */
    private void Dialogo_Entra_NanoBoxGPS_WiFi_OTA_ExecucaoDireta()
    {
        Dlgs.DlgSimNaoColor(
                this,
                        "Nano Box GPS - BOOT WIFI",
                        "O Nano Box GPS será colocado em modo UPGRADE DE FIRMWARE." +
                                "\n\n" +
                                "Esta operação só deve ser executada com suporte técnico da Totem." +
                                "\n\n" +
                                "Seu Nano Box GPS pode ser danificado e PARAR DE FUNCIONAR." +
                                "\n\n" +
                                "Confirma entrar em MODO BOOT WiFI?",
                        "Entra em BOOT",
                        "Cancelar", Color.YELLOW,
                        new OnOkCancelDialogListener()
                        {
                            @Override
                            public void onOk()
                            {
                                BlueTx.TxPacoteBlue_NanoBoxGps_Entra_Em_WiFi_OTA( mHodomControl.getBlueSNS() );
                            }

                            @Override
                            public void onCancel()
                            {
                                Dlgs.ShowErro("Operação cancelada!!");
                            }
                        }
        );
    }

     /**
      * Ok sends the power-off packet through mHodomControl's Bluetooth link; Cancel only shows a
      * message.
      */
     private void Dialogo_NanoBoxGPS_Desligar_ExecucaoDireta()
    {
        Dlgs.DlgSimNaoColor(
                this,
                "Nano Box GPS - DESLIGAR",
                "O Nano Box GPS será desligado."
                        + "\n\n" +
                        "Para ligá-lo novamente:" +
                        "\n\n" +
                        ":: Aperte a tecla POWER no Nano Box GPS ou" +
                        "\n" +
                        ":: Aperte o BOTÃO AUXiliar da Botoeira." +
                        "\n\n" +
                        "Confirma desligar Nano Box GPS?",
                "Desligar Nano",
                "Cancelar", Color.YELLOW,
                new OnOkCancelDialogListener()
                {
                    @Override
                    public void onOk()
                    {
                        BlueTx.TxPacoteBlue_NanoBoxGps_Desligax( mHodomControl.getBlueSNS() );
                    }

                    @Override
                    public void onCancel()
                    {
                        Dlgs.ShowErro("Operação cancelada!!");
                    }
                }
        );
    }


     /**
      * Each call builds a new dialog. Because it can't be cancelled, only
      * hideProgressBar_ExecucaoDireta closes it.
      */
     private void showProgressBar_ExecucaoDireta( String parBarTitle)
    {
        mDialogProgressBar = new ProgressDialog( mContext );
        mDialogProgressBar.setCancelable(false);
        mDialogProgressBar.setMessage( parBarTitle );
        mDialogProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        //reset progress bar
        mDialogProgressBar.setProgress(0);
        // Max 100 means the LOOP_DOWNLOAD values are treated as percentages.
        mDialogProgressBar.setMax(100);
        mDialogProgressBar.show();
    }

     private void hideProgressBar_ViaHandler()
    {
        // Posts code 121 so the progress dialog is closed on the UI thread, even when the download
        // thread calls this.
        sendMsg_What_Obj_ParaMainUI( 121, -1 );
    }
     private void hideProgressBar_ExecucaoDireta()
    {
        try {
            // The busy flag is cleared before the cancel, so an exception from cancel can't leave
            // downloads blocked.
            bOcupadoComDownload=false;
            if (mDialogProgressBar!=null)
                mDialogProgressBar.cancel();
        } catch (Exception e) { }
    }

    /**
     * Synchronized, so two callers can't both pass the busy check before the flag is set.
     */
    public synchronized void downloadFileIndListaCompleta(final String nomeCompostoTemTudoNaString )
    {
        final TRegArquivoDadosFromJSON RegArquivoNomeComposto = new TRegArquivoDadosFromJSON();
        ParseNomeComposto_String_Para_Obj(nomeCompostoTemTudoNaString, RegArquivoNomeComposto);

        // Keeps the clean file name from the parse; the thread receives it separately and uses it
        // for the progress title, the final path and error messages.
        final String srNomeEExtensaoLimpa = RegArquivoNomeComposto.getStrSomenteNomeExtensao() ;
        // From here on, the record's name field holds the whole composite string, so the MD5,
        // rename and undefined error messages show that full string.
        RegArquivoNomeComposto.setStrSomenteNomeExtensao(nomeCompostoTemTudoNaString);

        // A request made during another download is dropped without any message; the parse above
        // has already run.
        if(bOcupadoComDownload) return ;

        bOcupadoComDownload=true;

        // Road-book files are fetched from the server base plus "/totemroadbookr2/"; the file name
        // is joined to it inside DownloadFileThread.
        final String baseUrl = strHttpServeBaseSemBarra + "/totemroadbookr2" + "/";

        try
        {
            DownloadFileThread downloadFileIndThread = new DownloadFileThread(RegArquivoNomeComposto, srNomeEExtensaoLimpa, baseUrl , new OnDownloadFileListener()
            {
                @Override
                public void onReturnCode(DownloadReturnCode returnCode, Object data)
                {
                    // These callbacks run on the download thread, so every UI effect goes through
                    // a handler message or progressBarHandler.
                    switch (returnCode)
                    {
                        case OK:
                            PlaySoundViaHandler("down", Sounds.ALARMEPIUPIU, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
                            hideProgressBar_ViaHandler();
                            final String strEXT_Test = srNomeEExtensaoLimpa;

                            String pathFiles = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA;

                            // Code 131 carries the full local path, the Totem root folder plus the
                            // clean name, of the file that was just downloaded.
                            sendMsg_What_Obj_ParaMainUI( 131 , pathFiles  + strEXT_Test) ;
                            break;
                        case NOK:
                            PlaySoundViaHandler("down", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
                            hideProgressBar_ViaHandler();
                            ShowErro_ViaHandler("Problemas ao baixar o Arquivo: \n" + srNomeEExtensaoLimpa + "\n\nErro=" + (String) data);
                            break;
                        case MD5_ERROR:
                            PlaySoundViaHandler("down", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
                            hideProgressBar_ViaHandler();
                            ShowErro_ViaHandler("Falha no MD5: \n" + RegArquivoNomeComposto.getStrSomenteNomeExtensao());
                            break;
                        case START_THREAD:
                            showProgressBar_ViaHandler(srNomeEExtensaoLimpa);
                            break;
                        case LOOP_DOWNLOAD:
                            // Progress arrives as a decimal string such as "42", which sets the
                            // bar to 42 of 100; a non-numeric string would throw here on the
                            // download thread.
                            final int iProgressBarValue = Integer.parseInt((String) data);
                            progressBarHandler.post(new Runnable()
                            {
                                public void run()
                                {
                                    mDialogProgressBar.setProgress(iProgressBarValue);
                                }
                            });
                            break;
                        // Intermediate steps need no UI work; only the final codes close the
                        // dialog and clear the busy flag.
                        case MD5_OK:
                        case START_DOWNLOAD:
                            break;
                        case DOWNLOAD_TEMP_OK:
                            break;
                        case RENAME_ERROR:
                            PlaySoundViaHandler("down", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
                            hideProgressBar_ViaHandler();
                            ShowErro_ViaHandler("Falha ao renomear arquivo: \n" + RegArquivoNomeComposto.getStrSomenteNomeExtensao());
                            break;
                        default:
                            PlaySoundViaHandler("down", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
                            hideProgressBar_ViaHandler();
                            ShowErro_ViaHandler("Erro Indefinido!!\n\n" + RegArquivoNomeComposto.getStrSomenteNomeExtensao());
                            break;
                    }
                }
            });
            // start() returns at once; the result comes back only through onReturnCode.
            downloadFileIndThread.start();
        }
        catch(Exception e)
        {
            // Runs only if the thread couldn't be created or started; it releases the busy flag so
            // a later download can still start.
            hideProgressBar_ViaHandler();
            bOcupadoComDownload = false;
        }
    }


    // composite name format: date!owner!md5!size!name
    private void ParseNomeComposto_String_Para_Obj( String parNomeComposto, TRegArquivoDadosFromJSON parTRegArquivoDadosFromJSON)
    {
            // Alias and size are reset before the split, so a failed parse leaves them empty and
            // zero instead of holding earlier values.
            parTRegArquivoDadosFromJSON.setAlias("");
            parTRegArquivoDadosFromJSON.setFileSize(0L);

            try {

                // Splitting "d!owner!abc!1234!file.rbd" gives size 1234 and name file.rbd. With
                // fewer than five parts the missing index throws, and the fields already set keep
                // their values.
                String[] TmpSep           = parNomeComposto.split("!");
                parTRegArquivoDadosFromJSON.setStrDataAnoMesDia(  TmpSep[0]);
                parTRegArquivoDadosFromJSON.setStrProprietarioNickName(TmpSep[1]);
                parTRegArquivoDadosFromJSON.setStrMd5(TmpSep[2]);
                // A size that isn't numeric becomes 0 instead of throwing.
                parTRegArquivoDadosFromJSON.setFileSize(ConversoesUtil.parseIntProtect(TmpSep[3],0));
                parTRegArquivoDadosFromJSON.setStrSomenteNomeExtensao(TmpSep[4] );

            } catch ( Exception e)
            {
                TRegArquivoDadosFromJSON ERR_parTRegArquivoDadosFromJSON = new TRegArquivoDadosFromJSON();
                // The error is only logged and not rethrown, so callers go on with a partly filled
                // record.
                Lg.LoggerCONTROL(true, 4, 2, "SELF_BUSCA", "====ParseNomeComposto_String_Para_Obj  PANE=" + e.getMessage());
            }
    }


    /**
     * An empty or null list shows an error. Otherwise the user types the filter text, which is
     * saved for next time and passed to the list dialog.
     */
    private void DialogoFiltroBaixarNet( final String[] parVetStringListNomesCompostos)
    {
        // Se não tiver files...
        if ( parVetStringListNomesCompostos == null || parVetStringListNomesCompostos.length == 0)
        {
            ShowErro_ViaHandler("Nenhum arquivo disponivel");
            return;
        }

        Dlgs.EditTextPrompt(mContext, "Filtro para nome do arquivo\n( vazio mostra todos )\n" +
                        "Você pode coloca até 4 textos de filtro, separados por espaço." , strFiltroNetSugerido , new OnOkCancelStringDialogListener()
                {
                    @Override
                    public void onOk(final String retorno)
                    {
                        // Saved before the list opens, so the next prompt offers this text even if
                        // no file matches.
                        strFiltroNetSugerido = retorno;

                        DialogoEscolherArquivoBaixarInternet(parVetStringListNomesCompostos, retorno);
                    }

                    @Override
                    public void onCancel()
                    {
                        ShowTemporizado_Erro_ViaHandler("Cancelado.");
                    }
                }
        );
    }


    /**
     * Builds the choice list from the entries that pass the filter. An empty filter shows every
     * entry.
     */
    private void DialogoEscolherArquivoBaixarInternet(final String[] parVetStringListNomesCompostos, String strConteudoFiltro)
    {
        // Se não tiver files...
        if ( parVetStringListNomesCompostos == null || parVetStringListNomesCompostos.length == 0)
        {
            ShowErro_ViaHandler("Nenhum arquivo disponivel");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Arquivo Baixar NET");
        builder.setNegativeButton("Cancelar", null);

        // The two lists grow together, so the index the dialog reports also picks the matching
        // composite name.
        List<CharSequence> listaMostrarDialog              = new ArrayList<>();
        final List<String> listaCopiaComNomesCompostos     = new ArrayList<>();

        boolean bMostra;
        // One record object is reused for every entry; each parse overwrites its fields.
        TRegArquivoDadosFromJSON RegArquivoNomeComposto = new TRegArquivoDadosFromJSON();

        for (int i = 0; i < parVetStringListNomesCompostos.length; i++)
        {

            // Verifica filtro: todos os textos informados devem estar no nome
            bMostra =true;
            if ( ! StringUtilTotem.StringVazia(strConteudoFiltro) )
            {
                ParseNomeComposto_String_Para_Obj(parVetStringListNomesCompostos[i], RegArquivoNomeComposto);
                // Runs of spaces are collapsed: five spaces become one after the four-space and
                // two-space replacements, so "ab     cd" yields the tokens "ab" and "cd".
                String[] TmpSep  = strConteudoFiltro.replace("    ", " ").replace("   ", " ").replace("  ", " ").split(" ");

                // Only the first four tokens are checked, and all of them must be found in the
                // file name. Checking stops at the first token that fails.
                if ( TmpSep.length>0 )
                {
                    if ( TmpSep[0] != null && !StringUtilTotem.StringVazia(TmpSep[0]) ) {  bMostra = bMostra & StringUtilTotem.EncontrouTexto( RegArquivoNomeComposto.getStrSomenteNomeExtensao(), TmpSep[0].trim());   }
                    if ( bMostra && TmpSep.length>1 )
                    {
                        if ( TmpSep[1] != null && !StringUtilTotem.StringVazia(TmpSep[1]) ) {  bMostra = bMostra & StringUtilTotem.EncontrouTexto( RegArquivoNomeComposto.getStrSomenteNomeExtensao(), TmpSep[1].trim());   }
                    }

                    if ( bMostra && TmpSep.length>2 )
                    {
                        if ( TmpSep[2] != null && !StringUtilTotem.StringVazia(TmpSep[2]) ) {  bMostra = bMostra & StringUtilTotem.EncontrouTexto( RegArquivoNomeComposto.getStrSomenteNomeExtensao(), TmpSep[2].trim());   }
                    }

                    if ( bMostra && TmpSep.length>3 )
                    {
                        if ( TmpSep[3] != null && !StringUtilTotem.StringVazia(TmpSep[3]) ) {  bMostra = bMostra & StringUtilTotem.EncontrouTexto( RegArquivoNomeComposto.getStrSomenteNomeExtensao(), TmpSep[3].trim());   }
                    }

                }
            }

            if ( bMostra )
            {
                // Parses again because the parse above ran only when a filter was given; the list
                // shows just the clean file name.
                ParseNomeComposto_String_Para_Obj(parVetStringListNomesCompostos[i], RegArquivoNomeComposto);
                listaMostrarDialog.add(RegArquivoNomeComposto.getStrSomenteNomeExtensao());
                listaCopiaComNomesCompostos.add( parVetStringListNomesCompostos[i] )  ;
            }
        }


        // -1 starts the list with nothing selected.
        builder.setSingleChoiceItems(
                listaMostrarDialog.toArray(new CharSequence[listaMostrarDialog.size()]),
                -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        try
                        {
                            // Tapping an item closes the dialog and posts code 119 with the full
                            // composite name, so the download starts from the UI handler.
                            final String nomeComposto = listaCopiaComNomesCompostos.get(which);
                            dialog.dismiss();
                            sendMsg_What_Obj_ParaMainUI(119, nomeComposto  ); // downloadArquivo
                        } catch (Exception e) {
                        }
                    }
                }
        );

        builder.show();
    }

    private void DispararDownloadArquivoRoadBookViaNet(String nomeComposto)
    {
        // Passes the composite name straight on; the busy check inside may drop the request.
        downloadFileIndListaCompleta(nomeComposto);
    }

    //--------------------------------------------------------------------


    private void DialogoMenuBaixarNuvesArquivos()
    {
        // Lists the cloud-download menu items allowed by CTE_TEM_BAIXA_ARQUIVO_ABERTURA and runs
        // the chosen item's function.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Baixar das Nuvens");
        builder.setNegativeButton("Cancelar", null);

        List<CharSequence> listaMostrarDialog = new ArrayList<>();
        final List<EnumMenuBaixarNuvensOutrosArquivos> listaCopiaCamposMostrarDialog = new ArrayList<>();

        // Items keep the enum's declaration order, minus the opening functions when the flag is
        // false.
        for (EnumMenuBaixarNuvensOutrosArquivos EnumITMenu : EnumMenuBaixarNuvensOutrosArquivos.values())
        {
            // opening functions only appear when enabled
            if ( CTE_TEM_BAIXA_ARQUIVO_ABERTURA || !EnumITMenu.isbFuncaDeAberturaDeRBD() )
            {
                listaMostrarDialog.add(EnumITMenu.getOpFuncaoID().getStrItemDescricao());
                listaCopiaCamposMostrarDialog.add(EnumITMenu);
            }
        }

        builder.setSingleChoiceItems(listaMostrarDialog.toArray(new CharSequence[listaMostrarDialog.size()]),
                -1,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick( DialogInterface dialog, int which)
                    {
                        try
                        {
                            // which indexes the filtered copy, not the enum values array, so
                            // hidden items never shift the mapping.
                            EnumMenuBaixarNuvensOutrosArquivos EnumITMenu = listaCopiaCamposMostrarDialog.get( which );
                            dialog.dismiss();
                            // The chosen function id is run with false and null; any exception
                            // from it is caught and ignored, so the menu just closes.
                            ExecutaFuncao_FuncaoID(  EnumITMenu.getOpFuncaoID(), false, null);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                });

        builder.show();
    }

}
