package br.com.talverel.appTotemBase.config;

import android.widget.LinearLayout;

/**
 * Uma linha das telas de configuracao cuja visibilidade depende do modo de trabalho: a linha, o
 * grupo de modos em que aparece e a linha "dummy" de que ela depende (cores claras / escuras).
 */
public class TRegItemCfg
{
	public LinearLayout          linearItem;
	public String                strNomeItem;
	public EnumGrupoModoTrabalho opGrupoModoTrabalho;
	public LinearLayout          linearDependeDe;
	public String                strNomeDependeDe;

	public TRegItemCfg( LinearLayout linearItem, String strNomeItem, EnumGrupoModoTrabalho opGrupoModoTrabalho,
						LinearLayout linearDependeDe, String strNomeDependeDe )
	{
		this.linearItem          = linearItem;
		this.strNomeItem         = strNomeItem;
		this.opGrupoModoTrabalho = opGrupoModoTrabalho;
		this.linearDependeDe     = linearDependeDe;
		this.strNomeDependeDe    = strNomeDependeDe;
	}
}
