package br.com.talverel.cteIniFile;

/**
 * Aviso a cada passo de km percorrido.
 */
public enum EnumTipoAvisoKm
{
	TipoAvisoKm_NaoAvisar,
	TipoAvisoKm_Bipe,
	TipoAvisoKm_Voz,
	TipoAvisoKm_BipeeVoz
}
