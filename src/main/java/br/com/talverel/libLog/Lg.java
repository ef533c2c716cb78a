package br.com.talverel.libLog;

import android.util.Log;

import java.io.FileWriter;

import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Log do app por niveis (0 a 4). Init liga ou desliga cada nivel; com o log em arquivo ligado,
 * cada linha registrada tambem vai para Debug/Log_<tag>.txt.
 */
public class Lg
{
    private static final boolean[] bNivelLigado = new boolean[5];
    private static String strTagApp = "Totem";
    private static boolean bLogArquivo = false;

    public static void Init(boolean bNivel0, boolean bNivel1, boolean bNivel2, boolean bNivel3, boolean bNivel4, String pStrTagApp)
    {
        bNivelLigado[0] = bNivel0;
        bNivelLigado[1] = bNivel1;
        bNivelLigado[2] = bNivel2;
        bNivelLigado[3] = bNivel3;
        bNivelLigado[4] = bNivel4;
        strTagApp = pStrTagApp;
    }

    public static void HabilitaLogArquivo(boolean pbLogArquivo)
    {
        bLogArquivo = pbLogArquivo;
    }

    /** Registra strMsg se bLoga e o nivel estiver ligado; iPrioridade e a do android.util.Log. */
    public static void LoggerCONTROL(boolean bLoga, int iNivel, int iPrioridade, String strTag, String strMsg)
    {
        if (!bLoga || iNivel < 0 || iNivel >= bNivelLigado.length || !bNivelLigado[iNivel])
            return;

        Log.println(iPrioridade, strTagApp + "_" + strTag, strMsg);

        if (bLogArquivo)
        {
            try (FileWriter fw = new FileWriter(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_DEBUG_SEM_BARRA + "/Log_" + strTagApp + ".txt", true))
            {
                fw.write(strTag + ": " + strMsg + "\n");
            }
            catch (Exception e)
            {
                Log.e(strTagApp, "Lg arquivo: " + e.getMessage());
            }
        }
    }
}
