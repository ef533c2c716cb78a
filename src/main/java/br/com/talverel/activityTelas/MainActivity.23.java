/*
 * Routes the device's hardware keys according to the current state-machine state, runs the
 * auto-lap start/confirm/cancel cycle, handles results from pickers and system screens, and
 * finishes opening files and importing settings. Key handling reads the state once, then gives the
 * headset hook, MENU and BACK their own branches before passing leftover keys to the
 * headset-button controller. Auto-lap start records which waiting screen is in use in RegAutoLap.
 * Cancel later reads that value to decide what to close, then resets it. The static fields are
 * shared with other classes, so popups and controllers reach the same hodometer, file and data
 * objects.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupAutoW;
import br.com.talverel.appTotemBase.Popups.PopupEditaTulipa;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.Popups.PopupEstatistica;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.appTotemBase.autoLap.EnumAutoLapEstagio;
import br.com.talverel.appTotemBase.autoLap.EnumTipoTelaEsperaAutoLap;
import br.com.talverel.appTotemBase.autoLap.TRegAutoLap;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.botFone.BotoeiraFoneController;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.config.RestaurarConfig;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TRegCapture;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.EnumTipoToqueTecla;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import br.com.talverel.wifitotem.PopupWiFi;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.Calendar;

public class MainActivity extends Activity
{	
	/**
	 * Public and static so other classes can show it. BACK in the CTE_MESSAGE_BOX state closes
	 * this instance.
	 */
	public static PopupMsgBoxCustom edtPopupMsg = null;
	private static DlgEdtCustom edtCustomMain = null;
	private static PopupEditarHMS edtPopupHMS = null;

	
	public static HodomController mHodomControl;
	public static TArquivoController ArqFileControl;

	public static TRegDados RegDados;
	/**
	 * Cleared when BACK is pressed during roadbook navigation with nothing else open.
	 */
	TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg() ;

	/**
	 * Holds the auto-lap stage and the waiting-screen type. Start sets the type, cancel reads it
	 * to choose what to close, then resets both to indefinite and disarmed.
	 */
	private TRegAutoLap RegAutoLap = new TRegAutoLap();
	
	private TBloqTelaController BloqTelaControl; 
	private TNavegCalcUtils NavegCalcUtils;
	private BotoeiraFoneController mBotoeiraFoneControl;
	private RoadBookController RB;
	
	
	private Context mContext;
	
	private PopupAutoW edtPopupAutoW; 
	
	private PopupAutoTeste edtPopupAutoTeste;
	private PopupEstatistica edtPopupEstatistica;
	
	private PopupAjusteRelogio edtPopupAjusteRelogio; 
	/**
	 * While false, KEYCODE_HEADSETHOOK skips the clock branch and goes on to the MENU/BACK checks
	 * and the headset-button controller.
	 */
	private boolean bPopupRelogioLigado;
	
	private ParcelFileDescriptor inputPFD; 

	private PopupEditaTulipa popupEditaTulipa;
	private PopupSelecionaCureca popupSelecionaCureca;
	private PopupSelecionaSigla popupSelecionaSigla;
	private PopupSelecionaTulipa popupSelecionaTulipa;
	/**
	 * Only read as a null check when file selection is cancelled: null together with no valid last
	 * file makes the app close.
	 */
	private RandomAccessFile randomAccessFile;
	/**
	 * One submenu shared by every menu state. BACK and auto-lap cancel both close it through
	 * EstadoUtils.
	 */
	private DlgSubMenu subMenuUNICO;
	private PopupWiFi PopupWiFiGlobal;


	/**
	 * Order matters: the headset hook with the clock popup on is tested first, then MENU, then
	 * BACK, and only then the headset controller and super. A key caught earlier never reaches the
	 * later handlers.
	 */
	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event)
	{		
		boolean bTrataCmdRapido;
		EnumEstadoMaquina opEstadoAtualBack;

		opEstadoAtualBack = getEstadoMaquina();
		
		// A manutenção de relógio precisa tratar esta tecla (botão do fone de ouvido)
		if ( (iKeyCode == KeyEvent.KEYCODE_HEADSETHOOK) && (bPopupRelogioLigado) )
		{
			// Only the first event of a held button acts. Repeats are still consumed by the return
			// below.
			if (event.getRepeatCount() == 0)
			{
				// In the HMS editor the hook acts like the auxiliary botoeira key, stamped with
				// the current time. In other states it re-syncs the clock popup.
				if (opEstadoAtualBack.equals(EnumEstadoMaquina.CTE_EDITOR_HMS))
				{
					TRegQualBotaoTipoToque RegQualBotaoTipoToque = new TRegQualBotaoTipoToque();
					RegQualBotaoTipoToque.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX_KEY_DOWN );
					RegQualBotaoTipoToque.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);
					RegQualBotaoTipoToque.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO);

					TRegCapture RegCapture = new TRegCapture();
					RegCapture.setCalNowAuxP2(Calendar.getInstance());
					RegQualBotaoTipoToque.setRegCapture(RegCapture); 
					TrataBotoeira_ExecucaoDireta(RegQualBotaoTipoToque);
				} else
				{ 
					if (bPopupRelogioLigado)
					{
						// recalcula o tempo horário e entrega em TRegTime
						Calendar calPraSetarNowDroid = Calendar.getInstance();
						// Recomputes the running clock from the current Android time and the
						// stored start hour (lHoraLargadaCent). The result lands in
						// RegDados.getRegTime() and is then shown in hundredths.
						NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_SETA_HORA_DIA, calPraSetarNowDroid, Model.getPreferences().getlHoraLargadaCent(), RegDados.getRegTime());
						
						// e atualiza o relógio
						edtPopupAjusteRelogio.RefreshCapturaCent(RegDados.getRegTime().getiHoraRelogioCent());						
					}
				}
			}
			// Consumed even for repeats, so the platform's own media-button handling never sees
			// the hook while the clock popup is on.
			return true;
		}
		
		// O MENU DO APARELHO foi disparado.
		if ((iKeyCode == KeyEvent.KEYCODE_MENU) )
		{
			TrataBotaoDroidMenu(opEstadoAtualBack);
			return true;  // consome
		}
		
		/***  O BOTÃO BACK foi pressionado.    ***/
		if ((iKeyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			switch (opEstadoAtualBack)
			{
		    case CTE_ESPERAFUNC_NONE: {
		    	// In the idle state the screen-lock controller decides whether the tap counts.
		    	// When it returns false, BACK is swallowed with no sound.
		    	bTrataCmdRapido = BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida();
		    	if (bTrataCmdRapido)
		    	{
		    		// BACK acts only if there was no open menu or editor to close. In navigation
		    		// it warns and keeps the app open. In other roadbook states it feeds
		    		// CLIQUE_BOTAO_VOLTAR to the roadbook state machine.
		    		if (FechaTODOS_Menus_E_Editoresx("oN BACK ESPERAFUNC") == false)
					{
						if (RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO) )
						{
							PlaySoundViaHandler("bipe normal", Sounds.CANCELAR, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
							Dlgs.ToastLong("Para fechar o App use a função [Fechar APP].\nAperte e Segure no hodômetro e escolha [Fechar App]");
							RegPassoTelaOrg.limpaDados();
						} else
						{
							Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
							RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
						}
					}
		    	}
			}
  			break;
		    case CTE_STATE_MENU_ACIONAMENTO_DIRETO_AUTOLAP: {
	    		// Passing true also closes the auto-lap confirmation screen if it is visible.
	    		FUNC_AUTO_LAP_CANCELAR_ViaHandler(true);
		    }
    			break;
		    case CTE_PONTEIRO_RB_BOTOEIRAx:
		    case CTE_AFERE_PONTEIRO_RB:
		    case CTE_RB_MARCACAO: {
		    	RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR); 
    			break;
		    	}
		    case CTE_KM_REGRESSIVO: {
		    	
		    	PlaySoundViaHandler("x", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
		    	
	    		mHodomControl.FUNC_ModoRegressivo_Finaliza( EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO );
	    		
    			break;
		    	}
				case CTE_EDITOR_TULIPA_E_DADOS: {
					EstadoUtils.FechaEditor_Seleciona_TulipaEDados_SePuder("popupEditaTulipa", popupEditaTulipa);
					break;
				}
				case CTE_EDITOR_SELECIONA_TULIPA: {
					EstadoUtils.FechaEditor_Seleciona_Tulipa_SePuder("popupSelecionaTulipa", popupSelecionaTulipa);
					break;
				}
		    case CTE_EDITOR_SELECIONA_CURECAx: {
		    	EstadoUtils.FechaEditor_Seleciona_Cureca_SePuderx("popupSelecionaCureca", popupSelecionaCureca);
		        break;
		    	}
		    case CTE_EDITOR_SELECIONA_SIGLA: {
		    	EstadoUtils.FechaEditor_Seleciona_Sigla_SePuder("popupSelecionaSigla", popupSelecionaSigla);
		        break;
		    	}
	    	case CTE_EDITOR_OU_EDI_WAIT: {
	    		EstadoUtils.FechaEditorSePuder("edtCustomMain", edtCustomMain);
    			break;
	    	}
	    	case CTE_AUTOW_LIST_VIEWx: {
	    		EstadoUtils.FechaPopupAutoW("edtPopupAutoW", edtPopupAutoW);
   			break;
	    	}
	    	case CTE_POPUP_AUTO_TESTE: {
	    		EstadoUtils.FechaPopupAutoTeste("edtPopupAutoTeste", edtPopupAutoTeste);
   			break;
	    	}
	    	case CTE_ESTATISTICAx:  {
	    		EstadoUtils.FechaPopupEstatisticaSePuder("edtPopupEstatistica", edtPopupEstatistica);
    			break;
	    	}
		    case CTE_EDITOR_HMS: {
		    	EstadoUtils.FechaEditor_HMS_SePuder("edtPopupHMS", edtPopupHMS);
    			break;
		    }
	    	case CTE_SELF_DISPLAY_VISIVEL: {
	    		Dlgs.ShowAviso(mContext, "Para fechar o Editor de Layout de Tela use o botão [ Salva e Sai ] disponível no menu", null);
	    		// BACK cannot leave the layout editor: it warns and reopens the editor's submenu,
	    		// so the user must use [Salva e Sai].
	    		SubMenu_SELF_DISPLAY_Show();
	    		break;
	    	}

	    	case CTE_EDITOR_AJUSTE_HORA_CALIB: { 
	    		EstadoUtils.FechaPopupAjusteRelogioSePuder("edtPopupAjusteRelogio", edtPopupAjusteRelogio);
    			break;
	    	}
		    case CTE_MESSAGE_BOX: {
	    		EstadoUtils.FechaPopupMsgSePuder("edtPopupMsg", edtPopupMsg);
    			break;
	    	}
		    // All menu states share subMenuUNICO, so one close call covers them.
		    case CTE_MENU_SELF_DISPLAY:
		    case CTE_MENU_NAVEGACAO:
		    case CTE_MENU_FLUTUANTE:
		    case CTE_MENU_ORGANIZADOR:
		    case CTE_MENU_AUXILIAR:
		    case CTE_STATE_MENU_ACIONAMENTO_DIRETO_COM_ESC:
		    case CTE_MENU_PERSONALISADO: {
		    	EstadoUtils.FechaSubMenuSePuder("BACK subMenuUNICO", subMenuUNICO);
		    	break;
		    }
	    	default:
	    	{
	    		// demais estados: nada a fechar
	    	}
	    }

 		// Every first BACK press, whatever the state, ends here and is consumed, so the activity's
 		// default back behaviour is never reached from this branch.
 		DisparaAvisoPerdaDeSinalGPS_SePrecisar("back key");
    	return true; // consome o BACK
	} // backkeY

	// Keys not claimed above are offered to the headset-button controller. Only keys it refuses
	// reach the default handling.
	if (mBotoeiraFoneControl.TrataKeyDown_SePrecisar(iKeyCode, event)) return true; 
	
	// teclas não tratadas seguem o tratamento padrão
	return super.onKeyDown(iKeyCode, event);
	} // onKeyDown

	
	@Override
	public boolean onKeyUp(int iKeyCode, KeyEvent event) {
	// Key-up events go through the same controller, mirroring onKeyDown.
	if (mBotoeiraFoneControl.TrataKeyUp_SePrecisar(iKeyCode, event)) return true; 
	return super.onKeyUp(iKeyCode, event);
	}
	
	///******************************************** Inicia o AUTO LAP ******************************************************************************
	private void FUNC_AUTO_LAP_INICIAR_ExecucaoDireta( EnumTipoTelaEsperaAutoLap oEnum)
	{

		// Captures the starting reference from the roadbook. The waiting-screen type stored next
		// is what a later cancel uses to find the screen to close.
		RegAutoLap.CapturaEAtivaAutoLap(RB);
		RegAutoLap.setOpTipoTelaEsperaAutoLap(oEnum); 
		
		Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, Sounds.ALARME_F_1G);

		RefreshRB_Borda_Auto_Lapx("ini AutoLap");
		REFRESH_TUDO_ViaHandler(8);
	}
	
	///******************************************** Conclui o AUTO LAP no ponto físico ******************************************************************************
	// Monta o registro de correção e aplica direto ou abre a tela de confirmação
	private void FUNC_AUTO_LAP_CONCLUIR_No_PtoFisico_AbreTelaConfirmaSePrecisar_NaoChamarDireto(TRegBotaoECaptura RegBotaoECaptura)
	{
		// The correction carries the accumulated odometer value from RegAutoLap and the
		// physical-point capture. With confirmation set to none, the cancel request is sent first
		// and the correction is then applied directly to the hodometer; otherwise a
		// CTE_CONFIRMA_AUTO_LAP confirmation screen is opened with the same record.
		TRegLogCorrecao RegLogCorrecao;
		
		RegLogCorrecao = new TRegLogCorrecao( EnumTipoKmCorrecao.CTE_KM_LOG_AUTO_LAPx);
		RegLogCorrecao.setiValorDigitadoAcumulado(RegAutoLap.getiHodomAcumuladoParaSetar());
		RegLogCorrecao.setRegPtoFisicoBotECapt(RegBotaoECaptura);
		
		if (Model.getPreferences().getOpTipoConfirmarCorrecao().equals(EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_NAO_NONE)  )
		{
			// não vai perguntar... cancela o auto lap e aplica a correção no hodômetro
			FUNC_AUTO_LAP_CANCELAR_ViaHandler(true);
			mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_AUTO_LAP, false);
		}
		else
		{
			TelaConfirmacao_CalculaErroInterno(EnumEditorOuEdiWaitID.CTE_CONFIRMA_AUTO_LAP, RegLogCorrecao);
		}
	}
	
	///*********************************************************************************
	// se bForcarFecha for true, fecha também a tela de confirmação
	private void FUNC_AUTO_LAP_CANCELAR_ViaHandler(boolean bForcarFecha)
	{
		sendMsg_What_Obj_ParaMainUI(73, bForcarFecha); // chama o bloco de baixo
	}
	
	/**
	 * Reached through the message sent above. Step one closes the waiting screen only if it shows
	 * an auto-lap ID, so unrelated editors or menus stay open. Step two, when forced, closes the
	 * confirmation editor, and only for the EDIWAIT type. Example: type EDIWAIT with the
	 * confirmation screen showing and bForcarFecha true: the reference-wait editor is not visible
	 * and is skipped, then the confirmation editor is closed. Exceptions while closing are
	 * swallowed, so the reset below always runs.
	 */
	private void FUNC_AUTO_LAP_CANCELAR_FECHA_CHAMADOR_E_CONFIRMACAO_NaoChamarDireto(boolean bForcarFecha)
	{
		try {
			switch (RegAutoLap.getOpTipoTelaEsperaAutoLap())
			{
			case CTE_AUTO_LAP_ESPERA_EDIWAIT:
				if (EstadoUtils.isEditorVisivelDesteID(edtCustomMain, EnumEditorOuEdiWaitID.CTE_EDITOR_AUTO_LAP_AGUARDA_REFERENCIA_CHEGAR))
				{
					// fecha editor de espera do autolap
					EstadoUtils.FechaEditorSePuder("edtCustomMain FUNC_AUTO_LAP_CANCELAR_NaoChamarDireto", edtCustomMain);
				} 
				break;
			case CTE_AUTO_LAP_ESPERA_SUBMENU_ACIONAMENTO_DIRETO_OU_USUARIO:
				if (EstadoUtils.isSubMenuVisivelDesteID(subMenuUNICO, EnumMenuID.CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx) ||
					EstadoUtils.isSubMenuVisivelDesteID(subMenuUNICO, EnumMenuID.CTE_MENU_ID_PERSONALISADAO) ) 
				{
			    	EstadoUtils.FechaSubMenuSePuder("subMenuBotaoAutoLapSensorBlue Auto Lap cancel R2", subMenuUNICO);
				}
			default:
				break;
			}
			
			if (bForcarFecha)
			{
		    	// fecha a tela de confirmação do autolap, se visível
				switch (RegAutoLap.getOpTipoTelaEsperaAutoLap())
				{
				case CTE_AUTO_LAP_ESPERA_EDIWAIT:
					if (EstadoUtils.isEditorVisivelDesteID(edtCustomMain, EnumEditorOuEdiWaitID.CTE_CONFIRMA_AUTO_LAP))
					{
						EstadoUtils.FechaEditorSePuder("edtCustomMain FUNC_AUTO_LAP_CANCELAR_NaoChamarDireto", edtCustomMain);
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e)	{
		}


		// Reset whatever was closed. A second cancel then finds the indefinite type and closes
		// nothing.
		RegAutoLap.setOpTipoTelaEsperaAutoLap( EnumTipoTelaEsperaAutoLap.CTE_AUTO_LAP_ESPERA_INDEFINIDOxxxxxx);
		RegAutoLap.setOpEstagio(EnumAutoLapEstagio.CTE_AUTOLAP_DESARMADO_OFF);
		RefreshRB_Borda_Auto_Lapx("Fim AutoLap");
		REFRESH_TUDO_ViaHandler(7);
	}

	
	
	/*********           OnActivityResult    **************/
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {


		super.onActivityResult(requestCode, resultCode, data);
		// Request 213 opens the picked URI read-only, 212 is the return from the Android Wi-Fi
		// settings, and any other code is reported to the user as an error.
		switch (requestCode) {

			case 213:
				// A cancelled picker leaves inputPFD as it was.
				if (resultCode != Activity.RESULT_OK) {
					return;
				}
				// URI do arquivo selecionado
				final Uri uri = data.getData();
				try {
					this.inputPFD = getContentResolver().openFileDescriptor(uri, "r");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Log.e("MainActivity", "File not found.");
					return;
				}
				inputPFD.getFileDescriptor();
				break;

            case 212:
				// retorno das configurações de WiFi do Android
				try {
					// The Wi-Fi popup may not exist. Anything it throws is ignored so the result
					// handling still completes.
					if (PopupWiFiGlobal != null) {
						PopupWiFiGlobal.onRetornouWiFiSettingsDoDroid();
					}
				} catch (Throwable t) {
					;
				}
                break;

			default:
				ShowErro_ViaHandler("Falta tratar request="+requestCode);
				break;
		}

	} // OnActivityResult

	
	
			/**
			 * Abre o arquivo RBE selecionado; se cancelado e não houver arquivo RBE definido, fecha o App.
			 */
			public void FinalizaFileSelect_ArquivoRBE_Organizador_AbreArquivoDeFato(boolean bSelectedFile, String fullPath)
			{
				if (bSelectedFile == true)
				{
					AbrirArquivoRBE_FechaAntes_SalvaNome(fullPath);
					
				} else {
					Toast.makeText(this, getString(br.com.talverel.navtotemr2.R.string.acao_cancelada), Toast.LENGTH_SHORT).show();
					 
					if (Model.getPreferences().getStrNomeArquivoRBE() == null)
					{
						ShowToastUser_ViaHandler("Não foi possível abrir o programa. Necessário especificar um arquivo.");
						FechaApp_Temporizado();
					}
				}
			} // FinalizaFileSelect_ArquivoRBE_Organizador_AbreArquivoDeFato


	/************* CALLBACK de Finaliza File Select de Fato. NÃO chamar direto  **********************************************************************
	 */
	public void FinalizaFileSelect_AbrirArquivoDeFato(boolean bSelectedFile, String fullPath)
	{
		if (bSelectedFile == true)
		{
			DeletaPasta_TOPO_SePrecisar();
			
			Model.getPreferences().setUltimoArquivoAberto(fullPath);
			ArqFileControl.AbrirArquivoPlanilha_Ou_Trechos(Model.getPreferences().getOpModoTrabalho().getOpGrupoArquivo(), true);
			Model.savePreferencesToHD("Abrir arquivo, salva nome");

			ShowToastUser_ViaHandler("Trecho 1 Disparado. Hodômetro zerado!");
			// Trecho number passed to the firing call: 1 restarts from the first trecho with the
			// hodometer zeroed.
			int iArribaAbaixo=1; // disparar trecho 1
			TRegLogCorrecao RegLogCorrecao = new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_KM_DISPARAR_TRECHOxx);
			TRegBotaoECaptura  RegBotaoECaptura = new TRegBotaoECaptura();
			RegBotaoECaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
			// Fills the capture record held inside RegBotaoECaptura before that record is attached
			// to the correction.
			mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegBotaoECaptura.getRegCapture());
			RegLogCorrecao.setRegPtoFisicoBotECapt(RegBotaoECaptura); 
			DisparaTrechoNumeroDigitado_CancelaNaveg_SePrecisar(iArribaAbaixo, RegLogCorrecao);

			try {
				InitCustomAdapterCmpOrg_E_BaseOrganizador("Finaliza Dialog Abrir Arquivo", Model.getPreferences().getStrNomeArquivoRBE());
			} catch (Exception e) {
				Dlgs.ShowErro(mContext, "Falha na inicialização dos dados de organizador e="+e.getMessage(), null);
			}
			
		} else {
			ShowToastUser_ViaHandler(getString(br.com.talverel.navtotemr2.R.string.acao_cancelada));
			// sem último arquivo aberto válido, fecha o App
			if ((Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() == null) && (randomAccessFile == null))
			{
				ShowErro_ViaHandler("Não foi possível abrir o programa. Necessário especificar um arquivo.");
				FechaApp_Temporizado();
			}
		}
	} // FinalizaFileSelect_AbrirArquivoDeFato

	
	/**
	 * Importa a configuração do arquivo indicado, preservando os dados guardados no backup em RAM.
	 */
	public boolean ImportaConfiguracaoDeFato(String fullPath2)
	{
		if ( ! new File(fullPath2).exists() )
		{
			ShowErro_ViaHandler("Não encontrou arquivo de configuração amostra:\n"+fullPath2);
			return false;
		}

		PreferencesBean restore = new PreferencesBean();

		RestaurarConfig.Config_SalvarDadosFromPreferences_NesteBackupRAM(restore);
		Model.init_VerboseAvisoLeConfigFromHD(mContext, "importa",fullPath2);

		RestaurarConfig.Config_RestaurarDadosFrom_BackupRAM(restore);

		Model.savePreferencesToHD("Restaura Dados");
		
		try {
			AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela("ImportaConfiguracaoDeFato", false);
		} catch (Exception e2) {
		}

		return true;
	}

		
	/**
	 * Mostra a dica de largada (se configurado) e abre o popup de largada manual
	 */
	public void AbrirLargadaManual()
	{
		// The tip is shown only when its preference is on. The manual start popup always opens
		// after it.
		if (Model.getPreferences().isbMostrarMsgDicaLargada())
		{
			MsgNaoMostrar.DialogoDicaLargadaManual(mContext);
		}
		AbrirPopupLargadaManual_DeFato();
	}
		
	/**
	 * Cancelling the manual start only plays the cancel sound; no state is changed here.
	 */
	public void finalizarLargadaManualCancelar() 
	{
		Som.playSound("bipe normal", Sounds.CANCELAR);
	} 

}
