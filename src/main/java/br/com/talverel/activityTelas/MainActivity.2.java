/*
 * Holds the main Activity's process-wide settings and shared state: compile-time on/off switches,
 * log tag strings, integer operation codes for UI messages, two request codes, blink timing
 * values, and static references to data records, screen helpers, device controllers and background
 * drawables. Nothing here runs on its own. The values take effect only where other code tests a
 * flag or switches on an operation code. Because every field is static, one copy exists per
 * process, shared by all instances of the class and by any class that names MainActivity. The
 * object references start out null and stay null until something assigns them, so none may be read
 * before that assignment.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.TRegAtualizacao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.roadBook.TRegUserDig;

	/**
	 * Only silences compiler warnings about deprecated APIs used inside the class body; it changes
	 * nothing at run time and hides those warnings for every member below.
	 */
	@SuppressWarnings("deprecation")
public class MainActivity extends Activity
{		
	
	/**
	 * Like every static final boolean here, this is a compile-time constant. Java copies its value
	 * into each class that reads it, so after a flip every such class must be recompiled, and a
	 * branch guarded by a false constant is dropped from the compiled code.
	 */
	public static final boolean IS_MASTER_I_Impressora = true ; // >>>> se verdadeiro liga o TOTEM para ser o master na conexao BLUE  <
	/**
	 * This and the flag above are among the few switches in the class set to true, so the
	 * behaviour they guard is on in this build.
	 */
	public static final boolean IS_AUTO_CONNECT_I_Impressora = true ; // >>>> se verdadeiro TOTEM tenta conectar no mestre automaticamente  <
	
	/**
	 * Its trailing note gives false as the normal value. No other line in this class reads it.
	 */
	public static final boolean GAMBI = false; // false - uso comum

	/**
	 * This group of DEBUG_ flags is all false, so any code gated on them is inactive. Turn on just
	 * one at a time to keep its effect clear.
	 */
	public static final boolean DEBUG_SERIAL_ENCAVALA = false;	 		 
	public static final boolean DEBUG_VOZ_FOTO_TOAST = false;	 
	public static final boolean DEBUG_LARGADA_TEXT_A = false;	 
	public static final boolean DEBUG_LARGADA_TEXT_B = false;	 
	public static final boolean DEBUG_RF_CNT_TEXT_B = false;	 
	
	public static final boolean DEBUG_W_AUMENTADO_PARA_40K= false ; // @TOGGLE
	/**
	 * Per its note, setting this true stops the step-by-step advance of the screen build. Keep
	 * false for a full startup.
	 */
	public static final boolean DEBUG_PROIBE_BLOCO_001_TELAUIVW = false;   // se true nao avanca telauivw passo por passo 

	public static final boolean DEBUG_PROIBE_BLOCO_001_LOGGER_FABRICA = false; // >>>>  se true proibe totem criar armazenador de Log configurado via codigo na versao fabrica

	
	/**
	 * Per its note, a true value skips turning on keepOn. Being a constant, it takes effect only
	 * after a rebuild.
	 */
	public static final boolean DEBUG_PROIBE_BLOCO_KEEPON = false; // >> se true nao liga keepOn
	public static final boolean DEBUG_PROIBE_BLOCO_AUTO_W = false;   // se true nao faz o Autow para testar
	public static final boolean DEBUG_PROIBE_CRIAR_AUTOW_LOG_ON = false;   // O autow depois de separar roadbook tem um log para identificar problemas de parse RW, ao bloquear ele nao cria

	public static final boolean DEBUG_PROIBE_BLOCO_CONFIGURACAO = false;   // se true nao le nem grava a configuracao
	public static final boolean DEBUG_PROIBE_BLOCO_SINAL_CONTROL = false;   // >> se true nao executa sinalizacao a distancia  ligacao e comando
	
	/**
	 * Per its note, this flag controls counting the distance delta between auto-w pulses. It is
	 * false here, so that counting is off.
	 */
	public static final boolean DEBUG_MOSTRA_DELTA = false;   // > se true conta delta distancia entre pulsos do auto-w @TOGGLE

