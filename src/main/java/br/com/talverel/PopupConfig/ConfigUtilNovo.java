/*
 * Shared styling for configuration pages, with fixed ARGB colors and dp sizes applied to header,
 * cell, title, summary and group views, plus builders that assemble a page. The usual sequence is
 * CriaPagina for the full-screen popup, getContainer for its cell area, the Add methods to append
 * cells, then ShowPagina. Each Add method builds a level-0 cell, passes this object to it, and
 * keeps the current value in a one-element array so the editor opened on each click starts from
 * the last value chosen.
 */
package br.com.talverel.PopupConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import br.com.talverel.appTotemBase.config.EnumTipoProximoItem;
import br.com.talverel.appTotemBase.constante.EnumConfigNivel;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogslider.DlgSlider;
import br.com.talverel.libdialogslider.OnDlgSliderListener;
import br.com.talverel.navtotemr2.R;

/**
 * Aparencia comum das paginas de configuracao (cabecalho, celulas, titulos de grupo, linha
 * divisoria e cores de fundo) e a montagem das paginas que usam so as celulas prontas: o popup de
 * tela cheia com o cabecalho que fecha a pagina e as celulas de escolha, de CheckBox, de numero e
 * de percentual.
 */
public class ConfigUtilNovo
{
	/**
	 * ARGB values; the leading FF makes each color opaque.
	 */
	private static final int CTE_COR_CABECALHO        = 0xFF0D47A1;
	private static final int CTE_COR_FUNDO_DEFAULT    = Color.WHITE;
	/**
	 * Highlight returned by getCorFundo_UltimoAlterado; the cells here always start with the
	 * default white.
	 */
	private static final int CTE_COR_FUNDO_ALTERADO   = 0xFFFFF59D;
	private static final int CTE_COR_TITULO           = Color.BLACK;
	private static final int CTE_COR_SUMMARY          = 0xFF555555;
	private static final int CTE_COR_LINHA            = 0xFFBDBDBD;
	private static final int CTE_COR_FUNDO_GRUPO      = 0xFFE0E0E0;

	private final Context mContext;

	public ConfigUtilNovo( Context context )
	{
		mContext = context;
	}

