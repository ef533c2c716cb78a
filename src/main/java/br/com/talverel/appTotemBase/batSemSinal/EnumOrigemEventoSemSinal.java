/*
 * Names the event that asked for the no-signal warning to be evaluated again, each with an integer
 * id and a readable description.
 */
package br.com.talverel.appTotemBase.batSemSinal;

/**
 * O que pediu a avaliacao do aviso de sem sinal.
 */
public enum EnumOrigemEventoSemSinal
{
	/**
	 * Ids run from 0 to 4 in declaration order, so each iId equals the constant's ordinal().
	 */
	CTE_ORIGEM_SEM_SINAL__OnChanged_RB_Estado				(0, "Mudou estado do road book"),
	CTE_ORIGEM_SEM_SINAL_ABERTURA_DO_MENU					(1, "Abertura do menu"),
	CTE_ORIGEM_SEM_SINAL_OnRefreshBlueA_DroidPiloto_Ax		(2, "Refresh Blue A (Droid Piloto A)"),
	CTE_ORIGEM_SEM_SINAL_OnRefreshBlueB_SensorBlue_EvoLinkx	(3, "Refresh Blue B (Sensor Blue)"),
	CTE_ORIGEM_SEM_SINAL_OnRefreshBlueC_DroidPiloto_B		(4, "Refresh Blue C (Droid Piloto B)");

	private final int iId;
	private final String strItemDescricao;

	EnumOrigemEventoSemSinal(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
