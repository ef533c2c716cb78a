/*
 * Results of recording and extraction, each with a numeric id and a Portuguese description;
 * stopRecording puts the description in its debug text, and NONE_OK is the only success.
 */
package br.com.talverel.roadBook.RecAudio;

public enum EnumErroAudio
{
	CTE_ERRO_AUDIO_NONE_OK							(0, "Audio OK"),
	CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO	(1, "Gravação curta demais"),
	CTE_ERRO_AUDIO_RECORDER_START					(2, "Falha ao iniciar a gravação"),
	CTE_ERRO_AUDIO_RECORDER_STOP					(3, "Falha ao terminar a gravação"),
	CTE_ERRO_AUDIO_EXTRACAO							(4, "Falha na extração do audio");

	private final int iId;
	private final String strItemDescricao;

	EnumErroAudio(int parId, String parDescricao)
	{
		iId = parId;
		strItemDescricao = parDescricao;
	}

	public int getiId() { return iId; }

	public String getStrItemDescricao() { return strItemDescricao; }
}
