package br.com.talverel.roadBook.ArqMrkPaint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.appTotemBase.util.ERoadFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;

/**
 * File of the freehand drawings of the open road book (".mao" beside it): a 4-byte count N, N
 * 8-byte pointers (0 when the reference has no drawing), then the drawings appended as a 4-byte
 * length and PNG bytes. Like ArqVoz, one file is open per process.
 */
public class ArqPaint
{
	private static final int CTE_TAM_HEADER = 4;

	private static RandomAccessFile randomAccessFile;
	private static long[] arrayPonteiros = new long[0];

	/**
	 * Opens (or creates, with iQtdeRefs empty slots) the drawing file named by ERoadFileUtil. An
	 * existing file keeps its own count. A failure leaves no drawings.
	 */
	public static void AbreArqMarcacoesLoadPonteirosx( int iQtdeRefs )
	{
		arrayPonteiros = new long[0];
		try
		{
			File f = new File( ERoadFileUtil.completPath + ERoadFileUtil.fileNameMarcacaoPaint );
			boolean bExiste = f.exists();

			if ( randomAccessFile != null )
				randomAccessFile.close();
			randomAccessFile = new RandomAccessFile( f, "rw" );

			if ( bExiste )
			{
				arrayPonteiros = new long[randomAccessFile.readInt()];
				for ( int i = 0; i < arrayPonteiros.length; i++ )
					arrayPonteiros[i] = randomAccessFile.readLong();
			}
			else
			{
				arrayPonteiros = new long[iQtdeRefs];
				randomAccessFile.writeInt( iQtdeRefs );
				for ( int i = 0; i < iQtdeRefs; i++ )
					randomAccessFile.writeLong( 0L );
			}
		}
		catch ( Exception e )
		{
		}
	}

	private static boolean isIndiceValido( int iIndice )
	{
		return ( iIndice >= 0 ) && ( iIndice < arrayPonteiros.length );
	}

	public static boolean isTemBitmap( int iIndice )
	{
		return isIndiceValido( iIndice ) && ( arrayPonteiros[iIndice] != 0L );
	}

	public static Bitmap LeBitmap( int iIndice )
	{
		if ( !isTemBitmap( iIndice ) )
			return null;
		try
		{
			randomAccessFile.seek( arrayPonteiros[iIndice] );
			byte[] vetPng = new byte[randomAccessFile.readInt()];
			randomAccessFile.readFully( vetPng );
			return BitmapFactory.decodeByteArray( vetPng, 0, vetPng.length );
		}
		catch ( Exception e )
		{
			return null;
		}
	}

	/**
	 * Appends the drawing and points the reference at it. The bytes of a replaced drawing stay in
	 * the file.
	 */
	public static void GravaBitmap( int iIndice, Bitmap bmp )
	{
		if ( !isIndiceValido( iIndice ) )
			return;
		try
		{
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			bmp.compress( Bitmap.CompressFormat.PNG, 100, png );

			long lPtr = randomAccessFile.length();
			randomAccessFile.seek( lPtr );
			randomAccessFile.writeInt( png.size() );
			randomAccessFile.write( png.toByteArray() );

			GravaPonteiro( iIndice, lPtr );
		}
		catch ( Exception e )
		{
		}
	}

	public static void ApagaBitmap( int iIndice )
	{
		if ( !isIndiceValido( iIndice ) )
			return;
		try
		{
			GravaPonteiro( iIndice, 0L );
		}
		catch ( Exception e )
		{
		}
	}

	private static void GravaPonteiro( int iIndice, long lPtr ) throws Exception
	{
		randomAccessFile.seek( CTE_TAM_HEADER + iIndice * 8L );
		randomAccessFile.writeLong( lPtr );
		arrayPonteiros[iIndice] = lPtr;
	}
}
