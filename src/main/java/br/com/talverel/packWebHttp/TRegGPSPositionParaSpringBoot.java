package br.com.talverel.packWebHttp;

/**
 * Um ponto de rastreamento para enviar ao servidor (postlistlocations).
 */
public class TRegGPSPositionParaSpringBoot {
	public TRegGPSPosition RegGPSPosition = new TRegGPSPosition();
	public int iIDRaster;
	public int iIDEvento;
	public int opMeioFisicoIdx;

	public static class TRegGPSPosition {
		public float fLat;
		public float fLon;
		public float iVelKmHr;
	}
}
