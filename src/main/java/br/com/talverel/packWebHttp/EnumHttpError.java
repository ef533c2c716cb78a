/*
 * Outcomes of one HTTP exchange with the server, each with an ok flag and a user-facing message.
 */
package br.com.talverel.packWebHttp;

/**
 * Resultado de uma troca HTTP com o WebTotem. Somente CTE_HTTP_OK tem isbOk verdadeiro.
 */
public enum EnumHttpError {

	CTE_HTTP_OK                       ( true,  "Ok" ),
	CTE_HTTP_ERRO_SEM_CONEXAO         ( false, "Sem conexão com o servidor" ),
	CTE_HTTP_ERRO_TIMEOUT             ( false, "Servidor não respondeu a tempo" ),
	CTE_HTTP_ERRO_RESPOSTA_SERVER     ( false, "Servidor respondeu com erro" ),
	CTE_HTTP_ERRO_EXCECAO_EXTERNA     ( false, "Falha ao montar ou enviar o pedido" ),
	;

	private final boolean bOk;
	private final String strDescricao;

	EnumHttpError( boolean bOk, String strDescricao )
	{
		this.bOk = bOk;
		this.strDescricao = strDescricao;
	}

	public boolean isbOk()
	{
		return bOk;
	}

	/**
	 * WebTotemController appends this text to the transmission-error notice it sends to its
	 * listener.
	 */
	public String getStrDescricao()
	{
		return strDescricao;
	}
}
