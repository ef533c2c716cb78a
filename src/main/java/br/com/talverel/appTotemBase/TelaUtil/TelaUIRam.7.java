package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.ImgBitmapPiscante;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

/*
 * Layout of the screen elements: start notice, clock, direction icon,
 * radar popup, isolated tulip, buttons and progress bar.
 */
public class TelaUIRam {

    /**
     * Stroke width used to inset the direction icon inside its frame border.
     */
    private int mIShapeLineEspessuraPx;

    public int iCor_OutrosTextos;   // quando nao sabe que cor botar

    private TRegBordaCfg RegRoundRect_Default;

    //-------------------------------------------------------------------------------

    private int iFolgaEntreBordas;

    public float fFolgaTextVertical;
    public float fFolgaTextHorizontal;

    private boolean bTemLegenda;
    private int iLegendaFolga;
    private int iLegendaTextSize;
    private int iLegendaCorClara;
    private int iLegendaCorEscura;
    //-------------------------------------------------------------------------------

    private Resources mResouces;

    private Context mContext;

    // Views LAYOUTs
    public View mView_BordaAvisoDeLargada;

    public Vtf mText_AvisoLargada_A;
    public Vtf mText_AvisoLargada_B;
    public Vtf mText_AvisoLargada_C;
    public Vtf mText_AvisoLargada_D;

    //Frames para o icone e seta de direcao
    public FrameLayout mFrame_Container_IconDirecao_Tipo_Evoxx;

    public ImgBitmapPiscante img_IconDirecao_Tipo_Evoxx;

    //Frames para o Radar de Velocidade
    public FrameLayout mFrame_Container_Radar_Popup;

    /**
     * Rebuilt on each radar popup resize as a red border three times the default thickness.
     */
    public Drawable drawFundoZonaRadar;

    public ImageView   img_RadarVel;
    public Vtf mText_radar_auxiliar;
    public Vtf		   mText_Radar_Km_Regressivo;
    public Vtf		   mText_radar_de_fato;

    public Vtf mText_Relogio;

    //-- Frame para a TULIPA ISOLADA
    public FrameLayout mFrame_Container_TulipaIsolada;

    public Drawable drawFundoTulipaIsolada_Normal;  // fundo da tulipa isolada, padrao, normal
    public Drawable drawFundoTulipaIsolada_Transicao; // quando ficar vermelho

    public ImageView   img_TulipaIsoladax; // Pintura do fundo tulipa

    public FrameLayout mFrame_Container_BotaoPorcW;
    public Vtf         mText_BotaoPorcW;
    public ImageView   img_BotaoPorcW;

    public FrameLayout mFrame_Container_BotaoAutoW;
    public Vtf         mText_BotaoAutoW;
    public ImageView   img_BotaoAutoW;

    public FrameLayout mFrame_Container_BotaoAutoLap;
    public Vtf         mText_BotaoAutoLap;
    public ImageView   img_BotaoAutoLap;

    public FrameLayout mFrame_Container_BotaoKmRegressivoxx;
    public Vtf         mText_BotaoKmRegressivoxx;
    public ImageView   img_BotaoKmRegressivo;

    public FrameLayout mFrame_Container_BotaoDaVezLinha1;
    public Vtf         mText_BotaoDaVezLinha1;
    public ImageView   img_BotaoDaVezLinha1;

    public Vpb mProgressBar_RegrProxRefx;
    //---------------------------------------------------------------------

