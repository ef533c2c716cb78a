package br.com.talverel.libSom;

/**
 * O que o Som faz com um fone Bluetooth: nada (o Android decide a saida) ou ligar o canal SCO
 * para que as vozes saiam no fone.
 */
public enum EnumFoneBlueAcao
{
	CTE_SOM_BLUE_FAZ_NADA	(0, "Não faz nada"),
	CTE_SOM_BLUE_LIGA_SCO	(1, "Som no fone Bluetooth (SCO)");

	private final int iId;
	private final String strItemDescricao;

	EnumFoneBlueAcao(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
