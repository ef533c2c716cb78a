/*
 * Checks Som's playback rules against Robolectric's SoundPool shadow, advancing the main looper's
 * virtual clock to move through timed sequences. setUp enables sound and turns mute off so that
 * each test starts audible. The tests cover the ordering of a sequence, how a higher priority
 * preempts and a lower one is refused, and how both the enable switch and mute silence output.
 */
package br.com.talverel.libSom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SomTest {

    private ShadowSoundPool pool;

    @Before
    public void setUp() {
        Som.init_som(RuntimeEnvironment.getApplication(), true, EnumFoneBlueAcao.CTE_SOM_BLUE_FAZ_NADA);
        Som.SetSomhabilitadoX(true);
        // Judging by the name, false here would mean mute; the last test passes false to silence
        // PlayFast.
        Som.setbSomAtivo_False_Eh_Mudo(true);
        // Som keeps its pool in the private static field mSoundPool, so it is read by reflection
        // to get its shadow.
        pool = shadowOf((SoundPool) ReflectionHelpers.getStaticField(Som.class, "mSoundPool"));
    }

    private boolean tocou(Sounds s) { return pool.wasResourcePlayed(s.getResId()); }

    /**
     * Advances the main looper's virtual time so that delayed steps of a sequence run without real
     * waiting.
     */
    private void passa(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    @Test
    public void contagemRegressivaTocaEmOrdem() {
        assertTrue(Som.isLibSomCompletax());
        // each voice placeholder lasts 300 ms: the next one starts when the previous ends
        Som.playSoundSequence("regressiva", EnumSomPriority.CTE_SOM_PRIORIDADE_5, Sounds.VOZ_3, Sounds.VOZ_2, Sounds.VOZ_1);
        assertTrue(tocou(Sounds.VOZ_3));
        assertFalse(tocou(Sounds.VOZ_2));
        passa(300);
        assertTrue(tocou(Sounds.VOZ_2));
        assertFalse(tocou(Sounds.VOZ_1));
        passa(300);
        assertTrue(tocou(Sounds.VOZ_1));
    }

    @Test
    public void somDeMenorPrioridadeDaAVez() {
        // VOZ_7 starts, the max-priority alarm cuts the sequence off, and the lowest-priority
        // VOZ_9 is refused while the alarm plays.
        Som.playSoundSequence("baixa", EnumSomPriority.CTE_SOM_PRIORIDADE_1, Sounds.VOZ_7, Sounds.VOZ_8);
        Som.playSound(EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA, Sounds.ALARME_A_1G_2F);
        Som.playSound("baixissima", EnumSomPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA, Sounds.VOZ_9);
        passa(2000);
        assertTrue(tocou(Sounds.ALARME_A_1G_2F));
        assertFalse(tocou(Sounds.VOZ_8)); // the interrupted sequence is dropped
        assertFalse(tocou(Sounds.VOZ_9)); // gave way while the alarm played
        Som.playSound("baixissima", EnumSomPriority.CTE_SOM_PRIORIDADE_0_BAIXISSIMA, Sounds.VOZ_9);
        // Once the alarm has ended, the same request plays immediately.
        assertTrue(tocou(Sounds.VOZ_9));
    }

    @Test
    public void chaveDeSomEMudoSilenciam() {
        Som.playSoundSequence("seq", EnumSomPriority.CTE_SOM_PRIORIDADE_5, Sounds.VOZ_3, Sounds.VOZ_2);
        Som.SetSomhabilitadoX(false); // app to background
        // Keypad feedback is also suppressed while sound is disabled.
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        passa(1000);
        assertFalse(tocou(Sounds.VOZ_2));
        assertFalse(tocou(Sounds.BEEP));

        Som.SetSomhabilitadoX(true);
        Som.setbSomAtivo_False_Eh_Mudo(false);
        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
        // Mute blocks even the fast path.
        assertFalse(tocou(Sounds.BEEP_AGUDO_FAST));

        Som.setbSomAtivo_False_Eh_Mudo(true);
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        // With sound enabled and mute off again, the keypad beep plays at once, without advancing
        // the clock.
        assertTrue(tocou(Sounds.BEEP));
    }
}
