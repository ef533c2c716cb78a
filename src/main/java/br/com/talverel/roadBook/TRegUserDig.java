package br.com.talverel.roadBook;

import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.liberoad.LibERoadFacade;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * What the user typed for the open road book, kept in its ".udg" file beside it: the password
 * that releases the references the organizer hid.
 */
public class TRegUserDig
{
	private int iSenhaDigitada = -1;

	public void setiSenhaDigitada( int iSenhaDigitada )
	{
		this.iSenhaDigitada = iSenhaDigitada;
	}

	/**
	 * True when the file hides no references, or when the typed password is the file's.
	 */
	public boolean getSenhaAcessoLiberada()
	{
		if ( !LibERoadFacade.getRegDadosArquivo().isbSenhaOcultaRefAtivado() )
			return true;

		return iSenhaDigitada == LibERoadFacade.getRegDadosArquivo().getiSenhaFromArq();
	}

	public boolean getMostraMenuPedeSenhaAcesso()
	{
		return !getSenhaAcessoLiberada();
	}

	/**
	 * strFileName is the bare name (ERoadFileUtil.fileNameUserDig); the folder is that of the
	 * road book. A missing or unreadable file leaves no password typed.
	 */
	public void LeArquivoParaRam( String strFileName )
	{
		iSenhaDigitada = -1;
		try ( DataInputStream in = new DataInputStream( new FileInputStream( new File( ERoadFileUtil.completPath, strFileName ) ) ) )
		{
			iSenhaDigitada = in.readInt();
		}
		catch ( Exception e )
		{
		}
	}

	public void SalvaRamEmArquivo( String strFileName )
	{
		try ( DataOutputStream out = new DataOutputStream( new FileOutputStream( new File( ERoadFileUtil.completPath, strFileName ) ) ) )
		{
			out.writeInt( iSenhaDigitada );
		}
		catch ( Exception e )
		{
		}
	}
}
