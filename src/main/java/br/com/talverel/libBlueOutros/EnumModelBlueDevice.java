package br.com.talverel.libBlueOutros;

/**
 * Modelo do firmware da black box, vindo no byte 6 do pacote de versao (tag do codigo serial).
 */
public enum EnumModelBlueDevice
{
	CTE_MODEL_INDEFINIDO          ((byte) 0, "Indefinido"),
	CTE_MODEL_USUARIO             ((byte) 1, "Usuario"),
	CTE_MODEL_PRODUCAO_AUTO_TESTE ((byte) 2, "Producao (auto teste)");

	/**
	 * Devolvido por fromTagCodSerial para um tag desconhecido.
	 */
	public static final EnumModelBlueDevice CTE_VALOR_SEGURANCA = CTE_MODEL_USUARIO;

	private final byte   byTagCodSerial;
	private final String strItemDescricao;

	EnumModelBlueDevice(byte pByTagCodSerial, String pStrItemDescricao)
	{
		byTagCodSerial   = pByTagCodSerial;
		strItemDescricao = pStrItemDescricao;
	}

	public String getItemDescricao() { return strItemDescricao; }

	public static EnumModelBlueDevice fromTagCodSerial(byte pByTag)
	{
		for (EnumModelBlueDevice value : values())
			if (value.byTagCodSerial == pByTag)
				return value;
		return CTE_VALOR_SEGURANCA;
	}
}
