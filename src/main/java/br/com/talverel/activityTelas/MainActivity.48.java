/*
 * Drives the road-book screen's user actions: lap-conference captures, "estou aqui" jumps, row
 * selection, order-ID edits, block increment, decrement and delete, line moves, a tracking-share
 * message, the web check-in dialog chain and deletion of the token file. Every action is a chain
 * of callbacks: a dialog or editor opens, and the real work runs only in its onOk. State is shared
 * through RegDados and mHodomControl, which are static, and through the RBE adapter, the RBE
 * database manager, the DB-operation helper and the token controller. Any change written to SQLite
 * is followed by a requery or a full reload, so the list and calculations show the new values.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.View;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.SelfRally.TRegDadosUsados_E_Rx_NoChekin;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumEditorFuncEspecial;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packUtilsTotem.CpfCnpjUtils;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.roadBook.Control.RoadBookController;

public class MainActivity extends Activity {

    /**
     * Check-in working record: it is cleared and refilled with the token's CPF at the start of
     * every web check-in, and the CPF step may later overwrite that CPF.
     */
    TRegDadosUsados_E_Rx_NoChekin RegDadosUsados_E_Rx_NoChekin_Global = new TRegDadosUsados_E_Rx_NoChekin();
    /**
     * Static hodometer controller that the whole activity shares; it is passed to every
     * lap-conference save and finalized when a reference zeroes the hodometer.
     */
    public static HodomController mHodomControl = null;				//controle do hodometro

    /**
     * Last CPF typed, with punctuation stripped; it prefills the CPF prompt on the next attempt
     * and is held in memory only.
     */
    private String strCpfRamGlobal = "";

    /**
     * Static data record; a lap conference writes into it the last conferred index and the delta
     * between the real km and the expected km.
     */
    public static TRegDados RegDados = null;

    private RoadBookController RB;
    private RBECustomCursorAdapter customAdapterRBE;

    private RBEDBManager dbManagerRBE;
    private DBOperacaoUtils mDBOperacaoControl = null;

    private Context                 mContext;
    private DisplayMetrics 			displayMetrics;

    /**
     * Static editor shared by the order-ID and block-delta editors; it must exist before either
     * dialog is opened.
     */
    private static DlgEdtCustom edtCustomMain = null;

    private TTokenSelfRallyController TokenSelfRallyControl;


	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//:::::::::::::::::::::::::::::::: BOTÕES, LAP, ESTOU AQUI E SHARE :::::::::::::::::::::::::::::::::::::::::::::

    // :::::::::::::::::::::: FUNCAO_LAP_CONFERENCIA ::::::::::::::
    private void ExecutaLapConferencia_ComSom_ViaFuncaoID(boolean bAuto, int iCmp , 
    											  TRegBotaoECaptura TegClickCapture,
    											  boolean bFromRBEScroll)    											  
    { 
        
    	// The beep plays before the token check, so a click that gets rejected still gives sound
    	// feedback.
    	Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
        // Returns before any state changes when the token check fails, so nothing is saved and
        // manual mode is left as it is.
        if(!ChecaToken_ORG("ExecutaLapConferencia_ComSom_ViaFuncaoID", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true).isbOk())
        	return;
        
        // Runs before the range check, so even a discarded capture (iCmp -1) leaves manual mode
        // when it can.
        SaiModoManualSePuder();
        
        // An out-of-range capture only shows a message; no reading is saved and no hodometer
        // zeroing is attempted.
        if(iCmp == -1) //implica em ignorar
        {
        	MessageBox("Captura fora da faixa.\nDescartado!");   
        }
        else
        {
        	// Null-guarded because the adapter may not be set yet; the highlight is hidden before
        	// the saves refresh the list.
        	if(customAdapterRBE != null){customAdapterRBE.ocultaSelecao();};

    	    //leitura do hodometro no momento da captura
    	    double dLeituraAtual_Hodom_Now = TegClickCapture.getRegCapture().getdHodomAcumulado(); 

    	    // Expected km of the captured reference; it is compared with the neighbours,
    	    // subtracted for the delta and passed on as the zeroing value.
    	    int KmEsperado = LibERoadFacade.getRegRef(iCmp).getiKmAcumulado();
    	    
    	    //realiza lap de conferencia normal
            mDBOperacaoControl.SalvaNoBanco_Km_aparente_Decimal_RefIndex(mContext, bAuto, iCmp, dLeituraAtual_Hodom_Now, RegDados, dbManagerRBE, mHodomControl);
            // Only the captured index is recorded as last conferred; neighbours saved below with
            // the same reading do not change it.
            RegDados.getRegDadosOrg().setiIndUltimoObjConferidoxx(iCmp);
            
            // *****************************************	            
            //as referencias vizinhas com o mesmo km acumulado
            //recebem a mesma leitura (anterior e seguinte)
            // *****************************************	            
            if(iCmp > 0) //anterior
            {
            	// Example: refs 4 and 5 both at km 1200 and a capture on 5 also store the reading
            	// in ref 4. Only the immediate neighbours are checked, so a third equal ref
            	// further away is not updated.
            	if( KmEsperado == LibERoadFacade.getRegRef(iCmp-1).getiKmAcumulado())
            	{                    	    	   
            		mDBOperacaoControl.SalvaNoBanco_Km_aparente_Decimal_RefIndex(mContext, bAuto,
            				iCmp-1, dLeituraAtual_Hodom_Now,
            				RegDados, dbManagerRBE,mHodomControl);
            	}            	
            }

            // The upper bound keeps iCmp+1 inside the reference list; with 10 refs a capture on
            // index 9 skips this step.
            if(iCmp < LibERoadFacade.getListaRegRefSize()-1) //adiante        
            {
            	if( KmEsperado == LibERoadFacade.getRegRef(iCmp+1).getiKmAcumulado())
            	{
            		mDBOperacaoControl.SalvaNoBanco_Km_aparente_Decimal_RefIndex(mContext, bAuto,
            				iCmp+1, dLeituraAtual_Hodom_Now,
            				RegDados, dbManagerRBE,mHodomControl);                    	    	               		
            	}       
            }          
	        // ****************************************************
            
            // diferenca entre o hodometro atual e o km esperado da referencia
            RegDados.setiDeltaKmConf_x_KmReal(RegDados.getiHodomAcumulado_Truncado()- KmEsperado);
        
        	// Runs after all saves and after the delta is set (truncated hodometer minus expected
        	// km, e.g. 1250 - 1200 = 50), so the stored readings are the values before any
        	// zeroing.
        	AposCaptura_ZeraSePossivel(iCmp,TegClickCapture,KmEsperado);
        	
        	// The edit sequence starts only for captures that came from the RBE scroll; button and
        	// auto captures end here.
        	boolean bComEdicao = bFromRBEScroll;
			if(bComEdicao)
				IniciaSequenciaAuto_SePuder_POS_LAP_CONF_PreparaEdicaoComTagPosition(iCmp);        	          	
        }
		
    } // FIM DO LAP DE CONFERENCIA

    /**
     * Zeroes only when the reference is flagged for zeroing and its record type is 1. A correction
     * log is built that carries the capture and the expected km, and then the hodometer is
     * finalized with the auto lap-conference-zero origin.
     */
    private void AposCaptura_ZeraSePossivel(int iCmp, TRegBotaoECaptura TegClickCapture,int KmEsperado) 
    {
        if((LibERoadFacade.getRegRef(iCmp).isbZeramento())&& 
           (LibERoadFacade.getRegRef(iCmp).getiTipoRegistro() == 1) ) 
        {        	
        	//exibido antes de salvar, para ser visto
            DisparaToastAvisoTemporizadoRodape("Hodômetro foi zerado!",15000,EnumTipoAvivoTemporizado.CTE_AVISO_VERDE, false);
     
            TRegLogCorrecao RegLogCorrecao = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_LAP_CONF_ZERAMENTO);
            RegLogCorrecao.setRegPtoFisicoBotECapt(TegClickCapture);
            // The reference's expected km goes into the log as the typed accumulated value, so the
            // finalize step receives the km of the reference and not the raw reading.
            RegLogCorrecao.setiValorDigitadoAcumulado(KmEsperado);
            
            mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_AUTO_LAP_CONF_ZERO_TRC, false);            
        }
    }

    // :::::::::::::::::::::: FUNCAO_ESTOU AQUI ::::::::::::::	
    
    private void ExecutaEstouAqui(int iIndRegRefBotEstouAqui) 
    {
    	// Any exception from the jump or from finishing the road-book state is swallowed; if the
    	// jump throws, the road-book finish step is skipped.
    	try
    	{
	        Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
	        // Jumps to the chosen reference as a glass click, and logs the correction as an "onde
	        // estou" type.
	        FUNC_IR_REF_NO_MAIN(true, iIndRegRefBotEstouAqui, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumTipoKmCorrecao.CTE_KM_LOG_ONDE_ESTOU,null);            
            // Runs after the jump, so the road book leaves its "onde estou" or pointer state only
            // once the reference has been applied.
            RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
    	}
    	catch(Exception e)
        {
        	
        }
       
    }

    //:::::::::::::::::::::: LISTA COMUM, ORG, ROUTE BOOK, MOPEDAGEM ::::::::::::::::::::::
    
	public void onClick_Seleciona_RB_Org(View v)
	{		
		try
		{
	        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

	        // The view tag holds the row position as an Integer; a missing or differently typed
	        // tag throws and is caught below as a toast.
	        int tag = ((Integer) v.getTag()).intValue();
	        
            if(customAdapterRBE != null){customAdapterRBE.setiItemPosition_SelectedTotem(tag,1);};  // hardcoded	   
            	         
            // The selection is set first so that the direct refresh draws the newly selected row.
            ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();		         			
		}
		catch (Exception e)
		{   		
	    	Dlgs.ToastShort(mContext, "Erro seleciona ="+e.getMessage());
		}  		
	}

    //:::::::::::::::::::::: FIM LISTA COMUM, ORG, ROUTE BOOK MOPEDAGEM :::::::::::::::::::::
    
    //::::::::::::::::::::::: RBE ::::::::::::::::::::::::::::::::::::::::

    public void DialogDigitaIDRef(final int iTagPosition)
    {
        // The cursor is positioned at the tapped row only to show the current RBE_ORDER_ID in the
        // editor title.
        Cursor cursor = (Cursor) customAdapterRBE.getItem(iTagPosition);
    	String strIDAnterior = cursor.getLong(cursor.getColumnIndex("RBE_ORDER_ID")) + "";                        	
                        
    	String strTitulo = "ID REF (atual="+strIDAnterior+")";
    	TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorNumerosPadrao(this,displayMetrics, strTitulo);
    	cfgEditor.setOpOpcoesLayout(EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL);
    	// The typed value arrives in onOk; cancel and the other callbacks do nothing, so closing
    	// the editor changes nothing.
    	edtCustomMain.ShowEditor(0, "9999999", cfgEditor  , -1 , new OnDlgEdtCustomListener()
    	{

    		@Override
    		public void onVoltaCampo() 
    		{}


    		@Override
    		public void onClickEmAlgo(EnumTeclaEditor opOrigem, EnumOrigemBotaoClick opTipoCaptura) 
    		{

    		}


    		@Override
            public void onCancel(EnumEditorCancelOrigem opOrigem) 
            {     		                		
            }                      
            
            @Override
            public void onOk(int iResultado, EnumOrigemBotaoClick opModoInput, Object liXtra) 
            {
                // The cursor is fetched again at the row position, because the earlier cursor may
                // have moved; the row's _id selects the SQLite row to update.
                Cursor cursorXX = (Cursor) customAdapterRBE.getItem(iTagPosition);
                long iIdLong = cursorXX.getLong(cursorXX.getColumnIndex("_id"));
            	
        		//salva no sqlite             		
        		dbManagerRBE.update_OrderID_Droid(iIdLong,iResultado);        		        		
        		
        		// The requery comes before the refresh, otherwise the list would still show the
        		// old order ID.
        		RBE_RequerySemRefresh();        	
        		
        		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
            }                      
    	});    	           
    	
    }
                
    private void subMenuBloco_Incrementar()
    {
    	// The backup warning is shown first; the increment editor opens only after the user
    	// presses OK.
    	Dlgs.ShowMessage(mContext, "Antes desta operação é aconselhável fazer um backup do arquivo.\nUse [ Menu | Menu Org | Salvar Como ].",new OnOkDialogListener()
    	{
			@Override
			public void onOk() 
        	{
				DialogDigitaDeltaIncDecBloco(false);
        	}
    	});
    	
    }
        
    
    private void subMenuBloco_Decrementar()
    {
    	// Same flow as increment, but the editor is opened in subtract mode.
    	Dlgs.ShowMessage(mContext, "Antes desta operação é aconselhável fazer um backup do arquivo.\nUse [ Menu | Menu Org | Salvar Como ].",new OnOkDialogListener()
    	{
			@Override
			public void onOk() 
        	{
				DialogDigitaDeltaIncDecBloco(true);
        	}
    	});    	
    }
    
    private void subMenuBloco_Apagar()
    {
    	// No backup warning here; the confirmation inside ApagarBlocoComConfirmacao is the only
    	// guard.
    	ApagarBlocoComConfirmacao();    	 
    }
 
    // ************************** SHARE MESSAGE **********************

    private void ExecutaShareMsgRasterVouLargar() 
    {		
        // Built from the token's check-in data: the event name, the map identification number and
        // the web ID, which is appended as the id parameter of the tracking address.
        String strMsgShare =
        ":: SELF RALLY Infos ::\n\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\"\n\n\nEstou participando do Self Rally *"+ TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.strNomeProva+"* e vou percorrer o roteiro.\nAcompanhe minha evolução no rastreamento on-line disponível no link abaixo.\n\nMeu número de identificação no mapa é "+
        TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.iCmpNum+".\n\n:: Partiu SELF RALLY !!\n\nhttp://rally-tracking.example/web/viewrasteroriginal?id="+TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.strWebIDQueTemCheckin;    
        
    	// Goes out through the generic plain-text share intent.
    	ShareMsgTexto(strMsgShare);
    	
    } 

    private void ShareMsgTexto(String strMsg) 
    {
        Intent sendIntent = new Intent();
        
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
        sendIntent.setType("text/plain");
        
        // A chooser with no title makes the user pick the target app each time.
        startActivity(Intent.createChooser(sendIntent, null));
	}

    private void ExecutaWebTotemTesteConexao()
    {
	    // The connection test request is sent only from onOk; cancel does nothing.
	    Dlgs.DlgSimNaoColor(mContext,
	    					"Conectar",
	    					"É necessário internet (wi fi ou chip).\nConfirma testar conexão ?",
	    					"Conectar",
                            "Cancelar", 
                            getResources().getColor(R.color.amarelo_1),
                            new OnOkCancelDialogListener()
	    {		    
	        @Override
	        public void onOk() 
	        {
                String strCmp = "Dispara teste conexão.";
		  		// The notice is shown before the request is dispatched, so the user sees feedback
		  		// even if the response is slow.
		  		ShowTemporizado_User_ViaHandler(strCmp);
    					
    		    SendToWebSpringBoot_Get_Teste_Conexao();				
	        }
	
	        @Override
	        public void onCancel() 
	        {     		                		
	        }  
	    });

    }

    private void DialogDisparaWebCheckin_Passo1()
    {
        // Clears the earlier attempt's data, then seeds the CPF from the stored token, so a
        // returning user's CPF is used without a prompt.
        RegDadosUsados_E_Rx_NoChekin_Global.Limpa();
        RegDadosUsados_E_Rx_NoChekin_Global.strCPF = TokenSelfRallyControl.getRegTokenSelfRally().strCPF;


        // A negative GPS virtual number means no GPS ID yet, i.e. the first participation, so the
        // CPF is asked for first; otherwise the flow goes straight to confirmation.
        if(TokenSelfRallyControl.getiGpsVirtualNS() < 0) //ainda sem GPS ID: pede o CPF antes
            DialogDisparaWebCheckin_Passo2_CPF();
        else
            DialogDisparaWebCheckin_Passo3_Confirmacao();
    }

    // ------ DIALOG WEB CHECKIN PASSO 2 - CPF -------

    public void DialogDisparaWebCheckin_Passo2_CPF() {

        // Prefilled with the last CPF typed, so an entry that was rejected can be corrected
        // without retyping.
        Dlgs.EditTextPrompt(mContext,
                "O seu CPF será solicitado somente agora, pois é a primeira vez que você vai participar de um Self Rally\n::digitar somente numeros",
                strCpfRamGlobal,
                new OnOkCancelStringDialogListener() {
                    @Override
                    public void onOk(String strCpfRamAux_Editor_Ret) {

                        // Dots, dashes and commas are removed before validation, e.g.
                        // "111.222.333-44" becomes "11122233344".
                        String strCpfSemPontuacao = strCpfRamAux_Editor_Ret.replace(".", "");
                        strCpfSemPontuacao = strCpfSemPontuacao.replace("-", "");
                        strCpfSemPontuacao = strCpfSemPontuacao.replace(",", "");

                        // Stored before validation, so the next prompt is prefilled with what was
                        // typed even when it is rejected.
                        strCpfRamGlobal = strCpfSemPontuacao;

                        // ----------
                        if (StringUtilTotem.StringVazia(strCpfRamAux_Editor_Ret)) {
                            // Returning here ends the check-in chain; the user has to start the
                            // web check-in again.
                            ShowErro_ViaHandler("CPF vazio!");

                            return; //abandona aqui
                        }

                        // ----------
                        if (!CpfCnpjUtils.isValid(strCpfSemPontuacao)) {

                            //foi digitado com erro
                            ShowErro_ViaHandler("CPF inválido (" + strCpfSemPontuacao + ").\nProvavelmente foi digitado com erro.");

                            // An invalid CPF also ends the chain without calling the confirmation
                            // step.
                            return; //abandona aqui
                        }

                        // ----------
                        RegDadosUsados_E_Rx_NoChekin_Global.strCPF = strCpfRamAux_Editor_Ret;

                        // ----------
                        // cpf ok, vai para o proximo passo do web checkin
                        DialogDisparaWebCheckin_Passo3_Confirmacao();

                    }   // OK

                    @Override
                    public void onCancel() {
                        // Cancelling the CPF prompt shows an error dialog and ends the check-in.
                        Dlgs.ShowErro(mContext, "Operação cancelada SELF RALLY!",null);
                    }
                });


    }

    private void DialogDisparaWebCheckin_Passo3_Confirmacao()
    {
        String strClienteIDGps = "";

        // The GPS ID line of the message shows "primeira instalação" when there is no ID yet,
        // otherwise the number.
        if(TokenSelfRallyControl.getiGpsVirtualNS() < 0) //ainda sem GPS ID
            strClienteIDGps = "primeira instalação";
        else
            strClienteIDGps = ""+TokenSelfRallyControl.getiGpsVirtualNS();

        final String strCaption = "Web Checkin";
        final String strMsg =
        "O [WebCheckin] ativa a navegação, inicia a gravação do track log e ativa o rastreamento (opcional).\n\n"+
        "[RBS Prova ID] = "+LibERoadFacade.getRegDadosArquivo().getStrWebId()+"\n" +
        "[GPS ID] = "+strClienteIDGps+
        "\n\nÉ necessário internet (wi fi ou chip).\nConfirma fazer CHECK IN ?";	    

        final String strContBtnOk = "CHECK IN";
        final String strContBtnCancel = "Cancelar";   
        

        Dlgs.DlgSimNaoColor(mContext,
                strCaption,
                strMsg,
                strContBtnOk,
                strContBtnCancel, 
                getResources().getColor(R.color.amarelo_1),
                new OnOkCancelDialogListener()
		    {		    
		      @Override
		      public void onOk() 
		      {
		  		// The notice names the event's web ID and is shown before the first check-in
		  		// request is sent.
		  		String strCmp = "Tx web checkin ("+LibERoadFacade.getRegDadosArquivo().getStrWebId()+")";
		  		ShowTemporizado_User_ViaHandler(strCmp);
					
		  		// Starts step 1 of the web check-in request sequence; the later steps are driven
		  		// from there.
		  		SendToWebSpringBoot_ChkPasso1_DisparaWebCheckinSequencia();
		      }
		
		      @Override
		      public void onCancel() 
		      {     		                		
		      }  
		    });  
    }


    private void DialogoDeletarSenhaSelfRally()
    {
	    // Deletion needs two confirmations; this first dialog only opens the second one.
	    Dlgs.DlgSimNaoColor(mContext,
                "APAGAR SENHA",
                "Confirma apagar senha do Self Rally ?",
                "APAGAR SENHA",
                "Cancelar", 
                getResources().getColor(R.color.amarelo_1),
                new OnOkCancelDialogListener()
	    {		    
	        @Override
	        public void onOk() 
	        {
	    	    //pede uma segunda confirmacao antes de apagar
	    	    DialogoDeletarSenhaSelfRallyParte2();
	        }
	
	        @Override
	        public void onCancel() 
	        {     		                		
	        }  
	    });	
    }
    
    private void DialogoDeletarSenhaSelfRallyParte2()
    {
	    Dlgs.DlgSimNaoColor(mContext,
	    					"APAGAR SENHA",
	    					"Ao apagar a senha do Self Rally será necessário refazer o Checkin?",
	    					"APAGAR SENHA",
	                        "Cancelar", 
	                        getResources().getColor(R.color.amarelo_1),
	                        new OnOkCancelDialogListener()
	    {		    
	        @Override
	        public void onOk() 
	        {
	    	    // Stays false if deleting the file throws, so an exception is reported as a failed
	    	    // delete.
	    	    boolean bDeletou = false;
	    	    try
	    	    {	    	    
	    	    	bDeletou = TokenSelfRallyControl.ApagarArquivoDoToken();
	    	    }
	    	    catch (Exception e)
	    	    {	    		 
	    	    }
	    	    
	    	    if(bDeletou)
	    	    {
	    	    	// Only after a successful delete: the web check-in state is destroyed and
	    	    	// saved, and then the token checks are reset to their initial state.
	    	    	WebCheckin_Destroi_E_Salva();    	    	
	    	    	TokenSelfRallyControl.ResetaChecagensParaEstadoInicial(true,"apagar token externo");

					String strCmp = "Senha Self Rally Apagada.";
					ShowTemporizado_User_ViaHandler(strCmp);
	    	    }
	    	    else
	    	    {
	    	    	String strCmp = "Falha ao apagar arquivo de senha.";
	    	    	ShowTemporizado_Erro_ViaHandler(strCmp);
	    	    }
	    	    
	      	  		
	        }
	
	        @Override
	        public void onCancel() 
	        {     		                		
	        }  
	    });	
    }    


    private void ApagarBlocoComConfirmacao() 
    {
        // The line count is read once, when the dialog is built, only for the confirmation text.
        final int iQtdeLinhasApagar = customAdapterRBE.getQtdeBloco();
        String strMsg = "Confirma apagar "+iQtdeLinhasApagar+" linhas (Refs ou PCs)?";
        
	    Dlgs.DlgSimNaoColor(mContext,
	    					"APAGAR BLOCO",
	    					strMsg,
	    					"APAGAR BLOCO",
	                        "Cancelar", 
	                        getResources().getColor(R.color.amarelo_1),
	                        new OnOkCancelDialogListener()
	    {		    
	        @Override
	        public void onOk() 
	        {
	    	    //executa apagar
	    	    
	       		final int iCountCalc = mDBOperacaoControl.ApagarBloco(dbManagerRBE
			       		  ,customAdapterRBE.getCursor()
			       		  ,customAdapterRBE.getiItemPosition_Bloco_Inicio()
			       		  ,customAdapterRBE.getiItemPosition_Bloco_Fim());		      			      		
		      		
	      		// The block is unmarked before the reload, so the refreshed list does not show the
	      		// old block range.
	      		customAdapterRBE.DesmarcarBloco();
	      		//recarrega do SQLite e recalcula a planilha
	      		RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
		      		      	  		
			   // A count of 0 means no row was deleted; both outcomes are shown through the same
			   // timed error notice.
			   if(iCountCalc == 0)
			   {
				   ShowTemporizado_Erro_ViaHandler("App não conseguiu apagar bloco.");				    
			   }    
		      else 
		      {
		    	  ShowTemporizado_Erro_ViaHandler(iCountCalc + " linhas apagadas!");		        
	      	  }
	        } // on ok
	
	        @Override
	        public void onCancel() 
	        {     		                		
	        }  
	    });			
    } // apagar bloco com confirmacao
    
    public void DialogDigitaDeltaIncDecBloco(final boolean bSubtrair)
    {
    	String strTitulo = "Incrementar / Somar Hodômetro";
    	// Only the title depends on the direction; the sign is applied in onOk.
    	if(bSubtrair == true)
    		strTitulo = "Decrementar / Subtrair Hodômetro";
    	
    	TRegEditorCfg cfgEditor = EditorUtils.getCfgEditorNumerosPadrao(this,displayMetrics, strTitulo);
    	// A simple numeric edit with increment and decrement keys, in 1-metre km editing mode.
    	cfgEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
    	cfgEditor.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_1_METRO);
    	cfgEditor.setOpOpcoesLayout(EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL);
    	edtCustomMain.ShowEditor(0, "", cfgEditor  , -1 , new OnDlgEdtCustomListener()
    	{

    		@Override
    		public void onVoltaCampo() 
    		{}


    		@Override
    		public void onClickEmAlgo(EnumTeclaEditor opOrigem, EnumOrigemBotaoClick opTipoCaptura) 
    		{

    		}


    		@Override
            public void onCancel(EnumEditorCancelOrigem opOrigem) 
            {     		                		
            }                      
            
            @Override
            public void onOk(int iValorDigitado, EnumOrigemBotaoClick opModoINPUT,Object liXtra) 
            {
            	// Subtract mode flips the sign: typing 150 passes -150 as the delta applied to the
            	// block from its start position to its end position.
            	int iAux = 0;
            	if(bSubtrair == true)
            		iAux= iValorDigitado * (-1);
            	else
            		iAux= iValorDigitado;
            	
  	    		  mDBOperacaoControl.SomaHodomNoBloco(customAdapterRBE,dbManagerRBE,
  	    				  customAdapterRBE.getiItemPosition_Bloco_Inicio()
	    		  		  ,customAdapterRBE.getiItemPosition_Bloco_Fim(),iAux);
  	    		  
  	    		  // A full reload from SQLite and a recalculation, so the sheet and list show the
  	    		  // shifted values.
  	    		  RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
            	
            }                      
    	});    	
    }
   
    
    //=======================
    // ACAO CIMA BAIXO
    //=======================                        
    private void DialogEscolheMoveCimaOuBaixo(final int iIndTagPosition)
    {
    	try
        {
    		// Two options; index 0 moves the line up and index 1 moves it down, as in the switch
    		// below.
    		final CharSequence[] charSequences = new CharSequence[2];
    		charSequences[0] = "Mover para CIMA";
    		charSequences[1] = "Mover para BAIXO";
    		
	    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    	// The title shows a 1-based line number: position 0 shows as "Linha 1".
	    	builder.setTitle("Linha " + (iIndTagPosition+1));
	    	      	
	    	// Cancelar
	        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() 
	        {
	            @Override
	            public void onClick(final DialogInterface dialog, final int id)
	            {    	 
	            	// Cancel only plays the cancel sound; the line is left where it is.
	            	Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
				}
			});
	    	 
	        
	        builder.setItems(charSequences, new DialogInterface.OnClickListener() 
	        {    	     
	    	  	@Override
	    	  	public void onClick(final DialogInterface dialog, final int item) 
	    	  	{
	    		    Som.PlayEvento(EnumTipoTeclado.opBeepCurto);    	  		
	    		    
	    		    // The chosen item index maps to the up flag: 0 gives true (up) and 1 gives
	    		    // false (down).
	    		    switch(item)
	    		    {
	    		    case 0:
	    		    	MoverCimaBaixo(iIndTagPosition, true);
	    		    	break;
	    		    	
	    		    case 1:
	    		    	MoverCimaBaixo(iIndTagPosition, false);
	    		    	break;
	    		    }
	    	  	}
	    	});
	                  
	        builder.show();    			
        }
        catch (Exception e) 
	    {	
        	// Any exception while building or showing the dialog is shown as a short toast.
        	Dlgs.ToastShort(mContext, "Erro menu cima baixo="+e.getMessage());
		}		
    } // FIM DialogEscolheMoveCimaOuBaixo


}
