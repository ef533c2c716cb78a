/*
 * Pairs each menu size option with its row count and the sub menu type that lays it out; both
 * values are fixed per constant and read back through the two getters.
 */
package br.com.talverel.appTotemBase.config;

import br.com.talverel.packsubmenu.EnumTipoSubMenu;

/**
 * Quantos itens um menu configuravel mostra e como ficam dispostos: em quantas linhas e com qual
 * tipo de sub menu.
 */
public enum EnumMenuQtdeItens
{
	/**
	 * The four-item option and both six-item options share the six-position sub menu type and
	 * differ only in the row count, 1 or 2.
	 */
	CTE_MENU_USER_QUATRO_OPCOES_HOR  ( 1, EnumTipoSubMenu.CTE_SUB_MENU_SEIS_POSICOES ),
	CTE_MENU_USER_SEIS_OPCOES_HOR    ( 1, EnumTipoSubMenu.CTE_SUB_MENU_SEIS_POSICOES ),
	CTE_MENU_USER_SEIS_OPCOES_2L_3C  ( 2, EnumTipoSubMenu.CTE_SUB_MENU_SEIS_POSICOES ),
	CTE_MENU_USER_OITO_OPCOES_HOR    ( 1, EnumTipoSubMenu.CTE_SUB_MENU_OITO_POSICOESx ),
	CTE_MENU_USER_OITO_OPCOES_2L_4C  ( 2, EnumTipoSubMenu.CTE_SUB_MENU_OITO_POSICOESx ),
	CTE_MENU_USER_DEZ_OPCOES         ( 2, EnumTipoSubMenu.CTE_SUB_MENU_DEZ_POSICOES );

	private final int             iQtdeLinhas;
	private final EnumTipoSubMenu opTipoSubMenu;

	EnumMenuQtdeItens( int iQtdeLinhas, EnumTipoSubMenu opTipoSubMenu )
	{
		this.iQtdeLinhas   = iQtdeLinhas;
		this.opTipoSubMenu = opTipoSubMenu;
	}

	public int getiQtdeLinhas()               { return iQtdeLinhas; }
	public EnumTipoSubMenu getOpTipoSubMenu() { return opTipoSubMenu; }
}
