/*
 * Generates simulated Location fixes on a background thread and delivers them to a
 * LocationListener through a Handler. On each tick, action builds one fix according to the type
 * chosen at construction: a fixed dummy point, a point moving north with speed and sideways drift
 * set by the Inc/Dec methods, or the next waypoint from SimuladorWptController. Pausing freezes
 * the position at zero speed. Construct the simulator on a thread with a Looper, then call start;
 * stop ends the loop.
 */
package br.com.talverel.libgps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;

import br.com.talverel.packFormatacoes.ConversoesUtil;

import java.util.Calendar;

public class SimuladorGPSHard
{private static final int CTE_EPE_ALTO = 55;
private static final int CTE_EPE_BAIXO = 3;
	
	public static final String CTE_SIMULADOR_GPS_PROVIDER_NAME = "SIMULA_GPS";
	
	private int					CTE_VELOCIDADE_INICIAL	= 50;	// Em KM/H
	/**
	 * Marked volatile so that stop, called from another thread, is seen by the loop thread.
	 */
	private volatile boolean			control									= true;
	private double			initLat									= -23.527195;
	private double			initLon									= -46.2009926;
	private float CTE_RUMO = 0.0f;
	private int					SLEEP										= 1000;	// em milesegundos
	/**
	 * The ratio of these two gives degrees of latitude per meter, about 1/111220, matching a
	 * degree of roughly 111 km.
	 */
	final private double	DELTA_BASE_ANGULO				= 0.0009991;
	final private double	DELTA_BASE_METROS				= 111.1201;

	private double currentLat, currentLon;
	private Handler mHandler;
	private LocationListener locationListener;
	private int iEPESimulado = 3;
	private int iVelGPSSimuladorLatLon_KmHr;
	private int iDesvioXis;
	private int iErroRumoDelta = 0;
	private boolean bSimuladorPausado;
	private final EnumGpsTipoSimulador opGpsTipoSimulador;
	private SimuladorWptController mSimuladorWptControl;	
	
	/**
	 * Runs action and then sleeps, so the gap between fixes is SLEEP plus the time action takes.
	 * After stop, at most one more fix is sent before the loop check exits.
	 */
	private class Inner extends Thread
	{public void run()
	{while( control )
	{action();
		try
		{sleep( SLEEP );}
	catch (InterruptedException e)
	{}}}}	
		
		private void action()
		{final Location loc = new Location( CTE_SIMULADOR_GPS_PROVIDER_NAME );
			// A paused fix carries only position, zero speed and accuracy; no time, bearing or
			// altitude is set.
			if( bSimuladorPausado )
			{loc.setLatitude( currentLat );
				loc.setLongitude( currentLon );
				loc.setSpeed( 0 );
				loc.setAccuracy( iEPESimulado );}
	
		else
		{switch (opGpsTipoSimulador)
		{case CTE_SIMU_GPS_DESLIGADO_OFF:
		    	loc.setLatitude( 1.23456 );
	  		  loc.setLongitude( 7.89456 );
	       loc.setSpeed( 0 ); // Sem movimento
	       loc.setAccuracy( 999 );
		break;
					
		case CTE_SIMU_GPS_NORMAL_COMNTROLAVEL:
		{final double dVelMs = ConversoesUtil.KmHr_To_MetroSeg( iVelGPSSimuladorLatLon_KmHr );
							
			// Latitude advances by speed times degrees-per-meter on each tick: 10 m/s gives
			// 10*0.0009991/111.1201 ≈ 0.0000899 degrees north. Longitude adds iDesvioXis percent
			// of that step, so 30 adds about 0.000027.
			if( iVelGPSSimuladorLatLon_KmHr != 0 )
			{double dDelta = DELTA_BASE_ANGULO * dVelMs / DELTA_BASE_METROS;
				currentLat += dDelta;
									
				if( iDesvioXis != 0 )
					currentLon += ((double)iDesvioXis * dDelta ) / 100.0f ;}
	
										
			loc.setLatitude( currentLat );
			loc.setLongitude( currentLon );
			loc.setAltitude( 720.0 );
			loc.setTime( Calendar.getInstance().getTimeInMillis() );
			
			// Oscila o rumo entre -5 e +5 graus
			++iErroRumoDelta;
			if( iErroRumoDelta > 5 )
				iErroRumoDelta = -5;
			loc.setBearing(CTE_RUMO + (float)(iErroRumoDelta) );
			loc.setSpeed( (float) dVelMs );
			loc.setAccuracy( iEPESimulado );}
		break;
				
		case CTE_SIMU_GPS_GERADOR_WPT:
		{TRegWptComNome wptSimulador = mSimuladorWptControl.getWpt_Inc_Indice();
			loc.setLatitude( wptSimulador.dLat_Y );
			loc.setLongitude( wptSimulador.dLon_X );
			loc.setAltitude( (double)wptSimulador.iIndice );
			loc.setTime( Calendar.getInstance().getTimeInMillis() );
			loc.setBearing( 359.0f );
			float fVel = 11.0f;
			loc.setSpeed( fVel );
			loc.setAccuracy( iEPESimulado );}
		break;

		default:
		break;}}
					
		// The posted Runnable calls onLocationChanged on the thread whose Looper the Handler was
		// bound to, not on the simulator thread.
		mHandler.post( new Runnable()
					{@Override
					 public void run()
					 {SimuladorGPSHard.this.locationListener.onLocationChanged( loc );}});
			}
	
