package br.com.talverel.cteIniFile;

/**
 * Por onde sai o som: automatico (caixa do celular com fone com fio, senao caixa ou fone
 * Bluetooth), forcado na caixa do celular, ou normal entre caixa e fone Bluetooth.
 * bAvisarSeSetado: avisa o usuario quando o som vai para a caixa com o fone com fio conectado.
 */
public enum EnumSomDestino
{
	CTE_SOM_DESTINO_AUTOMATICO                     ( true  ),
	CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_2 ( false ),
	CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_3 ( false ),
	CTE_SOM_DESTINO_NORMAL_CAIXADESOM_BLUETOOTH    ( false );

	private final boolean bAvisarSeSetado;

	EnumSomDestino( boolean bAvisarSeSetado )
	{
		this.bAvisarSeSetado = bAvisarSeSetado;
	}

	public boolean isbAvisarSeSetado() { return bAvisarSeSetado; }
}
