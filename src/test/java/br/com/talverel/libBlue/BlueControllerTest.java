package br.com.talverel.libBlue;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import br.com.talverel.appTotemBase.blue.EnumResultTrataPayloadSerial;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.appTotemBase.kit.TRegKitPacote;
import br.com.talverel.libAdapter.BlueAdapterController;
import br.com.talverel.libAdapter.OnBlueAdapterControlListener;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.standin.CaixaBlueStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaixaBlueStandIn.ShadowDeviceDaCaixa.class)
public class BlueControllerTest
{
	private static final String ENDERECO = "00:11:22:33:44:55";
	/**
	 * Message code handed to BlueController; the first test requires that the handler saw it at
	 * least once.
	 */
	private static final int    MSG_PAYLOAD = 3011;

	/**
	 * Holds msg.what of every message the handler receives; messages land here only when the main
	 * looper is idled.
	 */
	private final List<Integer> mensagens = new ArrayList<>();
	private Application app;
	private Handler handler;
	private BlueAdapterController adapterControl;
	private CaixaBlueStandIn caixa;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// The 22 passed here is the value the first test later expects from getiNSFromAntenaBlue.
		caixa = CaixaBlueStandIn.instala(ENDERECO, 22, 50);

		handler = new Handler(Looper.getMainLooper()) {
			@Override public void handleMessage(Message msg) { mensagens.add(msg.what); } };
		adapterControl = new BlueAdapterController(app, new OnBlueAdapterControlListener() {
			@Override public void onBlueAdapterOn() { }
			@Override public void onBlueAdapterOff() { }
			@Override public void onDialogLigarBluetooth() { } });
	}

	/**
	 * Polls up to 100 times at 50 ms, so about 5 s, before the final assert fails the test.
	 */
	private static void esperaConectar(BlueController blue) throws InterruptedException
	{
		for (int i = 0; i < 100 && !blue.isConectado_E_LinkOk(); i++)
			Thread.sleep(50);
		assertTrue(blue.isConectado_E_LinkOk());
	}

	/** Proximo payload que o app mandou para a caixa com este comando. */
	private byte[] esperaComando(int iComando) throws InterruptedException
	{
		// A null result means no such command arrived within 3000 ms.
		byte[] comando = caixa.esperaComando(iComando, 3000);
		assertNotNull(comando);
		return comando;
	}

	@Test
	public void caixaRecebeComandoEPacoteDelaChegaParseado() throws Exception
	{
		TRegCfgBlue cfg = new TRegCfgBlue(1);
		cfg.setOpTipoDevice(EnumTipoDevice.opTipoDeviceBlue_EVOLINK);
		BlueController blue = new BlueController(app, handler, MSG_PAYLOAD, 3022, "x-x", 3033, cfg, "", "",
				"EU_", "BX_", adapterControl, false, null);

		blue.setBlueDadosELigaOuOFFSePrecisar(false, true, cfg, cfg, true, "", ENDERECO);
		esperaConectar(blue);
		assertEquals(22, blue.getmRegBlueDevice().getiNSFromAntenaBlue());   // antena "EU_A22"

		BlueTx.TxPacoteVersaoK22Request(blue, (byte) 1);
		esperaComando(BlueTx.CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST);

		// a resposta da caixa chega parseada na fila e avisada pelo handler
		byte[] versao = null;
		// Each round sleeps 30 ms, idles the main looper so posted handler messages are delivered,
		// then drains the FIFO until extract returns null; 100 rounds give about 3 s.
		for (int i = 0; i < 100 && versao == null; i++)
		{
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
			for (byte[] pay; (pay = blue.getFifoBlueRx().fifoRX_Extract()) != null; )
				if (pay[0] == BlueTx.K22_TO_BT_VERSAO_TIPO_HARD_RESP_DROIDx)
					versao = pay;
		}
		assertNotNull(versao);
		assertTrue(mensagens.contains(MSG_PAYLOAD));

		// Decoding the version payload must classify the box as NANO_BOX and report CPU number 22.
		blue.TrataRxBTVersaoK22x(versao);
		assertEquals(EnumTipoBlackBox.CTE_TIPO_BOX_NANO_BOX, blue.getmRegBlueDevice().getOpTipoBlackBox());
		assertEquals(22, blue.getmRegBlueDevice().getiNSCpuK22());

		BlueTx.TxPacoteBlue_NanoBoxGps_Entra_Em_WiFi_OTA(blue);
		assertEquals(1, esperaComando(BlueTx.CTE_NANOBOX_COM0_ESP32_OTA_WIFI).length);

		blue.setBlueDadosELigaOuOFFSePrecisar(false, true, cfg, cfg, false, "", ENDERECO);   // app deixa de usar: sem retry
	}

	@Test
	public void kitPilotoMandaPacoteQueOutroKitLe() throws Exception
	{
		BlueDroidPilotoController kit = new BlueDroidPilotoController(app, adapterControl, handler, 4011, 4022, 4033, new TRegCfgBlue(0));
		kit.getBlueKit().setBlueDadosELigaOuOFFSePrecisar(false, true, new TRegCfgBlue(1), new TRegCfgBlue(0), true, "", ENDERECO);
		esperaConectar(kit.getBlueKit());

		TRegKitPacote tx = new TRegKitPacote();
		tx.setdHodomAcumulado(12345.5);
		tx.setShVelInstantanea((short) 87);
		tx.setiLargada(3600000L);
		tx.setiRelogio(3612345);
		tx.setiTNavComSinal(-250);
		kit.Dispara_TxDado(tx);

		// o pacote 'f' que saiu pelo link, lido como o kit do outro lado le
		kit.getBlueKit().getFifoBlueRx().fifoRX_Add(esperaComando('f'));
		assertEquals(EnumResultTrataPayloadSerial.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL, kit.TrataFIFO_ou_PAYLOAD(kit.getBlueKit()));
		TRegKitPacote rx = kit.getRegKitPacoteRx();
		assertEquals(12345.5, rx.getdHodomAcumulado(), 0);
		assertEquals(87, rx.getShVelInstantanea());
		assertEquals(3600000, rx.getiLargada());
		assertEquals(3612345, rx.getiRelogio());
		assertEquals(-250, rx.getiTNavComSinal());
		// The packet decodes as version 2.
		assertEquals(2, rx.getByVersaoPacoteRx());

		kit.getBlueKit().setBlueDadosELigaOuOFFSePrecisar(false, false, null, new TRegCfgBlue(0), false, "", ENDERECO);
	}
}
