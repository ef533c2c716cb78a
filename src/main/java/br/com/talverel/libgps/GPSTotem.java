/*
 * Receives position fixes from the Android GPS provider or from an external nano box feed, keeps
 * only those from the configured origin, and turns them into parked or moving state, distance and
 * speed that are posted to a UI Handler using message codes chosen by the caller. Each accepted
 * fix passes through onLocationChanged_RxDadoDeAlgumaOrigem, which updates the shared TRegGpsBean
 * and runs the stop and move detectors (internal origin only). It then posts a position message
 * and recomputes the signal-bar level from the EPE. A static watchdog timer counts ticks between
 * fixes and raises a timeout or GPS-off error when too many pass. Errors, bar changes and missing
 * odometer data all end in Dispara_OnGpsStatusChanged, which recomputes the overall state and
 * posts a status message. In simulator modes the Android listeners are not registered, and only
 * fixes whose provider is SIMULA_GPS are processed.
 */
package br.com.talverel.libgps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libTimer.OnTimerListener;
import br.com.talverel.libTimer.TimerThreadTotem;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

import java.util.Calendar;
import java.util.Iterator;



public class GPSTotem extends Service implements LocationListener, GpsStatus.Listener {

    public final static  int MSG_GPS_TO_HODOMCONTROLxxxxx        = 0001;
    public static final int  DEBUG_MSG_TIPO_REFRESH_SOMENTE_VEL = 100;
    public static final int  DEBUG_MSG_TIPO_REFRESH_VEL_E_KMx   = 101;

    /**
     * Watchdog limit: the tick counter must exceed 12, so the 13th tick in a row without a
     * processed fix raises the error.
     */
    private static final int CTE_TIMER_GPS_SEM_DADOS = 12;

	public static int CTE_EPE_MAXIMO_VALIDO = 15;

	/**
	 * Static, so one watchdog is shared by every instance; GPS_Create stops any existing one
	 * before starting its own.
	 */
	private static TimerThreadTotem 	mTimerGPSTimeout = null;

    private static final int  PASSO_GPS_TIMERx = 200;
    private static final int  DELAY_GPS_TIMERx = 1250 ;

    /**
     * Nothing in this class assigns this field or the next one, so both keep their default of 0
     * and requestLocationUpdates is called with zero minimum time and distance.
     */
    private static float MININO_GPS_DISTANCIA ;
    private static int   MININO_GPS_TIME ;



    /**
     * Counts every fix that reaches the common handler, including fixes the simulator filter drops
     * later.
     */
    private int             iCntLocationChanged = 0;
    private int             iCntStatusChanged   = 0;

    private int             iCntLatLonIgualUltimo = 0 ;


    /**
     * When true, the detectors and callbacks play test sounds at their decision points; it changes
     * no state or result.
     */
    public boolean bSomGPSTeste = false;

    /**
     * Distance from the parked waypoint measured by the move check; reset to 0 at the start of
     * each fix, so it stays 0 when no move check measured it.
     */
    private float           fDoubleDeltaParado = 0 ;
    
    /**
     * Time of the last frequency sample; because it starts at 0, the first interval spans the
     * whole epoch and the first rate stored is 0 Hz.
     */
    long lRxGpsTimeMsSaved = 0 ;
    int     iCntRxLatLonGpsHz = 0;
    
    
    
    private Context mContext ;

    private LocationManager mLocationManager = null;
    /**
     * Shared record of the current, last and parked waypoints, the error and the satellite counts;
     * every detector reads and writes it.
     */
    public TRegGpsBean      RegGps = new TRegGpsBean();

    private EnumGpsEstadoGeral 			opGpsEstadoGeral = EnumGpsEstadoGeral.CTE_GPS_ESTADO_PANE;

    private final Handler  		mHandlerUpdateVidro;
    

    /**
     * What codes for the position, odometer and status messages posted to mHandlerUpdateVidro.
     */
    private final int    		iopMainUI_GpsTotem_onGPSRxLocationPosTotem   ;
    private final int    		iopMainUI_GpsTotem_onDeltaPulsoEVel          ;
    private final int    		iopMainUI_GpsTotem_onGpsStatusChangedxx      ;
    
    
    /**
     * Which source's fixes are accepted; the constructor starts it at the internal GPS.
     */
    private EnumOrigemDadosGPS opOrigemDadosGPS ;

    private final EnumGpsTipoSimulador opGpsTipoSimulador ;

    /**
     * Move threshold compared with GPSUtil.DistBetween from the parked waypoint, then the m/s
     * speeds below which a reading counts as stopped and above which it counts as moving.
     */
    private int 		iGPSAfastamento              ;
    private double  	dVelAbaixoDeIndicaParouMetroSegundo ;
    private double  	dVelAcimaDeIndicaAndouMetroSegundo  ;
    
   
    
    /**
     * Created and started only when a simulator mode is on; otherwise it stays null.
     */
    private SimuladorGPSHard mSimuladorGPS_Lat_Lon ;
    
 
    private boolean isSIMULADOR_HARD_GPS_NORMAL_MODO_CONTROLAVEL()
    	{
    	return (opGpsTipoSimulador .equals(EnumGpsTipoSimulador.CTE_SIMU_GPS_NORMAL_COMNTROLAVEL));
    	}

