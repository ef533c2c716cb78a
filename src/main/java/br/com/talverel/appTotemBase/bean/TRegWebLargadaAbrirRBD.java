/*
 * Carries one competitor's start data as received from the web, with the start time both as text
 * and in hundredths of a second, plus two NanoBox ids. Both ToString methods build log text, and
 * the short one formats the start time through FormataNavTotem.strHMS.
 */
package br.com.talverel.appTotemBase.bean;

import br.com.talverel.appTotemBase.calculos.FormataNavTotem;

public class TRegWebLargadaAbrirRBD {
    public int CMP_ID=0;
    public int NanoBoxID_A=0;
    public int NanoBoxID_B=0;
    public String strHoraLargada="00:00:00";
    public int iHoraLargadaCent=0;
    public String strCategAbreviado="";
    public String strSomenteNome="";       //Somente o nome
    public int iCorDaCategoria=0;             //Cor do card

    /**
     * 100 hundredths × 60 × 60 = 360000, so the default lead time is one hour.
     */
    public int iTempoAntesLargadaParaAbrirCentx=100*60*60; //Tempo antes da largada em que abre o RBD (uma hora)

    public String ToStringTotem(){
        return " CMP_ID="+this.CMP_ID+
                " NanoBoxID_A="+this.NanoBoxID_A+
                " NanoBoxID_B="+this.NanoBoxID_B+
                " strHoraLargada="+this.strHoraLargada+
                " itrHoraLargada="+this.iHoraLargadaCent;
    }

    public String ToStringTotemsIMPLES(){
        return " #"+this.CMP_ID+" ns="+this.NanoBoxID_A
                +" "+ FormataNavTotem.strHMS(this.iHoraLargadaCent)
                +" Pla="+this.iCorDaCategoria
        ;
    }
}
