/*
 * Holds this device's GPS ID, a CPF and the last check-in data, and formats short summaries from
 * them.
 */
package br.com.talverel.libnaveroad.packToken;

/**
 * Token de instalacao do Self Rally: GPS ID deste Android e o ultimo checkin feito.
 */
public class TRegTokenSelfRally {
	/**
	 * -1 means no GPS ID yet, and the formatter prints "(sem)" for any negative value.
	 */
	public int    iGpsVirtualNS = -1;
	public String strCPF = "";
	public TRegCheckinSelfRallyDados RegCheckinSelfRallyDados = new TRegCheckinSelfRallyDados();

	public String ToStringTotemFriendlyComPulaLinha_SohCheckin() {
		return "Checkin Prova ID=" + RegCheckinSelfRallyDados.strWebIDQueTemCheckin
				+ "\n" + RegCheckinSelfRallyDados.strNomeProva;
	}

	/**
	 * Delegates so that the token summary and the GPS ID summary give the same text.
	 */
	public String ToStringTotemFriendlyComPulaLinha_SohToken() {
		return ToStringTotem_GPSID_Porta_FriendlyComPulaLinha();
	}

	public String ToStringTotem_GPSID_Porta_FriendlyComPulaLinha() {
		// With GPS ID 12 and port 3 the result is "GPS ID=12\nPorta=3".
		return "GPS ID=" + ( iGpsVirtualNS < 0 ? "(sem)" : "" + iGpsVirtualNS )
				+ "\nPorta=" + RegCheckinSelfRallyDados.iCmpNum;
	}
}
