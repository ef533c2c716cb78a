/*
 * Pairs each function that the user can assign to a configurable menu, a button or a screen click
 * with the EnumFuncaoID it runs, read through getOpFuncaoID. The enum keeps no text or index
 * helpers of its own; its only state is the function id of each constant.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/**
 * Funcoes que o usuario pode pôr nos menus configuraveis, nos botoes da botoeira e nos cliques da
 * tela. Cada item aponta a funcao que executa.
 */
public enum EnumMenuConfiguravelItem
{
	/**
	 * The no-function entry comes first, so it has ordinal 0.
	 */
	CTE_MENU_ITEM_SEM_FUNCAO      ( EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO ),
	CTE_MENU_ITEM_ESC             ( EnumFuncaoID.CTE_FUNCAO_ID_ESC ),
	CTE_MENU_ITEM_MENU_NAVEGACAO  ( EnumFuncaoID.CTE_FUNCAO_ID_MENU_NAVEGACAO ),
	CTE_MENU_ITEM_MENU_AUXILIAR   ( EnumFuncaoID.CTE_FUNCAO_ID_MENU_AUXILIAR ),
	CTE_MENU_ITEM_MENU_FLUTUANTE  ( EnumFuncaoID.CTE_FUNCAO_ID_MENU_FLUTUANTE ),
	CTE_MENU_ITEM_INC_HODOM       ( EnumFuncaoID.CTE_FUNCAO_ID_INC_HODOM ),
	CTE_MENU_ITEM_DEC_HODOM       ( EnumFuncaoID.CTE_FUNCAO_ID_DEC_HODOM ),
	/**
	 * The zero-km item points to the click variant of the zero-km function id.
	 */
	CTE_MENU_ITEM_ZERAR_KM        ( EnumFuncaoID.CTE_FUNCAO_ID_ZERAR_KM_CLICK ),
	CTE_MENU_ITEM_KM_REGRESSIVO   ( EnumFuncaoID.CTE_FUNCAO_ID_KM_REGRESSIVO ),
	CTE_MENU_ITEM_TRECHO          ( EnumFuncaoID.CTE_FUNCAO_ID_TRECHO ),
	CTE_MENU_ITEM_AFERE           ( EnumFuncaoID.CTE_FUNCAO_ID_AFERE ),
	CTE_MENU_ITEM_WFINO           ( EnumFuncaoID.CTE_FUNCAO_ID_WFINO ),
	CTE_MENU_ITEM_IR_PARA_REF     ( EnumFuncaoID.CTE_FUNCAO_ID_IR_PARA_REF ),
	CTE_MENU_ITEM_LAP_COMUM       ( EnumFuncaoID.CTE_FUNCAO_ID_LAP_COMUMx ),
	CTE_MENU_ITEM_RELOGIO         ( EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO ),
	CTE_MENU_ITEM_HORA_LARGADA    ( EnumFuncaoID.CTE_FUNCAO_ID_HORA_LARGADA ),
	CTE_MENU_ITEM_LARGADA_MANUAL  ( EnumFuncaoID.CTE_FUNCAO_ID_LARGADA_MANUAL ),
	CTE_MENU_ITEM_ABRIR_ARQUIVO   ( EnumFuncaoID.CTE_FUNCAO_ID_ABRIR_ARQUIVO ),
	CTE_MENU_ITEM_ESTATISTICA     ( EnumFuncaoID.CTE_FUNCAO_ID_ESTATISTICA ),
	CTE_MENU_ITEM_CONFIGURACAO    ( EnumFuncaoID.CTE_FUNCAO_ID_CONFIGURACAO_NEW ),
	CTE_MENU_ITEM_OUTRAS_FUNCOES  ( EnumFuncaoID.CTE_FUNCAO_ID_OUTRAS_FUNCOES );

	/**
	 * Set once in the constructor. Each of the 21 constants points to a different EnumFuncaoID, so
	 * one id leads back to one item.
	 */
	private final EnumFuncaoID opFuncaoID;

	EnumMenuConfiguravelItem( EnumFuncaoID opFuncaoID )
	{
		this.opFuncaoID = opFuncaoID;
	}

	public EnumFuncaoID getOpFuncaoID() { return opFuncaoID; }
}
