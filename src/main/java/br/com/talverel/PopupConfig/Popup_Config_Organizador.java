package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;

/**
 * Pagina do organizador. Esta versao e a do competidor (FlavorUtils.isSoftOrganizadorx() e
 * false): a pagina abre vazia e so fecha.
 */
public class Popup_Config_Organizador
{
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Organizador( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
									 PreferencesBean configBeanTemp, OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
