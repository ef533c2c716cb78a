package br.com.talverel.colorpicker.builder;

import android.graphics.Color;

/**
 * Paleta de cores solidas oferecida pelo dialogo de escolha de cor: cores claras (para fundo
 * escuro) ou cores escuras (para fundo claro).
 */
public enum EnumPaletaDialogoCor
{
	CTE_PALETA_SOLIDA_CORES_CLARAS  ( Color.WHITE, Color.YELLOW, 0xFFFFB74D, 0xFF81C784, 0xFF4FC3F7, 0xFFEF9A9A, 0xFFD0D0D0, Color.CYAN, Color.MAGENTA ),
	CTE_PALETA_SOLIDA_CORES_ESCURAS ( Color.BLACK, 0xFF0D47A1, 0xFF1B5E20, 0xFFB71C1C, 0xFFE65100, 0xFF424242, 0xFF7F0000, 0xFF0D1B3E, 0xFF4A148C );

	private final int[] iCores;

	EnumPaletaDialogoCor( int... iCores )
	{
		this.iCores = iCores;
	}

	public int[] getiCores() { return iCores; }
}
