/*
 * Turns raw integers into display text: centiseconds into clock layouts, tenths into one decimal
 * place, and metres into kilometres. There are also helpers for zero padding, hex and booleans.
 * strHMSC and ArredondaDeFato both choose by EnumHMSC, and IntKmToStr takes its places from
 * EnumKmFormat. All methods are static and share no state.
 */
package br.com.talverel.packFormatacoes;

import java.util.Locale;

import br.com.talverel.packConst.EnumKmFormat;

public class FormatacoesUtils
{
    /** Tempo em centesimos de segundo no formato pedido; negativo leva "-" na frente. */
    public static String strHMSC(long lCent, EnumHMSC opFormato)
    {
        String strSinal = (lCent < 0) ? "-" : "";
        long lAbs = Math.abs(lCent);

        // Example: 12301 centiseconds become 12400, which shows as "00:02:04".
        if (opFormato == EnumHMSC.opHMS_REGRESSIVO_Arred)
            lAbs = ((lAbs + 99) / 100) * 100; // contagem regressiva: arredonda para cima no segundo
        else if (opFormato == EnumHMSC.opHMSC_SINAL_VARIAVEL)
            strSinal = (lCent < 0) ? "-" : "+";

        // Example: 373456 centiseconds split into lHor 1, lMin 2, lSeg 14 and lCen 56. Hours have
        // no cap at 24.
        long lHor = lAbs / 360000;
        long lMin = (lAbs / 6000) % 60;
        long lSeg = (lAbs / 100) % 60;
        long lCen = lAbs % 100;

        switch (opFormato)
        {
            case opHMSD:
                // Tenths are cut, not rounded: an lCen of 56 shows as ".5".
                return strSinal + String.format(Locale.US, "%02d:%02d:%02d.%d", lHor, lMin, lSeg, lCen / 10);
            case opHMSC:
                return strSinal + String.format(Locale.US, "%02d:%02d:%02d.%02d", lHor, lMin, lSeg, lCen);
            case opHhMM:
                // Seconds are dropped, so 373456 centiseconds show as "1h02".
                return strSinal + String.format(Locale.US, "%dh%02d", lHor, lMin);
            case opHr_Min_SegTexto:
                // Leading zero units are left out: 1456 centiseconds show as "14 seg" and 7456 as
                // "1 min 14 seg".
                if (lHor > 0)
                    return strSinal + String.format(Locale.US, "%d hr %02d min %02d seg", lHor, lMin, lSeg);
                if (lMin > 0)
                    return strSinal + String.format(Locale.US, "%d min %02d seg", lMin, lSeg);
                return strSinal + lSeg + " seg";
            case opHMSC_SINAL_VARIAVEL:
                // Example: -1456 shows as "-14.56" and 7456 as "+1:14.56".
                if (lHor > 0)
                    return strSinal + String.format(Locale.US, "%d:%02d:%02d.%02d", lHor, lMin, lSeg, lCen);
                if (lMin > 0)
                    return strSinal + String.format(Locale.US, "%d:%02d.%02d", lMin, lSeg, lCen);
                return strSinal + String.format(Locale.US, "%d.%02d", lSeg, lCen);
            // The centiseconds are cut here, so 1299 shows "00:00:12" unless ArredondaDeFato runs
            // first.
            default: // opHMS e opHMS_REGRESSIVO_Arred
                return strSinal + String.format(Locale.US, "%02d:%02d:%02d", lHor, lMin, lSeg);
        }
    }

    /** Arredonda os centesimos para a menor unidade que o formato mostra. */
    public static long ArredondaDeFato(long lCent, EnumHMSC opFormato)
    {
        // lPasso is the smallest unit the format shows, so rounding first makes strHMSC round
        // instead of cut: 1299 with opHMS becomes 1300, which shows "00:00:13".
        long lPasso;
        switch (opFormato)
        {
            case opHMSD: lPasso = 10; break;
            case opHMS:
            case opHr_Min_SegTexto: lPasso = 100; break;
            case opHhMM: lPasso = 6000; break;
            // opHMSC, opHMS_REGRESSIVO_Arred and opHMSC_SINAL_VARIAVEL come back unchanged.
            default:     return lCent;
        }
        // Math.round takes halves toward positive infinity: 150 with step 100 gives 200, but -150
        // gives -100.
        return Math.round(lCent / (double) lPasso) * lPasso;
    }

    /** Valor vezes 10 com uma casa: 125 vira "12.5". */
    public static String IntVelToStr1Casa(int iValorVez10)
    {
        // The sign is handled apart from the digits, so -5 gives "-0.5" and not "0.-5".
        String strSinal = (iValorVez10 < 0) ? "-" : "";
        int iAbs = Math.abs(iValorVez10);
        return strSinal + (iAbs / 10) + "." + (iAbs % 10);
    }

    /** Volts vezes 10 da bateria do Blue Box: 124 vira "12.4". */
    public static String IntBlueBoxBatVoltsToStr1Casa(int iVoltsVez10)
    {
        return IntVelToStr1Casa(iVoltsVez10);
    }

    /** Metros em Km com 3 casas: 12345 vira "12.345". */
    public static String IntKmToStr3Casas(int iMetros)
    {
        return IntKmToStr(iMetros, EnumKmFormat.op3Casas_1m);
    }

    /** Metros em Km com as casas do formato; as casas que sobram sao truncadas. */
    public static String IntKmToStr(int iMetros, EnumKmFormat opFormato)
    {
        String strSinal = (iMetros < 0) ? "-" : "";
        int iAbs = Math.abs(iMetros);
        int iCasas = opFormato.getiCasas();
        // Example: 12345 metres with 2 places gives 345 / 10 = 34, so the text is "12.34".
        int iFracao = (iAbs % 1000) / (int) Math.pow(10, 3 - iCasas);
        // A format with 0 places would show whole kilometres and no decimal point.
        if (iCasas == 0)
            return strSinal + (iAbs / 1000);
        // sp_0ux keeps the leading zeros of the fraction: 12045 metres with 3 places give
        // "12.045".
        return strSinal + (iAbs / 1000) + "." + sp_0ux(iCasas, iFracao);
    }

    /** Inteiro com zeros a esquerda ate iTam digitos. */
    public static String sp_0ux(int iTam, int iValor)
    {
        return String.format(Locale.US, "%0" + iTam + "d", iValor);
    }

    public static String sp_hex(byte byValor)
    {
        // The mask makes negative bytes print as two digits: byte -1 gives "FF".
        return String.format(Locale.US, "%02X", byValor & 0xFF);
    }

    public static String BoolToStrSimNao(boolean b)
    {
        return b ? "Sim" : "Não";
    }

    public static String BoolToStr(boolean b)
    {
        return String.valueOf(b);
    }
}
