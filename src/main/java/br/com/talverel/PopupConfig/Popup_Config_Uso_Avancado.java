/*
 * Builds the advanced use page: checks for screen lock and simulator mode, and a debug group of
 * four checks. Only when bSelfRally is true does it add an action cell that asks the outer
 * listener to erase the Self Rally password. The checks save into the bean on each tap. The erase
 * cell only sends the command with null data.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;

/**
 * Pagina de uso avancado: bloqueio de tela, modo simulador, opcoes de depuracao e, no Self Rally,
 * apagar a senha (CTE_CMD_APAGAR_SENHA_SELF_RALLY, que a MainActivity confirma duas vezes).
 */
public class Popup_Config_Uso_Avancado
{
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Uso_Avancado( Context mContext, String mTitulo, Bitmap bmp, boolean bSelfRally, DlgEdtCustom etdCustom,
									  final PreferencesBean cfg, final OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		Config.AddCheck( c, "Bloqueio de tela", "Ativado", "Desativado", cfg.isbBloqueioTelaAtivado(), cfg::setbBloqueioTelaAtivado );
		// This page only stores the flag; the summary tells the user that simulation is switched
		// off on restart.
		Config.AddCheck( c, "Modo simulador", "Hodômetro simulado (desliga ao reiniciar)", "Desligado",
				cfg.isbModoSimulador_Copiar_Em_Hodom_Control(), cfg::setbModoSimulador_Copiar_Em_Hodom_Control );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "DEPURAÇÃO" ) );
		Config.AddCheck( c, "Depuração dos alarmes", "Ligada", "Desligada", cfg.isbDebugAlarmes(), cfg::setbDebugAlarmes );
		Config.AddCheck( c, "Depuração silenciosa", "Ligada", "Desligada", cfg.isDebugSilencioso(), cfg::setbDebugSilencioso );
		Config.AddCheck( c, "Log do TNav", "Gravando", "Desligado", cfg.isbLogTNav(), cfg::setbLogTNav );
		Config.AddCheck( c, "Mensagens detalhadas (verbose)", "Ligadas", "Desligadas", cfg.isbUser_Raster_Verbosex(), cfg::setbUser_Raster_Verbose );

		// Without Self Rally, both the group header and the erase cell are left out, so the
		// command cannot be sent from this page.
		if ( bSelfRally )
		{
			c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "SELF RALLY" ) );
			// The command is sent with the page still open, since nothing here dismisses it first.
			c.addView( new View_Celula_Titulo_Summary( mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Apagar senha do Self Rally", "Será preciso refazer o Checkin",
					i -> listener.OnComando( EnumComandoConfigListener.CTE_CMD_APAGAR_SENHA_SELF_RALLY, null ) ) );
		}
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
