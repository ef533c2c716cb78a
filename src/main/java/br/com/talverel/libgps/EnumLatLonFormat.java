/*
 * Latitude and longitude display format, decimal degrees or degrees, minutes and seconds, each
 * with its shown label.
 */
package br.com.talverel.libgps;

public enum EnumLatLonFormat
{
	CTE_LATLON_GRAUS_DECIMAL        ("Graus decimais"),
	CTE_LATLON_GRAUS_MINUTO_SEGUNDO ("Graus, minutos e segundos");

	private final String strItemDescricao;

	EnumLatLonFormat(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
