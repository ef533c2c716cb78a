package br.com.talverel.appTotemBase.config;

/**
 * Altura de um menu configuravel: a tela inteira, metade da tela, ou o suficiente para as linhas
 * do menu.
 */
public enum EnumMenuTamanho
{
	CTE_MENU_TAMANHO_TELA_INTEIRA,
	CTE_MENU_TAMANHO_TELA_METADE,
	CTE_MENU_TAMANHO_SUFICIENTE
}
