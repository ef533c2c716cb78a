package br.com.talverel.appTotemBase.Popups;

/**
 * Em que parte o editor de tulipa do organizador abre: a edicao da tulipa, os dados da
 * referencia ou o seletor de tulipas da biblioteca.
 */
public enum EnumComoAbreEditorTulipa
{
	CTE_EDITOR_TULIPA_ABRE_EDICAO_TULIPA,
	CTE_EDITOR_TULIPA_ABRE_DADOS,
	CTE_EDITOR_TULIPA_ABRE_SELETOR_TULIPA
}
