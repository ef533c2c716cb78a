package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calculos.EnumCasasDecimais;

/**
 * Pede ou nao confirmacao antes de aplicar uma correcao de hodometro (lap, estou aqui, auto lap),
 * e com quantas casas decimais a tela de confirmacao mostra a correcao em metros.
 */
public enum EnumTipoConfirmarCorrecao
{
	CTE_CONFIRMAR_NAO_NONE ( EnumCasasDecimais.CTE_HUMA_CASA ),
	CTE_CONFIRMAR_SIM      ( EnumCasasDecimais.CTE_HUMA_CASA );

	private final EnumCasasDecimais opCasasDecimais;

	EnumTipoConfirmarCorrecao( EnumCasasDecimais opCasasDecimais )
	{
		this.opCasasDecimais = opCasasDecimais;
	}

	public EnumCasasDecimais getOpCasasDecimais() { return opCasasDecimais; }
}
