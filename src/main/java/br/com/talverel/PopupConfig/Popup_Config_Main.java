/*
 * Builds a full-screen configuration popup whose rows edit a working PreferencesBean and open
 * further configuration sub-popups. The constructor inflates the layout, creates every row in a
 * fixed order, wires each row's callback and ends with one visibility pass; show() then puts the
 * window on screen. Each choice row writes its value into configBeanTemp, highlights itself
 * through LinearLayoutAlterado and reruns Lista_Atualiza_Visibility_FromModoTrabalho, because
 * which rows are visible depends on the other choices. Sub-popups are built on each click from
 * Model.getPreferences() and forward their commands to the caller's listener, and dismissing this
 * popup reports onDismis to that listener.
 */
package br.com.talverel.PopupConfig;

import static br.com.talverel.appTotemBase.config.EnumTipoProximoItem.opProx_Nivel_0;
import static br.com.talverel.appTotemBase.constante.EnumConfigNivel.opCfgNivel_0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.PopupFileDialog.OnPopupFileSelectListener;
import br.com.talverel.appTotemBase.PopupFileDialog.PopupFileSelect;
import br.com.talverel.appTotemBase.PopupFileDialog.TRegDialogFileSelect;
import br.com.talverel.appTotemBase.afer.TRegAferDoisSns;
import br.com.talverel.appTotemBase.config.EnumGrupoModoTrabalho;
import br.com.talverel.appTotemBase.config.TRegItemCfg;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumOrigemRelogio;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.EnumOrigemDadosGPS;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;

import java.util.ArrayList;
import java.util.List;

public class Popup_Config_Main
{
	/**
	 * Context used for inflating, reading resources and system services, and for creating every
	 * sub-popup opened from this screen.
	 */
	private final Context mContext;
	/**
	 * Source of shared icon bitmaps used for the header, for several rows and for the headers of
	 * their sub-popups.
	 */
	private final BmpCtes mBmpCtes;									
	/**
	 * Editor handed unchanged to the sub-popups whose constructors take one; this class never
	 * calls it itself.
	 */
	private final DlgEdtCustom etdCustomConfig;
	
	/**
	 * Set once in the constructor from the context's layout inflater service; inflate depends on
	 * it being set first.
	 */
	private LayoutInflater inflater;
	/**
	 * Root view of the popup; it becomes the content of popupWindow, and the header, title bar and
	 * row container are all looked up inside it.
	 */
	private View popUpLayout;
	
	/**
	 * Caller's listener; it receives onDismis when this popup closes and every command forwarded
	 * from the sub-popups. Only the dismiss path checks it for null before use.
	 */
	private final OnPopupConfigGenericoListener listenerExterno;
	
	/**
	 * Working bean passed in by the caller; the choice rows write straight into it through its
	 * setters, and the visibility rules read their conditions from it.
	 */
	private PreferencesBean configBeanTemp;
	/**
	 * Formatting helper that supplies the default and "last changed" row backgrounds and formats
	 * the header; it is also passed to every row.
	 */
	private ConfigUtilNovo Config;
	/**
	 * Visibility helper built over mListGONE_HodomGPS and configBeanTemp; only rows registered
	 * with Lista_HodomGPS_Add join its list.
	 */
	private ConfigVisibleUtils CfgVis;
	
	/**
	 * Created in the constructor with the display's full pixel size; show(), the title-bar tap and
	 * the close-all commands act on it.
	 */
	private PopupWindow popupWindow;

				// Celula_Item_Escolha
	private View_Celula_Item_Escolha Celula_KernelEqto = null;
	/**
	 * Choice rows are kept as fields so the visibility pass can show or hide them.
	 * Celula_OrigemDadosGPS stays null unless the flavor check in the constructor passes, and
	 * mCfg_OpTipoProva stays null in the NanoBox flavor.
	 */
	private View_Celula_Item_Escolha Celula_OrigemHodom = null;
	private View_Celula_Item_Escolha Celula_OrigemRelogio = null;
	private View_Celula_Item_Escolha Celula_OrigemDadosGPS = null;
	private View_Celula_Item_Escolha Celula_OrigemDados = null;
	private View_Celula_Item_Escolha mCfg_OpTipoProva = null;
	
	           // Celula_Titulo_Summary
	private View_Celula_Titulo_Summary Celula_NomeArquivoTelaConfig = null;

		// Celula_Abre_Outra_pagina
	private View_Celula_Abre_Outra_Pagina	Celula_AbrePagina_Cor_Formato = null;
	/**
	 * Rows that open a sub-popup on click; Organizador and the two road-book rows are also shown
	 * or hidden by the visibility passes.
	 */
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Organizador = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_GPS = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Som = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_AlertaSonoro = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Precisa_Digitacao = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_RB_Cor_Marcacao = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_RB_Geral = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Uso_Avancado = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Cenario = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Bluetooth = null;
	private View_Celula_Abre_Outra_Pagina   Celula_AbrePagina_Afericao = null;
	
	/**
	 * Holds the row highlighted last, so the next highlight can give it back its default colour;
	 * it is null until the first row is changed.
	 */
	public LinearLayout	LinearLayoutUltimoClicado;					// Linearlayout contendo as linhas. Usado pra marcar o ultimo clicado
	/**
	 * Moves the "last changed" highlight to parLinear: the previous row, if any, gets the default
	 * background, then parLinear gets the highlight colour and becomes the new reference. If
	 * parLinear is the same row as before, the reset is overwritten at once, so it stays
	 * highlighted. parLinear must not be null, since its colour is set without a check.
	 */
	public void LinearLayoutAlterado(LinearLayout parLinear)
         {
	 		 if (LinearLayoutUltimoClicado != null)
	 			 LinearLayoutUltimoClicado.setBackgroundColor(Config.getCorFundo_Default());
				 
 		   parLinear.setBackgroundColor(Config.getCorFundo_UltimoAlterado());
	 		 
	 		 LinearLayoutUltimoClicado = parLinear;
         }


	/**
	 * Kept so RefreshPopupBluetooth can reach the Bluetooth sub-popup; each click on the Bluetooth
	 * row replaces it with a new instance.
	 */
	private Popup_Config_Bluetooth 	mPopup_Bluetooth = null;
 
