package br.com.talverel.roadBook.Control;

import android.os.Handler;
import android.os.Looper;

import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.calculos.TRegDados.TRegRBIndice;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.hodom.AutoW.TelaELista.TRegUltimoPtoExato;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.roadBook.EnumRBEstado;

/**
 * State of the road book on screen (EnumRBEstado) and its positions in the list: the reference
 * "da vez" of the navigation (kept in TRegDados), the pointer of "onde estou", of the visual
 * calibration and of the manual move, and the reference selected for marking.
 * <p>
 * In "onde estou" and pointer modes a back button shows; with the preference
 * EnumExitAutoEstouAqui it counts down its seconds on the main looper, any move restarts it, and
 * at zero navigation resumes.
 */
public class RoadBookController
{
	private final TRegDados                    RegDados;
	private final OnRoadBookControllerListener listenerExterno;

	private EnumRBEstado opRBEstadoAtual = EnumRBEstado.NAVEGACAO;

	private final TRegRBIndice RegRBIndice_APONTADOR    = new TRegRBIndice();
	private final TRegRBIndice RegRBIndice_MARCACAO_VOZ = new TRegRBIndice();

	private final Handler handlerSaidaAuto = new Handler( Looper.getMainLooper() );
	private int iSegRestantesSaidaAuto;

	private final Runnable runnableSaidaAuto = new Runnable()
	{
		@Override
		public void run()
		{
			iSegRestantesSaidaAuto--;
			if ( iSegRestantesSaidaAuto > 0 )
			{
				listenerExterno.onBotaoVoltar_DeuSec( strTextoBotaoVoltar() );
				handlerSaidaAuto.postDelayed( this, 1000 );
			}
			else
			{
				listenerExterno.onExitAutoEstouAquiPorTimeOut();
				Estado_INICIAR_NAVEGACAO();
			}
		}
	};

	public RoadBookController( TRegDados regDados, OnRoadBookControllerListener listener )
	{
		RegDados = regDados;
		listenerExterno = listener;
		RegRBIndice_MARCACAO_VOZ.setiIndiceObjAtual( -1 );
	}

	public EnumRBEstado getOpRBEstadoAtual()
	{
		return opRBEstadoAtual;
	}

	// ------------------------------------------------------------------------- estados

	/**
	 * Ends the state in force (closing its screens) and enters the new one.
	 */
	private void MudaEstado( EnumRBEstado opNovoEstado )
	{
		switch ( opRBEstadoAtual )
		{
			case REF_ONDE_ESTOU:
			case REF_PONTEIRO_BOTOEIRA:
				handlerSaidaAuto.removeCallbacks( runnableSaidaAuto );
				listenerExterno.onBotaoVoltar_Gone();
				listenerExterno.onEstado_FinalizaDO_OndeEstou();
				break;
			case MARCACAO_SELECAO_VOZ:
				listenerExterno.onEstado_FinalizaDO_MarcacaoVoz();
				break;
			default:
				break;
		}

		opRBEstadoAtual = opNovoEstado;
		listenerExterno.onChangeRBEstado( opNovoEstado );
	}

	public void Estado_INICIAR_NAVEGACAO()
	{
		MudaEstado( EnumRBEstado.NAVEGACAO );
		DisparaProcessamento_Atualizar_RegRBDados_Antes( RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual() );
		listenerExterno.onEstado_IniciaDO_NAVEGACAO();
		listenerExterno.onRefreshRoadBook( "inicia navegacao" );
	}

	public void Estado_INICIAR_REF_OnderEstou()
	{
		IniciaApontador( EnumRBEstado.REF_ONDE_ESTOU );
	}

	public void Estado_INICIAR_REF_APontamento( TRegUltimoPtoExato regUltimoPtoExato )
	{
		IniciaApontador( EnumRBEstado.REF_PONTEIRO_BOTOEIRA );
	}

	public void Estado_INICIAR_AFERE_VISUAL_PONTEIROx( TRegUltimoPtoExato regUltimoPtoExato )
	{
		IniciaApontador( EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA );
	}

	public void Estado_INICIAR_AFERE_VISUAL_TODAS_REFS( TRegUltimoPtoExato regUltimoPtoExato )
	{
		IniciaApontador( EnumRBEstado.AFERIR_BOTOES_TODAS_REFS );
	}

