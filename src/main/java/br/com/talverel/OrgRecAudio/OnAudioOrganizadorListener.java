/*
 * Receives TAudioOrganizador's recording start and stop, and the recording cut off at the time
 * limit.
 */
package br.com.talverel.OrgRecAudio;

public interface OnAudioOrganizadorListener
{
    void onRecorderChange(boolean b_recording);

    void onGravouEDeuTempoMaximo(TRegSomGravado mTRegSomGravado);

    void onDebugStr(String _StrName);
}
