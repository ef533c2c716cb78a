/*
 * Keeps every app setting as a private field whose initializer is its factory value, with a getter
 * and usually a setter for each. Saving walks the declared fields by reflection and builds one
 * JSON object. Loading walks the same fields, sets each one whose key is present, and then
 * recomputes the transient work mode from the kernel, the hodometer origin and the data origin.
 * Loading fills the nested TReg records in place instead of replacing them. A few getters derive
 * their value instead of returning a field: the colour for the chosen background, the work mode
 * and the filtered last file.
 */
package br.com.talverel.appTotemBase.inifile;

import android.content.res.Resources;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import br.com.talverel.appTotemBase.afer.TRegAferDoisSns;
import br.com.talverel.appTotemBase.config.TRegConfigMenu;
import br.com.talverel.appTotemBase.config.TRegLimitesAdianAtras;
import br.com.talverel.cteIniFile.*;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.libSom.EnumFoneBlueAcao;
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.libgps.EnumOrigemDadosGPS;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Todas as configuracoes do app. Um PreferencesBean novo traz a configuracao de fabrica; Model o
 * grava e le como JSON (PreferencesParaJSon_R3 / JsonConfigParaPreferences_Rev3). Cada campo nao
 * estatico e nao transient vira uma chave com o nome do campo: enums pelo nome da constante e
 * registros (TReg...) como um objeto JSON com os campos deles. Chave ausente ou invalida no arquivo
 * deixa o valor de fabrica. O modo de trabalho nao e gravado: e refeito a cada leitura
 * (Converte_Config_Nova_To_Old).
 */
public class PreferencesBean
{
	// Arquivos de exemplo copiados dos assets no primeiro uso
	public static final String CTE_TELA_EXEMPLO_SEMPRE_EXISTE           = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA + "/Tela_Ex_Modo_Seguranca" + ConstFilePathExt.EXTENSAO_LYT;
	/**
	 * CTE_TELA_EXEMPLO_COMPETIDORx is the factory strNomeArquivoCfgTela and
	 * CTE_ROABBOOK_AMOSTRA_LEVANTAMENTO the factory strNomeArquivoRBL. Being static, these
	 * constants never reach the JSON, and a path loaded from a file replaces the factory value
	 * like any other string.
	 */
	public static final String CTE_TELA_EXEMPLO_COMPETIDORx             = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA + "/Tela_Ex_Competidor" + ConstFilePathExt.EXTENSAO_LYT;
	public static final String CTE_TELA_EXEMPLO_ORGANIZADOR_CONFERENCIA = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_TELA_SEM_BARRA + "/Tela_Ex_Organizador_Conferencia" + ConstFilePathExt.EXTENSAO_LYT;
	public static final String CTE_ROABBOOK_AMOSTRA_LEVANTAMENTO        = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_ROADBOOKEDITAVEL + "/RoadBook_Amostra_Levantamento" + ConstFilePathExt.EXTENSAO_RBL;

	// Extensoes dos arquivos que o app sabe abrir (road book, trechos e o arquivo vazio)
	private static final String[] CTE_EXTENSOES_VALIDAS = { ConstFilePathExt.EXTENSAO_NBP, ConstFilePathExt.EXTENSAO_BIN,
			ConstFilePathExt.EXTENSAO_RBX, ConstFilePathExt.EXTENSAO_RB_SELF, ConstFilePathExt.EXTENSAO_SITx,
			ConstFilePathExt.EXTENSAO_PMM, ConstFilePathExt.EXTENSAO_TXT, ConstFilePathExt.EXTENSAO_TOT, ConstFilePathExt.EXTENSAO_VAZ };

	// Estado da execucao, nao gravado
	private transient boolean bPrimeiraInstalacao = false;
	/**
	 * Transient, like bPrimeiraInstalacao above: isCampoGravado skips both, so a save never writes
	 * them and a load never touches them. They hold only what this instance was given since it was
	 * built, starting at false and null.
	 */
	private transient EnumTipoBlackBox opTipoBlackBox_Copia_RAM;

	// ============================ CAMPOS (gravados no arquivo de configuracao) ============================

	// --- Equipamento e modo de trabalho
	private EnumCfg_KernelEqto opCfg_KernelEqto = EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK;
	/**
	 * opCfg_KernelEqto above, this data origin and opOrigemHodom below are the only inputs of
	 * Converte_Config_Nova_To_Old, so changing any of them changes the work mode the next time it
	 * is computed.
	 */
	private EnumCfg_OrigemDados opCfg_OrigemDados = EnumCfg_OrigemDados.CTE_ORIGEM_DADOS_OUTRO_ANDROID;
	/**
	 * Only its isOrigemSensorA and isOrigemSensorB answers matter to the work mode; the two are
	 * or-ed together, so either sensor counts the same.
	 */
	private EnumOrigemHodom opOrigemHodom = EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx;
	/**
	 * Transient, so it is never saved; it only holds the output of Converte_Config_Nova_To_Old.
	 * The initializer equals the non-sensor result of that switch's default branch, which the
	 * factory kernel CTE_KERNEL_NAVEGADOR_ROADBOOK takes because no case names it.
	 */
	private transient EnumModoTrabalhoCompatibilidade opModoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
	private EnumTipoProva opTipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx;
	/**
	 * The clock origin is read both as it is, by its getter, and through
	 * isOrigemClock_SnsBlueHPS_PRECISO_Cfg, which compares it with a single constant.
	 */
	private EnumOrigemRelogio opOrigemRelogio = EnumOrigemRelogio.CTE_CLK_ORIGEM_INTERNO_DROID;
	private EnumOrigemDadosGPS opOrigemDadosGPS = EnumOrigemDadosGPS.CTE_GPS_ORIGEM_DADOS_GPS_INTERNO;
	/**
	 * Saved and loaded like any other boolean; CorrigeConfigSimuladorSeNecessario is where it is
	 * turned back off.
	 */
	private boolean bModoSimulador_Copiar_Em_Hodom_Control = false;

	// --- Bluetooth
	private boolean bBlue_A_On = false;
	private boolean bBlue_B_Box_On = false;
	private boolean bBlue_C_On = false;
	private boolean bBlue_I_On = false;
	private String strBlue_A_DeviceName = "";
	private String strBlue_A_DeviceAdress = "";
	private String strBlue_B_DeviceName = "";
	private String strBlue_B_DeviceAdress = "";
	private String strBlue_C_DeviceName = "";
	private String strBlue_C_DeviceAdress = "";
	private String strBlue_I_DeviceName = "";
	private String strBlue_I_DeviceAdress = "";

	// --- Afericao e GPS
	private TRegAferDoisSns RegAferDoisSns = new TRegAferDoisSns();
	/**
	 * RegAferDoisSns above is a nested record. ObjParaJson writes it as a JSON object of its own
	 * fields, and JsonParaObj fills the existing instance in place, so the reference held here
	 * stays the same after a load. Both CAL factors start at 1.0, and CopiaDados puts calibrated
	 * values back after a reset.
	 */
	private double dAferCALGPS = 1.0;
	private double dAferCALKmVeiculo = 1.0;
	private EnumWFinoPrecisao opWFinoPrecisao = EnumWFinoPrecisao.CTE_WFINO_PRECISAO_UMA_CASA;
	/**
	 * Both thresholds are in metres per second; multiplying by 3.6 gives 5.04 km/h for the 1.4
	 * here and 2.16 km/h for the 0.6 below.
	 */
	private double dVelAcimaDeIndicaAndouMetroSegundo = 1.4;
	private double dVelAbaixoDeIndicaParouMetroSegundo = 0.6;
	private int iGPSAfastamento = 10;
	private boolean bGPSAlarmeFalha_Som = true;
	private boolean bGPSAlarmeFalha_Verbose = true;

	// --- Relogio
	private int iCalMiliSegPorHora = 0;
	/**
	 * The calibration value above, this delta and the calendar offset below are the clock data
	 * CopiaDados keeps across a factory reset. lHoraLargadaCent is not copied, so a reset puts it
	 * back to 0. The long fields are read back with json.getLong on load.
	 */
	private long lDeltaRelogioCent = 0;
	private long lMiliCalendarOffSetCalClock = 0;
	private long lHoraLargadaCent = 0;
	private EnumPassoIncDecRelogio opPassoIncDecRelogio = EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_1_CENT;
	private boolean bHoraOficialCapturaCentesimo = false;
	private boolean bDigitaLargadaCent = false;

	// --- Arquivos
	private String strUltimoArquivoAberto = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA + "/RB_Ex_Carro_Droid_PILOTO.bin"; // the demo road book copied from the assets (RBAmostras) at the first start
	/**
	 * strNomeArquivoCfgTela, strNomeArquivoRBC and strNomeArquivoRBL are not among the data
	 * CopiaDados keeps, so a factory reset returns them to these initial values. JsonParaObj sets
	 * fields by reflection, so the RBC and RBL names, which have no setter here, still load from
	 * the file.
	 */
	private String strNomeArquivoCfgTela = CTE_TELA_EXEMPLO_COMPETIDORx;
	/**
	 * Starts as null, and ObjParaJson writes no key for a null value. A file saved before this
	 * field was ever set therefore has no such key, and a later load leaves whatever value the
	 * bean already held.
	 */
	private String strNomeArquivoRBE = null;
	private String strNomeArquivoRBC = "";
	private String strNomeArquivoRBL = CTE_ROABBOOK_AMOSTRA_LEVANTAMENTO;

	// --- Uso e versoes
	private int iContadorDeUso = 0;
	/**
	 * iContadorDeUso above, this version and bJahCriouArquivoAmostra survive a factory reset
	 * through CopiaDados. The three iSavedHD_VersaoMinima values and bNavegacaoCanceladaPeloUser
	 * are not copied, so a reset returns them to 0 and false.
	 */
	private int iUltimaVersaoAberta = 0;
	private boolean bJahCriouArquivoAmostra = false;
	private int iSavedHD_VersaoMinimaFromServerFullRally = 0;
	private int iSavedHD_VersaoMinimaFromServerNavTotemRCC = 0;
	private int iSavedHD_VersaoMinimaFromServerNavTotemRegularidade = 0;
	private boolean bNavegacaoCanceladaPeloUser = false;

	// --- Tela
	private EnumLayoutTela opLayoutTela = EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER;
	private EnumTelaOrientacao opTelaOrientacao = EnumTelaOrientacao.CTE_TELA_ORIENTACAO_AUTOMATICA;
	/**
	 * The single input of CorParaFundoSelecionado: with PRETO the adiantado, zerado and atrasado
	 * getters return the clara colours, and with any other constant the escura ones.
	 */
	private EnumCorFundoNavegador opCorFundoNavegador = EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO;
	private boolean bMostraLegenda = true;
	private boolean bMostraMenuTitulo = true;
	private boolean bMostrarBotaoHelp = true;
	private boolean bMostraBotaoIsoladoSobeDesce = false;
	private EnumSoftMenuPosicao opSoftMenuPosicao = EnumSoftMenuPosicao.CTE_SOFT_MENU_INFERIOR_DIREITO;
	private int iAlturaDashBoard_x10_MM = 0;
	private boolean bGrupoA_Ocultavel = false;
	private boolean bGrupoB_Ocultavel = false;
	private boolean bGrupoC_Ocultavel = false;
	/**
	 * Colour literals whose top byte is 0xFF exceed Integer.MAX_VALUE as unsigned values, so Java
	 * stores them as negative ints. 0xFF0D47A1 is -15906911, and that negative number is what the
	 * JSON holds and what json.getInt reads back.
	 */
	private int iColorGrupoA = 0xFF0D47A1;
	private int iColorGrupoB = 0xFF1B5E20;
	private int iColorGrupoC = 0xFF7F0000;

	// --- Formatos e fontes
	private EnumKmFormat opKmGPSFormat = EnumKmFormat.op2Casas_10m;
	/**
	 * All four km formats share the factory value op2Casas_10m but are separate settings, each
	 * saved under its own key by constant name.
	 */
	private EnumKmFormat opKmIdealFormat = EnumKmFormat.op2Casas_10m;
	private EnumKmFormat opKmVeiculoFormat = EnumKmFormat.op2Casas_10m;
	private EnumKmFormat opKmRegressivoFormat = EnumKmFormat.op2Casas_10m;
	private EnumTempoFormat opRelogioFormat = EnumTempoFormat.opSEGUNDO;
	private EnumTempoFormat opCronoFormat = EnumTempoFormat.opSEGUNDO;
	private EnumTempoFormat opHoraIdealFormat = EnumTempoFormat.opSEGUNDO;
	private EnumTNavUnidade opTNavUnidade = EnumTNavUnidade.CTE_TNAV_DECIMOS;
	private EnumFont opFontKmGPS = EnumFont.CTE_FONT_PADRAO;
	private EnumFont opFontKmIdeal = EnumFont.CTE_FONT_PADRAO;
	private EnumFont opFontKmVeiculo = EnumFont.CTE_FONT_PADRAO;
	private EnumDigitarKmCasas opDigitarKmCasas = EnumDigitarKmCasas.CTE_DIGITAR_KM_10_METROS;
	private EnumOpcoesLayoutTeclado opOpcoesTecladoLap = EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL;

