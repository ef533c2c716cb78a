/*
 * The output layouts that FormatacoesUtils.strHMSC builds from centiseconds. strHMSC switches on
 * the constant itself, so the description strings are only labels.
 */
package br.com.talverel.packFormatacoes;

/**
 * Formatos de tempo em centesimos de FormatacoesUtils.strHMSC.
 */
public enum EnumHMSC
{
    opHMS                   (0, "HH:MM:SS"),
    opHMSD                  (1, "HH:MM:SS.D"),
    opHMSC                  (2, "HH:MM:SS.CC"),
    opHhMM                  (3, "HhMM"),
    opHr_Min_SegTexto       (4, "H hr M min S seg"),
    opHMS_REGRESSIVO_Arred  (5, "-HH:MM:SS regressivo"),
    /**
     * With this format, zero and positive values get "+", and leading zero fields are dropped.
     */
    opHMSC_SINAL_VARIAVEL   (6, "+/-M:SS.CC");

    private final int iId;
    private final String strItemDescricao;

    EnumHMSC(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
