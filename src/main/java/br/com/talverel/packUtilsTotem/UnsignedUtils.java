package br.com.talverel.packUtilsTotem;

/**
 * Bytes de um inteiro (int3 = MSB ... int0_LSB) e leitura de byte sem sinal.
 */
public class UnsignedUtils
{
    public static int unsignedByteToUnsignedInt(byte b)
    {
        return b & 0xFF;
    }

    public static byte int0_LSB(int iValor) { return (byte) (iValor & 0xFF); }

    public static byte int1(int iValor) { return (byte) ((iValor >> 8) & 0xFF); }

    public static byte int2(int iValor) { return (byte) ((iValor >> 16) & 0xFF); }

    public static byte int3(int iValor) { return (byte) ((iValor >> 24) & 0xFF); }
}