	// --- Cores (clara / escura)
	private int iCorKmGPS_CorClara = 0xFFFFFFFF;
	/**
	 * Each coloured display value keeps a clara and an escura colour. In this class only the
	 * adiantado, zerado and atrasado pairs go through CorParaFundoSelecionado. The getters of the
	 * other pairs return one stored colour each, and choosing between clara and escura for them is
	 * up to the caller.
	 */
	private int iCorKmGPS_CorEscura = 0xFF000000;
	private int iCorKmIdeal_CorClara = 0xFF81D4FA;
	private int iCorKmIdeal_CorEscura = 0xFF0D47A1;
	private int iCorKmVeiculo_CorClara = 0xFFD0D0D0;
	private int iCorKmVeiculo_CorEscura = 0xFF424242;
	private int iCorVelInst_CorClara = 0xFF81C784;
	private int iCorVelInst_CorEscura = 0xFF1B5E20;
	private int iCorKmRegressivo_ProxRef_CorClara = 0xFFFFB74D;
	private int iCorKmRegressivo_ProxRef_CorEscura = 0xFFE65100;
	private int iCorVelTrcAtual_CorClara = 0xFF4FC3F7;
	private int iCorVelTrcAtual_CorEscura = 0xFF0D47A1;
	private int iCorVelTrcProx_CorClara = 0xFFB0B8B8;
	private int iCorVelTrcProx_CorEscura = 0xFF424242;
	private int iCorCrono_CorClara = 0xFFFFEB3B;
	private int iCorCrono_CorEscura = 0xFF000000;
	private int iCorRelogio_CorClara = 0xFFFFEB3B;
	private int iCorRelogio_CorEscura = 0xFF000000;
	private int iCorAdiantado_CorClara = 0xFF4FC3F7;
	private int iCorAdiantado_CorEscura = 0xFF0D47A1;
	private int iCorZerado_CorClara = 0xFF4CAF50;
	private int iCorZerado_CorEscura = 0xFF1B5E20;
	private int iCorAtrasado_CorClara = 0xFFE53935;
	private int iCorAtrasado_CorEscura = 0xFFB71C1C;

	// --- Cores do road book e marcacao
	private int iCorRBFundo = 0xFF000000;
	/**
	 * The estou aqui and ponteiro highlight colours are single colours, not clara/escura pairs, so
	 * the background choice does not switch them in this class.
	 */
	private int iCorBordaFundoGeralEstouAqui = 0xFFFFEB3B;
	private int iCorBordaTulipaEstouAqui = 0xFFFFEB3B;
	private int iCorFundoRefEstouAqui = 0xFFFFF176;
	private int iCorBordaTulipaPonteiro = 0xFF4FC3F7;
	private int iCorFundoRefPonteiro = 0xFF81D4FA;
	private int iCorMarcacaoCorFixa = 0xFFFFEB3B;
	private int iCorMarcacaoPiscanteCorFixa = 0xFFFF9800;
	private int iCorComboBarraCorFixa = 0xFFFF9800;
	private int iCorProgBarKmRegressivo = 0xFFFF9800;
	private boolean bPiscaMarcacaoFixa = false;
	private boolean bAplicaMarcacaoMoveAuto = true;

	// --- Road book
	private EnumLinhaRefDaVez opLinhaRefDaVez = EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2;
	private EnumSentidoSeletorRef opSentidoSeletorRef = EnumSentidoSeletorRef.CTE_SENTIDO_SELETOR_MAIS_DESCE;
	private EnumDivVidroRBNaveg opDivVidroRBNaveg_OrientacaoPosicao = EnumDivVidroRBNaveg.CTE_DIV_VIDRO_RB_VERTICAL_EMBAIXO;
	private EnumEstouAquiLongOuClick opEstouAquiLongOuClick = EnumEstouAquiLongOuClick.CTE_ESTOU_AQUI_SOH_LONG;
	private EnumEstouAquiTipoVisual opEstouAquiTipoVisual = EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_BORDA_E_FUNDO;
	private EnumEstouAquiTipoVisual opPonteiroTipoVisual = EnumEstouAquiTipoVisual.CTE_ESTOU_AQUI_VISUAL_BORDA_E_FUNDO;
	private EnumExitAutoEstouAqui opExitAutoEstouAqui = EnumExitAutoEstouAqui.CTE_EXIT_AUTO_ESTOU_AQUI_10_SEG;
	private EnumCapturaMaozinhaClickOuLong opCapturaMaozinhaClickOuLong = EnumCapturaMaozinhaClickOuLong.CTE_NO_LONG;
	private EnumProgBarKmRegressivo opProgBarKmRegressivo = EnumProgBarKmRegressivo.CTE_PROGBAR_KMREGRESS_MOSTRAR_SOMENTE_REF_VEZ;
	private int iKmValueInicialProgBarKmRegressivo = 500;
	private boolean bZoomVelZonaRadar = true;
	/**
	 * The iPerc_0_100 fields hold whole percentages, but the range is in the name only. Neither
	 * the setters nor JsonParaObj clamp, so a stored 150 loads as 150. The vertical and horizontal
	 * variants are separate settings with their own factory values, for example 50 and 40 for the
	 * road book share.
	 */
	private int iPerc_0_100_PercRB_ModoEstouAqui = 50;
	private int iPerc_0_100_PercRB_OrientacaoVert = 50;
	private int iPerc_0_100_PercRB_OrientacaoHor = 40;
	private int iPerc_0_100_PercRBMargemGeral_OrientacaoVert = 2;
	private int iPerc_0_100_PercRBMargemGeral_OrientacaoHor = 2;
	private int iPerc_0_100_PercRBMargemParcial_OrientacaoVert = 5;
	private int iPerc_0_100_PercRBMargemParcial_OrientacaoHor = 5;
	private int iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert = 30;
	private int iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor = 30;
	/**
	 * Transition settings: 30 metres of distance, a time limit of 1000 hundredths of a second (10
	 * seconds), and a minimum distance to the next reference of 100.
	 */
	private int iRefTransicaoAfastamentoM = 30;
	private int iRefTransicaoTempoMaximoCent = 1000;
	private int iRefTransicaoDistMinimaParaProxRef = 100;
	/**
	 * The receptiva type and its beep flag have getters but no setters here. They still change
	 * through a loaded file, because JsonParaObj sets fields by reflection.
	 */
	private EnumTipoRefReceptiva opTipoRefReceptiva = EnumTipoRefReceptiva.CTE_RECEPTIVA_SOMENTE_KM;
	private boolean bReceptivaBeep = true;

	// --- Marcacao
	private EnumMarkRBSize opMarkRBSize = EnumMarkRBSize.CTE_MARK_RB_SIZE_MEDIO;
	private EnumMarkToolsPosition opMarkToolsPosition = EnumMarkToolsPosition.CTE_TOOLS_EM_DIREITA;
	private EnumMarkRefCurta opMarkRefCurta = EnumMarkRefCurta.CTE_MARCAR_OFF_NONE;
	private int iMarkIndLinhaAbaixoDoTopo = 0;
	private EnumComboRegrTipoBarra opComboRegrTipoBarra = EnumComboRegrTipoBarra.CTE_COMBO_BARRA_CONTINUA_EMBAIXO;
	private EnumComboRegrTipoCorBarra opComboRegrTipoCorBarra = EnumComboRegrTipoCorBarra.CTE_COMBO_BARRA_COR_FIXA;
	private EnumComboRegrTipoMarcacao opComboRegrTipoMarcacao = EnumComboRegrTipoMarcacao.CTE_COMBO_MARCACAO_PISCANTE;
	private EnumMarcacaoPiscanteOrigemCorFundo opMarcacaoPiscanteOrigemCorFundo = EnumMarcacaoPiscanteOrigemCorFundo.CTE_COMBO_BARRA_CONFIG_MARCACAO;
	private EnumFaixaDistPiscarInicio opFaixaDistPiscarInicio = EnumFaixaDistPiscarInicio.CTE_PISCAR_INICIO_200_M;
	private EnumTNavCorVariavel opTNavCorVariavel = EnumTNavCorVariavel.CTE_TNAV_COR_VARIAVEL;

	// --- Limites do TNav
	private TRegLimitesAdianAtras RegLimitesCorTNav = new TRegLimitesAdianAtras(10, 0, 10, 0);
	/**
	 * The three limit records are nested objects. RegLimitesBipe, for example, is written as an
	 * object with iIniAdianDecimo 10, iFimAdianDecimo 50, iIniAtrasDecimo 10 and iFimAtrasDecimo
	 * 50. A load fills the existing instance, so a file missing one of the four keys keeps that
	 * field's current value. In tenths of a second, 50 is 5.0 s.
	 */
	private TRegLimitesAdianAtras RegLimitesBarraTNav = new TRegLimitesAdianAtras(0, 50, 0, 50);
	private TRegLimitesAdianAtras RegLimitesBipe = new TRegLimitesAdianAtras(10, 50, 10, 50);
	/**
	 * Also in tenths of a second: 2 is 0.2 s.
	 */
	private int iToleranciaBarraDecimo = 2;

	// --- Avisos sonoros
	private boolean bSomGeral = true;
	private EnumFoneBlueAcao opFoneBlueAcao = EnumFoneBlueAcao.CTE_SOM_BLUE_FAZ_NADA;
	/**
	 * Volumes are whole percentages, with 100 as the factory value for fixed voice, recorded voice
	 * and alarm beep; nothing here checks the range.
	 */
	private int iVolumePerc_0_100_VozFixa = 100;
	private int iVolumePerc_0_100_VozGravada = 100;
	private int iVolumePerc_0_100_BeepAlarme = 100;
	private EnumSomDestino opSomDestino = EnumSomDestino.CTE_SOM_DESTINO_AUTOMATICO;
	private EnumAvisoAntecipado opAvisoAntecipado = EnumAvisoAntecipado.Aviso_10seg;
	private EnumAvisoCompact opAvisoCompactAntecipado = EnumAvisoCompact.opMsg_COMPLETA;
	private EnumAvisoCompact opAvisoCompactNoPMM = EnumAvisoCompact.opMsg_COMPLETA;
	private EnumAvisoPMM opAvisoPMM = EnumAvisoPMM.Aviso_Voz;
	private EnumRegressivoLargada opRegressivoLargada = EnumRegressivoLargada.opReglarg_Voz;
	private EnumRegFimTrcTipoAviso opRegFimTrcTipoAvisoComparado = EnumRegFimTrcTipoAviso.opRegFimTrc_Beep_e_Voz;
	private EnumFimTrcContagem opRegFimTrcContagem = EnumFimTrcContagem.opFimTrcCont_5_4_3_2_1;
	private EnumContaRegQualTrc opContaRegQualTrc = EnumContaRegQualTrc.opRegQualTrc_Todos;
	private EnumTipoAvisoKm opTipoAvisoKm = EnumTipoAvisoKm.TipoAvisoKm_NaoAvisar;
	private EnumPassoKm opPassoKm = EnumPassoKm.PassoKm_100m;
	private EnumTipoAlertaAdianAtras opTipoAlertaAdianAtras = EnumTipoAlertaAdianAtras.opBeep_NaoAvisar;
	private EnumVozKmRegrTipo opVozKmRegrTipo = EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA;
	private EnumVozKmRegrQuaisRefs opVozKmRegrQuaisRefs = EnumVozKmRegrQuaisRefs.CTE_VOZ_REGRESSIVO_QUAIS_TODAS;
	private boolean bFalarMetros = true;
	private EnumSomPulaRef opSomPulaRef = EnumSomPulaRef.CTE_SOM_PULA_REF_BEEP;
	/**
	 * Both screen-lock flags are saved like any other boolean. Unlike
	 * bModoSimulador_Copiar_Em_Hodom_Control, nothing in this class clears them.
	 */
	private boolean bBloqueioTelaAtivado = false;
	private boolean bTemSomBloqueioTelaAtivado = true;

	// --- Alarmes de energia
	private boolean bTemAlarmeBateriaDroid = true;
	private boolean bTemAlarmeEnergiaBlueBox = true;
	/**
	 * Battery thresholds in percent, 30 for medium and 15 for minimum; no code here checks that
	 * the minimum stays below the medium.
	 */
	private int iBatNivelPercMedio = 30;
	private int iBatNivelPercMinimo = 15;

	// --- Precisao de digitacao e confirmacoes
	private EnumBotoeiraIncDec opBotoeiraIncDec = EnumBotoeiraIncDec.BotIncDec_10m;
	private boolean bTemMKM = true;
	private int iKmCancelAutoLap = 300;
	private EnumTipoConfirmarCorrecao opTipoConfirmarCorrecao = EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_SIM;
	private EnumTipoConfirmarAfericao opTipoConfirmarAfericao = EnumTipoConfirmarAfericao.CTE_CONFIRMAR_SIM;
	private EnumTipoProtecaoZeramento opTipoProtecaoZeramento = EnumTipoProtecaoZeramento.CTE_PROTECAO_ZERAR_COMAVISO;
	private int iDistProtecaoZeramento = 200;
	private boolean bTeclaAtalhoTrecho = false;

