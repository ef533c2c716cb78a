/*
 * Defines a single app kind, with numeric id 0 and a description text, exposed through getiId and
 * getItemDescricao.
 */
package br.com.talverel.libFakeBytes;

public enum EnumTipoAppFake
{
    CTE_FAKE_FULL_RALLY (0, "Full Rally");

    private final int iId;
    private final String strItemDescricao;

    EnumTipoAppFake(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getItemDescricao() { return strItemDescricao; }
}