	public static final boolean DEBUG_USANDO_LAYOUT_FAKE = false ; // >> se true usa o novo layout fake @TOGGLE							

	public static final boolean DEBUG_LOGVERSAO = false; // @TOGGLE

	public static final boolean DEBUG_LOG_CATH = false; // @TOGGLE

	  															  /**
	  															   * The large indentation on this and the following
	  															   * lines is whitespace only. It is not nesting, and
	  															   * these fields are ordinary class members like the
	  															   * rest.
	  															   */
	  															  public static final boolean DEBUG_SOM_EM_TESTE = false;

	   															  /**
	   															   * Private, so only this class can see it. The public
	   															   * flags beside it can be read from anywhere.
	   															   */
	   															  private static final boolean DebugTelaDadosDaRef = false;		  		  
	   															  public static final boolean TESTE_TRAVA_CLICK = false;

		  															     	public static final boolean DEBUG_REFRESH_RATE = false;
		  															     	public static final boolean DEBUG_REFRESH_TIME = false;
		  															     	public static final boolean DEBUG_ORG_CLICKS = false;			// @TOGGLE
		  															     	public static final boolean DEBUG_REFRESH_RELOAD_CONTADOR = false;		  		  

		  															     	/**
		  															     	 * Tag strings come in groups of four per subject:
		  															     	 * VOZPMM, CLOCKS, TELA, SETADESL, KMIDEAL and
		  															     	 * EV_PMM. Each value starts with its group name
		  															     	 * padded by underscores and ends with the letter
		  															     	 * that matches the constant's suffix (D, I, W, V). A
		  															     	 * new group should copy that shape so its tags line
		  															     	 * up with the others.
		  															     	 */
		  															     	public static final String TAG_REFRESH_VOZPMM_D_PROC = "VOZPMM__________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_VOZPMM_I_NAO = "VOZPMM____NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_VOZPMM_W_SIM = "VOZPMM____SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_VOZPMM_V_INIFIM = "VOZPMM__________V";		  															     	

		  															     	/**
		  															     	 * Same four-suffix pattern as the VOZPMM group, with
		  															     	 * the CLOCKS prefix. Keep the trailing letters
		  															     	 * matched to the suffixes.
		  															     	 */
		  															     	public static final String TAG_REFRESH_CLOCKS_D_PROC = "CLOCKS__________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_CLOCKS_I_NAO = "CLOCKS____NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_CLOCKS_W_SIM = "CLOCKS____SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_CLOCKS_V_INIFIM = "CLOCKS__________V";		  															     	

		  															     	/**
		  															     	 * The TELA constant names carry extra underscores
		  															     	 * (TELA_____) so their suffixes line up with the
		  															     	 * other groups. The string values use their own
		  															     	 * padding.
		  															     	 */
		  															     	public static final String TAG_REFRESH_TELA_____D_PROC = "TELA____________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_TELA_____I_NAO = "TELA______NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_TELA_____W_SIM = "TELA______SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_TELA_____V_INIFIM = "TELA____________V";		  															     	

		  															     	public static final String TAG_REFRESH_SETADESL_D_PROC = "SETADESL________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_SETADESL_I_NAO = "SETADESL__NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_SETADESL_W_SIM = "SETADESL__SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_SETADESL_V_INIFIM = "SETADESL________V";		  															     	

		  															     	/**
		  															     	 * The KMIDEAL and EV_PMM values carry more
		  															     	 * underscores than the CLOCKS or TELA ones, so tags
		  															     	 * of different groups are not the same length.
		  															     	 */
		  															     	public static final String TAG_REFRESH_KMIDEAL_D_PROC = "KMIDEAL__________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_KMIDEAL_I_NAO = "KMIDEAL____NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_KMIDEAL_W_SIM = "KMIDEAL____SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_KMIDEAL_V_INIFIM = "KMIDEAL__________V";		  															     	

