package br.com.talverel.hodom.AutoW;

/**
 * Tipo de um registro do log de correções do hodômetro. As correções de km põem o carro num ponto
 * de km conhecido (ponto exato); as outras só marcam uma mudança (W trocado, reset).
 */
public enum EnumTipoKmCorrecao {

    CTE_KM_LOG_LAP_NORMAL("Lap", true),
    CTE_KM_LOG_LAP_CONF_ZERAMENTO("Lap zeramento", true),
    CTE_KM_LOG_AUTO_LAPx("Auto lap", true),
    CTE_KM_LOG_IR_REF("Ir ref", true),
    CTE_KM_LOG_ONDE_ESTOU("Onde estou", true),
    CTE_KM_LOG_ESTOU_AQUI_ORG("Estou aqui", true),
    CTE_KM_LOG_ZERAR_KM("Zerar km", true),
    CTE_KM_LOG_KM_DISPARAR_TRECHOxx("Disparar trecho", true),
    CTE_KM_LOG_LARGADA_MANUAL("Largada manual", true),
    CTE_KM_LOG_AFERE("Aferição", true),
    CTE_KM_LOG_AFER_CHANGED_WFINO("W fino", false),
    CTE_KM_LOG_AFER_CHANGED_AUTO_W_MANUAL("W mágico aceito", false),
    CTE_KM_LOG_RESET("Reset", false);

    private final String strDescricao;
    private final boolean bCorrecaoDeKm;

    EnumTipoKmCorrecao(String strDescricao, boolean bCorrecaoDeKm) {
        this.strDescricao = strDescricao;
        this.bCorrecaoDeKm = bCorrecaoDeKm;
    }

    public String getStrDescricao() { return strDescricao; }

    /** Põe o carro num km conhecido: vira o ponto exato para a próxima perna. */
    public boolean isbCorrecaoDeKm() { return bCorrecaoDeKm; }
}
