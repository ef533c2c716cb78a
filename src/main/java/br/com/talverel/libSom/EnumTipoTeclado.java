package br.com.talverel.libSom;

/**
 * Evento de teclado ou de operacao e o som que Som.PlayEvento toca para ele.
 */
public enum EnumTipoTeclado
{
	opTeclaComum		(0, Sounds.BEEP),
	opBeepCurto			(1, Sounds.BEEP_AGUDO_FAST),
	opTecMenu			(2, Sounds.BEEP_PIRI),
	opTecCancelar		(3, Sounds.CANCELAR),
	opTecBotaoDialogs	(4, Sounds.BEEP_MEME),
	opFalhaOperacao		(5, Sounds.ALARME_D_2G),
	opFalhaGraveSistema	(6, Sounds.ALARME_POLICIA);

	private final int iId;
	private final Sounds opSound;

	EnumTipoTeclado(int parId, Sounds parSound)
	{
		iId = parId;
		opSound = parSound;
	}

	public int getiId() { return iId; }

	public Sounds getOpSound() { return opSound; }
}
