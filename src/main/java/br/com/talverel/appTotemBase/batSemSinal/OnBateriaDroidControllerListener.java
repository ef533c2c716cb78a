/*
 * Callbacks for screen refresh, user toasts, alarm changes, and external power arriving or
 * dropping.
 */
package br.com.talverel.appTotemBase.batSemSinal;

public interface OnBateriaDroidControllerListener
{
	void onNeedRefresh();

	void onToastUser(String strMsg);

	void onAlarmeChanged(TRegAlarmeStatusVisual RegAlarmeStatusVisual);

	void onEntrouEnergiaExterna();

	void onCaiuEnergiaExterna();
}
