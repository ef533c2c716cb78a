package br.com.talverel.roadBook.ArqMrkVoz;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;

/**
 * Sound, icon, colour and animation of a reference's fixed sound code (see TRegMarcacaoManual:
 * 2 left, 4 danger, 5 right, 6 ahead, 7 attention).
 */
public class SomRefDir
{
	public static final byte CTE_SOM_ESQUERDA  = 2;
	public static final byte CTE_SOM_PERIGO    = 4;
	public static final byte CTE_SOM_DIREITA   = 5;
	public static final byte CTE_SOM_EM_FRENTE = 6;
	public static final byte CTE_SOM_ATENCAO   = 7;

	/**
	 * Animation of the marking icon in the regressive combo (Vav.startAnimation).
	 */
	public static final int CTE_ANIMA_PISCA    = 0;
	public static final int CTE_ANIMA_ESQUERDA = 1;
	public static final int CTE_ANIMA_DIREITA  = 2;
	public static final int CTE_ANIMA_FRENTE   = 3;

	private static final int CTE_COR_REALCE = Color.GREEN;
	private static final int CTE_COR_NORMAL = Color.LTGRAY;

	public static Sounds SoundIntegerFromTipoSomRefFixox( byte bySomFixo )
	{
		switch ( bySomFixo )
		{
			case CTE_SOM_ESQUERDA:  return Sounds.VOZ_ESQUERDA;
			case CTE_SOM_PERIGO:    return Sounds.VOZ_PERIGO;
			case CTE_SOM_DIREITA:   return Sounds.VOZ_DIREITA;
			case CTE_SOM_EM_FRENTE: return Sounds.VOZ_EM_FRENTE;
			case CTE_SOM_ATENCAO:   return Sounds.VOZ_ATENCAO;
			default:                return Sounds.SOM_INVALIDOx;
		}
	}

	public static String getSomFixoDescricaoFromTipoSom( byte bySomFixo )
	{
		switch ( bySomFixo )
		{
			case CTE_SOM_ESQUERDA:  return "Esquerda";
			case CTE_SOM_PERIGO:    return "Perigo";
			case CTE_SOM_DIREITA:   return "Direita";
			case CTE_SOM_EM_FRENTE: return "Em frente";
			case CTE_SOM_ATENCAO:   return "Atenção";
			default:                return "Sem som";
		}
	}

	public static void PlaySomDirecao( byte bySomFixo )
	{
		Sounds s = SoundIntegerFromTipoSomRefFixox( bySomFixo );
		if ( s.isValido() )
			Som.playSound( s );
	}

	public static int getTipoAnimacaoFromTipoSomRefFixox( TRegMarcacaoManual Reg )
	{
		switch ( Reg.getByTipoSomFixoEmulado() )
		{
			case CTE_SOM_ESQUERDA:  return CTE_ANIMA_ESQUERDA;
			case CTE_SOM_DIREITA:   return CTE_ANIMA_DIREITA;
			case CTE_SOM_EM_FRENTE: return CTE_ANIMA_FRENTE;
			default:                return CTE_ANIMA_PISCA;
		}
	}

	/**
	 * Icon of the reference's marking, null when it has none. bMarca picks the marking icons,
	 * otherwise the voice icons.
	 */
	public static Bitmap BmpFromTipoSomRefFixox( int iIndiceRef, TRegMarcacaoManual Reg, BmpCtes Bmps, boolean bMarca )
	{
		if ( Reg.isbTemMarcacao_VozGravado( iIndiceRef ) )
			return bMarca ? Bmps.getBmpIcoMarca_GravadoUser() : Bmps.getBmpIcoVoz_GravadoUser();

		switch ( Reg.getByTipoSomFixoEmulado() )
		{
			case CTE_SOM_ESQUERDA:  return bMarca ? Bmps.getBmpIcoMarca_Esquerda() : Bmps.getBmpIcoVoz_Esquerda();
			case CTE_SOM_PERIGO:    return bMarca ? Bmps.getBmpIcoMarca_Perigo()   : Bmps.getBmpIcoVoz_Perigo();
			case CTE_SOM_DIREITA:   return bMarca ? Bmps.getBmpIcoMarca_Direita()  : Bmps.getBmpIcoVoz_Direita();
			case CTE_SOM_EM_FRENTE: return bMarca ? Bmps.getBmpIcoMarca_Frente()   : Bmps.getBmpIcoVoz_Frente();
			case CTE_SOM_ATENCAO:   return bMarca ? Bmps.getBmpIcoMarca_Atencao()  : Bmps.getBmpIcoVoz_Atencao();
			default:                return null;
		}
	}

