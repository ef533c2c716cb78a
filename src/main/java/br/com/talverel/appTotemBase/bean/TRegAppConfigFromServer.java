package br.com.talverel.appTotemBase.bean;

/** Dados que vem do server para iniciar o app
 *
 */
public class TRegAppConfigFromServer {
    int iVersaoMinima = 0;
    int iDiasManterProvaDivulgada = 0;

    public TRegAppConfigFromServer() {
    }

    /**
     * Texto para log
     */
    public String ToStringTotem() {
        // Log text only. Both fields stay 0 until they are filled in.
        return " iVersaoMinima=" + this.iVersaoMinima +
                " iDiasManterProvaDivulgada=" + this.iDiasManterProvaDivulgada;
    }
}
