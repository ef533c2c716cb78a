/*
 * Reads the JSON configuration from a main file, falling back to its backup, and writes it back
 * only when the text has changed. The read always returns a TRegIniFileJson with a non-null
 * JSONObject and an EnumReadIniFileError. The save reports through EnumJsonSaveError and turns any
 * Exception into the grave failure value.
 */
package br.com.talverel.packIniJson;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import br.com.talverel.packFile.FileUtilTotem;

/**
 * Le e grava a configuracao JSON com copia de seguranca: grava primeiro num temporario, copia o
 * arquivo anterior para o backup e so entao poe o temporario no lugar.
 */
public class JsonFileUtil
{
    public static TRegIniFileJson readConfig_E_Backup_SePrecisarJson(String strPathArquivo, String strPathBackup)
    {
        // A main file that is missing or holds no valid JSON falls through to the backup.
        JSONObject json = leJson(new File(strPathArquivo));
        if (json != null)
            return new TRegIniFileJson(json, EnumReadIniFileError.CTE_READINIFILE_ERROR_NONE_OK);

        json = leJson(new File(strPathBackup));
        if (json != null)
            return new TRegIniFileJson(json, EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP);

        if (!new File(strPathArquivo).exists() && !new File(strPathBackup).exists())
            return new TRegIniFileJson(new JSONObject(), EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO);

        return new TRegIniFileJson(new JSONObject(), EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_MAIN_E_BACKUP);
    }

    public static EnumJsonSaveError saveJsonConfig_E_JsonBackup_ToHD(JSONObject json, String strPathArquivo, String strPathBackup, String strPathTmp)
    {
        try
        {
            File fileArquivo = new File(strPathArquivo);
            // The comparison is against this 2-space indented text, so a file with the same
            // content but other formatting is written again.
            String strNovo = json.toString(2);

            if (fileArquivo.exists() && strNovo.equals(new String(Files.readAllBytes(fileArquivo.toPath()), StandardCharsets.UTF_8)))
                return EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU;

            fileArquivo.getParentFile().mkdirs();
            File fileTmp = new File(strPathTmp);
            // Writing the temp file first means a failure here leaves both main and backup as they
            // were.
            Files.write(fileTmp.toPath(), strNovo.getBytes(StandardCharsets.UTF_8));

            // The backup becomes a copy of the previous main, not of the new content; the first
            // save makes no backup.
            if (fileArquivo.exists())
                FileUtilTotem.copyFile(fileArquivo, new File(strPathBackup));
            // Depending on the platform, renameTo may not replace an existing target, so the main
            // file is deleted first. If the delete succeeds but the rename fails, there is no main
            // until the next save, and reads fall back to the backup.
            if ((fileArquivo.exists() && !fileArquivo.delete()) || !fileTmp.renameTo(fileArquivo))
                return EnumJsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO;

            return EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK;
        }
        catch (Exception e)
        {
            return EnumJsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO;
        }
    }

    /** JSON do arquivo, ou null se ele nao existe ou nao e um JSON valido. */
    private static JSONObject leJson(File file)
    {
        try
        {
            // The JSONObject constructor throws on empty text or on text that is not a JSON
            // object, such as an array. The catch turns that into null, the same as a missing
            // file.
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
