/*
 * Pins FileUtilTotem's extension helpers: only the last dot counts, so "a.tar.gz" gives ".gz" and
 * "rb.v1.bin" becomes "rb.tot".
 */
package br.com.talverel.packFile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilTotemTest {

    @Test
    public void extensaoENome() {
        assertEquals(".gz", FileUtilTotem.getExtensaoComPonto("a.tar.gz"));
        assertEquals(".x-x", FileUtilTotem.getExtensaoComPonto(".ini"));
        assertEquals("/x/rb.tot", FileUtilTotem.changeExtensao("/x/rb.v1.bin", ".tot"));
    }
}
