package br.com.talverel.libgps;

import java.util.ArrayList;

/**
 * Gerador de waypoints do simulador: um circuito quadrado, fechado, com um ponto a cada 11 m (a
 * 11 m/s do simulador, um ponto por segundo). Cada pedido devolve o proximo ponto e volta ao
 * primeiro depois do ultimo.
 */
public class SimuladorWptController
{
	private static final double CTE_LAT_INICIAL     = -23.527195;
	private static final double CTE_LON_INICIAL     = -46.2009926;
	private static final double CTE_PASSO_METROS    = 11.0;
	private static final double CTE_METROS_POR_GRAU = 111120.0;   // grau de latitude
	private static final int    CTE_WPT_POR_LADO    = 10;

	private final ArrayList<TRegWptComNome> listaWpt = new ArrayList<>();
	private int iIndice = 0;

	public SimuladorWptController()
	{
		double dPassoLat = CTE_PASSO_METROS / CTE_METROS_POR_GRAU;
		double dPassoLon = dPassoLat / Math.cos(Math.toRadians(CTE_LAT_INICIAL));
		double dLat = CTE_LAT_INICIAL;
		double dLon = CTE_LON_INICIAL;
		int[][] ladosNorteLesteSulOeste = { { 1, 0 }, { 0, 1 }, { -1, 0 }, { 0, -1 } };

		for (int[] lado : ladosNorteLesteSulOeste)
			for (int k = 0; k < CTE_WPT_POR_LADO; k++)
			{
				listaWpt.add(new TRegWptComNome(listaWpt.size(), "WPT" + listaWpt.size(), dLat, dLon));
				dLat += lado[0] * dPassoLat;
				dLon += lado[1] * dPassoLon;
			}
	}

	public TRegWptComNome getWpt_Inc_Indice()
	{
		TRegWptComNome wpt = listaWpt.get(iIndice);
		iIndice = (iIndice + 1) % listaWpt.size();
		return wpt;
	}
}
