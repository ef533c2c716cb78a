package br.com.talverel.libTotTxtPmm;

import br.com.talverel.libAux.TRegRetLerArqTxt;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.packUtilsTotem.EvoUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a section-only text file (.txt, .tot): one section a line, fields split by ';',
 * blank lines and lines starting with '#' skipped:
 * <pre>
 *   V;Ki;Kf;km/h      average speed, e.g. V;0;12500;48.0
 *   D;Ki;Kf;seconds   displacement (time given)
 *   N;Ki;Kf;seconds   neutral
 * </pre>
 * Ki and Kf are the odometer in metres; Ki 0 means the odometer is zeroed at the start of the
 * section. A closing neutral section (type 2, no time) is added after the last, and each section
 * gets its start time HP.
 */
public class TotReadTotTxt
{
	public static TRegRetLerArqTxt LerArquivoTotTxtPmmLocal( File arquivoTxt, ArrayList<UnitRegTrc> listaTrc )
	{
		TRegRetLerArqTxt regRet = new TRegRetLerArqTxt();
		listaTrc.clear();

		try
		{
			List<String> linhas = Files.readAllLines( arquivoTxt.toPath(), StandardCharsets.UTF_8 );

			for ( int i = 0; i < linhas.size(); i++ )
			{
				String strLinha = linhas.get( i ).trim();
				if ( strLinha.isEmpty() || strLinha.startsWith( "#" ) )
					continue;

				if ( !LeLinhaTrecho( strLinha.split( ";" ), listaTrc ) )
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

		if ( listaTrc.isEmpty() )
		{
			regRet.setStrMsgErro( "Arquivo sem trechos" );
			return regRet;
		}

		FechaListaTrechos( listaTrc );
		regRet.setbLeituraOk( true );
		return regRet;
	}

	/**
	 * One section from the fields {type, Ki, Kf, value}; false when they do not make one.
	 */
	public static boolean LeLinhaTrecho( String[] vetCampos, ArrayList<UnitRegTrc> listaTrc )
	{
		try
		{
			UnitRegTrc trc = new UnitRegTrc();
			trc.setKi( Integer.parseInt( vetCampos[1].trim() ) );
			trc.setKf( Integer.parseInt( vetCampos[2].trim() ) );
			double dValor = Double.parseDouble( vetCampos[3].trim() );

			switch ( vetCampos[0].trim().toUpperCase() )
			{
				case "V":
					trc.setTipo( EvoUtils.CTE_TIPO_VEL );
					trc.setVel_Vez10( (int) Math.round( dValor * 10 ) );
					// centesimos = metros * 3600 / (km/h * 10)
					trc.setTmp( (int) ( ( trc.getKf() - trc.getKi() ) * 3600L / trc.getVel_Vez10() ) );
					break;
				case "D":
					trc.setTipo( EvoUtils.CTE_TIPO_DESL );
					trc.setTmp( (int) Math.round( dValor * 100 ) );
					break;
				case "N":
					trc.setTipo( EvoUtils.CTE_TIPO_NEUTRO );
					trc.setTmp( (int) Math.round( dValor * 100 ) );
					break;
				default:
					return false;
			}

			listaTrc.add( trc );
			return true;
		}
		catch ( Exception e )
		{
			return false;
		}
	}

	/**
	 * Start times (HP) of every section and the closing neutral section.
	 */
	public static void FechaListaTrechos( ArrayList<UnitRegTrc> listaTrc )
	{
		int iHP = 0;
		for ( UnitRegTrc trc : listaTrc )
		{
			trc.setHP( iHP );
			iHP += trc.getTmp();
		}

		UnitRegTrc trcFim = new UnitRegTrc();
		trcFim.setTipo( EvoUtils.CTE_TIPO_NEUTRO );
		trcFim.setKi( listaTrc.get( listaTrc.size() - 1 ).getKf() );
		trcFim.setKf( trcFim.getKi() );
		trcFim.setHP( iHP );
		listaTrc.add( trcFim );
	}
}
