package br.com.talverel.PopupConfig;

import android.app.AlertDialog;
import android.content.Context;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;

/**
 * Celula com titulo e o resumo do item escolhido; o toque abre a lista de itens (titulo
 * strTituloDialogo) com o atual marcado. Com tags, iValorAtual e a tag do item atual e o
 * listener recebe a tag do escolhido; sem tags (null), ambos sao a posicao do item.
 */
public class View_Celula_Item_Escolha extends View_Celula_Titulo_Summary
{
	private final CharSequence[] mItens;
	private final CharSequence[] mItensSummary;
	private final int[] mTags;
	private int iPosicaoAtual;

	public View_Celula_Item_Escolha( Context context, ConfigUtilNovo cnfUtil, EnumConfigNivel ConfigNivelAtual,
									 EnumTipoProximoItem proximoItemCaminhoDaVida, String strTitulo, final String strTituloDialogo,
									 int iValorAtual, CharSequence[] itens, CharSequence[] itensSummary, int[] tags,
									 final OnCelulaItemEscolhaListener listener )
	{
		super( context, cnfUtil, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, "", null );
		mItens = itens;
		mItensSummary = ( itensSummary != null ) ? itensSummary : itens;
		mTags = tags;
		iPosicaoAtual = iValorAtual;
		if ( tags != null )
			for ( int i = 0; i < tags.length; i++ )
				if ( tags[ i ] == iValorAtual )
					iPosicaoAtual = i;
		MostraSummary();

		setListener( i -> new AlertDialog.Builder( context )
				.setTitle( strTituloDialogo )
				.setSingleChoiceItems( mItens, iPosicaoAtual, ( dlg, iPos ) -> {
					Som.PlayEvento( EnumTipoTeclado.opTeclaComum );
					dlg.dismiss();
					iPosicaoAtual = iPos;
					MostraSummary();
					listener.onSingleChoice( ( mTags != null ) ? mTags[ iPos ] : iPos );
				} )
				.show() );
	}

	private void MostraSummary()
	{
		if ( iPosicaoAtual >= 0 && iPosicaoAtual < mItensSummary.length )
			getSummaryText().setText( mItensSummary[ iPosicaoAtual ] );
	}
}
