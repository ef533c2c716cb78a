/*
 * Builds and shows one reusable submenu dialog whose buttons, colors, size and layout depend on
 * the requested menu id. For the four configurable menus, the entries come from per-menu settings
 * in Model.getPreferences() and are mapped onto ten button slots. Their dialog height is derived
 * from iPx10mm and the screen height. The fixed menus hard-code their functions and sizes instead.
 * If a configurable menu holds the AutoLap conclusion button, the AutoLap start routine runs as
 * the menu opens and that button is relabeled with the odometer value. The listener sends every
 * click to ExecutaFuncao_FuncaoID and, for such menus, cancels the AutoLap on any other click or
 * on dismissal.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.autoLap.EnumTipoTelaEsperaAutoLap;
import br.com.talverel.appTotemBase.autoLap.TRegAutoLap;
import br.com.talverel.appTotemBase.config.TRegConfigMenu;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libBotaoSlice.TRegBotao;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.packsubmenu.EnumSubMenuCancelOrigem;
import br.com.talverel.packsubmenu.EnumTipoSubMenu;
import br.com.talverel.packsubmenu.OnDlgSubMenuListener;
import br.com.talverel.packsubmenu.TRegCfgSubMenu;

/**
 * Activity that holds the display metrics, bitmap sources and the single submenu dialog used by
 * SubMenu_UNICO.
 */
public class MainActivity extends Activity
{
	/**
	 * Static, so the anonymous listener reaches it through the class name; a null value only
	 * surfaces as an exception that the click handler's catch swallows.
	 */
	public static HodomController mHodomControl;
	private DisplayMetrics displayMetrics;
	/**
	 * Used as the length unit for menu heights: multiples of it divided by
	 * displayMetrics.heightPixels give the vertical fraction passed to the submenu.
	 */
	private int iPx10mm;
	/**
	 * Supplies the mais, aux and menos images set on the first three buttons of both direct-action
	 * menus.
	 */
	private BmpCtes mBmpCtes;
	/**
	 * Supplies the 3D white bitmap handed to ShowFunction for every menu.
	 */
	private BtnBmp mBtnBmp;
	/**
	 * Only used as the context of the error dialog in the unknown-menu branch.
	 */
	private Context mContext;
	/**
	 * Created with the activity; its getiHodomVisual value becomes the "AL " label of the AutoLap
	 * button.
	 */
	private TRegAutoLap RegAutoLap = new TRegAutoLap();
	/**
	 * One dialog instance serves every menu id; each call reconfigures it through ShowFunction.
	 */
	private DlgSubMenu subMenuUNICO;

