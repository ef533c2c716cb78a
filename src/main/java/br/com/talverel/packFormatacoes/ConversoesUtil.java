/*
 * Number conversions: tolerant integer parsing, km/h and m/s by the factor 3.6, and fixed decimals
 * that always use a full stop, whatever the device locale.
 */
package br.com.talverel.packFormatacoes;

import java.util.Locale;

public class ConversoesUtil
{
    /** Converte sem lancar excecao: texto invalido ou nulo devolve iPadrao. */
    public static int parseIntProtect(String str, int iPadrao)
    {
        try
        {
            // trim lets spaces around the digits through. A null str throws inside the try, so it
            // also gives iPadrao.
            return Integer.parseInt(str.trim());
        }
        catch (Exception e)
        {
            return iPadrao;
        }
    }

    public static double KmHr_To_MetroSeg(double dKmHr)
    {
        return dKmHr / 3.6;
    }

    public static double MetroSeg_To_KmHr(double dMetroSeg)
    {
        return dMetroSeg * 3.6;
    }

    public static String strMetroSeg_To_KmHr_1Casa(double dMetroSeg, boolean bComUnidade)
    {
        return LimitaCasasAfer(MetroSeg_To_KmHr(dMetroSeg), 1) + (bComUnidade ? " Km/h" : "");
    }

    /** Numero com iCasas casas depois do ponto. */
    public static String LimitaCasasAfer(double dValor, int iCasas)
    {
        // Example: 12.345 with 1 place gives "12.3". Locale.US keeps "." even where the local
        // separator is a comma.
        return String.format(Locale.US, "%." + iCasas + "f", dValor);
    }
}
