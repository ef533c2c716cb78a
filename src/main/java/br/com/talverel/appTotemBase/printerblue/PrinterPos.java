package br.com.talverel.appTotemBase.printerblue;

/**
 * Comandos ESC/POS da impressora termica bluetooth.
 */
public class PrinterPos
{
	public static final byte ESC = 0x1B;

	/**
	 * ESC 3 n: espacamento entre linhas de n pontos.
	 */
	public static byte[] setLineSpacing(int iPontos)
	{
		return new byte[] { ESC, '3', (byte) iPontos };
	}
}
