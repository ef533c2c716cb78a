/*
 * Builds the road book colour and marking page: colour cells, a check for moving on after marking,
 * and a choice for how the hand pointer is captured. The marking colour cell is added only when
 * the caller passes bMostraCorMarcacao, so the page has three or four rows. Every cell writes
 * straight into the bean. Both colour cells pass true for bCorDeFundo, so their samples are solid
 * blocks of colour.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.packUtilsTotem.PxDpUtil;

/**
 * Pagina de cor e marcacao do road book: cor fixa da marcacao (so com bMostraCorMarcacao), cor do
 * fundo do road book, avanco automatico depois de marcar e o toque que captura a maozinha.
 */
public class Popup_Config_RB_Cor_Marcacao
{
	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_RB_Cor_Marcacao( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom, boolean bMostraCorMarcacao,
										 final PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );
		// These screen metrics are handed to each colour cell, which passes them to the colour
		// dialog it opens.
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// The sample width is 30% of the pixel width that 23 mm converts to on this screen, so it
		// keeps a similar physical size across densities.
		int iLarguraAmostra = (int) ( PxDpUtil.convertMMToPx( 23, mContext ).x * 0.3f );

		// The marking colour is picked from the light palette, and the background colour below
		// from the dark palette.
		if ( bMostraCorMarcacao )
			c.addView( new View_Celula_Seletor_Cor( true, mContext, Config, dm, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Cor da marcação", "", iLarguraAmostra, cfg.getiCorMarcacaoCorFixa(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
					cfg::setiCorMarcacaoCorFixa ) );
		c.addView( new View_Celula_Seletor_Cor( true, mContext, Config, dm, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				"Cor do fundo do road book", "", iLarguraAmostra, cfg.getiCorRBFundo(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
				cfg::setiCorRBFundo ) );
		Config.AddCheck( c, "Avanço automático", "Depois de marcar, vai para a próxima referência", "Fica na referência marcada",
				cfg.isbAplicaMarcacaoMoveAuto(), cfg::setbAplicaMarcacaoMoveAuto );
		// Position 0 is a simple tap and position 1 a long press, matching the ordinal order of
		// EnumCapturaMaozinhaClickOuLong.
		Config.AddEscolha( c, "Captura da mãozinha", cfg.getOpCapturaMaozinhaClickOuLong().ordinal(),
				new CharSequence[]{ "Toque simples", "Toque longo" },
				i -> cfg.setOpCapturaMaozinhaClickOuLong( EnumCapturaMaozinhaClickOuLong.values()[ i ] ) );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
