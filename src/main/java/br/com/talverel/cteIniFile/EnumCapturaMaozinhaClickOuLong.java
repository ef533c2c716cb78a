package br.com.talverel.cteIniFile;

/**
 * Toque que captura a referencia pela maozinha do road book: clique direto ou toque longo.
 */
public enum EnumCapturaMaozinhaClickOuLong
{
	CTE_NO_CLICK_DIRETO,
	CTE_NO_LONG
}