	/**
	 * Large coloured direction icon, null for no direction.
	 */
	public static Bitmap BmpIconDirecaoGrandeFromTipoSomRefFixo( TRegMarcacaoManual Reg, BmpCtes Bmps )
	{
		switch ( Reg.getByTipoSomFixoEmulado() )
		{
			case CTE_SOM_ESQUERDA:  return Bmps.getBmpIcoVoz_EsquerdaColor();
			case CTE_SOM_PERIGO:    return Bmps.getBmpIcoVoz_PerigoColor();
			case CTE_SOM_DIREITA:   return Bmps.getBmpIcoVoz_DireitaColor();
			case CTE_SOM_EM_FRENTE: return Bmps.getBmpIcoVoz_FrenteColor();
			case CTE_SOM_ATENCAO:   return Bmps.getBmpIcoVoz_AtencaoColor();
			default:                return null;
		}
	}

	/**
	 * The fixed colour when the reference has one (not -1), else a colour for its sound: red for
	 * danger, yellow for attention, green for a direction, grey for none.
	 */
	public static int CorFromTipoSomRefFixo_e_CorMarcacao( TRegMarcacaoManual Reg, int iCorFixa )
	{
		if ( iCorFixa != -1 )
			return iCorFixa;

		switch ( Reg.getByTipoSomFixoEmulado() )
		{
			case CTE_SOM_PERIGO:    return Color.RED;
			case CTE_SOM_ATENCAO:   return Color.YELLOW;
			case CTE_SOM_ESQUERDA:
			case CTE_SOM_DIREITA:
			case CTE_SOM_EM_FRENTE: return Color.GREEN;
			default:                return Color.GRAY;
		}
	}

	/**
	 * Highlights the direction button of the reference's fixed sound, and the play button when it
	 * has a recorded voice. The record and remove buttons keep the colours their caller gave.
	 */
	public static void setaCorFroTipoSom( TRegMarcacaoManual Reg, TRegBordaCfg Borda,
	                                      ImageView vEsquerda, ImageView vAtencao, ImageView vDireita, ImageView vPerigo,
	                                      ImageView vEmFrente, ImageView vGravar, ImageView vPlay, ImageView vRemover )
	{
		byte bySom = Reg.isbTemSomMarcacao_Fixa_Sentido( -1 ) ? Reg.getByTipoSomFixox() : 0;

		PintaFundo( vEsquerda, Borda, bySom == CTE_SOM_ESQUERDA );
		PintaFundo( vAtencao,  Borda, bySom == CTE_SOM_ATENCAO );
		PintaFundo( vDireita,  Borda, bySom == CTE_SOM_DIREITA );
		PintaFundo( vPerigo,   Borda, bySom == CTE_SOM_PERIGO );
		PintaFundo( vEmFrente, Borda, bySom == CTE_SOM_EM_FRENTE );
		PintaFundo( vPlay,     Borda, Reg.isbTemMarcacao_VozGravado( -1 ) );
	}

	private static void PintaFundo( ImageView v, TRegBordaCfg Borda, boolean bRealce )
	{
		TRegBordaCfg Cfg = new TRegBordaCfg( Borda );
		Cfg.setiCor_FundoShape( bRealce ? CTE_COR_REALCE : CTE_COR_NORMAL );
		v.setBackground( DrawUtils.RectRoundCorner( Cfg ) );
	}
}
