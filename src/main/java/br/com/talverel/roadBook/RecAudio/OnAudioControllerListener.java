/*
 * AudioController's callbacks: debug text after each stop of a running recording, and start or
 * extraction failures.
 */
package br.com.talverel.roadBook.RecAudio;

public interface OnAudioControllerListener
{
	void onToastDebug(String strText);

	void onAudioErro(EnumErroAudio opErroAudio);
}
