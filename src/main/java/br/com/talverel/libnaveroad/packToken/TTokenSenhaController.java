package br.com.talverel.libnaveroad.packToken;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.libgps.GPSTotem;
import br.com.talverel.packUtilsTotem.UIDUtil;

/**
 * Senha do modo organizador. O Android mostra o seu numero de 4 digitos; a senha recebida (letras
 * base 26 com checksum, UIDUtil) traz esse numero e a data limite. Somente a senha fica salva; a
 * data sai sempre dela, conferida com o numero deste Android, e depois da data limite nada e liberado.
 */
public class TTokenSenhaController {

	private final Context mContext;
	private final EnumPerfilDeProtecao opPerfil;
	private final String strFileMain, strFileTemp, strFileBackup;
	private final boolean bPedeSenhaAoBloquear;
	private final boolean bAvisaExpirada;
	private final OnTokenSenhaControllerListener listener;

	private final TRegTokenOrg RegTokenOrg = new TRegTokenOrg();
	private boolean bModoFullAtivado;

	public TTokenSenhaController( Context context, EnumPerfilDeProtecao opPerfil,
	                              String strFileMain, String strFileTemp, String strFileBackup,
	                              boolean bAvisaSemSenhaAoIniciar, boolean bPedeSenhaAoBloquear, boolean bAvisaExpirada,
	                              OnTokenSenhaControllerListener listener )
	{
		this.mContext = context;
		this.opPerfil = opPerfil;
		this.strFileMain = strFileMain;
		this.strFileTemp = strFileTemp;
		this.strFileBackup = strFileBackup;
		this.bPedeSenhaAoBloquear = bPedeSenhaAoBloquear;
		this.bAvisaExpirada = bAvisaExpirada;
		this.listener = listener;

		String strSenhaSalva = LeSeguro( strFileMain, strFileBackup );
		if ( strSenhaSalva != null )
			SetaSenha( strSenhaSalva.trim() );
		bModoFullAtivado = Calcula().isbOk();

		if ( bAvisaSemSenhaAoIniciar && RegTokenOrg.calDataExpiracao == null )
			listener.onAvisoStr( opPerfil.getStrDescricao() + " sem senha." );
	}

	public TRegTokenOrg getRegTokenOrg()
	{
		return RegTokenOrg;
	}

	public boolean isbModoFullAtivado()
	{
		return bModoFullAtivado;
	}

	/**
	 * Numero de 4 digitos (1000 a 9999) deste Android, tirado do seu ANDROID_ID.
	 */
	public int getiNumeroDesteDroid()
	{
		return 1000 + Math.abs( getStrIdDesteDroid( mContext ).hashCode() % 9000 );
	}

	/**
	 * Pede a senha mostrando o numero deste Android; aceita ou avisa que a senha nao vale.
	 */
	public void DialogoDigitarTokenAutorizacao()
	{
		Dlgs.EditTextPrompt( mContext,
				"Senha " + opPerfil.getStrDescricao() + "\nNúmero deste Android: " + getiNumeroDesteDroid() + "\nDigite a senha recebida:",
				"",
				new OnOkCancelStringDialogListener() {
					@Override
					public void onOk( String strDigitado ) {
						if ( AceitaSenhaDigitada( strDigitado ) )
							listener.OnTokenDigitado();
						else
							listener.onAvisoStr( "Senha inválida ou vencida para o número " + getiNumeroDesteDroid() + "." );
					}

					@Override
					public void onCancel() {
					}
				} );
	}

	boolean AceitaSenhaDigitada( String strDigitado )
	{
		String strSenha = strDigitado.trim().toUpperCase();
		Calendar cal = getDataExpiracao( strSenha );
		if ( cal == null || cal.getTimeInMillis() < System.currentTimeMillis() )
			return false;
		if ( !SalvaSeguro( strSenha, strFileMain, strFileTemp, strFileBackup ) )
			listener.onAvisoStr( "Falha ao salvar a senha." );
		SetaSenha( strSenha );
		bModoFullAtivado = true;
		return true;
	}

