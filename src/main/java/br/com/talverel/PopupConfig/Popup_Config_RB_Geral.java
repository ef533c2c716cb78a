/*
 * Builds a full-screen settings popup whose rows read their starting values from a PreferencesBean
 * and write each accepted change straight back into that same bean object. The constructor
 * inflates the popup, fills the title bar, adds every row to one container in display order, and
 * then runs a visibility pass that hides rows made irrelevant by other settings. Choice rows and
 * numeric editor rows go through LinearLayoutAlterado to mark the last edited row. Numeric rows
 * also rebuild their summary text from the bean. Callers construct the object and then call
 * show(); any dismissal is reported to the listener.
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

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;
import br.com.talverel.cteIniFile.EnumDivVidroRBNaveg;
import br.com.talverel.cteIniFile.EnumEstouAquiLongOuClick;
import br.com.talverel.cteIniFile.EnumExitAutoEstouAqui;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumProgBarKmRegressivo;
import br.com.talverel.cteIniFile.EnumSentidoSeletorRef;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogslider.DlgSlider;
import br.com.talverel.libdialogslider.OnDlgSliderListener;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.PxDpUtil;

/**
 * One instance owns one PopupWindow and keeps no copy of the settings. The caller passed the bean
 * by reference, so it sees each edit as soon as a row's callback runs, however the popup is later
 * closed.
 */
public class Popup_Config_RB_Geral {
	
	//---------- definicoes de popup config
	private final OnPopupConfigGenericoListener listenerExterno;
	
	/**
	 * Used for inflation and resources, and passed as the context of every row and dialog built
	 * here.
	 */
	private final Context mContext;
	private LayoutInflater inflater;
	/**
	 * Created in the constructor at the full display width and height with focusable set to true;
	 * show() and the title-bar click both act on it.
	 */
	private PopupWindow popupWindow;
	/**
	 * Root view inflated from popup_config_generico; the title widgets and the row container are
	 * looked up inside it.
	 */
	private View popUpLayout;
	/**
	 * Read once in the constructor, so the popup keeps the pixel size the display had at that
	 * moment; the color rows and numeric editors receive the same metrics.
	 */
	final DisplayMetrics displayMetrics;
	
	/**
	 * Shared helper handed to every row. It also supplies the default and highlight background
	 * colors used by LinearLayoutAlterado.
	 */
	private ConfigUtilNovo Config;
	/**
	 * Passed unchanged to each Popup_Config_Editor_Utils numeric editor opened from this popup.
	 */
	final private DlgEdtCustom etdCustomConfig;
	
	//-----
	private PreferencesBean configBeanTemp;
	
	/**
	 * The row currently painted with the highlight color. It stays null until the first change;
	 * after that, at most one row carries the highlight at a time.
	 */
	public LinearLayout LinearLayoutUltimoClicado;
	
	//---------
	private View_Celula_Item_Escolha Celula_EstouAquiLongOuClick;
	private View_Celula_Item_Escolha Celula_LinhaRefDaVez;
	private View_Celula_Item_Escolha Celula_ExitAutoEstouAqui;
	/**
	 * Its cached summary view, mTextSummaryPercRB_ModoEstouAqui, is rewritten by this row's slider
	 * callback.
	 */
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRB_ModoEstouAqui;	
	
	/**
	 * The choice in this row decides whether the two rows below it are visible.
	 */
	private View_Celula_Item_Escolha Celula_ProgBarKmRegressivo;
	private View_Celula_Titulo_Summary Celula_KmValueInicialProgBarKmRegressivo;
	private View_Celula_Seletor_Cor Celula_CorProgBarKmRegressivox;
	
	private View_Celula_Item_Escolha Celula_SentidoSeletorRef;
	
	/**
	 * Starts as null but is assigned in the constructor before the visibility pass dereferences
	 * it. It is shown only when the fixed Estou Aqui visual type has a colored border.
	 */
	private View_Celula_Seletor_Cor Celula_CorBordaTulipaEstouAqui=null;
	private View_Celula_Seletor_Cor Celula_CorFundoRefEstouAqui=null;
	
	/**
	 * Color rows for groups A, B and C; each sits directly after that group's
	 * hide-outside-navigation checkbox.
	 */
	private View_Celula_Seletor_Cor Celula_CorFundoGrupoA;
	private View_Celula_Seletor_Cor Celula_CorFundoGrupoB;
	private View_Celula_Seletor_Cor Celula_CorFundoGrupoC;
	
	/**
	 * Row for the instrument panel height, whose summary is produced by
	 * RefreshSummaryDistaDashboard.
	 */
	private View_Celula_Titulo_Summary Celula_DistanciaDashBoard_x10_MM;
	
	private View_Celula_CheckBox Celula_Grupo_A_Ocultavel;
	private View_Celula_CheckBox Celula_Grupo_B_Ocultavel;
	private View_Celula_CheckBox Celula_Grupo_C_Ocultavel;

	/**
	 * Like the Estou Aqui pair above, these rows follow the fixed pointer visual type flags and
	 * are toggled in the visibility pass.
	 */
	private View_Celula_Seletor_Cor Celula_CorBordaTulipaPonteiro = null;
	private View_Celula_Seletor_Cor Celula_CorFundoRefPonteiro = null;
	
	private View_Celula_Seletor_Cor Celula_CorBordaFundoGeralEstouAqui=null;

	/**
	 * Shown only when the screen layout is not the custom user layout. Its value selects whether
	 * the vertical or the horizontal percentage rows appear.
	 */
	private View_Celula_Item_Escolha Celula_DivVidroRBNaveg_OrientacaoPosicao = null;
	
	/**
	 * The four vertical rows and, below, the four horizontal rows are all hidden first and then
	 * selectively re-shown by Lista_Atualiza_Visibility_FromModoTrabalho.
	 */
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRB_OrientacaoVert = null;
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert = null;
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert = null;
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert = null;
	
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRB_OrientacaoHor = null;
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor = null;
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor = null;	
	private View_Celula_Titulo_Summary Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor = null;
		
	
	
	/**
	 * Summary TextViews are cached from each row's getSummaryText, so slider and editor callbacks
	 * can rewrite the text without looking the view up again.
	 */
	private TextView mTextSummaryPercRB_ModoEstouAqui;
	
	private TextView mTextSummaryKmValueInicialProgBarKmRegressivo;
	