					// Bitmaps para os menus do popup
	private Bitmap bmpBluetooth;		// De popup para popup, as imagens a serem exibidas
	/**
	 * Icons decoded once in the constructor; each is shown on its row and reused as the header
	 * image of the matching sub-popup when that opens.
	 */
	private Bitmap bmpCores;
	private Bitmap bmpBotoeira;
	private Bitmap bmpAlertaSonoro; 
	private Bitmap bmpRB_Cor_Marcacao;
	private Bitmap bmpGPS;
	private Bitmap bmpSom;
	private Bitmap bmpCenario;
	private Bitmap bmpUsoAvancado;
					
					// Lista usada para controlar a visibilidade das celulas e esconder menus, dependendo do tipo de TELA e Hodometro usado.
	private List<TRegItemCfg>  mListGONE_HodomGPS = new ArrayList<>();
	
	// =================================================================================================	
	
	public Popup_Config_Main(Context contextAtivo, String strNomeMainMenu, 
			                                       BmpCtes parBmpCtes, boolean selfRally, DlgEdtCustom parCustomEditorConfig,  
			                                              PreferencesBean parConfigBeanTrabalho,
			                                                    OnPopupConfigGenericoListener listener)
	{
	
		// Runs once per instance in this order: fields, layout, window, header, then the rows in
		// display order and a final visibility pass. Rows appear in the container in the order
		// they are added below.
		mContext = contextAtivo;
		mBmpCtes = parBmpCtes;
		etdCustomConfig = parCustomEditorConfig;
		
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout is inflated with no parent view and becomes the popup's content.
		popUpLayout = inflate(R.layout.popup_config_generico, R.id.popup_window_root);
				
		listenerExterno = listener;
		configBeanTemp = parConfigBeanTrabalho;

		// Config must exist before any row is built, because every row and LinearLayoutAlterado
		// take their colours from it.
		Config = new ConfigUtilNovo(mContext);
		
		// The same list object is shared, so rows added later through CfgVis.Lista_HodomGPS_Add
		// end up in mListGONE_HodomGPS.
		CfgVis = new ConfigVisibleUtils(mListGONE_HodomGPS, configBeanTemp);
		
		// ======================= Criar o PopupWindow em POPUP_FULL_SCREEN   =========================
		
		final Resources lResources = mContext.getResources();
		// The window takes the display's full width and height in pixels and is focusable, so it
		// can receive the back key handled in show().
		final DisplayMetrics displayMetrics = lResources.getDisplayMetrics();
		int iW = displayMetrics.widthPixels;
		int iH = displayMetrics.heightPixels;

		popupWindow = new PopupWindow(popUpLayout, iW, iH, true);									
		
		// Every way of closing (title tap, back key, a sub-popup asking to close everything) ends
		// here and informs the caller, when a listener was given.
		popupWindow.setOnDismissListener(new OnDismissListener() 
				   {
						public void onDismiss() 
						{
							if(listenerExterno!=null)
								listenerExterno.onDismis();
						}
				   });

		// ==================  new PopupWindow   ==============
		
		 ImageView img_Esquerda, img_Central;
		 // Header: a back-arrow icon on the left, strNomeMainMenu as title and the config icon
		 // from parBmpCtes in the centre.
		 TextView txtTitulo;
		 
		 img_Esquerda = (ImageView) popUpLayout.findViewById(R.id.popup_window_Imagem_Esq);
		 img_Central = (ImageView) popUpLayout.findViewById(R.id.popup_window_Imagem_Centro);
		 txtTitulo = (TextView) popUpLayout.findViewById(R.id.popup_window_Titulo);
			
		 img_Esquerda.setImageBitmap(BitmapFactory.decodeResource(contextAtivo.getResources(),
  					                                             R.drawable.img_cfg_left_arrow_back_popup_branco));
		 txtTitulo.setText(strNomeMainMenu);
				
		 img_Central.setImageBitmap(parBmpCtes.getBmpImgmenu_100_preto_config());
		 
		// Callback em PARTE TEXTO da tela, apenas para fechar a tela de forma RAPIDA e ACENDER o som do clique
		 LinearLayout linear;
		 // Tapping the title bar plays the common key sound and closes the popup, giving a quick
		 // way out alongside the back key.
		 linear = (LinearLayout) popUpLayout.findViewById(R.id.popup_window_linear_parte_texto);
		 linear.setOnClickListener(new OnClickListener()
		 							 {
		 								@Override
		 								public void onClick(View arg0) 
		 								{
		 									Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
		 									
		 									popupWindow.dismiss();
		 								}
		 	                         }
		 	                    );
		 
		 
		// ========= Formatar COR de fundo dos cabeçalhos ==========
		 
		 Config.FormatImagemTituloPopup(img_Esquerda, img_Central, txtTitulo);
		 // Header formatting is applied through Config after the images and text are in place.
		 Config.FormatTituloPopupLinearLayout(linear);
		 

		// ------------------------------------------------------------------------------------------------------------------------------
		//           	Agora são criados os objetos da tela para edição dos campos
		// ------------------------------------------------------------------------------------------------------------------------------
		 
		LinearLayout linearContainer = (LinearLayout) popUpLayout.findViewById(R.id.popup_window_container);
		// The container is emptied first, so it holds only the rows added below.
		linearContainer.removeAllViews();

		// ----------------------------------------------------------------------------------------------------------------
		// ----------------------------------------------------------------------------------------------------------------
		
		Celula_KernelEqto = new View_Celula_Item_Escolha(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
				 "Tipo de equipamento", "Tipo de equipamento",
				 configBeanTemp.getOpCfg_KernelEqto().getiTag(),
				 EnumCfg_KernelEqto.getItems(),
				 EnumCfg_KernelEqto.getItems(),
				 EnumCfg_KernelEqto.getTags(),
			     new OnCelulaItemEscolhaListener() 
			     {
                      // The row starts at the bean's kernel tag and offers the enum's tags, so the
                      // value received here goes back through fromTag. Converte_Config_Nova_To_Old
                      // runs right after the setter, so whatever it derives reads the new kernel.
                      // The visibility pass must follow, since the kernel decides whether
                      // OrigemDados, OrigemHodom and Tipo de Prova are shown.
                      public void onSingleChoice(int idx) 
      				  {
      					configBeanTemp.setOpCfg_KernelEqto(EnumCfg_KernelEqto.fromTag(idx));
      					configBeanTemp.Converte_Config_Nova_To_Old();
      					LinearLayoutAlterado(Celula_KernelEqto.getLinearMain());
      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
      				  }
      		      }
      		     );
		
		linearContainer.addView(Celula_KernelEqto);
        
		// ----------------------------------------------------------------------------------------------------------------
        Celula_OrigemHodom = new View_Celula_Item_Escolha(mContext, Config,  opCfgNivel_0, opProx_Nivel_0,
        					 "Origem Hodômetro", "Origem Hodômetro",
        					 configBeanTemp.getOpOrigemHodom().getiTagSeco(),
        				     EnumOrigemHodom.getItems(),
        				     EnumOrigemHodom.getItems(),
        				     EnumOrigemHodom.getTags(),
        								     new OnCelulaItemEscolhaListener()
        								     {
        								     		// The initial selection comes from getiTagSeco while
        								     		// the callback maps the value with fromTag. After
        								     		// the new origin is stored and converted, a box
        								     		// origin also pushes sensor settings to the
        								     		// hodometer control before the highlight and
        								     		// visibility pass.
        								     		public void onSingleChoice(int item)
        								     		{
        										    configBeanTemp.setOpOrigemHodom(EnumOrigemHodom.fromTag(item));
					      					        configBeanTemp.Converte_Config_Nova_To_Old();
					      					        
					      					        // isOrigemFromBox is read from configBeanTemp just
					      					        // after the setter, so this branch follows the
					      					        // choice made now.
					      					        if  ( configBeanTemp.getOpOrigemHodom().isOrigemFromBox() )
	      											 {
	      												// Solicita leitura dos dados desta classe
	      									  			    TRegAferDoisSns regAferDoisSns = new TRegAferDoisSns();
	      									  			    
	      									  			    // A fresh TRegAferDoisSns receives the two sensor
	      									  			    // values and the divisor option copied from
	      									  			    // Model.getPreferences(), not from configBeanTemp.
	      									  			    regAferDoisSns.setiW_A_SensorBlue( Model.getPreferences().getRegAferDoisSns().getiW_A_SensorBlue() );
	      									  			    regAferDoisSns.setiW_B_SensorBlue( Model.getPreferences().getRegAferDoisSns().getiW_B_SensorBlue() );
	      									  			    regAferDoisSns.setOpSnsADivisor( Model.getPreferences().getRegAferDoisSns().getOpSnsADivisor() );
	      									  			    
	      									  			    // The two flags passed along are read from
	      									  			    // Model.getPreferences().getOpOrigemHodom() as well.
	      									  			    MainActivity.mHodomControl.SetaWSensorBlue_SalvaHd_SalvaCaixinhax(regAferDoisSns, 
	      									  			    													   Model.getPreferences().getOpOrigemHodom().isOrigemGPSDoHanoBoxGPS(), 
	      									  			    													   Model.getPreferences().getOpOrigemHodom().isOrigemSensorB());
	      									  			    
	      											 }
        										    
        					      					LinearLayoutAlterado(Celula_OrigemHodom.getLinearMain());
        					      					// The pass is needed here because the hodometer
        					      					// origin decides whether the Origem do Relógio row
        					      					// is shown.
        					      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
        								     		}
        								     }
        						  );
        
		linearContainer.addView(Celula_OrigemHodom);					

		// ----------------------------------------------------------------------------------------------------------------
		// Metodo de obter a hora

		Celula_OrigemRelogio = new View_Celula_Item_Escolha(mContext, Config,  opCfgNivel_0, opProx_Nivel_0,
      					 "Origem do Relógio", "Origem do Relógio",
      					 configBeanTemp.getOpOrigemRelogiox().getIdx(),
      					 EnumOrigemRelogio.getItems(),
      					 EnumOrigemRelogio.getItems(),
      				     null,
      								     new OnCelulaItemEscolhaListener()
      								     {
      								     		// This row passes null tags, so both sides work by
      								     		// position: the start value comes from getIdx and
      								     		// the callback value goes through
      								     		// EnumOrigemRelogio.fromInt. No conversion to the
      								     		// old config runs for this choice.
      								     		public void onSingleChoice(int item)
      								     		{
      									      	    configBeanTemp.setOpOrigemRelogio( EnumOrigemRelogio.fromInt(item));
      												
      					      					LinearLayoutAlterado(Celula_OrigemRelogio.getLinearMain());
      					      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
      								     		}
      								     }
      						  );
      
      	// Added in every flavor; the visibility pass hides it unless the hodometer origin comes
      	// from the box.
      	linearContainer.addView(Celula_OrigemRelogio);					

	// ----------------------------------------------------------------------------------------------------------------
	      if  (  ( FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() )			    // para NanoBox e Organizador apenas
                    ||
	                  (  FlavorUtils.isSoftOrganizadorx() )
	           )
	      {
      	// Built only in the NanoBox or Organizador flavor; elsewhere the field stays null and no
      	// row is added. Like the clock row it works by index (getIdx, fromInt, null tags), and the
      	// visibility pass never touches it.
      	Celula_OrigemDadosGPS = new View_Celula_Item_Escolha(mContext, Config,  opCfgNivel_0, opProx_Nivel_0,
      					 "Origem Dados GPS", "Origem Dados GPS",
      					 configBeanTemp.getOpOrigemDadosGPSx().getIdx(),
      				     EnumOrigemDadosGPS.getItems(),
      				     EnumOrigemDadosGPS.getItems(),
      				     null,
      								     new OnCelulaItemEscolhaListener()
      								     {
      								     		public void onSingleChoice(int item)
      								     		{
      									      	 	configBeanTemp.setOpOrigemDadosGPS(EnumOrigemDadosGPS.fromInt(item));
      												
      					      					LinearLayoutAlterado(Celula_OrigemDadosGPS.getLinearMain());
      					      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
      								     		}
      								     }
      						  );
      
      	linearContainer.addView(Celula_OrigemDadosGPS);					
	}

	// ----------------------------------------------------------------------------------------------------------------
            Celula_OrigemDados = new View_Celula_Item_Escolha(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
          				 "Origem dos Dados ( Droid Piloto)", "Origem dos Dados",
          				 configBeanTemp.getOpCfg_OrigemDados().getiTag(),
          			     EnumCfg_OrigemDados.getItems(),
          			     EnumCfg_OrigemDados.getItems(),
          			     EnumCfg_OrigemDados.getTags(),			  					 
          								     new OnCelulaItemEscolhaListener()
            				                      {
          	      								     		// Tag-based like the kernel row, with the same
          	      								     		// conversion and visibility pass after the setter;
          	      								     		// the kernel table below keeps this row visible only
          	      								     		// for the two DROID kernels.
          	      								     		public void onSingleChoice(int item)
          	      								     		{
          											    configBeanTemp.setOpCfg_OrigemDados(EnumCfg_OrigemDados.fromTag(item));
		      					      					configBeanTemp.Converte_Config_Nova_To_Old();
		      					      					
		      					      					LinearLayoutAlterado(Celula_OrigemDados.getLinearMain() );
		      					      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
        	      								     		}
          								          }
          						  );
          
        	linearContainer.addView(Celula_OrigemDados);					
        
		// ----------------------------------------------------------------------------------------------------------------
        if  (!FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
      	{
        	
            // Not built in the NanoBox flavor; the same flavor check guards it in the visibility
            // pass, so both conditions must stay identical or that pass dereferences a null field.
            // Its start value is a tag from a flavor-dependent tag list, while the callback maps
            // the value with fromIdx.
            mCfg_OpTipoProva = new View_Celula_Item_Escolha(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
          				 "Tipo de Prova", "Tipo de Prova",
          				 configBeanTemp.getOpTipoProva().getiTag(),
          			     EnumTipoProva.getItemsFromFlavor(),
          			     EnumTipoProva.getItemsFromFlavor(), 
          			     EnumTipoProva.getTagsFromFlavor(),
          								     new OnCelulaItemEscolhaListener() 
          				                     {
	      				     		            public void onSingleChoice(int item) 
		      								     {
          		        
		      						                // The chosen type also controls the Organizador row,
		      						                // which the visibility pass shows only when the type
		      						                // reports isbOrganizador.
		      						                configBeanTemp.setOpTipoProva(EnumTipoProva.fromIdx(item));
		      					      					
		      					      					LinearLayoutAlterado(mCfg_OpTipoProva.getLinearMain());
		      					      					Lista_Atualiza_Visibility_FromModoTrabalho();		// Como afeta outros, tem de chamar
		      								     }
          				                    }
        				    	  );
          
        	linearContainer.addView(mCfg_OpTipoProva);					
      	}
                
		// ----------------------------------------------------------------------------------------------------------------
        // Summary texto e ao clicar executa abertura de uma lista de arquivos
        Celula_NomeArquivoTelaConfig = new View_Celula_Titulo_Summary(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
        				 "Arquivo de Definição de Tela",
        				 FileUtilTotem.getNomeSemExtensao(configBeanTemp.getStrNomeArquivoCfgTela()), null);
        
        // A click highlights the row and opens the file picker; the picker's OK result then
        // updates the bean and this summary.
        Celula_NomeArquivoTelaConfig.setListener( new OnCelulaClickComumListener() 
        							               {
    										               public void onClick(int view) 
										               	{
    										               LinearLayoutAlterado(Celula_NomeArquivoTelaConfig.getLinearMain());
    										               DialogFileSelect_ConfigLayoutDeTela(); 	 
										               	}
  	              							        }
	              					);
        
        // Replaces the summary given to the constructor, which has no prefix, with the "Arquivo :
        // " form used after every later change.
        Refresh_NomeArquivoTelaConfig();
        
        linearContainer.addView(Celula_NomeArquivoTelaConfig);
        
		// ----------------------------------------------------------------------------------------------------------------
        // ----------------------------------------------------------------------------------------------------------------
        // ----------------------------------------------------------------------------------------------------------------
        
        // ----------------------------------------- Bluetooth -------------------------------------------
        
        bmpBluetooth = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.img_cfg_bluetooth_50_50_4px);
        
        Celula_AbrePagina_Bluetooth = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
        						        "BLUETOOTH", 
        		                        bmpBluetooth,
                                        null,
                                       new OnCelulaClickComumListener() 
  	              							{
  	              							    public void onClick(int view) 
  	              							    {
                                                         AbrirPopup_Bluetooth();
  	              							    }
  	              							});
        
