/*
 * Records a voice for one marking through the audio controller, saves it, and plays it back,
 * checking the bytes, the duration and the player state. A second test checks that a recording
 * that is too short is flagged. setUp backs the markings with a 5-entry file in the cache folder
 * and turns sound on before the controller is built. Errors the listener reports are collected for
 * the first test to check.
 */
package br.com.talverel.roadBook.RecAudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import br.com.talverel.libSom.EnumFoneBlueAcao;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.TRegSom;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.TRegRecAudio;

@RunWith(RobolectricTestRunner.class)
public class AudioControllerTest {

    /**
     * Errors reported through the listener; the first test expects none.
     */
    private final List<EnumErroAudio> erros = new ArrayList<>();
    private AudioController audio;

    @Before
    public void setUp() throws Throwable {
        Context ctx = RuntimeEnvironment.getApplication();
        ArqVoz.initRandom(new File(ctx.getCacheDir(), "marcacoes_voz.bin"), 5);
        Som.init_som(ctx, true, EnumFoneBlueAcao.CTE_SOM_BLUE_FAZ_NADA);
        Som.SetSomhabilitadoX(true);
        Som.setbSomAtivo_False_Eh_Mudo(true);
        audio = new AudioController(ctx, new OnAudioControllerListener() {
            @Override public void onToastDebug(String strText) { }
            @Override public void onAudioErro(EnumErroAudio opErroAudio) { erros.add(opErroAudio); }
        });
    }

    @Test
    public void gravaEReproduzVozDaMarcacao() throws Exception {
        audio.startRecording(3);
        assertTrue(audio.getRegRecordStatus().isbRecording());
        // the recorder's shadow writes no audio: put the recorded bytes in its output file
        byte[] voz = {11, 22, 33, 44};
        Files.write(Paths.get(audio.getmStrPathFileName_ArqAudioTemp()), voz);
        // Moving the clock 1.5 s makes the recording long enough, while the 200 ms used in the
        // other test is flagged as short.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        TRegRecAudio rec = audio.stopRecording();
        assertFalse(audio.getRegRecordStatus().isbRecording());
        assertEquals(3, rec.getIndex());
        assertEquals(EnumErroAudio.CTE_ERRO_AUDIO_NONE_OK, rec.getOpAudioErro_Pos_Gravacao());
        // The temporary recording is saved under index 3, the same index as the recording, before
        // the play call extracts it.
        audio.Salvar_WavPathTemp_Em_HdFileUnico(3, audio.getmStrPathFileName_ArqAudioTemp());

        File play = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec_audio_play_3.3gp");
        // The shadow player takes its duration from the media info registered for this path. The
        // extracted file for index 3 is expected here, so the 1500 ms comes back as
        // som.iDuracaoMs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        TRegSom som = audio.Extrai_StartPlay_Imediato_SeMandar(3, true);
        assertArrayEquals(voz, Files.readAllBytes(Paths.get(som.strPathArquivo)));
        assertEquals(1500, som.iDuracaoMs);
        // Reads the private static player that Som uses for recorded audio, to check that it
        // started on the extracted file.
        MediaPlayer player = ReflectionHelpers.getStaticField(Som.class, "mPlayerGravado");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(play.getPath()), shadowOf(player).getDataSource());

        assertNull(audio.Extrai_StartPlay_Imediato_SeMandar(4, false)); // reference without a voice
        assertTrue(erros.isEmpty());
    }

    @Test
    public void gravacaoCurtaEhDescartada() {
        audio.startRecording(2);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // A 200 ms recording is too short for the controller, so stopRecording reports the
        // short-recording error instead of none.
        assertEquals(EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO, audio.stopRecording().getOpAudioErro_Pos_Gravacao());
    }
}