	// --- Botoeira e cliques (funcao de cada toque)
	private EnumMenuConfiguravelItem opBotAuxToqueSeco = EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_NAVEGACAO;
	/**
	 * Each button gesture and each screen click maps to one EnumMenuConfiguravelItem, saved by
	 * constant name. If a name in the file no longer exists, Enum.valueOf throws inside
	 * JsonParaObj and that gesture keeps its current mapping.
	 */
	private EnumMenuConfiguravelItem opBotAuxDoisToqueSeco = EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_AUXILIAR;
	private EnumMenuConfiguravelItem opBotMaisToqueSeco = EnumMenuConfiguravelItem.CTE_MENU_ITEM_INC_HODOM;
	private EnumMenuConfiguravelItem opBotMenosToqueSeco = EnumMenuConfiguravelItem.CTE_MENU_ITEM_DEC_HODOM;
	private EnumMenuConfiguravelItem opBotAuxKeyHold = EnumMenuConfiguravelItem.CTE_MENU_ITEM_ZERAR_KM;
	private EnumMenuConfiguravelItem opBotAuxDoisKeyHold = EnumMenuConfiguravelItem.CTE_MENU_ITEM_ESC;
	private EnumMenuConfiguravelItem opBotMaisKeyHold = EnumMenuConfiguravelItem.CTE_MENU_ITEM_KM_REGRESSIVO;
	private EnumMenuConfiguravelItem opBotMenosKeyHold = EnumMenuConfiguravelItem.CTE_MENU_ITEM_TRECHO;
	private EnumMenuConfiguravelItem opClickBotaoMenuFuncao = EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_NAVEGACAO;
	private EnumMenuConfiguravelItem opClickRBFuncao = EnumMenuConfiguravelItem.CTE_MENU_ITEM_MENU_FLUTUANTE;
	private EnumMenuConfiguravelItem opClickSimplesHodom = EnumMenuConfiguravelItem.CTE_MENU_ITEM_AFERE;
	private EnumMenuConfiguravelItem opClickSimplesTNav = EnumMenuConfiguravelItem.CTE_MENU_ITEM_HORA_LARGADA;

	// --- Menus configuraveis
	private TRegConfigMenu RegCfgMenu_Navegacao = TRegConfigMenu.MenuNavegacaoPadrao();
	/**
	 * Each menu field gets its own TRegConfigMenu from a factory method, so no two share an
	 * instance. A load writes the saved layout and item fields into these same objects, and items
	 * absent from the file keep their factory function.
	 */
	private TRegConfigMenu RegCfgMenu_Flutuante = TRegConfigMenu.MenuFlutuantePadrao();
	private TRegConfigMenu RegCfgMenu_Auxiliar = TRegConfigMenu.MenuAuxiliarPadrao();
	private TRegConfigMenu RegCfgMenu_Personalizado = TRegConfigMenu.MenuPersonalizadoPadrao();

	// --- Organizador
	private EnumOrgMenuConfiguravel opFuncaoOrgTulipaClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_SELETOR_TULIPA;
	/**
	 * The organizador functions and step screens have getters only; their values come from the
	 * initializers or from a loaded file.
	 */
	private EnumOrgMenuConfiguravel opFuncaoOrgTulipaLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA;
	private EnumOrgMenuConfiguravel opFuncaoOrgEsqCimaCurecaClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA;
	private EnumOrgMenuConfiguravel opFuncaoOrgEsqCimaCurecaLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS;
	private EnumOrgMenuConfiguravel opFuncaoOrgDirCimaObsClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA;
	private EnumOrgMenuConfiguravel opFuncaoOrgDirCimaObsLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS;
	private EnumOrgMenuConfiguravel opFuncaoOrgEsqBaixoVelClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC;
	private EnumOrgMenuConfiguravel opFuncaoOrgEsqBaixoVelLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS;
	private EnumOrgMenuConfiguravel opFuncaoOrgErroConfClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO;
	private EnumOrgMenuConfiguravel opFuncaoOrgErroConfLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO;
	private EnumOrgMenuConfiguravel opFuncaoOrgHodomConfClick = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO;
	private EnumOrgMenuConfiguravel opFuncaoOrgHodomConfLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO;
	private EnumOrgMenuConfiguravel opFuncaoOrgMenuPopupRefLong = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS;
	private EnumOrgMenuConfiguravel opTelaPasso01 = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA;
	private EnumOrgMenuConfiguravel opTelaPasso02 = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC;
	private EnumOrgMenuConfiguravel opTelaPasso03 = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA;
	private EnumOrgMenuConfiguravel opTelaPasso04 = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_SEM_FUNCAO;
	private EnumOrgMenuConfiguravel opTelaPasso05 = EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_SEM_FUNCAO;
	private boolean bSequenciaTelaAutoOrganizadorAtivada = false;
	private EnumOrgPmmMaisQualVel opOrgPmmMaisQualVel = EnumOrgPmmMaisQualVel.CTE_ORG_PMM_QUAL_MEDIA_DIGITADA;
	private EnumOrgMediaAnteriorSugerida opOrgMediaAnteriorSugerida = EnumOrgMediaAnteriorSugerida.CTE_MEDIA_ANT_MEDIA_MEDIDA;

	// --- Mensagens de dica (mostrar enquanto o usuario nao pedir para esconder)
	private boolean bMostrarMsgAcessarOutrasPastas = true;
	private boolean bMostrarMsgAdaptadorBotoeira = true;
	private boolean bMostrarMsgArquivoConvertido = true;
	private boolean bMostrarMsgCincoMilUsers = true;
	private boolean bMostrarMsgDicaCOnectarKit = true;
	private boolean bMostrarMsgDicaCadastroOrganizador = true;
	private boolean bMostrarMsgDicaDigitarHoraLargada = true;
	private boolean bMostrarMsgDicaDigitarHoraRelogio = true;
	private boolean bMostrarMsgDicaDroidPrecisaArquivo = true;
	private boolean bMostrarMsgDicaLargada = true;
	private boolean bMostrarMsgDicaLogTNavDisable = true;
	private boolean bMostrarMsgNaoPrecisaTrcZero = true;
	private boolean bMostrarMsgProibidoSairDoApproadBookDigital = true;

	// --- Depuracao
	private boolean bDebugAlarmes = false;
	private boolean bDebugSilencioso = false;
	private boolean bLogTNav = false;
	private boolean bUser_Raster_Verbose = false;

	// ============================ GETTERS / SETTERS ============================

	// --- Equipamento e modo de trabalho
	public EnumCfg_KernelEqto getOpCfg_KernelEqto() { return opCfg_KernelEqto; }
	/**
	 * Changing the kernel does not update opModoTrabalho at once; the next getOpModoTrabalho call
	 * or load recomputes it.
	 */
	public void setOpCfg_KernelEqto( EnumCfg_KernelEqto opCfg_KernelEqto ) { this.opCfg_KernelEqto = opCfg_KernelEqto; }
	public EnumCfg_OrigemDados getOpCfg_OrigemDados() { return opCfg_OrigemDados; }
	public void setOpCfg_OrigemDados( EnumCfg_OrigemDados opCfg_OrigemDados ) { this.opCfg_OrigemDados = opCfg_OrigemDados; }
	public EnumOrigemHodom getOpOrigemHodom() { return opOrigemHodom; }
	public void setOpOrigemHodom( EnumOrigemHodom opOrigemHodom ) { this.opOrigemHodom = opOrigemHodom; }
	/**
	 * Recomputes the mode from the three stored inputs before returning it, so a value changed
	 * through setOpCfg_KernelEqto, setOpCfg_OrigemDados or setOpOrigemHodom shows up here with no
	 * separate step. For example, after setOpCfg_KernelEqto(CTE_KERNEL_COMPARADA_NUMERO) this
	 * returns opComparadoOriginal. There is no setter for the mode itself.
	 */
	public EnumModoTrabalhoCompatibilidade getOpModoTrabalho() { Converte_Config_Nova_To_Old(); return opModoTrabalho; }
	public EnumTipoProva getOpTipoProva() { return opTipoProva; }
	public void setOpTipoProva( EnumTipoProva opTipoProva ) { this.opTipoProva = opTipoProva; }
	public EnumOrigemRelogio getOpOrigemRelogiox() { return opOrigemRelogio; }
	public void setOpOrigemRelogio( EnumOrigemRelogio opOrigemRelogio ) { this.opOrigemRelogio = opOrigemRelogio; }
	public EnumOrigemDadosGPS getOpOrigemDadosGPSx() { return opOrigemDadosGPS; }
	public void setOpOrigemDadosGPS( EnumOrigemDadosGPS opOrigemDadosGPS ) { this.opOrigemDadosGPS = opOrigemDadosGPS; }
	public boolean isbModoSimulador_Copiar_Em_Hodom_Control() { return bModoSimulador_Copiar_Em_Hodom_Control; }
	public void setbModoSimulador_Copiar_Em_Hodom_Control( boolean bModoSimulador_Copiar_Em_Hodom_Control ) { this.bModoSimulador_Copiar_Em_Hodom_Control = bModoSimulador_Copiar_Em_Hodom_Control; }

	// --- Bluetooth
	public boolean isbBlue_A_On() { return bBlue_A_On; }
	public void setbBlue_A_On( boolean bBlue_A_On ) { this.bBlue_A_On = bBlue_A_On; }
	public boolean isbBlue_B_Box_On() { return bBlue_B_Box_On; }
	public void setbBlue_B_Box_On( boolean bBlue_B_Box_On ) { this.bBlue_B_Box_On = bBlue_B_Box_On; }
	public boolean isbBlue_C_On() { return bBlue_C_On; }
	public void setbBlue_C_On( boolean bBlue_C_On ) { this.bBlue_C_On = bBlue_C_On; }
	public boolean isbBlue_I_On() { return bBlue_I_On; }
	public void setbBlue_I_On( boolean bBlue_I_On ) { this.bBlue_I_On = bBlue_I_On; }
	public String getStrBlue_A_DeviceName() { return strBlue_A_DeviceName; }
	public void setStrBlue_A_DeviceName( String strBlue_A_DeviceName ) { this.strBlue_A_DeviceName = strBlue_A_DeviceName; }
	public String getStrBlue_A_DeviceAdress() { return strBlue_A_DeviceAdress; }
	public void setStrBlue_A_DeviceAdress( String strBlue_A_DeviceAdress ) { this.strBlue_A_DeviceAdress = strBlue_A_DeviceAdress; }
	public String getStrBlue_B_DeviceName() { return strBlue_B_DeviceName; }
	public void setStrBlue_B_DeviceName( String strBlue_B_DeviceName ) { this.strBlue_B_DeviceName = strBlue_B_DeviceName; }
	public String getStrBlue_B_DeviceAdress() { return strBlue_B_DeviceAdress; }
	public void setStrBlue_B_DeviceAdress( String strBlue_B_DeviceAdress ) { this.strBlue_B_DeviceAdress = strBlue_B_DeviceAdress; }
	public String getStrBlue_C_DeviceName() { return strBlue_C_DeviceName; }
	public void setStrBlue_C_DeviceName( String strBlue_C_DeviceName ) { this.strBlue_C_DeviceName = strBlue_C_DeviceName; }
	public String getStrBlue_C_DeviceAdress() { return strBlue_C_DeviceAdress; }
	public void setStrBlue_C_DeviceAdress( String strBlue_C_DeviceAdress ) { this.strBlue_C_DeviceAdress = strBlue_C_DeviceAdress; }
	public String getStrBlue_I_DeviceName() { return strBlue_I_DeviceName; }
	public void setStrBlue_I_DeviceName( String strBlue_I_DeviceName ) { this.strBlue_I_DeviceName = strBlue_I_DeviceName; }
	public String getStrBlue_I_DeviceAdress() { return strBlue_I_DeviceAdress; }
	public void setStrBlue_I_DeviceAdress( String strBlue_I_DeviceAdress ) { this.strBlue_I_DeviceAdress = strBlue_I_DeviceAdress; }

	// --- Afericao e GPS
	public TRegAferDoisSns getRegAferDoisSns() { return RegAferDoisSns; }
	public double getdAferCALGPS() { return dAferCALGPS; }
	public void setdAferCALGPS( double dAferCALGPS ) { this.dAferCALGPS = dAferCALGPS; }
	public double getdAferCALKmVeiculo() { return dAferCALKmVeiculo; }
	public void setdAferCALKmVeiculo( double dAferCALKmVeiculo ) { this.dAferCALKmVeiculo = dAferCALKmVeiculo; }
	public EnumWFinoPrecisao getOpWFinoPrecisao() { return opWFinoPrecisao; }
	public void setOpWFinoPrecisao( EnumWFinoPrecisao opWFinoPrecisao ) { this.opWFinoPrecisao = opWFinoPrecisao; }
	public double getdVelAcimaDeIndicaAndouMetroSegundo() { return dVelAcimaDeIndicaAndouMetroSegundo; }
	public void setdVelAcimaDeIndicaAndouMetroSegundo( double dVelAcimaDeIndicaAndouMetroSegundo ) { this.dVelAcimaDeIndicaAndouMetroSegundo = dVelAcimaDeIndicaAndouMetroSegundo; }
	public double getdVelAbaixoDeIndicaParouMetroSegundo() { return dVelAbaixoDeIndicaParouMetroSegundo; }
	public void setdVelAbaixoDeIndicaParouMetroSegundo( double dVelAbaixoDeIndicaParouMetroSegundo ) { this.dVelAbaixoDeIndicaParouMetroSegundo = dVelAbaixoDeIndicaParouMetroSegundo; }
	public int getiGPSAfastamento() { return iGPSAfastamento; }
	public void setiGPSAfastamento( int iGPSAfastamento ) { this.iGPSAfastamento = iGPSAfastamento; }
	public boolean isbGPSAlarmeFalha_Som() { return bGPSAlarmeFalha_Som; }
	public void setbGPSAlarmeFalha_Som( boolean bGPSAlarmeFalha_Som ) { this.bGPSAlarmeFalha_Som = bGPSAlarmeFalha_Som; }
	public boolean isbGPSAlarmeFalha_Verbose() { return bGPSAlarmeFalha_Verbose; }
	public void setbGPSAlarmeFalha_Verbose( boolean bGPSAlarmeFalha_Verbose ) { this.bGPSAlarmeFalha_Verbose = bGPSAlarmeFalha_Verbose; }

