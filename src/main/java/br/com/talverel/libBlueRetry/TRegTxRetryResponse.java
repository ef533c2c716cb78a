package br.com.talverel.libBlueRetry;

/**
 * Resposta de um envio com retry, repassada inteira para a tela (mensagem de debug).
 */
public class TRegTxRetryResponse
{
}
