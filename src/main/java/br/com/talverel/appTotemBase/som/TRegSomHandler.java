package br.com.talverel.appTotemBase.som;

import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Sounds;

/**
 * Pedido de som levado por uma mensagem ao handler da tela principal.
 */
public class TRegSomHandler
{
	public final String				strMsg;
	public final Sounds				opSound;
	public final EnumSomPriority	opSomPrioridade;

	public TRegSomHandler(String strMsg, Sounds opSound, EnumSomPriority opSomPrioridade)
	{
		this.strMsg = strMsg;
		this.opSound = opSound;
		this.opSomPrioridade = opSomPrioridade;
	}

	public Sounds getOpSound() { return opSound; }
}