	private TextView mTextSummaryDistaDashboard_x10_MM;
	private TextView mTextSummaryPercRB_OrientacaoVert;
	private TextView mTextSummaryPercRBMargemGeral_OrientacaoVert;
	private TextView mTextSummaryPercRBReducaoRefPassada_OrientacaoVert;
	private TextView mTextSummaryPercRBMargemParcial_OrientacaoVert;

	private TextView mTextSummaryPercRB_OrientacaoHor;
	private TextView mTextSummaryPercRBMargemGeral_OrientacaoHor;
	private TextView mTextSummaryPercRBReducaoRefPassada_OrientacaoHor;
	private TextView mTextSummaryPercRBMargemParcial_OrientacaoHor;

	/**
	 * Each transition row pairs a summary view with a Refresh method that rebuilds its sentence
	 * from the bean.
	 */
	private View_Celula_Titulo_Summary Celula_TransicaoAfastamento = null;
	private TextView mTextSummaryTransicaoAfastamento;

	private View_Celula_Titulo_Summary Celula_TransicaoTempoMaximoCent = null;
	private TextView mTextSummaryTransicaoTempoMaximoCent;

	private View_Celula_Titulo_Summary Celula_RefTransicaoDistMinimaParaProxRef = null;
	private TextView mTextSummaryRefTransicaoDistMinimaParaProxRef;


	/**
	 * Requires a non-null context and bean; the title bitmap may be null. Everything is built
	 * here, but the popup stays hidden until show() is called.
	 */
	public Popup_Config_RB_Geral(Context mContext, String mTitulo, Bitmap BitMap,
							 DlgEdtCustom etdCustom, PreferencesBean pConfigBeanTemp, OnPopupConfigGenericoListener listener)
	{
		this.mContext            = mContext;
		this.displayMetrics      = mContext.getResources().getDisplayMetrics();

		this.etdCustomConfig     = etdCustom;

    	// The inflater must be set before the next line, because inflate() reads this field.
    	this.inflater        = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.popUpLayout     = inflate(R.layout.popup_config_generico,R.id.popup_window_root);
		
		this.listenerExterno = listener;		
		// Created before any row, because every row constructor receives it.
		this.Config = new ConfigUtilNovo(mContext);

		// Focusable true lets the window take key events, which the back-key handler installed by
		// show() depends on.
		this.popupWindow=new PopupWindow(this.popUpLayout, displayMetrics.widthPixels, displayMetrics.heightPixels, true);
		// Runs on every dismissal path: the title-bar tap, the back key handled in show(), or any
		// other dismiss of the window.
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() 
			{
				if (listenerExterno!=null)
					listenerExterno.onDismis();
				
			}});
		
		// Stored before the rows are built, because each row reads its initial value from this
		// bean. The color-row spacing computed next is 30 percent of the pixel x value for 23 mm,
		// truncated to an int. For example, if 23 mm converts to 300 px, the result is
		// (int)(300*0.3f) = 90.
		this.configBeanTemp = pConfigBeanTemp;

		// largura usada pelos seletores de cor
		final int numeroEspacosLateraisAposSeletorCor = (int) (PxDpUtil.convertMMToPx(23, this.mContext).x*0.3f);
		
		// The left image is always replaced by the back-arrow drawable. The center image keeps its
		// layout default when no bitmap is passed.
		ImageView ImageViewEsq = (ImageView) this.popUpLayout.findViewById(R.id.popup_window_Imagem_Esq);
		ImageView ImageViewCentr = (ImageView) this.popUpLayout.findViewById(R.id.popup_window_Imagem_Centro);
		
		TextView Text = (TextView) this.popUpLayout.findViewById(R.id.popup_window_Titulo);
		
		ImageViewEsq   .setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),   R.drawable.img_cfg_left_arrow_back_popup_branco));
		Text.setText(mTitulo);
		if (BitMap!=null)
			ImageViewCentr   .setImageBitmap(BitMap);
		// Tapping anywhere in the title text area plays the common key sound and closes the popup,
		// which in turn fires the dismiss listener above.
		LinearLayout LinearParteTexto = (LinearLayout) this.popUpLayout.findViewById(R.id.popup_window_linear_parte_texto);
		LinearParteTexto.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				popupWindow.dismiss();
			}
		});
		
		// Styling is applied after the images and text are set, and is then applied to the title
		// bar layout itself.
		this.Config.FormatImagemTituloPopup(ImageViewEsq, ImageViewCentr, Text);
		
		this.Config.FormatTituloPopupLinearLayout(LinearParteTexto);


		LinearLayout linear_container;
		
		// Cleared so that the rows added below are the container's only children, appearing in
		// exactly the order of the addView calls that follow.
		linear_container = (LinearLayout) this.popUpLayout.findViewById(R.id.popup_window_container);
		linear_container.removeAllViews();
//---------------- CONFIG DE ROAD BOOK --------------------
					
		this.Celula_LinhaRefDaVez=new View_Celula_Item_Escolha (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec  ,"Linha da Refer\u00eancia DA VEZ" , "Linha da Ref. DA VEZ",
				configBeanTemp.getOpLinhaRefDaVez().getIdx(), EnumLinhaRefDaVez.getItems(), EnumLinhaRefDaVez.getItemsSummary() , null ,
				  new OnCelulaItemEscolhaListener(){@Override
					public void onSingleChoice(int titlePosition) {
					  	// fromIdx maps the chosen list position back to the enum; the row was
					  	// seeded with the same kind of position through getIdx.
					  	configBeanTemp.setOpLinhaRefDaVez( EnumLinhaRefDaVez.fromIdx(titlePosition) );
						// No visibility pass runs here, because the visibility rules never read
						// this setting.
						LinearLayoutAlterado(Celula_LinhaRefDaVez.getLinearMain());
					}});
			linear_container.addView(Celula_LinhaRefDaVez);

