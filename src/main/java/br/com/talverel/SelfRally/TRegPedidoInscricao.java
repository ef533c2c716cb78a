package br.com.talverel.SelfRally;

/**
 * Passo 3 do checkin: pede ao servidor o GPS ID da inscricao do token digitado (vai como JSON).
 */
public class TRegPedidoInscricao {
	public String  strToken10;
	public String  strIMEI;
	public String  strCPF;
	public int     iDeviceNS = -1;
	public boolean bValidarEChecarImei;
}
