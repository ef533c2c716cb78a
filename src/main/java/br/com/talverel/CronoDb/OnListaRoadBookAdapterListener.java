/*
 * Lets ListaRoadBookAdapter push the current reference's direction icon and background to the main
 * screen.
 */
package br.com.talverel.CronoDb;

import android.graphics.Bitmap;

public interface OnListaRoadBookAdapterListener
{
    void onRefreshIconeDirecaoNoMain(int iIdxOperacao);

    void onRefreshFundoTulipaIsolada(int iIdxWpt, int corSentidoNoMain, Bitmap bmpReferencia);
}
