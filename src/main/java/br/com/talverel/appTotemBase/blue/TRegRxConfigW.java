/*
 * Holds configuration received from the sensor: two W values, flags for whether the sensor listens
 * to the NanoBox GPS and whether sensor B is active, a divisor option and the minimum app version.
 * Each field is private and reached only through its plain getter and setter. ToStringTotem joins
 * them into one log line, printing the booleans through FormatacoesUtils.BoolToStrSimNao.
 */
package br.com.talverel.appTotemBase.blue;

import br.com.talverel.cteIniFile.EnumSnsADivisor;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

/**
 * Configuração recebida do sensor
 *
 */
public class TRegRxConfigW {

    private boolean bSnsGPSNanoBoxGPS; //Verdadeiro se tiver ouvindo o NanoBoxGPS no Sensor
    private boolean bSnsBAtivox;       //Verdadeiro se o sensor B estiver ativo
    private int iW_A;
    private int iW_B;
    private EnumSnsADivisor opSnsADivisor;
    /**
     * Stored as a Java byte, which is signed, so values above 127 read back negative; for example,
     * 200 is stored as -56, and the int cast in ToStringTotem keeps that sign.
     */
    private byte byVerMinimaDroid;     //Vem do sensor informando a versão mínima do app

    public byte getByVerMinimaDroid() {
        return byVerMinimaDroid;
    }

    public void setByVerMinimaDroid(byte byVerMinimaDroid) {
        this.byVerMinimaDroid = byVerMinimaDroid;
    }

    public int getiW_A() {
        return iW_A;
    }

    public void setiW_A(int iW_A) {
        this.iW_A = iW_A;
    }

    public int getiW_B() {
        return iW_B;
    }

    public void setiW_B(int iW_B) {
        this.iW_B = iW_B;
    }

    public boolean isbSnsBAtivox() {
        return bSnsBAtivox;
    }

    public void setbSnsBAtivox(boolean bSnsBAtivox) {
        this.bSnsBAtivox = bSnsBAtivox;
    }

    public boolean isbSnsGPSNanoBoxGPS() {
        return bSnsGPSNanoBoxGPS;
    }

    public void setbSnsGPSNanoBoxGPS(boolean bSnsGPSNanoBoxGPS) {
        this.bSnsGPSNanoBoxGPS = bSnsGPSNanoBoxGPS;
    }

    public EnumSnsADivisor getOpSnsADivisor() {
        return opSnsADivisor;
    }

    public void setOpSnsADivisor(EnumSnsADivisor opSnsADivisor) {
        this.opSnsADivisor = opSnsADivisor;
    }

    /**
     * opSnsADivisor is concatenated directly, so it prints the enum's toString, or "null" if it
     * was never set.
     */
    public String ToStringTotem(){
        return "W_A="+this.iW_A
                +" W_B="+this.iW_B
                +" SNS_GPS_Nano="+ FormatacoesUtils.BoolToStrSimNao(this.bSnsGPSNanoBoxGPS)
                +" SNS_B_Ativo="+FormatacoesUtils.BoolToStrSimNao(this.bSnsBAtivox)
                +" "+this.opSnsADivisor
                +" byVerMinimaDroid="+(int)this.byVerMinimaDroid
        ;
    }
}