	// --- Relogio
	public int getiCalMiliSegPorHora() { return iCalMiliSegPorHora; }
	public void setiCalMiliSegPorHora( int iCalMiliSegPorHora ) { this.iCalMiliSegPorHora = iCalMiliSegPorHora; }
	public long getlDeltaRelogioCent() { return lDeltaRelogioCent; }
	public void setlDeltaRelogioCent( long lDeltaRelogioCent ) { this.lDeltaRelogioCent = lDeltaRelogioCent; }
	public long getlMiliCalendarOffSetCalClock() { return lMiliCalendarOffSetCalClock; }
	public void setlMiliCalendarOffSetCalClock( long lMiliCalendarOffSetCalClock ) { this.lMiliCalendarOffSetCalClock = lMiliCalendarOffSetCalClock; }
	public long getlHoraLargadaCent() { return lHoraLargadaCent; }
	public void setlHoraLargadaCent( long lHoraLargadaCent ) { this.lHoraLargadaCent = lHoraLargadaCent; }
	public EnumPassoIncDecRelogio getOpPassoIncDecRelogio() { return opPassoIncDecRelogio; }
	public void setOpPassoIncDecRelogio( EnumPassoIncDecRelogio opPassoIncDecRelogio ) { this.opPassoIncDecRelogio = opPassoIncDecRelogio; }
	public boolean isbHoraOficialCapturaCentesimo() { return bHoraOficialCapturaCentesimo; }
	public void setbHoraOficialCapturaCentesimo( boolean bHoraOficialCapturaCentesimo ) { this.bHoraOficialCapturaCentesimo = bHoraOficialCapturaCentesimo; }
	public boolean isbDigitaLargadaCent() { return bDigitaLargadaCent; }
	public void setbDigitaLargadaCent( boolean bDigitaLargadaCent ) { this.bDigitaLargadaCent = bDigitaLargadaCent; }

	// --- Arquivos
	public void setUltimoArquivoAberto( String strUltimoArquivoAberto ) { this.strUltimoArquivoAberto = strUltimoArquivoAberto; }
	public String getStrNomeArquivoCfgTela() { return strNomeArquivoCfgTela; }
	public void setStrNomeArquivoCfgTela( String strNomeArquivoCfgTela ) { this.strNomeArquivoCfgTela = strNomeArquivoCfgTela; }
	/**
	 * May return null, the initial value, until something sets it.
	 */
	public String getStrNomeArquivoRBE() { return strNomeArquivoRBE; }
	public void setStrNomeArquivoRBE( String strNomeArquivoRBE ) { this.strNomeArquivoRBE = strNomeArquivoRBE; }
	public String getStrNomeArquivoRBC() { return strNomeArquivoRBC; }
	public String getStrNomeArquivoRBL() { return strNomeArquivoRBL; }

	// --- Uso e versoes
	public int getiContadorDeUso() { return iContadorDeUso; }
	public void setiContadorDeUso( int iContadorDeUso ) { this.iContadorDeUso = iContadorDeUso; }
	public int getiUltimaVersaoAberta() { return iUltimaVersaoAberta; }
	public void setiUltimaVersaoAberta( int iUltimaVersaoAberta ) { this.iUltimaVersaoAberta = iUltimaVersaoAberta; }
	public boolean isbJahCriouArquivoAmostra() { return bJahCriouArquivoAmostra; }
	public void setbJahCriouArquivoAmostra( boolean bJahCriouArquivoAmostra ) { this.bJahCriouArquivoAmostra = bJahCriouArquivoAmostra; }
	public int getiSavedHD_VersaoMinimaFromServerFullRally() { return iSavedHD_VersaoMinimaFromServerFullRally; }
	public void setiSavedHD_VersaoMinimaFromServerFullRally( int iSavedHD_VersaoMinimaFromServerFullRally ) { this.iSavedHD_VersaoMinimaFromServerFullRally = iSavedHD_VersaoMinimaFromServerFullRally; }
	public int getiSavedHD_VersaoMinimaFromServerNavTotemRCC() { return iSavedHD_VersaoMinimaFromServerNavTotemRCC; }
	public void setiSavedHD_VersaoMinimaFromServerNavTotemRCC( int iSavedHD_VersaoMinimaFromServerNavTotemRCC ) { this.iSavedHD_VersaoMinimaFromServerNavTotemRCC = iSavedHD_VersaoMinimaFromServerNavTotemRCC; }
	public int getiSavedHD_VersaoMinimaFromServerNavTotemRegularidade() { return iSavedHD_VersaoMinimaFromServerNavTotemRegularidade; }
	public void setiSavedHD_VersaoMinimaFromServerNavTotemRegularidade( int iSavedHD_VersaoMinimaFromServerNavTotemRegularidade ) { this.iSavedHD_VersaoMinimaFromServerNavTotemRegularidade = iSavedHD_VersaoMinimaFromServerNavTotemRegularidade; }
	public boolean isbNavegacaoCanceladaPeloUser() { return bNavegacaoCanceladaPeloUser; }
	public void setbNavegacaoCanceladaPeloUser( boolean bNavegacaoCanceladaPeloUser ) { this.bNavegacaoCanceladaPeloUser = bNavegacaoCanceladaPeloUser; }

	// --- Tela
	public EnumLayoutTela getOpLayoutTela() { return opLayoutTela; }
	public EnumTelaOrientacao getOpTelaOrientacao() { return opTelaOrientacao; }
	public void setOpTelaOrientacao( EnumTelaOrientacao opTelaOrientacao ) { this.opTelaOrientacao = opTelaOrientacao; }
	public EnumCorFundoNavegador getOpCorFundoNavegador() { return opCorFundoNavegador; }
	/**
	 * Changing the background at once switches which colour the three _ParaFundo_Selecionada
	 * getters return, since they read this field on each call.
	 */
	public void setOpCorFundoNavegador( EnumCorFundoNavegador opCorFundoNavegador ) { this.opCorFundoNavegador = opCorFundoNavegador; }
	public boolean isbMostraLegendax() { return bMostraLegenda; }
	public void setbMostraLegenda( boolean bMostraLegenda ) { this.bMostraLegenda = bMostraLegenda; }
	public boolean isbMostraMenuTitulo() { return bMostraMenuTitulo; }
	public void setbMostraMenuTitulo( boolean bMostraMenuTitulo ) { this.bMostraMenuTitulo = bMostraMenuTitulo; }
	public boolean isbMostrarBotaoHelp() { return bMostrarBotaoHelp; }
	public void setbMostrarBotaoHelp( boolean bMostrarBotaoHelp ) { this.bMostrarBotaoHelp = bMostrarBotaoHelp; }
	public boolean isbMostraBotaoIsoladoSobeDesce() { return bMostraBotaoIsoladoSobeDesce; }
	public void setbMostraBotaoIsoladoSobeDesce( boolean bMostraBotaoIsoladoSobeDesce ) { this.bMostraBotaoIsoladoSobeDesce = bMostraBotaoIsoladoSobeDesce; }
	public EnumSoftMenuPosicao getOpSoftMenuPosicao() { return opSoftMenuPosicao; }
	public void setOpSoftMenuPosicao( EnumSoftMenuPosicao opSoftMenuPosicao ) { this.opSoftMenuPosicao = opSoftMenuPosicao; }
	public int getiAlturaDashBoard_x10_MM() { return iAlturaDashBoard_x10_MM; }
	public void setiAlturaDashBoard_x10_MM( int iAlturaDashBoard_x10_MM ) { this.iAlturaDashBoard_x10_MM = iAlturaDashBoard_x10_MM; }
	public boolean isbGrupoA_Ocultavel() { return bGrupoA_Ocultavel; }
	public void setbGrupoA_Ocultavel( boolean bGrupoA_Ocultavel ) { this.bGrupoA_Ocultavel = bGrupoA_Ocultavel; }
	public boolean isbGrupoB_Ocultavel() { return bGrupoB_Ocultavel; }
	public void setbGrupoB_Ocultavel( boolean bGrupoB_Ocultavel ) { this.bGrupoB_Ocultavel = bGrupoB_Ocultavel; }
	public boolean isbGrupoC_Ocultavel() { return bGrupoC_Ocultavel; }
	public void setbGrupoC_Ocultavel( boolean bGrupoC_Ocultavel ) { this.bGrupoC_Ocultavel = bGrupoC_Ocultavel; }
	public int getiColorGrupoA() { return iColorGrupoA; }
	public void setiColorGrupoA( int iColorGrupoA ) { this.iColorGrupoA = iColorGrupoA; }
	public int getiColorGrupoB() { return iColorGrupoB; }
	public void setiColorGrupoB( int iColorGrupoB ) { this.iColorGrupoB = iColorGrupoB; }
	public int getiColorGrupoC() { return iColorGrupoC; }
	public void setiColorGrupoC( int iColorGrupoC ) { this.iColorGrupoC = iColorGrupoC; }

	// --- Formatos e fontes
	public EnumKmFormat getOpKmGPSFormat() { return opKmGPSFormat; }
	public void setOpKmGPSFormat( EnumKmFormat opKmGPSFormat ) { this.opKmGPSFormat = opKmGPSFormat; }
	public EnumKmFormat getOpKmIdealFormat() { return opKmIdealFormat; }
	public void setOpKmIdealFormat( EnumKmFormat opKmIdealFormat ) { this.opKmIdealFormat = opKmIdealFormat; }
	public EnumKmFormat getOpKmVeiculoFormat() { return opKmVeiculoFormat; }
	public void setOpKmVeiculoFormat( EnumKmFormat opKmVeiculoFormat ) { this.opKmVeiculoFormat = opKmVeiculoFormat; }
	public EnumKmFormat getOpKmRegressivoFormat() { return opKmRegressivoFormat; }
	public void setOpKmRegressivoFormat( EnumKmFormat opKmRegressivoFormat ) { this.opKmRegressivoFormat = opKmRegressivoFormat; }
	public EnumTempoFormat getOpRelogioFormat() { return opRelogioFormat; }
	public void setOpRelogioFormat( EnumTempoFormat opRelogioFormat ) { this.opRelogioFormat = opRelogioFormat; }
	public EnumTempoFormat getOpCronoFormat() { return opCronoFormat; }
	public void setOpCronoFormat( EnumTempoFormat opCronoFormat ) { this.opCronoFormat = opCronoFormat; }
	public EnumTempoFormat getOpHoraIdealFormat() { return opHoraIdealFormat; }
	public void setOpHoraIdealFormat( EnumTempoFormat opHoraIdealFormat ) { this.opHoraIdealFormat = opHoraIdealFormat; }
	public EnumTNavUnidade getOpTNavUnidade() { return opTNavUnidade; }
	public void setOpTNavUnidade( EnumTNavUnidade opTNavUnidade ) { this.opTNavUnidade = opTNavUnidade; }
	public EnumFont getOpFontKmGPS() { return opFontKmGPS; }
	public void setOpFontKmGPS( EnumFont opFontKmGPS ) { this.opFontKmGPS = opFontKmGPS; }
	public EnumFont getOpFontKmIdeal() { return opFontKmIdeal; }
	public void setOpFontKmIdeal( EnumFont opFontKmIdeal ) { this.opFontKmIdeal = opFontKmIdeal; }
	public EnumFont getOpFontKmVeiculo() { return opFontKmVeiculo; }
	public void setOpFontKmVeiculo( EnumFont opFontKmVeiculo ) { this.opFontKmVeiculo = opFontKmVeiculo; }
	public EnumDigitarKmCasas getOpDigitarKmCasas() { return opDigitarKmCasas; }
	public void setOpDigitarKmCasas( EnumDigitarKmCasas opDigitarKmCasas ) { this.opDigitarKmCasas = opDigitarKmCasas; }
	public EnumOpcoesLayoutTeclado getOpOpcoesTecladoLap() { return opOpcoesTecladoLap; }
	public void setOpOpcoesTecladoLap( EnumOpcoesLayoutTeclado opOpcoesTecladoLap ) { this.opOpcoesTecladoLap = opOpcoesTecladoLap; }

