package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.ImgBitmapPiscante;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

import java.util.ArrayList;

/**
 * Holds the views and round-rect configs of the main screen and lays them out from rectangles
 * given in screen pixels. The Resize_ methods only set sizes, backgrounds and visibility; they
 * create no views.
 */
public class TelaUIRam
{
    private Resources mResouces;
    private Context   mContext;

    public ImgBitmapPiscante img_Alarme_Energia_BlueBox;
    public ImgBitmapPiscante img_Alarme_SelfRallyOff;
    public ImgBitmapPiscante img_Botao_Help;

    // self rally
    public FrameLayout mFrame_Container_SelfRallyAlarme;
    public Vtf         mText_SelfRallyStatus;
    public Vtf         mText_SelfRallyBtaoCheckin;

    private TRegBordaCfg RegRoundRect_Default;
    public  TRegBordaCfg RegRoundRect_Temp;
    public  Vtf     mText_Audio_Texto_Gravando;




    public void Resize_Alarme_SelfRallyAtivado(Rect rect_Gemeo_Tela)
    {
        // Work on a copy so RegRoundRect_Default keeps its colour for later calls.
        TRegBordaCfg lRR_TEMP = new TRegBordaCfg( RegRoundRect_Default );
        lRR_TEMP.setiCor_FundoShape( mResouces.getColor( R.color.laranja ) );
        mFrame_Container_SelfRallyAlarme.setBackground( DrawUtils.RectRoundCorner( lRR_TEMP ) ) ; 
        mFrame_Container_SelfRallyAlarme.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
        
        Rect lidioRect_Util        = new Rect( rect_Gemeo_Tela );

        // Children are placed inside mFrame_Container_SelfRallyAlarme, so their rects count from
        // the frame's own origin, not from the screen.
        RectUtil.TopLeftZero(lidioRect_Util);
        // The border is 3% of the frame width, e.g. a width of 400 gives 12 px on every side.
        int ltamBorda =  (int) (lidioRect_Util.width() * 0.03f);
        RectUtil.TiraTodosLados( lidioRect_Util, ltamBorda); 
        
        Rect lRect_StatusTexto   = new Rect();
        Rect lRect_StatusIMAGEM  = new Rect();
        Rect lRect_WEB_CHECKIN  = new Rect();
        
        // Splits the inner area into three bands from top to bottom, with the middle one (the
        // status image) weighted 0.70.
        RectUtil.DistribuiVerticalTresPesoMeio(lRect_StatusTexto, lRect_StatusIMAGEM, 0.70f, lRect_WEB_CHECKIN, lidioRect_Util, true);

        
        // This public field is replaced on every call, so any reference kept from an earlier call
        // no longer follows it.
        RegRoundRect_Temp = new TRegBordaCfg( RegRoundRect_Default ); 
        RegRoundRect_Temp.setiCor_FundoShape( Color.BLACK ); 
       
        mText_SelfRallyStatus.setBackground( DrawUtils.RectRoundCorner( RegRoundRect_Temp ) ) ; 
        
        mText_SelfRallyStatus.setLayoutParams(LayoutUtil.NovoFrameLayout( lRect_StatusTexto ) );

        mText_SelfRallyStatus.calcRefitTextSize(
                "self sts", 
                "xxx", 
                lRect_StatusTexto.width(), lRect_StatusTexto.height(), 0.2f, 0.2f, 1000);
        mText_SelfRallyStatus.setAutoSize( true ); 
        mText_SelfRallyStatus.setText( "xxyyzz" ) ;
        
        // The image is inset once more by the same border, so it sits further in than the text and
        // button bands.
        RectUtil.TiraTodosLados(lRect_StatusIMAGEM, ltamBorda);
        RectUtil.Enquadra( lRect_StatusIMAGEM);
        img_Alarme_SelfRallyOff.setLayoutParams( LayoutUtil.NovoFrameLayout( lRect_StatusIMAGEM ) );
        
        mText_SelfRallyBtaoCheckin.setLayoutParams(LayoutUtil.NovoFrameLayout( lRect_WEB_CHECKIN ));
        BtnUtil.AjustaTextoBotao( mText_SelfRallyBtaoCheckin, 
                "WEB CHECKIN",
                lRect_WEB_CHECKIN, Color.BLACK ); 
        
        mText_SelfRallyStatus.setVisibility(View.VISIBLE);
        mText_SelfRallyBtaoCheckin.setVisibility(View.VISIBLE);
        img_Alarme_SelfRallyOff.setVisibility(View.VISIBLE);
        // The children are made visible but their container stays GONE, so the whole alarm stays
        // hidden until the container itself is shown.
        mFrame_Container_SelfRallyAlarme.setVisibility( View.GONE ); 
        
    } 

