/*
 * GPS error states, each carrying an ok flag, a short label and a longer description of the same
 * fault.
 */
package br.com.talverel.libgps;

/**
 * Erro atual do GPS; so opGpsErro_OK_NONE e ok.
 */
public enum EnumErroGPS
{
	opGpsErro_OK_NONE  (true,  "OK",        "GPS ok"),
	/**
	 * The antenna-off, timeout and no-signal states all set bOk false, so isOk is false for them.
	 */
	opGpsErro_GPSOFF   (false, "GPS OFF",   "Antena de GPS desligada"),
	opGpsErro_Timeout  (false, "Sem dados", "GPS sem dados (timeout)"),
	opGpsErro_SemSinal (false, "Sem sinal", "GPS sem sinal");

	private final boolean bOk;
	/**
	 * A compact label, such as "Sem dados" for the timeout.
	 */
	private final String  strGpsErroAbreviado;
	private final String  strItemDescricao;

	EnumErroGPS(boolean pbOk, String pStrAbreviado, String pStrItemDescricao)
	{
		bOk                 = pbOk;
		strGpsErroAbreviado = pStrAbreviado;
		strItemDescricao    = pStrItemDescricao;
	}

	public boolean isOk()                    { return bOk; }
	public String  getStrGpsErroAbreviado()  { return strGpsErroAbreviado; }
	public String  getItemDescricao()        { return strItemDescricao; }
}
