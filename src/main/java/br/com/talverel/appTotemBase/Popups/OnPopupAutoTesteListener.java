/*
 * Callback contract through which a self-test popup reports to its host: configuration commands
 * with an untyped argument, simulated button-box clicks, sensor and antenna test steps, voltage
 * resets, closing and dismissal.
 */
package br.com.talverel.appTotemBase.Popups;

import br.com.talverel.PopupConfig.EnumComandoConfigListener;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;

public interface OnPopupAutoTesteListener
{
	void OnComandoBlue( final EnumComandoConfigListener enumComandoConfig, Object p1 );
	void onDisparaClickBotoeira( EnumBotaoBotoeira enumMinhaBotoeira );
	void onAutoTesteFIP_Inicia_Teste_Sensor();
	void onAutoTesteFIP_GravaNS_Cpu_Antena( int soma );

	void onNanoBoxGPSEntraWiFi();
	void onFecharApp();
	void onSetouOrigemHodomBlueBox();
	void onDismiss();
	void onZeraVoltsMediaVisual();
	void onZeraVoltsPico();
}
