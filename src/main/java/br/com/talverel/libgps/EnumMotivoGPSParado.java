/*
 * Reason recorded when the GPS state changes to stopped, kept by
 * TRegGpsBean.IndicaGPSParado_NaoChamarDireto with a Portuguese description.
 */
package br.com.talverel.libgps;

public enum EnumMotivoGPSParado
{
	opGpsParado_PaneGPSSinal ("Pane no sinal do GPS"),
	opGpsParado_VelZerada    ("Velocidade zerada"),
	opGpsParado_WptIguais    ("Posicoes iguais");

	private final String strItemDescricao;

	EnumMotivoGPSParado(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
