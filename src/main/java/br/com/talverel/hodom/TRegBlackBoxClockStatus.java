package br.com.talverel.hodom;

/** Estado do relógio (RTC) da caixa HPC, como vem no pacote de hora capturada. */
public class TRegBlackBoxClockStatus {

    public byte byOrigemComando;                 // BlueTx.CTE_ORIGEM_SUB_COM_RTC_*
    public int iHoraCentCapt;                    // hora capturada no pulso, centésimos do dia
    public int iMiliCaptx;                       // milissegundos da captura
    public byte byAgingDallas;
    public byte byAgingE2;
    public byte byTmrPICDelayAndroid_Base61;
    public boolean bModoAcertoClock;             // sincronismo pelo pulso ligado
    public boolean bCapturaTmpHabilitada;        // captura de tempo no pulso ligada
    public EnumBlackBoxClkError opBlackBoxClkError = EnumBlackBoxClkError.CTE_BLACKBOX_INICLK_SEMERRO_OK;

    public String ToStringTotem() {
        return "Ori=" + byOrigemComando + " Capt=" + iHoraCentCapt + " m" + iMiliCaptx
                + " AgeDs=" + byAgingDallas + " AgeE2=" + byAgingE2 + " Dly=" + byTmrPICDelayAndroid_Base61
                + " Sync=" + bModoAcertoClock + " Capt=" + bCapturaTmpHabilitada + " Xtal=" + opBlackBoxClkError.getStrDescricao();
    }
}
