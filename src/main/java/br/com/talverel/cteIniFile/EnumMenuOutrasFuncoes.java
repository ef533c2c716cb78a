/*
 * Lists the entries of the general functions menu, each pairing an EnumFuncaoID with one flag.
 * getItems turns the constants into label text taken from each function ID, in declaration order.
 * fromTag resolves the function ID number of a chosen item back to its constant. The declaration
 * order therefore fixes the on-screen order, and the function ID numbers must stay distinct for
 * fromTag to tell the entries apart.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;

public enum EnumMenuOutrasFuncoes {

	CTE_MENU_CONFIGURAR					( EnumFuncaoID.CTE_FUNCAO_ID_CONFIGURACAO_NEW,                 false ),
	CTE_MENU_ABRIR						( EnumFuncaoID.CTE_FUNCAO_ID_MENU_ARQUIVOx,                    false ), // Sub Menu de arquivos.  
	
	/**
	 * This is the only entry built with bTesteTotem set to true.
	 */
	CTE_MENU_BAIXAR_ARQUIVOS_DA_NET					( EnumFuncaoID.CTE_FUNCAO_ID_BAIXAR_ARQUIVOS_DA_NET,					   true ),
	
	CTE_MENU_HORA_DIA					( EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO,                          false ),
	CTE_MENU_HORA_LARG					( EnumFuncaoID.CTE_FUNCAO_ID_HORA_LARGADA,                     false ), 
	
	CTE_MENU_SELF_RALLY_ABRIR_MENU		( EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_ABRIR_MENU,            false ),
	CTE_MENU_MARCAR_RB					( EnumFuncaoID.CTE_FUNCAO_ID_MARCACAO,                         false ),
	CTE_MENU_CRIAR_ALTERAR_LYOUT		( EnumFuncaoID.CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT,             false ), 
	CTE_MENU_DESLIGAR_NANO				( EnumFuncaoID.CTE_FUNCAO_ID_DESLIGAR_NANO_BOX_GPS,            false ),  
	
	CTE_MENU_SOBRE						( EnumFuncaoID.CTE_FUNCAO_ID_SOBRE,                            false ), 
	
	CTE_MENU_AUTO_TESTE					( EnumFuncaoID.CTE_FUNCAO_ID_AUTO_TESTE,                       false ),
	CTE_MENU_AFERE_DIGITA				( EnumFuncaoID.CTE_FUNCAO_ID_AFERE,                            false ), 
	CTE_MENU_EXPORTAR_LOG				( EnumFuncaoID.CTE_FUNCAO_ID_EXPORTAR_LOG,                     false ), 
	CTE_MENU_TRECHOSx					( EnumFuncaoID.CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA,           false ), 
	
	CTE_MENU_MENU_NAVEGACAO				( EnumFuncaoID.CTE_FUNCAO_ID_MENU_NAVEGACAO,                   false ),
	CTE_MENU_MENU_AUXILIAR				( EnumFuncaoID.CTE_FUNCAO_ID_MENU_AUXILIAR,                    false ),
	CTE_MENU_MENU_FLUTUANTE				( EnumFuncaoID.CTE_FUNCAO_ID_MENU_FLUTUANTE,                   false ),
	CTE_MENU_MENU_PERSONALISADO			( EnumFuncaoID.CTE_FUNCAO_ID_MENU_PERSONALIZADO,               false ),
	CTE_MENU_CALIBRA_RELOGIO			( EnumFuncaoID.CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC,              false ), 
	
	CTE_MENU_CENARIO_BASICO				( EnumFuncaoID.CTE_FUNCAO_ID_CENARIO_BASICO,                   false ),
	
	CTE_MENU_CONFIG_FABRICA				( EnumFuncaoID.CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA,         false ),
	CTE_MENU_FECHAR						( EnumFuncaoID.CTE_FUNCAO_ID_FECHAR_APP,                       false ),
;	
	
	public static final String CTE_NOME = "EnumMenuOutrasFuncoes";
	/**
	 * Entry that fromTag returns when the tag matches no function ID.
	 */
	public static final EnumMenuOutrasFuncoes CTE_VALOR_SEGURANCA = CTE_MENU_SOBRE;
	
	private final EnumFuncaoID opFuncaoID;
	
	/**
	 * Read through isbTesteTotem; it is true only for CTE_MENU_BAIXAR_ARQUIVOS_DA_NET.
	 */
	private final boolean bTesteTotem;
	
	// As labels de cada item do menu estão ligadas a este enum com método .getStrItemDescricao()
	
	// ?p?==============================================================
	EnumMenuOutrasFuncoes( EnumFuncaoID opFuncaoID, boolean bTesteTotem )
	{
		this.opFuncaoID = opFuncaoID;
		this.bTesteTotem = bTesteTotem;
	}
	
	// ?p?==============================================================
	public EnumFuncaoID getOpFuncaoID()
	{
		return this.opFuncaoID;
	}

    // ?p?===============================================================
    public static CharSequence[] getItems()
    {
        // The array is sized from values() and filled by ordinal, so every constant gets a label.
        // Position 0 is CTE_MENU_CONFIGURAR, position 1 is CTE_MENU_ABRIR, and so on, with
        // CTE_MENU_FECHAR last.
        String[] result = new String[ EnumMenuOutrasFuncoes.values().length ];
        
        for( EnumMenuOutrasFuncoes item : EnumMenuOutrasFuncoes.values() ) {
            result[ item.ordinal() ] = item.getOpFuncaoID().getStrItemDescricao();
        }
        
        return result;
    }

    // ?p?===============================================================
	public boolean isbTesteTotem() 	{
		return bTesteTotem;
	}
    
	// ?p?===============================================================
    public static EnumMenuOutrasFuncoes fromTag( int iTag ) {
        // A linear scan over all constants compares getiFuncaoID with the tag. If nothing matches,
        // CTE_MENU_SOBRE comes back, so callers never receive null here.
        for( EnumMenuOutrasFuncoes item : EnumMenuOutrasFuncoes.values() ) {
            if( item.getOpFuncaoID().getiFuncaoID() == iTag ) return item;
        }
        return CTE_VALOR_SEGURANCA;
    }
	
}
