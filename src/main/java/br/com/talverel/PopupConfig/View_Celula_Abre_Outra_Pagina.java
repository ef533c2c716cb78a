/*
 * Reuses the title-and-summary cell, hides its summary and puts a square image before the text
 * block; a tap runs the given listener.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.navtotemr2.R;

/** Celula com imagem e titulo que abre outra pagina (o listener) ao ser tocada; fundo opcional. */
public class View_Celula_Abre_Outra_Pagina extends View_Celula_Titulo_Summary
{
	public View_Celula_Abre_Outra_Pagina( Context context, ConfigUtilNovo cnfUtil, EnumConfigNivel ConfigNivelAtual,
										  EnumTipoProximoItem proximoItemCaminhoDaVida, String strTitulo, Bitmap bmp,
										  Drawable drawableFundo, OnCelulaClickComumListener listener )
	{
		super( context, cnfUtil, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, "", listener );
		getSummaryText().setVisibility( View.GONE );

		ImageView img = new ImageView( context );
		img.setImageBitmap( bmp );
		img.setScaleType( ImageView.ScaleType.FIT_CENTER );
		// The side is 40 dp in pixels, for example 80 px at density 2.0, used for both width and
		// height. The image is inserted at index 0 of the text block's parent, so it appears
		// before the title.
		int iLado = (int) ( 40 * context.getResources().getDisplayMetrics().density );
		( (ViewGroup) findViewById( R.id.idCfg_SohClick_linear_parte_texto ).getParent() ).addView( img, 0, new LinearLayout.LayoutParams( iLado, iLado ) );

		// A null drawable keeps the background the base layout already has.
		if ( drawableFundo != null )
			getLinearMain().setBackground( drawableFundo );
	}
}
