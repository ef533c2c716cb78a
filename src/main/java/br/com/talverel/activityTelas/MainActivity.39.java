/*
 * Main Android screen for the Totem app. It wires battery, Bluetooth-state and headset broadcast
 * receivers to register and unregister helpers, and runs a GPS clock-sync window that ends on a
 * delayed handler message. It exports AutoW and TNav logs to CSV on a worker thread, refreshes
 * battery and BlueBox energy indicators, and reacts to Bluetooth link states with sounds and
 * colored status texts. It also shows km-regressive progress bars for up to ten road-book refs.
 * Most view work is queued as numbered messages to the main-UI handler. Statics such as UiVw,
 * RegDados, mHodomControl and edtPopupMsg are shared with other screens.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.Popups.PopupAutoTeste;
import br.com.talverel.appTotemBase.Popups.PopupMsgBoxCustom;
import br.com.talverel.appTotemBase.TelaUtil.TRegBateriaViews;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.batSemSinal.TRegBateriaDroid;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.hodom.AutoW.ExportarCsvThread;
import br.com.talverel.hodom.AutoW.OnExportaCsvListener;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.AutoW.TRegAutoW;
import br.com.talverel.hodom.AutoW.TRegTNavLog;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.EnumBlueStatus;
import br.com.talverel.libBlueOutros.RegCorStr;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import java.io.File;

public class MainActivity extends Activity {
	/**
	 * Context used to build the GPS-sync confirmation dialog.
	 */
	private Context mContext;

	/**
	 * Shared message popup; the export listener writes progress text into it on the UI thread, so
	 * it must be created before an export reports messages.
	 */
	public static PopupMsgBoxCustom edtPopupMsg = null;
	/**
	 * Gates DadoEnergiaBlueBoxRecebido in TrataVoltagemFromBlackBoxETrataAlarmes, so the energy
	 * controller is not notified before onCreate has finished.
	 */
	public   static boolean bOnCreateFinalizado = false;
	/**
	 * Passed through to BlueTx.TxPacoteBlueAlivex on every new Bluetooth connection.
	 */
	public static boolean 	DIRETIVA_SOH_RODA_EM_JAPONES   = false;

	/**
	 * GPS clock-sync state: DisparaSincronismoHoraGPSDeFatox sets the flag, count and sum, and
	 * FinalizaSincHoraGPS clears the flag and count.
	 */
	private boolean bSincHoraGPS         = false;
	private int     iQtdeAmosraGPS       = 0;
	private long    iSomaDelta = 0;

	private TEnergiaBlueBoxController 	mEnergiaBlueBoxControlx;

	public static HodomController mHodomControl;
	private TAutoWController  mAutoWController;
	private RoadBookController RB;
	private TBateriaDroidController mBatDroidControl;
	private PopupAutoTeste edtPopupAutoTeste;

	public static TelaUIRam UiVw = null;

	public static TRegDados RegDados = null;

	// update the MAIN VIEW
	private final Handler mHandlerUpdateVidro;

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void AtualizaWpt_TextoA_Teste(String strTexto, Location location)
	{
		location.getLatitude();
		location.getLongitude();
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// BroadCast bateria BYODroid
	private BroadcastReceiver battery_receiver;

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void registerBatteryLevelReceiver_OnCreate()
	{
		// Battery change is a sticky broadcast, so the latest level is delivered as soon as this
		// registers, not only on the next change.
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(battery_receiver, filter);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void UnRegisterBatteryLevelReceiver_OnDestroy()
	{
		unregisterReceiver(battery_receiver);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private   void DialogSincronismoHoraGPSDeFato(final boolean parVerbose)
	{
		// Yes/no dialog tinted with amarelo_1; only OK starts the sync, and Cancel leaves every
		// sync field untouched.
		Dlgs.DlgSimNaoColor(mContext, "Sincronizar Hora x GPS",
				"O sincronismo da Hora do Dia com a hora do sistema GPS é eficiente se a qualidade do sinal do gps estiver OK.\nSugerimos que você mantenha o Android pelo menos 2 minutos em área aberta, com visada do céu.\nConfirma sincronizar relógio ?", "SINCRONIZAR", "Cancelar", getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
			@Override
			public void
			onOk() {
				DisparaSincronismoHoraGPSDeFatox(parVerbose);
			}

			@Override
			public void
			onCancel() {
			}
		});
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void DisparaSincronismoHoraGPSDeFatox(boolean bVerbose)
	{
		// In verbose mode the user gets a timed notice through the handler before the window
		// opens.
		if (bVerbose)
			ShowTemporizado_User_ViaHandler("Sincroniza Relógio x GPS");

		// fim do sincronismo agendado para 7s
		sendMsg_What_Tipo_ParaMainUI_PostDelayed(112, -1, 7000);

		// Every start resets the window to five samples and a zero delta sum, so a restart
		// discards partial results from an earlier run.
		bSincHoraGPS         = true;
		iQtdeAmosraGPS       = 5;
		iSomaDelta           = 0;
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void FinalizaSincHoraGPS()
	{
		// Removing every pending 112 message means an early finish also cancels the 7 s timeout,
		// so a stale timeout cannot end a later sync.
		bSincHoraGPS         = false;
		iQtdeAmosraGPS       = 0;
		mHandlerUpdateVidro.removeMessages(112);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	private void ExportarLogsTxt()
	{
		File fileCorrecoesExcel;
		File fileCorrecoesPlanilhaGoogle;
		File fileTNavExcel;
		File fileTNavPlanilhaGoogle;

		// Export needs an open file with a valid extension; otherwise the user is told and nothing
		// is created or written.
		if (Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas() == null)
		{
			MessageBox("Não há arquivo aberto");
			return;
		}

		// The log folder must exist before the four output files are created inside it.
		FileUtilTotem.checkPathExistsAndCreate(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA);

		// Shown before the worker starts, so it names the target folder rather than confirming
		// that writing succeeded.
		MessageBox("Arquivos foram gerados na pasta Totem, sub pasta [ LogsHistoricos ].");

		// The root constant gets a '/' appended, then a fixed name: corrections and TNav logs,
		// each in an Excel and a PlanilhaGoogle layout.
		fileCorrecoesExcel = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA + '/' + ERoadFileUtil.strFileNameSohNomeComExtensao_LogTxtCorrecoes_Excel);
		fileCorrecoesPlanilhaGoogle = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA + '/' + ERoadFileUtil.strFileNameSohNomeComExtensao_LogTxtCorrecoes_PlanilhaGoogle);
		fileTNavExcel = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA + '/' + ERoadFileUtil.strFileNameSohNomeComExtensao_LogTxtTNav_Excel);
		fileTNavPlanilhaGoogle = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LOGS_HISTORICOS_SEM_BARRA + '/' + ERoadFileUtil.strFileNameSohNomeComExtensao_LogTxtTNav_PlanilhaGoogle);

		// The worker gets the AutoW controller, both file pairs, and column layouts from
		// getLayoutDebugTrue(false, …), the AutoW one depending on the controller's log version.
		// Its callbacks arrive off the UI thread.
		ExportarCsvThread mTread = new ExportarCsvThread(mAutoWController, fileCorrecoesExcel, fileCorrecoesPlanilhaGoogle, TRegAutoW.getLayoutDebugTrue(false, mAutoWController.getOpVersaoLogKm()), fileTNavExcel, fileTNavPlanilhaGoogle, TRegTNavLog.getLayoutDebugTrue(false), new OnExportaCsvListener()
		{
			@Override
			public void
			onMessage(final String parMsg)
			{
				// View updates must run on the UI thread; the Thread object here is only a
				// Runnable whose run() delegates to the inner one, and no extra thread is started.
				runOnUiThread(new Thread(
						new Runnable()
						{
							@Override
							public void
							run()
							{
								edtPopupMsg.setMainText(parMsg);
							}
						})
				);
			}

			@Override
			public void
			onFinish()
			{
			}
		});
		// start() returns at once, so ExportarLogsTxt finishes before the files are written;
		// onFinish does nothing.
		mTread.start();
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	// callback do estado do Bluetooth
	private final BroadcastReceiver BroadBluetoothState_receiver;

	/**
	 * Adapter on/off changes are watched from the onCreate helper to the onDestroy helper, the
	 * same lifetime as the battery receiver.
	 */
	private void registerBluetoothStateReceiver_OnCreate()
	{
		IntentFilter mFilterBluetoothState = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(BroadBluetoothState_receiver, mFilterBluetoothState);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void UnRegisterBluetoothStateReceiver_OnDestroy()
	{
		unregisterReceiver(BroadBluetoothState_receiver);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	// callback do FoneDeOuvido
	private BroadcastReceiver BroadFoneDeOuvido_receiver;

	/**
	 * The headset receiver lives only from onResume to onPause, so plug events are seen only while
	 * the screen is in the foreground.
	 */
	private void registerPlugUnplugFoneDeOuvido_OnResume()
	{
		IntentFilter mFilterFoneDeOuvido = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(BroadFoneDeOuvido_receiver, mFilterFoneDeOuvido);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void UnRegisterPlugUnplugFoneDeOuvido_OnPause()
	{
		unregisterReceiver(BroadFoneDeOuvido_receiver);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void RefreshBatteryDroidStatus_ViaHandler()
	{
		// Queues message 49 for the main-UI handler instead of touching the battery views from the
		// caller's thread.
		sendMsg_What_Obj_ParaMainUI(49, -1);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void RefreshBatteryDroidLevelStatus_ExecucaoDireta(String strTag, TRegBateriaViews parRegBateriaViews)
	{
		try
		{
			// Any of the four required views missing makes the refresh return silently, leaving
			// the current display unchanged.
			if (parRegBateriaViews.img_Bat_Fundo == null)
				return;
			if (parRegBateriaViews.mVwProgress_BatProgress == null )
				return;
			if (parRegBateriaViews.img_EnergiaExterna_Raio == null)
				return;
			if (parRegBateriaViews.img_EnergiaExterna_FonteParede == null)
				return;

			TRegBateriaDroid mRegBateriaLeituraAtual = mBatDroidControl.getRegBateriaLeituraAtual();

			// An invalid reading hides the whole battery icon container rather than showing a
			// stale level.
			if (! mRegBateriaLeituraAtual.isbBat_Dado_Valido())
			{
				parRegBateriaViews.mFrame_Container_BateriaIconex.setVisibility(View.INVISIBLE);
				return;
			}

			parRegBateriaViews.mFrame_Container_BateriaIconex.setVisibility(View.VISIBLE);

			// The bar is drawn at level plus 2, e.g. a reported 50 puts it at 52.
			parRegBateriaViews.mVwProgress_BatProgress.setPosition(mRegBateriaLeituraAtual.getiBat_BatteryLevel()+2, false);

			// Charging but not on AC shows the lightning icon, charging on AC shows the wall plug,
			// and not charging hides both, so at most one is visible.
			parRegBateriaViews.img_EnergiaExterna_Raio.setVisibility(  TelaAux.Visivel( mRegBateriaLeituraAtual.isbBat_Is_Charging() && ! mRegBateriaLeituraAtual.isbBat_AC_Charge() )  );
			parRegBateriaViews.img_EnergiaExterna_FonteParede.setVisibility(  TelaAux.Visivel( mRegBateriaLeituraAtual.isbBat_Is_Charging() && mRegBateriaLeituraAtual.isbBat_AC_Charge() )  );
		}
		catch(Exception e)
		{
		}
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void TrataVoltagemFromBlackBoxETrataAlarmes()
	{
		try
		{
			// Validity is cleared first and set again only when the hodometer reports a valid
			// voltage this time, so an old voltage never stays marked valid.
			mEnergiaBlueBoxControlx.getRegBateriaLeituraAtual().setbBat_Dado_Valido(false);
			if (mHodomControl.isiVolt1CasaBlueBoxValido())
			{
				mEnergiaBlueBoxControlx.getRegBateriaLeituraAtual().setbBat_Dado_Valido(true);
				mEnergiaBlueBoxControlx.getRegBateriaLeituraAtual().setiVoltsUmaCasaBlackBox(mHodomControl.getiVolt1CasaBlueBox_Protegido());
			}

			if (bOnCreateFinalizado)
				mEnergiaBlueBoxControlx.DadoEnergiaBlueBoxRecebido();
		}
		catch (Exception e)
		{
		}
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void LogaBateria_SePrecisar_ViaHandler() throws Throwable
	{
		// Nothing is logged when the battery controller does not exist.
		if (mBatDroidControl == null)
			return;

		String strBateriaDroid = "( Bateria Droid " + mBatDroidControl.getRegBateriaLeituraAtual().ToStringTotem_Bonitinho() + " )";

		// BlueBox voltage is appended only when the hodometer exists and is configured for the
		// Blue sensor source, giving "( Bateria Droid … ) (Blue Box … )".
		if (MainActivity.mHodomControl != null)
			if (mHodomControl.isOrigemSnsBlue_Cfg())
				strBateriaDroid += " (Blue Box " + mHodomControl.getstrVolt1CasaBlueBox() + " )";

		// The combined text is passed to AddAlarme with code 13.
		AddAlarme(13, strBateriaDroid);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void refreshFaliBlueTesteEmText_B()
	{
		// Builds e.g. "<device> qtFail=2 qtLost=1" from the sensor link counters and queues it as
		// message 16.
		sendMsg_What_Obj_ParaMainUI(16
				,
				mHodomControl.BlueSNS.getDeviceName() + " " + "qtFail=" + mHodomControl.BlueSNS.getiCntConnectionFail() + " " + "qtLost=" + mHodomControl.BlueSNS.getiCntConnectionLost());
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void CorpoHandlerBlue(BlueController parBlueC)
	{
		// Every status refreshes the status text; connect, timeout and lost also play a sound.
		EnumBlueStatus mBlueStatus =  parBlueC.getBlueStatus();

		switch (mBlueStatus)
		{
		case CTE_BLUE_STATUS_RADIO_ON_LISTEN:
			RefreshStatusBTMain(parBlueC);
			break;

		case CTE_BLUE_STATUS_PESQUISANDO_CONNECTING:
			RefreshStatusBTMain(parBlueC);
			break;

		// On a new link: refresh, play the connect sound, send the alive packet, and for
		// organizer-type tests queue message 30 after 3 s.
		case CTE_BLUE_STATUS_CONECTADO_E_LINK_OK:
			RefreshStatusBTMain(parBlueC);
			Som.playSound(Sounds.ALARMESININHOS_BLUE_CONNECT);
			BlueTx.TxPacoteBlueAlivex(parBlueC, DIRETIVA_SOH_RODA_EM_JAPONES);

			if (Model.getPreferences().getOpTipoProva().isbOrganizador())
				sendMsg_What_Tipo_ParaMainUI_PostDelayed(30
						,
						-1, 3000);
			break;

		case CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK:
			Som.playSound(Sounds.ALARME_D_2G);
			RefreshStatusBTMain(parBlueC);
			break;

		case CTE_BLUE_STATUS_PANE_LOST:
			RefreshStatusBTMain(parBlueC);
			Som.playSound(Som.CTE_SOM_FALHA_BLUETOOTH);
			break;

		case CTE_BLUE_STATUS_PANE_FAILED:
			RefreshStatusBTMain(parBlueC);
			break;

			default:
				RefreshStatusBTMain(parBlueC);
				break;
		}
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	private void RefreshStatusBTMain(BlueController parBlueC)
	{
		try
		{
			// RefreshStatusBT supplies the color and message; the controller's tag picks the view:
			// 0 is A, 1 is B, 2 is C_DroidB, and 3 or any other tag updates nothing.
			RegCorStr corComplemento =  parBlueC.RefreshStatusBT();

			if (parBlueC.getmBlueTAG() == 0)
			{
				UiVw.mText_BlueStatus_Ax.setTextColor(corComplemento.getiColor());
				UiVw.mText_BlueStatus_Ax.setText(parBlueC.getmPrefixo() + corComplemento.getStrMsg());
			}
			else if (parBlueC.getmBlueTAG() == 1)
			{
				UiVw.mText_BlueStatus_B.setTextColor(corComplemento.getiColor());
				UiVw.mText_BlueStatus_B.setText(parBlueC.getmPrefixo() + corComplemento.getStrMsg());

				// The auto-test popup mirrors link B only while the state machine is in
				// CTE_POPUP_AUTO_TESTE.
				if (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_POPUP_AUTO_TESTE))
					edtPopupAutoTeste.Update_Blue_Status(corComplemento.getiColor(), parBlueC.getmPrefixo() + corComplemento.getStrMsg());
			}
			else if (parBlueC.getmBlueTAG() == 2)
			{
				UiVw.mText_BlueStatus_C_DroidB.setTextColor(corComplemento.getiColor());
				UiVw.mText_BlueStatus_C_DroidB.setText(parBlueC.getmPrefixo() + corComplemento.getStrMsg());
			}
			else if (parBlueC.getmBlueTAG() == 3)
			{
			}
		}
		catch (Exception e)
		{
		}
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// <*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<*****<
	// EXECUTA APENAS DE DENTRO DO HANDLER - Execucao Main
	// refresha as barras de km regressivo das 10 refs a partir da atual
	private synchronized void
	RefreshRB_ProgressKmRegressivoRefs_LISTVIEW_CHAMAR_FROM_HANDLER(String strTag)
	{
		// Runs under the activity's lock and walks the current ref and the next nine; with a
		// current index of 5 it visits refs 5 through 14.
		boolean bMostraNaRefAtual   = false;
		int     i                   = 0;
		int     iKmProgresso        = 0;
		Vpb progBar =  null;

		int iRefIndice               = -1;
		int iKmRegressivoParaEstaRef = -1;
		int iKmValueInicialProgBar   = 0;

		for (i = 0; i <= 9; i++)
		{
			try
			{
				iRefIndice = RegDados.getiIndiceRefAtual() +i;
				// A ref with no progress bar view is skipped, but an exception fetching a ref
				// reaches the outer catch and ends the loop.
				progBar =  LibERoadFacade.getRegRef(iRefIndice).getProgBarView();
				if (progBar == null)
					continue;

				// Labels each bar with loop offset and ref index, e.g. "Refr ind3 /RefInd=8".
				progBar.setStrName("Refr ind" + i +" /RefInd=" + iRefIndice);

				// SOMENTE_REF_VEZ shows only the ref equal to the navigation's current index,
				// TODAS_REFS shows it and every later ref, and any other option hides all bars.
				switch (Model.getPreferences().getOpProgBarKmRegressivo())
				{
				case CTE_PROGBAR_KMREGRESS_MOSTRAR_SOMENTE_REF_VEZ:
					if (iRefIndice != RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO())
						bMostraNaRefAtual = false;
					else
						bMostraNaRefAtual = true;
					break;

				case CTE_PROGBAR_KMREGRESS_MOSTRAR_TODAS_REFS:
					if (iRefIndice < RegDados.getIndiceRefAtual_NAVEGACAO_TRATA_TRANSICAO())
						bMostraNaRefAtual = false;
					else
						bMostraNaRefAtual = true;
					break;

				default:
					bMostraNaRefAtual = false;
					break;
				}

				// A bar is shown only for a non-negative index that the option allows, and only
				// while the road book is in NAVEGACAO; every other case hides it.
				if ( iRefIndice > -1 && bMostraNaRefAtual && RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO) )
				{
					try
					{
						iKmRegressivoParaEstaRef =  LibERoadFacade.getRegRef(iRefIndice).getiKmRegressivoParaEstaRef();
						iKmValueInicialProgBar     = Model.getPreferences().getiKmValueInicialProgBarKmRegressivo();
						// Progress is the configured start minus km still remaining: start 1000
						// and remaining 300 gives 700 on a 0–1000 bar. Remaining 1200 gives -200
						// and the bar is hidden, as it is when remaining is zero or less.
						iKmProgresso             = iKmValueInicialProgBar - iKmRegressivoParaEstaRef;

						if (iKmProgresso < 1 || iKmRegressivoParaEstaRef <= 0)
							progBar.setVisibility(View.GONE);
						else
						{
							progBar.setPosition_E_Limites(iKmProgresso, 0, iKmValueInicialProgBar, false);
							progBar.setVisibility(View.VISIBLE);
						}
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					progBar.setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				// The first failing ref ends the whole loop, so later refs keep whatever
				// visibility they already had.
				break;
			}
		}
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// CHAMA SOH DE DENTRO DO HADNDLER
	private synchronized void
	RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler(String strTag)
	{
		// Only queues message 37 for the main-UI handler; the refresh itself happens when the
		// handler processes it.
		sendMsg_What_Obj_ParaMainUI(37, -1);
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>

	// Main - Via Handler
	private synchronized void
	RefreshRB_Borda_Auto_Lapx(String strTag)
	{
		// Delegates straight to the road-book screen refresh through the handler; strTag is not
		// passed on.
		ListRBE_RefreshVidro_RBE_ViaHandler();
	}
	// >*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>*****>
}
