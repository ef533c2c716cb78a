package br.com.talverel.liberoad;

/**
 * One section (trecho) of the road book. Tipo follows EvoUtils: 0 average speed, 1 displacement
 * (time given), 2 neutral, 3 calibration. Ki and Kf are the odometer, in metres, at the start and
 * the end of the section; Tmp is its time and HP the time from the start to its beginning, both
 * in hundredths of a second; Vel_Vez10 is the speed in km/h times ten. iIndRef is the index of the
 * reference that opens the section.
 */
public class UnitRegTrc
{
	private byte   Tipo;
	private int    Ki;
	private int    Kf;
	private int    Vel_Vez10;
	private double dVel_DL_Vez10;
	private int    Tmp;
	private int    HP;
	private int    iIndRef;

	public byte getTipo()                 { return Tipo; }
	public void setTipo( byte tipo )      { Tipo = tipo; }

	public int getKi()                    { return Ki; }
	public void setKi( int ki )           { Ki = ki; }

	public int getKf()                    { return Kf; }
	public void setKf( int kf )           { Kf = kf; }

	public int getVel_Vez10()             { return Vel_Vez10; }
	public void setVel_Vez10( int vel )   { Vel_Vez10 = vel; }

	public void setdVel_DL_Vez10( double d ) { dVel_DL_Vez10 = d; }

	public int getTmp()                   { return Tmp; }
	public void setTmp( int tmp )         { Tmp = tmp; }

	public int getHP()                    { return HP; }
	public void setHP( int hp )           { HP = hp; }

	public int getiIndRef()               { return iIndRef; }
	public void setiIndRef( int iIndRef ) { this.iIndRef = iIndRef; }
}
