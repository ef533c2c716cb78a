package br.com.talverel.liberoad;

/**
 * Direction arrow that the organizer put on a reference (3 bits of the reference record of the
 * .bin file). The codes are the fixed sound codes of the voice marking (ArqVoz bits 11-13), so
 * MarkEstaticoUtils copies them straight into the marking file.
 */
public enum EnumTipoSeta
{
	cteNBP_NENHUM    ( 0 ),
	cteNBP_ESQUERDA  ( 2 ),
	cteNBP_PERIGO    ( 4 ),
	cteNBP_DIREITA   ( 5 ),
	cteNBP_EM_FRENTE ( 6 ),
	cteNBP_ATENCAO   ( 7 );

	private final int iCodSeta;

	EnumTipoSeta( int iCodSeta )
	{
		this.iCodSeta = iCodSeta;
	}

	public int getiCodSeta()
	{
		return iCodSeta;
	}

	/**
	 * An unknown code gives cteNBP_NENHUM.
	 */
	public static EnumTipoSeta fromiCodSeta( int iCodSeta )
	{
		for ( EnumTipoSeta op : EnumTipoSeta.values() )
		{
			if ( op.iCodSeta == iCodSeta )
				return op;
		}
		return cteNBP_NENHUM;
	}
}
