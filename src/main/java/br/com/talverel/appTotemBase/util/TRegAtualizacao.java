package br.com.talverel.appTotemBase.util;

/** Registro de atualização que a tela cria a cada onCreate. */
public class TRegAtualizacao {
}
