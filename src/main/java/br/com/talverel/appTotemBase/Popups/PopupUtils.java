package br.com.talverel.appTotemBase.Popups;

import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.talverel.packBean.TRegBotFundo;

import java.util.ArrayList;
import java.util.List;

/**
 * Foco de um popup operado pela botoeira: os botoes com o fundo original de cada um e o indice
 * do selecionado, que recebe o fundo de selecao. O indice gira nas duas pontas da lista.
 */
public class PopupUtils
{
	private final Drawable mDrawableFundoSelected;
	private final int iIndInicial;
	private final List<TRegBotFundo> listaBotoes = new ArrayList<TRegBotFundo>();
	private int iIndSelected;

	public PopupUtils( Context context, Drawable drawableFundoSelected, int iIndInicial )
	{
		mDrawableFundoSelected = drawableFundoSelected;
		this.iIndInicial = iIndInicial;
		iIndSelected = iIndInicial;
	}

	public List<TRegBotFundo> getListaBotoes() { return listaBotoes; }

	public int getiIndSelected() { return iIndSelected; }

	public void setiIndSelected( int iInd ) { iIndSelected = iInd; }

	/** Volta ao indice inicial e pinta os fundos. */
	public void Init()
	{
		iIndSelected = iIndInicial;
		RefreshFundos();
	}

	/** O botao selecionado fica com o fundo de selecao e os outros com o proprio. */
	public void RefreshFundos()
	{
		for ( int i = 0; i < listaBotoes.size(); i++ )
			listaBotoes.get(i).getVwView().setBackgroundDrawable( i == iIndSelected ? mDrawableFundoSelected : listaBotoes.get(i).getDrawFundoOriginal() );
	}

	/** Move so o indice, como o IncDecIndice de PopupAjusteRelogio; quem chama repinta. */
	public void IncDecIndice_SemRefresh( boolean bIncrementa )
	{
		if ( bIncrementa )
		{
			iIndSelected++;
			if ( iIndSelected >= listaBotoes.size() )
				iIndSelected = 0;
		}
		else
		{
			iIndSelected--;
			if ( iIndSelected < 0 )
				iIndSelected = listaBotoes.size() - 1;
		}
	}
}
