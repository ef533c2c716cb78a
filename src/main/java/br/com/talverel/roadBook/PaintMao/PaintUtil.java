package br.com.talverel.roadBook.PaintMao;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.VwCustom.TRegTagFrameButton;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.roadBook.ArqMrkPaint.ArqPaint;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

/**
 * Freehand marking of the road book, bound to the road book controller: in voice-marking mode the
 * editor opens over one reference's row, the finger draws on a bitmap of the row's size with the
 * chosen pen and colour, and closing the editor saves the drawing in ArqPaint.
 */
public class PaintUtil
{
	private static RoadBookController  RB;
	private static TelaUIRam           UiVw;
	private static OnPaintUtilListener listenerExterno;

	private static final Paint pincel = new Paint();

	private static Bitmap  bmpEmEdicao;
	private static Canvas  canvasEmEdicao;
	private static int     iIndiceEmEdicao = -1;
	private static boolean bAlgoEmEdicao;
	private static float   fXAnt, fYAnt;

	static
	{
		pincel.setColor( Color.RED );
		pincel.setStrokeWidth( 10f );
		pincel.setStyle( Paint.Style.STROKE );
		pincel.setStrokeCap( Paint.Cap.ROUND );
		pincel.setAntiAlias( true );
	}

	public static void init( RoadBookController rb, TelaUIRam uiVw, OnPaintUtilListener listener )
	{
		RB = rb;
		UiVw = uiVw;
		listenerExterno = listener;
	}

	public static void ModoMarcacao_Views_Iniciar()
	{
		iIndiceEmEdicao = -1;
		bAlgoEmEdicao = false;
		UiVw.mFrame_Container_EditorPaintMaoLivre.setVisibility( View.GONE );
	}

	public static void ModoMarcacao_Views_Finalizar_SemRefresh( int iIndiceMarcacao )
	{
		Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh( iIndiceMarcacao );
	}

	/**
	 * Opens the editor on reference iIndice, with its saved drawing, over the row view vwc. Only
	 * in voice-marking mode; an editor already open is closed and saved first.
	 */
	@SuppressLint( "ClickableViewAccessibility" )
	public static void Editor_Prepara_E_Abre( TRegRef Ref, View vwc, int iIndice, int iIndiceMarcacao )
	{
		if ( !RB.getOpRBEstadoAtual().equals( EnumRBEstado.MARCACAO_SELECAO_VOZ ) )
			return;

		Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh( iIndiceEmEdicao );

		bmpEmEdicao = Bitmap.createBitmap( Math.max( 1, vwc.getWidth() ), Math.max( 1, vwc.getHeight() ), Bitmap.Config.ARGB_8888 );
		canvasEmEdicao = new Canvas( bmpEmEdicao );

		Bitmap bmpGravado = ArqPaint.LeBitmap( iIndice );
		if ( bmpGravado != null )
			canvasEmEdicao.drawBitmap( bmpGravado, null, new Rect( 0, 0, bmpEmEdicao.getWidth(), bmpEmEdicao.getHeight() ), null );

		iIndiceEmEdicao = iIndice;
		bAlgoEmEdicao = false;

		View vwEditor = UiVw.paintEditorView_TemFrame;
		vwEditor.setBackground( new BitmapDrawable( vwEditor.getResources(), bmpEmEdicao ) );
		vwEditor.setOnTouchListener( new View.OnTouchListener()
		{
			@Override
			public boolean onTouch( View v, MotionEvent event )
			{
				float fX = event.getX() * bmpEmEdicao.getWidth() / Math.max( 1, v.getWidth() );
				float fY = event.getY() * bmpEmEdicao.getHeight() / Math.max( 1, v.getHeight() );

				if ( event.getAction() == MotionEvent.ACTION_MOVE )
				{
					canvasEmEdicao.drawLine( fXAnt, fYAnt, fX, fY, pincel );
					bAlgoEmEdicao = true;
					v.invalidate();
				}
				fXAnt = fX;
				fYAnt = fY;
				return true;
			}
		} );

		UiVw.mFrame_Container_EditorPaintMaoLivre.setVisibility( View.VISIBLE );
	}

	/**
	 * Closes the open editor (whatever index is given, the drawing belongs to the reference it was
	 * opened on) and saves its drawing when something was drawn.
	 */
	public static void Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh( int iIndiceMarcacao )
	{
		if ( iIndiceEmEdicao != -1 && bAlgoEmEdicao )
			ArqPaint.GravaBitmap( iIndiceEmEdicao, bmpEmEdicao );

		iIndiceEmEdicao = -1;
		bAlgoEmEdicao = false;
		UiVw.mFrame_Container_EditorPaintMaoLivre.setVisibility( View.GONE );
	}

	public static boolean isTemBitmapMaoLivreGravada( int iIndice )
	{
		return ArqPaint.isTemBitmap( iIndice );
	}

	public static boolean isTemAlgoEmEdicao()
	{
		return bAlgoEmEdicao;
	}

	/**
	 * Erases the drawing of reference iIndice, in the open editor and in the file.
	 */
	public static void paintLimparRam_ApagarHD_Ja_Dah_Refresh_Opcional( boolean bRefresh, int iIndice )
	{
		if ( iIndice == iIndiceEmEdicao && bmpEmEdicao != null )
		{
			bmpEmEdicao.eraseColor( Color.TRANSPARENT );
			bAlgoEmEdicao = false;
			UiVw.paintEditorView_TemFrame.invalidate();
		}

		ArqPaint.ApagaBitmap( iIndice );

		if ( bRefresh )
			listenerExterno.onRefreshList();
	}

	/**
	 * Thin, medium or marker pen, from the button pressed.
	 */
	public static void paintPenSelected( View v )
	{
		if ( v == UiVw.mBot_Paint_CanetaFina )
			pincel.setStrokeWidth( 4f );
		else if ( v == UiVw.mBot_Paint_CanetaMedia )
			pincel.setStrokeWidth( 10f );
		else if ( v == UiVw.mBot_Paint_CanetaMarcador )
			pincel.setStrokeWidth( 24f );
	}

	/**
	 * Colour of the button pressed; that button shows its pressed background (its
	 * TRegTagFrameButton tag) and the other colour buttons their released one.
	 */
	public static void paintColorSelected( View v )
	{
		ImageView[] vetBotoes = { UiVw.mBot_Paint_CorVerde, UiVw.mBot_Paint_CorAmarela, UiVw.mBot_Paint_CorVermelhax,
		                          UiVw.mBot_Paint_CorBranca, UiVw.mBot_Paint_CorAzul };
		int[] vetCores = { Color.GREEN, Color.YELLOW, Color.RED, Color.WHITE, Color.BLUE };

		for ( int i = 0; i < vetBotoes.length; i++ )
		{
			TRegTagFrameButton tag = (TRegTagFrameButton) vetBotoes[i].getTag();
			vetBotoes[i].setBackground( vetBotoes[i] == v ? tag.drawApertado_ON : tag.drawSolto_OFF );
			if ( vetBotoes[i] == v )
				pincel.setColor( vetCores[i] );
		}
	}

	public static void SetaCorPincelCorFixa( int iCor )
	{
		pincel.setColor( iCor );
	}
}
