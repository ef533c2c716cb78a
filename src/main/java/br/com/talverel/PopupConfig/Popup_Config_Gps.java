/*
 * Builds the internal GPS page in three groups, and each cell writes its value into the
 * preferences bean as soon as it is confirmed, with no separate save step here. Speeds are stored
 * in metres per second but edited as integer tenths of km/h through the 99.9 mask. Decimos_KmHr
 * converts the stored value for display, and each setter divides the typed integer by ten and
 * converts it back.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packFormatacoes.ConversoesUtil;

/**
 * Pagina do GPS interno: velocidades que indicam andando e parado (guardadas em m/s, editadas em
 * km/h com uma casa), afastamento e os alarmes de falha do GPS. Cada celula grava direto no bean.
 */
public class Popup_Config_Gps
{
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Gps( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
							 final PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "VELOCIDADE" ) );
		// Example: 1.5 m/s is 5.4 km/h, shown as 54 tenths; typing 54 gives 5.4 km/h, which is
		// stored again as 1.5 m/s.
		Config.AddNumero( c, etdCustom, "Vel Indica Andando", "km/h", Decimos_KmHr( cfg.getdVelAcimaDeIndicaAndouMetroSegundo() ), "99.9",
				i -> cfg.setdVelAcimaDeIndicaAndouMetroSegundo( ConversoesUtil.KmHr_To_MetroSeg( i / 10.0 ) ) );
		Config.AddNumero( c, etdCustom, "Vel Indica Parado", "km/h", Decimos_KmHr( cfg.getdVelAbaixoDeIndicaParouMetroSegundo() ), "99.9",
				i -> cfg.setdVelAbaixoDeIndicaParouMetroSegundo( ConversoesUtil.KmHr_To_MetroSeg( i / 10.0 ) ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "POSIÇÃO" ) );
		// Distance is an integer in metres, taken and stored without conversion; the 99 mask
		// limits it to two digits.
		Config.AddNumero( c, etdCustom, "Afastamento", "metros", cfg.getiGPSAfastamento(), "99", cfg::setiGPSAfastamento );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "FALHA DO GPS" ) );
		Config.AddCheck( c, "Alarme sonoro", "Toca alarme quando o GPS falha", "Sem alarme sonoro",
				cfg.isbGPSAlarmeFalha_Som(), cfg::setbGPSAlarmeFalha_Som );
		Config.AddCheck( c, "Mensagem na tela", "Mostra mensagem quando o GPS falha", "Sem mensagem",
				cfg.isbGPSAlarmeFalha_Verbose(), cfg::setbGPSAlarmeFalha_Verbose );
	}

	/**
	 * Rounds to the nearest tenth of km/h, so a stored speed that is not an exact tenth does not
	 * survive a display-and-save round trip unchanged.
	 */
	private static int Decimos_KmHr( double dMetroSeg )
	{
		return (int) Math.round( ConversoesUtil.MetroSeg_To_KmHr( dMetroSeg ) * 10 );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
