package br.com.talverel.hodom.AutoW;

import java.util.Locale;

import br.com.talverel.appTotemBase.calculos.TRegDados;

/** Uma linha do log de TNav (uma por segundo): a captura do instante e o TNav com sinal. */
public class TRegTNavLog {

    private final TRegCapture RegCapture = new TRegCapture();
    private int iTNavComSinalCent;

    public TRegCapture getRegCapture() { return RegCapture; }

    public void setRegTNav(TRegDados.TRegTNav RegTNav) { iTNavComSinalCent = RegTNav.getiTNavComSinalCent(); }

    /** Cabeçalho do CSV do TNav; com bDebug inclui o instante em ms. */
    public static String getLayoutDebugTrue(boolean bDebug) {
        return "Hora,Crono,Vel,Hodom,Origem,W_Ou_Fator,TNav" + (bDebug ? ",Ms" : "");
    }

    public String ToStringCsv(boolean bDebug) {
        return String.format(Locale.US, "%d,%d,%d,%.3f,%d,%.6f,%d", RegCapture.getiRelogio(), RegCapture.getiCrono(), RegCapture.getiVel(),
                RegCapture.getdHodomAcumulado(), RegCapture.getOpOrigemHodom().getiTagSeco(), RegCapture.getdW_Ou_FatorGPS(), iTNavComSinalCent)
                + (bDebug ? "," + RegCapture.getCalNowAuxP2().getTimeInMillis() : "");
    }
}
