/*
 * Holds the app's start-up back until three runtime permissions are granted: storage, audio
 * recording and fine location. It also carries helpers that share a file through a send intent,
 * find a MIME type and save a bitmap. OnCreate_TestePermissoes_Fluxo reads the current grants into
 * three flags, then asks for the first missing one. Each result sets its flag and asks for the
 * next, until ExecutaOnCreateSeTemTodasPemissoesx finds all three and runs the creation and resume
 * handlers. A refusal shows a dialog whose OK closes the app. The lifecycle callbacks pass on to
 * handlers only once creation has finished.
 */
package br.com.talverel.activityTelas;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.packFile.FileUtilTotem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

@SuppressWarnings({"FieldCanBeLocal", "ResultOfMethodCallIgnored"})
public class MainActivity extends android.app.Activity {

    // Context used by the share helpers, GetMimeType and the permission dialog; it must be set
    // before any of them runs, as each one dereferences it.
    private android.content.Context mContext;

    private android.content.Intent requestFileIntent;
    // Starts requestFileIntent for a result with request code 213, so requestFileIntent must be
    // non-null first.
    protected void requestFile()
    {
        startActivityForResult(requestFileIntent, 213  );
    }

    // Passes the file path returned by the preferences model to ShareFileTentativa2.
    private void clickemalgo()
    {
        ShareFileTentativa2(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
    }

    // Copies the file into a private cache folder, relaxes StrictMode, then sends the copy as a
    // content URI through ACTION_SEND.
    public void ShareFileTentativa1_OLd_Funciona_Antigo(String t_arquivo)
    {
        // The cache subfolder must exist before the copy, or the copy cannot be created there.
        FileUtilTotem.checkPathExistsAndCreate(mContext.getCacheDir()+File.separator+"Totem");
        // Only the name and extension are kept, so /a/x.txt and /b/x.txt both map to
        // cacheDir/Totem/x.txt, and the later share replaces the earlier copy.
        String t_arquivoOculto= mContext.getCacheDir()+File.separator+"Totem"+File.separator+FileUtilTotem.getNomeEExtensao(t_arquivo) ;

        // Apague o antigo se existir
        File f = new File(t_arquivoOculto);
        // Removes a stale copy so that the existence check after the copy reflects this copy
        // alone.
        if (f.exists())
            f.delete();

        // Copie para o local oculto
        copiar_a_par_b(t_arquivo , t_arquivoOculto);

        // If the copy did not produce the file, the share is dropped without telling the user.
        if (!new File(t_arquivoOculto).exists())
            return;

        // A partir do Android 7 desativa a verificacao de exposicao de URI de arquivo
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            try{
               // Looked up by reflection and invoked with a null receiver as a static method; any
               // failure is only printed, and the share goes on.
               Method m = android.os.StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // A VmPolicy built with no detections replaces the current one, so no VM-level StrictMode
        // checks stay active.
        android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().build());

        android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND);
        File fileWithinMyDir = new File(t_arquivoOculto);

        Uri myNetFileUri = android.net.Uri.fromFile(fileWithinMyDir);

        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider declared for the app and the file lies under that provider's configured
        // paths.
        share.putExtra(android.content.Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                        mContext,
                        "br.com.talverel.navtotemr2.provider",
                        fileWithinMyDir
                ));

        share.putExtra(android.content.Intent.EXTRA_TEXT, "texto extra from navTotem");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject from NavTotem");
        share.putExtra(android.content.Intent.EXTRA_TITLE, "Titulo Chooser");
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The clip carries the plain file name under the display-name column label, next to the
        // stream URI.
        android.content.ClipData clip = android.content.ClipData.newPlainText(  DocumentsContract.Document.COLUMN_DISPLAY_NAME, FileUtilTotem.getNomeEExtensao(t_arquivo) );

        share.setClipData( clip );
        ClipData clipData = share.getClipData();

        // A generic binary type lets any app that takes octet-stream data receive the file.
        share.setType("application/octet-stream");

        mContext.startActivity(share);