//---------------- MODO ESTOU AQUI --------------------
			
		linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "MODO ESTOU AQUI"));

		Celula_ExitAutoEstouAqui =new View_Celula_Item_Escolha (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Voltar para Navega\u00e7\u00e3o (travar Road Book)" , "Voltar para Navega\u00e7\u00e3o",
				configBeanTemp.getOpExitAutoEstouAqui().getIdx(), EnumExitAutoEstouAqui.getItems(), EnumExitAutoEstouAqui.getItemsSummary() , null ,
				new OnCelulaItemEscolhaListener(){
							  @Override
					public void onSingleChoice(int titlePosition) {
								  // After the choice is stored, the visibility pass runs before
								  // the highlight. It re-evaluates every dependent row from the
								  // bean, not only rows tied to this setting.
								  configBeanTemp.setOpExitAutoEstouAqui(EnumExitAutoEstouAqui.fromIdx(titlePosition));
								  Lista_Atualiza_Visibility_FromModoTrabalho();
								  LinearLayoutAlterado(Celula_ExitAutoEstouAqui.getLinearMain());
							  }});
		linear_container.addView(Celula_ExitAutoEstouAqui);

		// The percentage rows all follow one pattern. A slider is seeded from the bean, the bean
		// is written only on OK, and the summary shows the number followed by "%"; for example, 35
		// shows "35%".
		this.Celula_Perc_0_100_PercRB_ModoEstouAqui =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Redu\u00e7\u00e3o Ref Modo Estou Aqui" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRB_ModoEstouAqui.setListener(new OnCelulaClickComumListener() {  
			@Override
			public void onClick(int valor) {
				// Only onOk writes to the bean. The cancel, touch and step callbacks are empty, so
				// leaving the slider without OK keeps the previous value.
				new DlgSlider(mContext,
							  "Redu\u00e7\u00e3o Ref Modo Estou Aqui",
							  "Redu\u00e7\u00e3o Ref Modo Estou Aqui",
							  configBeanTemp.getiPerc_0_100_PercRB_ModoEstouAqui(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {	}
					@Override
					public void onTecMais(int progress) {	 }
					@Override
					public void onTecMenos(int progress) {	 }
					@Override	public void onCancel() {	 }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRB_ModoEstouAqui(progress);
						mTextSummaryPercRB_ModoEstouAqui.setText(configBeanTemp.getiPerc_0_100_PercRB_ModoEstouAqui()+"%");
					}
				}).DummyFunction();
			
				// Rewrites the summary from the bean right after the slider is created; onOk
				// updates it again once a value is accepted.
				mTextSummaryPercRB_ModoEstouAqui.setText(configBeanTemp.getiPerc_0_100_PercRB_ModoEstouAqui()+"%");
			}});
		
		// The summary view is cached before any click can run the listener above, and is filled at
		// once so the row shows the stored percentage on first display.
		this.mTextSummaryPercRB_ModoEstouAqui = this.Celula_Perc_0_100_PercRB_ModoEstouAqui.getSummaryText();
		
		this.mTextSummaryPercRB_ModoEstouAqui.setText(configBeanTemp.getiPerc_0_100_PercRB_ModoEstouAqui()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRB_ModoEstouAqui);

		
		// Stores the button behavior chosen from the list, then reruns the visibility pass and
		// highlights the row, like the other choice rows.
		Celula_EstouAquiLongOuClick =new View_Celula_Item_Escolha (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Bot\u00e3o [ Estou AQUI ]" , "Bot\u00e3o [ Estou AQUI ]",
				configBeanTemp.getOpEstouAquiLongOuClick().getIdx(), EnumEstouAquiLongOuClick.getItems(), EnumEstouAquiLongOuClick.getItemsSummary(),  null,
				 new OnCelulaItemEscolhaListener(){
					 @Override
					public void onSingleChoice(int titlePosition) {
					    configBeanTemp.setOpEstouAquiLongOuClick(EnumEstouAquiLongOuClick.fromIdx(titlePosition));
						Lista_Atualiza_Visibility_FromModoTrabalho();
						LinearLayoutAlterado(Celula_EstouAquiLongOuClick.getLinearMain());
						}	});
		linear_container.addView(Celula_EstouAquiLongOuClick);
		
		
		
		// Color rows write the picked color integer to the bean on every callback. They never call
		// LinearLayoutAlterado, so they never take the highlight.
		Celula_CorBordaFundoGeralEstouAqui=new View_Celula_Seletor_Cor (true, mContext, this.Config,  displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
							"Borda na Ref inteira no [ Estou Aqui ]",
								"", numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiCorBordaFundoGeralEstouAqui(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
								new OnCelulaClickComumListener() {
													 @Override
								 public void onClick(int valor) {
															 configBeanTemp.setiCorBordaFundoGeralEstouAqui(valor);
														 }});
		linear_container.addView(Celula_CorBordaFundoGeralEstouAqui);

		// The visibility of this row and the next is decided in the visibility pass by the fixed
		// Estou Aqui visual type, which no row in this popup edits.
		Celula_CorBordaTulipaEstouAqui=new View_Celula_Seletor_Cor (true, mContext, this.Config,  displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec,
				"Borda na tulipa no [ Estou Aqui ]",
				"", numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiCorBordaTulipaEstouAqui(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
				new OnCelulaClickComumListener() {
													 @Override
								 public void onClick(int valor) {
															 configBeanTemp.setiCorBordaTulipaEstouAqui(valor);
														 }});
		
		linear_container.addView(Celula_CorBordaTulipaEstouAqui);

		Celula_CorFundoRefEstouAqui =new View_Celula_Seletor_Cor (true, mContext, this.Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec, "Cor do Fundo ref [ Estou Aqui ]", "",
												numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiCorFundoRefEstouAqui(),
												EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
												new OnCelulaClickComumListener() { @Override
									public void onClick(int valor) {	configBeanTemp.setiCorFundoRefEstouAqui(valor); }});
		linear_container.addView(Celula_CorFundoRefEstouAqui);

//---------------- MODO PONTEIRO --------------------
		linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "MODO ESTOU AQUI (BOTOEIRA)"));

		// Stores the pointer direction, then reruns the visibility pass and highlights the row,
		// like the other choice rows.
		this.Celula_SentidoSeletorRef=new View_Celula_Item_Escolha (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
				  "Sentido Apontador de Refs (botoeira)", "Sentido Apontador Refs",
				  configBeanTemp.getOpSentidoSeletorRef().getIdx(), EnumSentidoSeletorRef.getItems(), EnumSentidoSeletorRef.getItemsSummary(), null ,
					  new OnCelulaItemEscolhaListener(){@Override
					public void onSingleChoice(int titlePosition) {
						  configBeanTemp.setOpSentidoSeletorRef(EnumSentidoSeletorRef.fromIdx(titlePosition));
						  Lista_Atualiza_Visibility_FromModoTrabalho();
						  LinearLayoutAlterado(Celula_SentidoSeletorRef.getLinearMain());
							  }});

		linear_container.addView(Celula_SentidoSeletorRef);

		// Shown only when getOpPonteiroTipoVisual_FIXO reports a colored border.
		Celula_CorBordaTulipaPonteiro = new View_Celula_Seletor_Cor (true, mContext, this.Config,  displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec,
				"Borda na tulipa no [ PONTEIRO ]",
				"", numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiCorBordaTulipaPonteiro(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
				new OnCelulaClickComumListener() {
					@Override
					public void onClick(int valor) {
						configBeanTemp.setiCorBordaTulipaPonteiro(valor);
					}});

		linear_container.addView(Celula_CorBordaTulipaPonteiro);

		// Shown only when the pointer visual type reports a painted background.
		Celula_CorFundoRefPonteiro =new View_Celula_Seletor_Cor (true, mContext, this.Config, displayMetrics, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Grupo_Cabec, "Cor do Fundo ref [ PONTEIRO ]", "",
				numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiCorFundoRefPonteiro(),
				EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
				new OnCelulaClickComumListener() { @Override
				public void onClick(int valor) {	configBeanTemp.setiCorFundoRefPonteiro(valor); }});
		linear_container.addView(Celula_CorFundoRefPonteiro);

// ============= tamanho de refs
		linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "REDU\u00c7\u00c3O / ZOOM REFS"));

		// Changing this choice switches between the vertical and horizontal percentage groups, so
		// the visibility pass must run here. Without it, the previously shown orientation group
		// would stay on screen.
		this.Celula_DivVidroRBNaveg_OrientacaoPosicao = new View_Celula_Item_Escolha(mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Navegador x Road Book" , "Navegador x Road Book",
				configBeanTemp.getOpDivVidroRBNaveg_OrientacaoPosicao().getIdx(), EnumDivVidroRBNaveg.getItems(), EnumDivVidroRBNaveg.getItemsSummary(), null ,
					new OnCelulaItemEscolhaListener(){@Override
					public void onSingleChoice(int titlePosition) {
							  configBeanTemp.setOpDivVidroRBNaveg_OrientacaoPosicao( EnumDivVidroRBNaveg.fromIdx(titlePosition) );
						      Lista_Atualiza_Visibility_FromModoTrabalho();
							  LinearLayoutAlterado(Celula_DivVidroRBNaveg_OrientacaoPosicao.getLinearMain());
								  }});
		linear_container.addView(Celula_DivVidroRBNaveg_OrientacaoPosicao);

		// The vertical group's four rows are visible together only in layouts other than the
		// custom user layout, and only when the orientation is vertical. In the custom user
		// layout, only the MargemParcial and ReducaoRefPassada vertical rows appear.
		this.Celula_Perc_0_100_PercRB_OrientacaoVert =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Espa\u00e7o para Road Book (vert)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRB_OrientacaoVert.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						configBeanTemp.getiPerc_0_100_PercRB_OrientacaoVert(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						// Stores the accepted slider value, then refreshes this row's summary from
						// the bean so the text matches what was stored.
						configBeanTemp.setiPerc_0_100_PercRB_OrientacaoVert(progress);
						mTextSummaryPercRB_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoVert()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRB_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoVert()+"%");
			}});

		this.mTextSummaryPercRB_OrientacaoVert = this.Celula_Perc_0_100_PercRB_OrientacaoVert.getSummaryText();

		this.mTextSummaryPercRB_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoVert()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRB_OrientacaoVert);

		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Margem Geral (todas Refs) (vert)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoVert(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBMargemGeral_OrientacaoVert(progress);
						mTextSummaryPercRBMargemGeral_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoVert()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBMargemGeral_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoVert()+"%");
			}});

		this.mTextSummaryPercRBMargemGeral_OrientacaoVert = this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert.getSummaryText();

		this.mTextSummaryPercRBMargemGeral_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoVert()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert);

		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Redu\u00e7\u00e3o Ref Passada (vert)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						"Redu\u00e7\u00e3o Ref. Passada (vert)",
						configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert(progress);
						mTextSummaryPercRBReducaoRefPassada_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBReducaoRefPassada_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert()+"%");
			}});

		this.mTextSummaryPercRBReducaoRefPassada_OrientacaoVert = this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert.getSummaryText();

		this.mTextSummaryPercRBReducaoRefPassada_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert);

		// The last vertical row. Apart from the non-custom vertical case, it also stays visible in
		// the custom user layout.
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Grupo_Cabec  ,"Redu\u00e7\u00e3o Refs Futuras (vert)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Futura (vert)",
						"Redu\u00e7\u00e3o Ref. Futura (vert)",
						configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoVert(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBMargemParcial_OrientacaoVert(progress);
						mTextSummaryPercRBMargemParcial_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoVert()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBMargemParcial_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoVert()+"%");
			}});

		this.mTextSummaryPercRBMargemParcial_OrientacaoVert = this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert.getSummaryText();

		this.mTextSummaryPercRBMargemParcial_OrientacaoVert.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoVert()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert);