		  															     	public static final String TAG_REFRESH_EV_PMM_D_PROC = "EV_PMM__________::::D";		  															     	
		  															     	public static final String TAG_REFRESH_EV_PMM_I_NAO = "EV_PMM____NAO______>>>>I";		  															     	
		  															     	public static final String TAG_REFRESH_EV_PMM_W_SIM = "EV_PMM____SIM______>>>>W";		  															     	
		  															     	public static final String TAG_REFRESH_EV_PMM_V_INIFIM = "EV_PMM__________V";		  															     	

	/**
	 * This is a single tag string, not part of the four-suffix groups above.
	 */
	public static final String TAG_PROTECAO_ANDROID_MAIN = "PROT MAIN"; 
	
	/**
	 * Keep false in normal builds. Per its note, a true value throws on purpose and the app should
	 * exit.
	 */
	public static final boolean DEBUG_MATA_EXECUCAO_LOGGER = false; // Forca uma excecao a ser emitida e deve sair aapp @TOGGLE

	/**
	 * Per its note, a true value sends every RF message to the logger, which grows the log with
	 * all RF traffic.
	 */
	public static final boolean DEBUG_RF_LORA_EM_ARQUIVO = false ;  // envia todos RF para o LOGGER  @TOGGLE

	  															     	// limitadores de uso por diretiva !!!

		  															     	public static final boolean DEBUG_PERIGOSO_DESLIGA_NANOBOXGPS = false	;		  															     	
		  															     	/**
		  															     	 * Like the line above it, these three flags sit
		  															     	 * under the usage-limit note and are all false.
		  															     	 */
		  															     	public static final boolean DEBUG_PERIGOSO = false;		  															     	
		  															     	public static final boolean DEBUG_PERMITIDOx = false;		  															     	
		  															     	public static final boolean DEBUG_PERIGOSO_NET_ERROS = false;		  															     	
	
		  															     	/**
		  															     	 * These self TEXT_A and TEXT_B flags follow the same
		  															     	 * A/B naming as the LARGADA pair near the top.
		  															     	 */
		  															     	public static final boolean DEBUG_SELF_ATIVADO_TEXT_A = false	;		  															     	
		  															     	public static final boolean DEBUG_SELF_ERRO_TEXT_B = false	;		  															     	
	
		  															     	public static final boolean DEBUG_TIPO_SENSOR_BLUE = false	;		  															     	
		  															     	public static final boolean DEBUG_MANDA_AUTO_RF = false	;		  															     	
	
		  															     	public static final boolean DEBUG_ORIGEM_HPC = false	;		  															     	

		  															     	/**
		  															     	 * These three flags cover three separate time
		  															     	 * sources (evolink, captured, RX) and can each be
		  															     	 * enabled on its own.
		  															     	 */
		  															     	public static final boolean DEBUG_HORA_FROM_BLUE_EVO_LINK = false;		// hora do evolink  														     	
		  															     	public static final boolean DEBUG_HORA_FROM_BLUE_CAPTURADA = false;
		  															     	public static final boolean DEBUG_HORA_FROM_BLUE_RX = false;
		  															     	
		  															     	public static final boolean DEBUG_IND_REF_IND_RECEPTIVA = false;
		  															     	public static final boolean DEBUG_REF_DA_VEZ = false;
		  															     	public static final boolean DEBUG_RTC_TxSyncOn_EM_IR_LARGADA = false;
		  															     	
		  															     	public static final boolean DEBUG_NUM_TRC = false;
		  															     	public static final boolean DEBUG_LEVEL_ENERGIA_BLUEBOX = false;
		  															     	public static final boolean DEBUG_VOLTS_BLUEBOX = false;
		  															     	
		  															     	public static final boolean DEBUG_LIGA_DESLIGA_ALIVE = false;
		  															     	
		  															     	public static final boolean DEBUG_TRC_AFER = false;

