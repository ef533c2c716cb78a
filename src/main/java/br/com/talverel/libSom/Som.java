package br.com.talverel.libSom;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import br.com.talverel.libLog.Lg;

/**
 * Toca os sons do app. Todos os Sounds ficam carregados num SoundPool; uma sequencia toca um item
 * apos o outro, cada um depois da duracao do anterior. So uma sequencia toca por vez: um pedido de
 * prioridade igual ou maior interrompe a atual, um de prioridade menor eh descartado. Nada toca
 * com o som desabilitado pela configuracao (SetSomhabilitadoX) ou mudo pelo botao da tela.
 */
public class Som
{
	public static final Sounds CTE_SOM_FALHA_ALIMENTACAO	= Sounds.ALARME_POLICIA_TOM_TOM;
	public static final Sounds CTE_SOM_FALHA_ALIM_BLUE_BOX	= Sounds.SOM_ALARME_SUBMARINO;
	public static final Sounds CTE_SOM_FALHA_BLUETOOTH		= Sounds.ALARMEWELWEL;

	// prioridade de playSound sem prioridade dada
	private static final EnumSomPriority CTE_PRIORIDADE_PADRAO = EnumSomPriority.CTE_SOM_PRIORIDADE_6;
	private static final int CTE_MAX_STREAMS = 4;
	private static final int CTE_DURACAO_PADRAO_MS = 500; // som cuja duracao nao se le do WAV

	private static Context		mContext;
	private static AudioManager	mAudioManager;
	private static SoundPool	mSoundPool;
	private static Handler		mHandler;
	private static int[]		iSoundId	= new int[Sounds.values().length]; // por ordinal
	private static int[]		iDuracaoMs	= new int[Sounds.values().length];
	private static boolean		bLibSomCompleta = false;

	private static boolean bSomHabilitado = true;
	private static boolean bSomAtivo_False_Eh_Mudo = true;
	private static float fVolVozFixa = 1f, fVolVozGravada = 1f, fVolBeepAlarme = 1f;

	// fila da sequencia em curso
	private static final LinkedList<TRegSom> ListaFila = new LinkedList<TRegSom>();
	private static EnumSomPriority opPrioridadeAtual = null; // null = nada tocando
	private static int iStreamAtual = 0;
	private static MediaPlayer mPlayerGravado = null;

	private static final Runnable rTocaProximo = new Runnable()
	{
		@Override
		public void run() { TocaProximo(); }
	};

	/**
	 * Carrega os sons no SoundPool. Sem bCarregaVozes so os beeps e alarmes sao carregados e a
	 * biblioteca fica incompleta (isLibSomCompletax false).
	 */
	public static synchronized void init_som(Context ctx, boolean bCarregaVozes, EnumFoneBlueAcao opFoneBlueAcao)
	{
		mContext = ctx.getApplicationContext();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mHandler = new Handler(Looper.getMainLooper());
		PararSomAtual();
		if (mSoundPool != null)
			mSoundPool.release();
		mSoundPool = new SoundPool.Builder().setMaxStreams(CTE_MAX_STREAMS)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
				.build();

		bLibSomCompleta = bCarregaVozes;
		Arrays.fill(iSoundId, 0);
		for (Sounds s : Sounds.values())
		{
			if (!bCarregaVozes && !s.isBeepAlarme())
				continue;
			iSoundId[s.ordinal()] = mSoundPool.load(mContext, s.getResId(), 1);
			iDuracaoMs[s.ordinal()] = DuracaoWavMs(s.getResId());
			if (iSoundId[s.ordinal()] == 0)
				bLibSomCompleta = false;
		}
		setOpSomBluetooth(opFoneBlueAcao);
	}

	// duracao de um WAV PCM pelo seu cabecalho: bytes de dados / bytes por segundo
	private static int DuracaoWavMs(int iResId)
	{
		byte[] h = new byte[44];
		try (InputStream in = mContext.getResources().openRawResource(iResId))
		{
			if (in.read(h) < 44)
				return CTE_DURACAO_PADRAO_MS;
		}
		catch (Exception e)
		{
			return CTE_DURACAO_PADRAO_MS;
		}
		long lByteRate = LeIntLE(h, 28);
		long lTamDados = LeIntLE(h, 40);
		return lByteRate > 0 ? (int) (lTamDados * 1000 / lByteRate) : CTE_DURACAO_PADRAO_MS;
	}

