/*
 * Formats a Calendar with the pattern from an EnumCalFormat, in that Calendar's own time zone and
 * with US locale symbols; a null Calendar gives "".
 */
package br.com.talverel.packFormatacoes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormatCalendar
{
    public static String CalendarToStr(Calendar cal, EnumCalFormat opFormato)
    {
        if (cal == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(opFormato.getStrMascara(), Locale.US);
        // Without this line the formatter would use the default zone instead of the calendar's
        // zone.
        sdf.setTimeZone(cal.getTimeZone());
        return sdf.format(cal.getTime());
    }
}