		  															     	public static final boolean DEBUG_INI_AFER_TEXT_B = false;
		  															     	
		  															     	public static final boolean DEBUG_PRINTER_TESTE = false;
		  															     	public static final boolean DEBUG_PRINTER_STATUS = false;
		  															     	
		  															     	public static final boolean DEBUG_SEQUANCIA_TELA_PASSO = false;
		  															     	public static final boolean DEBUG_NUNCA_PROIBE_EVENTO_HANDLER_VIDRO_POPUP_RELOGIO = false;
		  															     	public static final boolean DEBUG_PROIBE_EVENTO_HANDLER_VIDRO = false;
		  															     	
		  															     	/**
		  															     	 * The DEBUG_PROIBE_BLOCO_ series works as kill
		  															     	 * switches. Each true value blocks the named part
		  															     	 * (asset, spreadsheet, bluetooth, GPS, onCreate,
		  															     	 * onResume, onPause, onDestroy and so on). All are
		  															     	 * false here, so no part is blocked.
		  															     	 */
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ASSET = false;	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_FILE_LER_ARQUIVO_PLANILHA	 	= false;
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_XXX_CONTROLS_GERAIS = false	;	 
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ORGANIZADOR_BANCO = false; 	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_TELA_BLOQUEADA = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_BATERIA = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_SELF_DISPLAY = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_BLUETOOTH = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_RECALCULAR = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_REFRESH = false	;
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_RB_CONTROL = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_PAINT_MAO_LIVRE = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_GPS = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_MENUS_BOT_LISTENER = false;
		  															     	/**
		  															     	 * There are two onCreate switches and two onResume
		  															     	 * switches here: _COMPLETO and the plain one. They
		  															     	 * are separate constants and can be set on their
		  															     	 * own.
		  															     	 */
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_CREATE_COMPLETO = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_RESUME_COMPLETO = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_CREATE = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_RESUME = false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_RESUME_ID_SEC	 	= false;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_PAUSE 		= false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_RESUME_PISCA_VEL	 	= false;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_ON_DESTROY 		= false	;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_POSCFG_ESQUELETO_RESIZE_TELA	 	= false;		  															     	
		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_HODOM_CONTROL = false   ;		  															     	
		  															     	public static final boolean DEBUG_PROIBE_BLOCO_MENU_FLUTUANTE = false	 	;		  															     	

	/**
	 * The TTT_SSS_TTT spelling is the name as it stands. It is not another resize flag, despite
	 * the resize switch above it.
	 */
	public static final boolean DEBUG_TTT_SSS_TTT_RESIZE_TELA = false	 	; 
	
	public static final boolean DEBUG_PASSO_TMP_REGR_VOZ = false;		  															     	
	public static final boolean DEBUG_REGRESSIVO_TEMPO_PROX_REF = false	 	;		  															     	
	public static final boolean DEBUG_TNAV_SECO = false	 ;
	public static final boolean DEBUG_SKIP_LOG_TNAV = false	 	  ;
	public static final boolean DEBUG_SKIP_LOG_AUTO_W = false;		
	
	public static final boolean DEBUG_ZERA_DELTA_ERRO = false;		  															     	
	public static final boolean DEBUG_MOSTRA_ALARME_SINAL = false	   	 ; 															     	
	public static final boolean DEBUG_TMPGPS_CALENDAR_TEXT_A = false;		  															     	

	public static final boolean DEBUG_TESTE_TNAV_SECO = false;		  															     	
	public static final boolean DEBUG_MOSTRA_AD_POPUP_AUTO_TESTE = false	;		  															     	
	
	public static final boolean DEBUG_LENTIDAO_SE_ATIVADO_CONFIG = false	 ; 															     	
	