	public boolean isbSimuladorPausado()
	{return bSimuladorPausado;}
	
	public void setbSimuladorPausado( boolean bSimuladorPausado )
	{this.bSimuladorPausado = bSimuladorPausado;}
	
	public SimuladorGPSHard( LocationListener locationListener , EnumGpsTipoSimulador opGpsTipoSimuladorP )
	{opGpsTipoSimulador = opGpsTipoSimuladorP;
		this.locationListener = locationListener;
		currentLat = initLat;
		currentLon = initLon;
		iDesvioXis = 30;
		bSimuladorPausado = false;
	
		iVelGPSSimuladorLatLon_KmHr = CTE_VELOCIDADE_INICIAL;
		// new Handler() binds to the calling thread's Looper, so the constructor must run on a
		// thread that has one.
		mHandler = new Handler();

		switch (opGpsTipoSimulador)
		{case CTE_SIMU_GPS_GERADOR_WPT:
			mSimuladorWptControl = new SimuladorWptController();
		break;

	default:
		break;}}
	
	public void start()
	{ new Inner().start();}
	
	public void stop()
	{control = false;}
	
	/**
	 * Toggles the simulated accuracy between 55 and 3 meters; it starts at 3.
	 */
	public void InverteEPE()
	{if (iEPESimulado == CTE_EPE_ALTO)
		    	iEPESimulado = CTE_EPE_BAIXO;
		  else
		    	iEPESimulado = CTE_EPE_ALTO;}
	
	public void IncDesvioDireita()
	{iDesvioXis += 10;}
	
	public void DecDesvioEsquerda()
	{iDesvioXis -= 10;}
	
	public int getiDesvioXis()
	{return iDesvioXis;}
	
	public void IncVel()
	{
		// Steps by 1 below 5 km/h and by 3 from there: 4 goes to 5, then to 8.
		if( iVelGPSSimuladorLatLon_KmHr < 5 )
			iVelGPSSimuladorLatLon_KmHr += 1;
		else
			iVelGPSSimuladorLatLon_KmHr += 3;
	}
	
	public void DecVel()
	{
		if( iVelGPSSimuladorLatLon_KmHr < 5 )
			iVelGPSSimuladorLatLon_KmHr -= 1;
		else
			iVelGPSSimuladorLatLon_KmHr -= 3;
	
		// Clamps the speed at zero: 5 minus 3 gives 2, and 0 minus 1 is reset to 0.
		if( iVelGPSSimuladorLatLon_KmHr < 0 )
			iVelGPSSimuladorLatLon_KmHr = 0;
	}
	
	public int getiVelGPSSimuladorLatLon_KmHr()
	{return iVelGPSSimuladorLatLon_KmHr;}

}
