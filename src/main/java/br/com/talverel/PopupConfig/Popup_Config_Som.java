/*
 * Builds the sound page: a master on/off check, three volume percentages, the output destination
 * and the Bluetooth headset action, all saved into the bean. Each volume cell saves its value and
 * then pushes all three current volumes to Som, so a change is heard at once. Changing the
 * destination saves it and then sends a command to the outer listener, so the audio route can be
 * applied outside this page.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.libSom.EnumFoneBlueAcao;
import br.com.talverel.libSom.Som;

/**
 * Pagina do som: som ligado, os tres volumes (aplicados no Som na hora), por onde o som sai
 * (a MainActivity acerta a saida com CTE_CMD_SELECTOR_SETAR_DESTINO_SOM) e o fone Bluetooth.
 */
public class Popup_Config_Som
{
	/**
	 * These labels follow the constant order of EnumSomDestino, because the picked position is
	 * used directly as an ordinal.
	 */
	private static final CharSequence[] CTE_ITENS_DESTINO = { "Automático (avisa com fone com fio)", "Forçado no alto-falante (modo 2)",
			"Forçado no alto-falante (modo 3)", "Normal: alto-falante ou fone Bluetooth" };

	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Som( Context mContext, String mTitulo, Bitmap bmp, final PreferencesBean cfg,
							 final OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		Config.AddCheck( c, "Som", "Som ligado", "Mudo", cfg.isbSomGeral(), cfg::setbSomGeral );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "VOLUME" ) );
		// The setter must run before AplicaVolumes, which rereads all three values from the bean;
		// reversing the two would apply the old value.
		Config.AddPercentual( c, "Voz fixa", cfg.getiVolumePerc_0_100_VozFixa(), i -> { cfg.setiVolumePerc_0_100_VozFixa( i ); AplicaVolumes( cfg ); } );
		Config.AddPercentual( c, "Voz gravada", cfg.getiVolumePerc_0_100_VozGravada(), i -> { cfg.setiVolumePerc_0_100_VozGravada( i ); AplicaVolumes( cfg ); } );
		Config.AddPercentual( c, "Beep e alarme", cfg.getiVolumePerc_0_100_BeepAlarme(), i -> { cfg.setiVolumePerc_0_100_BeepAlarme( i ); AplicaVolumes( cfg ); } );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "SAÍDA DO SOM" ) );
		// The bean is updated before the command is sent, so the listener sees the new destination
		// while handling it; the page stays open.
		Config.AddEscolha( c, "Destino do som", cfg.getOpSomDestino().ordinal(), CTE_ITENS_DESTINO, i -> {
			cfg.setOpSomDestino( EnumSomDestino.values()[ i ] );
			listener.OnComando( EnumComandoConfigListener.CTE_CMD_SELECTOR_SETAR_DESTINO_SOM, null );
		} );
		// The labels come from the enum, each placed at its own ordinal, so positions map back
		// directly.
		CharSequence[] itensFone = new CharSequence[ EnumFoneBlueAcao.values().length ];
		for ( EnumFoneBlueAcao op : EnumFoneBlueAcao.values() )
			itensFone[ op.ordinal() ] = op.getStrItemDescricao();
		Config.AddEscolha( c, "Fone Bluetooth", cfg.getOpFoneBlueAcao().ordinal(), itensFone, i -> cfg.setOpFoneBlueAcao( EnumFoneBlueAcao.values()[ i ] ) );
	}

	/**
	 * Sends the three volumes together, each 0 to 100, in the order fixed voice, recorded voice,
	 * beep and alarm.
	 */
	private static void AplicaVolumes( PreferencesBean cfg )
	{
		Som.setVolume_VozFixa_VozGravada_BeepAlarme_0_100( cfg.getiVolumePerc_0_100_VozFixa(), cfg.getiVolumePerc_0_100_VozGravada(),
				cfg.getiVolumePerc_0_100_BeepAlarme() );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
