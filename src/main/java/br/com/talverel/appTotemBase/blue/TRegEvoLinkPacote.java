package br.com.talverel.appTotemBase.blue;

/**
 * Dados de um pacote EVO (kit EvoLink ou via sensor blue): trecho, hodometro do trecho, velocidade
 * e TNav sem sinal com o indicador de atraso.
 */
public class TRegEvoLinkPacote
{
	public int     iKitTrcNum;          // numero do trecho, 1 .. n
	public int     iKitHodom;           // km aparente do trecho
	public int     iKitVelInst;
	public int     iKitTnav_SemSinal;
	public boolean bAtrasado;

	public int     getiKitTrcNum()        { return iKitTrcNum; }
	public int     getiKitHodom()         { return iKitHodom; }
	public int     getiKitVelInst()       { return iKitVelInst; }
	public int     getiKitTnav_SemSinal() { return iKitTnav_SemSinal; }
	public boolean isbAtrasado()          { return bAtrasado; }
}
