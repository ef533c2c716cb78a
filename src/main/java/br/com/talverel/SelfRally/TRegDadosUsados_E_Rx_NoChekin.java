package br.com.talverel.SelfRally;

import br.com.talverel.libnaveroad.packToken.TRegCheckinSelfRallyDados;

/**
 * O que o checkin junta de um passo ao outro: CPF usado, GPS ID recebido e os dados da prova.
 */
public class TRegDadosUsados_E_Rx_NoChekin {
	public String strCPF;
	public int    iGPSNS_Rx_From_Server;
	public TRegCheckinSelfRallyDados RegCheckinDadosRecebidos;

	public TRegDadosUsados_E_Rx_NoChekin() {
		Limpa();
	}

	public void Limpa() {
		strCPF = "";
		iGPSNS_Rx_From_Server = -1;
		RegCheckinDadosRecebidos = new TRegCheckinSelfRallyDados();
	}
}
