package br.com.talverel.appTotemBase.util;

import java.util.Calendar;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.packUtilsTotem.EvoUtils;

/**
 * Calibração do relógio do aparelho. O relógio do app é a hora do aparelho mais o delta guardado
 * (lDeltaRelogioCent) mais a deriva calibrada: iCalMiliSegPorHora vezes as horas passadas desde o
 * último sincronismo (lMiliCalendarOffSetCalClock).
 */
public class CalClock {

    private static long lDeltaCalibracaoCent;
    private static long lMiliUltimoRecalculo;
    private static boolean bRecalculoCalibracaoRealizado;

    /**
     * Hora do relógio do app no instante dado, em centésimos do dia (0 a 8.639.999): hora do aparelho
     * mais o delta do relógio mais a deriva calibrada, refeita a cada minuto.
     */
    public static synchronized int HoraRelogioCent(Calendar cal) {
        if (Math.abs(cal.getTimeInMillis() - lMiliUltimoRecalculo) >= 60000)
            RecalculaCalibracao_DeFato(cal);
        long lCent = cal.get(Calendar.HOUR_OF_DAY) * 360000L + cal.get(Calendar.MINUTE) * 6000L
                + cal.get(Calendar.SECOND) * 100L + cal.get(Calendar.MILLISECOND) / 10
                + Model.getPreferences().getlDeltaRelogioCent() + lDeltaCalibracaoCent;
        return (int) Math.floorMod(lCent, (long) EvoUtils.CTE_CENT_24HRS);
    }

    /** Milissegundos desde o último sincronismo do relógio. */
    public static long getlElapsedMiliDesdeOffSet() {
        return System.currentTimeMillis() - Model.getPreferences().getlMiliCalendarOffSetCalClock();
    }

    /** Deriva calibrada, em centésimos, calculada no último recálculo. */
    public static synchronized long getlDeltaCalibracaoCentAplicarNoRelogio() {
        return lDeltaCalibracaoCent;
    }

    /** Deriva até o instante dado: 100 ms/h durante 5 h dão 500 ms, ou 50 centésimos. */
    public static synchronized void RecalculaCalibracao_DeFato(Calendar cal) {
        long lElapsed = cal.getTimeInMillis() - Model.getPreferences().getlMiliCalendarOffSetCalClock();
        lMiliUltimoRecalculo = cal.getTimeInMillis();
        lDeltaCalibracaoCent = Math.round(lElapsed / 3600000.0 * Model.getPreferences().getiCalMiliSegPorHora() / 10.0);
        bRecalculoCalibracaoRealizado = true;
    }

    public static void ForcaCalibracao() {
        RecalculaCalibracao_DeFato(Calendar.getInstance());
    }

    /** O relógio foi sincronizado agora: a calibração volta a contar deste instante. */
    public static void ResincronizouRelocio_SetaOffSetaCalibClock_SalvaHD_RecalcCalibx() {
        Calendar agora = Calendar.getInstance();
        Model.getPreferences().setlMiliCalendarOffSetCalClock(agora.getTimeInMillis());
        Model.savePreferencesToHD("sincronismo relogio");
        RecalculaCalibracao_DeFato(agora);
    }

    public static boolean isbRecalculoCalibracaoRealizado() { return bRecalculoCalibracaoRealizado; }
    public static void setbRecalculoCalibracaoRealizado(boolean b) { bRecalculoCalibracaoRealizado = b; }
}
