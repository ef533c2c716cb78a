package br.com.talverel.appTotemBase.calculos;

/**
 * Data source. Ordinals follow declaration order, so inserting a constant shifts every one after
 * it.
 */
public enum EnumOrigemDados{
	
	CTE_ORIGEM_INDEFINIDA,                  //Não estou recebendo informações de algum GPS            
	                                         
	CTE_ORIGEM_SENSOR_BLUE,
	                                        
	CTE_ORIGEM_GPS_INTERNO_ANDROID,
	                                         
	CTE_ORIGEM_SIMULADOR,                   //Certamente algum tipo de simulador
	                                         
	CTE_ORIGEM_TEMPO_COMPARADO,
	
	CTE_ORIGEM_EVO_VIA_EVO_LINK,
	
	CTE_ORIGEM_EVO_VIA_SENSOR_BLUE,
	                                            
	CTE_ORIGEM_OUTRO_ANDROID,

	CTE_ORIGEM_HODOM_GPS_DO_NANO_BOX_GPS    //Hodômetro do GPS do nanoBox GPS

	;



}
