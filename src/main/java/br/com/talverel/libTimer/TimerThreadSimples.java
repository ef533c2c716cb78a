package br.com.talverel.libTimer;

/**
 * Timer que roda na propria thread (new Thread(timer).start()): chama onTimer a cada periodo, ou
 * uma vez so quando nao repete, e onFinalizado ao terminar. stopDestroy encerra a thread.
 */
public class TimerThreadSimples implements Runnable
{
    private final String strID;
    private final int iPrimeiraEsperaMs;
    private final int iPeriodoMs;
    private final boolean bRepete;
    private final OnTimerSimplesListener listener;
    private volatile boolean bDestruido = false;

    public TimerThreadSimples(String pStrID, int piPeriodoMs, boolean pbRepete, OnTimerSimplesListener pListener)
    {
        this(false, 0, pStrID, piPeriodoMs, pbRepete, pListener);
    }

    /** Com bDelayInicial o primeiro onTimer vem depois de iDelayInicialMs, os outros a cada periodo. */
    public TimerThreadSimples(boolean bDelayInicial, int iDelayInicialMs, String pStrID, int piPeriodoMs, boolean pbRepete, OnTimerSimplesListener pListener)
    {
        strID = pStrID;
        iPrimeiraEsperaMs = bDelayInicial ? iDelayInicialMs : piPeriodoMs;
        iPeriodoMs = piPeriodoMs;
        bRepete = pbRepete;
        listener = pListener;
    }

    @Override
    public void run()
    {
        Thread.currentThread().setName(strID);
        int iEsperaMs = iPrimeiraEsperaMs;
        while (espera(iEsperaMs))
        {
            listener.onTimer();
            if (!bRepete)
                break;
            iEsperaMs = iPeriodoMs;
        }
        listener.onFinalizado();
    }

    /** Espera iMs; false se o timer foi destruido. */
    private synchronized boolean espera(int iMs)
    {
        long lFim = System.currentTimeMillis() + Math.max(1, iMs);
        long lFalta;
        while (!bDestruido && (lFalta = lFim - System.currentTimeMillis()) > 0)
        {
            try { wait(lFalta); } catch (InterruptedException e) { bDestruido = true; }
        }
        return !bDestruido;
    }

    public synchronized void stopDestroy()
    {
        bDestruido = true;
        notifyAll();
    }
}
