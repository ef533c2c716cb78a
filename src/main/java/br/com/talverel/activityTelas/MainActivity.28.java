/*
 * Reapplies a changed configuration to navigation calculations, hodometer, sound, screen and
 * Bluetooth links, then, unless bAtualizouGps is set, refreshes the rest of the UI and runs
 * corrective prompts. Which Bluetooth links come up is decided in two stages: the work mode says
 * which links may be used, then the on switches in the preferences narrow that set, and the result
 * drives each controller's on/off call. A sensor check can chain into an advice dialog, a device
 * picker, a save of the chosen device and another restart. The static controllers, RegDados and
 * UiVw are dereferenced without null checks, so they must be set before these methods run.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumBotoeiraIncDec;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.OnPopupBlueDeviceListListener;
import br.com.talverel.libBlue.PopupBlueDeviceList;
import br.com.talverel.libBlue.TRegCfgBlue;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.roadBook.markEstatico.MarkEstaticoUtils;

public class MainActivity extends Activity {

	private Context mContext = null;

	// ----- Calculos de navegacao
	private TNavegCalcUtils NavegCalcUtils = null;

	// ----- Kits Bluetooth
	public static BlueDroidPilotoController mBlueKitControl_AA = null ;
	/**
	 * Both kits are driven from ForcaOrigemSensor_RestartaBluetoothDevices: AA with link A
	 * preferences and a master flag from the work mode, BB always as non-master with link C
	 * preferences.
	 */
	public static BlueDroidPilotoController mBlueKitControl_BB = null ;

	// -- Energia / bateria
	private TEnergiaBlueBoxController mEnergiaBlueBoxControlx = null ;
	private TBateriaDroidController mBatDroidControl = null ;
	/**
	 * Besides hodometer state, this controller owns the sensor Bluetooth link (getBlueSNS), its
	 * link config and the GPS source used during reconfiguration.
	 */
	public static HodomController mHodomControl = null ;

	private TTokenSelfRallyController TokenSelfRallyControl = null ;

	// -----  Ambiente
    public  static TRegDados RegDados = null ;
	public  static TelaUIRam UiVw = null ;
	// ---- Impressora
	private BlueController mBlueControlPrinter = null;

	private TBloqTelaController BloqTelaControl = null ;

	/**
	 * Can stay null, so the post-config step checks it before calling SetPosConfig.
	 */
	private ListaRoadBookAdapter RoadBookRamAdapter = null ;

	// Usado para reabrir o arquivo RBL / RBC quando o tipo de prova muda ( pos config )
	EnumTipoProva saveConfig_opTipoProva = EnumTipoProva.CTE_PROVA_REGULARIDADEx ;

	// ---- BOTOEIRA DINAMICA
	private BtnBmp mBtnBmp = null ;


	/**
	  * ----------------------------------------------------
	  * Atitudes Pos Alteracao da Config
	  */
	private void AtitudesDepoisPosAlteracaoConfigMontaEsqueletoResizeTela( String strWhoAsksLogPreff, boolean bAtualizouGps ) {

		// Runs first so every later step reads preferences that have already been checked and
		// corrected.
		VerificaConfig_Avisa_Corrige_Salva() ;

		// ----- Disparar msg pedindo cadastrar os organizadores
		if ( ( Model.getPreferences().getOpTipoProva().isbOrganizador()   ) ) {
			MsgNaoMostrar.ShowDicaCadastroOrganizador( mContext );
		}

		// Distance and time band lists are rebuilt because a config change may move the reference
		// they are derived from.
		NavegCalcUtils.AtualizaListaFaixaDistFromMudouRef() ;
		NavegCalcUtils.AtualizaListaFaixaTempoFromMudouRef() ;

		mHodomControl.set_On_Off_ModoSimulador(  Model.getPreferences().isbModoSimulador_Copiar_Em_Hodom_Control() ) ;

		UiVw.RectsAdiantadoAtrasado_UpdateCores() ;
		UiVw.Seta_CoresDefault( Model.getPreferences().getOpCorFundoNavegador() ) ;

		try	{

			// The refresh flag is forced before the rebuild so the screen is redrawn even when no
			// data changed; a failure only shows an error dialog and the remaining steps still
			// run.
			RegDados.getRegEventos().setbRefreshForcado(true) ;
			ResizeRefreshTela_AntigoMontaEsqueleto("posconfig") ;

  		} catch (Exception e) { Dlgs.ShowErro(mContext,"Falha grave em na RemontaEsqueletoResizeRefreshTela\ne="+e.getMessage()  ,null ) ; }

		TNavGrafico_TNavCorVariavel_CorTNav_SetaLimites() ;

		CalClock.ForcaCalibracao() ;

		Som.MostraStatusSom("na config");

		// Headphone state is checked before sound is re-enabled, so SetSomhabilitadoX and
		// setOpSomBluetooth read the possibly adjusted preferences.
		Checa_FoneDeOuvido_AcertaConfig_SePrecisar() ;
		Som.SetSomhabilitadoX( Model.getPreferences().isbSomGeral() );
		Som.setOpSomBluetooth( ( Model.getPreferences().getOpFoneBlueAcao() ) ) ;

		// Menus and editors are closed so they are rebuilt with the new settings; a failure is
		// reported and the method carries on.
		try
		{
				// Fecha todos os menus para que o sistema crie novamente.
				FechaTODOS_Menus_E_Editoresx("pos Config") ;
		}
		catch (Exception e)
		{
				Dlgs.ShowErro(this,"Falha na criação dos Baixo Menus. Feche programa, libere memória e inicie novamente. Se possível desligue e ligue o Android" ,null ) ;
		}

		// Passes bAtualizouGps through; false keeps the slave listeners as they are.
		ForcaOrigemSensor_RestartaBluetoothDevices( bAtualizouGps , false ) ;

		iniciarNavegacao_RecalcRelogio_Dados_Refresh() ;

		// File logging is switched off after every configuration pass, including the GPS-only one.
		Lg.HabilitaLogArquivo( false ) ;

		UiVw.listViewRoadBook.setBackgroundColor( Model.getPreferences().getiCorRBFundo() ) ;

		if ( ( Model.getPreferences().getOpTipoProva().isbOrganizador() ) ) {
			// Organizer modes revalidate the token and report the post-config origin.
			ChecaToken_ORG("AtitudesDepoisPosAlteracao" , EnumOrigemChecarModoNum . CTE_MODO_ORG_ORIGEM_POS_CONFIG , true ) ;
		}

		Refresh_Contador_Botoeira() ;

		UiVw.Refresh_LegendaHodometro( TokenSelfRallyControl.isbModoSelfRallyAtivado() ) ;
		UiVw.Refresh_LegendaRelogio() ;
		UiVw.Refresh_LegendaCronometro() ;

		// With bAtualizouGps true, everything below is skipped and only the shared steps above
		// have run.
		if ( !bAtualizouGps ) {
			if (FlavorUtils.isSoftCompetidor_Ou_Producao()) {
				try {
					if ( RoadBookRamAdapter != null ) {
						RoadBookRamAdapter.SetPosConfig( mContext , mBtnBmp ) ;
					}
				} catch (Exception e) { }
			}
			// Filtro e origem dos dados do GPS
			mHodomControl.getGpsTotem().setaFiltroGPSx( Model.getPreferences().getiGPSAfastamento(), Model.getPreferences().getdVelAbaixoDeIndicaParouMetroSegundo(), Model.getPreferences().getdVelAcimaDeIndicaAndouMetroSegundo() ) ;
			mHodomControl.getGpsTotem().setaOrigemDadosGPS( Model.getPreferences().getOpOrigemDadosGPSx() ) ;

			// Recalcula grupos lacos
			if( !Model.getPreferences().getOpMarkRefCurta().equals( EnumMarkRefCurta.CTE_MARCAR_OFF_NONE ) ) {
				MarkEstaticoUtils.CalculaIdentificaGruposLacos();
			}
			MarkEstaticoUtils.CalculaZonarDeRadar() ;

			mBatDroidControl.ForcaRefresh() ;

			mEnergiaBlueBoxControlx.ForcaEstadoInicialEmPane() ;
			mEnergiaBlueBoxControlx.ForcaRefresh() ;

			BloqTelaControl.ReconfigParametros() ;

			REFRESH_TUDO_ViaHandler(6) ;

			RefreshRoadBook_ComPosicionamento_ExecucaoDireta() ;

			sendMsg_What_Obj_ParaMainUI(29, "pos config");

			VerificaTipoArquivoVersusTipoEquipamento() ;

			// Example: hodometer format op2Casas_10m (10 m steps) with button step BotIncDec_1m
			// asks whether to switch the buttons to 10 m; any other pairing asks nothing.
			if (   (Model.getPreferences().getOpKmGPSFormat().equals( EnumKmFormat.op2Casas_10m))   &&
					(Model.getPreferences().getOpBotoeiraIncDecx().equals(EnumBotoeiraIncDec.BotIncDec_1m))   ) {
				PerguntaQuerCorrigirInDec1m_Versus_Hodom10m();
			}

			if ( Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto() ) {
				MsgNaoMostrar.ShowDicaConectarDroidPiloto( mContext ) ;
				MsgNaoMostrar.ShowDicaDroidPilotoPrecisaArquivo( mContext ) ;
			}

			// Organizador: se o tipo de prova mudou, reabre o arquivo correspondente
			if (	FlavorUtils.isSoftOrganizadorx()   &&
					(!saveConfig_opTipoProva.equals( Model.getPreferences().getOpTipoProva() ))  ) {
				if( Model.getPreferences().getOpTipoProva().equals( EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO ) ){
						ShowTemporizado_User_ViaHandler(  "Arquivo RBL reaberto!"  ) ;
						AbrirArquivoRBE_FechaAntes_SalvaNome( Model.getPreferences().getStrNomeArquivoRBL() ) ;
				}
				if( Model.getPreferences().getOpTipoProva().equals( EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA ) ){
						ShowTemporizado_User_ViaHandler(  "Arquivo RBC reaberto!"  ) ;
						AbrirArquivoRBE_FechaAntes_SalvaNome( Model.getPreferences().getStrNomeArquivoRBC() ) ;
				}
			}

			// Linhas para teste e debug dos alarmes
			if ( Model.getPreferences().isbDebugAlarmes() ) {
				AddAlarme( 12, "( Geral ) = executou configuração" );
			}

			// Here the origin is already the configured sensor, so inside Part_A the correction
			// fires only when the box switch is off or the device address is not valid.
			if ( Model.getPreferences().getOpModoTrabalho().isbTemSensorBlue() && mHodomControl.isOrigemSnsBlue_Cfg() ) {
				ConfereConfigSensorBlue_Part_A();
			}

			sendMsg_What_Tipo_ParaMainUI( 108, 0 );
		}

	} // Fim pos altera config


	// ---- Confere a configuracao do Sensor Blue / Blue Box e corrige se precisar
	private void ConfereConfigSensorBlue_Part_A() {
		// Fires when any of the three checks fails: it forces the hodometer origin to the sensor
		// and the box switch on, then saves at once. With no valid address the flow moves on to
		// device selection; otherwise it tells the user the config was corrected and restarts the
		// links.
		if ( !mHodomControl.isOrigemSnsBlue_Cfg() || !Model.getPreferences().isbBlue_B_Box_On() || !mHodomControl.getBlueSNS().isDeviceAdressOkx() )  {
			Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A) ;
			Model.getPreferences().setbBlue_B_Box_On( true ) ;
			Model.savePreferencesToHD("corrige cfg sns blue");

			if ( !mHodomControl.getBlueSNS().isDeviceAdressOkx() )  {
				ConfereConfigSensorBlue_Bluetooth_Parte_B(); // Inicia passo B
			} else {
				ShowMessage_ViaHandler("\nO [Sensor Blue] ou [Blue Box] não está selecionado na configuração." +
						"\nEscolher [ Origem do Hodômetro = Sensor Blue / Blue Box ] e \n[ Bluetooth | Conectar com Sensor Blue / Blue Box = Sim ]" +
						"\nConfiguração foi corrigida.");
				ForcaOrigemSensor_RestartaBluetoothDevices(false, false ) ;
			}
		}
	}

	/**
	 * Shows pairing instructions; the device list opens only from the OK callback, so the user
	 * reads the advice before choosing.
	 */
	private void ConfereConfigSensorBlue_Bluetooth_Parte_B() {
		Dlgs.ShowAviso( mContext, "Na tela seguinte selecione seu Sensor Blue / Blue Box." +
								"\nSe o eqto não aparecer na lista, será necessário fazer o pareamento." +
								"\nPara parear:" +
								"\n :: Feche o App" +
								"\n:: Entre na Configuração do Android | Conexões | Bluetooth e click em Procurar." +
								"\n:: O eqto deve aparecer na lista [ Dispositivos Disponíveis ]." +
								"\n:: Click no equipamento e digite o PIN ( impresso na etiqueta do eqto )." ,
						 new OnOkDialogListener() {
				 @Override public void onOk(  ) {	DialogPopupBlueDeviceList() ;	} } ) ;
	}

	/**
	 * Leaving the list does nothing, so the preferences keep what Part_A saved, with the old
	 * address. A chosen device is wrapped in a TRegBlueID, with the name passed on unchanged even
	 * if empty.
	 */
	private void DialogPopupBlueDeviceList() {
		final PopupBlueDeviceList rDialogPopupBlueDeviceList = new PopupBlueDeviceList() ;
		rDialogPopupBlueDeviceList.AbrirListaDeviceParaConectar( mContext, new OnPopupBlueDeviceListListener() {
			@Override
			public void onBotaoSair() {  }
			@Override
			public void onOkSelectedDevice( final String strSelectedDeviceNamePodeSerVazio, final String psSelectedDeviceMAC ) {
				TRegBlueID rBlueID = new TRegBlueID() ;
				rBlueID.setStrDeviceName(strSelectedDeviceNamePodeSerVazio);
				rBlueID.setStrDeviceAdress( "onOkSelectedDevice" , -1 , psSelectedDeviceMAC );
				FinalizaDialogBlue( rBlueID ) ;
			}
		}  ) ;
	}
	 /**
	  * The switch is cleared before the first restart so the sensor link is computed as inactive
	  * and shut down, then set back on. The new name and address are stored only if the controller
	  * accepts the device; they are read back from the controller, saved, and a second restart
	  * brings the link up with them.
	  */
	 private void FinalizaDialogBlue(TRegBlueID rBlueID) {

		 Model.getPreferences().setbBlue_B_Box_On(false);
		 ForcaOrigemSensor_RestartaBluetoothDevices(false, false) ;
		 Model.getPreferences().setbBlue_B_Box_On(true);

		 if ( mHodomControl.getBlueSNS().OnRequestBlueDeviceListOk( "CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE",
				 rBlueID.getStrDeviceName(), rBlueID.getStrDeviceAdress())) {
			 Model.getPreferences().setStrBlue_B_DeviceAdress(mHodomControl.getBlueSNS().getDeviceAdress());
			 Model.getPreferences().setStrBlue_B_DeviceName(mHodomControl.getBlueSNS().getDeviceName());
			 Model.savePreferencesToHD("pos lista device auto teste");
			 ForcaOrigemSensor_RestartaBluetoothDevices(false, false) ;
		 }
	 }

	/**
	 * Yes sets the buttons to 10 m and saves; No leaves the config as it is.
	 */
	private void PerguntaQuerCorrigirInDec1m_Versus_Hodom10m() {
		Dlgs.DlgSimNaoColor( this , "Dica de Botoeira" , "O hodômetro está marcando de 10 em 10m e a botoeira de 1 em 1m." +
				                                                 "\nO mais comum é usar a botoeira de 10 em 10m." +
				                                                 "\nDeseja mudar a configuração botoeira?" ,
		"Sim, 10 em 10m", "Não", Color.YELLOW, new OnOkCancelDialogListener() {
			@Override public void onOk() {
				Model.getPreferences().setOpBotoeiraIncDec(EnumBotoeiraIncDec.BotIncDec_10m);
				Model.savePreferencesToHD( "correção 10m" ) ;
			} // fim ok
			@Override public void onCancel()  {  }
		} ) ;
	}

	/**
	 * Second stage: narrows the mode-based result with the on switches. Example: mode
	 * opHodomDigitalSensor with box switch off gives a sensor result of true && false = false. Kit
	 * AA needs switch A only when acting as master; as a slave it follows the mode alone.
	 */
	private TRegBlueAtivo VerificaQuaisBluePodemSerUsadosEEstaoConfiguradosLigados() {
		TRegBlueAtivo rReturnBluePodeSerUsado = VerificaQuaisBluePodemSerUsado() ;

		TRegBlueAtivo rReturnBlueRealmenteUsados = new TRegBlueAtivo() ;
		rReturnBlueRealmenteUsados.bBlueKit_A_Master                       = rReturnBluePodeSerUsado.bBlueKit_A_Master ;
		// Como master depende da config ligada; como slave vale o que pode ser usado
		if ( rReturnBlueRealmenteUsados.bBlueKit_A_Master == true ) {
			rReturnBlueRealmenteUsados.bBlueKit_AA_Ativado_Master_Ou_Slave = rReturnBluePodeSerUsado.bBlueKit_AA_Ativado_Master_Ou_Slave && Model.getPreferences().isbBlue_A_On()  ;
		}     else
		rReturnBlueRealmenteUsados.bBlueKit_AA_Ativado_Master_Ou_Slave       = rReturnBluePodeSerUsado.bBlueKit_AA_Ativado_Master_Ou_Slave ;
		rReturnBlueRealmenteUsados.bBlueKitB_Blue_CC_Ativado               = rReturnBluePodeSerUsado.bBlueKitB_Blue_CC_Ativado && Model.getPreferences().isbBlue_C_On()  ;
		rReturnBlueRealmenteUsados.bBlueSNSAtivado                         = rReturnBluePodeSerUsado.bBlueSNSAtivado && Model.getPreferences().isbBlue_B_Box_On() ;
		return rReturnBlueRealmenteUsados ;
	}
	/**
	 * First stage: uses only the work mode. All links start false and the master flag comes from
	 * the mode, so a mode that reaches default leaves every link off.
	 */
	private TRegBlueAtivo VerificaQuaisBluePodemSerUsado() {
		TRegBlueAtivo rBlueAtivo = new TRegBlueAtivo() ;
		rBlueAtivo.bBlueSNSAtivado                         = false ;
		rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave     = false ;
		rBlueAtivo.bBlueKitB_Blue_CC_Ativado               = false ;

		rBlueAtivo.bBlueKit_A_Master                       = Model.getPreferences().getOpModoTrabalho().isbEhBlueMaster() ;
		switch ( Model.getPreferences().getOpModoTrabalho() ) {
			case opComparadoOriginal:
			case opComparadoAferivel:
			case opHodomDigitalGPS:
				rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave = true     ;
				rBlueAtivo.bBlueKitB_Blue_CC_Ativado           = true     ;
				rBlueAtivo.bBlueSNSAtivado                     = false    ;     // Não usa sensor
				break ;

			// These modes force slave even if the mode reports master, and use only kit AA.
			case opDroidPilotox: 				// Sempre Slave
			case opDroidPilotoRoadBook: 		// Sempre Slave
				rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave = true     ;
				rBlueAtivo.bBlueKit_A_Master                   = false    ;
				rBlueAtivo.bBlueKitB_Blue_CC_Ativado           = false    ;
				rBlueAtivo.bBlueSNSAtivado                     = false    ;     // Não usa sensor
				break ;

			// Only the sensor link is allowed; both kits stay off.
			case opRoadBook_Com_ColossoEvo:
				rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave = false     ;
				rBlueAtivo.bBlueKitB_Blue_CC_Ativado           = false    ;
				rBlueAtivo.bBlueSNSAtivado                     = true    ;     // Usa sensor
				break ;

			case opHodomNavegadorGps:
			case opHodomComparadoComRoadBookx:
			case opHodomNavegadorGpsComRoadBook:
			case opHodomDebugGPS:
				rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave = true     ;
				rBlueAtivo.bBlueKitB_Blue_CC_Ativado           = true     ;
				rBlueAtivo.bBlueSNSAtivado                      = false    ;   		// Não usa sensor
				break ;
			// Sensor modes are the cases shown that allow all three links at once.
			case opHodomNavegadorSensorx:
			case opHodomNavegadorSensorRoadBookx:
			case opHodomDigitalSensor:
				rBlueAtivo.bBlueSNSAtivado                 = true  ;
				rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave = true     ;
				rBlueAtivo.bBlueKitB_Blue_CC_Ativado           = true     ;
				break;
			default :
				break ;
		}

		return rBlueAtivo ;
	}

	 /**
	  * Applies the on/off result to each link in a fixed order: kit AA, sensor, kit BB, printer,
	  * then the optional listener reset. bAtualizouGps is forwarded to every controller call.
	  */
	 private void ForcaOrigemSensor_RestartaBluetoothDevices( boolean bAtualizouGps, boolean bRepoeOuvintesSeForSlave ) {

 		TRegBlueAtivo rBlueAtivo = VerificaQuaisBluePodemSerUsadosEEstaoConfiguradosLigados( ) ;

		TRegCfgBlue rCfgBlue_MANDA = new TRegCfgBlue( 1 ) ;
		TRegCfgBlue regCfgBlue_ReservadoNao_Usado = new TRegCfgBlue( 0 ) ;

		mBlueKitControl_AA.getBlueKit().setBlueDadosELigaOuOFFSePrecisar(
						bAtualizouGps , rBlueAtivo.bBlueKit_A_Master
						, rCfgBlue_MANDA
						, regCfgBlue_ReservadoNao_Usado
						, rBlueAtivo.bBlueKit_AA_Ativado_Master_Ou_Slave
                        , Model.getPreferences().getStrBlue_A_DeviceName()
						, Model.getPreferences().getStrBlue_A_DeviceAdress() ) ;

		// The sensor link is always passed as master, with the hodometer's own link config in both
		// config slots.
		mHodomControl.getBlueSNS().setBlueDadosELigaOuOFFSePrecisar(  bAtualizouGps , true          , mHodomControl.getRegCfgBlueSNS()
                ,  mHodomControl.getRegCfgBlueSNS()
			    ,  rBlueAtivo.bBlueSNSAtivado, Model.getPreferences().getStrBlue_B_DeviceName()
				, Model.getPreferences().getStrBlue_B_DeviceAdress() ) ;

		TRegCfgBlue rCfgBlue_RADAR_NAO_USADO = new TRegCfgBlue( 2 ) ;
		// Kit BB is always non-master and gets the same config object in both slots.
		mBlueKitControl_BB.getBlueKit().setBlueDadosELigaOuOFFSePrecisar(
			bAtualizouGps , false
				, rCfgBlue_RADAR_NAO_USADO, rCfgBlue_RADAR_NAO_USADO
				, rBlueAtivo.bBlueKitB_Blue_CC_Ativado
                , Model.getPreferences().getStrBlue_C_DeviceName()
				, Model.getPreferences().getStrBlue_C_DeviceAdress() ) ;

             if (  FlavorUtils.isSoftProducao() ) {
				// Controlar Printer
				boolean bPrinterOnOff = Model.getPreferences().isbBlue_I_On()  ;
				TRegBlueID rBlueID = new TRegBlueID() ;
                rBlueID.setStrDeviceAdress( "ForcaOrigemSensor_RestartaBluetoothDevices" , -1 , Model.getPreferences().getStrBlue_I_DeviceAdress() ) ;
                rBlueID.setStrDeviceName( Model.getPreferences().getStrBlue_I_DeviceName() ) ;
				TRegCfgBlue rCfgBluePrinter = mBlueControlPrinter.getRegCfgBlue() ;
				// Religa a impressora se forcado, se nao conectada ou se algum dado mudou
				boolean bMudouConfiguracao_OuForcaTudo = ( bAtualizouGps || !mBlueControlPrinter.isConectado_E_LinkOk()   ) ;
				// Reconnects when bAtualizouGps is set, when the printer is not connected with a
				// working link, or when MudouAlgumDado reports a change in the switch, name,
				// address or config; the status refresh below runs in every case.
				if (    bMudouConfiguracao_OuForcaTudo || mBlueControlPrinter.MudouAlgumDado(
					bPrinterOnOff , rBlueID.getStrDeviceName() , rBlueID.getStrDeviceAdress() , rCfgBluePrinter )
					) {
					mBlueControlPrinter.setBlueDadosELigaOuOFFSePrecisar( bAtualizouGps , true  , rCfgBluePrinter, rCfgBluePrinter
							,bPrinterOnOff , rBlueID.getStrDeviceName() , rBlueID.getStrDeviceAdress() ) ;
				}
				RefreshStatusBTMain( mBlueControlPrinter ) ;
			} // FIM Controlar Printer

        // Listener reset runs only when the caller asks for it; each call in this class passes
        // false.
        if (bRepoeOuvintesSeForSlave) {
			mBlueKitControl_AA.getBlueKit().ResetaBlueServiceSePrecisarSeForSlavePosOnOffBlue("ForcaOrigemSensor_RestartaBluetoothDevices");
			mBlueKitControl_BB.getBlueKit().ResetaBlueServiceSePrecisarSeForSlavePosOnOffBlue("ForcaOrigemSensor_RestartaBluetoothDevices");
			mHodomControl.getBlueSNS().ResetaBlueServiceSePrecisarSeForSlavePosOnOffBlue("ForcaOrigemSensor_RestartaBluetoothDevices");
		}

	} // Fim ForcaOrigemSensor_RestartaBluetoothDevices

}
