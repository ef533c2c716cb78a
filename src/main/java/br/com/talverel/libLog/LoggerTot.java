/*
 * Each instance appends to one file fixed at construction, and log opens, writes and closes that
 * file on every call.
 */
package br.com.talverel.libLog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Log em arquivo texto na pasta Debug (<nome>.log), uma linha por chamada de log, com data e hora
 * quando bComDataHora.
 */
public class LoggerTot
{
    private final File fileLog;
    private final boolean bComDataHora;

    public LoggerTot(String strNome, boolean pbComDataHora)
    {
        fileLog = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_DEBUG_SEM_BARRA, strNome + ConstFilePathExt.EXTENSAO_LOG);
        bComDataHora = pbComDataHora;
    }

    public synchronized void log(String strTexto)
    {
        // Creates the Debug folder if it is missing; a failed mkdirs is not checked and shows up
        // as the writer's exception.
        fileLog.getParentFile().mkdirs();
        // The true flag opens the file in append mode, so earlier lines are kept.
        try (FileWriter fw = new FileWriter(fileLog, true))
        {
            if (bComDataHora)
                fw.write(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.US).format(new Date()) + " ");
            fw.write(strTexto + "\n");
        }
        catch (Exception e)
        {
            // Write failures only reach logcat; the caller gets no error.
            Log.e("LoggerTot", fileLog.getPath() + ": " + e.getMessage());
        }
    }
}
