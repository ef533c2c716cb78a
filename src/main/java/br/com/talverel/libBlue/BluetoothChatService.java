/*
 * Runs one Bluetooth RFCOMM link for an OnBlueServiceListener. It either listens for an incoming
 * connection (AcceptThread) or dials a device (ConnectThread), then hands the socket to a
 * ConnectedThread that reads and writes it. The three thread fields and mOpState are changed under
 * this instance's monitor. Each start or stop method first cancels the threads it replaces, and
 * every state change goes through setStateX, which calls the matching listener callback. Received
 * bytes go to one of two protocol buffers chosen by the protocol type, and a ready packet triggers
 * the listener and a Handler message.
 */
package br.com.talverel.libBlue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Message;

import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.libBlueProtocol.BufferProtocol_MODEM_SAT;
import br.com.talverel.libBlueProtocol.BufferProtocol_SENSOR_BLUE;
import br.com.talverel.packUtilsTotem.ByteArrayUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

class BluetoothChatService {

	private static final String CTE_ESPACO_DEBUG = "..........";

	/**
	 * Size of the read buffer. One read returns at most 230 bytes, so a longer packet can arrive
	 * over several reads.
	 */
	private static final int    CTE_BUFFER_RECEPCAO = 230;

	private static final String NAME_SECURE      = "TotemBlueSeguro";

	private static final UUID MY_UUID_SECURE_ANDROID_MUDADO =
			UUID.fromString("fa87c0d0-afac-11de-8a39-2200200c9a45");

	private static final UUID MY_UUID_ANDROID = MY_UUID_SECURE_ANDROID_MUDADO;

	private static final UUID MY_UUID_EVO_LINKx =
			UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");


	private final BluetoothAdapter mAdapter;
	private final Handler    mHandlerUpdateVidro;

	private final int  mopMainUI_onPayloadValido;

	private final EnumTipoProtocolo mOpTipoProtocolo;

	private final OnBlueServiceListener listenerExterno;

	private BufferProtocol_SENSOR_BLUE mBufferProtocol_SENSOR_BLUE;
	private BufferProtocol_MODEM_SAT    mBufferProtocol_MODEM_SAT;

	private AcceptThread    mSecureAcceptThread;
	private ConnectThread   mConnect_TAR_Thread;
	private ConnectedThread mConnected_TADO_Thread;

	private String 		mStrPrefixo;

	private UUID 		mUUID_Secure;

	/**
	 * Running total of bytes received across all reads. Only ZeraContadorBytesTotem resets it.
	 */
	private int           iCntBytesRxTotem=0;

	private EnumBlueServiceState mOpState = EnumBlueServiceState.BLUE_SERVICE_STATE_INDEFINIDO;

	private ToneGenerator toneG;


	public BluetoothChatService( String strPrefixo
			, BluetoothAdapter adapter
			, Handler    handlerUpdateVidro
			, int    mopMainUI_onPayloadValido 
			, EnumTipoDevice opTipoDevice 
			, EnumTipoProtocolo mOpTipoProtocolo 
			, BufferProtocol_SENSOR_BLUE mBufferProtocol_SENSOR_BLUE 
			, BufferProtocol_MODEM_SAT mBufferProtocol_MODEM_SAT 

			, OnBlueServiceListener pListener)
	{
		this.mOpTipoProtocolo = mOpTipoProtocolo;

		mOpState  								= EnumBlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED;
		this.mHandlerUpdateVidro 					= handlerUpdateVidro;
		this.mopMainUI_onPayloadValido 			= mopMainUI_onPayloadValido;
		this.mAdapter 							= adapter;
        this.listenerExterno = pListener;

		// Runs after listenerExterno is assigned because setStateX calls the listener. The
		// listener therefore gets onStateNoneX before the constructor returns, while the buffers
		// and prefix are still unset.
		setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED, null);


		this.mBufferProtocol_SENSOR_BLUE = mBufferProtocol_SENSOR_BLUE;

		this.mBufferProtocol_MODEM_SAT = mBufferProtocol_MODEM_SAT;

		this.mStrPrefixo = strPrefixo;
		this.mUUID_Secure = MY_UUID_ANDROID;

