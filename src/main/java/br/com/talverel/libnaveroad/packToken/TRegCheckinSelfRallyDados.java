/*
 * The text fields start empty instead of null, so the three formatters never print "null" for a
 * field that was not set. The formatters build multi-line text with "\n" separators.
 */
package br.com.talverel.libnaveroad.packToken;

/**
 * Dados que o web checkin trouxe da prova e da inscricao; ficam salvos no token do Self Rally.
 */
public class TRegCheckinSelfRallyDados {
	public String strWebIDQueTemCheckin = "";
	public String strNomeProva = "";
	public String strCronometristaNome = "";
	public String strCronometristaEmail = "";
	public String strCronometristaFone = "";
	public String strOrganizadorNome = "";
	public String strOrganizadorEmail = "";
	public String strOrganizadorFone = "";
	/**
	 * The event period bounds are in milliseconds and are formatted by TokenDateUtils.getStrData;
	 * both are zero until a check-in fills them.
	 */
	public long   lPeriodoProva_StartDateMS;
	public long   lPeriodoProva_EndDateMS;
	/**
	 * TRegTokenSelfRally shows this value as "Porta".
	 */
	public int    iCmpNum;
	public String strPilNome = "";
	public String strNavNome = "";

	/**
	 * With event "Rally X" and id "42", the text starts "Evento: Rally X\nProva ID: 42".
	 */
	public String ToStringTotem_Evento_FriendlyComPulaLinha() {
		return "Evento: " + strNomeProva + "\nProva ID: " + strWebIDQueTemCheckin
				+ "\nPiloto: " + strPilNome + "\nNavegador: " + strNavNome;
	}

	public String ToStringTotem_Data_FriendlyComPulaLinha() {
		return "Início: " + TokenDateUtils.getStrData( lPeriodoProva_StartDateMS )
				+ "\nFim: " + TokenDateUtils.getStrData( lPeriodoProva_EndDateMS );
	}

	/**
	 * A blank line separates the timekeeper block from the organizer block.
	 */
	public String ToStringTotem_Contatos_FriendlyComPulaLinha() {
		return "Apuração: " + strCronometristaNome + "\n" + strCronometristaFone + "\n" + strCronometristaEmail
				+ "\n\nOrganizador: " + strOrganizadorNome + "\n" + strOrganizadorFone + "\n" + strOrganizadorEmail;
	}
}
