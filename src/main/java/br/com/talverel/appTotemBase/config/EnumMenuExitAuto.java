package br.com.talverel.appTotemBase.config;

/**
 * Tempo, em segundos, para um menu configuravel fechar sozinho (0 = nao fecha).
 */
public enum EnumMenuExitAuto
{
	CTE_MENU_EXIT_AUTO_NUNCA  ( 0 ),
	CTE_MENU_EXIT_AUTO_5_SEG  ( 5 ),
	CTE_MENU_EXIT_AUTO_10_SEG ( 10 );

	private final int iTimeOutSec;

	EnumMenuExitAuto( int iTimeOutSec )
	{
		this.iTimeOutSec = iTimeOutSec;
	}

	public int getiTimeOutSec() { return iTimeOutSec; }
}