// --------------------

		this.Celula_Perc_0_100_PercRB_OrientacaoHor =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Espa\u00e7o para Road Book (Hor)" , "x-seta-depois-x", null);
		// The horizontal group is shown only when the layout is not the custom user layout and the
		// orientation reports not vertical; in the custom layout the whole group is hidden.
		this.Celula_Perc_0_100_PercRB_OrientacaoHor.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						configBeanTemp.getiPerc_0_100_PercRB_OrientacaoHor(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRB_OrientacaoHor(progress);
						mTextSummaryPercRB_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoHor()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRB_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoHor()+"%");
			}});

		this.mTextSummaryPercRB_OrientacaoHor = this.Celula_Perc_0_100_PercRB_OrientacaoHor.getSummaryText();

		this.mTextSummaryPercRB_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRB_OrientacaoHor()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRB_OrientacaoHor);

		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Margem Geral (todas Refs) (hor)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoHor(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBMargemGeral_OrientacaoHor(progress);
						mTextSummaryPercRBMargemGeral_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoHor()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBMargemGeral_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoHor()+"%");
			}});

		this.mTextSummaryPercRBMargemGeral_OrientacaoHor = this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor.getSummaryText();

		this.mTextSummaryPercRBMargemGeral_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemGeral_OrientacaoHor()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor);

		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Redu\u00e7\u00e3o Ref Passada (hor)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						"Redu\u00e7\u00e3o Ref. Passada (Hor)",
						configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor(progress);
						mTextSummaryPercRBReducaoRefPassada_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBReducaoRefPassada_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor()+"%");
			}});

		this.mTextSummaryPercRBReducaoRefPassada_OrientacaoHor = this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor.getSummaryText();

		this.mTextSummaryPercRBReducaoRefPassada_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor);

		// The last horizontal row; it is never shown in the custom user layout.
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Grupo_Cabec  ,"Redu\u00e7\u00e3o Refs Futuras (hor)" , "x-seta-depois-x", null);
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				new DlgSlider(mContext,
						"Redu\u00e7\u00e3o Ref. Futura (Hor)",
						"Redu\u00e7\u00e3o Ref. Futura (Hor)",
						configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoHor(), "999", 0, 100, new OnDlgSliderListener() {
					@Override
					public void onStopTrackingTouch(int progress) {		}
					@Override
					public void onTecMais(int progress) {  }
					@Override
					public void onTecMenos(int progress) {   }
					@Override	public void onCancel() {  }
					@Override
					public void onOk(int progress) {
						configBeanTemp.setiPerc_0_100_PercRBMargemParcial_OrientacaoHor(progress);
						mTextSummaryPercRBMargemParcial_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoHor()+"%");
					}
				}).DummyFunction();
				mTextSummaryPercRBMargemParcial_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoHor()+"%");
			}});

		this.mTextSummaryPercRBMargemParcial_OrientacaoHor = this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor.getSummaryText();

		this.mTextSummaryPercRBMargemParcial_OrientacaoHor.setText(configBeanTemp.getiPerc_0_100_PercRBMargemParcial_OrientacaoHor()+"%");

		linear_container.addView(Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor);




