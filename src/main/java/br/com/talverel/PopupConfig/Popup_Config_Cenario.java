/*
 * Builds a configuration page with three action cells, and every click ends in a command sent to
 * the outer listener. Two cells send their command directly. The import cell first opens a file
 * picker limited to .ini files in the examples folder, and sends its command with the chosen path
 * only when the picker returns OK. Comando closes this page before forwarding whenever the command
 * asks to close every popup, and show displays the page built by the constructor.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.PopupFileDialog.PopupFileSelect;
import br.com.talverel.appTotemBase.PopupFileDialog.TRegDialogFileSelect;
import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Pagina de cenario / configuracao exemplo: escolher um cenario pronto, importar um arquivo de
 * configuracao exemplo (.ini da pasta de exemplos) ou salvar a configuracao atual como exemplo.
 * Os tres trocam ou gravam a configuracao inteira na MainActivity, entao a pagina se fecha antes.
 */
public class Popup_Config_Cenario
{
	private final Context mContext;
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;
	/**
	 * Receives every command from the three cells; the same listener is also given to CriaPagina
	 * for the page itself.
	 */
	private final OnPopupConfigGenericoListener listenerExterno;

	public Popup_Config_Cenario( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
								 PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		this.mContext = mContext;
		this.listenerExterno = listener;
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		Acao( c, "Escolher cenário", "Troca a configuração pela de um cenário exemplo",
				i -> Comando( EnumComandoConfigListener.CTE_CMD_MUDAR_CENARIO, null ) );
		Acao( c, "Importar configuração exemplo", "Abre um arquivo de configuração da pasta de exemplos", i -> DialogImportar() );
		Acao( c, "Salvar como exemplo", "Grava a configuração atual como um arquivo exemplo",
				i -> Comando( EnumComandoConfigListener.CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG, null ) );
	}

	/**
	 * Adds a plain title-and-summary cell at the top configuration level; the lambdas passed here
	 * ignore the value they are called with.
	 */
	private void Acao( LinearLayout c, String strTitulo, String strSummary, OnCelulaClickComumListener listener )
	{
		c.addView( new View_Celula_Titulo_Summary( mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				strTitulo, strSummary, listener ) );
	}

	/**
	 * Dismisses the page before notifying when the command carries the close-all flag, so such
	 * commands reach the listener with the page already gone. obj carries the picked file path for
	 * the import command and null for the others.
	 */
	private void Comando( EnumComandoConfigListener opComando, Object obj )
	{
		if ( opComando.isbFechaTodosPopus() )
			popupWindow.dismiss();
		listenerExterno.OnComando( opComando, obj );
	}

	/**
	 * The start folder and extension filter are set on the record before the picker is created
	 * from it; a cancelled pick sends nothing.
	 */
	private void DialogImportar()
	{
		TRegDialogFileSelect reg = new TRegDialogFileSelect();
		reg.strStartPath = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA;
		reg.vetFormatFilter = new String[]{ ".ini" };
		new PopupFileSelect( mContext, reg ).showPopUp( mContext, ( bOK, strArquivo ) -> {
			if ( bOK )
				Comando( EnumComandoConfigListener.CTE_CMD_IMPORTAR_CONFIG_EXEMPLO, strArquivo );
		} );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
