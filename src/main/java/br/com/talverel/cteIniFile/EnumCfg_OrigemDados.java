package br.com.talverel.cteIniFile;

/**
 * Origem dos dados do Droid Piloto: outro Android (navegador) ou o Colosso Evo, pelo Evo Link ou
 * pelo Sensor Blue. iTag e o id gravado.
 */
public enum EnumCfg_OrigemDados
{
	CTE_ORIGEM_DADOS_OUTRO_ANDROID     ( 1, "Outro Android (Navegador)" ),
	CTE_ORIGEM_DADOS_EVO_VIA_EVO_LINK  ( 2, "Colosso Evo via Evo Link" ),
	CTE_ORIGEM_DADOS_EVO_VIA_SENSOR_BLUE ( 3, "Colosso Evo via Sensor Blue" );

	public static final EnumCfg_OrigemDados CTE_VALOR_SEGURANCA = CTE_ORIGEM_DADOS_OUTRO_ANDROID;

	private final int    iTag;
	private final String strItemDescricao;

	EnumCfg_OrigemDados( int iTag, String strItemDescricao )
	{
		this.iTag             = iTag;
		this.strItemDescricao = strItemDescricao;
	}

	public int getiTag() { return iTag; }

	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumCfg_OrigemDados e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	public static int[] getTags()
	{
		int[] result = new int[ values().length ];
		for ( EnumCfg_OrigemDados e : values() )
			result[ e.ordinal() ] = e.iTag;
		return result;
	}

	public static EnumCfg_OrigemDados fromTag( int iTag )
	{
		for ( EnumCfg_OrigemDados e : values() )
			if ( e.iTag == iTag )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
