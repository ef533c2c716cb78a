/*
 * The three Location fields are final and created once. Setters pass the given point to
 * GPSUtil.CopyLocation_A_Para_B_Nem_Todos_Dados with the owned object as the target instead of
 * replacing the field. The boolean that the copy returns becomes the validity flag of the last
 * point and of the stopped point, while the current point has no flag. Speed and EPE readings are
 * derived from the current point.
 */
package br.com.talverel.libgps;

import android.location.Location;

/**
 * Estado do GPS: erro, satelites, frequencia e os pontos atual, ultimo e de parada (copias
 * proprias, validas depois de gravadas), com o indicador de parado.
 */
public class TRegGpsBean
{
	/**
	 * It starts as no signal until a caller sets another error.
	 */
	private EnumErroGPS erroGPS = EnumErroGPS.opGpsErro_SemSinal;

	private final Location Location_WPT_Atual  = new Location("TRegGpsBean");
	private final Location Location_WPT_Last   = new Location("TRegGpsBean");
	private final Location Location_WPT_Parado = new Location("TRegGpsBean");
	private boolean bLocation_LAST_Valid   = false;
	private boolean bLocation_PARADO_Valid = false;

	/**
	 * It starts as stopped, and only the two Indica methods change it.
	 */
	private boolean             bGPSParado = true;
	private EnumMotivoGPSParado opMotivoGPSParado;
	private EnumMotivoGPSAndou  opMotivoGPSAndou;

	private float fVelMSegOriginalSemFiltrar;
	private int   iQtdeSatsInView, iQtdeSatsFix;
	private int   iCntStatus, iCntLocChanged;
	private int   iFreqHz = -1;                       // -1 = ainda nao medida

	public void OnResume()
	{
		// a frequencia medida antes da pausa nao vale mais
		iFreqHz = -1;
	}

	/**
	 * Takes a snapshot of the current point as the stopped point, so that point must already be
	 * set. Its validity comes from the result of the copy.
	 */
	public void IndicaGPSParado_NaoChamarDireto(EnumMotivoGPSParado pMotivo)
	{
		bGPSParado        = true;
		opMotivoGPSParado = pMotivo;
		bLocation_PARADO_Valid = GPSUtil.CopyLocation_A_Para_B_Nem_Todos_Dados(Location_WPT_Atual, Location_WPT_Parado);
	}

	/**
	 * Leaves the stopped point and its validity flag unchanged, so the last stop stays readable
	 * after moving starts.
	 */
	public void IndicaGPSAndou_NAO_CHAMAR_DIRETO(EnumMotivoGPSAndou pMotivo)
	{
		bGPSParado       = false;
		opMotivoGPSAndou = pMotivo;
	}

	public boolean  isbGPSParado()                 { return bGPSParado; }
	public EnumErroGPS getErroGPS()                { return erroGPS; }
	public void     setErroGPSx(EnumErroGPS p)     { erroGPS = p; }

	public Location getLocation_WPT_Atual()        { return Location_WPT_Atual; }
	/**
	 * The copy result is discarded here, because the current point has no validity flag.
	 */
	public void     setLocation_WPT_Atual(Location p) { GPSUtil.CopyLocation_A_Para_B_Nem_Todos_Dados(p, Location_WPT_Atual); }
	public Location getLocation_WPT_Last()         { return Location_WPT_Last; }
	public void     setLocation_WPT_Last(Location p) { bLocation_LAST_Valid = GPSUtil.CopyLocation_A_Para_B_Nem_Todos_Dados(p, Location_WPT_Last); }
	public boolean  isLocation_LAST_Valid()        { return bLocation_LAST_Valid; }
	public Location getLocation_WPT_Parado()       { return Location_WPT_Parado; }
	public boolean  isLocation_PARADO_Valid()      { return bLocation_PARADO_Valid; }

	/**
	 * Location accuracy is in metres, and getEPEInteiro rounds it, for example 4.6 to 5.
	 */
	public float    getEPEFloat()                  { return Location_WPT_Atual.getAccuracy(); }
	public int      getEPEInteiro()                { return Math.round(getEPEFloat()); }
	/**
	 * Location speed is in m/s, and multiplying by 3.6 turns it into km/h, so 10 m/s gives 36
	 * km/h.
	 */
	public float    getVelKmPorHrAtual()           { return Location_WPT_Atual.getSpeed() * 3.6f; }
	public void     setfVelMSegOriginalSemFiltrar(float p) { fVelMSegOriginalSemFiltrar = p; }

	public int      getiQtdeSatsFix()              { return iQtdeSatsFix; }
	public void     setiQtdeSatsFix(int p)         { iQtdeSatsFix = p; }
	public void     setiQtdeSatsInView(int p)      { iQtdeSatsInView = p; }
	public int      getiCntStatus()                { return iCntStatus; }
	public void     setiCntStatus(int p)           { iCntStatus = p; }
	public int      getiCntLocChanged()            { return iCntLocChanged; }
	public void     setiCntLocChanged(int p)       { iCntLocChanged = p; }
	public int      getiFreqHzx()                  { return iFreqHz; }
	public void     setiFreqHz(int p)              { iFreqHz = p; }
}
