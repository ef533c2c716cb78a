package br.com.talverel.liberoad;

/**
 * Kind of file a working mode opens: a road book (.bin, .rbx, .rbs, .nbp), a section-only file
 * (.pmm, .sit, .txt, .tot), the one-section dummy or none.
 */
public enum EnumGrupoDeArquivo
{
	CTE_GRUPO_ARQ_NONE,
	CTE_GRUPO_ARQ_ROADBOOK,
	CTE_GRUPO_ARQ_TRECHOSx,
	CTE_GRUPO_ARQ_DUMMY_UM_TRC;
}
