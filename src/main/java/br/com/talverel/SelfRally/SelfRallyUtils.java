package br.com.talverel.SelfRally;

import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Nomes dos arquivos de um Self Rally, tirados do web id da prova e do GPS ID deste Android.
 */
public class SelfRallyUtils {

	/**
	 * Nome (sem pasta) do track log na pasta SelfRallyTotem; vazio sem web id. O GPS ID entra no nome
	 * depois do checkin (antes dele o road book aberto ja grava o seu track log).
	 */
	public static String fileNameTrackLogSelfRally_FILEHDx = "";

	public static void CriaNomesDosArquivosLigadosAoSelfRally( String strWebId, int iGpsVirtualNS )
	{
		if ( StringUtilTotem.StringVazia( strWebId ) )
			fileNameTrackLogSelfRally_FILEHDx = "";
		else
			fileNameTrackLogSelfRally_FILEHDx = "TrackLog_" + strWebId + ( iGpsVirtualNS < 0 ? "" : "_" + iGpsVirtualNS )
					+ ConstFilePathExt.EXTENSAO_TRACKLOG_SELF_RALLY_FILE_HD_FULL_RALLY;
	}
}
