/*
 * Holds the data exchanged with the pilot kit and converts it to and from a fixed 23-byte
 * big-endian array. getByteArrayTotem writes the fields in a fixed order, and
 * setDadosFromByteArrayTotem reads them back in that same order, so the two methods must change
 * together.
 */
package br.com.talverel.appTotemBase.kit;

import java.nio.ByteBuffer;

/**
 * Dados trocados com o kit piloto (pacote 'f'): 23 bytes = versao(1) + hodometro acumulado(8) +
 * velocidade(2) + largada(4) + relogio(4) + TNav com sinal(4), MSB primeiro.
 */
public class TRegKitPacote
{
	public static final byte CTE_VERSAO_PACOTE = 2;
	/**
	 * 1 + 8 + 2 + 4 + 4 + 4 = 23. The buffer is allocated at exactly this size, so adding a field
	 * without raising it makes the put chain throw BufferOverflowException.
	 */
	public static final int  CTE_TAM_BYTES     = 23;

	private byte   byVersaoPacoteRx;
	private double dHodomAcumulado;
	private short  shVelInstantanea;
	private int    iLargada;
	private int    iRelogio;
	private int    iTNavComSinal;      // negativo = adiantado, positivo = atrasado

	public byte[] getByteArrayTotem()
	{
		// The first byte is always CTE_VERSAO_PACOTE, not the version last received. ByteBuffer's
		// default big-endian order gives the most-significant-byte-first layout.
		return ByteBuffer.allocate(CTE_TAM_BYTES).put(CTE_VERSAO_PACOTE).putDouble(dHodomAcumulado).putShort(shVelInstantanea)
				.putInt(iLargada).putInt(iRelogio).putInt(iTNavComSinal).array();
	}

	public void setDadosFromByteArrayTotem(byte[] pDados)
	{
		ByteBuffer buf = ByteBuffer.wrap(pDados);
		// Stores the sender's version as it arrives. If the array is shorter than 23 bytes, a
		// later get throws BufferUnderflowException and the fields read before it stay
		// overwritten.
		byVersaoPacoteRx = buf.get();
		dHodomAcumulado  = buf.getDouble();
		shVelInstantanea = buf.getShort();
		iLargada         = buf.getInt();
		iRelogio         = buf.getInt();
		iTNavComSinal    = buf.getInt();
	}

	public byte   getByVersaoPacoteRx()             { return byVersaoPacoteRx; }
	public double getdHodomAcumulado()              { return dHodomAcumulado; }
	public void   setdHodomAcumulado(double p)      { dHodomAcumulado = p; }
	public short  getShVelInstantanea()             { return shVelInstantanea; }
	public void   setShVelInstantanea(short p)      { shVelInstantanea = p; }
	public int    getiLargada()                     { return iLargada; }
	/**
	 * Narrowing the long to int keeps only its low 32 bits.
	 */
	public void   setiLargada(long p)               { iLargada = (int) p; }
	public int    getiRelogio()                     { return iRelogio; }
	public void   setiRelogio(int p)                { iRelogio = p; }
	public int    getiTNavComSinal()                { return iTNavComSinal; }
	public void   setiTNavComSinal(int p)           { iTNavComSinal = p; }
}
