/*
 * Carries one BlueBox power reading plus the average, peak and pass flags
 * TEnergiaBlueBoxController derives from it. Listeners get Copia snapshots, so later readings do
 * not change what they hold.
 */
package br.com.talverel.appTotemBase.batSemSinal;

/**
 * Alimentacao da BlueBox; volts em decimos (124 = 12,4 V).
 */
public class TRegBlueBoxEnergiaDados
{
	/**
	 * While this is false, the controller ignores the reading and leaves every derived field
	 * alone.
	 */
	public boolean	bBat_Dado_Valido = false;
	public int		iVoltsUmaCasaBlackBox;						// leitura atual
	public int		iVoltsUmaCasaBlackBoxMedia_Para_Visual;		// media desde ZeraVoltsMediaVisual
	public int		iVoltsUmaCasaBlackBoxMaxima;				// pico desde ZeraVoltsPico
	/**
	 * After 60 valid readings the controller stores their integer mean here for that one report;
	 * for example, a sum of 7440 over 60 gives 124. At every other reading it resets the value to
	 * -1.
	 */
	public int		iVoltsUmaCasaBlackBoxMedia_Para_Logar = -1;	// -1 = sem media nova a logar
	public boolean	bVoltsMinimoOk = true;
	public boolean	bPicoOk = true;

	public void setbBat_Dado_Valido(boolean bBat_Dado_Valido) { this.bBat_Dado_Valido = bBat_Dado_Valido; }

	public void setiVoltsUmaCasaBlackBox(int iVoltsUmaCasaBlackBox) { this.iVoltsUmaCasaBlackBox = iVoltsUmaCasaBlackBox; }

	/**
	 * Builds a new instance with every field copied.
	 */
	public TRegBlueBoxEnergiaDados Copia()
	{
		TRegBlueBoxEnergiaDados c = new TRegBlueBoxEnergiaDados();
		c.bBat_Dado_Valido = bBat_Dado_Valido;
		c.iVoltsUmaCasaBlackBox = iVoltsUmaCasaBlackBox;
		c.iVoltsUmaCasaBlackBoxMedia_Para_Visual = iVoltsUmaCasaBlackBoxMedia_Para_Visual;
		c.iVoltsUmaCasaBlackBoxMaxima = iVoltsUmaCasaBlackBoxMaxima;
		c.iVoltsUmaCasaBlackBoxMedia_Para_Logar = iVoltsUmaCasaBlackBoxMedia_Para_Logar;
		c.bVoltsMinimoOk = bVoltsMinimoOk;
		c.bPicoOk = bPicoOk;
		return c;
	}
}
