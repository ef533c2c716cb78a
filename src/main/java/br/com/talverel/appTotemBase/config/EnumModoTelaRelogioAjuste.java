package br.com.talverel.appTotemBase.config;

/**
 * Modo da tela de acerto do relogio: sincronizar com a hora oficial ou calibrar o relogio.
 */
public enum EnumModoTelaRelogioAjuste
{
	OP_RELOGIO_SINCRONIZAR,
	OP_RELOGIO_CALIBRAR
}
