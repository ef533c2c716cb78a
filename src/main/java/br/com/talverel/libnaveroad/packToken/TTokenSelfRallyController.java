package br.com.talverel.libnaveroad.packToken;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

import br.com.talverel.libLog.Lg;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Token de instalacao do Self Rally (GPS ID deste Android e o ultimo web checkin), salvo em arquivo
 * (main, temp, backup). O Self Rally so fica ativado com o road book de uma prova (web id) que teve
 * checkin com GPS ID, e dentro do periodo da prova; qualquer outra situacao mostra o alarme.
 */
public class TTokenSelfRallyController {

	private final Context mContext;
	private final String strFileMain, strFileTemp, strFileBackup;
	private final OnTokenSelfRallyControllerListener listener;

	private TRegTokenSelfRally RegTokenSelfRally = new TRegTokenSelfRally();
	private String strWebId = "";
	private EnumTipoProtecaoSelfRally opTipoProtecaoSelfRallyAtual = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_NAO_EH_SELF_RALLY;

	public TTokenSelfRallyController( Context context, String strFileMain, String strFileTemp, String strFileBackup,
	                                  OnTokenSelfRallyControllerListener listener )
	{
		this.mContext = context;
		this.strFileMain = strFileMain;
		this.strFileTemp = strFileTemp;
		this.strFileBackup = strFileBackup;
		this.listener = listener;
		ForcaLerArquivo( "inicio" );
	}

	public TRegTokenSelfRally getRegTokenSelfRally()
	{
		return RegTokenSelfRally;
	}

	public EnumTipoProtecaoSelfRally getOpTipoProtecaoSelfRallyAtual()
	{
		return opTipoProtecaoSelfRallyAtual;
	}

	public boolean isbModoSelfRallyAtivado()
	{
		return opTipoProtecaoSelfRallyAtual.isbOk();
	}

	public int getiGpsVirtualNS()
	{
		return RegTokenSelfRally.iGpsVirtualNS;
	}

	/**
	 * Identificacao deste Android enviada no checkin (ANDROID_ID).
	 */
	public String getmStrImeiDesteDroid()
	{
		return TTokenSenhaController.getStrIdDesteDroid( mContext );
	}

	/**
	 * Web id do road book aberto (vazio quando nao e Self Rally); vale no proximo recalculo.
	 */
	public void setStrWebId( String strWebId )
	{
		this.strWebId = strWebId;
	}

	public void LiberaParaRecalcularTudo( boolean bForcaChecarToken, String strMotivo )
	{
		Recalcula( strMotivo );
		if ( bForcaChecarToken )
			listener.onForcaChecarToken();
	}

	public void ResetaChecagensParaEstadoInicial( boolean bForcaChecarToken, String strMotivo )
	{
		ForcaLerArquivo( strMotivo );
		LiberaParaRecalcularTudo( bForcaChecarToken, strMotivo );
	}

	/**
	 * De volta ao primeiro plano a data pode ter mudado: recalcula.
	 */
	public void onResume_Handler()
	{
		Recalcula( "onResume" );
	}

	public void ForcaLerArquivo( String strMotivo )
	{
		TRegTokenSelfRally reg = null;
		String strJson = TTokenSenhaController.LeSeguro( strFileMain, strFileBackup );
		try {
			if ( strJson != null )
				reg = new Gson().fromJson( strJson, TRegTokenSelfRally.class );
		} catch ( RuntimeException e ) {
			Lg.LoggerCONTROL( true, 4, 2, "TOKEN_SELF", "Token ilegivel (" + strMotivo + ") e=" + e.getMessage() );
		}
		RegTokenSelfRally = ( reg == null ) ? new TRegTokenSelfRally() : reg;
		if ( RegTokenSelfRally.RegCheckinSelfRallyDados == null )
			RegTokenSelfRally.RegCheckinSelfRallyDados = new TRegCheckinSelfRallyDados();
	}

	public void WebCheckin_Seta_E_Salva_NaoMexeEmGPSID( TRegCheckinSelfRallyDados RegCheckinDadosRecebidos )
	{
		RegTokenSelfRally.RegCheckinSelfRallyDados = RegCheckinDadosRecebidos;
		Salva();
	}

	public void WebCheckin_Destroi_E_Salva()
	{
		RegTokenSelfRally.RegCheckinSelfRallyDados = new TRegCheckinSelfRallyDados();
		Salva();
	}

	public void setaGPSID_SalvaToken_LeEmSeguidax( int iGpsVirtualNS )
	{
		RegTokenSelfRally.iGpsVirtualNS = iGpsVirtualNS;
		Salva();
		ForcaLerArquivo( "setaGPSID" );
	}

	/**
	 * Apaga os tres arquivos do token e esquece o que estava lido; true se o main nao existe mais.
	 */
	public boolean ApagarArquivoDoToken()
	{
		new File( strFileTemp ).delete();
		new File( strFileBackup ).delete();
		File fMain = new File( strFileMain );
		fMain.delete();
		RegTokenSelfRally = new TRegTokenSelfRally();
		return !fMain.exists();
	}

	private void Salva()
	{
		if ( !TTokenSenhaController.SalvaSeguro( new Gson().toJson( RegTokenSelfRally ), strFileMain, strFileTemp, strFileBackup ) )
			listener.onAvisoStr( "Falha ao salvar o token do Self Rally." );
	}

	private void Recalcula( String strMotivo )
	{
		TRegCheckinSelfRallyDados chk = RegTokenSelfRally.RegCheckinSelfRallyDados;
		EnumTipoProtecaoSelfRally op;

		if ( StringUtilTotem.StringVazia( strWebId ) )
			op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_NAO_EH_SELF_RALLY;
		else if ( RegTokenSelfRally.iGpsVirtualNS < 0 )
			op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_SEM_GPS_ID;
		else if ( !StringUtilTotem.sameTextTotemCaseInsensitive( chk.strWebIDQueTemCheckin, strWebId ) )
			op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_SEM_CHECKIN_NESTA_PROVA;
		else {
			switch ( TokenDateUtils.getTimeLineStatus( System.currentTimeMillis(), chk.lPeriodoProva_StartDateMS, chk.lPeriodoProva_EndDateMS ) ) {
				case CTE_TIMELINE_PERIODO_NAO_INICIADO: op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_PROVA_NAO_INICIADA; break;
				case CTE_TIMELINE_PERIODO_ENCERRADO:    op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_PROVA_ENCERRADA; break;
				default:                                op = EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_MODO_FULL_SELF_RALLY_ATIVADO_OK; break;
			}
		}

		if ( op != opTipoProtecaoSelfRallyAtual ) {
			Lg.LoggerCONTROL( true, 2, 2, "TOKEN_SELF", strMotivo + ": " + opTipoProtecaoSelfRallyAtual + " => " + op );
			opTipoProtecaoSelfRallyAtual = op;
			listener.onSelfRallyAlarmeChanged();
		}
	}
}
