/*
 * Holds one track point (time, latitude, longitude, precision, altitude, satellite count and
 * instantaneous speed) in public fields and turns it into fixed-size little-endian byte packets.
 * The 22-byte layouts write the coordinates as floats, and the 30-byte layout writes them as
 * doubles. Two of the three builders XOR every byte except the key slot with a key byte, so the
 * key itself stays readable in the packet. Altitude is stored and exposed but is never written
 * into any packet.
 */
package br.com.talverel.CronoDb;

import br.com.talverel.libgps.GPSUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TRegTRK {
    public long lWPT_DATE_TIME;
    /**
     * Latitude, longitude and precision start at values far outside any valid coordinate range,
     * and the packet builders write them as they are unless a setter replaced them first.
     */
    public double dWPT_LATITUDE = 999999.0D;
    public double dWPT_LONGITUDE = 999999.0D;
    public float fWPT_PRECISAO = 9999999.0F;
    public int iAltitude;
    /**
     * No accessor exists for the satellite count, so callers assign the field directly; each
     * packet keeps only its low 8 bits.
     */
    public int iQtdeSat = 0;
    public int iVELO_INST = 0;
    private static final byte CTE_VERSAO_PACOTE_GPS_CRIPTO = 1;
    /**
     * Packet sizes: 1+4+1+4+1+1+1+1+8 = 22 bytes with float coordinates, and 1+8+1+8+1+1+1+1+8 =
     * 30 bytes with double coordinates.
     */
    public static final int CTE_ARRAY_GPS_CRIPTO_22_OBSOLETO = 22;
    public static final int CTE_ARRAY_GPS_CRIPTO_30 = 30;

    public long getlWPT_DATE_TIME() {
        return this.lWPT_DATE_TIME;
    }

    public void setlWPT_DATE_TIME(long lWPT_DATE_TIME) {
        this.lWPT_DATE_TIME = lWPT_DATE_TIME;
    }

    public double getdWPT_LATITUDE() {
        return this.dWPT_LATITUDE;
    }

    public void setdWPT_LATITUDE(double dWPT_LATITUDE) {
        this.dWPT_LATITUDE = dWPT_LATITUDE;
    }

    public double getdWPT_LONGITUDE() {
        return this.dWPT_LONGITUDE;
    }

    public void setdWPT_LONGITUDE(double dWPT_LONGITUDE) {
        this.dWPT_LONGITUDE = dWPT_LONGITUDE;
    }

    public float getfWPT_PRECISAO() {
        return this.fWPT_PRECISAO;
    }

    public void setfWPT_PRECISAO(float fWPT_PRECISAO) {
        this.fWPT_PRECISAO = fWPT_PRECISAO;
    }

    public int getiVELO_INST() {
        return this.iVELO_INST;
    }

    public void setiVELO_INST(int iVELO_INST) {
        this.iVELO_INST = iVELO_INST;
    }

    public int getiAltitude() {
        return this.iAltitude;
    }

    public void setiAltitude(int iAltitude) {
        this.iAltitude = iAltitude;
    }

    public String ToStringTotem() {
        return GPSUtil.WptToStr(this.dWPT_LATITUDE, this.dWPT_LONGITUDE);
    }

    /**
     * Layout: byte 0 is 1, bytes 1-4 are the float latitude, byte 5 is 222, bytes 6-9 are the
     * float longitude, then satellites, 11, speed, precision, and an 8-byte time. No masking is
     * applied.
     */
    public byte[] getByteArrayTotem_22_sr1_OBSOLETO() {
        // The char literal '\026' is octal 22, so the buffer is exactly 22 bytes and array()
        // returns the whole backing array.
        ByteBuffer l_buf = ByteBuffer.allocate('\026');
        l_buf.order(ByteOrder.LITTLE_ENDIAN);
        l_buf.put((byte) 1);
        l_buf.putFloat((float) this.dWPT_LATITUDE);
        l_buf.put((byte) 222);
        l_buf.putFloat((float) this.dWPT_LONGITUDE);
        l_buf.put((byte) this.iQtdeSat);
        l_buf.put((byte) 11);
        l_buf.put((byte) this.iVELO_INST);
        // Precision is capped at 120 and otherwise truncated, so 350.0 gives 120 and 35.7 gives
        // 35.
        l_buf.put(this.fWPT_PRECISAO > 120.0F ? (byte) 120 : (byte) (int) this.fWPT_PRECISAO);
        l_buf.putLong(this.lWPT_DATE_TIME);
        return l_buf.array();
    }

    /**
     * Uses the same 22-byte layout as the unmasked builder, except that byte 5 carries the key and
     * byte 11 is 1; the whole array is then masked.
     */
    public byte[] getByteArrayTotem_22_sr2_e_sr3_OBSOLETO(byte pChaveCriptografia) {
        int i_pos_chave = 5;
        ByteBuffer l_buf = ByteBuffer.allocate('\026');
        l_buf.order(ByteOrder.LITTLE_ENDIAN);
        // A zero key is replaced by 1, because XOR with 0 would leave every byte unchanged.
        byte b_chiave = pChaveCriptografia == 0 ? 1 : pChaveCriptografia;

        l_buf.put((byte) 1);
        l_buf.putFloat((float) this.dWPT_LATITUDE);
        l_buf.put(b_chiave);
        l_buf.putFloat((float) this.dWPT_LONGITUDE);
        l_buf.put((byte) this.iQtdeSat);
        l_buf.put((byte) 1);
        l_buf.put((byte) this.iVELO_INST);
        l_buf.put(this.fWPT_PRECISAO > 120.0F ? (byte) 120 : (byte) (int) this.fWPT_PRECISAO);
        l_buf.putLong(this.lWPT_DATE_TIME);
        byte[] tmp = l_buf.array();

        // XOR every byte except the key position with the key byte
        for (int i_int = 0; i_int < tmp.length; i_int++)
        {
            // Index 5 holds the key and is skipped, so it is never altered and every other byte is
            // XORed with the same key value.
            if (i_int != i_pos_chave)
                tmp[i_int] ^= tmp[i_pos_chave];
        }
        return tmp;
    }

    /**
     * Layout: byte 0 is 1, bytes 1-8 are the double latitude, byte 9 is the key, bytes 10-17 are
     * the double longitude, then satellites, 1, speed, capped precision, and an 8-byte time. All
     * bytes except 9 are XORed with the key.
     */
    public byte[] getByteArrayTotem_30_sr4(byte pChaveCriptografia) {
        final int i_pos_chave = 9;

        ByteBuffer l_buf = ByteBuffer.allocate('\036');
        l_buf.order(ByteOrder.LITTLE_ENDIAN);
        byte b_chiave = pChaveCriptografia == 0 ? 1 : pChaveCriptografia;

        l_buf.put((byte) 1);
        l_buf.putDouble(this.dWPT_LATITUDE);
        l_buf.put(b_chiave);
        l_buf.putDouble(this.dWPT_LONGITUDE);
        l_buf.put((byte) this.iQtdeSat);
        l_buf.put((byte) 1);
        l_buf.put((byte) this.iVELO_INST);
        l_buf.put(this.fWPT_PRECISAO > 120.0F ? (byte) 120 : (byte) (int) this.fWPT_PRECISAO);
        l_buf.putLong(this.lWPT_DATE_TIME);
        byte[] tmp = l_buf.array();

        // XOR every byte except the key position with the key
        for (int i_int = 0; i_int < tmp.length; i_int++)
        {
            if (i_int != i_pos_chave)
                tmp[i_int] ^= b_chiave;
        }
        return tmp;
    }
}
