package br.com.talverel.appTotemBase.Popups;

/**
 * Estado do acerto do relogio da caixa visto pelo editor HMS: indefinido, preparado (a caixa
 * entrou no modo de acerto) ou cancelado (a caixa saiu do modo antes da confirmacao).
 */
public enum EnumStateSyncClock
{
	CTE_CLK_STATE_INDEFINIDO,
	CTE_CLK_STATE_SYNC_PREPARADO,
	CTE_CLK_STATE_SYNC_CANCELADO
}
