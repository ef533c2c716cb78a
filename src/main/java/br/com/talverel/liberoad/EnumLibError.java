/*
 * Each read result pairs a fixed numeric id with a Portuguese text, and getMessage joins them so
 * the user sees both the text and the code.
 */
package br.com.talverel.liberoad;

/**
 * Result of the road book and section file readers (UnitArqBin). getMessage is shown to the user
 * when a file fails to open.
 */
public enum EnumLibError
{
	/**
	 * Id 0 is the success result, and getMessage still appends the id, so it gives "OK (0)".
	 */
	CTE_ERROR_NONE_OK                        (  0, "OK"),
	CTE_ERROR_INDEFINIDO                     (  1, "Erro indefinido na leitura do arquivo"),
	CTE_EXCECAO_RANDOM                       (  2, "Falha ao abrir o arquivo"),
	CTE_ERROR_FILE_NOT_EXISTES               (  3, "Arquivo não encontrado"),
	CTE_ERROR_TAGx                           (  4, "Arquivo de tipo desconhecido (tag)"),
	CTE_ERROR_VERSAO_LAYOUT                  (  5, "Versão do layout do arquivo não suportada"),
	CTE_ERROR_LIB_PODRE                      (  6, "Biblioteca desatualizada para este arquivo"),
	CTE_ERROR_APK_PODRE                      (  7, "Aplicativo desatualizado para este arquivo"),
	CTE_ERROR_MD5_HEADER                     (  8, "Cabeçalho do arquivo corrompido (MD5)"),
	CTE_ERROR_MD5_DADOSx                     (  9, "Dados do arquivo corrompidos (MD5)"),
	CTE_ERROR_MD5_GERAL                      ( 10, "Arquivo corrompido (MD5 geral)"),
	CTE_ERRO_FALHA_RECARGA_ARQ_PARA_CALC_MD5 ( 11, "Falha na releitura do arquivo para o MD5"),
	CTE_ERROR_DESCRIPTO_TRECHOS              ( 12, "Falha na leitura dos trechos"),
	CTE_ERROR_SENHA_DATA_CRIACAO             ( 13, "Falha na leitura da senha / data de criação"),
	CTE_ERRO_FALTA_REFERENCIA_FALTANDO       ( 14, "Referência sem imagem no arquivo"),
	CTE_ERROR_EXCECAO_ALTO_NIVEL             ( 15, "Exceção na abertura do arquivo");

	/**
	 * The ids are written out instead of taken from ordinal(), so reordering the constants does
	 * not change the number shown to the user.
	 */
	private final int    iId;
	private final String strMensagem;

	EnumLibError( int iId, String strMensagem )
	{
		this.iId = iId;
		this.strMensagem = strMensagem;
	}

	public String getMessage()
	{
		// Appends the id in parentheses; for CTE_ERROR_FILE_NOT_EXISTES the result is "Arquivo não
		// encontrado (3)".
		return strMensagem + " (" + iId + ")";
	}
}