	/**
	 * Unlike most switches in this class, the first four in this group are true, so organizer use,
	 * organizer use with GPS, NBPx opening and ZIP opening are on. The two FORCA_ flags stay
	 * false, so nothing is forced.
	 */
	public static final boolean DEBUG_LIBERA_USO_ORGANIZADOR_COM_GPS = true;								
	public static final boolean PERMITE_USO_ORGANIZADOR = true;								
	public static final boolean DIRETIVA_ABRE_NBPx  = true;	 															     												     
	public static final boolean DIRETIVA_ABRE_ZIP  = true;	 															     																	
	public static final boolean FORCA_LIBERAR_MODO_ORGANIZADOR  = false	;		  															     	
	public static final boolean FORCA_CENARIO_ORGANIZADOR  = false	;																	
	
	/**
	 * When true, this flag denies running through the permissions path. It is false here.
	 */
	public static final boolean DEBUG_PROIBIDO_EXECUCAO_VIA_PERMISSOES = false; 							
															     	
	public static final boolean DEBUG_TELA_COMPLETA_FORCA_TEXT_VIEW = false;     	
	public static final boolean DEBUG_TESTE_GPS = false	 ; 															     	
	
	public static final boolean 	DEBUG_MODO_MARCACAO = false	 ; 															     	

	public static final boolean DEBUG_MOSTRA_TUDO_POPUP_W = false	   	; 															     	

	public static final boolean DEBUG_ONOFF_BLUE_DROID = false; 																																									

	public static final boolean DEBUG_NOVA_CONFIG_BOTAO_CONFIG = false; 																																									
	
	public static final boolean DEBUG_TELA_CLOCK_PEQUENA = false; 																																									
	public static final boolean DEBUG_PROIBIDO_LOGGER_TOTEM = false; 																																									
	/**
	 * Private, like TESTE_DE_PRODUCAO below, so only this class can read it.
	 */
	private static final boolean DEBUG_LAP_ENVIA_ZERAR_KM = false; 																																									
	public static final boolean DEBUG_LAT_LON_MINHA_RF_ALTA_POTENCIA = false; 																																									
	public static final boolean DEBUG_VELO_SOM = false; 																																									
	public static final boolean DEBUG_IND_RB_MARCACAO = false; 																																									
	
	public static final boolean DEBUG_SET_SELECTION = false; 																																									
	public static final boolean DEBUG_KM_CONF_ORIGINAL = false; 																																									
	public static final boolean DEBUG_LAP_CONF = false; 
	public static final boolean DEBUG_RENUMERA = false; 

	public static final boolean DEBUG_PROIBIDO_LAYOUT_COMPLETO = false; 	
	public static final boolean DEBUG_PERIGOSO_NANOBOXGPS_OTA_WIFI  = false;
	public static final boolean DEBUG_TECLADO_TAMANHO = false;
	/**
	 * The trailing x in some names, such as DEBUG_PERMITIDOx and this one, is part of the
	 * identifier. References must use the exact spelling.
	 */
	public static final boolean DEBUG_LEVEL_BATERIA_DROID_EH_HODOMx = false; 

	public static final boolean DEBUG_HISTERESE_BAIXA_EM_DEBUG = false; 
		
	private static final boolean TESTE_DE_PRODUCAO = false  	 ; 
	
	/**
	 * The two simulator modes are independent constants, both false. Per their notes, one uses
	 * buttons and ignores history, and the other turns a time history into waypoints and saves
	 * them.
	 */
	public static final boolean SIMULADOR_HARD_GPS_LAT_LON_TIPO_CONTROLAVEL = false	;  // Ignora historico e adota botoes para avancar
	public static final boolean SIMULADOR_HARD_GPS_LAT_LON_TIPO_GERADOR_WPT = false;   // Converte historico de tempo em wpt e grava

	public static final boolean DEBUG_REFRESH_SOMENTE_HODOM  = false;   
	
	/**
	 * These are the blink timing values. 6000 / 400 = 15, which equals MAX_CNT_PISCADA, and 400 /
	 * 100 = 4 steps of PASSO_PISCAVEL per delay. Changing one value breaks these equalities, so
	 * check all four together.
	 */
	private static final int DELAY_PISCAVEL = 400;
	private static final int TEMPO_TOTAL_PISCADA = 6000;    	
	private static final int MAX_CNT_PISCADA = 15 ;
	private static final int PASSO_PISCAVEL = 100;
		
