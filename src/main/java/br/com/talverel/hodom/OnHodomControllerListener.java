/*
 * Declares callbacks, each returning void, that a listener implements to be told of events: texts
 * for the user or for debug, simulator and countdown changes, received packets, status and
 * configuration records, button events, retry responses and raw command bytes. The interface
 * itself fixes no order in which they are called.
 */
package br.com.talverel.hodom;

import android.location.Location;

import br.com.talverel.appTotemBase.blue.TRegEvoLinkPacote;
import br.com.talverel.appTotemBase.blue.TRegRxConfigW;
import br.com.talverel.appTotemBase.sensorBlue.TRegBlackBoxPaneStatus;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libBlueRetry.TRegTxRetryResponse;
import br.com.talverel.libgps.EnumOrigemRefreshVelKm;

public interface OnHodomControllerListener
	{
	/**
	 * The boolean lets the implementer handle the same error text as critical or not.
	 */
	void onAvisoDeErroParaUser( String p_erro, boolean p_critico );
	void onToastAvisoUser( String p_texto );
	void onToastAvisoDebug( String p_texto );
	void onSimuladorFoiLigado( EnumOrigemRefreshVelKm p_EnumOrigemRefreshVelKm );
	void onGPSLocationRx_SEMUSO( Location p_Location );
	void onEstado_Regressivo_Inicia();
	void onEstado_Regressivo_Finaliza();
	
	void onBlue_Rx_PacoteFromEvoLink( TRegEvoLinkPacote p_Pacote );
	void onBlue_Rx_PacoteEvoFromSensorBlue( TRegEvoLinkPacote p_Pacote );
	
	void onBlue_Rx_CancelamentoSincronismoPorPulso( );
	/**
	 * These three callbacks share one status type; it has no import, so it resolves from this same
	 * package.
	 */
	void onRelogioStatisSensorBlueChanged( TRegBlackBoxClockStatus p_status );
	void onXtalStatusChanged( TRegBlackBoxClockStatus p_status );
	void onBlue_Rx_HoraCapturada( TRegBlackBoxClockStatus p_status );
	void onBlue_Rx_Config_W( TRegRxConfigW p_TRegRxConfigW );
	void onBlue_Rx_StatusBlackBox( TRegBlackBoxPaneStatus p_status );
	void onBlue_SalvouWNaBlackBox( int p_Mask );
	void onBlue_EventoDeBotoeira_EvoLink( TRegQualBotaoTipoToque p_QualBotaoTipoToque );
	void onBlue_EventoDeBotoeira_SensorBlue( TRegQualBotaoTipoToque p_QualBotaoTipoToque );

	void onRetryDebug( TRegTxRetryResponse p_RetryResp );
	void onLogoDepoisDeConnect();
	void on_RxVerFromBlackBlox();
	void on_RxPaneAlertaFromBlackBlox();
	void AvisoDeErroSomentEmDebug( String p_Erro );
	void on_Km_Correcao(EnumOrigemCmdSns origem);
	void on_RxAutoTesteFipCapturaSNS(int idxFip, int current );
	/**
	 * The command arrives as a raw byte array, and this declaration sets no length or layout for
	 * it.
	 */
	void on_RxRFModuleComands( byte[] p_Comando );
	};
