package br.com.talverel.libBlueOutros;

/**
 * Tipo do aparelho do link: caixa serial (EvoLink, sensor, impressora; UUID SPP) ou outro Android.
 */
public enum EnumTipoDevice
{
	opTipoDeviceBlue_EVOLINK ("Caixa serial (SPP)"),
	opTipoDeviceBlue_ANDROID ("Android");

	private final String strItemDescricao;

	EnumTipoDevice(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
