package br.com.talverel.roadBook.bmp;

import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;

public class TopoUtils
{
	/**
	 * Folder where an .nbp is unzipped: the Totem root plus the file's name without extension, the
	 * same folder as TArquivoController.GetPastaArquivosTopoFromFileNameNBP.
	 */
	public static String GetDirTopoFromFileNameNBP( String fileNameNBP )
	{
		return ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SEM_BARRA + "/" + FileUtilTotem.getNomeSemExtensao( fileNameNBP );
	}
}
