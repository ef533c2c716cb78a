/*
 * Holds the fields of a road-book file-list reply and renders them as text: the four header fields
 * in labelled parentheses, then each LIST entry on its own line.
 */
package br.com.talverel.SelfRally;

public class TRegListaArquivosRoadBookReturn {
    public String    PATH;
    public String    API_KEY;
    public String    METHOD;
    public String    RESULT;
    public String[]  LIST;


    public String toStringTotem() {
        String sRetorno = "PATH=("+PATH+")"+
                          " API_KEY=("  +API_KEY  +")"+
                          " METHOD=("   +METHOD   +")"+
                          " RESULT=("   +RESULT   +")";


        for(int i = 0; i < LIST.length; i++) {
            sRetorno +=  "\n"+LIST[i];
        }


        return sRetorno;
    }

}
