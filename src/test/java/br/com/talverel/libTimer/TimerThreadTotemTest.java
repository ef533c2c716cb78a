/*
 * Runs each timer on its own thread and uses latches to wait for callbacks without fixed sleeps.
 * TimerThreadTotem, built with these arguments, stays idle until restartTimer and then fires
 * exactly once. TimerThreadSimples repeats until stopDestroy and then reports onFinalizado.
 */
package br.com.talverel.libTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TimerThreadTotemTest {

    @Test
    public void estouraSoDepoisDoRestartEUmaVezSemRepetir() throws Exception {
        final AtomicInteger iTicks = new AtomicInteger();
        final CountDownLatch tick = new CountDownLatch(1);
        TimerThreadTotem timer = new TimerThreadTotem(false, "t", 5, 30, false, new OnTimerListener() {
            @Override public void onTimer() { iTicks.incrementAndGet(); tick.countDown(); }
            @Override public void onError(String strErro) { }
        });
        new Thread(timer).start();
        // The 100 ms wait gives the timer a chance to fire early if it were not waiting for
        // restartTimer.
        Thread.sleep(100);
        assertEquals("parado ate o restartTimer", 0, iTicks.get());

        timer.restartTimer();
        assertTrue(tick.await(2, TimeUnit.SECONDS));
        // The extra 150 ms would expose a second tick before the count is checked.
        Thread.sleep(150);
        timer.stopDestroy();
        assertEquals(1, iTicks.get());
    }

    @Test
    public void simplesRepeteAteStopEFinaliza() throws Exception {
        // The first latch completes only after three ticks, which proves the timer repeats.
        final CountDownLatch tres = new CountDownLatch(3);
        final CountDownLatch fim = new CountDownLatch(1);
        TimerThreadSimples timer = new TimerThreadSimples("s", 10, true, new OnTimerSimplesListener() {
            @Override public void onTimer() { tres.countDown(); }
            @Override public void onFinalizado() { fim.countDown(); }
        });
        new Thread(timer).start();
        assertTrue(tres.await(2, TimeUnit.SECONDS));
        timer.stopDestroy();
        // stopDestroy must end with onFinalizado within 2 s.
        assertTrue(fim.await(2, TimeUnit.SECONDS));
    }
}
