/*
 * Takes incoming navigation data from several sources and runs the matching recalculation into the
 * shared RegDados record, using the odometer held by mHodomControl. It also builds voice prompts
 * as TRegSom entries or sound lists: countdowns by time or distance, manual markers, AFER alerts
 * and the next-section announcement. That announcement is queued through Som.playSoundSequence.
 * Each build method returns null or false when its range or preference is inactive, so callers can
 * skip playback. Most methods are synchronized on the activity, because they share RegDados,
 * NavegCalcUtils and the scratch fields.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import br.com.talverel.appTotemBase.blue.TRegEvoLinkPacote;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.EnumFaixaDist;
import br.com.talverel.appTotemBase.calculos.EnumFaixaTempo;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegTrcKm;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;
import br.com.talverel.appTotemBase.kit.TRegKitPacote;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.NavUtil;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.TRegBlackBoxDadosClock;
import br.com.talverel.libSom.EnumOrigemSom;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libSom.TRegSom;
import br.com.talverel.libSom.VozUtil;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.roadBook.ArqMrkVoz.EnumTipoSom;
import br.com.talverel.roadBook.ArqMrkVoz.SomRefDir;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.RecAudio.AudioController;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

 public class MainActivity  extends Activity

 {
	/**
	 * Static record that every recalculation writes into and every voice builder reads from, so it
	 * is shared by all instances and threads of this activity.
	 */
	public static TRegDados RegDados;
	/**
	 * Static odometer source; its accumulated distance and selected speed feed most recalculation
	 * branches.
	 */
	public static HodomController mHodomControl;
    /**
     * Static controller used only to start playback of a user-recorded marker sound.
     */
    public static AudioController AudioControlx;
    

    /**
     * Scratch for the EVO branches: accumulated km computed from RegTrcKm_Temp, then handed to the
     * recalculation.
     */
    private int iKitAcumulado_Temp;
    /**
     * Reused holder for the apparent section index and km from an EVO packet; it must be non-null
     * before an EVO packet arrives.
     */
    private TRegTrcKm RegTrcKm_Temp;
    /**
     * Performs the actual recalculations and answers whether each time or distance range has
     * voice, message or AFER output enabled.
     */
    private TNavegCalcUtils NavegCalcUtils;
    /**
     * Scratch values that RecalculaTudo_Main overwrites on every call; they carry nothing between
     * packets.
     */
    int iAux;
	double dAux;
	double dHodomAux;
	boolean bAux;
    
   
    /**
     * Returns false for the DroidPiloto and Colosso Evo kit work modes and true for every other
     * mode; it reads only the preferences and changes no state.
     */
    private boolean RecalculaRelogioFrom_ID_SEC_SePuder()
    {
    	if ( Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto() )
    		return false;
    	
    	if ( Model.getPreferences().getOpModoTrabalho().isbEhKitPilotoColossoEvo() )
    		return false;
    	
    	return true;
    }
    
    
    
    /**
     * Returns false when the origin is rejected for the current configuration or falls into the
     * default branch, and true otherwise. Each branch reads only the arguments it needs: RegPacKit
     * for another Android, RegPacEvo for EVO, and RegClock only for the blue sensor, where it may
     * be null.
     */
    private synchronized boolean RecalculaTudo_Main(EnumOrigemDados opOrigemDados, TRegEvoLinkPacote RegPacEvo, TRegKitPacote RegPacKit, TRegBlackBoxDadosClock RegClock) throws Exception
    /*		Pacotes ignorados se:
    		 ... nao estiver em uma origem valida para aquele tipo de config
     */
    {
    	if ( !isOrigemDadosValidaParaConfigAtual( opOrigemDados ) )
    		return false;
    	
    	boolean bRet = true;
        	
    	switch ( opOrigemDados )
    	{
    		case CTE_ORIGEM_SENSOR_BLUE:
    			boolean EhBlack = (RegClock != null);
    			bRet = true;
    			dHodomAux = mHodomControl.getdHodomAcumulado();
				// Without a clock packet and above speed 8, the drift added is speed*11/360; for
				// example 72 adds 72*11/360 = 2.2 to the accumulated distance passed on, while the
				// stored odometer stays untouched.
				if (( !EhBlack ) && ( mHodomControl.getiVelSelecionada() > 8))
				{
					//se não pego velocidade pela roda traseira (black) CALCULA O KM POSSIVEL E COMPENSA O TEMPO POIS QUANTO NÃO ENTROU INFO NADA ROLOU
					dAux = ( RegDados.getiVelInst()*11 ) / 360.0d; //0.0305555 = 11/360
					dHodomAux +=dAux;
				}
				
    			NavegCalcUtils.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_BLUE_BOX,
    					RegDados, RegClock, dHodomAux,   
    					mHodomControl.getiVelSelecionada(), 
    					Calendar.getInstance());
    			break;
    			
    		case CTE_ORIGEM_HODOM_GPS_DO_NANO_BOX_GPS:
    			// passa os dados "brutos" do hodometro para o recalculo
    			dHodomAux = mHodomControl.getdHodomAcumulado();
    			// Same recalculation as the blue sensor, but it never passes a clock record, so no
    			// compensation distance is added.
    			NavegCalcUtils.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_NANO_BOX_GPS,
    					RegDados, null,  dHodomAux,
    					mHodomControl.getiVelSelecionada(), 
    					Calendar.getInstance());
    			
    			break;
    			
    		case CTE_ORIGEM_GPS_INTERNO_ANDROID:
    		case CTE_ORIGEM_SIMULADOR:
    			bRet = true;
    			NavegCalcUtils.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR,
    					RegDados, null,  mHodomControl.getdHodomAcumulado(),
    					mHodomControl.getiVelSelecionada(), 
    					Calendar.getInstance());
    			break;

    		case CTE_ORIGEM_OUTRO_ANDROID:
				// The distance, speed, clock and start come straight from the other device's
				// packet instead of the local odometer.
				NavegCalcUtils.RecalculaTudo_DROID_PILOTO(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_RX_DROID_PILOTO,
						RegDados,
						RegPacKit.getdHodomAcumulado(), RegPacKit.getShVelInstantanea(),
						RegPacKit.getiRelogio(),
						RegPacKit.getiLargada());
				
    			//atualiza tambem o TNav recebido do outro aparelho (sinal indica atraso)
									iAux = Math.abs( RegPacKit.getiTNavComSinal() );
									// A packet TNav of -250 gives iAux 250 with bAux false; +250
									// gives 250 with bAux true. Both TNav records get these
									// values, but only from packet version 2 on.
									bAux = ( RegPacKit.getiTNavComSinal() > 0 );
									
									if ( RegPacKit.getByVersaoPacoteRx() >= 2 )
									{	RegDados.getRegTNav_HISTERESE().setiTNavSemSinalCent( iAux );
										RegDados.getRegTNav_HISTERESE().setbTNavAtrasado( bAux );
										
										RegDados.getRegTNav_SECO().setiTNavSemSinalCent( iAux );
										RegDados.getRegTNav_SECO().setbTNavAtrasado( bAux );
									}
    			break;
    			
    		case CTE_ORIGEM_EVO_VIA_EVO_LINK:
    		case CTE_ORIGEM_EVO_VIA_SENSOR_BLUE:
    					// The kit sends a section number, and one is subtracted before storing it
    					// as the index, so number 3 becomes index 2.
    					RegTrcKm_Temp.setiIndTrcAparente(RegPacEvo.getiKitTrcNum() - 1); 
    					RegTrcKm_Temp.setiKmAparente(RegPacEvo.getiKitHodom());
    					
    					//retorna um valor com o kilometro acumulado
    					iKitAcumulado_Temp = Busca.KmAcumulado_From_RegTrcKmAparente( RegTrcKm_Temp );
    					
    					// The EVO kit's own speed is used here, not the local odometer speed.
    					NavegCalcUtils.RecalculaTudo_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADOS_FROM_EVO, 
    						RegDados, null, iKitAcumulado_Temp, RegPacEvo.getiKitVelInst(),
    						Calendar.getInstance());
    				
    				if (  opOrigemDados.equals( EnumOrigemDados.CTE_ORIGEM_EVO_VIA_EVO_LINK) )
    				{
  					    	  		  //zera a hora como confirmação de tempo
  						RegDados.getRegTime().setiHoraRelogioCent( -10, 0 );  //GARANTE QUE VAI MOSTRAR A HORA ANTIGA (instantaneo)
  						// Both EVO paths reset the clock and crono to -10 and clear both second
  						// flags, so second counting restarts from this packet.
  						RegDados.getRegTime().setiCronoCent( -10 ); 
  						
  						RegDados.getRegTime().setbDeuSec_AutoReset(false); //reseta o  e começa a contar O SEGUNDO A PARTIR DESTE INSTANTE
  						RegDados.getRegTime().setbDeuSec(false);	      //reseta o  e começa a contar O SEGUNDO DA HORA A PARTIR DESTE INSTANTE
  						// Over EVO link only the HISTERESE TNav is reset; the SECO record is left
  						// as it was.
  						RegDados.getRegTNav_HISTERESE().setiTNavSemSinalCent( -5 ); //reseta o buffer do TNAV 
    				}
    				else if (  opOrigemDados.equals( EnumOrigemDados.CTE_ORIGEM_EVO_VIA_SENSOR_BLUE) )
    				{
  						RegDados.getRegTime().setiHoraRelogioCent( -10, 0 );
  						RegDados.getRegTime().setiCronoCent( -10 ); 
  						
  						RegDados.getRegTime().setbDeuSec_AutoReset(false);
  						RegDados.getRegTime().setbDeuSec(false);
  						
  						//TNav vem pronto do pacote
  						RegDados.getRegTNav_HISTERESE().setiTNavSemSinalCent( RegPacEvo.getiKitTnav_SemSinal() );
  						// Over the blue sensor the packet already carries TNav and the late flag,
  						// so both TNav records copy them.
  						RegDados.getRegTNav_HISTERESE().setbTNavAtrasado( RegPacEvo.isbAtrasado() );
  						RegDados.getRegTNav_SECO().setiTNavSemSinalCent( RegPacEvo.getiKitTnav_SemSinal() );
  						RegDados.getRegTNav_SECO().setbTNavAtrasado( RegPacEvo.isbAtrasado() );
    				}
    			break;
    			
    		case CTE_ORIGEM_TEMPO_COMPARADO: //modo comparado
 			   // Compared mode recalculates from RegDados alone; none of the packet arguments are
 			   // read.
 			   NavegCalcUtils.RecalculaTudo_COMPARADO(RegDados, Calendar.getInstance(), EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_DADO_COMPARADO);

 			   if ( Model.getPreferences().getOpModoTrabalho().isbTemAvisoBipeKmIdeal() ) //modo com aviso de bipe do km ideal?
 			   {  try 
 				   { 
 					   // The original compared mode beeps on the vehicle's km having moved ten
 					   // metres, while other modes use the ideal km. Any exception from the beep
 					   // check is swallowed so the recalculation still returns true.
 					   if ( Model.getPreferences().getOpModoTrabalho() == EnumModoTrabalhoCompatibilidade.opComparadoOriginal )
 				   	   { if ( RegDados.RegPulouKmVeiculo.bKm_Pulou_DEZ_Metros ) //km do veiculo pulou dez metros
	 				   	 {   VerificaBipeKmIdeal_NAO_CHAMAR_DIRETO( RegDados.getiKmOriginalVeiculoAparente() , RegDados.getRegTrcAtual().getVel_Vez10());
				   		 }
				   	   }
 					   else
 					   { 
 						  if ( RegDados.RegPulouKmIdeal.bKm_Pulou_DEZ_Metros ) //km ideal pulou dez metros
				   		  {
 							VerificaBipeKmIdeal_NAO_CHAMAR_DIRETO( RegDados.getRegTrcKmAparenteNavegComparada().getiKmAparente(), 
 																   		RegDados.getRegTrcAtual().getVel_Vez10() );
				   		  }
 					   }	
 				   }
 				   catch(Exception e)
 				   {  ;}
 			   }
    			break;
    			
    		default:
    			// An origin with no branch counts as not processed.
    			bRet = false;
    			break;
    	}
    	
		return bRet;
    }
 

