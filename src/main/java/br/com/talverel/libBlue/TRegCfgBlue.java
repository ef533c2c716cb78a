/*
 * Holds the settings of one bluetooth link and sets their starting values from the link tag.
 * CopiaValoresDe and ComparaTrueSeIgual walk the same fifteen fields, so a settings object can be
 * snapshotted and later checked for change; ToStringTotem renders most of them for logs. A
 * negative tag returns early, switching to the serial-box device type and leaving the alive flag,
 * packet timeout and retry count at false or zero.
 */
package br.com.talverel.libBlue;

import br.com.talverel.libBlueOutros.EnumTipoDevice;
import br.com.talverel.packUtilsTotem.StringUtilTotem;

/**
 * Configuracao de um link bluetooth. O numero do construtor e o tag do link (0 = A, kit piloto
 * que escuta; 1 = B, o que manda; 2 = C; -1 = inicializacao interna) e escolhe os valores iniciais.
 */
public class TRegCfgBlue
{
	private int               iBlueTAG;
	private String            strPrefixo;
	private boolean           bMaster;
	/**
	 * Auto-connect and secure default to true for every tag, including the internal one.
	 */
	private boolean           bTemAutoConnect     = true;
	private boolean           bSecure             = true;
	private boolean           bTemTxBlueAlive;
	private boolean           bTxMesmoSemConexao  = false;
	private boolean           bRxCheckXorMaisUm   = false;            // pacotes K22/Android -> Android: xor simples
	private int               miTimeOutPackMs;
	/**
	 * The same 300 is used for every tag; only the setter changes it.
	 */
	private int               iTimeOutByte        = 300;
	private int               iQtdeAvisaRetry;
	/**
	 * Start bytes expected at the head of each received packet, 'A' and 'B' unless set.
	 */
	private byte              by_Rx_STX_A         = (byte) 'A';
	private byte              by_Rx_STX_B         = (byte) 'B';
	/**
	 * Android by default; the negative-tag branch switches it to EVOLINK.
	 */
	private EnumTipoDevice    opTipoDevice        = EnumTipoDevice.opTipoDeviceBlue_ANDROID;
	private EnumTipoProtocolo opTipoProtocolo     = EnumTipoProtocolo.CTE_BLUE_PROTOCOLO_SENSOR_BLUE;

	/**
	 * Only the fields with no initializer are set here; the rest keep their declared defaults for
	 * every tag.
	 */
	public TRegCfgBlue(int piBlueTAG)
	{
		iBlueTAG = piBlueTAG;

		if (piBlueTAG < 0)
		{
			strPrefixo   = "";
			opTipoDevice = EnumTipoDevice.opTipoDeviceBlue_EVOLINK;
			return;
		}

		// Tag 0 gives "(A)-", tag 1 "(B)-", tag 2 "(C)-"; the char arithmetic keeps going past C
		// for larger tags.
		strPrefixo      = "(" + (char) ('A' + piBlueTAG) + ")-";
		// Only tag 1 is master; tags 0 and 2 are not.
		bMaster         = (piBlueTAG == 1);
		bTemTxBlueAlive = true;
		// Packet timeout of 3000 ms and retry warning count of 10 apply to every non-negative tag.
		miTimeOutPackMs = 3000;
		iQtdeAvisaRetry = 10;
	}

	/**
	 * Copies all fields one by one; a field added to the class must be added here and in
	 * ComparaTrueSeIgual, or copies and comparisons will miss it.
	 */
	public void CopiaValoresDe(TRegCfgBlue p)
	{
		iBlueTAG           = p.iBlueTAG;
		strPrefixo         = p.strPrefixo;
		bMaster            = p.bMaster;
		bTemAutoConnect    = p.bTemAutoConnect;
		bSecure            = p.bSecure;
		bTemTxBlueAlive    = p.bTemTxBlueAlive;
		bTxMesmoSemConexao = p.bTxMesmoSemConexao;
		bRxCheckXorMaisUm  = p.bRxCheckXorMaisUm;
		miTimeOutPackMs    = p.miTimeOutPackMs;
		iTimeOutByte       = p.iTimeOutByte;
		iQtdeAvisaRetry    = p.iQtdeAvisaRetry;
		by_Rx_STX_A        = p.by_Rx_STX_A;
		by_Rx_STX_B        = p.by_Rx_STX_B;
		opTipoDevice       = p.opTipoDevice;
		opTipoProtocolo    = p.opTipoProtocolo;
	}

