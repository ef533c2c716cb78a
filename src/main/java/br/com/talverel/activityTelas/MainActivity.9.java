/*
 * Builds the controllers behind the main screen during creation: screen lock, no-GPS-signal
 * warning, BlueBox power, Android battery, the factory alarm logger, the audio organizer and the
 * label click listeners. Each OnCreateBloco_* method creates one controller and passes it an
 * anonymous listener. Most listener methods return at once while the static bOnCreateFinalizado is
 * false, so events that arrive mid-creation are dropped rather than queued. Later events go to the
 * main UI through sendMsg_What_Obj_ParaMainUI, PlaySoundViaHandler and the *_ViaHandler helpers,
 * and are recorded through AddAlarme. The blocks depend on shared state that must be set first:
 * mContext, RB and the static mHodomControl and mBlueKitControl_AA.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import br.com.talverel.OrgRecAudio.OnAudioOrganizadorListener;
import br.com.talverel.OrgRecAudio.TAudioOrganizador;
import br.com.talverel.OrgRecAudio.TRegSomGravado;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.OnBateriaDroidControllerListener;
import br.com.talverel.appTotemBase.batSemSinal.OnEnergiaBlueBoxControllerListener;
import br.com.talverel.appTotemBase.batSemSinal.OnSemSinalControllerListener;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.batSemSinal.TRegAlarmeStatusVisual;
import br.com.talverel.appTotemBase.batSemSinal.TRegBlueBoxEnergiaDados;
import br.com.talverel.appTotemBase.batSemSinal.TSemSinalController;
import br.com.talverel.appTotemBase.bloqTela.OnBloqTelaControllerListener;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libLog.LoggerTot;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.GPSUtil;
import br.com.talverel.libgps.R;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.roadBook.Control.RoadBookController;

/**
 * A single Activity owns every controller; several fields are static, so their values outlive any
 * one instance and can be reached without a reference to it.
 */
public class MainActivity extends Activity {

	/**
	 * Static view holder read directly by listener code, as onMsgVisible does; it must be
	 * populated before bOnCreateFinalizado becomes true.
	 */
	public static TelaUIRam UiVw;

	/**
	 * Dereferenced in OnCreateBloco_TelaBloqueada's path logging and in
	 * OnCreateBloco_SohClickListener's error dialog, so it must be assigned before either runs.
	 */
	private Context mContext;
	
	// Será o gerenciador do LOG de Fabrica mantido em tempo de Runtime
	private LoggerTot LoggerTotFabrica_Alarmesx = null;
	
	// Gerenciador de Audio Organizador
	private TAudioOrganizador AudioOrganizador;

	/**
	 * Created in OnCreateBloco_TelaBloqueada and immediately reconfigured from the preferences.
	 */
	private TBloqTelaController BloqTelaControl;

	/**
	 * Passed to both the screen-lock and no-signal controllers at construction, so it must already
	 * exist when those blocks run.
	 */
	private RoadBookController RB;
	
	/**
	 * Receives the hodometer, kit and roadbook controllers plus two backgrounds, and reports back
	 * through the listener built in OnCreateBloco_SinalControl.
	 */
	private TSemSinalController SemSinalControl;

	// Controlador do hodômetro
	public static HodomController mHodomControl;

	// Controlador do KIT-BlueDroid
	public static BlueDroidPilotoController mBlueKitControl_AA;

	/**
	 * Its listener logs voltage events under codes 3, 4 and 5 and can refresh the auto-test popup.
	 */
	private TEnergiaBlueBoxController mEnergiaBlueBoxControlx;

	/**
	 * The Android-battery counterpart of the BlueBox controller, logging under codes 6 and 7.
	 */
	private TBateriaDroidController mBatDroidControl;

	// Para saber se o oncreate foi ou não finalizado...
	public static boolean bOnCreateFinalizado = false;

	// Popup do auto teste
    private PopupAutoTeste edtPopupAutoTeste;

