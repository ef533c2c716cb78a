/*
 * Callbacks a popup raises for its buttons: one for leaving and seven for the separate choices it
 * offers, none taking arguments.
 */
package br.com.talverel.appTotemBase.Popups;

public interface OnPopupPeninhaListener
{
	void onBotaoSair();
	void onBotaoRccSimplificado();
	void onBotaoRccCompleto();
	void onBotaoMitCupNavegador();
	void onBotaoMitCupPiloto();
	void onBotaoRegularidadeCarroNavegador();
	void onBotaoRegularidadeCarroPiloto();
	void onBotaoRegularidadeMoto();
}