	// --- Cores (clara / escura)
	public int getiCorKmGPS_CorClara() { return iCorKmGPS_CorClara; }
	public void setiCorKmGPS_CorClara( int iCorKmGPS_CorClara ) { this.iCorKmGPS_CorClara = iCorKmGPS_CorClara; }
	public int getiCorKmGPS_CorEscura() { return iCorKmGPS_CorEscura; }
	public void setiCorKmGPS_CorEscura( int iCorKmGPS_CorEscura ) { this.iCorKmGPS_CorEscura = iCorKmGPS_CorEscura; }
	public int getiCorKmIdeal_CorClara() { return iCorKmIdeal_CorClara; }
	public void setiCorKmIdeal_CorClara( int iCorKmIdeal_CorClara ) { this.iCorKmIdeal_CorClara = iCorKmIdeal_CorClara; }
	public int getiCorKmIdeal_CorEscura() { return iCorKmIdeal_CorEscura; }
	public void setiCorKmIdeal_CorEscura( int iCorKmIdeal_CorEscura ) { this.iCorKmIdeal_CorEscura = iCorKmIdeal_CorEscura; }
	public int getiCorKmVeiculo_CorClara() { return iCorKmVeiculo_CorClara; }
	public void setiCorKmVeiculo_CorClara( int iCorKmVeiculo_CorClara ) { this.iCorKmVeiculo_CorClara = iCorKmVeiculo_CorClara; }
	public int getiCorKmVeiculo_CorEscura() { return iCorKmVeiculo_CorEscura; }
	public void setiCorKmVeiculo_CorEscura( int iCorKmVeiculo_CorEscura ) { this.iCorKmVeiculo_CorEscura = iCorKmVeiculo_CorEscura; }
	public int getiCorVelInst_CorClara() { return iCorVelInst_CorClara; }
	public void setiCorVelInst_CorClara( int iCorVelInst_CorClara ) { this.iCorVelInst_CorClara = iCorVelInst_CorClara; }
	public int getiCorVelInst_CorEscura() { return iCorVelInst_CorEscura; }
	public void setiCorVelInst_CorEscura( int iCorVelInst_CorEscura ) { this.iCorVelInst_CorEscura = iCorVelInst_CorEscura; }
	public int getiCorKmRegressivo_ProxRef_CorClara() { return iCorKmRegressivo_ProxRef_CorClara; }
	public void setiCorKmRegressivo_ProxRef_CorClara( int iCorKmRegressivo_ProxRef_CorClara ) { this.iCorKmRegressivo_ProxRef_CorClara = iCorKmRegressivo_ProxRef_CorClara; }
	public int getiCorKmRegressivo_ProxRef_CorEscura() { return iCorKmRegressivo_ProxRef_CorEscura; }
	public void setiCorKmRegressivo_ProxRef_CorEscura( int iCorKmRegressivo_ProxRef_CorEscura ) { this.iCorKmRegressivo_ProxRef_CorEscura = iCorKmRegressivo_ProxRef_CorEscura; }
	public int getiCorVelTrcAtual_CorClara() { return iCorVelTrcAtual_CorClara; }
	public void setiCorVelTrcAtual_CorClara( int iCorVelTrcAtual_CorClara ) { this.iCorVelTrcAtual_CorClara = iCorVelTrcAtual_CorClara; }
	public int getiCorVelTrcAtual_CorEscura() { return iCorVelTrcAtual_CorEscura; }
	public void setiCorVelTrcAtual_CorEscura( int iCorVelTrcAtual_CorEscura ) { this.iCorVelTrcAtual_CorEscura = iCorVelTrcAtual_CorEscura; }
	public int getiCorVelTrcProx_CorClara() { return iCorVelTrcProx_CorClara; }
	public void setiCorVelTrcProx_CorClara( int iCorVelTrcProx_CorClara ) { this.iCorVelTrcProx_CorClara = iCorVelTrcProx_CorClara; }
	public int getiCorVelTrcProx_CorEscura() { return iCorVelTrcProx_CorEscura; }
	public void setiCorVelTrcProx_CorEscura( int iCorVelTrcProx_CorEscura ) { this.iCorVelTrcProx_CorEscura = iCorVelTrcProx_CorEscura; }
	public int getiCorCrono_CorClara() { return iCorCrono_CorClara; }
	public void setiCorCrono_CorClara( int iCorCrono_CorClara ) { this.iCorCrono_CorClara = iCorCrono_CorClara; }
	public int getiCorCrono_CorEscura() { return iCorCrono_CorEscura; }
	public void setiCorCrono_CorEscura( int iCorCrono_CorEscura ) { this.iCorCrono_CorEscura = iCorCrono_CorEscura; }
	public int getiCorAdiantado_CorClara() { return iCorAdiantado_CorClara; }
	public void setiCorAdiantado_CorClara( int iCorAdiantado_CorClara ) { this.iCorAdiantado_CorClara = iCorAdiantado_CorClara; }
	public int getiCorAdiantado_CorEscura() { return iCorAdiantado_CorEscura; }
	public void setiCorAdiantado_CorEscura( int iCorAdiantado_CorEscura ) { this.iCorAdiantado_CorEscura = iCorAdiantado_CorEscura; }
	public int getiCorZerado_CorClara() { return iCorZerado_CorClara; }
	public void setiCorZerado_CorClara( int iCorZerado_CorClara ) { this.iCorZerado_CorClara = iCorZerado_CorClara; }
	public int getiCorZerado_CorEscura() { return iCorZerado_CorEscura; }
	public void setiCorZerado_CorEscura( int iCorZerado_CorEscura ) { this.iCorZerado_CorEscura = iCorZerado_CorEscura; }
	public int getiCorAtrasado_CorClara() { return iCorAtrasado_CorClara; }
	public void setiCorAtrasado_CorClara( int iCorAtrasado_CorClara ) { this.iCorAtrasado_CorClara = iCorAtrasado_CorClara; }
	public int getiCorAtrasado_CorEscura() { return iCorAtrasado_CorEscura; }
	public void setiCorAtrasado_CorEscura( int iCorAtrasado_CorEscura ) { this.iCorAtrasado_CorEscura = iCorAtrasado_CorEscura; }

	// --- Cores do road book e marcacao
	public int getiCorRBFundo() { return iCorRBFundo; }
	public void setiCorRBFundo( int iCorRBFundo ) { this.iCorRBFundo = iCorRBFundo; }
	public int getiCorBordaFundoGeralEstouAqui() { return iCorBordaFundoGeralEstouAqui; }
	public void setiCorBordaFundoGeralEstouAqui( int iCorBordaFundoGeralEstouAqui ) { this.iCorBordaFundoGeralEstouAqui = iCorBordaFundoGeralEstouAqui; }
	public int getiCorBordaTulipaEstouAqui() { return iCorBordaTulipaEstouAqui; }
	public void setiCorBordaTulipaEstouAqui( int iCorBordaTulipaEstouAqui ) { this.iCorBordaTulipaEstouAqui = iCorBordaTulipaEstouAqui; }
	public int getiCorFundoRefEstouAqui() { return iCorFundoRefEstouAqui; }
	public void setiCorFundoRefEstouAqui( int iCorFundoRefEstouAqui ) { this.iCorFundoRefEstouAqui = iCorFundoRefEstouAqui; }
	public int getiCorBordaTulipaPonteiro() { return iCorBordaTulipaPonteiro; }
	public void setiCorBordaTulipaPonteiro( int iCorBordaTulipaPonteiro ) { this.iCorBordaTulipaPonteiro = iCorBordaTulipaPonteiro; }
	public int getiCorFundoRefPonteiro() { return iCorFundoRefPonteiro; }
	public void setiCorFundoRefPonteiro( int iCorFundoRefPonteiro ) { this.iCorFundoRefPonteiro = iCorFundoRefPonteiro; }
	public int getiCorMarcacaoCorFixa() { return iCorMarcacaoCorFixa; }
	public void setiCorMarcacaoCorFixa( int iCorMarcacaoCorFixa ) { this.iCorMarcacaoCorFixa = iCorMarcacaoCorFixa; }
	public int getiCorMarcacaoPiscanteCorFixa() { return iCorMarcacaoPiscanteCorFixa; }
	public void setiCorMarcacaoPiscanteCorFixa( int iCorMarcacaoPiscanteCorFixa ) { this.iCorMarcacaoPiscanteCorFixa = iCorMarcacaoPiscanteCorFixa; }
	public int getiCorComboBarraCorFixa() { return iCorComboBarraCorFixa; }
	public void setiCorComboBarraCorFixa( int iCorComboBarraCorFixa ) { this.iCorComboBarraCorFixa = iCorComboBarraCorFixa; }
	public int getiCorProgBarKmRegressivox() { return iCorProgBarKmRegressivo; }
	public void setiCorProgBarKmRegressivo( int iCorProgBarKmRegressivo ) { this.iCorProgBarKmRegressivo = iCorProgBarKmRegressivo; }
	public boolean isbPiscaMarcacaoFixa() { return bPiscaMarcacaoFixa; }
	public void setbPiscaMarcacaoFixa( boolean bPiscaMarcacaoFixa ) { this.bPiscaMarcacaoFixa = bPiscaMarcacaoFixa; }
	public boolean isbAplicaMarcacaoMoveAuto() { return bAplicaMarcacaoMoveAuto; }
	public void setbAplicaMarcacaoMoveAuto( boolean bAplicaMarcacaoMoveAuto ) { this.bAplicaMarcacaoMoveAuto = bAplicaMarcacaoMoveAuto; }

	// --- Road book
	public EnumLinhaRefDaVez getOpLinhaRefDaVez() { return opLinhaRefDaVez; }
	public void setOpLinhaRefDaVez( EnumLinhaRefDaVez opLinhaRefDaVez ) { this.opLinhaRefDaVez = opLinhaRefDaVez; }
	public EnumSentidoSeletorRef getOpSentidoSeletorRef() { return opSentidoSeletorRef; }
	public void setOpSentidoSeletorRef( EnumSentidoSeletorRef opSentidoSeletorRef ) { this.opSentidoSeletorRef = opSentidoSeletorRef; }
	public EnumDivVidroRBNaveg getOpDivVidroRBNaveg_OrientacaoPosicao() { return opDivVidroRBNaveg_OrientacaoPosicao; }
	public void setOpDivVidroRBNaveg_OrientacaoPosicao( EnumDivVidroRBNaveg opDivVidroRBNaveg_OrientacaoPosicao ) { this.opDivVidroRBNaveg_OrientacaoPosicao = opDivVidroRBNaveg_OrientacaoPosicao; }
	public EnumEstouAquiLongOuClick getOpEstouAquiLongOuClick() { return opEstouAquiLongOuClick; }
	public void setOpEstouAquiLongOuClick( EnumEstouAquiLongOuClick opEstouAquiLongOuClick ) { this.opEstouAquiLongOuClick = opEstouAquiLongOuClick; }
	public EnumEstouAquiTipoVisual getOpEstouAquiTipoVisual_FIXO() { return opEstouAquiTipoVisual; }
	public void setOpEstouAquiTipoVisual( EnumEstouAquiTipoVisual opEstouAquiTipoVisual ) { this.opEstouAquiTipoVisual = opEstouAquiTipoVisual; }
	public EnumEstouAquiTipoVisual getOpPonteiroTipoVisual_FIXO() { return opPonteiroTipoVisual; }
	public EnumExitAutoEstouAqui getOpExitAutoEstouAqui() { return opExitAutoEstouAqui; }
	public void setOpExitAutoEstouAqui( EnumExitAutoEstouAqui opExitAutoEstouAqui ) { this.opExitAutoEstouAqui = opExitAutoEstouAqui; }
	public EnumCapturaMaozinhaClickOuLong getOpCapturaMaozinhaClickOuLong() { return opCapturaMaozinhaClickOuLong; }
	public void setOpCapturaMaozinhaClickOuLong( EnumCapturaMaozinhaClickOuLong opCapturaMaozinhaClickOuLong ) { this.opCapturaMaozinhaClickOuLong = opCapturaMaozinhaClickOuLong; }
	public EnumProgBarKmRegressivo getOpProgBarKmRegressivo() { return opProgBarKmRegressivo; }
	public void setOpProgBarKmRegressivo( EnumProgBarKmRegressivo opProgBarKmRegressivo ) { this.opProgBarKmRegressivo = opProgBarKmRegressivo; }
	public int getiKmValueInicialProgBarKmRegressivo() { return iKmValueInicialProgBarKmRegressivo; }
	public void setiKmValueInicialProgBarKmRegressivo( int iKmValueInicialProgBarKmRegressivo ) { this.iKmValueInicialProgBarKmRegressivo = iKmValueInicialProgBarKmRegressivo; }
	public boolean isbZoomVelZonaRadar() { return bZoomVelZonaRadar; }
	public void setbZoomVelZonaRadar( boolean bZoomVelZonaRadar ) { this.bZoomVelZonaRadar = bZoomVelZonaRadar; }
	public int getiPerc_0_100_PercRB_ModoEstouAqui() { return iPerc_0_100_PercRB_ModoEstouAqui; }
	public void setiPerc_0_100_PercRB_ModoEstouAqui( int iPerc_0_100_PercRB_ModoEstouAqui ) { this.iPerc_0_100_PercRB_ModoEstouAqui = iPerc_0_100_PercRB_ModoEstouAqui; }
	public int getiPerc_0_100_PercRB_OrientacaoVert() { return iPerc_0_100_PercRB_OrientacaoVert; }
	public void setiPerc_0_100_PercRB_OrientacaoVert( int iPerc_0_100_PercRB_OrientacaoVert ) { this.iPerc_0_100_PercRB_OrientacaoVert = iPerc_0_100_PercRB_OrientacaoVert; }
	public int getiPerc_0_100_PercRB_OrientacaoHor() { return iPerc_0_100_PercRB_OrientacaoHor; }
	public void setiPerc_0_100_PercRB_OrientacaoHor( int iPerc_0_100_PercRB_OrientacaoHor ) { this.iPerc_0_100_PercRB_OrientacaoHor = iPerc_0_100_PercRB_OrientacaoHor; }
	public int getiPerc_0_100_PercRBMargemGeral_OrientacaoVert() { return iPerc_0_100_PercRBMargemGeral_OrientacaoVert; }
	public void setiPerc_0_100_PercRBMargemGeral_OrientacaoVert( int iPerc_0_100_PercRBMargemGeral_OrientacaoVert ) { this.iPerc_0_100_PercRBMargemGeral_OrientacaoVert = iPerc_0_100_PercRBMargemGeral_OrientacaoVert; }
	public int getiPerc_0_100_PercRBMargemGeral_OrientacaoHor() { return iPerc_0_100_PercRBMargemGeral_OrientacaoHor; }
	public void setiPerc_0_100_PercRBMargemGeral_OrientacaoHor( int iPerc_0_100_PercRBMargemGeral_OrientacaoHor ) { this.iPerc_0_100_PercRBMargemGeral_OrientacaoHor = iPerc_0_100_PercRBMargemGeral_OrientacaoHor; }
	public int getiPerc_0_100_PercRBMargemParcial_OrientacaoVert() { return iPerc_0_100_PercRBMargemParcial_OrientacaoVert; }
	public void setiPerc_0_100_PercRBMargemParcial_OrientacaoVert( int iPerc_0_100_PercRBMargemParcial_OrientacaoVert ) { this.iPerc_0_100_PercRBMargemParcial_OrientacaoVert = iPerc_0_100_PercRBMargemParcial_OrientacaoVert; }
	public int getiPerc_0_100_PercRBMargemParcial_OrientacaoHor() { return iPerc_0_100_PercRBMargemParcial_OrientacaoHor; }
	public void setiPerc_0_100_PercRBMargemParcial_OrientacaoHor( int iPerc_0_100_PercRBMargemParcial_OrientacaoHor ) { this.iPerc_0_100_PercRBMargemParcial_OrientacaoHor = iPerc_0_100_PercRBMargemParcial_OrientacaoHor; }
	public int getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert() { return iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert; }
	public void setiPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert( int iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert ) { this.iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert = iPerc_0_100_PercRBReducaoRefPassada_OrientacaoVert; }
	public int getiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor() { return iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor; }
	public void setiPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor( int iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor ) { this.iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor = iPerc_0_100_PercRBReducaoRefPassada_OrientacaoHor; }
	public int getiRefTransicaoAfastamentoM() { return iRefTransicaoAfastamentoM; }
	public void setiRefTransicaoAfastamentoM( int iRefTransicaoAfastamentoM ) { this.iRefTransicaoAfastamentoM = iRefTransicaoAfastamentoM; }
	public int getiRefTransicaoTempoMaximoCentx() { return iRefTransicaoTempoMaximoCent; }
	public void setiRefTransicaoTempoMaximoCent( int iRefTransicaoTempoMaximoCent ) { this.iRefTransicaoTempoMaximoCent = iRefTransicaoTempoMaximoCent; }
	public int getiRefTransicaoDistMinimaParaProxRef() { return iRefTransicaoDistMinimaParaProxRef; }
	public void setiRefTransicaoDistMinimaParaProxRef( int iRefTransicaoDistMinimaParaProxRef ) { this.iRefTransicaoDistMinimaParaProxRef = iRefTransicaoDistMinimaParaProxRef; }
	public EnumTipoRefReceptiva getOpTipoRefReceptiva() { return opTipoRefReceptiva; }
	public boolean isbReceptivaBeep() { return bReceptivaBeep; }

