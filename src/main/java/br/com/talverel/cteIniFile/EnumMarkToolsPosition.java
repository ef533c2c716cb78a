package br.com.talverel.cteIniFile;

/**
 * Posicao da barra de ferramentas no modo marcacao. O botao de posicao percorre os valores em ciclo
 * (getiIdxProximo + fromInt).
 */
public enum EnumMarkToolsPosition
{
	CTE_TOOLS_EM_DIREITA,
	CTE_TOOLS_EM_BAIXO,
	CTE_TOOLS_EM_ESQUERDA,
	CTE_TOOLS_EM_CIMA;

	// Depois do ultimo volta ao primeiro.
	public int getiIdxProximo() { return ( ordinal() + 1 ) % values().length; }

	public static EnumMarkToolsPosition fromInt( int iIdx )
	{
		for ( EnumMarkToolsPosition e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_TOOLS_EM_DIREITA;
	}
}
