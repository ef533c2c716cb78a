/*
 * Plain holder of the event data reply: a return code, the registration timeline status, name,
 * e-mail and phone strings for two contacts, and four periods.
 */
package br.com.talverel.SelfRally;

import br.com.talverel.libnaveroad.packToken.EnumDatePeriodTimelineStatus;

/**
 * Passo 2 do checkin: dados da prova; os periodos vem em ms (data/hora).
 */
public class TRegQueroDadosDaProvaReturn {
	public EnumReturnTotem              opRetCode;
	public EnumDatePeriodTimelineStatus opDatePeriodTimelineStatus_Inscricao;

	public String strNomeProva;
	public String strCronometristaNome;
	public String strCronometristaEmail;
	public String strCronometristaFone;
	public String strOrganizadorNome;
	public String strOrganizadorEmail;
	public String strOrganizadorFone;

	/**
	 * Each period is a StartDateMS and EndDateMS pair of millisecond date/time values.
	 */
	public long lPeriodoProva_StartDateMS;
	public long lPeriodoProva_EndDateMS;
	public long lPeriodoTrabalho_StartDateMS;
	public long lPeriodoTrabalho_EndDateMS;
	public long lPeriodoInscricao_StartDateMS;
	public long lPeriodoInscricao_EndDateMS;
	public long lPeriodoRastreamento_StartDateMS;
	public long lPeriodoRastreamento_EndDateMS;
}
