/*
 * Loads the last opened file into library-held RAM lists, choosing a reader by file group and
 * extension, and reports back through a listener. The public entry point dispatches to one reader
 * per format: an archive that is unzipped into a folder and read from its single .tpl file, a
 * road-book binary, trecho binaries, text trecho files, or a generated placeholder with one
 * trecho. Most readers reinitialise the shared facade, read through static utilities, and
 * recompute accumulated and marker data. On failure they show an error dialog whose OK reopens the
 * file selector. The listener is called before and after loading, and the entry point finishes by
 * passing it the collected topo fields and whether an opening message may be shown.
 */
package br.com.talverel.appTotemBase.arquivo;

import android.content.Context;

import br.com.talverel.ZipLibFacade.TZipUtil;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.libAux.TRegRetLerArqTxt;
import br.com.talverel.libTimer.OnTimerListener;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libTopo.TRegCamposTPL;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.EnumGrupoDeArquivo;
import br.com.talverel.liberoad.EnumLibError;
import br.com.talverel.liberoad.EnumTipoProg;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.roadBook.ArqMrkPaint.ArqPaint;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.TRegUserDig;
import br.com.talverel.roadBook.bmp.TopoUtils;
import br.com.talverel.roadBook.markEstatico.ListaAcumuladoUtil;
import br.com.talverel.roadBook.markEstatico.MarkEstaticoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds no file data itself; everything read lands in static facades (LibERoadFacade,
 * ListaAcumuladoUtil, ArqVoz, ArqPaint), so every reader here replaces global state.
 */
public class TArquivoController {
    private Context mContext;
    /**
     * Result of the last AbrirArquivoPlanilha_Ou_Trechos call. It stays false for the placeholder
     * and none groups even though the placeholder is loaded.
     */
    private boolean bJahLeuArquivoOk;

    private OnArquivoControllerListener listenerExterno;

    /**
     * Receives the user digitization data read alongside a road-book binary; it is also queried
     * later by the security timer.
     */
    private TRegUserDig         mRegUserDig;

    /**
     * At most one security-notice timer is alive at a time: each binary load stops the previous
     * one, and the timer destroys itself after it fires once.
     */
    private TimerThreadTotem mTimerThreadAvisoSeguranca;


    // CONSTRUTOR -------------------------------------------------------
    public TArquivoController( Context mContext, TRegUserDig regUserDig, OnArquivoControllerListener listener ){
        this.listenerExterno = listener;
        this.mContext = mContext; // CTX DIALOGS
        this.mRegUserDig    = regUserDig;

        bJahLeuArquivoOk = false;
        // Puts the facade in NAVTOTEM mode at construction; every reader calls Initx again before
        // reading, and the road-book binary reader switches it to ROADBOOK.
        LibERoadFacade.Initx (DeviceUtils.getAPKVersionCode(mContext), EnumTipoProg.CTE_NAVTOTEM );

    }



