package br.com.talverel.roadBook.bmp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.liberoad.LibERoadFacade;

import java.io.File;

public class BmpRefUtil
{
	/**
	 * Image named strNome in the folder of the open .nbp (where its .tpl was read), or null.
	 */
	public static Bitmap LeBitmapFromPastaTopopeloNome( String strNome )
	{
		File fTpl = new File( LibERoadFacade.getRegDadosArquivo().getStrFileNameCompleto() );
		File fImagem = new File( fTpl.getParentFile(), strNome );

		if ( !fImagem.exists() )
			return null;

		return BitmapFactory.decodeFile( fImagem.getPath() );
	}
}
