/*
 * Launcher activity that sets the app's static feature switches by build flavor, shows the main
 * layout and empties a cache folder on each start. It also takes files that other apps share
 * through ACTION_SEND, in both onCreate and onNewIntent. For each share it picks a file name from
 * the clip text, the URI, the provider's display name or a timestamped fallback the user confirms,
 * and copies the stream into the Totem root folder. It then passes the saved path on with
 * what-code 122. ShareFileTentativa2 sends a local file out the other way, through a FileProvider
 * URI. The rest are stream-copy and URI-name helpers.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import androidx.core.content.FileProvider;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libgps.R;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class MainActivity extends Activity
{
    /**
     * Set to this in onCreate; every content-resolver, dialog and FileProvider call below goes
     * through it, so those methods need onCreate to have run first.
     */
    private Context mContext ;

    /**
     * Public static, so it is shared by every instance in the process; onCreate resets it to false
     * each time it starts.
     */
    public static boolean bOnCreateFinalizado = false ;

    /**
     * These switches are static and read elsewhere in the app; onCreate rewrites some of them by
     * flavor, and their values outlive this activity instance.
     */
    public static boolean CTE_TEM_FUNCOES_DE_ARQUIVO_NET = false ;

    public static boolean CTE_TEM_BAIXA_ARQUIVO_ABERTURA = false ;
    public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false ;

    public static boolean DEBUG_FORCA_ORIGEM_TRUE = false ;
    public static boolean DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX = false ;
    public static boolean DEBUG_ALERTA_DIALOG_JALAPAO = false ;
    public static boolean DEBUG_APP_INSTALADO = false ;

    public static boolean DIRETIVA_REFRESH_PLACA_IMAGEM_VEL = false ;
    public static boolean CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE = false ;
    public static boolean DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR = false ;
    public static boolean DIRETIVA_TEM_ZONA_DE_RADAR = false ;
    public static boolean DIRETIVA_TEM_REFRESH_MARCACAO_NO_MODO_MARCACAO = false ;

    public static boolean DIRETIVA_SOH_RODA_EM_JAPONES = false ;
    public static boolean DIRETIVA_ARQUIVO_BAIXAR_SOH_RBC = false ;
    public static boolean DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS = false ;

    private boolean bEhPrimeiroOnResumeAposOnCreate ;
    private LinearLayout LayoutLogoAberturax ;

    /**
     ***********************************************************************************************
     * <p>Funcao        : onCreate - configura as diretivas conforme o flavor e trata Intent recebido</p>
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be set before super.onCreate and setContentView, or the window is built
        // with the manifest theme.
        this.setTheme(br.com.talverel.navtotemr2.R.style.AppTheme_Launcher);
        super.onCreate(savedInstanceState);

        bOnCreateFinalizado = false ;

        bEhPrimeiroOnResumeAposOnCreate = true ;

        // Only this flag is reset before the flavor test; the others keep their earlier values in
        // the process (false at class load) unless the RCC flavor branch sets them.
        CTE_TEM_FUNCOES_DE_ARQUIVO_NET = false ;

        // The first flavor only turns on the network file functions; the second also sets the full
        // group of debug and directive switches.
        if ( FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade() )
        {
            CTE_TEM_FUNCOES_DE_ARQUIVO_NET = true ;
        }
        else if ( FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() )
        {
            CTE_TEM_FUNCOES_DE_ARQUIVO_NET = true ;
            CTE_TEM_ABERTURA_NA_LARGADA = false ;
            CTE_TEM_BAIXA_ARQUIVO_ABERTURA = false ;
            DEBUG_FORCA_ORIGEM_TRUE = true ;
            DEBUG_PROIBE_PARA_TESTE_SENSOR_OU_B_NANO_BOX = false ;
            DEBUG_ALERTA_DIALOG_JALAPAO = true ;
            DEBUG_APP_INSTALADO = false ;

            CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE = false ;

            DIRETIVA_TEM_ZONA_DE_RADAR = true ;
            DIRETIVA_TEM_ZOOM_GRANDE_DE_RADAR = true ;

            DIRETIVA_TEM_REFRESH_MARCACAO_NO_MODO_MARCACAO = true;
            DIRETIVA_REFRESH_PLACA_IMAGEM_VEL = true;

            DIRETIVA_SOH_RODA_EM_JAPONES = true ;
            DIRETIVA_ARQUIVO_BAIXAR_SOH_RBC = true ;
            DIRETIVA_PARA_RCC_MENU_BAIXAR_NUVENS = true ;
        }

        setContentView(br.com.talverel.navtotemr2.R.layout.frame_fullrally_principal);

        mContext = this;

        Log.e("TOTEM", "************** INICIO APLICATIVO ********************");

        LayoutLogoAberturax = (LinearLayout) this.findViewById(br.com.talverel.navtotemr2.R.id.idNav_LayoutLogoAbertura);

        // Logging is set up with all five options off and the "FullRally" tag, before anything
        // below logs.
        Lg.Init(false, false, false, false, false, "FullRally");

        OnCreate_TestePermissoes_Fluxo();

        // The cache/Totem folder is removed on every launch; ShareFileTentativa2 builds a path
        // inside this same folder.
        File cacheFile = new File(mContext.getCacheDir(), "Totem");
        FileUtilTotem.deleteDirectoryCompleto(cacheFile);
        // Catching Throwable here means a malformed share intent shows an error message instead of
        // stopping the launch.
        try
        {
            processExtraData(getIntent());
        }
        catch ( Throwable ErroDebug)
        {
            ShowErro_ViaHandler("Falha " + ErroDebug.getMessage());
            ErroDebug.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return the new share rather than the intent that
        // first started the activity.
        setIntent(intent);

        // Unlike onCreate, this call has no catch, so an exception from the share handling
        // propagates out of onNewIntent.
        processExtraData(intent);
    }

    /**
     * Copies the stream in 4096-byte blocks until read returns -1. Try-with-resources closes the
     * output, and the finally block always closes the input, so the caller gives up ownership of
     * the stream. IO errors are printed and not rethrown, so the caller cannot tell whether the
     * copy completed.
     */
    void writeStreamToFile(InputStream input, File file)
    {
        try
        {
            try
            {
                try (OutputStream output = new FileOutputStream(file)) // Assim fecha o Stream depois do USO
                {
                    int len;
                    byte[] buffer = new byte[4096];

                    while ((len = input.read(buffer)) != -1)
                    {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        finally
        {
            try
            {
                input.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void dumpIntentExtras(Intent i)
    {
        Bundle bndl = i.getExtras();
        if (bndl != null)
        {
            for (String key : bndl.keySet())
            {
            }
        }
    }

    /**
     * Reads the clip item count and, when a description exists, replaces it with the MIME type
     * count; both values stay local and nothing is returned.
     */
    public void dumpIntentTotem(String xtag, Intent intent)
    {
        dumpIntentExtras(intent);

        ClipData cData;
        int nData ;

        cData = intent.getClipData();

        if ( cData != null)
        {
            nData = cData.getItemCount();

            if ( cData.getDescription() != null)
            {
                nData = cData.getDescription().getMimeTypeCount();
            }
        }
    }

    /**
     * Only a ".bin" extension passes, compared with the dot and ignoring case: "Plan.BIN" is
     * accepted, "plan.txt" is not.
     */
    private boolean isExtensaoValidaParaRxShareFile( String par_NomeArquivoComExtensao )
    {
        String ExtensaoUC = FileUtilTotem.getExtensaoComPonto( par_NomeArquivoComExtensao );

        return StringUtilTotem.sameTextTotemCaseInsensitive(".bin", ExtensaoUC);
    }

    private void processExtraData(Intent par_Intent) // chamado no onCreate e no onNewIntent
    {
        if ( par_Intent != null )
        {
            // Any action other than ACTION_SEND is ignored, so an ordinary launcher start does
            // nothing here.
            if (!StringUtilTotem.sameTextTotemCaseSensitiva(par_Intent.getAction(), Intent.ACTION_SEND))
            {
                return;
            }

            ClipData cData;
            int nData ;

            dumpIntentTotem("Intent RX", par_Intent);

            cData = par_Intent.getClipData();

            // A send with no ClipData returns silently.
            if ( cData != null)
            {
                nData = cData.getItemCount();

                if ( nData == 0 )
                {
                    ShowErro_ViaHandler("Erro getItemCount ZERO");
                    return ;
                }
                if ( cData.getItemAt(0) == null)
                {
                    ShowErro_ViaHandler("Erro ClipData Item[0] nulo");
                    return ;
                }
                // With no text in the first item, the name is tried in order: the URI's last
                // segment, then the provider's display name, then a generated name after the user
                // confirms.
                if ( cData.getItemAt(0).getText() == null )
                {
                    String NomeEExtensao = FileUtilTotem.getNomeEExtensao( cData.getItemAt(0).getUri().toString() );
                    String NomeOriginal ;

                    if ( isExtensaoValidaParaRxShareFile( NomeEExtensao) )
                    {
                        processExtraData_Parte2(NomeEExtensao, par_Intent);
                    }
                    else
                    {
                        NomeOriginal = displayNameNomeDoArquivoOriginalxxxx(cData.getItemAt(0).getUri());

                        if ( isExtensaoValidaParaRxShareFile( NomeOriginal) )
                        {
                            processExtraData_Parte2(NomeOriginal, par_Intent);
                        }
                        else
                        {
                            // The generated name comes from the current time and always ends in
                            // ".bin", so shares received in different seconds get different files.
                            String xnome_Arquivoxx = "Planilha_Rx_Compartilhada_" + FormatCalendar.CalendarToStr(Calendar.getInstance(), EnumCalFormat.opCAL_aYYYYmMMdDDHHhMMmSSs) + ".bin";
                            String msglocal = "O App est\u00e1 recebendo um arquivo compartilhado mas n\u00e3o conseguiu identificar o nome original do arquivo." +
                                    "\nN\u00e3o se preocupe, o arquivo ser\u00e1 recebido, mas o nome ser\u00e1 " +
                                    xnome_Arquivoxx +
                                    "\nO arquivo ser\u00e1 aberto normelmente.";

                            // The dialog does not block: processExtraData returns at once, and the
                            // copy happens later in onOk using the captured name and intent.
                            Dlgs.DlgSimNaoColor(mContext, "Nome do Arquivo indefinido", msglocal,
                                    "Continuar", "Cancelar", getResources().getColor(R.color.amarelo_1),
                                    new OnOkCancelDialogListener()
                                    {
                                        @Override
                                        public void onOk()
                                        {
                                            processExtraData_Parte2(xnome_Arquivoxx, par_Intent);
                                        }

                                        @Override
                                        public void onCancel()
                                        {
                                            Dlgs.ShowErro("Cancelado.");
                                        }
                                    });
                        }
                    }

                }
                else // ClipData Item[0] com getText() nao nulo
                {
                    // Text in the first item is taken as the file name as is, with no .bin check;
                    // ShareFileTentativa2 puts the bare file name there, so a file sent by this
                    // app keeps its name.
                    processExtraData_Parte2(cData.getItemAt(0).getText().toString(), par_Intent);
                }
            }
        }
    }

    void processExtraData_Parte2(String par_NomeSend, Intent parIntent)
    {
        // The data is always read from EXTRA_STREAM, not from the ClipData URI that was used to
        // pick the name.
        Bundle oBundle = parIntent.getExtras();

        if (oBundle != null)
        {
            Object oUri = oBundle.get(Intent.EXTRA_STREAM);

            // The cast assumes EXTRA_STREAM holds a Uri; any other type throws ClassCastException.
            Uri fileUri =(Uri)oUri;

            if ( StringUtilTotem.StringVazia( par_NomeSend ) )
            {
                ShowErro_ViaHandler("Nome arquivo Rx vazio");
                return;
            }

            // Abre Arquivo Origem
            InputStream inputStream = null;

            try
            {
                // This first stream only shows that the URI can be opened; the copy below reads
                // from a second stream.
                inputStream =  mContext.getContentResolver().openInputStream( fileUri );
            }
            catch (FileNotFoundException NovoArquivoNaoEncontrado)
            {
                NovoArquivoNaoEncontrado.printStackTrace();
                ShowErro_ViaHandler("Arquivo Origem não encontrado!");
                return;
            }

            if (inputStream != null)
            {
                try
                {
                    // The destination is the Totem root plus the received name, e.g. "a.bin" gives
                    // "<root>/a.bin".
                    String noDestinoComCaminho = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA +
                            File.separator + par_NomeSend;

                    File destinationFilex = new File(noDestinoComCaminho);

                    File pastaDestino = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA + File.separator);
                    // The check runs on canonical paths, so a name such as "../x.bin", or one that
                    // resolves to the folder itself, is refused before anything is written.
                    if ( !isArquivoDentroDaPasta(pastaDestino, destinationFilex) )
                    {
                        ShowErro_ViaHandler("Nome arquivo Rx invalido");
                        return;
                    }

                    InputStream inputStream2 =  mContext.getContentResolver().openInputStream(fileUri);

                    ShowTemporizado_Verde_Meio_ViaHandler("Rx Arquivo Compartilhado");

                    // An existing file with the same name is deleted first, so the new share
                    // replaces it.
                    if ( destinationFilex.exists() )
                    {
                        destinationFilex.delete();
                    }

                    writeStreamToFile(inputStream2, destinationFilex);

                    if ( destinationFilex.exists() )
                    {

                    }

                    // The full saved path goes to the main UI with what-code 122, whether or not
                    // the copy succeeded.
                    sendMsg_What_Obj_ParaMainUI( 122 , noDestinoComCaminho);
                }
                catch (IOException ErroRzIO)
                {
                    ErroRzIO.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: base "/r/Totem" gives prefix "/r/Totem/". "/r/Totem/a.bin" passes.
     * "/r/TotemX/a.bin" fails because the prefix ends in a separator. "/r/Totem" fails the length
     * test. Canonical resolution can throw IOException, which Parte2 catches.
     */
    private boolean isArquivoDentroDaPasta(File pasta, File arquivo) throws IOException
    {
        String base = pasta.getCanonicalPath();
        String alvo = arquivo.getCanonicalPath();
        String prefixo = base.endsWith(File.separator) ? base : base + File.separator;
        return alvo.startsWith(prefixo) && alvo.length() > prefixo.length();
    }

    public void ShareFileTentativa2(String noCaminhoComeArquivo)
    {
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getPackageName=" + mContext.getPackageName());
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getCacheDir() Dir Provado=" + mContext.getCacheDir());
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalStorageDirectory() Para external dir=" + Environment.getExternalStorageDirectory());
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalFilesDir()  dir=" + mContext.getExternalFilesDir(null));
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalCacheDir()  dir=" + mContext.getExternalCacheDir());
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getFilesDir()  dir=" + mContext.getFilesDir());
        Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", " Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);

        String filePath = getCacheDir() + File.separator +
                "Totem" +
                File.separator +
                "Afere_Facil_Moto.bin";

        File myFile = new File(filePath) ;
        boolean bGggg = myFile.exists();
        myFile = null;

        // Only the file passed in is shared; it must exist, or an error is shown and no intent is
        // sent.
        myFile = new File(noCaminhoComeArquivo) ;

        if (!myFile.exists())
        {
            ShowErro_ViaHandler("Nao encontrou arquivo to share");
            return;
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        // The authority string has to match a provider declared by the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile( mContext,"br.com.talverel.navtotemr2.provider",
                myFile );

        String filename = FileUtilTotem.getNomeEExtensao(myFile.getAbsolutePath());

        sendIntent.putExtra( Intent.EXTRA_STREAM, fileUri);
        sendIntent.putExtra(Intent.EXTRA_TEXT, filename);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject from NavTotem");
        sendIntent.putExtra(Intent.EXTRA_TITLE, "Titulo Chooser");

        // The read grant lets the receiving app open the content URI; putting the URI in ClipData
        // as well lets the grant apply to the clip item.
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The item text holds the file name, which is what the receiving side above reads when it
        // takes the text branch.
        ClipData.Item item = new ClipData.Item( filename, null, fileUri);
        ClipData cData = new ClipData( "totemxxx", new String[]{"application/octet-stream"}, item);

        if ( cData.getDescription() == null)
        {
            ShowErro_ViaHandler("Erro Description Nulo");
        }

        sendIntent.setClipData(cData);

        dumpIntentTotem("Logo Depois Setar ITEM 0", sendIntent);
        sendIntent.setType("application/octet-stream");
        dumpIntentTotem("Intent para ENVIAR FINAL", sendIntent);

        mContext.startActivity(sendIntent);
    }

    private String displayNameNomeDoArquivoOriginalxxxx(Uri uri)
    {
        // Asks the provider for all columns and returns the display name from the first row.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        int columnIndex = cursor.getColumnIndex( OpenableColumns.DISPLAY_NAME );
        cursor.moveToFirst();
        String filename = cursor.getString( columnIndex );
        cursor.close();

        return filename ;
    }

    public Uri CopiaArquivoEgetFilePathFromUri(Uri uri) throws IOException
    {
        String localPasta = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKVAZIO_SEM_BARRA ;
        String nomeDestino = "/Shared.bin" ;
        String localFullNomeDestinoRx = localPasta + nomeDestino ;

        File newFile = new File(localFullNomeDestinoRx) ;

        if ( newFile.exists() )
        {
            newFile.delete();
        }

        FileOutputStream fileOutputStream = new FileOutputStream( newFile );

        InputStream fileInputStream = mContext.getContentResolver().openInputStream(uri);
        BufferedInputStream in = null ;

        BufferedOutputStream out = null ;

        try
        {
            in = new BufferedInputStream(fileInputStream);
            out = new BufferedOutputStream( new FileOutputStream( localFullNomeDestinoRx, false ));

            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if ( in != null)
                {
                    in.close();
                }
                if ( out != null)
                {
                    out.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        Uri uriLocalArquivoCopiado = Uri.fromFile(newFile) ;

        return uriLocalArquivoCopiado ;
    }

    /**
     * Example: with no display name and type "application/pdf" the result is "temp_file.pdf"; a
     * display name "doc" without a dot becomes "doc.pdf".
     */
    public String getFileName(Uri uri)
    {
        String fileName = getFileNameFromCursor(uri);
        if ( fileName == null )
        {
            String fileExtension = getFileExtension(uri);
            fileName = "temp_file" + (fileExtension != null ? "." + fileExtension : "");
        }
        else if ( !fileName.contains(".") )
        {
            String fileExtension = getFileExtension(uri);
            fileName = fileName + "." + fileExtension;
        }
        return fileName;
    }

    public String getFileNameFromCursor(Uri uri)
    {
        // The projection asks only for DISPLAY_NAME; a null cursor, an empty result or a missing
        // column all give null.
        Cursor fileCursor = mContext.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        String fileName = null;
        if ( fileCursor != null && fileCursor.moveToFirst() )
        {
            int cIndex = fileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if ( cIndex != -1 )
            {
                fileName = fileCursor.getString(cIndex);
            }
        }
        return fileName;
    }

    public String getFileExtension(Uri uri)
    {
        // The extension comes from the MIME type the resolver reports for the URI, mapped through
        // Android's MimeTypeMap.
        String fileType = mContext.getContentResolver().getType(uri);
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType);
    }

    /**
     * Copies one path to another in 1024-byte blocks. It overwrites the target rather than
     * appending. Errors are printed, and both streams are closed in finally.
     */
    void copiar_a_par_b(String localArquivoOriginalxx, String localNovoArquivoxx)
    {
        BufferedInputStream in = null ;
        BufferedOutputStream out = null ;
        try
        {
            in = new BufferedInputStream(new FileInputStream(localArquivoOriginalxx));
            out = new BufferedOutputStream( new FileOutputStream( localNovoArquivoxx, false ));

            byte[] buffer = new byte[1024];

            int len;
            while ((len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
            }

        } catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if ( in != null)
                {
                    in.close();
                }
                if ( out != null)
                {
                    out.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
