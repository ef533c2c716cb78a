/*
 * Holds the layout choices of one configurable menu and the function of each of its ten slots as
 * public fields, and builds the factory versions of four menus. A new instance has ESC in the
 * first slot and no function in the others. The factory methods all go through MenuSeisItens,
 * which fills slots two to six, so slots seven to ten stay without a function. Each call returns a
 * new object, so the menus built here never share one record.
 */
package br.com.talverel.appTotemBase.config;

import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;

import static br.com.talverel.cteIniFile.EnumMenuConfiguravelItem.*;

/**
 * Configuracao de um menu configuravel (navegacao, flutuante, auxiliar, personalizado): tamanho,
 * quantidade de itens, tempo para fechar sozinho e a funcao de cada um dos dez itens.
 */
public class TRegConfigMenu
{
	/**
	 * Factory layout: the height is just enough for the rows, six items sit in two rows of three,
	 * and the menu closes by itself after 10 seconds (CTE_MENU_EXIT_AUTO_10_SEG carries 10).
	 */
	public EnumMenuTamanho          opMenuTamanho   = EnumMenuTamanho.CTE_MENU_TAMANHO_SUFICIENTE;
	public EnumMenuQtdeItens        opMenuQtdeItens = EnumMenuQtdeItens.CTE_MENU_USER_SEIS_OPCOES_2L_3C;
	public EnumMenuExitAuto         opMenuExitAuto  = EnumMenuExitAuto.CTE_MENU_EXIT_AUTO_10_SEG;

	/**
	 * This first slot is the same in every factory menu, because MenuSeisItens never assigns it.
	 */
	public EnumMenuConfiguravelItem opMenuItem_Primeiro_Inicial          = CTE_MENU_ITEM_ESC;
	public EnumMenuConfiguravelItem opMenuItem_Segundo_Mais              = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Terceiro_Mais             = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Quarto_Mais               = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Quinto_Mais               = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Sexto_Mais_Quarto_Menos   = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Setimo_Mais_Terceiro_Menos = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Oitavo_Mais_Segundo_Menos = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Nono                      = CTE_MENU_ITEM_SEM_FUNCAO;
	public EnumMenuConfiguravelItem opMenuItem_Decimo                    = CTE_MENU_ITEM_SEM_FUNCAO;

	// Menu de seis itens: ESC e as cinco funcoes dadas, na ordem.
	private static TRegConfigMenu MenuSeisItens( EnumMenuConfiguravelItem op2, EnumMenuConfiguravelItem op3, EnumMenuConfiguravelItem op4,
												 EnumMenuConfiguravelItem op5, EnumMenuConfiguravelItem op6 )
	{
		// Starts from the field initializers, so the returned menu keeps the factory layout and
		// ESC first. MenuNavegacaoPadrao, for example, yields ESC, TRECHO, AFERE, IR_PARA_REF,
		// KM_REGRESSIVO and OUTRAS_FUNCOES, followed by four SEM_FUNCAO slots.
		TRegConfigMenu reg = new TRegConfigMenu();
		reg.opMenuItem_Segundo_Mais            = op2;
		reg.opMenuItem_Terceiro_Mais           = op3;
		reg.opMenuItem_Quarto_Mais             = op4;
		reg.opMenuItem_Quinto_Mais             = op5;
		reg.opMenuItem_Sexto_Mais_Quarto_Menos = op6;
		return reg;
	}

	public static TRegConfigMenu MenuNavegacaoPadrao()
	{
		return MenuSeisItens( CTE_MENU_ITEM_TRECHO, CTE_MENU_ITEM_AFERE, CTE_MENU_ITEM_IR_PARA_REF, CTE_MENU_ITEM_KM_REGRESSIVO, CTE_MENU_ITEM_OUTRAS_FUNCOES );
	}

	public static TRegConfigMenu MenuFlutuantePadrao()
	{
		return MenuSeisItens( CTE_MENU_ITEM_LAP_COMUM, CTE_MENU_ITEM_ZERAR_KM, CTE_MENU_ITEM_WFINO, CTE_MENU_ITEM_IR_PARA_REF, CTE_MENU_ITEM_MENU_NAVEGACAO );
	}

	public static TRegConfigMenu MenuAuxiliarPadrao()
	{
		return MenuSeisItens( CTE_MENU_ITEM_RELOGIO, CTE_MENU_ITEM_HORA_LARGADA, CTE_MENU_ITEM_LARGADA_MANUAL, CTE_MENU_ITEM_ESTATISTICA, CTE_MENU_ITEM_ABRIR_ARQUIVO );
	}

	public static TRegConfigMenu MenuPersonalizadoPadrao()
	{
		return MenuSeisItens( CTE_MENU_ITEM_CONFIGURACAO, CTE_MENU_ITEM_MENU_AUXILIAR, CTE_MENU_ITEM_MENU_FLUTUANTE, CTE_MENU_ITEM_RELOGIO, CTE_MENU_ITEM_OUTRAS_FUNCOES );
	}
}
