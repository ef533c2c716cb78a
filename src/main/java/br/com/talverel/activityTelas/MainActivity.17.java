/*
 * Keeps the main screen's modal state and turns button presses into actions. getEstadoMaquina
 * reads which popup, editor or submenu is visible, and which road-book or hodometer mode is
 * active, and reduces that to one EnumEstadoMaquina value, checking in a fixed priority order. The
 * exit routine uses that state to leave the screen in a known condition. Touches, single holds and
 * repeated holds on the buttons are mapped to function IDs taken from the preferences, with a
 * sound for feedback. Static fields such as RegDados, mHodomControl, UiVw and edtPopupMsg are
 * shared outside the instance, and most methods are synchronized on the activity.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import br.com.talverel.PopupConfig.Popup_Config_Main;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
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
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.EnumOrigemEventoSemSinal;
import br.com.talverel.appTotemBase.batSemSinal.TSemSinalController;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegTrcKm;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFormatacoes.ConversoesUtil;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.packsubmenu.DlgSubMenu;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

// **********************************************************************************

// **********************************************************************************
public class MainActivity extends Activity {

	/**
	 * Context passed to every dialog and error box opened by these methods.
	 */
	private Context mContext;

	/**
	 * The single submenu instance; whichever menu it is showing is identified by getiMenuID(), and
	 * getEstadoMaquina maps that ID to a distinct state.
	 */
	private DlgSubMenu subMenuUNICO;

	private static DlgEdtCustom edtCustomMain = null;

	/**
	 * Public and static so other code can reach it; getEstadoMaquina checks it before everything
	 * else, so an open message box wins over every other screen state.
	 */
	public static PopupMsgBoxCustom edtPopupMsg = null;

	private static PopupEditarHMS edtPopupHMS = null;

	private PopupAjusteRelogio edtPopupAjusteRelogio;

	private PopupSelecionaTulipa popupSelecionaTulipa;

	private PopupSelecionaSigla popupSelecionaSigla;

	private PopupSelecionaCureca popupSelecionaCureca;

	private PopupEditaTulipa popupEditaTulipa;

	private PopupAutoW edtPopupAutoW;

	private PopupAutoTeste edtPopupAutoTeste;

	private PopupEstatistica edtPopupEstatistica;

	private Popup_Config_Main mPopup_Config;

	private RoadBookController RB;

	/**
	 * Its mFrame_Container_SelfDisplay visibility is the last check in getEstadoMaquina before the
	 * idle state.
	 */
	public static TelaUIRam UiVw;

	private TSemSinalController SemSinalControl;

	/**
	 * Cleared on every direct exit, so after an exit the clock popup is treated as off.
	 */
	private boolean bPopupRelogioLigado;

	/**
	 * Supplies the Bluetooth sensor used for antenna auto-setup, the sensor-origin check used on
	 * exit, and the regressive-km mode used as a state.
	 */
	public static HodomController mHodomControl;

	/**
	 * Holds the conference delta edited below, plus the current reference index and apparent km
	 * used by the panic test message.
	 */
	public static TRegDados RegDados;

	/**
	 * When false, which is the initial value, the panic button's dry touch shows nothing; its
	 * function ID stays NONE, so only the failure sound plays.
	 */
	public static boolean CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE = false;

	// *****************************************************************************
	// *****************************************************************************
	// *****************************************************************************
	public void EDITA_Erro_Conferencia() {

		// Opens a signed-integer editor pre-filled with "0"; the value is a distance in meters
		// between conference km and real km.
		Dlgs.EditNumInteiroComSinal(
			mContext, "Erro Conferência (metros)", "0", new OnOkCancelStringDialogListener() {

				public void onOk(String strRespostaEdit) {
					// An empty answer is rejected, and the stored delta is left unchanged.
					if (StringUtilTotem.StringVazia(strRespostaEdit)) {
						Dlgs.ShowErro(mContext, "Valor vazio!", null);
					} else {
						// 0 is passed as the fallback value for text that does not parse.
						int iNovoErro = ConversoesUtil.parseIntProtect(strRespostaEdit, 0);
						RegDados.setiDeltaKmConf_x_KmReal(iNovoErro);

						// Reads the value back from RegDados, so the yellow 5000 ms footer notice
						// shows what was actually stored, for example "Novo Erro Digitado =-15".
						DisparaToastAvisoTemporizadoRodape(
							"Novo Erro Digitado =" + RegDados.getiDeltaKmConf_x_KmReal(),
							5000,
							EnumTipoAvivoTemporizado.CTE_AVISO_AMARELO,
							false
						);
					}
				}

				public void onCancel() {
					// Cancelling only shows a message; RegDados is not touched.
					Dlgs.ShowErro(mContext, "Operação cancelada!", null);
				}

			}
		);
	}

	// ****************************************************************************
	private boolean isBlue_B_NAO_Selecionado() {
		// Treats the B antenna as unselected when either its name or its address is empty; both
		// are needed to reconnect.
		if (StringUtilTotem.StringVazia(Model.getPreferences().getStrBlue_B_DeviceName()) || StringUtilTotem.StringVazia(Model.getPreferences().getStrBlue_B_DeviceAdress())) {
			return true;
		} else {
			return false;
		}
	}

	// ****************************************************************************
	private synchronized void VerificaSeConsegueConfigurarAntenaSensorBlue_SePrecisar() {
		// Auto-setup is tried only when the hodometer's origin is the box.
		if (Model.getPreferences().getOpOrigemHodom().isOrigemFromBox()) {
			// Runs when the B antenna is switched off or not fully chosen; an already configured
			// antenna is never replaced here.
			if (!(Model.getPreferences().isbBlue_B_Box_On()) || isBlue_B_NAO_Selecionado()) {

				// *******************************
				BluetoothDevice mDevBlueSNSFake = mHodomControl.getBlueSNS().DevolveBlueDeviceSeTiverSóHumEForDaTotem();
				// A null device means no candidate qualified, and the preferences are left as they
				// were.
				if (mDevBlueSNSFake != null) {
					// Turns the antenna on and records its name and address, then persists them
					// under the tag "blue auto" before restarting, so the restart and later
					// sessions see the new device.
					Model.getPreferences().setbBlue_B_Box_On(true);
					Model.getPreferences().setStrBlue_B_DeviceName(mDevBlueSNSFake.getName());
					Model.getPreferences().setStrBlue_B_DeviceAdress(mDevBlueSNSFake.getAddress());
					Model.savePreferencesToHD("blue auto");
					// Restarts the Bluetooth devices with the sensor origin forced to the antenna
					// just stored.
					ForcaOrigemSensor_RestartaBluetoothDevices( // recem escolhido
						true,
						false
					);
					// Posts message 46 with a text that shows the enabled antenna's name and
					// address.
					sendMsg_What_Obj_ParaMainUI(
						46,
						"Antena " + mDevBlueSNSFake.getName() + " foi habilitada /" + mDevBlueSNSFake.getAddress()
					);
				}
				// *******************************

			}
		}
	}

	// ****************************************************************************
	private synchronized void TotExit_ViaHandlerX(String strMotivo) {
		// Performs no exit steps itself; it posts message 56 with the reason to the main UI.
		sendMsg_What_Obj_ParaMainUI(
			56,
			strMotivo
		);
	} // TotExit_ViaHandlerX

	// ****************************************************************************
	private synchronized void TotExit_ExecucaoDiretaX(String strMotivo) {
		// The state has to be read before the menus are closed; afterwards the auto-lap submenu
		// would no longer be visible and the pending auto-lap would not be cancelled.
		if (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_STATE_MENU_ACIONAMENTO_DIRETO_AUTOLAP)) {
			FUNC_AUTO_LAP_CANCELAR_FECHA_CHAMADOR_E_CONFIRMACAO_NaoChamarDireto(true);
		}

		// The reason is prefixed with "totExit = " and passed on to the close routine.
		FechaTODOS_Menus_E_Editoresx("totExit = " + strMotivo);

		// Sends the back-button event to the road-book state machine, so it leaves any reference,
		// calibration or marking mode.
		RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);

		// Only with a Bluetooth sensor origin in the configuration: sends the exit command to the
		// sensor, then re-evaluates loss of signal with the menu-opening origin.
		if (mHodomControl.isOrigemSnsBlue_Cfg()) {
			mHodomControl.Dispara_TotExitX(EnumOrigemCmdSns.CTE_CMD_FROM_TOTEXIT_GERADO_2nDF_Vidro);
			SemSinalControl.OnEventoAvaliarSemSinalBlueTooth(
				EnumOrigemEventoSemSinal.CTE_ORIGEM_SEM_SINAL_ABERTURA_DO_MENU
			);
		}

		DisparaAvisoPerdaDeSinalGPS_SePrecisar("TotExit");
		bPopupRelogioLigado = false;
		// Message 108 with type 0 follows the clock flag being cleared.
		sendMsg_What_Tipo_ParaMainUI(
			108,
			0
		);

		// The road-book list refresh is requested last, after all state above has changed.
		ListRBE_RefreshVidro_RBE_ViaHandler();
	} // TotExit_ExecucaoDiretaX

	// ****************************************************************************
	// ****************************************************************************
	// ****************************************************************************
	private synchronized EnumEstadoMaquina getEstadoMaquina() {
		// The checks run from top to bottom and the first match wins, so the order sets the
		// priority: message box, generic editor, configuration, submenu, HMS editor, road-book
		// modes, then the other popups, regressive km and self display. Any exception, such as a
		// null RB or UiVw, makes the method return CTE_ESPERAFUNC_NONE.
		try {
			// *********************
			if (EstadoUtils.isPopupMessageVisivel(
					"edtPopupMsg",
					edtPopupMsg
				)) {
				return EnumEstadoMaquina.CTE_MESSAGE_BOX;
			}
			// *********************
			else if (EstadoUtils.isEditorVisivel(
					"edtCustomMain",
					edtCustomMain
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_OU_EDI_WAIT;
			}
			// *********************
			else if (EstadoUtils.isConfigVisivel(
					"mPopup_Config",
					mPopup_Config
				)) {
				return EnumEstadoMaquina.CTE_CONFIGURACAO;
			} else if (// *********************
			EstadoUtils.isSubMenuVisivel(
					"subMenuUNICO",
					subMenuUNICO
				)) {
				// Translates the submenu's numeric ID; an ID that matches none of the cases leaves
				// the switch and falls through to the final return.
				EnumMenuID cteIDMenuAtual = EnumMenuID.fromIdx(subMenuUNICO.getiMenuID());
				switch (cteIDMenuAtual) {
					case CTE_MENU_ID_NAVEGACAO:
						return EnumEstadoMaquina.CTE_MENU_NAVEGACAO;
					case CTE_MENU_ID_FLUTUANTE:
						return EnumEstadoMaquina.CTE_MENU_FLUTUANTE;
					case CTE_MENU_ID_ORGANIZADOR:
						return EnumEstadoMaquina.CTE_MENU_ORGANIZADOR;
					case CTE_MENU_ID_AUXILIAR:
						return EnumEstadoMaquina.CTE_MENU_AUXILIAR;
					case CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx:
						return EnumEstadoMaquina.CTE_STATE_MENU_ACIONAMENTO_DIRETO_COM_ESC;
					case CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx:
						return EnumEstadoMaquina.CTE_STATE_MENU_ACIONAMENTO_DIRETO_AUTOLAP;
					case CTE_MENU_ID_SELF_DISPLAY:
						return EnumEstadoMaquina.CTE_MENU_SELF_DISPLAY;
					case CTE_MENU_ID_PERSONALISADAO:
						return EnumEstadoMaquina.CTE_MENU_PERSONALISADO;
					case CTE_MENU_ID_NONE:
						// A visible submenu with no menu ID is reported as undefined, not idle.
						return EnumEstadoMaquina.CTE_INDEFINIDO;
				}
			} // else if (// *********************

			// *********************
			else if (EstadoUtils.isEditorHMSVisivel(
					"edtPopupHMS",
					edtPopupHMS
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_HMS;
			}
			// *********************
			else if ((RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU)) || (RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA))) {
				return EnumEstadoMaquina.CTE_PONTEIRO_RB_BOTOEIRAx;
			}
			// *********************
			else if ((RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS)) || (RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA))) {
				return EnumEstadoMaquina.CTE_AFERE_PONTEIRO_RB;
			}
			// *********************
			else if (RB.getOpRBEstadoAtual().equals(EnumRBEstado.MARCACAO_SELECAO_VOZ)) {
				return EnumEstadoMaquina.CTE_RB_MARCACAO;
			}
			// *********************
			else if (EstadoUtils.isPopupAjusteRelogioVisivel(
					"edtPopupAjusteRelogio",
					edtPopupAjusteRelogio
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_AJUSTE_HORA_CALIB;
			}
			// *********************
			else if (EstadoUtils.isPopupSelecionaTulipa(
					"popupSelecionaTulipa",
					popupSelecionaTulipa
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_SELECIONA_TULIPA;
			}
			// *********************
			else if (EstadoUtils.isPopupSelecionaSigla(
					"popupSelecionaSigla",
					popupSelecionaSigla
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_SELECIONA_SIGLA;
			}
			// *********************
			else if (EstadoUtils.isPopupSelecionaCureca(
					"popupSelecionaCureca",
					popupSelecionaCureca
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_SELECIONA_CURECAx;
			}
			// *********************
			else if (EstadoUtils.isPopupSelecionaTulipaEDados(
					"popupEditaTulipa",
					popupEditaTulipa
				)) {
				return EnumEstadoMaquina.CTE_EDITOR_TULIPA_E_DADOS;
			}
			// *********************
			else if (EstadoUtils.isPopupAutoWVisivel(
					"edtPopupAutoW",
					edtPopupAutoW
				)) {
				return EnumEstadoMaquina.CTE_AUTOW_LIST_VIEWx;
			}
			// *********************
			else if (EstadoUtils.isPopupAutoTesteVisivel(
					"edtPopupAutTeste",
					edtPopupAutoTeste
				)) {
				return EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE;
			}
			// *********************
			else if (EstadoUtils.isPopupEstatisticaVisivel(
					"edtPopupEstatistica",
					edtPopupEstatistica
				)) {
				return EnumEstadoMaquina.CTE_ESTATISTICAx;
			}// *********************
			else if (mHodomControl.FUNC_isModoKmRegressivo()) {
				return EnumEstadoMaquina.CTE_KM_REGRESSIVO;
			}// *********************
			else if ((UiVw.mFrame_Container_SelfDisplay.isShown())) {
				return EnumEstadoMaquina.CTE_SELF_DISPLAY_VISIVEL;
			} else {
				return EnumEstadoMaquina.CTE_ESPERAFUNC_NONE;
			}
		} catch (Exception e) {
			return EnumEstadoMaquina.CTE_ESPERAFUNC_NONE;
		}

		// submenu visivel com ID de menu sem estado correspondente
		return EnumEstadoMaquina.CTE_INDEFINIDO;
	} // private synchronized EnumEstadoMaquina getEstadoMaquina() {

	// ****************************************************************************
	// ****************************************************************************
	// ****************************************************************************
	private synchronized void TrataBotoeira_Todos(TRegQualBotaoTipoToque RegToque, TRegBotaoECaptura RegBotao) {
		// Starts as NONE, so any touch type, button or hold that matches no case ends with nothing
		// executed.
		EnumFuncaoID cDesejaFuncaoID = EnumFuncaoID.CTE_FUNCAO_ID_NONE;

		// Dry touch: the function comes from the preferences for that button's touch setting,
		// except for the cases below.
		if (RegToque.isbToqueSeco()) {
			switch (RegToque.getOpBotaoBotoeira()) {
				case CTE_BOT_AUX:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxToqueSeco().getOpFuncaoID();
					break;
				case CTE_BOT_AUX_DOIS:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxDoisToqueSeco().getOpFuncaoID();
					break;
				case CTE_BOT_INC:
					// A plus press from the screen always increments the hodometer; the preference
					// is consulted only for presses from other origins. The same holds for minus
					// below.
					if (RegToque.getOpOrigemBotaoClick().equals(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO)) {
						cDesejaFuncaoID = EnumFuncaoID.CTE_FUNCAO_ID_INC_HODOM;
					} else {
						cDesejaFuncaoID = Model.getPreferences().getOpBotMaisToqueSeco().getOpFuncaoID();
					}
					break;
				case CTE_BOT_DEC:
					if (RegToque.getOpOrigemBotaoClick().equals(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO)) {
						cDesejaFuncaoID = EnumFuncaoID.CTE_FUNCAO_ID_DEC_HODOM;
					} else {
						cDesejaFuncaoID = Model.getPreferences().getOpBotMenosToqueSeco().getOpFuncaoID();
					}
					break;
				case CTE_BOT_PANICO:
					if (CTE_DIRETIVA_TEM_BOTAO_PANICO_TESTE) {
						TRegTrcKm RegTrcKmAparente = RegDados.getRegTrcKmAparente();
						// With reference index 4, for example, the text reads "ENTRE REF 5 e 6";
						// the km is formatted to two decimals at 10 m steps, and the coordinate
						// lines are fixed text.
						this.ShowOkVerde_ViaHandler("NECESSITO AJUDA DE ALTA PRIORIODADE ENTRE REF " + (RegDados.getiIndiceRefAtual() + 1) + " e " + (RegDados.getiIndiceRefAtual() + 2) + " no Km" + FormataNavTotem.strHodom(RegTrcKmAparente.getiKmAparente(), EnumKmFormat.op2Casas_10m) + "\nLAT 12º 34' 56.78'' S\nLON 12º 34' 5.6''");
						this.ShowTemporizado_Verde_ViaHandler("Enviando MSG...");
					}
					break;
			}
			// funcoes que nao emitem som aqui
			EnumFuncaoID cFuncaoPermitida[] = {EnumFuncaoID.CTE_FUNCAO_ID_LAP_COMUMx, EnumFuncaoID.CTE_FUNCAO_ID_LAP_MKMx, EnumFuncaoID.CTE_FUNCAO_ID_AFERE};
			boolean bFunVazia = false;

			// Sets the flag when the chosen function is one of the three listed, which then skips
			// both the beep and the failure sound.
			for (EnumFuncaoID cFuncaoVazia : cFuncaoPermitida) {
				if (cDesejaFuncaoID.equals(cFuncaoVazia)) {
					bFunVazia = true;
					break;
				}
			}

			if (!bFunVazia) {
				// SEM_FUNCAO still gets the failure sound, but unlike NONE it is passed on to
				// ExecutaFuncao_FuncaoID at the end.
				if ((!cDesejaFuncaoID.equals(EnumFuncaoID.CTE_FUNCAO_ID_NONE)) && (!cDesejaFuncaoID.equals(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO))) {
					Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_8, Sounds.BEEP);
				} else {
					Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
				}
			}
		} else if (RegToque.isbRepUni()) { // key hold unico
			// A single hold first runs the full direct exit, closing menus and editors, so the
			// held function always starts from the closed screen.
			TotExit_ExecucaoDiretaX("aperta e segura");

			// The hold settings are used here; the panic button has no hold case, stays NONE and
			// gets the failure sound.
			switch (RegToque.getOpBotaoBotoeira()) {
				case CTE_BOT_AUX:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_AUX_DOIS:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxDoisKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_INC:
					cDesejaFuncaoID = Model.getPreferences().getOpBotMaisKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_DEC:
					cDesejaFuncaoID = Model.getPreferences().getOpBotMenosKeyHold().getOpFuncaoID();
					break;
			}

			if ((!cDesejaFuncaoID.equals(EnumFuncaoID.CTE_FUNCAO_ID_NONE)) && (!cDesejaFuncaoID.equals(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO))) {
				// A valid hold function plays the alarm at the top priority, 9, against 8 for the
				// dry-touch beep.
				Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, Sounds.ALARME_A_1G_2F);
			} else {
				Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
			}

		} else if (RegToque.isbRepTec()) { // key hold multiplo
			// A repeated hold plays no sound and does not exit, since it fires again for as long
			// as the button is held.
			switch (RegToque.getOpBotaoBotoeira()) {
				case CTE_BOT_AUX:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_AUX_DOIS:
					cDesejaFuncaoID = Model.getPreferences().getOpBotAuxDoisKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_INC:
					cDesejaFuncaoID = Model.getPreferences().getOpBotMaisKeyHold().getOpFuncaoID();
					break;
				case CTE_BOT_DEC:
					cDesejaFuncaoID = Model.getPreferences().getOpBotMenosKeyHold().getOpFuncaoID();
					break;
			}
			// Only functions flagged as accepting repetition survive; any other is set to NONE so
			// a long press does not re-run it.
			if (!cDesejaFuncaoID.isbAceitaRepetenciaMultipla()) {
				cDesejaFuncaoID = EnumFuncaoID.CTE_FUNCAO_ID_NONE;
			}
		}

		// Everything except NONE is executed, with false as the second argument and the original
		// button record.
		if (!cDesejaFuncaoID.equals(EnumFuncaoID.CTE_FUNCAO_ID_NONE)) // vai
		{ExecutaFuncao_FuncaoID(cDesejaFuncaoID, false, RegBotao);}
	} // TrataBotoeira_Todos

	// ****************************************************************************
	// ****************************************************************************
	// ****************************************************************************
	private synchronized void TrataBotoeira_ViaHandler(TRegQualBotaoTipoToque RegToque) {
		// Posts message 55 with only the touch record to the main UI; the method makes no direct
		// call to TrataBotoeira_Todos.
		sendMsg_What_Obj_ParaMainUI(
			55,
			RegToque
		);
	}

	// ****************************************************************************
	// ****************************************************************************
	// ****************************************************************************
	private synchronized void Refresh_Contador_Botoeira() {
	}

}
