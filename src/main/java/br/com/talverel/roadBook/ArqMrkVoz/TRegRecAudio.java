package br.com.talverel.roadBook.ArqMrkVoz;

import br.com.talverel.roadBook.RecAudio.EnumErroAudio;

/**
 * Outcome of one recording: the reference it was made for and the recorder's error.
 */
public class TRegRecAudio
{
	private int           index = -1;
	private EnumErroAudio opAudioErro_Pos_Gravacao = EnumErroAudio.CTE_ERRO_AUDIO_NONE_OK;

	public int getIndex()             { return index; }
	public void setIndex( int index ) { this.index = index; }

	public EnumErroAudio getOpAudioErro_Pos_Gravacao()              { return opAudioErro_Pos_Gravacao; }
	public void setOpAudioErro_Pos_Gravacao( EnumErroAudio opErro ) { opAudioErro_Pos_Gravacao = opErro; }
}