    // Teste do cálculo de distância entre pontos GPS
    private void testeGPS() {
    	// The step itself grows by 0.000001 on every pass, so the offset added to the origin
    	// increases on each iteration.
    	float fStepAdd = 0;
    	// With steps of 0.000001 the loop runs about 50 times before fStepAdd reaches this limit,
    	// subject to float rounding in the sum.
    	float fStepAddMAX = (float) 0.00005;
    	double dblLatitudeOrigemAdd = 23;
    	double dblLongitudeOrigemAdd = 45;
    	// These two locations hold full double precision; l_Local_Android and
    	// l_Local_referencia_Android below hold the same points cast to float.
    	Location l_Local_ = new Location("");
    	l_Local_.setLatitude(23);
    	l_Local_.setLongitude(45);

    	Location l_Local_Android = new Location("");
    	l_Local_Android.setLatitude(23);
    	l_Local_Android.setLongitude(45);

    	Location l_Local_referencia_Android = new Location("");
    	// Casting 23 and 45 to float is exact, so the float reference starts at the same point as
    	// the double reference.
    	l_Local_referencia_Android.setLatitude((float) 23);
    	l_Local_referencia_Android.setLongitude((float) 45);

    	Location l_Local_referencia = new Location("");
    	l_Local_referencia.setLatitude(23);
    	l_Local_referencia.setLongitude(45);

    	// After k passes the accumulated latitude offset is 0+1+…+(k-1) millionths of a degree; at
    	// k = 50 that is 1225e-6, about 0.0012 degrees.
    	while (fStepAdd < fStepAddMAX) {

    		// Andar para a direita com base no ponto original
    		dblLatitudeOrigemAdd = dblLatitudeOrigemAdd + fStepAdd;
    		// Longitude moves twice as fast as latitude, so the path runs diagonally away from the
    		// reference point.
    		dblLongitudeOrigemAdd = dblLongitudeOrigemAdd + fStepAdd * 2;

    		l_Local_.setLatitude(dblLatitudeOrigemAdd);
    		l_Local_.setLongitude(dblLongitudeOrigemAdd);

    		// Distance computed from double coordinates; the float pair computed next shows how
    		// much the cast alone changes the result.
    		GPSUtil.DistBetween(l_Local_,
    				l_Local_referencia);

    		// Mesmo ponto com precisão de float
    		l_Local_Android.setLatitude((float) dblLatitudeOrigemAdd);
    		l_Local_Android.setLongitude((float) dblLongitudeOrigemAdd);

    		GPSUtil.DistBetween(l_Local_Android,
    				l_Local_referencia_Android);

    		// altera e recalcula
    		fStepAdd = fStepAdd + (float) 0.000001;
    	}
    }
    
