/*
 * Plain data holder for one alarm log entry, with public fields and no behavior.
 */
package br.com.talverel.CronoDb;

import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;

/**
 * One entry of the alarm log; iIdAlarme indexes AlarmeCte.vetAlarmeDescricao.
 */
public class TRegAlarme
{
    public int                         iIdAlarme;
    public long                        lAlarme_DATE_TIME_MS;
    public String                      strUserText;
    /**
     * Starts at -1 until a reading is stored; the other fields start at 0 or null.
     */
    public int                         iBlueVolt1Casa = -1;
    public EnumBlackBoxResetCPU        opBlackBoxResetCPU;
    public EnumBlackBoxResetModuloBlue opBlackBoxResetModuloBlue;
}
