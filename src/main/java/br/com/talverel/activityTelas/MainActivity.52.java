/*
 * Main screen of the roadbook app, driving the marking mode over the current roadbook reference.
 * In the organizer flavor it reloads roadbook rows from SQLite into RAM lists. It listens for
 * connectivity changes to notify the WiFi popup, and sends files through an ACTION_SEND intent. It
 * opens the popups that set marking color and mode, toggles radar-zone speed tags on the selected
 * marking, and clears every marking after a two-step confirmation. The steps share the current
 * marking index, the Model preferences and the ArqVoz records in RAM, and most screen updates are
 * posted through the *_ViaHandler methods rather than drawn directly.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import androidx.core.content.FileProvider;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDbRam.RBE_RAM_Data;
import br.com.talverel.CronoDbRam.TRegCamposRBE;
import br.com.talverel.OrgDbRamErro.ErroRBController;
import br.com.talverel.PopupConfig.EnumComandoConfigListener;
import br.com.talverel.PopupConfig.OnPopupConfigGenericoListener;
import br.com.talverel.PopupConfig.Popup_Config_Modo_Marcacao;
import br.com.talverel.PopupConfig.Popup_Config_RB_Cor_Marcacao;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumVelocidadesZonaDeRadar;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.liberoad.EnumTipoDeRefDentroDaZonaDeRadar;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVozAux;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.PaintMao.PaintUtil;
import br.com.talverel.roadBook.markEstatico.MarkEstaticoUtils;
import br.com.talverel.wifitotem.PopupWiFi;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{

	/**
	 * Passed into every RAM reload to collect conversion errors, then asked to show them against
	 * the cursor adapter.
	 */
	private ErroRBController mErroRBControl;

	private RoadBookController RB;
	private Context mContext;

	/**
	 * Reused across reloads: the same list instance is handed to
	 * BaseDeDados_Para_ListaRef_e_Trc_RAM each time, so it lives as long as the activity.
	 */
	private ArrayList<TRegCamposRBE> mListaAllObjects = new ArrayList<TRegCamposRBE>();

	private BmpCtes mBmpCtes;
	/**
	 * Public and static, so one instance is shared with any other class and across activity
	 * instances; the mode popup's dismiss handler resizes the marking layout through it.
	 */
	public static TelaUIRam UiVw;

	/**
	 * Read when the mode popup is dismissed to build a full-screen Rect, so it must be set before
	 * that popup can close.
	 */
	private DisplayMetrics displayMetrics;

	private RBEDBManager dbManagerRBE;
	private RBECustomCursorAdapter customAdapterRBE;

	/**
	 * Starts null and is handed unchanged to both configuration popups as their editor.
	 */
	private static DlgEdtCustom edtCustomMain = null;

	/**
	 * Each receiver/filter pair is built by its *_Create method; Create must run before Register
	 * or Unregister, or those calls receive null.
	 */
	private BroadcastReceiver mNetworkStateIntentReceiver;
	private IntentFilter mNetworkStateChangedFilter;

	private BroadcastReceiver mSharedFileIntentReceiver;
	private IntentFilter mSharedFileIntentFilter;

	/**
	 * Notified of WiFi connectivity only while non-null.
	 */
	private PopupWiFi PopupWiFiGlobal;

	private void ShowTemporizado_Azul_Top_ViaHandler(String parMsg)
	{
		// Posts the text to the main UI thread as a handler message instead of showing it from the
		// calling thread.
		sendMsg_What_Obj_ParaMainUI(107, parMsg);
	}

	/**
	 * Does nothing outside the organizer flavor. Otherwise it requeries the RBE cursor without a
	 * screen refresh, rebuilds the RAM list from it and shows any collected errors. A failure
	 * while converting shows an error dialog, but the roadbook refresh still runs.
	 */
	private void RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh()
	{
		if (FlavorUtils.isSoftOrganizadorx() == false)
			return;

		Cursor crsChamadoDireto = RBE_RequerySemRefresh();
		try
		{
			RBE_RAM_Data.BaseDeDados_Para_ListaRef_e_Trc_RAM("RecarregaDados", dbManagerRBE, crsChamadoDireto, mErroRBControl, mListaAllObjects);
			mErroRBControl.MostraSePrecisar(customAdapterRBE);
		} catch (Throwable e)
		{
			Dlgs.ShowErro(mContext, "Falha RBE_RAM_Data.BaseDeDados e=" + e.getMessage(), null);
		}

		// Runs whether or not the load threw, so the screen shows whatever reached RAM.
		RefreshRoadBook_ComPosicionamento_ExecucaoDireta();
	}

	private void SharedFileReceiver_Create()
	{
		mSharedFileIntentFilter = new IntentFilter();
		mSharedFileIntentFilter.addAction(Intent.ACTION_SEND);

		mSharedFileIntentReceiver = new BroadcastReceiver()
		{
			public void onReceive(Context context, Intent intent)
			{
				if (intent.getAction().equals(Intent.ACTION_SEND))
				{
					Som.playSound(Sounds.ALARME_D_2G);
					Dlgs.ToastLong("arquivo =" + intent.getData().toString());
				}
			}
		};
	}

	private void SharedFileReceiver_Register()
	{
		registerReceiver(mSharedFileIntentReceiver, mSharedFileIntentFilter);
	}

	private void SharedFileReceiver_Unregister()
	{
		unregisterReceiver(mSharedFileIntentReceiver);
	}

	private void WiFiReceifer_Create()
	{
		mNetworkStateChangedFilter = new IntentFilter();
		mNetworkStateChangedFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		mNetworkStateIntentReceiver = new BroadcastReceiver()
		{
			public void onReceive(Context context, Intent intent)
			{
				// The action check drops any other broadcast that reaches this receiver.
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
				{
					Som.playSound(Sounds.ALARME_D_2G);
					ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					// Null when no network is active; in that case, or when the active network is
					// not WiFi (mobile data, for example), the popup is not told.
					NetworkInfo mWifi = connManager.getActiveNetworkInfo();

					if (mWifi != null)
					{
						int iTp = mWifi.getType();
						if (iTp == ConnectivityManager.TYPE_WIFI) // iTp == 1 para wifi
						{
							// Exceptions from the popup are swallowed so they cannot escape
							// onReceive.
							try
							{
								if (PopupWiFiGlobal != null)
									PopupWiFiGlobal.onReceiveWiFiBroiadcast();
							} catch (Throwable th)
							{
							}
						}
					}
				}
			}
		};

	}

	private void WiFiReceifer_Register() // WiFi
	{
		registerReceiver(mNetworkStateIntentReceiver, mNetworkStateChangedFilter);
	}

	private void WiFiReceifer_Unregister() // WiFi
	{
		unregisterReceiver(mNetworkStateIntentReceiver);
	}

	private void openWifiSettings()
	{
		Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);

		startActivityForResult(intent, 212);
	}

	private void instalarAPK(String parNomeFile)
	{
		File file = new File(parNomeFile);
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Returns false and shows an error through the handler when the file is missing, and returns
	 * false when building or starting the intent throws. It returns true once startActivity has
	 * been called.
	 */
	private boolean ShareFileEmmailEuAcho(File parFileAbs)
	{
		File arq = new File(parFileAbs.getAbsolutePath());

		if (arq.exists() == false)
		{
			ShowErro_ViaHandler("Arquivo não existe!");
			Log.e("TOTEM", "Arq nao existe =" + arq.getAbsolutePath());
			return false;
		}

		try
		{
			Uri uri;
			// From API 24 a content Uri is built through FileProvider with the authority package
			// name plus ".provider"; older versions get a plain file Uri.
			if (Build.VERSION.SDK_INT >= 24)
				uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", arq);
			else
				uri = Uri.fromFile(arq);

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// A wildcard MIME type lets any app that accepts ACTION_SEND take the attachment.
			sendIntent.setType("*/*");

			String asunto_cab_cru = "Arquivo Totem (" + FileUtilTotem.getNomeEExtensao(arq.getAbsolutePath()) + ")";
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, asunto_cab_cru);

			String texto_corpo_cru = "Email enviado pelo App Totem Full Rally" //
			        + "\n\nModelo: " + DeviceUtils.getDeviceName() + " Droid " + DeviceUtils.getAndroidVersion()//
			        + "\n";

			sendIntent.putExtra(Intent.EXTRA_TEXT, texto_corpo_cru);

			// Grants the receiving app read access to the content Uri; without it the attachment
			// could not be opened on API 24 and later.
			sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			startActivity(sendIntent);

			return true;
		} catch (Exception ex)
		{
			return false;
		}
	}

	private void AbrirPopup_RB_Cor_Marcacao_No_Main()
	{
		// gambi de 1 pixel
		Bitmap bmpFundoTransparente1px = BitmapFactory.decodeResource(mContext.getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_cor_fixa_a_1px);

		// The final true and the shared preferences are passed straight to the popup; its result
		// arrives only through the listener's onDismis.
		Popup_Config_RB_Cor_Marcacao abrirPopup2 = new Popup_Config_RB_Cor_Marcacao(mContext, "COR DA MARCAÇÃO", bmpFundoTransparente1px, edtCustomMain, true,
		        Model.getPreferences(), new OnPopupConfigGenericoListener()
		        {

			        public void onDismis()
			        {
				        // Refreshes the roadbook first, then the toolbar for the current marking
				        // index, and saves preferences to disk only after the screen reflects the
				        // new color.
				        RefreshRoadBook_ComPosicionamento_ViaHandler();

				        RefreshRB_DashBoard_Ferramentas_Marcacao(RB.getIndiceObjAtual_MARCACAO_VOZ()); // força atualizar cor do botão tambem

				        Model.savePreferencesToHD("AbrirPopup_RB_Cor_Marcacao Main");
			        }

			        public void OnComando(EnumComandoConfigListener parComando, Object parParObj)
			        {
			        }
		        });

		abrirPopup2.show();
	}

	private void AbrirPopup_Config_ModoMarcacaox()
	{
		Popup_Config_Modo_Marcacao abrirPopup = new Popup_Config_Modo_Marcacao(mContext, "Modo Marcação", mBmpCtes.getBitmapNotepad(), edtCustomMain,
		        Model.getPreferences(), new OnPopupConfigGenericoListener()
		        {

			        public void onDismis()
			        {
				        // Rect spans the whole display; the marking layout is resized using the
				        // tool position and roadbook size just chosen in the preferences.
				        Rect r = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
				        UiVw.Ativa_e_Resize_Modo_Marcacao(displayMetrics, Model.getPreferences().getOpMarkToolsPosition(), //
				                Model.getPreferences().getOpMarkRBSize(), //
				                r);

				        MainActivity.this.RefreshRoadBook_ComPosicionamento_ViaHandler();
				        // Runs after the resize so the separate button frames follow the new mode
				        // layout.
				        UiVw.Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados();
				        Model.savePreferencesToHD("config Modo Marca");
			        }

			        public void OnComando(EnumComandoConfigListener parComando, Object parParObj)
			        {
			        }
		        });

		abrirPopup.show();

	}

	/**
	 * Poe ou remove tag VEL de acordo com lista, e atualiza barra.
	 * Pode comportar se como aditivo, e não altera o ref principal.
	 */
	public void ZonaDeRadar_Identificar_OQueFazer(EnumTipoDeRefDentroDaZonaDeRadar parTipoDeBotaoToolMarkPressionado,//
	        boolean parVemDoMenu, EnumVelocidadesZonaDeRadar parOpVelocidadesZonaDeRadar)
	{
		// Exits without changing anything when no marking reference is selected.
		if (VerificaSeTemRefSelecionadaMarcacao() == false)
			return;

		int index_MARCACAO_VOZ = RB.getIndiceObjAtual_MARCACAO_VOZ();
		Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "ZonaDeRadar_Identificar_OQueFazer Index  =" + index_MARCACAO_VOZ //
		        + " / parTipoDeBotaoToolMarkPressionado=" + parTipoDeBotaoToolMarkPressionado);

		boolean bTemAlteracaoLocal = false;
		boolean bTemNecessidadeSalvarAditivo = false;

		TRegMarcacaoManual trcMarcacao = ArqVoz.getRegMarcacaoFromRamFromIndex(index_MARCACAO_VOZ);

		// The stored tag decides the branch: a start-of-zone tag, an end-of-zone tag, or neither.
		EnumVelocidadesZonaDeRadar opEnumOtimizado = EnumVelocidadesZonaDeRadar.fromTagVel(trcMarcacao.getiTagVelZonaDeRadar());

		// On a zone that is already tagged start, either zone button resets the tag to
		// CTE_RADAR_INDEFINIDO, so pressing again toggles it off; any other button leaves the tag
		// alone.
		if (opEnumOtimizado.isbStartZone() == true)
		{
			switch (parTipoDeBotaoToolMarkPressionado)
			{
				case CTE_ZR_REF_INICIOx: // Limpa Bem-vindo à zona de radar
				case CTE_ZR_REF_FIM: // Limpa Bem-vindo à zona de radar
					trcMarcacao.setiTagVelZonaDeRadar(EnumVelocidadesZonaDeRadar.CTE_RADAR_INDEFINIDO.getiTag());
					Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "LIMPA marcacao AAA");
					bTemAlteracaoLocal = true;

					bTemNecessidadeSalvarAditivo = true;

					break;
				default:
					break;
			}

		} else if (opEnumOtimizado.isbFinalZone() == true)
		{
			// Same toggle for an end-of-zone tag: either zone button resets it to
			// CTE_RADAR_INDEFINIDO and flags a disk save.
			switch (parTipoDeBotaoToolMarkPressionado)
			{
				case CTE_ZR_REF_INICIOx:// Limpa Fim da zona de radar
				case CTE_ZR_REF_FIM:
					trcMarcacao.setiTagVelZonaDeRadar(EnumVelocidadesZonaDeRadar.CTE_RADAR_INDEFINIDO.getiTag());
					Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "LIMPA marcacao BBB");
					bTemAlteracaoLocal = true;

					bTemNecessidadeSalvarAditivo = true;
					break;
				default:
					break;
			}
		} else
		// caso principal, não é nem zona de radar, bem vindo ou fim, é o caso principal de aplicar na marcacao
		{
			switch (parTipoDeBotaoToolMarkPressionado)
			{
				// Two passes: a toolbar press only opens the speed menu and changes nothing here.
				// Choosing an entry there calls back with parVemDoMenu true and that speed. For
				// example, a tap on an untagged reference opens the menu, and picking an option
				// stores that option's getiTag() and flags a save.
				case CTE_ZR_REF_INICIOx:// se não veio do menu, tem que abrir
					if (parVemDoMenu == true)
					{
						Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "vai VEIO DO MENU, VAI SALVAR VEL parOpVelocidadesZonaDeRadar=" + parOpVelocidadesZonaDeRadar);
						trcMarcacao.setiTagVelZonaDeRadar(parOpVelocidadesZonaDeRadar.getiTag());
						bTemAlteracaoLocal = true;
						bTemNecessidadeSalvarAditivo = true;
					} else
					{
						Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "vai AbrirMenuOpcoesZonaDeRadarVelocidades");
						AbrirMenuOpcoesZonaDeRadarVelocidades();
					}
					break;

				// Marks the end of the zone directly, with no menu, whatever the speed.
				case CTE_ZR_REF_FIM:// Fim da zona de radar
					trcMarcacao.setiTagVelZonaDeRadar(EnumVelocidadesZonaDeRadar.CTE_RADAR_FINAL_ZONA_RADAR.getiTag());
					Lg.LoggerCONTROL(true, 1, 2, "ARQ_VOZ_REC_FLUXO", "LIMPA marcacao CCC");
					bTemAlteracaoLocal = true;
					bTemNecessidadeSalvarAditivo = true;
					break;
				default:
					break;
			}
		}

		// Runs on every path, even when nothing changed; false suppresses its own refresh because
		// a refresh follows below.
		ClickBasicoTools(index_MARCACAO_VOZ, false); // false pois vai dar refresh depois
		// Always writes the current tag into RAM for this index, whether or not it changed; the
		// disk write happens only when the save flag was set.
		ArqVoz.write_5bits_Futuro_A_ToRam(index_MARCACAO_VOZ, (byte) 14, trcMarcacao.getiTagVelZonaDeRadar()); // sets tag mas não salva ainda

		if (bTemNecessidadeSalvarAditivo == true)
		{
			Lg.LoggerCONTROL(true, 2, 2, "ARQ_VOZ_TST_ZZZ", "ClickTool_Som_Fixo SALVOU ADITIVO salvaFuturo_A_ByIndex_ToHD parIndex=" + index_MARCACAO_VOZ);
			ArqVoz.salvaFuturo_A_ByIndex_ToHD(index_MARCACAO_VOZ);
		}

		// PRECISA REFRESHAR A TOOLBAR SENAO BOTAO ESQUECE BRILHO
		RefreshRB_DashBoard_Ferramentas_Marcacao(index_MARCACAO_VOZ);

		// Only a real change with the auto-move preference on goes to
		// MoveModoMarcacao_Sentido_Anterior. The menu-opening path leaves the flag false and so
		// falls through to recalculating radar zones and refreshing the marking.
		if ((bTemAlteracaoLocal == true) //
		        && (Model.getPreferences().isbAplicaMarcacaoMoveAuto() == true))
		{
			MoveModoMarcacao_Sentido_Anterior();

		} else
		{
			// recalcula zona de radar
			MarkEstaticoUtils.CalculaZonarDeRadar();
			RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("marca aplica");
		}

	}

	/**
	 * Shows only the enum values marked for the menu. The parallel list keeps the index mapping:
	 * if values are A (shown), B (hidden) and C (shown), the names are [A, C] and which = 1 maps
	 * to C.
	 */
	private void AbrirMenuOpcoesZonaDeRadarVelocidades()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setTitle("Zona de Radar - Velocidade");
		builder.setNegativeButton("Cancelar", null);

		// cria arr em memória pq tem ignorados
		List<CharSequence> listaNomeAcoesParaMostrar = new ArrayList<CharSequence>();
		final List<EnumVelocidadesZonaDeRadar> listaCopiaCamposMostrarDialog = new ArrayList<EnumVelocidadesZonaDeRadar>();

		for (EnumVelocidadesZonaDeRadar opEnum : EnumVelocidadesZonaDeRadar.values())
		{
			if (opEnum.isbApareceNoMenu() == false)
				continue;

			listaNomeAcoesParaMostrar.add(opEnum.getItemDescricao());
			listaCopiaCamposMostrarDialog.add(opEnum);
		}

		// -1 opens the list with no item preselected.
		builder.setSingleChoiceItems((CharSequence[]) listaNomeAcoesParaMostrar.toArray(new CharSequence[listaNomeAcoesParaMostrar.size()]), -1, new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					EnumVelocidadesZonaDeRadar mainOpMenu = listaCopiaCamposMostrarDialog.get(which);
					// The dialog is dismissed before re-entering the radar-zone logic with
					// parVemDoMenu true; any exception in that call is swallowed.
					dialog.dismiss();
					ZonaDeRadar_Identificar_OQueFazer(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INICIOx, true, mainOpMenu);
				} catch (Exception e)
				{

				}
			}
		});

		builder.show();
	}

	private void AbrirMenuOpcoesModoMarcacao()
	{
		try
		{
			Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

			CharSequence[] menuItems = new CharSequence[] { "Configurar Modo Marcação", "Limpar todas as marcações" };

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

			builder.setTitle("Modo Marcacão");
			builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
				}
			});

			builder.setItems(menuItems, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int item)
				{
					Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
					// Cases follow the order of menuItems, so reordering that array means changing
					// these indexes.
					switch (item)
					{
						case 0:
							AbrirPopup_Config_ModoMarcacaox();
							break;
						case 1:
							LimparTodaMarcacao_Confirmacao_Nivel_A();
							break;
						default:
							break;
					}
				}
			});

			builder.show();

		} catch (Exception ex)
		{
			Dlgs.ToastShort(mContext, "AbrirMenuOpcoesModoMarcacao =" + ex.getMessage());
		}
	}

	private void LimparTodaMarcacao_Confirmacao_Nivel_A()
	{

		// First of two confirmations: Ok leads to the second prompt, and Cancel leaves all
		// markings untouched.
		Dlgs.DlgSimNaoColor(MainActivity.this, "Limpar Marcacões", //
		        "Todas as marcações serão APAGADAS." //
		                + "\n:: Apaga voz gravada." //
		                + "\n:: Apaga marcação de voz ( sentido )." //
		                + "\n:: Apaga desenho mão livre." //
		                + "\nConfirma APAGAR ?", //
		        "APAGAR (atenção)", "Não", Color.YELLOW, new OnOkCancelDialogListener()
		        {
			        @Override
			        public void onOk()
			        {
				        LimparTodaMarcacao_Confirmacao_Nivel_B();
			        }

			        @Override
			        public void onCancel()
			        {
			        }
		        });
	}

	private void LimparTodaMarcacao_Confirmacao_Nivel_B()
	{
		// som de policia ignora o botão do popup do som
		boolean bSomAntes = Som.isbSomAtivo_False_Eh_Mudo();
		// The sound flag is set to true only around the alarm call and the saved value is put back
		// afterwards, so the user's sound setting is unchanged once the prompt shows.
		Som.setbSomAtivo_False_Eh_Mudo(true);

		Som.playSound(Sounds.ALARME_POLICIA);

		// RESTAURA ESTADO ANTERIOR
		Som.setbSomAtivo_False_Eh_Mudo(bSomAntes);

		Dlgs.DlgSimNaoColor(MainActivity.this, "Limpar Marcacões", //
		        "Desculpe-nos na insistência sobre a confirmação." //
		                + "\nPois todas as marcações serão APAGADAS." //
		                + "\n\nConfirma APAGAR ?", //
		        "APAGAR (atenção)", "Não", Color.YELLOW, new OnOkCancelDialogListener()
		        {
			        @Override
			        public void onOk()
			        {
				        LimparTodaMarcacao_Nao_Chamar_Direto();
			        }

			        @Override
			        public void onCancel()
			        {
				        // DoNothing
			        }
		        });
	}

	/**
	 * Reached in the shown code only after both confirmations. Every reference index from 0 to
	 * getListaRegRefSize() - 1 is visited, and each kind of marking (freehand drawing, fixed
	 * color, recorded audio pointer, fixed direction sound) is cleared only when that index has
	 * it.
	 */
	private void LimparTodaMarcacao_Nao_Chamar_Direto()
	{
		for (int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++)
		{
			TRegMarcacaoManual reg = ArqVoz.getRegMarcacaoFromRamFromIndex(i);

			if (PaintUtil.isTemBitmapMaoLivreGravada(i))
			{
				PaintUtil.paintLimparRam_ApagarHD_Ja_Dah_Refresh_Opcional(false, i);
			}

			if (reg.isbTemCorFixa())
			{
				ArqVozAux.ClickTool_CorFixa(i, -1, true); // ARQ
			}

			if (reg.isbTemMarcacao_VozGravado(i))
			{
				ArqVoz.RemovePonteiroAudioGravadoByIndex(i);
			}

			if (reg.isbTemSomMarcacao_Fixa_Sentido(i))
			{
				ArqVozAux.ClickTool_Som_Fixo(i, (byte) 1, true);
			}
		}


		// Refreshes once after the loop rather than once per reference.
		RefreshRoadBook_ComPosicionamento_ViaHandler();

		// Refreshes the toolbar for the current index so its buttons stop showing the cleared
		// markings.
		RefreshRB_DashBoard_Ferramentas_Marcacao(RB.getIndiceObjAtual_MARCACAO_VOZ());

		ShowTemporizado_User_ViaHandler("Marcações apagadas.");
	}
}