// ================ REFS TRANSICAO

		linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "ROAD BOOK REF TRANSICAO"));

		// Transition rows open a numeric editor instead of a slider, and each keeps its sentence
		// in sync through its Refresh method.
		this.Celula_TransicaoAfastamento =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Fim por AFASTAMENTO" , "xxx", null);
		this.Celula_TransicaoAfastamento.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				// The highlight is applied on the tap itself, before the editor opens, so the row
				// is marked even when no new value is stored.
				LinearLayoutAlterado(Celula_TransicaoAfastamento.getLinearMain());
				DialogRefTransicaoAfastamentoM(mContext, displayMetrics);
			}});

		this.mTextSummaryTransicaoAfastamento = this.Celula_TransicaoAfastamento.getSummaryText();
		// Builds the initial sentence from the bean. The summary view is cached on the line before
		// because the refresh method writes to that field.
		this.RefreshSummaryRefTransicaoAfastamento();
		linear_container.addView(Celula_TransicaoAfastamento);

		// The user edits whole seconds while the bean stores hundredths;
		// DialogoRefTransicaoTempoMaximoCent does the conversion.
		this.Celula_TransicaoTempoMaximoCent =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Fim por TEMPO" , "xxx", null);
		this.Celula_TransicaoTempoMaximoCent.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				LinearLayoutAlterado(Celula_TransicaoTempoMaximoCent.getLinearMain());
				DialogoRefTransicaoTempoMaximoCent(mContext, displayMetrics);
			}});

		this.mTextSummaryTransicaoTempoMaximoCent = this.Celula_TransicaoTempoMaximoCent.getSummaryText();
		this.RefreshSummaryRefTransicaoTempoMaximoCent();
		linear_container.addView(Celula_TransicaoTempoMaximoCent);

		// Edits the minimum distance in meters to the next reference; the value is stored as
		// entered.
		this.Celula_RefTransicaoDistMinimaParaProxRef =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec  ,"Fim por proximidade prox. Ref." , "xxx", null);
		this.Celula_RefTransicaoDistMinimaParaProxRef.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				LinearLayoutAlterado(Celula_RefTransicaoDistMinimaParaProxRef.getLinearMain());
				DialogRefTransicaoDistMinimaParaProxRef(mContext, displayMetrics);
			}});

		this.mTextSummaryRefTransicaoDistMinimaParaProxRef = this.Celula_RefTransicaoDistMinimaParaProxRef.getSummaryText();
		this.RefreshSummaryRefTransicaoDistMinimaParaProxRef();
		linear_container.addView(Celula_RefTransicaoDistMinimaParaProxRef);

// ================ ZONAS DE RADAR

		if (FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
		{
			// This section is added only when FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox()
			// returns true; otherwise it is absent from the list.
			linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "ZONA DE RADAR"));
			// The checkbox writes its new state directly to the bean and does not highlight the
			// row.
			this.Celula_Grupo_A_Ocultavel = new View_Celula_CheckBox(mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
					"Zoom da Vel em Zona de Radar",
					"Zoom da Vel da ZR no canto inferior direito",
					"",
					configBeanTemp.isbZoomVelZonaRadar(),
					new OnCelulaCheckListener() { @Override
					public void onClickCheck(boolean bolChecked) {
						 configBeanTemp.setbZoomVelZonaRadar(bolChecked); } });

			linear_container.addView(Celula_Grupo_A_Ocultavel);
		}

// ================ PROGRESSBAR

		linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "HODOMETRO REGRESSIVO NA REF"));

		// Choosing the "do not show" option hides the distance and color rows below it, through
		// the visibility pass that runs here.
		this.Celula_ProgBarKmRegressivo =new View_Celula_Item_Escolha (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
				"Barra Hod\u00f4metro Regressivo" , "Barra Hod\u00f4metro Regressivo",
				 configBeanTemp.getOpProgBarKmRegressivo().getIdx(), EnumProgBarKmRegressivo.getItems(),
				EnumProgBarKmRegressivo.getItemsSummary(), null ,  new OnCelulaItemEscolhaListener(){
					 @Override
						public void onSingleChoice(int titlePosition) {
					  	 	configBeanTemp.setOpProgBarKmRegressivo(EnumProgBarKmRegressivo.fromIdx(titlePosition));
						    Lista_Atualiza_Visibility_FromModoTrabalho();
							LinearLayoutAlterado(Celula_ProgBarKmRegressivo.getLinearMain());
								}});

		linear_container.addView(Celula_ProgBarKmRegressivo);

		// Opens the meters editor. The row is visible only while the bar option is not
		// CTE_PROGBAR_KMREGRESS_NAOMOSTRAR.
		this.Celula_KmValueInicialProgBarKmRegressivo =new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0  ,"Mostrar Barra Km Regressivo" , "x_depois_x", null);
		this.Celula_KmValueInicialProgBarKmRegressivo.setListener(new OnCelulaClickComumListener() {
			@Override
			public void onClick(int valor) {
				LinearLayoutAlterado(Celula_KmValueInicialProgBarKmRegressivo.getLinearMain());
				// Highlights first, then opens the editor; the editor's callback stores the meters
				// and refreshes this row's sentence.
				DialogKmValueInicialProgBarKmRegressivo(mContext, displayMetrics);
			}});

		this.mTextSummaryKmValueInicialProgBarKmRegressivo = this.Celula_KmValueInicialProgBarKmRegressivo.getSummaryText();
		this.RefreshSummaryiKmValueInicialProgBarKmRegressivo();
		linear_container.addView(Celula_KmValueInicialProgBarKmRegressivo);

		// Hidden together with the distance row whenever the bar option is the "do not show"
		// constant.
		this.Celula_CorProgBarKmRegressivox=new View_Celula_Seletor_Cor (true, mContext, this.Config,   displayMetrics,
																		 EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Grupo_Cabec  ,
																		 "Barra Km Regressivo", "", numeroEspacosLateraisAposSeletorCor,
																		 configBeanTemp.getiCorProgBarKmRegressivox(), EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS ,
															   			 new OnCelulaClickComumListener() {
													 @Override
								 public void onClick(int valor) {
																				 configBeanTemp.setiCorProgBarKmRegressivo(valor);
														 }});
		linear_container.addView(Celula_CorProgBarKmRegressivox);

