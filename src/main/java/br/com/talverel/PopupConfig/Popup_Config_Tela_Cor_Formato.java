/*
 * Builds a full-screen popup that edits the screen orientation, field colours, number fonts, time
 * format, regressive-odometer combo bar, blinking mark and TNav bar settings of a PreferencesBean.
 * The constructor creates one row cell per setting and stacks them in the popup's container. Each
 * cell's listener writes its value into the shared configBeanTemp, marks its row as the last one
 * changed, and for choice rows re-runs the visibility pass. The visibility pass hides rows whose
 * setting has no effect under the current choices. Callers construct the object, then call show();
 * any dismiss notifies the external listener.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.config.EnumGrupoModoTrabalho;
import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.config.TRegItemCfg;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;
import br.com.talverel.cteIniFile.EnumComboRegrTipoBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoCorBarra;
import br.com.talverel.cteIniFile.EnumComboRegrTipoMarcacao;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.cteIniFile.EnumFaixaDistPiscarInicio;
import br.com.talverel.cteIniFile.EnumMarcacaoPiscanteOrigemCorFundo;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.PxDpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns its popup, its row cells and a visibility registry. The caller's
 * PreferencesBean is edited in place while the popup is open.
 */
public class Popup_Config_Tela_Cor_Formato
{
	/**
	 * Context used to inflate the layout, build every cell and open the value editors.
	 */
	private final Context mContext;
	/**
	 * Editor helper passed to every Popup_Config_Editor_Utils opened for numeric limits, tolerance
	 * and distance.
	 */
	private final DlgEdtCustom etdCustomConfig;

	/**
	 * Receives onDismis whenever the popup closes, whether by the title row, the back key or any
	 * other dismiss.
	 */
	private final OnPopupConfigGenericoListener  listenerExterno;

	/**
	 * Layout inflater taken from the context's system service in the constructor and used only by
	 * inflate.
	 */
	private LayoutInflater inflater;
	/**
	 * Root view of the popup; it holds the title bar and the container that the constructor fills
	 * with cells.
	 */
	private View           popUpLayout;
	/**
	 * Full-screen popup window built around popUpLayout; show() opens it and the title row or back
	 * key dismisses it.
	 */
	private PopupWindow    popupWindow;
	/**
	 * Settings bean that every listener writes to directly, so choices take effect on the caller's
	 * object without a separate save step.
	 */
	private PreferencesBean configBeanTemp;

	/**
	 * Formatting helper for the title bar and the source of the default and last-changed row
	 * background colours.
	 */
	private ConfigUtilNovo Config;
	/**
	 * Visibility registry built over mListGONE_HodomGPS and configBeanTemp; colour rows are
	 * registered in it so they can be hidden by work mode or by background colour.
	 */
	private ConfigVisibleUtils CfgVis;
	
	private 		View_Celula_Item_Escolha Celula_TelaOrientacao;
	private 		View_Celula_CheckBox     Celula_TemLegenda;
	/**
	 * Row currently painted with the last-changed background. It is null until the first change,
	 * and only one row holds that colour at a time.
	 */
	public 			LinearLayout LinearLayoutUltimoClicado;

	private 		View_Celula_Item_Escolha Celula_CorFundoNavegador;

	// CORES LIMITE ADIANTADO - ATRASADO. SO VALE NAVEGACAO TNav.
	private 		View_Celula_Titulo_Summary  Celula_LimitesAdianAtrasCorTNav 	= null;
	/**
	 * Summary text of the TNav colour-limit cell. It stays null when the flavour check skips that
	 * cell, so RefreshSummaryLimitesAdianAtrasTNavCor must only run when the cell exists.
	 */
	private 		TextView mTextSummaryLimitesAdianAtrasCorTNav;

	private		View_Celula_Seletor_Cor  Celula_CorAdiantado_CorClara;
	private		View_Celula_Seletor_Cor  Celula_CorZerado_CorClara;
	private		View_Celula_Seletor_Cor  Celula_CorAtrasado_CorClara;
	private		View_Celula_Seletor_Cor  Celula_CorAdiantado_CorEscura;
	private		View_Celula_Seletor_Cor  Celula_CorZerado_CorEscura;
	private		View_Celula_Seletor_Cor  Celula_CorAtrasado_CorEscura;
	
	private 		View_Celula_Item_Escolha Celula_TNavCorVariavel;

	private 		View_Celula_Seletor_Cor  Celula_CorClaraKmPrincipal;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraKmIdeal;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraKmVeiculo;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraVelInst;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraKmRegressivo;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraVelTrcAtual;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraVelTrcProx;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraCronometro;
	private 		View_Celula_Seletor_Cor  Celula_CorClaraRelogio;

	private 		View_Celula_Seletor_Cor  Celula_CorEscuraKmPrincipal;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraKmIdeal;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraKmVeiculo;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraVelInst;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraKmRegressivo;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraVelTrcAtual;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraVelTrcProx;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraCronometro;
	private 		View_Celula_Seletor_Cor  Celula_CorEscuraRelogio;

	/**
	 * Font rows show a sample number in the chosen typeface. Kilometre Ideal and Veiculo exist
	 * only outside the NanoBox flavour.
	 */
	private View_Celula_Dig_Gde_Com_Escolha Celula_FontKmPrincipal;
	private View_Celula_Dig_Gde_Com_Escolha Celula_FontKmIdeal;
	private View_Celula_Dig_Gde_Com_Escolha Celula_FontKmVeiculo;

	private 		View_Celula_Item_Escolha Celula_HoraIdealFormat;

	// COMBO KM REGRESSIVO + MARCACAO
	private 		View_Celula_Item_Escolha Celula_ComboRegrTipoMarcacao;
	private 		View_Celula_Item_Escolha Celula_ComboRegrTipoBarra;
	/**
	 * Summary cell for the distance before the reference at which the regressive bar appears. It
	 * is always created, because the dependents pass sets its visibility unconditionally.
	 */
	private 		View_Celula_Titulo_Summary  Celula_KmValueInicialProgBarKmRegressivo   = null;
	private 		TextView mTextSummaryKmValueInicialProgBarKmRegressivo;
	private		View_Celula_CheckBox     Celula_PiscaMarcacaoFixa;
	private		View_Celula_Seletor_Cor  Celula_CorComboBarraCorFixa;
	private		View_Celula_Item_Escolha Celula_ComboRegrTipoCorBarra;

	/**
	 * Blinking-mark rows. The distance choice and the fixed colour are always created; the
	 * background-origin choice exists only outside the NanoBox flavour.
	 */
	private 	 View_Celula_Item_Escolha Celula_FaixaDistPiscarInicio;
	private 		View_Celula_Item_Escolha Celula_MarcacaoPiscanteOrigemCorFundo;
	private		View_Celula_Seletor_Cor  Celula_CorMarcacaoPiscanteCorFixa;

	private 		View_Celula_Titulo_Summary  Celula_LimitesAdianAtrasBarraTNav 	= null;
	private 		TextView mTextSummaryLimitesAdianAtrasBarraTNav;
	
	private 		View_Celula_Titulo_Summary  Celula_ToleranciaBarraTNav 			= null;
	private 		TextView mTextSummaryToleranciaBarraTNav;