	/**
	 * The prefix is compared ignoring case through StringUtilTotem; every other field must match
	 * exactly, and p must not be null.
	 */
	public boolean ComparaTrueSeIgual(TRegCfgBlue p)
	{
		return ( iBlueTAG == p.iBlueTAG )
			&& StringUtilTotem.sameTextTotemCaseInsensitive(strPrefixo, p.strPrefixo)
			&& ( bMaster == p.bMaster ) && ( bTemAutoConnect == p.bTemAutoConnect ) && ( bSecure == p.bSecure )
			&& ( bTemTxBlueAlive == p.bTemTxBlueAlive ) && ( bTxMesmoSemConexao == p.bTxMesmoSemConexao )
			&& ( bRxCheckXorMaisUm == p.bRxCheckXorMaisUm ) && ( miTimeOutPackMs == p.miTimeOutPackMs )
			&& ( iTimeOutByte == p.iTimeOutByte ) && ( iQtdeAvisaRetry == p.iQtdeAvisaRetry )
			&& ( by_Rx_STX_A == p.by_Rx_STX_A ) && ( by_Rx_STX_B == p.by_Rx_STX_B )
			&& ( opTipoDevice == p.opTipoDevice ) && ( opTipoProtocolo == p.opTipoProtocolo );
	}

	public String ToStringTotem()
	{
		// The start bytes print as numbers, so the defaults show as stx=65,66.
		return "tag=" + iBlueTAG + " prefixo=" + strPrefixo + " master=" + bMaster + " autoConnect=" + bTemAutoConnect
				+ " secure=" + bSecure + " alive=" + bTemTxBlueAlive + " timeOutPackMs=" + miTimeOutPackMs
				+ " timeOutByte=" + iTimeOutByte + " stx=" + by_Rx_STX_A + "," + by_Rx_STX_B + " xor+1=" + bRxCheckXorMaisUm
				+ " device=" + opTipoDevice + " protocolo=" + opTipoProtocolo;
	}

	public int               getiBlueTAG()           { return iBlueTAG; }
	public void              setiBlueTAG(int p)      { iBlueTAG = p; }
	public String            getStrPrefixo()         { return strPrefixo; }
	public void              setStrPrefixo(String p) { strPrefixo = p; }
	public boolean           isbMaster()             { return bMaster; }
	public void              setbMaster(boolean p)   { bMaster = p; }
	public boolean           isbTemAutoConnect()     { return bTemAutoConnect; }
	public void              setbTemAutoConnect(boolean p) { bTemAutoConnect = p; }
	public boolean           isbSecure()             { return bSecure; }
	public void              setbSecure(boolean p)   { bSecure = p; }
	public boolean           isbTemTxBlueAlive()     { return bTemTxBlueAlive; }
	public void              setbTemTxBlueAlive(boolean p) { bTemTxBlueAlive = p; }
	public boolean           isbTxMesmoSemConexao()  { return bTxMesmoSemConexao; }
	public boolean           isbRxCheckXorMaisUm()   { return bRxCheckXorMaisUm; }
	public void              setbRxCheckXorMaisUm(boolean p) { bRxCheckXorMaisUm = p; }
	public int               getMiTimeOutPackMs()    { return miTimeOutPackMs; }
	public void              setMiTimeOutPackMs(int p) { miTimeOutPackMs = p; }
	public int               getiTimeOutByte()       { return iTimeOutByte; }
	public void              setiTimeOutByte(int p)  { iTimeOutByte = p; }
	public int               getiQtdeAvisaRetry()    { return iQtdeAvisaRetry; }
	public byte              getBy_Rx_STX_A()        { return by_Rx_STX_A; }
	public void              setBy_Rx_STX_A(byte p)  { by_Rx_STX_A = p; }
	public byte              getBy_Rx_STX_B()        { return by_Rx_STX_B; }
	public void              setBy_Rx_STX_B(byte p)  { by_Rx_STX_B = p; }
	public EnumTipoDevice    getOpTipoDevice()       { return opTipoDevice; }
	public void              setOpTipoDevice(EnumTipoDevice p) { opTipoDevice = p; }
	public EnumTipoProtocolo getOpTipoProtocolo()    { return opTipoProtocolo; }
}
