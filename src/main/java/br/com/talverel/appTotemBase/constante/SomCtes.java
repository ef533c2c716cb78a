/*
 * Maps the general beep to CTE_SOM_PRIORIDADE_6 and the neutralized alert to CTE_SOM_PRIORIDADE_7
 * of the sound library's priorities.
 */
package br.com.talverel.appTotemBase.constante;

import br.com.talverel.libSom.EnumSomPriority;

public class SomCtes
{
	public static final EnumSomPriority CTE_SOM_PRIORITY_BEEP_GERAL				= EnumSomPriority.CTE_SOM_PRIORIDADE_6;
	public static final EnumSomPriority CTE_SOM_PRIORIDADE_ALERTA_NEUTRALIZADO	= EnumSomPriority.CTE_SOM_PRIORIDADE_7;
}
