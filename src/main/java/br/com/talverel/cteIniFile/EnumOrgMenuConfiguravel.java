/*
 * Pairs each organizer action that can be placed on a click in the road book list, or on a step of
 * the automatic screen sequence, with the EnumFuncaoID it runs. That fixed function id, read
 * through getOpFuncaoID, is the only state of each constant.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

/**
 * Funcoes do organizador que o usuario pode pôr nos cliques da lista do road book e nos passos da
 * sequencia automatica de telas. Cada item aponta a funcao que executa.
 */
public enum EnumOrgMenuConfiguravel
{
	/**
	 * The no-function entry sits at ordinal 0, ahead of the editor, recapture and erase actions.
	 */
	CTE_MENU_ITEM_ORG_SEM_FUNCAO                               ( EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS          ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA  ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA ),
	CTE_MENU_ITEM_ORG_ABRIR_SELETOR_TULIPA                     ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_CURECA                      ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA                   ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC                ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC ),
	CTE_MENU_ITEM_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO ),
	CTE_MENU_ITEM_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO ),
	CTE_MENU_ITEM_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO  ( EnumFuncaoID.CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO );

	/**
	 * Set once in the constructor. Each of the ten constants points to a different function id.
	 */
	private final EnumFuncaoID opFuncaoID;

	EnumOrgMenuConfiguravel( EnumFuncaoID opFuncaoID )
	{
		this.opFuncaoID = opFuncaoID;
	}

	public EnumFuncaoID getOpFuncaoID() { return opFuncaoID; }
}
