/*
 * Sets up the controllers behind a road-book navigation screen and routes their events back to
 * this Activity. Two Bluetooth kit controllers share one adapter controller and the
 * mHandlerUpdateVidro handler. A file controller opens the sheet or road book, and its listener
 * then restarts navigation, shows extra NBP reference images and prepares self-rally tracking. A
 * road book controller turns state changes into numbered messages sent toward the main UI, and the
 * freehand paint helper is bound to it. Most callbacks return at once until bOnCreateFinalizado is
 * true, and RB, mAutoWController and TokenSelfRallyControl must be set before the callbacks that
 * read them run.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import br.com.talverel.SelfRally.SelfRallyController;
import br.com.talverel.SelfRally.SelfRallyUtils;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.arquivo.OnArquivoControllerListener;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.appTotemBase.bean.TRegTrcKmPosMudanca;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.kit.TRegKitPacote;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumEstouAquiTipoVisual;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.TRegCfgBlue;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libTopo.TRegCamposTPL;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.EnumModeloArquivo;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packBmp.BmpUtils;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.roadBook.Control.OnRoadBookControllerListener;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import br.com.talverel.roadBook.PaintMao.OnPaintUtilListener;
import br.com.talverel.roadBook.PaintMao.PaintUtil;
import br.com.talverel.roadBook.TRegUserDig;
import br.com.talverel.roadBook.bmp.BmpRefUtil;
import java.util.ArrayList;

public class MainActivity extends                                Activity {

	/**
	 * Screen metrics, read for the full-screen rectangle when voice marking starts and passed to
	 * the NBP image dialog.
	 */
	private DisplayMetrics displayMetrics;

	
	/**
	 * Static, so it is shared with other classes and outlives this instance; passed to the road
	 * book controller and read for the start time of the self-rally track log.
	 */
	public  static TRegDados               RegDados;
	public  static TArquivoController      ArqFileControl;
	
	private        SelfRallyController     mSelfRallyControl;

	private        TTokenSelfRallyController TokenSelfRallyControl;

	private        BlueAdapterController mBlueAdapterControl;
	/**
	 * Static kit controllers, built only when still null, so a later call to
	 * OnCreateBloco_BlueKitPiloto keeps the existing ones.
	 */
	public  static BlueDroidPilotoController mBlueKitControl_AA;
	public  static BlueDroidPilotoController mBlueKitControl_BB;

	public  static TelaUIRam    UiVw;

	/**
	 * Passed to the file controller at construction.
	 */
	private       static TRegUserDig              RegUserDig;

	/**
	 * Gate checked at the start of most listener callbacks and of
	 * DROID_PILOTO_on_Rx_Dado_ExecucaoDireta; while false, those events are ignored.
	 */
	public        static boolean bOnCreateFinalizado = false;
	private static final Sounds wavBotTimeOut = Sounds.BEEP_MEME; 
	private Context                mContext;
	
	private        RoadBookController           RB;
	
	private        TAutoWController             mAutoWController;

	/**
	 * Final handler given to both kit controllers, so both post to the same queue.
	 */
	private final  Handler                      mHandlerUpdateVidro;
	
	
	/**
	 * Builds controller AA with config index 0 and BB with index 2, each with its own set of three
	 * numeric codes, over the shared adapter and handler.
	 */
	private void OnCreateBloco_BlueKitPiloto()
	{
		TRegCfgBlue RegCfgBlueIndA;
		TRegCfgBlue RegCfgBlueIndB;

		new TRegCfgBlue(1);
		RegCfgBlueIndA =  new TRegCfgBlue(0);
		
		if ( mBlueKitControl_AA == null )
		{
			mBlueKitControl_AA = new BlueDroidPilotoController(this, 
					                                           mBlueAdapterControl, 
					                                           mHandlerUpdateVidro, 
					                                           4011,
					                                           4022,  
					                                           4033,  
					                                           RegCfgBlueIndA);
		}

		RegCfgBlueIndB =  new TRegCfgBlue(2);

		if ( mBlueKitControl_BB == null )
		{
			mBlueKitControl_BB = new BlueDroidPilotoController(this, 
					                                           mBlueAdapterControl, 
					                                           mHandlerUpdateVidro, 
					                                           5011,
					                                           5022,  
					                                           5033,  
					                                           RegCfgBlueIndB);
		}
	}
	
	private void OnCreateBloco_FileCOntrol_LerArquivo(boolean ApressadoLigado)
	{
		// The listener below reads RB, mAutoWController, TokenSelfRallyControl and displayMetrics,
		// so all of these must be set before any file-open callback runs.
		ArqFileControl = new TArquivoController(this
				, RegUserDig, new OnArquivoControllerListener() 
		{
        	@Override
            public void onAntesAbrirArquivo()
            {
        	    // Skips the reset while creation is still running, so only files opened after that
        	    // point clear the list.
        	    if (MainActivity.bOnCreateFinalizado == false)
        	    	return;

        		// Reset da lista de KM do de-para.
        		new TRegTrcKmPosMudanca().setiIndTrc(0);
            }
        	
        	@Override
        	public void onAbrirFileSelector()
        	{
        		if (MainActivity.bOnCreateFinalizado == false)
        			return;
        		
        		abrirFileSelector_ArquivoBin();
        	}
        
        	@Override
        	public void onAvisoUser(String StrAviso)
        	{
        		// Forwards the warning text with message code 18; unlike the other callbacks, it
        		// has no creation gate.
        		sendMsg_What_Obj_ParaMainUI(18, StrAviso);
        	}
        	
        	@Override
        	public void onReiniciaNavegacao_NavTotem()
        	{
        		if (MainActivity.bOnCreateFinalizado == false)
        			return;
        		
        		iniciarNavegacao_RecalcRelogio_Dados_Refresh();
        	}
            
	        @Override
	        public void onArquivoAberto_OpcaoMsgAbertura(boolean bFOiPeloArqLancado, ArrayList<TRegCamposTPL> aCamposTPLExtra)
	        {
	           // The AutoW list follows the file name: the last opened file with a valid
	           // extension, minus its extension, is used as the base name.
	           mAutoWController.setNomeArquivoBaseSemExtensao_LeArquivoListaAutoW(FileUtilTotem.getNomeSemExtensao(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas()));

	           if (LibERoadFacade.getRegDadosArquivo().getOpModeloArquivoAberto().equals(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx)==true)
	           {
	        	   iniciarNavegacao_RecalcRelogio_Dados_Refresh();
	        	   RB.Estado_INICIAR_NAVEGACAO();
	        	   ListRBE_RefreshVidro_RBE_ViaHandler();        	   
	           }
	           else
	           {
	        	   iniciarNavegacao_RecalcRelogio_Dados_Refresh();
	        	   RB.Estado_INICIAR_NAVEGACAO();
	        	   ListRBE_RefreshVidro_RBE_ViaHandler();
	           }
				
	           // For NBP files only, a "button only" visual mode for the you-are-here marker
	           // becomes "border only" and is saved to disk; every other mode is left as it is.
	           if (LibERoadFacade.isNBP()==true)
	           {
	        	   switch (Model.getPreferences().getOpEstouAquiTipoVisual_FIXO())
	        	   {
					   case CTE_ESTOU_AQUI_VISUAL_SOH_BOTAO_ESTOU_AQUI:    
						   Model.getPreferences().setOpEstouAquiTipoVisual(EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_SOH_BORDA);          
						   Model.savePreferencesToHD("visu onde estou");   
						   break;   
	        	   default:                                             
	        		   break;                                                       
	        	   }
	           }

	           
	           if (LibERoadFacade.isNBP()==true)
        	   {
	    	       try
	    	       { 
	       		   	java.lang.String strBasicNomeReferencia = "REF";
	       		   	java.lang.String strExt = ".gif";
	       		   	// Each extra reference yields a number. The suffix runs from the first
	       		   	// underscore to the end, and the number is what is left after "REF" and the
	       		   	// suffix are removed. For example, "REF12_A" gives suffix "_A", text "12" and
	       		   	// iRef 12. Text that does not parse gives 9999.
	       		   	if (aCamposTPLExtra.size()>0)
	       		   	{
	   	            	String aaaaaaAntes = "qtde MsgExtra=" + aCamposTPLExtra.size();

	                  // percorre as referencias extras da ultima para a primeira
	                  for (int i = 0; i < aCamposTPLExtra.size(); i++)
	                  {
	                 	 // Walks the list backwards: with 3 entries, i = 0, 1, 2 gives indices 2,
	                 	 // 1, 0.
	                 	 int iAux2 = aCamposTPLExtra.size() - 1 - i;
	                	 Bitmap bmpTesteLido;
	                 	 bmpTesteLido = BmpRefUtil.LeBitmapFromPastaTopopeloNome(aCamposTPLExtra.get(iAux2).getStrNomeRefExtra() + strExt );  //gif
	                 	 String aaaaa = aCamposTPLExtra.get(iAux2).getStrNomeRefExtra();
	                 	 String strSufixo = aaaaa.substring(StringUtilTotem.IndexOfInsensitive(aaaaa, "_"), aaaaa.length());
	                 	 String aaaaa2 = aaaaa.replace(strBasicNomeReferencia, "");
	                 	 aaaaa2 = aaaaa2.replace(strSufixo, "");
	                	 int iRef = ConversoesUtil.parseIntProtect(aaaaa2, 9999);

	                	 // If the name as given has no image, tries the name rebuilt from "REF",
	                	 // iRef formatted by sp_0ux with width 4, the suffix and ".gif".
	                	 if ( bmpTesteLido == null ) 
	                		 bmpTesteLido = BmpRefUtil.LeBitmapFromPastaTopopeloNome(strBasicNomeReferencia + FormatacoesUtils.sp_0ux(4, iRef) + strSufixo + strExt );

	                	 
	                	 String strAuxMsgErro = "A imagem abaixo seria apresentada logo abaixo da referencia " + iRef + ".\nEste App não consegue mostrar esta imagem na planilha. "
	                     	                  +  "Se a imagem contém informações importantes anote-as";
	                	 
	                	 String aaaaaBoxMsg = "";
	                	 aaaaaBoxMsg = aCamposTPLExtra.get(iAux2).ToStringTotem();
	                	 
	                	 // The dialog appears only when an image was found and iRef is a real
	                	 // number, that is, neither the 9999 parse fallback nor 0.
	                	 if ((bmpTesteLido != null) && (iRef != 9999) && (iRef != 0)) 
	                	 {
	                		 aaaaaBoxMsg = aaaaaBoxMsg + BmpUtils.ToStringTotem("bmpTeste", bmpTesteLido, "bmpTeste");
	                     	 MsgNaoMostrar.DialogMensagemImagemNBP(mContext, displayMetrics, bmpTesteLido,  strAuxMsgErro);
	                	 }
	                  }
	       		   } 
	    	       }
	    	       catch(Exception ExImp)
	    	       {
	    	    	   // continua
	    	       }
        	   }
	           
	           
	           // The road-book opening notice appears only when the file came from a launch and
	           // the build is not a production flavor.
	           if (bFOiPeloArqLancado == true)
	           {
		           if ( FlavorUtils.isSoftProducao() == false)
		           {
			           Dlgs.ShowAviso( mContext,
				        			   MsgAberturaDeArquivoComRoadBook(), 
				        			   null);
		           }
	           }

	           // The web id is stored before recalculation is released and before
	           // CriaArquivoTrackLogSelfSePuder reads the token controller's virtual GPS value.
	           TokenSelfRallyControl.setStrWebId(LibERoadFacade.getRegDadosArquivo().getStrWebId());
	           TokenSelfRallyControl.LiberaParaRecalcularTudo(true, "abrir arquivo");
	           CriaArquivoTrackLogSelfSePuder();
	        }

	        @Override
	        public void onCaptureAndLogMemory(String strMotivo, boolean bForcar)
	        {
	        }

	        @Override
	        public void onSetaIndiceAntesAbrirPlanilha()
	        {
	        }
		});

		// Starts opening, using the file group of the current working mode and the hurry flag
		// passed in.
		ArqFileControl.AbrirArquivoPlanilha_Ou_Trechos(Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo(), ApressadoLigado);
	}

	
	/**
	 * Acts only for self-rally road books. File names come from the file's web id and the token
	 * controller's virtual GPS value, and the track log is created only when that name is not
	 * empty.
	 */
	private void CriaArquivoTrackLogSelfSePuder()
	{
        if (LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally()==true)
        {
        	SelfRallyUtils.CriaNomesDosArquivosLigadosAoSelfRally(LibERoadFacade.getRegDadosArquivo().getStrWebId(), TokenSelfRallyControl.getiGpsVirtualNS());
        	if (StringUtilTotem.StringVazia(SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx) == false)
            	// Criar arquivos de controle SE NAO EXISTIR              
        		mSelfRallyControl.CriaArquivoTrackLogSePrecisar(SelfRallyUtils.fileNameTrackLogSelfRally_FILEHDx, LibERoadFacade.getRegDadosArquivo().getStrWebId(), TokenSelfRallyControl.getiGpsVirtualNS(), RegDados.getHoraLargada());
        }
	}
	
	/**
	 * PaintUtil.init receives RB as it stands at this moment, so OnCreateBloco_RB_Control has to
	 * run first, or the paint helper gets null. Refresh requests use message 29, the same code as
	 * onRefreshRoadBook.
	 */
	private void OnCreateBloco_PaintMaoLivre()
	{
		PaintUtil.init(RB, UiVw, new OnPaintUtilListener() 
		{
			@Override
			public void onRefreshList() 
			{
				sendMsg_What_Obj_ParaMainUI(29,
						 "from paint util");
			}
		} );
	}
	
	
	/**
	 * Handles a kit packet right away: it recalculates with "other Android" as the data source,
	 * then refreshes. Any exception is swallowed, so a bad packet does not reach the caller.
	 */
	private void DROID_PILOTO_on_Rx_Dado_ExecucaoDireta(TRegKitPacote RegKitPacote)
	{
	    if (MainActivity.bOnCreateFinalizado == false)
	    	return;

	  try
	  {  
		   RecalculaTudo_Main(EnumOrigemDados.CTE_ORIGEM_OUTRO_ANDROID, null, RegKitPacote, null);   
	       REFRESH_TUDO_ExecucaoDireta(10);
	  }
	  catch (Exception ExcImportantePodeModificarEstado)
	  {
	  }
	}

	
	private void OnCreateBloco_PosConfig_Esqueleto_ResizeTela()
	{
	      // A failure while rebuilding the layout after a config change is swallowed, so creation
	      // continues.
	      try 
	      {
	    	  AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("oncreate", true);
		} 
	      catch (Exception e) 
		{
		}
	}
	
	
	private void OnCreateBloco_RB_Control ()
	{
		// Clears any earlier instance; the new controller replaces it either way.
		if (  RB != null)
		{
			RB = null;
		}
		
		RB = new RoadBookController(RegDados,
				                    new OnRoadBookControllerListener() 
	                                {             
	         @Override                              
	         public void onBotaoVoltar_Show(String strTextoBtVoltar)
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    // Show sends 41 and then sets the back-button text with 40. Gone sends 42 and then
	    	    // sets a single space, and DeuSec only updates the text.
	    	    sendMsg_What_Tipo_ParaMainUI(41, 0);
	    	    sendMsg_What_Obj_ParaMainUI(40, 
	    	    		                    strTextoBtVoltar);
	         }
	    
	         @Override
	         public void onBotaoVoltar_Gone()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    sendMsg_What_Tipo_ParaMainUI(42, 0);
	    	    sendMsg_What_Obj_ParaMainUI(40, 
						                    " ");
	         }
	    
	         @Override
	         public void onEstado_IniciaDO_NAVEGACAO()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
      	        // Locks the road-book list and sets its top position to 6 before sending message
      	        // 108.
      	        ListRBE_TravaList_E_SetTopPosition_ViaHandler(MainActivity.UiVw.listViewRoadBook, 6);

	    	    sendMsg_What_Tipo_ParaMainUI(108, 0);
	         }

	         @Override
	         public void onBotaoVoltar_DeuSec(String strTextoBtVoltar)
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    sendMsg_What_Obj_ParaMainUI(40, 
	    	    		                    strTextoBtVoltar);
	         }
	         
	         @Override
	         public void onEstado_FinalizaDO_MarcacaoVoz()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	      	        return;      	    
  	           
        	   // Order on exit: the editor for the current voice-marking index is closed and
        	   // saved, then message 58 is sent, preferences are saved, the screen is resized, a
        	   // refresh is forced, the sound toast is shown and message 108 is sent.
        	   PaintUtil.Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh(RB.getIndiceObjAtual_MARCACAO_VOZ());
      	   
	    	   sendMsg_What_Tipo_ParaMainUI(58, -1);
	    	   
	    	   Model.savePreferencesToHD("pos_toos_marc");
	    	   
  	           Resize_Tela_Protegido ( "Fim Marcacao");
      	   
	    	   RegDados.getRegEventos().setbRefreshForcado(true);
     	   
	    	   setSomAtivadoToastSeMudar(true);

	    	   sendMsg_What_Tipo_ParaMainUI(108, 0);
	         }
	         
	         @Override
	         public void onEstado_IniciaDO_MarcacaoVoz_Need_Refresh()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    // Shows the isolation layer first, so the button frames are refreshed against it
	    	    // before the marking layout is resized.
	    	    UiVw.mFundoGeral_LayerIsolamento_Marcacao.setVisibility(View.VISIBLE);
	    	    UiVw.Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados();
   	            
	    	    Rect RectGarantidoPixelsTotaisTelaUsavelParaApp;
	    	    // Covers the whole screen from the metrics; for example, 1080 by 1920 pixels gives
	    	    // Rect(0, 0, 1080, 1920).
	    	    RectGarantidoPixelsTotaisTelaUsavelParaApp = new Rect(0,0,MainActivity.this.displayMetrics.widthPixels, MainActivity.this.displayMetrics.heightPixels);
 	    	    
	    	    UiVw.Ativa_e_Resize_Modo_Marcacao(MainActivity.this.displayMetrics, 
	    	    		                          Model.getPreferences().getOpMarkToolsPosition(),
	    	    		                          Model.getPreferences().getOpMarkRBSize(),
	    	    		                          RectGarantidoPixelsTotaisTelaUsavelParaApp);
 	    	    
	    	    RefreshIconeBotaoSilencio();

	    	    sendMsg_What_Tipo_ParaMainUI(57, -1);

	    	    // Closes any open editor and refreshes, with index -1 and both flags false.
	    	    FechaEditor_SP_MoveSP_Com_Refresh(-1, false, false);
	    	    
 		   }
	         @Override
	         public void onEstado_IniciaDO_OndeEstou()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    sendMsg_What_Tipo_ParaMainUI(108, 0);
		   }

	         @Override
	         public void onEstado_FinalizaDO_OndeEstou()
	         {
	    	    // Unlike the other callbacks, this one has no creation gate, so message 108 is
	    	    // sent in every case.
	    	    sendMsg_What_Tipo_ParaMainUI(108, 0);
		   }

	         @Override
	         public void onRefreshRoadBook(String strMotivoRefreshRefresh)
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    sendMsg_What_Obj_ParaMainUI(29,
	    	    		                    strMotivoRefreshRefresh);
	         }
		
	         @Override
	         public void onRefreshRoadBookApontadorSeletor()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	    sendMsg_What_Obj_ParaMainUI(47,
	    	    		                  "");
	         }

	         @Override
	         public void onChangeRBEstado(EnumRBEstado enumNovoRBEstado)
	         {
	    	   if (MainActivity.bOnCreateFinalizado == false)
	    	       return;
	    	   
	           // Only the NAVEGACAO state locks the list. Every other state unlocks it, and
	           // unlocking again is harmless, as the existing comment notes. Message 48 then
	           // follows for every state.
	           switch (enumNovoRBEstado)
	           {
	           case NAVEGACAO:
	            	// travar o list view!
	            	UiVw.listViewRoadBook.setbTravado(true);
	            	break;
	           default:
	            	// destravar o list view!  -- pode ser mais de uma vez
	        	   UiVw.listViewRoadBook.setbTravado(false);
	        	   break;
	           }

	    	   sendMsg_What_Obj_ParaMainUI(48,
                                   -1);
	         }

	         @Override
	         public void onExitAutoEstouAquiPorTimeOut()
	         {
	    	    if (MainActivity.bOnCreateFinalizado == false)
	    	        return;
	    	    
	    	   // When the auto you-are-here mode ends by timeout, the timeout beep is played
	    	   // through the handler at the general beep priority.
	    	   PlaySoundViaHandler("FimEstouAquiTmrOut", wavBotTimeOut, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
	         }

         });
	}

}
