package br.com.talverel.appTotemBase.config;

import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;

/**
 * Grupos de modos de trabalho, usados para mostrar ou esconder itens conforme o modo.
 */
public enum EnumGrupoModoTrabalho
{
	EnumExclusivo_EXCETO_Comparado,
	EnumExclusivo_TemRoadBook,
	EnumExclusivoComparado_ComOuSemRB;

	public static boolean isModoPertenceAEsteGrupo( EnumGrupoModoTrabalho opGrupo, EnumModoTrabalhoCompatibilidade opModo )
	{
		switch ( opGrupo )
		{
			case EnumExclusivo_EXCETO_Comparado:
				return !opModo.isbEhComparado();
			case EnumExclusivo_TemRoadBook:
				return opModo.isbTemRoadBook();
			default:
				return opModo.isbEhComparado();
		}
	}
}
