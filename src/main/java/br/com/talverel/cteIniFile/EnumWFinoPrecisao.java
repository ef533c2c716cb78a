package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calculos.EnumCasasDecimais;

/**
 * Precisao do W fino (ajuste fino da afericao em m/km): casas decimais mostradas e editadas.
 */
public enum EnumWFinoPrecisao
{
	CTE_WFINO_PRECISAO_UMA_CASA ( EnumCasasDecimais.CTE_HUMA_CASA );

	private final EnumCasasDecimais opCasasDecimais;

	EnumWFinoPrecisao( EnumCasasDecimais opCasasDecimais )
	{
		this.opCasasDecimais = opCasasDecimais;
	}

	public EnumCasasDecimais getOpCasasDecimais() { return opCasasDecimais; }
}
