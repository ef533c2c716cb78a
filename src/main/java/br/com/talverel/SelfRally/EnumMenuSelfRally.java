/*
 * Each Self Rally menu constant holds the EnumFuncaoID it runs, read back through getOpFuncaoID;
 * declaration order is the order that values() and ordinal() give.
 */
package br.com.talverel.SelfRally;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/**
 * Itens do menu Self Rally, na ordem em que aparecem; cada um executa a sua funcao.
 */
public enum EnumMenuSelfRally {

	CTE_MENU_SELF_WEBCHECKIN            ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN ),
	CTE_MENU_SELF_INFOS                 ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_INFOSx ),
	CTE_MENU_SELF_CONTATOS              ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_CONTATOS ),
	CTE_MENU_SELF_SYNC_GPS              ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_SYNC_GPS ),
	CTE_MENU_SELF_MSG_RASTER_VOU_LARGAR ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_MSG_RASTER_VOU_LARGARx ),
	CTE_MENU_SELF_EXPORTAR_TRACK_LOG    ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_EXPORTAR_TRACK_LOG ),
	CTE_MENU_SELF_SERVER_TESTE_NET      ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_SERVER_TESTE_NET ),
	CTE_MENU_SELF_APAGAR_SENHA          ( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_APAGAR_SENHA ),
	/**
	 * The lone semicolon ends the constant list after the trailing comma, so an entry can be
	 * appended above it without editing the previous line.
	 */
	;

	private final EnumFuncaoID opFuncaoID;

	EnumMenuSelfRally( EnumFuncaoID opFuncaoID )
	{
		this.opFuncaoID = opFuncaoID;
	}

	public EnumFuncaoID getOpFuncaoID()
	{
		return opFuncaoID;
	}
}
