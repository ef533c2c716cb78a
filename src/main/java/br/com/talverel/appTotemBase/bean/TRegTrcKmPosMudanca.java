/*
 * Holds the result of checking the odometer for a stage change, forward or backward. It has flags
 * for a change, a zeroing and a neutral crossing, a stage index, the odometer delta still to
 * consume, the absolute km of a backward change, and the odometer and stage index from before the
 * change.
 */
package br.com.talverel.appTotemBase.bean;

/** Resultado da verificação de mudança de trecho pelo hodômetro (para frente ou para trás). */
public class TRegTrcKmPosMudanca {

    private boolean bTrechoAlterado;
    private boolean bTeveZeramento;
    private boolean bCruzouNeutro;
    private int iIndTrc;
    private int iDeltaHodomConsumir;
    private int iKmAbsolutoMudaTras;
    private int iHodomOriginalAntesMudanca;
    private int iIndTrcOriginalAntesMudanca;
    /**
     * Starts at -1 until a neutral index is set.
     */
    private int iIndiceUltimoNeutroEncontrado = -1;

    public boolean isbTrechoAlterado() { return bTrechoAlterado; }
    public void setbTrechoAlterado(boolean b) { bTrechoAlterado = b; }
    public void setbTeveZeramento(boolean b) { bTeveZeramento = b; }
    public void setbCruzouNeutro(boolean b) { bCruzouNeutro = b; }
    public void setiIndTrc(int i) { iIndTrc = i; }
    public void setiDeltaHodomConsumir(int i) { iDeltaHodomConsumir = i; }
    public void setiKmAbsolutoMudaTras(int i) { iKmAbsolutoMudaTras = i; }
    public void setiHodomOriginalAntesMudanca(int i) { iHodomOriginalAntesMudanca = i; }
    public void setiIndTrcOriginalAntesMudanca(int i) { iIndTrcOriginalAntesMudanca = i; }
    public void setiIndiceUltimoNeutroEncontrado(int i) { iIndiceUltimoNeutroEncontrado = i; }
}
