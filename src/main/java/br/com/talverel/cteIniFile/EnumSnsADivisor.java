package br.com.talverel.cteIniFile;

/**
 * Divisor dos pulsos do sensor A, informado pelo sensor na sua configuracao.
 */
public enum EnumSnsADivisor
{
	CTE_SNS_A_DIVISOR_1,
	CTE_SNS_A_DIVISOR_2,
	CTE_SNS_A_DIVISOR_4
}
