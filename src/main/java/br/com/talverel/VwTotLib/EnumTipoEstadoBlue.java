package br.com.talverel.VwTotLib;

/**
 * Estado de um link (bluetooth, GPS) mostrado em um indicador. Os estados com piscamento
 * alternam com o fundo "morto".
 */
public enum EnumTipoEstadoBlue {
    CTE_ESTADO_PANE(0, "Pane", true),
    CTE_ESTADO_MELHOR_QUE_PANE(1, "Quase pane", true),
    CTE_ESTADO_PESQUISANDO(2, "Pesquisando", true),
    CTE_ESTADO_OK(3, "Ok", false),
    CTE_ESTADO_OFF(4, "Desligado", false);

    private final int iId;
    private final String strItemDescricao;
    private final boolean bTemPiscamento;

    EnumTipoEstadoBlue(int iId, String strItemDescricao, boolean bTemPiscamento) {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
        this.bTemPiscamento = bTemPiscamento;
    }

    public int getiId() { return iId; }
    public String getItemDescricao() { return strItemDescricao; }
    public boolean isbTemPiscameto() { return bTemPiscamento; }
}
