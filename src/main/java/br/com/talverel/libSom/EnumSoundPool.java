package br.com.talverel.libSom;

/**
 * Sons tocados direto no SoundPool por Som.PlayFast, sem passar pela fila de prioridades.
 */
public enum EnumSoundPool
{
	BEEP_AGUDO_FAST(Sounds.BEEP_AGUDO_FAST);

	private final Sounds opSound;

	EnumSoundPool(Sounds parSound)
	{
		opSound = parSound;
	}

	public Sounds getOpSound() { return opSound; }
}
