/*
 * Reply to TRegPedidoInscricao: two return codes, two device numbers that stay -1 unless filled,
 * iCmpNum and two name strings.
 */
package br.com.talverel.SelfRally;

public class TRegPedidoInscricaoReturn {
	public EnumReturnTotem        opRetCode;
	public EnumReturnQueroGpsIdNs opRetCodeCriacaoDevice;
	public int    iDeviceNS = -1;
	public int    iDEBUG_DeviceNs_Associado = -1;
	public int    iCmpNum;
	public String strPilNome;
	public String strNavNome;
}
