package br.com.talverel.SelfRally;

import br.com.talverel.libLog.Lg;
import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Controla o track log do Self Rally aberto: cria o arquivo da prova e grava nele a hora de largada.
 */
public class SelfRallyController {

	private final OnSelfRallyControlerListener listener;
	private TDataLogSelfRallyController mDataLog;

	public SelfRallyController( OnSelfRallyControlerListener listener )
	{
		this.listener = listener;
	}

	/**
	 * Passa a usar o track log de nome dado (pasta SelfRallyTotem), criando-o com o cabecalho da
	 * prova se ainda nao existe.
	 */
	public void CriaArquivoTrackLogSePrecisar( String strNomeArquivo, String strWebId, int iGpsVirtualNS, long lHoraLargadaCent )
	{
		mDataLog = new TDataLogSelfRallyController( ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA + "/" + strNomeArquivo );
		try {
			mDataLog.CriaSeNaoExistir( "#TRACKLOG SELF RALLY;WEBID=" + strWebId + ";GPSID=" + iGpsVirtualNS
					+ ";LARGADA=" + lHoraLargadaCent + ";CRIADO=" + System.currentTimeMillis() );
		} catch ( Exception e ) {
			Lg.LoggerCONTROL( true, 4, 2, "SELF_RALLY", "Falha ao criar track log " + mDataLog.getStrPathCompleto() + " e=" + e.getMessage() );
		}
	}

	/**
	 * Registra a hora de largada (centesimos) no track log atual; sem track log nao grava nada.
	 */
	public void gravaLargada( long lHoraLargadaCent )
	{
		if ( mDataLog == null )
			return;
		try {
			mDataLog.GravaLinha( System.currentTimeMillis() + ";LARGADA;" + lHoraLargadaCent );
		} catch ( Exception e ) {
			Lg.LoggerCONTROL( true, 4, 2, "SELF_RALLY", "Falha ao gravar largada e=" + e.getMessage() );
		}
	}
}
