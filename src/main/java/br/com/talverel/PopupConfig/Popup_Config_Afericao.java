package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.afer.TRegAferDoisSns;
import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.packFormatacoes.ConversoesUtil;

/**
 * Pagina da afericao do hodometro: mostra os fatores de calibracao do GPS e do veiculo e o W e o
 * divisor dos sensores do box. Estes valores nascem da funcao de afericao (e seguem para o box),
 * por isso aqui so aparecem.
 */
public class Popup_Config_Afericao
{
	private final Context mContext;
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Afericao( Context mContext, String mTitulo, Bitmap bmp, PreferencesBean cfg,
								  OnPopupConfigGenericoListener listener )
	{
		this.mContext = mContext;
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );
		TRegAferDoisSns reg = cfg.getRegAferDoisSns();

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "GPS E VEÍCULO" ) );
		Mostra( c, "Calibração do GPS", ConversoesUtil.LimitaCasasAfer( cfg.getdAferCALGPS(), 5 ) );
		Mostra( c, "Calibração do hodômetro do veículo", ConversoesUtil.LimitaCasasAfer( cfg.getdAferCALKmVeiculo(), 5 ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "SENSORES DO BOX" ) );
		Mostra( c, "W do Sensor A", reg.getiW_A_SensorBlue() + " pulsos/km" );
		Mostra( c, "W do Sensor B", reg.getiW_B_SensorBlue() + " pulsos/km" );
		Mostra( c, "Divisor do Sensor A", String.valueOf( 1 << reg.getOpSnsADivisor().ordinal() ) );
	}

	private void Mostra( LinearLayout c, String strTitulo, String strValor )
	{
		c.addView( new View_Celula_Titulo_Summary( mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				strTitulo, strValor, i -> { } ) );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
