/*
 * Sends a periodic keep-alive packet over the Bluetooth link of a BlueController. Timer_ON builds
 * a TimerThreadSimples and runs it on a new thread. Each tick calls BlueTx.TxPacoteBlueAlivex with
 * the current crypto flag, but only while the controller allows transmission and this instance is
 * enabled. Timer_OFF and setTimerAndStop destroy the timer.
 */
package br.com.talverel.libBlue;

import br.com.talverel.libTimer.OnTimerSimplesListener;
import br.com.talverel.libTimer.TimerThreadSimples;

public class BlueAlive {

	public static final boolean LOG_CAT_TIMER_ALIVE = false;

	private TimerThreadSimples mTimerKeepAlive 	= null;
	/**
	 * Period in milliseconds, 10*1000 = 10 s by default. setTimerAndStop changes it, and the new
	 * value takes effect only at the next Timer_ON.
	 */
	private int miDelayAliveMs 									= 10*1000;

	private boolean bVersaoCriptoParaNanoBoxGPS =  false;

	private boolean bHabilitado = true; 


	private BlueController mBlueControl = null;

	public BlueAlive(BlueController pBlueControl){
		mBlueControl 							= pBlueControl;
		bHabilitado 							= true; 
	}

	private void DestroiTimerSePrecisar(){
		if(mTimerKeepAlive!=null){
			mTimerKeepAlive.stopDestroy();
			mTimerKeepAlive = null;
		}
	}


	public boolean isbVersaoCriptoParaNanoBoxGPS() { return bVersaoCriptoParaNanoBoxGPS; }
	public void setbVersaoCriptoParaNanoBoxGPS(boolean bVersaoCriptoParaNanoBoxGPS) { this.bVersaoCriptoParaNanoBoxGPS = bVersaoCriptoParaNanoBoxGPS; }

	private void CriaEStartaTimer(){ 

		// Destroying any earlier timer first keeps repeated Timer_ON calls from leaving two timers
		// sending.
		DestroiTimerSePrecisar();

		mTimerKeepAlive = new TimerThreadSimples(mBlueControl.getmPrefixo()+ "timerAlive",
				miDelayAliveMs, true, new OnTimerSimplesListener(){

			@Override
			public void onTimer() { 
				if(mBlueControl.isPodeTxViaBlue() && bHabilitado) 	BlueTx.TxPacoteBlueAlivex(mBlueControl, bVersaoCriptoParaNanoBoxGPS);
			}

			@Override
			public void onFinalizado() {}
		});

		new Thread(mTimerKeepAlive).start();
	}


	public void setTimerAndStop(int pmsPeriodo){ DestroiTimerSePrecisar();  miDelayAliveMs = pmsPeriodo; }

	public void Timer_ON(){
		CriaEStartaTimer();
	}

	public void Timer_OFF(String strMotivo){
		DestroiTimerSePrecisar();
	}

	public void DesabilitaAlive_SE_EM_MODO_DEBUG(){
	}

	public void HabilitaAlive_SE_EM_MODO_DEBUG(){
	}

	
}
