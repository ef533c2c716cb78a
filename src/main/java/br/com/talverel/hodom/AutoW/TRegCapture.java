/*
 * Mutable snapshot of the clock, speed, odometer, origin and W or factor at one click.
 * HodomController.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada fills all of these fields, and
 * TRegAutoW.FromStringCsv restores only some of them from a saved line. The CSV writers of the
 * corrections and TNav logs read it back, so a field left unset is written with its default value.
 */
package br.com.talverel.hodom.AutoW;

import java.util.Calendar;

import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.cteIniFile.EnumOrigemHodom;

/** Foto do hodômetro e do relógio no instante de um clique (captura do ponto físico). */
public class TRegCapture {

    /**
     * Starts as the construction time and is replaced on each capture. The CSV writers take its
     * milliseconds in debug mode.
     */
    private Calendar calNowAuxP2 = Calendar.getInstance();
    private int iRelogio;
    /**
     * Relogio minus the start time, both in hundredths.
     */
    private int iCrono;
    private int iVel;
    private double dHodomAcumulado;
    /**
     * Holds a fallback origin until a capture or a parsed CSV tag sets it.
     */
    private EnumOrigemHodom opOrigemHodom = EnumOrigemHodom.CTE_VALOR_SEGURANCA;
    /**
     * W in pulses per km for a sensor origin, or the GPS factor for the other origins.
     */
    private double dW_Ou_FatorGPS;

    public Calendar getCalNowAuxP2() { return calNowAuxP2; }
    public void setCalNowAuxP2(Calendar cal) { calNowAuxP2 = cal; }
    public int getiRelogio() { return iRelogio; }
    public void setiRelogio(int i) { iRelogio = i; }
    public int getiCrono() { return iCrono; }
    public void setiCrono(int i) { iCrono = i; }
    public int getiVel() { return iVel; }
    public void setiVel(int i) { iVel = i; }
    public double getdHodomAcumulado() { return dHodomAcumulado; }
    public void setdHodomAcumulado(double d) { dHodomAcumulado = d; }
    public int getiHodomAcumulado_Truncado() { return TCalculoUtils.TruncaHodometro(dHodomAcumulado); }
    public EnumOrigemHodom getOpOrigemHodom() { return opOrigemHodom; }
    public void setOpOrigemHodom(EnumOrigemHodom op) { opOrigemHodom = op; }
    public double getdW_Ou_FatorGPS() { return dW_Ou_FatorGPS; }
    public void setdW_Ou_FatorGPS(double d) { dW_Ou_FatorGPS = d; }
}
