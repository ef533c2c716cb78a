/*
 * Lists the box hardware types. Each constant carries a display description, a two-sensor flag and
 * a precise-clock flag. Lookup by index maps integers back to constants through the ordinal.
 */
package br.com.talverel.libBlueOutros;

public enum EnumTipoBlackBox
{
CTE_TIPO_BOX_INDEFINIDO			    ("INDEFINIDO",false,false),
CTE_TIPO_BOX_EVO_LINK_STANDARD_HUM  ( "EVO LINK (uma antena)",false,false),
CTE_TIPO_BOX_EVO_LINK_PRO_DOIS      ( "EVO LINK (duas antenas)",false,false),
CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS	("Sensor Blue (preto)",false,false),
CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES        ("Blue Box (amarelo)",true,false),
CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK       		( "Blue Box HPC (azul)",true,true),
CTE_TIPO_BOX_NANO_BOX                 ( "Nano Box Amarelo",false,false);

//--------------------------------------------------------------------
public static final String CTE_NOME = "EnumTipoBlackBox";
public static final EnumTipoBlackBox CTE_VALOR_SEGURANCA = CTE_TIPO_BOX_INDEFINIDO;
//--------------------------------------------------------------------
private final String strItemDescricao;
/**
 * Not final, and enum constants are single shared instances, so setbTemRelogioPreciso changes the
 * flag for every user of that constant.
 */
private boolean bTemRelogioPreciso;
private final boolean bDoisSensores ;
//..................................................................
EnumTipoBlackBox(String strItemDescricao, boolean bDoisSensores, boolean bTemRelogioPreciso){
	this.strItemDescricao=strItemDescricao;
	this.bDoisSensores=bDoisSensores;
	this.bTemRelogioPreciso=bTemRelogioPreciso;
	}
//-------------------------------------------------------------------
public boolean isbTemRelogioPreciso() {
	return bTemRelogioPreciso;
	}

public void setbTemRelogioPreciso(boolean bTemRelogioPreciso) {
	this.bTemRelogioPreciso = bTemRelogioPreciso;
	}

public String  getItemDescricao(){
	return strItemDescricao;
	}

public boolean isbDoisSensores(){
	return bDoisSensores;
	}

/**
 * Returns the same flag as isbDoisSensores, e.g. true for the yellow and HPC boxes and false for
 * all the others.
 */
public boolean isbTemDivisorNoSnsA(){
	return bDoisSensores;
	}


//-------------------------------------------------------------
public int getIdx() // 0 .. n
{
return this.ordinal();
}
//-----------------------------------------------------------

public static EnumTipoBlackBox fromIdx(int idx) // 0 .. n
{
	for (EnumTipoBlackBox re : values()){
	    	if (re.getIdx()==idx){ return re;
	    	}
	    }
return CTE_VALOR_SEGURANCA;
}
//-----------------------------------------------------------
}
