/*
 * Records microphone audio into a fixed 3GP/AMR-NB file, and on stop reads that file into a byte
 * array tagged with the index given at start, then deletes the file. startRecordingIndex and
 * StopGravacaoAtual_LeArq_ParaByteArray share mRecorder, bGravando and iIndexEmGravacao, so a stop
 * returns audio only after a successful start. The listener hears each start and stop, and gets
 * the finished recording itself when the time limit ends it. PlaySomVetBytes goes the other way,
 * writing bytes to a second file and playing it.
 */
package br.com.talverel.OrgRecAudio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import br.com.talverel.packFile.ConstFilePathExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Organizer's voice notes: records the microphone for one road book row into a temporary file
 * and hands back its bytes; plays such bytes back.
 */
public class TAudioOrganizador
{
    /**
     * 30000 ms, so recording stops on its own after 30 s.
     */
    public static final int CTE_TEMPO_MAXIMO_GRAVACAO_MS = 30000;

    private final OnAudioOrganizadorListener mListener;
    /**
     * Fixed names, so each recording overwrites the last and only one can be in progress.
     */
    private final File arqGravacao = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_AUDIO_SEM_BARRA, "VozOrg.3gp");
    private final File arqPlay     = new File(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_AUDIO_SEM_BARRA, "VozOrgPlay.3gp");
    private MediaRecorder mRecorder;
    private MediaPlayer   mPlayer;
    private boolean       bGravando;
    /**
     * -1 until the first successful start; copied into every TRegSomGravado.
     */
    private int           iIndexEmGravacao = -1;

    public TAudioOrganizador(OnAudioOrganizadorListener pListener)
    {
        mListener = pListener;
    }

    public boolean isbGravando()
    {
        return bGravando;
    }

    public void startRecordingIndex(int iIndex) throws IOException
    {
        mRecorder = new MediaRecorder();
        // MediaRecorder requires this order: source, then output format, then encoder, with the
        // file set before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(arqGravacao.getAbsolutePath());
        mRecorder.setMaxDuration(CTE_TEMPO_MAXIMO_GRAVACAO_MS);
        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener()
        {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra)
            {
                // At the limit the recorder is stopped and read here, and the result goes straight
                // to the listener.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
                    mListener.onGravouEDeuTempoMaximo(StopGravacaoAtual_LeArq_ParaByteArray());
            }
        });
        try
        {
            mRecorder.prepare();
            mRecorder.start();
        }
        catch (IOException | RuntimeException e)
        {
            // The recorder is released and the error rethrown before the flags change, so
            // bGravando stays false.
            mRecorder.release();
            throw e;
        }
        iIndexEmGravacao = iIndex;
        bGravando = true;
        mListener.onRecorderChange(true);
    }

    public TRegSomGravado StopGravacaoAtual_LeArq_ParaByteArray()
    {
        TRegSomGravado reg = new TRegSomGravado(iIndexEmGravacao);
        // Returns null bytes with CTE_ERRO_AUDIO_NAO_GRAVANDO.
        if (!bGravando)
            return reg;

        // Cleared first so a second stop, for example one right after the time-limit callback,
        // returns NAO_GRAVANDO.
        bGravando = false;
        try
        {
            mRecorder.stop();
            byte[] vet = new byte[(int) arqGravacao.length()];
            FileInputStream in = new FileInputStream(arqGravacao);
            // A single read; a short read marks FALHA but still hands back the array.
            int iLidos = in.read(vet);
            in.close();
            reg.setResultado(vet, iLidos == vet.length ? EnumErroAudioGravado.CTE_ERRO_AUDIO_NONE_OK : EnumErroAudioGravado.CTE_ERRO_AUDIO_FALHA);
        }
        catch (Exception e)
        {
            // Any failure in stop or reading gives null bytes.
            reg.setResultado(null, EnumErroAudioGravado.CTE_ERRO_AUDIO_FALHA);
        }
        // Release, delete and the listener call run on success and on failure alike.
        mRecorder.release();
        arqGravacao.delete();
        mListener.onRecorderChange(false);
        return reg;
    }

    public void PlaySomVetBytes(byte[] vetSom) throws IOException
    {
        FileOutputStream out = new FileOutputStream(arqPlay);
        try
        {
            out.write(vetSom);
        }
        finally
        {
            out.close();
        }
        // The previous player is released, so a new sound cuts off the old one.
        if (mPlayer != null)
            mPlayer.release();
        mPlayer = new MediaPlayer();
        mPlayer.setDataSource(arqPlay.getAbsolutePath());
        // prepare is synchronous and throws IOException on an unreadable file.
        mPlayer.prepare();
        mPlayer.start();
    }
}
