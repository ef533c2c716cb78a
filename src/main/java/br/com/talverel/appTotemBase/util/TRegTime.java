package br.com.talverel.appTotemBase.util;

import br.com.talverel.appTotemBase.inifile.Model;

/**
 * Relógio da navegação: hora do dia e cronômetro (hora menos largada), em centésimos, e os avisos de
 * "deu um segundo". TNavegCalcUtils recalcula; a tela só lê.
 */
public class TRegTime {

    private int iHoraRelogioCent;
    private int iCronoCent;
    private boolean bJaLargou;
    private int iSegAnterior = -1;

    private boolean bDeuSec;
    private boolean bDeuSec_AutoReset;
    private boolean bDeuSec_ParaHora;
    private boolean bDeuSecDroidInterno;

    /** Nova hora do relógio; iSegAnterior é o segundo visto antes (para saber se virou um segundo). */
    public synchronized void setiHoraRelogioCent(int iHoraCent, int iSegAnterior) {
        this.iHoraRelogioCent = iHoraCent;
        this.iSegAnterior = iSegAnterior;
    }

    /** Grava hora e crono já calculados e liga os avisos de segundo quando o segundo virou. */
    public synchronized void Atualiza(int iHoraCent, long lHoraLargadaCent) {
        iHoraRelogioCent = iHoraCent;
        iCronoCent = (int) (iHoraCent - lHoraLargadaCent);
        bJaLargou = (iCronoCent >= 0);
        int iSeg = iHoraCent / 100;
        if (iSeg != iSegAnterior) {
            iSegAnterior = iSeg;
            bDeuSec = true;
            bDeuSec_AutoReset = true;
            bDeuSec_ParaHora = true;
        }
    }

    public int getiHoraRelogioCent() { return iHoraRelogioCent; }

    public int getiCronoCent() { return iCronoCent; }
    public void setiCronoCent(int iCronoCent) { this.iCronoCent = iCronoCent; }

    /** O crono só vale depois da largada; antes dela devolve -1. */
    public int getiCronoCent_Estragado_Se_NaoLargou() { return bJaLargou ? iCronoCent : -1; }

    public boolean isbJaLargou() { return bJaLargou; }

    /** Quanto falta para a largada, em centésimos (positivo antes de largar). */
    public int getRegressivoParaLArgadaAparente() { return -iCronoCent; }

    public boolean isbDeuSec() { return bDeuSec; }
    public void setbDeuSec(boolean b) { bDeuSec = b; }

    /** Lê e já rearma: cada segundo é entregue uma vez só. */
    public synchronized boolean isbDeuSec_AutoReset() {
        boolean b = bDeuSec_AutoReset;
        bDeuSec_AutoReset = false;
        return b;
    }
    public void setbDeuSec_AutoReset(boolean b) { bDeuSec_AutoReset = b; }

    public boolean isbDeuSec_ParaHora() { return bDeuSec_ParaHora; }
    public void setbDeuSec_ParaHora(boolean b) { bDeuSec_ParaHora = b; }

    public boolean isbDeuSecDroidInterno() { return bDeuSecDroidInterno; }
    public void setbDeuSecDroidInterno(boolean b) { bDeuSecDroidInterno = b; }

    /** Grava a hora de largada (centésimos do dia) e refaz o crono com a hora já calculada. */
    public synchronized void SetaHoraDeLargada_SalvaHD(int iHoraLargadaCent) {
        Model.getPreferences().setlHoraLargadaCent(iHoraLargadaCent);
        Model.savePreferencesToHD("hora de largada");
        Atualiza(iHoraRelogioCent, iHoraLargadaCent);
    }

    /** A largada passa a ser agora: usa a hora que acabou de ser calculada. */
    public synchronized void SetaLargadaComNOW_SalvaHD_CalcularHoraAntes() {
        SetaHoraDeLargada_SalvaHD(iHoraRelogioCent);
    }

    /**
     * Acerta o relógio para mostrar iHoraCent agora: a diferença para a hora recém calculada entra no
     * delta do relógio (guardado no HD), e a calibração volta a contar deste instante.
     */
    public synchronized void SetaHoraDoDia_CalcularRelogioAntes(int iHoraCent) {
        long lDelta = Model.getPreferences().getlDeltaRelogioCent() + CalClock.getlDeltaCalibracaoCentAplicarNoRelogio()
                + (iHoraCent - iHoraRelogioCent);
        Model.getPreferences().setlDeltaRelogioCent(lDelta);
        CalClock.ResincronizouRelocio_SetaOffSetaCalibClock_SalvaHD_RecalcCalibx();
        Atualiza(iHoraCent, Model.getPreferences().getlHoraLargadaCent());
    }
}
