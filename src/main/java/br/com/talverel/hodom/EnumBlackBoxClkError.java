package br.com.talverel.hodom;

/** Erro do cristal (RTC) que a caixa informa ao iniciar o relógio; o código vem no pacote. */
public enum EnumBlackBoxClkError {

    CTE_BLACKBOX_INICLK_SEMERRO_OK(0, "sem erro"),
    CTE_BLACKBOX_INICLK_INDEFINIDO(-1, "indefinido");

    private final int iCode;
    private final String strDescricao;

    EnumBlackBoxClkError(int iCode, String strDescricao) {
        this.iCode = iCode;
        this.strDescricao = strDescricao;
    }

    public String getStrDescricao() { return strDescricao; }

    public static EnumBlackBoxClkError fromCode(int iCode) {
        for (EnumBlackBoxClkError e : values())
            if (e.iCode == iCode) return e;
        return CTE_BLACKBOX_INICLK_INDEFINIDO;
    }
}