// ================= DEFINICAO DE PAINEL DE CONTROLES --------------------

			linear_container.addView(new View_Celula_Titulo_Grupo(mContext,this.Config, "PAINEL DE INSTRUMENTOS"));

			// A stored value of 0 makes the summary read as disabled. Any other value is formatted
			// by FormatacoesUtils.IntVelToStr1Casa and followed by " mm".
			this.Celula_DistanciaDashBoard_x10_MM = new View_Celula_Titulo_Summary (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,"Altura do Painel" , "x-setado-abaixo-x", null);
			this.Celula_DistanciaDashBoard_x10_MM.setListener(new OnCelulaClickComumListener() {
				@Override
				public void onClick(int valor) {
					LinearLayoutAlterado(Celula_DistanciaDashBoard_x10_MM.getLinearMain());
					DialogDistDashboard(displayMetrics);
				}});
			this.mTextSummaryDistaDashboard_x10_MM = this.Celula_DistanciaDashBoard_x10_MM.getSummaryText();
			RefreshSummaryDistaDashboard();
			linear_container.addView(this.Celula_DistanciaDashBoard_x10_MM);

			// Each group gets a checkbox for hiding it outside navigation, followed by its color
			// row. The checkboxes write their boolean immediately and do not highlight the row.
			this.Celula_Grupo_A_Ocultavel =new View_Celula_CheckBox (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
						"Campo [ Grupo A ] ocult\u00e1vel fora da naveg", "[ Grupo A ] desaparece fora da navega\u00e7\u00e3o", "[ Grupo A ] sempre visivel",
						configBeanTemp.isbGrupoA_Ocultavel(), new OnCelulaCheckListener() {
					@Override  public void onClickCheck(boolean bolChecked){ configBeanTemp.setbGrupoA_Ocultavel(bolChecked); }
					});
				linear_container.addView(Celula_Grupo_A_Ocultavel);

				Celula_CorFundoGrupoA=new View_Celula_Seletor_Cor (true, mContext, this.Config,
									   displayMetrics,EnumConfigNivel.opCfgNivel_0,
									   EnumTipoProximoItem.opProx_Nivel_0  ,
									   "Cor Grupo A", "",
									   numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiColorGrupoA() ,
										EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
									   new OnCelulaClickComumListener() {
											 @Override
							public void onClick(int valor) {
												// Stores the picked color for group A; groups B and
												// C below do the same with their own setters.
												configBeanTemp.setiColorGrupoA(valor);
														 }});
				linear_container.addView(Celula_CorFundoGrupoA);

			this.Celula_Grupo_B_Ocultavel =new View_Celula_CheckBox (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
						"Campo [ Grupo B ] ocult\u00e1vel fora da naveg", "[ Grupo B ] desaparece fora da navega\u00e7\u00e3o", "[ Grupo B ] sempre visivel",
						configBeanTemp.isbGrupoB_Ocultavel(), new OnCelulaCheckListener() {	 @Override  public void onClickCheck(boolean bolChecked){ configBeanTemp.setbGrupoB_Ocultavel(bolChecked); }	});
				linear_container.addView(Celula_Grupo_B_Ocultavel);

				Celula_CorFundoGrupoB=new View_Celula_Seletor_Cor (true, mContext, this.Config, displayMetrics, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
											   "Cor Grupo B", "", numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiColorGrupoB() , EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
											   new OnCelulaClickComumListener() {
													 @Override
									public void onClick(int valor) {
																				 configBeanTemp.setiColorGrupoB(valor); }});
					linear_container.addView(Celula_CorFundoGrupoB);


			this.Celula_Grupo_C_Ocultavel =new View_Celula_CheckBox (mContext, this.Config, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0  ,
						"Campo [ Grupo C ] ocult\u00e1vel fora da naveg", "[ Grupo C ] desaparece fora da navega\u00e7\u00e3o", "[ Grupo C ] sempre visivel",
						configBeanTemp.isbGrupoC_Ocultavel(), new OnCelulaCheckListener() {	 @Override  public void onClickCheck(boolean bolChecked){ configBeanTemp.setbGrupoC_Ocultavel(bolChecked); }
					});
				linear_container.addView(Celula_Grupo_C_Ocultavel);

				Celula_CorFundoGrupoC=new View_Celula_Seletor_Cor (true, mContext, this.Config,  displayMetrics, EnumConfigNivel.opCfgNivel_0,
										EnumTipoProximoItem.opProx_Nivel_0  , "Cor Grupo C", "", numeroEspacosLateraisAposSeletorCor, configBeanTemp.getiColorGrupoC() ,
									    EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,
									   new OnCelulaClickComumListener() {
													 @Override
									public void onClick(int valor) {
																				 configBeanTemp.setiColorGrupoC(valor);
														 }});
				linear_container.addView(Celula_CorFundoGrupoC);


		// Runs last because it dereferences the dependent rows; calling it before they are built
		// would throw a NullPointerException.
		this.Lista_Atualiza_Visibility_FromModoTrabalho();		
	}
	
	/**
	 * Must be called after construction to display the popup. Each call installs a fresh key
	 * listener on the content view.
	 */
	public void show(){
		popupWindow.setFocusable(true);
		// The content view needs focus in touch mode to receive the key events handled below.
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener(){ 
			@Override
		    public boolean onKey( View v, int keyCode, KeyEvent event ) {
		        // Only the first ACTION_DOWN of a back press closes the popup, so auto-repeat and
		        // the matching ACTION_UP do not dismiss it again. Returning true consumes that
		        // event; other keys return false and pass on.
		        if ( keyCode == KeyEvent.KEYCODE_BACK        && 
		                   event.getRepeatCount() == 0 &&
		                   ( event.getAction() == KeyEvent.ACTION_DOWN ) )  {		        	
		        		Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
		        		popupWindow.dismiss();
		               return true;
		           }
		        return false;
		    }});
		
		// Placed at the top-left with no gravity. Given the full display size set in the
		// constructor, it covers the screen.
		popupWindow.showAtLocation(this.popUpLayout, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Inflates with a null parent, so the layout parameters of the resource's root element are not
	 * applied from a parent.
	 */
	private View inflate(int id,int root) 
    {
    	View v=this.inflater.inflate(id, null);      	 	
    	return v;
    }
	
    /**
     * Restores the previous row to the default background before painting the new one, so at most
     * one row shows the highlight. Passing the same row twice leaves it highlighted, because the
     * default color is applied first and the highlight second.
     */
    private void LinearLayoutAlterado(LinearLayout Linear)
	{
    	if (this.LinearLayoutUltimoClicado!=null)
    		this.LinearLayoutUltimoClicado .setBackgroundColor(this.Config.getCorFundo_Default());
    	Linear.setBackgroundColor(this.Config.getCorFundo_UltimoAlterado());
		this.LinearLayoutUltimoClicado = Linear;
	}    


    
    //==================== configuracao de visibilidade ====================    
	private void Lista_Atualiza_Visibility_FromModoTrabalho()
	{
		// Recomputes row visibility from the bean alone, so it can run any number of times and
		// gives the same result for the same settings. First, the progress-bar setting hides both
		// its color row and its distance row when it equals the "do not show" constant.
		if (configBeanTemp.getOpProgBarKmRegressivo().equals(EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_NAOMOSTRAR))
		{
			this.Celula_CorProgBarKmRegressivox               .setVisibility(View.GONE);
			this.Celula_KmValueInicialProgBarKmRegressivo.setVisibility(View.GONE);
		}
		else
		{
			this.Celula_CorProgBarKmRegressivox               .setVisibility(View.VISIBLE);
			this.Celula_KmValueInicialProgBarKmRegressivo.setVisibility(View.VISIBLE);
		}

		// Every layout-dependent row is hidden first, so that switching orientation or layout
		// never leaves the previous group showing; the branches below only turn rows back on.
		this.Celula_DivVidroRBNaveg_OrientacaoPosicao.setVisibility(View.GONE);

		this.Celula_Perc_0_100_PercRB_OrientacaoVert.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert.setVisibility(View.GONE);

		this.Celula_Perc_0_100_PercRB_OrientacaoHor.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor.setVisibility(View.GONE);
		this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor.setVisibility(View.GONE);

		// In the custom user layout, the position choice is not offered and only two vertical rows
		// return. Any other layout shows the position choice plus all four rows of one
		// orientation, selected by isbOrientacaoVertical.
		if (configBeanTemp.getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER))
		{
			this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert.setVisibility(View.VISIBLE);
			this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert.setVisibility(View.VISIBLE);
		}
		else
		{
			this.Celula_DivVidroRBNaveg_OrientacaoPosicao.setVisibility(View.VISIBLE);
			// For example, a position whose isbOrientacaoVertical is true reveals the four
			// vertical rows, and false reveals the four horizontal ones; the two sets are never
			// visible together.
			if (configBeanTemp.getOpDivVidroRBNaveg_OrientacaoPosicao().isbOrientacaoVertical())
			{
				this.Celula_Perc_0_100_PercRB_OrientacaoVert.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoVert.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoVert.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoVert.setVisibility(View.VISIBLE);
			}
			else
			{
				this.Celula_Perc_0_100_PercRB_OrientacaoHor.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBMargemGeral_OrientacaoHor.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBMargemParcial_OrientacaoHor.setVisibility(View.VISIBLE);
				this.Celula_Perc_0_100_PercRBReducaoRefPassada_OrientacaoHor.setVisibility(View.VISIBLE);
			}

		}

        //-----

		if (this.configBeanTemp.getOpEstouAquiTipoVisual_FIXO().isbTemBorcaCor())
			this.Celula_CorBordaTulipaEstouAqui.setVisibility(View.VISIBLE);
		else
			this.Celula_CorBordaTulipaEstouAqui.setVisibility(View.GONE);

		// The background color row needs isbTemFundoPintado, just as the border row above needs
		// isbTemBorcaCor. No row in this popup sets these flags, so they only reflect the bean as
		// it stands.
		if (this.configBeanTemp.getOpEstouAquiTipoVisual_FIXO().isbTemFundoPintado())
			this.Celula_CorFundoRefEstouAqui.setVisibility(View.VISIBLE);
		else
			this.Celula_CorFundoRefEstouAqui.setVisibility(View.GONE);

		// The same border and background checks, applied to the pointer visual type.
		if (this.configBeanTemp.getOpPonteiroTipoVisual_FIXO().isbTemBorcaCor())
			this.Celula_CorBordaTulipaPonteiro.setVisibility(View.VISIBLE);
		else
			this.Celula_CorBordaTulipaPonteiro.setVisibility(View.GONE);

		if (this.configBeanTemp.getOpPonteiroTipoVisual_FIXO().isbTemFundoPintado())
			this.Celula_CorFundoRefPonteiro.setVisibility(View.VISIBLE);
		else
			this.Celula_CorFundoRefPonteiro.setVisibility(View.GONE);


	}
	
	/**
	 * Converts the stored hundredths to whole seconds for editing. For example, 1550 becomes 15 by
	 * integer division, and accepting 15 stores 1500, so any fraction of a second is lost once a
	 * value is accepted.
	 */
	private void DialogoRefTransicaoTempoMaximoCent(Context context, DisplayMetrics metrics)
	{
		final int iSegundosOld = (int) (configBeanTemp.getiRefTransicaoTempoMaximoCentx()/100);

		Popup_Config_Editor_Utils dlg = new Popup_Config_Editor_Utils(
				mContext,
				metrics,
				this.etdCustomConfig,
				"Transi\u00e7\u00e3o Ref Atraso (seg)", iSegundosOld,  "99",
				new OnCelulaClickComumListener() {
										 @Override
										 public void onClick(int valor) {
											 // Multiplies back by 100 so the bean stays in
											 // hundredths, then refreshes the summary; entering 8,
											 // for example, stores 800.
											 configBeanTemp.setiRefTransicaoTempoMaximoCent(valor*100);
											 RefreshSummaryRefTransicaoTempoMaximoCent();
								} });
	}

	/**
	 * Edits the distance in meters directly, with no unit conversion. Accepting a value stores it
	 * and rewrites the summary sentence.
	 */
	private void DialogRefTransicaoAfastamentoM(Context context, DisplayMetrics metrics)
	{
		final int iMetrosOld = (int) (configBeanTemp.getiRefTransicaoAfastamentoM());

		Popup_Config_Editor_Utils dlg = new Popup_Config_Editor_Utils(
				mContext,
				metrics,
				this.etdCustomConfig,
				"Afastamento (m)", iMetrosOld,  "99",
				new OnCelulaClickComumListener() {
					@Override
					public void onClick(int valor) {
						// Stores the meters as entered, then rebuilds the sentence so the row
						// shows the new distance.
						configBeanTemp.setiRefTransicaoAfastamentoM(valor);
						RefreshSummaryRefTransicaoAfastamento();
					} } );
	}

	private void DialogRefTransicaoDistMinimaParaProxRef(Context context, DisplayMetrics metrics)
	{
		// Follows the same pattern as the distance editor above: the entered meters are stored as
		// they are and the summary is rebuilt.
		final int iMetrosOld = (int) (configBeanTemp.getiRefTransicaoDistMinimaParaProxRef());

		Popup_Config_Editor_Utils dlg = new Popup_Config_Editor_Utils(
				mContext,
				metrics,
				this.etdCustomConfig,
				"Minimo Km para Prox (metros)", iMetrosOld,  "99",
				new OnCelulaClickComumListener() {
					@Override
					public void onClick(int valor) {
						configBeanTemp.setiRefTransicaoDistMinimaParaProxRef(valor);
						RefreshSummaryRefTransicaoDistMinimaParaProxRef();
					} } );
	}

	