	/**
	 * Backing list given to ConfigVisibleUtils. It is final and filled only through
	 * CfgVis.Lista_HodomGPS_Add calls made in the constructor.
	 */
	private final  List<TRegItemCfg> mListGONE_HodomGPS    = new ArrayList<TRegItemCfg>();
	private LinearLayout mLinearCorClara_DUMMY             		= null;
	private LinearLayout mLinearCorEscura_DUMMY             		= null;
	
	
	
	
	/**
	 * Builds all rows in display order and ends with one visibility pass. Several sections depend
	 * on FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox(): when it is true, the TNav colour
	 * limits, variable colour, Ideal/Veiculo odometer, trecho average, ideal-hour, bar-colour,
	 * blinking-origin and TNav bar rows are never created, and their fields stay null.
	 */
	public Popup_Config_Tela_Cor_Formato(Context parContext, String parTitulo, Bitmap parBitmap,
			  							 DlgEdtCustom parEdtCustom, PreferencesBean parConfigBeanTemp, 
			  							 OnPopupConfigGenericoListener parListenerExterno)
	{
		mContext = parContext;

		etdCustomConfig = parEdtCustom;

		// The inflater must exist before the inflate call below, which uses this field.
		inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// inflate passes no parent, so the root view becomes the popup's content view without
		// being attached to any layout.
		popUpLayout = inflate(R.layout.popup_config_generico, R.id.popup_window_root);
		
		listenerExterno = parListenerExterno;

		configBeanTemp = parConfigBeanTemp;
		
		// These two plain layouts are never added to the screen. They are only keys that group the
		// light and dark colour cells for CfgVis. Each instance creates its own pair here.
		// They must exist before the first Lista_HodomGPS_Add
		// call below.
		mLinearCorClara_DUMMY = new LinearLayout(mContext);
		mLinearCorEscura_DUMMY = new LinearLayout(mContext);

		Config  = new ConfigUtilNovo(mContext);
		// CfgVis receives the same list instance that the Lista_HodomGPS_Add calls below fill, so
		// later visibility passes see every registered row.
		CfgVis  = new ConfigVisibleUtils(mListGONE_HodomGPS, configBeanTemp);
		
		// The display metrics set the popup size here and are also handed to every colour cell,
		// font cell and value editor.
		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		
		// Width and height are the full display in pixels, and the last argument makes the popup
		// focusable so it can receive the back key handled in show().
		popupWindow = new PopupWindow(popUpLayout,
									  displayMetrics.widthPixels, 
				 		  	          displayMetrics.heightPixels, 
				 		  	          true);
		// The dismiss listener is the single place that reports closing, so every way of closing
		// the popup reaches listenerExterno.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() 
		{
			public void onDismiss()
			{
				// The external listener is optional; without this check, a popup built with a null
				// listener would throw on dismiss.
				if(listenerExterno != null)
					listenerExterno.onDismis();
			}
		});

		// iLargura is the pixel width of 23 mm on this screen, and the font cells use it. iSepar
		// is 30% of it, truncated, and is passed to every colour cell. For example, 300 px gives
		// fSepar 90.0 and iSepar 90.
		int iLargura = PxDpUtil.convertMMToPx(23F, mContext).x;
		float fSepar = iLargura * 0.3f;
		int iSepar = (int)fSepar;


		ImageView imagemEsq = (ImageView) popUpLayout.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView imagemCentro = (ImageView) popUpLayout.findViewById(R.id.popup_window_Imagem_Centro);
		TextView textTitulo = (TextView) popUpLayout.findViewById(R.id.popup_window_Titulo);
		
		// The left image is always the back arrow. The centre image is replaced only when the
		// caller supplies a bitmap; otherwise it keeps the layout's content.
		imagemEsq.setImageBitmap(BitmapFactory.decodeResource( mContext.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));
		textTitulo.setText(parTitulo);

		if(parBitmap != null)
			imagemCentro.setImageBitmap(parBitmap);
		
		LinearLayout linearParteNome = (LinearLayout) popUpLayout.findViewById(R.id.popup_window_linear_parte_texto);