    // Abre o último arquivo aberto, conforme o grupo de arquivo
    //
    // PARÂMETROS
    // 1- Grupo do arquivo (road book, trechos, dummy, nenhum)
    // 2- BExpNomeArq-> true permite a mensagem de abertura (somente road book e trechos)
    public void AbrirArquivoPlanilha_Ou_Trechos (EnumGrupoDeArquivo tipo, boolean BExpNomeArq ){
        ArrayList<TRegCamposTPL> mRegCamposTPL = new ArrayList<>();
        boolean bUsaMsgAbertura = false;

        // Only the road book and trecho groups enable the opening message; the placeholder and
        // none groups leave bUsaMsgAbertura false.
        switch (tipo) {
            case CTE_GRUPO_ARQ_ROADBOOK: {
                bUsaMsgAbertura = true;
                // A null name shows an error dialog. A name whose extension matches none of the
                // cases assigns nothing, so bJahLeuArquivoOk keeps its value from the previous
                // call and no dialog appears.
                if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ) {
                    String extensao = FileUtilTotem.getExtensaoComPonto(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
                    if ( StringUtilTotem.sameTextTotemCaseInsensitive( extensao, ".nbp" ) ) {
                        // Only the .nbp path fills mRegCamposTPL; every other branch passes an
                        // empty list to the listener.
                        bJahLeuArquivoOk = LerArquivo_RoadBookTopoParaRAM (mRegCamposTPL);
                    } else if (    StringUtilTotem.sameTextTotemCaseInsensitive(extensao, ".bin")
                                || StringUtilTotem.sameTextTotemCaseInsensitive(extensao, ".rbx")
                                || StringUtilTotem.sameTextTotemCaseInsensitive(extensao, ".rbs") ){
                                    // .bin, .rbx and .rbs share the binary road-book reader, which
                                    // sets the facade to ROADBOOK mode.
                                    bJahLeuArquivoOk = LerArquivoBin_Aditivos_LogConf_ROAD_BOOK_TOTEM ();
                    }
                } else {
                    bJahLeuArquivoOk = false;
                    Dlgs.ShowErro( mContext, "Falha no nome do arquivo de Road Book!",
                            new OnOkDialogListener() {
                                @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                           });
                }
            } break;
            case CTE_GRUPO_ARQ_TRECHOSx: {
                bUsaMsgAbertura = true;
                if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ) {
                    String extensao = FileUtilTotem.getExtensaoComPonto(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
                    if (  StringUtilTotem.sameTextTotemCaseInsensitive(extensao, ".sit")
                            || StringUtilTotem.sameTextTotemCaseInsensitive(extensao, ".pmm")) {
                        // Extensions are compared case-insensitively, so for example "PROVA.PMM"
                        // still reaches the binary trecho reader.
                        bJahLeuArquivoOk = LerArquivoBin_Aditivos_LogConf_SohTrechos_PMM_SIT();
                    } else if ( StringUtilTotem.sameTextTotemCaseInsensitive( extensao, ".txt" )
                            ||  StringUtilTotem.sameTextTotemCaseInsensitive( extensao, ".tot" ) ){
                        // ABRE ARQUIVO TXT, APENAS TRECHOS
                        bJahLeuArquivoOk = LerArquivoTotTxt_SohTrechos();
                    }
                } else {
                    bJahLeuArquivoOk = false;
                    Dlgs.ShowErro( mContext, "Falha no nome do arquivo de trecho !",
                            new OnOkDialogListener() {
                                @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                            });
                }
            } break;
            case CTE_GRUPO_ARQ_DUMMY_UM_TRC:
                // ------------------ CRIA Arquivo Dummy --------------------
                bJahLeuArquivoOk = false;
                // The placeholder name is fixed under the totem root, so every dummy open reuses
                // the same path.
                String nomedumm = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA+"/"+"TrechosPmmVazio.vaz";
                ERoadFileUtil.CriaNomesDosArquivosLigadosAoBin( nomedumm, ".vaz", "", false );
                // Stored as the last opened file so later reads and preference saves refer to the
                // placeholder.
                Model.getPreferences().setUltimoArquivoAberto( nomedumm );
                // The placeholder reader has no failure path, yet bJahLeuArquivoOk was set false
                // just above and is not changed by it.
                CriaListaComUmTrecho_DUMMY (nomedumm);
                break;
            case CTE_GRUPO_ARQ_NONE: {
                bJahLeuArquivoOk = false;
            } break;
            default: break;
        }

        // The message flag needs both the caller's permission and the group's. For example,
        // BExpNomeArq true with the dummy group yields false, and BExpNomeArq false with road book
        // also yields false.
        listenerExterno.onArquivoAberto_OpcaoMsgAbertura ( BExpNomeArq && bUsaMsgAbertura, mRegCamposTPL );

    }



    //-----------------------------        TOPO        -------------------------------- ///////////////////

