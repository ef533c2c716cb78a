/*
 * Holds the listener that receives start-check events. The constructor only stores it and does
 * nothing more.
 */
package br.com.talverel.RccArqLargada;

import br.com.talverel.SelfRally.TDataLogSelfRallyController;

// ------- Controlador da LARGADA
public class LargadaRccController
{
    private OnLargadaRccControlerListener listenerExterno;
    private TDataLogSelfRallyController mDataLogSelfRallyControlx;

    public LargadaRccController(OnLargadaRccControlerListener listener)
    {
        this.listenerExterno = listener;
    }

}
