/*
 * Holds a device's address and name, both null until set, and joins them as "name / address" for
 * display.
 */
package br.com.talverel.libBlueOutros;

public class TRegBlueID
{
private String  strDeviceAdress, strDeviceName ;

//..............................................................................................................
public String getStrDeviceAdress() {
	return strDeviceAdress;
	}

/**
 * Only the address is stored; strOrigem and iOrigem do not affect the result.
 */
public void setStrDeviceAdress(String strOrigem,int iOrigem,String strDeviceAdress) {
	this.strDeviceAdress = strDeviceAdress;
	}

public String getStrDeviceName() {
	return strDeviceName;
	}

public void setStrDeviceName(String strDeviceName) {
	this.strDeviceName = strDeviceName;
	}

//---------------------------------------------------------
public String ToStringTotem()
{
// A field that was never set prints as "null" in the joined text.
return
  getStrDeviceName()+" / "+getStrDeviceAdress()
  ;
}
//---------------------------------------------------------
}
