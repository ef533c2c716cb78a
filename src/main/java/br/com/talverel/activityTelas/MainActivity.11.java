/*
 * Wires the hodometer controller's Bluetooth, clock, GPS and radio callbacks into the activity's
 * UI thread. A single HodomController is created once and kept in a static field, with an
 * anonymous listener that turns each callback into a message, sound or dialog sent through helper
 * methods. Nearly every callback does nothing until the static bOnCreateFinalizado flag is set, so
 * events that arrive during start-up are dropped rather than touching half-built UI. The
 * loan-equipment notice and the GPS status handler share that gate and use instance fields to
 * remember what they have already reported.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.blue.TRegEvoLinkPacote;
import br.com.talverel.appTotemBase.blue.TRegRxConfigW;
import br.com.talverel.appTotemBase.calculos.EnumCasasDecimais;
import br.com.talverel.appTotemBase.calculos.EnumOrigemDados;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.sensorBlue.TRegBlackBoxPaneStatus;
import br.com.talverel.appTotemBase.util.EnumBlueEmprestimo;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.EnumBlackBoxClkError;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.OnHodomControllerListener;
import br.com.talverel.hodom.TRegBlackBoxClockStatus;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libBlueProtocol.OnBlueFastListener;
import br.com.talverel.libBlueRetry.TRegTxRetryResponse;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.EnumOrigemRefreshVelKm;
import br.com.talverel.libgps.GPSUtil;
import java.nio.ByteBuffer;

/**
 * Holds the shared trip data and the controller in static fields, so they outlive any single
 * instance of the activity within the same process.
 */
public class MainActivity extends Activity
{
	public static TRegDados RegDados;

    /**
     * Gate read by almost every listener callback and by the helper methods below; while false,
     * incoming events are ignored.
     */
    public static boolean bOnCreateFinalizado = false;
	
	private TAutoWController mAutoWController;
	private BlueAdapterController mBlueAdapterControl;	//referencia do BlueManager de this
	/**
	 * Static, so onCreateBloco_HodomControl builds it only once per process, and every callback
	 * reaches it through this field.
	 */
	public static HodomController mHodomControl;

	private PopupAjusteRelogio edtPopupAjusteRelogio;
    private PopupAutoTeste edtPopupAutoTeste;

	/**
	 * Serial number of the last loaned unit already announced; starting at -1 means the first
	 * loaned serial always differs and is announced.
	 */
	private int iUltimoBlueboxAvisoEmprestimo=-1;

	/**
	 * Only while this is true does a captured clock reading reach the clock adjustment popup; it
	 * is cleared if that popup reference is found null.
	 */
	private boolean bPopupRelogioLigado;
	/**
	 * Set after the GPS loads successfully and checked by the signal-loss warning, so that warning
	 * can fire after a good start.
	 */
	private boolean bPrecisaAvisarPaneGPS;

	/**
	 * Counter from the last radio packet received; a value of -1 marks that no packet has been
	 * counted yet, so the next one adds no losses.
	 */
	private int iCntRFGlobal;
	/**
	 * Running total of radio packets lost, accumulated from gaps between consecutive counters.
	 */
	private int iQtdePerdidoGlobal;
	/**
	 * Counter value subtracted from the latest counter when the radio statistics string is built,
	 * giving packets since that starting point.
	 */
	private int iCntRFGlobalOffSetInicial;
	/**
	 * When true, each received radio packet triggers a reply transmission.
	 */
	private boolean bGeraResposta;

	private final Handler mHandlerUpdateVidro;
	OnBlueFastListener listenerFast;

