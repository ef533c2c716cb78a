/*
 * Holds one competitor's start time and RBD opening state, with times in hundredths of a second.
 * The opening time is the start time minus the lead time, and the time checks compare a given
 * current time against it; isbEmbaralha also consults the stored opening state.
 */
package br.com.talverel.appTotemBase.bean;

import br.com.talverel.appTotemBase.calculos.FormataNavTotem;

/**
 * Dados de largada de uma competidora e o estado de abertura do seu RBD
 */

public class TRegLargadaAbrirRBDDados {
    public int CMP_ID=0;
    public int NanoBoxID_A=0;
    public int iHoraLargadaCent=0;
    public String strCategAbreviado="";
    public String strSomenteNome="";       //Somente o nome
    public int iTempoAntesLargadaParaAbrirCentx=0; //Tempo antes da largada em que abre o RBD
    public int iCorDaCategoria=0;          //Cor do card
    public EnumEstadoAberturaPlanilha opEstadoAberturaPlanilha=EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_IDLE_NAOFOI_INICIALIZADO;

    public String ToStringTotem(){
        return " CMP_ID="+this.CMP_ID
                +" NanoBoxID_A="+this.NanoBoxID_A
                +" itrHoraLargada="+this.iHoraLargadaCent;
    }

    public int getiHoraAberturaRoadBookCent(){
        return this.iHoraLargadaCent - this.iTempoAntesLargadaParaAbrirCentx;
    }

    /**
     * Adds 100 hundredths (one second) past the opening time; for example, start 360000 and lead
     * 360000 give opening 0, so at current time 40 the result is 60.
     */
    public int getiFaltaParaAbrirCent(int iHoraAtual){
    	return (this.getiHoraAberturaRoadBookCent() + 100) - iHoraAtual;
    }
    
    /**
     * The comparison is strict, so at exactly the opening time this is still false.
     */
    public boolean isDeuHoraAberturaRBD(int iHoraAtual){
    	return iHoraAtual > this.getiHoraAberturaRoadBookCent();
    }
    
    /**
     * Returns true when no state check is asked for; otherwise it is true for every state except
     * CTE_ABERTURA_RBD_ABERTO.
     */
    public boolean isbEmbaralha(boolean bPrecisaVerificarEstado){
    	if (!bPrecisaVerificarEstado) return true;
    	else return !this.opEstadoAberturaPlanilha.equals(EnumEstadoAberturaPlanilha.CTE_ABERTURA_RBD_ABERTO);
    }
    
    public String ToStringTotemSimplesx(){
        return " #" + this.CMP_ID + " ns=" + this.NanoBoxID_A
        		+ " " + FormataNavTotem.strHMS(this.iHoraLargadaCent);
    }    
        
    
}