/**
 * Returns null when the time range has no voice enabled, or when it maps to no valid sound; the
 * default and INVALIDA ranges both keep SOM_INVALIDOx and end as null. For example,
 * ABAIXO_DE_05seg yields VOZ_5.
 */
private synchronized TRegSom MontaVoz_Tempo_Null_Se_Vazio( EnumFaixaTempo op )
{	if ( !NavegCalcUtils.FaixaPorTempoAtiva_Tempo(op) )
		return null;
	
	Sounds opsom = Sounds.SOM_INVALIDOx;
	
	switch ( op )
	{
	default: break;
	
	case CTE_FAIXA_ABAIXO_DE_20seg:
		opsom = Sounds.VOZ_20;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_15seg:
		opsom = Sounds.VOZ_15;
		break;

	case CTE_FAIXA_ABAIXO_DE_10seg:
		opsom = Sounds.VOZ_10;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_08seg:
		opsom = Sounds.VOZ_8;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_05seg:
		opsom = Sounds.VOZ_5;
		break;

	case CTE_FAIXA_ABAIXO_DE_04seg:
		opsom = Sounds.VOZ_4;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_03seg:
		opsom = Sounds.VOZ_3;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_02seg:
		opsom = Sounds.VOZ_2;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_INVALIDA:
		opsom = Sounds.SOM_INVALIDOx;
		break;
	}
	
	if ( !opsom.isValido() )
		return null;
	
	TRegSom RegQuatro = new TRegSom();
	RegQuatro.setOpSound(opsom);
	RegQuatro.setOpOrigemSom( EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE );
	return RegQuatro;
}

