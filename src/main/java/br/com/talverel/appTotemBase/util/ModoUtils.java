package br.com.talverel.appTotemBase.util;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumOrigemHodom;

/** Regras que dependem da configuração de trabalho. */
public class ModoUtils {

    /** O hodômetro vem da antena GPS do Android. */
    public static boolean PrecisaDeGPS() {
        return Model.getPreferences().getOpOrigemHodom() == EnumOrigemHodom.opHodom_FROM_ANTENA_GPS_DO_ANDROIDx;
    }
}
