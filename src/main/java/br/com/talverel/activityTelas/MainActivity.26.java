/*
 * Runs the official-clock adjustment popup, the TotemWiFi popup and the copying of the current INI
 * configuration. AbrirPopupInicioAcertoRelogioOficial builds a PopupAjusteRelogio and wires a
 * listener whose callbacks keep three shared flags current. When the clock source is the precise
 * sensor, those callbacks also drive the black box RTC through mHodomControl; otherwise they
 * recalculate the local clock held in RegDados through NavegCalcUtils. Closing the popup always
 * passes through FinalizarAcertoRelogio. The WiFi popup turns Bluetooth off while it is open and
 * restores it when dismissed.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.Popups.OnPopupAcertoRelogioOficialListener;
import br.com.talverel.appTotemBase.Popups.PopupAjusteRelogio;
import br.com.talverel.appTotemBase.Popups.PopupEditarHMS;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.TNavegCalcUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.config.EnumModoTelaRelogioAjuste;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.EnumOrigemDebugRecalcClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libgps.R;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.HoraHMSC;
import br.com.talverel.packUtilsTotem.EvoUtils;
import br.com.talverel.wifitotem.OnPopupWiFiListener;
import br.com.talverel.wifitotem.PopupWiFi;
import java.io.File;
import java.util.Calendar;

public class MainActivity extends Activity
	{

	 /**
	  * Static, so the data record, UI state and device controllers are shared by every instance
	  * and by the popup callbacks below.
	  */
	 public static TRegDados RegDados;
	 public static TelaUIRam UiVw;
	 public static BlueDroidPilotoController mBlueKitControl_AA;
	 public static BlueDroidPilotoController mBlueKitControl_BB;
	 public static HodomController mHodomControl;
	 private static DlgEdtCustom edtCustomMain = null;
	 /**
	  * Cleared by the clock popup's dismiss handler, so each opening of the clock popup starts
	  * without the previous HMS editor.
	  */
	 private static PopupEditarHMS edtPopupHMS = null;
	 private TNavegCalcUtils NavegCalcUtils;
	 private DisplayMetrics displayMetrics;
	 private BlueAdapterController mBlueAdapterControl;
	 private BtnBmp mBtnBmp;
	 private Context mContext;
	 private PopupWiFi PopupWiFiGlobal;


	
	/** *************************************************************************************************************************************************** */
	private PopupAjusteRelogio edtPopupAjusteRelogio;
	/**
	 * Set true only by onShowPopup; cleared on dismiss and in FinalizarAcertoRelogio.
	 */
	private boolean bPopupRelogioLigado = false; /* indica se o popup do relogio esta ligado */
	private boolean bEditorDeHoraOficialAberto = false;
	/**
	 * Hour typed in the HMS editor, in the units passed by onEditorHMSChange; reset to 0 when that
	 * editor closes.
	 */
	private int iHoraSugParaSyncNoBlueBox = 0;

	/**
	 * Modo1Sinc0Cancel arrives here as iModoPopupRelogio, so the calibration is applied only when
	 * the popup closes in synchronize mode with a nonzero (sync) result; a cancel just clears the
	 * popup flag.
	 */
	public void FinalizarAcertoRelogio(int iModoPopupRelogio, EnumModoTelaRelogioAjuste enumModoTelaRelogio_Para_UsarEdit )
		{
			/* Ao sincronizar, aplica o delta de calibracao no relogio */
			if ((enumModoTelaRelogio_Para_UsarEdit == EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR)
					&&
				(iModoPopupRelogio != 0))
				{
				// The pending calibration delta is read from CalClock before the resync call below
				// and added to the delta stored in preferences, so the stored value accumulates
				// across syncs.
				Model.getPreferences().setlDeltaRelogioCent(Model.getPreferences().getlDeltaRelogioCent() + CalClock.getlDeltaCalibracaoCentAplicarNoRelogio());

				CalClock.ResincronizouRelocio_SetaOffSetaCalibClock_SalvaHD_RecalcCalibx();
				}

			bPopupRelogioLigado = false;

		}

	/** ******************************************************************************************************************* */
	/**
	 * Abre o popup de acerto do relogio oficial
	 */
	private void AbrirPopupInicioAcertoRelogioOficial( EnumModoTelaRelogioAjuste enumModoTelaRelogio)
		{
			// Returns early, without opening anything, when CreateEditorPopupHMS reports false.
			if (!CreateEditorPopupHMS())
				return;


			try
				{
				try
					{
					// If construction throws, an error dialog is shown and the method returns, so
					// showPopUp is never reached.
					edtPopupAjusteRelogio = new PopupAjusteRelogio(mContext, displayMetrics);
					}
				catch (Exception errCriacao)
					{
					Dlgs.ShowErro(this, "Falha criação de Popup do Relogio", null);
					return;
					}

				// With the precise sensor as clock source, a status-changed event is forced on the
				// black box before the popup appears.
				if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
					mHodomControl.ForceBlackBox_StatusChangedEvent();

				Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg();


				/* Dispara o POPUP */
				Drawable drawableResetAging = getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);
				// Reset before showing; only onEditorHMSChange sets it true again.
				bEditorDeHoraOficialAberto = false;
				edtPopupAjusteRelogio.showPopUp( displayMetrics,
												enumModoTelaRelogio,
												edtPopupHMS,
												false,
												drawableResetAging,
												UiVw,
												mBtnBmp,
												edtCustomMain,
												new OnPopupAcertoRelogioOficialListener()
													{

												@Override public void onShowPopup(EnumModoTelaRelogioAjuste EnumModoTelaRelogio)
													{
														// The flag is raised first, then the RTC status is
														// sent and the keep-sync timer is started.
														bPopupRelogioLigado = true;

														TxStatusRTC_Para_BlackBox_Se_Precisar("onShowPopup Popup Relogio",false);

														LigaTimer_KeepSyncCaptOn_SePrecisar("onShowPopup Popup Relogio");

													} //end do show do POPUP


												@Override public void onDismissPopupRelogio(EnumModoTelaRelogioAjuste enumModoTelaRelogio, int Modo1Sinc0Cancel)
													{
													// The popup and HMS editor references are dropped so
													// that a later opening builds fresh ones. In
													// production builds only a message is shown, and the
													// timer and RTC status are not touched here.
													FinalizarAcertoRelogio(Modo1Sinc0Cancel, enumModoTelaRelogio);
													Som.playSound( Sounds.BEEP_PIRI);
													edtPopupAjusteRelogio = null;
													edtPopupHMS = null;
													bPopupRelogioLigado = false;

													if (FlavorUtils.isSoftProducao())
														ShowTemporizado_Erro_ViaHandler("Nao cancela SYNC");
													else
														{
														DesligaTimer_KeepSyncCaptOn_SePuder("onDismissPopupRelogio");

														TxStatusRTC_Para_BlackBox_Se_Precisar("onDismissPopupRelogio",false);
														}
													}





												@Override public void onBotaoAbreDialogoAjustar(EnumModoTelaRelogioAjuste enumModoTelaRelogio, boolean bPermitirSetaRelogioApenasPeloPastebin)
													{
														Reset_TmrOut_NaoVerificaStatus_PopupRelogio();

														Som.playSound("bipe normal", Sounds.BEEP_AGUDO_NB);

														// The suggested time is the current clock in
														// centiseconds converted to hours, minutes, seconds
														// and hundredths.
														HoraHMSC HoraSugerida = EvoUtils.CentToHMSC( RegDados.getRegTime().getiHoraRelogioCent(), true);

														edtPopupAjusteRelogio.showDigitaHMS(	"Relógio Oficial",
																	HoraSugerida,
																	mBtnBmp,
																	bPermitirSetaRelogioApenasPeloPastebin);

														if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
															mHodomControl.ForceBlackBox_StatusChangedEvent();


													}




												@Override public void onEditorHMSChange(int ulHora)
													{
													bEditorDeHoraOficialAberto = true;
													// The edited hour is kept for syncing on the black
													// box, and the status is sent with the editor-open
													// argument set to true.
													iHoraSugParaSyncNoBlueBox = ulHora;

													TxStatusRTC_Para_BlackBox_Se_Precisar("onEditorHMSChange",true);
													} //end



												@Override public void onDismissEditorHMS()
													{
													// Undoes what onEditorHMSChange set, then sends the
													// status with false.
													bEditorDeHoraOficialAberto = false;
													iHoraSugParaSyncNoBlueBox = 0;
													TxStatusRTC_Para_BlackBox_Se_Precisar("onDismissEditorHMS",false);

													if (FlavorUtils.isSoftProducao())
														ShowTemporizado_Erro_ViaHandler("Nao cancela SYNC - HMS");

													}

												@Override public void onClickBotaoAbrirTelaLargada()
													{
													// Both this button and Sync GPS below are routed
													// through the common function dispatcher by function
													// ID.
													ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_HORA_LARGADA,false,null);

													}




												@Override public void onClickSyncGPS()
													{
													ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_SYNC_GPS,false,null);


													}




												@Override public void onLigaCapturadaDeHora()
													{

													mHodomControl.ForceBlackBox_StatusChangedEvent();

													Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg();
													}


												@Override public void onBotaoMenos(EnumModoTelaRelogioAjuste enumModoTelaRelogio)
													{
													// The clock is recalculated into RegTime from the
													// current instant and the start time. Only with the
													// precise sensor is the black box RTC stepped back
													// by 50 ms, and the display is refreshed in both
													// cases.
													NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_ACERTO_CLOCK_BOT_MENOS,
																											Calendar.getInstance(),
																											Model.getPreferences().getlHoraLargadaCent(),
																											RegDados.getRegTime());

													if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
														mHodomControl.BlackBox_RTC_DEC_50ms();

													RefreshRelogio_Crono_AvisoLargada();
													}







												@Override public void onToast(String Texto)
													{
													Dlgs.ToastLong(Texto);
													}

												@Override public void onBotaoAging()
													{
														ShowTemporizado_User_ViaHandler("Click Aging");

														// Requests the aging value from the RTC and then
														// opens the aging editor.
														mHodomControl.BlackBox_RTC_Get_Aging();
														EDITA_Aging();
													}

												@Override public void onBotaoZerarHoraEdicao()
													{
													ShowTemporizado_User_ViaHandler("Click ZERA HORA EDICAO - NADA");
													}

												@Override public void onBotaoHoraCapt()
													{
														ShowTemporizado_User_ViaHandler("Busca Hora Capturada");

														// Only requests the captured time from the RTC; any
														// result is not handled in this callback.
														mHodomControl.BlackBox_RTC_Get_Hora_Capturada();
													}

												@Override public void onMessageTemporizado_Verde(String mensagem)
													{
														ShowTemporizado_Verde_ViaHandler(mensagem);

													}

												@Override public void onMessageTemporizado_Amarelo(String mensagem)
													{
														ShowTemporizado_User_ViaHandler(mensagem);
													}

												@Override public void onBotaoMais(EnumModoTelaRelogioAjuste enumModoTelaRelogio)
													{
													// Mirror of onBotaoMenos: the same recalculation,
													// then a 50 ms increment on the black box RTC when
													// the precise sensor is the source.
													NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_ACERTO_CLOCK_BOT_MAIS,
																											Calendar.getInstance(),
																											Model.getPreferences().getlHoraLargadaCent(),
																											RegDados.getRegTime());

													if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
														mHodomControl.BlackBox_RTC_INC_50ms();

													RefreshRelogio_Crono_AvisoLargada();
													}


												@Override public void onBotaoConfirmaRelogio(EnumModoTelaRelogioAjuste enumModoTelaRelogio, int iHoraResultanteCent,
																							 boolean bVeioDoILD_DoPulsoEleEntrando, Calendar pulso)
													{


												// With the precise sensor, a time confirmed from the
												// external pulse (ILD) is not written to the RTC;
												// any other confirmation is written as is.
												if ( Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg())
													{
													if (!bVeioDoILD_DoPulsoEleEntrando)
														mHodomControl.BlackBox_RTC_SetaHora(iHoraResultanteCent);
													}
												else
													{

													/* centesimos gastos desde o pulso externo ate aqui */
													int CentGastosAte_Aqui = 20;
													if (bVeioDoILD_DoPulsoEleEntrando)
														{
														// A pulse-driven confirmation starts from 0 and adds
														// the elapsed time since the pulse, rounded down to
														// centiseconds plus 2. For example, a pulse 150 ms
														// ago gives 15 + 2 = 17. With no pulse Calendar the
														// added time stays 0; a manual confirmation uses the
														// fixed 20.
														CentGastosAte_Aqui = 0;
														if (pulso!=null)
															{
															double dDifMs = Calendar.getInstance().getTimeInMillis() - pulso.getTimeInMillis();
															CentGastosAte_Aqui = (int) (dDifMs * 1.0 / 10.0) + 2;
															}
														}

													/* perto do fim do dia nao soma os centesimos gastos */
													if (iHoraResultanteCent < 8639980)
														iHoraResultanteCent = iHoraResultanteCent + CentGastosAte_Aqui;

													// The clock is recalculated before the hour is set,
													// since the setter's name requires the recalculated
													// clock first. The compensation above is skipped at
													// or beyond 8,639,980, which is 20 centiseconds
													// short of the 8,640,000 in a day.
													NavegCalcUtils.RecalculaRelogioRetornaEmRegTime_SENSORBLUE(EnumOrigemDebugRecalcClock.CTE_ORIGEM_RECALC_SETA_HORA_DIA,
																							Calendar.getInstance(),
																							Model.getPreferences().getlHoraLargadaCent(),
																							RegDados.getRegTime());

													RegDados.getRegTime().SetaHoraDoDia_CalcularRelogioAntes(iHoraResultanteCent);

													// Restarts navigation so that the clock-dependent
													// data and the screen follow the new time.
													iniciarNavegacao_RecalcRelogio_Dados_Refresh();

													if (bVeioDoILD_DoPulsoEleEntrando)
														ShowTemporizado_User_ViaHandler("SINCRONIZADO POR PULSO EXTERNO");
													}
												}

												@Override public void onClickBotaoSom()
													{
													}


											});   /* fim IMPLEMENTS do onPOPUP*/

								}
							catch (Exception error)
								{
								// Catches failures raised while showing the popup. Creation
								// failures are handled by the inner catch above.
								ShowErro_ViaHandler("Falha na abertura da Tela de Edição de Relogio e=" + error.getMessage());
								}



		}

	/** *************************************************************************************************************
	 * Abre o popup TotemWiFi; desliga o Bluetooth enquanto estiver aberto
	 */
	private void AbreWiFiTotem()
		{
			try
				{

				// Captured once before the popup opens; the dismiss handler reads this same value,
				// so Bluetooth is turned back on only if it was on at opening.
				boolean bBluetoothligadoTemp = mBlueAdapterControl.getmBluetoothAdapter().isEnabled();

				if (bBluetoothligadoTemp)
					{
						mBlueAdapterControl.getmBluetoothAdapter().disable();
						ShowTemporizado_User_ViaHandler("Bluetooth foi desligado!");
					}


				// A new PopupWiFi is built on every call and replaces the previous reference.
				PopupWiFiGlobal = new PopupWiFi(this, false);


				PopupWiFiGlobal.showPopUp(displayMetrics, new OnPopupWiFiListener()
					{

					@Override
					public void onDismiss()
						{
						if (bBluetoothligadoTemp)
							{
							mBlueAdapterControl.getmBluetoothAdapter().enable();
							ShowTemporizado_Verde_ViaHandler("Bluetooth foi LIGADO!");
							}


						// Both Bluetooth kits and the hodometer sensor are resumed on every
						// dismiss, whether or not Bluetooth was switched off.
						mBlueKitControl_AA.getBlueKit().OnResume();
						mBlueKitControl_BB.getBlueKit().OnResume();
						mHodomControl.getBlueSNS().OnResume();

						}

					// The remaining callbacks hand WiFi receiver lifecycle, the Android WiFi
					// settings screen and APK installation back to the activity.
					@Override
					public void onCriarWiFiReceiver()
						{
							WiFiReceifer_Create();

						}

					@Override
					public void onAbrirWiFiSettingsDoDroid()
						{
						openWifiSettings();
						}

					@Override
					public void onWiFiReceifer_Register()
						{
							WiFiReceifer_Register();
						}

					@Override
					public void onWiFiReceifer_Un_register()
						{
							WiFiReceifer_Unregister();
						}

					@Override
					public void onInstallApk(String CaminhoAPK)
						{
						instalarAPK(CaminhoAPK);
						}
					});
				}
			catch (Exception errp)
				{
				 	// Any failure, including a null Bluetooth adapter, is printed and reported
				 	// through the handler instead of propagating.
				 	errp.printStackTrace();
					ShowErro_ViaHandler("Falha ao abrir TotemWiFi" + errp.getMessage());
				}
		}

	/** *************************************************************************************************************
	 * Copia o arquivo INI atual para a pasta de configuracoes de exemplo com o nome dado
	 */
	private void SalvaConfigAtual_Copia_De_Fato(String nomeArquivo)
		{
			// The source is the INI path chosen for the current build flavor. The destination is
			// the example-config folder plus the given name and ".ini", so "rally1" becomes
			// ".../rally1.ini".
			File ArquivoSource = new File( Model.getINIFILE_PATH_NOME_Extensao_INI_From_Flavor());

			File ArquivoDestino = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + nomeArquivo + ".ini");

				try
					{
					FileUtilTotem.copyFile(ArquivoSource, ArquivoDestino);
					}
				catch (Exception e)
					{
					// A copy failure is only reported with both absolute paths; nothing is
					// rethrown, and the caller gets no indication of success.
					ShowErro_ViaHandler("Falha ao copia arquivo " + "\n" + ArquivoSource.getAbsolutePath() + "\n" + "para" + "\n" + ArquivoDestino.getAbsolutePath() + " para");
					}


		}


	} /* end main activity */