	/**
	 * Checa a senha agora. Se nao libera e o chamador exige (bDeveriaTerKaboomPorForca), pede a senha.
	 * Os outros parametros descrevem o chamador e vao somente para o log.
	 */
	public EnumTipoProtecaoOrg isLiberadoOrganizador( String sMensagemParaLog, boolean bTemListaDefinida,
	                                                  EnumOrigemChecarModoNum opOrigem, boolean bDeveriaTerKaboomPorForca,
	                                                  int iQtdeItensLista, boolean bSimuladorHodom, boolean bProvaOrganizador,
	                                                  boolean bSimuladorDeNavegadorSensor, boolean bExigeListaPropria,
	                                                  BlueController mBlueSNS, boolean bChecaBlue, GPSTotem mGpsTotem )
	{
		EnumTipoProtecaoOrg op = Calcula();
		boolean bEstavaAtivado = bModoFullAtivado;
		bModoFullAtivado = op.isbOk();

		Lg.LoggerCONTROL( true, 1, 2, "TOKEN_ORG", sMensagemParaLog + " origem=" + opOrigem
				+ " itens=" + iQtdeItensLista + " provaOrg=" + bProvaOrganizador + " => " + op );

		if ( bAvisaExpirada && bEstavaAtivado && op == EnumTipoProtecaoOrg.CTE_PROTECAO_ORG_SENHA_EXPIRADA )
			listener.onAvisoStr( op.getStrDescricao() );

		if ( !op.isbOk() && bDeveriaTerKaboomPorForca && bPedeSenhaAoBloquear )
			listener.onAvisoPedirToken( op.getStrDescricao() );

		return op;
	}

	private EnumTipoProtecaoOrg Calcula()
	{
		if ( RegTokenOrg.calDataExpiracao == null )
			return EnumTipoProtecaoOrg.CTE_PROTECAO_ORG_SEM_SENHA;
		if ( RegTokenOrg.calDataExpiracao.getTimeInMillis() < System.currentTimeMillis() )
			return EnumTipoProtecaoOrg.CTE_PROTECAO_ORG_SENHA_EXPIRADA;
		return EnumTipoProtecaoOrg.CTE_PROTECAO_ORG_LIBERADO_OK;
	}

	private void SetaSenha( String strSenha )
	{
		RegTokenOrg.strSenha = strSenha;
		RegTokenOrg.calDataExpiracao = getDataExpiracao( strSenha );
	}

	/**
	 * Data limite (fim do dia) que a senha traz, ou null se ela nao confere com este Android.
	 */
	private Calendar getDataExpiracao( String strSenha )
	{
		long lValor = UIDUtil.getLongOriginalFromBase26ComCheckSum( strSenha );
		if ( lValor < 0 || lValor % 10000 != getiNumeroDesteDroid() )
			return null;
		Calendar cal = UIDUtil.getCalendarFromDateTotemDiasFrom1999( (int) ( lValor / 10000 ) );
		cal.set( Calendar.HOUR_OF_DAY, 23 );
		cal.set( Calendar.MINUTE, 59 );
		cal.set( Calendar.SECOND, 59 );
		return cal;
	}

	// ---- comum aos tokens: identificacao do Android e arquivo salvo em tres (main, temp, backup)

	static String getStrIdDesteDroid( Context context )
	{
		String strId = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
		return ( strId == null ) ? "" : strId;
	}

	/**
	 * Escreve no temp, guarda o main anterior como backup e so entao troca o temp pelo main.
	 */
	static boolean SalvaSeguro( String strConteudo, String strMain, String strTemp, String strBackup )
	{
		File fMain = new File( strMain );
		File fTemp = new File( strTemp );
		File fBackup = new File( strBackup );
		fMain.getParentFile().mkdirs();
		try ( FileWriter fw = new FileWriter( fTemp ) ) {
			fw.write( strConteudo );
		} catch ( IOException e ) {
			return false;
		}
		if ( fMain.exists() ) {
			fBackup.delete();
			fMain.renameTo( fBackup );
		}
		return fTemp.renameTo( fMain );
	}

	/**
	 * Conteudo do main; se ele nao existe ou nao le, o do backup; null sem nenhum dos dois.
	 */
	static String LeSeguro( String strMain, String strBackup )
	{
		for ( String strPath : new String[] { strMain, strBackup } ) {
			try ( InputStream in = new FileInputStream( strPath ) ) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ( ( n = in.read( buf ) ) > 0 )
					bos.write( buf, 0, n );
				return bos.toString( "UTF-8" );
			} catch ( IOException e ) {
				// tenta o proximo
			}
		}
		return null;
	}
}
