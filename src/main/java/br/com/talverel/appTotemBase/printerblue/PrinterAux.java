package br.com.talverel.appTotemBase.printerblue;

import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;

/**
 * Impressao de texto pela impressora bluetooth, no modo normal ou em negrito duplo (ESC ! n).
 */
public class PrinterAux
{
	private static final byte CTE_MODO_NORMAL            = 0x00;
	private static final byte CTE_MODO_NEGRITO_DUPLO     = 0x38; // negrito + altura dupla + largura dupla

	public static void PrintTexto_Simples(BlueController pBlueController, String strTexto)
	{
		BlueTx.TxPrinterTexto(pBlueController, strTexto);
	}

	/**
	 * O texto sai em negrito e tamanho duplo; o modo volta ao normal no fim.
	 */
	public static void PrintTexto_Double_Bold(BlueController pBlueController, String strTexto)
	{
		BlueTx.TxPrinter_ByteArray(pBlueController, new byte[] { PrinterPos.ESC, '!', CTE_MODO_NEGRITO_DUPLO });
		BlueTx.TxPrinterTexto(pBlueController, strTexto);
		BlueTx.TxPrinter_ByteArray(pBlueController, new byte[] { PrinterPos.ESC, '!', CTE_MODO_NORMAL });
	}
}
