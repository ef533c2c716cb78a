package br.com.talverel.cteIniFile;

/**
 * Passo do aviso de km percorrido: bipa a cada iBiparACada metros e fala o digito de
 * (km % iDivisorKm) / (iDivisorKm / 10), que vai de 0 a 9 a cada passo.
 */
public enum EnumPassoKm
{
	PassoKm_10m  (  10,  100 ),
	PassoKm_20m  (  20,  200 ),
	PassoKm_50m  (  50,  500 ),
	PassoKm_100m ( 100, 1000 );

	private final int iBiparACada;
	private final int iDivisorKm;

	EnumPassoKm( int iBiparACada, int iDivisorKm )
	{
		this.iBiparACada = iBiparACada;
		this.iDivisorKm  = iDivisorKm;
	}

	public int getiBiparACada() { return iBiparACada; }
	public int getiDivisorKm()  { return iDivisorKm; }
}
