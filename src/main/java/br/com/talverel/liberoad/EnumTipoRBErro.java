package br.com.talverel.liberoad;

/**
 * Error found in a road book reference by the organizer's check (RBE_RAM_Data.ProcuraErrosRB).
 */
public enum EnumTipoRBErro
{
	CTE_RBERRO_NONE_OK   ( "Sem erro" ),
	CTE_RBERRO_BAIXOUKM  ( "Km menor que o da referência anterior" );

	private final String strTexto;

	EnumTipoRBErro( String strTexto )
	{
		this.strTexto = strTexto;
	}

	public String getStrTexto()
	{
		return strTexto;
	}
}
