package br.com.talverel.libBlue;

/**
 * Correcao de km a aplicar na black box (subcomando APLICAR_DELTA): deltas em metros, pulsos
 * acumulados e se zera o acumulado.
 */
public class TRegDeltaAplicarBlackBox
{
	public int     iDelta_Positivo_Metro = 0;
	public int     iDelta_Negativo_Metro = 0;
	public int     iPulAcu_Positivo      = 0;
	public boolean bZerarPulAcu          = false;

	public int     getiDelta_Positivo_Metro() { return iDelta_Positivo_Metro; }
	public int     getiDelta_Negativo_Metro() { return iDelta_Negativo_Metro; }
	public int     getiPulAcu_Positivo()      { return iPulAcu_Positivo; }
	public boolean isbZerarPulAcu()           { return bZerarPulAcu; }
}
