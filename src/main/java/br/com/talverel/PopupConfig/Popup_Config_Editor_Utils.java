package br.com.talverel.PopupConfig;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

/**
 * Abre, ao ser criado, o editor numerico da activity para um valor de configuracao: titulo,
 * valor inicial e mascara ("99.9" = decimos). So OK chega ao listener, com o valor digitado.
 */
public class Popup_Config_Editor_Utils
{
	public Popup_Config_Editor_Utils( Context context, DisplayMetrics displayMetrics, DlgEdtCustom edt, String strTitulo,
									  int iValorInicial, String strMascara, final OnCelulaClickComumListener listener )
	{
		edt.ShowEditor( iValorInicial, strMascara, EditorUtils.getCfgEditorNumerosPadrao( context, displayMetrics, strTitulo ), -1,
				new OnDlgEdtCustomListener()
				{
					@Override public void onOk( int iValor, EnumOrigemBotaoClick opOrigem, Object objExtra ) { listener.onClick( iValor ); }
					@Override public void onCancel( EnumEditorCancelOrigem opOrigem ) { }
					@Override public void onClickEmAlgo( EnumTeclaEditor opTecla, EnumOrigemBotaoClick opOrigem ) { }
					@Override public void onVoltaCampo() { }
				} );
	}
}
