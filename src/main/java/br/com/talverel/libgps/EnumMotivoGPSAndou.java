/*
 * Reason recorded when the GPS state changes to moving, kept by
 * TRegGpsBean.IndicaGPSAndou_NAO_CHAMAR_DIRETO with a Portuguese description.
 */
package br.com.talverel.libgps;

public enum EnumMotivoGPSAndou
{
	opGpsAndou_FalhaLocationParadoNull ("Sem ponto de parada"),
	opGpsAndou_AfastouDoWptDeParada    ("Afastou do ponto de parada"),
	opGpsAndou_VelsIndicamAndando      ("Velocidades indicam andando");

	private final String strItemDescricao;

	EnumMotivoGPSAndou(String pStrItemDescricao) { strItemDescricao = pStrItemDescricao; }

	public String getItemDescricao() { return strItemDescricao; }
}
