package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TRegProgBarCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

/**
 * Sizes, places and styles the views of the main screen: menu and turn buttons, the km counters,
 * the GPS odometer and the battery icon. Each Resize_ method takes a rect in the parent's
 * coordinates and turns it into FrameLayout params.
 */
public class TelaUIRam {


    /**
     * Text color used for the regressive km fields.
     */
    public int iCor_OutrosTextos;

    public Vtf mText_KmRegrProxRefx;
    public Vtf mText_KmRegrProxTrc;
    public Vtf mText_KmVeiculo;
    public Vtf mText_HodomGPS;     // kilometro GPS

    private Context mContext;
    private Resources mResouces;

    public FrameLayout  mFrame_Container_BotaoMenuPerson;
    public ImageView    img_BotaoMenuPerson;
    public Vtf          mText_BotaoMenuPerson;
    public FrameLayout  mFrame_Container_BotaoDaVezLinha2;
    public ImageView    img_BotaoDaVezLinha2;
    public Vtf          mText_BotaoDaVezLinha2;
    public FrameLayout  mFrame_Container_BotaoDaVezLinha3;
    public ImageView    img_BotaoDaVezLinha3;
    public Vtf          mText_BotaoDaVezLinha3;
    public FrameLayout  mFrame_Container_BotaoDaVezLinhaMudarx;
    public ImageView    img_BotaoDaVezLinhaMudar;
    public Vtf          mText_BotaoDaVezLinhaMudar;

    public FrameLayout  mFrame_Container_BotaoMenuNavegacao;
    public ImageView    img_BotaoMenuNavegacao;
    public Vtf          mText_BotaoMenuNavegacao;

    public FrameLayout  mFrame_Container_BotaoMenuAuxiliar;
    public ImageView    img_BotaoMenuAuxiliar;
    public Vtf          mText_BotaoMenuAuxiliar;

    public FrameLayout  mFrame_Container_BotaoMenuFlutuante;
    public ImageView    img_BotaoMenuFlutuante;
    public Vtf          mText_BotaoMenuFlutuante;

    /**
     * Legend settings applied the same way to every km field.
     */
    private boolean bTemLegenda;
    private int     iLegendaFolga;
    private int     iLegendaTextSize;
    private int     iLegendaCorClara;
    private int     iLegendaCorEscura;

    /**
     * Padding passed to every calcRefitTextSize call when text is fitted into its box.
     */
    public float    fFolgaTextHorizontal;
    public float    fFolgaTextVertical;

    /**
     * Background style of the km fields and the odometer. The circle style is only exposed through
     * its getter.
     */
    private  TRegBordaCfg RegRoundRect_Default;
    private  TRegBordaCfg RegRoundCircle_Default;


