package br.com.talverel.appTotemBase.calculos;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

/** Textos da navegação: horas, hodômetros, W ou fator, correções. */
public class FormataNavTotem {

    public static String strHMS(long lCent) {
        return FormatacoesUtils.strHMSC(lCent, EnumHMSC.opHMS);
    }

    public static String strHMSC(long lCent) {
        return FormatacoesUtils.strHMSC(lCent, EnumHMSC.opHMSC);
    }

    /** HH:MM:SS arredondado ao segundo mais próximo. */
    public static String strHMS_Arred(long lCent) {
        return FormatacoesUtils.strHMSC(FormatacoesUtils.ArredondaDeFato(lCent, EnumHMSC.opHMS), EnumHMSC.opHMS);
    }

    public static String strHodom(int iMetros, EnumKmFormat opFormato) {
        return FormatacoesUtils.IntKmToStr(iMetros, opFormato);
    }

    /** Hora do relógio com as casas do formato configurado (segundos, décimos ou centésimos). */
    public static String strHoraRelogio_As_Config(int iCent) {
        String strBase = Model.getPreferences().getOpRelogioFormat().getStrBaseDigitos();
        int iCasas = strBase.contains(".") ? strBase.length() - strBase.indexOf('.') - 1 : 0;
        return FormatacoesUtils.strHMSC(iCent, iCasas == 0 ? EnumHMSC.opHMS : (iCasas == 1 ? EnumHMSC.opHMSD : EnumHMSC.opHMSC));
    }

    /** Calibração do relógio: "+12 ms/h"; com unidade, também o que isso dá por dia. */
    public static String strMiliPorHora(int iMiliPorHora, boolean bComPorDia) {
        String str = (iMiliPorHora > 0 ? "+" : "") + iMiliPorHora + " ms/h";
        if (bComPorDia)
            str += String.format(Locale.US, " (%+.2f s/dia)", iMiliPorHora * 24 / 1000.0);
        return str;
    }

    public static String strMiliToDataHMS(long lMili) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date(lMili));
    }

    /** Intervalo em ms como minutos e horas decimais: 7.200.000 dá "120 min (2.00 h)". */
    public static String strMiliToMin_HoraDecimal(long lMili) {
        return String.format(Locale.US, "%d min (%.2f h)", lMili / 60000, lMili / 3600000.0);
    }

    /** Centésimos como segundos com duas casas: 123 dá "1.23 s". */
    public static String strCentToCent_SegDuasCasas(long lCent) {
        return String.format(Locale.US, "%.2f s", lCent / 100.0);
    }

    public static String strDecimal(double d, EnumCasasDecimais opCasas, boolean bComSinal) {
        return String.format(Locale.US, "%" + (bComSinal ? "+" : "") + "." + opCasas.getiCasas() + "f", d);
    }

    /** Como strDecimal, mas um valor que arredonda para zero nunca sai como "-0.0". */
    public static String strDecimal_ProtegeZeroMenos(double d, EnumCasasDecimais opCasas, boolean bComSinal) {
        String str = strDecimal(d, opCasas, bComSinal);
        return (Double.parseDouble(str) == 0.0) ? strDecimal(0.0, opCasas, false) : str;
    }

    /** Metros por km com sinal; sem valor calculável (divisão por zero) dá "n.d.". */
    public static String strMPorKmComSinal_TrataNDx(double dMPorKm, EnumCasasDecimais opCasas, String strUnidade) {
        if (Double.isNaN(dMPorKm) || Double.isInfinite(dMPorKm))
            return "n.d.";
        return strDecimal_ProtegeZeroMenos(dMPorKm, opCasas, true) + " " + strUnidade;
    }

    /** Correção aplicada em metros, com sinal. */
    public static String StrCorrecaoAbsolutaEmMetrosAplicada(double dMetros, String strUnidade, EnumCasasDecimais opCasas) {
        return strDecimal_ProtegeZeroMenos(dMetros, opCasas, true) + " " + strUnidade;
    }

    /** W do sensor (pulsos por km, inteiro) ou fator do GPS (com as casas da aferição). */
    public static String strW_Ou_Fator(double dValor, EnumTipoAfericao opTipo) {
        if (opTipo == EnumTipoAfericao.CTE_AFER_W_SENSORBLUE)
            return "W " + TCalculoUtils.Converte_W_Double_To_Int(dValor);
        return "F " + LimitaCasasAfer(dValor);
    }

    /** Fator de aferição do GPS com 5 casas. */
    public static String LimitaCasasAfer(double dFator) {
        return String.format(Locale.US, "%.5f", dFator);
    }

    public static String getStrVelMediaMedida(int iVelKmHr) {
        return "" + iVelKmHr;
    }
}
