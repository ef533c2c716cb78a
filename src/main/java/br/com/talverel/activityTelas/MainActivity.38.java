/*
 * Lays out the app's main screen for the current display size, layout choice and work mode.
 * Resize_Telax first turns the display size into a canvas rectangle and has
 * ResizeTelaRects.CalculaRectsx fill the shared static rectangle set Rc. It then passes each
 * rectangle to a matching UiVw.Resize_* call, hides or shows mode-specific views and sets button
 * bitmaps. It also configures the segmented progress bar, attaches the tap handlers of the menu
 * buttons, applies the z-order of the fields and finally places the floating soft menu button on
 * top. UiVw, Rc, mHodomControl and the two boolean flags are static, so their values are shared by
 * every instance and every call.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.VwTotLib.TRegProgBarCfg;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.ResizeTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.TSoftMenuButton;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.RectUtil;

public class MainActivity extends Activity {

    /**
     * Static holder of the screen's views; Resize_Telax only positions and configures the views it
     * exposes.
     */
    public static TelaUIRam UiVw;

	private Context mContext;

	private BmpCtes mBmpCtes;

	/**
	 * Static rectangle set written by ResizeTelaRects.CalculaRectsx and read by every Resize_*
	 * call that follows it; Resize_Telax itself may overwrite the radar rectangle in it.
	 */
	private static TRegTelaRects Rc ;

	/**
	 * May be null; Resize_Telax then hides the simulator views and skips all equipment status
	 * views.
	 */
	public static HodomController mHodomControl ;

	/**
	 * Passed to Resize_AberturaRBDx together with its rectangle.
	 */
	public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false;

	/**
	 * When false, Resize_Telax zeroes the radar rectangle in Rc before sizing the radar popup.
	 */
	public static boolean DIRETIVA_TEM_ZONA_DE_RADAR = false;
	
	/**
	 * Supplies the pixel size of the canvas and is also passed to the capture init, the rect
	 * calculation and the soft menu rect calculation.
	 */
	private DisplayMetrics displayMetrics;

	private SelfDisplayUtils SelfFunc;
	
	// Controlador do BLOQUEIO DE TELA 
	private TBloqTelaController BloqTelaControl ;

	/**
	 * Computes the soft menu button's rectangle from the configured position, and is notified on
	 * each tap of the soft menu buttons.
	 */
	private TSoftMenuButton SoftBotaoMenuFlutuanteControl ;
	
	// Uma única Imagem controlada por "private TSoftMenuButton"
	private ImageView  imgSoftMenuButtonxx ;
	
	// Controle do token Self Rally
	private TTokenSelfRallyController TokenSelfRallyControl ;

	// ****************************************************
	public void Resize_Telax() throws Exception
	// ****************************************************
	{
	  // The canvas always starts at the origin and covers the whole display, so every rectangle
	  // computed from it is in display pixels.
	  final Rect CanvasRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
	  // Whether the legend (filter bar) is shown is read here and stored in UiVw before the
	  // rectangles are computed.
	  final boolean bTemBarraFiltro = Model.getPreferences().isbMostraLegendax() ;

	  // Portrait or square means road book mode: for 1080x1920 this is true, and for 1920x1080 it
	  // is false.
	  final boolean Show_RoadBook = (CanvasRect.width() <= CanvasRect.height() ) ;

	  UiVw.setbTemLegenda(bTemBarraFiltro) ;

      // **********************************************
      // Primeiro colore o background de toda a janela
      // **********************************************
      UiVw.mFrame_MainGeral.setBackgroundColor(UiVw.iCor_FundoTela);

      // Runs before CalculaRectsx, which reads EditorUtils.iFolgaEntreBordas as the border gap.
      EditorUtils.Init_Captura(mContext, this.displayMetrics) ;

      // Fills Rc in place from the canvas, work mode and road book flag; all later Resize_* calls
      // depend on it having run first.
      ResizeTelaRects.CalculaRectsx(MainActivity.this, this.displayMetrics, EditorUtils.iFolgaEntreBordas, Model.getPreferences().getOpModoTrabalho(), CanvasRect, Show_RoadBook, Rc);
	    
      // ****************************************
      // Oculta os campos de debug
      // ****************************************
      UiVw.mText_Debug_Na_Tela_A.setVisibility(View.GONE);      
      UiVw.mText_Debug_Na_Tela_B.setVisibility(View.GONE);  
      UiVw.mFrame_Container_BotoesDebug.setVisibility(View.GONE);      

	  // ****************************************
	  // [ RoadBook ] [ Editor RBE ]
	  // ****************************************
      final Rect TempRect = new Rect() ;	  
      // An organizer gets the editable road book rectangle and a competitor gets the main one; the
      // chosen rectangle is also copied into TempRect.
      if( Model.getPreferences().getOpTipoProva().isbOrganizador() )
	  {
    	// Programa está configurado para ser Organizador
    	UiVw.Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR(Rc.RectORG_ROAD_BOO_EDITAVEL);
        // Rect.set copies the coordinates, so TempRect stays separate from the Rc field it came
        // from.
        TempRect.set(Rc.RectORG_ROAD_BOO_EDITAVEL);
        UiVw.listViewRoadBook.setParameters(Rc.RectORG_ROAD_BOO_EDITAVEL);
	  }
	  else
	  {
		UiVw.Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR(Rc.RectRoadBook_Main);
	    TempRect.set(Rc.RectRoadBook_Main);
	    UiVw.listViewRoadBook.setParameters(Rc.RectRoadBook_Main);
	  }
	  
	  // ***************************************
      // Coloca OCULTO o LAYER de marcação de km
      // ***************************************
      UiVw.mFundoGeral_LayerIsolamento_Marcacao.setVisibility(View.GONE);
      UiVw.mFrame_Container_tools_sobe_desce_isolado.setVisibility(View.GONE) ;

	  // The false argument is passed to the no-signal warning, screen lock and exit button resizes
	  // alike, along with their rectangles.
	  UiVw.Resize_KitAvisoSemSinal(false, Rc.RectKit_AvisoSemSinal);

	  UiVw.Resize_BloqueioDeTela(false, Rc.RectBloqTela);

	  // The exit button is placed using the same rectangle as the road book list chosen above.
	  UiVw.Resize_BotaoSairEstouAqui(false,TempRect);

      UiVw.Resize_BotMais(Rc.RectBotMaisKm);
      
	  UiVw.Resize_BotMenos(Rc.RectBotMenosKmx);

	  UiVw.btn_ZerarKm_Click.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_zerar());
	  UiVw.Resize_BotZerarKm_Click(Rc.RectBotZerarKm_Click);
	  
	  UiVw.btn_ZerarKm_Long.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_zerar());
	  UiVw.Resize_BotZerarKm_Long(Rc.RectBotZerarKm_Long);
      
      UiVw.Resize_TNavGrafico(Rc.RectTNavGrafico);
      UiVw.Resize_TNavGrafico(Rc.RectTNavGrafico);
      
      UiVw.Resize_Alarme_Bateria_Droidx(Rc.RectAlarmeBateriaDroidx);
      UiVw.Resize_Alarme_SelfRallyAtivado(Rc.RectAlarmeSelfRallyOffx);

      UiVw.Resize_Alarme_Energia_BlueBox(Rc.RectAlarmeEnergiaBlackBox);

      UiVw.Resize_Botao_Help(Rc.RectBotaoHelp);
      
      // The hodometer is sized together with whether self rally mode is active, and its text is
      // then reset to "0".
      UiVw.Resize_HodomGPS(Rc.RectHodomGPS, "HODOMETRO", TokenSelfRallyControl.isbModoSelfRallyAtivado());
      UiVw.mText_HodomGPS.setText("0");

      UiVw.Resize_VelInstantanea(Rc.RectVelInst);
      UiVw.mText_VelInst.setText("0");

      // The simulator button is sized only when the hodometer's configured origin is the
      // simulator; otherwise, or with no controller, the alert text and button are hidden.
      if (mHodomControl != null)
      {
          if ( mHodomControl.isOrigemSimulador_Cfg() )
          {
            UiVw.Resize_BotaoSimulador(mHodomControl.isOrigemSimulador_Cfg(), Rc.RectBotSimulador);
            UiVw.mText_VelSimulada_Alerta.setVisibility(View.VISIBLE);
            UiVw.btn_VelSimulador.setVisibility(View.VISIBLE);
          }
          else
          {
            UiVw.mText_VelSimulada_Alerta.setVisibility(View.GONE);
            UiVw.btn_VelSimulador.setVisibility(View.GONE);
          }
      }
      else
      {
        UiVw.mText_VelSimulada_Alerta.setVisibility(View.GONE);
        UiVw.btn_VelSimulador.setVisibility(View.GONE);
      }
      
      UiVw.Resize_KmRegrProxRefx(Rc.RectRegrProxRefx);
      // Each value field is cleared or set to a placeholder right after sizing, so a relayout does
      // not keep a stale reading.
      UiVw.mText_KmRegrProxRefx.setText("");
      
      UiVw.Resize_ComboRegrBarra(Rc.RectComboRegrProxRef);

      UiVw.Resize_KmRegrProxTrc(Rc.RectRegrProxTrc);
      UiVw.mText_KmRegrProxTrc.setText("");
    	  
      UiVw.Resize_VelTntAtual_SohTexto(Rc.RectVelTntAtual_SohTexto);
      UiVw.Resize_VelTntProximo_SohTexto(Rc.RectVelTntProximo_SohTexto);
      
      UiVw.Resize_TNav(Rc.RectTNav);
      UiVw.mText_TNav.setText("x-x"); 
      
      UiVw.Resize_KmVeiculo(Rc.RectKmVeiculo);
      UiVw.Resize_KmIdeal(Rc.RectKmIdeal);
      UiVw.Resize_KNav(Rc.RectKNav);
	    
      UiVw.Resize_Producaox(Rc.Rect_Producaox);
      UiVw.Resize_AberturaRBDx(Rc.Rect_Abertura_RBD, CTE_TEM_ABERTURA_NA_LARGADA);

      UiVw.Resize_Org_BotaoPC(Rc.RectORG_BOTAO_CAPTURA_PC);
	  UiVw.Resize_Org_BotaoREFx(Rc.RectORG_BOTAO_CAPTURA_REF);
	  UiVw.Resize_Org_BotaoPMMx(Rc.RectORG_BOTAO_CAPTURA_PMMx);

	  UiVw.Resize_Org_Botao_LapConferenciax(Rc.RectORG_BOTAO_LAP_CONFERENCIA);
	    
	  UiVw.Resize_ORG_KmRegrProxPC(Rc.RectORG_KmRegrProxPC);
	  UiVw.Resize_ORG_VelMediaMedida(Rc.RectORG_VelMediaMedida);
	  UiVw.Resize_ORG_ErroConferencia(Rc.RectORG_ErroKmConferencia);
	  UiVw.Resize_ORG_KmLevantamento(Rc.RectORG_KmLevantamento);

	  // **************************************
	  // Filtros e biblioteca de tulipas
	  // **************************************
	  UiVw.Resize_Org_Filtro_Sentido(Rc.RectORG_FILTRO_SENTIDO);
	  UiVw.Resize_Org_Filtro_Tipo(Rc.RectORG_FILTRO_TIPO_TULIPA);
	  UiVw.Resize_Org_List_Lib_Tulipax(Rc.RectORG_LIB_TULIPAS);
    
	  UiVw.Resize_Org_BotMicrofoneOrg(Rc.RectORG_BotaoMicrofoneOrgx);
	  UiVw.Resize_BotDisparaFoto(Rc.RectORG_BotaoFoto);
	  UiVw.Resize_FrameContainer_CameraPreview_Obsoleto(Rc.RectORG_CameraPreview);
	  
	  // *****************************************************
	  // PARAMETRIZAR O SUPER PROGRESS BAR
	  // *****************************************************
	    TRegProgBarCfg ProgCfg = new TRegProgBarCfg() ;

	    // Background and border of the bar are black; an off segment is very dark gray with a
	    // medium gray border.
	    ProgCfg.setiCorFundoShape( this.mContext.getResources().getColor(R.color.preto));
	    ProgCfg.setiCorFundoLinhaBorda( this.mContext.getResources().getColor(R.color.preto));
	    //         Cor de um PALITO desligado
	    ProgCfg.setiCorElementoShape_Off(this.mContext.getResources().getColor(R.color.cinza_bem_escuro));
	    ProgCfg.setiCorElementoLinhaBorda_Off(this.mContext.getResources().getColor(R.color.cinza_medio));
	    //      Cor de um PALITO LIGADO
	    ProgCfg.setiCorElementoShape_Ativado(Model.getPreferences().getiCorProgBarKmRegressivox());

	    ProgCfg.setiCorElementoLinhaBorda_Ativado( this.mContext.getResources().getColor(R.color.cinza_medio) );
	    // Sizes in dp are converted to pixels and cast to int, which truncates, so a result of
	    // 2.75 becomes 2.
	    ProgCfg.setiMetadeFolgaEntreElementosPx((int)PxDpUtil.convertDpToPixel(1.0F, mContext));
	    ProgCfg.setiEspessuraLinhaBordaFundoPx(0) ;
	    ProgCfg.setiEspessuraLinhasPx((int)PxDpUtil.convertDpToPixel(1.0F, mContext));
	    // The bar is drawn as 10 segments.
	    ProgCfg.setiQtdePalitos(10) ;
	    
	    // Parameters are applied before the bar is resized into its rectangle.
	    UiVw.mProgressBar_RegrProxRefx.setParametersX(ProgCfg);
	      UiVw.Resize_Progress_RegreProxRef(Rc.RectRegrProxRefBarraGrafica);
	  // *****************************************************
	  // *****************************************************
  
      UiVw.Resize_TmpRegressivoFimTrechox(Rc.RectTmpTestanteFinalTrcx);

      UiVw.Resize_TmpRegressivoProxRef(Rc.RectTmpProxRef);
      UiVw.Resize_KmDoFimTrecho(Rc.RectKmFinaldoTrecho);

      UiVw.Resize_AvisoLargada( Model.getPreferences().getOpModoTrabalho().isbTemTelaHoraLargada() 
    		                        , Rc.RectAvisoLargada );
    
      // ********************************** 
      // Imagens indicadoras de VELOCIDADE 
      // ********************************** 
      UiVw.Resize_ImagesVels(Rc.RectImgVels);
      
      // ************************************ 
      // Relógio
      // ************************************
      UiVw.Resize_Relogio(Rc.RectRelogio) ;

        // Battery images are set on RegBateriaViews before Resize_Bateriax sizes those same views.
        UiVw.set_Bateria_Imagens(UiVw.RegBateriaViews, mBmpCtes.getBmpImgBateriaFundo() , mBmpCtes.getBmpImgBatRaio() );
      
      UiVw.Resize_Bateriax( Rc.RectBateria, UiVw.RegBateriaViews);
      
	  // Competitor or production builds only: an isolated tulip with no road book on screen gets
	  // an error message, but layout still continues and the tulip is sized anyway.
	  if(  FlavorUtils.isSoftCompetidor_Ou_Producao() )
	      if(   RectUtil.Vazio_Dummy(Rc.RectRoadBook_Main) )
	    	   if( ! RectUtil.Vazio_Dummy(Rc.RectTulipaGrandeIsolada) )
	    		   ShowErro_ViaHandler("A [Tulipa Isolada] não funciona se o [ Road Book ] estiver oculto.\nAltere o layout para incluir o Road Book na tela.") ;
      
      UiVw.Resize_TulipaIsoladax(Rc.RectTulipaGrandeIsolada);

      if( !  MainActivity.DIRETIVA_TEM_ZONA_DE_RADAR )
      {
    	// Rc is static, so this zeroed rectangle stays in the shared set after this call returns.
    	Rc.RectRadarFrameCompletox.set(0, 0, 0, 0);
      } 
	      
	  // The radar popup is sized from the possibly zeroed rectangle, with false as its flag.
	  UiVw.Resize_RadarPopupVelx(Rc.RectRadarFrameCompletox, false);
      
      UiVw.Resize_IconDirecao(Rc.RectIconDirecaox);

      UiVw.img_BotaoPorcW.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_w_fino() );
      UiVw.Resize_Botao_PorcW(Rc.RectBotaoPorcW);
    	
	  UiVw.img_BotaoKmRegressivo.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_km_regressivo() );
	  UiVw.Resize_Botao_KmRegressivoxx(Rc.RectBotaoKmRegressivo);
	    	    
	  // ************************************
	  // BOTAO DA VEZ
	  // ************************************
	    
	  UiVw.img_BotaoDaVezLinha1.setImageBitmap(mBmpCtes.getBitmapDaVezLinha1());
      UiVw.Resize_BotaoDaVezLinha1(Rc.RectBotDaVez_Linha1);
      UiVw.img_BotaoDaVezLinha2.setImageBitmap(mBmpCtes.getBitmapDaVezLinha2());
      UiVw.Resize_BotaoDaVezLinha2(Rc.RectBotDaVez_Linha2);
      UiVw.img_BotaoDaVezLinha3.setImageBitmap(mBmpCtes.getBitmapDaVezLinha3());
      UiVw.Resize_BotaoDaVezLinha3(Rc.RectBotDaVez_Linha3);
      UiVw.img_BotaoDaVezLinhaMudar.setImageBitmap(mBmpCtes.getBitmapDaVezLinhaMudar());
      UiVw.Resize_BotaoDaVezLinhaMudarx(Rc.RectBotDaVez_Mudarx);
	    	  
	  UiVw.img_BotaoMenuPerson.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_menu_user());
	  UiVw.Resize_BotaoMenuPerson(Rc.RectBotMenuPerson);
	  
	  UiVw.img_BotaoMenuFlutuante.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_menu_auxiliar());
      UiVw.Resize_BotaoMenuFlutuante(Rc.RectBotMenuFlutuante);
      
	  UiVw.img_BotaoMenuAuxiliar.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_menu_auxiliar());
      UiVw.Resize_BotaoMenuAuxiliar(Rc.RectBotMenuAuxiliar);
      
	  UiVw.img_BotaoMenuNavegacao.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_menu_principal());
      UiVw.Resize_BotaoMenuNavegacao(Rc.RectBotMenuNavegacao);
	    	  
	  UiVw.img_BotaoAutoLap.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_autolap());
	  UiVw.Resize_Botao_AutoLap(Rc.RectBotaoAutoLap);
	    
	  UiVw.img_BotaoAutoW.setImageBitmap(mBmpCtes.getBmpImgmenu_100_preto_auto_w());
	  UiVw.Resize_Botao_AutoW(Rc.RectBotaoAutoW);
	  
      // **************************************************

      UiVw.Resize_TrcTipo(Rc.RectTrcTipo);
      
      // **************************************************

      UiVw.Resize_Cronometro(Rc.RectCronometrox);
      
	  if( mHodomControl != null )
	  {
        // The Bluetooth/GPS status group is skipped in the user's custom layout; the other status
        // views are sized whenever a hodometer controller exists.
        if( ! Model.getPreferences().getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER) )
	    {
          // *************************************    
          // Botões de status dos equipamentos ACESSORIOS
          // *************************************
	      UiVw.Resize_Status_Blue_GPS(Rc,
			                       Rc.RectStatus_Blue_GPS_Local,
			                    Model.getPreferences().getOpOrigemHodom());
        }
	    
        UiVw.Resize_GPSStatus(Rc.RectStatus_GPS_Statusx);

        UiVw.Resize_BlueStatus_Ax(Rc.RectStatus_Blue_Ax);

        UiVw.Resize_BlueStatus_B(Rc.RectStatus_Blue_B_SensorBlue_EvoLink);

        UiVw.Resize_BlueStatus_C_Droid_B(Rc.RectStatus_Blue_C_DroidB);
	  }
	      
      UiVw.Resize_KmRefDaVezx(Rc.RectHodomDaRefDaVez);
      UiVw.Resize_KmAcumulado(Rc.RectKmAcumuldo);
      UiVw.Resize_KmParaFimDaProvax(Rc.RectKmParaFimDaProva);

      UiVw.Resize_NumReferencia(Rc.RectNumReferencia);
      UiVw.Resize_TrechoComNumRef(Rc.RectTrechoComNumRef);
      UiVw.Resize_Aux_A(Rc.RectAux_A);
      UiVw.Resize_Aux_B(Rc.RectAux_B);
      UiVw.Resize_Aux_C(Rc.RectAux_C);
      UiVw.Resize_Aux_D(Rc.RectAux_D);
      UiVw.Resize_Aux_E(Rc.RectAux_E);

      UiVw.Resize_Botao2ndF(Rc.RectBot2ndF);
    
      // *************************************    
      //     Ações de Botão
      // *************************************    

      // Toque simples no soft button: abre o menu conforme o estado da máquina
      imgSoftMenuButtonxx.setOnClickListener( new View.OnClickListener() {
        public void onClick(View v) {
          // A tap rejected by the screen lock controller does nothing further.
          if ( !  BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida() ) return ;

          // All menus and editors are closed before the menu action is chosen.
          FechaTODOS_Menus_E_Editoresx("soft button");

          // Pega o estado associado ao soft button
          EnumEstadoMaquina iEstadoMaquina = getEstadoMaquina() ;

          // The machine state has already been read, so any change this call makes does not affect
          // the state passed to TrataBotaoDroidMenu.
          SoftBotaoMenuFlutuanteControl.ClickNoMenuSuspenso() ;
          TrataBotaoDroidMenu(iEstadoMaquina) ;
        }

      } );
      
      // ********************************************************************************
      // Toque longo: executa [Outras Funções]
      // ********************************************************************************
      imgSoftMenuButtonxx.setOnLongClickListener( new View.OnLongClickListener() {
        // A long press opens the "other functions" entry after a short beep. Returning false when
        // the lock rejects it leaves the press unconsumed.
        public boolean onLongClick(View v) {
          // The click handler runs its own lock check, so a rejected long press does not slip
          // through as a tap.
          if ( !  BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida() ) return false ;

          Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
          FechaTODOS_Menus_E_Editoresx("soft button");

          // The false and null arguments are passed unchanged to ExecutaFuncao_FuncaoID.
          ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_OUTRAS_FUNCOES, false, null);

          return true ;
        }

      });

      // ***************************** 
      // Toque simples
      UiVw.btn_Funcoes.setOnClickListener( new View.OnClickListener() {
        // Same behavior as the soft menu image tap: lock check, close menus, read the state,
        // notify the menu controller, then handle the state.
        public void onClick(View v) {
          if ( !  BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida() ) return ;

          FechaTODOS_Menus_E_Editoresx("soft button");

          // Pega o estado associado ao soft button
          EnumEstadoMaquina iEstadoMaquina = getEstadoMaquina() ;

          SoftBotaoMenuFlutuanteControl.ClickNoMenuSuspenso() ;
          TrataBotaoDroidMenu(iEstadoMaquina) ;
        }

      } );

      // ********************************************************************************	    	    	
      // Toque longo: executa [Outras Funções]
      // ********************************************************************************	    	    	
      UiVw.btn_Funcoes.setOnLongClickListener( new View.OnLongClickListener() {
        // Same behavior as the soft menu image long press.
        public boolean onLongClick(View v) {
          if ( !  BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida() ) return false ;

          Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
          FechaTODOS_Menus_E_Editoresx("soft button");

          ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_OUTRAS_FUNCOES, false, null);

          return true ;
        }

      });

      UiVw.Resize_BotaoLap_Comum(Rc.RectBotLapComum);
      UiVw.Resize_BotaoLap_MKM(Rc.RectBotLapMKM);

      UiVw.Resize_GrupoDashA(Rc.RectGrupoDashA);
      UiVw.Resize_GrupoDashB(Rc.RectGrupoDashB);
      UiVw.Resize_GrupoDashC(Rc.RectGrupoDashC);
      
      // The escape button of the countdown field is sized with false as its flag.
      UiVw.Resize_BotaoEscKmRegressivox(false, Rc.RectBotEscKmRegrx);
      
      // A failure while ordering the views is shown as an error dialog instead of being
      // propagated, so the soft menu button is still positioned afterwards.
      try
      {
        // The z-order receives whether the layout is the user's custom one.
        SelfFunc.AplicarZOrderAViews(Model.getPreferences().getOpLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER)) ;
      }
      catch ( Exception e )
      {
        Dlgs.ShowErro(mContext, "Falha grave na aplicacão de ordem dos campos.\n"+
                                  "e="+e.getMessage(),null);
      }

	   // Runs last so the floating soft menu button ends up in front of every view placed above;
	   // its rectangle comes from the display metrics and the configured menu position.
	   SoftBotaoMenuFlutuanteControl.Resize_BotaoMenu_bringToFront( imgSoftMenuButtonxx 
                                                                  , SoftBotaoMenuFlutuanteControl.CalculaRect(mContext, this.displayMetrics,Model.getPreferences().getOpSoftMenuPosicao()));
  }

  /**
   * Only reports a fixed error message through ShowErro_ViaHandler.
   */
  private void DisparaTxRF_OnClick() {
    ShowErro_ViaHandler("Falha habilitar CTE_DIRETIVA_TESTE_RF_MODULE");
  }


}
