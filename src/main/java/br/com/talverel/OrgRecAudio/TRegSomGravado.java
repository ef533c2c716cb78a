package br.com.talverel.OrgRecAudio;

/**
 * A finished organizer recording: the road book list position it belongs to, its bytes and its
 * result.
 */
public class TRegSomGravado
{
    private final int            iIndex;
    private byte[]               vetSom;
    private EnumErroAudioGravado opAudioErro_Pos_Gravacao = EnumErroAudioGravado.CTE_ERRO_AUDIO_NAO_GRAVANDO;

    public TRegSomGravado(int iIndex)
    {
        this.iIndex = iIndex;
    }

    public int getIndex()
    {
        return iIndex;
    }

    public byte[] getVetSom()
    {
        return vetSom;
    }

    public EnumErroAudioGravado getOpAudioErro_Pos_Gravacao()
    {
        return opAudioErro_Pos_Gravacao;
    }

    void setResultado(byte[] vetSom, EnumErroAudioGravado opAudioErro)
    {
        this.vetSom = vetSom;
        this.opAudioErro_Pos_Gravacao = opAudioErro;
    }
}
