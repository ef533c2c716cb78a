/*
 * Outcome codes of a voice recording, each with a number and display text. TRegSomGravado starts
 * at NAO_GRAVANDO and TAudioOrganizador sets OK or FALHA.
 */
package br.com.talverel.OrgRecAudio;

/**
 * Result of an organizer voice recording.
 */
public enum EnumErroAudioGravado
{
    /**
     * iId runs 0 to 2, matching declaration order.
     */
    CTE_ERRO_AUDIO_NONE_OK      (0, "Ok"),
    CTE_ERRO_AUDIO_NAO_GRAVANDO (1, "Nenhuma gravação em andamento"),
    CTE_ERRO_AUDIO_FALHA        (2, "Falha na gravação do áudio");

    private final int    iId;
    private final String strItemDescricao;

    EnumErroAudioGravado(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId()
    {
        return iId;
    }

    public String getStrItemDescricao()
    {
        return strItemDescricao;
    }
}