	private int dp( float f )
	{
		// Converts dp to pixels and truncates: dp(8) gives 16 px at density 2.0 and 12 px at 1.5.
		return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, f, mContext.getResources().getDisplayMetrics() );
	}

	public int getCorFundo_Default()       { return CTE_COR_FUNDO_DEFAULT; }
	public int getCorFundo_UltimoAlterado() { return CTE_COR_FUNDO_ALTERADO; }

	// ================================ cabecalho do popup ================================
	public void FormatImagemTituloPopup( ImageView imgEsq, ImageView imgCentro, TextView txtTitulo )
	{
		imgEsq.setScaleType( ImageView.ScaleType.FIT_CENTER );
		imgCentro.setScaleType( ImageView.ScaleType.FIT_CENTER );
		txtTitulo.setTextColor( Color.WHITE );
		txtTitulo.setTextSize( TypedValue.COMPLEX_UNIT_SP, 20 );
		txtTitulo.setTypeface( Typeface.DEFAULT_BOLD );
		txtTitulo.setPadding( dp( 8 ), 0, dp( 8 ), 0 );
	}

	public void FormatTituloPopupLinearLayout( LinearLayout linear )
	{
		linear.setBackgroundColor( CTE_COR_CABECALHO );
		linear.setPadding( dp( 4 ), dp( 4 ), dp( 4 ), dp( 4 ) );
	}

	// ================================ celulas ================================
	public void FormatTitulo( TextView txt, EnumConfigNivel opNivel )
	{
		// All levels share one title color and size; opNivel matters only for the indent in
		// FormatLinearLayoutR2.
		txt.setTextColor( CTE_COR_TITULO );
		txt.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
	}

	public void FormatSummary( Context context, TextView txt, EnumConfigNivel opNivel )
	{
		txt.setTextColor( CTE_COR_SUMMARY );
		txt.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
	}

	/**
	 * Fundo e margens da celula (o recuo cresce com o nivel). A linha divisoria so aparece quando
	 * outra celula vem em seguida: antes de um cabecalho de grupo ela some.
	 */
	public void FormatLinearLayoutR2( LinearLayout linearComDivisoria, LinearLayout linearSohTexto, View linha,
									  EnumConfigNivel opNivel, EnumTipoProximoItem opProximo )
	{
		linearComDivisoria.setBackgroundColor( CTE_COR_FUNDO_DEFAULT );
		// The left indent grows 16 dp per level: level 0 gives 12 dp, level 1 gives 28 dp, level 2
		// gives 44 dp.
		linearSohTexto.setPadding( dp( 12 + 16 * opNivel.ordinal() ), dp( 8 ), dp( 8 ), dp( 8 ) );
		linha.setBackgroundColor( CTE_COR_LINHA );
		linha.setVisibility( opProximo == EnumTipoProximoItem.opProx_Grupo_Cabec ? View.GONE : View.VISIBLE );
	}

	public void FormatTituloGrupo( TextView txt )
	{
		txt.setBackgroundColor( CTE_COR_FUNDO_GRUPO );
		txt.setTextColor( CTE_COR_CABECALHO );
		txt.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );
		txt.setTypeface( Typeface.DEFAULT_BOLD );
		txt.setPadding( dp( 12 ), dp( 12 ), dp( 8 ), dp( 6 ) );
	}

	// ================================ paginas ================================
	/**
	 * Popup de tela cheia sobre popup_config_generico, com titulo e imagem. Tocar no cabecalho ou
	 * apertar voltar fecha a pagina; fechar avisa listener.onDismis.
	 */
	public PopupWindow CriaPagina( String strTitulo, Bitmap bmp, final OnPopupConfigGenericoListener listener )
	{
		// Inflated without a parent, so the root's layout params are ignored and the popup sets
		// the size.
		View layout = LayoutInflater.from( mContext ).inflate( R.layout.popup_config_generico, null );
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Screen-sized, and focusable so the popup takes key events, which the back-key listener
		// below relies on.
		final PopupWindow popup = new PopupWindow( layout, dm.widthPixels, dm.heightPixels, true );
		// Fires however the popup closes, whether by header tap, back key or from outside.
		popup.setOnDismissListener( () -> { if ( listener != null ) listener.onDismis(); } );

		ImageView imgEsq = layout.findViewById( R.id.popup_window_Imagem_Esq );
		ImageView imgCentro = layout.findViewById( R.id.popup_window_Imagem_Centro );
		TextView txtTitulo = layout.findViewById( R.id.popup_window_Titulo );
		imgEsq.setImageBitmap( BitmapFactory.decodeResource( mContext.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco ) );
		if ( bmp != null )
			imgCentro.setImageBitmap( bmp );
		txtTitulo.setText( strTitulo );
		LinearLayout linearTexto = layout.findViewById( R.id.popup_window_linear_parte_texto );
		linearTexto.setOnClickListener( v -> { Som.PlayEvento( EnumTipoTeclado.opTeclaComum ); popup.dismiss(); } );
		FormatImagemTituloPopup( imgEsq, imgCentro, txtTitulo );
		FormatTituloPopupLinearLayout( linearTexto );

		// Without this the layout cannot take focus and its key listener never runs.
		layout.setFocusableInTouchMode( true );
		layout.setOnKeyListener( ( v, keyCode, event ) -> {
			// Only the first ACTION_DOWN of back is consumed; repeats and the key-up return false.
			if ( keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0 || event.getAction() != KeyEvent.ACTION_DOWN )
				return false;
			Som.PlayEvento( EnumTipoTeclado.opTecCancelar );
			popup.dismiss();
			return true;
		} );
		return popup;
	}

	public LinearLayout getContainer( PopupWindow popup )
	{
		// Works only on a popup built by CriaPagina, whose layout has this container.
		return popup.getContentView().findViewById( R.id.popup_window_container );
	}

	public void ShowPagina( PopupWindow popup )
	{
		popup.showAtLocation( popup.getContentView(), Gravity.NO_GRAVITY, 0, 0 );
	}

	// Celula de escolha cujos itens estao na ordem do enum: idx e o ordinal do valor atual.
	public View_Celula_Item_Escolha AddEscolha( LinearLayout container, String strTitulo, int idx, CharSequence[] itens,
												OnCelulaItemEscolhaListener listener )
	{
		// Title and item lists are passed twice, presumably as display text and summary text, with
		// no image.
		View_Celula_Item_Escolha celula = new View_Celula_Item_Escolha( mContext, this, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				strTitulo, strTitulo, idx, itens, itens, null, listener );
		container.addView( celula );
		return celula;
	}

	public View_Celula_CheckBox AddCheck( LinearLayout container, String strTitulo, String strMarcado, String strDesmarcado,
										  boolean bMarcado, OnCelulaCheckListener listener )
	{
		View_Celula_CheckBox celula = new View_Celula_CheckBox( mContext, this, EnumConfigNivel.opCfgNivel_0, EnumTipoProximoItem.opProx_Nivel_0,
				strTitulo, strMarcado, strDesmarcado, bMarcado, listener );
		container.addView( celula );
		return celula;
	}

	/**
	 * Celula de numero inteiro editado pelo editor numerico com a mascara dada ("99.9" guarda
	 * decimos: 14 aparece como 1.4). O resumo mostra o valor e a unidade.
	 */
	public View_Celula_Titulo_Summary AddNumero( LinearLayout container, final DlgEdtCustom edt, final String strTitulo, final String strUnidade,
												 int iValor, final String strMascara, final OnCelulaClickComumListener listener )
	{
		// A one-element array lets the click and editor lambdas read and replace the value.
		final int[] iAtual = { iValor };
		final View_Celula_Titulo_Summary celula = new View_Celula_Titulo_Summary( mContext, this, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0, strTitulo, FormataNumero( iValor, strMascara, strUnidade ), null );
		// Each click opens a new editor on the latest value; its result updates the summary before
		// the listener is told.
		celula.setListener( i -> new Popup_Config_Editor_Utils( mContext, mContext.getResources().getDisplayMetrics(), edt, strTitulo,
				iAtual[ 0 ], strMascara, iNovo -> {
					iAtual[ 0 ] = iNovo;
					celula.getSummaryText().setText( FormataNumero( iNovo, strMascara, strUnidade ) );
					listener.onClick( iNovo );
				} ) );
		container.addView( celula );
		return celula;
	}

	private static String FormataNumero( int iValor, String strMascara, String strUnidade )
	{
		// Mask "99.9" has its dot at 2 of length 4, giving 1 decimal, so 14 becomes "1.4"; "9.99"
		// turns 150 into "1.50"; a mask with no dot prints the integer as is.
		int iPonto = strMascara.indexOf( '.' );
		int iCasas = ( iPonto < 0 ) ? 0 : strMascara.length() - iPonto - 1;
		// Locale.US keeps '.' as the decimal mark whatever the device language.
		String str = ( iCasas == 0 ) ? String.valueOf( iValor ) : String.format( Locale.US, "%." + iCasas + "f", iValor / Math.pow( 10, iCasas ) );
		return str + " " + strUnidade;
	}

	// Celula de percentual 0 a 100 escolhido com o DlgSlider; so OK grava.
	public View_Celula_Titulo_Summary AddPercentual( LinearLayout container, final String strTitulo, int iValor, final OnCelulaClickComumListener listener )
	{
		final int[] iAtual = { iValor };
		final View_Celula_Titulo_Summary celula = new View_Celula_Titulo_Summary( mContext, this, EnumConfigNivel.opCfgNivel_0,
				EnumTipoProximoItem.opProx_Nivel_0, strTitulo, iValor + "%", null );
		// Slider from 0 to 100 with mask "999"; dragging, plus and minus, and cancel do nothing,
		// so the value changes only on OK.
		celula.setListener( i -> new DlgSlider( mContext, strTitulo, strTitulo, iAtual[ 0 ], "999", 0, 100, new OnDlgSliderListener()
		{
			@Override public void onStopTrackingTouch( int progress ) { }
			@Override public void onTecMais( int progress ) { }
			@Override public void onTecMenos( int progress ) { }
			@Override public void onCancel() { }
			@Override public void onOk( int progress )
			{
				// The array, the summary and then the listener get the new value, in that order.
				iAtual[ 0 ] = progress;
				celula.getSummaryText().setText( progress + "%" );
				listener.onClick( progress );
			}
		} ).DummyFunction() );
		container.addView( celula );
		return celula;
	}
}
