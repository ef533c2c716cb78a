/*
 * Extends the choice cell with a large single-line text sample placed after the text block. The
 * same item array serves as both the dialog list and the summaries. The sample's size is fixed
 * once in pixels, and getmText_Valor exposes the view so the caller can change its text or font
 * later.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.navtotemr2.R;

/**
 * Celula de escolha com uma amostra grande de digitos ao lado (largura iLargura, altura do texto
 * iLargura x fFatorTexto), que comeca mostrando strMascara; quem usa troca o texto e a fonte.
 */
public class View_Celula_Dig_Gde_Com_Escolha extends View_Celula_Item_Escolha
{
	private final TextView mText_Valor;

	public View_Celula_Dig_Gde_Com_Escolha( Context context, ConfigUtilNovo cnfUtil, DisplayMetrics displayMetrics,
											EnumConfigNivel ConfigNivelAtual, EnumTipoProximoItem proximoItemCaminhoDaVida,
											String strTitulo, String strTituloDialogo, int iValorAtual, CharSequence[] itens, int[] tags,
											int iLargura, float fFatorTexto, String strMascara, OnCelulaItemEscolhaListener listener )
	{
		// itens is passed twice, so the summary shows the same label as the list; tags go to the
		// base, which then reports tags instead of positions.
		super( context, cnfUtil, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, strTituloDialogo, iValorAtual, itens, itens, tags, listener );

		mText_Valor = new TextView( context );
		mText_Valor.setGravity( Gravity.CENTER );
		mText_Valor.setSingleLine( true );
		// The size is in pixels rather than sp, so the text scales with the given width; for
		// example, a width of 200 px with factor 0.4 gives 80 px text.
		mText_Valor.setTextSize( TypedValue.COMPLEX_UNIT_PX, iLargura * fFatorTexto );
		mText_Valor.setText( strMascara );
		( (ViewGroup) findViewById( R.id.idCfg_SohClick_linear_parte_texto ).getParent() )
				.addView( mText_Valor, new LinearLayout.LayoutParams( iLargura, ViewGroup.LayoutParams.WRAP_CONTENT ) );
	}

	/**
	 * Returns the same view added in the constructor, so any change shows directly in the cell.
	 */
	public TextView getmText_Valor() { return mText_Valor; }
}
