package br.com.talverel.SelfRally;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Grava o arquivo texto de track log de um Self Rally: uma linha por registro, sempre no fim.
 */
public class TDataLogSelfRallyController {

	private final File mArquivo;

	public TDataLogSelfRallyController( String strPathCompleto )
	{
		mArquivo = new File( strPathCompleto );
	}

	/**
	 * Cria o arquivo com o cabecalho; um arquivo que ja existe fica como esta. True se criou.
	 */
	public boolean CriaSeNaoExistir( String strCabecalho ) throws IOException
	{
		if ( mArquivo.exists() )
			return false;
		mArquivo.getParentFile().mkdirs();
		GravaLinha( strCabecalho );
		return true;
	}

	public void GravaLinha( String strLinha ) throws IOException
	{
		try ( FileWriter fw = new FileWriter( mArquivo, true ) ) {
			fw.write( strLinha + "\n" );
		}
	}

	public String getStrPathCompleto()
	{
		return mArquivo.getPath();
	}
}
