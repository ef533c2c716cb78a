package br.com.talverel.appTotemBase.bean;

/**
 * Dados de edição de um passe
 */
public class TRegOrgPasseEdicaoSeq {
    public final boolean bEhPmm;            //True=posiciona como Pmm ou False=retira
    public final boolean bEhInsert;
    public final int iMediaMedidaCapturada;
    public final int iTagPosition;         //posicao em que achou a tag
    public final long lIDBanco;


    /**
     * The argument order differs from the field order: iTagPosition comes second, before
     * bEhInsert. All fields are final.
     */
    public TRegOrgPasseEdicaoSeq(boolean bEhPmm, int iTagPosition,
                                 boolean bEhInsert,
                                 int iMediaMedidaCapturada,
                                 long lIDBanco) {
        this.bEhPmm=bEhPmm;
        this.bEhInsert=bEhInsert;
        this.iMediaMedidaCapturada=iMediaMedidaCapturada;
        this.iTagPosition=iTagPosition;
        this.lIDBanco=lIDBanco;

        // ToLog has an empty body, so this produces no output.
        this.ToLog(" on create");
    }

    public String ToStringTotem(String strTexto){
        return strTexto+
                " // bEhPmm="+bEhPmm+
                " bEhInsert="+bEhInsert+
                " iTagPosition="+iTagPosition+
                " lIDBanco="+lIDBanco;
    }

    /**
     * Não faz nada.
     *
     * @param strTexto
     */
    public void ToLog(String strTexto){
    }
}