    public boolean isSimuladorGPSQualquerOn()
    	{
    	return (! opGpsTipoSimulador.equals(EnumGpsTipoSimulador.CTE_SIMU_GPS_DESLIGADO_OFF));    	
    	}
    
    

 
	
    /**
     * Latest and previous bar levels; they are compared so that a status is posted only when the
     * level changes.
     */
    private EnumGPSNivel                mOpGPSNivel_Atual ;
    private EnumGPSNivel                mOpGPSNivel_Old ;

    
 
    
    
    /**
     * Streak counters for low speed and for repeated waypoints, both cleared when the unit is
     * marked moving; iCntTimeOutParado counts watchdog ticks and is zeroed by each processed fix.
     */
    private int 		iCntVelZerada ;
    private int         iCntTimeOutParado ;
    private int         iCntLatLonParado  ;

    private Calendar	calFixTime = null ;

    
    /**
     * Streak of high-speed readings; cleared when the unit is marked parked.
     */
    private int 		iCntVezAndou = 0 ;
    
    
    


    

    
    /**
     * Only changes which callbacks are accepted; the Android registration made in GPS_Create stays
     * as it was.
     */
    public void setaOrigemDadosGPS ( EnumOrigemDadosGPS opOrigemDadosGPS_Novo )
    	{   
    	opOrigemDadosGPS = opOrigemDadosGPS_Novo ;
    	}

    /**
     * Replaces the constructor defaults; the new values apply from the next fix.
     */
    public void setaFiltroGPSx(int 		iGPSAfastamento_Novo,
    							double 	dVelAbaixoDeIndicaParouMetroSegundo_Novo,
    							double 	dVelAcimaDeIndicaAndouMetroSegundo_Novo
    							)
	    {
    	iGPSAfastamento  = iGPSAfastamento_Novo ;
    	dVelAbaixoDeIndicaParouMetroSegundo = dVelAbaixoDeIndicaParouMetroSegundo_Novo ;
    	dVelAcimaDeIndicaAndouMetroSegundo = dVelAcimaDeIndicaAndouMetroSegundo_Novo ;
    	}
    
    	
    
	/**
	 * Lower EPE means better bars. Any error gives no signal; otherwise 8 or less gives four bars,
	 * up to 13 three, up to 19 two, up to 25 one, and above 25 zero. For example, an EPE of 14
	 * yields two bars.
	 */
	private EnumGPSNivel getCalculaGPSNivelQuality()
		{
    	EnumGPSNivel opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL;
        int epeInteiro ;

        epeInteiro = RegGps.getEPEInteiro()  ;
        
        
        if (RegGps.getErroGPS() != EnumErroGPS.opGpsErro_OK_NONE)
	        {
	    	opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL;
	        }
		else if (epeInteiro <= 8)
			{                                                                          
			opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_4_PALITO;
			}
		else if (epeInteiro <= 13)
			{
			opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_3_PALITO;
			}
		else if (epeInteiro <= 19)
			{
			opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_2_PALITO;
			}
		else if (epeInteiro <= 25)
			{
			opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_1_PALITO;
			}
		else
			{
			opGPSNivel = EnumGPSNivel.CTE_GPS_NIVEL_0_PALITO;	
			}

		return opGPSNivel ;
		} 
	
	
	public  EnumGPSNivel getOpGPSNivel_Seco()
		{
		return mOpGPSNivel_Atual; 
		}
	
	/**
	 * Returns the cached level, but forces no-signal whenever RegGps holds an error, even if the
	 * cache still shows bars.
	 */
	public  EnumGPSNivel getOpGPSNivel_ConsultaErroGPS()
		{
		if (RegGps.getErroGPS().isOk())
			{
			return mOpGPSNivel_Atual;	
			}
		else
			{
			return EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL;
			}
		}
    

	public TRegGpsBean getRegGps()
		{
    	// In the controllable simulator mode, each call overwrites the used-in-fix count with 9
    	// before returning the shared record.
    	if ((isSIMULADOR_HARD_GPS_NORMAL_MODO_CONTROLAVEL()) )
    		{
    	    RegGps.setiQtdeSatsFix(9) ;	
    		}

		return RegGps ;
		}
    
    
    public boolean GPSTudoOk()
    	{
    	return (RegGps.getErroGPS() == EnumErroGPS.opGpsErro_OK_NONE) ;
    	}
    
    
    public int  getiCntLocationChanged()
		{
		return iCntLocationChanged ;
		}

	public int  getiCntStatusChanged()
		{
		return iCntStatusChanged ;
		}

