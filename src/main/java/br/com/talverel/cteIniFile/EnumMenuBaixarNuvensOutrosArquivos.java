/*
 * Defines the entries of a download-and-other-files menu, each bound to an EnumFuncaoID plus two
 * flags that mark the network entry and the roadbook-opening entry. getItems builds the menu
 * labels in declaration order from each entry's function ID. fromTag maps a selected function ID
 * number back to its entry, so the label list and the tag lookup both depend on the same
 * EnumFuncaoID values.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

public enum EnumMenuBaixarNuvensOutrosArquivos {

	// - - - - - - - - - - - - - - - - -
	CTE_MENU_FILE_BAIXAR_APK		( false, EnumFuncaoID.CTE_FUNCAO_ID_BAIXAR_APK_DA_NETx, false ),
	CTE_MENU_MRK_FROM_NET			( true,  EnumFuncaoID.CTE_FUNCAO_ID_BAIXAR_MRK_DA_NET, false ),
	CTE_MENU_OPEN_FILE_LARGADA_ABERTURA_RBDxx(false, EnumFuncaoID.CTE_FUNCAO_ID_FILE_LARGADA_ABERTURA_RBDxx, true ),
	;
	
	public static final String CTE_NOME = "EnumMenuBaixarNuvensOutrosArquivos";
	/**
	 * Fallback returned by fromTag when no entry's function ID number matches.
	 */
	public static final EnumMenuBaixarNuvensOutrosArquivos CTE_VALOR_SEGURANCA = CTE_MENU_FILE_BAIXAR_APK;
	
	private final EnumFuncaoID opFuncaoID;
	/**
	 * True only for CTE_MENU_MRK_FROM_NET among the declared entries.
	 */
	private final boolean bFuncaDeNet;
	/**
	 * True only for CTE_MENU_OPEN_FILE_LARGADA_ABERTURA_RBDxx.
	 */
	private final boolean bFuncaDeAberturaDeRBD;
	
	// As labels de cada item do menu estão ligadas a este enum com método .getStrItemDescricao()
	
	// ?p?==============================================================
	EnumMenuBaixarNuvensOutrosArquivos( boolean bFuncaDeNet, EnumFuncaoID opFuncaoID, boolean bFuncaDeAberturaDeRBD )
	{
		this.opFuncaoID = opFuncaoID ;
		this.bFuncaDeNet = bFuncaDeNet;
		this.bFuncaDeAberturaDeRBD = bFuncaDeAberturaDeRBD;	
	}
	
	// ?p?==============================================================
	public EnumFuncaoID getOpFuncaoID()
	{
		return opFuncaoID;
	}
	// ?p?==============================================================
	public boolean isbFuncaDeNet()
	{
		return bFuncaDeNet;
	}
	// ?p?==============================================================
	public boolean isbFuncaDeAberturaDeRBD()
	{
		return bFuncaDeAberturaDeRBD;
	}

    // ?p?===============================================================
    public static CharSequence[] getItems()
    {
        // Each label is written at its ordinal, so array position i always matches values()[i] and
        // a chosen list index maps straight back to an entry; reordering the constants reorders
        // the menu.
        String[] result = new String[ EnumMenuBaixarNuvensOutrosArquivos.values().length ];
        
        for( EnumMenuBaixarNuvensOutrosArquivos item : EnumMenuBaixarNuvensOutrosArquivos.values() ) {
            result[ item.ordinal() ] = item.getOpFuncaoID().getStrItemDescricao();
        }
        return result;
    }
    
    public static EnumMenuBaixarNuvensOutrosArquivos fromTag( int iTag ) {
        for( EnumMenuBaixarNuvensOutrosArquivos item : EnumMenuBaixarNuvensOutrosArquivos.values() ) {
            // The first match wins, so entries must keep distinct function ID numbers; an unknown
            // tag such as -1 yields CTE_MENU_FILE_BAIXAR_APK instead of null.
            if( item.getOpFuncaoID().getiFuncaoID() == iTag ) return item;
        }
        return CTE_VALOR_SEGURANCA;
    }

}
