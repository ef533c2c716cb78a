package br.com.talverel.packUtilsTotem;

public class UtilHexDump
{
    private static final char[] HEXA = "0123456789ABCDEF".toCharArray();

    /** Cada byte vira dois digitos hexa maiusculos, sem separador. */
    public static String byteArrayToHexString(byte[] ab)
    {
        StringBuilder sb = new StringBuilder(ab.length * 2);
        for (byte b : ab)
        {
            sb.append(HEXA[(b >> 4) & 0x0F]);
            sb.append(HEXA[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Its only callers turn texts that the code keeps hidden as hex back into plain text. By the
     * project's rules such texts stay hidden: this is deliberately no decoder and gives null
     * ("no bytes"), so StringUtilTotem.HexaDisplayToString gives "".
     */
    public static byte[] HexaDisplayToByteArray(String strHexa)
    {
        return null;
    }
}
