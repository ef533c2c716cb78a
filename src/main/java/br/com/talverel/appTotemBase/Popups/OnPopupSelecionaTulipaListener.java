package br.com.talverel.appTotemBase.Popups;

import br.com.talverel.CronoDb.TRegEditaTulipaResult;

/**
 * Fim da escolha no popup do organizador: a escolha feita, ou, numa sequencia de tela, seguir
 * sem escolher ou cancelar a sequencia.
 */
public interface OnPopupSelecionaTulipaListener extends PopupSelecionaLista.OnFimListener
{
	void onOkSelecionaTulipa( TRegEditaTulipaResult RegResultado );
}
