package br.com.talverel.roadBook.ArqMrkVoz;

/**
 * Marking tools of the screen: each writes one field of a reference's marking in RAM and, when
 * asked, saves it to the marking file.
 */
public class ArqVozAux
{
	/**
	 * iCor -1 removes the fixed colour.
	 */
	public static void ClickTool_CorFixa( int iIndex, int iCor, boolean bSalvaHD )
	{
		ArqVoz.write_color_Array_Color_ToRam( iIndex, iCor );
		if ( bSalvaHD )
			ArqVoz.salvaCorFixa_ByIndex_ToHD( iIndex );
	}

	/**
	 * Fixed sound code (see TRegMarcacaoManual); 1 clears it.
	 */
	public static void ClickTool_Som_Fixo( int iIndex, byte bySomFixo, boolean bSalvaHD )
	{
		ArqVoz.write_3bits_Futuro_A_ToRam( iIndex, ArqVoz.CTE_BIT_TOOL_AVISO_SOM_FIXO, bySomFixo );
		if ( bSalvaHD )
			ArqVoz.salvaFuturo_A_ByIndex_ToHD( iIndex );
	}
}
