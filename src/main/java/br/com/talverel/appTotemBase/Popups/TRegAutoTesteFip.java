package br.com.talverel.appTotemBase.Popups;

/**
 * Passo em que o auto teste da caixa esta, esperando o resultado.
 */
public class TRegAutoTesteFip
{
	public EnumPassoAutoTesteFIP opPassoTeste = EnumPassoAutoTesteFIP.CTE_PASSO_INDEFINIDO;

	public void Limpa() { opPassoTeste = EnumPassoAutoTesteFIP.CTE_PASSO_INDEFINIDO; }
}
