package br.com.talverel.libnaveroad.packToken;

/**
 * O que uma senha libera; o texto aparece no pedido da senha.
 */
public enum EnumPerfilDeProtecao {
	CTE_PROTECAO_ROAD_BOOK_MAKER ( 1, "Modo Organizador" ),
	;

	private final int iId;
	private final String strDescricao;

	EnumPerfilDeProtecao( int iId, String strDescricao ) {
		this.iId = iId;
		this.strDescricao = strDescricao;
	}

	public int getiId() { return iId; }

	public String getStrDescricao() { return strDescricao; }
}
