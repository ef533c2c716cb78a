/*
 * Builds the road book marking page from three choice cells and one number cell, each writing
 * directly into the bean. The current enum value is passed as its ordinal, and the picked position
 * is turned back into a constant with values()[i]. Each label array must therefore list its items
 * in the same order as its enum's constants.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;

/**
 * Pagina do modo marcacao do road book: tamanho do road book, posicao das ferramentas, marcacao
 * de referencia curta e a linha da referencia abaixo do topo. Quem abre refaz a tela ao fechar.
 */
public class Popup_Config_Modo_Marcacao
{
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Modo_Marcacao( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
									   final PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		// Three labels here map to positions 0 to 2; if the enum gains or reorders constants, the
		// labels and the stored values go out of step.
		Config.AddEscolha( c, "Tamanho do road book", cfg.getOpMarkRBSize().ordinal(), new CharSequence[]{ "Grande", "Médio", "Pequeno" },
				i -> cfg.setOpMarkRBSize( EnumMarkRBSize.values()[ i ] ) );
		Config.AddEscolha( c, "Posição das ferramentas", cfg.getOpMarkToolsPosition().ordinal(),
				new CharSequence[]{ "Direita", "Embaixo", "Esquerda", "Em cima" }, i -> cfg.setOpMarkToolsPosition( EnumMarkToolsPosition.values()[ i ] ) );
		Config.AddEscolha( c, "Referência curta", cfg.getOpMarkRefCurta().ordinal(), new CharSequence[]{ "Não marcar", "Marcar" },
				i -> cfg.setOpMarkRefCurta( EnumMarkRefCurta.values()[ i ] ) );
		// The number of lines is stored as typed, and the 99 mask caps it at two digits.
		Config.AddNumero( c, etdCustom, "Linha da referência abaixo do topo", "linhas", cfg.getiMarkIndLinhaAbaixoDoTopo(), "99",
				cfg::setiMarkIndLinhaAbaixoDoTopo );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
