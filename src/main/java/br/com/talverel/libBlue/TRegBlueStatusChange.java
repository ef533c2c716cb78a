package br.com.talverel.libBlue;

/**
 * Mensagem de mudanca de estado do link enviada pelo BlueController para a Main.
 */
public class TRegBlueStatusChange
{
	public boolean bConectado;
	public boolean bAcabouDe_CONECTAR_FISICO = false; // so a mensagem de conexao fisica liga

	public TRegBlueStatusChange(boolean pbConectado)
	{
		bConectado = pbConectado;
	}
}
