/*
 * Checks how VozUtil turns a number into voice clips: 0 and 65 have single clips, 120 becomes 100
 * then 20, 200 is a single clip, and 410 is spoken digit by digit.
 */
package br.com.talverel.libSom;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class VozUtilTest {

    @Test
    public void falaONumero() {
        assertEquals(Arrays.asList(Sounds.VOZ_0), VozUtil.ListaVozNumeroJuntado(0));
        assertEquals(Arrays.asList(Sounds.VOZ_65), VozUtil.ListaVozNumeroJuntado(65));
        assertEquals(Arrays.asList(Sounds.VOZ_100, Sounds.VOZ_20), VozUtil.ListaVozNumeroJuntado(120));
        assertEquals(Arrays.asList(Sounds.VOZ_200), VozUtil.ListaVozNumeroJuntado(200));
        assertEquals(Arrays.asList(Sounds.VOZ_4, Sounds.VOZ_1, Sounds.VOZ_0), VozUtil.ListaVozNumeroJuntado(410));
    }
}
