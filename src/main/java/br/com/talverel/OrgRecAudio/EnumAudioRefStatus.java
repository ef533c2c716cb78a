package br.com.talverel.OrgRecAudio;

/**
 * Voice state of a road book reference, shown by the marking dashboard.
 */
public enum EnumAudioRefStatus
{
    CTE_AUDIO_REF_NAO_TEM_VOZ_GRAVADA,
    CTE_AUDIO_REF_GRAVANDO,
    CTE_AUDIO_REF_TEM_VOZ_GRAVADA
}
