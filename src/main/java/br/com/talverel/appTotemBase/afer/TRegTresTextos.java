/*
 * Holds the three text lines an editor shows. WFinoUtils.RefreshWFino writes the new W or factor
 * into the main line and the signed m/km adjustment into the second.
 */
package br.com.talverel.appTotemBase.afer;

/** Três linhas de texto de um editor: principal, segunda e terceira. */
public class TRegTresTextos {

    /**
     * All three lines start empty rather than null, so a screen can show them before anything is
     * set.
     */
    private String strTextMain = "";
    private String strTextSegundo = "";
    private String strTextTerceiro = "";

    public String getStrTextMain() { return strTextMain; }
    public void setStrTextMain(String s) { strTextMain = s; }
    public String getStrTextSegundo() { return strTextSegundo; }
    public void setStrTextSegundo(String s) { strTextSegundo = s; }
    public String getStrTextTerceiro() { return strTextTerceiro; }
    public void setStrTextTerceiro(String s) { strTextTerceiro = s; }
}