	/**
	 * A nano box origin always reports on, regardless of the Android provider; with the internal
	 * origin and no LocationManager it reports off.
	 */
	public boolean isGPSAndroidLigado_NanoBoxGPS_SempreLigado() 
    	{
		if ( opOrigemDadosGPS .equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_NANO_BOX_GPS))
			{
			return true ;
			}
		else
			{
			if (mLocationManager == null)
				{
				return false ;	
				}
			else
				{
				return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				}
			}
    	}
    
    
	public LocationManager getLocationManager()
		{
		return mLocationManager;
		}


    
	
	/**
	 * Prompts only while the check above reports off; the confirm button opens the system location
	 * settings, and cancel does nothing.
	 */
	public void PerguntaSeQuerLigarGPS_SeGPSOFF_NaoChamarDireto( )        
		{
		if (! isGPSAndroidLigado_NanoBoxGPS_SempreLigado())
			{
		    Dlgs.DlgSimNaoColor(mContext, "Ligar Antena GPS",
		    		"A antena de GPS está desligada.\n"
		    		+"Por favor habilite (ligue) o GPS na tela que vai aparecer em seguida.\n"
		    		+"Escolha a opção [ Somente GPS ]. Evite a opção [ Alta Precisão ] pois o consumo aumenta.",
		    		"Sim, ligar GPS", "Cancelar",Color.YELLOW,
			    	new OnOkCancelDialogListener()
			        {
			        @Override
			        public void onOk()
			            {
			        	ShowDialogAndroidSetGPSx();	
			            }
			        @Override
			        public void onCancel()
			            {
			            }
			        });  
			}		
		}

	
	/**
	 * The origin starts as internal GPS, GPS_Create then sets up the Android listener and the
	 * watchdog, and the simulator, if any mode is on, is started last.
	 */
	public GPSTotem(	Context mContext_Totem,
			 			Handler mHandlerUpdateVidro_Totem,
						int iopMainUI_GpsTotem_onGPSRxLocationPosTotem_Totem, 
						int iopMainUI_GpsTotem_onDeltaPulsoEVel_Totem, 
						int iopMainUI_GpsTotem_onGpsStatusChangedxx_Totem,
						EnumGpsTipoSimulador opGpsTipoSimuladorx)
		{ 

		mContext = mContext_Totem ;
		mHandlerUpdateVidro = mHandlerUpdateVidro_Totem ;

		iopMainUI_GpsTotem_onGPSRxLocationPosTotem = iopMainUI_GpsTotem_onGPSRxLocationPosTotem_Totem;
		iopMainUI_GpsTotem_onDeltaPulsoEVel =iopMainUI_GpsTotem_onDeltaPulsoEVel_Totem;
		iopMainUI_GpsTotem_onGpsStatusChangedxx = iopMainUI_GpsTotem_onGpsStatusChangedxx_Totem;

		opGpsTipoSimulador = opGpsTipoSimuladorx; 

		opOrigemDadosGPS = EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO ;
		
		GPS_Create();
		
		
		// The defaults of 0.444 m/s and 1.333 m/s equal 1.6 and 4.8 km/h (multiply by 3.6).
		iGPSAfastamento = 6 ;
		dVelAbaixoDeIndicaParouMetroSegundo = 0.4444444562182018;
		dVelAcimaDeIndicaAndouMetroSegundo  = 1.3333333686546052;
		
		
        // Old starts at four bars while current is no-signal, so the first bar computation posts a
        // status unless it also yields four bars.
        mOpGPSNivel_Atual = EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL ;
        mOpGPSNivel_Old = EnumGPSNivel.CTE_GPS_NIVEL_4_PALITO ;
        
        
        if (isSimuladorGPSQualquerOn())
        	{
        	mSimuladorGPS_Lat_Lon = new SimuladorGPSHard(this, opGpsTipoSimulador );
        	mSimuladorGPS_Lat_Lon.start();	
        	}
		}
    



 
	/**
	 * In simulator modes the Android provider and status listener are not registered, but the
	 * watchdog is created in every mode. Any exception during setup is caught and shown as a fatal
	 * error dialog instead of propagating.
	 */
	private void GPS_Create()
		{
		try
	        {

			if (mLocationManager == null)
				{
				mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
				}

			if (mLocationManager != null)
				{
				if (! isSimuladorGPSQualquerOn())
					{
					mLocationManager.requestLocationUpdates(
		 					LocationManager.GPS_PROVIDER, MININO_GPS_TIME,MININO_GPS_DISTANCIA, this);
					
				    mLocationManager.addGpsStatusListener(this);

				    }
				}

			// Replaces a watchdog left by an earlier call or instance, since the field is static.
			if (mTimerGPSTimeout != null)
				{
				mTimerGPSTimeout.stopDestroy(); 
				mTimerGPSTimeout =null; 
				}

 
			// Sem dados de GPS por varios ciclos do timer: sinaliza GPS desligado ou timeout
			mTimerGPSTimeout = new TimerThreadTotem(false, "gps timer", PASSO_GPS_TIMERx, DELAY_GPS_TIMERx, true, new OnTimerListener()
	            {
	            @Override
	            public void onTimer() 
	            	{
	            	// Only onLocationChanged_RxDadoDeAlgumaOrigem zeroes this counter, so while no
	            	// fixes arrive the error is raised again every 13 ticks.
	            	iCntTimeOutParado ++ ;
	            	
	        		if (iCntTimeOutParado > CTE_TIMER_GPS_SEM_DADOS )
	            		{      
	        			iCntTimeOutParado = 0;
	                    if (bSomGPSTeste)
	                    	{
	                	    Som.playSound("stop", EnumSomPriority.CTE_SOM_PRIORIDADE_4, Sounds.VOZ_GPS_NOGPS);
	                		}           		
	            				
						// Picks GPS-off when the Android provider is disabled (never with the nano
						// box origin) and timeout otherwise.
						if ( ! isGPSAndroidLigado_NanoBoxGPS_SempreLigado())
							{
							Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar("Timeout opGpsErro_GPSOFF", EnumErroGPS.opGpsErro_GPSOFF);
							}
						else
							{
							Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar("Timeout opGpsErro_Timeout",  EnumErroGPS.opGpsErro_Timeout);
							}
	            		}
	            	}

				@Override
				public void onError(String tipoOnErroTimer) 
					{
					}

	            } );
		    new Thread(mTimerGPSTimeout).start();
		    
		    mTimerGPSTimeout.restartTimer();
	        }
		catch ( Exception e)
			{
	        Dlgs.ShowErro(mContext,"Falha grave no GPS. Reiniciar aplicativo",null);
			}
		}

	
	/**
	 * The simulator is stopped in any simulator mode; each step is guarded so one failure does
	 * not skip the rest.
	 */
	public void GPS_Destroy()
		{

		try
			{
			if (mLocationManager != null)
				{
		    	// Unregisters both listeners added in GPS_Create.
		    	mLocationManager.removeUpdates(this); 
		    	mLocationManager.removeGpsStatusListener(this);
				}
			}
		catch ( Exception e)
			{
			}

		try
			{
		 	if ( mTimerGPSTimeout != null)
		    	{
		    	mTimerGPSTimeout.stopDestroy(); 
		    	}
		    if ((isSimuladorGPSQualquerOn() ))
				{
		    	if (mSimuladorGPS_Lat_Lon != null)
		    		{
		    		mSimuladorGPS_Lat_Lon.stop();
		    		}
				}
			}
		catch ( Exception e)
			{
			}
		}

 	
	
	/**
	 * Posts the odometer message with the speed in whole km/h as arg1, -1 as arg2 and the distance
	 * boxed as obj, using the what code given to the constructor.
	 */
	private void SendMessageToHodomClass_RefreshVelKm ( int iCodigoMsg, int iVelKmHr, double dMetrosAndados)
		{
		
		Lg.LoggerCONTROL(true, 4, 2, "ORIGEM_GPS", 
					"Ori="+opOrigemDadosGPS+" ENVIANDO HODOM GPS "+"SendMessageToHodomClass_RefreshVelKm");	

		sendMsg_What_Arg1_Arg2_Obj_ParaMainUI(iopMainUI_GpsTotem_onDeltaPulsoEVel, 
			
							iVelKmHr, -1, dMetrosAndados	);
    
		}

	
	

	/**
	 * Strict comparisons: with the defaults, a speed of 1.0 m/s is neither stopped nor moving, so
	 * it breaks both speed streaks.
	 */
	public boolean Speed_METRO_SEG_ZERADA_INDICA_PARADO (Location loc_Wpt)
	    {
	    return (loc_Wpt.getSpeed() < dVelAbaixoDeIndicaParouMetroSegundo);
	    }

	public boolean Speed_METRO_SEG_ABSOLUTO_INDICA_ANDANDO (Location loc_Wpt)
	    {
	    return (loc_Wpt.getSpeed() > dVelAcimaDeIndicaAndouMetroSegundo);	
	    }
			        	

	/**
	 * On a change to no-signal it raises the no-signal error, which also marks the unit parked;
	 * any other change posts a plain status. Old is updated on every call, so each change notifies
	 * once.
	 */
	public void Calcula_Palitos_VerificaErro_AvisaMain_SePrecisar() 
		{
		mOpGPSNivel_Atual = getCalculaGPSNivelQuality();
		if (! mOpGPSNivel_Atual.equals(mOpGPSNivel_Old) )
		    {
		    if (mOpGPSNivel_Atual.equals(EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL))
		    	{
		    	Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar("Calcula Palito", EnumErroGPS.opGpsErro_SemSinal);
	        	}
		    else
		    	{
				Dispara_OnGpsStatusChanged("Calculo Palito", false);
		    	}
		    }

		mOpGPSNivel_Old = mOpGPSNivel_Atual ;
		}
	    
	
	/**
	 * A non-OK error first marks the unit parked and zeroes the current speed. A status is posted
	 * only when the stored error actually changes, with the alarm flag set only on an OK-to-error
	 * transition. For example, OK to Timeout posts 1, Timeout to GPSOFF posts 0, and OK to OK
	 * posts nothing.
	 */
	public void Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar(String StrDoMetodoMotivo, EnumErroGPS NovoErro)
		{
		boolean    bNovoErro ;

		try
            {		
    	    if ( ! NovoErro.isOk())
	            {
	            IndicaGPSParado(EnumMotivoGPSParado.opGpsParado_PaneGPSSinal);	
	            RegGps.getLocation_WPT_Atual().setSpeed(0.0f);
	            }
    	    
    	    

	        Lg.LoggerCONTROL(true, 2, 2,
					"GPS__STATUS", "Calcula_Erro_Pane_ OLD="+RegGps.getErroGPS()+" NOVO ="+ NovoErro);
	        
	        // Captures whether the stored error was OK before it is overwritten below.
	        boolean bDeErrParaSemErr	= RegGps.getErroGPS().isOk();

	        bNovoErro = ! RegGps.getErroGPS().equals(NovoErro) ;
    		RegGps.setErroGPSx(NovoErro);

	    	if (bNovoErro)
	    		{
	    		// alarme de pane somente na passagem de OK para erro
	    		Dispara_OnGpsStatusChanged("No Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar ("+StrDoMetodoMotivo + ")"
	    				, (bDeErrParaSemErr && (! NovoErro.isOk())  )
	    				);
	    		}
            }
        catch ( Exception e)
            {
            }
		
		}
	    
	
	
    /**
     * Marks the unit parked in the record and clears the high-speed streak, so leaving requires
     * two fresh readings.
     */
    public void IndicaGPSParado(EnumMotivoGPSParado OpMotivoGPSParado)
        {
    	try
			{
			RegGps.IndicaGPSParado_NaoChamarDireto(OpMotivoGPSParado);
			
	    	ResetaTriggers_GPSParado_VerificaAndou();
	    	}
		catch (Exception e)
			{
			}
        }
    
    
    public void ResetaTriggers_GPSAndando_VerificaParou( )
        {
    	iCntVelZerada = 0 ;
        iCntLatLonParado  = 0 ;		            
        }
    
    
    /**
     * Two consecutive readings below the stop speed mark the unit parked. Only if speed did not do
     * so, two consecutive fixes matching the last waypoint (GPSUtil.WptsIguais) do. A reading that
     * breaks a streak resets its counter. The caller must run this before updating the last
     * waypoint, because this method compares against it.
     */
    public boolean  Verifica_Se_Parou( Location PosAtual )
        {
        boolean bParou = false ;
        if (Speed_METRO_SEG_ZERADA_INDICA_PARADO (PosAtual))
	        {
	        if (bSomGPSTeste)
	        	{
	    	    Som.playSound("zerar", Sounds.VOZ_BAIXAR);
	    		}
	        
	        iCntVelZerada ++;
	        if (iCntVelZerada >= 2)
	            {
	        	iCntVelZerada = 0; 
	    	    IndicaGPSParado(EnumMotivoGPSParado.opGpsParado_VelZerada);
				bParou = true ;
	            }
	        }
	    else
	        {
	    	iCntVelZerada = 0;
			bParou = false ;
	        }
        
        
        if (! bParou)
        	{
	        if (GPSUtil .WptsIguais (PosAtual, RegGps.getLocation_WPT_Last()))
	            {
	
	            if (bSomGPSTeste)
	            	{
	        		Som.playSound("zerar", Sounds.VOZ_GPS_IGUAL);
	            	}
	    					
	            iCntLatLonParado ++ ;   
	            if (iCntLatLonParado >= 2 )
	                {
	        	    IndicaGPSParado(EnumMotivoGPSParado.opGpsParado_WptIguais);
					bParou = true ;
	                iCntLatLonParado = 0;   
	                }   
	            }
	        else
	            {
	            iCntLatLonParado = 0;   
	            }
        	}

	    return bParou ;
	    }




    public void ResetaTriggers_GPSParado_VerificaAndou( )
        {
    	iCntVezAndou = 0 ;
        }
    
	public void IndicaGPSAndou( EnumMotivoGPSAndou OpMotivoGPSAndou )
	    {
	    RegGps.IndicaGPSAndou_NAO_CHAMAR_DIRETO(OpMotivoGPSAndou);
	    ResetaTriggers_GPSAndando_VerificaParou();
	    }
	
    
    /**
     * Runs only while parked. With no valid parked waypoint it marks the unit moving but returns
     * false, so the caller keeps processing the fix, and the stop check then runs. Otherwise, a
     * distance from the parked waypoint above iGPSAfastamento marks the unit moving and posts that
     * distance. Separately, two consecutive high-speed readings also mark it moving; both checks
     * can fire in one call, and each posts an odometer message.
     */
    public boolean Verifica_Se_Andou_SOMENTE_GPS_INTERNO(Location PosAtual)
    	{
    	
    	boolean bAndou_IncideEventoGPS ;
	       
	    bAndou_IncideEventoGPS   = false;
	    
	        
	if(! RegGps.isLocation_PARADO_Valid() )
	    {
		if (bSomGPSTeste)
			{
			Som.playSound("andou", EnumSomPriority.CTE_SOM_PRIORIDADE_4, Sounds.VOZ_GPS_ANDOUx);
		    }

		IndicaGPSAndou(EnumMotivoGPSAndou.opGpsAndou_FalhaLocationParadoNull);
		bAndou_IncideEventoGPS = false ;
	    }
	else
	    {
        fDoubleDeltaParado = GPSUtil . DistBetween(PosAtual, RegGps.getLocation_WPT_Parado());

     	if (fDoubleDeltaParado > iGPSAfastamento )
	        {
			if (bSomGPSTeste)
	            {
		     	Som.playSound("andou", EnumSomPriority.CTE_SOM_PRIORIDADE_4, Sounds.VOZ_GPS_ANDOU_AFASTA);
		    	}	
	        
            IndicaGPSAndou(EnumMotivoGPSAndou.opGpsAndou_AfastouDoWptDeParada);
           	SendMessageToHodomClass_RefreshVelKm(DEBUG_MSG_TIPO_REFRESH_VEL_E_KMx , 
           			GPSUtil.VelMs_To_VelInteiraKmHr(PosAtual), fDoubleDeltaParado);

            bAndou_IncideEventoGPS = true ;

	        }
        }
	
    // velocidade alta em duas leituras seguidas tambem indica que andou
    if (Speed_METRO_SEG_ABSOLUTO_INDICA_ANDANDO(PosAtual) )
        {
        if (bSomGPSTeste)
        	{
    	    Som.playSound("andar", Sounds.VOZ_SUBIR)  ;             	
	    	}

        iCntVezAndou ++ ;
        if (iCntVezAndou >= 2)
        	{
        	iCntVezAndou = 0 ;
        	if (bSomGPSTeste)
        		{
        		Som.playSound("andou vel", EnumSomPriority.CTE_SOM_PRIORIDADE_4, Sounds.VOZ_GPS_ANDOU_VEL);
        		}

        	IndicaGPSAndou(EnumMotivoGPSAndou.opGpsAndou_VelsIndicamAndando);
        	// The distance posted here is the one from the parked waypoint when that waypoint was
        	// valid, and 0 otherwise.
        	SendMessageToHodomClass_RefreshVelKm(DEBUG_MSG_TIPO_REFRESH_VEL_E_KMx , 
        			GPSUtil.VelMs_To_VelInteiraKmHr(PosAtual), fDoubleDeltaParado);

        	bAndou_IncideEventoGPS = true ;
        	}
        }	    
    else
    	{
    	iCntVezAndou = 0 ;
        }
        
    return (bAndou_IncideEventoGPS) ;
    	}




	/**
	 * Forwards nano box fixes only while that origin is selected; the common handler then skips
	 * odometer work for them.
	 */
	public void onLocationChangedFromGpsNanoBox(Location loc) 
		{
		if ( opOrigemDadosGPS .equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_NANO_BOX_GPS))
			{
			Lg.LoggerCONTROL(true, 1, 2, "ORIGEM_GPS", 
						"Ori="+opOrigemDadosGPS+" onLocationChangedFromGpsNanoBox = "
						+GPSUtil.LocationToStringSimples(loc));

			onLocationChanged_RxDadoDeAlgumaOrigem(loc,EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_NANO_BOX_GPS) ;
			}
		else
			{
			Lg.LoggerCONTROL(true, 1, 2, "ORIGEM_GPS", "DESCARTA DADOS GPS NANO BOX - CONFIGURADO GPS INTERNO ");
			}
		}


	/**
	 * Android callback; its fixes are forwarded only while the internal origin is selected.
	 */
	@Override
	public void onLocationChanged(Location loc) 
		{
		Lg.LoggerCONTROL(true, 1, 2, "ORIGEM_GPS", 
					"Ori="+opOrigemDadosGPS+" onLocationChanged = "
					+GPSUtil.LocationToStringSimples(loc)
					);

		if (opOrigemDadosGPS.equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO))
			{
			onLocationChanged_RxDadoDeAlgumaOrigem(loc, EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO );
			}
		else
			{
			Lg.LoggerCONTROL(true, 1, 2, "ORIGEM_GPS", "DESCARTA DADOS GPS INTERNO - CONFIGURADO DO NANO BOX ");
			}		
		}


	public void onLocationChanged_RxDadoDeAlgumaOrigem(Location loc, EnumOrigemDadosGPS QualAOrigem) 
    {
		Lg.LoggerCONTROL(true, 3, 2, "ORIGEM_GPS", 
				"onLocationChanged_RxDadoDeAlgumaOrigem Ori=" + QualAOrigem);
		
    // Steps run in order: count the fix and store it as current, update the receive rate, filter
    // simulator fixes, clear the error and the watchdog, run the odometer logic, then post
    // messages.
    iCntLocationChanged ++;
    
    fDoubleDeltaParado = 0 ;

    try
        {
        RegGps.setfVelMSegOriginalSemFiltrar(loc.getSpeed());
        
    	RegGps.setLocation_WPT_Atual(loc);
    	
        
        iCntRxLatLonGpsHz++;

        // a cada 20 leituras recalcula a frequencia de recepcao em Hz
        if (iCntRxLatLonGpsHz>= 20)
            {
            iCntRxLatLonGpsHz  = 0; 
            
            Calendar calzAgora = Calendar.getInstance();

            long lTimeMsAgora = calzAgora.getTimeInMillis();
            long lDeltaMs = ( lTimeMsAgora - lRxGpsTimeMsSaved);													

			float fdinamico ;
			lRxGpsTimeMsSaved = lTimeMsAgora;
				float fFrequencia;
				fFrequencia = 20000.0f / ( lDeltaMs   *   1.0f);														
				
				if (fFrequencia > 0.8f)
					{
					fdinamico = fFrequencia;
					RegGps.setiFreqHz(Math.round(fdinamico));
					}
				else
					{
					RegGps.setiFreqHz(0) ;
					}
            }

    	
        // In simulator modes, fixes from any other provider return here after the counters and
        // current waypoint were updated but before the error clear and the watchdog reset, so they
        // neither clear an error nor feed the odometer.
        if (isSimuladorGPSQualquerOn())
            {
        	if (! StringUtilTotem .sameTextTotemCaseInsensitive("SIMULA_GPS",
        																loc.getProvider() ))
        		{
        		return;
        		}
        	}

    	// Every processed fix clears the error; if an error was set, this posts a non-alarm
    	// status.
    	Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar( 
					"onLocationChanged Comum", EnumErroGPS.opGpsErro_OK_NONE);

        RegGps.setiCntLocChanged( RegGps.getiCntLocChanged() + 1);

        }
    catch ( Exception e)
        {
        }


    // Zeroing here is what keeps the watchdog from firing while fixes keep arriving.
    iCntTimeOutParado = 0 ;

	// fica false quando nenhum dado de hodometro e calculado nesta leitura
	boolean bAptaEntregarProMainHOdometro = true ;
 	
	// Only internal-origin fixes get odometer work; other origins go straight to the messages with
	// odometer data marked as unavailable.
	if (QualAOrigem.equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO))
		{
	try
		{
		// With no valid last waypoint (the first fix), no distance can be measured, so no odometer
		// data is sent.
		if  (RegGps.isLocation_LAST_Valid()) 
		    {
		    try
		    	{
			    // Returning here skips the position message and the signal-bar update; the fix is
			    // stored as the last waypoint first so the next reading measures from it.
			    if (RegGps.isbGPSParado() && Verifica_Se_Andou_SOMENTE_GPS_INTERNO(loc))
			    	{
			    	RegGps.setLocation_WPT_Last(loc);
			    	return;
			    	}

			    // Runs the stop check while moving, including right after the move check marked
			    // the unit moving without returning.
			    if (! RegGps.isbGPSParado())
			    	{
			    	Verifica_Se_Parou(loc);
			    	}
			
	            // While parked, the speed is forced to 0 and a zero speed and distance are posted.
	            if (RegGps.isbGPSParado())
		            {
		            try
		            	{
						RegGps.getLocation_WPT_Atual().setSpeed(0.0f);

			            SendMessageToHodomClass_RefreshVelKm(DEBUG_MSG_TIPO_REFRESH_SOMENTE_VEL , 
			                		0, 0);
		            	}
		            catch ( Exception e)
		            	{
		            	}
					}
				else
					{
		            if (bSomGPSTeste)
		            	{
		        	    Som.playSound("zerar", Sounds.BEEP_PIRI);
		        		}

		            // While moving, the distance is measured from the previous fix, not from the
		            // parked waypoint.
		            Calcula_Erro_Pane_DadoGPS_AvisaMain_SePrecisar("Calc Hodom Andando", EnumErroGPS.opGpsErro_OK_NONE);

		            double dMetrosAndados = GPSUtil.DistBetween(loc, RegGps.getLocation_WPT_Last());
		            int iVelKmHr = GPSUtil.VelMs_To_VelInteiraKmHr(loc);

		            try
		            	{
		            	SendMessageToHodomClass_RefreshVelKm(DEBUG_MSG_TIPO_REFRESH_VEL_E_KMx , 
		            			iVelKmHr, dMetrosAndados);
		            	}
		            catch ( Exception e)
		            	{
		            	}
		            }
		    	}
		    catch ( Exception e)
		    	{
		    	bAptaEntregarProMainHOdometro = false ;
		    	}
			}
		else
			{
			bAptaEntregarProMainHOdometro = false ;
			}

		try
			{
            // The current fix becomes the last waypoint for the next distance; its speed is zeroed
            // again if the unit is parked.
            RegGps.setLocation_WPT_Last(loc);
            
            if (RegGps.isbGPSParado())
            	{
	        	RegGps.getLocation_WPT_Atual().setSpeed(0.0f);
            	}
			}
		catch ( Exception e)
			{
			}
		}
	catch ( Exception e)
	    {
	    bAptaEntregarProMainHOdometro = false ;
	   	}
		}
	else
		{
		Lg.LoggerCONTROL(true, 3, 2, "ORIGEM_GPS", "DESCARTA calculo de hodometro");
		
		bAptaEntregarProMainHOdometro = false ;
		}

    // Posts the position message and recomputes the bars, then posts a status when this fix
    // produced no odometer data; the early return on leaving parked skips all of it.
    try
        {
        sendMsg_What_Tipo_ParaMainUI(iopMainUI_GpsTotem_onGPSRxLocationPosTotem, -1);
        
        Calcula_Palitos_VerificaErro_AvisaMain_SePrecisar();

        if ( ! bAptaEntregarProMainHOdometro)
    		{
            Dispara_OnGpsStatusChanged(
            		"Não mandou dado no OnLocation", false);
    		}
        
        }
    catch ( Exception e)
	    {
	    }
    }



    
	private void sendMsg_What_Obj_ParaMainUI(int QuemMsg, Object saidaPraMainUI_Tipagem)
		{
		mHandlerUpdateVidro.obtainMessage(  QuemMsg, saidaPraMainUI_Tipagem).sendToTarget();
		}
	
	private void sendMsg_What_Tipo_ParaMainUI(int QuemMsg, int saidaPraMainUI_Tipagem)
		{
		// The value travels in arg1, and arg2 is always -1.
		mHandlerUpdateVidro.obtainMessage(  QuemMsg, saidaPraMainUI_Tipagem, -1).sendToTarget();
		}
	
	
	private void sendMsg_What_Arg1_Arg2_Obj_ParaMainUI(int QuemMsg, int Arg1, int Arg2, Object saidaPraMainUI_Tipagem)
		{
		mHandlerUpdateVidro.obtainMessage(  QuemMsg, Arg1, Arg2, saidaPraMainUI_Tipagem).sendToTarget();
		}
	
	
	
	public void ShowDialogAndroidSetGPSx()
	    {
	 	Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	    mContext.startActivity(intent);

	    }


	
	public EnumGpsEstadoGeral getOpGpsEstadoGeral() 
		{
		return opGpsEstadoGeral;
		}



	/**
	 * An error gives PANE; a bar count equal to no-signal gives PESQUISANDO; anything else gives
	 * OK. The controllable simulator overrides the result to OK.
	 */
	private void Calcula_Estado_Geral() 
		{
		if ( ! getRegGps() .getErroGPS() .isOk())
			{
			opGpsEstadoGeral = EnumGpsEstadoGeral.CTE_GPS_ESTADO_PANE ;	
			}
		else
			{
			if (getOpGPSNivel_ConsultaErroGPS().getiQtdePalito() == EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL.getiQtdePalito())
				{
				opGpsEstadoGeral = EnumGpsEstadoGeral.CTE_GPS_ESTADO_PESQUISANDO ;	
				}
			else
				{
				opGpsEstadoGeral = EnumGpsEstadoGeral.CTE_GPS_ESTADO_OK ;	
				}
			}
		
		if ( isSIMULADOR_HARD_GPS_NORMAL_MODO_CONTROLAVEL() )
			{
			opGpsEstadoGeral = EnumGpsEstadoGeral.CTE_GPS_ESTADO_OK ;			
			}
    	}


	    		
	/**
	 * The overall state is refreshed before posting, so it is current when the message is handled;
	 * arg1 is 1 for an alarm and 0 otherwise.
	 */
	private void Dispara_OnGpsStatusChanged(String motivo, boolean parAlarmePane )
		{		
		Lg.LoggerCONTROL(true, 0, 2,
				"GPS__STATUS", "Dispara_OnGpsStatusChanged / "+motivo + " parAlarmePane=" + parAlarmePane);	

		iCntStatusChanged ++ ;
		Calcula_Estado_Geral();
		
		sendMsg_What_Tipo_ParaMainUI(iopMainUI_GpsTotem_onGpsStatusChangedxx, (parAlarmePane) ? 1 : 0	);

		}

	
		
		/**
		 * Ignored with the internal origin; the box supplies one count, which is stored as both
		 * in-view and used-in-fix.
		 */
		public void onGpsStatusChanged_FromGPSNanoBox(int iQtdeSats_InView_Fix_Vem_Zerada_LEFTjuntas_JALASTpose) 
		{
			if ( opOrigemDadosGPS .equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO))
			{
				return ;
			}
			
			RegGps .setiQtdeSatsInView(iQtdeSats_InView_Fix_Vem_Zerada_LEFTjuntas_JALASTpose);
			RegGps .setiQtdeSatsFix(iQtdeSats_InView_Fix_Vem_Zerada_LEFTjuntas_JALASTpose);
			RegGps .setiCntStatus( RegGps .getiCntStatus() + 1 );
		}



	@Override
    public void onGpsStatusChanged (int iEventoGps)	
    	{
    	
    	// Ignored with the nano box origin; only satellite-status events update the counts, while
    	// first-fix and stopped events only play test sounds.
    	if ( opOrigemDadosGPS .equals(EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_NANO_BOX_GPS))
    		{
    		return ;
    		}
    	
    	
	    switch (iEventoGps)
	        {
	    	case GpsStatus.GPS_EVENT_FIRST_FIX							:
	        	{
		        try 
			        {
				   if (bSomGPSTeste) 
					   {
					   Som.playSound("sat", Sounds.ALARME_F_1G);
					   }
	               }
	        	catch ( Exception e)
	        		{
					}
	            break;	
	            }    		

    		
	    	case GpsStatus.GPS_EVENT_SATELLITE_STATUS					:
	    		{
				try 
					{
					// Example: 10 satellites listed with 7 used in fix store 10 in view and 7 fix;
					// an exception leaves the previous counts.
					int i = 0;
					int iQtdSatFixfixdas = 0;
	
					GpsStatus st = mLocationManager.getGpsStatus(null);
		        	
					Iterable<GpsSatellite> list = st.getSatellites();
					Iterator<GpsSatellite> it=list.iterator();
					while(it.hasNext())	
						{
						if (it.next().usedInFix())
							{
							iQtdSatFixfixdas ++ ;
							}
						
						i++;
						}
					RegGps .setiQtdeSatsInView( i );
					RegGps .setiQtdeSatsFix( iQtdSatFixfixdas );
					
					RegGps .setiCntStatus(  RegGps .getiCntStatus() + 1 );
					}
		        catch ( Exception e)
					{
			        }
	    		break;  
	    		}
	
	    		
		    case GpsStatus.GPS_EVENT_STOPPED							:
				{
				try
					{
				   if (bSomGPSTeste)
				       {
				       Som.playSound("sat", Sounds.CANCELAR);
				       }
					}
				catch ( Exception e)
					{
					}
			   break;
				}
	        }
		}
    
    
	public boolean isbSomGPSTeste() 
		{
		return bSomGPSTeste;
		}
	
	
	
	public void setbSomGPSTeste(boolean bSomTesteGPS_Novo) 
		{
		this.bSomGPSTeste = bSomTesteGPS_Novo ;
		}



	
	public float getfDoubleDeltaParado() 
		{
		return fDoubleDeltaParado;
		}

	
	public SimuladorGPSHard getSimuladorGPS_Lat_Lon() 
		{
		return mSimuladorGPS_Lat_Lon;
		}


	/**
	 * Returns null, so clients cannot bind to this service.
	 */
	@Override
	public IBinder onBind(Intent arg0) 
		{
		return null;
		}

	
	
    /**
     * Provider enable and disable events are not tracked here; the watchdog calls
     * isProviderEnabled directly instead.
     */
    @Override
    public void onProviderDisabled(String provider) 
    	{	    
    	}
   
    
	@Override
    public void onProviderEnabled(String provider) 
		{	    
		}
	
     
    
    @Override
    public void onStatusChanged(String provider, int userControl, Bundle extras) 
    	{
    	}
	
	}
