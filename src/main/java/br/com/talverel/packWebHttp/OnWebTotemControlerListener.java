package br.com.talverel.packWebHttp;

/**
 * Avisos do WebTotemController; todos chegam na thread principal (UI).
 */
public interface OnWebTotemControlerListener {
	void onWebTotemTx( String strText );
	void onWebTotemTx_OK( String strText );
	void onWebTotemTx_Erro( String strText );
	void onWebTotemReturn( EnumHttpPacoteID opPacoteID, String pkgContentStr, EnumHttpError opErro );
}
