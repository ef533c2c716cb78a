package br.com.talverel.appTotemBase.config;

/**
 * Faixas do TNav, em decimos de segundo, para adiantado e atrasado (inicio e fim de cada faixa).
 */
public class TRegLimitesAdianAtras
{
	public int iIniAdianDecimo;
	public int iFimAdianDecimo;
	public int iIniAtrasDecimo;
	public int iFimAtrasDecimo;

	public TRegLimitesAdianAtras( int iIniAdianDecimo, int iFimAdianDecimo, int iIniAtrasDecimo, int iFimAtrasDecimo )
	{
		this.iIniAdianDecimo = iIniAdianDecimo;
		this.iFimAdianDecimo = iFimAdianDecimo;
		this.iIniAtrasDecimo = iIniAtrasDecimo;
		this.iFimAtrasDecimo = iFimAtrasDecimo;
	}
}