/**
 * Same pattern as the time version, for distance ranges: ABAIXO_DE_300m yields VOZ_300, and an
 * inactive or invalid range yields null.
 */
private synchronized TRegSom MontaVoz_Distancia_Null_Se_Vazio( EnumFaixaDist op )
{	if ( !NavegCalcUtils.FaixaPorDistAtiva_Dist(op) )
		return null;
	
	Sounds opsom = Sounds.SOM_INVALIDOx;
	
	switch ( op )
	{
	default: break;
	
	case CTE_FAIXA_ABAIXO_DE_500m:
		opsom = Sounds.VOZ_500;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_300m:
		opsom = Sounds.VOZ_300;
		break;

	case CTE_FAIXA_ABAIXO_DE_200m:
		opsom = Sounds.VOZ_200;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_100m:
		opsom = Sounds.VOZ_100;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_050m:
		opsom = Sounds.VOZ_50;
		break;

	case CTE_FAIXA_ABAIXO_DE_030m:
		opsom = Sounds.VOZ_30;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_020m:
		opsom = Sounds.VOZ_20;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_010m:
		opsom = Sounds.VOZ_10;
		break;
		
	case CTE_FAIXA_ABAIXO_DE_INVALIDA:
		opsom = Sounds.SOM_INVALIDOx;
		break;
	}
	
	if ( !opsom.isValido() )
		return null;
	
	TRegSom RegQuatro = new TRegSom();
	RegQuatro.setOpSound(opsom);
	RegQuatro.setOpOrigemSom( EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE );
	return RegQuatro;
}


