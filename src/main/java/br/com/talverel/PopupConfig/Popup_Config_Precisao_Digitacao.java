/*
 * Builds the precision and typing page in four groups of choice, check and number cells, each
 * saving into the bean as soon as the user picks or confirms. Most choice cells turn the current
 * enum into its ordinal and the picked position back with values()[i], so each label array has to
 * follow its enum's constant order. The time formats are different: they go through getIdx,
 * getItems and fromInt. Km formats and keyboard layouts take their labels from the enums
 * themselves; those arrays are built once in the constructor, and the Km array is shared by four
 * rows.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.cteIniFile.*;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.packConst.EnumKmFormat;

/**
 * Pagina de precisao e digitacao: passo do + e -, casas do Km digitado, teclado do LAP, casas com
 * que hodometros, relogio, cronometro e TNav aparecem, confirmacoes, protecao de zeramento e a
 * digitacao de horas. As listas seguem a ordem de cada enum; cada celula grava direto no bean.
 */
public class Popup_Config_Precisao_Digitacao
{
	/**
	 * Shared two-item list for the confirmation choices: position 0 means no confirmation and
	 * position 1 means confirm, which must match both confirmation enums.
	 */
	private static final CharSequence[] CTE_ITENS_CONFIRMAR = { "Não confirmar", "Confirmar" };

	private final ConfigUtilNovo Config;
	private final PopupWindow popupWindow;

