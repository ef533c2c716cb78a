package br.com.talverel.liberoad;

import java.nio.ByteBuffer;

public class UnitUIDLibUtil
{
	/**
	 * Six-digit code of a point of the road book: the MD5 of section, reference, odometer and
	 * partial km, its first four bytes taken as an unsigned number, modulo one million.
	 */
	public static long calculaSenha( int iNumTrc, int iNumRef, int iOdom, int lKmParcial )
	{
		byte[] vetDados = ByteBuffer.allocate( 16 ).putInt( iNumTrc ).putInt( iNumRef ).putInt( iOdom ).putInt( lKmParcial ).array();
		byte[] vetMd5 = UnitSeguranca.ByteArrayMd5( vetDados );

		return ( ByteBuffer.wrap( vetMd5 ).getInt() & 0xFFFFFFFFL ) % 1000000L;
	}
}