	/**
	 * Public, static and not final, so any class can read or replace it. It holds null until first
	 * assignment.
	 */
	public static TRegDados RegDados;
	/**
	 * Private static references shared by every instance of this class. No initializer, so each
	 * starts as null.
	 */
	private static TRegTelaRects Rc;	
	
	private static TRegUserDig RegUserDig;

	/**
	 * Operation codes for messages sent to the UI. Every opMainUI_ value in this class is
	 * distinct. They are not in numeric order, so scan the full list before picking a new number,
	 * since two equal constants in one switch would not compile.
	 */
	public static final int opMainUI_Refresh_Tela_Dados = 2;
		
	/**
	 * Explicitly set to null, which is the same as the default. The pair holds a current and a
	 * next UnitRegTrc.
	 */
	private static UnitRegTrc RefTrcTmp_Atual	= null; 	
	private static UnitRegTrc RefTrcTmp_Proximo	= null; 

	/**
	 * Two slots of the same controller type, kept apart by the AA and BB suffixes. Each has its
	 * own code trio below, 4011/4022/4033 and 5011/5022/5033.
	 */
	public static BlueDroidPilotoController mBlueKitControl_AA = null;
	public static BlueDroidPilotoController mBlueKitControl_BB = null;
	
	/**
	 * Starts as null. Read it only after it has been assigned.
	 */
	public static HodomController mHodomControl = null;
	
	/**
	 * UiVw and RegAtux have no initializer, so they are null until set.
	 */
	public static TelaUIRam UiVw ; 		
	public static TRegAtualizacao RegAtux;	
	
	/**
	 * These codes keep the opMainUI_ prefix but have gaps, such as 8, 14 and 15, that no constant
	 * in this class uses.
	 */
	public static final int opMainUI_Refresh_PiscaVelA = 6;
	public static final int opMainUI_FechaEditorHMSRelogioSePuder = 7;
	public static final int opMainUI_AvisoDeErroSomentEmDebug = 9;		
	public static final int opMainUI_Aviso_Debug_Temporizado = 10;		
	public static final int opMainUI_Refresh_PopupAjusteHora = 11;
	public static final int opMainUI_Refresh_TimerA = 12;
	public static final int opMainUI_Aviso_Debug_Text_A = 13;		
	public static final int opMainUI_Aviso_Debug_Text_B = 16;		
	public static final int opMainUI_PaneFechaLAP_FromBlackBox = 17;		
	public static final int opMainUI_AvisoDeErroParaUser = 18;		
	public static final int opMainUI_AvisoAmareloParaUser = 20;		
	public static final int opMainUI_Aviso_User_Toast = 21;		
	public static final int opMainUI_BotaoFoneDeOuvido= 23;	
	public static final int opMainUI_Aviso_Debug_Toast = 24;	

	/**
	 * Declared out of numeric order: 22 follows 24 in the source.
	 */
	public static final int opMainUI_BlueKit_MaxRetry_A= 22;	
	public static final int opMainUI_RefreshCalibracaoChamadaExterna = 27;
	public static final int opMainUI_Refresh_PopupRelogio_ClockStatus = 28;
	public static final int opMainUI_Refresh_RoadBook = 29;
	public static final int opMainUI_RefreshZonaRadar = 31;
	public static final int opMainUI_BlackBox_RequestVersao_Arg1_IDPack = 32;
	public static final int opMainUI_Beep_Use_PlaySoundViaHandler = 33;
	public static final int opMainUI_Refresh_RB_TextDebugNaRef = 34;
	public static final int opMainUI_Refresh_RB_AlertaRefPendente = 35;
	
