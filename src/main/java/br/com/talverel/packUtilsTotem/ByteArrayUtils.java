/*
 * Copies byte arrays: a whole copy that keeps null as null, and a copy cut or zero-padded to a
 * given length.
 */
package br.com.talverel.packUtilsTotem;

import java.util.Arrays;

public class ByteArrayUtils
{
    public static byte[] ClonarEste(byte[] ab)
    {
        return (ab == null) ? null : ab.clone();
    }

    /** Copia dos primeiros iQtde bytes. */
    public static byte[] ClonarEsteQtdeBytes(byte[] ab, int iQtde)
    {
        return Arrays.copyOf(ab, iQtde);
    }
}
