package br.com.talverel.packUtilsTotem;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copia os arquivos de uma pasta dos assets para uma pasta do armazenamento.
 */
public class AssetsUtilTotem
{
    /** Copia cada arquivo de assets/strSubDir para strPastaDestino; devolve false se algum falhar. */
    public static boolean copyAssetsSubDirToSdCard(Context context, String strSubDir, String strPastaDestino)
    {
        AssetManager assets = context.getAssets();
        boolean bOk = true;
        try
        {
            String[] arquivos = assets.list(strSubDir);
            new File(strPastaDestino).mkdirs();
            for (String strNome : arquivos)
            {
                try (InputStream in = assets.open(strSubDir + "/" + strNome);
                     OutputStream out = new FileOutputStream(new File(strPastaDestino, strNome)))
                {
                    byte[] buffer = new byte[8192];
                    int iLidos;
                    while ((iLidos = in.read(buffer)) > 0)
                        out.write(buffer, 0, iLidos);
                }
                catch (Exception e)
                {
                    bOk = false;
                }
            }
        }
        catch (Exception e)
        {
            bOk = false;
        }
        return bOk;
    }

    /** Pasta de assets do Totem (strPastaAssets) copiada para strPastaDestino. */
    public static boolean copyAssetsTotemToSdCard(Context context, String strPastaAssets, String strPastaDestino)
    {
        return copyAssetsSubDirToSdCard(context, strPastaAssets, strPastaDestino);
    }
}
