/*
 * Builds the Bluetooth page in the constructor. Each channel gets a group title, an on/off check
 * and a device summary cell; the printer channel is added only when FlavorUtils.isSoftProducao()
 * holds. Every toggle writes its flag to the bean and then sends CTE_CMD_RESTARTA_BLUE_DEVICES
 * through the listener. Device cells open the paired-device list and pass the chosen device on as
 * a TRegBlueID with the channel's command. This class never writes the device to the bean;
 * RefreshExterno redraws the summaries from what the bean holds.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.libBlue.OnPopupBlueDeviceListListener;
import br.com.talverel.libBlue.PopupBlueDeviceList;
import br.com.talverel.libBlueOutros.TRegBlueID;

/**
 * Pagina do Bluetooth: para cada canal (A, B, C e, na producao, a impressora I) liga/desliga e o
 * aparelho. Ligar ou desligar pede CTE_CMD_RESTARTA_BLUE_DEVICES; o aparelho escolhido na lista
 * de pareados vai para a MainActivity (comando do canal, com um TRegBlueID), que o grava e chama
 * RefreshExterno para mostrar o nome e o endereco novos.
 */
public class Popup_Config_Bluetooth
{
	private final Context mContext;
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;
	private final PreferencesBean cfg;
	/**
	 * The same listener given to CriaPagina, also used here for the restart and device commands.
	 */
	private final OnPopupConfigGenericoListener listenerExterno;

	/**
	 * Assigned by AddDevice in the constructor; txtDeviceI stays null outside production.
	 */
	private TextView txtDeviceA, txtDeviceB, txtDeviceC, txtDeviceI;

	public Popup_Config_Bluetooth( Context mContext, String mTitulo, Bitmap bmp, final PreferencesBean cfg,
								   final OnPopupConfigGenericoListener listener )
	{
		this.mContext = mContext;
		this.cfg = cfg;
		this.listenerExterno = listener;
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "A - DROID PILOTO A" ) );
		// The flag is stored before Restarta, so the restart command goes out with the new state
		// already in the bean.
		Config.AddCheck( c, "Bluetooth A", "Ligado", "Desligado", cfg.isbBlue_A_On(), b -> { cfg.setbBlue_A_On( b ); Restarta(); } );
		txtDeviceA = AddDevice( c, EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "B - SENSOR / BOX" ) );
		Config.AddCheck( c, "Bluetooth B", "Ligado", "Desligado", cfg.isbBlue_B_Box_On(), b -> { cfg.setbBlue_B_Box_On( b ); Restarta(); } );
		txtDeviceB = AddDevice( c, EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "C - DROID PILOTO B" ) );
		Config.AddCheck( c, "Bluetooth C", "Ligado", "Desligado", cfg.isbBlue_C_On(), b -> { cfg.setbBlue_C_On( b ); Restarta(); } );
		txtDeviceC = AddDevice( c, EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN );

		// A MainActivity so aceita a impressora na producao
		if ( FlavorUtils.isSoftProducao() )
		{
			c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "I - IMPRESSORA" ) );
			Config.AddCheck( c, "Impressora Bluetooth", "Ligada", "Desligada", cfg.isbBlue_I_On(), b -> { cfg.setbBlue_I_On( b ); Restarta(); } );
			txtDeviceI = AddDevice( c, EnumComandoConfigListener.CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I );
		}
		// Runs after every AddDevice call, so each TextView it writes is already assigned; it
		// fills the summaries from the saved devices.
		RefreshExterno();
	}

	private TextView AddDevice( LinearLayout c, final EnumComandoConfigListener opComando )
	{
		View_Celula_Titulo_Summary celula = new View_Celula_Titulo_Summary( mContext, Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Grupo_Cabec, "Aparelho", "", i -> new PopupBlueDeviceList().AbrirListaDeviceParaConectar( mContext,
				new OnPopupBlueDeviceListListener()
				{
					@Override public void onBotaoSair() { }

					// Only the OK choice is forwarded, and onBotaoSair does nothing; the channel
					// is known from the opComando that AddDevice captured.
					@Override public void onOkSelectedDevice( String strNome, String strEndereco )
					{
						TRegBlueID RegBlueID = new TRegBlueID();
						RegBlueID.setStrDeviceName( strNome );
						RegBlueID.setStrDeviceAdress( "Popup_Config_Bluetooth", -1, strEndereco );
						// The record goes to the page's opener with this channel's command; the
						// summary text changes only when RefreshExterno is called.
						listenerExterno.OnComando( opComando, RegBlueID );
					}
				} ) );
		c.addView( celula );
		return celula.getSummaryText();
	}

	private void Restarta()
	{
		listenerExterno.OnComando( EnumComandoConfigListener.CTE_CMD_RESTARTA_BLUE_DEVICES, null );
	}

	private static String Device( String strNome, String strEndereco )
	{
		// A null or empty address counts as no device, whatever the name; otherwise the name and
		// address show on two lines.
		if ( strEndereco == null || strEndereco.isEmpty() )
			return "Nenhum aparelho escolhido";
		return strNome + "\n" + strEndereco;
	}

	/** Mostra de novo os aparelhos gravados no bean (chamado depois que a MainActivity aceita um aparelho). */
	public void RefreshExterno()
	{
		txtDeviceA.setText( Device( cfg.getStrBlue_A_DeviceName(), cfg.getStrBlue_A_DeviceAdress() ) );
		txtDeviceB.setText( Device( cfg.getStrBlue_B_DeviceName(), cfg.getStrBlue_B_DeviceAdress() ) );
		txtDeviceC.setText( Device( cfg.getStrBlue_C_DeviceName(), cfg.getStrBlue_C_DeviceAdress() ) );
		// Needed because the printer cell is never created outside the production flavor.
		if ( txtDeviceI != null )
			txtDeviceI.setText( Device( cfg.getStrBlue_I_DeviceName(), cfg.getStrBlue_I_DeviceAdress() ) );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
