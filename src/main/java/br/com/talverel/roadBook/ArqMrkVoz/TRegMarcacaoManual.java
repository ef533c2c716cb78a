package br.com.talverel.roadBook.ArqMrkVoz;

/**
 * Marking of one reference as ArqVoz holds it: fixed colour (-1 none), fixed sound code (bits
 * 11-13: 0 never set, 1 cleared, 2 left, 4 danger, 5 right, 6 ahead, 7 attention), the cup
 * marks, and the radar zone tag (EnumVelocidadesZonaDeRadar). A record for an unknown index keeps
 * CTE_TIPO_SOM_INDEFINIDO.
 */
public class TRegMarcacaoManual
{
	private int         iCorFixa = -1;
	private boolean     bMrkCupEsquerda;
	private boolean     bMrkCupDireita;
	private byte        byMarcha;
	private boolean     bMais;
	private byte        byQtdeClicksx;
	private int         iTagVelZonaDeRadar;
	private byte        byTipoSomFixox;
	private EnumTipoSom opTipoSomx = EnumTipoSom.CTE_TIPO_SOM_INDEFINIDO;

	public int getiCorFixa()                       { return iCorFixa; }
	public void setiCorFixa( int iCorFixa )        { this.iCorFixa = iCorFixa; }

	public void setbMrkCupEsquerda( boolean b )    { bMrkCupEsquerda = b; }
	public void setbMrkCupDireita( boolean b )     { bMrkCupDireita = b; }
	public void setByMarcha( byte by )             { byMarcha = by; }
	public void setbMais( boolean b )              { bMais = b; }
	public void setByQtdeClicksx( byte by )        { byQtdeClicksx = by; }

	public int getiTagVelZonaDeRadar()             { return iTagVelZonaDeRadar; }
	public void setiTagVelZonaDeRadar( int iTag )  { iTagVelZonaDeRadar = iTag; }

	public byte getByTipoSomFixox()                { return byTipoSomFixox; }
	public void setByTipoSomFixox( byte by )       { byTipoSomFixox = by; }

	public EnumTipoSom getOpTipoSomx()             { return opTipoSomx; }
	public void setOpTipoSomx( EnumTipoSom op )    { opTipoSomx = op; }

	/**
	 * The fixed sound to play: the code itself, or, when none is set, the left or right cup mark
	 * taken as the left (2) or right (5) sound.
	 */
	public byte getByTipoSomFixoEmulado()
	{
		if ( byTipoSomFixox > 1 )
			return byTipoSomFixox;
		if ( bMrkCupEsquerda )
			return 2;
		if ( bMrkCupDireita )
			return 5;
		return byTipoSomFixox;
	}

	public boolean isbTemCorFixa()
	{
		return iCorFixa != -1;
	}

	public boolean isbTemMarcacao_VozGravado( int iIndice )
	{
		return opTipoSomx == EnumTipoSom.CTE_TIPO_SOM_GRAVADO_USER;
	}

	public boolean isbTemSomMarcacao_Fixa_Sentido( int iIndice )
	{
		return ( opTipoSomx == EnumTipoSom.CTE_TIPO_SOM_FIXO ) && ( byTipoSomFixox > 1 );
	}

	public boolean isbTemSomMarcacaoFixaOuGravada( int iIndice )
	{
		return isbTemMarcacao_VozGravado( iIndice ) || isbTemSomMarcacao_Fixa_Sentido( iIndice );
	}

	public String ToStringTotem()
	{
		return "Som=" + opTipoSomx + " Fixo=" + byTipoSomFixox + " Cor=" + iCorFixa + " CupE=" + bMrkCupEsquerda
				+ " CupD=" + bMrkCupDireita + " Marcha=" + byMarcha + " Mais=" + bMais + " Clicks=" + byQtdeClicksx
				+ " ZR=" + iTagVelZonaDeRadar;
	}
}
