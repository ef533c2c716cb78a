/*
 * Visual Self Rally alarm state; it starts with no alarm and not forced hidden.
 */
package br.com.talverel.libnaveroad.packToken;

public class TRegAlarmeSelfRallyStatusVisual {
	public boolean bForcaHide;
	public EnumAlarmeSelfRallyAtivado opAlarmeBatAtivado = EnumAlarmeSelfRallyAtivado.CTE_BATALARME_NENHUM;
}
