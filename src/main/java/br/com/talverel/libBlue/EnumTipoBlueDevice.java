package br.com.talverel.libBlue;

/**
 * Tipo do aparelho na outra ponta, descoberto pelo nome da antena (EU_n / EU_An / EU_Bn) ou fixo
 * para Android. O valor vai no pacote alive e o tipo define o periodo do alive.
 */
public enum EnumTipoBlueDevice
{
	Tipo_Tablet_Nonex   ((byte) 0, "Nenhum",  10 * 1000),
	Tipo_Tablet_Ax      ((byte) 1, "Antena A", 2 * 1000),
	Tipo_Tablet_B       ((byte) 2, "Antena B", 2 * 1000),
	Tipo_Tablet_Android ((byte) 3, "Android",  1000);

	private final byte   byValue;
	private final String strItemDescricao;
	private final int    iDelayBlueAliveMs;

	EnumTipoBlueDevice(byte pByValue, String pStrItemDescricao, int piDelayBlueAliveMs)
	{
		byValue           = pByValue;
		strItemDescricao  = pStrItemDescricao;
		iDelayBlueAliveMs = piDelayBlueAliveMs;
	}

	public byte   getByValue()          { return byValue; }
	public String getItemDescricao()    { return strItemDescricao; }
	public int    getiDelayBlueAliveMs() { return iDelayBlueAliveMs; }
}
