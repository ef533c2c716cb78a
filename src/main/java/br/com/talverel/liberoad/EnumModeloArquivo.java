package br.com.talverel.liberoad;

/**
 * Model of the file now held in RAM, set by each reader of UnitArqBin (and by the editable road
 * book of the organizer). Each model belongs to one file group.
 */
public enum EnumModeloArquivo
{
	CTE_ARQUIVO_MODELO_INDEFINIDO                  ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_NONE ),
	CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_BINx         ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK ),
	CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx     ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK ),
	CTE_ARQUIVO_DE_ROAD_BOOK_EDITAVEL_EXTENSAO_RBE ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK ),
	CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM            ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx ),
	CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx       ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx ),
	CTE_ARQUIVO_DE_TRECHOS_DUMMY_HUM_TRC           ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_DUMMY_UM_TRC );

	private final EnumGrupoDeArquivo opGrupoDoArquivo;

	EnumModeloArquivo( EnumGrupoDeArquivo opGrupo )
	{
		this.opGrupoDoArquivo = opGrupo;
	}

	public EnumGrupoDeArquivo getOpGrupoDoArquivoAberto()
	{
		return opGrupoDoArquivo;
	}
}
