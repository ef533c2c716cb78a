/*
 * Drives the main screen's user actions: checking that the open route file's group matches the
 * configured equipment group, starting a simulated road-book demo, confirming app exit, and
 * opening popups and numeric editors that jump to a reference or send values to the black box. The
 * shared state is the static RegDados, ArqFileControl, mHodomControl and edtCustomMain, plus the
 * instance fields RB, displayMetrics, mContext and mDBOperacaoControl. None of these is
 * null-checked here, so all must be set before any method runs. Most actions only show a dialog or
 * editor, and the real work happens later in its listener callback. Reference jumps turn the
 * 1-based number the user types into a 0-based index, then route by build flavor.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.appTotemBase.Popups.OnPopupLargadaManualListener;
import br.com.talverel.appTotemBase.Popups.OnPopupListaTrechoListener;
import br.com.talverel.appTotemBase.Popups.OnPopupPeninhaListener;
import br.com.talverel.appTotemBase.Popups.PopupLargadaManual;
import br.com.talverel.appTotemBase.Popups.PopupListaTrecho;
import br.com.talverel.appTotemBase.Popups.PopupPeninha;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumCenarioPadrao;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumEditorFuncEspecial;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelBoolResultDialogListener;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.EnumGrupoDeArquivo;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

public class MainActivity extends Activity { 
 
	/**
	 * Shared navigation data; read here only for the current reference index, which seeds the
	 * go-to-reference editors.
	 */
	public static TRegDados       RegDados = null;
	/**
	 * Reopens the sheet or trecho file, both for the dummy single-trecho group and for the
	 * road-book demo.
	 */
	public static TArquivoController  ArqFileControl = null;
	
	/**
	 * Odometer controller; exit checks its simulator state, and the two black-box editors send
	 * their values through it.
	 */
	public  static HodomController mHodomControl = null;
	
	/**
	 * One editor dialog reused by every numeric editor in this class; each call passes its own
	 * config and listener to ShowEditor.
	 */
	private static DlgEdtCustom edtCustomMain = null;
	
	/**
	 * Road-book controller whose marking index or top line is moved by the reference jumps.
	 */
	private RoadBookController RB;
	private DisplayMetrics displayMetrics;
	private Context mContext;
	/**
	 * Database helper, used only in organizer builds to map a reference index to a line index.
	 */
	private DBOperacaoUtils mDBOperacaoControl;
	
	/**
	 * Decides whether to warn that the open file does not fit the configured group. A NONE group
	 * skips everything, and DUMMY_UM_TRC reopens the file with no warning. A TRECHOSx config
	 * accepts ROADBOOK or TRECHOSx files, and a ROADBOOK config accepts only ROADBOOK. Any other
	 * pair, or no open file model, warns. Example: a ROADBOOK config with a TRECHOSx file sets
	 * bMsg to true.
	 */
	public void VerificaTipoArquivoVersusTipoEquipamento()
	{
		// Any exception in the checks falls to the catch below, which shows a generic read-failure
		// error instead of the mismatch warning.
		try
		{
			if( Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo() != EnumGrupoDeArquivo.CTE_GRUPO_ARQ_NONE )
			{
				// Stays false for compatible pairs, so only a mismatch reaches the dialog.
				boolean bMsg = false;
				
				// Só enche as variaveis se chegou aqui, não é necessário caso contrário
				EnumGrupoDeArquivo opGrupoArqCfg  = Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo();
				EnumGrupoDeArquivo opGrupoArqAberto = LibERoadFacade.getRegDadosArquivo().getOpModeloArquivoAberto().getOpGrupoDoArquivoAberto();  
				
				// The dummy single-trecho group bypasses the compatibility test and reopens the
				// file in that group; bMsg stays false.
				if( opGrupoArqCfg.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_DUMMY_UM_TRC)  )
					ArqFileControl.AbrirArquivoPlanilha_Ou_Trechos(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_DUMMY_UM_TRC, true);
				else
				{
					// A variável primária é o tipo de PC, a secundária é o arquivo aberto
					
					// Entra se tem arquivo aberto !
					if( LibERoadFacade.getRegDadosArquivo().getOpModeloArquivoAberto() != null ) 
					{
						if( opGrupoArqCfg.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx) && 
							(opGrupoArqAberto.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK) || opGrupoArqAberto.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx) ) )
						{
							// Arquivo compatível com a CPU de trechos, sem aviso
						}
						else
						{
							// Reached when the TRECHOSx case did not match, so only a road-book
							// file under a road-book config passes silently.
							if( opGrupoArqCfg.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK) && opGrupoArqAberto.equals(EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK) )
								bMsg =  false;  // Arquivo RoadBook na CPU RoadBook
							else
							{
								bMsg = true;  // Divergência de grupo de arquivo x tipo de PC configurados
							}
						}
					}
					else
						bMsg = true;
				}
				
				// Pressing OK on the warning sends the user straight to the .bin file selector to
				// pick a fitting file.
				if( bMsg )
				{
					Dlgs.ShowErro(mContext, "Arquivo que está aberto não funciona com o Tipo de Equipamento selecionado.\nFavor abrir o arquivo novamente!", new OnOkDialogListener()
					{
						public void onOk() 
						{
							abrirFileSelector_ArquivoBin();
						}
					});
				}
			}				
		}
		catch(Exception e)
		{
			// This error dialog has no listener, so unlike the mismatch path the file selector is
			// not opened afterwards.
			Dlgs.ShowErro(mContext, "Falha no arquivo lido.\nFavor abrir o arquivo novamente!", null);
		}
	}
	
	/**
	 * The RCC NanoBox flavor opens the .bin selector directly. Other flavors first show the "other
	 * folders" notice when the preference asks for it. Cancel leaves the selector closed, and the
	 * "don't show" flag given to both callbacks is not used here.
	 */
	public void abrirFileSelectorItemMenu()
	{
		if( FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() )
			abrirFileSelector_ArquivoBin();
		else
		{
			if( Model.getPreferences().isbMostrarMsgAcessarOutrasPastas() )
			{
				MsgNaoMostrar.MensagemAcessarOutrasPastasx(this, displayMetrics, new OnOkCancelBoolResultDialogListener() 
				{
					 @Override public void onOk(boolean bComandouNaoMostrar) 
					 {
						 abrirFileSelector_ArquivoBin();
					 }

					 @Override public void onCancel(boolean bComandouNaoMostrar) 
					 {
					 }
				});
			}
			else
				abrirFileSelector_ArquivoBin();
		}
	}
	
	/**
	 * Puts the app into demo mode. It sets the simulator as odometer source, the road-book kernel,
	 * the example competitor screen with legend, and the example .bin as the last file. Only then
	 * does it open that file, save preferences, rebuild the screen, set the simulator speed and
	 * fire the manual start. All preference writes come before the open call and the save, so both
	 * see the demo configuration.
	 */
	public void IniciaRoadBookDemo_DeFato()
	{
		Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_SIMULADOR);
		
		Model.getPreferences().setOpCfg_KernelEqto( EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK );

		Model.getPreferences().setStrNomeArquivoCfgTela( PreferencesBean.CTE_TELA_EXEMPLO_COMPETIDORx );
		Model.getPreferences().setbMostraLegenda( true );
 
		Model.getPreferences().setUltimoArquivoAberto(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA +"/RB_Ex_Carro_Droid_PILOTO.bin" );
		
		ArqFileControl.AbrirArquivoPlanilha_Ou_Trechos( Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo(), true );
		
		Model.savePreferencesToHD("road book demo");
		
		AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("IniciaRoadBookDemo_DeFato",false);

		// The simulator speed is set before the manual start is fired, so the demo starts with the
		// simulator already running at 28.
		SetaVelocidadeSimulador( 28 );
		
		finalizarLargadaManualDispara();
	}
	
	/**
	 * Asks for confirmation first; only OK plays the voice cue and starts the demo, and no cancel
	 * listener is given, so declining does nothing.
	 */
	public void IniciaRoadBookDemo_DaCahnceDeCancelar()
	{
		MsgNaoMostrar.ShowSimNaoModoRaodBookDemo(this, new OnOkDialogListener() 
		{
			@Override public void onOk() 
			{
				Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, Sounds.VOZ_FUTURO);
			
				IniciaRoadBookDemo_DeFato();
			}
		});
	}
	
	/**
	 * Asks whether to exit. On Yes with the simulator on, the app closes only after the user
	 * dismisses the simulator notice; otherwise it closes at once. No does nothing.
	 */
	private void trataFecharAPPx()
	{
		Dlgs.DlgSimNaoColor(this,
								"Atenção",
								"Deseja sair?",
								  "Sim",
								  "Não",
								  Color.YELLOW,
								  new OnOkCancelDialogListener() 
								  {
										@Override
										public void onOk() 
										{
											if( mHodomControl.getSimuladorHodom().isSimuladorLigado() )
											{
												Dlgs.ShowAviso(mContext, "Simulador foi desligado!", new OnOkDialogListener() {
												    @Override      
												    public void onOk()  {FechaApp_DeFato_Imediato_ViaHandler();}
	      										});
											}
											else
												FechaApp_DeFato_Imediato_ViaHandler(); 
										}

										@Override
										public void onCancel() 
										{
										}
								  });

	}
	  
    /**
     * Both popup buttons end the pending manual start: Sair cancels it and the main button fires
     * it.
     */
    private void AbrirPopupLargadaManual_DeFato() 
    {
	       PopupLargadaManual.showPopUp(this, displayMetrics, new OnPopupLargadaManualListener()
	       {
	        @Override
	        public void onBotaoSair() 
	        {
	        	finalizarLargadaManualCancelar();
	        }

	        @Override public void onBotaoLargadaManual() 
	        {
	        	finalizarLargadaManualDispara();
	        }
	    });
    }
    
    /**
     * A new popup instance is built on every call, and its exit callback does nothing.
     */
    private void AbrirPopupListaTrecho()
    {
    	 PopupListaTrecho oPopupListaTrecho = new PopupListaTrecho();
    	 
	     oPopupListaTrecho.showPopUp(this, new OnPopupListaTrechoListener()
	    {
	        @Override public void onBotaoSair() 
	        {
	        }
	    });
    }  
    
    /**
     * Lets the user pick an example scenario. Each button imports the config file named by its
     * EnumCenarioPadrao constant, then shows that scenario's summary as a timed message. Closing
     * without a choice only shows where to pick a scenario later.
     */
    private void AbrirPopupPeninha()
    {
       PopupPeninha.showPopUp(this, displayMetrics, new OnPopupPeninhaListener()
        {
            @Override public void onBotaoSair() 
            {
            	ShowMessage_ViaHandler("No futuro, para escolher um Cenário (Configuração Exemplo) entre na [ Configuração | Cenário ]."); 
            }

            @Override   public void onBotaoRegularidadeCarroPiloto()
            {
            	// Every scenario handler follows these same two steps; only the enum constant
            	// differs.
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }
   
            @Override   public void onBotaoRegularidadeCarroNavegador()
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_CARRO_LIGHTx;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }

            @Override   public void onBotaoRegularidadeMoto()
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_MOTO_5POL;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }
       
            @Override   public void onBotaoMitCupNavegador() 
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_MITCUP_NAVEGADOR;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }            
            @Override   public void onBotaoMitCupPiloto() 
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_MITCUP_PILOTO;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }            
            
            @Override   public void onBotaoRccCompleto()
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_RCC_COMPLETO;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }
            
            @Override   public void onBotaoRccSimplificado()
            {
            	EnumCenarioPadrao oEnum = EnumCenarioPadrao.CTE_CENARIO_RCC_SIMPLIFICADO;
            	ImportaConfiguracaoDeFato(oEnum.getStrNomeArqConfigExemplo());
            	ShowTemporizado_User_ViaHandler(oEnum.getItemSummary()); 
            }            
    
        });
    }

    /**
     * Go-to-reference editor for voice marking mode. It starts on the current navigation index
     * plus 1 because the user sees 1-based numbers, and OK subtracts 1 again. Example: current
     * index 4 shows 5, and typing 12 targets index 11.
     */
    public void abrirDialogIrParaRefNaMarcacao()
    {
     	String ultimoTexto = "Ir para Referência ( válido de 1 à " + LibERoadFacade.getListaRegRefSize() + ")";

     	TRegEditorCfg cfgRegEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, ultimoTexto);

		cfgRegEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
		cfgRegEditor.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_NONE);
		
		// Fica no topo
		cfgRegEditor.setiFolgaTopo(0);
		
		int iIndicePrimeiroSeraFinal = RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO();
		int iPrimeiro = iIndicePrimeiroSeraFinal+1;
		String strInicial = "9999";
		
		edtCustomMain.ShowEditor( iPrimeiro, strInicial, cfgRegEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_IR_REF.getIdx(), new OnDlgEdtCustomListener()
		{
			@Override            public void onVoltaCampo() {}
			@Override            public void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick origemBotaoClick)
			{
			}

			// Aqui deu OK então vai para a ref
		    @Override             public void onOk(int iIdxEditor, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID)
		    {
		    	// Typed numbers are 1-based, so typing 0 gives -1, which the validity check below
		    	// handles.
		    	int indiceRefIrPara = iIdxEditor-1;
		    	
		    	if( LibERoadFacade.isRefIdxValido( indiceRefIrPara) )
		    	{
		    		// The old pointer is captured before moving, because
		    		// FechaEditor_SP_MoveSP_Com_Refresh receives it along with the new position
		    		// set just before.
		    		int iIndiceObjKMAntigoOuPonteiroVoz = RB.getIndiceObjAtual_MARCACAO_VOZ();
		    		RB.setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh(indiceRefIrPara);
		    		// The index was set with the no-refresh call, so this single call closes the
		    		// editor and does the refresh.
		    		FechaEditor_SP_MoveSP_Com_Refresh(iIndiceObjKMAntigoOuPonteiroVoz, false, false);
		    	}
		    	else
		    	{
					// An out-of-range number only shows a red footer warning for 3000; the
					// road-book position is left unchanged.
					DisparaToastAvisoTemporizadoRodape("Número da referência inválido", 3000, EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO, false);
		    	}
		     }		   
		
			@Override
			  public void onCancel(EnumEditorCancelOrigem origemCancel) 
			  {
		    	// Somente fecha
			}
		});
    }

	/**
	 * Routes by flavor: organizer builds resolve the reference through the database, other builds
	 * check it against the reference list.
	 */
	private void FuncaoIrParaAvisaSeRefErrada(int indiceRefIrPara, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID)
	{
		if( FlavorUtils.isSoftOrganizadorx() )
			FuncaoIrParaRefOrganizador(indiceRefIrPara, origemBotaoClick, aguardandoID);
		else
			FuncaoIrParaAvisaSeRefErradaCMP(indiceRefIrPara, origemBotaoClick, aguardandoID);
	}
	
	/**
	 * Valid indexes run from 0 to size minus 1. Example: with 20 references, typing 20 gives index
	 * 19 and jumps, while typing 21 gives 20 and only warns.
	 */
	private void FuncaoIrParaAvisaSeRefErradaCMP(int indiceRefIrPara, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID)
	{
    	if( indiceRefIrPara > -1 && indiceRefIrPara < LibERoadFacade.getListaRegRefSize() )
    	{
	    	FUNC_IR_REF_NO_MAIN(true, indiceRefIrPara, origemBotaoClick, EnumTipoKmCorrecao.CTE_KM_LOG_IR_REF, aguardandoID);
    	}
    	else
    	{
			DisparaToastAvisoTemporizadoRodape("Número da referência inválido", 3000, EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO, false);
    	}
	}
    
	/**
	 * Converts the reference index to a line index in the loaded list; -1 means not found, and the
	 * error shows the 1-based number. In the pointer, where-am-I and manual-move states it only
	 * sets the top line. Any other state passes the line index, not the reference index, to the
	 * CMP range check.
	 */
	private void FuncaoIrParaRefOrganizador(int indiceRefIrPara, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID)
	{
    		int indiceIrParaNoVetorFip1a_RB = mDBOperacaoControl.ProcuraIndLinhaDaRefInd(indiceRefIrPara);
    		
		  	if(indiceIrParaNoVetorFip1a_RB == -1)
		  	{
		  		ShowTemporizado_Erro_ViaHandler("Não encontrou Ref "+(indiceRefIrPara+1));
		  		return;
		  	}

		  	if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA) )
		  	{
		  		// Nesse caso basta setar o indice da linha do FIPS carregado em memória
		  		RB.setaIndiceTopoModoManualOrganizador(indiceIrParaNoVetorFip1a_RB);
		  	}
		  	else
		  	if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) )
		  	{
		  		RB.setaIndiceTopoModoManualOrganizador(indiceIrParaNoVetorFip1a_RB);
		  	}
		  	else
		  	if( RB.getOpRBEstadoAtual().equals(EnumRBEstado.MOVE_MANUAL) )
		  	{
		  		RB.setaIndiceTopoModoManualOrganizador(indiceIrParaNoVetorFip1a_RB);
		  	}
			else
			{
				FuncaoIrParaAvisaSeRefErradaCMP(indiceIrParaNoVetorFip1a_RB, origemBotaoClick, aguardandoID);
			}
	}

    /**
     * Same editor as the marking-mode version, but OK routes through FuncaoIrParaAvisaSeRefErrada.
     * In organizer builds the last-reference lookup runs before the label text is built.
     */
    private void abrirDialogIrParaRef()
    {
		if(FlavorUtils.isSoftOrganizadorx())
		{
			mDBOperacaoControl.ProcuraUltimaIndiceNumReferencia(); 
		}
		else
		{
			LibERoadFacade.getListaRegRefSize();
		}
    	
     	// The label always shows the reference list size as the upper bound, in both flavors.
     	String ultimoTexto = "Ir para Referência ( válido de 1 à " + LibERoadFacade.getListaRegRefSize() + ")";

     	TRegEditorCfg cfgRegEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, ultimoTexto);
    	
		cfgRegEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
		cfgRegEditor.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_NONE);
		
		// Fica no topo
		cfgRegEditor.setiFolgaTopo(0);
		
		int iIndicePrimeiroSeraFinal = RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO();
		int iPrimeiro = iIndicePrimeiroSeraFinal+1;
		String strInicial = "9999";
		
		edtCustomMain.ShowEditor( iPrimeiro, strInicial, cfgRegEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_IR_REF.getIdx(), new OnDlgEdtCustomListener()
		{
			@Override            public void onVoltaCampo() {}
			@Override            public void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick origemBotaoClick)
			{
			}

			// Aqui deu OK então vai para a ref
		    @Override             public void onOk(int iIdxEditor, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID)
		    {
		    	// Converts the 1-based number typed by the user back to the 0-based index the jump
		    	// methods expect.
		    	int indiceRefIrPara = iIdxEditor-1;
		    	FuncaoIrParaAvisaSeRefErrada( indiceRefIrPara, origemBotaoClick, aguardandoID);
		     }		   
		
			@Override
			  public void onCancel(EnumEditorCancelOrigem origemCancel) 
			  {
		    	// Somente fecha
			}
		});
    	
    }

	/**
	 * Editor that sends an NS value to the black-box auto-test with the flag set to true, then
	 * echoes the value in a timed message. It starts at 4444, and cancel shows "cancelado".
	 */
	private void EDITA_NS_AutoTeste_FIP()
	{
		 String  ultimoTexto = "NS GRAVAR AUTO TESTE";
		
		 TRegEditorCfg cfgRegEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, ultimoTexto);

		 cfgRegEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
		 cfgRegEditor.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_NONE);
		 cfgRegEditor.setiFolgaTopo(0);
		
		 String strInicial = "99999";

		 // Reuses the go-to-reference waiting id, so callbacks from this editor carry the same id
		 // as the reference editors.
		 edtCustomMain.ShowEditor( 4444, strInicial, cfgRegEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_IR_REF.getIdx(), new OnDlgEdtCustomListener(){

			@Override
			  public void onOk(int iIdxEditor, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID) 
			  {
					mHodomControl.BlackBox_AutoTeste_FIP_Seta_NS(iIdxEditor, true);
					ShowTemporizado_User_ViaHandler("Seta NS="+iIdxEditor);
			  }

			@Override   public void onVoltaCampo() {}
		
			@Override
				  public void onCancel(EnumEditorCancelOrigem origemCancel) 
				  {
					ShowTemporizado_Erro_ViaHandler("cancelado");
				  }

			@Override   public void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick origemBotaoClick) {}
				 
		 }); 

	}
  		
	/**
	 * Editor for the RTC aging value. It starts at 0, OK sends the typed number unchanged to the
	 * black box and echoes it, and cancel shows "cancelado".
	 */
	private void EDITA_Aging()
	{
		 String  ultimoTexto = "Aging";

		 TRegEditorCfg cfgRegEditor = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, ultimoTexto);
		
		 cfgRegEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
		 cfgRegEditor.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_NONE);
 
		 cfgRegEditor.setiFolgaTopo(0);
		
		 String strInicial = "999";

		 // Like the NS editor, it reuses the go-to-reference waiting id and the shared editor
		 // instance.
		 edtCustomMain.ShowEditor( 0, strInicial, cfgRegEditor, EnumEditorOuEdiWaitID.CTE_EDITOR_IR_REF.getIdx(), new OnDlgEdtCustomListener(){

			@Override
			  public void onOk(int iIdxEditor, EnumOrigemBotaoClick origemBotaoClick, Object aguardandoID) 
				  {
					mHodomControl.BlackBox_RTC_Seta_Aging(iIdxEditor);
					ShowTemporizado_User_ViaHandler("Seta Aging="+iIdxEditor);
				  }


			@Override   public void onVoltaCampo() {}
			
			@Override
				  public void onCancel(EnumEditorCancelOrigem origemCancel) 
				  {
					ShowTemporizado_Erro_ViaHandler("cancelado");
				  }

			@Override   public void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick origemBotaoClick) {}
				 
		 }); 

	}
	
	
}
