package br.com.talverel.VwTotLib;

import android.view.View;

/**
 * Pequenos auxiliares de tela.
 */
public class TelaAux {

    // Esconde sem remover do layout: o view oculto fica INVISIBLE
    public static int Visivel(boolean bVisivel) {
        return bVisivel ? View.VISIBLE : View.INVISIBLE;
    }
}
