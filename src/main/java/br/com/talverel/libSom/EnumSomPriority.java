package br.com.talverel.libSom;

/**
 * Prioridade de um som na fila do Som: um pedido de prioridade igual ou maior interrompe o que
 * toca; um de prioridade menor eh descartado enquanto o atual nao termina.
 */
public enum EnumSomPriority
{
	CTE_SOM_PRIORIDADE_0_BAIXISSIMA	(0, "Baixíssima"),
	CTE_SOM_PRIORIDADE_1			(1, "1"),
	CTE_SOM_PRIORIDADE_2			(2, "2"),
	CTE_SOM_PRIORIDADE_3			(3, "3"),
	CTE_SOM_PRIORIDADE_4			(4, "4"),
	CTE_SOM_PRIORIDADE_5			(5, "5"),
	CTE_SOM_PRIORIDADE_6			(6, "6"),
	CTE_SOM_PRIORIDADE_7			(7, "7"),
	CTE_SOM_PRIORIDADE_8			(8, "8"),
	CTE_SOM_PRIORIDADE_9_MAXIMA		(9, "Máxima");

	private final int iId;
	private final String strItemDescricao;

	EnumSomPriority(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
