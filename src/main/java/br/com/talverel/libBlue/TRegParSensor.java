/*
 * A mutable holder of sensor parameters: odometer and counters, packet number, box mode or
 * divisor, an auxiliary configuration byte, two sensor-active flags and a delta record. Two of its
 * fields each serve two meanings, and it has plain accessors plus a one-line log text.
 */
package br.com.talverel.libBlue;

public class TRegParSensor
{

/**
 * iTrecho_iWB is shared. setiTrecho and setiWB both write it, so getiTrecho returns whichever of
 * the two was set last.
 */
private int lOdom = 0, iTrecho_iWB = 0, iWA = 0;
/**
 * byBlackBoxModo_byDivisorA is shared as well. setByBlackBoxModo and setbyDivisorA both write it,
 * and the divisor can only be read back through getByBlackBoxModo.
 */
private byte byNumPacote = 0, byBlackBoxModo_byDivisorA = 0;
private boolean bDisparaTotExitAntes = false;

/**
 * Created with the object; the setter replaces the reference and the getter returns whatever
 * instance is currently held.
 */
private TRegDeltaAplicarBlackBox RegErroKmBlackBox = new TRegDeltaAplicarBlackBox();
private byte byCfgBotAuxToqueSeco;
private boolean bSnsBAtivox=false;
private boolean bSnsGpsNanoBoxAtivo=false;
//............................................................................
public String ToStringTotem()
{
// The iTrecho and byBlackBoxModo labels print the shared fields, so they show a WB value or a
// divisor if one of those was written last.
return "lOdom="+lOdom+" iTrecho="+iTrecho_iWB+" iWA="+iWA+"byCfgBotAuxToqueSeco="+byCfgBotAuxToqueSeco+
		" byNumPacote"+byNumPacote+" byBlackBoxModo="+byBlackBoxModo_byDivisorA;
}
//............................................................................
public TRegDeltaAplicarBlackBox getRegErroKmBlackBox() {
	return RegErroKmBlackBox;
	}

public void setRegErroKmBlackBox(TRegDeltaAplicarBlackBox regErroKmBlackBox) {
	RegErroKmBlackBox = regErroKmBlackBox;
	}

public int getlOdom() {
	return lOdom;
	}

public void setlOdom(int lOdom) {
	this.lOdom = lOdom;
	}

public int getiTrecho() {
	return iTrecho_iWB;
	}

public void setiTrecho(int iTrecho) {
	this.iTrecho_iWB = iTrecho;
	}

public int getiWA() {
	return iWA;
	}

public void setiWA(int iWA) {
	this.iWA = iWA;
	}

public void setiWB(int iWb) {
	this.iTrecho_iWB = iWb;
		}


public void setbyDivisorA(byte byDivisorA) {
	this.byBlackBoxModo_byDivisorA = byDivisorA;
	}

public byte getByNumPacote() {
	return byNumPacote;
	}

public void setByNumPacote(byte byNumPacote) {
	this.byNumPacote = byNumPacote;
	}

public byte getByBlackBoxModo() {
	return byBlackBoxModo_byDivisorA;
	}

public void setByBlackBoxModo(byte byBlackBoxModo) {
	this.byBlackBoxModo_byDivisorA = byBlackBoxModo;
	}

public boolean isbDisparaTotExitAntes() {
	return bDisparaTotExitAntes;
	}

public void setbDisparaTotExitAntes(boolean bDisparaTotExitAntes) {
	this.bDisparaTotExitAntes = bDisparaTotExitAntes;
	}

public byte getByCfgBotAuxToqueSeco() {
	return byCfgBotAuxToqueSeco;
	}

public void setByCfgBotAuxToqueSeco(byte byCfgBotAuxToqueSeco) {
	this.byCfgBotAuxToqueSeco = byCfgBotAuxToqueSeco;
	}

public boolean isbSnsBAtivox() {
	return bSnsBAtivox;
	}

public void setbSnsBAtivox(boolean bSnsBAtivox) {
	this.bSnsBAtivox = bSnsBAtivox;
	}

public boolean isbSnsGpsNanoBoxAtivo() {
	return bSnsGpsNanoBoxAtivo;
	}

public void setbSnsGpsNanoBoxAtivo(boolean bSnsGpsNanoBoxAtivo) {
	this.bSnsGpsNanoBoxAtivo = bSnsGpsNanoBoxAtivo;
	}

}