	/**
	 * Creates the controller only if none exists, passing it the activity, the UI handler, fixed
	 * numeric settings, the adapter, the AutoW controller, the fast listener and the callback
	 * listener below. Because the field is static, a second call returns at once, and the listener
	 * built on the first call, with its captured activity, stays in use.
	 */
	private void onCreateBloco_HodomControl()
	{
		if (mHodomControl!=null)
			return;

		//Cria o controlador, passando as refs para mHandlerUpdateVidro.
		mHodomControl=new HodomController(	this, mHandlerUpdateVidro, 
				                            1044,
				                            1055,
				                            1066,
				                            20003,
				                            3011,
				                            3022,
				                            3023,
				                            
				                            mBlueAdapterControl, mAutoWController, listenerFast,
				                            
				                            new OnHodomControllerListener() 
                        					{
            									// Debug text goes to the UI only after creation has
            									// finished, so early debug messages are dropped.
            									@Override public void onToastAvisoDebug(String txt)
                        		                {
                        		                	if (!bOnCreateFinalizado)
                        		                		return;
                        		                	
                        		                    sendMsg_What_Obj_ParaMainUI(24, txt);
                        		                }

                        		            	// Unlike most callbacks here, this one has no
                        		            	// creation gate, so user text is queued for the UI
                        		            	// even before creation finishes.
                        		            	@Override public void onToastAvisoUser(String txt)
                        		                {
                        		                    sendMsg_What_Obj_ParaMainUI(21, txt);
                        		                }

            									//Exibe a mensagem somente em modo Debug
												@Override public void AvisoDeErroSomentEmDebug(String txt)
            									{
							                        sendMsg_What_Obj_ParaMainUI(9, txt);
												}
												
            									//Exibe a msg ao usuario final, opcionalmente com alarme sonoro
            									@Override public void onAvisoDeErroParaUser(String txt, boolean bBeep)
            									{
                        							sendMsg_What_Obj_ParaMainUI(18, txt);
                        							
                        							// The alarm sound is played only when the caller
                        							// asks for it; the message itself is always sent.
                        							if (bBeep)
                        								PlaySoundViaHandler("alarmenano", Sounds.SOM_ALARME_SUBMARINO, EnumSomPriority.CTE_SOM_PRIORIDADE_3);
												}

												// The received W configuration object is handed to
												// the UI thread as the message object rather than
												// being applied here.
												@Override public void onBlue_Rx_Config_W(TRegRxConfigW cfg)
            	                				{
                        	                		if (!bOnCreateFinalizado)
                        	                			return;
                        	                		
                        	                		//repassa a configuracao de W recebida para a UI
        	                						sendMsg_What_Obj_ParaMainUI(14, cfg);
                        	                		return;
            	                				}

												// The saved W value is boxed so it can travel as the
												// message object.
												@Override public void onBlue_SalvouWNaBlackBox(int iW)
												{
													if (!bOnCreateFinalizado)
														return;

													sendMsg_What_Obj_ParaMainUI(15, Integer.valueOf(iW));
												}

                                                // Acts only when the clock popup is marked as open.
                                                // It beeps for command origins 1 and 2 and shows
                                                // aging values for origins 3 and 4 in the production
                                                // flavor, then refreshes the popup. Any exception is
                                                // swallowed, so a bad reading never reaches the
                                                // caller.
                                                @Override public void onBlue_Rx_HoraCapturada(TRegBlackBoxClockStatus clockStatus)
                                                {
                                                	if (!bOnCreateFinalizado)
                                                		return;
                                                	
                                                    if (bPopupRelogioLigado==false)
                                                        return;

													try
													{
														// If the popup reference is null, the open flag is
														// cleared so later readings return early at the flag
														// check above.
														if (edtPopupAjusteRelogio==null) //safety
														{     
														    bPopupRelogioLigado=false;
														    return;
														}
										
														// Origins 1 and 2 produce the same pulsing beep at
														// top priority; other origins play no sound here.
														if (clockStatus.byOrigemComando == 2)
														{
															PlaySoundViaHandler("Capt", Sounds.ALARME_B_3F, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);        //bips pulsando ao receber o tstmp
														}
														else if (clockStatus.byOrigemComando == 1)
														{
															PlaySoundViaHandler("Capt", Sounds.ALARME_B_3F, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);        //bips pulsando ao receber o tstmp
														}
										
														//Mostra os numeros recebidos de aging por comando
														if (FlavorUtils.isSoftProducao())
														if (clockStatus.byOrigemComando == 3)
														{									
														    // The origin 3 and origin 4 branches both sit inside
														    // the production-flavor check, so neither aging
														    // message appears in other flavors.
														    ShowMessage_ViaHandler("(ANTES) E2Age=" + (int) clockStatus.byAgingE2 + " DsAge=" + (int) clockStatus.byAgingDallas + " Ori=" + (int) clockStatus.byOrigemComando);
														}   
														else if (clockStatus.byOrigemComando == 4)
														{
														    ShowMessage_ViaHandler("(D_EPOIS) E2Age=" + (int) clockStatus.byAgingE2 + " DsAge=" + (int) clockStatus.byAgingDallas + " Ori=" + (int) clockStatus.byOrigemComando);
														}
										
														// Runs for every origin once the popup is open,
														// after any sound or message above.
														Refresh_PopupRelogio_SensorBlue_ClockStatus_ViaHandler(clockStatus);
													}
													catch (Exception e)
													{
													}
                        	                	}


                        	                    // Clock status changes are forwarded to the popup
                        	                    // helper, which decides whether the popup needs
                        	                    // them.
                        	                    @Override public void onRelogioStatisSensorBlueChanged(TRegBlackBoxClockStatus clockStatus)
                        		                {
                        	                		if (!bOnCreateFinalizado)
                        	                			return;

												    JogaRelogio_BLUE_BOX_ParaPopupSePrecisar(clockStatus);
                                                }

												// Only the crystal capture commands, origins 5 and
												// 6, are checked for a crystal error. Any other
												// origin, or an error value equal to the no-error
												// constant, shows nothing.
												@Override public void onXtalStatusChanged(TRegBlackBoxClockStatus clockStatus)
            	                				{
                        	                		if (!bOnCreateFinalizado)
                        	                			return;

                        	                		//Somente os comandos de captura do xtal informam o erro do cristal
                        	                		if  ( (clockStatus.byOrigemComando==5)
                        	                		   || (clockStatus.byOrigemComando==6)
                        	            			    )
                        	                		{
                    	                				if (!clockStatus.opBlackBoxClkError.equals(EnumBlackBoxClkError.CTE_BLACKBOX_INICLK_SEMERRO_OK))
                    	                				{
                    	                					ShowErro_ViaHandler("Relógio do Blue Box Pró HPC foi perdido!\n" +
                    	                										"É necessário ressincronizar o relógio novamente.\n" +
                    	                										"A bateria interna do relógio precisa ser substituída.\n" +
                    	                										"O relógio vai funcionar normalmente, mesmo sem a bateria interna, mas você deve manter o equipamento conectado à energia.\n" +
                    	                					                    "( Erro Xtal=" + clockStatus.opBlackBoxClkError.getStrDescricao() + ")");
                    	                				}
                        	                		}
            	                				}

												    		
                        	           			    // The EvoLink packet is recalculated into the shared
                        	           			    // data on this thread, then a refresh message is
                        	           			    // queued. If recalculation throws, the exception is
                        	           			    // swallowed and no refresh is sent.
                        	           			    @Override public void onBlue_Rx_PacoteFromEvoLink(TRegEvoLinkPacote pac)
                        		   	           		{
                        	                			if (!bOnCreateFinalizado)
                        	                				return;

                        	                			// Recalculation comes before the refresh so the UI
                        	                			// reads the updated values; the other two data
                        	                			// arguments are null for this origin.
                        	                			try
                        	                			{
                        	                				//como esta funcao eh chamada a partir de um listener, retorna dado
                        	                				//por meio de handler
                        	                				RecalculaTudo_Main(EnumOrigemDados.CTE_ORIGEM_EVO_VIA_EVO_LINK, pac, 
                        	                    					                        null, null);
                        	                				//Update soh EVOLink 
		                				    			    REFRESH_TUDO_ViaHandler(11);
                        	                			} //recalcula tudo e Update UI
                        	                			catch(Exception e)
                        	                			{
                        	                			}
                        		   	           		}

												    
                      	           			    // Same recalculate-then-refresh sequence as the
                      	           			    // EvoLink callback, but with the sensor-origin
                      	           			    // constant and a different refresh code. Here even
                      	           			    // Errors are caught, because the catch is on
                      	           			    // Throwable.
                      	           			    @Override public void onBlue_Rx_PacoteEvoFromSensorBlue(TRegEvoLinkPacote pac)
                      		   	           		{
                	                			if (!bOnCreateFinalizado)
                	                				return;

        	                				try {
                			                	//como esta funcao eh chamada a partir de um listener, retorna dado
                			                	//por meio de handler
        	                					RecalculaTudo_Main(EnumOrigemDados.CTE_ORIGEM_EVO_VIA_SENSOR_BLUE, pac, 
        	                							                        null, null);
 
            	                				//Update soh EVOLINK_With_Blue
			    								REFRESH_TUDO_ViaHandler(18);
        	                				}
        	                				catch(Throwable t)
        	                				{
        	                				}
                      		   	           		}

												    
											    // The capture data carried by the button event is
											    // stored first, so the button handler that runs
											    // afterwards on the UI thread finds it already in
											    // place.
											    @Override public void onBlue_EventoDeBotoeira_EvoLink(TRegQualBotaoTipoToque eventoDebotoeira)
                                                {
                                                	if (!bOnCreateFinalizado)
                                                		return;

												    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(eventoDebotoeira.getRegCapture()); 
											        TrataBotoeira_ViaHandler(eventoDebotoeira);
											    }

                        		      // Every touch type falls into the default branch, so all
                        		      // sensor button events go to the same handler and, unlike
                        		      // EvoLink events, store no capture data first.
                        		      @Override public void onBlue_EventoDeBotoeira_SensorBlue(TRegQualBotaoTipoToque eventoDebotoeira)
                                		 {
    	                			if (!bOnCreateFinalizado)
    	                				return;
    	                			
				                 	switch (eventoDebotoeira.getOpTipoToqueTecla())
				                 	{
				                 	default:
				                 			// Para todos os casos:
				                 			TrataBotoeira_ViaHandler(eventoDebotoeira);
                						}
			                 	} //switch eventoDebotoeira.getOpTipoToqueTecla()



				                // The regressive mode start sends a debug text and a state
				                // message, then plays the explosion sound at maximum priority.
				                @Override public void onEstado_Regressivo_Inicia() 
            	                {
                        	                		if (!bOnCreateFinalizado)
                        	                			return;
                        	                		
				                	sendMsg_What_Obj_ParaMainUI(24, "onEstado_Regressivo_Inicia");
            		                sendMsg_What_Tipo_ParaMainUI(43, 0);
				                	PlaySoundViaHandler( "Modo Km Reg", Sounds.EXPLOSAO, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
            	                }

				                // The regressive mode end sends the same state message code as the
				                // start, but plays no sound.
				                @Override public void onEstado_Regressivo_Finaliza() 
            	                {
                        	                		if (!bOnCreateFinalizado)
                        	                			return;
                        	                		
                                                    sendMsg_What_Obj_ParaMainUI(24, "onEstado_Regressivo_Finaliza");
                                                    sendMsg_What_Tipo_ParaMainUI(43, 0);
                                                }

                               
                                                // The retry response object is forwarded whole to
                                                // the UI thread.
                                                @Override public void onRetryDebug(TRegTxRetryResponse response)
            	                {
                        	    if (!bOnCreateFinalizado)
                        	        return;
                        	                	    
		                	//repassa a resposta de retry para a UI
		                	sendMsg_What_Obj_ParaMainUI(3, response);
		                	return;
            	                }


                        		// Capture counts reach the auto-test popup only in the production
                        		// flavor and only while the state machine is in the auto-test
                        		// popup state. An exception from the popup is swallowed.
                        		@Override public void on_RxAutoTesteFipCapturaSNS(int tamanho, int qtdeCapturas)
        	                    {
            	                	if (!bOnCreateFinalizado)
            	                		return;
            	                	
									if (FlavorUtils.isSoftProducao())
									{	
                                        if (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE))
                                        {
                	                       try
                	                       {
                	                           edtPopupAutoTeste.Update_Captura_Sensor(tamanho, qtdeCapturas);  
                	                       } catch (Exception e) {}
                                        }
									}
		            	                
        	                    }

								
								// Decodes a radio packet, compares its position with the current
								// waypoint, updates the lost-packet counters, beeps according to
								// the result, and may send a reply.
								@Override
					          	public void on_RxRFModuleComands(byte[] rx) 
                                { 
									int iCnt = 0;
									double evoLinkLatitude = 0.0f;
			   	                	double evoLinkLongitude = 0.0f;
			   	                	int evoLinkVelUnitKmPorHora = 0;
									int qtdePerdido=0;
									Location loc;
			   	                	
                                	if (!bOnCreateFinalizado)
                                		return;

									//Deserializa o dado - Big Endian
									ByteBuffer wrapped = ByteBuffer.wrap(rx); // big-endian by default
									// The buffer is big-endian: bytes 0-3 are the counter, 4-7 and
									// 8-11 are float latitude and longitude, and byte 12 is the
									// speed. An array shorter than 13 bytes throws
									// BufferUnderflowException here, and this method does not
									// catch it.
									iCnt = wrapped.getInt(); 				  //0
									evoLinkLatitude = wrapped.getFloat();     //4
									evoLinkLongitude = wrapped.getFloat();    //8
									// get() returns a signed byte, so a raw speed byte above 127
									// becomes a negative value.
									evoLinkVelUnitKmPorHora = wrapped.get();  //12
				
									// A Location is built only to carry the received coordinates
									// into the distance calculation.
									loc=new Location("");
									loc.setLatitude(evoLinkLatitude);
									loc.setLongitude(evoLinkLongitude);
	
									// Point A is the controller's current waypoint and point B is
									// the received position; the distance between them goes into
									// the text string.
									Location locA = mHodomControl.getGpsTotem().getRegGps().getLocation_WPT_Atual();
									Location locB = loc;

									int vel = (int) mHodomControl.getGpsTotem().getRegGps().getVelKmPorHrAtual();

									AtualizaWpt_TextoA_Teste("MeuNoRx", locA);

									double distLatA = locA.getLatitude();
									double distLongA = locA.getLongitude();
									float distanciaEmMetros = GPSUtil.DistBetween(locA, locB);

									String txtEvoLink = GPSUtil.WptToStr(evoLinkLatitude, evoLinkLongitude);
			   	                	// Distance is formatted with one decimal place, for example
			   	                	// 12.34 m is shown with one decimal.
			   	                	String txt = "Cnt=" + iCnt	+ "/ Outro =" + txtEvoLink + "/vO=" + evoLinkVelUnitKmPorHora + "/ d=" + FormataNavTotem.strDecimal(distanciaEmMetros, EnumCasasDecimais.CTE_HUMA_CASA, false);

			   	                	//Conta os pacotes perdidos pela diferenca de contador, exceto no primeiro pacote
			   	                	if (iCntRFGlobal==-1)
			   	                		qtdePerdido = 0;
			   	                	else
			   	                		qtdePerdido = iCnt-iCntRFGlobal-1;

									// Storing the counter after the gap is computed lets the next
									// packet measure its gap against this one. For example, a
									// previous counter of 10 and a new one of 13 give 13-10-1 = 2
									// packets lost.
									iCntRFGlobal = iCnt;
									// The total keeps growing across packets and is never reset in
									// this method.
									iQtdePerdidoGlobal = iQtdePerdidoGlobal+qtdePerdido;
									
									String txt2 = " /Ult ";
									txt2 += qtdePerdido;
									txt2 += " /Tot Perd ";
									txt2 += iQtdePerdidoGlobal;
									txt2 += " de " + iCntRFGlobal;
									// The last part of the text is packets since the initial
									// offset, for example counter 50 with offset 20 gives 30.
									txt2 += "/" + (iCntRFGlobal-iCntRFGlobalOffSetInicial);

									// Both sounds use the lowest priority, so any higher-priority
									// sound that is playing wins.
									if (qtdePerdido==0)
										//Nenhum pacote perdido: beep de baixa prioridade
										PlaySoundViaHandler("", Sounds.BEEP_AGUDO_NB, EnumSomPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA);

									else
										//Houve perda de pacotes: alarme de baixa prioridade
										PlaySoundViaHandler("", Sounds.ALARME_D_2G, EnumSomPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA);

                                    // A reply is sent after the counters are updated, and only
                                    // when reply generation is switched on.
                                    if (bGeraResposta==true)
                                    	DisparaTxRF_OnClick();
                                }
								
                                // Alert and version receipts carry no data here; each just queues
                                // its own message code with a zero or -1 argument.
                                @Override public void on_RxPaneAlertaFromBlackBlox()
                                {
                                	if (!bOnCreateFinalizado)
                                		return;
                                	
									sendMsg_What_Tipo_ParaMainUI(96, 0);
                                }

                                @Override public void on_RxVerFromBlackBlox()
                                {
                                	if (!bOnCreateFinalizado)
                                		return;
                                	
									sendMsg_What_Tipo_ParaMainUI(19, 0);
                                }
				   	            
                                // The cancellation is passed to the UI as a message with argument
                                // -1.
                                @Override public void onBlue_Rx_CancelamentoSincronismoPorPulso()
                                {
                                	if (!bOnCreateFinalizado)
                                		return;
                                	
									sendMsg_What_Tipo_ParaMainUI(7, -1);
                                }

				   	            
                                // The warning dialog is shown whatever the source argument is, and
                                // it is called directly rather than through the handler.
                                @Override public void onSimuladorFoiLigado(EnumOrigemRefreshVelKm fonteDeOrigem)
                                {
                                	if (!bOnCreateFinalizado)
                                		return;

									String msgErro = "MODO SIMULADOR DE HODÔMETRO LIGADO\n\n" +
		   	                			     "Use somente para testes, demonstrações ou treino.\n" +
				   	            			 "Nunca use esta opção em provas!!";
									
									Dlgs.ShowErro(MainActivity.this, msgErro, null);  
                                }

				   	            
                                // Runs right after a connection. It creates a session id and a
                                // version-request packet id, then queues staggered messages: code
                                // 97 at 500 ms, 92 at 1000 ms and 32 at 1500 ms. Outside the
                                // production flavor, extra copies follow up to 12000 ms, and a
                                // final code 99 is always sent at 20000 ms.
                                @Override public void onLogoDepoisDeConnect()
                                {
                                	if (!bOnCreateFinalizado)
                                		return;

                                    // The session id is created before scheduling, so every queued
                                    // 97 message carries the same value.
                                    int cnt=mHodomControl.BlackBox_CreateSessaoID();
                                    
                                    //Cria o id do pacote de pedido de versao
                                    int id=mHodomControl.getNewID_Pacote_PedidoDeVersao();
                                    
                                    // Each of the first three messages is sent 500 ms after the
                                    // one before it, since tempo grows by 500 after each.
                                    int tempo=500; //atraso em ms de cada mensagem
				                    sendMsg_What_Tipo_ParaMainUI_PostDelayed(97, cnt, tempo);
                                    tempo+=500;

				                    sendMsg_What_Tipo_ParaMainUI_PostDelayed(92, -1, tempo);
                                    tempo+=500;

				                    sendMsg_What_Tipo_ParaMainUI_PostDelayed(32, id, tempo);
                                    
                                    // These repeats use absolute delays that do not follow from
                                    // tempo. They are not in delay order as written, for example
                                    // 3500 is queued before 3000, but the handler still delivers
                                    // them by time.
                                    if (FlavorUtils.isSoftProducao()==false)
                                    {
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(97, cnt, 1750);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(92, -1, 2000);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(32, id, 2250);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(97, cnt, 2500);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(97, cnt, 3500);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(32, id, 3000);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(97, cnt, 4500);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(92, -1, 5000);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(92, -1, 8000);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(92, -1, 10000);
        				                sendMsg_What_Tipo_ParaMainUI_PostDelayed(32, id, 12000);
                                    }

                                    // tempo is reset to an absolute 20000 ms, not added to the
                                    // earlier delays.
                                    tempo=20000;
				                    sendMsg_What_Tipo_ParaMainUI_PostDelayed(99, -1, tempo);

                                    
									//Se estiver usando um emprestimo, avisa.
                        			AvisaEquipamentoEmprestado_SePrecisa();

						    		ShowToastUser_ViaHandler("Conectado " + mHodomControl.getBlueSNS().getmRegBlueDevice().ToStringTotem_Soh_NS());

                                    // After the connection toast, the auto-test popup gets the
                                    // connected device's data, but only in the production flavor
                                    // and while in the auto-test state.
                                    if ((FlavorUtils.isSoftProducao()) && (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE)))
                                    {
                                        try
                                        {
                                            edtPopupAutoTeste.Update_AutoTeste_FIP_BlueDevice_LogoDepoisConnect(mHodomControl.getBlueSNS().getmRegBlueDevice());
                                        } catch (Exception e) {}
                                    }
                                }

				            	// Black box status is received but not used beyond the creation
				            	// gate.
				            	@Override public void onBlue_Rx_StatusBlackBox(TRegBlackBoxPaneStatus status)
                                {
                                	if (!bOnCreateFinalizado)
                                		return;
                                }

								
								// Resets the stored km delta only in organizer mode and only when
								// it is non-zero. If the delta is already zero, no repeat message
								// is sent.
								@Override public void on_Km_Correcao(EnumOrigemCmdSns origemKmDoSnS)
                                {
                                	if (!bOnCreateFinalizado)
                                		return;
                                	
                				    if  (   (Model.getPreferences().getOpTipoProva().isbOrganizador())
                				    	  &&(RegDados.getiDeltaKmConf_x_KmReal()!=0)
                				    	)
                				    {		
                					    //Zera o delta
                					    RegDados.setiDeltaKmConf_x_KmReal(0);

                	                    sendMsg_What_Obj_ParaMainUI(46, "Erro Delta zerado !!");
                				    }
									
								}

								// Location updates on this callback are ignored.
								@Override public void onGPSLocationRx_SEMUSO(Location location)
								{
								}
			   	                
            				});  //chaves do HodomController					
		
