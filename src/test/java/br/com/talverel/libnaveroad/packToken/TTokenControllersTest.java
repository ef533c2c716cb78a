/*
 * Checks that the organizer password controller and the self-rally controller both refuse to
 * unlock when their conditions are not met. Listener callbacks are written as strings into lists,
 * so a test can assert both which callback fired and its text. The password test writes a password
 * file with invalid content, asks for organizer access, then types a wrong password into the
 * dialog. It checks that full mode stays off and the file keeps its bytes. The self-rally test
 * steps through four protection states in turn: no GPS ID, check-in for another event, event
 * ended, and no GPS ID again once the token file is deleted.
 */
package br.com.talverel.libnaveroad.packToken;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Both protections start closed and stay closed without what they ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class TTokenControllersTest {

	/**
	 * A fresh folder for each test, so the .ini, .tmp and .bck paths never see files left by
	 * another run.
	 */
	@Rule public TemporaryFolder pasta = new TemporaryFolder();
	/**
	 * Each entry is prefixed with its callback ("aviso:", "digitado", "pedir:"), so one list
	 * records the order of all three.
	 */
	private final List<String> avisos = new ArrayList<>();

	@Test
	public void senhaOrganizadorSemSenhaValidaNaoLibera() throws Exception {
		String main = pasta.getRoot() + "/org/SenhaOrg.ini";
		new File( main ).getParentFile().mkdirs();
		// The file exists but holds no valid password, so the controller has something to read but
		// nothing to accept.
		Files.write( new File( main ).toPath(), "QUALQUERCOISA".getBytes( StandardCharsets.UTF_8 ) );
		TTokenSenhaController senha = new TTokenSenhaController( RuntimeEnvironment.getApplication(), EnumPerfilDeProtecao.CTE_PROTECAO_ROAD_BOOK_MAKER,
				main, main + ".tmp", main + ".bck", false, true, true, new OnTokenSenhaControllerListener() {
					public void onAvisoStr( String s ) { avisos.add( "aviso:" + s ); }
					public void OnTokenDigitado() { avisos.add( "digitado" ); }
					public void onAvisoPedirToken( String s ) { avisos.add( "pedir:" + s ); }
				} );

		// The entry is removed after it is checked, so the warning from the dialog that follows is
		// again at index 0.
		EnumTipoProtecaoOrg op = senha.isLiberadoOrganizador( "t", false, EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true,
				0, false, true, false, false, null, true, null );
		assertEquals( EnumTipoProtecaoOrg.CTE_PROTECAO_ORG_SEM_SENHA, op );
		assertFalse( senha.isbModoFullAtivado() );
		assertEquals( "pedir:" + op.getStrDescricao(), avisos.remove( 0 ) );

		// a typed password that does not check out is refused and nothing is saved
		senha.DialogoDigitarTokenAutorizacao();
		// Robolectric keeps the most recently shown AlertDialog; its custom view is the EditText
		// that receives the typed password.
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		( (EditText) shadowOf( dlg ).getView() ).setText( "aaaaaaaazz" );
		dlg.getButton( DialogInterface.BUTTON_POSITIVE ).performClick();
		// Runs whatever the click posted to the main looper, so the listener has been called
		// before the assertions.
		shadowOf( android.os.Looper.getMainLooper() ).idle();
		assertTrue( avisos.get( 0 ).startsWith( "aviso:Senha inválida" ) );
		assertFalse( senha.isbModoFullAtivado() );
		// The file still holds its original bytes, which shows that the refused password was not
		// written.
		assertEquals( "QUALQUERCOISA", new String( Files.readAllBytes( new File( main ).toPath() ), StandardCharsets.UTF_8 ) );
	}

	@Test
	public void selfRallySoAtivaComCheckinDestaProvaNoPeriodo() {
		String main = pasta.getRoot() + "/ini/TokenInstalacaoR01.ini";
		// Gets both the warning text and a "mudou" entry for each alarm change.
		List<String> alarmes = new ArrayList<>();
		TTokenSelfRallyController self = new TTokenSelfRallyController( RuntimeEnvironment.getApplication(), main, main + ".tmp", main + ".bck",
				new OnTokenSelfRallyControllerListener() {
					public void onAvisoStr( String s ) { alarmes.add( s ); }
					public void OnTokenDigitado_SELFRALLY() { }
					public void onAvisoPedirToken_SELFRALLY( String s, int i ) { }
					public void onForcaChecarToken() { }
					public void onSelfRallyAlarmeChanged() { alarmes.add( "mudou" ); }
				} );
		self.setStrWebId( "SR1" );
		// The first recalculation, made with no token file, yields SEM_GPS_ID, shows the check-in
		// button and fires exactly one alarm change.
		self.LiberaParaRecalcularTudo( true, "abrir arquivo" );
		assertEquals( EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_SEM_GPS_ID, self.getOpTipoProtecaoSelfRallyAtual() );
		assertTrue( self.getOpTipoProtecaoSelfRallyAtual().isbBotaoChekin() );
		assertEquals( "[mudou]", alarmes.toString() );

		// a GPS ID with the check-in of another event, then of this one after it ended
		self.setaGPSID_SalvaToken_LeEmSeguidax( 1001 );
		TRegCheckinSelfRallyDados chk = new TRegCheckinSelfRallyDados();
		chk.strWebIDQueTemCheckin = "SR2";
		// An end time that never passes, so only the event id can block activation here.
		chk.lPeriodoProva_EndDateMS = Long.MAX_VALUE;
		self.WebCheckin_Seta_E_Salva_NaoMexeEmGPSID( chk );
		// The state is read after ResetaChecagensParaEstadoInicial, which checks again against the
		// check-in just saved.
		self.ResetaChecagensParaEstadoInicial( true, "t" );
		assertEquals( EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_SEM_CHECKIN_NESTA_PROVA, self.getOpTipoProtecaoSelfRallyAtual() );
		// Saving the check-in leaves alone the GPS ID set earlier by
		// setaGPSID_SalvaToken_LeEmSeguidax.
		assertEquals( 1001, self.getiGpsVirtualNS() );

		chk.strWebIDQueTemCheckin = "SR1";
		// The event id now matches, but the period ended one second ago, so the result is
		// PROVA_ENCERRADA and self-rally mode stays off.
		chk.lPeriodoProva_EndDateMS = System.currentTimeMillis() - 1000;
		self.WebCheckin_Seta_E_Salva_NaoMexeEmGPSID( chk );
		self.ResetaChecagensParaEstadoInicial( true, "t" );
		assertEquals( EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_PROVA_ENCERRADA, self.getOpTipoProtecaoSelfRallyAtual() );
		assertFalse( self.isbModoSelfRallyAtivado() );

		// deleting the token forgets the GPS ID
		assertTrue( self.ApagarArquivoDoToken() );
		self.ResetaChecagensParaEstadoInicial( true, "apagar" );
		assertEquals( EnumTipoProtecaoSelfRally.CTE_PROTECAO_SELF_SEM_GPS_ID, self.getOpTipoProtecaoSelfRallyAtual() );
	}
}
