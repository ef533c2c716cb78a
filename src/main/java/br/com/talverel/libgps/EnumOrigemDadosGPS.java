/*
 * Lists the two sources a GPS fix can come from, each with a display description and summary, and
 * maps between options and their ordinal positions for list-style selection. getItems builds the
 * display array in ordinal order, and fromInt turns a stored position back into an option.
 */
package br.com.talverel.libgps;

public enum EnumOrigemDadosGPS
{CTE_GPS_ORIGEM_DADOS_NANO_BOX_GPS( "Nano Box GPS" , "Nano Box GPS" )
,CTE_GPS_ORIGEM_DADOS_GPS_INTERNO( "GPS Interno do Android" , "GPS Interno do Android" ) ;


	public static final EnumOrigemDadosGPS CTE_VALOR_SEGURANCA			= CTE_GPS_ORIGEM_DADOS_GPS_INTERNO;
	public static final String						CTE_NOME						= "EnumOrigemDadosGPS";

	

	private String												strItemDescricao		;
	private String												strItemSummary		;

	private EnumOrigemDadosGPS(String strItemDescricaoP , String strItemSummaryP)
	{strItemDescricao 		= strItemDescricaoP;
		
	strItemSummary = strItemSummaryP;}

	public String getItemDescricao()
	{return strItemDescricao;}
	
	public String getItemSummary()
	{return strItemSummary;}
	
	public static CharSequence[] getItems()
	{String[] arStrRetorno;

		arStrRetorno = new String[EnumOrigemDadosGPS.values().length];
		
		for ( EnumOrigemDadosGPS opEnum : EnumOrigemDadosGPS.values() )
		{arStrRetorno[opEnum.ordinal()] = opEnum.getItemDescricao();}

		return arStrRetorno;
	}

	public int getIdx()
	{return this.ordinal();}

	public static EnumOrigemDadosGPS fromInt( int idx )
	{ for( EnumOrigemDadosGPS opEnum: values() )
		{ if( opEnum.ordinal() == idx )
			{ return opEnum; } }

		// Any index with no matching ordinal, such as -1 or 5, falls back to
		// CTE_GPS_ORIGEM_DADOS_GPS_INTERNO.
		return CTE_VALOR_SEGURANCA; }
}
