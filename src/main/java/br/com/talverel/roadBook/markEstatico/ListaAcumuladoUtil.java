package br.com.talverel.roadBook.markEstatico;

import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packUtilsTotem.EvoUtils;

import java.util.ArrayList;

/**
 * Works out, in RAM, what the files do not hold: each reference's distances from the start, and
 * the sections' data on the references. Odometers are in metres.
 */
public class ListaAcumuladoUtil
{
	/**
	 * Section-only files (.pmm, .txt, dummy) have no references: one is made at the start of each
	 * section. A section starting at odometer 0 zeroes the odometer, so its reference stores the
	 * reading at the end of the section before it.
	 */
	public static void CriaListaRefFromListaTrechox()
	{
		ArrayList<TRegRef> listaRefs = LibERoadFacade.getListaRefs();
		listaRefs.clear();

		for ( int i = 0; i < LibERoadFacade.getListaRegTrcSize(); i++ )
		{
			UnitRegTrc trc = LibERoadFacade.getRegTrc( i );
			TRegRef r = new TRegRef();

			r.setiOrder_ID( i );
			r.setbDadoValido( true );
			r.setbInicioTrecho( true );
			r.setlTrc( i + 1 );
			r.setbZeramento( trc.getKi() == 0 );
			r.setlOdom( ( trc.getKi() == 0 && i > 0 ) ? LibERoadFacade.getRegTrc( i - 1 ).getKf() : trc.getKi() );

			listaRefs.add( r );
		}
	}

	/**
	 * For each reference: the partial distance from the reference before it, the distance
	 * accumulated from the start, and that at the start of its section; its section's type,
	 * speed, time and start time; its number among the records of its kind. Each section gets
	 * the index of the first reference that carries it. A reference of section 0 is on the
	 * calibration track.
	 */
	public static void CalculaDadosRefEmRam()
	{
		int iKmAcumulado = 0;
		int iKmAcuInicioTrecho = 0;
		int iTrcAnterior = -1;
		int iQtdeRef = 0;
		int iQtdePC = 0;

		for ( int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++ )
		{
			TRegRef r = LibERoadFacade.getRegRef( i );

			int iParcial = 0;
			if ( i > 0 )
				iParcial = r.getlOdom() - LibERoadFacade.getRegRef( i - 1 ).getlOdom_CorrigidoParaZero_SeZeramento();
			iKmAcumulado += iParcial;

			if ( r.getlTrc() != iTrcAnterior )
			{
				iKmAcuInicioTrecho = iKmAcumulado;
				iTrcAnterior = r.getlTrc();

				if ( r.getTrcIndex() >= 0 && r.getTrcIndex() < LibERoadFacade.getListaRegTrcSize() )
					LibERoadFacade.getRegTrc( r.getTrcIndex() ).setiIndRef( i );
			}

			r.setiParcialAntParaEstaRef( iParcial );
			r.setiKmAcumulado( iKmAcumulado );
			r.setiKmAcuDoInicioDesteTrecho( iKmAcuInicioTrecho );

			if ( r.getTrcNumReal() == 0 )
			{
				r.setiTrcTipo( EvoUtils.CTE_TIPO_TRECHO_AFERICAO );
			}
			else if ( r.getTrcIndex() < LibERoadFacade.getListaRegTrcSize() )
			{
				UnitRegTrc trc = LibERoadFacade.getRegTrc( r.getTrcIndex() );
				r.setiTrcTipo( trc.getTipo() );
				r.setiVel_1Casa( trc.getVel_Vez10() );
				r.setiTmp_Tdl_Tnt_Cent( trc.getTmp() );
				r.setiHP( trc.getHP() );
			}

			if ( r.getiTipoRegistro() == LibERoadFacade.CTE_TIPO_REGISTRO_PC )
				r.setiIndPorTipoRegistro( iQtdePC++ );
			else
				r.setiIndPorTipoRegistro( iQtdeRef++ );
		}
	}
}
