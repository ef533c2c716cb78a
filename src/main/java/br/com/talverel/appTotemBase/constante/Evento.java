package br.com.talverel.appTotemBase.constante;

/**
 * Eventos que a maquina de estados do road book recebe.
 */
public enum Evento
{
	CLIQUE_BOTAO_VOLTAR
}
