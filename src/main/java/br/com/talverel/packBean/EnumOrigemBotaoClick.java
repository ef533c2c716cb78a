package br.com.talverel.packBean;

/**
 * De onde veio o clique de um botao: da tela (vidro), do botao do fone de ouvido, ou de nenhum.
 */
public enum EnumOrigemBotaoClick
{
    CTE_ORIGEM_CLICK_NONE        (0, "Nenhum"),
    CTE_ORIGEM_CLICK_VIDRO       (1, "Tela"),
    CTE_ORIGEM_CLICK_FONE_OUVIDO (2, "Fone de ouvido"),
    CTE_ORIGEM_CLICK_BOTOEIRA    (3, "Botoeira da caixa");

    private final int iId;
    private final String strItemDescricao;

    EnumOrigemBotaoClick(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