	// --- Marcacao
	public EnumMarkRBSize getOpMarkRBSize() { return opMarkRBSize; }
	public void setOpMarkRBSize( EnumMarkRBSize opMarkRBSize ) { this.opMarkRBSize = opMarkRBSize; }
	public EnumMarkToolsPosition getOpMarkToolsPosition() { return opMarkToolsPosition; }
	public void setOpMarkToolsPosition( EnumMarkToolsPosition opMarkToolsPosition ) { this.opMarkToolsPosition = opMarkToolsPosition; }
	public EnumMarkRefCurta getOpMarkRefCurta() { return opMarkRefCurta; }
	public void setOpMarkRefCurta( EnumMarkRefCurta opMarkRefCurta ) { this.opMarkRefCurta = opMarkRefCurta; }
	public int getiMarkIndLinhaAbaixoDoTopo() { return iMarkIndLinhaAbaixoDoTopo; }
	public void setiMarkIndLinhaAbaixoDoTopo( int iMarkIndLinhaAbaixoDoTopo ) { this.iMarkIndLinhaAbaixoDoTopo = iMarkIndLinhaAbaixoDoTopo; }
	public EnumComboRegrTipoBarra getOpComboRegrTipoBarra() { return opComboRegrTipoBarra; }
	public void setOpComboRegrTipoBarra( EnumComboRegrTipoBarra opComboRegrTipoBarra ) { this.opComboRegrTipoBarra = opComboRegrTipoBarra; }
	public EnumComboRegrTipoCorBarra getOpComboRegrTipoCorBarra_RCC_SEM_USO() { return opComboRegrTipoCorBarra; }
	public void setOpComboRegrTipoCorBarra( EnumComboRegrTipoCorBarra opComboRegrTipoCorBarra ) { this.opComboRegrTipoCorBarra = opComboRegrTipoCorBarra; }
	public EnumComboRegrTipoMarcacao getOpComboRegrTipoMarcacao() { return opComboRegrTipoMarcacao; }
	public void setOpComboRegrTipoMarcacao( EnumComboRegrTipoMarcacao opComboRegrTipoMarcacao ) { this.opComboRegrTipoMarcacao = opComboRegrTipoMarcacao; }
	public EnumMarcacaoPiscanteOrigemCorFundo getOpMarcacaoPiscanteOrigemCorFundo_RCC_SEM_USO() { return opMarcacaoPiscanteOrigemCorFundo; }
	public void setOpMarcacaoPiscanteOrigemCorFundo( EnumMarcacaoPiscanteOrigemCorFundo opMarcacaoPiscanteOrigemCorFundo ) { this.opMarcacaoPiscanteOrigemCorFundo = opMarcacaoPiscanteOrigemCorFundo; }
	public EnumFaixaDistPiscarInicio getOpFaixaDistPiscarInicio() { return opFaixaDistPiscarInicio; }
	public void setOpFaixaDistPiscarInicio( EnumFaixaDistPiscarInicio opFaixaDistPiscarInicio ) { this.opFaixaDistPiscarInicio = opFaixaDistPiscarInicio; }
	public EnumTNavCorVariavel getOpTNavCorVariavel_RCC_SEM_USO() { return opTNavCorVariavel; }
	public void setOpTNavCorVariavel( EnumTNavCorVariavel opTNavCorVariavel ) { this.opTNavCorVariavel = opTNavCorVariavel; }

	// --- Limites do TNav
	public TRegLimitesAdianAtras getRegLimitesCorTNav() { return RegLimitesCorTNav; }
	public TRegLimitesAdianAtras getRegLimitesBarraTNav() { return RegLimitesBarraTNav; }
	public TRegLimitesAdianAtras getRegLimitesBipe() { return RegLimitesBipe; }
	public int getiToleranciaBarraDecimo() { return iToleranciaBarraDecimo; }
	public void setiToleranciaBarraDecimo( int iToleranciaBarraDecimo ) { this.iToleranciaBarraDecimo = iToleranciaBarraDecimo; }

	// --- Avisos sonoros
	public boolean isbSomGeral() { return bSomGeral; }
	public void setbSomGeral( boolean bSomGeral ) { this.bSomGeral = bSomGeral; }
	public EnumFoneBlueAcao getOpFoneBlueAcao() { return opFoneBlueAcao; }
	public void setOpFoneBlueAcao( EnumFoneBlueAcao opFoneBlueAcao ) { this.opFoneBlueAcao = opFoneBlueAcao; }
	public int getiVolumePerc_0_100_VozFixa() { return iVolumePerc_0_100_VozFixa; }
	public void setiVolumePerc_0_100_VozFixa( int iVolumePerc_0_100_VozFixa ) { this.iVolumePerc_0_100_VozFixa = iVolumePerc_0_100_VozFixa; }
	public int getiVolumePerc_0_100_VozGravada() { return iVolumePerc_0_100_VozGravada; }
	public void setiVolumePerc_0_100_VozGravada( int iVolumePerc_0_100_VozGravada ) { this.iVolumePerc_0_100_VozGravada = iVolumePerc_0_100_VozGravada; }
	public int getiVolumePerc_0_100_BeepAlarme() { return iVolumePerc_0_100_BeepAlarme; }
	public void setiVolumePerc_0_100_BeepAlarme( int iVolumePerc_0_100_BeepAlarme ) { this.iVolumePerc_0_100_BeepAlarme = iVolumePerc_0_100_BeepAlarme; }
	public EnumSomDestino getOpSomDestino() { return opSomDestino; }
	public void setOpSomDestino( EnumSomDestino opSomDestino ) { this.opSomDestino = opSomDestino; }
	public EnumAvisoAntecipado getOpAvisoAntecipado() { return opAvisoAntecipado; }
	public void setOpAvisoAntecipado( EnumAvisoAntecipado opAvisoAntecipado ) { this.opAvisoAntecipado = opAvisoAntecipado; }
	public EnumAvisoCompact getOpAvisoCompactAntecipado() { return opAvisoCompactAntecipado; }
	public void setOpAvisoCompactAntecipado( EnumAvisoCompact opAvisoCompactAntecipado ) { this.opAvisoCompactAntecipado = opAvisoCompactAntecipado; }
	public EnumAvisoCompact getOpAvisoCompactNoPMM() { return opAvisoCompactNoPMM; }
	public void setOpAvisoCompactNoPMM( EnumAvisoCompact opAvisoCompactNoPMM ) { this.opAvisoCompactNoPMM = opAvisoCompactNoPMM; }
	public EnumAvisoPMM getOpAvisoPMM() { return opAvisoPMM; }
	public void setOpAvisoPMM( EnumAvisoPMM opAvisoPMM ) { this.opAvisoPMM = opAvisoPMM; }
	public EnumRegressivoLargada getOpRegressivoLargada() { return opRegressivoLargada; }
	public void setOpRegressivoLargada( EnumRegressivoLargada opRegressivoLargada ) { this.opRegressivoLargada = opRegressivoLargada; }
	public EnumRegFimTrcTipoAviso getOpRegFimTrcTipoAvisoComparado() { return opRegFimTrcTipoAvisoComparado; }
	public void setOpRegFimTrcTipoAvisoComparado( EnumRegFimTrcTipoAviso opRegFimTrcTipoAvisoComparado ) { this.opRegFimTrcTipoAvisoComparado = opRegFimTrcTipoAvisoComparado; }
	public EnumFimTrcContagem getOpRegFimTrcContagem() { return opRegFimTrcContagem; }
	public void setOpRegFimTrcContagem( EnumFimTrcContagem opRegFimTrcContagem ) { this.opRegFimTrcContagem = opRegFimTrcContagem; }
	public EnumContaRegQualTrc getOpContaRegQualTrc() { return opContaRegQualTrc; }
	public void setOpContaRegQualTrc( EnumContaRegQualTrc opContaRegQualTrc ) { this.opContaRegQualTrc = opContaRegQualTrc; }
	public EnumTipoAvisoKm getOpTipoAvisoKm() { return opTipoAvisoKm; }
	public void setOpTipoAvisoKm( EnumTipoAvisoKm opTipoAvisoKm ) { this.opTipoAvisoKm = opTipoAvisoKm; }
	public EnumPassoKm getOpPassoKm() { return opPassoKm; }
	public void setOpPassoKm( EnumPassoKm opPassoKm ) { this.opPassoKm = opPassoKm; }
	public EnumTipoAlertaAdianAtras getOpTipoAlertaAdianAtras() { return opTipoAlertaAdianAtras; }
	public void setOpTipoAlertaAdianAtras( EnumTipoAlertaAdianAtras opTipoAlertaAdianAtras ) { this.opTipoAlertaAdianAtras = opTipoAlertaAdianAtras; }
	public EnumVozKmRegrTipo getOpVozKmRegrTipo() { return opVozKmRegrTipo; }
	public void setOpVozKmRegrTipo( EnumVozKmRegrTipo opVozKmRegrTipo ) { this.opVozKmRegrTipo = opVozKmRegrTipo; }
	public EnumVozKmRegrQuaisRefs getOpVozKmRegrQuaisRefs() { return opVozKmRegrQuaisRefs; }
	public void setOpVozKmRegrQuaisRefs( EnumVozKmRegrQuaisRefs opVozKmRegrQuaisRefs ) { this.opVozKmRegrQuaisRefs = opVozKmRegrQuaisRefs; }
	public boolean isbFalarMetros() { return bFalarMetros; }
	public void setbFalarMetros( boolean bFalarMetros ) { this.bFalarMetros = bFalarMetros; }
	public EnumSomPulaRef getOpSomPulaRef() { return opSomPulaRef; }
	public void setOpSomPulaRef( EnumSomPulaRef opSomPulaRef ) { this.opSomPulaRef = opSomPulaRef; }
	public boolean isbBloqueioTelaAtivado() { return bBloqueioTelaAtivado; }
	public void setbBloqueioTelaAtivado( boolean bBloqueioTelaAtivado ) { this.bBloqueioTelaAtivado = bBloqueioTelaAtivado; }
	public boolean isbTemSomBloqueioTelaAtivado() { return bTemSomBloqueioTelaAtivado; }
	public void setbTemSomBloqueioTelaAtivado( boolean bTemSomBloqueioTelaAtivado ) { this.bTemSomBloqueioTelaAtivado = bTemSomBloqueioTelaAtivado; }

	// --- Alarmes de energia
	public boolean isbTemAlarmeBateriaDroid() { return bTemAlarmeBateriaDroid; }
	public void setbTemAlarmeBateriaDroid( boolean bTemAlarmeBateriaDroid ) { this.bTemAlarmeBateriaDroid = bTemAlarmeBateriaDroid; }
	public boolean isbTemAlarmeEnergiaBlueBox() { return bTemAlarmeEnergiaBlueBox; }
	public void setbTemAlarmeEnergiaBlueBox( boolean bTemAlarmeEnergiaBlueBox ) { this.bTemAlarmeEnergiaBlueBox = bTemAlarmeEnergiaBlueBox; }
	public int getiBatNivelPercMedio() { return iBatNivelPercMedio; }
	public void setiBatNivelPercMedio( int iBatNivelPercMedio ) { this.iBatNivelPercMedio = iBatNivelPercMedio; }
	public int getiBatNivelPercMinimo() { return iBatNivelPercMinimo; }
	public void setiBatNivelPercMinimo( int iBatNivelPercMinimo ) { this.iBatNivelPercMinimo = iBatNivelPercMinimo; }