		// Tapping the title area closes the popup with the common key sound. The dismiss then
		// notifies listenerExterno through the listener set above.
		linearParteNome.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				popupWindow.dismiss();
			}
		});
		
		// Styling is applied after the images and title text are set, so it works on their final
		// content.
		Config.FormatImagemTituloPopup(imagemEsq, imagemCentro, textTitulo);
		Config.FormatTituloPopupLinearLayout(linearParteNome);
		
		LinearLayout linearContainer = (LinearLayout) popUpLayout.findViewById(R.id.popup_window_container);		
		// The container is cleared before rows are added, so only the cells built below are shown.
		linearContainer.removeAllViews();

		// The row shows the current orientation index from the bean and the enum's item list. The
		// callback refers to the field Celula_TelaOrientacao, which is already assigned when a
		// user can click, because callbacks run only after construction.
		Celula_TelaOrientacao = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0, "Orientação da Tela", "Orientação da Tela", configBeanTemp.getOpTelaOrientacao().getIdx(), 
                EnumTelaOrientacao.getItems(), EnumTelaOrientacao.getItems(), null,
				new OnCelulaItemEscolhaListener()
		{
			@Override
			public void onSingleChoice(int idx)
			{
				// The chosen list index becomes the enum through fromIdx, so the item list order
				// must match the enum's index order.
				configBeanTemp.setOpTelaOrientacao(EnumTelaOrientacao.fromIdx(idx));
				// The row is highlighted before the visibility pass, so the pass works with the
				// highlight already moved.
				LinearLayoutAlterado(Celula_TelaOrientacao.getLinearMain());
				// Every choice row re-runs the full visibility pass, because changing one setting
				// can show or hide other rows.
				Lista_Atualiza_Visibility_FromModoTrabalho();
			}
		});
		linearContainer.addView(Celula_TelaOrientacao);

		// Checkbox rows only store their flag. They neither highlight nor recompute visibility,
		// since no other row depends on them here.
		Celula_TemLegenda = new View_Celula_CheckBox(parContext, Config, EnumConfigNivel.opCfgNivel_0,
                EnumTipoProximoItem.opProx_Nivel_0,
                "Legenda dos campos", "", "", configBeanTemp.isbMostraLegendax(),
				new OnCelulaCheckListener()
		{
			@Override
			public void onClickCheck(boolean marcado)
			{
				configBeanTemp.setbMostraLegenda(marcado);
			}
		} );
		linearContainer.addView(Celula_TemLegenda);

		// The background colour choice drives which colour group is shown. A black background
		// enables the light-colour rows and a white one the dark-colour rows, in
		// Lista_Atualiza_Todos_Dependentes.
		Celula_CorFundoNavegador = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
                EnumTipoProximoItem.opProx_Grupo_Cabec, "Cor do Fundo - Dados Numéricos", "Cor do Fundo - Dados Numéricos",
				configBeanTemp.getOpCorFundoNavegador().getIdx(), EnumCorFundoNavegador.getItems(), EnumCorFundoNavegador.getItems(), null,
				new OnCelulaItemEscolhaListener()
		{
			@Override
			public void onSingleChoice(int idx)
			{
				configBeanTemp.setOpCorFundoNavegador(EnumCorFundoNavegador.fromIdx(idx));
				LinearLayoutAlterado(Celula_CorFundoNavegador.getLinearMain());
				Lista_Atualiza_Visibility_FromModoTrabalho();
			}
		});
		linearContainer.addView(Celula_CorFundoNavegador);
		
		// =========================================
		// CORES LIMITE ADIANTADO - ATRASADO. SO VALE NAVEGACAO TNav.
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// This TNav colour section, its title, summary cell and six colour pickers, is built
			// only outside the NanoBox flavour. None of these cells is registered with CfgVis.
			View_Celula_Titulo_Grupo linearTitulo_CorTNav = new View_Celula_Titulo_Grupo(mContext, Config, "COR ADIANTADO / ATRASADO");
			linearContainer.addView(linearTitulo_CorTNav);

			// The "xxx" summary is a placeholder; RefreshSummaryLimitesAdianAtrasTNavCor
			// overwrites it a few lines below, before the row is added.
			Celula_LimitesAdianAtrasCorTNav = new View_Celula_Titulo_Summary(mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
																					  "Limites Cor TNav Adian/Atras", "xxx", null);

			// Clicking the summary starts the editor chain at the advance start, which then leads
			// to the delay start.
			Celula_LimitesAdianAtrasCorTNav.setListener(new OnCelulaClickComumListener()
			{
				@Override
				public void onClick(int indice)
				{
					LinearLayoutAlterado(Celula_LimitesAdianAtrasCorTNav.getLinearMain());

					DialogLimiteAdianAtrasCorTNav(EnumTipoLimiteAdianAtras.opIniAdian, mContext, displayMetrics);
				}
			});
			// The summary TextView reference must be stored before the refresh call, because the
			// refresh writes through this field.
			mTextSummaryLimitesAdianAtrasCorTNav = Celula_LimitesAdianAtrasCorTNav.getSummaryText();
			RefreshSummaryLimitesAdianAtrasTNavCor();
			linearContainer.addView(Celula_LimitesAdianAtrasCorTNav);		
						
			//---------
			Celula_CorAdiantado_CorClara = new View_Celula_Seletor_Cor(true, mContext, 
		 												   Config, 
		 												   displayMetrics, 
						 								   EnumConfigNivel.opCfgNivel_0, 
			                                               EnumTipoProximoItem.opProx_Nivel_0, 
														   "Cor Adiantado (clara)", 
			 											   "",
			                                               iSepar, configBeanTemp.getiCorAdiantado_CorClara(), 
														   EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorAdiantado_CorClara(cor);
				}
			});			
			// The colour pickers below store the chosen colour integer straight into the bean,
			// with no highlight and no visibility pass.
			linearContainer.addView(Celula_CorAdiantado_CorClara);
	
			//---------
			Celula_CorZerado_CorClara = new View_Celula_Seletor_Cor(true, mContext, 
		 												   Config, 
		 												   displayMetrics, 
						 								   EnumConfigNivel.opCfgNivel_0, 
			                                               EnumTipoProximoItem.opProx_Nivel_0, 
			                                               "Cor Zerado (clara)", 
			 											   "",
			                                               iSepar, configBeanTemp.getiCorZerado_CorClara(), 
			                                               EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorZerado_CorClara(cor);
				}
			});			
			linearContainer.addView(Celula_CorZerado_CorClara);
	
			//---------
			Celula_CorAtrasado_CorClara = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics, 
		 											   EnumConfigNivel.opCfgNivel_0, 
			                                           EnumTipoProximoItem.opProx_Nivel_0, 
			                                           "Cor Atrasado (clara)", 
			 										   "",
			                                           iSepar, configBeanTemp.getiCorAtrasado_CorClara(), 
			                                           EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorAtrasado_CorClara(cor);
				}
			});			
			linearContainer.addView(Celula_CorAtrasado_CorClara);
	
			//---------
			Celula_CorAdiantado_CorEscura = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics, 
		 											   EnumConfigNivel.opCfgNivel_0, 
			                                           EnumTipoProximoItem.opProx_Nivel_0, 
			                                           "Cor Adiantado (escuro)", 
			 										   "",
			                                           iSepar, configBeanTemp.getiCorAdiantado_CorEscura(), 
			                                           EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorAdiantado_CorEscura(cor);
				}
			});			
			linearContainer.addView(Celula_CorAdiantado_CorEscura);
	
			//---------
			Celula_CorZerado_CorEscura = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics, 
		 											   EnumConfigNivel.opCfgNivel_0, 
			                                           EnumTipoProximoItem.opProx_Nivel_0, 
			                                           "Cor Zerado (escuro)", 
			 										   "",
			                                           iSepar, configBeanTemp.getiCorZerado_CorEscura(), 
			                                           EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorZerado_CorEscura(cor);
				}
			});			
			linearContainer.addView(Celula_CorZerado_CorEscura);
	
			//---------
			Celula_CorAtrasado_CorEscura = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics, 
		 											   EnumConfigNivel.opCfgNivel_0, 
			                                           EnumTipoProximoItem.opProx_Grupo_Cabec, 
			                                           "Cor Atrasado (escuro)", 
			 										   "",
			                                           iSepar, configBeanTemp.getiCorAtrasado_CorEscura(), 
			                                           EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorAtrasado_CorEscura(cor);
				}
			});			
			// The TNav colour section ends here. The next block starts the field colours, which
			// are registered with CfgVis.
			linearContainer.addView(Celula_CorAtrasado_CorEscura);
		}
		
		// =========================================
		View_Celula_Titulo_Grupo linearTitulo = new View_Celula_Titulo_Grupo(mContext, Config, "COR DOS CAMPOS");
		// The field-colour group title is always shown; only some rows under it depend on the
		// flavour.
		linearContainer.addView(linearTitulo);
	
		// Muda a cor dos campos da tela - segue o tempo do TNav (adian - atras)
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// The initial index comes from getOpTNavCorVariavel_RCC_SEM_USO, and the choice is
			// stored with setOpTNavCorVariavel.
			Celula_TNavCorVariavel = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Cor variável com TNav", "Cor variável com TNav",
					configBeanTemp.getOpTNavCorVariavel_RCC_SEM_USO().getIdx(),
					EnumTNavCorVariavel.getItems(), EnumTNavCorVariavel.getItems(), null,
					new OnCelulaItemEscolhaListener() {
						@Override
						public void onSingleChoice(int idx) {
							configBeanTemp.setOpTNavCorVariavel(EnumTNavCorVariavel.fromIdx(idx));
							LinearLayoutAlterado(Celula_TNavCorVariavel.getLinearMain());
							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			linearContainer.addView(Celula_TNavCorVariavel);
		}

		//- Cores clara -------------------------
		Celula_CorClaraKmPrincipal = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
	 															   EnumConfigNivel.opCfgNivel_0, 
		                                                           EnumTipoProximoItem.opProx_Nivel_0, 
		                                                           "Hodom Principal (claro)", 
		 															"",
		                                                           iSepar, configBeanTemp.getiCorKmGPS_CorClara(), 
		                                                           EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			// Like the other field-colour pickers, this one writes the light-palette colour into
			// its own bean field.
			public void onClick(int cor)
			{
				configBeanTemp.setiCorKmGPS_CorClara(cor);
			}
		});
		
		// Each light-colour row is registered under mLinearCorClara_DUMMY with the same work-mode
		// group. The dependents pass can then hide or show all light rows together, and the
		// work-mode pass can act on each row.
		CfgVis.Lista_HodomGPS_Add(Celula_CorClaraKmPrincipal.getLinearMain(), "Celula_CorClaraKmPrincipal", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
		linearContainer.addView(Celula_CorClaraKmPrincipal);
		
		// //-------------------------------------		
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// The Ideal and Veiculo odometer colour rows are skipped on the NanoBox flavour, so
			// they are never registered and never shown there.
			Celula_CorClaraKmIdeal = new View_Celula_Seletor_Cor(
					mContext, Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Hodômetro Ideal (claro)", "",
					iSepar, configBeanTemp.getiCorKmIdeal_CorClara(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorKmIdeal_CorClara(cor);
				}
			});
			// Registration happens before addView. Order among registrations does not matter to
			// the visibility calls here, but each row must be registered before the first
			// visibility pass at the end of the constructor.
			CfgVis.Lista_HodomGPS_Add(Celula_CorClaraKmIdeal.getLinearMain(), "Celula_CorClaraKmIdeal", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
			linearContainer.addView(Celula_CorClaraKmIdeal);
		}

		// //-------------------------------------
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_CorClaraKmVeiculo = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
															   EnumConfigNivel.opCfgNivel_0, 
								                               EnumTipoProximoItem.opProx_Nivel_0, 
								                               "Hodômetro Veículo (claro)", 
								   							   "",
								                               iSepar, configBeanTemp.getiCorKmVeiculo_CorClara(), 
															   EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorKmVeiculo_CorClara(cor);
				}
			});
			CfgVis.Lista_HodomGPS_Add(Celula_CorClaraKmVeiculo.getLinearMain(), "Celula_CorClaraKmVeiculo", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
			linearContainer.addView(Celula_CorClaraKmVeiculo);
		}
		
		// //-------------------------------------		
		Celula_CorClaraVelInst = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
															   EnumConfigNivel.opCfgNivel_0, 
								                               EnumTipoProximoItem.opProx_Nivel_0, 
								                               "Velocidade Instantânea (claro)", 
								   							   "",
												               iSepar, configBeanTemp.getiCorVelInst_CorClara(), 
															   EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorVelInst_CorClara(cor);
			}
		});		
		CfgVis.Lista_HodomGPS_Add(Celula_CorClaraVelInst.getLinearMain(), "Celula_CorClaraVelInst", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
		linearContainer.addView(Celula_CorClaraVelInst);
	
		

		// The regressive odometer colour applies to the next reference, and this light variant is
		// stored in its own bean field separate from the dark one.
		Celula_CorClaraKmRegressivo = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
															   EnumConfigNivel.opCfgNivel_0, 
								                               EnumTipoProximoItem.opProx_Nivel_0, 
								                               "Hodom Regressivo Prox Ref (claro)", 
										                       "",
								                               iSepar, configBeanTemp.getiCorKmRegressivo_ProxRef_CorClara(), 
										    				   EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorKmRegressivo_ProxRef_CorClara(cor);
			}
		});		
		CfgVis.Lista_HodomGPS_Add(Celula_CorClaraKmRegressivo.getLinearMain(), "Celula_CorClaraKmRegressivo", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
		linearContainer.addView(Celula_CorClaraKmRegressivo);
		
		// //-------------------------------------		
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_CorClaraVelTrcAtual = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
					EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Média Trc Atual (claro)",
					"",
					iSepar, configBeanTemp.getiCorVelTrcAtual_CorClara(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
				{
					public void onClick(int cor)
					{
						configBeanTemp.setiCorVelTrcAtual_CorClara(cor);
					}
				});
			CfgVis.Lista_HodomGPS_Add(Celula_CorClaraVelTrcAtual.getLinearMain(), "Celula_CorClaraVelTrcAtual", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
			linearContainer.addView(Celula_CorClaraVelTrcAtual);
		}
		
		// //-------------------------------------		
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_CorClaraVelTrcProx = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
					EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Média Proximo Trc (claro)",
					"",
					iSepar, configBeanTemp.getiCorVelTrcProx_CorClara(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorVelTrcProx_CorClara(cor);
				}
			});
			CfgVis.Lista_HodomGPS_Add(Celula_CorClaraVelTrcProx.getLinearMain(), "Celula_CorClaraVelTrcProx", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
			linearContainer.addView(Celula_CorClaraVelTrcProx);
		}
		
		// The stopwatch light colour row is registered like the others, so it follows the
		// black-background rule and the work-mode filter.
		Celula_CorClaraCronometro = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
															   EnumConfigNivel.opCfgNivel_0, 
								                               EnumTipoProximoItem.opProx_Nivel_0, 
								                               "Cronometro (claro)", 
								   							   "",
								                               iSepar, configBeanTemp.getiCorCrono_CorClara(), 
								                               EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorCrono_CorClara(cor);
			}
		});		
		CfgVis.Lista_HodomGPS_Add(Celula_CorClaraCronometro.getLinearMain(), "Celula_CorClaraCronometro", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
		linearContainer.addView(Celula_CorClaraCronometro);
		
		// //-------------------------------------
		Celula_CorClaraRelogio = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
															   EnumConfigNivel.opCfgNivel_0, 
								                               EnumTipoProximoItem.opProx_Grupo_Cabec, 
								                               "Relogio (claro)", 
								   							   "",
								                               iSepar, configBeanTemp.getiCorRelogio_CorClarax(), 
								                               EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorRelogio_CorClarax(cor);
			}
		});
		CfgVis.Lista_HodomGPS_Add(Celula_CorClaraRelogio.getLinearMain(), "Celula_CorClaraRelogio", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY");
		linearContainer.addView(Celula_CorClaraRelogio);
		
		// //-------------------------------------
		//----------------------------------------------
		//---- Cores Escuras - depende da cor de fundo -
		
		Celula_CorEscuraKmPrincipal = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics, 
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0, 
				"Hodom Principal (escuro)", "",
				iSepar, configBeanTemp.getiCorKmGPS_CorEscura(), 
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, 
				new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorKmGPS_CorEscura(cor);
			}
		});			
		// The dark group key differs from the light one. Passing the wrong key would make a row
		// follow the opposite background colour.
		CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraKmPrincipal.getLinearMain(), "Celula_CorEscuraKmPrincipal", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
		linearContainer.addView(Celula_CorEscuraKmPrincipal);
		
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// The NanoBox flavour skips the Ideal and Veiculo dark rows, matching the light group,
			// so both groups contain the same fields in each flavour.
			Celula_CorEscuraKmIdeal = new View_Celula_Seletor_Cor(
					mContext, Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Hodômetro Ideal (escuro)", "",
					iSepar, configBeanTemp.getiCorKmIdeal_CorEscura(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorKmIdeal_CorEscura(cor);
				}
			});
			CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraKmIdeal.getLinearMain(), "Celula_CorEscuraKmIdeal", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
			linearContainer.addView(Celula_CorEscuraKmIdeal);

			Celula_CorEscuraKmVeiculo = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
					EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Hodômetro Veículo (escuro)", "",
					iSepar, configBeanTemp.getiCorKmVeiculo_CorEscura(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
					new OnCelulaClickComumListener()
					{
						public void onClick(int cor)
						{
							configBeanTemp.setiCorKmVeiculo_CorEscura(cor);
						}
					});
			CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraKmVeiculo.getLinearMain(), "Celula_CorEscuraKmVeiculo", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
			linearContainer.addView(Celula_CorEscuraKmVeiculo);
		}
		
		// The instantaneous speed dark colour is always built and registered under the dark key.
		Celula_CorEscuraVelInst = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				"Velocidade Instantânea (escuro)", "",
				iSepar, configBeanTemp.getiCorVelInst_CorEscura(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
				new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorVelInst_CorEscura(cor);
			}
		});
		CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraVelInst.getLinearMain(), "Celula_CorEscuraVelInst", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
		linearContainer.addView(Celula_CorEscuraVelInst);

		Celula_CorEscuraKmRegressivo = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				"Hodom Regressivo Prox Ref (escuro)", "",
				iSepar, configBeanTemp.getiCorKmRegressivo_ProxRef_CorEscura(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
				new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorKmRegressivo_ProxRef_CorEscura(cor);
			}
		});
		CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraKmRegressivo.getLinearMain(), "Celula_CorEscuraKmRegressivo", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
		linearContainer.addView(Celula_CorEscuraKmRegressivo);

		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_CorEscuraVelTrcAtual = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
					EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Média Trc Atual (escuro)",
					"",
					iSepar, configBeanTemp.getiCorVelTrcAtual_CorEscura(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorVelTrcAtual_CorEscura(cor);
				}
			});
			CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraVelTrcAtual.getLinearMain(), "Celula_CorEscuraVelTrcAtual", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
			linearContainer.addView(Celula_CorEscuraVelTrcAtual);
		}

		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_CorEscuraVelTrcProx = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
					EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Média Proximo Trc (escuro)",
					"",
					iSepar, configBeanTemp.getiCorVelTrcProx_CorEscura(),
					EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS, new OnCelulaClickComumListener()
			{
				public void onClick(int cor)
				{
					configBeanTemp.setiCorVelTrcProx_CorEscura(cor);
				}
			});
			CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraVelTrcProx.getLinearMain(), "Celula_CorEscuraVelTrcProx", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
			linearContainer.addView(Celula_CorEscuraVelTrcProx);
		}

		Celula_CorEscuraCronometro = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				"Cronometro (escuro)", "",
				iSepar, configBeanTemp.getiCorCrono_CorEscura(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
				new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorCrono_CorEscura(cor);
			}
		});
		CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraCronometro.getLinearMain(), "Celula_CorEscuraCronometro", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
		linearContainer.addView(Celula_CorEscuraCronometro);

		// The clock row closes the dark group and uses the x-suffixed accessors, like its light
		// counterpart.
		Celula_CorEscuraRelogio = new View_Celula_Seletor_Cor(mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec,
				"Relogio (escuro)", "",
				iSepar, configBeanTemp.getiCorRelogio_CorEscurax(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_ESCURAS,
				new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorRelogio_CorEscurax(cor);
			}
		});
		// This is the last CfgVis registration in the constructor. No row built after it takes
		// part in the background or work-mode passes.
		CfgVis.Lista_HodomGPS_Add(Celula_CorEscuraRelogio.getLinearMain(), "Celula_CorEscuraRelogio", EnumGrupoModoTrabalho.EnumExclusivo_EXCETO_Comparado, mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY");
		linearContainer.addView(Celula_CorEscuraRelogio);
		
		// =========================================
		View_Celula_Titulo_Grupo linearTitulo_Font = new View_Celula_Titulo_Grupo(mContext, Config, "FONT - TIPO DE NÚMERO");
		linearContainer.addView(linearTitulo_Font);

		// The font cell lists every EnumFont item. The chosen index becomes an EnumFont through
		// fromInt, and the sample text takes that typeface at once.
		Celula_FontKmPrincipal = new View_Celula_Dig_Gde_Com_Escolha(
								mContext, Config, displayMetrics, EnumConfigNivel.opCfgNivel_0,
								EnumTipoProximoItem.opProx_Nivel_0,
								"Font Hodom Principal", "Font Hodom Principal",
								configBeanTemp.getOpFontKmGPS().getIdx(),
								EnumFont.getItems(), null, iLargura, 0.4F, "9.999",
								new OnCelulaItemEscolhaListener()
								{
									@Override
									public void onSingleChoice(int idx)
									{
										configBeanTemp.setOpFontKmGPS(EnumFont.fromInt(idx));

										// The typeface is reloaded from the bean after storing it,
										// so the preview always matches what was saved.
										Celula_FontKmPrincipal.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Hodom", configBeanTemp.getOpFontKmGPS()));
										LinearLayoutAlterado(Celula_FontKmPrincipal.getLinearMain());

										Lista_Atualiza_Visibility_FromModoTrabalho();
									}
								});
		// The sample value "1.234" is set after construction, and the typeface is applied here as
		// well, so the preview shows the saved font before any choice is made.
		Celula_FontKmPrincipal.getmText_Valor().setText("1.234");
		Celula_FontKmPrincipal.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Hodom", configBeanTemp.getOpFontKmGPS()));
		linearContainer.addView(Celula_FontKmPrincipal);
		
		// The Ideal and Veiculo font rows exist only outside the NanoBox flavour. Their listeners
		// refresh their own preview text.
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_FontKmIdeal = new View_Celula_Dig_Gde_Com_Escolha(
					mContext, Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Font Hodom Ideal", "Font Hodom Ideal",
					configBeanTemp.getOpFontKmIdeal().getIdx(),
					EnumFont.getItems(), null, iLargura, 0.4F, "9.999",
					new OnCelulaItemEscolhaListener()
					{
						@Override
						public void onSingleChoice(int idx)
						{
							configBeanTemp.setOpFontKmIdeal(EnumFont.fromInt(idx));

							Celula_FontKmIdeal.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Ideal", configBeanTemp.getOpFontKmIdeal()));
							LinearLayoutAlterado(Celula_FontKmIdeal.getLinearMain());

							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			Celula_FontKmIdeal.getmText_Valor().setText("1.234");
			Celula_FontKmIdeal.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Ideal", configBeanTemp.getOpFontKmIdeal()));
			linearContainer.addView(Celula_FontKmIdeal);
		}
		
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_FontKmVeiculo = new View_Celula_Dig_Gde_Com_Escolha(
					mContext, Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Font Hodom Veiculo", "Font Hodom Veiculo",
					configBeanTemp.getOpFontKmVeiculo().getIdx(),
					EnumFont.getItems(), null, iLargura, 0.4F, "9.999",
					new OnCelulaItemEscolhaListener()
					{
						@Override
						public void onSingleChoice(int idx)
						{
							configBeanTemp.setOpFontKmVeiculo(EnumFont.fromInt(idx));

							Celula_FontKmVeiculo.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Ideal", configBeanTemp.getOpFontKmVeiculo()));
							LinearLayoutAlterado(Celula_FontKmVeiculo.getLinearMain());

							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			Celula_FontKmVeiculo.getmText_Valor().setText("1.234");
			Celula_FontKmVeiculo.getmText_Valor().setTypeface(libFont.getFontFromOpConfig("CFG_Ideal", configBeanTemp.getOpFontKmVeiculo()));
			linearContainer.addView(Celula_FontKmVeiculo);
		}
		
		// Hora Ideal (Trechos)
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// The ideal-hour format row stores an EnumTempoFormat built through fromInt from the
			// chosen index.
			Celula_HoraIdealFormat = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Grupo_Cabec, "Formato Hora Ideal (Trechos)", "Formato Hora Ideal (Trechos)",
					configBeanTemp.getOpHoraIdealFormat().getIdx(), EnumTempoFormat.getItems(), EnumTempoFormat.getItems(), null,
					new OnCelulaItemEscolhaListener() {
						@Override
						public void onSingleChoice(int idx) {
							configBeanTemp.setOpHoraIdealFormat(EnumTempoFormat.fromInt(idx));
							LinearLayoutAlterado(Celula_HoraIdealFormat.getLinearMain());
							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			linearContainer.addView(Celula_HoraIdealFormat);
		}
		
		// =========================================
		View_Celula_Titulo_Grupo linearTitulo_KmRegr = new View_Celula_Titulo_Grupo(mContext, Config, "COMBO KM REGR + MARCAÇÃO");		
		linearContainer.addView(linearTitulo_KmRegr);
	
		// The marking type decides, through isbPodePiscar, whether the fixed-mark blink checkbox
		// is shown. The listener therefore re-runs the visibility pass.
		Celula_ComboRegrTipoMarcacao = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0, 
				EnumTipoProximoItem.opProx_Nivel_0, "Tipo Marcação", "Tipo Marcação",
				configBeanTemp.getOpComboRegrTipoMarcacao().getIdx(), EnumComboRegrTipoMarcacao.getItems(), EnumComboRegrTipoMarcacao.getItems(), null,
				new OnCelulaItemEscolhaListener()
		{
			@Override
			public void onSingleChoice(int idx)
			{
				configBeanTemp.setOpComboRegrTipoMarcacao(EnumComboRegrTipoMarcacao.fromIdx(idx));
				LinearLayoutAlterado(Celula_ComboRegrTipoMarcacao.getLinearMain());
				Lista_Atualiza_Visibility_FromModoTrabalho();
			}
		});
		linearContainer.addView(Celula_ComboRegrTipoMarcacao);
				
		// The bar type controls whether the bar-colour choice, the start-distance summary and the
		// fixed bar colour rows are shown. Choosing CTE_COMBO_BARRA_NAO_MOSTRARO hides all three.
		Celula_ComboRegrTipoBarra = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0, 
				EnumTipoProximoItem.opProx_Nivel_0, 
				"Tipo Barra Hodom Regressivo", "Tipo Barra Hodom Regressivo",
				configBeanTemp.getOpComboRegrTipoBarra().getIdx(), EnumComboRegrTipoBarra.getItems(), EnumComboRegrTipoBarra.getItems(), null,
				new OnCelulaItemEscolhaListener()
		{
			@Override
			public void onSingleChoice(int idx)
			{
				configBeanTemp.setOpComboRegrTipoBarra(EnumComboRegrTipoBarra.fromIdx(idx));
				LinearLayoutAlterado(Celula_ComboRegrTipoBarra.getLinearMain());
				Lista_Atualiza_Visibility_FromModoTrabalho();
			}
		});
		linearContainer.addView(Celula_ComboRegrTipoBarra);
		
		// ----------------------------------------------
		
		Celula_KmValueInicialProgBarKmRegressivo = new View_Celula_Titulo_Summary(mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0, 
																			      "Quando mostrar Barra Hodom Regressivo", "x_depois_x", null);
		// Clicking highlights the row, then opens the metres editor. Confirming it updates the
		// bean and refreshes this summary.
		Celula_KmValueInicialProgBarKmRegressivo.setListener(new OnCelulaClickComumListener()
		{
			@Override
			public void onClick(int indice)
			{
				LinearLayoutAlterado(Celula_KmValueInicialProgBarKmRegressivo.getLinearMain());
				DialogKmValueInicialProgBarKmRegressivo(mContext, displayMetrics);
			}
		});
		// The summary reference is stored first, because
		// RefreshSummaryiKmValueInicialProgBarKmRegressivo writes through it.
		mTextSummaryKmValueInicialProgBarKmRegressivo = Celula_KmValueInicialProgBarKmRegressivo.getSummaryText();
		RefreshSummaryiKmValueInicialProgBarKmRegressivo();
		linearContainer.addView(Celula_KmValueInicialProgBarKmRegressivo);	
		
		// ----------------------
		Celula_PiscaMarcacaoFixa = new View_Celula_CheckBox(parContext, Config, EnumConfigNivel.opCfgNivel_0,
                EnumTipoProximoItem.opProx_Nivel_0,
                "Pisca Marcação Fixa", "", "", configBeanTemp.isbPiscaMarcacaoFixa(),
				new OnCelulaCheckListener()
		{
			@Override
			public void onClickCheck(boolean marcado)
			{
				configBeanTemp.setbPiscaMarcacaoFixa(marcado);
			}
		} );
		// This checkbox is shown only when the current marking type reports that it can blink.
		linearContainer.addView(Celula_PiscaMarcacaoFixa);
		
		
		// This fixed bar colour row is visible only when the bar is shown and the bar colour type
		// is CTE_COMBO_BARRA_COR_FIXA.
		Celula_CorComboBarraCorFixa = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0, "Cor Barra Regressiva", "", iSepar,
				configBeanTemp.getiCorComboBarraCorFixa(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorComboBarraCorFixa(cor);
			}
		});
		
		linearContainer.addView(Celula_CorComboBarraCorFixa);

		// The bar-colour choice is created only outside NanoBox. The dependents pass checks the
		// same flavour before touching it, to avoid a null field.
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_ComboRegrTipoCorBarra = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Grupo_Cabec, "Cor da Barra Regressiva", "Cor da Barra Regressiva",
					configBeanTemp.getOpComboRegrTipoCorBarra_RCC_SEM_USO().getIdx(), EnumComboRegrTipoCorBarra.getItems(), EnumComboRegrTipoCorBarra.getItems(), null,
					new OnCelulaItemEscolhaListener() {
						@Override
						public void onSingleChoice(int idx) {
							configBeanTemp.setOpComboRegrTipoCorBarra(EnumComboRegrTipoCorBarra.fromIdx(idx));
							LinearLayoutAlterado(Celula_ComboRegrTipoCorBarra.getLinearMain());
							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			linearContainer.addView(Celula_ComboRegrTipoCorBarra);
		}

		// =========================================
		View_Celula_Titulo_Grupo linearTitulo_Marca = new View_Celula_Titulo_Grupo(mContext, Config, "MARCAÇÃO PISCANTE (estilo EVO)");
		linearContainer.addView(linearTitulo_Marca);

		// The blink start distance stores an EnumFaixaDistPiscarInicio index and re-runs
		// visibility like the other choice rows.
		Celula_FaixaDistPiscarInicio = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0,
				"Dist. para começar a piscar", "Dist. para começar a piscar",
				configBeanTemp.getOpFaixaDistPiscarInicio().getIdx(), EnumFaixaDistPiscarInicio.getItems(), EnumFaixaDistPiscarInicio.getItems(), null,
				new OnCelulaItemEscolhaListener() {
					@Override
					public void onSingleChoice(int idx) {
						configBeanTemp.setOpFaixaDistPiscarInicio(EnumFaixaDistPiscarInicio.fromIdx(idx));
						LinearLayoutAlterado(Celula_FaixaDistPiscarInicio.getLinearMain());
						Lista_Atualiza_Visibility_FromModoTrabalho();
					}
				});
		linearContainer.addView(Celula_FaixaDistPiscarInicio);

		// The background-origin choice exists only outside NanoBox. Its value decides whether the
		// fixed blinking colour row below is shown.
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			Celula_MarcacaoPiscanteOrigemCorFundo = new View_Celula_Item_Escolha(parContext, Config, EnumConfigNivel.opCfgNivel_0,
					EnumTipoProximoItem.opProx_Nivel_0,
					"Origem da cor do fundo", "Origem da cor do fundo",
					configBeanTemp.getOpMarcacaoPiscanteOrigemCorFundo_RCC_SEM_USO().getIdx(), EnumMarcacaoPiscanteOrigemCorFundo.getItems(), EnumMarcacaoPiscanteOrigemCorFundo.getItems(), null,
					new OnCelulaItemEscolhaListener() {
						@Override
						public void onSingleChoice(int idx) {
							configBeanTemp.setOpMarcacaoPiscanteOrigemCorFundo(EnumMarcacaoPiscanteOrigemCorFundo.fromIdx(idx));
							LinearLayoutAlterado(Celula_MarcacaoPiscanteOrigemCorFundo.getLinearMain());
							Lista_Atualiza_Visibility_FromModoTrabalho();
						}
					});
			linearContainer.addView(Celula_MarcacaoPiscanteOrigemCorFundo);
		}

		// The fixed blinking background colour row is always created. It is visible only when the
		// origin setting equals CTE_COMBO_BARRA_COR_FIXA.
		Celula_CorMarcacaoPiscanteCorFixa = new View_Celula_Seletor_Cor(true, mContext, Config, displayMetrics,
				EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec, "Cor Fundo marcação Piscante", "", iSepar,
				configBeanTemp.getiCorMarcacaoPiscanteCorFixa(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS, new OnCelulaClickComumListener()
		{
			public void onClick(int cor)
			{
				configBeanTemp.setiCorMarcacaoPiscanteCorFixa(cor);
			}
		});

		linearContainer.addView(Celula_CorMarcacaoPiscanteCorFixa);

		// =========================================
		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
		{
			// The TNav bar section, with its limits and tolerance, is built only outside the
			// NanoBox flavour. Its two summary refresh methods need these cells to exist.
			View_Celula_Titulo_Grupo linearTitulo_BarraTNav = new View_Celula_Titulo_Grupo(mContext, Config, "BARRA GRAFICA TNAV");
			linearContainer.addView(linearTitulo_BarraTNav);

			// Clicking the limits summary starts a chain of four editors, from the advance start
			// through the delay end.
			Celula_LimitesAdianAtrasBarraTNav = new View_Celula_Titulo_Summary(mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Limites Barra TNav Adian/Atras", "xxx", null);

			Celula_LimitesAdianAtrasBarraTNav.setListener(new OnCelulaClickComumListener() {
				@Override
				public void onClick(int indice) {
					LinearLayoutAlterado(Celula_LimitesAdianAtrasBarraTNav.getLinearMain());

					DialogLimiteAdianAtrasBarraTNav(EnumTipoLimiteAdianAtras.opIniAdian, mContext, displayMetrics);
				}
			});
			mTextSummaryLimitesAdianAtrasBarraTNav = Celula_LimitesAdianAtrasBarraTNav.getSummaryText();
			RefreshSummaryLimitesAdianAtrasBarraTNav();
			linearContainer.addView(Celula_LimitesAdianAtrasBarraTNav);

			// Toleranca de zerado
			Celula_ToleranciaBarraTNav = new View_Celula_Titulo_Summary(mContext, Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec,
					"Tolerância Barra TNav (seg)", "x-sera-setado-abaixo-x", null);

			// The tolerance summary placeholder is replaced by RefreshSummaryToleranciaBarraTNav
			// two lines after the listener is set.
			Celula_ToleranciaBarraTNav.setListener(new OnCelulaClickComumListener() {
				@Override
				public void onClick(int indice) {
					LinearLayoutAlterado(Celula_ToleranciaBarraTNav.getLinearMain());

					DialogToleranciaBarraTNav(mContext, displayMetrics);
				}
			});
			mTextSummaryToleranciaBarraTNav = Celula_ToleranciaBarraTNav.getSummaryText();
			RefreshSummaryToleranciaBarraTNav();
			linearContainer.addView(Celula_ToleranciaBarraTNav);
		}
		// The first visibility pass must run after every cell exists.
		// Lista_Atualiza_Todos_Dependentes touches cells created near the end of the constructor,
		// and earlier calls would find those fields still null.
		Lista_Atualiza_Visibility_FromModoTrabalho();
	}
	
	
	/**
	 * Opens the popup at the top-left of the screen. The key listener is attached here, so
	 * back-key handling works only for popups opened through this method.
	 */
	public void show()
	{
		// The popup and its content view must both be focusable for the content view to receive
		// key events.
		popupWindow.setFocusable(true);
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() 
		{	    
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
		        // Only the first press of the back key is handled; repeats and key-up events are
		        // ignored. It plays the cancel sound and dismisses, which in turn notifies
		        // listenerExterno.
		        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) 
		        {
		        	Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
		        	popupWindow.dismiss();
		            return true;
		        }		       
		        return false;
		    }
		});		
		// NO_GRAVITY with offset 0,0 places the full-screen popup at the window origin, anchored
		// to the popup's own layout.
		popupWindow.showAtLocation(popUpLayout, Gravity.NO_GRAVITY, 0, 0);
	}

	
	/**
	 * Inflates the given layout with no parent and returns its root view.
	 */
	private View inflate(int parIdLayout, int parIdLinear)
	{
		return inflater.inflate(parIdLayout, null);
	}


	/**
	 * Moves the last-changed highlight. The previous row gets the default background, and then the
	 * given row gets the highlight colour. Example: clicking A then B leaves only B highlighted.
	 * The parameter must be non-null.
	 */
	public void LinearLayoutAlterado(LinearLayout parLinear)
	{
		// The previous row is null on the first change, so there is nothing to reset then.
		if(LinearLayoutUltimoClicado != null)
			LinearLayoutUltimoClicado.setBackgroundColor(Config.getCorFundo_Default());

		parLinear.setBackgroundColor(Config.getCorFundo_UltimoAlterado());
		LinearLayoutUltimoClicado = parLinear;
	}
	
	
	//--------------------------------------------------------
	public void RefreshSummaryToleranciaBarraTNav()
	{
		String qsMensagem = "";
		
		// The stored tolerance integer is formatted with FormatacoesUtils.IntVelToStr1Casa and
		// framed as a "below this many seconds counts as zero" message.
		qsMensagem += "Considera zerado abaixo de " + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getiToleranciaBarraDecimo()) + " seg";
		
		mTextSummaryToleranciaBarraTNav.setText(qsMensagem);
	}
	
	
	private void DialogToleranciaBarraTNav(Context parContext, DisplayMetrics parDisplayMetrics)
	{
		// The editor opens with the current value and mask "99.9". On confirm, the edited value
		// arrives in the listener parameter named indice.
		int iValorAtual = configBeanTemp.getiToleranciaBarraDecimo();
		
		new Popup_Config_Editor_Utils(mContext, parDisplayMetrics, etdCustomConfig, 
				"Tolerância Barra TNav (seg)", iValorAtual, "99.9", new OnCelulaClickComumListener()
		{
			@Override
			public void onClick(int indice)
			{
				// The bean is updated before the summary refresh, because the refresh reads the
				// value back from the bean.
				configBeanTemp.setiToleranciaBarraDecimo(indice);
				RefreshSummaryToleranciaBarraTNav();
			}
		});		
	}
	
	
	//--------------------------------------------------------
	public void RefreshSummaryLimitesAdianAtrasBarraTNav()
	{
		String qsMensagem = "";
		
		// Two lines are built from the four TNav bar limits. Each is formatted with
		// IntVelToStr1Casa, advance start to end on the first line and delay start to end on the
		// second.
		qsMensagem += "Indica Adiantado de " + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesBarraTNav().iIniAdianDecimo) + " a " + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesBarraTNav().iFimAdianDecimo) + " seg";
		qsMensagem += "\n";
		qsMensagem += "Indica Atrasado de " + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesBarraTNav().iIniAtrasDecimo) + " a " + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesBarraTNav().iFimAtrasDecimo) + " seg"; 

		mTextSummaryLimitesAdianAtrasBarraTNav.setText(qsMensagem);
	}
	
	
	/**
	 * Opens one editor for the limit chosen by parTipo, pre-filled from the bar limits record. The
	 * title stays "x-x" and the value 0 only for a type outside the four cases.
	 */
	private void DialogLimiteAdianAtrasBarraTNav(EnumTipoLimiteAdianAtras parTipo, Context parContext, DisplayMetrics parDisplayMetrics)
	{		
		int ValorInicial = 0;		
		String qsTitulo = "x-x";
		
		// The switch picks both the starting value and the editor title. The same parTipo is
		// captured by the listener below to decide where the result goes.
		switch (parTipo)
		{
			case opIniAdian:
				ValorInicial = configBeanTemp.getRegLimitesBarraTNav().iIniAdianDecimo;
				qsTitulo = "Ini Adiantado (seg)";
				break;
			case opFimAdian:
				ValorInicial = configBeanTemp.getRegLimitesBarraTNav().iFimAdianDecimo;
				qsTitulo = "Fim Adiantado (seg)";
				break;
			case opIniAtras:
				ValorInicial = configBeanTemp.getRegLimitesBarraTNav().iIniAtrasDecimo;
				qsTitulo = "Inicio Atrasado (seg)";
				break;
			case opFimAtras:
				ValorInicial = configBeanTemp.getRegLimitesBarraTNav().iFimAtrasDecimo;
				qsTitulo = "Fim Atrasado (seg)";
				break;
		}		
		
		// All four limits share the same "99.9" mask. Confirming writes into the bean's bar limits
		// record directly, through getRegLimitesBarraTNav().
		new Popup_Config_Editor_Utils(mContext, parDisplayMetrics, etdCustomConfig, qsTitulo, ValorInicial, "99.9", new OnCelulaClickComumListener()
		{
			@Override
			public void onClick(int indice)
			{
				// Each confirmation stores its limit, refreshes the summary, and opens the next
				// editor: IniAdian, then FimAdian, then IniAtras, then FimAtras. The chain moves
				// on only when an editor reports a value through onClick.
				switch (parTipo)
				{
					case opIniAdian:					
						configBeanTemp.getRegLimitesBarraTNav().iIniAdianDecimo = indice;
						
						RefreshSummaryLimitesAdianAtrasBarraTNav();
						// The next step is opened recursively from inside the callback. The steps
						// therefore appear in sequence, each one after the previous is confirmed.
						DialogLimiteAdianAtrasBarraTNav(EnumTipoLimiteAdianAtras.opFimAdian, parContext, parDisplayMetrics);					
						break;
						
					case opFimAdian:					
						configBeanTemp.getRegLimitesBarraTNav().iFimAdianDecimo = indice;
						
						RefreshSummaryLimitesAdianAtrasBarraTNav();
						DialogLimiteAdianAtrasBarraTNav(EnumTipoLimiteAdianAtras.opIniAtras, parContext, parDisplayMetrics);					
						break;
					
					case opIniAtras:					
						configBeanTemp.getRegLimitesBarraTNav().iIniAtrasDecimo = indice;
						
						RefreshSummaryLimitesAdianAtrasBarraTNav();
						DialogLimiteAdianAtrasBarraTNav(EnumTipoLimiteAdianAtras.opFimAtras, parContext, parDisplayMetrics);					
						break;
					
					// The last step stores the delay end and refreshes without opening another
					// editor, which ends the chain.
					case opFimAtras:					
						configBeanTemp.getRegLimitesBarraTNav().iFimAtrasDecimo = indice;					
						RefreshSummaryLimitesAdianAtrasBarraTNav();
						break;
				}
				
				
			}
		});		
	}
	
	//--------------------------------------------------------
	public void RefreshSummaryLimitesAdianAtrasTNavCor()
	{
		String qsMensagem = "";
		
		// The colour limits use only the advance start and delay start. The zeroed band is shown
		// from one less than each start, formatted with IntVelToStr1Casa.
		qsMensagem += "Cor Adiantado abaixo de -" + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesCorTNav().iIniAdianDecimo) + " seg";
		qsMensagem += "\n";
		// Example: iIniAdianDecimo 30 and iIniAtrasDecimo 20 format 29 and 19 for the zeroed band,
		// and 30 and 20 for the advance and delay lines.
		qsMensagem += "Cor TNav zerado de -" + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesCorTNav().iIniAdianDecimo - 1) + " a +" + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesCorTNav().iIniAtrasDecimo - 1) + " seg"; 
		qsMensagem += "\n";
		qsMensagem += "Cor Atrasado acima de +" + FormatacoesUtils.IntVelToStr1Casa(configBeanTemp.getRegLimitesCorTNav().iIniAtrasDecimo) + " seg"; 

		mTextSummaryLimitesAdianAtrasCorTNav.setText(qsMensagem);
	}
	
	
	/**
	 * The TNav colour editor chain has two steps: the advance start, then the delay start. Values
	 * go into the bean's colour limits record.
	 */
	private void DialogLimiteAdianAtrasCorTNav(EnumTipoLimiteAdianAtras parTipo, Context parContext, DisplayMetrics parDisplayMetrics)
	{		
		int ValorInicial = 0;		
		String qsTitulo = "x-x";
		
		// Only opIniAdian and opIniAtras load a stored value and title. The other two types show
		// an error message through Dlgs.ShowErro.
		switch (parTipo)
		{
			case opIniAdian:
				ValorInicial = configBeanTemp.getRegLimitesCorTNav().iIniAdianDecimo;
				qsTitulo = "Cor TNav Ini Adian (seg)";
				break;
			case opFimAdian:
				// NAO USA FIM ADIAN
				Dlgs.ShowErro("Opcao não existe");
				break;
			case opIniAtras:
				ValorInicial = configBeanTemp.getRegLimitesCorTNav().iIniAtrasDecimo;
				qsTitulo = "Cor TNav Ini Atras (seg)";
				break;
			case opFimAtras:
				// NAO USA FIM ATRAS
				Dlgs.ShowErro("Opcao não existe");
				break;
		}		
		
		// The editor reuses the "99.9" mask of the bar limits. On confirm, the listener switches
		// on the captured parTipo.
		new Popup_Config_Editor_Utils(mContext, parDisplayMetrics, etdCustomConfig, qsTitulo, ValorInicial, "99.9", new OnCelulaClickComumListener()
		{
			@Override
			public void onClick(int indice)
			{
				switch (parTipo)
				{
					case opIniAdian:					
						configBeanTemp.getRegLimitesCorTNav().iIniAdianDecimo = indice;
						
						RefreshSummaryLimitesAdianAtrasTNavCor();
						// After the advance start is stored, the delay-start editor opens,
						// continuing the two-step chain.
						DialogLimiteAdianAtrasCorTNav(EnumTipoLimiteAdianAtras.opIniAtras, parContext, parDisplayMetrics);					
						break;
						
					case opFimAdian:					
						// NAO USA FIM ADIAN
						break;
					
					case opIniAtras:					
						configBeanTemp.getRegLimitesCorTNav().iIniAtrasDecimo = indice;						
						// Storing the delay start ends the chain. The summary is refreshed so the
						// zeroed band reflects both new limits.
						RefreshSummaryLimitesAdianAtrasTNavCor();
						break;
					
					case opFimAtras:					
						// NAO USA FIM ATRAS					
						break;
				}				
				
			}
		});		
	}

	//----------------------------------------------------
	public void Lista_Atualiza_Visibility_FromModoTrabalho()
	{		
		// The visibility pass runs in a fixed order. CfgVis is called first, then the local
		// dependents, then the work-mode and screen-type passes. The work-mode pass therefore has
		// the final say on rows registered in CfgVis.
		CfgVis.Lista_HodomGPS_Tudo_Visivel();
		// The local dependents go between the two CfgVis calls, which is why that method must not
		// be called on its own.
		Lista_Atualiza_Todos_Dependentes_LOCAL_NAO_CHAMAR_DIRETO();	
		
		// The work-mode and screen-type calls act on the rows registered through
		// Lista_HodomGPS_Add after the dependents have been applied.
		CfgVis.Lista_HodomGPS_Gone_Por_ModoTRabalho();
		CfgVis.Lista_Atualiza_Visibility_MenusTipoTela();
	}

	/**
	 * Sets the visibility of rows that depend on other settings: the combo bar rows, the blink
	 * checkbox, the fixed blinking colour, and the light or dark colour groups. It reads every
	 * flag from configBeanTemp.
	 */
	private void Lista_Atualiza_Todos_Dependentes_LOCAL_NAO_CHAMAR_DIRETO()
	{
		// LISTA LOCAL - DEVE SER CHAMADA DENTRO DE Lista_Atualiza_Visibility_FromModoTrabalho
		
		boolean isbMostraBarra_ComboReegrBarra 	= !configBeanTemp.getOpComboRegrTipoBarra().equals(EnumComboRegrTipoBarra.CTE_COMBO_BARRA_NAO_MOSTRARO);
		// The bar colour type read here decides whether the fixed bar colour picker applies. It
		// only matters when the bar itself is shown.
		boolean isbUsaCorFixaBarraCombo 		= configBeanTemp.getOpComboRegrTipoCorBarra_RCC_SEM_USO().equals(EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_FIXA);				// Usa a iCorComboBarraCorFixa
		
		// The blink capability comes from the marking type enum itself, so adding a marking type
		// changes this checkbox through that enum.
		boolean isbPodePiscar = configBeanTemp.getOpComboRegrTipoMarcacao().isbPodePiscar();

		// This row exists only outside NanoBox, so the same flavour check guards it here against a
		// null field.
		if(FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() == false)
			Celula_ComboRegrTipoCorBarra.setVisibility( TelaAux.Visivel(isbMostraBarra_ComboReegrBarra) );
		
		// The start-distance summary follows only the bar flag. If the bar type is "do not show",
		// the distance has no effect and is hidden.
		Celula_KmValueInicialProgBarKmRegressivo.setVisibility( TelaAux.Visivel( isbMostraBarra_ComboReegrBarra  ));
		// Both flags must hold. Example: bar shown with the fixed colour type makes the row
		// visible; bar shown with any other colour type hides it.
		Celula_CorComboBarraCorFixa.setVisibility  ( TelaAux.Visivel( isbMostraBarra_ComboReegrBarra  && isbUsaCorFixaBarraCombo  ));
		// The blink checkbox follows only the marking type, regardless of the bar settings.
		Celula_PiscaMarcacaoFixa.setVisibility     ( TelaAux.Visivel( isbPodePiscar) );

		// Cor fixa de fundo da marcacao piscante
		boolean isbUsaCorFixaFundoMarcaPiscante	= configBeanTemp.getOpMarcacaoPiscanteOrigemCorFundo_RCC_SEM_USO().equals(EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_COR_FIXA);
		// The fixed blinking colour row is visible only when the origin equals
		// CTE_COMBO_BARRA_COR_FIXA.
		Celula_CorMarcacaoPiscanteCorFixa.setVisibility  ( TelaAux.Visivel( isbUsaCorFixaFundoMarcaPiscante  ));
		
		// Cor de fundo selecionada
		boolean isbCorFundoPreto = (configBeanTemp.getOpCorFundoNavegador() == EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO); 
		// The light-colour group is switched on only for a black background, through its group key
		// mLinearCorClara_DUMMY.
		CfgVis.Lista_Atualiza_Dependentes(mLinearCorClara_DUMMY, "mLinearCorClara_DUMMY", isbCorFundoPreto);

		// The dark-colour group is switched on only for a white background. With any other
		// background value, both groups get false.
		boolean isbCorFundoBranco = (configBeanTemp.getOpCorFundoNavegador() == EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO); 
		CfgVis.Lista_Atualiza_Dependentes(mLinearCorEscura_DUMMY, "mLinearCorEscura_DUMMY", isbCorFundoBranco);
	}
	
	
	//------------------------------------------------------------------
	public void RefreshSummaryiKmValueInicialProgBarKmRegressivo()
	{		
		// The summary shows the stored integer as metres before the reference. Example: 300 gives
		// "Mostrar 300 metros antes da referência".
		String qsMensagem = "Mostrar " + configBeanTemp.getiKmValueInicialProgBarKmRegressivo() + " metros antes da referência";  
		mTextSummaryKmValueInicialProgBarKmRegressivo.setText( qsMensagem );
	}
	
	/**
	 * Opens a metres editor pre-filled with the current value and mask "999". A confirmed value is
	 * stored and the summary refreshed.
	 */
	private void DialogKmValueInicialProgBarKmRegressivo(Context parContext, DisplayMetrics parDisplayMetrics)
	{
		int iValorAtual = configBeanTemp.getiKmValueInicialProgBarKmRegressivo();
		
		// The editor shares etdCustomConfig and the display metrics with the other numeric editors
		// in this popup.
		new Popup_Config_Editor_Utils(mContext, parDisplayMetrics, etdCustomConfig, 
				"Barra de Km Regressivo (metros)", iValorAtual, "999", new OnCelulaClickComumListener()
		{
			@Override
			public void onClick(int indice)
			{
				// The value is stored before the refresh, because the summary text is rebuilt from
				// the bean.
				configBeanTemp.setiKmValueInicialProgBarKmRegressivo(indice);
				RefreshSummaryiKmValueInicialProgBarKmRegressivo();
			}
		});		
	}
	
	
	
	public void Lista_Atualiza_Visibility_MenusTipoTela()
	{
	}
	
}
