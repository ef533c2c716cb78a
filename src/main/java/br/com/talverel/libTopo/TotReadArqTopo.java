package br.com.talverel.libTopo;

import br.com.talverel.libAux.TRegRetLerArqTxt;
import br.com.talverel.libTotTxtPmm.TotReadTotTxt;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the .tpl text of an unzipped .nbp: fields split by ';', blank lines and lines starting
 * with '#' skipped:
 * <pre>
 *   TRC;type;Ki;Kf;value      a section, as in TotReadTotTxt (e.g. TRC;V;0;12500;48.0)
 *   REF;name;section;odometer;Z   a reference, in order; Z 1 zeroes the odometer there
 *   EXTRA;name                an extra image of the folder (name.gif)
 * </pre>
 * Sections are numbered from 1 in the order given; section 0 is the calibration track.
 */
public class TotReadArqTopo
{
	public static TRegRetLerArqTxt LerArquivoTPLLocal( File arquivoTpl, ArrayList<UnitRegTrc> listaTrc,
	                                                   ArrayList<TRegRef> listaRef, ArrayList<TRegCamposTPL> listaParametros )
	{
		TRegRetLerArqTxt regRet = new TRegRetLerArqTxt();
		listaTrc.clear();
		listaRef.clear();
		listaParametros.clear();

		try
		{
			List<String> linhas = Files.readAllLines( arquivoTpl.toPath(), StandardCharsets.UTF_8 );

			for ( int i = 0; i < linhas.size(); i++ )
			{
				String strLinha = linhas.get( i ).trim();
				if ( strLinha.isEmpty() || strLinha.startsWith( "#" ) )
					continue;

				String[] vetCampos = strLinha.split( ";" );
				boolean bOk;
				switch ( vetCampos[0].trim().toUpperCase() )
				{
					case "TRC":
						bOk = TotReadTotTxt.LeLinhaTrecho( Arrays.copyOfRange( vetCampos, 1, vetCampos.length ), listaTrc );
						break;
					case "REF":
						bOk = LeLinhaRef( vetCampos, listaRef );
						break;
					case "EXTRA":
						bOk = vetCampos.length > 1;
						if ( bOk )
							listaParametros.add( new TRegCamposTPL( vetCampos[1].trim() ) );
						break;
					default:
						bOk = false;
						break;
				}

				if ( !bOk )
				{
					regRet.setStrMsgErro( "Linha " + ( i + 1 ) + " inválida: " + strLinha );
					return regRet;
				}
			}
		}
		catch ( Exception e )
		{
			regRet.setStrMsgErro( "" + e.getMessage() );
			return regRet;
		}

		if ( listaRef.isEmpty() || listaTrc.isEmpty() )
		{
			regRet.setStrMsgErro( "Arquivo sem referências ou sem trechos" );
			return regRet;
		}

		TotReadTotTxt.FechaListaTrechos( listaTrc );
		regRet.setbLeituraOk( true );
		return regRet;
	}

	private static boolean LeLinhaRef( String[] vetCampos, ArrayList<TRegRef> listaRef )
	{
		try
		{
			TRegRef r = new TRegRef();
			r.setStrNomeRef( vetCampos[1].trim() );
			r.setlTrc( Integer.parseInt( vetCampos[2].trim() ) );
			r.setlOdom( Integer.parseInt( vetCampos[3].trim() ) );
			r.setbZeramento( "1".equals( vetCampos[4].trim() ) );
			r.setbInicioTrecho( listaRef.isEmpty() || listaRef.get( listaRef.size() - 1 ).getlTrc() != r.getlTrc() );
			r.setbDadoValido( true );
			r.setiOrder_ID( listaRef.size() );

			listaRef.add( r );
			return true;
		}
		catch ( Exception e )
		{
			return false;
		}
	}
}
