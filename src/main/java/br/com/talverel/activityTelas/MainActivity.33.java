/*
 * Part of the main screen of a rally navigation app. It picks the speed-sign bitmaps for the
 * current and next segment, beeps when the time difference falls inside the configured early or
 * late window, and refreshes the GPS indicator. It shows battery and GPS status messages, sends
 * packets to the Bluetooth kits, and decides which data origin counts for the current working
 * mode. It also filters refresh requests and runs the state machine that opens the road book at
 * the start. Shared state lives in the static fields and in Model.getPreferences(). Most methods
 * are synchronized on the activity instance, so callers on other threads reach the UI only through
 * the handler messages 2, 21 and 78.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.TRKDBManager;
import br.com.talverel.VwTotLib.EnumTipoEstadoBlue;
import br.com.talverel.appTotemBase.Estados.EstadoUtils;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.bean.EnumEstadoAberturaPlanilha;
import br.com.talverel.appTotemBase.bean.TRegLargadaAbrirRBDDados;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.config.EnumGrupoModoTrabalho;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.kit.TRegKitPacote;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumTipoAlertaAdianAtras;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.libgps.EnumErroGPS;
import br.com.talverel.libgps.EnumGPSNivel;
import br.com.talverel.libgps.TRegGpsBean;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.EvoUtils;
import br.com.talverel.pakLayout.RectUtil;

public class MainActivity extends Activity {

	/**
	 * Screen rectangles; a rectangle that RectUtil.Vazio_Dummy reports makes the GPS status
	 * refresh do nothing.
	 */
	private static TRegTelaRects Rc;
	public static TRegDados RegDados;

	private TBateriaDroidController mBatDroidControl;
	public static TelaUIRam UiVw; 
	static public HodomController mHodomControl;
	public static BlueDroidPilotoController mBlueKitControl_AA, mBlueKitControl_BB;
	TRegLargadaAbrirRBDDados RegLargadaAbrirRBDDados = new TRegLargadaAbrirRBDDados();
	/**
	 * When false, every call to avaliaEstadoDaAberturaRBD forces the road book open, hides the
	 * opening frame and turns shuffling off.
	 */
	public static boolean CTE_TEM_ABERTURA_NA_LARGADA = false;  
	/**
	 * Until this is true, REFRESH_TUDO_ViaHandler drops every request, so nothing is posted before
	 * the screen is built.
	 */
	public static boolean bOnCreateFinalizado = false;

	private ListaRoadBookAdapter RoadBookRamAdapter;
	private TRKDBManager dbManagerTrackLog;

	boolean bEmbaralhaSaved = false; 			// ultimo estado de embaralhamento aplicado ao adapter
	private Context mContext;
	/**
	 * When true, isOrigemDadosValidaParaConfigAtual accepts every origin, whatever the working
	 * mode.
	 */
	public static boolean DEBUG_FORCA_ORIGEM_TRUE = false;
	private BmpCtes mBmpCtes;
	private PopupAjusteRelogio edtPopupAjusteRelogio;

	/**
	 * Selects which rule VerificaSeRecusaPedidoRefresh applies: the popup check when true, the
	 * kit-mode whitelist when false.
	 */
	private boolean bPopupRelogioLigado;
	private TTokenSelfRallyController TokenSelfRallyControl;
	
	// escolhe as placas (normal e invertida) conforme o tipo de velocidade do trecho atual
	public void UpdateTelaImagemVelTNTTrechoAtual(UnitRegTrc aReg) 
	{
		
		// A null segment shows the invalid sign in both the normal and the inverted slot.
		if (aReg == null) //  DBs invalido
		{
			UiVw. bmpTipoVelTrc_Normal      = mBmpCtes.getBmpPlaca_invalido(); 
			UiVw. bmpTipoVelTrc_Invertido   = mBmpCtes.getBmpPlaca_invalido(); 

			PiscaVel_Estado_Normal();
			return;
		}
			
		// Types other than 0, 1 and 2 leave the bitmaps from the previous segment in place, but
		// the blink state is still reset below.
		switch(aReg.getTipo()) {
			case 0: // circulo
				UiVw.bmpTipoVelTrc_Normal      = mBmpCtes.getBmpPlaca_circulo_normal(); 
				UiVw.bmpTipoVelTrc_Invertido   = mBmpCtes.getBmpPlaca_circulo_invertido(); 
				break;
			case 1: // quadrado
				UiVw.bmpTipoVelTrc_Normal      = mBmpCtes.getBmpPlaca_quadrado_normal(); 
				UiVw.bmpTipoVelTrc_Invertido   = mBmpCtes.getBmpPlaca_quadrado_invertido(); 
				break;
			case 2: // hexagono
				UiVw.bmpTipoVelTrc_Normal      = mBmpCtes.getBmpPlaca_hexagono_normal(); 
				UiVw.bmpTipoVelTrc_Invertido   = mBmpCtes.getBmpPlaca_hexagono_invertido(); 
				break;
		}
		PiscaVel_Estado_Normal();
	}

	public void UpdateTelaImagemVelTNTProximoTrecho(UnitRegTrc aRegAtual, UnitRegTrc aRegProximo) 
	{
		// Trata problemas de DB
		if ((aRegProximo == null) || (aRegAtual == null)) {
			UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_invalido());
			return;
		}
		
		switch(aRegProximo.getTipo())
		{
		case 0: // circulo
		    // The triangle compares only speeds of two circle segments; a circle after a square or
		    // hexagon just shows the plain circle.
		    if (aRegAtual.getTipo() == 0) // so calcula o triangulo se o trecho atual tambem for circulo
		    {
		        // Greater than is strict, so an equal speed shows the red triangle; for example
		        // 600 against 550 gives green, and 550 against 550 gives red.
		        if (aRegProximo.getVel_Vez10() > aRegAtual.getVel_Vez10())
	                UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_triangulo_verde());
		        else
		            UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_triangulo_vermelho());
		    }
		    else
				UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_circulo_normal());
			break;
		case 1: // quadrado
			UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_quadrado_normal());
			break;
		case 2: // hexagono
			UiVw.img_TipoVelProximoTrecho.setImageBitmap(mBmpCtes.getBmpPlaca_hexagono_normal());
			break;
		}
	}
	
	
	public synchronized void BipeAdianAtras()
	{
		// Calculo Bipe
		int iVal_p_ComparaInclusiveFaixaBipe;

		// Returns early when the alert type says not to warn, so no unit conversion is done.
		if (Model.getPreferences().getOpTipoAlertaAdianAtras()== EnumTipoAlertaAdianAtras.opBeep_NaoAvisar)
			return;

		switch (Model.getPreferences().getOpTNavUnidade())
		{
		// The held difference is in hundredths, and dividing by 10 turns it into tenths to match
		// the limits; for example 250 becomes 25, which beeps if 25 lies in [iIniAtrasDecimo,
		// iFimAtrasDecimo], ends included.
		case CTE_TNAV_DECIMOS:
			iVal_p_ComparaInclusiveFaixaBipe = RegDados.getRegTNav_HISTERESE().getiTNavSemSinalCent()/10;

			if (RegDados.getRegTNav_HISTERESE().isbTNavAtrasado())
			{
				if ((iVal_p_ComparaInclusiveFaixaBipe >= Model.getPreferences().getRegLimitesBipe().iIniAtrasDecimo) && (iVal_p_ComparaInclusiveFaixaBipe <= Model.getPreferences().getRegLimitesBipe().iFimAtrasDecimo))
		            Som.playSound(Model.getPreferences().getOpTipoAlertaAdianAtras().getSomAtrasado());
			}
			else
			{
				if ((iVal_p_ComparaInclusiveFaixaBipe >= Model.getPreferences().getRegLimitesBipe().iIniAdianDecimo) && (iVal_p_ComparaInclusiveFaixaBipe <= Model.getPreferences().getRegLimitesBipe().iFimAdianDecimo))
		            Som.playSound(Model.getPreferences().getOpTipoAlertaAdianAtras().getSomAdiantado());
			}
			
			break;
		// Both limits are divided by 10 with integer division, so limits of 15 and 50 tenths
		// become 1 and 5 seconds, and the lower bound loses its fraction.
		case CTE_TNAV_SEGUNDO:
			// limites estao em decimos, comparados aqui em segundos
			if (RegDados.getRegTNav_HISTERESE().isbTNavAtrasado())
			{
				iVal_p_ComparaInclusiveFaixaBipe = EvoUtils.CentToSec(RegDados.getRegTNav_HISTERESE().getiTNavSemSinalCent(), true);

				if ((iVal_p_ComparaInclusiveFaixaBipe >= Model.getPreferences().getRegLimitesBipe().iIniAtrasDecimo/10) && (iVal_p_ComparaInclusiveFaixaBipe <= Model.getPreferences().getRegLimitesBipe().iFimAtrasDecimo/10))
		            Som.playSound(Model.getPreferences().getOpTipoAlertaAdianAtras().getSomAtrasado());
			}
			else
			{
				iVal_p_ComparaInclusiveFaixaBipe = EvoUtils.CentToSec(RegDados.getRegTNav_HISTERESE().getiTNavSemSinalCent(), true);
				
				if ((iVal_p_ComparaInclusiveFaixaBipe >= Model.getPreferences().getRegLimitesBipe().iIniAdianDecimo/10) && (iVal_p_ComparaInclusiveFaixaBipe <= Model.getPreferences().getRegLimitesBipe().iFimAdianDecimo/10))
		            Som.playSound(Model.getPreferences().getOpTipoAlertaAdianAtras().getSomAdiantado());
			}
			break;
		// Any other unit setting never beeps.
		default:
			break;
		}
	}

	
	
    private synchronized void RefreshTela_GPSStatus_ViaHandler() 
    {
        // Posts message 78 with argument -1 so the GPS indicator is redrawn by the UI thread
        // instead of the calling thread.
        sendMsg_What_Tipo_ParaMainUI(78, -1);
    }

    
    private synchronized void RefreshTela_GPSStatus_ExecucaoDireta() 
    {
        try {
            if (RectUtil.Vazio_Dummy(Rc.RectStatus_GPS_Statusx))
                return;

            // The bar count comes from the GPS level; the border then shows failure on a GPS
            // error, searching when the bars equal the no-signal count, and OK otherwise.
            UiVw.mVw_GPSSinal.setPosition(mHodomControl.getGpsTotem().getOpGPSNivel_ConsultaErroGPS().getiQtdePalito());

            if (mHodomControl.getGpsTotem().getRegGps().getErroGPS().isOk() == false) 
                UiVw.mView_BordaGPSStatus.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_PANE);
            else {
                if (mHodomControl.getGpsTotem().getOpGPSNivel_ConsultaErroGPS().getiQtdePalito() == EnumGPSNivel.CTE_GPS_NIVEL_SEMSINAL.getiQtdePalito())
                    UiVw.mView_BordaGPSStatus.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_PESQUISANDO);
                else
                    UiVw.mView_BordaGPSStatus.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_OK);
            }
        }
        catch (Exception aE) {
        }
    }
	    
	
	public synchronized void ShowBateriaStatusToastx()
	{
		String StrMsg = "(r5) " +mBatDroidControl.getRegBateriaLeituraAtual().ToStringTotem_Bonitinho();

		// avisa baixa bateria
		PlaySoundViaHandler("bat", Sounds.ALARME_D_2G, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);

		// mostra STATUS bateria via handler
		sendMsg_What_Obj_ParaMainUI(21, StrMsg);
	}

	
	public synchronized void ShowBateriaStatusTemporizado()
	{
		// The message carries the battery level in percent and the temperature, followed by the
		// degree sign and C.
		String StrMsg = "(r6) Bateria " + mBatDroidControl.getRegBateriaLeituraAtual().getiBat_BatteryLevel() +"% " 
				+ mBatDroidControl.getRegBateriaLeituraAtual().getfBatTemperature() + Character.toString('\u00B0') + "C";

		// avisa baixa bateria
		PlaySoundViaHandler("bat", Sounds.ALARME_D_2G, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);

		ShowTemporizado_User_ViaHandler(StrMsg);
	}

	public synchronized void ShowToastGPSStatus()
	{
		String StrMsg = "";
		
		try {
			TRegGpsBean RegNav = mHodomControl.getGpsTotem().getRegGps();
		
			// MSG GPS SE MODO SIMULADOR
			if (mHodomControl.isOrigemSimulador_Cfg())
			{
				StrMsg ="MODO SIMULADOR";
			} 
			else { // mensagem real de status do GPS, formatada 
				StrMsg = "GPS " + " ";

					// Sat, EPE e QTD HZ   
					if (mHodomControl.getGpsTotem().getRegGps().getErroGPS()==EnumErroGPS.opGpsErro_OK_NONE)
					{
						StrMsg += "Sat=" + RegNav.getiQtdeSatsFix();
						Lg.LoggerCONTROL(true, 3, 2, "PACOTE_NANO_GPS", "mHodomControl.getGpsTotem().RegGps.getEPEInteiro() =" + mHodomControl.getGpsTotem().RegGps.getEPEInteiro() +" EPE="+ FormatacoesUtils.IntVelToStr1Casa(Math.round(mHodomControl.getGpsTotem().RegGps.getEPEFloat()*10)) + "m");
						// Below 4 m the error is passed in tenths of a metre to get one decimal,
						// for example 2.37 m becomes 24 after rounding; from 4 m up the whole
						// metres are shown.
						if (mHodomControl.getGpsTotem().RegGps.getEPEInteiro() < 4)
							StrMsg += " EPE="+ FormatacoesUtils.IntVelToStr1Casa(Math.round(mHodomControl.getGpsTotem().RegGps.getEPEFloat()*10)) + "m";
						else
							StrMsg += " EPE=" + mHodomControl.getGpsTotem().RegGps.getEPEInteiro() + "m";
						
						// The rate is added only when it is neither -1 nor 0, so an unknown rate
						// is left out.
						if ((mHodomControl.getGpsTotem().RegGps.getiFreqHzx() != -1) &&  (mHodomControl.getGpsTotem().RegGps.getiFreqHzx()!=0))
							StrMsg += " (" + mHodomControl.getGpsTotem().RegGps.getiFreqHzx() + "Hz)";
					}
					else
						StrMsg += RegNav.getErroGPS().getStrGpsErroAbreviado();
			} // else is modo simulador
			
				// rodape com a quantidade de pontos do tracklog
				if (FlavorUtils.isSoftOrganizadorx()  ||  FlavorUtils.isSoftCompetidorExclusivo() && TokenSelfRallyControl.isbModoSelfRallyAtivado())
				{
					String S;
					S = "Tracklog Ligado" + " (qtde=" + dbManagerTrackLog.getiQtdePontosLogados() + ")" ;
					StrMsg += "\n" + S; 
				}
			} catch (Exception e) {
			// Any failure while building the text, such as a missing controller, replaces the
			// whole message, so a toast is still shown.
			StrMsg = "x-x" ;
		} // try / catch geral

		Dlgs.ToastLong(mContext, StrMsg);
	}

	
	/** Envia o pacote ao kit pelo Bluetooth A. */
	private void TxKitPiloto_A_Blue_A(TRegKitPacote aRegPacote)
	{
		// A packet goes out only when the working mode is Bluetooth master and channel A is
		// switched on; otherwise it is dropped without notice.
		if ((Model.getPreferences().getOpModoTrabalho().isbEhBlueMaster()) && (Model.getPreferences().isbBlue_A_On()))
			mBlueKitControl_AA.Dispara_TxDado(aRegPacote);
	}

	/** Envia o pacote ao kit pelo Bluetooth C. */
	private void TxKitPiloto_B_Blue_C(TRegKitPacote aRegPacote)
	{
		// Same rule as channel A, but it checks channel C and sends through the BB controller.
		if ((Model.getPreferences().getOpModoTrabalho().isbEhBlueMaster()) && (Model.getPreferences().isbBlue_C_On()))
			 mBlueKitControl_BB.Dispara_TxDado(aRegPacote);
	}
	
    public  synchronized boolean isOrigemDadosValidaParaConfigAtual(EnumOrigemDados aOrigem) 
	{
		if (DEBUG_FORCA_ORIGEM_TRUE)
			return true;

        // The working mode is checked in order and the first matching branch decides; inside it,
        // only the listed origins return true and everything else falls through to false.
        if (Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto())
        {
            if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_OUTRO_ANDROID))
                return true;
        }
        else if (Model.getPreferences().getOpModoTrabalho().isbEhKitPilotoColossoEvo())
        {
            if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_EVO_VIA_EVO_LINK))
                return true;
            if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_EVO_VIA_SENSOR_BLUE))
                return true;
        }
        else if (EnumGrupoModoTrabalho.isModoPertenceAEsteGrupo(EnumGrupoModoTrabalho.EnumExclusivoComparado_ComOuSemRB,Model.getPreferences().getOpModoTrabalho()))
        {
            if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_TEMPO_COMPARADO))
                return true;
        }
        else
        {   // fluxo normal de navegacao
            // In normal navigation the configured odometer source must match the origin, for
            // example the Android GPS setting accepts only the internal Android GPS origin.
            switch (Model.getPreferences().getOpOrigemHodom()) 
            {
                case  opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx:
                    if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_HODOM_GPS_DO_NANO_BOX_GPS))
                        return true;
                    break;
                    
                case opHodom_FROM_ANTENA_GPS_DO_ANDROIDx:
                    if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_GPS_INTERNO_ANDROID))
                        return true;
                    break;
                    
             // Both sensor inputs, A and B, accept the same Bluetooth sensor origin.
             case opHodom_FROM_NANO_BOX_SNS_A:
             case opHodom_FROM_NANO_BOX_SNS_B:
             if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_SENSOR_BLUE))
                 return true;
             break;

             	case opHodom_FROM_SIMULADOR:
             		if (aOrigem.equals(EnumOrigemDados.CTE_ORIGEM_SIMULADOR))
             			return true;
             		break;
             		
                    default:
            			return false;
            }
        }
        return false;
    }	
 

	/**
	 * Returns true to refuse a refresh. With the popup flag on, a request is refused only while
	 * the clock-adjust popup is visible; with it off, kit mode refuses every request except 11 and
	 * 18.
	 */
	public synchronized boolean VerificaSeRecusaPedidoRefresh(int aWhat) {
	    if (bPopupRelogioLigado) {
	        if (EstadoUtils.isPopupAjusteRelogioVisivel("edtPopupAjusteRelogio", edtPopupAjusteRelogio))
	            return true;
	    }
	    else { 
            if (Model.getPreferences().getOpModoTrabalho().isbEhKitPilotoColossoEvo()) // no kit so aceita os pedidos 11 e 18
                if ((aWhat != 11) && (aWhat != 18))
                    return true;
	    }
	    
	    return false;
	}
	    

	private synchronized void VerificaSeEntrouOuSaiuDoTrechoDeAfericaox() 
	{
		if (RegDados.getRegEventos().isbTrechoAfericao_Entrou())
			Model.getPreferences().setbNavegacaoCanceladaPeloUser(true);
		else {
			if (RegDados.getRegEventos().isbTrechoAfericao_Saiu() && !Model.getPreferences().isbNavegacaoCanceladaPeloUser())
				Model.getPreferences().setbNavegacaoCanceladaPeloUser(false);
		}
	}
	
	
	/**
	 * The caller's screen id goes out as the argument of message 2, after the start-up gate and
	 * the refusal filter have both passed it.
	 */
	public synchronized void REFRESH_TUDO_ViaHandler(int aID_TelaChamando)
	{
		if (bOnCreateFinalizado == false)
			return;
		
		if (VerificaSeRecusaPedidoRefresh(aID_TelaChamando))
		    return;

		sendMsg_What_Tipo_ParaMainUI(2, aID_TelaChamando);
	}
	
	
	public synchronized boolean isaFrameAberturaRBDVisivel()
	{
		// Only VISIBLE counts; INVISIBLE and GONE both return false.
		return UiVw.mFrame_Container_AberturaRBD.getVisibility() == View.VISIBLE ? true : false;
	}
	
	
	public synchronized void verificaSeEmbaralha() 
	{
		// With no adapter loaded there is nothing to shuffle, and the saved state is left as it
		// is.
		if (RoadBookRamAdapter == null)
			return;
		
			boolean bEmbaralha = false;
			
			if (CTE_TEM_ABERTURA_NA_LARGADA)
			{
				// Shuffling is possible only when opening at the start is enabled; the start data
				// decides it from whether the Bluetooth sensor is connected with a working link.
				bEmbaralha = RegLargadaAbrirRBDDados.isbEmbaralha(mHodomControl.getBlueSNS().isConectado_E_LinkOk());
			}
			 
			RoadBookRamAdapter.setbEmbaralha(bEmbaralha);
			// The road book is redrawn only when the state changes, so repeated calls with the
			// same answer cost no refresh.
			if (bEmbaralha != bEmbaralhaSaved) {// so dah refresh se o estado mudou
			ListRBE_RefreshVidro_RBE_ViaHandler();
			}
			bEmbaralhaSaved = bEmbaralha ;
	}
	
	// maquina de estados da abertura do road book na largada
	public synchronized void avaliaEstadoDaAberturaRBD(int aWhat) 
	{
		// With opening at the start turned off, the state is forced to open on every call, so the
		// steps below never leave it closed.
		if (CTE_TEM_ABERTURA_NA_LARGADA == false)
		{
			RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_ABERTO;
			UiVw.mFrame_Container_AberturaRBD.setVisibility(View.GONE);	
			if (RoadBookRamAdapter != null)
				RoadBookRamAdapter.setbEmbaralha(false);
		}

		// Runs before the state steps, so shuffling follows the start data even while the state is
		// still idle.
		verificaSeEmbaralha();
		
		// Idle moves to waiting only once a start time other than 0 and a competitor id other than
		// -1 are both known.
		if (RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha.equals(EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO)) 
		{ 
			// so passa a aguardar quando ja tem hora de largada e competidor definidos
			if ((RegLargadaAbrirRBDDados.iHoraLargadaCent != 0) &&   
				(RegLargadaAbrirRBDDados.CMP_ID != -1))
				
				RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_AGUARDANDO_ABERTURA;
		} else 	{
			// An opened road book whose frame is visible again goes back to waiting when the time
			// is reached, so the same call can reopen it and hide the frame in the next step.
			if (RegLargadaAbrirRBDDados.isDeuHoraAberturaRBD(aWhat) && // deu hora
					isaFrameAberturaRBDVisivel() &&
			   !RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha.equals(EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_AGUARDANDO_ABERTURA))														
				RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_AGUARDANDO_ABERTURA;

			
			if (RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha.equals(EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_AGUARDANDO_ABERTURA)) 
			{ 
				// Losing the competitor id while waiting sends the state back to idle, where it
				// waits for the start data again.
				if (RegLargadaAbrirRBDDados.CMP_ID==-1)
					RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO;
				else {
	                if (RegLargadaAbrirRBDDados.isDeuHoraAberturaRBD(aWhat))
	                {
	                    // Hiding the frame here is what uncovers the road book for the competitor.
	                    RegLargadaAbrirRBDDados.opEstadoAberturaPlanilha = EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_ABERTO;
	                    UiVw.mFrame_Container_AberturaRBD.setVisibility(View.GONE);
	                }
				}
			}
		}
		 
		// The request is sent when aWhat is a multiple of 1000, 0 included; for example 0, 1000
		// and 2000 send it, while 1500 does not.
		if (aWhat%1000==0) // periodicamente pede ao servidor o arquivo de largada/abertura
		{
		    SendToWebSpringBoot_FILES_Get_ArquivoLArgadaAberturaRBDFromServer_ViaHandler();
		}
	}
	
	
}
