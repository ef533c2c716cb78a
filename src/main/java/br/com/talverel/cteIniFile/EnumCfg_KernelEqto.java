package br.com.talverel.cteIniFile;

/**
 * Tipo de equipamento (nucleo de trabalho) escolhido na configuracao. iTag e o id gravado.
 * Converte_Config_Nova_To_Old do PreferencesBean traduz esta escolha para o modo de trabalho.
 */
public enum EnumCfg_KernelEqto
{
	CTE_KERNEL_NAVEGADOR_ROADBOOK ( 1, "Navegador com Road Book" ),
	CTE_KERNEL_NAVEGADOR_NUMERO   ( 2, "Navegador Numérico (sem Road Book)" ),
	CTE_KERNEL_DROID_ROADBOOK     ( 3, "Droid Piloto com Road Book" ),
	CTE_KERNEL_DROID_NUMERO       ( 4, "Droid Piloto Numérico" ),
	CTE_KERNEL_HODOM_DIGITAL      ( 5, "Hodômetro Digital" ),
	CTE_KERNEL_COMPARADA_NUMERO   ( 6, "Prova Comparada" ),
	CTE_KERNEL_COMPARADA_ROADBOOK ( 7, "Prova Comparada com Road Book" );

	public static final EnumCfg_KernelEqto CTE_VALOR_SEGURANCA = CTE_KERNEL_NAVEGADOR_ROADBOOK;

	private final int    iTag;
	private final String strItemDescricao;

	EnumCfg_KernelEqto( int iTag, String strItemDescricao )
	{
		this.iTag             = iTag;
		this.strItemDescricao = strItemDescricao;
	}

	public int getiTag() { return iTag; }

	public static CharSequence[] getItems()
	{
		String[] result = new String[ values().length ];
		for ( EnumCfg_KernelEqto e : values() )
			result[ e.ordinal() ] = e.strItemDescricao;
		return result;
	}

	// Mesma ordem de getItems, de modo que getItems()[k] e getTags()[k] sao o mesmo item.
	public static int[] getTags()
	{
		int[] result = new int[ values().length ];
		for ( EnumCfg_KernelEqto e : values() )
			result[ e.ordinal() ] = e.iTag;
		return result;
	}

	public static EnumCfg_KernelEqto fromTag( int iTag )
	{
		for ( EnumCfg_KernelEqto e : values() )
			if ( e.iTag == iTag )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