    public void Resize_AvisoLargada(boolean bDadoMarcador_Visivel, Rect mRect_SegundoPlano_Area) {
        int iRaioBordaRect;

        // Corner radius is 7% of the smaller side of the area. For a 400x200 area that is min(14,
        // 28) = 14 px. The same value is then used as the inset below.
        iRaioBordaRect = Math.min( (int) (mRect_SegundoPlano_Area.height() *  0.07f) , (int) (mRect_SegundoPlano_Area.width() * 0.07f) );

        FrameLayout.LayoutParams mPar_Borda = LayoutUtil.NovoFrameLayout( mRect_SegundoPlano_Area );

        mView_BordaAvisoDeLargada.setLayoutParams( mPar_Borda );
        mView_BordaAvisoDeLargada.setBackgroundDrawable( DrawUtils.RectRoundCorner( RegRoundRect_Default ) );

        Rect mRect_Area;
        Rect mRect_A; // TEXTO A
        Rect mRect_B; // TEXTO B
        Rect mRect_C; // TEXTO C
        Rect mRect_D; // TEXTO D

        mRect_Area = new Rect( mRect_SegundoPlano_Area );

        // Shrink the area by the corner radius on every side, so the four text lines stay clear of
        // the rounded corners of the border.
        RectUtil.TiraTodosLados(mRect_Area, iRaioBordaRect );

        // There are four equal rows. Integer division already drops the remainder, so for a height
        // of 174 each row is 43 px and the last 2 px stay unused below row D.
        int iAlturaLinha = (int) Math.floor(mRect_Area.height() /4);

        mRect_A = new Rect( mRect_Area );
        mRect_A.bottom = mRect_A.top + iAlturaLinha;
        // Each row copies the one above and moves down one row height, so B, C and D must be built
        // in this order.
        mRect_B = new Rect( mRect_A);
        RectUtil.RectDesloca_Baixo( mRect_B, iAlturaLinha );
        mRect_C = new Rect( mRect_B);
        RectUtil.RectDesloca_Baixo( mRect_C, iAlturaLinha );
        mRect_D = new Rect( mRect_C);
        RectUtil.RectDesloca_Baixo( mRect_D, iAlturaLinha );

        FrameLayout.LayoutParams mPar_A = LayoutUtil.NovoFrameLayout( mRect_A );
        mText_AvisoLargada_A.setLayoutParams( mPar_A );
        FrameLayout.LayoutParams mPar_B = LayoutUtil.NovoFrameLayout( mRect_B );
        mText_AvisoLargada_B.setLayoutParams( mPar_B );
        FrameLayout.LayoutParams mPar_C = LayoutUtil.NovoFrameLayout( mRect_C );
        mText_AvisoLargada_C.setLayoutParams( mPar_C );
        FrameLayout.LayoutParams mPar_D = LayoutUtil.NovoFrameLayout( mRect_D );
        mText_AvisoLargada_D.setLayoutParams( mPar_D );

        // Each sample string is the widest expected content of its line. Its fitted size is the
        // largest font for which that sample fits its row.
        float fTamTextoA = mText_AvisoLargada_A.calcRefitTextSize("avs larg_A", "LARGADA \u00c0S", mRect_A.width(), mRect_A.height(), 0.2f, 0.2f, 1000);
        float fTamTextoB = mText_AvisoLargada_A.calcRefitTextSize("avs larg_B", "99:99:99", mRect_B.width(), mRect_B.height(), 0.2f, 0.2f, 1000);
        float fTamTextoC = mText_AvisoLargada_A.calcRefitTextSize("avs larg_C", "AGUARDE", mRect_C.width(), mRect_C.height(), 0.2f, 0.2f, 1000);
        float fTamTextoD = mText_AvisoLargada_A.calcRefitTextSize("avs larg_D", "23 HR 59 MIN", mRect_D.width(), mRect_D.height(), 0.2f, 0.2f, 1000);

        // All four lines take the smallest of the four fitted sizes, so they share one font size
        // and the line whose sample is tightest sets it.
        float fMenorTam = Math.min(Math.min(fTamTextoA, fTamTextoB) , Math.min(fTamTextoC, fTamTextoD) );

        mText_AvisoLargada_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);

