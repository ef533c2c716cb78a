/*
 * Holds one GPS track point (time, latitude, longitude, precision, satellite count, speed,
 * altitude) and packs it into fixed-size little-endian byte packets. Its fields start at sentinel
 * values that mean unset. Each packet starts with the version byte 1 and ends with the 8-byte
 * time. The two 22-byte layouts write the coordinates as floats, and the 30-byte layout writes
 * them as doubles. The two keyed methods then XOR every byte except the one holding the key, so a
 * reader takes that byte first and XORs the rest again to get the packet back.
 */
package br.com.talverel.packLogGps;

import br.com.talverel.libgps.GPSUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TRegTRK
    {
    public static final int     CTE_INTEIRO_INVALIDO_30K        = 30000 ;

    /**
     * Default for latitude and longitude. 999999 lies far outside any valid degree range (±90,
     * ±180), so an unset coordinate cannot pass for a real position.
     */
    public static final double  CTE_WPT_INVALIDO                = 999999 ; // WPT = P = Ponto
    public static final double  CTE_DOUBLE_INVALIDO_999K        = 999999 ; // WPT = P = Ponto
    /**
     * Default for precision. Each serializer caps precision at 120 before writing its single byte,
     * so this sentinel goes out as 120.
     */
    public static final float   CTE_WPT_PRECISAO_INVALIDO       = 9999999 ;
    public static final float   CTE_WPT_DATE_TIME_INVALIDO      = 0 ;

    /**
     * Stays 0 until set, which matches CTE_WPT_DATE_TIME_INVALIDO. Every packet writes it as the
     * final 8-byte little-endian long.
     */
    public  long                lWPT_DATE_TIME ;
    public  double              dWPT_LATITUDE       = CTE_WPT_INVALIDO ;
    public  double              dWPT_LONGITUDE      = CTE_WPT_INVALIDO ;

    public  float               fWPT_PRECISAO       = CTE_WPT_PRECISAO_INVALIDO ;
    public  int                 iQtdeSat            = 0 ;
    public  int                 iVELO_INST          = 0 ;

    public long getlWPT_DATE_TIME()
        {
        return lWPT_DATE_TIME;
        }

    public void setlWPT_DATE_TIME(long lWPT_DATE_TIME)
        {
        this.lWPT_DATE_TIME = lWPT_DATE_TIME;
        }

    public double getdWPT_LATITUDE()
        {
        return dWPT_LATITUDE;
        }

    public void setdWPT_LATITUDE(double dWPT_LATITUDE)
        {
        this.dWPT_LATITUDE = dWPT_LATITUDE;
        }

    public double getdWPT_LONGITUDE()
        {
        return dWPT_LONGITUDE;
        }

    public void setdWPT_LONGITUDE(double dWPT_LONGITUDE)
        {
        this.dWPT_LONGITUDE = dWPT_LONGITUDE;
        }

    public float getfWPT_PRECISAO()
        {
        return fWPT_PRECISAO;
        }

    public void setfWPT_PRECISAO(float fWPT_PRECISAO)
        {
        this.fWPT_PRECISAO = fWPT_PRECISAO;
        }

    public int getiVELO_INST()
        {
        return iVELO_INST;
        }

    public void setiVELO_INST(int iVELO_INST)
        {
        this.iVELO_INST = iVELO_INST;
        }

        public int                  iAltitude ;

        public int getiAltitude()
            {
            return iAltitude;
            }

        public void setiAltitude(int iAltitude)
            {
            this.iAltitude = iAltitude;
            }

    public static final int CTE_ARRAY_GPS_CRIPTO_22_OBSOLETO = 22 ;
    public static final int CTE_ARRAY_GPS_CRIPTO_30     = 30 ;

    private static final byte  CTE_VERSAO_PACOTE_GPS_CRIPTO     = 1 ;

    /**
     * Only the coordinates are formatted; time, precision, speed and satellite count are left out.
     */
    public String ToStringTotem()
        {
        return GPSUtil.WptToStr(dWPT_LATITUDE, dWPT_LONGITUDE );
        }

    /**
     * Layout by offset: 0 version, 1-4 latitude, 5 fixed marker, 6-9 longitude, 10 satellites, 11
     * constant 11, 12 speed, 13 precision, 14-21 time. The bytes are returned without any XOR
     * masking.
     */
    public byte[] getByteArrayTotem_22_sr1_OBSOLETO()
        {
        ByteBuffer buff = ByteBuffer.allocate(CTE_ARRAY_GPS_CRIPTO_22_OBSOLETO ) ;
        buff.order(ByteOrder.LITTLE_ENDIAN) ;
        buff.put( CTE_VERSAO_PACOTE_GPS_CRIPTO ) ;
        buff.putFloat((float) dWPT_LATITUDE) ;

        // Casting 222 keeps its bit pattern, which Java reads back as -34 in a signed byte.
        byte bNS = ( byte ) 222 ;

        buff.put( bNS ) ;

        buff.putFloat( (float)dWPT_LONGITUDE) ;

        // Satellite count and speed are narrowed to one byte each, keeping only the low 8 bits, so
        // a speed of 300 is stored as 44.
        buff.put( (byte)iQtdeSat ) ;
        byte bAnt   = (byte)11 ;
        buff.put( bAnt ) ;

        buff.put( (byte)iVELO_INST ) ;
        // The cap lets large values, including the sentinel, fit one byte; a precision of 35.7 is
        // stored as 35 by truncation.
        buff.put( fWPT_PRECISAO>120 ? (byte)120 : (byte)fWPT_PRECISAO ) ;
        buff.putLong( lWPT_DATE_TIME ) ;

        return buff.array() ;
        }

    /**
     * Uses the same offsets as the unkeyed 22-byte packet, except that offset 5 holds the key and
     * offset 11 holds the constant 1.
     */
    public byte[] getByteArrayTotem_22_sr2_e_sr3_OBSOLETO( byte bChaveCriptografia )
        {
        ByteBuffer buff = ByteBuffer.allocate(CTE_ARRAY_GPS_CRIPTO_22_OBSOLETO ) ;
        buff.order(ByteOrder.LITTLE_ENDIAN) ;
        // A key of 0 is replaced by 1, because XOR with 0 would leave every byte unchanged.
        byte bN = ( bChaveCriptografia == 0 ) ? (byte)1 : bChaveCriptografia ;

        buff.put( CTE_VERSAO_PACOTE_GPS_CRIPTO ) ;
        buff.putFloat((float) dWPT_LATITUDE) ;
        buff.put( bN ) ;
        buff.putFloat( (float)dWPT_LONGITUDE) ;

        buff.put( (byte)iQtdeSat ) ;
        buff.put( (byte)1 ) ;


        buff.put( (byte)iVELO_INST ) ;
        buff.put( fWPT_PRECISAO>120 ? (byte)120 : (byte)fWPT_PRECISAO ) ;
        buff.putLong( lWPT_DATE_TIME ) ;

        byte[] abBufMarlin = buff.array() ;

        // Index 5 is skipped so the key stays readable; a receiver reads it and XORs the other 21
        // bytes again to restore them.
        for ( int x=0; x<abBufMarlin.length; x++ )
            {
            if ( x != 5 ) abBufMarlin[x] = (byte)( abBufMarlin[x] ^ abBufMarlin[5] ) ;
            }

        return abBufMarlin ;
        }

    /**
     * Offsets: 0 version, 1-8 latitude, 9 key, 10-17 longitude, 18 satellites, 19 constant 1, 20
     * speed, 21 precision, 22-29 time. The doubles keep coordinate digits that the float layouts
     * round away.
     */
    public byte[] getByteArrayTotem_30_sr4( byte bChaveCriptografia )
        {
        ByteBuffer buff = ByteBuffer.allocate(CTE_ARRAY_GPS_CRIPTO_30 ) ;
        buff.order(ByteOrder.LITTLE_ENDIAN) ;
        byte bN = ( bChaveCriptografia == 0 ) ? (byte)1 : bChaveCriptografia ;

        buff.put( CTE_VERSAO_PACOTE_GPS_CRIPTO ) ;
        buff.putDouble(dWPT_LATITUDE) ;
        buff.put( bN ) ;
        buff.putDouble( dWPT_LONGITUDE) ;

        buff.put( (byte)iQtdeSat ) ;
        buff.put( (byte)1 ) ;

        buff.put( (byte)iVELO_INST ) ;
        buff.put( fWPT_PRECISAO>120 ? (byte)120 : (byte)fWPT_PRECISAO ) ;
        buff.putLong( lWPT_DATE_TIME ) ;

        byte[] abBuf = buff.array() ;

        for ( int x=0; x<abBuf.length; x++ )
            {
            // Index 9 is where this layout stores bN, so it stays unmasked for the reader.
            if ( x != 9 ) abBuf[x] = (byte)( abBuf[x] ^ bN ) ;
            }

        return abBuf ;
        }
    }
