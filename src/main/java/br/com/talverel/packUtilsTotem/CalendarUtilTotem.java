/*
 * Converts Calendar values to time-of-day counts: hundredths of a second (matching EvoUtils units)
 * or milliseconds since midnight. It also replaces or zeroes the time part of a date and counts
 * whole days between two dates. A null Calendar yields 0 in the counting methods.
 */
package br.com.talverel.packUtilsTotem;

import java.util.Calendar;

public class CalendarUtilTotem
    {
    /**
     * Returns hundredths since midnight. For 01:02:03.456 the sum is 360000 + 12000 + 300 + 45 =
     * 372345.
     */
    public static int CalendarToHoraCent( Calendar Data )
        {
        int iCent = 0 ;
        if ( Data != null )
            {
            iCent = Data.get(Calendar.HOUR_OF_DAY) * EvoUtils.CTE_CENT_1HR ;
            iCent += Data.get( Calendar.MINUTE ) * EvoUtils.CTE_CENT_1Min ;
            // 3000 * 10 / 300 is 100, the number of hundredths in one second.
            iCent += Data.get( Calendar.SECOND ) * EvoUtils.CTE_CENT_30seg * 10 / 300;
            iCent += Data.get( Calendar.MILLISECOND ) / 10 ;
            }

        return iCent ;
        }

    public static long CalendarSohHoraEmMili( Calendar cUMal )
        {
        long lMils = 0 ;
        if ( cUMal != null )
            {
            // The largest value, 86399999, still fits int before it is widened to long.
            lMils = cUMal.get(Calendar.HOUR_OF_DAY) * 3600000 ;
            lMils += cUMal.get( Calendar.MINUTE )    * 60000   ;
            lMils += cUMal.get( Calendar.SECOND )    * 1000    ;
            lMils += cUMal.get( Calendar.MILLISECOND )         ;
            }

        return lMils ;
        }

    /**
     * Keeps the calendar date of lDataEmMs in the default time zone and sets the given time with
     * zero milliseconds.
     */
    public static long SetaTimeHMS_LongMili( long lDataEmMs, int iHor, int iMin, int iSec )
        {
        Calendar cUMal = Calendar.getInstance() ;

        cUMal.setTimeInMillis( lDataEmMs ) ;
        cUMal.set(Calendar.HOUR_OF_DAY, iHor ) ;
        cUMal.set(Calendar.MINUTE, iMin) ;
        cUMal.set(Calendar.SECOND, iSec ) ;
        cUMal.set(Calendar.MILLISECOND, 0 ) ;

        return cUMal.getTimeInMillis() ;
        }


    /**
     * Changes the Calendar it is given, so callers pass a copy when the original must be kept.
     */
    public static void ZeraTime( Calendar Data )
        {
        Data.set(Calendar.HOUR_OF_DAY, 0);
        Data.set(Calendar.MINUTE,0);
        Data.set(Calendar.SECOND,0);
        Data.set(Calendar.MILLISECOND,0);
        }

    /**
     * Clones the arguments before zeroing their times. Rounding absorbs 23- or 25-hour days, so
     * Jan 1 23:00 to Jan 3 01:00 gives 2. The result is negative when dataFinal comes first.
     */
    public static int getDaysDifference(Calendar dataInicial, Calendar dataFinal )
        {
        double ddif=0;
        if ( dataInicial != null && dataFinal != null )
            {
            Calendar dataFinalZerada = (Calendar) dataFinal.clone();
            Calendar dataIniZerada = (Calendar) dataInicial.clone();
            ZeraTime( dataFinalZerada );
            ZeraTime( dataIniZerada );
            ddif = ( dataFinalZerada.getTimeInMillis() - dataIniZerada.getTimeInMillis() )*1.0 / ( 1L*24*60*60*1000*1.0 );
            }
        return (int)Math.round( ddif );
        }
    }
