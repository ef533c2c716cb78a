package br.com.talverel.appTotemBase.bean;

/**
 * flgs para avisar caso os equipamentos sejam ultrapassados
 */

public class TRegVerificaVersaoDados {
	/**
	 * Both fields start as false and 0; nothing here sets them.
	 */
	public boolean bDerrubaApp;
	public int iVersaoMinimaIndicadaPorSensorBlue;
}
