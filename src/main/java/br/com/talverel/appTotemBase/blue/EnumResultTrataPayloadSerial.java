package br.com.talverel.appTotemBase.blue;

/**
 * Resultado do tratamento dos payloads recebidos: so o pacote de dados principal atualiza a tela.
 */
public enum EnumResultTrataPayloadSerial
{
	CTE_RESULT_PAYLOAD_NONE                        ("Nenhum"),
	CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL ("Pacote de dados principal");

	private final String strItemDescricao;

	EnumResultTrataPayloadSerial(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
