package br.com.talverel.libSom;

/**
 * De onde vem o som de um TRegSom: um Sounds fixo (SoundPool) ou um audio gravado pelo usuario
 * (arquivo tocado pelo MediaPlayer).
 */
public enum EnumOrigemSom
{
	CTE_SOM_ORIGEM_SOUNDS_CTE		(0, "Som fixo"),
	CTE_SOM_ORIGEM_ARQUIVO_GRAVADO	(1, "Voz gravada");

	private final int iId;
	private final String strItemDescricao;

	EnumOrigemSom(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
