package br.com.talverel.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * A plain stand-in for the Bluetooth black box (sensor / Nano Box) that the app talks to: NOT the
 * real device and not its firmware. It lives only in the Robolectric host.
 *
 * Joining: {@link #instala} pairs a box with a Bluetooth address (the shadow device gets the name
 * "EU_A" + NS and is added to the shadow adapter's paired list). The app opens its link with
 * BluetoothDevice.createInsecureRfcommSocketToServiceRecord; {@link ShadowDeviceDaCaixa} (add it
 * with @Config(shadows = CaixaBlueStandIn.ShadowDeviceDaCaixa.class)) answers that call with a new
 * shadow socket joined to the box of that address, or throws IOException when there is none. The
 * box reads what the app writes from the socket's output-stream sink and writes its packets into
 * the socket's input-stream feeder.
 *
 * Protocol, as the first commit's classes frame and parse it:
 * - box to app: 'A' 'B' QTDE payload XOR (BufferProtocol_SENSOR_BLUE, check without plus one);
 * - app to box: 'A' 'K' (or 'A' 'B') QTDE payload checksum (BlueTx), decoded and kept in order.
 * Answers: version request (87) -> version packet (-93) laid out as BlueController.TrataRxBTVersaoK22x
 * reads it (a Nano Box, type 8); sensor settings (103, SETA_CONFIG) -> the odometer takes the given
 * value; power-off (37, CTE_NANOBOX_COM0_DESLIGAx) -> the box turns off: it stops sending, closes
 * its link and takes no new connection. Every 100 ms, while connected, an odometer packet (-76, or
 * -72 on each whole second of the box clock):
 *   [0] command  [1] motive (BlueTx.CTE_MOTIVO_*)  [2..5] pulses A  [6..9] pulses B
 *   [10..11] pulses per second A  [12..15] box clock, hundredths of a second since midnight
 *   [16..17] battery volts x 10 (all MSB first).
 */
public class CaixaBlueStandIn
{
	private static final Map<String, CaixaBlueStandIn> caixas = new ConcurrentHashMap<>();

	private final int iNS;
	private final int iPulsosPorSegundo;
	private final BlockingQueue<byte[]> comandosRecebidos = new LinkedBlockingQueue<>();
	private final BlockingQueue<byte[]> respostas = new LinkedBlockingQueue<>();

	private volatile boolean bDesligada = false;
	private volatile long lOdomBase = 0;
	private volatile long lTimeMsBase = System.currentTimeMillis();

	private CaixaBlueStandIn(int piNS, int piPulsosPorSegundo)
	{
		iNS = piNS;
		iPulsosPorSegundo = piPulsosPorSegundo;
	}

	/**
	 * Puts a box at this address, paired with the (shadow) adapter. The car runs at a constant
	 * iPulsosPorSegundo odometer pulses per second.
	 */
	public static CaixaBlueStandIn instala(String strEndereco, int piNS, int piPulsosPorSegundo)
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(strEndereco);
		shadowOf(device).setName("EU_A" + piNS);
		Set<BluetoothDevice> pareados = new HashSet<>(adapter.getBondedDevices());
		pareados.add(device);
		shadowOf(adapter).setBondedDevices(pareados);

		CaixaBlueStandIn caixa = new CaixaBlueStandIn(piNS, piPulsosPorSegundo);
		caixas.put(strEndereco, caixa);
		return caixa;
	}

	/**
	 * Next payload that the app sent to the box with this command (its first byte); the others
	 * before it are dropped. Null when none came within lTimeoutMs in all.
	 */
	public byte[] esperaComando(int iComando, long lTimeoutMs) throws InterruptedException
	{
		long lFim = System.currentTimeMillis() + lTimeoutMs;
		for (byte[] payload; (payload = comandosRecebidos.poll(lFim - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; )
			if (payload.length > 0 && payload[0] == iComando)
				return payload;
		return null;
	}

	private long getlOdom()
	{
		return lOdomBase + iPulsosPorSegundo * (System.currentTimeMillis() - lTimeMsBase) / 1000;
	}

	@Implements(BluetoothDevice.class)
	public static class ShadowDeviceDaCaixa extends ShadowBluetoothDevice
	{
		@RealObject private BluetoothDevice realDevice;

		@Implementation
		protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException
		{
			CaixaBlueStandIn caixa = caixas.get(realDevice.getAddress());
			if ((caixa == null) || caixa.bDesligada)
				throw new IOException("nenhuma caixa em " + realDevice.getAddress());
			BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
			caixa.liga(socket);
			return socket;
		}
	}

	private void liga(final BluetoothSocket socket)
	{
		final ShadowBluetoothSocket shadow = shadowOf(socket);
		new Thread("CaixaBlue-rx") { @Override public void run() { recebe(socket, shadow.getOutputStreamSink()); } }.start();
		new Thread("CaixaBlue-tx") { @Override public void run() { envia(socket, shadow.getInputStreamFeeder()); } }.start();
	}

	/** Waits for the connect; false when the socket never connects or is closed. */
	private static boolean esperaConectado(BluetoothSocket socket, long lAte)
	{
		while (!socket.isConnected())
		{
			if (System.currentTimeMillis() > lAte)
				return false;
			dorme(20);
		}
		return true;
	}

	private void recebe(BluetoothSocket socket, InputStream in)
	{
		if (!esperaConectado(socket, System.currentTimeMillis() + 10000))
			return;

		byte[] frame = new byte[300];
		int iQtde = 0;
		while (socket.isConnected() && !bDesligada)
		{
			int by;
			try { by = in.read(); }
			catch (IOException e) { dorme(50); continue; }   // the app thread that wrote last has ended: wait for the next
			if (by < 0)
				break;

			frame[iQtde++] = (byte) by;
			boolean bCabecalhoOk = (frame[0] == 'A') && ((iQtde < 2) || (frame[1] == 'K') || (frame[1] == 'B'));
			if (!bCabecalhoOk || (iQtde >= frame.length))
				iQtde = 0;
			else if ((iQtde > 3) && (iQtde == 4 + (frame[2] & 0xFF)))
			{
				byte[] payload = new byte[frame[2] & 0xFF];
				System.arraycopy(frame, 3, payload, 0, payload.length);
				if (frame[iQtde - 1] == checkSum(payload, frame[1] == 'K'))
					trataComando(payload);
				iQtde = 0;
			}
		}
	}

	private void trataComando(byte[] payload)
	{
		comandosRecebidos.add(payload);
		if (payload.length == 0)
			return;

		if (payload[0] == 87)                   // BlueTx.CTE_COMMAND_BT_TO_K22_COM_VERSAO_REQUEST
			respostas.add(new byte[] { -93, 5, 8, 8, (byte) (iNS >> 8), (byte) iNS, 1, 0, 0, 0, 0, 0, 0 });

		else if ((payload[0] == 103) && (payload.length > 8) && (payload[4] == -15))   // SNS_AJUSTES / SETA_CONFIG
		{
			lTimeMsBase = System.currentTimeMillis();
			lOdomBase = ((payload[5] & 0xFF) << 24) | ((payload[6] & 0xFF) << 16) | ((payload[7] & 0xFF) << 8) | (payload[8] & 0xFF);
		}

		else if (payload[0] == 37)              // BlueTx.CTE_NANOBOX_COM0_DESLIGAx
			bDesligada = true;
	}

	private void envia(BluetoothSocket socket, OutputStream out)
	{
		if (!esperaConectado(socket, System.currentTimeMillis() + 10000))
			return;

		int iSegAnterior = -1;
		try
		{
			while (socket.isConnected() && !bDesligada)
			{
				for (byte[] resposta; (resposta = respostas.poll()) != null; )
					out.write(monta(resposta));

				Calendar agora = Calendar.getInstance();
				int iCentDia = ((agora.get(Calendar.HOUR_OF_DAY) * 60 + agora.get(Calendar.MINUTE)) * 60 + agora.get(Calendar.SECOND)) * 100
						+ agora.get(Calendar.MILLISECOND) / 10;
				boolean bDeuSec = (iCentDia / 100) != iSegAnterior;
				iSegAnterior = iCentDia / 100;

				int iOdom = (int) getlOdom();
				out.write(monta(new byte[] { bDeuSec ? (byte) -72 : (byte) -76, bDeuSec ? (byte) 4 : (byte) 2,
						(byte) (iOdom >> 24), (byte) (iOdom >> 16), (byte) (iOdom >> 8), (byte) iOdom,
						0, 0, 0, 0,
						(byte) (iPulsosPorSegundo >> 8), (byte) iPulsosPorSegundo,
						(byte) (iCentDia >> 24), (byte) (iCentDia >> 16), (byte) (iCentDia >> 8), (byte) iCentDia,
						0, 120 }));
				out.flush();   // wakes the app's reader at once
				dorme(100);
			}
			if (bDesligada)
				socket.close();   // this thread ends too, so the app's next read finds the link broken
		}
		catch (IOException e)
		{
			// the app stopped reading: the link is gone
		}
	}

	private static byte[] monta(byte[] payload)
	{
		byte[] frame = new byte[payload.length + 4];
		frame[0] = 'A';
		frame[1] = 'B';
		frame[2] = (byte) payload.length;
		System.arraycopy(payload, 0, frame, 3, payload.length);
		frame[frame.length - 1] = checkSum(payload, false);
		return frame;
	}

	private static byte checkSum(byte[] payload, boolean bMaisUm)
	{
		byte by = 0;
		for (byte b : payload)
			by ^= b;
		return bMaisUm ? (byte) (by + 1) : by;
	}

	private static void dorme(long lMs)
	{
		try { Thread.sleep(lMs); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}
}
