package br.com.talverel.libgps;

/**
 * Um waypoint com nome e indice na lista.
 */
public class TRegWptComNome
{
	public double dLat_Y;
	public double dLon_X;
	public int    iIndice;
	public String strNome;

	public TRegWptComNome(int piIndice, String pStrNome, double pdLat_Y, double pdLon_X)
	{
		iIndice = piIndice;
		strNome = pStrNome;
		dLat_Y  = pdLat_Y;
		dLon_X  = pdLon_X;
	}
}
