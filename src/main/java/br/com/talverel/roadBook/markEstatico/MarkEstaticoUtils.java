package br.com.talverel.roadBook.markEstatico;

import br.com.talverel.cteIniFile.EnumVelocidadesZonaDeRadar;
import br.com.talverel.libLog.Lg;
import br.com.talverel.liberoad.EnumTipoDeRefDentroDaZonaDeRadar;
import br.com.talverel.liberoad.EnumTipoLaco;
import br.com.talverel.liberoad.EnumTipoSeta;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVozAux;

/**
 * Markings worked out from the road book and the marking file, kept on the references in RAM.
 * Run after ListaAcumuladoUtil.CalculaDadosRefEmRam.
 */
public class MarkEstaticoUtils
{
	/**
	 * References at most this many metres apart belong to one group ("laco").
	 */
	public static final int CTE_DIST_MAX_LACO_METROS = 100;

	/**
	 * A run of references each within CTE_DIST_MAX_LACO_METROS of the one before forms a group:
	 * its first reference is ENTRANDO, the last SAINDO and those between DENTRO. Others are NENHUM.
	 */
	public static void CalculaIdentificaGruposLacos()
	{
		int iQtde = LibERoadFacade.getListaRegRefSize();

		for ( int i = 0; i < iQtde; i++ )
		{
			boolean bPertoAnterior = ( i > 0 ) && isPerto( i );
			boolean bPertoProxima  = ( i < iQtde - 1 ) && isPerto( i + 1 );

			EnumTipoLaco op = EnumTipoLaco.CTE_LACO_NENHUM;
			if ( bPertoAnterior && bPertoProxima )
				op = EnumTipoLaco.CTE_LACO_DENTRO;
			else if ( bPertoProxima )
				op = EnumTipoLaco.CTE_LACO_ENTRANDO;
			else if ( bPertoAnterior )
				op = EnumTipoLaco.CTE_LACO_SAINDO;

			LibERoadFacade.getRegRef( i ).setOpTipoLaco( op );
		}
	}

	private static boolean isPerto( int iIndRef )
	{
		return LibERoadFacade.getRegRef( iIndRef ).getiParcialAntParaEstaRef() <= CTE_DIST_MAX_LACO_METROS;
	}

	/**
	 * Radar zones from the speed tags of the marking file (bits 14-18, EnumVelocidadesZonaDeRadar):
	 * a speed tag opens a zone (INICIO) or, inside one, changes its speed (CHANGE_VEL); the final
	 * tag closes it (FIM); references between are MEIO. Each reference gets the zone number, the
	 * speed in force on it and the speed in force before it.
	 */
	public static void CalculaZonarDeRadar()
	{
		boolean bDentro = false;
		int iNumZR = 0;
		int iVel = 0;

		for ( int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++ )
		{
			TRegRef r = LibERoadFacade.getRegRef( i );
			EnumVelocidadesZonaDeRadar opTag = EnumVelocidadesZonaDeRadar.fromTagVel( ArqVoz.getRegMarcacaoFromRamFromIndex( i ).getiTagVelZonaDeRadar() );
			EnumTipoDeRefDentroDaZonaDeRadar op = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INDEFINIDO;

			r.setiVelZRRefAnterior( iVel );

			if ( opTag.isbStartZone() )
			{
				if ( bDentro )
					op = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_CHANGE_VEL;
				else
				{
					op = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INICIOx;
					iNumZR++;
				}
				bDentro = true;
				iVel = opTag.getiVel();
			}
			else if ( bDentro && opTag.isbFinalZone() )
			{
				op = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_FIM;
				bDentro = false;
			}
			else if ( bDentro )
			{
				op = EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_MEIO;
			}

			boolean bNaZona = !op.equals( EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INDEFINIDO );
			r.setOpTipoDeRefDentroDaZonaDeRadar( op );
			r.setiNumZR( bNaZona ? iNumZR : 0 );
			r.setiVelZRx( bNaZona ? iVel : 0 );

			if ( !bDentro )
				iVel = 0;
		}
	}

	public static void Debug_Listra_TipoElementoLaco()
	{
		for ( int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++ )
		{
			TRegRef r = LibERoadFacade.getRegRef( i );
			Lg.LoggerCONTROL( true, 1, 2, "MARK_LACO", "Ref " + ( i + 1 ) + " laco=" + r.getOpTipoLaco() + " ZR=" + r.getOpTipoDeRefDentroDaZonaDeRadar() );
		}
	}

	/**
	 * The organizer's arrows of the road book file become fixed sounds of the marking file, on the
	 * references whose fixed sound the user never set.
	 */
	public static void CopiaMarcacaoFromDelphi_Para_ArqMarcacao()
	{
		for ( int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++ )
		{
			EnumTipoSeta opSeta = LibERoadFacade.getRegRef( i ).getOpTipoSeta();

			if ( opSeta != EnumTipoSeta.cteNBP_NENHUM && ArqVoz.getRegMarcacaoFromRamFromIndex( i ).getByTipoSomFixox() == 0 )
				ArqVozAux.ClickTool_Som_Fixo( i, (byte) opSeta.getiCodSeta(), true );
		}
	}
}
