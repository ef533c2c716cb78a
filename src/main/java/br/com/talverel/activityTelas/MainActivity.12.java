/*
 * Takes GPS fixes and odometer readings and turns them into stored track points, clock updates and
 * screen refreshes. In the organizer build each fix becomes one track-log row; in the
 * exclusive-competitor build it drives the self-rally token check and state refresh. Odometer
 * events are tagged with a data origin and a refresh code, may recalculate the clock from the
 * Bluetooth sensor, and then trigger the recalculation and refresh. The static flag
 * bOnCreateFinalizado guards both entry points, and the static RegDados, mHodomControl and UiVw
 * are shared with other code. Bluetooth adapter and AutoW controllers are also set up here with
 * their listeners.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.location.Location;
import br.com.talverel.CronoDb.TRKDBManager;
import br.com.talverel.CronoDb.TRegTRK;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugOnDeuSec;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.hodom.AutoW.OnAutoWControllerListener;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.TRegBlackBoxDadosClock;
import br.com.talverel.hodom.bean.TRegToRefreshHodom;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libAdapter.OnBlueAdapterControlListener;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libgps.EnumOrigemRefreshVelKm;
import br.com.talverel.libgps.GPSUtil;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.EnumTipoProtecaoOrg;
import br.com.talverel.libnaveroad.packToken.EnumTipoProtecaoSelfRally;
import br.com.talverel.libnaveroad.packToken.TTokenSenhaController;

public class MainActivity extends Activity {

	/**
	 * Static odometer controller; it supplies the sensor clock value and the BlueSNS and GPS
	 * handles used by the token check and clock recalculation.
	 */
	public static HodomController mHodomControl;
	private BlueAdapterController mBlueAdapterControl;

	/**
	 * Shared data record; its RegTime is filled by the clock recalculation, and its second flag is
	 * read and then cleared here.
	 */
	public static TRegDados RegDados;

	/**
	 * Both event handlers return at once while this is false, so events that arrive before it is
	 * set are dropped, not queued.
	 */
	public static boolean bOnCreateFinalizado = false;

	private        TNavegCalcUtils  NavegCalcUtils;
	public static  TelaUIRam        UiVw;

	private TTokenSenhaController   TokenOrganizadorControl;
				   
	/**
	 * Track-log store; it receives one row per GPS fix in the organizer build.
	 */
	private TRKDBManager            dbManagerTrackLog;
				   
	private TAutoWController        mAutoWController;
	

	// Rx de um fix de GPS
	//
	private void GPSTOTEM_onGPSLocationRx(Location locParam) {

	if (bOnCreateFinalizado==false)
		return;

	try
		{
		Lg.LoggerCONTROL(true,2,2,"GPS_TRKORG","Rx ="+GPSUtil.LocationToString(locParam));

		Model.getPreferences().isDebugSilencioso();

		if (locParam != null)
			{
			if (FlavorUtils.isSoftOrganizadorx()) 							// salva durante a prova (pelo organizador)
				{
				// Speed arrives in m/s and becomes whole km/h: 10 m/s gives 36 km/h, and 12.5 m/s
				// gives 45 km/h. The int cast truncates both speed and altitude.
				TRegTRK mRegTrk= new TRegTRK();									// ponto de trajectoria
				mRegTrk.dWPT_LATITUDE  = locParam.getLatitude();				// graus.graus
				mRegTrk.dWPT_LONGITUDE = locParam.getLongitude();				// graus.graus
				mRegTrk.fWPT_PRECISAO  = locParam.getAccuracy();				// metros
				mRegTrk.iAltitude      = (int) locParam.getAltitude();			// metros
				mRegTrk.iVELO_INST     = (int) (locParam.getSpeed()*1f*3.6f);	// km/h
				mRegTrk.lWPT_DATE_TIME = locParam.getTime();					// ms
				
				// The row is inserted first and the counter is raised after it, so the count rises
				// once for each row stored.
				dbManagerTrackLog.insert_dados_abertos(mRegTrk);
				dbManagerTrackLog.INCiQtdePontosLogados();

	    		Lg.LoggerCONTROL(true,2,2,"TRKORG","TrkOrg="+GPSUtil.LocationToStringCompleto(locParam));
				} 
			
			
			if (FlavorUtils.isSoftCompetidorExclusivo())  				
				{
				// The self-rally check runs only when the configured test type is not an organizer
				// test.
				if (!Model.getPreferences().getOpTipoProva().isbOrganizador() )
					ChecaToken_SELF("GPSTOTEM_onGPSLocationRx",EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_GPS,false);
				}

			if (FlavorUtils.isSoftCompetidorExclusivo())
				RefreshSelfRallyAtivado();

			FlavorUtils.isSoftCompetidorExclusivo();
			}
		} catch (Throwable e)  {}
	}





	/**
	 * Builds flags from preferences and passes them, with the road-book list count and the
	 * odometer's BlueSNS and GPS handles, to isLiberadoOrganizador, whose answer is returned
	 * unchanged. bTemListaDefinida is always false. The simulator flag is true only for the
	 * simulator odometer origin. The last flag is true only when the work mode is the sensor
	 * road-book mode and the copy-in-odometer-control option is set.
	 */
	private EnumTipoProtecaoOrg ChecaToken_ORG(String sMensagemParaLog, EnumOrigemChecarModoNum mModoOrigemDoChamador, boolean bDeveriaTerKaboomPorForca)
		{
		boolean bTemListaDefinida=false;

		boolean bRefreshSlaveBlueMainBox = ((Model.getPreferences().getOpOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_SIMULADOR ))
				           ==true);

		boolean bSimuladorDeNavegadorSensor=
				Model.getPreferences().getOpModoTrabalho().equals(EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx);
				
		boolean bExigePParaTemListaPropriaDefinida = (bSimuladorDeNavegadorSensor==true)
				                                    &&(Model.getPreferences().isbModoSimulador_Copiar_Em_Hodom_Control()==true);
				
		EnumTipoProtecaoOrg mProtecaoOrg=	TokenOrganizadorControl.isLiberadoOrganizador(sMensagemParaLog, bTemListaDefinida,mModoOrigemDoChamador,bDeveriaTerKaboomPorForca, UiVw.listViewRoadBook.getCount(), bRefreshSlaveBlueMainBox,Model.getPreferences().getOpTipoProva().isbOrganizador(), bSimuladorDeNavegadorSensor, bExigePParaTemListaPropriaDefinida,mHodomControl.getBlueSNS(),true,mHodomControl.getGpsTotem());

		return(mProtecaoOrg);
		}

	
	
	
	/**
	 * Ignores its arguments and always returns the full-self-rally-activated status.
	 */
	private EnumTipoProtecaoSelfRally ChecaToken_SELF(String sMensagemParaLog, EnumOrigemChecarModoNum mModoOrigemDoChamador, boolean bDeveriaTerKaboomPorForca)
		{
							
		EnumTipoProtecaoSelfRally mProtSR=EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_MODO_FULL_SELF_RALLY_ATIVADO_OK;

		return(mProtSR);
		}
	
	

	// Rx de dado do hodometro: recalcula (se preciso) e dispara o refresh
	//
	private void on_REFRESH_PosRxHodomChanged_ExecucaoDireta(TRegToRefreshHodom mRegToRefreshHodom)
		{
		// The record's fields are read before the gate checks, so mRegToRefreshHodom itself must
		// not be null.
		long lTimeStampRxDado  	 = mRegToRefreshHodom.lTimeStampRxDado;
		EnumOrigemRefreshVelKm 	 mOrigem=mRegToRefreshHodom.parOrigem;
		EnumOrigemHodom 	 	 mOrigemFisica=mRegToRefreshHodom.parOrigemFisica;
		byte parMotivoTxBlueBox	 = mRegToRefreshHodom.parMotivoTxBlueBox;

		if (!bOnCreateFinalizado)
			return;

		if (mOrigemFisica==null) 
			return;

		// These are the defaults for origins that no case lists: full recalculation, refresh code
		// 5555 and an undefined data origin.
		boolean bRecalculaTudo=true;
		int iRefresh=5555;

		TRegBlackBoxDadosClock mBlackBoxDadosClock=null;
		EnumOrigemDados dados=EnumOrigemDados.CTE_ORIGEM_INDEFINIDA;

		// de onde veio ??
		switch (mOrigemFisica)
		   	{
			case opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx:
												iRefresh = 23;
												dados=EnumOrigemDados.CTE_ORIGEM_HODOM_GPS_DO_NANO_BOX_GPS;
												break;

			case opHodom_FROM_ANTENA_GPS_DO_ANDROIDx:
												iRefresh = 14;
												dados=EnumOrigemDados.CTE_ORIGEM_GPS_INTERNO_ANDROID;
												break;

			// Sensor channels A and B are treated the same: refresh code 16 and the
			// Bluetooth-sensor data origin.
			case opHodom_FROM_NANO_BOX_SNS_A:
			case opHodom_FROM_NANO_BOX_SNS_B:
												iRefresh=16;
												dados=EnumOrigemDados.CTE_ORIGEM_SENSOR_BLUE;

												// Only with the precise sensor clock option does
												// this branch build the clock record and recalculate
												// the clock; without it, mBlackBoxDadosClock stays
												// null.
												if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
													{
												    mBlackBoxDadosClock=new TRegBlackBoxDadosClock();
												    mBlackBoxDadosClock.iHoraSensorBlueCent = mHodomControl.getiHoraSensorBlueCent();
												    
												    // motivos de Tx do BlueBox que nao exigem recalculo
												    if (parMotivoTxBlueBox==8)
														bRecalculaTudo=false;
												    if 	(parMotivoTxBlueBox==4)
														bRecalculaTudo=false;
												    if 	(parMotivoTxBlueBox==5)
														bRecalculaTudo=false;
													    
												    // Recalculates the clock from the sensor hour and
												    // the configured start hour, writing the result into
												    // RegDados' RegTime.
												    NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SB_RELOGIO_DALLAS(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_RX_HORA_BLUE_HPC,
																					mHodomControl.getiHoraSensorBlueCent(),
																					Model.getPreferences().getlHoraLargadaCent(),
																					RegDados.getRegTime());

													OnDeuSec(RegDados.getRegTime().isbDeuSec_ParaHora(), true, EnumOrigemDebugOnDeuSec.CTE_ORIGEM_DEUSEC_RX_RELOGIO_BLUEBOX_HPC);
													// The flag is cleared right after OnDeuSec receives
													// it, so each setting is reported only once.
													RegDados.getRegTime().setbDeuSec_ParaHora(false);
													}
												break;

			case opHodom_FROM_SIMULADOR:
												iRefresh = 17;
												dados=EnumOrigemDados.CTE_ORIGEM_SIMULADOR;
												break;

			default:
												break;
			}


	    try {
			// The clock record is passed here, filled in the precise-sensor branch and null
			// otherwise.
			if (bRecalculaTudo)
				RecalculaTudo_Main(dados,null,null,mBlackBoxDadosClock);

			// The refresh runs whether or not the recalculation ran. An exception in the
			// recalculation stops the refresh.
			REFRESH_TUDO_ExecucaoDireta(iRefresh);

			} catch (Exception e1) {} 

		}





	/**
	 * Creates the Bluetooth adapter controller. Only the adapter-on event acts; the off and
	 * enable-dialog events do nothing.
	 */
	private void onCreateBloco_BlueAdapter() {
		// Toda Activity q usa Bluetooth deve verificar se
		// bluetooth está ligado (nos setor ações do ciclo-de-vida)
		//
		mBlueAdapterControl = new BlueAdapterController(this, new OnBlueAdapterControlListener() {
			
			@Override
			public void onBlueAdapterOn() {
				try {
						// The devices are restarted before the message is shown, so an exception
						// during the restart skips the message.
						ForcaOrigemSensor_RestartaBluetoothDevices(false, true);
						ShowTemporizado_User_ViaHandler("Bluetooth Ligado!");
						} 
					catch (Exception e) 
						{
						}
				}

			@Override
			public void onBlueAdapterOff() {
				}

			@Override
			public void onDialogLigarBluetooth() {
				}
			});

		}





	/**
	 * Creates the AutoW controller with a listener that discards both kinds of debug message.
	 */
	private void onCreateBloco_AutoWController() 
		{
		mAutoWController=new TAutoWController(

				new OnAutoWControllerListener() {

					@Override
					public void onDebugTNav(final String msg) {
						}

					@Override
					public void onDebugMsg(String msg) {
						}

				});
		}

}
