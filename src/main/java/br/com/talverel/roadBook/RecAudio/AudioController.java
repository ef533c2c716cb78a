/*
 * startRecording and stopRecording share the recorder and RegRecordStatus: start fills the status
 * only after MediaRecorder has started, and stop reads it to learn the reference and whether
 * anything is running. The duration measured by stopRecording stays in iDuracaoUltimaGravacaoMs,
 * and Salvar_WavPathTemp_Em_HdFileUnico stores that value. Saving must therefore follow the stop
 * of that recording and come before the next stop. Start and extraction failures go to the
 * listener, while stop results come back in the returned TRegRecAudio.
 */
package br.com.talverel.roadBook.RecAudio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import br.com.talverel.libSom.EnumOrigemSom;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libSom.TRegSom;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.RAFBean;
import br.com.talverel.roadBook.ArqMrkVoz.TRegRecAudio;

/**
 * Grava a voz de uma marcacao (MediaRecorder, num arquivo temporario), guarda-a no arquivo unico
 * de marcacoes (ArqVoz) e a extrai de la para tocar pelo Som.
 */
public class AudioController
{
	public static final Sounds Som_Audio_ERRO		= Sounds.ALARME_D_2G;
	public static final Sounds Som_Audio_REMOVER	= Sounds.EXPLOSAO;
	public static final Sounds Som_Audio_FIM_GRAVAR	= Sounds.BEEP_EVO_SIMPLES;

	private static final int CTE_TEMPO_MINIMO_GRAVACAO_MS = 500;

	private final Context mContext;
	private final OnAudioControllerListener listenerExterno;
	private final String mStrPathFileName_ArqAudioTemp;
	/**
	 * One status object for the controller's life; the getter hands out this same instance, so
	 * callers see later changes.
	 */
	private final TRegRecordStatus RegRecordStatus = new TRegRecordStatus();

	private MediaRecorder mRecorder;
	private long lInicioGravacaoMs;
	/**
	 * Set by each stopRecording and read by the later save; it is measured even for recordings
	 * rejected as short.
	 */
	private int iDuracaoUltimaGravacaoMs;

	public AudioController(Context context, OnAudioControllerListener listener)
	{
		mContext = context;
		listenerExterno = listener;
		// One cache file reused by every recording; each start overwrites it.
		mStrPathFileName_ArqAudioTemp = new File(context.getCacheDir(), "rec_audio_temp.3gp").getPath();
	}

	public TRegRecordStatus getRegRecordStatus() { return RegRecordStatus; }

	public String getmStrPathFileName_ArqAudioTemp() { return mStrPathFileName_ArqAudioTemp; }

	public void startRecording(int iIndexRef)
	{
		try
		{
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(mStrPathFileName_ArqAudioTemp);
			mRecorder.prepare();
			mRecorder.start();
		}
		catch (Exception e)
		{
			// Releases a partly built recorder; the status stays not-recording, so a following
			// stopRecording returns CTE_ERRO_AUDIO_RECORDER_STOP.
			LiberaRecorder();
			listenerExterno.onAudioErro(EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_START);
			return;
		}
		// elapsedRealtime is monotonic, so wall-clock changes during a recording do not distort
		// the duration.
		lInicioGravacaoMs = SystemClock.elapsedRealtime();
		RegRecordStatus.bRecording = true;
		RegRecordStatus.iRefIndexEmGravacao = iIndexRef;
	}

	/**
	 * Para a gravacao e devolve o indice gravado com o resultado; curta demais eh erro.
	 */
	public TRegRecAudio stopRecording()
	{
		TRegRecAudio Reg = new TRegRecAudio();
		// The index is that of the last reference started, or -1 if none ever was, even when
		// nothing is recording now.
		Reg.setIndex(RegRecordStatus.iRefIndexEmGravacao);
		if (!RegRecordStatus.bRecording)
		{
			Reg.setOpAudioErro_Pos_Gravacao(EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_STOP);
			return Reg;
		}
		RegRecordStatus.bRecording = false;
		iDuracaoUltimaGravacaoMs = (int) (SystemClock.elapsedRealtime() - lInicioGravacaoMs);

		// Example: 320 ms since start gives TEMPO_CURTO and 1200 ms gives NONE_OK; the recorder is
		// stopped and released in both cases.
		EnumErroAudio opErro = iDuracaoUltimaGravacaoMs < CTE_TEMPO_MINIMO_GRAVACAO_MS
				? EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO : EnumErroAudio.CTE_ERRO_AUDIO_NONE_OK;
		// A failing stop only turns an OK result into STOP; a short recording keeps its
		// TEMPO_CURTO code.
		try
		{
			mRecorder.stop();
		}
		catch (RuntimeException e)
		{
			// o Android falha o stop de uma gravacao sem dados
			if (opErro == EnumErroAudio.CTE_ERRO_AUDIO_NONE_OK)
				opErro = EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_STOP;
		}
		LiberaRecorder();
		Reg.setOpAudioErro_Pos_Gravacao(opErro);
		listenerExterno.onToastDebug("Voz ref " + Reg.getIndex() + ": " + iDuracaoUltimaGravacaoMs + " ms (" + opErro.getStrItemDescricao() + ")");
		return Reg;
	}

	private void LiberaRecorder()
	{
		if (mRecorder != null)
			mRecorder.release();
		mRecorder = null;
	}

	/**
	 * Grava o audio do arquivo temporario na referencia iIndexRef do arquivo unico de marcacoes.
	 */
	public void Salvar_WavPathTemp_Em_HdFileUnico(int iIndexRef, String strPathArqTemp) throws IOException
	{
		File f = new File(strPathArqTemp);
		// The whole temp file is read into memory; readFully needs the file to still have the
		// length taken here.
		byte[] byAudio = new byte[(int) f.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(f)))
		{
			in.readFully(byAudio);
		}
		// The stored duration is that of the last stopRecording, not one measured from the file.
		if (!ArqVoz.writeRecAudioToHdFileUnico(iIndexRef, byAudio, iDuracaoUltimaGravacaoMs))
			throw new IOException("Falha gravando audio da ref " + iIndexRef);
	}

	/**
	 * Extrai a voz gravada da referencia para um arquivo e devolve o TRegSom que a toca; com
	 * bPlayImediato ela ja toca, na prioridade maxima. Null se a referencia nao tem voz.
	 */
	public TRegSom Extrai_StartPlay_Imediato_SeMandar(int iIndexRef, boolean bPlayImediato)
	{
		RAFBean Raf = ArqVoz.readRegRecAudioFromHdFileUnico(iIndexRef);
		if (Raf == null)
			return null;

		// One cache file per reference, rewritten on each extraction of it.
		File f = new File(mContext.getCacheDir(), "rec_audio_play_" + iIndexRef + ".3gp");
		try (FileOutputStream out = new FileOutputStream(f))
		{
			out.write(Raf.getAudio());
		}
		catch (IOException e)
		{
			// Returns the same null as a reference without voice; only this callback tells the two
			// apart.
			listenerExterno.onAudioErro(EnumErroAudio.CTE_ERRO_AUDIO_EXTRACAO);
			return null;
		}

		TRegSom RegSom = new TRegSom();
		RegSom.setOpOrigemSom(EnumOrigemSom.CTE_SOM_ORIGEM_ARQUIVO_GRAVADO);
		RegSom.strPathArquivo = f.getPath();
		RegSom.iDuracaoMs = Raf.getDuration();
		if (bPlayImediato)
			Som.playSoundSequenceFromListaRegSom("voz gravada", EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, Collections.singletonList(RegSom));
		return RegSom;
	}
}
