/*
 * Gives each energy alarm state an integer id and a readable description.
 * TEnergiaBlueBoxController moves only between NENHUM and FALHA_12V.
 */
package br.com.talverel.appTotemBase.batSemSinal;

/**
 * Alarme de energia ativo (bateria do Android ou alimentacao da BlueBox).
 */
public enum EnumAlarmeBatAtivado
{
	/**
	 * Default value of TRegAlarmeStatusVisual until a controller sets a real state.
	 */
	CTE_BATALARME_INDEFINIDO_DUMMY				(0, "Indefinido"),
	CTE_BATALARME_NENHUM						(1, "Nenhum"),
	/**
	 * Set when a reading falls below 8.4 V and by ForcaEstadoInicialEmPane. It is the only state
	 * OnClickAlarme lets the user hide.
	 */
	CTE_BATALARME_FALHA_12V						(2, "Falha energia externa"),
	CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA		(3, "Bateria abaixo do nível médio"),
	CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA	(4, "Bateria abaixo do nível mínimo");

	private final int iId;
	private final String strItemDescricao;

	EnumAlarmeBatAtivado(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
