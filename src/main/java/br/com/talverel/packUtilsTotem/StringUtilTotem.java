/*
 * String helpers: null-tolerant emptiness and equality tests, leading-zero stripping, integer
 * checks, and case-insensitive search. It also converts between strings and byte arrays in the
 * platform default charset, either zero-padded to a fixed size or cut at the first zero byte.
 * Padding with spaces fills strings to a width.
 */
package br.com.talverel.packUtilsTotem;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

public class StringUtilTotem
    {
    /**
     * Only null or length 0 counts as empty; a string of spaces does not.
     */
    public static boolean StringVazia( String S )
        {
        if (S == null )
            return true ;
            else
            if (TextUtils.isEmpty(S))
                return true ;
                else
                return false ;
        }

    public static boolean sameTextTotemCaseInsensitive(String t1, String t2)
        {
        // A null on either side gives false, even when both are null.
        return t1 != null && t2!= null && t1.compareToIgnoreCase( t2 ) == 0 ;
        }

    public static boolean sameTextTotemCaseSensitiva(String t1, String t2)
        {
        return t1 != null && t2!= null && t1.compareTo( t2 ) == 0 ;
        }

    public static String TiraZeroAEsquerda( String s )
        {
        // Trims, then strips leading zeros: "007" becomes "7". An all-zero string would end empty,
        // so "000" becomes "0".
        String S2 = s.trim().replaceFirst("^0*" , "") ;
        if ( S2.isEmpty() ) S2 = "0";
        return S2 ;
        }

    /**
     * Follows Integer.parseInt rules: an optional sign is allowed, and spaces, decimals, values
     * beyond int range and null all give false.
     */
    public static boolean StrEhNum(String s)
        {
        boolean ret = true ;
        try
            {
            Integer.parseInt( s );
            }
        catch (NumberFormatException e )
            {
            ret = false ;
            }

        return ret ;
        }

    public static String StringToHexaDisplay( String nome )
        {
        int tam = nome.getBytes().length ;
        return UtilHexDump.byteArrayToHexString( StringUtilTotem.StringToByteArrayTamDefinido( nome, tam ));
        }

    /**
     * Returns "" when the hex text cannot be parsed to bytes. "Falha" is kept only if building the
     * String throws.
     */
    public static String HexaDisplayToString( String strHexa )
        {
        String      Ret = "" ;
        byte[] ab = UtilHexDump.HexaDisplayToByteArray(strHexa);

        if ( ab != null )
            {
            Ret = "Falha" ;

            try
                {
                Ret = new String( ab );
                }
            catch (Exception e)
                {
                }
            }

        return Ret ;
        }

    public static int IndexOfInsensitive( String strTudo, String strProc )
        {
        int iRet ;
        // Locale.ENGLISH keeps lowercasing independent of the device locale, for example the
        // Turkish dotted and dotless i.
        strTudo = strTudo.toLowerCase( Locale.ENGLISH );
        strProc = strProc.toLowerCase( Locale.ENGLISH );

        iRet = strTudo.indexOf( strProc);
        return iRet ;
        }

    /**
     * An empty strProc is found at index 0, so it counts as found.
     */
    public static boolean EncontrouTexto( String strTudo, String strProc )
        {
        boolean bRet ;

        if ( IndexOfInsensitive( strTudo, strProc) > -1 )
        bRet = true ;
            else
            bRet = false ;
        return bRet ;
        }

    public static byte[] StringToByteArrayComBytesEstranhos(String s)
        {
        return StringToByteArrayTamDefinido( s, s.getBytes().length ) ;
        }

    /**
     * Truncates or pads with zero bytes to exactly tam bytes: "AB" with tam 4 gives 41 42 00 00.
     */
    public static byte[] StringToByteArrayTamDefinido(String s, int tam)
        {
        byte[] b = new byte[tam] ;

        for ( int i = 0 ; i < b.length; i++ )
            {
            b[i] = 0 ;
            }

        int iQtd = Math.min( s.getBytes().length, tam ) ;

        for ( int i = 0 ; i < iQtd ; i++ )
            {
            b[i] = s.getBytes()[i] ;
            }
        return b;
        }

    public static String StringUtilFromByteArray_Seco(byte[] b)
        {
        // A null array makes new String throw inside the try, so null is returned.
        String StrRet = null;
        try
            {
            StrRet = new String( b );
            }
        catch (Exception e)
            {
            }
        return StrRet;
        }

    /**
     * Reads the bytes as a C-style string up to the first zero: {0x41,0x42,0,0x43} gives "AB".
     * With no zero byte, the whole array is used.
     */
    public static String StringUtilFromByteArray( byte[] b )
        {
        String StrRet = null;
        try
            {
            int iTam = 0 ;
            while ( iTam < b.length && b[iTam] != 0 ) iTam++ ;

            byte[] baNovo = new byte[ iTam ] ;
            for ( int i=0; i < baNovo.length ; i++ ) baNovo[i] = b[i] ;

            StrRet = new String( baNovo );
            }
        catch (Exception e)
            {
            }
        return StrRet;
        }


    public static String RepeatChar(char c, int count)
        {
        // A negative count makes the array allocation throw.
        char[] tmpChars = new char[count];
        Arrays.fill(tmpChars, c);

        return String.valueOf(tmpChars);
        }

    public static String ForcaTamString(String s, int tam)
        {
        return ForcaTamString(s, tam, false);
        }

    /**
     * Pads with spaces to tam, on the left unless direita is true: "7" with tam 3 gives "  7" or
     * "7  ". Longer strings are never cut.
     */
    public static String ForcaTamString(String s, int tam, boolean direita)
        {
        String tmpStr = new String(s);

        int dif = ( tam - tmpStr.length() ) ;
        if ( dif > 0 )
            {
            String corda = StringUtilTotem.RepeatChar( ' ', dif );

            if ( direita )
                tmpStr = tmpStr + corda ;
                else
                tmpStr = corda + tmpStr ;
            }

        return tmpStr;
        }

    public static String StringBrancoSeNull( String s )
        {
        return ( s == null ) ? "" : s ;
        }
    }
