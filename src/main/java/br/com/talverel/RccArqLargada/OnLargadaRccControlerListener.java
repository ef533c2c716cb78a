/*
 * Callback raised when the start check-in has been carried out.
 */
package br.com.talverel.RccArqLargada;

public interface OnLargadaRccControlerListener {
    public void onChekinRealizado();
}