	/**
	 * The pointer starts on the reference "da vez"; in "onde estou" and pointer modes the back
	 * button and its countdown show.
	 */
	private void IniciaApontador( EnumRBEstado opNovoEstado )
	{
		MudaEstado( opNovoEstado );
		SetaApontador( RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual() );

		if ( opNovoEstado == EnumRBEstado.REF_ONDE_ESTOU || opNovoEstado == EnumRBEstado.REF_PONTEIRO_BOTOEIRA )
		{
			ReiniciaContagemSaidaAuto();
			listenerExterno.onBotaoVoltar_Show( strTextoBotaoVoltar() );
			listenerExterno.onEstado_IniciaDO_OndeEstou();
		}
		listenerExterno.onRefreshRoadBookApontadorSeletor();
	}

	/**
	 * Free scrolling from the row now on top.
	 */
	public void Estado_INICIAR_MOVEMANUAL( int iIndiceTopo )
	{
		MudaEstado( EnumRBEstado.MOVE_MANUAL );
		RegRBIndice_APONTADOR.setiIndiceTopo( iIndiceTopo );
		listenerExterno.onRefreshRoadBook( "move manual" );
	}

	/**
	 * Marking starts free (no reference selected), with the navigation's top line.
	 */
	public void Estado_INICIAR_MarcacaoVoz()
	{
		MudaEstado( EnumRBEstado.MARCACAO_SELECAO_VOZ );
		RegRBIndice_MARCACAO_VOZ.setiIndiceObjAtual( -1 );
		RegRBIndice_MARCACAO_VOZ.setiIndiceTopo( getIndiceTopo_NAVEGACAOx() );
		listenerExterno.onEstado_IniciaDO_MarcacaoVoz_Need_Refresh();
	}

	/**
	 * Leaves "onde estou", the pointer or a visual calibration back to navigation.
	 */
	public void Estado_FINALIZAR_OnderEstouComum_Ou_Apontador()
	{
		switch ( opRBEstadoAtual )
		{
			case REF_ONDE_ESTOU:
			case REF_PONTEIRO_BOTOEIRA:
			case AFERIR_BOTOES_TODAS_REFS:
			case AFERIR_PONTEIRO_BOTOEIRA:
				Estado_INICIAR_NAVEGACAO();
				break;
			default:
				break;
		}
	}

	/**
	 * The back button leaves any state but navigation.
	 */
	public void maquinaDeEstado( Evento opEvento )
	{
		if ( opEvento == Evento.CLIQUE_BOTAO_VOLTAR && opRBEstadoAtual != EnumRBEstado.NAVEGACAO )
			Estado_INICIAR_NAVEGACAO();
	}

	// ------------------------------------------------------------------------- navegacao

	/**
	 * The reference "da vez" is iIndiceObjAtual; the top line follows so that it shows on the
	 * line chosen in the preferences (EnumLinhaRefDaVez).
	 */
	public void DisparaProcessamento_Atualizar_RegRBDados_Antes( int iIndiceObjAtual )
	{
		RegDados.getRegRBIndice_NAVEGACAOx().setiIndiceObjAtual( iIndiceObjAtual );
		RegDados.getRegRBIndice_NAVEGACAOx().setiIndiceTopo( IndiceTopoParaLinhaDaVez( iIndiceObjAtual ) );
	}

	private static int IndiceTopoParaLinhaDaVez( int iIndiceObj )
	{
		int iLinhasAcima;
		switch ( Model.getPreferences().getOpLinhaRefDaVez() )
		{
			case CTE_REF_DA_VEZ_LINHA_2: iLinhasAcima = 1; break;
			case CTE_REF_DA_VEZ_LINHA_3: iLinhasAcima = 2; break;
			default:                     iLinhasAcima = 0; break;
		}
		return Math.max( 0, iIndiceObj - iLinhasAcima );
	}

	public int getIndiceTopo_NAVEGACAOx()
	{
		return RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceTopo();
	}

	public int getKmAcumuladoDaRefIndex( int iIndiceRef )
	{
		return LibERoadFacade.getRegRef( iIndiceRef ).getiKmAcumulado();
	}

	// ------------------------------------------------------------------------- apontador

	private void SetaApontador( int iIndiceObj )
	{
		int iMax = LibERoadFacade.getListaRegRefSize() - 1;
		iIndiceObj = Math.max( 0, Math.min( iIndiceObj, iMax ) );

		RegRBIndice_APONTADOR.setiIndiceObjAtual( iIndiceObj );
		RegRBIndice_APONTADOR.setiIndiceTopo( IndiceTopoParaLinhaDaVez( iIndiceObj ) );
	}

	/**
	 * bSobe moves the pointer one reference up the list (to the one before), otherwise down to the
	 * next; it stops at the ends.
	 */
	public void SobeDesceApontadorEstouAqui( boolean bSobe, String strMotivo )
	{
		SetaApontador( RegRBIndice_APONTADOR.getiIndiceObjAtual() + ( bSobe ? -1 : 1 ) );
		TimerSairEstouAqui_MexeuAlgo();
		listenerExterno.onRefreshRoadBookApontadorSeletor();
	}

