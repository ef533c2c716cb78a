package br.com.talverel.libBlueProtocol;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Fila dos payloads recebidos: a thread do link inclui, a thread da tela extrai.
 */
public class FifoBlueRx
{
	public final ConcurrentLinkedQueue<byte[]> filaRxBlock = new ConcurrentLinkedQueue<>();

	public FifoBlueRx(String strPrefixo)
	{
	}

	public void fifoRX_Add(byte[] bPayload)
	{
		filaRxBlock.add(bPayload);
	}

	/**
	 * Devolve o payload mais antigo, ou null com a fila vazia.
	 */
	public byte[] fifoRX_Extract()
	{
		return filaRxBlock.poll();
	}
}