private synchronized TRegSom MontaVoz_Marcacao_ParaTempo( TRegMarcacaoManual RegMan, int indTrc, EnumFaixaTempo opFaixaPedida )
{
	// The time and distance wrappers only pick which range flag gates the shared marker builder.
	return MontaVoz_Marcacao_Generica(  NavegCalcUtils.FaixaPorTempoAtiva_Msg(opFaixaPedida), RegMan, indTrc );
}

private synchronized TRegSom MontaVoz_Marcacao_ParaDist( TRegMarcacaoManual RegMan, int indTrc, EnumFaixaDist opFaixaPedida)
{
	return MontaVoz_Marcacao_Generica(  NavegCalcUtils.FaixaPorDistAtiva_Msg( opFaixaPedida ), RegMan, indTrc );
}

/**
 * Returns null when messages are off for the range or the marker sound is undefined. User-recorded
 * markers hand off to AudioControlx for index indTrc. A fixed sound type is converted to a Sounds
 * value and wrapped only if valid.
 */
private synchronized TRegSom MontaVoz_Marcacao_Generica( boolean FaixaTemMsgAtiva, TRegMarcacaoManual RegMan, int indTrc )
{
	//1 - Ve se esta habilitado alpara tocar
	if ( !FaixaTemMsgAtiva )
		return null;
	
	Sounds sData;
	TRegSom RegQuatro;
	
	//1 - faz a logica de tipo de mensagem a tocar
	//se a gravacao foi cancelada
	if ( RegMan.getOpTipoSomx().equals(EnumTipoSom.CTE_TIPO_SOM_INDEFINIDO) )
		return null;
	
	if ( RegMan.getOpTipoSomx().equals(EnumTipoSom.CTE_TIPO_SOM_GRAVADO_USER) )
	{
		return AudioControlx.Extrai_StartPlay_Imediato_SeMandar(indTrc, false);
	}
	// ELSE TOCA o tipo fixo de som
	
	//2 - converte o tipo de som (byte) no tipo de enumerado de som do Som.java
	sData = SomRefDir.SoundIntegerFromTipoSomRefFixox( RegMan.getByTipoSomFixoEmulado() );
	
	//CONFERE SE O ENUMERADO É VALIDO
	if ( !sData.isValido() )
		return null;
	
	//3 - se for valido entao toca ele
	if ( sData.isValido() )
	{	SomRefDir.getSomFixoDescricaoFromTipoSom( RegMan.getByTipoSomFixoEmulado() );
		
		RegQuatro = new TRegSom();
	    RegQuatro.setOpSound(sData);
	    RegQuatro.setOpOrigemSom(EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE );
	    
		return RegQuatro;
	}
	
	return null;
}

