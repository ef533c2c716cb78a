/*
 * Holds the identity and firmware data of one connected device. The data falls into two groups
 * that are reset separately. One group comes from the box's version report: the version bytes, the
 * demo and org flags, the CPU serial number, the box type, the model and the minimum Android host
 * version. The other comes from the antenna name: the antenna serial number and the antenna type.
 * The constructor runs both resets, and the version setter keeps the derived composite version in
 * step with the bytes. The ToString methods build display text from the stored values.
 */
package br.com.talverel.libBlue;

import br.com.talverel.libBlueOutros.EnumModelBlueDevice;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.packUtilsTotem.UnsignedUtils;

public class TRegBlueDevice
{
/**
 * Revision values of 100 or more spill into the next version's range, e.g. version 5 revision 112
 * gives 612, the same as version 6 revision 12.
 */
public final static int CTE_MULTIPLICA_VERSAO_COMPOSTA = 100;  //Versão composta 507 -> versão 5 e revisão 07




private byte byK22_Versao = 0, byK22_Revx = 0, byK22_Sub_Rev = 0, bySubRangeProduto;
private byte byVersaoIDDoPICSupervisor;
private boolean bK22_TipoDemo = false, bK22_TipoOrg = false;
private int iNSCpuK22, iNSFromAntenaBlue;
private int iVersaoMinimaDoAndroidHost, iVersaoComposta;

private EnumTipoBlueDevice byTipoAntenaA_B;
/**
 * Created once and not touched by either reset method; the getter hands out this same instance, so
 * callers fill it in place.
 */
private TRegBlueID RegBlueID = new TRegBlueID();
private EnumTipoBlackBox opTipoBlackBox;
private EnumModelBlueDevice opModelBlueDevice;

//......................................................
public TRegBlueDevice(String strOrigem)  //Cria e reseta estruturas
	{
	// Both reset groups must run so that every enum field holds a constant rather than null before
	// any ToString method is called.
	ResetaDadosRxFromVersaoVindaDoBlackBoxTipoHardx("CreateRegBlue("+strOrigem+")");
	ResetaDadosRxFromNomeAntena("CreateRegBlue("+strOrigem+")");
	}

public void ResetaDadosRxFromNomeAntena(String strContexto)
	{
	iNSFromAntenaBlue = 0;
	byTipoAntenaA_B = EnumTipoBlueDevice.Tipo_Tablet_Nonex;

	}

//-----------------------------------------------------------
public void ResetaDadosRxFromVersaoVindaDoBlackBoxTipoHardx(String strContexto)
	{
	// Going through the setter also recomputes iVersaoComposta to 0, so the composite never keeps
	// a value from before the reset.
	setByK22_Versao_Revx("ResetaDados("+strContexto+")",(byte)0,(byte)0,(byte)0,(byte)0,(byte)0);

	bK22_TipoDemo = false;
	bK22_TipoOrg  = false;

	iNSCpuK22 = 0;
	opTipoBlackBox = EnumTipoBlackBox.CTE_TIPO_BOX_INDEFINIDO;
	opModelBlueDevice = EnumModelBlueDevice.CTE_MODEL_INDEFINIDO;
	iVersaoMinimaDoAndroidHost = 0;
	}



/**
 * Must follow every change to byK22_Versao or byK22_Revx. Only setByK22_Versao_Revx calls it, so
 * writing those bytes any other way would leave the composite stale.
 */
private void AtualizaiVersaoComposta()
	{
	// Uses the signed byte values as stored, e.g. version 5 revision 12 gives 5*100+12 = 512.
	iVersaoComposta = (byK22_Versao * CTE_MULTIPLICA_VERSAO_COMPOSTA)+ byK22_Revx;    //Versão composta 5607- versão 56 - revisão 07 //TODO TESTAR
	}



public int getiVersaoMinimaDoAndroidHost() {
	return iVersaoMinimaDoAndroidHost;
	}

public void setiVersaoMinimaDoAndroidHost(int iVersaoMinimaDoAndroidHost) {
	this.iVersaoMinimaDoAndroidHost = iVersaoMinimaDoAndroidHost;
	}

public int getiNSCpuK22() {
	return iNSCpuK22;
	}

public void setiNSCpuK22(int iNSCpuK22) {
	this.iNSCpuK22 = iNSCpuK22;
	}

public EnumTipoBlackBox getOpTipoBlackBox() {
	return opTipoBlackBox;
	}

public void setOpTipoBlackBox(EnumTipoBlackBox opTipoBlackBox) {
	this.opTipoBlackBox = opTipoBlackBox;
	}

public EnumModelBlueDevice getOpModelBlueDevice() {
	return opModelBlueDevice;
	}

public void setOpModelBlueDevice(EnumModelBlueDevice opModelBlueDevice) {
	this.opModelBlueDevice = opModelBlueDevice;
	}

public byte getByK22_Versao() {
	return byK22_Versao;
	}

/**
 * All five bytes are written together before the composite is recomputed. Sub-revision, sub-range
 * and supervisor ID are stored but do not enter the composite.
 */
public void setByK22_Versao_Revx(String strOrigem,byte byK22_Versao, byte byK22_Revx,byte byK22_Sub_Rev,
		                       byte bySubRangeProduto, byte byVersaoIDDoPICSupervisor) {
	this.byK22_Versao = byK22_Versao;
	this.byK22_Revx = byK22_Revx;
	this.byK22_Sub_Rev = byK22_Sub_Rev;
	this.bySubRangeProduto = bySubRangeProduto;
	this.byVersaoIDDoPICSupervisor = byVersaoIDDoPICSupervisor;
	AtualizaiVersaoComposta();
	}

public byte getByK22_Rev() {
	return byK22_Revx;
	}


public boolean isbK22_TipoDemo() {
	return bK22_TipoDemo;
	}

public void setbK22_TipoDemo(boolean bK22_TipoDemo) {
	this.bK22_TipoDemo = bK22_TipoDemo;
	}

public boolean isbK22_TipoOrg() {
	return bK22_TipoOrg;
	}

public void setbK22_TipoOrg(boolean bK22_TipoOrg) {
	this.bK22_TipoOrg = bK22_TipoOrg;
	}

public int getiNSFromAntenaBlue() {
	return iNSFromAntenaBlue;
	}

public void setiNSFromAntenaBlue(int iNSFromAntenaBlue) {
	this.iNSFromAntenaBlue = iNSFromAntenaBlue;
	}


public EnumTipoBlueDevice getByTipoAntenaA_B() {
	return byTipoAntenaA_B;
	}

public void setByTipoAntenaA_B(EnumTipoBlueDevice byTipoAntenaA_B) {
	this.byTipoAntenaA_B = byTipoAntenaA_B;
	}

public TRegBlueID getRegBlueID() {
	return RegBlueID;
	}

public int getiVersaoComposta() {
	return iVersaoComposta;
	}

public char getiSubRevLetra()   // sub-revisão 0 -> 'A', 1 -> 'B' ...
	{
	// Adds the character code of 'A' to the value returned by UnsignedUtils.int0_LSB and narrows
	// the sum to char.
	return (char)(UnsignedUtils.int0_LSB((int)byK22_Sub_Rev) + (byte)'A');
	}
//-------------------------------------------------------------
public String ToStringVErsaoSupervisor(boolean bEspaco,boolean bMonitor)
{
String strVersaoS="";
	// An ID of zero or below leaves the text empty, but the requested prefixes are still added,
	// e.g. ID 0 with both flags true returns " Monitor=".
	if (byVersaoIDDoPICSupervisor > 0)
		 switch (byVersaoIDDoPICSupervisor)
		    {
		 	case 1 :  strVersaoS = "v5.6-A"; break;
		 	case 2 :  strVersaoS = "v5.7-A"; break;
		 	case 3 :  strVersaoS = "v5.7-B"; break;
		 	case 4 :  strVersaoS = "v5.7-C"; break;
		 	case 5 :  strVersaoS = "v5.7-E"; break;
		 	case 6 :  strVersaoS = "v5.8-A"; break;

		 	// An ID above 6 falls through to text showing the raw number.
		 	default   :
		 		strVersaoS = "Versao Supervisor ID("+byVersaoIDDoPICSupervisor+")"; break;
		    }
  // The monitor prefix goes on before the leading space, so ID 2 with both flags gives "
  // Monitor=v5.7-A".
  if (bMonitor) strVersaoS = "Monitor="+strVersaoS;
  if (bEspaco)  strVersaoS = " "+strVersaoS;
return strVersaoS;
}
//-----------------------------------------------------------
public String ToStringTotem()
{
// opTipoBlackBox is joined by its enum name here, while the antenna type uses its description. The
// version is shown both as version.revision-letter and as the composite in brackets.
return "Blue="+byTipoAntenaA_B.getItemDescricao()+
	                           " "+opTipoBlackBox+" NS_Blue="+iNSFromAntenaBlue+" NS_CPU="+iNSCpuK22+
		                       " Ver="+byK22_Versao+"."+byK22_Revx+"-"+getiSubRevLetra()+" ("+ iVersaoComposta +")" +
		                       ToStringVErsaoSupervisor(true,true);
}

//-----------------------------------------------------------
public String ToStringTotemNomeProduto_NS_Versao()
{
// Shows the box description with the antenna serial number, not the CPU serial, e.g. "Blue Box
// (amarelo) (ns12) (v5.7-B)" followed by the supervisor text.
return
		opTipoBlackBox.getItemDescricao()+
		" (ns"+iNSFromAntenaBlue+")"+
		" (v"+byK22_Versao+"."+byK22_Revx+"-"+getiSubRevLetra()+")"+
		ToStringVErsaoSupervisor(true,true) ;
}
//-----------------------------------------------------------
public String ToStringTotem_Soh_NS()
{
return "(ns"+iNSFromAntenaBlue+")";
}



}