        // Resizing always leaves the border and all four lines GONE.
        mView_BordaAvisoDeLargada.setVisibility( View.GONE );
        mText_AvisoLargada_A.setVisibility( View.GONE );
        mText_AvisoLargada_B.setVisibility( View.GONE );
        mText_AvisoLargada_C.setVisibility( View.GONE );
        mText_AvisoLargada_D.setVisibility( View.GONE );
    }

    //------------------------------------------------------------------------------

    public void Refresh_LegendaRelogio()
    {
        mText_Relogio.setLegendaText( "RELOGIO" + getRelogioCronoSufixo() );
    }

    //-------------------------------------------------------------------

    public void Resize_Relogio( Rect mRect_Relogio )
    {
        // An empty or dummy rect only hides the clock. Its layout params are still applied from
        // that rect.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Relogio);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout(mRect_Relogio);
        mText_Relogio.setLayoutParams(mPar_Parent);

        Refresh_LegendaRelogio();
        mText_Relogio.setbTemLegenda( bTemLegenda );
        mText_Relogio.setLegendaColor( GetCorClaraEscura( iLegendaCorClara, iLegendaCorEscura ) );
        mText_Relogio.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize );

        mText_Relogio.setTextScaleX( 1.1f);   //QUASE mONOSPACES

        // The sample text for sizing comes from the configured clock format, so the font is fitted
        // to that format's digit pattern.
        String strFormato = Model.getPreferences().getOpRelogioFormat().getStrBaseDigitos();

        float fTamTexto = mText_Relogio.calcRefitTextSize("relogio", strFormato, mPar_Parent.width, mPar_Parent.height, fFolgaTextVertical, fFolgaTextHorizontal, 1000);

        mText_Relogio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

        mText_Relogio.setBackgroundDrawable( DrawUtils.RectRoundCorner( RegRoundRect_Default));

        // The font colour is chosen between the light and dark preference colours.
        int iCorFonte = GetCorClaraEscura( Model.getPreferences().getiCorRelogio_CorClarax(), Model.getPreferences().getiCorRelogio_CorEscurax() );

        mText_Relogio.setTextColor(iCorFonte);

        mText_Relogio.setVisibility(TelaAux.Visivel(bVisivel));
    }

    //-------------------------------------------------------------------

    public void set_Bateria_Imagens( TRegBateriaViews mDadoBat,  Bitmap mImgBat,  Bitmap mImgPlugin )
    {
        mDadoBat.img_EnergiaExterna_Raio.setImageBitmap( mImgPlugin );
        mDadoBat.img_Bat_Fundo.setImageBitmap( mImgBat );
    }

    //============================================================================
    //-------------------------------------------------------------------

    public void Resize_IconDirecao( Rect mRect_IconDirecao )
    {
        Rect mRect_Area;
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_IconDirecao);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout( mRect_IconDirecao );
        mFrame_Container_IconDirecao_Tipo_Evoxx.setLayoutParams(mPar_Parent);
        mFrame_Container_IconDirecao_Tipo_Evoxx.setBackgroundDrawable( DrawUtils.RectRoundCorner( RegRoundRect_Default ));

        // Child views are placed relative to the frame, so the area starts at 0,0 with the frame's
        // size.
        mRect_Area = new Rect( 0,0, mRect_IconDirecao.width(), mRect_IconDirecao.height() );

        Rect mRect_Imagem;

        // Fazendo folga p/ a linha da borda da ImageView
        mRect_Imagem = new Rect( mRect_Area);
        // Inset the image by the border stroke width so it does not paint over the frame's rounded
        // border line.
        RectUtil.TiraTodosLados( mRect_Imagem,  mIShapeLineEspessuraPx );

        img_IconDirecao_Tipo_Evoxx.setLayoutParams( LayoutUtil.NovoFrameLayout( mRect_Imagem ));
        img_IconDirecao_Tipo_Evoxx.setVisibility(View.VISIBLE);
        // 0x0000 is fully transparent, so the frame's background and border show around the icon.
        img_IconDirecao_Tipo_Evoxx.setBackgroundColor(0x0000);
        mFrame_Container_IconDirecao_Tipo_Evoxx.setVisibility(TelaAux.Visivel(bVisivel));
    }
    //------------------------------------------------------------------------------

    //============================================================================

    public void Resize_RadarPopupVelx( Rect mRect_Radar, boolean bCalX_Visivel )
    {
        // Visibility is set here and again at the end of the method, both times from
        // bCalX_Visivel. An empty rect does not hide this popup.
        mFrame_Container_Radar_Popup.setVisibility(TelaAux.Visivel( bCalX_Visivel ));

        float fPercTamanhoPopup = 0.60f;
        // The width to cut is 60% of the received width. For a 500 px rect that is 300 px.
        int iTam_Rect = Math.round(mRect_Radar.width() * fPercTamanhoPopup );

        // corta a parte esquerda do proprio retangulo recebido
        RectUtil.TiraEsq(mRect_Radar,iTam_Rect);

        FrameLayout.LayoutParams mPar_Frame = LayoutUtil.NovoFrameLayout( mRect_Radar);
        mFrame_Container_Radar_Popup.setLayoutParams(mPar_Frame);

        Rect mRect_Area_Disponivel;

        // The children get a copy moved to 0,0, because their coordinates are relative to the
        // popup frame.
        mRect_Area_Disponivel = new Rect( mRect_Radar );

        RectUtil.TopLeftZero( mRect_Area_Disponivel );

        Rect mRect_Radar_ImagView;
        Rect mRect_Radar_Texto_ProxRef;
        Rect mRect_Radar_Texto_Auxiliar;
        Rect mRect_Radar_Texto;
        Rect mRect_Radar_de_fato;


        mRect_Radar_ImagView       = new Rect(mRect_Area_Disponivel);
        mRect_Radar_Texto_ProxRef   = new Rect(mRect_Area_Disponivel);
        mRect_Radar_Texto_Auxiliar  = new Rect(mRect_Area_Disponivel);
        mRect_Radar_Texto           = new Rect(mRect_Area_Disponivel);
        mRect_Radar_de_fato         = new Rect(mRect_Area_Disponivel);

        // The image area is shrunk by a factor of 0.08 inside the frame.
        RectUtil.ReduzPercentual(mRect_Radar_de_fato, 0.08f );

        mRect_Radar_ImagView.set(0,0,0,0);

        mRect_Radar_Texto_ProxRef.set(0,0,0,0);

        mRect_Radar_Texto_Auxiliar.set(0,0,0,0);

        mRect_Radar_Texto.set(0,0,0,0);

        // The red border is built on a new config made from the default. The setters below act on
        // mCfg_Teste, not on RegRoundRect_Default.
        TRegBordaCfg mCfg_Teste = new TRegBordaCfg( RegRoundRect_Default );

        mCfg_Teste.setiCor_BordaShape( Color.RED );
        // The border line is three times the default thickness, for example 2 px becomes 6 px.
        mCfg_Teste.setiShapeLineEspessuraPx( mCfg_Teste.getiShapeLineEspessuraPx() * 3 );
        drawFundoZonaRadar = DrawUtils.RectRoundCorner( mCfg_Teste );

        mFrame_Container_Radar_Popup.setBackgroundDrawable(drawFundoZonaRadar);

        Rect mRect_Imagem = new Rect(0, 0, mRect_Radar_de_fato.width(), mRect_Radar_de_fato.height() );
        mRect_Imagem = new Rect( mRect_Radar_de_fato );
        // The inset is twice iFolgaEntreBordas on each side, so the image stays clear of the thick
        // red border.
        RectUtil.TiraTodosLados( mRect_Imagem, iFolgaEntreBordas * 2 );

        FrameLayout.LayoutParams mPar_Imagem = LayoutUtil.NovoFrameLayout( mRect_Imagem );
        img_RadarVel.setLayoutParams(mPar_Imagem);
        img_RadarVel.setVisibility(View.VISIBLE);
        img_RadarVel.setBackgroundColor(Color.BLUE);

        FrameLayout.LayoutParams mPar_Texto = LayoutUtil.NovoFrameLayout( mRect_Radar_Texto_ProxRef);
        mText_Radar_Km_Regressivo.setLayoutParams(mPar_Texto);
        mText_Radar_Km_Regressivo.setVisibility(View.VISIBLE);
        mText_Radar_Km_Regressivo.setTypeface( Font_BarraRegressiva( "KmRegProxRef") );
        mText_Radar_Km_Regressivo.setTextColor(iCor_OutrosTextos);

        mText_Radar_Km_Regressivo.setTextColor( GetCorClaraEscura(
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorClara(),
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorEscura() ));

        mText_Radar_Km_Regressivo.setTextScaleX( 1.20f);   //QUASE mONOSPACES

        mText_Radar_Km_Regressivo.setLegendaText("REGR PROX ZR");
        mText_Radar_Km_Regressivo.setbTemLegenda( bTemLegenda );
        mText_Radar_Km_Regressivo.setLegendaColor( GetCorClaraEscura( iLegendaCorClara, iLegendaCorEscura ) );
        mText_Radar_Km_Regressivo.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize );
        {
            // The sample "199.99" gives the initial font size for the countdown text.
            String strFormato = "199.99";

            float fTamTexto = mText_Radar_Km_Regressivo.calcRefitTextSize("kmProxRef", strFormato, mRect_Radar_Texto_ProxRef.width(), mRect_Radar_Texto_ProxRef.height(), fFolgaTextVertical, fFolgaTextHorizontal, 1000);

            mText_Radar_Km_Regressivo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

            // The order here matters. First the size is fitted from the sample, then the text is
            // cleared and auto size is switched on. The text set afterwards is then sized by the
            // auto refit.
            mText_Radar_Km_Regressivo.setText("");

            mText_Radar_Km_Regressivo.setAutoSize(true);
        }
        mText_Radar_Km_Regressivo.setBackgroundDrawable(DrawUtils.RectRoundCorner( RegRoundRect_Default));
        mText_Radar_Km_Regressivo.setText( "12345" );  // linha que valida o AUTO_REFIT !!!

        mText_Radar_Km_Regressivo.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams mPar_Texto_Auxx = LayoutUtil.NovoFrameLayout( mRect_Radar_Texto_Auxiliar);
        mText_radar_auxiliar.setLayoutParams(mPar_Texto_Auxx);
        mText_radar_auxiliar.setVisibility(View.VISIBLE);
        mText_radar_auxiliar.setTypeface( Font_BarraRegressiva( "mText_radar_auxiliar") );
        mText_radar_auxiliar.setTextColor(iCor_OutrosTextos);

        mText_radar_auxiliar.setTextColor( GetCorClaraEscura(
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorClara(),
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorEscura()
        ));

        mText_radar_auxiliar.setTextScaleX( 1.20f);   //QUASE mONOSPACES

        mText_radar_auxiliar.setLegendaText("REGR AUX");
        mText_radar_auxiliar.setbTemLegenda( bTemLegenda );
        mText_radar_auxiliar.setLegendaColor( GetCorClaraEscura( iLegendaCorClara, iLegendaCorEscura ) );
        mText_radar_auxiliar.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize );
        {
            // Same sample and same order as the countdown text above, so both texts start at the
            // same fitted size in rects of equal size.
            String strFormato = "199.99";

            float fTamTexto = mText_radar_auxiliar.calcRefitTextSize("kmProxRef", strFormato, mRect_Radar_Texto_Auxiliar.width(), mRect_Radar_Texto_Auxiliar.height(), fFolgaTextVertical, fFolgaTextHorizontal, 1000);

            mText_radar_auxiliar.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

            mText_radar_auxiliar.setText("");

            mText_radar_auxiliar.setAutoSize(true);
        }
        mText_radar_auxiliar.setBackgroundDrawable(DrawUtils.RectRoundCorner( RegRoundRect_Default));
        mText_radar_auxiliar.setText( "12345" );  // linha que valida o AUTO_REFIT !!!

        mText_radar_auxiliar.setVisibility(View.VISIBLE);
        {
            // texto do radar centralizado dentro da imagem
            Rect mRect_Texto_Real = new Rect( mRect_Imagem );
            // The radar number sits inside the image, in a rect shrunk by a factor of 0.4 around
            // the same area.
            RectUtil.ReduzPercentual( mRect_Texto_Real, 0.4f );

            FrameLayout.LayoutParams mPar_Texto_Real   = LayoutUtil.NovoFrameLayout( mRect_Texto_Real);
            mText_radar_de_fato.setLayoutParams(mPar_Texto_Real);
            mText_radar_de_fato.setVisibility(View.VISIBLE);
            mText_radar_de_fato.setTextColor(Color.RED);
            mText_radar_de_fato.setBackgroundColor(Color.TRANSPARENT);
            mText_radar_de_fato.setbTemLegenda(false);
            {
                // The three-digit sample "999" sets the initial size before auto size takes over.
                String strFormato = "999";
                float fTamTexto = mText_radar_de_fato.calcRefitTextSize("mText_radar_de_fato", strFormato, mRect_Texto_Real.width(), mRect_Texto_Real.height(), fFolgaTextVertical, fFolgaTextHorizontal, 1000);

                mText_radar_de_fato.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

                mText_radar_de_fato.setText("");

                mText_radar_de_fato.setAutoSize(true);
            }
            mText_radar_de_fato.setText( "456");
            mText_radar_de_fato.setVisibility(View.VISIBLE);
        }  // mText_radar_de_fato

        // The popup visibility is applied again after all children are laid out.
        mFrame_Container_Radar_Popup.setVisibility(TelaAux.Visivel( bCalX_Visivel ));
    }

    //-------------------------------------------------------------------

    public void Resize_TulipaIsoladax( Rect mRect_Radar )  // Pintura do fundo tulipa
    {
        // An empty or dummy rect hides the frame, but all children are still laid out.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Radar);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout( mRect_Radar );

        mFrame_Container_TulipaIsolada.setLayoutParams(mPar_Parent);

        // Both backgrounds are rebuilt on every resize. The normal one is applied now, and the
        // transition one (red, three times the line thickness) stays in its field for later use.
        drawFundoTulipaIsolada_Normal = DrawUtils.RectRoundCorner( RegRoundRect_Default );

        TRegBordaCfg mCfg_Teste = new TRegBordaCfg( RegRoundRect_Default );

        mCfg_Teste.setiCor_BordaShape( Color.RED );
        mCfg_Teste.setiShapeLineEspessuraPx( mCfg_Teste.getiShapeLineEspessuraPx() * 3 );
        drawFundoTulipaIsolada_Transicao = DrawUtils.RectRoundCorner( mCfg_Teste );

        mFrame_Container_TulipaIsolada.setBackgroundDrawable(drawFundoTulipaIsolada_Normal);

        // The image rect is relative to the frame, inset by twice iFolgaEntreBordas on each side.
        Rect mRect_Imagem = new Rect(0, 0, mRect_Radar.width(), mRect_Radar.height() );
        mRect_Imagem = new Rect( mRect_Imagem );
        RectUtil.TiraTodosLados( mRect_Imagem, iFolgaEntreBordas * 2 );

        FrameLayout.LayoutParams mPar_Imagem = LayoutUtil.NovoFrameLayout( mRect_Imagem );
        img_TulipaIsoladax.setLayoutParams(mPar_Imagem);
        img_TulipaIsoladax.setVisibility(View.VISIBLE);
        img_TulipaIsoladax.setBackgroundColor(Color.WHITE);

        mFrame_Container_TulipaIsolada.setVisibility(TelaAux.Visivel( bVisivel ));
    }

    /**
     * Lays out the "W FINO" button. The frame takes the given rect, and the image and text fill
     * the frame's own 0,0-based area.
     */
    public void Resize_Botao_PorcW( Rect mRect_BotaoPorcW_Dado )
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_BotaoPorcW_Dado);

        FrameLayout.LayoutParams mFrameWlayoutpa = LayoutUtil.NovoFrameLayout(mRect_BotaoPorcW_Dado);

        mFrame_Container_BotaoPorcW.setLayoutParams(mFrameWlayoutpa);

        // The button rect is relative to its container frame.
        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_BotaoPorcW_Dado.width(), mRect_BotaoPorcW_Dado.height() );

        mText_BotaoPorcW.setText("W FINO");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoPorcW, img_BotaoPorcW, mDraw, "W FINO", mRect_LinhaBotao, Color.BLACK );

        img_BotaoPorcW.setVisibility(View.VISIBLE);
        mText_BotaoPorcW.setVisibility(View.VISIBLE);
        // The image and text are always VISIBLE. Only the frame decides whether the button shows,
        // so an empty rect hides it as a whole.
        mFrame_Container_BotaoPorcW.setVisibility(TelaAux.Visivel(bVisivel));
    }

    //-------------------------------------------------------------------------
    public void Resize_Botao_AutoW(Rect mRect_BotaoAutoW_Dado)
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_BotaoAutoW_Dado);

        FrameLayout.LayoutParams mFrameWlayoutpa = LayoutUtil.NovoFrameLayout(mRect_BotaoAutoW_Dado);

        mFrame_Container_BotaoAutoW.setLayoutParams(mFrameWlayoutpa);

        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_BotaoAutoW_Dado.width(), mRect_BotaoAutoW_Dado.height() );

        mText_BotaoAutoW.setText( "W MAGICO");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoAutoW, img_BotaoAutoW, mDraw, "W MAGICO", mRect_LinhaBotao, Color.BLACK );

        img_BotaoAutoW.setVisibility(View.VISIBLE);
        mText_BotaoAutoW.setVisibility(View.VISIBLE);
        mFrame_Container_BotaoAutoW.setVisibility(TelaAux.Visivel( bVisivel ));
    }

    /**
     * Same layout as Resize_Botao_PorcW, with the label "AUTO LAP".
     */
    public void Resize_Botao_AutoLap(Rect mRect_BotaoAutoLap_Dado)
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_BotaoAutoLap_Dado);

        FrameLayout.LayoutParams mFrameLayoutParam = LayoutUtil.NovoFrameLayout(mRect_BotaoAutoLap_Dado);

        mFrame_Container_BotaoAutoLap.setLayoutParams(mFrameLayoutParam);

        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_BotaoAutoLap_Dado.width(), mRect_BotaoAutoLap_Dado.height() );

        mText_BotaoAutoLap.setText( "AUTO LAP");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoAutoLap, img_BotaoAutoLap, mDraw, "AUTO LAP", mRect_LinhaBotao, Color.BLACK );

        img_BotaoAutoLap.setVisibility(View.VISIBLE);
        mText_BotaoAutoLap.setVisibility(View.VISIBLE);
        mFrame_Container_BotaoAutoLap.setVisibility(TelaAux.Visivel( bVisivel ));
    }

    /**
     * Same layout as Resize_Botao_PorcW, with the label "KM REGR".
     */
    public void Resize_Botao_KmRegressivoxx(Rect mRect_Botao_KmRegressivoxx_Dado)
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Botao_KmRegressivoxx_Dado);

        FrameLayout.LayoutParams mFrameLayoutParam = LayoutUtil.NovoFrameLayout(mRect_Botao_KmRegressivoxx_Dado);

        mFrame_Container_BotaoKmRegressivoxx.setLayoutParams(mFrameLayoutParam);

        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_Botao_KmRegressivoxx_Dado.width(), mRect_Botao_KmRegressivoxx_Dado.height() );

        mText_BotaoKmRegressivoxx.setText( "KM REGR");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoKmRegressivoxx, img_BotaoKmRegressivo, mDraw, "KM REGR", mRect_LinhaBotao, Color.BLACK );

        img_BotaoKmRegressivo.setVisibility(View.VISIBLE);
        mText_BotaoKmRegressivoxx.setVisibility(View.VISIBLE);
        mFrame_Container_BotaoKmRegressivoxx.setVisibility(TelaAux.Visivel( bVisivel ));
    }
    /**
     * Same layout as Resize_Botao_PorcW, with the label "LINHA 1".
     */
    public void Resize_BotaoDaVezLinha1(Rect mRect_BotaoDaVezLinha1_Dado)
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_BotaoDaVezLinha1_Dado);

        FrameLayout.LayoutParams mFrameLayoutParam = LayoutUtil.NovoFrameLayout(mRect_BotaoDaVezLinha1_Dado);

        mFrame_Container_BotaoDaVezLinha1.setLayoutParams(mFrameLayoutParam);

        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_BotaoDaVezLinha1_Dado.width(), mRect_BotaoDaVezLinha1_Dado.height() );

        mText_BotaoDaVezLinha1.setText( "LINHA 1");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoDaVezLinha1, img_BotaoDaVezLinha1, mDraw, "LINHA 1", mRect_LinhaBotao, Color.BLACK );

        img_BotaoDaVezLinha1.setVisibility(View.VISIBLE);
        mText_BotaoDaVezLinha1.setVisibility(View.VISIBLE);
        mFrame_Container_BotaoDaVezLinha1.setVisibility(TelaAux.Visivel( bVisivel ));
    }
    //-------------------------------------------------------------------
    public void Resize_Progress_RegreProxRef( Rect mRect_Progress_RegreProxRef )
    {
        // An empty or dummy rect hides the progress bar. Its layout params are still set from that
        // rect.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Progress_RegreProxRef);

        FrameLayout.LayoutParams mFrameLayoutParam = LayoutUtil.NovoFrameLayout( mRect_Progress_RegreProxRef );

        mProgressBar_RegrProxRefx.setLayoutParams(mFrameLayoutParam);

        mProgressBar_RegrProxRefx.setVisibility(TelaAux.Visivel( bVisivel ));
    }


}
