package br.com.talverel.appTotemBase.afer;

import br.com.talverel.cteIniFile.EnumSnsADivisor;

/** Aferição dos dois sensores da caixa: W (pulsos por km) de A e de B e o divisor do sensor A. */
public class TRegAferDoisSns {

    private int iW_A_SensorBlue = 1000;
    private int iW_B_SensorBlue = 1000;
    private EnumSnsADivisor opSnsADivisor = EnumSnsADivisor.CTE_SNS_A_DIVISOR_1;

    public int getiW_A_SensorBlue() { return iW_A_SensorBlue; }
    public void setiW_A_SensorBlue(int iW) { iW_A_SensorBlue = iW; }
    public int getiW_B_SensorBlue() { return iW_B_SensorBlue; }
    public void setiW_B_SensorBlue(int iW) { iW_B_SensorBlue = iW; }
    public EnumSnsADivisor getOpSnsADivisor() { return opSnsADivisor; }
    public void setOpSnsADivisor(EnumSnsADivisor op) { opSnsADivisor = op; }
}
