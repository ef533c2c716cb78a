package br.com.talverel.liberoad;

/**
 * Time shift read from a section file header: with algorithm 1, UnitArqBin moves iSegFodeTnt
 * seconds between the sections iIndTrc_Ini_FodeTNT and iIndTrc_Fim_FodeTNT.
 */
public class UnitRegAlgoritimo
{
	private byte  byAlgoritimo;
	private short iIndTrc_Ini_FodeTNT;
	private short iIndTrc_Fim_FodeTNT;
	private byte  iSegFodeTnt;

	public byte getByAlgoritimo()                  { return byAlgoritimo; }
	public void setByAlgoritimo( byte by )         { byAlgoritimo = by; }

	public short getiIndTrc_Ini_FodeTNT()          { return iIndTrc_Ini_FodeTNT; }
	public void setiIndTrc_Ini_FodeTNT( short i )  { iIndTrc_Ini_FodeTNT = i; }

	public short getiIndTrc_Fim_FodeTNT()          { return iIndTrc_Fim_FodeTNT; }
	public void setiIndTrc_Fim_FodeTNT( short i )  { iIndTrc_Fim_FodeTNT = i; }

	public byte getiSegFodeTnt()                   { return iSegFodeTnt; }
	public void setiSegFodeTnt( byte by )          { iSegFodeTnt = by; }
}
