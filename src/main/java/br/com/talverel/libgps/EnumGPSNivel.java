package br.com.talverel.libgps;

/**
 * Qualidade do sinal em palitos; sem sinal e zero palito mostram a mesma quantidade.
 */
public enum EnumGPSNivel
{
	CTE_GPS_NIVEL_SEMSINAL (0, "Sem sinal"),
	CTE_GPS_NIVEL_0_PALITO (0, "0 palito"),
	CTE_GPS_NIVEL_1_PALITO (1, "1 palito"),
	CTE_GPS_NIVEL_2_PALITO (2, "2 palitos"),
	CTE_GPS_NIVEL_3_PALITO (3, "3 palitos"),
	CTE_GPS_NIVEL_4_PALITO (4, "4 palitos");

	private final int    iQtdePalito;
	private final String strItemDescricao;

	EnumGPSNivel(int piQtdePalito, String pStrItemDescricao) { iQtdePalito = piQtdePalito; strItemDescricao = pStrItemDescricao; }

	public int    getiQtdePalito()    { return iQtdePalito; }
	public String getItemDescricao()  { return strItemDescricao; }
}
