/*
 * Time arithmetic in hundredths of a second ("cent"), with duration constants in that unit. It
 * converts cents to seconds and to an hours/minutes/seconds/cents record and back. It also maps
 * stretch-type codes to short labels.
 */
package br.com.talverel.packUtilsTotem;

import br.com.talverel.packFormatacoes.HoraHMSC;

public class EvoUtils
    {
    /**
     * One hour is 3600 s * 100 = 360000 hundredths; the other constants follow the same unit.
     */
    public static final int CTE_CENT_1HR = 360000 ;
    public static final int CTE_CENT_24HRS = 8640000 ;
    public static final int CTE_CENT_8HRS  = 2880000 ;
    public static final int CTE_CENT_6HRS  = 2160000 ;
    public static final long MAXHORA = CTE_CENT_6HRS ;
    public static final int CTE_CENT_1Min =       6000 ;
    public static final int CTE_CENT_5Min =      30000 ;
    public static final int CTE_CENT_3Min =      18000 ;
    public static final int CTE_CENT_30seg =      3000 ;
    public static final int CTE_CENT_2Min =      12000 ;
    public static final int CTE_CENT_10Min =     60000 ;
    public static final int CTE_CENT_15Min =     90000 ;


    public static final byte CTE_TIPO_INDEFINIDO        = -1 ;
    public static final byte CTE_TIPO_VEL               = 0  ;
    public static final byte CTE_TIPO_DESL              = 1  ;
    public static final byte CTE_TIPO_NEUTRO            = 2  ;
    public static final byte CTE_TIPO_TRECHO_AFERICAO   = 3  ;
    public static final byte CTE_TIPO_LEVANTAMENTO_A_DEFINIR= 4  ;

    /**
     * Any code outside the six constants yields "x?x".
     */
    public static String  strTipoTrecho( byte bTipo )
        {
        String st ;

        switch ( bTipo )
            {
            case CTE_TIPO_VEL : st = "V" ; break ;
            case CTE_TIPO_DESL : st = "D" ; break ;
            case CTE_TIPO_NEUTRO : st = "N" ; break ;
            case CTE_TIPO_TRECHO_AFERICAO : st = "F" ; break ;
            case CTE_TIPO_LEVANTAMENTO_A_DEFINIR : st = "DEF" ; break ;
            case CTE_TIPO_INDEFINIDO: st = "-?-" ; break ;
            default : st = "x?x" ;
            }
        return st ;
        }

    /**
     * With rounding, 150 gives 2 and 149 gives 1; without rounding, both give 1.
     */
    public static int CentToSec( long lCent, boolean bArredondar  )
        {
        int iSec = (int) ( ( bArredondar ) ? (lCent+50) / 100 : lCent / 100 ) ;
        return iSec ;
        }

    /**
     * With zero false, 372345 becomes 1:02:03.45. With zero true, 50 is added before dividing, so
     * 372360 rounds to 1:02:04 with cents left at 0. Hours are not wrapped at 24.
     */
    public static HoraHMSC CentToHMSC( long Cent, boolean zero )
        {
        int iCent = 0 ;
        if (!zero)
            iCent = (int) (Cent % 100);
        else
        if ( zero )
            Cent += 50 ;

        long lSec = Cent / 100;
        long lMin = lSec / 60;
        long lHor = lMin / 60;

        HoraHMSC Hora = new HoraHMSC() ;

        Hora.setiCent( iCent ) ;
        Hora.setiSec( (int) ( lSec - lMin * 60 ) ) ;
        Hora.setiMin( (int) ( lMin - lHor * 60 ) ) ;
        Hora.setiHor( (int) ( lHor ) ) ;

        return Hora ;
        }

    /**
     * Inverse of CentToHMSC: (1, 2, 3, 45) gives 372345. int arithmetic holds up to about 5965
     * hours.
     */
    public static int HMSCToCent( int iHor, int iMin, int iSec, int iCent )
        {
        int iHMSC ;
        iHMSC = iCent ;
        iHMSC = iHMSC + iSec * 100 ;
        iHMSC = iHMSC + iMin * 100 * 60 ;
        iHMSC = iHMSC + iHor * 100 * 60 * 60 ;
        return iHMSC ;
        }
    }