	private static long LeIntLE(byte[] b, int i)
	{
		return (b[i] & 0xFFL) | (b[i + 1] & 0xFFL) << 8 | (b[i + 2] & 0xFFL) << 16 | (b[i + 3] & 0xFFL) << 24;
	}

	public static boolean isLibSomCompletax() { return bLibSomCompleta; }

	// ---------------------------------------------------------------- chaves e volumes
	public static synchronized void SetSomhabilitadoX(boolean bHabilitado)
	{
		bSomHabilitado = bHabilitado;
		if (!bHabilitado)
			PararSomAtual();
	}

	/** true = som ligado; false = mudo. */
	public static boolean isbSomAtivo_False_Eh_Mudo() { return bSomAtivo_False_Eh_Mudo; }

	public static synchronized void setbSomAtivo_False_Eh_Mudo(boolean bSomAtivo)
	{
		bSomAtivo_False_Eh_Mudo = bSomAtivo;
		if (!bSomAtivo)
			PararSomAtual();
	}

	public static void setVolume_VozFixa_VozGravada_BeepAlarme_0_100(int iVozFixa, int iVozGravada, int iBeepAlarme)
	{
		fVolVozFixa = iVozFixa / 100f;
		fVolVozGravada = iVozGravada / 100f;
		fVolBeepAlarme = iBeepAlarme / 100f;
	}

	private static boolean isSomLiberado()
	{
		return mSoundPool != null && bSomHabilitado && bSomAtivo_False_Eh_Mudo;
	}

	public static void MostraStatusSom(String strOrigem)
	{
		Lg.LoggerCONTROL(true, 1, 2, "SOM_STATUS", strOrigem + " habilitado=" + bSomHabilitado + " ativo=" + bSomAtivo_False_Eh_Mudo
				+ " completa=" + bLibSomCompleta + " tocando=" + opPrioridadeAtual);
	}

	// ---------------------------------------------------------------- saida do som
	public static void setOpSomBluetooth(EnumFoneBlueAcao opFoneBlueAcao)
	{
		if (mAudioManager == null)
			return;
		boolean bSco = opFoneBlueAcao == EnumFoneBlueAcao.CTE_SOM_BLUE_LIGA_SCO;
		if (bSco)
			mAudioManager.startBluetoothSco();
		else
			mAudioManager.stopBluetoothSco();
		mAudioManager.setBluetoothScoOn(bSco);
	}

	public static boolean isFoneDeOuvidoComFioConectado()
	{
		return mAudioManager != null && mAudioManager.isWiredHeadsetOn();
	}

	public static int getiMode() { return mAudioManager.getMode(); }

	/** Som pelo Android: fone (com fio ou Bluetooth) se houver, senao a caixa. */
	public static void ForcaSomEntreCaixaEBlueFone_Modo_0() { SetaModoAlto(AudioManager.MODE_NORMAL, false); }

	public static void ForcaSomNaCaixaDoCelular_Modo_2() { SetaModoAlto(AudioManager.MODE_IN_CALL, true); }

	public static void ForcaSomNaCaixaDoCelular_Modo_3() { SetaModoAlto(AudioManager.MODE_IN_COMMUNICATION, true); }

	/** Fone com fio conectado: o som vai para a caixa do celular mesmo assim. */
	public static void ForcaSomNaCaixaDoCelular_AUTO() { ForcaSomNaCaixaDoCelular_Modo_3(); }

	private static void SetaModoAlto(int iModo, boolean bAltoFalante)
	{
		mAudioManager.setMode(iModo);
		mAudioManager.setSpeakerphoneOn(bAltoFalante);
	}

	// ---------------------------------------------------------------- toque direto (sem fila)
	public static void PlayFast(EnumSoundPool opSoundPool) { TocaDireto(opSoundPool.getOpSound()); }

	/** Som de tecla ou de evento: toca junto com o que ja estiver tocando. */
	public static void PlayEvento(EnumTipoTeclado opTipoTeclado) { TocaDireto(opTipoTeclado.getOpSound()); }