    private boolean LerArquivo_RoadBookTopoParaRAM (ArrayList<TRegCamposTPL> mRegCamposTPL) {
        // Starts as a failed read. If the preference name is null, no step below changes it, so
        // the failure dialog is shown.
        TRegRetLerArqTxt pRetLer = new TRegRetLerArqTxt();
        boolean bRet = false;

        pRetLer.setbLeituraOk( false );
        try {
            if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ){
                String fullFileNameDoNBP = Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas();

                // The .tpl must be extracted before it can be located, so the archive is unzipped
                // first; a failed unzip skips the lookup.
                if (DescompactaArqNBP ( fullFileNameDoNBP ) ) {

                    // Sets ERoadFileUtil's linked file names, including fileNameBin used in the
                    // error text below. It runs only after a successful unzip.
                    ERoadFileUtil.CriaNomesDosArquivosLigadosAoBin (fullFileNameDoNBP, ".nbp", "", false );

                    // Yields null unless the extraction folder exists and holds exactly one .tpl
                    // file.
                    File pNameTLPTopo = GetFileNameTLPTopoFromFileNameNBP( fullFileNameDoNBP );
                    if( pNameTLPTopo == null ){
                        // Arquivo inválido!
                        pRetLer.setbLeituraOk( false );
                        pRetLer.setStrMsgErro("Falha na identificação do nome do arquivo TPL\nCopie o arquivoNBP para a pasta TOTEM");
                    } else {
                        if ( !pNameTLPTopo.exists() ){
                            pRetLer.setbLeituraOk( false );
                            pRetLer.setStrMsgErro("Não encontrou arquivo (deveria estar dentro do NBP) *.tpl\n"+pNameTLPTopo.getPath());
                        } else {
                            // Replaces the local result with the library's, which carries its own
                            // success flag and message.
                            pRetLer = LibERoadFacade.LerArquivo_RoadBookTopoParaRAM (pNameTLPTopo, mRegCamposTPL);
                        }
                    }
                } else {
                    pRetLer.setbLeituraOk( false );
                    pRetLer.setStrMsgErro("Falha na descompactação do arquivo");
                }
            }
        } catch (Exception e) {
                // Any exception during unzip, lookup or read becomes a failed read carrying the
                // exception message.
                pRetLer.setbLeituraOk( false );
                pRetLer.setStrMsgErro(""+e.getMessage());
        }

        if ( pRetLer.isbLeituraOk() ) {
            // Voice and paint marker pointers are sized to the reference list the read just
            // filled, so they must come after the read.
            ArqVoz.AbreArqMarcacoesLoadPonteiros( LibERoadFacade.getListaRegRefSize() );
            // TBM PARA O ARQUIVO DE PINTURA
            ArqPaint.AbreArqMarcacoesLoadPonteirosx( LibERoadFacade.getListaRegRefSize() );

            // RECALCULA A LISTA DE ACUMULADOS
            ListaAcumuladoUtil.CalculaDadosRefEmRam();

            // DEPOIS DE TER LIDO DADOS TRECHOS E RADARES, RECALCULA OS LAÇOS
            MarkEstaticoUtils.CalculaIdentificaGruposLacos ();
            MarkEstaticoUtils.CalculaZonarDeRadar ();
            MarkEstaticoUtils.Debug_Listra_TipoElementoLaco ();

            ArqVoz.Debug_ListaMarcacao( "ANTES COPIA NBP" );


            // TRANSFERE OS DADOS DE MARCAÇÃO RECÉM CRIADOS PARA ArqMarcacao
            MarkEstaticoUtils.CopiaMarcacaoFromDelphi_Para_ArqMarcacao();

            ArqVoz.Debug_ListaMarcacao( "DEPOIS COPIA NBP" );

            // Navigation is restarted only once all derived data are in place.
            listenerExterno.onReiniciaNavegacao_NavTotem();

            bRet = true;

        } else {
            // On failure the message combines the current fileNameBin with the reader's error
            // text, and OK sends the user back to the file selector.
            String strMsg = "Falha grave na abertura do arquivo (nbp)!\n"+ ERoadFileUtil.fileNameBin+"\nErro="+pRetLer.getStrMsgErro();
            Dlgs.ShowErro( mContext, strMsg,
                    new OnOkDialogListener() {
                        @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });
        }

