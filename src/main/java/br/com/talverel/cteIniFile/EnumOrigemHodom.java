/*
 * Describes each source a hodometer reading can come from, with display texts, a numeric tag, the
 * kind of kilometre update, the calibration type and three flags that decide in which app flavors
 * the source is offered. isbValidoParaEsteFlavor combines those flags with FlavorUtils checks.
 * getItems and getTags run that same filter in the same order, so their arrays line up position by
 * position: one gives the label list, the other the tag to store for each choice. fromTag,
 * getOrigemFromBooleans and getOrigemFromTagIdNanoBoxGPS map stored or device values back to a
 * constant, and the isOrigem methods compare tags rather than constants.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.hodom.bean.EnumTipoHodomUpdate;

public enum EnumOrigemHodom {

	// Argumentos: bValidonanoBoxGPS, bValidonanoBoxDoisSensores, bValidonanoSensorBlue, iTag, strMiniLegenda, ...
	opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx(   true, 	     false, false, 5, "GPS NANO", 
			"Nano Box GPS",       "HODOM GPS NANO",	       "VEL GPS NANO",              EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_ABSOLUTO,      EnumTipoAfericao.CTE_AFER_W_SENSORBLUE ),

	opHodom_FROM_NANO_BOX_SNS_A(                true,        true, true, 1, "BOX A", 
			"Nano Box - Pulso Sensor A", "HODOMETRO SENSOR BLUE A",       "VEL SENSOR A",              EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_ABSOLUTO,      EnumTipoAfericao.CTE_AFER_W_SENSORBLUE ),
	
	opHodom_FROM_NANO_BOX_SNS_B(                true,        true, false, 4, "BOX B", 
			"Nano Box - Pulso Sensor B", "HODOMETRO SENSOR BLUE B",       "VEL SENSOR B",              EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_ABSOLUTO,      EnumTipoAfericao.CTE_AFER_W_SENSORBLUE ),
	
	opHodom_FROM_ANTENA_GPS_DO_ANDROIDx(        true,           true, true, 2, "GPS",
			                   "GPS Interno do Android",   "HODOMETRO GPS",                "VEL GPS",                   EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_DELTA_INCREMENTO,   EnumTipoAfericao.CTE_AFER_CAL_GPS ),
	
	opHodom_FROM_SIMULADOR(                     true,          true, true, 3, "SIMU",
			                         "Simulador",        "HODOMETRO SIMULADOR",            "VEL SIMULADOR",             EnumTipoHodomUpdate.CTE_KM_VALUE_FROM_DELTA_INCREMENTO,   EnumTipoAfericao.CTE_AFER_CAL_GPS );
	
	public static final String CTE_NOME = "EnumOrigemHodom";
	/**
	 * Returned by fromTag for an unknown tag; it is also the last choice in getOrigemFromBooleans.
	 */
	public static final EnumOrigemHodom CTE_VALOR_SEGURANCA = opHodom_FROM_NANO_BOX_SNS_A;
	
	// ===================================================================================================
	private final String  strOrigemDescricao;
	private final String  strLegendaHodom;
	private final String  strLegendaVel;
	/**
	 * The NanoBox GPS and the two sensor sources use CTE_KM_VALUE_FROM_ABSOLUTO, while the Android
	 * GPS and the simulator use CTE_KM_VALUE_FROM_DELTA_INCREMENTO.
	 */
	private final EnumTipoHodomUpdate opTipoKmUpdate;
	private final EnumTipoAfericao    opTipoAfericao;
	/**
	 * Tags are 5, 1, 4, 2 and 3 in declaration order, so they do not follow the ordinals and
	 * lookups must go through fromTag.
	 */
	private final int     iTag;
	private final String  strMiniLegenda; 
	
	private final boolean bValidonanoBoxGPS;
	private final boolean bValidonanoBoxDoisSensores;
	private final boolean bValidonanoSensorBlue;

	
	// ==========================
	EnumOrigemHodom( boolean bValidonanoBoxGPS, boolean bValidonanoBoxDoisSensores, boolean bValidonanoSensorBlue, int iTag, String strMiniLegenda, String strOrigemDescricao, String strLegendaHodom, String strLegendaVel,
			EnumTipoHodomUpdate opTipoKmUpdate, EnumTipoAfericao opTipoAfericao )
	{
		this.strOrigemDescricao = strOrigemDescricao;
		this.strLegendaHodom    = strLegendaHodom;
		this.strLegendaVel      = strLegendaVel;
		this.opTipoKmUpdate     = opTipoKmUpdate;
		this.opTipoAfericao     = opTipoAfericao;
		this.iTag               = iTag;
		this.strMiniLegenda     = strMiniLegenda;
		
		this.bValidonanoBoxGPS         		= bValidonanoBoxGPS;
		this.bValidonanoBoxDoisSensores     = bValidonanoBoxDoisSensores;
		this.bValidonanoSensorBlue  		= bValidonanoSensorBlue;
	}

	// ==========================
	public EnumTipoHodomUpdate getOpTipoKmUpdate() {
		return opTipoKmUpdate;
	}

	// ==========================
	public boolean isbValidonanoBoxGPS() {
		return bValidonanoBoxGPS;
	}

	// ==========================
	public boolean isbValidonanoBoxDoisSensores() {
		return bValidonanoBoxDoisSensores;
	}

	// ==========================
	public boolean isbValidonanoSensorBlue() {
		return bValidonanoSensorBlue;
	}

	// ==========================================================================
	public static boolean isbValidoParaEsteFlavor( EnumOrigemHodom opOrigemHodom )
	{
		// An entry passes if the organizer flavor check holds, or if one of its flags is set and
		// the flavor check paired with that flag holds. For example, in a flavor where only the
		// SensorBlue/BlueBox check is true, sensor A, Android GPS and the simulator pass, while
		// NanoBox GPS and sensor B do not.
		if (     FlavorUtils.isSoftOrganizadorx() 
					|| 
				( opOrigemHodom.isbValidonanoSensorBlue()       && FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox()) 
					|| 	
				( opOrigemHodom.isbValidonanoBoxDoisSensores()  && FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade())
					|| 
				( opOrigemHodom.isbValidonanoBoxGPS() 		    && FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox() ) )
			return true;
		else
			return false;
	}

	// ==========================================================================
	public static CharSequence[] getItems()
	{
		// The first pass only counts matching entries, so the result array gets the exact size.
		int i = 0;
		
		for ( EnumOrigemHodom opItem : EnumOrigemHodom.values() ) 
		{
			if ( EnumOrigemHodom.isbValidoParaEsteFlavor( opItem ) ) 
				i++;
		}

        String[] result = new String[ i ];
        
        // The second pass must apply the same filter as the counting pass; otherwise the index
        // would run past the array or leave null slots.
        i = 0; 
        for( EnumOrigemHodom opItem : EnumOrigemHodom.values() ) {
        	if ( EnumOrigemHodom.isbValidoParaEsteFlavor(opItem)) {
        		// Under the SensorBlue/BlueBox flavor, the sensor A entry is shown with a fixed
        		// label instead of its description. In the example flavor the list becomes "Sensor
        		// Blue / Blue Box", "GPS Interno do Android", "Simulador".
        		if ( ( opItem.iTag == opHodom_FROM_NANO_BOX_SNS_A.iTag ) && FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox() ) 
        			result[i] = "Sensor Blue / Blue Box";
        		else
        			result[i] = opItem.getItemDescricao();
        		
           		i++;
        	}
        }
        
        return result;
    }

	// ==========================================================================
	public static int[] getTags()
	{
		// Uses the same count-then-fill pattern and the same filter as getItems, so result[i] here
		// is the tag of the item labelled at getItems()[i]; in the example flavor this gives 1, 2,
		// 3.
		int i = 0;
		
		for ( EnumOrigemHodom opItem : EnumOrigemHodom.values() ) 
		{
			if ( EnumOrigemHodom.isbValidoParaEsteFlavor( opItem ) ) i++;
		}

        int[] result = new int[ i ];
        
        i = 0; 
        for( EnumOrigemHodom opItem : EnumOrigemHodom.values() ) 
        {
        	if ( EnumOrigemHodom.isbValidoParaEsteFlavor( opItem ) )
        	{
                result[i] = opItem.getiTagSeco();
                i++;
        	}
        }
        
        return result;
    }
	// ==========================================================================
	public static EnumOrigemHodom getOrigemFromBooleans( boolean bFromNanoBoxGPS, boolean bFromDoisSensores )
	{
		EnumOrigemHodom opRetorno;

		// The NanoBox GPS flag wins over the two-sensor flag: (true, true) gives the NanoBox GPS
		// source, (false, true) gives sensor B, and (false, false) gives sensor A.
		if ( bFromNanoBoxGPS )
			opRetorno = opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx; 
		else if ( bFromDoisSensores )
			opRetorno = opHodom_FROM_NANO_BOX_SNS_B;
		else
			opRetorno = opHodom_FROM_NANO_BOX_SNS_A;  // Default
		
		return opRetorno;
	}

	// ==========================================================================
	public static EnumOrigemHodom getOrigemFromTagIdNanoBoxGPS( byte bySensorID )
	{
		// Starts at the NanoBox GPS source, so any sensor ID other than 0 or 1, such as 2 or -1,
		// keeps it.
		EnumOrigemHodom opRetorno = opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx;
		
		switch ( bySensorID )
		{
			case 0 :
				opRetorno = opHodom_FROM_NANO_BOX_SNS_A;
				break;

			case 1 :
				opRetorno = opHodom_FROM_NANO_BOX_SNS_B;
				break;

			default :
				break;
		}

		return opRetorno;
	}

	// ==========================================================================
	public int getiTagSeco()
	{
		return iTag;
	}
	// ==========================================================================
	public boolean isOrigemFromBox()
	{
		// True for tags 1, 4 and 5, that is sensor A, sensor B and NanoBox GPS; the Android GPS
		// and the simulator give false.
		return ( ( this.iTag == EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A.getiTagSeco() ) | ( this.iTag == EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B.getiTagSeco() ) |
				 ( this.iTag == EnumOrigemHodom.opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx.getiTagSeco() ) );
	}

	// ==========================================================================
	public boolean isOrigemSensorA()
	{
		return ( this.iTag == EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A.getiTagSeco() );
	}

	// ==========================================================================
	public boolean isOrigemSensorB()
	{
		return ( this.iTag == EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B.getiTagSeco() );
	}

	// ==========================================================================
	public boolean isOrigemGPSDoHanoBoxGPS()
	{
		return ( this.iTag == EnumOrigemHodom.opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx.getiTagSeco() );
	}
	
	public static EnumOrigemHodom fromTag(int iTag)
	{
		// Unknown tags such as 0 or 9 fall back to sensor A through CTE_VALOR_SEGURANCA.
		for ( EnumOrigemHodom e : EnumOrigemHodom.values() ) 
			if ( e.getiTagSeco() == iTag)
				return e;
		
		return CTE_VALOR_SEGURANCA;
	}
	
	/**
	 * Returns the same field as getStrOrigemDescricao.
	 */
	public String getItemDescricao() {
		return strOrigemDescricao;
	}
	
	public String getMiniLegenda() {
		return strMiniLegenda;
	}
	
	public String getStrOrigemDescricao() {
		return strOrigemDescricao;
	}

	/**
	 * Returns the hodometer legend, not the speed legend, which comes from getStrLegendaVel.
	 */
	public String getStrLegenda(){
		return strLegendaHodom;
	}

	public String getStrLegendaVel(){
		return strLegendaVel;
	}

	public EnumTipoAfericao getOpTipoAfericao() {
		return opTipoAfericao;
	}
	
}