//MONTA VOZ - VAI TOCAR A VOZ "IMINENTE"
private synchronized TRegSom MontaVoz_Afer_ParaDist(int iRefPlanilha, EnumFaixaDist opFaixaPedida )
{
	//chama a função para gerar null se afer não quizer falar
	return MontaVoz_Afer_Null_SemSomx(  NavegCalcUtils.FaixaPorDistAtiva_Afer(opFaixaPedida), iRefPlanilha );
}

private synchronized TRegSom MontaVoz_Afer_ParaTempo(int iRefPlanilha, EnumFaixaTempo opFaixaPedida )
{
	//chama a função para gerar null se afer não quizer falar
	return MontaVoz_Afer_Null_SemSomx(  NavegCalcUtils.FaixaPorTempoAtiva_Afer(opFaixaPedida), iRefPlanilha );
}

 /**
  * The reference at iRefPlanilha must be flagged AFER and the range must allow AFER messages; only
  * then is a VOZ_AFER entry returned, otherwise null.
  */
 private synchronized TRegSom MontaVoz_Afer_Null_SemSomx(boolean bFaixaComMsgAtivaAFER, int iRefPlanilha)
{
	// tem que ser Afer para tocar  
	if ( !((TRegRef) LibERoadFacade.getListaRefs().get( iRefPlanilha )).isbAFER() )
		return null;
	
	//Ve se esta habilitado para tocar
	if ( !bFaixaComMsgAtivaAFER )
		return null;
	
	TRegSom RegQuatro = new TRegSom();
	RegQuatro.setOpSound( Sounds.VOZ_AFER );
	RegQuatro.setOpOrigemSom( EnumOrigemSom.CTE_SOM_ORIGEM_SOUNDS_CTE );

	return RegQuatro;
}


/**
 * Builds the sound list for a section change and queues it. The flags come from the early-warning
 * preference when bAntecipado is set, otherwise from the PMM preference. It returns false when
 * either section is null, nothing is enabled, building throws, or the list ends up empty.
 */
