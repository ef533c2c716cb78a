/*
 * Asks for confirmation and then resets the live preferences to those of a fresh PreferencesBean,
 * keeping the device data across the reset. The reset turns a new bean into JSON and loads that
 * JSON into Model's preferences. Before that load, CopiaDados copies the device fields into a
 * throwaway bean; afterwards it copies them back, and only then is the result saved. The two
 * public backup methods expose the same copy, so a configuration load elsewhere can be wrapped the
 * same way: save first, load, then restore.
 */
package br.com.talverel.appTotemBase.config;

import android.content.Context;
import android.graphics.Color;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;

/**
 * "Configuração de Fábrica": volta as preferencias aos valores de um PreferencesBean novo. Os dados
 * do aparelho (Bluetooth pareado, afericoes, calibracao do relogio, arquivos abertos, contadores)
 * nao sao configuracao: ficam num backup em RAM e voltam depois, aqui e ao importar uma
 * configuracao de exemplo.
 */
public class RestaurarConfig
{
	public static void ShowSimNaoRestaurar( final Context context, final OnOkDialogListener listener )
	{
		Dlgs.DlgSimNaoColor( context, "Configuração de Fábrica",
				"Todas as configurações voltam ao padrão de fábrica.\nBluetooth, aferições e calibração do relógio são mantidos.\nConfirma?",
				"Restaurar", "Cancelar", Color.RED,
				new OnOkCancelDialogListener()
				{
					@Override
					public void onOk()
					{
						// listener.onOk runs after RestauraConfigFabrica returns, whether the
						// reset completed or stopped at its error dialog; Cancel calls nothing.
						RestauraConfigFabrica( context );
						listener.onOk();
					}

					@Override
					public void onCancel()
					{
					}
				} );
	}

	private static void RestauraConfigFabrica( Context context )
	{
		// The new bean only holds the backup: CopiaDados overwrites the fields it carries, and no
		// other field of it is read. The backup must come before the load, because the JSON of a
		// new bean also carries factory values for these fields. For example, a calibrated
		// dAferCALGPS of 1.0123 would be replaced by 1.0.
		PreferencesBean backupDados = new PreferencesBean();
		Config_SalvarDadosFromPreferences_NesteBackupRAM( backupDados );
		try
		{
			// Os valores de fabrica sao os de um bean novo, aplicados pelo mesmo caminho da leitura do arquivo.
			Model.getPreferences().JsonConfigParaPreferences_Rev3( context.getResources(), new PreferencesBean().PreferencesParaJSon_R3() );
		}
		catch ( Exception e )
		{
			Dlgs.ShowErro( context, "Falha ao restaurar a configuração de fábrica.\ne=" + e.getMessage(), null );
			// On failure the backup is not copied back and nothing is saved to disk.
			return;
		}
		Config_RestaurarDadosFrom_BackupRAM( backupDados );
		Model.savePreferencesToHD( "Configuração de Fábrica" );
	}

	public static void Config_SalvarDadosFromPreferences_NesteBackupRAM( PreferencesBean backup )
	{
		CopiaDados( Model.getPreferences(), backup );
	}

	public static void Config_RestaurarDadosFrom_BackupRAM( PreferencesBean backup )
	{
		CopiaDados( backup, Model.getPreferences() );
	}

	private static void CopiaDados( PreferencesBean de, PreferencesBean para )
	{
		para.setStrBlue_A_DeviceName( de.getStrBlue_A_DeviceName() );
		para.setStrBlue_A_DeviceAdress( de.getStrBlue_A_DeviceAdress() );
		para.setStrBlue_B_DeviceName( de.getStrBlue_B_DeviceName() );
		para.setStrBlue_B_DeviceAdress( de.getStrBlue_B_DeviceAdress() );
		para.setStrBlue_C_DeviceName( de.getStrBlue_C_DeviceName() );
		para.setStrBlue_C_DeviceAdress( de.getStrBlue_C_DeviceAdress() );
		para.setStrBlue_I_DeviceName( de.getStrBlue_I_DeviceName() );
		para.setStrBlue_I_DeviceAdress( de.getStrBlue_I_DeviceAdress() );

		para.setiW_A_SensorBlue_NAO_USAR_DIRETO( de.getiW_A_SensorBlue() );
		para.getRegAferDoisSns().setiW_B_SensorBlue( de.getiW_B_SensorBlue() );
		para.getRegAferDoisSns().setOpSnsADivisor( de.getRegAferDoisSns().getOpSnsADivisor() );
		para.setdAferCALGPS( de.getdAferCALGPS() );
		para.setdAferCALKmVeiculo( de.getdAferCALKmVeiculo() );

		para.setiCalMiliSegPorHora( de.getiCalMiliSegPorHora() );
		para.setlDeltaRelogioCent( de.getlDeltaRelogioCent() );
		para.setlMiliCalendarOffSetCalClock( de.getlMiliCalendarOffSetCalClock() );

		// The path goes through the extension filter, so a last file whose extension is not in the
		// valid list comes back as null. strNomeArquivoCfgTela, RBC and RBL are not copied, so
		// they keep the factory values.
		para.setUltimoArquivoAberto( de.getUltimoArquivoAberto_Somente_Ext_Validas() );
		para.setStrNomeArquivoRBE( de.getStrNomeArquivoRBE() );

		para.setiContadorDeUso( de.getiContadorDeUso() );
		para.setiUltimaVersaoAberta( de.getiUltimaVersaoAberta() );
		para.setbJahCriouArquivoAmostra( de.isbJahCriouArquivoAmostra() );
	}
}