	public Popup_Config_Precisao_Digitacao( Context mContext, String mTitulo, Bitmap bmp, DlgEdtCustom etdCustom,
											final PreferencesBean cfg, OnPopupConfigGenericoListener listener )
	{
		Config = new ConfigUtilNovo( mContext );
		popupWindow = Config.CriaPagina( mTitulo, bmp, listener );
		LinearLayout c = Config.getContainer( popupWindow );

		// Each label goes to its constant's ordinal, so the array matches values() exactly and
		// picked positions map straight back to constants.
		CharSequence[] itensKm = new CharSequence[ EnumKmFormat.values().length ];
		for ( EnumKmFormat op : EnumKmFormat.values() )
			itensKm[ op.ordinal() ] = op.getItemDescricao();
		CharSequence[] itensTeclado = new CharSequence[ EnumOpcoesLayoutTeclado.values().length ];
		for ( EnumOpcoesLayoutTeclado op : EnumOpcoesLayoutTeclado.values() )
			itensTeclado[ op.ordinal() ] = op.getItemDescricao();

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "DIGITAÇÃO DO HODÔMETRO" ) );
		// Position 0 is the 1-metre step and position 1 the 10-metre step, in the order of
		// EnumBotoeiraIncDec.
		Config.AddEscolha( c, "Passo do + e - do hodômetro", cfg.getOpBotoeiraIncDecx().ordinal(), new CharSequence[]{ "1 metro", "10 metros" },
				i -> cfg.setOpBotoeiraIncDec( EnumBotoeiraIncDec.values()[ i ] ) );
		// Two casas types the Km to tens of metres, three to single metres; positions follow
		// EnumDigitarKmCasas.
		Config.AddEscolha( c, "Digitar Km com", cfg.getOpDigitarKmCasas().ordinal(), new CharSequence[]{ "2 casas (10 m)", "3 casas (1 m)" },
				i -> cfg.setOpDigitarKmCasas( EnumDigitarKmCasas.values()[ i ] ) );
		Config.AddEscolha( c, "Teclado do LAP", cfg.getOpOpcoesTecladoLap().ordinal(), itensTeclado,
				i -> cfg.setOpOpcoesTecladoLap( EnumOpcoesLayoutTeclado.values()[ i ] ) );
		Config.AddCheck( c, "Correção de Km no LAP (MKM)", "LAP aplica a correção", "LAP sem correção", cfg.isbTemMKM(), cfg::setbTemMKM );
		// Distance in metres up to four digits through the 9999 mask, stored as typed.
		Config.AddNumero( c, etdCustom, "Cancela Auto LAP depois de", "metros", cfg.getiKmCancelAutoLap(), "9999", cfg::setiKmCancelAutoLap );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "PRECISÃO NA TELA" ) );
		Config.AddEscolha( c, "Hodômetro principal", cfg.getOpKmGPSFormat().ordinal(), itensKm, i -> cfg.setOpKmGPSFormat( EnumKmFormat.values()[ i ] ) );
		Config.AddEscolha( c, "Hodômetro ideal", cfg.getOpKmIdealFormat().ordinal(), itensKm, i -> cfg.setOpKmIdealFormat( EnumKmFormat.values()[ i ] ) );
		Config.AddEscolha( c, "Hodômetro do veículo", cfg.getOpKmVeiculoFormat().ordinal(), itensKm,
				i -> cfg.setOpKmVeiculoFormat( EnumKmFormat.values()[ i ] ) );
		Config.AddEscolha( c, "Hodômetro regressivo", cfg.getOpKmRegressivoFormat().ordinal(), itensKm,
				i -> cfg.setOpKmRegressivoFormat( EnumKmFormat.values()[ i ] ) );
		// Time formats use their own index, item list and fromInt lookup rather than ordinals, so
		// the labels and the stored value both come from EnumTempoFormat.
		Config.AddEscolha( c, "Relógio", cfg.getOpRelogioFormat().getIdx(), EnumTempoFormat.getItems(), i -> cfg.setOpRelogioFormat( EnumTempoFormat.fromInt( i ) ) );
		Config.AddEscolha( c, "Cronômetro", cfg.getOpCronoFormat().getIdx(), EnumTempoFormat.getItems(), i -> cfg.setOpCronoFormat( EnumTempoFormat.fromInt( i ) ) );
		Config.AddEscolha( c, "Unidade do TNav", cfg.getOpTNavUnidade().ordinal(), new CharSequence[]{ "Décimos de segundo", "Segundos" },
				i -> cfg.setOpTNavUnidade( EnumTNavUnidade.values()[ i ] ) );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "CONFIRMAÇÕES" ) );
		Config.AddEscolha( c, "Correção do hodômetro", cfg.getOpTipoConfirmarCorrecao().ordinal(), CTE_ITENS_CONFIRMAR,
				i -> cfg.setOpTipoConfirmarCorrecao( EnumTipoConfirmarCorrecao.values()[ i ] ) );
		Config.AddEscolha( c, "Aferição", cfg.getOpTipoConfirmarAfericao().ordinal(), CTE_ITENS_CONFIRMAR,
				i -> cfg.setOpTipoConfirmarAfericao( EnumTipoConfirmarAfericao.values()[ i ] ) );
		// Position 0 turns the protection off and position 1 warns; the distance below is kept
		// whichever is chosen.
		Config.AddEscolha( c, "Proteção de zeramento", cfg.getOpTipoProtecaoZeramento().ordinal(), new CharSequence[]{ "Desligada", "Com aviso" },
				i -> cfg.setOpTipoProtecaoZeramento( EnumTipoProtecaoZeramento.values()[ i ] ) );
		// Stored as an integer in metres without conversion, limited by the 9999 mask.
		Config.AddNumero( c, etdCustom, "Distância da proteção de zeramento", "metros", cfg.getiDistProtecaoZeramento(), "9999",
				cfg::setiDistProtecaoZeramento );
		Config.AddCheck( c, "Tecla de atalho de trecho", "Ligada", "Desligada", cfg.isbTeclaAtalhoTrecho(), cfg::setbTeclaAtalhoTrecho );

		c.addView( new View_Celula_Titulo_Grupo( mContext, Config, "RELÓGIO" ) );
		// Clock step options are 1 or 5 hundredths, mapped by ordinal to EnumPassoIncDecRelogio.
		Config.AddEscolha( c, "Passo do + e - do relógio", cfg.getOpPassoIncDecRelogio().ordinal(), new CharSequence[]{ "1 centésimo", "5 centésimos" },
				i -> cfg.setOpPassoIncDecRelogio( EnumPassoIncDecRelogio.values()[ i ] ) );
		Config.AddCheck( c, "Hora oficial com centésimos", "Captura os centésimos", "Sem centésimos", cfg.isbHoraOficialCapturaCentesimo(),
				cfg::setbHoraOficialCapturaCentesimo );
		Config.AddCheck( c, "Hora de largada com centésimos", "Digita os centésimos", "Sem centésimos", cfg.isbDigitaLargadaCent(),
				cfg::setbDigitaLargadaCent );
	}

	public void show() { Config.ShowPagina( popupWindow ); }
}