		// EVOLINK devices use their own service UUID. Every other device type keeps the Android
		// UUID set just above.
		switch(opTipoDevice)
		{
			case opTipoDeviceBlue_EVOLINK:
				this.mUUID_Secure = MY_UUID_EVO_LINKx;
				break;

			case opTipoDeviceBlue_ANDROID:
				this.mUUID_Secure = MY_UUID_ANDROID;
				break;

			default:
				break;
		}
	}


	public void setmStrPrefixo(String mStrPrefixo) {
		this.mStrPrefixo = mStrPrefixo;
	}


	/**
	 * Records the state and calls the one listener callback that matches it. Only CONNECTED passes
	 * the device, and states not listed produce no callback. Callbacks run while this service's
	 * lock is held, so a listener that blocks also blocks every thread waiting on that lock.
	 */
	private synchronized void setStateX(EnumBlueServiceState pOpState, BluetoothDevice pBluetoothDevicep){
		mOpState = pOpState;

		switch(pOpState) { 
		case BLUE_SERVICE_STATE_LISTEN:
			listenerExterno.onStateListenX(this);
			break;

		case BLUE_SERVICE_STATE_CONNECTING:
			listenerExterno.onStateConnectingX(this);
			break;

		case BLUE_SERVICE_STATE_CONNECTED:
			listenerExterno.onStateConnectedDeviceNameX(pBluetoothDevicep);
			break;

		case BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED:
			listenerExterno.onStateNoneX(this);
			break;

		case BLUE_SERVICE_STATE_FAILED:
			listenerExterno.onConnectionFailedX(this);
			break;

		case BLUE_SERVICE_STATE_LOSTED:
			listenerExterno.onConnectionLostX(this);
			break;
		default:
			break;
		}
	}

	public  String getStrStateBlue() { return mOpState.getStrItemMnemonico(); }

	public synchronized EnumBlueServiceState getOpState(){ return mOpState; }


	/**
	 * Cancels any outgoing or open connection, then makes sure one accept thread is running. An
	 * accept thread that is still alive is reused, and one that has finished is replaced.
	 */
	public synchronized  void BT_DisparaModo_LISTEN_SeAindaNaoEstiverLigado() {

		if (mConnect_TAR_Thread != null) 	{ mConnect_TAR_Thread.cancel(); 	mConnect_TAR_Thread = null; }	
		if (mConnected_TADO_Thread != null) { mConnected_TADO_Thread.cancel(); 	mConnected_TADO_Thread = null; }

		setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_LISTEN, null);

		if (mSecureAcceptThread != null && !mSecureAcceptThread.isAlive()) { mSecureAcceptThread.cancel(); mSecureAcceptThread = null; }

		if (mSecureAcceptThread == null) {
			mSecureAcceptThread = new AcceptThread();
			mSecureAcceptThread.setName( mStrPrefixo+ "AcceptThread_Listen"); 
			mSecureAcceptThread.start();
		}
	}


	/**
	 * Cancels all three threads so that only one link attempt exists, then starts the dial.
	 * CONNECTING is set after start(), yet it still comes before any FAILED from the new thread:
	 * that thread's setStateX needs this lock, which is held until this method returns.
	 */
	public synchronized void connect_Chamada_Externa_Unica_Forma_Dispara_Connect_TESTE_NOVO(String strMotivo, BluetoothDevice pDevice, boolean pSecure) {


		if (mSecureAcceptThread != null) { mSecureAcceptThread.cancel(); 	mSecureAcceptThread= null; }

		if (mConnect_TAR_Thread != null) { mConnect_TAR_Thread.cancel(); 	mConnect_TAR_Thread = null;}

		if (mConnected_TADO_Thread != null) { mConnected_TADO_Thread.cancel(); mConnected_TADO_Thread = null; }

		mConnect_TAR_Thread = new ConnectThread(pDevice, pSecure);
		mConnect_TAR_Thread.setName( mStrPrefixo+ "ConnectThread_ConecTAR"); 
		mConnect_TAR_Thread.start();

		setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTING, null);
	}



	private class ConnectThread extends Thread {

		private BluetoothSocket mmSocket;
		private final BluetoothDevice mmDevice;

		public ConnectThread(BluetoothDevice pDevice, boolean pSecure) {
			mmDevice = pDevice;
			BluetoothSocket tmp = null;

			try {
				// Always opens an insecure RFCOMM socket, via reflection
				{
					tmp = (BluetoothSocket) pDevice.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", new Class[] { UUID.class }).invoke(pDevice, new Object[] { mUUID_Secure });
				}
			} catch (Throwable e) {   }

			// If the reflective call failed, mmSocket stays null and run() reports FAILED instead
			// of connecting.
			mmSocket = tmp;
		}

		public void run() {

			// Discovery is cancelled before connecting. If that throws, the socket is closed and
			// FAILED is reported.
			try{	mAdapter.cancelDiscovery();		} catch (Throwable e) {
				try { 			mmSocket.close();  } catch (Throwable e2) {	}

				connectionFailed(); 
				return;
			}

			if(mmSocket==null ) {
				connectionFailed(); 
				return;
			}

			try {
				// Blocks until the connection succeeds or fails. A cancel() from another thread
				// closes the socket, which ends this call with an exception.
				mmSocket.connect();
			} catch (Throwable e) {
				try { 			mmSocket.close();  } catch (Throwable e2) {	}
				
				// If the field no longer points here, a newer connect or a stop has replaced this
				// thread, so only the current attempt reports FAILED.
				synchronized (BluetoothChatService.this) { if (mConnect_TAR_Thread == this) connectionFailed(); }
				return;
			}

			synchronized (BluetoothChatService.this) {
				// When this attempt was superseded while connecting, its socket is closed rather
				// than handed over.
				if (mConnect_TAR_Thread != this) { cancel(); return; }
				// Cleared before the handover because connected_LigarThreadConecTADO cancels any
				// thread still held in this field, and that would close the very socket being
				// handed over.
				mConnect_TAR_Thread = null;

				connected_LigarThreadConecTADO(mmSocket, mmDevice);
			}
		}

		public void cancel() {
			try {	
				mmSocket.close(); 
			} catch (Throwable e) {}
		}
	}

	/**
	 * Takes over a connected socket from either ConnectThread or AcceptThread. It cancels every
	 * other thread, including a calling accept thread, starts the data thread and reports
	 * CONNECTED with the remote device.
	 */
	private synchronized void connected_LigarThreadConecTADO(BluetoothSocket socket, BluetoothDevice device) {

		if (mConnect_TAR_Thread != null) 	{	mConnect_TAR_Thread.cancel();    mConnect_TAR_Thread = null; }

		if (mConnected_TADO_Thread != null) { mConnected_TADO_Thread.cancel();   mConnected_TADO_Thread = null; }

		if (mSecureAcceptThread != null) { 	mSecureAcceptThread.cancel();  mSecureAcceptThread = null; }

		mConnected_TADO_Thread = new ConnectedThread(socket);
		mConnected_TADO_Thread.setName( mStrPrefixo+ "ThreadConnected_ConecTADO"); 
		mConnected_TADO_Thread.start();

		setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED, device);
	}

	/**
	 * Cancels every thread and reports NONE. A later listen or connect call starts again from
	 * scratch.
	 */
	public synchronized void stopAllThreads(String strMotivo) {

		if (mSecureAcceptThread != null) 	{ mSecureAcceptThread.cancel(); mSecureAcceptThread= null;}

		if (mConnect_TAR_Thread != null) 	{ mConnect_TAR_Thread.cancel(); mConnect_TAR_Thread = null;}

		if (mConnected_TADO_Thread != null) { mConnected_TADO_Thread.cancel(); mConnected_TADO_Thread = null; }

		setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED, null);
	}

	/**
	 * Writes are dropped silently in any state other than CONNECTED, and any exception is
	 * swallowed.
	 */
	public void write(byte[] out) {
		try{
			ConnectedThread r;

			if(!mOpState.equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED)) return;

			// The first check skips the lock when not connected. The second check, under the lock,
			// reads the data thread consistently with the state. The write itself runs outside the
			// lock, so a slow stream does not block state changes.
			synchronized (this) {
				if(!mOpState.equals(EnumBlueServiceState.BLUE_SERVICE_STATE_CONNECTED)) return;
				r = mConnected_TADO_Thread;
			}
			r.writeDaTheadConnected(out);
		}catch(Throwable e){}
	}

	private void connectionFailed() { setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_FAILED, null);  }


	private void connectionLost() { setStateX(EnumBlueServiceState.BLUE_SERVICE_STATE_LOSTED, null); }


	private class AcceptThread extends Thread {
		private final BluetoothServerSocket mmServerSocket;

		public AcceptThread() {
			BluetoothServerSocket tmp = null;

			try {	
				tmp = mAdapter.listenUsingRfcommWithServiceRecord(NAME_SECURE,  
						mUUID_Secure);
			} catch (Throwable e) {   }

			mmServerSocket = tmp;
		}

		public void run() {
			// If the server socket could not be created, the thread ends at once without reporting
			// any state.
			if(mmServerSocket==null) return;

			try {
				BluetoothSocket socket;

				// accept() blocks, and a null result just loops. Closing the server socket through
				// cancel() throws instead, ending the thread through the catch.
				do {
					socket = mmServerSocket.accept();
				} while (socket == null);

				// connected_LigarThreadConecTADO cancels this accept thread and closes the server
				// socket, so only one incoming connection is taken per listen.
				connected_LigarThreadConecTADO(socket, socket.getRemoteDevice());
				mmServerSocket.close();
			} catch (Throwable e) {}
		}

		public void cancel() {
			try { mmServerSocket.close();      
			}	catch (Throwable e) {}
		}
	}


	private class ConnectedThread extends Thread {

		private final BluetoothSocket mmSocket;
		private final InputStream     mmInStream;
		private final OutputStream    mmOutStream;

		public ConnectedThread(BluetoothSocket socket) {
			mmSocket = socket;
			InputStream   tmpIn  = null;
			OutputStream tmpOut = null;

			try { 
				tmpIn       = socket.getInputStream();
				tmpOut      = socket.getOutputStream(); 
			} catch (Throwable e) {	}

			// The streams stay null if the socket cannot provide them. The first read then throws,
			// which reports LOST.
			mmInStream = tmpIn;
			mmOutStream = tmpOut;
		}

		public void run() {

			byte[] buffer     = new byte[CTE_BUFFER_RECEPCAO];

			int    iCountRead = 0;


			while (true) {
				try {
					// Blocks until bytes arrive. Only positive counts are processed, and the same
					// buffer is reused on every pass.
					iCountRead = mmInStream.read(buffer);
					if (iCountRead > 0){

						iCntBytesRxTotem = iCntBytesRxTotem + iCountRead;

						byte[] bPayload = ByteArrayUtils.ClonarEsteQtdeBytes(buffer, iCountRead);

						// The protocol type fixed at construction selects the buffer. After
						// appending, a non-empty receive queue in that buffer means at least one
						// packet is ready, so the listener and the Handler are both notified.
						if(mOpTipoProtocolo.equals(EnumTipoProtocolo.CTE_BLUE_PROTOCOLO_SENSOR_BLUE)){
							mBufferProtocol_SENSOR_BLUE.AppendBytesRecebidos_AchouPeloMenosUmPckValido(bPayload);
							if(mBufferProtocol_SENSOR_BLUE.getmFifoBlueRx().filaRxBlock.size() > 0){
								listenerExterno.onRxPackValido();
								sendMsg_What_Tipo_ParaMainUI(mopMainUI_onPayloadValido, -1);
							}
						
						}else{
							mBufferProtocol_MODEM_SAT.AppendBytesRecebidosx(bPayload);
							if(mBufferProtocol_MODEM_SAT.getmFifoBlueRx().filaRxBlock.size() > 0){
								listenerExterno.onRxPackValido();
								sendMsg_What_Tipo_ParaMainUI(mopMainUI_onPayloadValido, -1);
							}
						}
					}

				} catch (Throwable e) {
					// A close from cancel() also lands here; LOST is only reported while this is
					// still the current data thread.
					synchronized (BluetoothChatService.this) { if (mConnected_TADO_Thread == this) connectionLost(); }
					break;
				}
			}
		}


		/**
		 * Posts what with arg1 set to iCountRead and arg2 set to -1, so the calls here send -1 in
		 * both. With no Handler nothing is posted, though the listener has already been told.
		 */
		private void sendMsg_What_Tipo_ParaMainUI(int what, int iCountRead){
			if(mHandlerUpdateVidro != null)
			{
				Message msg = mHandlerUpdateVidro.obtainMessage(what, iCountRead, -1);
				msg.sendToTarget();
			}
		}

		/**
		 * Write failures are swallowed, so callers of write() get no signal from them.
		 */
		public void writeDaTheadConnected(byte[] buffer) {
			try {	mmOutStream.write(buffer); 	} 
			catch (Throwable e) {  	}
		}

		/**
		 * Closing the socket makes the blocked read in run() throw, which ends the loop.
		 */
		public void cancel() {
			try {  	mmSocket.close();  } 
			catch (Throwable e) {  	}
		}
	}


	public void ZeraContadorBytesTotem() {
		iCntBytesRxTotem = 0;
	}
}
