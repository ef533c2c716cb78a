package br.com.talverel.cteIniFile;

import java.util.ArrayList;
import java.util.List;

import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Tipo de prova. As duas do organizador (levantamento e conferencia) trabalham sobre uma base de
 * dados com extensao propria; as do competidor nao tem base. iTag e igual ao ordinal, de modo que
 * fromIdx e fromTag dao o mesmo item.
 */
public enum EnumTipoProva
{
	// Argumentos: iTag, descricao, organizador, extensao da base, carrega RBE para RAM
	CTE_PROVA_REGULARIDADEx    ( 0, "Regularidade",                 false, "",                              false ),
	CTE_PROVA_VELO             ( 1, "Velocidade (Velo)",            false, "",                              false ),
	CTE_PROVA_ORG_LEVANTAMENTO ( 2, "Organizador - Levantamento",   true,  ConstFilePathExt.EXTENSAO_RBL,   false ),
	CTE_PROVA_ORG_CONFERENCIA  ( 3, "Organizador - Conferência",    true,  ConstFilePathExt.EXTENSAO_RBC,   true  );

	public static final EnumTipoProva CTE_VALOR_SEGURANCA = CTE_PROVA_REGULARIDADEx;

	private final int     iTag;
	private final String  strItemDescricao;
	private final boolean bOrganizador;
	private final String  strExtensaoBaseDados;
	private final boolean bCarregaRBE_Para_Ram;

	EnumTipoProva( int iTag, String strItemDescricao, boolean bOrganizador, String strExtensaoBaseDados, boolean bCarregaRBE_Para_Ram )
	{
		this.iTag                 = iTag;
		this.strItemDescricao     = strItemDescricao;
		this.bOrganizador         = bOrganizador;
		this.strExtensaoBaseDados = strExtensaoBaseDados;
		this.bCarregaRBE_Para_Ram = bCarregaRBE_Para_Ram;
	}

	public int getiTag()                    { return iTag; }
	public boolean isbOrganizador()         { return bOrganizador; }
	public String getStrExtensaoBaseDados() { return strExtensaoBaseDados; }
	public boolean isbCarregaRBE_Para_Ramx() { return bCarregaRBE_Para_Ram; }

	// A base do organizador e aberta a partir da pasta do Totem, para onde o arquivo e copiado.
	public boolean isbForcaCopiarArquivoParaPastaTotem() { return bOrganizador; }

	public static boolean isbConferencia( EnumTipoProva opTipoProva )
	{
		return opTipoProva == CTE_PROVA_ORG_CONFERENCIA;
	}

	// O organizador ve so as provas do organizador; os outros flavors, so as do competidor.
	private boolean isbValidoParaEsteFlavor()
	{
		return bOrganizador == FlavorUtils.isSoftOrganizadorx();
	}

	// getItemsFromFlavor e getTagsFromFlavor filtram igual e na mesma ordem: a posicao k dos dois
	// e o mesmo item.
	public static CharSequence[] getItemsFromFlavor()
	{
		List<String> lista = new ArrayList<>();
		for ( EnumTipoProva e : values() )
			if ( e.isbValidoParaEsteFlavor() )
				lista.add( e.strItemDescricao );
		return lista.toArray( new String[ 0 ] );
	}

	public static int[] getTagsFromFlavor()
	{
		int i = 0;
		int[] result = new int[ getItemsFromFlavor().length ];
		for ( EnumTipoProva e : values() )
			if ( e.isbValidoParaEsteFlavor() )
				result[ i++ ] = e.iTag;
		return result;
	}

	public static EnumTipoProva fromIdx( int iIdx )
	{
		for ( EnumTipoProva e : values() )
			if ( e.ordinal() == iIdx )
				return e;
		return CTE_VALOR_SEGURANCA;
	}

	public static EnumTipoProva fromTag( int iTag )
	{
		for ( EnumTipoProva e : values() )
			if ( e.iTag == iTag )
				return e;
		return CTE_VALOR_SEGURANCA;
	}
}