private synchronized boolean MontaAvisoVozProximoTrecho_E_Toca_ViaThread(String    MsgDebug        ,
		                                          															   boolean     bGeralAvisoNormal,
		                                          															   EnumSomPriority  opPrioridade,
		                                                                                                         UnitRegTrc   RegTrcOrigem, 
		                                                                                                         UnitRegTrc   RegTrcDest, 
		                                                                                                         PreferencesBean  ModelPreferences,
		                                                                                                         boolean     bAntecipado)
{
	boolean bFalar, bFalar_VelComparada, bFalar_Velocidade, bFalar_Mensagem2_ZERAR_AGORA_KM, bFalar_Mensagem3_AgoraOu_ProximoTrecho;
	boolean bUsaVozCurta;
	boolean bFalar_Cabecalho;
	int iTipoDest;
	Sounds sZerar, sSubir, sBaixar;
    List<Sounds> ListaDeSons;
	
   //zera os parametros de tudo (opcao desconhecida nao fala nada)
   bFalar = false;                                 //fala deslocamento / neutro
   bFalar_VelComparada = false;                    //fala subir / baixar
   bFalar_Velocidade = false;                      //fala a velocidade do trecho
   bFalar_Mensagem2_ZERAR_AGORA_KM = false;        //fala zerar
   bFalar_Mensagem3_AgoraOu_ProximoTrecho = false; //fala agora / proximo trecho
   bUsaVozCurta = false;
   
   //usada para retornar
   boolean bSaidaMontou_OuNao = true;
   
   
   if ( bAntecipado )
   {
	   // Only the short early warning keeps bFalar false, so it never announces displacement or
	   // neutral sections; it also skips zeroing and the now/next-section header.
	   if (ModelPreferences.getOpAvisoCompactAntecipado() == EnumAvisoCompact.opMsg_CURTA )
	   {
		   bFalar = false;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = false;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = false;
		   bUsaVozCurta = true;
	   }
	   else 
		   if (ModelPreferences.getOpAvisoCompactAntecipado() == EnumAvisoCompact.opMsg_COM_ZERAMENTO )
	   {
		   bFalar = true;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = true;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = true;
		   bUsaVozCurta = true;
	   }
	   else 
		   if (ModelPreferences.getOpAvisoCompactAntecipado() == EnumAvisoCompact.opMsg_COMPLETA )
	   {
		   bFalar = true;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = false;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = true;
		   bUsaVozCurta = true;
	   }
   }
   else
   { 
	   if (ModelPreferences.getOpAvisoCompactNoPMM() == EnumAvisoCompact.opMsg_CURTA )
	   {
		   bFalar = true;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = false;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = false;
		   bUsaVozCurta = true;
	   }
	   else 
		   if (ModelPreferences.getOpAvisoCompactNoPMM() == EnumAvisoCompact.opMsg_COM_ZERAMENTO )
	   {
		   bFalar = true;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = true;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = true;
		   bUsaVozCurta = true;
	   }
	   else 
		   if  (ModelPreferences.getOpAvisoCompactNoPMM() == EnumAvisoCompact.opMsg_COMPLETA )
	   {
		   bFalar = true;
		   bFalar_VelComparada = true;
		   bFalar_Velocidade = true;
		   bFalar_Mensagem2_ZERAR_AGORA_KM = false;
		   bFalar_Mensagem3_AgoraOu_ProximoTrecho = true;
		   bUsaVozCurta = true;
	   }
   
      // Outside the general playback, a neutral destination turns bFalar off, so its VOZ_NEUTRO
      // word is dropped.
      if  ( ( !bGeralAvisoNormal ) && ( RegTrcDest != null ) && ( RegTrcDest.getTipo() == 2 ) ) //2 = neutro
    	  bFalar = false; //ser for trecho neutro e nao for para o play geral ignora a mensagem
   }
   
   if ( ( RegTrcDest != null ) && ( RegTrcOrigem != null ) )
   { 
    // Mensagem3 alone does not count here, because the header depends on other flags.
    if ( !bFalar_Mensagem2_ZERAR_AGORA_KM && !bFalar && !bFalar_VelComparada && !bFalar_Velocidade )
    	return false;

    // "agora" / "proximo trecho" so eh falado se houver algo do trecho a anunciar
    bFalar_Cabecalho = NavUtil.TrechoEhZeramento(RegTrcDest) && bFalar_Mensagem2_ZERAR_AGORA_KM || bFalar_Velocidade
    		|| RegTrcDest.getTipo() == 1 && bFalar || RegTrcDest.getTipo() == 2 && bFalar;

    // Every option sets bUsaVozCurta true, so the short word set is the one chosen when the list
    // is built.
    if ( bUsaVozCurta )
    { sZerar = Sounds.VOZ_zerar;
      sSubir = Sounds.VOZ_SUBIR;
      sBaixar = Sounds.VOZ_BAIXAR;
    }
    else
    { sZerar = Sounds.VOZ_zerar_km;
      sSubir = Sounds.VOZ_SUBIR_PARA;
      sBaixar = Sounds.VOZ_BAIXAR_PARA;
    }

    try
    {
     ListaDeSons = new ArrayList<Sounds>();

     if ( bFalar_Mensagem3_AgoraOu_ProximoTrecho && bFalar_Cabecalho )
     { if ( bAntecipado )
        ListaDeSons.add(Sounds.VOZ_PROXIMOTRECHO);
       else
        ListaDeSons.add(Sounds.VOZ_AGORA);
     }

     // fala a mensagem de ZERAR o veiculo se o trecho for de zeramento
     if ( NavUtil.TrechoEhZeramento(RegTrcDest) && bFalar_Mensagem2_ZERAR_AGORA_KM )
     { ListaDeSons.add(sZerar);
       // Two 100 silence entries separate the zeroing word from what follows.
       ListaDeSons.add(Sounds.VOZ_SILENCIO_100);
       ListaDeSons.add(Sounds.VOZ_SILENCIO_100);
     }

     iTipoDest = RegTrcDest.getTipo();
     if ( iTipoDest == 0 ) //trecho de veiculo
     { if ( bFalar_Velocidade )
       { if ( RegTrcOrigem.getTipo() == 0 )
         { //velocidade comparada
           // Between two vehicle sections a higher destination speed says sSubir; an equal or
           // lower one falls to the else and says sBaixar. From any other section type VOZ_MEDIA
           // is said instead.
           if ( RegTrcDest.getVel_Vez10() > RegTrcOrigem.getVel_Vez10() )
           { if ( bFalar_VelComparada )
               ListaDeSons.add(sSubir);
           }
           else if ( bFalar_VelComparada )
             ListaDeSons.add(sBaixar);
         }
         else
           ListaDeSons.add(Sounds.VOZ_MEDIA);

         // Vel_Vez10 is divided with integer division, so 655 is spoken as the number 65.
         VozUtil.JoinListaDestinoOrigem( ListaDeSons, VozUtil.ListaVozNumeroJuntado( RegTrcDest.getVel_Vez10()/10 ) );
       }
     }
     else if ( iTipoDest == 1 ) //deslocamento
     { if ( bFalar )
         ListaDeSons.add(Sounds.VOZ_DESLOCAMENTO);
     }
     else if ( iTipoDest == 2 ) //neutro
     { if ( bFalar )
         ListaDeSons.add(Sounds.VOZ_NEUTRO);
     }
    }
    catch ( Exception e )
    { return false;
    }

    // An empty list still goes to playSoundSequence, but the method reports false.
    if ( ListaDeSons.size() <= 0 )
    	bSaidaMontou_OuNao = false;

    // Playback failures are ignored, so the result reflects only whether a list was built.
    try
    { Som.playSoundSequence( MsgDebug, opPrioridade, ListaDeSons );
    }
    catch ( Exception e )
    { ;
    }

    return bSaidaMontou_OuNao;
   }

   return false;
}
 
// ajusta  speaker-microphone
   private void Checa_FoneDeOuvido_AcertaConfig_SePrecisar()
   {
 	    // The warning toast appears only when the preference asks for it, a wired headset is
 	    // connected and the audio mode is MODE_NORMAL.
 	    if ( Model.getPreferences().getOpSomDestino().isbAvisarSeSetado() )
	 	{
 		   if ( Som.isFoneDeOuvidoComFioConectado() )
 		   { if ( Som.getiMode() == android.media.AudioManager.MODE_NORMAL)
	         { // avisa que o som sera emitido pelo alto falante mesmo com o fone de ouvido conectado
 			 ShowToastUser_ViaHandler("Configuração alterada para que o som seja emitido pelo alto falante do equipamento");
 		     }
	   	   }
	  	}
 		  	
 	    // The output setting is applied on every call, whether or not the warning was shown.
 	    SetaSomCenariox( Model.getPreferences().getOpSomDestino());
  }
   
   
 }
