/*
 * Defines the three opening states of an RBD. Each constant carries a description and a summary
 * string, set once by the constructor and read through the two getters, and the class also exposes
 * its own name and a fallback value as constants.
 */
package br.com.talverel.appTotemBase.bean;

public enum EnumEstadoAberturaPlanilha {
    //											Descricao             summary

	            CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO   ("xxxxx"             , "xxxx")
	           ,CTE_ABERTURA_RBD_AGUARDANDO_ABERTURA        ("xxxxx"             , "xxxx")
	           ,CTE_ABERTURA_RBD_ABERTO                     ("xxxxx"             , "xxxx")
	           ;

    public final static String CTE_NOME="EnumEstadoAberturaPlanilha";
    /**
     * Fallback state; it is the same constant that TRegLargadaAbrirRBDDados uses as the default
     * for opEstadoAberturaPlanilha.
     */
    public final static EnumEstadoAberturaPlanilha CTE_VALOR_SEGURANCA=CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO;

    int iBiparACada;
    int iDivisorKm;
    private final String strItemDescricao;
    private final String strItemSummary;

    EnumEstadoAberturaPlanilha(String strItemDescricao, String strItemSummary){
        this.strItemDescricao=strItemDescricao;
        this.strItemSummary=strItemSummary;
    }

    public String getItemDescricao() {
        return strItemDescricao;
    }

    public String getItemSummary() {
        return strItemSummary;
    }

}
