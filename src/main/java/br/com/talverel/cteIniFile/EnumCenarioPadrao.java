/*
 * Catalog of preset configuration scenarios. Each constant carries a menu description, a summary
 * and the path of an example .ini file under a shared root folder constant. getItems lists the
 * descriptions by ordinal, and fromIdx maps a position back to a constant, so a list position and
 * the enum order must stay aligned. Any index outside 0 to 17 falls back to
 * CTE_CENARIO_NONE_NAO_MEXER, which is also the only scenario with an empty file path.
 */
package br.com.talverel.cteIniFile;

import static br.com.talverel.packFile.ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA;

public enum EnumCenarioPadrao
{
	/**
	 * The empty path marks this as the scenario that loads no example file.
	 */
	CTE_CENARIO_NONE_NAO_MEXER (		   "Manter o que está",			 "Manter o que está",                                             ""),

	/**
	 * The code inserts "/" between the root folder constant and each file name.
	 */
	CTE_CENARIO_CARRO_LIGHTx (			    "Carro - Novato - Light", "Carro - Novato - Light",                                PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Light_Novato.ini"),
	/**
	 * Description and summary are identical here, and the "\n" splits the label into two display
	 * lines.
	 */
	CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_A (     "Carro - DroidPiloto Duplo\nParte A", "Carro - DroidPiloto Duplo\nParte A",                         PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Droid_Piloto_Duplo_ParteA.ini"),
	CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_B (     "Carro - DroidPiloto Duplo\nParte B", "Carro - DroidPiloto Duplo\nParte B",                         PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Droid_Piloto_Duplo_ParteB.ini"),
	CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_VERTICAL (     "Carro - DroidPiloto Unico\nVertical", "Carro - DroidPiloto Unico\nVertical",                         PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Droid_Piloto_Unico_Vertical.ini"),
	CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx (  "Carro - DroidPiloto Unico\nHorizontal", "Carro - DroidPiloto Unico\nHorizontal",                         PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Droid_Piloto_Unico_Horizontal.ini"),

    CTE_CENARIO_MOTO_5POL (				 "Moto - Tela Simples", "Moto - Tela Simples",                                     PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Moto_Simples_Com_Regressivo.ini"),
    CTE_CENARIO_MOTO_AVANCADO(			       "Moto - Avançado", "Moto - Avançado",                                          PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Moto_Avancado_Com_Regressivo.ini"),

    CTE_CENARIO_CARRO_TELA_Minimalista(	   "Carro Avançado\nTela Minimalista", "Carro Avançado\nTela Minimalista",                                     PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Minimalista.ini"),
    CTE_CENARIO_CARRO_TELA_Simples(	       "Carro Avançado\nTela Simples", "Carro Avançado\nTela Simples",                                     PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Simples.ini"),
    CTE_CENARIO_CARRO_TELA_COMPLETA(	   "Carro Avançado\nTela Completa", "Carro Avançado\nTela Completa",                                       PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Completa.ini"),
    CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav(	   "Carro Avançado\nTela Trc,Km,Tnav", "Carro Avançado\nTela Trc,Km,Tnav",                                                    PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav.ini"),
    CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_Vtrc_Vprox( 	   "Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,Vprox", "Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,Vprox", PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav_Vi_VTrc_Vprox.ini"),
	CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono( 	   "Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,RegrProx,Crono", "Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,RegrProx,Crono", PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/" + "Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono.ini"),

	/**
	 * Unlike the car and moto entries, the summary here drops the first line of the description.
	 */
	CTE_CENARIO_MITCUP_NAVEGADOR (			 "Mitsubishi CUP Navegador\nMit CUP Navegador", "Mit CUP Navegador",                   PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/"+"Cfg_Ex_MitCup_Navegador.ini"),
	CTE_CENARIO_MITCUP_PILOTO (				 "Mitsubishi CUP Piloto\nMit CUP Piloto", "Mit CUP Piloto",                   			PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/"+"Cfg_Ex_Droid_Piloto_MitCup.ini"),

    CTE_CENARIO_RCC_SIMPLIFICADO (		 "RCC Simplificado\nRCC Simplificado", "RCC Simplificado",                                     PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/"+"Cfg_Ex_RCC_Simples_Com_Regressivo_R3.ini"),
    CTE_CENARIO_RCC_COMPLETO (			 "RCC Completo\nRCC Completo", "RCC Completo",                                        PATH_ROOT_ARQUIVOS_TOTEM_CONFIG_EXEMPLO_SEM_BARRA + "/"+"Cfg_Ex_RCC_Completo_Com_Regressivo_R3.ini");

	public final static String CTE_NOME = "EnumCenarioPadrao";
	/**
	 * fromIdx returns this value when no ordinal matches.
	 */
	public final static EnumCenarioPadrao CTE_VALOR_SEGURANCA = CTE_CENARIO_NONE_NAO_MEXER;

	private final String strItemDescricao;
	private final String strItemSummary;
	private final String strNomeArqConfigExemplo;

	/**
	 * The enum constructor runs once per constant when the enum is loaded, so the labels and paths
	 * are fixed.
	 */
	EnumCenarioPadrao( String pParItemDescricao, String pParItemSummary, String parNomeArqIni) 
	{
		strItemDescricao = pParItemDescricao;
		strItemSummary = pParItemSummary;
		strNomeArqConfigExemplo = parNomeArqIni;
	}

	public String getItemDescricao()
	{
		return strItemDescricao;
	}

	public String getStrNomeArqConfigExemplo() {
		return strNomeArqConfigExemplo;
	}

	public String getItemSummary() { return strItemSummary; };
	
	// -----------------------------------------------------------------
	public static CharSequence[]  getItems() 
	{
	    // The array has one slot per constant and is filled by ordinal, so slot 0 is "Manter o que
	    // está" and slot 1 is "Carro - Novato - Light"; summaries and paths are not included.
	    String[] strRv = new String[EnumCenarioPadrao.values().length];
	    
        for(EnumCenarioPadrao oEnumTipoAudioEventos : EnumCenarioPadrao.values() ) 
        {
        	strRv[oEnumTipoAudioEventos.ordinal()] = oEnumTipoAudioEventos.getItemDescricao();
        } 
		return strRv;
	}

	/**
	 * The index is just the ordinal, so inserting a constant shifts the index of every later one.
	 */
	public int getIdx()
	{
		return ordinal();
	}	
	
	// -----------------------------------------------------------------
	public static EnumCenarioPadrao fromIdx( int iIdx ) 
	{
        // Linear scan over the 18 constants: fromIdx(1) gives CTE_CENARIO_CARRO_LIGHTx, while
        // fromIdx(-1) or fromIdx(18) gives the fallback.
        for(EnumCenarioPadrao oEnumCenarioPadrao : EnumCenarioPadrao.values() ) 
        {
        	if (oEnumCenarioPadrao.ordinal() == iIdx )
        		return oEnumCenarioPadrao;
        } 
        return CTE_VALOR_SEGURANCA;
	}
	
}
