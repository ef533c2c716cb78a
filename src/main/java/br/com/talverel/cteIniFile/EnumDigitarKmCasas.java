package br.com.talverel.cteIniFile;

import br.com.talverel.libEditorGenerico.EnumEditorFuncEspecial;
import br.com.talverel.packConst.EnumKmFormat;

/**
 * Precisao com que o km e digitado nos laps: a funcao especial do editor e o formato do km.
 */
public enum EnumDigitarKmCasas
{
	CTE_DIGITAR_KM_10_METROS ( EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_10_METROS, EnumKmFormat.op2Casas_10m ),
	CTE_DIGITAR_KM_1_METRO   ( EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_1_METRO, EnumKmFormat.op3Casas_1m  );

	private final EnumEditorFuncEspecial opFuncDigitarKm;
	private final EnumKmFormat           opKmFormat;

	EnumDigitarKmCasas( EnumEditorFuncEspecial opFuncDigitarKm, EnumKmFormat opKmFormat )
	{
		this.opFuncDigitarKm = opFuncDigitarKm;
		this.opKmFormat      = opKmFormat;
	}

	public EnumEditorFuncEspecial getOpFuncDigitarKm() { return opFuncDigitarKm; }
	public EnumKmFormat getOpKmFormat()                { return opKmFormat; }
}
