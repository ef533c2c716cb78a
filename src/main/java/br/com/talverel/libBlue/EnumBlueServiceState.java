/*
 * Names the states of the bluetooth chat service, each paired with a three-letter mnemonic for
 * compact status text.
 */
package br.com.talverel.libBlue;

/**
 * Estado do BluetoothChatService (threads accept / connect / connected), com um mnemonico curto.
 */
public enum EnumBlueServiceState
{
	BLUE_SERVICE_STATE_INDEFINIDO            ("IND"),
	BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED("NON"),
	BLUE_SERVICE_STATE_LISTEN                ("LIS"),
	BLUE_SERVICE_STATE_CONNECTING            ("CNG"),
	BLUE_SERVICE_STATE_CONNECTED             ("CON"),
	BLUE_SERVICE_STATE_FAILED                ("FLD"),
	BLUE_SERVICE_STATE_LOSTED                ("LST");

	/**
	 * Every mnemonic is three uppercase letters, so status lines built from them keep a fixed
	 * width.
	 */
	private final String strItemMnemonico;

	EnumBlueServiceState(String pStrItemMnemonico) { strItemMnemonico = pStrItemMnemonico; }

	public String getStrItemMnemonico() { return strItemMnemonico; }
}
