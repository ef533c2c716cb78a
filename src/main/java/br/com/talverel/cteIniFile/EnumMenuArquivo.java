/*
 * File-menu entries, each bound to an EnumFuncaoID plus two flags: one marks an entry that uses
 * the network, the other an entry that opens an RBD at start. Menu labels come from the function
 * id's description, and fromTag maps a function id number back to its entry, defaulting to
 * CTE_MENU_FILE_ABRE_ARQUIVO when nothing matches.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

public enum EnumMenuArquivo

{
	CTE_MENU_FILE_ABRE_ARQUIVO (					false,
									EnumFuncaoID.CTE_FUNCAO_ID_ABRIR_ARQUIVO,
									false),

	/**
	 * The only entry whose network flag is true.
	 */
	CTE_MENU_FILE_FROM_NET ( 				      true, 	
													EnumFuncaoID.CTE_FUNCAO_ID_BAIXAR_RBD_FROM_NET,
									false),

	CTE_MENU_FILE_WIFI( 			     	   false, 	
											EnumFuncaoID.CTE_FUNCAO_ID_WIFITOTEM,
											false),

	CTE_MENU_FILE_SHARE_ROADBOOKx( 			   false, 	
											EnumFuncaoID.CTE_FUNCAO_ID_SHARE_ROADBOOKx,
											false),


    /**
     * The only entry whose RBD-opening flag is true.
     */
    CTE_MENU_OPEN_FILE_LARGADA_ABERTURA_RBDxx ( false,
                                            EnumFuncaoID.CTE_FUNCAO_ID_FILE_LARGADA_ABERTURA_RBDxx,
                                            true)

	;



	public final static String CTE_NOME = "EnumMenuArquivo";
	public final static EnumMenuArquivo CTE_VALOR_SEGURANCA = CTE_MENU_FILE_ABRE_ARQUIVO;

	private final EnumFuncaoID opFuncaoID;
	private final boolean bFuncaDeNet;
	private final boolean bFuncaDeAberturaDeRBD;

	/**
	 * The parameter order differs from the field order: network flag first, then function id, then
	 * the RBD-opening flag.
	 */
	EnumMenuArquivo(
					boolean parFuncaDeNet,
					 EnumFuncaoID pParEnumFuncaoID,
					 boolean pParFuncaDeAberturaDeRBD)
	{
		opFuncaoID = pParEnumFuncaoID;
		bFuncaDeNet = parFuncaDeNet;
        bFuncaDeAberturaDeRBD = pParFuncaDeAberturaDeRBD;
	}

	public EnumFuncaoID getOpFuncaoID() {
		return opFuncaoID;
	}

	public boolean isbFuncaDeNet() {
		return bFuncaDeNet;
	}

    public boolean isbFuncaDeAberturaDeRBD() {
        return bFuncaDeAberturaDeRBD;
    }


    // -----------------------------------------------------------------
	public static CharSequence[] getItems()
	{
		// Filled by ordinal, so the position of a label in the array equals the position of its
		// entry in the enum.
		String[] strRv = new String[EnumMenuArquivo.values().length];

		for(EnumMenuArquivo oEnumMenuArquivo : EnumMenuArquivo.values() )
		{
			strRv[oEnumMenuArquivo.ordinal()] = oEnumMenuArquivo.getOpFuncaoID().getStrItemDescricao();
		}
		return strRv;
	}

	// -----------------------------------------------------------------
	public static EnumMenuArquivo fromTag( int iTag )
	{
		// Matches on getiFuncaoID rather than ordinal; if two entries shared an id, the one
		// declared first would be returned.
		for(EnumMenuArquivo oEnumMenuArquivo : EnumMenuArquivo.values() )
		{
			if (oEnumMenuArquivo.getOpFuncaoID().getiFuncaoID() == iTag )
				return oEnumMenuArquivo;
		}
		return CTE_VALOR_SEGURANCA;
	}

}
