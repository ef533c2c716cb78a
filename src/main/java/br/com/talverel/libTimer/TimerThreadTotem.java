package br.com.talverel.libTimer;

/**
 * Timer de estouro que roda na propria thread (new Thread(timer).start()). A cada passo soma o
 * tempo enquanto esta contando; ao chegar no timeout chama onTimer e zera a contagem, e, se nao
 * repete, para de contar ate o proximo restartTimer. Uma excecao em onTimer vai para onError.
 */
public class TimerThreadTotem implements Runnable
{
    private String strID;
    private final int iPassoMs;
    private int iTimeoutMs;
    private final boolean bRepete;
    private final OnTimerListener listener;
    private boolean bContando;
    private int iCntMs = 0;
    private volatile boolean bDestruido = false;

    public TimerThreadTotem(boolean pbIniciaContando, String pStrID, int piPassoMs, int piTimeoutMs, boolean pbRepete, OnTimerListener pListener)
    {
        bContando = pbIniciaContando;
        strID = pStrID;
        iPassoMs = Math.max(1, piPassoMs);
        iTimeoutMs = piTimeoutMs;
        bRepete = pbRepete;
        listener = pListener;
    }

    @Override
    public void run()
    {
        Thread.currentThread().setName(strID);
        while (true)
        {
            boolean bEstourou = false;
            synchronized (this)
            {
                try { wait(iPassoMs); } catch (InterruptedException e) { bDestruido = true; }
                if (bDestruido)
                    break;
                if (bContando)
                {
                    iCntMs += iPassoMs;
                    if (iCntMs >= iTimeoutMs)
                    {
                        iCntMs = 0;
                        bContando = bRepete;
                        bEstourou = true;
                    }
                }
            }
            if (bEstourou)
            {
                try { listener.onTimer(); }
                catch (Exception e) { listener.onError(strID + ": " + e); }
            }
        }
    }

    /** Zera a contagem e passa a contar. */
    public synchronized void restartTimer()
    {
        iCntMs = 0;
        bContando = true;
    }

    /** Para de contar (sem encerrar a thread) e zera a contagem. */
    public synchronized void PauseCntLoopTimer()
    {
        bContando = false;
        iCntMs = 0;
    }

    public synchronized void SetaNovoTimeoutPause(int piTimeoutMs)
    {
        iTimeoutMs = piTimeoutMs;
        PauseCntLoopTimer();
    }

    /** Timeout em ms. */
    public synchronized int getTmrCountMs()
    {
        return iTimeoutMs;
    }

    public void setStrID(String pStrID)
    {
        strID = pStrID;
    }

    public synchronized void stopDestroy()
    {
        bDestruido = true;
        notifyAll();
    }
}
