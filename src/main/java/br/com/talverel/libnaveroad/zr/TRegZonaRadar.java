package br.com.talverel.libnaveroad.zr;

/**
 * A radar zone as the main screen logs it (message 31): the speed band, the speed now and how far
 * into the limit it is, in percent.
 */
public class TRegZonaRadar
{
	private int iVel_Min;
	private int iVel_Max;
	private int iVel_Position;
	private int iPercentLimite;

	public int getiVel_Min()       { return iVel_Min; }
	public int getiVel_Max()       { return iVel_Max; }
	public int getiVel_Position()  { return iVel_Position; }
	public int getiPercentLimite() { return iPercentLimite; }
}