        startActivity(Intent.createChooser(share, "Share with"));
    }


    // Shares a file as an image through the chooser, using a different provider authority than the
    // method above, which must also be declared with paths that cover the file.
    public void ShareFile(String filePath) {


        File file = new File(filePath);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setType("image/*");
        intent.putExtra (android.content.Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "br.com.talverel.navtotemr2.fileprovider", file));
        startActivity(Intent.createChooser(intent, "Share "));
    }

    public String GetMimeType(Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = mContext.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }


    // Compresses the bitmap into dir/fileName and returns true once the stream closes, or false on
    // an IOException after trying to close the stream. Quality is the 0–100 value that
    // Bitmap.compress expects, and lossless formats such as PNG ignore it.
    boolean saveBitmapToFile(File dir, String fileName, Bitmap bm,
                             Bitmap.CompressFormat format, int quality) {

        File imageFile = new File(dir,fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bm.compress(format,quality,fos);
            fos.close();

            return true;

        }
        catch (IOException e) {
            Log.e("app",e.getMessage());
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    //=========================================================================================
    //                                                                                PERMISSÕES

    private LinearLayout LayoutLogoAberturax;

    // Each flag starts from checkSelfPermission in OnCreate_TestePermissoes_Fluxo and is later set
    // only to true, by a granted result.
    private boolean bTemPermissao_WRITE_EXTERNAL_STORAGE, bTemPermissao_ACCESS_FINE_LOCATION, bTemPermissao_RECORD_AUDIO;

    private boolean bEhPrimeiroOnResumeAposOnCreate= false; // Se verdadeiro, o proximo onResume nao chama OnResume_Handler

    // Entry point of the permission flow: it fills the flags, asks for the first missing
    // permission, and starts the app at once if nothing is missing.
    private void OnCreate_TestePermissoes_Fluxo()
    {

        // Inicializa as permissoes
        bTemPermissao_WRITE_EXTERNAL_STORAGE= android.content.pm.PackageManager.PERMISSION_GRANTED ==  ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bTemPermissao_ACCESS_FINE_LOCATION= android.content.pm.PackageManager.PERMISSION_GRANTED ==  ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        bTemPermissao_RECORD_AUDIO= android.content.pm.PackageManager.PERMISSION_GRANTED ==  ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.RECORD_AUDIO);


        // Pedirá se ainda faltar alguma
        DisparaDialogPermissaoSePrecisar();


        // Com todas as permissões segue a inicialização; senão mostra o logo enquanto aguarda
        if ( ExecutaOnCreateSeTemTodasPemissoesx() )
        {
            // Start-up has already run inside ExecutaOnCreateSeTemTodasPemissoesx, so the logo is
            // no longer needed.
            LayoutLogoAberturax.setVisibility(View.GONE);

        }
        else
        {
            LayoutLogoAberturax.setVisibility(View.VISIBLE);
          }
    }

    // Runs the creation and first-resume handlers only when all three flags are true, and reports
    // whether it did.
    private boolean ExecutaOnCreateSeTemTodasPemissoesx()
    {
        if ( TemTodasPermissoes())
        {
                OnCreate_Mais_OnResume_Handlerx();

            return true ;
        }
        return false;
    }


    // Asks for one permission at a time in a fixed order: storage (code 123), audio (125), then
    // location (124). It returns true when a request went out. Each granted result calls it again,
    // so the chain goes on until nothing is missing.
    private boolean DisparaDialogPermissaoSePrecisar()
    {

        // Tem de começar por alguma. E sempre pelos files
        if ( ! bTemPermissao_WRITE_EXTERNAL_STORAGE)
        {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE }, 123);
            return true;
        }
        else if ( ! bTemPermissao_RECORD_AUDIO)
        {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO }, 125);
            return true;
        }
        else if ( ! bTemPermissao_ACCESS_FINE_LOCATION)
        {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION }, 124);
            return true;
        }

        return false;
    }


    // True only when all three permissions are held; this gates the start-up handlers.
    private boolean TemTodasPermissoes() { return bTemPermissao_WRITE_EXTERNAL_STORAGE && bTemPermissao_ACCESS_FINE_LOCATION && bTemPermissao_RECORD_AUDIO; }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // An interrupted permission request delivers empty arrays, which are ignored here.
        if ( permissions == null || grantResults== null || permissions.length == 0)
            return;

        switch (requestCode) {
            case 123: //request for WRITE_EXTERNAL_STORAGE Permission
                // Only the first entry is checked, since each request asks for a single
                // permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                    bTemPermissao_WRITE_EXTERNAL_STORAGE= true;
                    // Asks for the next missing permission; while any is still missing, the
                    // following call returns false and start-up waits.
                    DisparaDialogPermissaoSePrecisar();
                    ExecutaOnCreateSeTemTodasPemissoesx();

                } else {

                    // A refusal cannot be worked around: the dialog explains why storage is
                    // needed, and its OK closes the app.
                    AvisaPermissaoNecessaria("O App necessita de sua permissão para acessar os Arquivos no Armazenamento interno.\nO App busca arquivos de Road Book, configuração e etc na pasta Totem.\nO App vai fechar por causa da falta desta permissão.\nEm seguida abra o App novamente e clique em [ Permitir ].");

                }
                break;

            case 124: //request for ACCESS_FINE_LOCATION Permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                    bTemPermissao_ACCESS_FINE_LOCATION= true;
                    DisparaDialogPermissaoSePrecisar();
                    ExecutaOnCreateSeTemTodasPemissoesx();
                } else {

                    AvisaPermissaoNecessaria("O App necessita de sua permissão para usar dados do GPS\nO hodômetro é calculado à partir dos dados do GPS.\nO App vai fechar por causa da falta desta permissão.\nEm seguida abra o App novamente e clique em [ Permitir ].");

                    break;
                }
                break;

            case 125: //request for RECORD_AUDIO Permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                    bTemPermissao_RECORD_AUDIO= true;
                    DisparaDialogPermissaoSePrecisar();
                    ExecutaOnCreateSeTemTodasPemissoesx();

                } else {
                    AvisaPermissaoNecessaria("O App necessita de sua permissão para GRAVAR AUDIO.\nVocê pode gravar sua própria mensagem de alerta em cada referência.\nO App vai fechar por causa da falta desta permissão.\nEm seguida abra o App novamente e clique em [ Permitir ].");
                }
                break;


            default:
                // Request codes not used by this flow go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    // Shows a message with a yellow title whose only action, OK, closes the app at once through
    // the handler.
    private void AvisaPermissaoNecessaria(String aSs){

        Dlgs.ShowMessageTituloCor(mContext, "Falta de Permissão ", aSs,
                Color.YELLOW,
                new OnOkDialogListener() {
                    @Override
                    public void onOk () {

                        FechaApp_DeFato_Imediato_ViaHandler();
                    }
                });
    }
    //=========================================================================================
    //                                                                ciclo de vida da Activity

    public static boolean bOnCreateFinalizado= false;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        // The flag makes this resume skip OnResume_Handler once, then it is cleared so later
        // resumes run it.
        if ( bEhPrimeiroOnResumeAposOnCreate ) {
            bEhPrimeiroOnResumeAposOnCreate= false;
        }
        else
            OnResume_Handler("Resume FISICO");
     }


    @Override
    protected synchronized void onPause() {
        super.onPause();

        // Pause and destroy handlers run only after creation has finished; the flag is static, so
        // every instance of this activity sees the same value.
        if  ( bOnCreateFinalizado )
            OnPause_Handler();
    }

    @Override
    public void onStop() {
        super.onStop();
      }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if ( bOnCreateFinalizado)
            onDestroy_Handler();
    }

    // Creation runs before resume so the resume handler works on an initialised activity;
    // System.gc only asks the runtime to collect.
    private void OnCreate_Mais_OnResume_Handlerx()
    {
        OnCreate_Handlerx();
        OnResume_Handler("OnCreate_Mais_OnResume_Handler");
        System.gc();
    }





}
