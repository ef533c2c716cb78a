package br.com.talverel.cteIniFile;

/**
 * Aviso sonoro antecipado da mudanca de trecho: quantos segundos antes ele soa.
 */
public enum EnumAvisoAntecipado
{
	Aviso_NaoAvisar,
	Aviso_5seg,
	Aviso_10seg,
	Aviso_15seg,
	Aviso_20seg
}
