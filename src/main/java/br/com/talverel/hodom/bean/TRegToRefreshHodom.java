/*
 * A mutable record with only public fields and no methods, so every field keeps Java's default (0,
 * 0.0f or null) until a caller sets it. It carries odometer, pulse-counter, GPS, origin and
 * timestamp values together as one refresh sample.
 */
package br.com.talverel.hodom.bean;

import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.libgps.EnumOrigemRefreshVelKm;

public class TRegToRefreshHodom {

	public int lOdom;
	public int iCntPulA;
	public int iCntPulB;

	public int iPulPorSegundoA;

	public int iPulPorSegundoBx;

	public int iVelGpsSeca1Casa;

	public byte byQtdeSat_From_NanoBoxGPS;
	public float fLat_From_NanoBoxGPS;
	public float fLon_From_NanoBoxGPS;
	public float fEPEMetro;
	public long dtGPSNanoBoxDateTime_MS;

	public EnumOrigemRefreshVelKm parOrigem;
	public int iChargerOperacao;

    public EnumOrigemHodom parOrigemFisica;
	public int iVolt1CasaBlueBox_Bat_LiIon_SECO;
	public long lTimeStampRxDado;
	public byte parMotivoTxBlueBox;

}
