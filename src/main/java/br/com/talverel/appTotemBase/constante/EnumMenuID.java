package br.com.talverel.appTotemBase.constante;

/**
 * Id de cada sub menu. O sub menu aberto guarda getIdx, e fromIdx devolve o menu.
 */
public enum EnumMenuID
{
	CTE_MENU_ID_NAVEGACAO,
	CTE_MENU_ID_FLUTUANTE,
	CTE_MENU_ID_AUXILIAR,
	CTE_MENU_ID_PERSONALISADAO,
	CTE_MENU_ID_ORGANIZADOR,
	CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx,
	CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx,
	CTE_MENU_ID_SELF_DISPLAY,
	CTE_MENU_ID_NONE;

	public int getIdx() { return ordinal(); }

	// Um indice que nao e de nenhum menu devolve CTE_MENU_ID_NONE.
	public static EnumMenuID fromIdx( int iIdx )
	{
		for ( EnumMenuID e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_MENU_ID_NONE;
	}
}