	// --- Precisao de digitacao e confirmacoes
	public EnumBotoeiraIncDec getOpBotoeiraIncDecx() { return opBotoeiraIncDec; }
	public void setOpBotoeiraIncDec( EnumBotoeiraIncDec opBotoeiraIncDec ) { this.opBotoeiraIncDec = opBotoeiraIncDec; }
	public boolean isbTemMKM() { return bTemMKM; }
	public void setbTemMKM( boolean bTemMKM ) { this.bTemMKM = bTemMKM; }
	public int getiKmCancelAutoLap() { return iKmCancelAutoLap; }
	public void setiKmCancelAutoLap( int iKmCancelAutoLap ) { this.iKmCancelAutoLap = iKmCancelAutoLap; }
	public EnumTipoConfirmarCorrecao getOpTipoConfirmarCorrecao() { return opTipoConfirmarCorrecao; }
	public void setOpTipoConfirmarCorrecao( EnumTipoConfirmarCorrecao opTipoConfirmarCorrecao ) { this.opTipoConfirmarCorrecao = opTipoConfirmarCorrecao; }
	public EnumTipoConfirmarAfericao getOpTipoConfirmarAfericao() { return opTipoConfirmarAfericao; }
	public void setOpTipoConfirmarAfericao( EnumTipoConfirmarAfericao opTipoConfirmarAfericao ) { this.opTipoConfirmarAfericao = opTipoConfirmarAfericao; }
	public EnumTipoProtecaoZeramento getOpTipoProtecaoZeramento() { return opTipoProtecaoZeramento; }
	public void setOpTipoProtecaoZeramento( EnumTipoProtecaoZeramento opTipoProtecaoZeramento ) { this.opTipoProtecaoZeramento = opTipoProtecaoZeramento; }
	public int getiDistProtecaoZeramento() { return iDistProtecaoZeramento; }
	public void setiDistProtecaoZeramento( int iDistProtecaoZeramento ) { this.iDistProtecaoZeramento = iDistProtecaoZeramento; }
	public boolean isbTeclaAtalhoTrecho() { return bTeclaAtalhoTrecho; }
	public void setbTeclaAtalhoTrecho( boolean bTeclaAtalhoTrecho ) { this.bTeclaAtalhoTrecho = bTeclaAtalhoTrecho; }

	// --- Botoeira e cliques (funcao de cada toque)
	public EnumMenuConfiguravelItem getOpBotAuxToqueSeco() { return opBotAuxToqueSeco; }
	public void setOpBotAuxToqueSeco( EnumMenuConfiguravelItem opBotAuxToqueSeco ) { this.opBotAuxToqueSeco = opBotAuxToqueSeco; }
	public EnumMenuConfiguravelItem getOpBotAuxDoisToqueSeco() { return opBotAuxDoisToqueSeco; }
	public void setOpBotAuxDoisToqueSeco( EnumMenuConfiguravelItem opBotAuxDoisToqueSeco ) { this.opBotAuxDoisToqueSeco = opBotAuxDoisToqueSeco; }
	public EnumMenuConfiguravelItem getOpBotMaisToqueSeco() { return opBotMaisToqueSeco; }
	public void setOpBotMaisToqueSeco( EnumMenuConfiguravelItem opBotMaisToqueSeco ) { this.opBotMaisToqueSeco = opBotMaisToqueSeco; }
	public EnumMenuConfiguravelItem getOpBotMenosToqueSeco() { return opBotMenosToqueSeco; }
	public void setOpBotMenosToqueSeco( EnumMenuConfiguravelItem opBotMenosToqueSeco ) { this.opBotMenosToqueSeco = opBotMenosToqueSeco; }
	public EnumMenuConfiguravelItem getOpBotAuxKeyHold() { return opBotAuxKeyHold; }
	public void setOpBotAuxKeyHold( EnumMenuConfiguravelItem opBotAuxKeyHold ) { this.opBotAuxKeyHold = opBotAuxKeyHold; }
	public EnumMenuConfiguravelItem getOpBotAuxDoisKeyHold() { return opBotAuxDoisKeyHold; }
	public void setOpBotAuxDoisKeyHold( EnumMenuConfiguravelItem opBotAuxDoisKeyHold ) { this.opBotAuxDoisKeyHold = opBotAuxDoisKeyHold; }
	public EnumMenuConfiguravelItem getOpBotMaisKeyHold() { return opBotMaisKeyHold; }
	public void setOpBotMaisKeyHold( EnumMenuConfiguravelItem opBotMaisKeyHold ) { this.opBotMaisKeyHold = opBotMaisKeyHold; }
	public EnumMenuConfiguravelItem getOpBotMenosKeyHold() { return opBotMenosKeyHold; }
	public void setOpBotMenosKeyHold( EnumMenuConfiguravelItem opBotMenosKeyHold ) { this.opBotMenosKeyHold = opBotMenosKeyHold; }
	public EnumMenuConfiguravelItem getOpClickBotaoMenuFuncao() { return opClickBotaoMenuFuncao; }
	public void setOpClickBotaoMenuFuncao( EnumMenuConfiguravelItem opClickBotaoMenuFuncao ) { this.opClickBotaoMenuFuncao = opClickBotaoMenuFuncao; }
	public EnumMenuConfiguravelItem getOpClickRBFuncao() { return opClickRBFuncao; }
	public void setOpClickRBFuncao( EnumMenuConfiguravelItem opClickRBFuncao ) { this.opClickRBFuncao = opClickRBFuncao; }
	public EnumMenuConfiguravelItem getOpClickSimplesHodom() { return opClickSimplesHodom; }
	public void setOpClickSimplesHodom( EnumMenuConfiguravelItem opClickSimplesHodom ) { this.opClickSimplesHodom = opClickSimplesHodom; }
	public EnumMenuConfiguravelItem getOpClickSimplesTNav() { return opClickSimplesTNav; }
	public void setOpClickSimplesTNav( EnumMenuConfiguravelItem opClickSimplesTNav ) { this.opClickSimplesTNav = opClickSimplesTNav; }

	// --- Menus configuraveis
	public TRegConfigMenu getRegCfgMenu_Navegacao() { return RegCfgMenu_Navegacao; }
	public TRegConfigMenu getRegCfgMenu_Flutuante() { return RegCfgMenu_Flutuante; }
	public TRegConfigMenu getRegCfgMenu_Auxiliar() { return RegCfgMenu_Auxiliar; }
	public TRegConfigMenu getRegCfgMenu_Personalizado() { return RegCfgMenu_Personalizado; }

