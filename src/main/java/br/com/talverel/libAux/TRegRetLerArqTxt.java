package br.com.talverel.libAux;

/**
 * Retorno da leitura de um arquivo texto (topo, trechos): se leu e, se nao, o motivo.
 */
public class TRegRetLerArqTxt
{
    private boolean bLeituraOk = false;
    private String strMsgErro = "";

    public boolean isbLeituraOk() { return bLeituraOk; }

    public void setbLeituraOk(boolean bLeituraOk) { this.bLeituraOk = bLeituraOk; }

    public String getStrMsgErro() { return strMsgErro; }

    public void setStrMsgErro(String strMsgErro) { this.strMsgErro = strMsgErro; }

    public String ToStringTotem()
    {
        return bLeituraOk ? "Leitura OK" : "Falha na leitura do arquivo\n" + strMsgErro;
    }
}