	public static final int opMainUI_Beep_Fast = 36;
	public static final int opMainUI_Refresh_RB_Marcacao_Algo_Alterado = 37;
	
	public static final int opMainUI_BotaoExitAutoEstouAqui_Msg= 40;		
	public static final int opMainUI_BotaoExitAutoEstouAqui_Visivel= 41;		
	public static final int opMainUI_BotaoExitAutoEstouAqui_GONEx= 42;
	public static final int opMainUI_Refresh_Botao_ESC_Km_Regressivo= 43 ;
	public static final int opMainUI_Aviso_Dialog_Error = 44;	
	public static final int opMainUI_Aviso_Temporizado_Amarelo = 46;
	public static final int opMainUI_Refresh_RoadBook_Somente_Apontador_Seletor = 47  ;
	public static final int opMainUI_OnChanged_RB_Estadox = 48 ;
	public static final int opMainUI_Refresh_Bateria_Droid = 49;
	/**
	 * At 99, this is the highest two-digit op code. 95 and 98 are declared after it.
	 */
	public static final int opMainUI_BlackBox_LogaBateria = 99;
	
	public static final int opMainUI_Alarme_Bateria_Droid_Refreshx = 87;
	public static final int opMainUI_Reload_Fake_From_Timer = 95;
	public static final int opMainUI_Alarme_Energia_BlueBox_Refresh = 98;

	public static final int opMainUI_BloqTela_Hide = 50 ;					    			
	public static final int opMainUI_BloqTela_Show = 51 ;	
	
	public static final int opMainUI_MsgSemSinal_VISIBLE = 52;
	public static final int opMainUI_MsgSemSinal_GONE = 53;
	public static final int opMainUI_MsgSemSinal_RefreshMensagem = 54;		
	public static final int opMainUI_Inicia_Views_MarcacaoVoz_E_Paint = 57;		 
	public static final int opMainUI_Finaliza_Views_MarcacaoVoz_E_Paint_Com_Refresh = 58;

	public static final int opMainUI_Auto_Lap_CANCELAR_Parametro_CancelaCompleto= 73;		
	public static final int opMainUI_ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh = 75   ;		    		
	public static final int opMainUI_ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_MAIS_MARCACAOxx= 77 ;		    		
		
    /**
     * The device codes use four-digit numbers, like 3011 and 4011, which cannot clash with the
     * two- and three-digit UI codes.
     */
    public static final int opMainUI_AbrirPopupPeninha = 100;
    public static final int opMainUI_DroidPiloto_AA_on_Rx_Dado = 4011;
    public static final int opMainUI_DroidPiloto_AA_onBlueStateChange_Obj = 4022;
    public static final int opMainUI_DroidPiloto_AA_onBlueDroidPilotoMaxRetry = 4033;
	
	public static final int opMainUI_ClockRefresh_Obj_String = 101;
	public static final int opMainUI_Refresh_Blue_Status_I_Impressora_Obj = 102;
    /**
     * The BlueBox trio is 3011/3022/3023, so its third code ends in 23 rather than the 33 used by
     * the AA and BB trios.
     */
    public static final int opMainUI_BlueBox_onPayloadValido = 3011;
    public static final int opMainUI_BlueBox_onBlueStateChange_Obj = 3022;
    public static final int opMainUI_BlueBox_onBlueDroidPilotoMaxRetry = 3023;
    
    public static final int opMainUI_DroidPiloto_BB_on_Rx_Dado = 5011;
    public static final int opMainUI_DroidPiloto_BB_onBlueStateChange_Obj = 5022;
    public static final int opMainUI_DroidPiloto_BB_onBlueDroidPilotoMaxRetry = 5033;

    /**
     * 86, 87, 88 and 89 are each taken by a different constant in this class.
     */
    public static final int opMainUI_BlueKit_B_Blue_C_MaxRetry = 86;	

    /**
     * 79 and 80 are both dialog codes. The green dialog uses 115.
     */
    public static final int opMainUI_Aviso_Dialog = 79;		
    public static final int opMainUI_Aviso_Dialog_Errox = 80;		
    public static final int opMainUI_Aviso_Dialog_Verde = 115;		