	public int getIndice_APONTADO_APONTADOR()
	{
		return RegRBIndice_APONTADOR.getiIndiceObjAtual();
	}

	public int getIndiceTopo_APONTADOR()
	{
		return RegRBIndice_APONTADOR.getiIndiceTopo();
	}

	public TRegRBIndice getRegRBIndice_APONTADOR()
	{
		return RegRBIndice_APONTADOR;
	}

	/**
	 * The organizer jumped to a line: it goes to the top of the pointer's list.
	 */
	public void setaIndiceTopoModoManualOrganizador( int iIndiceLinha )
	{
		RegRBIndice_APONTADOR.setiIndiceTopo( iIndiceLinha );
		listenerExterno.onRefreshRoadBook( "ir para linha" );
	}

	/**
	 * Something moved on screen: the countdown of "onde estou" starts over.
	 */
	public void TimerSairEstouAqui_MexeuAlgo()
	{
		if ( opRBEstadoAtual != EnumRBEstado.REF_ONDE_ESTOU && opRBEstadoAtual != EnumRBEstado.REF_PONTEIRO_BOTOEIRA )
			return;

		ReiniciaContagemSaidaAuto();
		listenerExterno.onBotaoVoltar_DeuSec( strTextoBotaoVoltar() );
	}

	private void ReiniciaContagemSaidaAuto()
	{
		switch ( Model.getPreferences().getOpExitAutoEstouAqui() )
		{
			case CTE_EXIT_AUTO_ESTOU_AQUI_5_SEG:  iSegRestantesSaidaAuto = 5;  break;
			case CTE_EXIT_AUTO_ESTOU_AQUI_10_SEG: iSegRestantesSaidaAuto = 10; break;
			case CTE_EXIT_AUTO_ESTOU_AQUI_30_SEG: iSegRestantesSaidaAuto = 30; break;
			default:                              iSegRestantesSaidaAuto = 0;  break;
		}
		handlerSaidaAuto.removeCallbacks( runnableSaidaAuto );
		if ( iSegRestantesSaidaAuto > 0 )
			handlerSaidaAuto.postDelayed( runnableSaidaAuto, 1000 );
	}

	private String strTextoBotaoVoltar()
	{
		return iSegRestantesSaidaAuto > 0 ? "VOLTAR " + iSegRestantesSaidaAuto : "VOLTAR";
	}

	// ------------------------------------------------------------------------- marcacao

	public int getIndiceObjAtual_MARCACAO_VOZ()
	{
		return RegRBIndice_MARCACAO_VOZ.getiIndiceObjAtual();
	}

	public int getIndiceTopo_MARCACAO_VOZ()
	{
		return RegRBIndice_MARCACAO_VOZ.getiIndiceTopo();
	}

	/**
	 * Marking is locked on a reference; -1 leaves it free.
	 */
	public boolean isModoMarcacao_TRAVADO()
	{
		return RegRBIndice_MARCACAO_VOZ.getiIndiceObjAtual() != -1;
	}

	/**
	 * Selects reference iIndiceObj for marking (-1 frees it); the top line keeps it at the line
	 * of the preference iMarkIndLinhaAbaixoDoTopo.
	 */
	public void setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh( int iIndiceObj )
	{
		RegRBIndice_MARCACAO_VOZ.setiIndiceObjAtual( iIndiceObj );
		if ( iIndiceObj != -1 )
			RegRBIndice_MARCACAO_VOZ.setiIndiceTopo( Math.max( 0, iIndiceObj - Model.getPreferences().getiMarkIndLinhaAbaixoDoTopo() ) );
	}

	public void setaIndiceTOPO_ModoMarcacaoVoz_Sem_Refresh( int iIndiceTopo )
	{
		RegRBIndice_MARCACAO_VOZ.setiIndiceTopo( iIndiceTopo );
	}

	/**
	 * Moves the marking to the reference before (bSobe) or after; it stops at the ends.
	 */
	public void SobeDesceMarcacaoVoz_Sem_Refresh( boolean bSobe, String strMotivo )
	{
		int iMax = LibERoadFacade.getListaRegRefSize() - 1;
		int iNovo = RegRBIndice_MARCACAO_VOZ.getiIndiceObjAtual() + ( bSobe ? -1 : 1 );

		setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh( Math.max( 0, Math.min( iNovo, iMax ) ) );
	}
}
