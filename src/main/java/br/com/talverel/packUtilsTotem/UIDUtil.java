/*
 * Encodes a number as a six-letter base-26 code (A = 0 to Z = 25) followed by two checksum
 * letters, and decodes such codes back when the checksum matches. The checksum is a weighted sum
 * of the code's bytes, turned into base 26, keeping its last two letters. Other helpers sum
 * decimal digits and convert between compact date integers and Calendar.
 */
package br.com.talverel.packUtilsTotem;

import java.util.Calendar;

public class UIDUtil
    {

    /**
     * 27 gives "BB" (1*26 + 1). Zero or a negative n gives an empty string.
     */
    public static String numberToStringBase26(long n)
        {
        StringBuilder sb = new StringBuilder();
        while (n > 0)
            {
            sb.append((char) (n % 26 + 'A'));
            n /= 26;
            }
        return sb.reverse().toString();
        }

    /**
     * Reads the string as base-26 digits, the last character lowest: "BB" gives 1 + 1*26 = 27, and
     * an empty string gives 0.
     */
    public static long stringToNumberBase26_ARRUMADO(String stgOrigem )
        {
        char[] ac ;
        StringBuffer sb ;
        sb = new StringBuffer( stgOrigem ) ;
        ac = sb.reverse().toString().toCharArray() ;
        long lRet = 0L ;

        long lDiv = 1L ;
        for( char c : ac )
            {
            lRet += ( c - 'A' ) % 26 * lDiv ;
            lDiv = lDiv * 26 ;
            }
        return lRet ;
        }

    /**
     * 1234 gives 10. A negative number puts '-' in the string, and parseInt then throws.
     */
    public static int somarxxxxxxxxxx( long numero )
        {
        //converter o número para string
        String s = String.valueOf( numero );
        //separar caractere por caractere da String
        char[] digitos = s.toCharArray();

        int soma = 0;

        //somar dígito a dígito
        for ( char c : digitos )
            {
            soma += Integer.parseInt( String.valueOf( c ) );
            }
        return soma;
        }

    public static long getDateDiasFrom1999( int iDia, int iMes, int iAno )
        {
        Calendar cIni = Calendar.getInstance() ;
        // Calendar is lenient by default, so month index 12 rolls over to January of the next
        // year.
        cIni.set( 1999, 12, 31, 5, 1, 1 );

        Calendar cAgora = Calendar.getInstance() ;
        // Hour, minute, second and milliseconds keep the current clock values, and the integer
        // division drops any partial day.
        cAgora.set( iAno, iMes, iDia ) ;

        return ( cAgora.getTimeInMillis() - cIni.getTimeInMillis() ) / (24*60*60*1000) ;
        }

    /**
     * The digits are read as DDMMYY: 150324 gives year 24, month 3 (index 2) and day 15, so 15
     * March 2024 at 12:01:01. Milliseconds keep the current clock value.
     */
    public static Calendar getCalendarFromDateTotemDiasFrom1999( int iDataTotemDiasDesde31DezMenosUmNoveH)
        {
        int iData = iDataTotemDiasDesde31DezMenosUmNoveH ;

        Calendar cAgora = Calendar.getInstance() ;
        int iAno  = (iData%100)   ;
        int iResto = (iData/100)   ;
        int iMes  = iResto %100   ;
            iMes += -1 ; // Calendar usa mês de 0 a 11; a data Totem usa 1 a 12
        int iDia  = (iResto /100)%100   ;


        cAgora.set( 2000+iAno, iMes, iDia, 12, 1, 1 );
        return cAgora ;
        }


    /**
     * Left-pads with 'A', which is digit zero, to six letters: 27 gives "AAAABB" plus checksum
     * "PW", so "AAAABBPW".
     */
    public static String getBase26Com2LetrasCheckSum(long lCodigoOriginal)
        {
        String strz = numberToStringBase26( lCodigoOriginal ) ;
        String strzz = "" ;
        if ( strz.length() < 6 )
            strzz = new String( new char[6-strz.length()]).replace( "\0", "A") ;
        strz = strzz + strz ;
        return ( strz + calcularCheckSumDuasLetras( strz ) ) ;
        }

    /**
     * For "AAAABB" the sum is 1000 + 65 + 65 + 195 + 455 + 66 + 594 = 2440, which is "DPW" in base
     * 26, so "PW" is kept. Starting at 1000, above 676, gives ASCII input at least three letters.
     */
    private static String calcularCheckSumDuasLetras( String stgOriginal )
        {
        long lSomaBytes = 1000 ;

        byte[] abBuf = StringUtilTotem.StringToByteArrayComBytesEstranhos( stgOriginal ) ;

        for ( int i =  0 ; i < abBuf.length ; i++ )
            {
            int iByte = (int) abBuf[i] ;
            if ( i == 2 ) iByte *= 3;
            if ( i == 3 ) iByte *= 7;
            if ( i == 5 ) iByte *= 9;
            lSomaBytes = lSomaBytes + iByte ;
            }

    String strDois = numberToStringBase26( lSomaBytes ) ;

        strDois = strDois.substring(strDois.length() - 2, strDois.length() ) ;

        return strDois ;
        }

    private static String extrairCheckSumDuasLetrasFromBase26ComCheckSum( String stgCods )
        {
        String strRetCS = stgCods.substring(stgCods.length() - 2, stgCods.length() ) ;
        return strRetCS ;
        }

    private static String extrairConteudoFromBase26ComCheckSum( String stgCods )
        {
        String strRetDados = stgCods.substring(0, stgCods.length() - 2 ) ;
        return strRetDados ;
        }

    /**
     * At least two characters are needed, since a one-character string makes the checksum
     * substring throw. The comparison ignores case.
     */
    public static boolean isCheckSumOkFromBase26ComCheckSum(String stgCodsWILSONComCS)
        {
        if ( StringUtilTotem.StringVazia( stgCodsWILSONComCS ) ) return false ;

        String stgCS = extrairCheckSumDuasLetrasFromBase26ComCheckSum( stgCodsWILSONComCS ) ;

        return ( StringUtilTotem.sameTextTotemCaseInsensitive( calcularCheckSumDuasLetras( extrairConteudoFromBase26ComCheckSum( stgCodsWILSONComCS ) ), stgCS ) ) ;
        }

    /**
     * Returns -1 when the checksum fails, otherwise the decoded value: "AAAABBPW" gives 27.
     */
    public static long getLongOriginalFromBase26ComCheckSum(String stgCodsWILSONComCS)
        {
        long lCodUsuResult = -1 ;

        if ( isCheckSumOkFromBase26ComCheckSum( stgCodsWILSONComCS ) )
            {
            lCodUsuResult = stringToNumberBase26_ARRUMADO( extrairConteudoFromBase26ComCheckSum( stgCodsWILSONComCS ) ) ;
            }

        return lCodUsuResult ;
        }
    }
