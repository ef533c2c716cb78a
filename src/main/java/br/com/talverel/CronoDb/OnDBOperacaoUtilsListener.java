/*
 * Callbacks that DBOperacaoUtils calls after it changes road book rows.
 */
package br.com.talverel.CronoDb;

public interface OnDBOperacaoUtilsListener
{
    void onRecalculaPlanilha_ComRequery_ComRefresh();

    void onRequery_ComRefresh();

    void onCorrigirHodomSePuder(int iGMTLeftN);
}