// -------------------- REFRESH DE VALORES FORMATADOS NA CELULA --------------------

	public void RefreshSummaryRefTransicaoAfastamento()
	{
		// Builds a sentence ending in the stored meters; for example, 50 gives "...pelo menos 50
		// metros."
		String sz ;
		sz = "Ref da VEZ mant\u00e9m-se em transi\u00e7\u00e3o at\u00e9 que voc\u00ea se afaste dela pelo menos " + configBeanTemp.getiRefTransicaoAfastamentoM() + " metros.";
		this.mTextSummaryTransicaoAfastamento.setText(sz);
	}

	public void RefreshSummaryRefTransicaoTempoMaximoCent()
	{
		String sz ;
		// Division binds tighter than string concatenation, so hundredths become whole seconds in
		// the text. For example, 1550 shows "15 segundos", and any value below 100 shows 0.
		sz = "Ref da VEZ mant\u00e9m-se em transi\u00e7\u00e3o at\u00e9 no m\u00e1ximo " + configBeanTemp.getiRefTransicaoTempoMaximoCentx()/100 + " segundos.";

		this.mTextSummaryTransicaoTempoMaximoCent.setText(sz);
	}

	public void RefreshSummaryRefTransicaoDistMinimaParaProxRef()
	{
		String sz ;

		// The raw stored value is inserted into the sentence with no conversion, followed by "
		// metros".
		sz =    "Interrompe transi\u00e7\u00e3o se pr\u00f3xima refer\u00eancia estiver \u00e0 menos de "
				+ configBeanTemp.getiRefTransicaoDistMinimaParaProxRef()
				+ " metros";
		this.mTextSummaryRefTransicaoDistMinimaParaProxRef.setText(sz);
	}

	public void RefreshSummaryiKmValueInicialProgBarKmRegressivo()
	{
		String sz ;

		// For example, a stored 300 gives "Mostrar 300 metros antes da referência".
		sz =  "Mostrar " + configBeanTemp.getiKmValueInicialProgBarKmRegressivo()
				+ " metros antes da refer\u00eancia";
		this.mTextSummaryKmValueInicialProgBarKmRegressivo.setText(sz);
	}

	private void DialogKmValueInicialProgBarKmRegressivo(Context context, DisplayMetrics metrics)
	{
		// Seeds the editor with the current meters; the accepted value is stored unconverted and
		// the summary is rebuilt.
		int iMetrosOld = configBeanTemp.getiKmValueInicialProgBarKmRegressivo();

		Popup_Config_Editor_Utils dlg = new Popup_Config_Editor_Utils(
				mContext,
				metrics,
				this.etdCustomConfig,
				"Barra de Km Regressivo (metros)", iMetrosOld,  "999",
				new OnCelulaClickComumListener() {
					@Override
					public void onClick(int valor) {
						configBeanTemp.setiKmValueInicialProgBarKmRegressivo(valor);
						RefreshSummaryiKmValueInicialProgBarKmRegressivo();
					} } );
	}
	

	public void RefreshSummaryDistaDashboard()
	{
		String sz ;
		// Zero is treated as disabled and shows fixed text instead of a number.
		if (configBeanTemp.getiAlturaDashBoard_x10_MM()==0 )
			sz =       "desabilitado (sem painel de instrumentos).";
		else
			sz =    "Altura do Painel de Instrumentos "
							+ FormatacoesUtils.IntVelToStr1Casa( configBeanTemp.getiAlturaDashBoard_x10_MM())
							+ " mm antes da Ref da Vez.";
		this.mTextSummaryDistaDashboard_x10_MM.setText(sz);
	}

	private void DialogDistDashboard(DisplayMetrics displayMetrics)
	{

		// The seed is read from Model.getPreferences(), and the integer value is passed through
		// Math.round unchanged.
		int iStringMinimoOld = Math.round(
										 Model.getPreferences().getiAlturaDashBoard_x10_MM()
										 * 1);

		Popup_Config_Editor_Utils dlg = new Popup_Config_Editor_Utils(
				mContext,
				displayMetrics,
				this.etdCustomConfig,
				"Dist\u00e2ncia Painel de Instrumentos (milimetro)", iStringMinimoOld,  "99.9",
				new OnCelulaClickComumListener() {
					@Override
					public void onClick(int valor) {
						// The accepted value is written to configBeanTemp as it is, and the
						// summary is then rebuilt from that bean.
						configBeanTemp.setiAlturaDashBoard_x10_MM( valor);
						RefreshSummaryDistaDashboard();
					} } );
	}



}
