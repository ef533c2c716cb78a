package br.com.talverel.roadBook.RecAudio;

/**
 * Estado do gravador: se grava e para qual referencia.
 */
public class TRegRecordStatus
{
	public boolean	bRecording = false;
	public int		iRefIndexEmGravacao = -1;

	public boolean isbRecording() { return bRecording; }

	public int getiRefIndexEmGravacao() { return iRefIndexEmGravacao; }
}
