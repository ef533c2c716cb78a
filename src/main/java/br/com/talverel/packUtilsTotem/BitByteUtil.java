/*
 * Static helpers that build signed 2-, 4- and 8-byte integers from separate parts in big-endian
 * order through ByteBuffer. They also test, set and clear one bit of a long with a 1 shifted left
 * by the bit index. ReturnLongBitXis picks between the set and clear helpers.
 */
package br.com.talverel.packUtilsTotem;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BitByteUtil
    {
    private static final long CTE_MASC_BIT_0 = 1 ;

    public static long ReturnLongBitXis( long lStat, byte bBit, boolean bHumano )
        {
        return ( bHumano ) ? ReturnLongBitXisComHum(lStat, bBit) : ReturnLongBitXisComZero(lStat, bBit) ;
        }

    /**
     * The bytes are stored reversed and then read little-endian, which equals a big-endian read:
     * (0x01,0x02,0x03,0x04) gives 0x01020304.
     */
    public static int Quatro_Bytes_To_Int_MSB_LSB( byte bMSB, byte b1, byte b2, byte bLSB )
        {
        byte[] bytes = new byte[4];

        bytes[3] = bMSB ;
        bytes[2] = b1 ;
        bytes[1] = b2 ;
        bytes[0] = bLSB ;
        ByteBuffer bb = ByteBuffer.wrap( bytes ) ;

        bb.order(ByteOrder.LITTLE_ENDIAN );
        return ( bb.getInt());
        }

    /**
     * The result is signed, so (0xFF,0xFE) gives -2.
     */
    public static short Dois_Bytes_To_Signed_Short_MSB_LSB( byte B1, byte B0 )
        {
        byte[] bytes = new byte[2];

        bytes[1] = B1;
        bytes[0] = B0;
        ByteBuffer bb = ByteBuffer.wrap( bytes ) ;

        bb.order(ByteOrder.LITTLE_ENDIAN );
        return ( bb.getShort());
        }

    /**
     * ByteBuffer defaults to big-endian, so iMSB fills the high 32 bits and iLSB the low 32 bits.
     * (1, -1) gives 0x00000001FFFFFFFF.
     */
    public static long IntMSB_IntLSB_ToLong( int iMSB, int iLSB )
        {
        ByteBuffer   bb = ByteBuffer.allocate( 8 ) ;
        bb.putInt(0, iMSB ) ;
        bb.putInt(4, iLSB ) ;
        return ( bb.getLong( ) ) ;
        }

    // MSB é signado e portanto só tem 7 bit
    public static long ByteMSB_MaisUmByte_IntLSB_ToLongxxx( byte bMSB, int iByteMeio,  int iLSB )
        {
        // Bytes 0, 2 and 5 stay zero. bMSB goes at byte 1, the two bytes taken from iByteMeio at
        // 3-4 and those from iLSB at 6-7, and the whole is read big-endian.
        ByteBuffer   bb = ByteBuffer.allocate( 8 ) ;

        bb.put( 1 , bMSB ) ;

        bb.put( 3 , UnsignedUtils.int1( iByteMeio ) ) ;
        bb.put( 4 , UnsignedUtils.int0_LSB( iByteMeio ) ) ;

        bb.put( 6 , UnsignedUtils.int1( iLSB) ) ;
        bb.put( 7 , UnsignedUtils.int0_LSB( iLSB  ) ) ;

        return ( bb.getLong(0) ) ;
        }

    public static boolean LongBitXisState( long lStat, byte bBit )
        {
        // Bit 3 uses mask 8, so any lStat with that bit set returns true.
        return ( lStat & ( CTE_MASC_BIT_0<<bBit ) ) != 0 ;
        }

    public static long ReturnLongBitXisComHum( long lStat, byte bBit )
        {
        return lStat | ( CTE_MASC_BIT_0<<bBit ) ;
        }

    public static long ReturnLongBitXisComZero( long lStat, byte bBit )
        {
        return lStat & ( (~(CTE_MASC_BIT_0<<bBit)) ) ;
        }
    }
