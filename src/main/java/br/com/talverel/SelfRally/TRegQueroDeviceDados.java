package br.com.talverel.SelfRally;

/**
 * Passo 4 do checkin: pede os dados do device (GPS ID) e, se pedido, confere o IMEI dele.
 */
public class TRegQueroDeviceDados {
	public int     iDeviceNS = -1;
	public boolean bValidarEChecarImei;
	public String  strIMEI;
}