    /**
     * The turn and menu button resizers all follow the same steps and differ only in label,
     * drawable and target views. A change to one usually belongs in all of them.
     */
    public   void    Resize_BotaoDaVezLinha2(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        // When RectUtil.Vazio_Dummy reports the rect, only the container is hidden at the end. Its
        // layout and children are still updated.
        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoDaVezLinha2.setLayoutParams(mLayout);

        // The text area is local to the container, so it starts at 0,0 and has the container's
        // size.
        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoDaVezLinha2.setText("LINHA 2");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_amarelo);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                                      mText_BotaoDaVezLinha2,
                                      img_BotaoDaVezLinha2,
                                      mDrw,
                                      "LINHA 2",
                                      mRectText,
                                      iCorTexto
                                      );
        // -----------------------------------
        img_BotaoDaVezLinha2.setVisibility( View.VISIBLE );
        // The image and text are always made visible. Hiding is done only through the container,
        // so there is one place to switch.
        mText_BotaoDaVezLinha2.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoDaVezLinha2.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoDaVezLinha3(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoDaVezLinha3.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoDaVezLinha3.setText("LINHA 3");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_amarelo);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                mText_BotaoDaVezLinha3,
                img_BotaoDaVezLinha3,
                mDrw,
                "LINHA 3",
                mRectText,
                iCorTexto
        );
        // -----------------------------------
        img_BotaoDaVezLinha3.setVisibility( View.VISIBLE );
        mText_BotaoDaVezLinha3.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoDaVezLinha3.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoDaVezLinhaMudarx(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoDaVezLinhaMudarx.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoDaVezLinhaMudar.setText("TROCAR");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_amarelo);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                mText_BotaoDaVezLinhaMudar,
                img_BotaoDaVezLinhaMudar,
                mDrw,
                "TROCAR",
                mRectText,
                iCorTexto
        );
        // -----------------------------------
        img_BotaoDaVezLinhaMudar.setVisibility( View.VISIBLE );
        mText_BotaoDaVezLinhaMudar.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoDaVezLinhaMudarx.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoMenuPerson(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoMenuPerson.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoMenuPerson.setText("MENU PERSON");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_amarelo);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                                      mText_BotaoMenuPerson,
                                      img_BotaoMenuPerson,
                                      mDrw,
                                      "MENU PERSON",
                                      mRectText,
                                      iCorTexto
                                      );
        // -----------------------------------
        img_BotaoMenuPerson.setVisibility( View.VISIBLE );
        mText_BotaoMenuPerson.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoMenuPerson.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoMenuNavegacao(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoMenuNavegacao.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoMenuNavegacao.setText("MENU NAV");

        iCorTexto = Color.BLACK;

        // Navigation uses green, auxiliary uses blue, floating uses gray, and the other buttons
        // use yellow.
        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_verde);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                mText_BotaoMenuNavegacao,
                img_BotaoMenuNavegacao,
                mDrw,
                "MENU NAV",
                mRectText,
                iCorTexto
        );
        // -----------------------------------
        img_BotaoMenuNavegacao.setVisibility( View.VISIBLE );
        mText_BotaoMenuNavegacao.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoMenuNavegacao.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoMenuAuxiliar(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoMenuAuxiliar.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoMenuAuxiliar.setText("MENU AUX");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_azul);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                mText_BotaoMenuAuxiliar,
                img_BotaoMenuAuxiliar,
                mDrw,
                "MENU AUX",
                mRectText,
                iCorTexto
        );

        // -----------------------------------
        img_BotaoMenuAuxiliar.setVisibility( View.VISIBLE );
        mText_BotaoMenuAuxiliar.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoMenuAuxiliar.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    public   void    Resize_BotaoMenuFlutuante(Rect in_Rect )
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;
     Rect           mRectText;
     Drawable       mDrw;
     int            iCorTexto;

        bVisivel = !RectUtil.Vazio_Dummy(in_Rect);

        // -----------------------------------
        // Ajusta Localizacao
        // -----------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_Rect);
        mFrame_Container_BotaoMenuFlutuante.setLayoutParams(mLayout);

        mRectText = new Rect(0,0,in_Rect.width(),in_Rect.height() );

        // Ajustar o visual
        mText_BotaoMenuFlutuante.setText("FLUTUA");

        iCorTexto = Color.BLACK;

        mDrw = mResouces.getDrawable(R.drawable.btn_slice_base_100_cinza);

        // Apenas ajusta a imagem. Nao ajusta Layouts, pois ja foi feito antes
        BtnUtil.AjustaBotaoImageTexto(mContext,
                mText_BotaoMenuFlutuante,
                img_BotaoMenuFlutuante,
                mDrw,
                "FLUTUA",
                mRectText,
                iCorTexto
        );
        // -----------------------------------
        img_BotaoMenuFlutuante.setVisibility( View.VISIBLE );
        mText_BotaoMenuFlutuante.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoMenuFlutuante.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    /**
     * Lays out the battery icon inside in_RectBateria. The background shape fills the whole area,
     * the charge bar is inset and centered vertically, and the bolt and wall-plug icons sit
     * centered over it. All child rects use container-local coordinates that start at 0,0.
     */
    public   void    Resize_Bateriax( Rect             in_RectBateria,
                                      TRegBateriaViews in_Views)
    {boolean bVisivel;
     FrameLayout.LayoutParams mLayout;

     Rect   mRectContTotal;
     Rect   mRect_FundoShape;
     Rect   mRect_ProgressoBateria;
     Rect   mRect_Raio;
     Rect   mRect_Parede;

     int    iMargemTextEquerda;
     int    iMargemTextDireita;
     int    iLargText;
     int    iAltText;

     TRegProgBarCfg   mProgBarCfg;

        bVisivel = !RectUtil.Vazio_Dummy(in_RectBateria);

        // ----------------------------------------------------
        // Local onde tudo deve ser desenhado
        // Ajusta onde o Relativo deste FrameLayout vai ficar
        // ----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_RectBateria);
        in_Views.mFrame_Container_BateriaIconex.setLayoutParams(mLayout);

        // Area total do container
        mRectContTotal = new Rect(0,0,in_RectBateria.width(),in_RectBateria.height() );

        // Area para ser desenhada a forma da bateria com cor de fundo
        mRect_FundoShape = new Rect(mRectContTotal);

        // Area para ser desenhada a barra de progresso da bateria
        mRect_ProgressoBateria = new Rect(mRectContTotal);
        iMargemTextEquerda            = (int)( mRect_ProgressoBateria.width() *0.06f );  // 6% de deslocamento
        iMargemTextDireita            = (int)( mRect_ProgressoBateria.width() *0.10f );  // 10% de deslocamento
        // Example for a 100 x 40 px area: left inset 6, right inset 10, bar width 84, bar height
        // 28 (70% of 40).
        iLargText                = mRect_ProgressoBateria.width() - iMargemTextDireita - iMargemTextEquerda;
        iAltText                 = (int)( mRect_ProgressoBateria.height() * 0.7f );

        mRect_ProgressoBateria.left  = mRect_ProgressoBateria.left + iMargemTextEquerda;
        // The right edge is computed from the left edge after it has been shifted, so it lands at
        // 6 + 84 = 90, leaving the 10 px right inset free.
        mRect_ProgressoBateria.right  = mRect_ProgressoBateria.left + iLargText;
        mRect_ProgressoBateria.bottom = mRect_ProgressoBateria.top  + iAltText;
        // Only vertical centering happens here, so the uneven 6% and 10% horizontal insets are
        // kept.
        RectUtil.CentralizaVertical( mRect_ProgressoBateria, mRectContTotal );


        // Area para ser desenhado o raio (energia externa)
        mRect_Raio = new Rect(mRectContTotal);
        // iLargText is reused here and now means the bolt width, no longer the bar width.
        iLargText                = (int)( mRect_Raio.width() * 0.65f );
        // iAltText still holds the progress bar height, not the container height, so the bolt is
        // 80% of the bar. For the 100 x 40 example that is (int)(28 * 0.8) = 22, and the width is
        // 65.
        iAltText                 = (int)( iAltText * 0.80f );
        mRect_Raio.right  = mRect_Raio.left + iLargText;
        mRect_Raio.bottom = mRect_Raio.top  + iAltText;
        RectUtil.CentralizaVertical_E_Horizontal( mRect_Raio, mRectContTotal );

        // Acerta localizacao do raio
        mLayout = LayoutUtil.NovoFrameLayout(mRect_Raio);
        in_Views.img_EnergiaExterna_Raio.setLayoutParams(mLayout);

        // Area para ser desenhada a fonte/tomada de parede
        mRect_Parede = new Rect(mRect_Raio);
        RectUtil.Enquadra(mRect_Parede);

        // Acerta localizacao de fonte/tomada de parede
        mLayout = LayoutUtil.NovoFrameLayout(mRect_Parede);
        in_Views.img_EnergiaExterna_FonteParede.setLayoutParams(mLayout);

        // -----------------------------------------------------
        // Ajusta Localizacao do fundo que contrasta a bateria
        // -----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(mRect_FundoShape);
        in_Views.img_Bat_Fundo.setLayoutParams(mLayout);

        // -----------------------------------------------------
        // Ajusta Localizacao da barra de progresso da bateria
        // -----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(mRect_ProgressoBateria);
        in_Views.mVwProgress_BatProgress.setLayoutParams(mLayout);

        // Setar nome (Debug)
        in_Views.mVwProgress_BatProgress.setStrName("Pg Bat");

        // Configuracao da barra de progresso
        mProgBarCfg = new TRegProgBarCfg();
        // Background and its border are both black, so the bar area blends into a dark screen.
        mProgBarCfg.setiCorFundoShape( mContext.getResources().getColor(R.color.preto) );
        mProgBarCfg.setiCorFundoLinhaBorda( mContext.getResources().getColor(R.color.preto) );

        // Unlit elements are dark gray with a medium gray outline. Lit elements are light green
        // with the same outline, so only the fill shows the charge.
        mProgBarCfg.setiCorElementoShape_Off( mContext.getResources().getColor(R.color.cinza_bem_escuro) );               // Palitos apagados
        mProgBarCfg.setiCorElementoLinhaBorda_Off( mContext.getResources().getColor(R.color.cinza_medio) );               // Palitos apagados

        mProgBarCfg.setiCorElementoShape_Ativado( mContext.getResources().getColor(R.color.verde_claro_medio) );          // Palitos acesos da barra de progresso
        mProgBarCfg.setiCorElementoLinhaBorda_Ativado( mContext.getResources().getColor(R.color.cinza_medio) );          // Palitos acesos da barra de progresso

        // No gap between elements and no outer border line, so the elements fill the whole bar
        // rect.
        mProgBarCfg.setiMetadeFolgaEntreElementosPx( 0 );
        mProgBarCfg.setiEspessuraLinhaBordaFundoPx( 0 );
        // Line thickness comes from dp, so it keeps the same physical size on every density.
        mProgBarCfg.setiEspessuraLinhasPx( (int)PxDpUtil.convertDpToPixel( 1.0f, mContext) );              // Espessura das linhas: 1 dp

        mProgBarCfg.setiQtdePalitos( 10 );           // 10 palitos, cada um representando 10 % de carga

        in_Views.mVwProgress_BatProgress.setParametersX( mProgBarCfg );
        // The upper bound of 100 works with the 10 elements set above, so each element covers 10
        // units, as the comment on the element count says.
        in_Views.mVwProgress_BatProgress.setPosition_E_Limites( 0, 0, 100, true );

        // ---------------------------------------
        // Configura imagem fundo da barra de progresso
        // ---------------------------------------
        in_Views.img_Bat_Fundo.setVisibility( View.VISIBLE );

        // ---------------------------------------
        // Esconde indicadores de energia externa e mostra a barra de progresso
        // ---------------------------------------
        in_Views.img_EnergiaExterna_FonteParede.setVisibility( View.GONE );
        in_Views.img_EnergiaExterna_Raio.setVisibility( View.GONE );
        in_Views.mVwProgress_BatProgress.setVisibility( View.VISIBLE );

        // ---------------------------------------
        // Visibilidade do container, dependendo se o RectArea ja foi definido
        // ---------------------------------------
        in_Views.mFrame_Container_BateriaIconex.setVisibility( TelaAux.Visivel(bVisivel) );

    }

    /**
     * Lays out the vehicle km field. Color and font come from preferences, and visibility follows
     * the rect at the end.
     */
    public   void   Resize_KmVeiculo(Rect in_RectKm)
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;

        bVisivel = !RectUtil.Vazio_Dummy(in_RectKm);

        // ----------------------------------------------------
        // Ajusta Localizacao do TextView
        // ----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_RectKm);
        mText_KmVeiculo.setLayoutParams(mLayout);

        // Aplica topo redondo
        mText_KmVeiculo.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default) );

        // Aplica propriedades
        mText_KmVeiculo.setLegendaText("KM VEICULO");
        mText_KmVeiculo.setbTemLegenda( bTemLegenda );
        // The legend color is chosen from the light or dark pair by GetCorClaraEscura, the same
        // way as for the text color below.
        mText_KmVeiculo.setLegendaColor( GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura) );
        mText_KmVeiculo.setLegendaFolgaAndSize( iLegendaFolga, iLegendaTextSize );

        // Por enquanto, default para ficar visivel
        mText_KmVeiculo.setVisibility( View.VISIBLE );

        //Font Type
        mText_KmVeiculo.setTypeface( libFont.getFontFromOpConfig( "KmVeiculo", Model.getPreferences().getOpFontKmVeiculo() ) );

        // Ajustar cor
        mText_KmVeiculo.setTextColor( GetCorClaraEscura(
                Model.getPreferences().getiCorKmVeiculo_CorClara(),
                Model.getPreferences().getiCorKmVeiculo_CorEscura()
        ) );

        mText_KmVeiculo.setTextScaleX(1.2f);

        // The sample "199.99" sets the widest value the field must fit. The size is calculated
        // from the layout size set above, so the layout params must come first.
        float fTextSize = mText_KmVeiculo.calcRefitTextSize("km",
                "199.99",            // Texto
                mLayout.width,
                mLayout.height,
                fFolgaTextVertical,fFolgaTextHorizontal,  // Folga vertical e horizontal
                1000);  // Max textSize

        // The size is given in pixels because calcRefitTextSize works from pixel layout sizes.
        // Using the default sp unit would scale it a second time.
        mText_KmVeiculo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
        // The sample text is only used for measuring. The field starts empty until a real value is
        // written.
        mText_KmVeiculo.setText("");

        // Autosize
        mText_KmVeiculo.setAutoSize(true);

        // Visibilidade do componente, dependendo se o RectArea ja foi definido
        mText_KmVeiculo.setVisibility( TelaAux.Visivel(bVisivel) );
    }


    /**
     * The regressive fields take their font from Font_BarraRegressiva and their color from
     * iCor_OutrosTextos. The vehicle and GPS fields take both from preferences.
     */
    public   void   Resize_KmRegrProxTrc(Rect in_RectKm)
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;

        bVisivel = !RectUtil.Vazio_Dummy(in_RectKm);

        // ----------------------------------------------------
        // Ajusta Localizacao do TextView
        // ----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_RectKm);
        mText_KmRegrProxTrc.setLayoutParams(mLayout);

        // Por enquanto, default para ficar visivel
        mText_KmRegrProxTrc.setVisibility( View.VISIBLE );

        //Font Type
        mText_KmRegrProxTrc.setTypeface( Font_BarraRegressiva( "KmRegProxTrc" ) );
       
        // Cor do texto
        mText_KmRegrProxTrc.setTextColor( iCor_OutrosTextos );

        // Esticado
        mText_KmRegrProxTrc.setTextScaleX(1.2f);

        // Propriedades de apoio
        mText_KmRegrProxTrc.setLegendaText("REGR PROX TRC");
        mText_KmRegrProxTrc.setbTemLegenda( bTemLegenda );
        mText_KmRegrProxTrc.setLegendaColor( GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura) );
        mText_KmRegrProxTrc.setLegendaFolgaAndSize( iLegendaFolga, iLegendaTextSize );

        // Adequa tamanho do texto
        // Calcula o tamanho do texto
        float fTextSize = mText_KmRegrProxTrc.calcRefitTextSize("kmProxTrc",
                "199.99",            // Texto
                mLayout.width,
                mLayout.height,
                fFolgaTextVertical, fFolgaTextHorizontal,  // Folga vertical e horizontal
                1000);  // Max textSize

        mText_KmRegrProxTrc.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
        mText_KmRegrProxTrc.setText("");

        // Autosize
        mText_KmRegrProxTrc.setAutoSize(true);

        // Aplica borda arredondada
        mText_KmRegrProxTrc.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default) );

        // Visibilidade do componente, dependendo se o RectArea ja foi definido
        mText_KmRegrProxTrc.setVisibility( TelaAux.Visivel(bVisivel) );
    }


    /**
     * Also sets the text color from the next-reference color pair in preferences.
     */
    public   void   Resize_KmRegrProxRefx(Rect in_RectKm)
    {boolean        bVisivel;
     FrameLayout.LayoutParams mLayout;

        bVisivel = !RectUtil.Vazio_Dummy(in_RectKm);

        // ----------------------------------------------------
        // Ajusta Localizacao do TextView
        // ----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_RectKm);
        mText_KmRegrProxRefx.setLayoutParams(mLayout);

        // Por enquanto, default para ficar visivel
        mText_KmRegrProxRefx.setVisibility( View.VISIBLE );

        //Font Type
        mText_KmRegrProxRefx.setTypeface( Font_BarraRegressiva("KmRegProxRef") );

        // Cor
        mText_KmRegrProxRefx.setTextColor( iCor_OutrosTextos );

        // Ajustar cor
        mText_KmRegrProxRefx.setTextColor( GetCorClaraEscura(
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorClara(),
                Model.getPreferences().getiCorKmRegressivo_ProxRef_CorEscura()
        ));

        // Esticado
        mText_KmRegrProxRefx.setTextScaleX(1.2f);

        // Propriedades de apoio
        mText_KmRegrProxRefx.setLegendaText("REGR PROX REF");
        mText_KmRegrProxRefx.setbTemLegenda( bTemLegenda );
        mText_KmRegrProxRefx.setLegendaColor( GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura) );
        mText_KmRegrProxRefx.setLegendaFolgaAndSize( iLegendaFolga, iLegendaTextSize );

        // Adequa tamanho do texto
        // Calcula o tamanho do texto
        float fTextSize = mText_KmRegrProxRefx.calcRefitTextSize("kmProxRef",
                "199.99",            // Texto
                mLayout.width,
                mLayout.height,
                fFolgaTextVertical, fFolgaTextHorizontal,  // Folga vertical e horizontal
                1000);  // Max textSize

        mText_KmRegrProxRefx.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
        mText_KmRegrProxRefx.setText("");

        // Autosize
        mText_KmRegrProxRefx.setAutoSize(true);

        // Aplica borda arredondada
        mText_KmRegrProxRefx.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default) );

        // Visibilidade do componente, dependendo se o RectArea ja foi definido
        mText_KmRegrProxRefx.setVisibility(TelaAux.Visivel(bVisivel));
    }


    // ************************************************
    // Atualiza a legenda do hodometro conforme o tipo
    // de prova e a existencia de tracklog
    // ************************************************
    public void Refresh_LegendaHodometro( boolean bTemTracklog )
      {String strComplemento = " (" + Model.getPreferences().getOpOrigemHodom().getMiniLegenda() + ")";
       String strComplemento2 = "";
       String strTrackLog = "";

       if( bTemTracklog )
         {strComplemento2 = " (TrackLog)";
          strTrackLog = "HODOM";
         }
       else
         { strTrackLog="HODOMETRO";
         }

       if ( Model.getPreferences().getOpTipoProva().isbOrganizador() )
         {if ( EnumTipoProva.isbConferencia( Model.getPreferences().getOpTipoProva() ) )
             mText_HodomGPS.setLegendaText("HODOM CONFERENCIA" + strComplemento  );
          else
             mText_HodomGPS.setLegendaText("HODOM LEVANTAMENTO" + strComplemento  );
         }
       else
         { mText_HodomGPS.setLegendaText( strTrackLog + strComplemento + strComplemento2 );
         }
      }

    // ************************************************
    // Ajusta layout e aparencia do hodometro.
    // A visibilidade final nao e' alterada aqui.
    // ************************************************
    public   void   Resize_HodomGPS(Rect in_RectKm, String strDebugLocal, boolean bTemTracklog)
    {FrameLayout.LayoutParams mLayout;

        RectUtil.Vazio_Dummy(in_RectKm);

        // ----------------------------------------------------
        // Ajusta Localizacao do TextView
        // ----------------------------------------------------
        mLayout = LayoutUtil.NovoFrameLayout(in_RectKm);
        mText_HodomGPS.setLayoutParams(mLayout);

        // Aplica topo redondo
        mText_HodomGPS.setBackgroundDrawable( DrawUtils.RectRoundCorner(RegRoundRect_Default) );

        // Aplica propriedades
        Refresh_LegendaHodometro( bTemTracklog );
        mText_HodomGPS.setbTemLegenda( bTemLegenda );
        mText_HodomGPS.setLegendaColor( GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura) );
        mText_HodomGPS.setLegendaFolgaAndSize( iLegendaFolga, iLegendaTextSize );

        // Por enquanto, default para ficar visivel
        mText_HodomGPS.setVisibility( View.VISIBLE );

        //Font Type
        mText_HodomGPS.setTypeface( libFont.getFontFromOpConfig( "HodomGPS", Model.getPreferences().getOpFontKmGPS() ) );

        // Ajustar cor
        mText_HodomGPS.setTextColor(
                GetCorClaraEscura(
                        Model.getPreferences().getiCorKmGPS_CorClara(),
                        Model.getPreferences().getiCorKmGPS_CorEscura()
                ));

        // Esticado
        mText_HodomGPS.setTextScaleX(1.3f);

        // Ajustar texto
        float fTextSize = mText_HodomGPS.calcRefitTextSize("km",
                "199.99",            // Texto
                mLayout.width,
                mLayout.height,
                fFolgaTextVertical, fFolgaTextHorizontal,  // Folga vertical e horizontal
                1000);  // Max textSize

        // Unit is pixels, for the same reason as in the other km fields.
        mText_HodomGPS.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
        mText_HodomGPS.setText("");

        // Autosize
        mText_HodomGPS.setAutoSize(true);
    }


    // *******************************************************
    // *************** CALCULO DE RECTANGULOS ****************
    // *************** DAS LEGENDAS DIVERSAS  ****************
    // *******************************************************
    // Calcula o tamanho de fonte como 90% da altura inteira
    public int CalcLegendaTextSize( Rect iRectQuadro )
     {int    iRet;

         // Example: a height of 40 gives 36. The result is rounded, not truncated.
         iRet = (int)Math.round(iRectQuadro.height() * (0.900) );
         return  iRet;
     }

    // Calcula o retangulo da legenda (8% da altura), posicionado
    // junto a base do quadro
    public Rect CalcRectLegenda( Rect iRectQuadro )
     {int    iLegTextSize;
      Rect   iRectDbRet = new Rect( iRectQuadro );
      int    iTamTexto;

         iTamTexto   = Math.round( iRectQuadro.height() * 0.08f );
         // 90% of the legend height, the same ratio used by CalcLegendaTextSize.
         iLegTextSize = (int)Math.round( iTamTexto * 0.9 );

         // Example with a quadro height of 500 and 5 dp equal to 5 px: iTamTexto 40 and
         // iLegTextSize 36, so top = quadro top + 459 and bottom = top + 40 = quadro top + 499. On
         // denser screens the 5 dp gap grows and moves the legend up.
         iRectDbRet.top = Math.round(iRectQuadro.top + iRectQuadro.height() - iLegTextSize - PxDpUtil.convertDpToPixel(5,mContext) );
         iRectDbRet.bottom                     = iRectDbRet.top + iTamTexto;

         return iRectDbRet;
     }


    // Calcula o tamanho de fonte como 15% da altura,
    // com um minimo de 10 dp
    public int CalcLegendaPequenaTextSize( Rect iRectQuadro )
     {final float fPercTam         = 0.15f;
      final int   MIN_SIZE_DP      = 10;
      final int   iTamMinPx        = (int) PxDpUtil.convertDpToPixel((float) MIN_SIZE_DP, mContext);
      // Example: a height of 200 gives 30. A height of 40 gives 6, which is below the minimum, so
      // the 10 dp value in px is used.
      int         iResultadoCalc   = (int)(iRectQuadro.height() * fPercTam );

         // Escolhe o maior valor, o % definido vs o tamanho mínimo
         if( iResultadoCalc < iTamMinPx )
             iResultadoCalc = iTamMinPx;

         return  iResultadoCalc;
     }

    // Retangulo da legenda pequena, no topo do quadro
    public Rect CalcLegendaRectPequena( Rect iRectQuadro )
     {int    iLegTextSize;
      Rect   iRectDbRet = new Rect( iRectQuadro );

         iLegTextSize = CalcLegendaPequenaTextSize( iRectQuadro );
         // The height equals the small legend text size, so it is never less than 10 dp. On short
         // quadros the legend can be taller than the quadro itself.
         iRectDbRet.bottom = iRectDbRet.top + iLegTextSize;

         return iRectDbRet;
     }


    // Dada a area de desenho total
    // retira altura da legenda e devolve o
    // espaco onde voce pode desenhar os
    // seus textos
    public Rect CalcParteUtilTexto(  Rect rectTotal,
                                      Rect rectLegenda )
     {Rect   recRetorno = new Rect( rectTotal );
      int    iFolga     = (int) PxDpUtil.convertDpToPixel((float)2, mContext);

         // Espaco da legenda
         recRetorno.top = recRetorno.top + rectLegenda.height() + iFolga;
         return recRetorno;
     }

    /**
     * Shared style object. Callers get this instance itself, so any change to it shows up in every
     * later resize that uses it.
     */
    public TRegBordaCfg getRegRoundRect_Default() {
        return RegRoundRect_Default;
    }

    public TRegBordaCfg getRegRoundCircle_Default() {
        return RegRoundCircle_Default;
    }


}
