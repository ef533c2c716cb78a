/*
 * Each outcome of the organizer password check pairs the unlock flag with the message shown about
 * it.
 */
package br.com.talverel.libnaveroad.packToken;

/**
 * Resultado da checagem da senha do modo organizador; somente CTE_PROTECAO_ORG_LIBERADO_OK libera.
 */
public enum EnumTipoProtecaoOrg {
	CTE_PROTECAO_ORG_LIBERADO_OK   ( true,  "Modo Organizador liberado." ),
	/**
	 * Kept separate from the expired case so that the message tells a missing password apart from
	 * one past its date.
	 */
	CTE_PROTECAO_ORG_SEM_SENHA     ( false, "Modo Organizador sem senha." ),
	CTE_PROTECAO_ORG_SENHA_EXPIRADA( false, "Senha do Modo Organizador expirou." ),
	;

	private final boolean bOk;
	private final String strDescricao;

	EnumTipoProtecaoOrg( boolean bOk, String strDescricao ) {
		this.bOk = bOk;
		this.strDescricao = strDescricao;
	}

	/**
	 * Callers test this flag instead of comparing constants.
	 */
	public boolean isbOk() { return bOk; }

	public String getStrDescricao() { return strDescricao; }
}
