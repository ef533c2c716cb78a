package br.com.talverel.libnaveroad.packToken;

/**
 * Situacao do Self Rally aberto. Somente o modo full (checkin desta prova, dentro do periodo) e Ok;
 * os outros dizem o que falta, a solucao e se o botao de checkin deve aparecer.
 */
public enum EnumTipoProtecaoSelfRally {
	CTE_PROTECAO_SELF_MODO_FULL_SELF_RALLY_ATIVADO_OK ( true,  false, "Self Rally ATIVADO", "" ),
	CTE_PROTECAO_SELF_NAO_EH_SELF_RALLY               ( false, false, "Road Book aberto não é Self Rally", "" ),
	CTE_PROTECAO_SELF_SEM_GPS_ID                      ( false, true,  "Sem GPS ID (primeira instalação)", "Fazer o Web Checkin." ),
	CTE_PROTECAO_SELF_SEM_CHECKIN_NESTA_PROVA         ( false, true,  "Sem checkin nesta prova", "Fazer o Web Checkin." ),
	CTE_PROTECAO_SELF_PROVA_NAO_INICIADA              ( false, false, "Prova ainda não começou", "Aguardar a data da prova." ),
	CTE_PROTECAO_SELF_PROVA_ENCERRADA                 ( false, false, "Prova já terminou", "" ),
	;

	private final boolean bOk;
	private final boolean bBotaoChekin;
	private final String strDescricao;
	private final String strSolucao;

	EnumTipoProtecaoSelfRally( boolean bOk, boolean bBotaoChekin, String strDescricao, String strSolucao ) {
		this.bOk = bOk;
		this.bBotaoChekin = bBotaoChekin;
		this.strDescricao = strDescricao;
		this.strSolucao = strSolucao;
	}

	public boolean isbOk() { return bOk; }

	public boolean isbBotaoChekin() { return bBotaoChekin; }

	public String getStrDescricao() { return strDescricao; }

	public String getStrSolucao() { return strSolucao; }
}
