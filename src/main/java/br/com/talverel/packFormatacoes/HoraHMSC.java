/*
 * Holder for a time split into hours, minutes, seconds and hundredths. The setters take any int,
 * with no range check and no carry between fields.
 */
package br.com.talverel.packFormatacoes;

/**
 * Hora quebrada em horas, minutos, segundos e centesimos.
 */
public class HoraHMSC
{
    private int iHor;
    private int iMin;
    private int iSec;
    private int iCent;

    public int getiHor() { return iHor; }
    public void setiHor(int iHor) { this.iHor = iHor; }
    public int getiMin() { return iMin; }
    public void setiMin(int iMin) { this.iMin = iMin; }
    public int getiSec() { return iSec; }
    public void setiSec(int iSec) { this.iSec = iSec; }
    public int getiCent() { return iCent; }
    public void setiCent(int iCent) { this.iCent = iCent; }
}
