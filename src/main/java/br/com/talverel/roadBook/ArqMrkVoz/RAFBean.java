package br.com.talverel.roadBook.ArqMrkVoz;

/**
 * One recorded voice read from the marking file: its reference index, duration and bytes.
 */
public class RAFBean
{
	private int    index;
	private int    duration;
	private byte[] audio;

	public void setIndex( int index )    { this.index = index; }

	public int getDuration()             { return duration; }
	public void setDuration( int d )     { this.duration = d; }

	public byte[] getAudio()             { return audio; }
	public void setAudio( byte[] audio ) { this.audio = audio; }
}
