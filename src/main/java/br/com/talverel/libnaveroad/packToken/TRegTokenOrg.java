package br.com.talverel.libnaveroad.packToken;

import java.util.Calendar;

/**
 * Senha do modo organizador aceita neste Android e a data ate quando ela libera; sem senha, a data
 * fica nula.
 */
public class TRegTokenOrg {
	public String   strSenha = "";
	public Calendar calDataExpiracao;
}
