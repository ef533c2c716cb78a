package br.com.talverel.cteIniFile;

/**
 * Passo, em centesimos, dos botoes + e - do acerto do relogio.
 */
public enum EnumPassoIncDecRelogio
{
	CTE_CLOCK_PASSO_1_CENT ( 1 ),
	CTE_CLOCK_PASSO_5_CENT ( 5 );

	private final int iCentPasso;

	EnumPassoIncDecRelogio( int iCentPasso )
	{
		this.iCentPasso = iCentPasso;
	}

	public int getiCentPasso() { return iCentPasso; }
}