	// Monta e exibe o submenu unico conforme o menu pedido
	private void SubMenu_UNICO( EnumMenuID opMenuID )
	{
		// Runs first, before the early return for a missing configurable menu, so every call goes
		// through it even when no menu ends up shown.
		FechaTODOS_Menus_E_Editoresx( "antes de um menu" );

		int widthPixels  = displayMetrics.widthPixels;
		int heightPixels = displayMetrics.heightPixels;

		// The starting value is overwritten on every path that reaches the dialog; the final value
		// decides whether the listener cancels the AutoLap.
		boolean bTemAutoLapNoMenu = true;
		// A square screen counts as vertical, e.g. 1080x1920 gives true and 1920x1080 false; only
		// the direct-action menu with ESC reads this flag.
		boolean bTelaVertical = !( widthPixels > heightPixels );

		// Kept only by the unknown-menu branch; every other case replaces it.
		EnumTipoSubMenu opTipoSubMenu = EnumTipoSubMenu.CTE_SUB_MENU_OITO_POSICOESx;
		TRegCfgSubMenu RegCfgSubMenu = new TRegCfgSubMenu();
		// 1.0 means the full screen height, which the full-screen size option leaves untouched;
		// only the configurable branch copies this local into RegCfgSubMenu.
		float fPorcVertical = 1.0F;

		// Ten slots, indexed 0 to 9, that ShowFunction lays out by position. They have no initial
		// value and all ten are read when the dialog is shown, so every case must assign all of
		// them, writing null for unused slots.
		TRegBotao RegBotao0;
		TRegBotao RegBotao1;
		TRegBotao RegBotao2;
		TRegBotao RegBotao3;
		TRegBotao RegBotao4;
		TRegBotao RegBotao5;
		TRegBotao RegBotao6;
		TRegBotao RegBotao7;
		TRegBotao RegBotao8;
		TRegBotao RegBotao9;
		// Posicao (0..9) onde fica o primeiro item do menu
		int iIdxBotaoPrimeiro;

		// The four configurable menus share one branch that reads user settings; the other ids
		// build fixed button sets.
		switch( opMenuID )
		{
			case CTE_MENU_ID_NAVEGACAO:
			case CTE_MENU_ID_FLUTUANTE:
			case CTE_MENU_ID_AUXILIAR:
			case CTE_MENU_ID_PERSONALISADAO:
			{
				String strTitulo;
				TRegConfigMenu RegConfigMenu;

				// The configurable menus differ only in settings record, background color and
				// title; border and text colors are always light gray and black.
				switch( opMenuID )
				{
					case CTE_MENU_ID_NAVEGACAO:
						RegConfigMenu = Model.getPreferences().getRegCfgMenu_Navegacao();
						RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.azul_bem_escuro ) );
						RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_claro ) );
						RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
						strTitulo = "MENU NAVEGACAO";
						break;
					case CTE_MENU_ID_FLUTUANTE:
						RegConfigMenu = Model.getPreferences().getRegCfgMenu_Flutuante();
						RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.vermelho_bem_escuro ) );
						RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_claro ) );
						RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
						strTitulo = "MENU FLUTUANTE";
						break;
					case CTE_MENU_ID_AUXILIAR:
						RegConfigMenu = Model.getPreferences().getRegCfgMenu_Auxiliar();
						RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.cinza_escuro ) );
						RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_claro ) );
						RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
						strTitulo = "MENU AUXILIAR";
						break;
					case CTE_MENU_ID_PERSONALISADAO:
						RegConfigMenu = Model.getPreferences().getRegCfgMenu_Personalizado();
						RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.verde_escuro ) );
						RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_claro ) );
						RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
						strTitulo = "MENU PERSONALIZADO";
						break;
					// Unreachable from the outer cases; it leaves RegConfigMenu null so the check
					// below reports an error instead of continuing.
					default:
						strTitulo = "x-x-x-x";
						RegConfigMenu = null;
						break;
				}

				// A null settings record, from this default or from a preferences getter, stops
				// the method before any dialog is shown.
				if( RegConfigMenu == null )
				{
					ShowErro_ViaHandler( "Menu configur\u00e1vel n\u00e3o existe!" );
					return;
				}

				// The title text is always set, but whether it is drawn follows the user
				// preference.
				RegCfgSubMenu.setbTemTitulo( Model.getPreferences().isbMostraMenuTitulo() );
				RegCfgSubMenu.setStrTituloMenu( strTitulo );

				// Default height fraction is 3.5 times iPx10mm over the screen height, e.g.
				// iPx10mm = 160 and heightPixels = 1920 give 560 / 1920 ≈ 0.29.
				float fPorcVerticalPadrao = iPx10mm * 3.5F / displayMetrics.heightPixels;

				// Maps the configured size option to the fraction of screen height the dialog
				// takes; unknown options fall back to the default.
				switch( RegConfigMenu.opMenuTamanho )
				{
					case CTE_MENU_TAMANHO_TELA_INTEIRA:
						break;
					case CTE_MENU_TAMANHO_TELA_METADE:
						fPorcVertical = 0.5F;
						break;
					case CTE_MENU_TAMANHO_SUFICIENTE:
					{
						// Altura suficiente para a quantidade de linhas do menu
						int iQtdeLinhas = RegConfigMenu.opMenuQtdeItens.getiQtdeLinhas();
						// One row gets 1.7 times iPx10mm (272 / 1920 ≈ 0.14 in the example above);
						// two rows and any other count both end up with the 3.5 default.
						if( iQtdeLinhas != 1 )
						{
							if( iQtdeLinhas != 2 )
							{
								fPorcVertical = fPorcVerticalPadrao;
								break;
							}
							fPorcVertical = iPx10mm * 3.5F / displayMetrics.heightPixels;
							break;
						}
						fPorcVertical = iPx10mm * 1.7F / displayMetrics.heightPixels;
						break;
					}
					default:
						fPorcVertical = fPorcVerticalPadrao;
						break;
				}

				RegCfgSubMenu.setfPorcVertical( fPorcVertical );

				// True when the screen width does not exceed the dialog's pixel height. E.g. 1080
				// wide against 0.29 of 1920 (560 px) gives false, while a full-height dialog on
				// that screen gives true. Only the ten-item layout reads it.
				boolean bMenuVertical = !( displayMetrics.widthPixels > fPorcVertical * displayMetrics.heightPixels );

				// The layout type comes from the same item-count option that drives the slot
				// mapping below, so the two stay consistent.
				opTipoSubMenu = RegConfigMenu.opMenuQtdeItens.getOpTipoSubMenu();

				// Maps the configured items, first to tenth, onto slots. The slot receiving the
				// first item always equals iIdxBotaoPrimeiro: 0 for the horizontal four, six and
				// eight layouts, 5 for 2 rows by 3, 7 for 2 rows by 4, and 6 or 9 for ten items
				// depending on bMenuVertical. Later items take the next slots, wrapping to 0 after
				// the highest slot in use.
				switch( RegConfigMenu.opMenuQtdeItens )
				{
					case CTE_MENU_USER_QUATRO_OPCOES_HOR:
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao4 = null;
						RegBotao5 = null;
						RegBotao6 = null;
						RegBotao8 = null;
						RegBotao9 = null;
						RegBotao7 = null;
						iIdxBotaoPrimeiro = 0;
						break;
					case CTE_MENU_USER_SEIS_OPCOES_HOR:
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
						RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
						RegBotao6 = null;
						RegBotao8 = null;
						RegBotao9 = null;
						RegBotao7 = null;
						iIdxBotaoPrimeiro = 0;
						break;
					case CTE_MENU_USER_SEIS_OPCOES_2L_3C:
						RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
						RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
						RegBotao8 = null;
						RegBotao9 = null;
						RegBotao7 = null;
						iIdxBotaoPrimeiro = 5;
						RegBotao6 = null;
						break;
					case CTE_MENU_USER_OITO_OPCOES_HOR:
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
						RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
						RegBotao6 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Setimo_Mais_Terceiro_Menos.getOpFuncaoID() );
						RegBotao7 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Oitavo_Mais_Segundo_Menos.getOpFuncaoID() );
						RegBotao8 = null;
						RegBotao9 = null;
						iIdxBotaoPrimeiro = 0;
						break;
					case CTE_MENU_USER_OITO_OPCOES_2L_4C:
						RegBotao7 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
						RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
						RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Setimo_Mais_Terceiro_Menos.getOpFuncaoID() );
						RegBotao6 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Oitavo_Mais_Segundo_Menos.getOpFuncaoID() );
						RegBotao9 = null;
						iIdxBotaoPrimeiro = 7;
						RegBotao8 = null;
						break;
					case CTE_MENU_USER_DEZ_OPCOES:
						if( bMenuVertical )
						{
							RegBotao6 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
							RegBotao7 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
							RegBotao8 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
							RegBotao9 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
							RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
							RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
							RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Setimo_Mais_Terceiro_Menos.getOpFuncaoID() );
							RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Oitavo_Mais_Segundo_Menos.getOpFuncaoID() );
							RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Nono.getOpFuncaoID() );
							RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Decimo.getOpFuncaoID() );
							iIdxBotaoPrimeiro = 6;
							break;
						}
						RegBotao9 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Primeiro_Inicial.getOpFuncaoID() );
						RegBotao0 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Segundo_Mais.getOpFuncaoID() );
						RegBotao1 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Terceiro_Mais.getOpFuncaoID() );
						RegBotao2 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quarto_Mais.getOpFuncaoID() );
						RegBotao3 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Quinto_Mais.getOpFuncaoID() );
						RegBotao4 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Sexto_Mais_Quarto_Menos.getOpFuncaoID() );
						RegBotao5 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Setimo_Mais_Terceiro_Menos.getOpFuncaoID() );
						RegBotao6 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Oitavo_Mais_Segundo_Menos.getOpFuncaoID() );
						RegBotao7 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Nono.getOpFuncaoID() );
						RegBotao8 = getRegBotaoFromItemMenu( RegConfigMenu.opMenuItem_Decimo.getOpFuncaoID() );
						iIdxBotaoPrimeiro = 9;
						break;
					// Any other item count leaves all ten slots null with the first index at 0.
					default:
						RegBotao1 = null;
						RegBotao2 = null;
						RegBotao3 = null;
						RegBotao4 = null;
						RegBotao5 = null;
						RegBotao6 = null;
						RegBotao8 = null;
						RegBotao9 = null;
						RegBotao0 = null;
						RegBotao7 = null;
						iIdxBotaoPrimeiro = 0;
						break;
				}

				// Procura o primeiro botao com a funcao de concluir o AutoLap
				TRegBotao RegBotaoAutoLap;
				// Slots are checked from 0 to 9, not in item order, so in the horizontal ten-item
				// layout the first item (slot 9) is checked last; only the first match is
				// relabeled.
				if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao0 ) )
				{
					RegBotaoAutoLap = RegBotao0;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao1 ) )
				{
					RegBotaoAutoLap = RegBotao1;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao2 ) )
				{
					RegBotaoAutoLap = RegBotao2;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao3 ) )
				{
					RegBotaoAutoLap = RegBotao3;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao4 ) )
				{
					RegBotaoAutoLap = RegBotao4;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao5 ) )
				{
					RegBotaoAutoLap = RegBotao5;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao6 ) )
				{
					RegBotaoAutoLap = RegBotao6;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao7 ) )
				{
					RegBotaoAutoLap = RegBotao7;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao8 ) )
				{
					RegBotaoAutoLap = RegBotao8;
				}
				else if( BotaoComFuncao_CONCLUIR_AUTO_LAP( RegBotao9 ) )
				{
					RegBotaoAutoLap = RegBotao9;
				}
				else
				{
					RegBotaoAutoLap = null;
				}

				if( RegBotaoAutoLap != null )
				{
					// Called before the label is built, so the label reads RegAutoLap only after
					// this call has run.
					FUNC_AUTO_LAP_INICIAR_ExecucaoDireta( EnumTipoTelaEsperaAutoLap.CTE_AUTO_LAP_ESPERA_SUBMENU_ACIONAMENTO_DIRETO_OU_USUARIO );
					try
					{
						// Label is "AL " plus the visual odometer value formatted by
						// IntKmToStr3Casas; an exception while formatting leaves the configured
						// text.
						RegBotaoAutoLap.setStrTextoBotao( "AL "
								+ FormatacoesUtils.IntKmToStr3Casas( RegAutoLap.getiHodomVisual() ) );
					}
					catch( Exception e )
					{
						// Mantem o texto original do botao
					}
					// Copied into the listener below, this flag makes clicks on other buttons and
					// any dismissal cancel the AutoLap.
					bTemAutoLapNoMenu = true;
				}
				else
				{
					bTemAutoLapNoMenu = false;
				}

				// The closing timeout in seconds comes from the menu's auto-exit option, and
				// touches outside the menu are allowed.
				RegCfgSubMenu.setiTimeOut_Segundos_Fechar( RegConfigMenu.opMenuExitAuto.getiTimeOutSec() );
				RegCfgSubMenu.setbPermiteClickForaDoMenu( true );
				break;
			}
			// Organizer menu: five fixed functions in a six-position layout, with slot 5 left
			// empty.
			case CTE_MENU_ID_ORGANIZADOR:
				opTipoSubMenu = EnumTipoSubMenu.CTE_SUB_MENU_SEIS_POSICOES;
				RegBotao0 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_ARQUIVOx );
				RegBotao1 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ORG_SALVAR_COMO );
				RegBotao2 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ORG_CRIA_NOVO_ARQUIVO );
				RegBotao3 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ORG_RECALCULA_PLANILHA );
				RegBotao4 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ESC );
				RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.cinza_medio ) );
				RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_bem_escuro ) );
				RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
				bTemAutoLapNoMenu = false;
				RegBotao5 = null;
				iIdxBotaoPrimeiro = 0;
				RegBotao6 = null;
				RegBotao7 = null;
				RegBotao8 = null;
				RegBotao9 = null;
				break;
			// Three-button direct-action menu with APONTADOR, ESC and KM_REGRESSIVO buttons and
			// fixed images.
			case CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx:
				opTipoSubMenu = EnumTipoSubMenu.CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO;
				RegBotao0 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_APONTADOR_BOT_FIXO );
				RegBotao1 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_ESC_BOT_FIXO );
				// Flags the ESC button as the cancelling one.
				RegBotao1.setbTipoCancelamento( true );
				RegBotao2 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_KM_REGRESSIVO_BOT_FIXO );
				RegBotao0.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_mais() );
				RegBotao1.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_aux() );
				RegBotao2.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_menos() );
				RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.azul_bem_escuro ) );
				RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.amarelo_2 ) );
				RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
				// Portrait screens get 60 percent of each side; landscape gets the full height and
				// 30 percent of the width.
				if( bTelaVertical )
				{
					RegCfgSubMenu.setfPorcVertical( 0.6F );
					RegCfgSubMenu.setfPorcHorizontal( 0.6F );
				}
				else
				{
					RegCfgSubMenu.setfPorcVertical( 1.0F );
					RegCfgSubMenu.setfPorcHorizontal( 0.3F );
				}
				bTemAutoLapNoMenu = false;
				RegBotao3 = null;
				RegBotao4 = null;
				RegBotao5 = null;
				iIdxBotaoPrimeiro = 0;
				RegBotao6 = null;
				RegBotao7 = null;
				RegBotao8 = null;
				RegBotao9 = null;
				break;
			// Four-button horizontal direct-action menu whose slot 1 holds the AutoLap conclusion
			// function. bTemAutoLapNoMenu stays false here, so the listener never cancels the
			// AutoLap for this menu.
			case CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx:
				opTipoSubMenu = EnumTipoSubMenu.CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO;
				RegBotao0 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_APONTADOR_BOT_FIXO );
				RegBotao1 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR );
				RegBotao2 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_KM_REGRESSIVO_BOT_FIXO );
				RegBotao3 = getRegBotaoFromItemMenu( EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC.getOpFuncaoID() );
				RegBotao3.setbTipoCancelamento( true );
				try
				{
					// Same "AL " odometer label as in the configurable menus, but without first
					// calling the AutoLap start routine.
					RegBotao1.setStrTextoBotao( "AL "
							+ FormatacoesUtils.IntKmToStr3Casas( RegAutoLap.getiHodomVisual() ) );
				}
				catch( Exception e )
				{
					// Mantem o texto original do botao
				}
				RegBotao0.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_mais() );
				RegBotao1.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_aux() );
				RegBotao2.setBmpImageBotao( mBmpCtes.getBmpImg_menu_botoeira_menos() );
				RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.azul_bem_escuro ) );
				RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.amarelo_2 ) );
				RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
				// Height is 30 mm converted to pixels over the screen height, e.g. a converted y
				// of 480 on a 1920-pixel screen gives 0.25.
				RegCfgSubMenu.setfPorcVertical( PxDpUtil.convertMMToPx( 30.0F, this ).y * 1.0F / displayMetrics.heightPixels );
				RegCfgSubMenu.setfPorcHorizontal( 1.0F );
				RegCfgSubMenu.setfPesoFolgaLateralBotao( 0.1F );
				RegBotao4 = null;
				RegBotao5 = null;
				iIdxBotaoPrimeiro = 0;
				RegBotao6 = null;
				RegBotao7 = null;
				RegBotao8 = null;
				RegBotao9 = null;
				break;
			// Eight-position layout with seven buttons: slot 1 stays empty and slot 7 holds the
			// first item.
			case CTE_MENU_ID_SELF_DISPLAY:
				opTipoSubMenu = EnumTipoSubMenu.CTE_SUB_MENU_OITO_POSICOESx;
				RegBotao7 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_SALVAR_SAIR );
				RegBotao6 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_CAMPOS_INSERIR );
				RegBotao5 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_CAMPOS_ATIVADOS );
				RegBotao4 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_OCULTAR );
				RegBotao0 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_GRIDx );
				RegBotao2 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_PARA_FRENTE );
				RegBotao3 = getRegBotaoFromItemMenu( EnumFuncaoID.CTE_FUNCAO_ID_SELF_PARA_TRAS );
				RegCfgSubMenu.setiCor_FundoShape( getResources().getColor( R.color.azul_bem_escuro ) );
				RegCfgSubMenu.setiCor_BordaShape( getResources().getColor( R.color.cinza_bem_escuro ) );
				RegCfgSubMenu.setiCor_Letra( getResources().getColor( R.color.preto ) );
				// Fixed height of 2.9 times iPx10mm over the screen height, e.g. 464 / 1920 ≈ 0.24
				// with iPx10mm = 160.
				RegCfgSubMenu.setfPorcVertical( iPx10mm * 2.9F / displayMetrics.heightPixels );
				bTemAutoLapNoMenu = false;
				RegBotao1 = null;
				iIdxBotaoPrimeiro = 7;
				RegBotao8 = null;
				RegBotao9 = null;
				break;
			// Unknown menu id: shows an error, yet still goes on to ShowFunction with ten null
			// slots and the default layout type.
			default:
				Dlgs.ShowErro( mContext, "Falta onde estou", null );
				RegBotao0 = null;
				RegBotao1 = null;
				RegBotao2 = null;
				RegBotao3 = null;
				RegBotao4 = null;
				RegBotao5 = null;
				RegBotao6 = null;
				RegBotao7 = null;
				RegBotao8 = null;
				RegBotao9 = null;
				bTemAutoLapNoMenu = false;
				iIdxBotaoPrimeiro = 0;
				break;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inScaled = false;
		options.inPurgeable = true;
		options.inDither = true;
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.ALPHA_8;

		// The same background drawable is passed for every menu.
		Drawable drawableBotao = getResources().getDrawable( R.drawable.btn_slice_base_100_amarelo );

		// Copied into a final local because bTemAutoLapNoMenu is reassigned above, and Java
		// requires locals captured by an anonymous class to be effectively final.
		final boolean bTem_AutoLap_INICIAR_NoMenu_FINAL = bTemAutoLapNoMenu;

		// Passes the menu id's index, layout type, first-item index and all ten slots; the
		// listener receives the clicked button's slot, function id, click origin and optional
		// data.
		subMenuUNICO.ShowFunction( displayMetrics, this, RegCfgSubMenu, opMenuID.getIdx(), drawableBotao, opTipoSubMenu,
				mBtnBmp.getDrawBmpBtn3D_Branco(), iIdxBotaoPrimeiro, RegBotao0, RegBotao1,
				RegBotao2, RegBotao3, RegBotao4, RegBotao5, RegBotao6, RegBotao7, RegBotao8, RegBotao9,
				new OnDlgSubMenuListener()
		{
			@Override
			public void onClick( int iIdx, int iFuncaoID, EnumOrigemBotaoClick opOrigemClick, Object objDados )
			{
				// The numeric id from the dialog is turned back into the enum before dispatch.
				EnumFuncaoID opFuncaoID = EnumFuncaoID.fromMenuID( iFuncaoID );
				// A fresh wrapper for each click carries the click origin and capture data to the
				// function executor.
				TRegBotaoECaptura RegBotaoECaptura = new TRegBotaoECaptura();
				RegBotaoECaptura.setOpOrigemBotaoClick( opOrigemClick );
				try
				{
					// Sem dados vindos do botao, captura agora a partir do hodometro
					if( objDados == null )
					{
						// Passes the new wrapper's capture record to the odometer controller; any
						// exception, including a null controller, is swallowed below.
						MainActivity.mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada( RegBotaoECaptura.getRegCapture() );
					}
					else
					{
						// A non-null payload is cast to TRegBotaoECaptura; a payload of another
						// type throws, and the catch keeps the fresh capture record.
						RegBotaoECaptura.setRegCapture( ( (TRegBotaoECaptura) objDados ).getRegCapture() );
					}
				}
				catch( Exception e )
				{
					// Segue sem os dados capturados
				}

				// Any button other than the AutoLap conclusion button cancels the AutoLap before
				// its own function runs, but only for menus flagged above.
				if( bTem_AutoLap_INICIAR_NoMenu_FINAL && iFuncaoID
						!= EnumFuncaoID.CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR.getiFuncaoID() )
				{
					MainActivity.this.FUNC_AUTO_LAP_CANCELAR_ViaHandler( true );
				}

				// Every click, including the AutoLap conclusion, reaches the executor, which is
				// also told whether the menu held the AutoLap button.
				MainActivity.this.ExecutaFuncao_FuncaoID( opFuncaoID, bTem_AutoLap_INICIAR_NoMenu_FINAL, opOrigemClick, RegBotaoECaptura );
			}

			@Override
			public void onCancel( EnumSubMenuCancelOrigem opOrigem )
			{
				// Dismissal from any origin cancels the AutoLap for menus that held its button.
				if( bTem_AutoLap_INICIAR_NoMenu_FINAL )
				{
					MainActivity.this.FUNC_AUTO_LAP_CANCELAR_ViaHandler( true );
				}
			}
		});
	}
}
