/*
 * Moves road book files from the Download and WhatsApp document folders into the Totem folder,
 * then lets the user pick, copy or create the files the screen opens. The file selector for road
 * book files always runs the move pass first, so files received elsewhere already appear in its
 * start folder. The editable road book actions share dbManagerRBE: each one closes it, reopens a
 * base through InitCustomAdapterCmpOrg_E_BaseOrganizador and records the new path in the saved
 * preferences. The self rally methods read the check-in and token data held by
 * TokenSelfRallyControl. They show it either directly as dialogs or by posting a numeric code to
 * the main UI handler.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.SelfRally.SelfRallyUtils;
import br.com.talverel.appTotemBase.PopupFileDialog.OnPopupFileSelectListener;
import br.com.talverel.appTotemBase.PopupFileDialog.PopupFileSelect;
import br.com.talverel.appTotemBase.PopupFileDialog.TRegDialogFileSelect;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.EnumGrupoDeArquivo;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import java.io.File;

public class MainActivity extends Activity  {

    private Context mContext;
    private RBEDBManager        dbManagerRBE ; // gerencia base de dados

    //
    private TTokenSelfRallyController TokenSelfRallyControl;

    //========================================================================
    public void moverTodosArquivosDeInteresseParaPastaTotem()
    {
        // An exception in any of the moves ends the whole pass silently, so the remaining folders
        // are skipped and no message is shown.
        try {
            int iTotalMovido = 0;

            //
            // DOWNLOAD / BLUETOOTH ( nao entram na contagem )
            //
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".bin");
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".rbs");
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".nbp");
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".mao");
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".mrk");
            moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".rbx");

            //
            // WHATS
            //
            iTotalMovido += moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_WHATS_DOCUMENTS_SEM_BARRA, ".bin");
            // Besides the plain listing above, these two calls list WhatsApp names filtered by "."
            // and ".enc". They move only those whose name, as derived by getNomeSemExtensao_Whats,
            // has the .bin extension. The same three steps repeat below for .rbs.
            iTotalMovido += moverArquivosPasta_WhatsApp_ParaPastaTotem(".bin", ".");
            iTotalMovido += moverArquivosPasta_WhatsApp_ParaPastaTotem(".bin", ".enc");

            iTotalMovido += moverArquivosPastaDownloadOuBlueToothParaPastaTotem(ConstFilePathExt.PATH_ROOT_PASTA_WHATS_DOCUMENTS_SEM_BARRA, ".rbs");
            iTotalMovido += moverArquivosPasta_WhatsApp_ParaPastaTotem(".rbs", ".");
            iTotalMovido += moverArquivosPasta_WhatsApp_ParaPastaTotem(".rbs", ".enc");

            // Example: one .bin and two .rbs files taken from WhatsApp give iTotalMovido = 3 and
            // the toast "Movendo 3 arquivos (whatsApp)". Download moves alone never show it.
            if (iTotalMovido > 0)
                {
                ShowTemporizado_User_ViaHandler("Movendo " + iTotalMovido + " arquivos" + " (whatsApp)");
                }
            }
        catch (Exception e)
            {
            }
    }




    //========================================================================
    // eg. ..MoverArquivosParaPastaTotem(PATH_ROOT_PASTA_DOWNLOAD_SEM_BARRA, ".bin")
    public int moverArquivosPastaDownloadOuBlueToothParaPastaTotem(String    strPATH_ONDE_ESTAO_ARQUIVOS, String strPrefixoSomenteEstesArquivos)
    {
        // Moves every file listed in the given folder straight into the Totem folder under the
        // same name. The filter string is passed unchanged to FileUtilTotem.ListaFilesAtDir.
        File p = new File(strPATH_ONDE_ESTAO_ARQUIVOS);

        if (p.exists() == false)// se pasta não existe .. beleza .. nem se preocupa
            return 0;

        File[]  ListaFiles = FileUtilTotem.ListaFilesAtDir(strPATH_ONDE_ESTAO_ARQUIVOS, strPrefixoSomenteEstesArquivos);

        if ((ListaFiles != null)&&(ListaFiles.length > 0))
            {
            String  strPathDestino;
            File fDestino;

            for (int i = 0; i < ListaFiles.length; i++)
                {
                // Skips entries that no longer exist between the listing and the move.
                if ( ListaFiles[i].exists() )
                    {
                    // The destination keeps the source file name, so a file already in the Totem
                    // folder with that name is replaced.
                    strPathDestino = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + ListaFiles[i].getName();
                    fDestino = new File(strPathDestino);

                    if (fDestino.exists())
                        {
                        // se tem item de mesmo nome no destino, apaga antes de mover
                        fDestino.delete();
                        }

                    ListaFiles[i].renameTo(fDestino);
                    }
                }
            }

        // Returns the number of files listed, not the number actually renamed. Three listed
        // entries give 3 even if one had disappeared, and a null listing gives 0.
        return (ListaFiles == null) ? 0 : ListaFiles.length;
        }

    //========================================================================
    // Procura / contabiliza o que era de interesse em um diretório EXTERNO ( WhatsApp )
    public int moverArquivosPasta_WhatsApp_ParaPastaTotem(
            String    strFiltroExtensao,
            String    strPrefixoSomenteNomesDoArquivo)
        {
        // Always scans the WhatsApp documents folder. The second argument only narrows the
        // listing, while strFiltroExtensao decides which of the listed files are moved.
        String    strPASTA_WhatsApp_ONDE_ESTAO_ARQUIVOS = ConstFilePathExt.PATH_ROOT_PASTA_WHATS_DOCUMENTS_SEM_BARRA;

        File p = new File(strPASTA_WhatsApp_ONDE_ESTAO_ARQUIVOS);

        if (p.exists() == false)
        // se "pasta" não existe .. beleza .. nem se preocupa
            return 0;

        File[]  ListaFiles = FileUtilTotem.ListaFilesAtDir(strPASTA_WhatsApp_ONDE_ESTAO_ARQUIVOS, strPrefixoSomenteNomesDoArquivo);
        String strExtensaoDoBin = strFiltroExtensao;
        String strPathDestinoFileNameOriginal;
        File fPathDestinoFileNameOriginal;

        // Counts only files that passed the extension check and were handed to renameTo, unlike
        // the Download variant, which returns the size of the listing.
        int iQtdeItensMovidos = 0;

        if ((ListaFiles != null) && (ListaFiles.length > 0))
            {
            for (int i = 0; i < ListaFiles.length; i++)
                {
                if ( ListaFiles[i].exists() )
                    {
                    Log.d("TOTEM", "=== ListaFiles[i].getName()=" + ListaFiles[i].getName() );
                    String strPathOrigemFileNameCompleto = strPASTA_WhatsApp_ONDE_ESTAO_ARQUIVOS + "/" + ListaFiles[i].getName();

                    String strSohNome_Op_A;
                    // The destination name comes from getNomeSemExtensao_Whats rather than from
                    // the listed name, so the file lands in the Totem folder under that derived
                    // name.
                    strSohNome_Op_A = FileUtilTotem.getNomeSemExtensao_Whats(ListaFiles[i].getName());
                    Log.d("TOTEM", "strSohNome_Op_A=" + strSohNome_Op_A );

                    strPathDestinoFileNameOriginal = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_COM_BARRA + strSohNome_Op_A;
                    Log.d("TOTEM", "strPathDestinoFileNameOriginal=" + strPathDestinoFileNameOriginal );

                    // The extension is taken from the derived destination name, not from the
                    // listed file, and is then compared with strFiltroExtensao through
                    // sameTextTotemCaseInsensitive.
                    String strExtensaoOriginal = FileUtilTotem.getExtensaoComPonto(strPathDestinoFileNameOriginal);
                    Log.d("TOTEM", "strExtensaoOriginal=" + strExtensaoOriginal );

                    if ( StringUtilTotem.sameTextTotemCaseInsensitive(strExtensaoOriginal, strExtensaoDoBin) )
                        {
                        Log.d("TOTEM", "SIM - VALE" );

                        fPathDestinoFileNameOriginal = new File(strPathDestinoFileNameOriginal);

                        if (fPathDestinoFileNameOriginal.exists())
                            {
                            // se tem item de mesmo nome no destino, apaga antes de mover
                            fPathDestinoFileNameOriginal.delete();
                            }

                        ListaFiles[i].renameTo(fPathDestinoFileNameOriginal);
                        iQtdeItensMovidos++;
                        }
                    else
                        {
                        // Files whose derived extension differs stay in the WhatsApp folder and
                        // are only logged.
                        Log.e("TOTEM", "FORA" );
                        }
                    }
                }
            }

        // Example: five listed files of which two derive a matching extension cause two moves and
        // a return of 2.
        Log.d("TOTEM", "iQtdeMovida=" + iQtdeItensMovidos );
        return iQtdeItensMovidos;
        }


    //========================================================================
    public
                void abrirFileSelector_ArquivoBin()
                {
                // Pulls files from Download and WhatsApp into the Totem folder first, so the
                // selector opened below, which starts in that folder, already lists them.
                moverTodosArquivosDeInteresseParaPastaTotem();
                TRegDialogFileSelect tRegInicial;
                tRegInicial = new TRegDialogFileSelect();
                tRegInicial.strStartPath = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA;
                tRegInicial.iSelectionMode = 1;
                // Whether the selector copies a picked file into the Totem folder follows the
                // current tipo de prova setting.
                tRegInicial.bForcaCopiarArquivoParaPastaTotem = Model.getPreferences().getOpTipoProva().isbForcaCopiarArquivoParaPastaTotem();
                tRegInicial.bCanSelectDir = false;


                // The extension filter depends on the working file group. CTE_GRUPO_ARQ_ROADBOOK
                // gets the road book list, and any other group gets the second list.
                if (Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo()
                                == EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK)
                {
                    tRegInicial.vetFormatFilter = new String[]
                            {".bin", ".rbx", ".rbs", ".nbp"};
                }
                else
                {
                    tRegInicial.vetFormatFilter = new String[]
                            {".pmm", ".sit", ".txt", ".tot"};
                }

                PopupFileSelect popupFs;
                popupFs = new PopupFileSelect(MainActivity.this, tRegInicial);

                // The popup answers later through this listener. The chosen path, and whether it
                // was already copied, go to FinalizaFileSelect_AbrirArquivoDeFato, which does the
                // actual opening.
                popupFs.showPopUp(MainActivity.this, new OnPopupFileSelectListener() {
                    @Override
                    public void onRESULT_PATH(
                            boolean bJaCopiado,
                            String  strPathFileName) {
                        FinalizaFileSelect_AbrirArquivoDeFato(
                                bJaCopiado,
                                strPathFileName);
                    }
                });

            }

    //------------------------------------------------------------------------
    private void ArquivoOrgSalvarComo()
    {
        // The suggested name is the current base name without its extension, followed by "_cpy".
        String strSugestaoNome =  FileUtilTotem.getNomeSemExtensao(dbManagerRBE.getBaseFileName());
        strSugestaoNome += "_cpy";

        Dlgs.EditTextPrompt(mContext, "Salvar Road Book como", strSugestaoNome, new OnOkCancelStringDialogListener() {
            @Override
            public void onOk(String  strStr)
            {
                if (StringUtilTotem.StringVazia(strStr))
                {
                    Dlgs.ShowErro(mContext, "Nome do arquivo vazio. Operação cancelada!", null);
                }
                else
                {
                    // The base is closed before copying so its file is not copied while open.
                    // Every path below reopens a base: the copy on success, or the name
                    // dbManagerRBE reports on failure.
                    dbManagerRBE.close();

                    try
                    {
                    String strExtensaoOriginal = FileUtilTotem.getExtensaoComPonto(dbManagerRBE.getBaseFileName());

                    File from = new File(dbManagerRBE.getBaseFileName());
                    // The copy goes to the editable road book folder and keeps the original
                    // extension. Typing teste for a base ending in .ext gives the editable folder
                    // plus "/teste.ext".
                    File to = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL + "/" + strStr
                            + strExtensaoOriginal);
                    FileUtilTotem.copyFile(from, to);

                    // reabre a base a partir da copia
                    InitCustomAdapterCmpOrg_E_BaseOrganizador("Salvar Como", to.getAbsolutePath());


                    Dlgs.ShowAviso(
                            mContext, "Arquivo copiado e agora está aberto:\n"
                                    +FileUtilTotem.getNomeEExtensao(dbManagerRBE.getBaseFileName()),
                            null);

                    // Storing the copy's path in preferences makes it the remembered road book
                    // file. This happens only when copying and reopening did not throw.
                    Model.getPreferences().setStrNomeArquivoRBE(to.getAbsolutePath());
                    Model.savePreferencesToHD("salva como");
                    }
                    catch (Exception e)
                    {
                    Dlgs.ShowErro(mContext, "Falha na cópia do arquivo", null);
                    InitCustomAdapterCmpOrg_E_BaseOrganizador("Exceção Salvar Como", dbManagerRBE.getBaseFileName());
                    }
                } // if StringVazia
            }

            @Override
            public void onCancel()
                {
                Dlgs.ShowErro(mContext, "Operação cancelada!", null);
                }
        });
    }

    //------------------------------------------------------------------------
    private void ArquivoOrgCriarNovo()
    {
        // New files take the database extension of the current tipo de prova. Without one there is
        // no name to build, so the action stops here.
        if (StringUtilTotem.StringVazia(Model.getPreferences().getOpTipoProva().getStrExtensaoBaseDados()))
        {
            Dlgs.ShowErro(mContext, "Tipo de prova inadequada criar novo arquivo!", null);
            return;
        }

        Dlgs.EditTextPrompt(mContext, "Criar Arquivo Vazio", new OnOkCancelStringDialogListener() {
            @Override
            public void onOk(String  strStr) {
            if (StringUtilTotem.StringVazia(strStr))
            {
                Dlgs.ShowErro(mContext, "Nome do arquivo vazio. Operação cancelada!", null);
            }
            else
            {
                // Closed first, as in ArquivoOrgSalvarComo. No file is written here: only its path
                // is built, then handed to InitCustomAdapterCmpOrg_E_BaseOrganizador to open.
                dbManagerRBE.close();

                try
                {
                       // Example: the name rb1 with extension X gives the editable road book
                       // folder plus "/rb1X". The code does not check whether a file already
                       // exists at that path.
                       File to = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL   + "/" + strStr
                                    + Model.getPreferences().getOpTipoProva().getStrExtensaoBaseDados());

                    // abre a base no novo arquivo
                    InitCustomAdapterCmpOrg_E_BaseOrganizador("ArquivoOrgCriarNovo", to.getAbsolutePath());

                    Model.getPreferences().setStrNomeArquivoRBE(to.getAbsolutePath());
                    Model.savePreferencesToHD("Abrir arquivo, salva nome");

                    Dlgs.ShowAviso(
                            mContext, "Arquivo criado e agora está aberto:\n"+FileUtilTotem.getNomeEExtensao(dbManagerRBE.getBaseFileName()),
                            null);
                }
                 catch (Throwable e)
                 {
                    // Catching Throwable rather than Exception means errors raised while opening
                    // the new base are also reported, and then the base dbManagerRBE names is
                    // reopened.
                    Dlgs.ShowErro(
                         mContext, "Falha na criação do arquivo e="+e.getMessage(),
                            null);
                    InitCustomAdapterCmpOrg_E_BaseOrganizador("Excecao ArquivoOrgCriarNovo", dbManagerRBE.getBaseFileName());
                 }
                }
            }

            @Override
            public void onCancel()
            {
                Dlgs.ShowErro(mContext, "Operação cancelada!", null);
            }
        }); // Dlg EditText
    }

    //========================================================================
    private void abrirFileSelector_ArquivoRBE()
    {
        // Same guard as ArquivoOrgCriarNovo. The picker can filter only by the tipo de prova
        // database extension, so an empty one aborts.
        if (StringUtilTotem.StringVazia(Model.getPreferences().getOpTipoProva().getStrExtensaoBaseDados()))
        {
            Dlgs.ShowErro(mContext, "Tipo de prova inadequada para abrir este arquivo!", null);
            return;
        }

        TRegDialogFileSelect tRegInicial;
        tRegInicial = new TRegDialogFileSelect();
        tRegInicial.strStartPath = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL ;
        tRegInicial.iSelectionMode = 1;
        // No forced copy, since the picker starts in the editable road book folder where these
        // bases already are.
        tRegInicial.bForcaCopiarArquivoParaPastaTotem = false;
        tRegInicial.bCanSelectDir = false;
        tRegInicial.vetFormatFilter = new String[]{Model.getPreferences().getOpTipoProva().getStrExtensaoBaseDados()};

        PopupFileSelect popupFs;
        popupFs = new PopupFileSelect(MainActivity.this, tRegInicial);

        popupFs.showPopUp(MainActivity.this, new OnPopupFileSelectListener() {
            @Override
            public void onRESULT_PATH(
                    boolean bJaCopiado,
                    String  strPathFileName)
            {
                FinalizaFileSelect_ArquivoRBE_Organizador_AbreArquivoDeFato(
                        bJaCopiado,
                        strPathFileName);
            }
        });
    }

    //========================================================================
    public void showAlertDialogSelfRallyInfos()
    {
        // This and the other self rally methods use TokenSelfRallyControl without a null check, so
        // it must be set before any of them runs.
        String strTipoApuracao;
        String strInfoSelfRally;
        strTipoApuracao = "";

        if (TokenSelfRallyControl.isbModoSelfRallyAtivado())
            {strTipoApuracao = " Self ATIVADO";}
        else
            {strTipoApuracao = " Self DESATIVADO ( OFF )";}

        if (LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally())
            strInfoSelfRally = "Arquivo RBS Prova ID="
                    + LibERoadFacade.getRegDadosArquivo().getStrWebId();
        else
            strInfoSelfRally = "Arquivo aberto NÃO é arquivo para Self Rally";

        String strHeader;

        // Token, check-in and protection status are added only when the open road book is of self
        // rally type. Otherwise a short notice takes their place.
        if (LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally() ) // é tipo self rally
           {
             strHeader = "SELF REGULARIDADE"
               + "\n" + strTipoApuracao
               + "\n" + strInfoSelfRally
               + "\n" + TokenSelfRallyControl.getRegTokenSelfRally()
                        .ToStringTotemFriendlyComPulaLinha_SohCheckin()
                    + "\n"
               + "=== Token ===" + "\n"
               + TokenSelfRallyControl.getRegTokenSelfRally()
                        .ToStringTotemFriendlyComPulaLinha_SohToken()
               + "\n"
               + "=== Status ===" + "\n"
               + TokenSelfRallyControl.getOpTipoProtecaoSelfRallyAtual()
               ;
          }
        else
            {
             strHeader = "SELF REGULARIDADE"
               + "\nO Road Book aberto não é do tipo SELF RALLY";
            }

        ShowMessage_ViaHandler(strHeader);
    }

    //========================================================================
    public void showAlertDialogSelfRallyCheckinRealizado_viaHandler()
    {
        // 114: alerta de checkin realizado na UI principal
        sendMsg_What_Tipo_ParaMainUI(114, -1);
    }

    //========================================================================
    public void showAlertDialogSelfRallyCheckinRealizado_ExecucaoDireta()
    {
        // Shows a dialog directly, so it has to run on the Android UI thread. The _viaHandler
        // variant above only posts code 114.
        ShowTemporizado_Verde_ViaHandler("Checkin OK ("+ TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.strWebIDQueTemCheckin+")");

        String strMessage;
        strMessage = "=== Checkin Realizado ===\n\n";

        strMessage += TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.ToStringTotem_Evento_FriendlyComPulaLinha() + "\n\n";
        strMessage += TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.ToStringTotem_Data_FriendlyComPulaLinha() + "\n\n";
        strMessage += TokenSelfRallyControl.getRegTokenSelfRally().ToStringTotem_GPSID_Porta_FriendlyComPulaLinha();

        Dlgs.ShowAviso(mContext, strMessage, new OnOkDialogListener() {
            @Override
            public void onOk()
            {
            // The contacts alert is queued to the main UI through the handler rather than shown
            // here. After queuing it, the check-in checks are reset to their initial state.
            showAlertDialogSelfRallyContatos_viaHandler("Por gentileza incluir o fone da Apuração em seus contatos. No final do evento o TrackLog será enviado para este whats App.");

            TokenSelfRallyControl.ResetaChecagensParaEstadoInicial(true, "pos checkin");
            }
        });
    }

    //========================================================================
    public void showAlertDialogSelfRallyContatos_viaHandler(String strCabecalho)
    {
        // 113: alerta de contatos do self rally na UI principal
        sendMsg_What_Int_Obj_ParaMainUI(
                113,
                -1,
                strCabecalho);
    }

    //========================================================================
    public void showAlertDialogSelfRallyContatos_ExecucaoDireta(String strCabecalho)
    {
        String strMessage;

        // An empty header is dropped, so the text goes straight from the title to the contact
        // list.
        if (StringUtilTotem.StringVazia(strCabecalho) == false)
            strMessage = "=== CONTATOS ===\n\n"+strCabecalho+"\n";
        else
            strMessage = "=== CONTATOS ===\n";

        strMessage += "\n"+
                TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.ToStringTotem_Contatos_FriendlyComPulaLinha();

        ShowMessage_ViaHandler(strMessage);
    }

    //========================================================================
    private void ExecutaExportaCompartilhaTrackLog()
    {
       String strMessage;

       // Shows the same contact list as the contacts alert, before sharing, so the number can be
       // saved first.
       strMessage = "=== Compartilhar Tracklog ===\n\n"
               + "Por gentileza incluir o fone da Apuração em seus contatos, para compartilhar o TrackLog.\n\n"
               + TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.ToStringTotem_Contatos_FriendlyComPulaLinha();

       Dlgs.ShowAviso(mContext, strMessage, new OnOkDialogListener() {
           @Override
           public void onOk() {

                ShowTemporizado_User_ViaHandler("Compartilha ( Exporta ) Track Log");

                // The track log name comes from SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx.
                // When it is empty, nothing is shared and an error is posted instead.
                if (StringUtilTotem.StringVazia(SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx))
                    {
                    ShowErro_ViaHandler("Arquivo de rack log não existe.");
                    }
                else
                    {
                    String strPathTrackLogFull;
                    // The full path is the self rally folder, a slash and that name. Whether the
                    // file exists on disk is not checked before sharing.
                    strPathTrackLogFull = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA
                            +"/"+SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx;
                    File f;
                    f = new File(strPathTrackLogFull);
                    ShareFileEmmailEuAcho(f);
                    }
            }// void onOK
       });
    }

//================================================================================================================
}
