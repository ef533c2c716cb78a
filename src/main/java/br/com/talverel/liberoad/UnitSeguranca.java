package br.com.talverel.liberoad;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UnitSeguranca
{
	/**
	 * MD5 of the bytes (16 bytes), as UnitArqBin checks the header and the data of a file.
	 */
	public static byte[] ByteArrayMd5( byte[] vetDados )
	{
		try
		{
			return MessageDigest.getInstance( "MD5" ).digest( vetDados );
		}
		catch ( NoSuchAlgorithmException e )
		{
			return null;
		}
	}
}