        linearContainer.addView(Celula_AbrePagina_Bluetooth);
        
     // ----------------------------------------- ORGANIZADOR -------------------------------------------
        
        Celula_AbrePagina_Organizador = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
						        					            "ORGANIZADOR", 
						                                        mBmpCtes.getBitmapNotepad(),
						                                        mContext.getResources().getDrawable(R.drawable.border_rect_round_2dp_azul_claro) ,				// drawable do fundo
						                                        new OnCelulaClickComumListener() 
 	              											    {
	              											          // Organizador row with the notepad icon and its own
	              											          // background drawable; it is hidden unless the tipo
	              											          // de prova is an organizer type.
	              											          public void onClick(int view) 
	              											          {
                                                                          AbrirPopup_Organizador();
	              											          }
														         });
        
        linearContainer.addView(Celula_AbrePagina_Organizador);
        
        
        // #######################################################################
        // Afericao do hodometro
        // #######################################################################

        Celula_AbrePagina_Afericao = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
		        "AFERIÇÃO DO HODÔMETRO",
                mBmpCtes.getBmpImgmenu_100_preto_auto_w(),
				null,
       new OnCelulaClickComumListener()
		  {
              // The auto_w icon from mBmpCtes is used both here and in the header of the
              // calibration sub-popup.
              public void onClick(int i)
              {
                  AbrirPopup_Afericao();
              }
		  }
);
        linearContainer.addView(Celula_AbrePagina_Afericao);
        
        // --------------------------------------------------------------------------------------------------------
        // Tela, cor e formato
        
        bmpCores = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.ic_menu_100_preto_cor_fixa_b_1px);
        
        Celula_AbrePagina_Cor_Formato = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
						        					            "TELA, COR E FORMATO", 
						                                        bmpCores,
						                                        null,
						                                        new OnCelulaClickComumListener() 
  	              											    {
  	              											          public void onClick(int i) 
  	              											          {
                                                                          AbrirPopup_Cores_Formatos();
  	              											          }
														         });
        
        linearContainer.addView(Celula_AbrePagina_Cor_Formato);
        
	    // #######################################################################
        // PRECISAO E DIGITACAO

	    Celula_AbrePagina_Precisa_Digitacao = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
				"PRECISÃO E DIGITAÇÃO",
				mBmpCtes.getBmpImgmenu_100_preto_afere(),
				null,
				new OnCelulaClickComumListener()
					{
							 public void onClick(int i)
							 {
								 AbrirPopup_Precisao_Digitacao();
							 }
					}
		);
		linearContainer.addView(Celula_AbrePagina_Precisa_Digitacao);
       
        // #######################################################################
        // Botoeira : MENUS E ATALHOS
        
        bmpBotoeira = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.img_cfg_botoeira_50_50_4px);
        
        Celula_AbrePagina_Cor_Formato = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
			        					            "BOTOEIRA, MENU E ATALHOS", 
			                                        bmpBotoeira,
			                                        null,
			                                        new OnCelulaClickComumListener() 
									{
											          public void onClick(int i) 
											          {
			                                              AbrirPopup_Botoeira();
											          }
								         });
        
        linearContainer.addView(Celula_AbrePagina_Cor_Formato);
        

        // #######################################################################
        // ALERTA SONORO E VOZ
        
        bmpAlertaSonoro = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.img_cfg_alarme_sonoro_50_50_4px);
        
        Celula_AbrePagina_AlertaSonoro = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
        						            "ALERTA SONORO E VOZ", 
        		                            bmpAlertaSonoro,
                                            null,
  	              							new OnCelulaClickComumListener() 
  	              							{
  	              							    public void onClick(int i) 
  	              							    {
                                                       AbrirPopup_AlertaSonoro();
  	              							    }
  	              							});
        
        linearContainer.addView(Celula_AbrePagina_AlertaSonoro);

        // #######################################################################
        // Road.Book - Parametros Gerais
        
        Celula_AbrePagina_RB_Geral = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
                        "ROAD BOOK - GERAL", 
                        mBmpCtes.getBmpImgmenu_100_preto_ir_ref(),
                        null,
                       new OnCelulaClickComumListener() 
               {
                     public void onClick(int i)
                     {
                         AbrirPopup_RB_Geral();
                     }
               });
        // The road-book rows are registered with CfgVis under EnumExclusivo_TemRoadBook, so they
        // join the list it drives; the other rows are never registered.
        CfgVis.Lista_HodomGPS_Add(Celula_AbrePagina_RB_Geral.getLinearMain(), 
                                  "Celula_AbrePagina_RB_Geral", EnumGrupoModoTrabalho.EnumExclusivo_TemRoadBook, null, "null");
        linearContainer.addView(Celula_AbrePagina_RB_Geral);
         
        
        // #######################################################################
        // COR E MARCACAO ROAD.BOOK
        
        bmpRB_Cor_Marcacao = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.ic_menu_100_preto_cor_fixa_a_1px);
         
         Celula_AbrePagina_RB_Cor_Marcacao = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
                          "RB - COR E MARCAÇÃO", 
                          bmpRB_Cor_Marcacao,
                         null,
                        new OnCelulaClickComumListener() 
                                 {
                                       public void onClick(int i)
                                       {
                                           AbrirPopup_RB_Cor_Marcacao();
                                       }
                                 });
         
         // Registered like the road-book general row, under the same work-mode group.
         CfgVis.Lista_HodomGPS_Add(Celula_AbrePagina_RB_Cor_Marcacao.getLinearMain(), 
                                                                                "Celula_AbrePagina_RB_Cor_Marcacao", EnumGrupoModoTrabalho.EnumExclusivo_TemRoadBook, null, "null");
         linearContainer.addView(Celula_AbrePagina_RB_Cor_Marcacao);
         
        // ----------------------------------------- GPS -------------------------------------------
        // GPS interno
        
        bmpGPS = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.img_cfg_gps_50_50_4px);
        
        Celula_AbrePagina_GPS = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
        						        "GPS INTERNO DO ANDROID", 
        		                        bmpGPS,
                                        null,
                                       new OnCelulaClickComumListener() 
  	              							{
  	              							    public void onClick(int i) 
  	              							    {
                                                         AbrirPopup_GPS();
  	              							    }
  	              							});
        
        linearContainer.addView(Celula_AbrePagina_GPS);
        
        // ----------------------------------------- SOM -------------------------------------------
        
        bmpSom = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.ico_voz_som_gravado_1px);

        Celula_AbrePagina_Som = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
        						        "SOM VOLUME", 
        		                        bmpSom,
                                        null,
                                      new OnCelulaClickComumListener() 
  	              							{
  	              							    public void onClick(int i) 
  	              							    {
                                                      AbrirPopup_Som();
  	              							    }
  	              							});
        
        linearContainer.addView(Celula_AbrePagina_Som);

        // #######################################################################
        // Cenario / config exemplo
        
        bmpCenario = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.img_notepad_100_100_4px);
        
        Celula_AbrePagina_Cenario = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
                                            "CENARIO / CONFIG EXEMPLO", 
						                                        bmpCenario,
						                                        null,
						                                        new OnCelulaClickComumListener() 
  	              											    {
	              											          public void onClick(int i) 
	              											          {
                                                                          AbrirPopup_Cenario();
	              											          }
														         });
        linearContainer.addView(Celula_AbrePagina_Cenario);

        
        // #######################################################################
        // USO AVANÇADO
        
        bmpUsoAvancado = BitmapFactory.decodeResource(contextAtivo.getResources(), R.drawable.bloqueio_cadeado_1px);
        
        Celula_AbrePagina_Uso_Avancado = new View_Celula_Abre_Outra_Pagina(mContext, Config, opCfgNivel_0, opProx_Nivel_0,
                                            "USO AVANÇADO", 
						                                        bmpUsoAvancado,
						                                        null,
						                                        new OnCelulaClickComumListener() 
  	              											    {
	              											          public void onClick(int i) 
	              											          {
                                                                          // selfRally from the constructor is captured by this
                                                                          // callback and handed to the advanced-use sub-popup
                                                                          // each time it opens.
                                                                          AbrirPopup_Uso_Avancado(selfRally);
	              											          }
														         });
        
        // The visibility pass runs only after every row exists, because it dereferences the row
        // fields; running it earlier would hit fields that are still null.
        linearContainer.addView(Celula_AbrePagina_Uso_Avancado);
        
		// ----------------------------------------------------------------------------------------------------------------

        Lista_Atualiza_Visibility_FromModoTrabalho();
      
	}
	
	// =================================================================================================
	private View inflate(int layout, int viewGroupId) 
	{
		// Inflates with a null parent, so the root view gets no layout params from a container.
		return  inflater.inflate(layout, null);
	}
	
	// =================================================================================================
	public boolean isShowing() 							// Se EXISTE o objeto e é definido como showing.
	{
		// Returns false when the window is null or when asking it throws; otherwise returns its
		// own showing state.
		try
		{
		  if (popupWindow != null)
		    return popupWindow.isShowing();	
		}
		catch (Exception e)
		{ }
		
		return false;
	}
	
	// =================================================================================================
	private void AbrirPopup_Cores_Formatos()
	{
			// Each sub-popup opener builds a new instance on every click, passes
			// Model.getPreferences() instead of configBeanTemp, and shows it at once. Commands
			// from the sub-popup go straight to listenerExterno, while its own dismissal is
			// ignored, so this screen stays open underneath.
			Popup_Config_Tela_Cor_Formato popup;
			popup = new Popup_Config_Tela_Cor_Formato(mContext, 					// Activity
	  	   			   		  "CORES E FORMATOS",									// nome da tela
		    		   		  bmpCores,
		    		   		  etdCustomConfig,
		    		   		  Model.getPreferences(),
		    		   		new OnPopupConfigGenericoListener()
		    		   		  {
						         	@Override
						         	public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
						         	{
		    	            		 	listenerExterno.OnComando(comandoConfig, comandoParametro);						// chama o callback externo
						          	}

						         	@Override
						         	public void onDismis()
						         	{
						         	}
		    	             
		    	             	});
				    
				    popup.show();		
	}

	// =================================================================================================
	private void AbrirPopup_Botoeira()  
	{
		// show() is chained on the new instance and no reference is kept.
		new Popup_Config_Botoeira_Menu(mContext, 					    // Activity
  	   		  			   		   "BOTOEIRA E MENU",				// nome da tela
  	   		  			   		   bmpBotoeira,
				    				   Model.getPreferences(),
				    				   new OnPopupConfigGenericoListener() 
						    				{
								         		@Override
								         		public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
								         		{
		  	             						listenerExterno.OnComando(comandoConfig, comandoParametro);		// chama o callback externo
								          		}

								         		@Override
								         		public void onDismis()
								         		{
								         		}
     	} ).show();			// Este metodo: Jah faz o POPUP ABRIR
				    
				    
	}
	
	// =================================================================================================
	public void RefreshPopupBluetooth()
	{
		// Acts only once the Bluetooth sub-popup has been opened at least once; an exception from
		// the refresh is caught and reported with a long toast instead of propagating to the
		// caller.
		try {
				if (mPopup_Bluetooth != null) mPopup_Bluetooth.RefreshExterno() ;
			}
		
		catch (Exception e) {
								Dlgs.ToastLong(mContext," RefreshPopupBluetooth Falha!");
							}
	} 
	
	// =================================================================================================
	private void DialogFileSelect_ConfigLayoutDeTela()		// Exibe lista tipo windows de arquivos
	  {
			// Picker settings: start in the totem's screen-config folder, selection mode 1, no
			// directory selection, no copy into the totem folder, and only ".lyt" files listed.
			final TRegDialogFileSelect pFileSelectConfig = new TRegDialogFileSelect(); 
			pFileSelectConfig.strStartPath = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA;  
			pFileSelectConfig.iSelectionMode = 1  ;    
			pFileSelectConfig.bForcaCopiarArquivoParaPastaTotem = false;
			pFileSelectConfig.bCanSelectDir = false  ;  
			pFileSelectConfig.vetFormatFilter = new String[] {".lyt"} ;
				    
			PopupFileSelect lPopupFileSelect = new PopupFileSelect(mContext, pFileSelectConfig);
			    
			lPopupFileSelect.showPopUp(mContext, 
				    			  new OnPopupFileSelectListener() 
					    				 {
									         @Override
									         public void onRESULT_PATH(boolean bOK, String nomeArquivo)
									         {
									             // On cancel nothing changes; on OK the chosen name
									             // goes into the bean and the summary is refreshed,
									             // without running the visibility pass.
									             if (bOK)
									             {
									            	 configBeanTemp.setStrNomeArquivoCfgTela(nomeArquivo);
													 Refresh_NomeArquivoTelaConfig();
							    					}
									         }
					    				 }
				    );	    
	  }
	
	// =================================================================================================
	private void AbrirPopup_Som() 
	{
        Popup_Config_Som popup;
        
        popup = new Popup_Config_Som(mContext,                        // Activity
			                              "Som",					// nome da tela
			                              bmpSom,
			                              Model.getPreferences(),
			                              new OnPopupConfigGenericoListener()
				    		   		  {
    						         	@Override
    						         	public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
    						         	{
	    	            		 	listenerExterno.OnComando(comandoConfig, comandoParametro);						// chama o callback externo
						          	}

    						         	@Override
    						         	public void onDismis()
    						         	{
    						         	}
		             });
        
        popup.show(); 
	}
	
	// =================================================================================================
	private void AbrirPopup_GPS()
	{
  	 	Popup_Config_Gps popup;
  	 	
  	 	popup = new Popup_Config_Gps(mContext,                        // Activity
		                              "GPS",					// nome da tela
		                              bmpGPS,
		                              etdCustomConfig,
		                              Model.getPreferences(),
		    		   		  new OnPopupConfigGenericoListener()
		    		   		  {
								         	@Override
								         	public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
								         	{
				    	            		 	listenerExterno.OnComando(comandoConfig, comandoParametro);						// chama o callback externo
								          	}

								         	@Override
								         	public void onDismis()
								         	{
								         	}
				             });
        
				popup.show();     
  	}
	
	// =================================================================================================
	private void AbrirPopup_RB_Geral()
	{	
  	 	new Popup_Config_RB_Geral(
  	 			                  mContext,                        // Activity
  	                                  "ROAD BOOK - GERAL",					// nome da tela
  	                                  mBmpCtes.getBmpImgmenu_100_preto_ir_ref(),
  	                                  etdCustomConfig,
  	                                  Model.getPreferences(),
  	                                  new OnPopupConfigGenericoListener()
  	                                  {
  	                                               @Override
  	                                               public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
  	                                               {
  	                                               listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
  	                                               }

  	                                               @Override
  	                                               public void onDismis()
  	                                               {
  	                                               }
  	                                  }
         ).show(); 
	}

	// =================================================================================================	
	private void AbrirPopup_Organizador()
	{	
  	 	new Popup_Config_Organizador(
	 			                  mContext,                        // Activity
                                      "Organizador",					// nome da tela
                                      mBmpCtes.getBitmapNotepad(),
                               etdCustomConfig,
                               Model.getPreferences(),
                                  new OnPopupConfigGenericoListener()
	                                  {
                                               @Override
                                               public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                               {
                                                   listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                               }

                                               @Override
                                               public void onDismis()
                                               {
                                               }
                                  }
         ).show(); 
	}

	// =================================================================================================	
	private void AbrirPopup_Bluetooth()
	{	
		 // Unlike the other openers, the instance is stored in mPopup_Bluetooth before show(), so
		 // later RefreshPopupBluetooth calls reach the most recent one.
		 mPopup_Bluetooth = new Popup_Config_Bluetooth(
		                                          mContext,                        // Activity
		                                          "BLUETOOTH",					// nome da tela
		                                          bmpBluetooth,
                                                  Model.getPreferences(),
                                                  new OnPopupConfigGenericoListener()
		                                      {
                                                          @Override
                                                          public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                                          {
                                                          listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                                          }

                                                          @Override
                                                          public void onDismis()
                                                          {
                                                          }
		                                      }
	     );
		 
		 mPopup_Bluetooth.show();
	}
	
	// =================================================================================================	
	private void AbrirPopup_Afericao()
	{
  	 	new Popup_Config_Afericao(
	 			                  mContext,                        // Activity
                                      "AFERIÇÃO HODÔMETRO",					// nome da tela
                                      mBmpCtes.getBmpImgmenu_100_preto_auto_w(),
                                      Model.getPreferences(),
                                  new OnPopupConfigGenericoListener()
	                                  {
                                               @Override
                                               public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                               {
                                                   listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                               }

                                               @Override
                                               public void onDismis()
                                               {
                                               }
                                  }
         ).show(); 
	}
	
	// =================================================================================================	
	private void AbrirPopup_Uso_Avancado(boolean parSelfRally)
	{
  	 	new Popup_Config_Uso_Avancado(
	 			                  mContext,                        // Activity
                                      "USO AVANÇADO",					// nome da tela
                                      bmpUsoAvancado,
                                      parSelfRally,
                                      etdCustomConfig,
                                      Model.getPreferences(),
                                  new OnPopupConfigGenericoListener()
	                                  {
                                               @Override
                                               public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                               {
                                                   // When the command asks to close every popup, this
                                                   // screen is dismissed first, which also fires its
                                                   // dismiss listener and so the caller's onDismis; the
                                                   // command is forwarded in both cases.
                                                   if(comandoConfig.isbFechaTodosPopus())
                                                       popupWindow.dismiss();
                                                   
                                                   listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                               }

                                               @Override
                                               public void onDismis()
                                               {
                                               }
                                  }
         ).show(); 
	}
	
	// =================================================================================================	
	private void AbrirPopup_Cenario()
	{
  	 	new Popup_Config_Cenario(
	 			                  mContext,                        // Activity
                                      "CENARIO / CONFIG. EXEMPLO",					// nome da tela
                                      bmpCenario,
                                      etdCustomConfig,
                                      Model.getPreferences(),
                                  new OnPopupConfigGenericoListener()
	                                  {
                                               @Override
                                               public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                               {
                                                  // Same close-all handling as the advanced-use
                                                  // opener: dismiss this screen when asked, then
                                                  // forward the command.
                                                  if(comandoConfig.isbFechaTodosPopus())
                                                       popupWindow.dismiss();
                                                   
                                                   listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                               }

                                               @Override
                                               public void onDismis()
                                               {
                                               }
                                  }
         ).show(); 
	}

	// =================================================================================================	
	private void AbrirPopup_AlertaSonoro()
	{	
  	 	new Popup_Config_AlertaSonoro(
	 			                  mContext,                        // Activity
                                      "ALERTA SONORO",					// nome da tela
                                      bmpAlertaSonoro,
                               etdCustomConfig,
                               Model.getPreferences(),
                               new OnPopupConfigGenericoListener()
                                  {
                                           @Override
                                           public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                           {
                                               listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                           }

                                           @Override
                                           public void onDismis()
                                           {
                                           }
                                  }
         ).show(); 
	}
	
	// ===================================================================
	private void AbrirPopup_Precisao_Digitacao()
	{		               
		new Popup_Config_Precisao_Digitacao(
                                 mContext,                        // Activity
                                 "PRECISÃO E DIGITAÇÃO",			// nome da tela
                                 mBmpCtes.getBmpImgmenu_100_preto_afere(),
                                 etdCustomConfig,
                                 Model.getPreferences(),
                                 new OnPopupConfigGenericoListener()
                                 {
                                      @Override
                                      public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                      {
                                          listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                      }

                                      @Override
                                      public void onDismis()
                                      {
                                      }
                                 }
                                  ).show(); 
	}
	
	// =================================================================================================	
	
	private void AbrirPopup_RB_Cor_Marcacao()
	{    
        
         // Only this opener passes an extra boolean argument, always true.
         new Popup_Config_RB_Cor_Marcacao(
		                  mContext,                        // Activity
                                  "RB - COR E MARCAÇÃO",					// nome da tela
                                  bmpRB_Cor_Marcacao,
                                  etdCustomConfig,
                                  true,
                                  Model.getPreferences(),
                                  new OnPopupConfigGenericoListener()
                                  {
                                           @Override
                                           public void OnComando(EnumComandoConfigListener comandoConfig, Object comandoParametro)
                                           {
                                               listenerExterno.OnComando(comandoConfig, comandoParametro);           // chama o callback externo
                                           }

                                           @Override
                                           public void onDismis()
                                           {
                                           }
                                  }
         ).show(); 

	    
	}
	                            
	
	/**
	 * Sets the summary to "Arquivo : " plus the stored screen-config name after
	 * getNomeSemExtensao; for example a result of "pista" shows "Arquivo : pista". Runs in the
	 * constructor, after a file is picked and in every visibility pass.
	 */
	private void Refresh_NomeArquivoTelaConfig()  
	{
		 String nome;
		 
		 nome = FileUtilTotem.getNomeSemExtensao(configBeanTemp.getStrNomeArquivoCfgTela());
		 nome = "Arquivo : " + nome;
		 
		 Celula_NomeArquivoTelaConfig.getSummaryText().setText(nome);
	}	
	
	// =====================================================================================================
	// =========================================== VISIBILITYS =============================================
	// =====================================================================================================
	
	public void Lista_Atualiza_Visibility_FromModoTrabalho()
	{
		// Order matters: all registered rows are made visible, then the local rules set each
		// dependent row, then CfgVis applies the work-mode rule and last the screen-type rule.
		// Each step runs after the one before, so on the registered road-book rows the later steps
		// decide the final state.
		CfgVis.Lista_HodomGPS_Tudo_Visivel();
		// Called only from here, between the two CfgVis steps. Before its switches it refreshes
		// the file summary, shows Organizador only when the tipo de prova isbOrganizador, and
		// shows the clock row only when the hodometer origin is from the box.
		Lista_Atualiza_Todos_Dependentes_LOCAL_NAO_CHAMAR_DIRETO();
		CfgVis.Lista_HodomGPS_Gone_Por_ModoTRabalho();
		
		CfgVis.Lista_Atualiza_Visibility_MenusTipoTela();
	}
	
	// ------------
	private void Lista_Atualiza_Todos_Dependentes_LOCAL_NAO_CHAMAR_DIRETO()			// Conforme a variavel de trabalho, muda o que é exibido pro usuario
	{
		// ---------------------------------------------------------------------------------------------------
		// Nome do arquivo de configuração da tela
		
		Refresh_NomeArquivoTelaConfig();
		
		// Exibe a opção somente se o tipo de prova for de organizador
		
		if ( ! configBeanTemp.getOpTipoProva().isbOrganizador() )
			Celula_AbrePagina_Organizador.getLinearMain().setVisibility(View.GONE);			
		else
			Celula_AbrePagina_Organizador.getLinearMain().setVisibility(View.VISIBLE);
		
		// Exibe a opção somente se o hod vier do BOX
		
		if ( !configBeanTemp.getOpOrigemHodom().isOrigemFromBox()   )
			Celula_OrigemRelogio.getLinearMain().setVisibility(View.GONE);
		else
			Celula_OrigemRelogio.getLinearMain().setVisibility(View.VISIBLE);
		
		// ------------------------------------------------------------------------------------------------
        
		switch ( configBeanTemp.getOpCfg_KernelEqto() )
		{
		
			// Kernel table: DROID_NUMERO and DROID_ROADBOOK show OrigemDados and hide OrigemHodom;
			// NAVEGADOR_NUMERO, NAVEGADOR_ROADBOOK and HODOM_DIGITAL do the reverse; both
			// COMPARADA values hide both rows. A kernel value not listed leaves the two rows as
			// they were.
			case CTE_KERNEL_DROID_NUMERO: 
									Celula_OrigemDados.setVisibility(View.VISIBLE);
									Celula_OrigemHodom.setVisibility(View.GONE);
										
									break;
										
			case CTE_KERNEL_NAVEGADOR_NUMERO: 
									Celula_OrigemDados.setVisibility(View.GONE);
									Celula_OrigemHodom.setVisibility(View.VISIBLE);
									
									break;
									
			case CTE_KERNEL_DROID_ROADBOOK: 
									Celula_OrigemDados.setVisibility(View.VISIBLE);
									Celula_OrigemHodom.setVisibility(View.GONE);
										
									break;
								
			case CTE_KERNEL_NAVEGADOR_ROADBOOK: 
									Celula_OrigemDados.setVisibility(View.GONE);
									Celula_OrigemHodom.setVisibility(View.VISIBLE);
									
									break;
			
			case CTE_KERNEL_HODOM_DIGITAL:  
									// Esconde os tipos de origem dos dados
										Celula_OrigemDados.setVisibility(View.GONE);
										Celula_OrigemHodom.setVisibility(View.VISIBLE);
									
									break;
										
			case CTE_KERNEL_COMPARADA_NUMERO: 
			case CTE_KERNEL_COMPARADA_ROADBOOK:
									Celula_OrigemDados.setVisibility(View.GONE);
									Celula_OrigemHodom.setVisibility(View.GONE);
										
									break;
		    }
			
		// ------------------------------------------------------------------------------------------------
        // Tipo de prova (celula so existe fora do NanoBox)
        if  (!FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
	        {
	        	// Tipo de Prova is visible only for the two NAVEGADOR kernels; DROID,
	        	// HODOM_DIGITAL and COMPARADA hide it. For example, switching from
	        	// NAVEGADOR_NUMERO to HODOM_DIGITAL keeps OrigemHodom visible but hides Tipo de
	        	// Prova.
	        	switch ( configBeanTemp.getOpCfg_KernelEqto() )
				{
					case CTE_KERNEL_DROID_NUMERO:
					case CTE_KERNEL_DROID_ROADBOOK:

							mCfg_OpTipoProva.setVisibility(View.GONE);
							
							break;

					case CTE_KERNEL_NAVEGADOR_NUMERO:
					case CTE_KERNEL_NAVEGADOR_ROADBOOK:
						
							mCfg_OpTipoProva.setVisibility(View.VISIBLE);
							
							break;

					case CTE_KERNEL_HODOM_DIGITAL:

							mCfg_OpTipoProva.setVisibility(View.GONE);
							
							break;

					case CTE_KERNEL_COMPARADA_NUMERO:
					case CTE_KERNEL_COMPARADA_ROADBOOK:

							mCfg_OpTipoProva.setVisibility(View.GONE);
							
							break;
				}
	        }
        
		// ------------------------------------------------------------------------------------------------
        // Nome Arquivos configuracao
	    
	    Celula_NomeArquivoTelaConfig.setVisibility(View.GONE);
	    
	    // The file row is hidden first and shown again only when the layout setting equals
	    // CTE_LYT_TELA_CUSTOM_USER, so it appears for that layout option alone.
	    if (configBeanTemp.getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER))	
	    	Celula_NomeArquivoTelaConfig.setVisibility(View.VISIBLE);
	}

	
	// =====================================================================================================
	// ------------------------------------------------------------------------------------------------
	public void show() 
	{
		// Must be called after the constructor, which built the window. The content view is made
		// focusable in touch mode so its key listener receives the back key; calling show again
		// replaces that listener.
		popupWindow.setFocusable(true);
		popupWindow.getContentView().setFocusableInTouchMode(true);
		popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener()
	    {        
	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event)
	        {
	            // Only the first ACTION_DOWN of a back press, with no repeat, counts: it plays the
	            // cancel sound, dismisses and consumes the event. Held-key repeats, ACTION_UP and
	            // other keys return false and are left to others.
	            if (keyCode == KeyEvent.KEYCODE_BACK 
	            	&& 
	            	event.getRepeatCount()==0
	            	&& 
	            	event.getAction() == KeyEvent.ACTION_DOWN )
	            {
	            	Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
	            	
	            	popupWindow.dismiss();
	                
	                return true;
	            }
	            
	            return false;
	        }
	    });
		
		
		// Shown at offset 0,0 with gravity 0; the window already has the full screen size taken in
		// the constructor.
		popupWindow.showAtLocation(popUpLayout,0,0,0);
	}

	
	
}
