package br.com.talverel.packUtilsTotem;

import android.os.SystemClock;

/**
 * Cronometro do processo: Init marca o instante inicial.
 */
public class Elapsed
{
    private static long lInicioMs;
    private static boolean bAtivo;

    public static void Init(boolean pbAtivo)
    {
        bAtivo = pbAtivo;
        lInicioMs = SystemClock.elapsedRealtime();
    }
}
