package br.com.talverel.libBlue;

/**
 * Protocolo de recepcao do link: pacotes STXA+STXB+QTDE+Payload+CHKSUM (BufferProtocol_SENSOR_BLUE)
 * ou linhas terminadas em CR LF (BufferProtocol_MODEM_SAT).
 */
public enum EnumTipoProtocolo
{
	CTE_BLUE_PROTOCOLO_SENSOR_BLUE ("Sensor Blue"),
	CTE_BLUE_PROTOCOLO_MODEM_SAT   ("Modem Sat");

	private final String strItemDescricao;

	EnumTipoProtocolo(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