    public void Resize_Alarme_Energia_BlueBox(Rect rect_Gemeo_Tela) 
    {
        img_Alarme_Energia_BlueBox.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
        // The alarm is laid out but starts hidden on every resize.
        img_Alarme_Energia_BlueBox.setVisibility( View.GONE ); 
    }

    public void Resize_Botao_Help(Rect rect_Gemeo_Tela) 
    {
       img_Botao_Help.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
    }
    
    public ImageView btn_MaisKm;

    public void Resize_BotMais(  Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        // An empty rect still gets layout params below but leaves the button hidden. The same rule
        // holds for the other Resize_Bot methods.
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_MaisKm.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_MaisKm, itt_Rect_Tela, true);

        btn_MaisKm.setVisibility(TelaAux.Visivel(lbVisivelImage));
    }
    
    public ImageView btn_ZerarKm_Click; 
    public ImageView btn_ZerarKm_Long; 
    public ImageView btn_MenosKm;

    public void Resize_BotZerarKm_Click( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_ZerarKm_Click.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_ZerarKm_Click, itt_Rect_Tela, true);

        btn_ZerarKm_Click.setVisibility(TelaAux.Visivel(lbVisivelImage));
    }

    public void Resize_BotZerarKm_Long( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_ZerarKm_Long.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_ZerarKm_Long, itt_Rect_Tela, true);

        btn_ZerarKm_Long.setVisibility( TelaAux.Visivel( lbVisivelImage ));
    }

    public void Resize_BotMenos( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_MenosKm.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_MenosKm, itt_Rect_Tela, true);
        btn_MenosKm.setVisibility( TelaAux.Visivel( lbVisivelImage ));
    }

    public void Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados()
    {
        // Only the user preference decides this; the rect-based visibility set in
        // Resize_DashBoardBoardModoMarcacaoFrameExternoxx can be overridden here.
        mFrame_Container_tools_sobe_desce_isolado.setVisibility( TelaAux.Visivel( Model.getPreferences().isbMostraBotaoIsoladoSobeDesce() )); 

    } //  Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados
    

    public FrameButton mFrame_Container_tools_voz_direcaox;
    public FrameButton mFrame_Container_tools_voz_gravar;
    public FrameLayout mFrame_Container_EditorPaintMaoLivre;

    public FrameButton mFrame_Container_tools_marcacao_outrosx;

    public FrameButton mFrame_Container_tools_zona_de_radar;

    public FrameButton mFrame_Container_tools_caneta_cor;

    public FrameButton mFrame_Container_tools_caneta_espessura;

    public FrameButton mFrame_Container_tools_sobe_desce_encapsulado;
    public FrameButton mFrame_Container_tools_sobe_desce_isolado;

    public  FrameLayout  mFrame_DashBoard_Geral_TollsMarcacao;
    public  View         mFundoGeral_LayerIsolamento_Marcacao;

    private TRegBordaCfg RegRoundCircle_Default;


    public void Ativa_e_Resize_Modo_Marcacao ( DisplayMetrics metrics,  
            EnumMarkToolsPosition  lidioMarcacaoPosicao, 
            EnumMarkRBSize         lEnumMarkRBSize, 
            Rect                   lRect_Visivel  )
    {
        Rect llRectInternaRB = new Rect();
        Rect llRectExternaBarWorkCustomBarxx =  new Rect();
        Rect llRectEditorPaintxx =  new Rect();

        // Only the x component of the converted point is used, as the size in pixels.
        Point lPontoEm16mm = PxDpUtil.convertMMToPx( 16 , mContext) ;
        int lBotHeight = (int)  lPontoEm16mm.x;
        // The isolated up/down button is twice as wide as it is high, e.g. 16 mm = 100 px high
        // gives 200 px wide.
        int lBotWidth = (int) (lBotHeight * 2.0f);
    
        // rect do botao isolado sobe/desce
        Rect llRectEditorLayerIsolamento =  new Rect( lRect_Visivel );

        Point lPontoEm3mm = PxDpUtil.convertMMToPx( 3 , mContext) ;
        int lParteNaoClicavelPx = (int) (lPontoEm3mm.x );

        // Altura da parte que liga os dois layers do DashBoard
        Point lPontoEm9mm = PxDpUtil.convertMMToPx( 9 , mContext) ;
        int lAltParteNaoClicavelPx = (int) lPontoEm9mm.x;

        Rect llRect_Sobra = new Rect( lRect_Visivel );
        // The band is placed around the two-thirds line of the visible height. Its position counts
        // from zero, not from lRect_Visivel.top. Example: height 900 and 9 mm = 60 px give top 600
        // and bottom 660 before the shift by 30 px.
        llRect_Sobra.top = (lRect_Visivel.height() * 2) / 3;
        llRect_Sobra.bottom= llRect_Sobra.top + lAltParteNaoClicavelPx;
        RectUtil.RectDesloca_Cima(llRect_Sobra, (lAltParteNaoClicavelPx / 2) );
        RectUtil.TiraDirEsq(llRect_Sobra,  lParteNaoClicavelPx);

        // Each case fills the list rect (llRectInternaRB), the toolbar rect and the paint-editor
        // rect, and moves the isolated button to a corner. In the default case the three rects
        // stay all zero and the isolated button rect stays the full visible area.
        switch ( lidioMarcacaoPosicao )
        {
            case CTE_TOOLS_EM_BAIXO: 
                RectUtil.DistribuiVerticalPesoCima(llRectInternaRB, 0.80f, llRectExternaBarWorkCustomBarxx, lRect_Visivel, true);
                
                llRectEditorPaintxx.set( llRectInternaRB );
                // Centres the editor horizontally at getfPorcRB of the list width, e.g. 0.8 of
                // 1000 px trims 100 px from each side and leaves 800.
                RectUtil.TiraDirEsq( llRectEditorPaintxx, (int)( ( 1.0f - lEnumMarkRBSize.getfPorcRB() ) * llRectInternaRB.width() ) / 2  );

                llRectEditorLayerIsolamento.bottom = llRectEditorLayerIsolamento.top + lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            case CTE_TOOLS_EM_CIMA: 
                // The toolbar takes the top 20% here, which is the mirror of the 0.80 list / 0.20
                // toolbar split in CTE_TOOLS_EM_BAIXO.
                RectUtil.DistribuiVerticalPesoCima(llRectExternaBarWorkCustomBarxx, 0.19999999f, llRectInternaRB, lRect_Visivel, true);

                llRectEditorPaintxx.set( llRectInternaRB );
                RectUtil.TiraDirEsq( llRectEditorPaintxx, (int)( ( 1.0f - lEnumMarkRBSize.getfPorcRB() ) * llRectInternaRB.width() ) / 2  );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            case CTE_TOOLS_EM_ESQUERDA: 
                // The toolbar on the left takes what the list leaves. With getfPorcRB 1.0 the list
                // gets 0.80 of the width and the toolbar 0.20. The editor is not trimmed in the
                // side cases.
                RectUtil.DistribuiHorizontalPesoEsq( llRectExternaBarWorkCustomBarxx, (1.0f - ( lEnumMarkRBSize.getfPorcRB() * 0.80f) ), llRectInternaRB, lRect_Visivel, 0.0f, true);
                llRectEditorPaintxx.set( llRectInternaRB );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.left = llRectEditorLayerIsolamento.right- lBotWidth;
                break;

            case CTE_TOOLS_EM_DIREITA: 
                RectUtil.DistribuiHorizontalPesoEsq(llRectInternaRB, lEnumMarkRBSize.getfPorcRB() * 0.80f, llRectExternaBarWorkCustomBarxx, lRect_Visivel, 0.0f, true);
                llRectEditorPaintxx.set( llRectInternaRB );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            default:
                break;
        };

        //=================================================================================
        mFundoGeral_LayerIsolamento_Marcacao.bringToFront();
        mFundoGeral_LayerIsolamento_Marcacao.invalidate();

        // The order of bringToFront calls sets the stacking order: each call lands above the
        // previous one, so the dashboard ends on top and the isolating layer below the list and
        // the editor.
        listViewRoadBook.bringToFront();
        listViewRoadBook.invalidate();

        mFrame_Container_EditorPaintMaoLivre.bringToFront();
        mFrame_Container_EditorPaintMaoLivre.invalidate();


        mFrame_DashBoard_Geral_TollsMarcacao.bringToFront();
        mFrame_DashBoard_Geral_TollsMarcacao.invalidate();

        Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR( llRectEditorPaintxx );
        // llRect_Sobra is passed as the rect for the "recording voice" text.
        Resize_DashBoardBoardModoMarcacaoFrameExternoxx( true, llRectExternaBarWorkCustomBarxx, llRectEditorLayerIsolamento, llRect_Sobra );
        
    } // fim Ativa_e_Resize_Modo_Marcacao

    /**
     * Lays out the dashboard buttons inside the dashboard frame, counting from its top-left
     * corner. It also sizes the recording text and sets every button's released and pressed
     * drawables.
     */
    private void Resize_BotoesInternos_DashBoard( 
            Rect lidioRect_ContainerFrameLayout_DashBoard, Rect lRect_SobeDesceIsolados, Rect lTextGravarVoz ) 
    {
        Rect lIDIO_RECT_Util        = new Rect( lidioRect_ContainerFrameLayout_DashBoard );

        boolean lbDiretivaVertical = false;
        int llLargura = lidioRect_ContainerFrameLayout_DashBoard.width();
        int llAltura = lidioRect_ContainerFrameLayout_DashBoard.height();

        // se a altura for maior que a largura, coloca na vertical
        if ( llLargura < llAltura )
            lbDiretivaVertical = true;

       RectUtil. TopLeftZero(lIDIO_RECT_Util);
        
        Rect lRectSobe  = new Rect( lIDIO_RECT_Util );
        Rect lRectFrente = new Rect( lIDIO_RECT_Util );
        Rect lRectDesce = new Rect( lIDIO_RECT_Util );
        Rect lRectZonaRadar = new Rect( lIDIO_RECT_Util );


        Rect lRectVoz = new Rect( lIDIO_RECT_Util );
        Rect lRectDirecao = new Rect( lIDIO_RECT_Util );
        Rect lRectBotZonaRadar = new Rect( lIDIO_RECT_Util );
        Rect lRectOutxx = new Rect( lIDIO_RECT_Util );
        Rect lRectEspessura = new Rect( lIDIO_RECT_Util );
        Rect lRectCor   = new Rect( lIDIO_RECT_Util );
        Rect lRectEncapsulado = new Rect( lIDIO_RECT_Util );

        float lGapPorcentagem = 0f;

        if ( lbDiretivaVertical )
        {	
        	 // This initial value is always overwritten in both branches below.
        	 int  lNumItens = 14;
        	 ArrayList<Rect>  llIDIO_array;
        	 
			// With the radar zone there are 15 slots: 0-4 up, 5-8 front, 9 radar, 10-14 down.
			// Without it there are 14 slots, the radar rect is zero, and down takes slots 9-13.
			if (MainActivity.DIRETIVA_TEM_ZONA_DE_RADAR)
	        {        	 
				llIDIO_array = new ArrayList< Rect >( );
				lNumItens = 15;
				RectUtil.DistribuiVertical_N(llIDIO_array, lNumItens, lIDIO_RECT_Util, false);
				lRectSobe = new Rect(RectUtil.JuntaRect(llIDIO_array.get(0), llIDIO_array.get(4)) );
				lRectFrente = new Rect(RectUtil.JuntaRect(llIDIO_array.get(5), llIDIO_array.get(8)) );
				lRectZonaRadar = new Rect(RectUtil.JuntaRect(llIDIO_array.get(9), llIDIO_array.get(9)) );
				lRectDesce = new Rect(RectUtil.JuntaRect(llIDIO_array.get(10), llIDIO_array.get(14)) );	
	        }
	        else
	        {
				llIDIO_array = new ArrayList< Rect >( );
				lNumItens = 14;		        	
				RectUtil.DistribuiVertical_N(llIDIO_array, lNumItens, lIDIO_RECT_Util, false);
				lRectSobe = new Rect(RectUtil.JuntaRect(llIDIO_array.get(0), llIDIO_array.get(4)) );
				lRectFrente = new Rect(RectUtil.JuntaRect(llIDIO_array.get(5), llIDIO_array.get(8)) );
				lRectZonaRadar.set(0, 0, 0, 0);
				lRectDesce = new Rect(RectUtil.JuntaRect(llIDIO_array.get(9), llIDIO_array.get(13)) );	
	        }
			
			// In a vertical layout each group is split side by side: up holds encapsulado and
			// outxx, front holds espessura and voz, down holds direcao and cor.
			RectUtil.DistribuiHorizontal(lRectEncapsulado, lRectOutxx, lRectSobe, lGapPorcentagem, true );
			RectUtil.DistribuiHorizontal(lRectEspessura, lRectVoz, lRectFrente, lGapPorcentagem, true );
			lRectBotZonaRadar.set( lRectZonaRadar );
			RectUtil.DistribuiHorizontal(lRectDirecao, lRectCor, lRectDesce, lGapPorcentagem, true );
        }
        else
        {
			if (MainActivity.DIRETIVA_TEM_ZONA_DE_RADAR)
	        {        	 
				ArrayList<Rect>  llIDIO_array = new ArrayList< Rect >( );
				int  lNumItens = 15;
				RectUtil.DistribuiHorizontal_N(llIDIO_array, lNumItens, lIDIO_RECT_Util, false);
				lRectSobe = new Rect(RectUtil.JuntaRect(llIDIO_array.get(0), llIDIO_array.get(4)) );
				lRectFrente = new Rect(RectUtil.JuntaRect(llIDIO_array.get(5), llIDIO_array.get(8)) );
				lRectZonaRadar = new Rect(RectUtil.JuntaRect(llIDIO_array.get(9), llIDIO_array.get(9)) );
				lRectDesce = new Rect(RectUtil.JuntaRect(llIDIO_array.get(10), llIDIO_array.get(14)) );	
	        }
	        else
	        {
				ArrayList<Rect>  llIDIO_array = new ArrayList< Rect >( );
				int  lNumItens = 14;		        	
				RectUtil.DistribuiHorizontal_N(llIDIO_array, lNumItens, lIDIO_RECT_Util, false);
				lRectSobe = new Rect(RectUtil.JuntaRect(llIDIO_array.get(0), llIDIO_array.get(4)) );
				lRectFrente = new Rect(RectUtil.JuntaRect(llIDIO_array.get(5), llIDIO_array.get(8)) );
				lRectZonaRadar.set(0, 0, 0, 0);
				lRectDesce = new Rect(RectUtil.JuntaRect(llIDIO_array.get(9), llIDIO_array.get(13)) );	
	        }
			
			float lPorcTampAltura = 0.50f;
			
        	// In a horizontal layout each group is split top and bottom at 50%, and espessura and
        	// encapsulado swap groups compared with the vertical layout.
        	RectUtil.DistribuiVerticalPesoCima( lRectEspessura, lPorcTampAltura, lRectOutxx, lRectSobe, true );
			RectUtil.DistribuiVerticalPesoCima( lRectEncapsulado, lPorcTampAltura, lRectVoz, lRectFrente, true );

			lRectBotZonaRadar.set( lRectZonaRadar );

	        RectUtil.DistribuiVerticalPesoCima( lRectDirecao, lPorcTampAltura, lRectCor, lRectDesce, true );
		}	

        // Resize do Texto Gravando Voz
       	mText_Audio_Texto_Gravando.setLayoutParams(LayoutUtil.NovoFrameLayout( lTextGravarVoz ) );
        // The recording text is sized here but stays hidden.
        mText_Audio_Texto_Gravando.setVisibility(View.GONE);
        float fTamTxterGravar = mText_Audio_Texto_Gravando.calcRefitTextSize(
                "grav", 
                "xxxxx", 
                lTextGravarVoz.width(), lTextGravarVoz.height(), 0.20f, 0.20f, 1000);
        mText_Audio_Texto_Gravando.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, 
            fTamTxterGravar );
        mText_Audio_Texto_Gravando.setText("");
        mText_Audio_Texto_Gravando.setAutoSize( true ); 
        mText_Audio_Texto_Gravando.setText("GRAVANDO VOZ..." );
        TRegBordaCfg lRR_TEMP = new TRegBordaCfg( RegRoundCircle_Default ); 
        lRR_TEMP.setiCor_FundoShape( mContext.getResources().getColor( R.color.azul_bem_escuro ) );
        // Setting the radius just under half the height gives pill-shaped ends, e.g. a height of
        // 60 gives a radius of 29.
        lRR_TEMP.setiShapeCornerRadiusPx( (lTextGravarVoz.height() / 2) -1  );
        GradientDrawable lBackgroudTextGravar = DrawUtils.RectRoundCorner( lRR_TEMP );
        mText_Audio_Texto_Gravando.setBackgroundDrawable( lBackgroudTextGravar );
        mText_Audio_Texto_Gravando.setTextColor(  mContext.getResources().  getColor( R.color.branco_gelo ) );

        //==========================================================================
        mFrame_Container_tools_caneta_espessura.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectEspessura ) );
        mFrame_Container_tools_marcacao_outrosx.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectOutxx ) );
        mFrame_Container_tools_zona_de_radar.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectBotZonaRadar ) );
        mFrame_Container_tools_voz_gravar.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectVoz ) );
        mFrame_Container_tools_voz_direcaox.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectDirecao ) );
        mFrame_Container_tools_caneta_cor.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectCor ) );
        mFrame_Container_tools_sobe_desce_encapsulado.setLayoutParams( LayoutUtil.NovoFrameLayout( lRectEncapsulado ) );
        mFrame_Container_tools_sobe_desce_isolado.setLayoutParams( LayoutUtil.NovoFrameLayout( lRect_SobeDesceIsolados ) );

        TRegBordaCfg lRR_Espessura = new TRegBordaCfg( RegRoundCircle_Default );
        lRR_Espessura.setiCor_FundoShape( Color.GRAY );
        GradientDrawable lDrawSoltoEspessura = DrawUtils.RectRoundCorner( lRR_Espessura );
        // A 2 dp border converted to pixels is shared by every button below.
        int lBordaPx = (int) PxDpUtil.convertDpToPixel( 2.0f, mContext );
        Drawable lDrawApertadoEspessura = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_caneta_espessura.setDrawSoltoApertado( lDrawSoltoEspessura, lDrawApertadoEspessura );
        mFrame_Container_tools_caneta_espessura.setRect( lRectEspessura, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_caneta_espessura.InitCorFundo();

        Drawable lDrawSoltoCor = mContext.getResources().getDrawable( R.drawable.border_circle_laranja_claro );
        Drawable lDrawApertadoCor = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_caneta_cor.setDrawSoltoApertado( lDrawSoltoCor, lDrawApertadoCor );
        mFrame_Container_tools_caneta_cor.setRect( lRectCor, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_caneta_cor.InitCorFundo();

        Drawable lDrawSoltoOutxx = mContext.getResources().getDrawable( R.drawable.border_circle_laranja_escuro );
        Drawable lDrawApertadoOutxx = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_marcacao_outrosx.setDrawSoltoApertado( lDrawSoltoOutxx, lDrawApertadoOutxx );
        mFrame_Container_tools_marcacao_outrosx.setRect( lRectOutxx, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_marcacao_outrosx.InitCorFundo();

        Drawable lDrawSoltoZonaRadar = mContext.getResources().getDrawable( R.drawable.border_circle_laranja_escuro );
        Drawable lDrawApertadoZonaRadar = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_zona_de_radar.setDrawSoltoApertado( lDrawSoltoZonaRadar, lDrawApertadoZonaRadar );
        mFrame_Container_tools_zona_de_radar.setRect( lRectBotZonaRadar, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_zona_de_radar.InitCorFundo();

        Drawable lDrawSoltoVoz = mContext.getResources().getDrawable( R.drawable.border_circle_laranja_escuro );
        // This button has no pressed drawable.
        mFrame_Container_tools_voz_gravar.setDrawSoltoApertado( lDrawSoltoVoz, null );
        mFrame_Container_tools_voz_gravar.setRect( lRectVoz, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_voz_gravar.InitCorFundo();

        TRegBordaCfg lRR_Direcao = new TRegBordaCfg( RegRoundCircle_Default );
        lRR_Direcao.setiCor_FundoShape( Color.GRAY );
        GradientDrawable lDrawSoltoDirecao = DrawUtils.RectRoundCorner( lRR_Direcao );
        Drawable lDrawApertadoDirecao = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_voz_direcaox.setDrawSoltoApertado( lDrawSoltoDirecao, lDrawApertadoDirecao );
        mFrame_Container_tools_voz_direcaox.setRect( lRectDirecao, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_voz_direcaox.InitCorFundo();

        Drawable lDrawSoltoEncapsulado = mContext.getResources().getDrawable( R.drawable.border_circle_cinza_medio );
        Drawable lDrawApertadoEncapsulado = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_sobe_desce_encapsulado.setDrawSoltoApertado( lDrawSoltoEncapsulado, lDrawApertadoEncapsulado );
        mFrame_Container_tools_sobe_desce_encapsulado.setRect( lRectEncapsulado, true, 0.03f, 0.19f, lBordaPx );
        mFrame_Container_tools_sobe_desce_encapsulado.InitCorFundo();

        Drawable lDrawSoltoIsolado = mContext.getResources().getDrawable( R.drawable.border_circle_preto_solto );
        Drawable lDrawApertadoIsolado = mContext.getResources().getDrawable( R.drawable.border_circle_preto_apertado );
        mFrame_Container_tools_sobe_desce_isolado.setDrawSoltoApertado( lDrawSoltoIsolado, lDrawApertadoIsolado );
        // The isolated button uses insets of 0.1 and 0.15 instead of the 0.03 and 0.19 used by the
        // dashboard buttons.
        mFrame_Container_tools_sobe_desce_isolado.setRect( lRect_SobeDesceIsolados, true, 0.1f, 0.15f, lBordaPx );
        mFrame_Container_tools_sobe_desce_isolado.InitCorFundo();
        
	} // fim Resize_BotoesInternos_DashBoard

    /**
     * An empty dashboard rect hides the dashboard even when lbMostraBoards is true.
     */
    public void Resize_DashBoardBoardModoMarcacaoFrameExternoxx(
    	boolean lbMostraBoards, 
        Rect lRECT_DashBoardWork, 
        Rect lRect_SobeDesceIsolados, 
        Rect lTextGravarVoz)
    {
        boolean lMostrar = lbMostraBoards;
        if ( RectUtil.Vazio_Dummy( lRECT_DashBoardWork) )
            lMostrar = false;


        mFrame_DashBoard_Geral_TollsMarcacao.setLayoutParams( LayoutUtil.NovoFrameLayout( lRECT_DashBoardWork ) );
        mFrame_DashBoard_Geral_TollsMarcacao.setVisibility( TelaAux.Visivel( lMostrar )); 

        // sem dashboard, o botao isolado fica sem area
		if ( lMostrar == false )
			lRect_SobeDesceIsolados.set( 0, 0, 0, 0);
        
        boolean lbVisivelBotoSelf = true;
        if ( RectUtil.Vazio_Dummy( lRect_SobeDesceIsolados ))
            lbVisivelBotoSelf = false;
        
        // Isolado - deseja mostar, e tamanho diferente de zero
        mFrame_Container_tools_sobe_desce_isolado.setVisibility(TelaAux.Visivel( lbVisivelBotoSelf ));
        mFrame_Container_tools_sobe_desce_isolado.setLayoutParams( LayoutUtil.NovoFrameLayout( lRect_SobeDesceIsolados ) );

        // The inner buttons are laid out even when the dashboard is hidden.
        Resize_BotoesInternos_DashBoard( lRECT_DashBoardWork, lRect_SobeDesceIsolados, lTextGravarVoz );

    }; // fim Resize_DashBoardBoardModoMarcacaoFrameExternoxx


    public ScrollDisabledListView listViewRoadBook;
    
}
