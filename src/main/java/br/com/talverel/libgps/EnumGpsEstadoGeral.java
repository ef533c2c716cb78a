/*
 * Overall GPS state in three levels, each with the Portuguese text shown for it.
 */
package br.com.talverel.libgps;

public enum EnumGpsEstadoGeral
{
	CTE_GPS_ESTADO_PANE        ("Pane"),
	CTE_GPS_ESTADO_PESQUISANDO ("Pesquisando"),
	CTE_GPS_ESTADO_OK          ("OK");

	private final String strItemDescricao;

	EnumGpsEstadoGeral(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
