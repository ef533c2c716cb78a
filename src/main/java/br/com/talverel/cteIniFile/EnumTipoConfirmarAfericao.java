package br.com.talverel.cteIniFile;

/**
 * Pede ou nao confirmacao antes de gravar uma afericao.
 */
public enum EnumTipoConfirmarAfericao
{
	CTE_CONFIRMAR_NAO_NONE,
	CTE_CONFIRMAR_SIM
}