    /**
     * The timed notice codes are 81 to 84, plus 106 and 107. Verde is 81 and Azul is 82, which is
     * the reverse of their declaration order.
     */
    public static final int opMainUI_Aviso_User_Temporizado_Azul = 82;		
    public static final int opMainUI_Aviso_User_Temporizado_Verde = 81;		
    public static final int opMainUI_Aviso_User_Temporizado_Azul_Top = 107;		
    public static final int opMainUI_Aviso_User_Temporizado_Verde_MEIO = 106;		

    public static final int opMainUI_Aviso_User_Temporizado = 83;		
	public static final int opMainUI_Aviso_User_Temporizado_ERROR = 84;
	
	/**
	 * The GPS codes are 1044, 1055 and 1066, kept clear of the other four-digit ranges.
	 */
	public static final int opMainUI_GpsTotem_onGpsStatusChangedx = 1066;		
	public static final int opMainUI_GpsTotem_onGPSRxLocationPosTotem = 1044;		
	public static final int opMainUI_GpsTotem_onDeltaPulsoEVel = 1055;		
	/**
	 * Value 1, the lowest op code in this class.
	 */
	public static final int opMainUI_Beep = 1;
	public static final int opMainUI_FechaApp_Imediato_ViaHandler = 104;
	public static final int opMainUI_LockTeclas = 89;		 	
	public static final int opMainUI_Cancela_GPS_Sync = 112;		
	public static final int opMainUI_Hide_Botao_Help = 88;	

	/**
	 * The most recent layout file version number, set to 5 here.
	 */
	public static final int VERSAO_LAYOUT_ARQUIVO_MAIS_RECENTE = 5;

	/**
	 * Private request codes 212 and 213. They differ, so a returned result can be told apart by
	 * its code.
	 */
	private static final int REQUEST_WIFI_SETTINGS = 212;
	private static final int REQUEST_SHARED_FILE_ENTRANDO = 213;
    
    /**
     * Static Drawable fields outlive any single Activity instance and are shared by all of them.
     * Each stays null until assigned.
     */
    public static Drawable bitmapFundo3D_Vermelho;
    public static Drawable bitmapFundo3D_Azul;
    public static Drawable bitmapFundo3D_Verde;
    public static Drawable bitmapFundo3D_Cinza;
	
	/**
	 * 108 is taken here and 78 by the line below, so both numbers must be avoided when adding
	 * codes.
	 */
	public static final int opMainUI_Alarme_SelfRally_Droid_Refresh_ParametroForcaHide = 108;
	public static final int opMainUI_RefreshTela_GPSStatus = 78;
	
	/**
	 * Private codes are used only inside this class. They still share the same number space as the
	 * public ones, which is why 117 to 130 skip the values taken elsewhere.
	 */
	private static final int opMainUI_AbriArquivo_ViaHandler = 122;
	private static final int opMainUI_DisparaSendToWebSpringBoot_Get_Lista_Arquivos_RoadBook_ParaBaixar_obj = 123;
		
	
	private static final int opMainUI_Reset_AberturaRBD_VoltaNaoInit = 125;
	private static final int opMainUI_Dialogo_ArquiTrackExiste_UploadMesmoAssim_ViaHandler = 117;
	private static final int opMainUI_DispararDownloadArquivoRoadBookViaNet = 119;	
	private static final int opMainUI_DialogoEscolherArquivoBaixarInternet_ViaHandler = 118;
		/**
		 * 129 and 130 are the highest three-digit op codes in this class. The extra tab before
		 * this line is whitespace only.
		 */
		private static final int opMainUI_Dialogo_Entra_NanoBoxGPS_WiFi_OTA_ViaHandler = 129;	
	private static final int opMainUI_Dialogo_NanoBoxGPS_Desligar_ViaHandler = 130;	

};
