package br.com.talverel.roadBook.Control;

import br.com.talverel.roadBook.EnumRBEstado;

/**
 * What RoadBookController tells the screen: state changes, the back button of "onde estou" with
 * its countdown, and road book refreshes.
 */
public interface OnRoadBookControllerListener
{
	void onChangeRBEstado( EnumRBEstado enumNovoRBEstado );

	void onEstado_IniciaDO_NAVEGACAO();

	void onEstado_IniciaDO_OndeEstou();

	void onEstado_FinalizaDO_OndeEstou();

	void onEstado_IniciaDO_MarcacaoVoz_Need_Refresh();

	void onEstado_FinalizaDO_MarcacaoVoz();

	void onBotaoVoltar_Show( String strTextoBtVoltar );

	void onBotaoVoltar_DeuSec( String strTextoBtVoltar );

	void onBotaoVoltar_Gone();

	void onExitAutoEstouAquiPorTimeOut();

	void onRefreshRoadBook( String strMotivoRefresh );

	void onRefreshRoadBookApontadorSeletor();
}
