/*
 * Reply to TRegQueroDeviceDados: the general return code plus one specific to device data.
 */
package br.com.talverel.SelfRally;

public class TRegQueroDeviceDadosReturn {
	public EnumReturnTotem            opRetCode;
	public EnumReturnQueroDeviceDados opHttpQueroDeviceDadosReturn;
}
