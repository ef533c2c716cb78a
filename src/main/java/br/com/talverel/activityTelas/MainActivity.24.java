/*
 * Handles several actions of a navigation screen: manual start timing, editing the start hour,
 * fine adjustment of the calibration value, opening the trecho list and the GPS dialog. The
 * handlers share the static hodometer controller, the static RegDados record and the two static
 * editors, and each dereferences them without a null check, so these must exist before any handler
 * runs. A confirmed start hour is stored and navigation is restarted. For a SelfRally roadbook,
 * the start is also recorded and the user may be asked to fire trecho 1. Manual start and firing
 * trecho 1 both build a correction log carrying a hodometer capture before firing trecho 1.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;
import br.com.talverel.SelfRally.SelfRallyController;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.Popups.OnPopupEditarHMSListener;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.afer.AferUtils;
import br.com.talverel.appTotemBase.afer.EnumKmDigitadoNoAfer;
import br.com.talverel.appTotemBase.afer.EnumTipoAfer;
import br.com.talverel.appTotemBase.afer.OnAferDigitaFatorListener;
import br.com.talverel.appTotemBase.afer.OnAferUtilsListener;
import br.com.talverel.appTotemBase.afer.TRegTresTextos;
import br.com.talverel.appTotemBase.afer.WFinoUtils;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.editorrotinas.EnumQtdeCamposTelaConfirmacao;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.EnumTipoCalculoSensorNaoAtivo;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.HoraHMSC;
import br.com.talverel.packUtilsTotem.EvoUtils;
import java.util.Calendar;

public class MainActivity extends Activity
	{
	private Context mContext;
	
	/**
	 * Static and shared by every handler here; a null value makes the first call that uses it
	 * throw.
	 */
	public    static HodomController mHodomControl;
	private   TNavegCalcUtils  NavegCalcUtils;
	private   DisplayMetrics    displayMetrics;
	private   SelfRallyController                 mSelfRallyControl;
	private   TTokenSelfRallyController      TokenSelfRallyControl; //controla o uso do Token SelfRally Online
	
	public    static TRegDados                                   RegDados;

	/**
	 * Static editor shared by the fine adjustment screen and the start hour popup;
	 * IniciaPopupWFino calls it without creating it, so it must already be set.
	 */
	private   static  DlgEdtCustom                          edtCustomMain = null;
	/**
	 * Cleared when the popup is confirmed or exited; AbrirPopupIniciaAcertoLargada returns early
	 * whenever CreateEditorPopupHMS returns false.
	 */
	private   static  PopupEditarHMS                           edtPopupHMS = null;

	/**
	 * True from onShowPopup until the popup is confirmed, exited or dismissed.
	 */
	private boolean       bPopupHoraLargadaLigado = false;
	
	/**
	 * Synchronized, so two manual start calls on the same activity cannot interleave their clock,
	 * log and trecho updates.
	 */
	public synchronized void  finalizarLargadaManualDispara()
			{
			Som.playSound("bipe normal", Sounds.BEEP);
			// Passes the current time, the saved start hour in cents and the RegTime record,
			// before the start is set from now.
			NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE( EnumOrigemDebugRecalcClock.CTE_ORIGEM_CLOCK_SetaLargadaComNOW_SalvaHD, 
					                                                    Calendar.getInstance(), Model.getPreferences().getlHoraLargadaCent(), RegDados.getRegTime() );
			
			RegDados.getRegTime().SetaLargadaComNOW_SalvaHD_CalcularHoraAntes();
			
			// The cancelled flag is cleared before the message is shown, so the message appears
			// only once per reactivation.
			if (Model.getPreferences().isbNavegacaoCanceladaPeloUser())
				{
				Model.getPreferences().setbNavegacaoCanceladaPeloUser(false);
				MessageBox("Navegação estava cancelada e foi reativada!");
				}
			
            // The log type marks this correction as a manual start, so it can be told apart from
            // the plain trecho 1 firing below.
            TRegLogCorrecao	Log = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_LARGADA_MANUAL);
			TRegBotaoECaptura RegBot = new TRegBotaoECaptura();
			RegBot.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
			
			// Fills the capture record held inside RegBot, and the log then keeps RegBot with that
			// capture.
			mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada ( RegBot.getRegCapture() );
			Log.setRegPtoFisicoBotECapt(RegBot);
			
			// Fires trecho number 1 with the log, then restarts navigation so the screen reflects
			// the new start.
			DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar(1, Log);
			iniciarNavegacao_RecalcRelogio_Dados_Refresh();
			}
	
	public void AbrirListaTrechos()
		{
		// With an empty trecho list, the error is shown and the popup is never opened.
		if (LibERoadFacade.getListaRegTrcSize() == 0)
	        {
	        ShowErro_ViaHandler("Lista de trechos vazia");
	        return;
	        }
	    AbrirPopupListaTrecho();
		}
	

	public void OnClickMenuGPSOnOff()
		{
		// Any exception is swallowed, so a failure in the GPS dialog never leaves this click
		// handler.
		try { mHodomControl.getGpsTotem().ShowDialogAndroidSetGPSx(); }
        catch (Exception e) { /* nao lancar erro */ }		
		}
	
	/**
	 * Picks the format from the cent field of CentToHMSC. When that field is 0 the value is shown
	 * without cents; otherwise it is shown with cents.
	 */
	public static String strHMSC_VerificaCent(long evoToc10Cent)
		{
		HoraHMSC HMSC = EvoUtils.CentToHMSC(evoToc10Cent, false);

		if (HMSC.getiCent()==0)
			{
			return (FormataNavTotem.strHMS(evoToc10Cent));
			}
		else
			{ return (FormataNavTotem.strHMSC(evoToc10Cent)); }
		
		} 
	
	public void FinalizarAcertoLargada( PopupWindow PopUp  )
		{
		// A null PopUp throws here.
		PopUp.dismiss();
		}
	

	public void IniciaPopupWFino()
		{
		// Uses a reduced editor with two text fields and four keys, titled for fine adjustment.
		TRegEditorCfg RegEdtCfg = EditorUtils.getCfgEditorWaitTelaConfirmacao(mContext, displayMetrics, EnumQtdeCamposTelaConfirmacao.CTE_TELA_EDITOR_SIMPLES_REDUZIDO_DOIS_CAMPOS_QUATRO_TECLAS, "AJUSTE FINO", "", "");
        // Seeded with whether the hodometer origin is sensor blue and with the saved precision, so
        // the value and its step match the current source.
        final WFinoUtils mWFinoUtils = new WFinoUtils(mContext, displayMetrics, mHodomControl.isOrigemSnsBlue_Cfg(), Model.getPreferences().getOpWFinoPrecisao() );
        // One text holder is reused by every callback below; each refresh writes into it before
        // both editor texts are copied out.
        final TRegTresTextos RegDoisTextos = new TRegTresTextos();
		
        edtCustomMain.ShowEditor(0, "" , RegEdtCfg , EnumEditorOuEdiWaitID.CTE_EDI_WAIT_W_FINO.getIdx(), new OnDlgEdtCustomListener()
	        {
	        @Override
	        public void onCancel(EnumEditorCancelOrigem orCancelOriged) {}
			@Override
			public void onVoltaCampo() {}
			@Override
			public void onOk(int valor_hms, EnumOrigemBotaoClick opOrigemBotaoClick, Object objOrigemEditorPorCfg_SemUso)
				{
				// On OK, the sensor blue origin gets the new value converted to an int and saved
				// through the controller. Any other origin stores the double directly as the GPS
				// calibration factor. Both paths then log the change and save preferences.
				if (mHodomControl.isOrigemSnsBlue_Cfg())
                	mHodomControl.FUNC_SALVA_AFER_W_OU_FATOR_GPS( TCalculoUtils.Converte_W_Double_To_Int( mWFinoUtils.getdW_Ou_FatorGPS_NOVO()), Model.getPreferences().getOpOrigemHodom().isOrigemSensorB(), EnumTipoCalculoSensorNaoAtivo.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL );
                else
                	Model.getPreferences().setdAferCALGPS( mWFinoUtils.getdW_Ou_FatorGPS_NOVO() );
                
				mHodomControl.FUNC_CriaLogSimples("Wfino", EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE, EnumTipoKmCorrecao.CTE_KM_LOG_AFER_CHANGED_WFINO);
				Model.savePreferencesToHD("salva W fino,nao black box");
				
				}
			@Override
			public void onClickEmAlgo(EnumTeclaEditor opTeclaEditor, EnumOrigemBotaoClick opOrigemBotaoClick)
				{
				// Minus and plus step the value. Each branch recomputes the texts and pushes both
				// to the editor, since the editor does not read WFinoUtils itself.
				if (opTeclaEditor.equals(EnumTeclaEditor.CTE_BOTAO_MENOS))
					{
					mWFinoUtils.DecAjusteFinoValue();
					mWFinoUtils.RefreshWFino(true, RegDoisTextos);
					// atualiza a tela!
					edtCustomMain.setTextMain_E_Editor(RegDoisTextos.getStrTextMain()); 
					edtCustomMain.setTextSegundo(RegDoisTextos.getStrTextSegundo());
					}
				else if (opTeclaEditor.equals(EnumTeclaEditor.CTE_BOTAO_MAIS))
					{
					mWFinoUtils.IncAjusteFinoValue();
					mWFinoUtils.RefreshWFino(true, RegDoisTextos);
					// atualiza a tela!
					edtCustomMain.setTextMain_E_Editor(RegDoisTextos.getStrTextMain());
					edtCustomMain.setTextSegundo(RegDoisTextos.getStrTextSegundo());
					}
				else if (opTeclaEditor.equals(EnumTeclaEditor.CTE_CLICK_TEXT_MAIN))
					{
					// Clicking the main text toggles precision. Unlike the value, the precision is
					// saved to preferences at once, even if the editor is later cancelled.
					mWFinoUtils.TrocaPrecisao();
					mWFinoUtils.RefreshWFino(true, RegDoisTextos);
					// atualiza a tela!
					edtCustomMain.setTextMain_E_Editor(RegDoisTextos.getStrTextMain());
					edtCustomMain.setTextSegundo(RegDoisTextos.getStrTextSegundo());

					Model.getPreferences().setOpWFinoPrecisao( mWFinoUtils.getOpWFinoPrecisao() );
					Model.savePreferencesToHD("Wfino pre");
					}
				else if (opTeclaEditor.equals(EnumTeclaEditor.CTE_CLICK_TEXT_SEGUNDO))
					{
					//ATALHO PARA DIALOGO DIGITACAO DE FATOR POR NS
					AferUtils AferUtils = new AferUtils(mContext, displayMetrics, 0, 0, 0.0, 0, EnumKmDigitadoNoAfer.CTE_DIG_NONE, new OnAferUtilsListener()
						{
						@Override
						public void onCancela(EnumKmDigitadoNoAfer OpKmDigitadoNoAfer) {}
						});
					
					AferUtils.DialogoDigitaValor_FATOR_NS(Model.getPreferences().getOpModoTrabalho().getOpTipoAfer(), new OnAferDigitaFatorListener()
						{
						@Override
						public void onOk(EnumTipoAfer TipoAfer, double dPulsoOuKmReal)
							{
							// The typed value replaces the current one inside WFinoUtils only; it
							// reaches preferences only if the editor is then confirmed with OK.
							mWFinoUtils.ForcaValoresFrom_AferNova( Model.getPreferences().getOpOrigemHodom().getOpTipoAfericao(), dPulsoOuKmReal, RegDoisTextos);
							
							// atualiza a tela!
							edtCustomMain.setTextMain_E_Editor(RegDoisTextos.getStrTextMain());
							edtCustomMain.setTextSegundo(RegDoisTextos.getStrTextSegundo());
							}});
					}
				}});
		
		// Fills both texts once right after showing, so the editor displays the current value
		// before any key is pressed.
		mWFinoUtils.RefreshWFino(true, RegDoisTextos);
		edtCustomMain.setTextMain_E_Editor(RegDoisTextos.getStrTextMain());
		edtCustomMain.setTextSegundo(RegDoisTextos.getStrTextSegundo());
		}

	
	public void AbrirPopupIniciaAcertoLargada()
		{
        if (!CreateEditorPopupHMS()) return;

        MsgNaoMostrar.ShowDicaHoraLargadaSePrecisar(mContext);
        
        // The stored start hour, in cents, is converted so the popup opens on the current value.
        HoraHMSC CentToHMSC = EvoUtils.CentToHMSC(RegDados.getHoraLargada(), false);

        // The token controller's SelfRally flag is passed through to the popup.
        edtPopupHMS.showPopUp(mContext, displayMetrics, "HORA DE LARGADA", CentToHMSC, true, edtCustomMain, false, Model.getPreferences().isbDigitaLargadaCent(), true, "CONFIRMA", true, "RELOGIO", "RELÓGIO", TokenSelfRallyControl.isbModoSelfRallyAtivado(), new OnPopupEditarHMSListener()
            {
            @Override
            public void onEditorHMSChange( int iHoraLargadaHMSC)
                {

                }
            
            @Override
            public void onShowPopup()
                {
                bPopupHoraLargadaLigado = true;
                }
            @Override
            public void onBotaoSair()
                {
                // Exiting drops the static reference, as confirming does.
                edtPopupHMS = null;
                bPopupHoraLargadaLigado = false;
                }
            @Override
            public void onDismissPopupHMS()
                {
                bPopupHoraLargadaLigado = false;
                }
            
            @Override
            public void onBotaoConfirma(int iHoraLargadaHMSC, boolean bRelogioAntes, boolean bPreparaDadosSeHoraLargadaNula, Calendar NOW_DateTime)
                {
                bPopupHoraLargadaLigado = false;
                
                // The hour is stored and navigation is restarted before the optional clock
                // function runs. That function then works on the recalculated data.
                RegDados.getRegTime().SetaHoraDeLargada_SalvaHD(iHoraLargadaHMSC);

                iniciarNavegacao_RecalcRelogio_Dados_Refresh();
                edtPopupHMS = null;
                if (bRelogioAntes)
                    ExecutaFuncao_FuncaoID( EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO, false, null);

                // Only a SelfRally roadbook records the start with the SelfRally controller and
                // may ask about trecho 1.
                if (LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally())
                    {
                    //grava largada no Self Rally
                    mSelfRallyControl.gravaLargada(RegDados.getHoraLargada());
                    PerguntaDispararTrecho1_SePrecisar();
                    }

                }});
	        }

	private void PerguntaDispararTrecho1_SePrecisar()
    	{
    	// Asks only when the apparent trecho index or apparent km is nonzero. For example, index 0
    	// with km 0 shows no dialog.
    	if ((RegDados.getRegTrcKmAparente().getiIndTrcAparente()!=0) || (RegDados.getRegTrcKmAparente().getiKmAparente()!=0) )
    		Dlgs.DlgSimNaoColor(MainActivity.this,"Disparar Trecho 1", "O App não está posicionado no Trecho 1 e Hodômetro 0.00 ( que indica início do roteiro ).\n\nSe você estiver no ponto exato de largada, aceitar disparar o Trecho 1 e então o App já fica posicionado.\n\nConfirma disparar Trecho 1?", "Estou na largada", "Não", -256, new OnOkCancelDialogListener() {
            @Override public void onOk()
                {
                ShowToastUser_ViaHandler("Trecho 1 Disparado. Hodômetro zerado!");

                // Builds the same capture and log as manual start, but with the trecho firing log
                // type and without restarting navigation afterwards.
                TRegLogCorrecao Log = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_KM_DISPARAR_TRECHOxx);
                TRegBotaoECaptura RegBot = new TRegBotaoECaptura();
                RegBot.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada ( RegBot.getRegCapture() );
                Log.setRegPtoFisicoBotECapt(RegBot);
                
                DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar(1, Log); 
                }
            // Declining leaves the current trecho and hodometer unchanged.
            @Override public void onCancel()
                {
                }});
    	}
}
