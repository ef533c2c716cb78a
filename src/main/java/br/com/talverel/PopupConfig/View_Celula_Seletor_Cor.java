/*
 * Adds a colour sample after the text block of a title-and-summary cell and keeps the current
 * colour in iCorAtual. A tap opens DlgCor with that colour and palette. On OK the cell stores the
 * new colour, repaints the sample and then notifies the listener; cancel changes nothing. Pinta
 * draws the sample at construction and after each OK.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;
import br.com.talverel.libdialogcor.DlgCor;
import br.com.talverel.libdialogcor.OnDlgCorListener;
import br.com.talverel.navtotemr2.R;

/**
 * Celula com titulo e a amostra da cor (largura iLarguraAmostra); o toque abre o dialogo de cores
 * da paleta e a cor escolhida vai para o listener. bCorDeFundo: a amostra e um bloco da cor;
 * senao e um texto na cor (cor de numero), sobre preto (paleta clara) ou branco (paleta escura).
 */
public class View_Celula_Seletor_Cor extends View_Celula_Titulo_Summary
{
	private final TextView mAmostra;
	private final boolean bCorDeFundo;
	private final EnumPaletaDialogoCor opPaleta;
	/**
	 * Starts at iCor and changes only on OK, so reopening the dialog starts from the last colour
	 * chosen.
	 */
	private int iCorAtual;

	public View_Celula_Seletor_Cor( Context context, ConfigUtilNovo cnfUtil, DisplayMetrics displayMetrics, EnumConfigNivel ConfigNivelAtual,
									EnumTipoProximoItem proximoItemCaminhoDaVida, String strTitulo, String strSummary, int iLarguraAmostra,
									int iCor, EnumPaletaDialogoCor opPaleta, OnCelulaClickComumListener listener )
	{
		// The short constructor uses text mode, passing false for bCorDeFundo.
		this( false, context, cnfUtil, displayMetrics, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, strSummary,
			  iLarguraAmostra, iCor, opPaleta, listener );
	}

	public View_Celula_Seletor_Cor( boolean bCorDeFundo, Context context, ConfigUtilNovo cnfUtil, final DisplayMetrics displayMetrics,
									EnumConfigNivel ConfigNivelAtual, EnumTipoProximoItem proximoItemCaminhoDaVida, String strTitulo,
									String strSummary, int iLarguraAmostra, int iCor, EnumPaletaDialogoCor opPaleta,
									final OnCelulaClickComumListener listener )
	{
		// The base gets a null listener because setListener below installs the dialog opener.
		super( context, cnfUtil, ConfigNivelAtual, proximoItemCaminhoDaVida, strTitulo, strSummary, null );
		this.bCorDeFundo = bCorDeFundo;
		this.opPaleta = opPaleta;
		iCorAtual = iCor;

		// The sample takes the full cell height and the fixed width iLarguraAmostra.
		mAmostra = new TextView( context );
		mAmostra.setGravity( Gravity.CENTER );
		( (ViewGroup) findViewById( R.id.idCfg_SohClick_linear_parte_texto ).getParent() )
				.addView( mAmostra, new LinearLayout.LayoutParams( iLarguraAmostra, ViewGroup.LayoutParams.MATCH_PARENT ) );
		Pinta();

		// A new dialog is built on every tap, starting from the current colour.
		setListener( i -> new DlgCor( context, displayMetrics, iCorAtual, opPaleta, new OnDlgCorListener()
		{
			@Override public void onOk( int iCorEscolhida )
			{
				iCorAtual = iCorEscolhida;
				Pinta();
				// The listener gets the raw colour int after the sample has been repainted.
				listener.onClick( iCorEscolhida );
			}

			@Override public void onCancel() { }
		} ).DummyFunction() );
	}

	private void Pinta()
	{
		// Block mode only sets the background and returns, leaving the sample without text.
		if ( bCorDeFundo )
		{
			mAmostra.setBackgroundColor( iCorAtual );
			return;
		}
		// Text mode draws sample digits in the chosen colour: the light palette gets a black
		// backdrop and any other palette a white one, keeping the digits readable.
		mAmostra.setText( "123" );
		mAmostra.setTextColor( iCorAtual );
		mAmostra.setBackgroundColor( opPaleta == EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS ? Color.BLACK : Color.WHITE );
	}
}
