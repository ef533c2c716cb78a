/*
 * TimerThreadTotem calls onTimer on each timeout, onError when onTimer throws.
 */
package br.com.talverel.libTimer;

public interface OnTimerListener
{
    void onTimer();

    void onError(String strErro);
}