        return bRet;

    }


    // Retorna a pasta padrão onde todos os arquivos do nbp ficarão,
    // ela será criada no device para ser utilizada
    public String GetPastaArquivosTopoFromFileNameNBP( String fileNameNBP ){
        String pastaArquivosTopo;
        String nomeArqSemExt;
        // The folder is the archive name without extension appended to the totem root; for
        // example, a name without extension "Rally" gives root + "/Rally".
        nomeArqSemExt = FileUtilTotem.getNomeSemExtensao( fileNameNBP );

        pastaArquivosTopo = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA +"/"+ nomeArqSemExt;

        return pastaArquivosTopo;
    }



    // Retorna o arquivo tpl já extraido dentro do diretorio,
    // ou null se não houver exatamente um
    public File GetFileNameTLPTopoFromFileNameNBP (String fileNameNBP ){
        File fileTPL = null;
        File dirTopo;

        // The search folder comes from TopoUtils, not from GetPastaArquivosTopoFromFileNameNBP.
        String dirTopoNameOnly = TopoUtils.GetDirTopoFromFileNameNBP (fileNameNBP);

        try {
            dirTopo = new File( dirTopoNameOnly );
            if( dirTopo.exists() ){
                File vectArquivos [] = FileUtilTotem.ListaFilesAtDir( dirTopoNameOnly, ".tpl" );
                // Zero or several .tpl files leave the result null. An exception while listing is
                // swallowed and also yields null.
                if( vectArquivos.length==1 ){
                    fileTPL = vectArquivos [0];
                }
            }

        } catch (Exception e) {
        }

        return fileTPL;
    }

    // Retorna true em caso de sucesso
    private boolean DescompactaArqNBP( String fullFileNameNBP ){
        File pFileNBP = null;
        String dirDestinoDir;
        File pNameDirDestino;
        boolean bRet = true;


        pFileNBP = new File(fullFileNameNBP);
        dirDestinoDir = GetPastaArquivosTopoFromFileNameNBP( fullFileNameNBP );
        pNameDirDestino = new File (dirDestinoDir);

        // SE DIR JÁ EXISTE, APAGA TODO O CONTEÚDO
        if ( pNameDirDestino.exists() ){
            // An existing folder is deleted completely so files from an earlier extraction don't
            // mix with the new ones. If the deletion fails, no unzip is attempted and false is
            // returned.
            bRet = FileUtilTotem.deleteDirectoryCompleto(pNameDirDestino);
        }


        if ( bRet == true ){
            TZipUtil compressor = new TZipUtil();
            File zipfile = pFileNBP;
            File targetDir = new File (dirDestinoDir);
            if(!targetDir.exists()) {
                // mkdir creates only the last folder level, so the totem root must already exist.
                targetDir.mkdir();
            }

            // Reset to false so that any Throwable from unzip, including errors, leaves false.
            bRet = false;
            try {
                compressor.unzip(zipfile, targetDir);
                bRet = true;

            } catch (Throwable te) {
            }
        }

        return bRet;

    }


    //-----------------------------        TOTEM BIN       -------------------------------- ///////////////////

    private boolean LerArquivoBin_Aditivos_LogConf_ROAD_BOOK_TOTEM (){
        boolean bRet = false;
        // Stays undefined when the preference name is null, which leads to the failure dialog.
        EnumLibError iErro = EnumLibError.CTE_ERROR_INDEFINIDO;

        try {
            if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ){

            iErro = loadRandomAccessFile_PLANILHA( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() );

            }
        } catch (Exception e) {
            iErro = EnumLibError.CTE_ERROR_INDEFINIDO;
        }


        // Only CTE_ERROR_NONE_OK counts as success; every other code, including the high-level
        // exception code, shows the error with the code's message.
        if ( iErro.equals( EnumLibError.CTE_ERROR_NONE_OK ) ) {
            listenerExterno.onReiniciaNavegacao_NavTotem();

            bRet = true;

        } else {
            // ERRO FALHA LEITURA ARQUIVO!!!
                String strMsg = "Falha grave na abertura do arquivo (bin)!\n"+ ERoadFileUtil.fileNameBin+"\nErro="+iErro.getMessage();
                Dlgs.ShowErro( this.mContext, strMsg,
                        new OnOkDialogListener() {
                            @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                        });

        }

        return bRet;
    }


    // LÊ ARQUIVO DE TRECHOS (PMM / SIT)
    private boolean LerArquivoBin_Aditivos_LogConf_SohTrechos_PMM_SIT (){
        boolean bRet = false;

        // The hook runs before the null check, so it fires even when nothing is read.
        listenerExterno.onAntesAbrirArquivo();

        try {
            if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ){
                // On an exception or a non-OK code the loader has already shown its own dialog, so
                // a failure here is followed by this second one.
                bRet = loadRandomAccessFile_Soh_Trecho_PMM_SIT( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() );
            }
        } catch (Exception e) {

        }

        if ( !bRet ){
            Dlgs.ShowErro( this.mContext, "Aplicativo não encontrou arquivo de trechos (*.pmm) ou (*.sit).\nIndique a pasta onde está o arquivo e selecione-o.\nNo site www.amostras-trechos.example existem arquivos de amostra.",
                    new OnOkDialogListener() {
                        @Override
                        public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

        } else {
            // The reference list is rebuilt from the trechos before the accumulated data are
            // computed over it; the archive and road-book readers skip the rebuild.
            ListaAcumuladoUtil.CriaListaRefFromListaTrechox();
            ListaAcumuladoUtil.CalculaDadosRefEmRam();
        }

        return bRet;
    }



    private boolean CriaListaComUmTrecho_DUMMY( String pNameArquivoVaz ){

        // Unlike the other readers, navigation is reset before the placeholder data are read.
        listenerExterno.onAntesAbrirArquivo();
        listenerExterno.onReiniciaNavegacao_NavTotem();

        // Reads the single placeholder trecho from the .vaz name created in the dispatch; no
        // result is checked.
        LibERoadFacade.LerArquivo_Dummy_Trechos_Unicox( pNameArquivoVaz );

        ListaAcumuladoUtil.CriaListaRefFromListaTrechox();
        ListaAcumuladoUtil.CalculaDadosRefEmRam();

        // Returns true on every path.
        return true;

    }





    private boolean LerArquivoTotTxt_SohTrechos(){

        // Fires before the null check, as in the PMM/SIT reader.
        listenerExterno.onAntesAbrirArquivo();

        boolean bRet = false;
        try {
            if ( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() != null ){
                bRet = loadArqTxtTotMaisBaixoNivel( Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() );
            }

        } catch (Exception e) {

        }

        if ( !bRet ){
            Dlgs.ShowErro( this.mContext, "Aplicativo não encontrou arquivo de trechos (*.tot) ou (*.txt).\nIndique a pasta onde está o arquivo e selecione-o.\nNo site www.amostras-trechos.example existem arquivos de amostra.",
                    new OnOkDialogListener() {
                        @Override
                        public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

        } else {
            ListaAcumuladoUtil.CriaListaRefFromListaTrechox();
            ListaAcumuladoUtil.CalculaDadosRefEmRam();
        }

        return bRet;

    }

    private boolean loadArqTxtTotMaisBaixoNivel( String fileNameCompletoExtern ) {

        // Reinitialises the facade in NAVTOTEM mode before each text read, clearing whatever mode
        // an earlier binary load set.
        LibERoadFacade.Initx (DeviceUtils.getAPKVersionCode(mContext), EnumTipoProg.CTE_NAVTOTEM );

        TRegRetLerArqTxt pRetLerLocal = new TRegRetLerArqTxt();
        boolean bLeituraOk;

        try {
            listenerExterno.onCaptureAndLogMemory("Antes loadRandomAccessFile", false );
            // Empty extension arguments make the linked names derive from the full name as given.
            ERoadFileUtil.CriaNomesDosArquivosLigadosAoBin( fileNameCompletoExtern, "", "", false );

            // Text and .tot files are both read by the same library call, which returns a success
            // flag and error text.
            pRetLerLocal = LibERoadFacade.LerArquivo_TotTxtPmm( new File ( fileNameCompletoExtern  ) );

            bLeituraOk = pRetLerLocal.isbLeituraOk();



            listenerExterno.onCaptureAndLogMemory("Dep_ois loadRandomAccessFile / Antes Marcacoes", false );

        } catch (Exception e) {
            e.printStackTrace();

            // After an exception the last-opened name is removed and saved, so the failing file is
            // not reopened automatically.
            Model.getPreferences().removeUltimoArquivoAberto();
            Model.savePreferencesToHD("exceção, salvo nome arq null");

            String strMsg = "Falha na abertura do arquivo!\nErro="+e.getMessage();
            Dlgs.ShowErro( this.mContext, strMsg,
                    new OnOkDialogListener() {
                        @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

            // Returns without resetting navigation; the caller then shows its own not-found dialog
            // as well.
            return false;
        }

        boolean bRet = false;
        if ( bLeituraOk ){
            bRet = true;
            listenerExterno.onReiniciaNavegacao_NavTotem();

        } else {
            // ERRO FALHA LEITURA ARQUIVO!!!
            String strMsg = "Atenção\n" + pRetLerLocal.ToStringTotem();
            Dlgs.ShowErro( this.mContext, strMsg,
                    new OnOkDialogListener() {
                        @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

        } // OK LEITURA

        return bRet;

    }




    // Carrega arquivo de trechos (PMM / SIT) para a RAM
    private boolean loadRandomAccessFile_Soh_Trecho_PMM_SIT ( String fileNameCompletoExtern ) {
        // Facade reset to NAVTOTEM before each trecho binary read.
        LibERoadFacade.Initx (DeviceUtils.getAPKVersionCode(mContext), EnumTipoProg.CTE_NAVTOTEM );

        EnumLibError iRet = EnumLibError.CTE_ERROR_INDEFINIDO;
        try {

            // No extension arguments are passed here, unlike the road-book reader, which passes
            // ".bin" and ".rbs".
            ERoadFileUtil.CriaNomesDosArquivosLigadosAoBin( fileNameCompletoExtern, "", "", false );

            iRet = LibERoadFacade.LerArquivo_TrechosTipoPmmParaRAM ( fileNameCompletoExtern );

        } catch (Exception e) {
            e.printStackTrace();

            // As in the text reader, an exception drops the saved last-opened name before the
            // dialog is shown.
            Model.getPreferences().removeUltimoArquivoAberto();
            Model.savePreferencesToHD("exceção, salvo nome arq null");

            String strMsg = "Falha na abertura do arquivo!\nErro="+e.getMessage();
            Dlgs.ShowErro( this.mContext, strMsg,
                    new OnOkDialogListener() {
                        @Override public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

            return false;
        }

        boolean bRet = false;
        // Any code other than NONE_OK is shown with its message, and navigation is left as it was.
        if ( iRet.equals( EnumLibError.CTE_ERROR_NONE_OK ) ){
            bRet = true;

            listenerExterno.onReiniciaNavegacao_NavTotem();

        } else {
            // ERRO FALHA LEITURA ARQUIVO!!!
            String strMsg = "Atenção\n" + iRet.getMessage();
            Dlgs.ShowErro( this.mContext, strMsg,
                    new OnOkDialogListener() {
                        @Override
                        public void onOk() { listenerExterno.onAbrirFileSelector(); }
                    });

        } // OK LEITURA

        return bRet;

    }

    // Retorna o horário (HP) do último trecho formatado, ou "x-x" em caso de falha
    public static String strTempoTotalProva(){
        String sRet = "x-x";

        try {
            // Takes the HP of the last trecho, at index size minus one, and formats it. Any
            // exception in the lookup or formatting leaves "x-x".
            sRet =  FormataNavTotem.strHMSC( LibERoadFacade.getRegTrc( LibERoadFacade.getListaRegTrcSize()-1  ).getHP() );
        } catch (Exception e) {

        }

        return sRet;
    }


    public boolean isbJahLeuArquivoOk() {
        return this.bJahLeuArquivoOk;
    }

    /**
     * Função mestre: carrega a planilha (arquivo BIN) para a RAM
     */
    private EnumLibError loadRandomAccessFile_PLANILHA( String fileNameCompletoExtern ) {
        // Delay in milliseconds passed to the security timer together with 500.
        final int ciTEMPOSEGURANCA = 2000;

        // Lets the host set its index before any read replaces the road-book data.
        listenerExterno.onSetaIndiceAntesAbrirPlanilha();

        EnumLibError iRet = EnumLibError.CTE_ERROR_INDEFINIDO;
        // Road-book binaries need the facade in ROADBOOK mode; the other readers set NAVTOTEM.
        LibERoadFacade.Initx (DeviceUtils.getAPKVersionCode(mContext), EnumTipoProg.CTE_ROADBOOK );

        try {

            // Sets the linked file names, including fileNameUserDig, so it must precede the user
            // digitization read below.
            ERoadFileUtil.CriaNomesDosArquivosLigadosAoBin( fileNameCompletoExtern, ".bin", ".rbs", true );

            iRet = LibERoadFacade.LerArquivo_RoadBookParaRAM( fileNameCompletoExtern );

            // Loads user digitization from the name just derived, and it runs even if the
            // road-book read returned an error code.
            mRegUserDig.LeArquivoParaRam( ERoadFileUtil.fileNameUserDig );



            // Layouts below 5 only trigger a notice; loading goes on normally.
            if ( LibERoadFacade.getiVersaoLayoutArquivo() < 5){
                String strMsg = "O programa TotemPlanilha que gerou o arquivo digital deve ser atualizado !!\n"+
                        "Favor avisar o organizador!!\n"+
                        "Road Book funciona normalmente, sem problemas, mas\né interessante que o organizador atualize seu programa!!";

                Dlgs.ShowAviso (this.mContext, strMsg, null );
            }

            // Marker pointer files are sized to the reference count the read just produced.
            ArqVoz.AbreArqMarcacoesLoadPonteiros( LibERoadFacade.getListaRegRefSize() );
             ArqVoz.Debug_ListaMarcacao( "MARC BIN" );

            // TBM PARA O ARQUIVO DE PINTURA
            ArqPaint.AbreArqMarcacoesLoadPonteirosx(LibERoadFacade.getListaRegRefSize());


            // Any timer left from an earlier load is stopped before a new one replaces it.
            if ( mTimerThreadAvisoSeguranca != null ){
                mTimerThreadAvisoSeguranca.stopDestroy();
                mTimerThreadAvisoSeguranca = null;
            }

            // Aviso único ao usuário quando as referências estão protegidas por senha
            mTimerThreadAvisoSeguranca = new TimerThreadTotem( false, "tst", 500, ciTEMPOSEGURANCA, false, new OnTimerListener() {
                @Override
                public void onTimer() {
                    // The notice is raised only when hidden-reference protection is on and access
                    // has not been released through mRegUserDig.
                    if ( LibERoadFacade.getRegDadosArquivo().isbSenhaOcultaRefAtivado() ){
                        String  cMsgSegStr;

                        if ( !mRegUserDig.getSenhaAcessoLiberada() ){
                            cMsgSegStr = "45737465206172717569766F2074656D207265666572656E636961732070726F7465676964617320706F722053454E48412E0A0A496E666F726D652D736520636F6D206F206F7267616E697A61646F72207175616E646F20612073656E6861207365726120646976756C6761646121";
                            cMsgSegStr = StringUtilTotem.HexaDisplayToString( cMsgSegStr );
                            listenerExterno.onAvisoUser( cMsgSegStr );
                        }
                    }


                    // The timer destroys itself after its first firing, so the notice appears at
                    // most once per load.
                    if ( mTimerThreadAvisoSeguranca != null ){
                        mTimerThreadAvisoSeguranca.stopDestroy();
                        mTimerThreadAvisoSeguranca = null;
                    }
                }

                @Override
                public void onError(String msg) { }
            });
            // The timer runs on its own thread, and restartTimer begins its countdown after the
            // thread is started.
            Thread readerMark = new Thread(mTimerThreadAvisoSeguranca);
            readerMark.start();
            mTimerThreadAvisoSeguranca.restartTimer();

            Calendar mDataCripto = Calendar.getInstance();

            int iDataCripto = LibERoadFacade.getRegDadosArquivo().getiDataCriacaoCripto();
            iDataCripto = iDataCripto ^ 0x5957;

            mDataCripto.set( 2014, 5, 1, 00, 00, 00);
            mDataCripto.add( Calendar.DATE, iDataCripto  );

            // RECALCULA OS DADOS PARA RECALCULAR OS PONTEIROS
            ListaAcumuladoUtil.CalculaDadosRefEmRam();
            MarkEstaticoUtils.CalculaIdentificaGruposLacos();
            MarkEstaticoUtils.CalculaZonarDeRadar();

            // Apenas debug
            MarkEstaticoUtils.Debug_Listra_TipoElementoLaco();

            ArqVoz.Debug_ListaMarcacao( "ANTES COPIA BIN" );


            // TRANSFERE OS DADOS DE MARCAÇÃO RECÉM CRIADOS PARA ArqMarcacao
            MarkEstaticoUtils.CopiaMarcacaoFromDelphi_Para_ArqMarcacao();

            ArqVoz.Debug_ListaMarcacao( "DEPOIS COPIA BIN" );

        } catch (Exception e) {
            // On an exception the saved last-opened name is removed and the high-level exception
            // code is returned; a timer started above may still fire.
            e.printStackTrace();

            Model.getPreferences().removeUltimoArquivoAberto();
            Model.savePreferencesToHD("exceção, salvo nome arq null");

            return EnumLibError.CTE_ERROR_EXCECAO_ALTO_NIVEL;
        }

        // Returns the library's read code; the steps after the read ran whatever that code was.
        return iRet;

    }



}
