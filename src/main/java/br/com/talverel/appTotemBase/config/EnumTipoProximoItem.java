package br.com.talverel.appTotemBase.config;

/**
 * O que vem depois de uma celula de configuracao: outra celula do mesmo nivel ou um cabecalho de
 * grupo (decide a linha separadora).
 */
public enum EnumTipoProximoItem
{
	opProx_Nivel_0,
	opProx_Grupo_Cabec
}
