/*
 * Lists radar-zone speed limits plus an undefined entry and an end-of-zone marker, each with a
 * label, a summary, a speed in km/h, a numeric tag and flags for zone start and menu visibility.
 * Two numbering schemes coexist. getIdx and fromIdx use the declaration ordinal, which also
 * indexes the arrays from getItems and getItemsSummary, while getiTag and fromTagVel use the
 * separate tag. Both lookups fall back to CTE_RADAR_120 when nothing matches.
 */
package br.com.talverel.cteIniFile;

public enum EnumVelocidadesZonaDeRadar {

	CTE_RADAR_INDEFINIDO(     false, "Radar Indefinido",  "Radar Indefinido",  0,   0, false),
	/**
	 * Tag 31 marks the end of a zone, and isbFinalZone compares against it; its speed is 0 and it
	 * does not start a zone.
	 */
	CTE_RADAR_FINAL_ZONA_RADAR(false, "Final da Zona",       "Final da Zona",     0,  31, false),
	/**
	 * From here the tag runs from 1 to 11 while the ordinal runs from 2 to 12, so CTE_RADAR_20 has
	 * tag 1 but index 2.
	 */
	CTE_RADAR_20         (    true, "Radar 20 Km/h",      "Radar 20 Km/h",     20,  1, true),
	CTE_RADAR_30         (    true, "Radar 30 Km/h",      "Radar 30 Km/h",     30,  2, true),
	CTE_RADAR_40         (    true, "Radar 40 Km/h",      "Radar 40 Km/h",     40,  3, true),
	CTE_RADAR_50         (    true, "Radar 50 Km/h",      "Radar 50 Km/h",     50,  4, true),
	CTE_RADAR_60         (    true, "Radar 60 Km/h",      "Radar 60 Km/h",     60,  5, true),
	CTE_RADAR_70         (    true, "Radar 70 Km/h",      "Radar 70 Km/h",     70,  6, true),
	CTE_RADAR_80         (    true, "Radar 80 Km/h",      "Radar 80 Km/h",     80,  7, true),
	CTE_RADAR_90         (    true, "Radar 90 Km/h",      "Radar 90 Km/h",     90,  8, true),
	CTE_RADAR_100        (    true, "Radar 100 Km/h",     "Radar 100 Km/h",   100,  9, true),
	CTE_RADAR_110        (    true, "Radar 110 Km/h",     "Radar 110 Km/h",   110, 10, true),
	CTE_RADAR_120        (    true, "Radar 120 Km/h",     "Radar 120 Km/h",   120, 11, true),
	;

	public static final String CTE_NOME = "EnumVelocidadesZonaDeRadar";
	/**
	 * Fallback for fromIdx; fromTagVel names CTE_RADAR_120 directly, which is this same constant.
	 */
	public static final EnumVelocidadesZonaDeRadar CTE_VALOR_SEGURANCA = CTE_RADAR_120;
	
	private final String strItemDescricao;
	private final String strItemSummary;
	private final int    iVel;
	private final int    iTag;
	/**
	 * True for the speed entries only; the undefined and end-of-zone entries are false. getItems
	 * and getItemsSummary list every constant regardless of this flag.
	 */
	private final boolean bApareceNoMenu;
	private final boolean bStartZone;	
	
	EnumVelocidadesZonaDeRadar( boolean bStartZone, String strItemDescricao, String strItemSummary, int iVel, int iTag, boolean bApareceNoMenu )
	{
		this.strItemDescricao = strItemDescricao;
		this.strItemSummary = strItemSummary;
		
		this.iVel = iVel;
		this.iTag = iTag;
		this.bApareceNoMenu = bApareceNoMenu;	
		this.bStartZone = bStartZone;
	}
	
	// ==========================================================================
	public String getItemDescricao()
	{
		return this.strItemDescricao ;
	}
	public String getItemSummary()
	{
		return this.strItemSummary;
	}
	
	// ==========================================================================
	public boolean isbApareceNoMenu()
	{
		return bApareceNoMenu;
	}

	// ==========================================================================
	public int getiVel()
	{
		return iVel;
	}

	public boolean isbStartZone()
	{
		return bStartZone;
	}

	// ==========================================================================
	public boolean isbFinalZone()
	{
		// Compares tags rather than constants; only tag 31 matches, and that tag belongs to
		// CTE_RADAR_FINAL_ZONA_RADAR.
		return ( iTag == EnumVelocidadesZonaDeRadar.CTE_RADAR_FINAL_ZONA_RADAR.getiTag() );
	}

	// ==========================================================================
	public int getiTag() {
		return iTag;
	}

	// ==========================================================================
	public static CharSequence[] getItems()
	{
	        // Indexed by ordinal and includes all thirteen constants, so position 0 is "Radar
	        // Indefinido", position 1 is "Final da Zona" and position 12 is "Radar 120 Km/h".
	        String[] result = new String[ EnumVelocidadesZonaDeRadar.values().length ];
	        
	        for( EnumVelocidadesZonaDeRadar item : EnumVelocidadesZonaDeRadar.values() ) {
	            result[ item.ordinal() ] = item.getItemDescricao();
	        }
	        
	        return result;
	}
	// ==========================================================================
	public static CharSequence[] getItemsSummary()
	{
	        // Same layout as getItems, filled with the summary text.
	        String[] result = new String[ EnumVelocidadesZonaDeRadar.values().length ];
	        
	        for( EnumVelocidadesZonaDeRadar item : EnumVelocidadesZonaDeRadar.values() ) {
	            result[ item.ordinal() ] = item.getItemSummary();
	        }
	        
	        return result;
	}
	

	// ==========================================================================
	public int getIdx()
	{
		return this.ordinal();	
	}

	// ==========================================================================
	public static EnumVelocidadesZonaDeRadar fromIdx( int iIdx )
	{
		// fromIdx(1) gives CTE_RADAR_FINAL_ZONA_RADAR, while an out-of-range index such as 13 or
		// -1 gives CTE_RADAR_120.
		for ( EnumVelocidadesZonaDeRadar s : EnumVelocidadesZonaDeRadar.values() ) 
		{
			if (s.ordinal() == iIdx)
				return s;
		}
		
		return CTE_VALOR_SEGURANCA;
	}
	// ==========================================================================
	public static EnumVelocidadesZonaDeRadar fromTagVel( int iTagVel )
	{
		// fromTagVel(1) gives CTE_RADAR_20 and fromTagVel(31) gives the end-of-zone entry. An
		// unmatched tag such as 12 yields CTE_RADAR_120.
		for ( EnumVelocidadesZonaDeRadar s : EnumVelocidadesZonaDeRadar.values() ) 
		{
			if (s.getiTag() == iTagVel)
				return s;
		}
		
		return CTE_RADAR_120;
	}
	
}
