package br.com.talverel.libgps;

/**
 * De onde veio uma atualizacao de velocidade e km do hodometro.
 */
public enum EnumOrigemRefreshVelKm
{
	CTE_ORIGEM_REFRESH_BLUE_BOX      ("Sensor bluetooth"),
	CTE_ORIGEM_REFRESH_GPS_INTERNO   ("GPS do Android"),
	CTE_ORIGEM_REFRESH_NANO_BOX_GPS  ("GPS do Nano Box"),
	CTE_ORIGEM_REFRESH_SIMULADOR     ("Simulador");

	private final String strItemDescricao;

	EnumOrigemRefreshVelKm(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