    ///////////////////////////////////////////////////////////////////////////////
    // ROTINA OnCreate usada apenas por ela...
    ///////////////////////////////////////////////////////////////////////////////
    private void OnCreateBloco_TelaBloqueada() {
    	// inicia o objeto que administra o bloqueio de tela
    	this.BloqTelaControl = new TBloqTelaController(this, this.RB,
    	// Interface para tratar eventos que ocorrerem
    			new OnBloqTelaControllerListener()
    			{

    				/**
					 * Tela bloqueada
					 */
					@Override
					public void onBloqueiaComando(boolean btemSom) {
						
						// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;
    					
    					// Main UI
						MainActivity.this.sendMsg_What_Obj_ParaMainUI(21, "Tela Bloqueada");

    					// Sound needs both the user preference and the caller's btemSom flag. The
    					// preference is read on every event, so a change applies without
    					// rebuilding the controller.
    					if(Model.getPreferences().isbTemSomBloqueioTelaAtivado() && btemSom)
    						MainActivity.this.PlaySoundViaHandler("Bloq", Sounds.CANCELAR, EnumSomPriority.CTE_SOM_PRIORIDADE_4);
					}

    				/**
					 * Pedido de desbloqueio da tela
					 */
					@Override
					public void onDesBloqueiaComando(boolean btemSom) {	
						
						// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;
    					
    					// The unlock request only gives audio feedback; unlike onBloqueiaComando
    					// it posts no UI message.
    					if(Model.getPreferences().isbTemSomBloqueioTelaAtivado() && btemSom)
    						MainActivity.this.PlaySoundViaHandler("TeclaRecusada", Sounds.ALARMEPIUPIU, EnumSomPriority.CTE_SOM_PRIORIDADE_4);
					}

					/**
					 * Avisa que o usuário está com a tela bloqueada COM ou SEM
					 * cadeado a tecla foi recusada pelo sistema
					 */
					@Override
					public void onComandoTeclaRecusada() {
						
						// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;

						// Unlike the other callbacks, this one takes no btemSom argument and uses
						// the highest sound priority, so a refused key is always audible when the
						// preference is on.
						if(Model.getPreferences().isbTemSomBloqueioTelaAtivado())
							MainActivity.this.PlaySoundViaHandler("TeclaRecusada", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
					}

					@Override
					public void onViewCadeadoModel_Hide(boolean btemSom) {
						
						// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;
    					
						// The hide and show callbacks post codes 50 and 51 with a -1 payload; that
						// payload carries no data.
						MainActivity.this.sendMsg_What_Obj_ParaMainUI(50, -1);
						
						if(Model.getPreferences().isbTemSomBloqueioTelaAtivado() && btemSom)
							MainActivity.this.PlaySoundViaHandler("CadeadoHide", Sounds.ALARME_D_2G, EnumSomPriority.CTE_SOM_PRIORIDADE_4);						
					}

					@Override
					public void onViewCadeadoModel_Show(boolean btemSom) {					
						
						// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;

						// Posted before the optional sound, so the view updates even when sound is
						// disabled.
						MainActivity.this.sendMsg_What_Obj_ParaMainUI(51, -1);
						
						if(Model.getPreferences().isbTemSomBloqueioTelaAtivado() && btemSom)
							MainActivity.this.PlaySoundViaHandler("CadeadoShow", Sounds.BEEP_MEME, EnumSomPriority.CTE_SOM_PRIORIDADE_8);						
					}

    			}
    	// final da interface
    	);
    	
    	// Atualiza os parâmetros do controlador a partir das preferências
    	BloqTelaControl.ReconfigParametros();
        
		// These log lines run only after the controller exists and ReconfigParametros has been
		// called. They dereference mContext, so a null context here throws before creation can
		// finish.
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getPackageName="+mContext.getPackageName());
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getCacheDir() Dir Provado="+mContext.getCacheDir());
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalStorageDirectory() Para external dir="
				+ Environment.getExternalStorageDirectory());
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalFilesDir()  dir="
				+ mContext.getExternalFilesDir(null));
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getExternalCacheDir()  dir="
				+ mContext.getExternalCacheDir());
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", "getFilesDir()  dir="
				+ mContext.getFilesDir());

		// Records the API level next to the storage paths so that directory differences between
		// Android versions can be matched in the log.
		Lg.LoggerCONTROL(true, 4, 2, "FLUXO_CREATE_SVC_TOT", " Build.VERSION.SDK_INT="
				+ Build.VERSION.SDK_INT);
    }
    ///////////////////////////////////////////////////////////////////////////////
    // ROTINA OnCreate usada apenas por ela...
    ///////////////////////////////////////////////////////////////////////////////
    private void OnCreateBloco_SinalControl() {
    	// Both backgrounds are loaded once here and passed to the controller, which chooses
    	// between them when it raises onMsgVisible. R refers to the libgps resources imported
    	// above.
    	Drawable DrwAzul = this.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);
    	Drawable DrwVmelho = this.getResources().getDrawable(R.drawable.btn_slice_base_100_vermelho);
    	
    	// The static hodometer and kit controllers are read at this moment, so they must be
    	// assigned before this block; assigning them afterwards does not reach this controller.
    	this.SemSinalControl = new TSemSinalController(MainActivity.mHodomControl, 
    			MainActivity.mBlueKitControl_AA, this.RB,
    			DrwAzul, DrwVmelho,
				// Eventos
    			new OnSemSinalControllerListener(){
    				@Override
    				public void onNeedRefresh(String _str){	
    	    			// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;
    					
    					// The string is forwarded unchanged as the payload of code 54.
    					MainActivity.this.sendMsg_What_Obj_ParaMainUI(54, _str );
    				}

					@Override
					public void onMsgVisible(
							Drawable drawable) {
						/* Aborta se o oncreate não foi finalizado... */
						if(!bOnCreateFinalizado)
    						return;
						
						/* Mostra a mensagem de sem sinal para o usuario... */
						/* Main UI */
						MainActivity.UiVw.mText_AvisoSemSinal.setBackgroundDrawable(drawable);
						// The background is applied directly on the thread that raised the event,
						// before code 52 is posted. Only the visibility change goes through the
						// main UI message.
						MainActivity.this.sendMsg_What_Obj_ParaMainUI(52, -1);
					}

					@Override
					public void onMsgGone() {
						/* Aborta se o oncreate não foi finalizado... */
						if(!bOnCreateFinalizado)
    						return;

						/* Main UI */
						MainActivity.this.sendMsg_What_Obj_ParaMainUI(53, -1);
					}
    			}
    			// fim do bloco anônimo
    			);
    }

	/**
	 * Runs for every new BlueBox reading but does something only while the state machine is in
	 * CTE_POPUP_AUTO_TESTE, so readings are otherwise discarded here.
	 */
	private void Refresh_AutoTeste_Bateria_SePrecisar(
			TRegBlueBoxEnergiaDados a_TRegBlueBoxEnergiaDados_) {
		/* Estamos no autoteste? */
		if (this.getEstadoMaquina().equals(
				EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE)) {
			try {
				// Any exception from the popup refresh is caught and ignored, so a failing refresh
				// never reaches the energy controller.
				this.edtPopupAutoTeste
						.RefreshBlueBoxAlimentacao(a_TRegBlueBoxEnergiaDados_);
			} catch (Exception e) {
				// falha aqui nao eh critico, mas se der uma exception de nulo,
				// do objeto nao tem problema...
			}
		}

	}
    ///////////////////////////////////////////////////////////////////////////////
    // ROTINA OnCreate usada apenas por ela...
    ///////////////////////////////////////////////////////////////////////////////
    private void OnCreateBloco_EnergiaBlueBoxControl() {
    	this.mEnergiaBlueBoxControlx = new TEnergiaBlueBoxController(						
				/* Chamadas para a UI */
				new OnEnergiaBlueBoxControllerListener(){
    				@Override
    				public void onToastUser(String _str){	

    	    			// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;

    					// The " (r3)" suffix separates these toasts from the Android-battery ones,
    					// which pass their text unchanged.
    					MainActivity.this.ShowToastUser_ViaHandler(_str + " (r3)");
    				}

					@Override
					public void onAlarmeChanged(TRegAlarmeStatusVisual TRegAlarmeStatusVisual_) {
						// Aborta se o oncreate não foi finalizado...
						if(!bOnCreateFinalizado)
							return;
						
						// The BlueBox alarm view is gated by the same isbTemAlarmeBateriaDroid
						// preference as the Android-battery power-loss alarm.
						if (Model.getPreferences().isbTemAlarmeBateriaDroid()) {
							// No caso, tem um alarme visual para mostrar
							MainActivity.this.sendMsg_What_Obj_ParaMainUI(98, TRegAlarmeStatusVisual_);
						}
					}

					@Override
					public void onEntrouEnergiaExterna() {
						// Aborta se o oncreate não foi finalizado...
						if(!bOnCreateFinalizado)
							return;

						if(Model.getPreferences().isbDebugAlarmes()){
							/* Descrição rica... */
							String _StrWithName = "( BlueBox ) = energia externa conectada"+" ("+MainActivity.mHodomControl.getstrVolt1CasaBlueBox()+")";
							// Uses the AddAlarme overload that also takes a voltage and reset
							// reasons; both reset values are INDEFINIDO because a power event
							// carries no reset cause.
							MainActivity.this.AddAlarme(3, MainActivity.mHodomControl.getiVolt1CasaBlueBox_Protegido(), EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_INDEFINIDO, EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx, _StrWithName);
						}
					}

					@Override
					public void onBlueBoxVoltsAtual(
							TRegBlueBoxEnergiaDados a_TRegBlueBoxEnergiaDados_) {
						// Chegou uma nova leitura, atualiza o auto teste se estiver aberto
						Refresh_AutoTeste_Bateria_SePrecisar(a_TRegBlueBoxEnergiaDados_);
					}
					
					/**
					 * Entre muitos dados que podem vir apenas eventualmente
					 * ou de tempos em tempos, a voltagem media e maxima são bons dados...
					 */
					@Override
					public void onBlueBoxVoltsReports(
							TRegBlueBoxEnergiaDados a_TRegBlueBoxEnergiaDados_) {
						// -1 means the report carries no new average, so nothing is logged. Any
						// other value is logged together with the maximum, both formatted to one
						// decimal place.
						int iDummyMediaVoltsReport = a_TRegBlueBoxEnergiaDados_.iVoltsUmaCasaBlackBoxMedia_Para_Logar;
						
						// Tem um novo dado para logar
						if(iDummyMediaVoltsReport != -1){
							// Loga se ele quiser logar só
							if(Model.getPreferences().isbDebugAlarmes()){
								String _StrWithName = "( BlueBox ) = " + 
									"Media " + FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(a_TRegBlueBoxEnergiaDados_.iVoltsUmaCasaBlackBoxMedia_Para_Logar) + " Volts / "+
									"Maximo " + FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(a_TRegBlueBoxEnergiaDados_.iVoltsUmaCasaBlackBoxMaxima) + " Volts";
								
								// Code 5 separates periodic voltage reports from the connect (3)
								// and power-loss (4) events in the factory log.
								MainActivity.this.AddAlarme(5, a_TRegBlueBoxEnergiaDados_.iVoltsUmaCasaBlackBoxMedia_Para_Logar, EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_INDEFINIDO, EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx, _StrWithName);
							}
						}
					}

					@Override
					public void onCaiuEnergiaExterna() {
					
    	    			// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;

    					// The debug log entry and the user alarm below are checked separately, so
    					// either can appear without the other.
    					if(Model.getPreferences().isbDebugAlarmes())
							MainActivity.this.AddAlarme(4, "( BlueBox ) = queda na alimentação externa");
    					
    					if (Model.getPreferences().isbTemAlarmeBateriaDroid()) {
							// Uses the same message code 21 as the screen-lock notice, with the
							// failure text as payload.
							MainActivity.this.sendMsg_What_Obj_ParaMainUI(21,
									"Falha energia BlueBox");

							// Toca o som na lógica de prioridades
    						MainActivity.this.PlaySoundViaHandler("FimExt", Som.CTE_SOM_FALHA_ALIM_BLUE_BOX, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
    					}	
					}
    			}
    			// final da interface
    	);
    }
    ///////////////////////////////////////////////////////////////////////////////
    // ROTINA OnCreate usada apenas por ela...
    ///////////////////////////////////////////////////////////////////////////////
    private void OnCreateBloco_BatControl() {
    	// The battery level receiver is registered only after this controller is built, once the
    	// listener exists.
    	this.mBatDroidControl = new TBateriaDroidController(
    	// Para N chamadas para a UI
    			new OnBateriaDroidControllerListener() {
    		
    			@Override
    			public void onNeedRefresh(){
    	    		// Aborta se o oncreate não foi finalizado...
					if(!bOnCreateFinalizado)
						return;

    	    		// Refreshes the status through a handler instead of touching views from the
    	    		// controller's thread.
    	    		MainActivity.this.RefreshBatteryDroidStatus_ViaHandler();
    			}

    			@Override
    			public void onToastUser(String _str){	
    	    		// Aborta se o oncreate não foi finalizado...
					if(!bOnCreateFinalizado)
						return;

    				MainActivity.this.ShowToastUser_ViaHandler(_str);
    			}

				@Override
				public void onAlarmeChanged(TRegAlarmeStatusVisual _XStatusAtual) {
					// Aborta se o oncreate não foi finalizado...
					if(!bOnCreateFinalizado)
						return;
					
					// Code 87 is posted for every Android-battery alarm change, whereas the
					// BlueBox equivalent (code 98) is gated by a preference.
					MainActivity.this.sendMsg_What_Obj_ParaMainUI(87, _XStatusAtual);
				}
                   
				@Override
				public void onEntrouEnergiaExterna() {

					// Aborta se o oncreate não foi finalizado...
					if(!bOnCreateFinalizado)
							return;

					if(Model.getPreferences().isbDebugAlarmes()){
						// Logged only when isbDebugAlarmes is set; connecting a charger produces
						// no UI message or sound.
						String _StrWithName = "( Bateria Droid ) = carregador externo conectado";
						// Para o logger do alarme
						MainActivity.this.AddAlarme(6, _StrWithName);
					}
				}

				@Override
				public void onCaiuEnergiaExterna() {

   	    				// Aborta se o oncreate não foi finalizado...
    					if(!bOnCreateFinalizado)
    						return;

   	        			if(Model.getPreferences().isbDebugAlarmes()){
   	        				String _StrWithName = "( Bateria Droid ) = queda na alimentação externa";
   	        				// Para o logger do alarme
   	        				MainActivity.this.AddAlarme(7, _StrWithName);
   	        			}
   	        			
   						// Power loss on the device mirrors the BlueBox case: message code 21 plus
   						// a sound at maximum priority, but with Som.CTE_SOM_FALHA_ALIMENTACAO.
   						if (Model.getPreferences().isbTemAlarmeBateriaDroid()) {
   							// No caso, aviso visual para o usuário
   							MainActivity.this.sendMsg_What_Obj_ParaMainUI(21,"Falha energia externa (Droid)");					
    	    				
    	    				// Toca o Alarme com prioridade máxima
    	    				MainActivity.this.PlaySoundViaHandler("FimExt", Som.CTE_SOM_FALHA_ALIMENTACAO, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
   						}
   				}
            }
    		);
		// final da interface

    	// receiver da bateria
    	registerBatteryLevelReceiver_OnCreate();
    }

    ///////////////////////////////////////////////////////////////////////////////
    // ROTINA OnCreate usada apenas por ela...
    ///////////////////////////////////////////////////////////////////////////////
    private void OnCreateBloco_Msgs_E_Logger_Fabrica_Teste(){

    	// Avisa quando o software é de produção
    	if(FlavorUtils.isSoftProducao()){
    		// Shown only in the production flavor, right before the factory logger is created.
    		ShowErro_ViaHandler("**DIRETIVA_USO_PRODUCAO**");
    	}
    	// Gravador de informações de Alarmes / Eventos * Uso Fábrica *

    	// Nome do log depende de ser ou não organizador
    	if(FlavorUtils.isSoft_NOT_Organizador()){
    		// The log name depends on the flavor, so each build variant writes its alarms to its
    		// own log.
    		this.LoggerTotFabrica_Alarmesx = new LoggerTot("Fab_Full_Alarmes_CMP", true);
    	} else { // É organizador
    		this.LoggerTotFabrica_Alarmesx = new LoggerTot("Fab_Full_Alarmes_ORG", true);
    	}
    	// Called only after LoggerTotFabrica_Alarmesx is assigned above, with code 0 for the
    	// creation entry and the device name from DeviceUtils.
    	AddAlarme( 0, "App Create / Modelo: "+DeviceUtils.getDeviceName());
    			 
    }

	////////////////////////////////////////////////////////////////////////////////////
	// ROTINA OnCreate usada apenas por ela... / MicroFone Organizador de Áudio
	////////////////////////////////////////////////////////////////////////////////////
	private void OnCreateBloco_AudioOrganizador() {
		// Audio Organizador(Audio from microphone) / Microfone
		AudioOrganizador = new TAudioOrganizador(
				// Evento de callback
				new OnAudioOrganizadorListener() {

					// The callback may arrive off the main thread, so the view change is posted
					// with runOnUiThread. b_recording is final so that the Runnable can capture
					// it.
					@Override
					public void onRecorderChange(final boolean b_recording) {
						// Roda na thread da UI o view
						MainActivity.this.runOnUiThread(new Runnable() { // Run the code in UI thread

									// Hide / Visible o microfone
									@Override
									public void run() {
										MainActivity.this
												.RefreshViewMicrofone(b_recording);
									}
								});
					}

					// Exceptions from saving the voice block are swallowed, so a failed save never
					// reaches TAudioOrganizador. Unlike the other listeners, this one does not
					// check bOnCreateFinalizado.
					@Override
					public void onGravouEDeuTempoMaximo(TRegSomGravado mTRegSomGravado) {

						/*
						 * Tempo esgotado, grava o bloco de voz
						 */
						try {
							MainActivity.this
									.GravarVozOrg_From_ByteArray(mTRegSomGravado);
						} catch (Exception e) {
						}
					}

					// Debug text from the organizer is accepted and discarded.
					@Override
					public void onDebugStr(String _StrName) {
					}

				}
		// Fim do corpo do Evento
		);
	}
	// Fim do Audio Organizador
	/////////////////////////////////////////////////////////////////////////////////////
	private void OnCreateBloco_SohClickListener(){
		// Catches Throwable, so even Errors from building the listeners end in an error dialog
		// instead of a crash during creation.
		try {
			// Ouvinte dos eventos dos label
			MontaSohClickListener("oncreate");
		} catch (Throwable e) {
			
			// Needs mContext; the dialog text includes the throwable's message, which may be null.
			Dlgs.ShowErro(mContext, "Falha grave criação listener "+e.getMessage(), null);
		}
	}
}
