package br.com.talverel.PopupConfig;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import br.com.talverel.appTotemBase.config.EnumGrupoModoTrabalho;
import br.com.talverel.appTotemBase.config.TRegItemCfg;
import br.com.talverel.appTotemBase.inifile.PreferencesBean;

/**
 * Visibilidade das linhas de uma pagina de configuracao que dependem do modo de trabalho ou de
 * outra escolha. As linhas ficam na lista da pagina (Lista_HodomGPS_Add); cada passo le o bean da
 * pagina no momento em que roda.
 */
public class ConfigVisibleUtils
{
	private final List<TRegItemCfg> mLista;
	private final PreferencesBean configBean;

	public ConfigVisibleUtils( List<TRegItemCfg> lista, PreferencesBean configBean )
	{
		this.mLista     = lista;
		this.configBean = configBean;
	}

	/** Registra a linha, o grupo de modos em que ela aparece e a linha "dummy" de que ela depende (ou null). */
	public void Lista_HodomGPS_Add( LinearLayout linearItem, String strNomeItem, EnumGrupoModoTrabalho opGrupo,
									LinearLayout linearDependeDe, String strNomeDependeDe )
	{
		mLista.add( new TRegItemCfg( linearItem, strNomeItem, opGrupo, linearDependeDe, strNomeDependeDe ) );
	}

	public void Lista_HodomGPS_Tudo_Visivel()
	{
		for ( TRegItemCfg reg : mLista )
			reg.linearItem.setVisibility( View.VISIBLE );
	}

	/** Esconde as linhas cujo grupo nao inclui o modo de trabalho atual. */
	public void Lista_HodomGPS_Gone_Por_ModoTRabalho()
	{
		for ( TRegItemCfg reg : mLista )
			if ( !EnumGrupoModoTrabalho.isModoPertenceAEsteGrupo( reg.opGrupoModoTrabalho, configBean.getOpModoTrabalho() ) )
				reg.linearItem.setVisibility( View.GONE );
	}

	/** Mostra ou esconde todas as linhas que dependem de linearDependeDe. */
	public void Lista_Atualiza_Dependentes( LinearLayout linearDependeDe, String strNomeDependeDe, boolean bVisivel )
	{
		for ( TRegItemCfg reg : mLista )
			if ( reg.linearDependeDe == linearDependeDe )
				reg.linearItem.setVisibility( bVisivel ? View.VISIBLE : View.GONE );
	}

	/**
	 * Esconde os menus que o tipo de tela nao usa. O unico tipo de tela (EnumLayoutTela) e o
	 * arquivo de tela do usuario, que pode mostrar qualquer campo, entao nenhum menu sai.
	 */
	public void Lista_Atualiza_Visibility_MenusTipoTela()
	{
	}
}
