package br.com.talverel.libgps;

/**
 * Simulador de GPS: desligado (GPS real), controlavel (velocidade e desvio pelo usuario) ou
 * gerador de waypoints.
 */
public enum EnumGpsTipoSimulador
{
	CTE_SIMU_GPS_DESLIGADO_OFF        ("Desligado"),
	CTE_SIMU_GPS_NORMAL_COMNTROLAVEL  ("Controlavel"),
	CTE_SIMU_GPS_GERADOR_WPT          ("Gerador de waypoints");

	private final String strItemDescricao;

	EnumGpsTipoSimulador(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
