package br.com.talverel.cteIniFile;

/**
 * Como a referencia marcada (estou aqui / ponteiro) aparece no road book: borda colorida, fundo
 * pintado, ou so o botao de estou aqui.
 */
public enum EnumEstouAquiTipoVisual
{
	CTE_ESTOU_AQUI_VISUAL_BORDA_E_FUNDO      ( true,  true  ),
	CTE_ESTOU_AQUI_VISUAL_SOH_BORDA          ( true,  false ),
	CTE_ESTOU_AQUI_VISUAL_SOH_FUNDO          ( false, true  ),
	CTE_ESTOU_AQUI_VISUAL_SOH_BOTAO_ESTOU_AQUI ( false, false );

	private final boolean bTemBordaCor;
	private final boolean bTemFundoPintado;

	EnumEstouAquiTipoVisual( boolean bTemBordaCor, boolean bTemFundoPintado )
	{
		this.bTemBordaCor     = bTemBordaCor;
		this.bTemFundoPintado = bTemFundoPintado;
	}

	public boolean isbTemBorcaCor()     { return bTemBordaCor; }
	public boolean isbTemFundoPintado() { return bTemFundoPintado; }
}