	private static synchronized void TocaDireto(Sounds s)
	{
		if (isSomLiberado())
			mSoundPool.play(iSoundId[s.ordinal()], fVolBeepAlarme, fVolBeepAlarme, EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA.getiId(), 0, 1f);
	}

	// ---------------------------------------------------------------- fila com prioridade
	public static void playSound(Sounds s) { playSoundSequence("", CTE_PRIORIDADE_PADRAO, s); }

	public static void playSound(String strMsgDebug, Sounds s) { playSoundSequence(strMsgDebug, CTE_PRIORIDADE_PADRAO, s); }

	public static void playSound(EnumSomPriority opPrioridade, Sounds s) { playSoundSequence("", opPrioridade, s); }

	public static void playSound(String strMsgDebug, EnumSomPriority opPrioridade, Sounds s) { playSoundSequence(strMsgDebug, opPrioridade, s); }

	public static void playSoundSequence(String strMsgDebug, EnumSomPriority opPrioridade, Sounds... Sons)
	{
		playSoundSequence(strMsgDebug, opPrioridade, Arrays.asList(Sons));
	}

	public static void playSoundSequence(String strMsgDebug, EnumSomPriority opPrioridade, List<Sounds> ListaSons)
	{
		List<TRegSom> Lista = new ArrayList<TRegSom>();
		for (Sounds s : ListaSons)
		{
			TRegSom Reg = new TRegSom();
			Reg.setOpSound(s);
			Lista.add(Reg);
		}
		playSoundSequenceFromListaRegSom(strMsgDebug, opPrioridade, Lista);
	}

	/**
	 * Toca a lista em ordem. O primeiro item toca ja, nesta chamada; os demais apos a duracao do
	 * anterior.
	 */
	public static synchronized void playSoundSequenceFromListaRegSom(String strMsgDebug, EnumSomPriority opPrioridade, List<TRegSom> ListaRegSom)
	{
		if (!isSomLiberado())
			return;
		if (opPrioridadeAtual != null && opPrioridade.getiId() < opPrioridadeAtual.getiId())
			return; // da a vez ao som de maior prioridade que esta tocando

		PararSomAtual();
		ListaFila.addAll(ListaRegSom);
		opPrioridadeAtual = opPrioridade;
		TocaProximo();
	}

	private static synchronized void TocaProximo()
	{
		TRegSom Reg = ListaFila.poll();
		if (Reg == null || !isSomLiberado())
		{
			ListaFila.clear();
			opPrioridadeAtual = null;
			LiberaPlayerGravado();
			return;
		}
		mHandler.postDelayed(rTocaProximo, TocaRegSom(Reg));
	}

	// toca um item e devolve sua duracao em ms
	private static int TocaRegSom(TRegSom Reg)
	{
		LiberaPlayerGravado();
		if (Reg.opOrigemSom == EnumOrigemSom.CTE_SOM_ORIGEM_ARQUIVO_GRAVADO)
		{
			try
			{
				mPlayerGravado = new MediaPlayer();
				mPlayerGravado.setDataSource(Reg.strPathArquivo);
				mPlayerGravado.setVolume(fVolVozGravada, fVolVozGravada);
				mPlayerGravado.prepare();
				mPlayerGravado.start();
				return Reg.iDuracaoMs;
			}
			catch (Exception e)
			{
				LiberaPlayerGravado();
				return 0;
			}
		}

		Sounds s = Reg.opSound;
		float fVol = s.isBeepAlarme() ? fVolBeepAlarme : fVolVozFixa;
		iStreamAtual = mSoundPool.play(iSoundId[s.ordinal()], fVol, fVol, opPrioridadeAtual.getiId(), 0, 1f);
		return iDuracaoMs[s.ordinal()];
	}

	private static void PararSomAtual()
	{
		if (mHandler != null)
			mHandler.removeCallbacks(rTocaProximo);
		ListaFila.clear();
		opPrioridadeAtual = null;
		if (iStreamAtual != 0 && mSoundPool != null)
			mSoundPool.stop(iStreamAtual);
		iStreamAtual = 0;
		LiberaPlayerGravado();
	}

	private static void LiberaPlayerGravado()
	{
		if (mPlayerGravado == null)
			return;
		try
		{
			mPlayerGravado.stop();
		}
		catch (Exception e)
		{
		}
		mPlayerGravado.release();
		mPlayerGravado = null;
	}
}
