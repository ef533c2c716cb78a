package br.com.talverel.roadBook.ArqMrkVoz;

/**
 * Sound of a voice marking: none known, a fixed sound (direction, danger, attention) or a voice
 * recorded by the user.
 */
public enum EnumTipoSom
{
	CTE_TIPO_SOM_INDEFINIDO,
	CTE_TIPO_SOM_FIXO,
	CTE_TIPO_SOM_GRAVADO_USER;
}