	// --- Organizador
	public EnumOrgMenuConfiguravel getOpFuncaoOrgTulipaClick() { return opFuncaoOrgTulipaClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgTulipaLong() { return opFuncaoOrgTulipaLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgEsqCimaCurecaClick() { return opFuncaoOrgEsqCimaCurecaClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgEsqCimaCurecaLong() { return opFuncaoOrgEsqCimaCurecaLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgDirCimaObsClick() { return opFuncaoOrgDirCimaObsClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgDirCimaObsLong() { return opFuncaoOrgDirCimaObsLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgEsqBaixoVelClick() { return opFuncaoOrgEsqBaixoVelClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgEsqBaixoVelLong() { return opFuncaoOrgEsqBaixoVelLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgErroConfClick() { return opFuncaoOrgErroConfClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgErroConfLong() { return opFuncaoOrgErroConfLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgHodomConfClick() { return opFuncaoOrgHodomConfClick; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgHodomConfLong() { return opFuncaoOrgHodomConfLong; }
	public EnumOrgMenuConfiguravel getOpFuncaoOrgMenuPopupRefLong() { return opFuncaoOrgMenuPopupRefLong; }
	public EnumOrgMenuConfiguravel getOpTelaPasso01() { return opTelaPasso01; }
	public EnumOrgMenuConfiguravel getOpTelaPasso02() { return opTelaPasso02; }
	public EnumOrgMenuConfiguravel getOpTelaPasso03() { return opTelaPasso03; }
	public EnumOrgMenuConfiguravel getOpTelaPasso04() { return opTelaPasso04; }
	public EnumOrgMenuConfiguravel getOpTelaPasso05() { return opTelaPasso05; }
	public boolean isbSequenciaTelaAutoOrganizadorAtivada() { return bSequenciaTelaAutoOrganizadorAtivada; }
	public EnumOrgPmmMaisQualVel getOpOrgPmmMaisQualVel() { return opOrgPmmMaisQualVel; }
	public EnumOrgMediaAnteriorSugerida getOpOrgMediaAnteriorSugerida() { return opOrgMediaAnteriorSugerida; }

	// --- Mensagens de dica (mostrar enquanto o usuario nao pedir para esconder)
	public boolean isbMostrarMsgAcessarOutrasPastas() { return bMostrarMsgAcessarOutrasPastas; }
	public void setbMostrarMsgAcessarOutrasPastas( boolean bMostrarMsgAcessarOutrasPastas ) { this.bMostrarMsgAcessarOutrasPastas = bMostrarMsgAcessarOutrasPastas; }
	public boolean isbMostrarMsgAdaptadorBotoeira() { return bMostrarMsgAdaptadorBotoeira; }
	public void setbMostrarMsgAdaptadorBotoeira( boolean bMostrarMsgAdaptadorBotoeira ) { this.bMostrarMsgAdaptadorBotoeira = bMostrarMsgAdaptadorBotoeira; }
	public boolean isbMostrarMsgArquivoConvertido() { return bMostrarMsgArquivoConvertido; }
	public void setbMostrarMsgArquivoConvertido( boolean bMostrarMsgArquivoConvertido ) { this.bMostrarMsgArquivoConvertido = bMostrarMsgArquivoConvertido; }
	public boolean isbMostrarMsgCincoMilUsers() { return bMostrarMsgCincoMilUsers; }
	public void setbMostrarMsgCincoMilUsers( boolean bMostrarMsgCincoMilUsers ) { this.bMostrarMsgCincoMilUsers = bMostrarMsgCincoMilUsers; }
	public boolean isbMostrarMsgDicaCOnectarKit() { return bMostrarMsgDicaCOnectarKit; }
	public void setbMostrarMsgDicaCOnectarKit( boolean bMostrarMsgDicaCOnectarKit ) { this.bMostrarMsgDicaCOnectarKit = bMostrarMsgDicaCOnectarKit; }
	public boolean isbMostrarMsgDicaCadastroOrganizador() { return bMostrarMsgDicaCadastroOrganizador; }
	public void setbMostrarMsgDicaCadastroOrganizador( boolean bMostrarMsgDicaCadastroOrganizador ) { this.bMostrarMsgDicaCadastroOrganizador = bMostrarMsgDicaCadastroOrganizador; }
	public boolean isbMostrarMsgDicaDigitarHoraLargada() { return bMostrarMsgDicaDigitarHoraLargada; }
	public void setbMostrarMsgDicaDigitarHoraLargada( boolean bMostrarMsgDicaDigitarHoraLargada ) { this.bMostrarMsgDicaDigitarHoraLargada = bMostrarMsgDicaDigitarHoraLargada; }
	public boolean isbMostrarMsgDicaDigitarHoraRelogio() { return bMostrarMsgDicaDigitarHoraRelogio; }
	public void setbMostrarMsgDicaDigitarHoraRelogio( boolean bMostrarMsgDicaDigitarHoraRelogio ) { this.bMostrarMsgDicaDigitarHoraRelogio = bMostrarMsgDicaDigitarHoraRelogio; }
	public boolean isbMostrarMsgDicaDroidPrecisaArquivo() { return bMostrarMsgDicaDroidPrecisaArquivo; }
	public void setbMostrarMsgDicaDroidPrecisaArquivo( boolean bMostrarMsgDicaDroidPrecisaArquivo ) { this.bMostrarMsgDicaDroidPrecisaArquivo = bMostrarMsgDicaDroidPrecisaArquivo; }
	public boolean isbMostrarMsgDicaLargada() { return bMostrarMsgDicaLargada; }
	public void setbMostrarMsgDicaLargada( boolean bMostrarMsgDicaLargada ) { this.bMostrarMsgDicaLargada = bMostrarMsgDicaLargada; }
	public boolean isbMostrarMsgDicaLogTNavDisable() { return bMostrarMsgDicaLogTNavDisable; }
	public void setbMostrarMsgDicaLogTNavDisable( boolean bMostrarMsgDicaLogTNavDisable ) { this.bMostrarMsgDicaLogTNavDisable = bMostrarMsgDicaLogTNavDisable; }
	public boolean isbMostrarMsgNaoPrecisaTrcZero() { return bMostrarMsgNaoPrecisaTrcZero; }
	public void setbMostrarMsgNaoPrecisaTrcZero( boolean bMostrarMsgNaoPrecisaTrcZero ) { this.bMostrarMsgNaoPrecisaTrcZero = bMostrarMsgNaoPrecisaTrcZero; }
	public boolean isbMostrarMsgProibidoSairDoApproadBookDigital() { return bMostrarMsgProibidoSairDoApproadBookDigital; }
	public void setbMostrarMsgProibidoSairDoApproadBookDigital( boolean bMostrarMsgProibidoSairDoApproadBookDigital ) { this.bMostrarMsgProibidoSairDoApproadBookDigital = bMostrarMsgProibidoSairDoApproadBookDigital; }

	// --- Depuracao
	public boolean isbDebugAlarmes() { return bDebugAlarmes; }
	public void setbDebugAlarmes( boolean bDebugAlarmes ) { this.bDebugAlarmes = bDebugAlarmes; }
	public boolean isDebugSilencioso() { return bDebugSilencioso; }
	public void setbDebugSilencioso( boolean bDebugSilencioso ) { this.bDebugSilencioso = bDebugSilencioso; }
	public boolean isbLogTNav() { return bLogTNav; }
	public void setbLogTNav( boolean bLogTNav ) { this.bLogTNav = bLogTNav; }
	public boolean isbUser_Raster_Verbosex() { return bUser_Raster_Verbose; }
	public void setbUser_Raster_Verbose( boolean bUser_Raster_Verbose ) { this.bUser_Raster_Verbose = bUser_Raster_Verbose; }

	// ============================ VALORES DERIVADOS ============================

	public boolean isbPrimeiraInstalacao() { return bPrimeiraInstalacao; }
	/**
	 * Run-time flag kept only in this instance: it is transient, so a save never writes it and a
	 * load never sets it.
	 */
	public void setbPrimeiraInstalacao( boolean bPrimeiraInstalacao ) { this.bPrimeiraInstalacao = bPrimeiraInstalacao; }

	public void setOpTipoBlackBox_Copia_RAM( EnumTipoBlackBox opTipoBlackBox ) { this.opTipoBlackBox_Copia_RAM = opTipoBlackBox; }

	// O ultimo arquivo aberto, ou null se nao ha nenhum ou se a extensao nao e de um arquivo que o app abre.
	public String getUltimoArquivoAberto_Somente_Ext_Validas()
	{
		// A path that StringVazia accepts returns null before any extension is taken.
		if ( StringUtilTotem.StringVazia( strUltimoArquivoAberto ) )
			return null;
		// The extension is compared case-insensitively with each of the nine entries of
		// CTE_EXTENSOES_VALIDAS. The first match returns the path exactly as stored, so upper or
		// lower case in the path is kept.
		String strExtensao = FileUtilTotem.getExtensaoComPonto( strUltimoArquivoAberto );
		for ( String strValida : CTE_EXTENSOES_VALIDAS )
			if ( StringUtilTotem.sameTextTotemCaseInsensitive( strExtensao, strValida ) )
				return strUltimoArquivoAberto;
		// No listed extension matched, so the caller gets null while the path stays stored in the
		// field.
		return null;
	}

	/**
	 * Sets the empty string, not null. The filtered getter then returns null, yet the empty string
	 * is still saved as a key. A later load therefore reads back an empty string instead of the
	 * demo path the initializer gives.
	 */
	public void removeUltimoArquivoAberto() { strUltimoArquivoAberto = ""; }

	// Os W dos sensores ficam no registro de afericao dos dois sensores.
	public int getiW_A_SensorBlue() { return RegAferDoisSns.getiW_A_SensorBlue(); }
	public int getiW_B_SensorBlue() { return RegAferDoisSns.getiW_B_SensorBlue(); }
	public void setiW_A_SensorBlue_NAO_USAR_DIRETO( int iW ) { RegAferDoisSns.setiW_A_SensorBlue( iW ); }

	// O relogio tem cores proprias; de fabrica, as mesmas do cronometro.
	public int getiCorRelogio_CorClarax() { return iCorRelogio_CorClara; }
	/**
	 * The relogio colours have their own fields and setters, so changing the crono colours later
	 * does not move them; only their initial values are equal.
	 */
	public void setiCorRelogio_CorClarax( int iCor ) { iCorRelogio_CorClara = iCor; }
	public int getiCorRelogio_CorEscurax() { return iCorRelogio_CorEscura; }
	public void setiCorRelogio_CorEscurax( int iCor ) { iCorRelogio_CorEscura = iCor; }

	// Fundo preto usa a cor clara; fundo branco, a escura.
	private int CorParaFundoSelecionado( int iCorClara, int iCorEscura )
	{
		// Only PRETO selects the clara colour; every other background constant selects the escura
		// one. With PRETO, getiCorAdiantado_ParaFundo_Selecionada returns 0xFF4FC3F7, and
		// otherwise 0xFF0D47A1.
		return ( opCorFundoNavegador == EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_PRETO ) ? iCorClara : iCorEscura;
	}
	/**
	 * Each of these three calls CorParaFundoSelecionado with its own stored pair, so the result
	 * follows the background without rewriting any colour field.
	 */
	public int getiCorAdiantado_ParaFundo_Selecionada() { return CorParaFundoSelecionado( iCorAdiantado_CorClara, iCorAdiantado_CorEscura ); }
	public int getiCorZerado_ParaFundo_Selecionada()    { return CorParaFundoSelecionado( iCorZerado_CorClara, iCorZerado_CorEscura ); }
	public int getiCorAtrasado_ParaFundo_Selecionada()  { return CorParaFundoSelecionado( iCorAtrasado_CorClara, iCorAtrasado_CorEscura ); }

	public boolean isOrigemClock_SnsBlueHPS_PRECISO_Cfg()
	{
		// Reads only the stored clock origin and is true for exactly one constant,
		// CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx.
		return opOrigemRelogio == EnumOrigemRelogio.CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx;
	}

	public boolean isDroidPiloto_RB_ou_NUM_Com_Origem_Outro_Android_Cfg()
	{
		// Needs both conditions: a DROID kernel, numero or roadbook, and data from another
		// Android. The factory data origin already is OUTRO_ANDROID, but the factory kernel is
		// NAVEGADOR_ROADBOOK, so the result is false until the kernel changes.
		return ( opCfg_KernelEqto == EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK || opCfg_KernelEqto == EnumCfg_KernelEqto.CTE_KERNEL_DROID_NUMERO )
				&& opCfg_OrigemDados == EnumCfg_OrigemDados.CTE_ORIGEM_DADOS_OUTRO_ANDROID;
	}

	/**
	 * Traduz a configuracao nova (tipo de equipamento, origem do hodometro e origem dos dados) para o
	 * modo de trabalho antigo, que o resto do app consulta.
	 */
	public void Converte_Config_Nova_To_Old()
	{
		// bSensor matters only in the navegador numero, hodom digital and default branches. The
		// DROID branches look only at bColosso, and the comparada branches look at neither.
		boolean bSensor = opOrigemHodom.isOrigemSensorA() || opOrigemHodom.isOrigemSensorB();
		// Any data origin other than OUTRO_ANDROID counts here, whichever constant it is.
		boolean bColosso = opCfg_OrigemDados != EnumCfg_OrigemDados.CTE_ORIGEM_DADOS_OUTRO_ANDROID;

		switch ( opCfg_KernelEqto )
		{
			case CTE_KERNEL_DROID_NUMERO:
				// Both DROID kernels give opRoadBook_Com_ColossoEvo when bColosso is set and
				// differ only without it. For example, DROID_ROADBOOK with OUTRO_ANDROID gives
				// opDroidPilotoRoadBook, and switching the origin to any other constant turns it
				// into opRoadBook_Com_ColossoEvo.
				opModoTrabalho = bColosso ? EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo : EnumModoTrabalhoCompatibilidade.opDroidPilotox;
				break;
			case CTE_KERNEL_DROID_ROADBOOK:
				opModoTrabalho = bColosso ? EnumModoTrabalhoCompatibilidade.opRoadBook_Com_ColossoEvo : EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook;
				break;
			case CTE_KERNEL_NAVEGADOR_NUMERO:
				// When opOrigemHodom reports sensor A or B this gives opHodomNavegadorSensorx, and
				// otherwise opHodomNavegadorGps.
				opModoTrabalho = bSensor ? EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx : EnumModoTrabalhoCompatibilidade.opHodomNavegadorGps;
				break;
			case CTE_KERNEL_HODOM_DIGITAL:
				opModoTrabalho = bSensor ? EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor : EnumModoTrabalhoCompatibilidade.opHodomDigitalGPS;
				break;
			case CTE_KERNEL_COMPARADA_NUMERO:
				// Each of the two comparada kernels maps to a fixed mode of its own and ignores
				// both origins.
				opModoTrabalho = EnumModoTrabalhoCompatibilidade.opComparadoOriginal;
				break;
			case CTE_KERNEL_COMPARADA_ROADBOOK:
				opModoTrabalho = EnumModoTrabalhoCompatibilidade.opHodomComparadoComRoadBookx;
				break;
			default:
				// Taken by CTE_KERNEL_NAVEGADOR_ROADBOOK, which has no case of its own, and by any
				// kernel constant not listed above.
				opModoTrabalho = bSensor ? EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorRoadBookx : EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook;
				break;
		}
	}

	/**
	 * O modo simulador (copiar no controle do hodometro) nao sobrevive a um reinicio: se estava
	 * ligado, desliga e devolve true.
	 */
	public boolean CorrigeConfigSimuladorSeNecessario()
	{
		// Clears the flag only in this bean. Nothing here saves, so the file keeps true until the
		// next save of the preferences.
		if ( !bModoSimulador_Copiar_Em_Hodom_Control )
			return false;
		bModoSimulador_Copiar_Em_Hodom_Control = false;
		return true;
	}

	// ============================ GRAVACAO EM JSON ============================

	public JSONObject PreferencesParaJSon_R3() throws JSONException, IllegalAccessException
	{
		// Builds a new JSONObject from the current field values on each call; RestaurarConfig
		// calls it on a new bean to get the factory values. A JSONException or
		// IllegalAccessException from any field aborts the whole build, unlike loading, which
		// skips a bad field.
		return ObjParaJson( this );
	}

	/**
	 * Aplica o JSON lido sobre os valores atuais e refaz o modo de trabalho. resourcesContainer e o
	 * do app que le a configuracao; os valores de fabrica nao dependem dele.
	 */
	public void JsonConfigParaPreferences_Rev3( Resources resourcesContainer, JSONObject jsonConfig )
	{
		// Order matters: fields first, mode second, because opModoTrabalho is transient and must
		// follow the kernel and origins just loaded. For example, a file with
		// CTE_KERNEL_COMPARADA_NUMERO ends with opComparadoOriginal whatever the hodometer origin
		// is.
		JsonParaObj( jsonConfig, this );
		Converte_Config_Nova_To_Old();
	}

	private static boolean isCampoGravado( Field campo )
	{
		// Static constants, such as the CTE_ paths and the extension list, and transient run-time
		// fields are left out. The same test applies inside the nested records, because both walks
		// call it for every field they visit.
		int iMod = campo.getModifiers();
		return !Modifier.isStatic( iMod ) && !Modifier.isTransient( iMod );
	}

	private static JSONObject ObjParaJson( Object obj ) throws JSONException, IllegalAccessException
	{
		JSONObject json = new JSONObject();
		// getDeclaredFields returns only the fields the class itself declares, in no guaranteed
		// order; inherited fields are not written.
		for ( Field campo : obj.getClass().getDeclaredFields() )
		{
			if ( !isCampoGravado( campo ) )
				continue;
			// Needed because the fields are private; without it Field.get throws
			// IllegalAccessException.
			campo.setAccessible( true );
			// Reads the current value, so a save reflects every change made through setters or
			// through the live records since the last save.
			Object valor = campo.get( obj );
			// Field.get boxes primitives, so int, long, double and boolean fields arrive as Number
			// or Boolean and are put as they are. Enums go by name(): opTipoProva is written as
			// CTE_PROVA_REGULARIDADEx, iGPSAfastamento as 10 and bSomGeral as true. A null value,
			// such as the initial strNomeArquivoRBE, writes no key. Any other object is one of the
			// TReg records and becomes a nested object through recursion.
			if ( valor instanceof Enum )
				json.put( campo.getName(), ( (Enum<?>) valor ).name() );
			else if ( valor instanceof Number || valor instanceof Boolean || valor instanceof String )
				json.put( campo.getName(), valor );
			else if ( valor != null )
				json.put( campo.getName(), ObjParaJson( valor ) );
		}
		return json;
	}

	/**
	 * The raw Class cast lets Enum.valueOf take a field type that is known only at run time.
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private static void JsonParaObj( JSONObject json, Object obj )
	{
		// Walks the target's own fields, not the JSON keys, so a key with no matching field, such
		// as one left by a renamed field, is ignored.
		for ( Field campo : obj.getClass().getDeclaredFields() )
		{
			// A missing key keeps the value the object already holds. When RestaurarConfig loads a
			// new bean's JSON, that value is what the live preferences held before.
			if ( !isCampoGravado( campo ) || !json.has( campo.getName() ) )
				continue;
			// Each field has its own try, so one bad value leaves only that field unchanged and
			// the loop goes on with the rest.
			try
			{
				campo.setAccessible( true );
				String strChave = campo.getName();
				// The branch is chosen from the field's declared type, not from the JSON value. A
				// record field recurses into json.getJSONObject, which throws if the key holds
				// anything else; the catch then leaves the whole record as it was.
				Class<?> tipo = campo.getType();
				// Enums are matched by exact constant name, so a name that no longer exists throws
				// IllegalArgumentException and lands in the catch below.
				if ( tipo.isEnum() )
					campo.set( obj, Enum.valueOf( (Class) tipo, json.getString( strChave ) ) );
				else if ( tipo == int.class )
					campo.setInt( obj, json.getInt( strChave ) );
				else if ( tipo == long.class )
					campo.setLong( obj, json.getLong( strChave ) );
				else if ( tipo == double.class )
					campo.setDouble( obj, json.getDouble( strChave ) );
				else if ( tipo == boolean.class )
					campo.setBoolean( obj, json.getBoolean( strChave ) );
				else if ( tipo == String.class )
					campo.set( obj, json.getString( strChave ) );
				else
					JsonParaObj( json.getJSONObject( strChave ), campo.get( obj ) );
			}
			catch ( Exception e )
			{
				// valor invalido ou constante que nao existe mais: fica o valor atual
			}
		}
	}
}
