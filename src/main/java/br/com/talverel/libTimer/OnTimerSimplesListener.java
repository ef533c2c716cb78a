package br.com.talverel.libTimer;

public interface OnTimerSimplesListener
{
    void onTimer();

    /** Chamado uma vez quando a thread do timer termina. */
    void onFinalizado();
}
