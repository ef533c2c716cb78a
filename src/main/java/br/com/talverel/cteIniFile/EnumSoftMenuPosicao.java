package br.com.talverel.cteIniFile;

/**
 * Canto da tela onde fica o botao flutuante do menu (soft menu).
 */
public enum EnumSoftMenuPosicao
{
	CTE_SOFT_MENU_INFERIOR_DIREITO,
	CTE_SOFT_MENU_INFERIOR_ESQUERDO,
	CTE_SOFT_MENU_SUPERIOR_DIREITO,
	CTE_SOFT_MENU_SUPERIOR_ESQUERDO
}