		// The simulator setting is copied from preferences after the controller exists. Because of
		// the early return above, it is applied only when a new controller is created.
		mHodomControl.set_On_Off_ModoSimulador(Model.getPreferences().isbModoSimulador_Copiar_Em_Hodom_Control());


	}


	/**
	 * Announces a loaned unit at most once per serial number, and only outside the production
	 * flavor. Any failure while reading the device or building the dialog is caught and ignored.
	 */
	private void AvisaEquipamentoEmprestado_SePrecisa()
	{
		if (!bOnCreateFinalizado)
    		return;

		if (FlavorUtils.isSoftProducao())
			return;

		try
		{
			// The serial comes from the connected device record, and fromNS maps it to a loan
			// entry; the undefined constant means the unit is not on loan.
			int iNS = mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue();
			EnumBlueEmprestimo emprestimo = EnumBlueEmprestimo.fromNS(iNS);

			//Avisa uma vez por equipamento de emprestimo conectado
			if ( (!emprestimo.equals(EnumBlueEmprestimo.CTE_EMPRESTIMO_INDEFINIDO))
			  && (iNS != iUltimoBlueboxAvisoEmprestimo) )
			{
				Dlgs.ShowMessage("Este " + emprestimo.getOpTipoBlackBox().getItemDescricao() + " "
						+ emprestimo.getStrDescricaoExtra() + " NS " + iNS
						+ " que voce está usando é um eqto fornecido pela EXEMPLO para empréstimo.\n" +
						"Provavelmente seu equipamento apresentou um defeito não esperado, ou esta em manutenção ou você está fazendo um Test Drive.\n" +
						"Este suporte foi fornecido por "
						+ emprestimo.getStrPtoVenda_Nome() + "/" + emprestimo.getStrPtoVenda_Fone()
						+ ".\nConte com nosso apoio !\n\nBOA PROVA !!");
				// The serial is recorded only after the dialog is requested. If building the
				// message throws, the same unit is tried again on the next connect.
				iUltimoBlueboxAvisoEmprestimo = iNS;
			}
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Refreshes the GPS status display, arms the signal-loss warning after a successful load, then
	 * asks the warning logic whether to fire.
	 */
	private void GPSTOTEM_onGpsStatusChanged(boolean bGpsCarregadoComSucesso)
	{
		if (!bOnCreateFinalizado)
    		return;

		RefreshTela_GPSStatus_ViaHandler();
        
		// A failed load does not clear the flag, so a warning armed by an earlier success stays
		// armed.
		if (bGpsCarregadoComSucesso==true)
			bPrecisaAvisarPaneGPS = true;

	    // Runs on every status change, successful or not, with the reason text "gps change".
	    DisparaAvisoPerdaDeSinalGPS_SePrecisar("gps change");
	}

}
