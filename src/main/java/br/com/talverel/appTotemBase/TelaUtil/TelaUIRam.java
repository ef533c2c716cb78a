/*
 * Computes pixel rectangles for a totem navigation screen and applies them, with colors,
 * rounded-border drawables, font sizes and visibility, to the many public view fields declared
 * here. The owner must assign those fields before calling any Resize_ method. The constructor
 * turns fixed dp margins into pixels and builds the shared TRegBordaCfg border configs. It
 * finishes with Seta_CoresDefault, which chooses the base palette and writes it into
 * RegRoundRect_Default and RegRoundRect_Temp. Most Resize_ methods follow one path: test the Rect
 * with RectUtil.Vazio_Dummy, turn it into FrameLayout params, draw a background from a shared
 * config, fit the font to a sample string with calcRefitTextSize, and set visibility last so an
 * empty rect hides the view. Text colors come from Model preferences through GetCorClaraEscura, so
 * views keep their old look until their Resize_ method runs again.
 */
package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import br.com.talverel.Sdl.Vsd;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.Pbf;
import br.com.talverel.VwCustom.PvvX;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.ImgBitmapPiscante;
import br.com.talverel.VwTotLib.ImgStatusPiscante;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.Vav;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.VwTotLib.Vrc;
import br.com.talverel.VwTotLib.Vsq;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.bloqTela.Vcm;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import android.graphics.Rect;
import android.util.TypedValue;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.EnumTNavEstado;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;
import java.util.ArrayList;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import br.com.talverel.VwTotLib.EnumTipoEstadoBlue;
import br.com.talverel.VwTotLib.TRegProgBarCfg;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;


/**
 * Only RegBateriaViews is created by this class; every other public view field must be wired to a
 * real view by the owner before the matching Resize_ or Seta_ method runs, otherwise that method
 * throws NullPointerException on its first call to the field.
 */
public class TelaUIRam
{
    public Bitmap bmpTipoVelTrc_Invertido;
    public Bitmap bmpTipoVelTrc_Normal;
    public Vtf btn_Esc_Km_Regressivo;
    public Vtf btn_Esc_Km_Travaxxxxx;
    public ImageView btn_Funcoes;
    public Vtf btn_Lap_Comum;
    public ImageView btn_Lap_MKM;
    public ImageView btn_MaisKm;
    public ImageView btn_MenosKm;
    public Vtf btn_Org_Lap_Conferenciax;
    public Vtf btn_Org_PC;
    public Vtf btn_Org_PMMx;
    public Vtf btn_Org_REFx;
    public ImageView btn_VelSimulador;
    public ImageView btn_ZerarKm_Click;
    public ImageView btn_ZerarKm_Long;
    /**
     * Rebuilt on every Resize_RadarPopupVelx call as a red border three times the default
     * thickness, and set there as the radar popup container's background.
     */
    public Drawable drawFundoZonaRadar;
    /**
     * Palette fields written only by Seta_CoresDefault; their values depend on the enum passed to
     * it, and the constructor passes the white-background variant, so until a later call they hold
     * the white-background colors.
     */
    public int iCor_BordaShape;
    public int iCor_FundoShape;
    public int iCor_FundoTela;
    public int iCor_GPS_Pane;
    public int iCor_LetraBotoesCustom;
    public int iCor_Xoxo;
    public ImgBitmapPiscante img_Alarme_Energia_BlueBox;
    public ImgBitmapPiscante img_Alarme_SelfRallyOff;
    public ImageView img_BotMark_ConfigModoMarcacaox;
    public ImageView img_BotMark_CorFixaPincel;
    public ImageView img_BotMark_IrPara;
    public ImageView img_BotMark_Mais_encapsulado;
    public ImageView img_BotMark_Mais_isolado;
    public ImageView img_BotMark_Menos_encapsulado;
    public ImageView img_BotMark_Menos_isolado;
    public ImageView img_BotMark_Posicao_Tools;
    public ImageView img_BotMark_ResizeRBx;
    public ImageView img_BotMark_ZonaDeRadar_Fim;
    public ImageView img_BotMark_ZonaDeRadar_Inicio;
    public ImageView img_BotMicrofoneOrgx;
    public ImgBitmapPiscante img_Botao_Help;
    public ImgStatusPiscante img_Combo_Marcacao;
    public ImgBitmapPiscante img_IconDirecao_Tipo_Evoxx;
    public ImageView img_Raster_Transfer;
    public ImageView img_TipoVelProximoTrecho;
    public ImageView img_TipoVelTrc;
    public ImageView img_Zerar_No_Comparado;
    public ImageView img_tipo_tulipa_a_reto;
    public ImageView img_tipo_tulipa_b_te;
    public ImageView img_tipo_tulipa_c_y;
    public ImageView img_tipo_tulipa_d_esse;
    public ImageView img_tipo_tulipa_e_curva;
    public ImageView img_tipo_tulipa_f_saida_90_graus;
    public ImageView img_tipo_tulipa_g_saida_inclinada_frente;
    public ImageView img_tipo_tulipa_h_saida_inclinada_tras;
    public ImageView img_tipo_tulipa_i_cruzamento;
    public ImageView img_tulipa_sentido_direita;
    public ImageView img_tulipa_sentido_esquerda;
    public ImageView img_tulipa_sentido_frente;
    public Vav mAnima_Combo_RegressivoComBarra;
    public ImageView mBot_Paint_CanetaFina;
    public ImageView mBot_Paint_CanetaMarcador;
    public ImageView mBot_Paint_CanetaMedia;
    public ImageView mBot_Paint_CorAmarela;
    public ImageView mBot_Paint_CorAzul;
    public ImageView mBot_Paint_CorBranca;
    public ImageView mBot_Paint_CorVerde;
    public ImageView mBot_Paint_CorVermelhax;
    public ImageView mBot_Paint_LixeiraApagar;
    public Button mButton_Debug_Botao_Debug_A;
    public Button mButton_Debug_Botao_Debug_B;
    public Button mButton_Debug_Botao_Debug_C;
    public Button mButton_Debug_Botao_Debug_D;
    public Button mButton_Debug_Botao_Debug_E;
    public FrameLayout mFrame_Container_AberturaRBD;
    public FrameLayout mFrame_Container_BotaoAutoLap;
    public FrameLayout mFrame_Container_BotaoAutoW;
    public FrameLayout mFrame_Container_BotaoDaVezLinha1;
    public FrameLayout mFrame_Container_BotaoKmRegressivoxx;
    public FrameLayout mFrame_Container_BotaoPorcW;
    public FrameLayout mFrame_Container_BotoesDebug;
    public FrameLayout mFrame_Container_Combo_RegressivoComBarra;
    public FrameLayout mFrame_Container_EditorPaintMaoLivre;
    public FrameLayout mFrame_Container_GPSStatus;
    public FrameLayout mFrame_Container_IconDirecao_Tipo_Evoxx;
    public FrameLayout mFrame_Container_ImgVels;
    public FrameLayout mFrame_Container_Radar_Popup;
    public FrameLayout mFrame_Container_SelfDisplay;
    public FrameLayout mFrame_Container_SelfRallyAlarme;
    public FrameLayout mFrame_Container_TulipaIsolada;
    public FrameButton mFrame_Container_tools_caneta_cor;
    public FrameButton mFrame_Container_tools_caneta_espessura;
    public FrameButton mFrame_Container_tools_marcacao_outrosx;
    public FrameButton mFrame_Container_tools_sobe_desce_encapsulado;
    public FrameButton mFrame_Container_tools_sobe_desce_isolado;
    public FrameButton mFrame_Container_tools_voz_direcaox;
    public FrameButton mFrame_Container_tools_voz_gravar;
    public FrameButton mFrame_Container_tools_zona_de_radar;
    public FrameLayout mFrame_MainGeral;
    public ImageView mImage_AberturaRBD_LogoHora_Direito;
    public ImageView mImage_AberturaRBD_LogoHora_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoLargada_Direito;
    public ImageView mImage_AberturaRBD_LogoLargada_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoSertoes;
    public ImageView mImage_AberturaRBD_LogoTotemx;
    /**
     * Platform ProgressBar used as the continuous bar of the km regressive combo; colorProgressBar
     * replaces its layers, so its progress drawable must be a LayerDrawable.
     */
    public ProgressBar mProgressBar_ComboRegressivoComBarraDroid;
    /**
     * Vpb drawn as a bar of ten separate elements in the same combo, configured through a
     * TRegProgBarCfg in Resize_ComboRegrBarra.
     */
    public Vpb mProgressBar_ComboRegressivoComBarrax;
    public Vpb mProgressBar_RegrProxRefx;
    public Vtf mText_Aux_A;
    public Vtf mText_Aux_B;
    public Vtf mText_Aux_C;
    public Vtf mText_Aux_D;
    public Vtf mText_Aux_E;
    public Vtf mText_AvisoLargada_A;
    public Vtf mText_AvisoLargada_B;
    public Vtf mText_AvisoLargada_C;
    public Vtf mText_AvisoLargada_D;
    public Vtf mText_AvisoSemSinal;
    public TextView mText_BlueStatus_Ax;
    public TextView mText_BlueStatus_B;
    public TextView mText_BlueStatus_C_DroidB;
    public ImageView mText_BotMark_Atencaox;
    public ImageView mText_BotMark_Audio_Gravar;
    public ImageView mText_BotMark_Audio_Play;
    public ImageView mText_BotMark_Audio_Remover;
    public ImageView mText_BotMark_Audio_Silencio_Geral;
    public ImageView mText_BotMark_Dir;
    public ImageView mText_BotMark_EmFrente;
    public ImageView mText_BotMark_Esq;
    public ImageView mText_BotMark_Perigo;
    public Vtf mText_BotaoExitAutoEstouAquix;
    public Vtf mText_Combo_RegressivoComBarra;
    public Vtf mText_Cronometrox;
    public Vtf mText_Debug_Na_Tela_A;
    public Vtf mText_Debug_Na_Tela_B;
    public Vtf mText_ErroKmConferencia;
    public Vtf mText_GPSStatus;
    public Vtf mText_HodomRefDaVez;
    public Vtf mText_KNav;
    public Vtf mText_KmAcumuldo;
    public Vtf mText_KmFinal;
    public Vtf mText_KmIdealx;
    public Vtf mText_KmLevantamento;
    public Vtf mText_KmParaFimDaProva;
    public Vtf mText_KmRegrProxPC;
    public Vtf mText_KmRegrProxRefx;
    public Vtf mText_KmRegrProxTrc;
    public Vtf mText_KmVeiculo;
    public Vtf mText_NumReferencia;
    public Vtf mText_Relogio;
    public Vtf mText_TipoNumTrecho;
    public Vtf mText_TmpRegrProxRef;
    public Vtf mText_TmpRegrProxTrcx;
    public Vtf mText_TrechoComNumRef;
    public Vtf mText_VelInst;
    public Vtf mText_VelMediaMedida;
    public Vtf mText_VelTntAtual_DasImgs;
    public Vtf mText_VelTntAtual_SohTexto;
    public Vtf mText_VelTntProximo_DasImgs;
    public Vtf mText_VelTntProximo_SohTexto;
    public Vtf mText_radar_auxiliar;
    public Vcm mView_BloqueioTelax;
    public View mView_BordaAvisoDeLargada;
    public ImgStatusPiscante mView_BordaGPSStatus;
    public View mView_BordaImgVelsx;
    public View mView_Combo_Borda_Animacao;
    public Vsd mView_SelfDisplay;
    public Vsq mVw_GPSSinal;
    public TextView mtext_AberturaRBD_Mensagem_Falta;
    public PvvX paintEditorView_TemFrame;
    public Vtf vtf_AberturaRBD_Categoria;
    public Vtf vtf_AberturaRBD_Cmp;
    public Vtf vtf_AberturaRBD_HoraAbreRBD;
    public Vtf vtf_AberturaRBD_HoraDoDia;
    public Vtf vtf_AberturaRBD_HoraLargada;
    /**
     * Measuring helper for Resize_AberturaRBDx: it is made VISIBLE and given the message rect only
     * long enough to compute a fitted size for the plain TextView
     * mtext_AberturaRBD_Mensagem_Falta, then set GONE again.
     */
    public Vtf vtf_Calculo_Size_Letra;
    public Pbf vwBordaEditorPaint;
    public View vw_AberturaRBD_divisor_cmp_texto_falta;
    public View vw_AberturaRBD_divisor_horadia_cmp;
    public View vw_AberturaRBD_divisor_largada_logo;
    public View vw_AberturaRBD_divisor_texto_falta_largada;
    /**
     * The one view holder this class creates itself; its member views still have to be assigned
     * before it is passed to Resize_Bateriax or set_Bateria_Imagens.
     */
    public TRegBateriaViews RegBateriaViews = new TRegBateriaViews();

    private final Resources mResource;


    /**
     * piShapeCornerRadiusPx and piShapeLineEspessuraPx feed every rounded config built here and
     * later copies of them. piFolgaEntreBordas ends up only in mIFolgaEntreBordasTmp, because
     * iFolgaEntreBordas is overwritten further down. pListenerExterno is called by the two list
     * resize methods, so it must not be null when they run.
     */
    public TelaUIRam(
            Context pContext,
            Resources pResources,
            int piShapeCornerRadiusPx,
            int piShapeLineEspessuraPx,
            int piFolgaEntreBordas,
            OnTelaUIRamListener pListenerExterno
    ){
        // mContext and mResouces are set first because the dp conversions below and
        // Seta_CoresDefault at the end of the constructor read them.
        mContext = pContext;
        mResouces = pResources;
        listenerExterno = pListenerExterno;

        // Spacings and margins are converted once here and truncated to int: on a density 1.5
        // screen 3 dp gives 4.5, stored as 4, and 5 dp gives 7; they are not recomputed later by
        // this class.
        Grid_HorizontalSpacing = (int) PxDpUtil.convertDpToPixel(3, mContext);
        Grid_VerticalSpacing = (int) PxDpUtil.convertDpToPixel(3, mContext);

        Grid_Folga_Top = (int) PxDpUtil.convertDpToPixel(5, mContext);
        Grid_Folga_Bottom = (int) PxDpUtil.convertDpToPixel(5, mContext);
        Grid_FolgaDirEsqInterna    = (int) PxDpUtil.convertDpToPixel(6,mContext);

        iFolgaEntreBordas = piFolgaEntreBordas;

        mResource = pResources;
        mIShapeLineEspessuraPx = piShapeLineEspessuraPx;
        mIShapeCornerRadiusPx = piShapeCornerRadiusPx;
        mIFolgaEntreBordasTmp = piFolgaEntreBordas;

        // Legends start off. setbTemLegenda must be called before the Resize_ methods, since each
        // one copies bTemLegenda into its view only while it runs.
        bTemLegenda = false;
        iLegendaFolga = EditorUtils.iLegendaFolga;
        iLegendaTextSize = EditorUtils.iLegendaTextSize;
        // Light and dark legend colors; GetCorClaraEscura picks one of the pair for every view at
        // resize time according to the background preference.
        iLegendaCorClara = pResources.getColor(R.color.branco_gelo);
        iLegendaCorEscura = pResources.getColor(R.color.preto);

        // Fractions of free space handed to calcRefitTextSize for almost every text view: 0.2
        // vertically and 0.1 horizontally; the combo value text doubles the vertical one.
        fFolgaTextHorizontal = 0.1F;
        fFolgaTextVertical   = 0.2F;

        // Replaces the constructor argument stored above; from here on iFolgaEntreBordas, used
        // doubled as the image inset in the radar and tulip layouts, holds
        // EditorUtils.iFolgaEntreBordas.
        iFolgaEntreBordas = EditorUtils.iFolgaEntreBordas;

        // The three time-state configs share the corner radius and line thickness passed in and
        // differ only in fill. RectsAdiantadoAtrasado_UpdateCores later swaps these fills for the
        // preference colors.
        RegRoundRect_Adiantado = new TRegBordaCfg();
        RegRoundRect_Adiantado.setiShapeCornerRadiusPx(piShapeCornerRadiusPx);
        RegRoundRect_Adiantado.setiShapeLineEspessuraPx(piShapeLineEspessuraPx);
        RegRoundRect_Adiantado.setiCor_FundoShape(pResources.getColor(R.color.laranja));

        RegRoundRect_Zerado = new TRegBordaCfg();
        RegRoundRect_Zerado.setiShapeCornerRadiusPx(piShapeCornerRadiusPx);
        RegRoundRect_Zerado.setiShapeLineEspessuraPx(piShapeLineEspessuraPx);
        RegRoundRect_Zerado.setiCor_FundoShape(Color.YELLOW);

        RegRoundRect_Atrasadox = new TRegBordaCfg();
        RegRoundRect_Atrasadox.setiShapeCornerRadiusPx(piShapeCornerRadiusPx);
        RegRoundRect_Atrasadox.setiShapeLineEspessuraPx(piShapeLineEspessuraPx);
        RegRoundRect_Atrasadox.setiCor_FundoShape(Color.GREEN);

        // The shadow config doubles the line, e.g. a 3 px line becomes 6 px, and pairs a dark red
        // border with a translucent yellow fill.
        RegRoundRect_SombraEstouAqui = new TRegBordaCfg();
        RegRoundRect_SombraEstouAqui.setiShapeCornerRadiusPx(piShapeCornerRadiusPx);
        RegRoundRect_SombraEstouAqui.setiShapeLineEspessuraPx(piShapeLineEspessuraPx * 2);
        RegRoundRect_SombraEstouAqui.setiCor_BordaShape(pResources.getColor(R.color.vermelho_escuro));
        RegRoundRect_SombraEstouAqui.setiCor_FundoShape(pResources.getColor(R.color.sombra_amarela_transparencia_alta));

        // Built from EditorUtils.RegRoundRect_Default; the yellow border set here lasts only until
        // Seta_CoresDefault, at the end of the constructor, writes iCor_BordaShape and the shape
        // sizes into it.
        RegRoundRect_Default = new TRegBordaCfg(EditorUtils.RegRoundRect_Default);
        RegRoundRect_Default.setiCor_BordaShape(Color.YELLOW);

        // Starts with no settings of its own; Seta_CoresDefault gives it radius, thickness and
        // palette colors, and Resize_Alarme_SelfRallyAtivado later replaces it with a black-fill
        // config.
        RegRoundRect_Temp = new TRegBordaCfg();

        // Only radius and thickness are set; fill and border stay as TRegBordaCfg leaves them by
        // default. The three Bluetooth status boxes take their background from it.
        RegRoundRect_FundoPretoSempre = new TRegBordaCfg();
        RegRoundRect_FundoPretoSempre.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
        RegRoundRect_FundoPretoSempre.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);

        // Base for the round buttons of the marking toolbar: 2 dp black border and light blue
        // fill. Callers that need a precise capsule, such as the recording text, override the
        // radius with half their height.
        RegRoundCircle_Default = new TRegBordaCfg(EditorUtils.RegRoundRect_Default);
        RegRoundCircle_Default.setiCor_BordaShape(Color.BLACK);
        RegRoundCircle_Default.setiShapeLineEspessuraPx( (int) PxDpUtil.convertDpToPixel(2, pContext));
        RegRoundCircle_Default.setiCor_FundoShape(pResources.getColor(R.color.azul_claro_medio));
        RegRoundCircle_Default.setiShapeCornerRadiusPx(1000);   // Faz ficar arredondadinho... fica uma bolota...

        // Built from RegRoundRect_Default while it still has the yellow border set above, then
        // forced to a yellow fill and black border, so it keeps that look whatever palette is
        // chosen later.
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM = new TRegBordaCfg(RegRoundRect_Default);
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM.setiCor_FundoShape(Color.YELLOW);
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM.setiCor_BordaShape(Color.BLACK);

        // Must run last: it writes into RegRoundRect_Default and RegRoundRect_Temp, which are null
        // before the lines above. The constructor always starts from the white-background palette;
        // callers switch by calling Seta_CoresDefault again and then resizing.
        Seta_CoresDefault( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO );
    }

    // Atualiza as cores de fundo conforme as preferencias selecionadas
    public void RectsAdiantadoAtrasado_UpdateCores() {
        // Only the fills change; corner radius and thickness stay as set in the constructor. Run
        // this before the Seta_CorFundo_ methods so the drawables they build from these configs
        // carry the current preference colors.
        RegRoundRect_Adiantado.setiCor_FundoShape(Model.getPreferences().getiCorAdiantado_ParaFundo_Selecionada());
        RegRoundRect_Zerado.setiCor_FundoShape(Model.getPreferences().getiCorZerado_ParaFundo_Selecionada());
        RegRoundRect_Atrasadox.setiCor_FundoShape(Model.getPreferences().getiCorAtrasado_ParaFundo_Selecionada());
    }

    /**
     * Maps the applied GPS correction to a color: above +0.5 gives laranja_claro, below -0.5 gives
     * verde_claro_medio, anything between gives amarelo_1. E.g. 0.8 is orange, -1.2 green, 0.1
     * yellow. The exact treatment of ±0.5 follows the TCalculoUtils comparisons.
     */
    public int getiColorCorrecaoAplicadaAbsoluto(double pdCorrrecaoGPSAplicadaAbsoluto) {
        int lCorRetorno;

        if (TCalculoUtils.Double_A_Maior_B(pdCorrrecaoGPSAplicadaAbsoluto,0.5))
            lCorRetorno = mContext.getResources().getColor(R.color.laranja_claro);
        else if (TCalculoUtils.Double_A_Menor_B(pdCorrrecaoGPSAplicadaAbsoluto,-0.5))
            lCorRetorno = mContext.getResources().getColor(R.color.verde_claro_medio);
        else
            lCorRetorno = mContext.getResources().getColor(R.color.amarelo_1);

        return lCorRetorno;
    }

    public boolean isbTemLegenda() {
        return bTemLegenda;
    }

    /**
     * Takes effect only on each view's next Resize_ call, since the flag is copied into the view
     * at that time.
     */
    public void setbTemLegenda(boolean bTemLegenda) {
        this.bTemLegenda = bTemLegenda;
    }

    public int                  Grid_HorizontalSpacing;
    public int                  Grid_VerticalSpacing;
    public int                  Grid_Folga_Top;
    public int                  Grid_Folga_Bottom;
    public int                  Grid_FolgaDirEsqInterna;
    private int                 mIFolgaEntreBordasTmp;

    /**
     * Inset in pixels, applied doubled around the radar and tulip images.
     */
    private int     iFolgaEntreBordas;

    public TRegBordaCfg RegRoundRect_Adiantado;
    public TRegBordaCfg RegRoundRect_Zerado;
    public TRegBordaCfg RegRoundRect_Atrasadox;
    public TRegBordaCfg RegRoundRect_SombraEstouAqui;

    public TRegBordaCfg RegRoundRect_FundoPretoSempre;
    public TRegBordaCfg RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM;

    private boolean bTemLegenda;

    /**
     * Source of colors and drawables for Seta_CoresDefault and most resize methods; it is set
     * before any of them runs.
     */
    private Resources mResouces;

    private final static float fTextScaleKmPrincipal = 1.3F;
    private final static float fTextScaleKmOutros = 1.2F;
    private final static float fTextScaleVel = 1.1F;
    private final static float fTextScaleCronoHora = 1.1F;
    private final static float fTextScaleTNAV = 1.2F;





    private Context     mContext;














    /**
     * Sized by Resize_TNav; its fill and text color are switched per navigation state by the Seta_
     * methods.
     */
    public Vtf  mText_TNav;



    public float    fFolgaTextVertical;
    public float    fFolgaTextHorizontal;





    /**
     * Returns the dark variant when the background preference is white, so text contrasts with a
     * light fill, and the light variant for any other background. It reads the preference on each
     * call, not the enum last passed to Seta_CoresDefault, so the two follow separate sources.
     */
    public int GetCorClaraEscura(int iCorClara, int iCorEscura)
    {
        int iCor = iCorClara;
        if(Model.getPreferences().getOpCorFundoNavegador().equals(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO)) iCor = iCorEscura;

        return(iCor);
    }

    /**
     * Picks the palette for a black or white background and writes fill and border into
     * RegRoundRect_Default and RegRoundRect_Temp. A value matched by neither case leaves the iCor_
     * fields as they were but still applies them. Views keep their old drawables until their
     * Resize_ methods run again.
     */
    public void Seta_CoresDefault(EnumCorFundoNavegador e)
    {
        switch (e)
        {
            case CTE_COR_FUNDO_NAVEG_PRETO:
                iCor_FundoTela      = mResouces.getColor(R.color.preto);
                iCor_FundoShape     = mResouces.getColor(R.color.preto);
                iCor_BordaShape     = mResouces.getColor(R.color.cinza_escuro);
                iCor_OutrosTextos   = mResouces.getColor(R.color.branco);
                iCor_Xoxo           = mResouces.getColor(R.color.branco);

                // The GPS pane color and the letter color of custom buttons are the same in both
                // palettes.
                iCor_GPS_Pane       = mResouces.getColor(R.color.azul_bem_escuro);

                iCor_LetraBotoesCustom  = mResouces.getColor(R.color.preto);

                break;

            case CTE_COR_FUNDO_NAVEG_BRANCO:
                iCor_FundoTela      = mResouces.getColor(R.color.cinza_pastel);
                iCor_FundoShape     = mResouces.getColor(R.color.branco);
                iCor_BordaShape     = mResouces.getColor(R.color.cinza_medio);
                iCor_OutrosTextos   = mResouces.getColor(R.color.preto);
                iCor_Xoxo           = mResouces.getColor(R.color.cinza_bem_escuro);
                iCor_GPS_Pane       = mResouces.getColor(R.color.azul_bem_escuro);

                iCor_LetraBotoesCustom  = mResouces.getColor(R.color.preto);

                break;
        }

        // Radius and thickness are rewritten with the constructor values too, so any shape change
        // made elsewhere to RegRoundRect_Default is reset by this call.
        RegRoundRect_Default.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
        RegRoundRect_Default.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
        RegRoundRect_Default.setiCor_FundoShape(iCor_FundoShape);
        RegRoundRect_Default.setiCor_BordaShape(iCor_BordaShape);

        RegRoundRect_Temp.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
        RegRoundRect_Temp.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
        RegRoundRect_Temp.setiCor_FundoShape(iCor_FundoShape);
        RegRoundRect_Temp.setiCor_BordaShape(iCor_BordaShape);

    }



    /**
     * Gives the view the rounded fill of its navigation state with black text; states outside the
     * three cases leave the view untouched. Each call builds a fresh drawable from the current
     * config.
     */
    public void Seta_CorFundo_Para_TextView_CorTNavVariavel(Vtf textView, EnumTNavEstado estado ) {

        switch (estado) {

            case CTE_TNAV_ZERADO_CENTRAL:
                textView.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Zerado));
                textView.setTextColor(Color.BLACK);
                break;

            case CTE_TNAV_ADIANTADO:
                textView.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Adiantado));
                textView.setTextColor(Color.BLACK);
                break;

            case CTE_TNAV_ATRASADO:
                textView.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Atrasadox));
                textView.setTextColor(Color.BLACK);
                break;
        }

    }



    /**
     * Changes the text color only: each state reads its light and dark preference colors and
     * GetCorClaraEscura picks by background. Unlisted states keep the previous color.
     */
    public void Seta_CorTexto_CorTNavVariavel(Vtf vtf, EnumTNavEstado estado) {

        switch (estado) {

            case CTE_TNAV_ZERADO_CENTRAL:
                int iCorTextoZerado =
                        GetCorClaraEscura(Model.getPreferences().getiCorZerado_CorClara(), Model.getPreferences().getiCorZerado_CorEscura());
                vtf.setTextColor(iCorTextoZerado);
                break;

            case CTE_TNAV_ADIANTADO:
                int iCorTextoAdiantado =
                        GetCorClaraEscura(Model.getPreferences().getiCorAdiantado_CorClara(), Model.getPreferences().getiCorAdiantado_CorEscura());
                vtf.setTextColor(iCorTextoAdiantado);
                break;

            case CTE_TNAV_ATRASADO:
                int iCorTextoAtrasado =
                        GetCorClaraEscura(Model.getPreferences().getiCorAtrasado_CorClara(), Model.getPreferences().getiCorAtrasado_CorEscura());
                vtf.setTextColor(iCorTextoAtrasado);

                break;
        }
    }


    /**
     * Same state fills as Seta_CorFundo_Para_TextView_CorTNavVariavel but the text color is left
     * alone, so it pairs with Seta_CorTexto_CorTNavVariavel, which handles the color.
     */
    public void Seta_CorFundo_CorTNavVariavel(Vtf vtf, EnumTNavEstado estado) {

        switch (estado) {

            case CTE_TNAV_ZERADO_CENTRAL:
                vtf.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Zerado));
                break;

            case CTE_TNAV_ADIANTADO:
                vtf.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Adiantado));
                break;

            case CTE_TNAV_ATRASADO:
                vtf.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Atrasadox));
                break;
        }
    }



    /**
     * Positions mText_TNav and fits its font to a 19-character sample within the rect minus the
     * folga fractions, with 1000 passed as the size limit. Visibility comes last, so an empty rect
     * still receives params and styling but ends hidden.
     */
    public void Resize_TNav( Rect n_Rect_Area_TNav)
    {
        // An empty rect hides the view rather than removing it, so a later resize with a real rect
        // brings it back.
        boolean bMostra = !RectUtil.Vazio_Dummy(n_Rect_Area_TNav);


        FrameLayout.LayoutParams deParams_Direita = LayoutUtil.NovoFrameLayout(n_Rect_Area_TNav);
        mText_TNav.setLayoutParams(deParams_Direita);



        mText_TNav.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
        mText_TNav.setTextColor(iCor_OutrosTextos);
        mText_TNav.setTextScaleX(1.20f);
        mText_TNav.setLegendaText("TNAV");

        mText_TNav.setbTemLegenda(bTemLegenda);

        mText_TNav.setLegendaColor(GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura));
        mText_TNav.setLegendaFolgaAndSize(
                iLegendaFolga,
                iLegendaTextSize);
        float    fSizeMax = mText_TNav.calcRefitTextSize("Tnav","xxxxxxxxxxxxxxxxxxx",
                            deParams_Direita.width,
                            deParams_Direita.height,
                            fFolgaTextVertical, fFolgaTextHorizontal,1000);


        mText_TNav.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        mText_TNav.setText("xxxxxxxxxxxxx");
        mText_TNav.setAutoSize(true);
        mText_TNav.setbConfereSizePx(true);


        mText_TNav.setVisibility( TelaAux.Visivel(bMostra));

    }

    /**
     * Positions the simulator button and lets BtnUtil fit the slice image to the rect. This method
     * does not touch visibility, so the button keeps whatever state it had.
     */
    public void Resize_BotaoSimulador(boolean bDadosExibidos, Rect rRegiao_BOTAO_Simulador_GPS) {


        RectUtil.Vazio_Dummy(rRegiao_BOTAO_Simulador_GPS);

        FrameLayout.LayoutParams frameLayoutParams_ImageView =
                LayoutUtil.NovoFrameLayout(rRegiao_BOTAO_Simulador_GPS);
        btn_VelSimulador.setLayoutParams(frameLayoutParams_ImageView);
        BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_VelSimulador, rRegiao_BOTAO_Simulador_GPS,
                true);
    }



    /**
     * Works on a copy, so RectUtil.Enquadra changes only the local rect and not the caller's; the
     * padding below is measured on the caller's original rect.
     */
    public void Resize_Org_BotMicrofoneOrg( Rect n_rBotao ) {

        boolean bMostra = !RectUtil.Vazio_Dummy(n_rBotao);
        Rect rAreaDoBotao = new Rect(n_rBotao);

        RectUtil.Enquadra(rAreaDoBotao);


        //serve para que o icone do microfone não fique colado na borda (similar a aba de borda da imagem)
        float   fPercentHorizontal = 0.10f;
        // Padding is 10 dp plus 10% of the smaller side; a 200x120 px rect at density 2 gives 20 +
        // 12 = 32 px on every side of the microphone icon.
        int     iAbaPx = (int)PxDpUtil.convertDpToPixel(10, mContext)
                + (int)(Math.min(n_rBotao.width(), n_rBotao.height()) * fPercentHorizontal);
        img_BotMicrofoneOrgx.setPadding(iAbaPx, iAbaPx, iAbaPx, iAbaPx);


        //ajustando coordenadas X,Y
        FrameLayout.LayoutParams frameLayoutParams_Btn_Microfone =
                LayoutUtil.NovoFrameLayout(rAreaDoBotao);
        img_BotMicrofoneOrgx.setLayoutParams(frameLayoutParams_Btn_Microfone);


        img_BotMicrofoneOrgx.setVisibility(TelaAux.Visivel(bMostra));

    }



    /**
     * Text button 'PC+' in black letters, fitted by BtnUtil to the rect; like the other Org
     * buttons, visibility follows the rect.
     */
    public void Resize_Org_BotaoPC( Rect n_Rect_Area_Botao) {


        boolean bMostra = !RectUtil.Vazio_Dummy(n_Rect_Area_Botao);

        FrameLayout.LayoutParams deParams_Direita = LayoutUtil.NovoFrameLayout(n_Rect_Area_Botao);
        btn_Org_PC.setLayoutParams(deParams_Direita);


        String sTexto = "PC+";

        BtnUtil.AjustaTextoBotao(btn_Org_PC, sTexto, n_Rect_Area_Botao, Color.BLACK);

        btn_Org_PC.setVisibility( TelaAux.Visivel(bMostra));

    }


    /**
     * Redimensiona todos os submódulos da tela de abertura de RBD
     * @param n_rTela_AreaTotalProva Canvas total disponível para essa tela
     * @param bMostra se False Esconde (não remove ) todos os elementos da tela
     */

    public void Resize_AberturaRBDx( Rect n_rTela_AreaTotalProva, boolean bMostra) {

        //
        // Resumo da operação
        //
        // -  Área Disponível para a tela (reduzida em 10%)
        // -  Distribui o canvas verticalmente em 26 faixas:
        // -     0..2:    hora do dia (com logos nos lados)
        // -     3:       divisor
        // -     4..5:    cmp / abre RBD / categoria
        // -     6:       divisor
        // -     7..14:   mensagem de falta
        // -     15:      divisor
        // -     16..18:  largada (com logos nos lados)
        // -     19:      divisor
        // -     20..25:  logos inferiores

        Rect rTela_AreaValida_TotalProva = new Rect(n_rTela_AreaTotalProva);

        // The usable area is shrunk by 10% through RectUtil.ReduzPercentual before anything else,
        // and the container receives that area in parent coordinates.
        float fFatorReduz = 0.10f;
        RectUtil.ReduzPercentual(rTela_AreaValida_TotalProva, fFatorReduz);


        //posiciona container da abertura
        FrameLayout.LayoutParams frameLayoutParams_Container_RBD =
                LayoutUtil.NovoFrameLayout(rTela_AreaValida_TotalProva);
            mFrame_Container_AberturaRBD.setLayoutParams(frameLayoutParams_Container_RBD);


        // dentro do container as coordenadas partem de (0,0)
        RectUtil.TopLeftZero(rTela_AreaValida_TotalProva);

        //espacamento interno da tela
        Rect rAreaInterna = new Rect(rTela_AreaValida_TotalProva);

        // An 8 dp inner margin, 16 px at density 2, is taken from the container area before the
        // strips are cut.
        int espacamentoInterno = (int)PxDpUtil.convertDpToPixel(8, mContext);
        RectUtil.TiraTodosLados(rAreaInterna, espacamentoInterno);


        ArrayList<Rect> setVertical = new ArrayList<>();
        // The index ranges below cover 0..25 exactly; changing this count means reindexing every
        // get() call, or one of them throws IndexOutOfBoundsException.
        final int TotalDivsVerticais = (3*8)+2; // esse: (3*8)+2 é igual a 26
        RectUtil.DistribuiVertical_N(setVertical, TotalDivsVerticais, rAreaInterna, false);


        // JuntaRect joins the first and last strip of each band, so the time of day spans three
        // strips, Cmp/categoria two, the message eight and the start time three.
        Rect    rRegiao_HoraDoDia = RectUtil.JuntaRect(setVertical.get(0), setVertical.get(2));
        Rect    rDivisor_HoraDia_Cmp = setVertical.get(3);
        Rect    rRegiao_CmpCategAbre = RectUtil.JuntaRect(setVertical.get(4), setVertical.get(5));
        Rect    rDivisor_Cmp_TextoFalta = setVertical.get(6);
        Rect    rMensagem_Falta = RectUtil.JuntaRect(setVertical.get(7), setVertical.get(14));
        Rect    rDivisor_TextoFalta_Largada = setVertical.get(15);
        Rect    rRegiao_Largada = RectUtil.JuntaRect(setVertical.get(16), setVertical.get(18));
        Rect    rDivisor_Largada_Logo = setVertical.get(19);


        // ===========================================================
        // Hora do dia: logo esquerdo / hora / logo direito
            Rect rRegiao_LogoHora_Esquerdo = new Rect();
            Rect rRegiao_HoraDoDia_Texto = new Rect();
            Rect rRegiao_LogoHora_Direito = new Rect();
        // Time row: middle weight 0.7 for the clock and no gap; the clock then loses 10% of its
        // width through TiraDirEsq, e.g. 70 px of a 700 px area.
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_LogoHora_Esquerdo,rRegiao_HoraDoDia_Texto,0.7f,rRegiao_LogoHora_Direito,rRegiao_HoraDoDia,0.0f,true);
        RectUtil.TiraDirEsq(rRegiao_HoraDoDia_Texto, (int)(rRegiao_HoraDoDia_Texto.width()*0.1f));

        // Cmp / Abre RBD / Categoria
            Rect rRegiao_HoraAbreRBD = new Rect();
            Rect rRegiao_Cmp = new Rect();
            Rect rRegiao_Categoria = new Rect();
        // Middle weight 0.5 with a 0.03 gap; the first output is Cmp, the middle is the RBD
        // opening time and the third is categoria.
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_Cmp,rRegiao_HoraAbreRBD,0.5f,rRegiao_Categoria,rRegiao_CmpCategAbre,0.03f,true);

        // Largada: logo esquerdo / hora / logo direito
            Rect rRegiao_Logo_Esquerdo = new Rect();
            Rect rRegiao_HoraLargada_RBD = new Rect();
            Rect rRegiao_Logo_Direito = new Rect();
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_Logo_Esquerdo,rRegiao_HoraLargada_RBD,0.7f,rRegiao_Logo_Direito,rRegiao_Largada,0.0f,true);
        RectUtil.TiraDirEsq(rRegiao_HoraLargada_RBD, (int)(rRegiao_HoraLargada_RBD.width()*0.1f));

        // Logos inferiores
        Rect rRegiao_Logos = RectUtil.JuntaRect(setVertical.get(20), setVertical.get(25));
            Rect rRegiao_Logo_Esquerdo_Out = new Rect();
            Rect rRegiao_Logo_Direito_Out = new Rect();
        // Bottom band, strips 20..25, split in two with a 0.1 gap; the right logo is then reduced
        // by a further 20%.
        RectUtil.DistribuiHorizontal(rRegiao_Logo_Esquerdo_Out, rRegiao_Logo_Direito_Out, rRegiao_Logos, 0.1f, true);
        RectUtil.ReduzPercentual(rRegiao_Logo_Direito_Out, 0.2f);


        // ===========================================================
        // Hora do dia
        mImage_AberturaRBD_LogoHora_Esquerdo.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_LogoHora_Esquerdo));
        vtf_AberturaRBD_HoraDoDia.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_HoraDoDia_Texto));
        mImage_AberturaRBD_LogoHora_Direito.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_LogoHora_Direito));

        // Each field is fitted to a fixed sample, '00:00:00' for times, '999' for Cmp and 'XXX'
        // for categoria, so the size suits the widest expected value, not the text shown at the
        // moment.
        float    fSizeMax = vtf_AberturaRBD_HoraDoDia.calcRefitTextSize("AbreDia","00:00:00",
                rRegiao_HoraDoDia_Texto.width(),
                rRegiao_HoraDoDia_Texto.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_HoraDoDia.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_HoraDoDia.setText("12:34:56");
        // Only the time of day keeps auto size on; Cmp, categoria, abre RBD and largada are all
        // set to false and stay at their fitted size.
        vtf_AberturaRBD_HoraDoDia.setAutoSize(true);
        vtf_AberturaRBD_HoraDoDia.setLegendaText("HORA DO DIA");
        vtf_AberturaRBD_HoraDoDia.setbTemLegenda(true);
        vtf_AberturaRBD_HoraDoDia.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_HoraDoDia.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);


        // ===========================================================
        //prepara o layout dos divisores
        int iTiraCimaBaixo = (int) (rDivisor_HoraDia_Cmp.height() * 0.35f);
        // Both trim amounts are taken from the first divisor before any divisor is trimmed and
        // reused for all four, so they assume equal strips; a 20 px strip loses 7 px at top and
        // bottom and 5% of the width on each side.
        int iTiraDirEsq = (int) (rDivisor_HoraDia_Cmp.width() * 0.05f);
            RectUtil.TiraCimaBaixo(rDivisor_HoraDia_Cmp, iTiraCimaBaixo);
            RectUtil.TiraCimaBaixo(rDivisor_Cmp_TextoFalta, iTiraCimaBaixo);
            RectUtil.TiraCimaBaixo(rDivisor_TextoFalta_Largada, iTiraCimaBaixo);
            RectUtil.TiraCimaBaixo(rDivisor_Largada_Logo, iTiraCimaBaixo);
            RectUtil.TiraDirEsq(rDivisor_HoraDia_Cmp, iTiraDirEsq);
            RectUtil.TiraDirEsq(rDivisor_Cmp_TextoFalta, iTiraDirEsq);
            RectUtil.TiraDirEsq(rDivisor_TextoFalta_Largada, iTiraDirEsq);
            RectUtil.TiraDirEsq(rDivisor_Largada_Logo, iTiraDirEsq);


        vw_AberturaRBD_divisor_horadia_cmp.setLayoutParams(LayoutUtil.NovoFrameLayout(rDivisor_HoraDia_Cmp));
        vw_AberturaRBD_divisor_cmp_texto_falta.setLayoutParams(LayoutUtil.NovoFrameLayout(rDivisor_Cmp_TextoFalta));
        vw_AberturaRBD_divisor_texto_falta_largada.setLayoutParams(LayoutUtil.NovoFrameLayout(rDivisor_TextoFalta_Largada));
        vw_AberturaRBD_divisor_largada_logo.setLayoutParams(LayoutUtil.NovoFrameLayout(rDivisor_Largada_Logo));


        // ===========================================================
        // Cmp
        vtf_AberturaRBD_Cmp.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Cmp));
        fSizeMax = vtf_AberturaRBD_Cmp.calcRefitTextSize("AbreCmp","999",
                rRegiao_Cmp.width(),
                rRegiao_Cmp.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_Cmp.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_Cmp.setText("999");
        vtf_AberturaRBD_Cmp.setAutoSize(false);
        vtf_AberturaRBD_Cmp.setLegendaText("NUM");
        vtf_AberturaRBD_Cmp.setbTemLegenda(true);
        vtf_AberturaRBD_Cmp.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_Cmp.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);


        // Categoria
        vtf_AberturaRBD_Categoria.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Categoria));
        fSizeMax = vtf_AberturaRBD_Categoria.calcRefitTextSize("AbreCt","XXX",
                rRegiao_Categoria.width(),
                rRegiao_Categoria.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_Categoria.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_Categoria.setText("XHY");
        vtf_AberturaRBD_Categoria.setAutoSize(false);
        vtf_AberturaRBD_Categoria.setLegendaText("CAT");
        vtf_AberturaRBD_Categoria.setbTemLegenda(true);
        vtf_AberturaRBD_Categoria.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_Categoria.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);


        // Hora de abertura do RBD
        vtf_AberturaRBD_HoraAbreRBD.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_HoraAbreRBD));
        fSizeMax = vtf_AberturaRBD_HoraAbreRBD.calcRefitTextSize("AbreAbre","00:00:00",
                rRegiao_HoraAbreRBD.width(),
                rRegiao_HoraAbreRBD.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_HoraAbreRBD.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_HoraAbreRBD.setText("00:00:00");
        vtf_AberturaRBD_HoraAbreRBD.setAutoSize(false);
        vtf_AberturaRBD_HoraAbreRBD.setLegendaText("ABRE RBD");
        vtf_AberturaRBD_HoraAbreRBD.setbTemLegenda(true);
        vtf_AberturaRBD_HoraAbreRBD.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_HoraAbreRBD.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);


        // ===========================================================
        // Largada
        mImage_AberturaRBD_LogoLargada_Esquerdo.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Esquerdo));
        vtf_AberturaRBD_HoraLargada.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_HoraLargada_RBD));
        fSizeMax = vtf_AberturaRBD_HoraLargada.calcRefitTextSize("AbreLarg","00:00:00",
                rRegiao_HoraLargada_RBD.width(),
                rRegiao_HoraLargada_RBD.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_HoraLargada.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_HoraLargada.setText("11:45:23");
        vtf_AberturaRBD_HoraLargada.setAutoSize(false);
        vtf_AberturaRBD_HoraLargada.setLegendaText("LARGADA");
        vtf_AberturaRBD_HoraLargada.setbTemLegenda(true);
        vtf_AberturaRBD_HoraLargada.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_HoraLargada.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);
        mImage_AberturaRBD_LogoLargada_Direito.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Direito));


        // ===========================================================
        // Mensagem de falta: o tamanho da letra é calculado num Vtf auxiliar
        mtext_AberturaRBD_Mensagem_Falta.setLayoutParams(LayoutUtil.NovoFrameLayout(rMensagem_Falta));

        // The measuring Vtf gets the message rect, computes the size, and is set GONE again below
        // once the size is copied to the TextView, which has no calcRefitTextSize of its own.
        vtf_Calculo_Size_Letra.setVisibility(View.VISIBLE);
        vtf_Calculo_Size_Letra.setLayoutParams(LayoutUtil.NovoFrameLayout(rMensagem_Falta));

        // Sample line for the fit; a longer message written later may not fit at this size.
        String sTextoMax = "xxxxxx Faltam 23 min xxx";
        fSizeMax = vtf_Calculo_Size_Letra.calcRefitTextSize("AbreFalta",
                    sTextoMax, rMensagem_Falta.width(), rMensagem_Falta.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        mtext_AberturaRBD_Mensagem_Falta.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);


        // Logos inferiores
        mImage_AberturaRBD_LogoTotemx.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Direito_Out));
        mImage_AberturaRBD_LogoSertoes.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Esquerdo_Out));

        vtf_Calculo_Size_Letra.setVisibility(View.GONE);


        // Only the container follows bMostra; the children are laid out on every call, so a hidden
        // screen comes back already sized.
        mFrame_Container_AberturaRBD.setVisibility(TelaAux.Visivel(bMostra));

        mtext_AberturaRBD_Mensagem_Falta.setText("xxx");
    }







   

   public ImageView          btn_Org_DispararFoto_Obsoleto;
   public FrameLayout	  	 mFrame_Container_Camera_Preview_Obsoleto;
   
   public FrameButton	    mFrame_Container_grupo_filtro_tulipa_sentido;
   public FrameButton	    mFrame_Container_grupo_filtro_tulipa_tipo;

   /**
    * Positioned by the two list resize methods, which also notify listenerExterno of the new rect.
    */
   public ListView     listViewLibOrg;
   public ScrollDisabledListView     listViewRoadBook;

   /**
    * Receives the new rect of each list after its params are set and before its visibility
    * changes.
    */
   private OnTelaUIRamListener     listenerExterno; 
 
   public View         mViewFundoGrupo_A;
   public View         mViewFundoGrupo_B;
   public View         mViewFundoGrupo_C;
   
   /**
    * Corner radius and line thickness from the constructor; every per-call TRegBordaCfg built here
    * copies them.
    */
   private int         mIShapeCornerRadiusPx;
   private int         mIShapeLineEspessuraPx;
   public  TextView    mText_VelSimulada_Alerta;
   
   public FrameLayout  mFrame_Container_Producaox;   
   public Vtf      btn_Producao_AutoTeste_Abrir_Relogio;
   public Vtf      btn_Producao_AutoTeste_Apre_Popupx;
   
   
   public ImgBitmapPiscante       img_Alarme_Bateria_Droid;
   

   
   public Vrc     TNavGrafico;
   
   
   /**
    * Lays out two production buttons in rectDestino, one above the other, and shows the container
    * only when FlavorUtils reports the production flavor.
    */
   public void Resize_Producaox(Rect rectDestino)
   {
      mFrame_Container_Producaox.setLayoutParams(LayoutUtil.NovoFrameLayout(rectDestino));
      
      Rect rectLinha = new Rect(rectDestino);
      RectUtil.TopLeftZero(rectLinha);
      
      // Thickness is a tenth of the height and the gap half of that; a 200 px high rect gives
      // iEspessura 20 and iFolga 10, so the two buttons end 2 × 10 = 20 px apart.
      int iEspessura = (int)(rectLinha.height() / 10);
      int iFolga = iEspessura / 2;
      
      RectUtil.TiraDirEsq(rectLinha, iEspessura);
      RectUtil.TiraCimaBaixo(rectLinha, iEspessura);
      
      Rect rectPart_Left = new Rect(rectLinha);
      Rect rectPart_Rigt = new Rect(rectLinha);
      
      // rectPart_Left becomes the upper half and rectPart_Rigt the lower half, whatever their
      // names say.
      RectUtil.DistribuiVerticalPesoCima(rectPart_Left, 0.50F, rectPart_Rigt, rectLinha, true);
      
      RectUtil.TiraBaixo(rectPart_Left, iFolga);
      RectUtil.TiraCima (rectPart_Rigt, iFolga);
      
      btn_Producao_AutoTeste_Abrir_Relogio.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPart_Left));
      BtnUtil.AjustaTextoBotao(btn_Producao_AutoTeste_Abrir_Relogio, "RELOGIO", rectPart_Left, Color.BLACK);
      
      btn_Producao_AutoTeste_Apre_Popupx.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPart_Rigt));
      BtnUtil.AjustaTextoBotao(btn_Producao_AutoTeste_Apre_Popupx, "AUTO TESTE", rectPart_Rigt, Color.BLACK);
      
      mFrame_Container_Producaox.setVisibility(TelaAux.Visivel(FlavorUtils.isSoftProducao()));       
   }
   
   
   /**
    * Same pattern as the PC+ button, with the label 'REF+'.
    */
   public void Resize_Org_BotaoREFx(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_REFx.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_REFx, "REF+", rectbotao , Color.BLACK);
      btn_Org_REFx.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   
   /**
    * Same pattern, with the label 'PMM+'.
    */
   public void Resize_Org_BotaoPMMx(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_PMMx.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_PMMx, "PMM+", rectbotao , Color.BLACK);
      btn_Org_PMMx.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   /**
    * Same pattern, with the label 'LAP CONF'.
    */
   public void Resize_Org_Botao_LapConferenciax(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_Lap_Conferenciax.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_Lap_Conferenciax, "LAP CONF", rectbotao , Color.BLACK);
      
      btn_Org_Lap_Conferenciax.setVisibility( TelaAux.Visivel(bVisivel));      
   }
  
   
   
   /**
    * Order is params, then listenerExterno, then visibility: the listener always receives the
    * rect, even an empty one that hides the list. Ativa_e_Resize_Modo_Marcacao also calls this
    * with the paint editor rect.
    */
   public void Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      listViewRoadBook.setLayoutParams(layoutparam);
      
      listenerExterno.onResizeListRBE(rectNovaPosicao);
      
      listViewRoadBook.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   /**
    * Same order as the road book list: params, listener notification, visibility.
    */
   public void Resize_Org_List_Lib_Tulipax(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

      FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      listViewLibOrg.setLayoutParams(layoutparam);
      listenerExterno.onResizeListLibOrg(rectNovaPosicao);      
      listViewLibOrg.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   
   
   
   /**
    * Slice-image button fitted by BtnUtil; visibility follows the rect.
    */
   public void Resize_BotDisparaFoto(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      btn_Org_DispararFoto_Obsoleto.setLayoutParams(LayoutUtil.NovoFrameLayout(rectNovaPosicao));
      BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_Org_DispararFoto_Obsoleto, rectNovaPosicao, true);
      
      btn_Org_DispararFoto_Obsoleto.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   public void Resize_FrameContainer_CameraPreview_Obsoleto(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      mFrame_Container_Camera_Preview_Obsoleto.setLayoutParams(lp);
      mFrame_Container_Camera_Preview_Obsoleto.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   /**
    * draw_lig, a dark orange circle, and draw_des, an ice-white circle, are passed as the
    * FrameButton's two state drawables; setRect then lays out its content with a 5% general margin
    * and a 16% text-to-border margin.
    */
   public void Resize_Org_Filtro_Sentido(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      mFrame_Container_grupo_filtro_tulipa_sentido.setLayoutParams(lp);
      
      Drawable  draw_lig = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
      Drawable  draw_des = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
      
      mFrame_Container_grupo_filtro_tulipa_sentido.setDrawSoltoApertado(draw_lig, draw_des);
      
      float fFolgaGeral = 0.05F;
      float fFolgaTextoVsBorda = 0.16F;
      mFrame_Container_grupo_filtro_tulipa_sentido.setRect(rectNovaPosicao, true, fFolgaGeral, fFolgaTextoVsBorda);
      mFrame_Container_grupo_filtro_tulipa_sentido.setVisibility(TelaAux.Visivel(bVisivel));
   }

   
   /**
    * Same drawables and margins as the sentido filter, applied to the tipo filter group.
    */
   public void Resize_Org_Filtro_Tipo(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
   
      mFrame_Container_grupo_filtro_tulipa_tipo.setLayoutParams(lp);
      
      Drawable  draw_lig = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
      Drawable  draw_des = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
      mFrame_Container_grupo_filtro_tulipa_tipo.setDrawSoltoApertado(draw_lig, draw_des);
      
      float fFolgaGeral = 0.05F;
      float fFolgaTextoVsBorda = 0.16F;
      mFrame_Container_grupo_filtro_tulipa_tipo.setRect(rectNovaPosicao, true, fFolgaGeral, fFolgaTextoVsBorda);
      mFrame_Container_grupo_filtro_tulipa_tipo.setVisibility(TelaAux.Visivel(bVisivel));
   }


   
   /**
    * The speed text and the simulated-speed alert get the same rect, so the alert overlays the
    * speed; each view receives its own LayoutParams object.
    */
   public void Resize_VelInstantanea(Rect rectNovaPosicao)
   {
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_VelInst.setLayoutParams(lp);

		lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_VelSimulada_Alerta.setLayoutParams(lp);

		mText_VelInst.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
		mText_VelInst.setLegendaText("VEL");
		mText_VelInst.setbTemLegenda(bTemLegenda);
		mText_VelInst.setLegendaColor(GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura));
		mText_VelInst.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

		// Font comes from the km GPS font option through Font_Velocidades, and the color from the
		// instantaneous speed preference pair.
		mText_VelInst.setTypeface(Font_Velocidades("VelInst"));
		mText_VelInst.setTextColor(GetCorClaraEscura(Model.getPreferences().getiCorVelInst_CorClara(), 
				                                   Model.getPreferences().getiCorVelInst_CorEscura()));


		mText_VelInst.setTextScaleX(1.1F);

		// Fitted to '199', three digits; the text is cleared and auto size is off, so the size
		// stays at that fit whatever value is shown.
		float fSize = mText_VelInst.calcRefitTextSize("VelGPS", "199", lp.width, lp.height, fFolgaTextVertical, fFolgaTextHorizontal, 1000);

		mText_VelInst.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
		mText_VelInst.setText("");

		mText_VelInst.setAutoSize(false);
		mText_VelInst.setVisibility(TelaAux.Visivel(bVisivel));
   }


	/**
	 * The caller's flag is honored only for a non-empty rect; an empty rect always hides the
	 * screen lock view.
	 */
	public void Resize_BloqueioDeTela(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mView_BloqueioTelax.setLayoutParams(lp);
		mView_BloqueioTelax.setVisibility(TelaAux.Visivel(bVisivel));
	}

	public void Resize_KitAvisoSemSinal(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_AvisoSemSinal.setLayoutParams(lp);

		// Opaque yellow letters fitted to the full message; auto size is switched on afterwards.
		BtnUtil.AjustaTextoBotao(mText_AvisoSemSinal, "SEM SINAL BLUETOOTH", rectNovaPosicao, 0xFFFFFF00);
		mText_AvisoSemSinal.setAutoSize(true);
		mText_AvisoSemSinal.setVisibility(TelaAux.Visivel(bVisivel));
	}

	/**
	 * Uses only the bottom-right corner of the rect: the button is fixed at 14 mm wide and 10 mm
	 * tall and anchored there. convertMMToPx returns a Point, and only its x component is used for
	 * both sizes.
	 */
	public void Resize_BotaoSairEstouAqui(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		int iHBotao = PxDpUtil.convertMMToPx(10.0F, mContext).x;
		int iWBotao = PxDpUtil.convertMMToPx(14.0F, mContext).x;

		Rect rectMenor = new Rect(rectNovaPosicao);

		// botao ancorado no canto inferior direito
		rectMenor.top = rectMenor.bottom - iHBotao;
		rectMenor.left = rectMenor.right - iWBotao;

		mText_BotaoExitAutoEstouAquix.setLayoutParams(LayoutUtil.NovoFrameLayout(rectMenor));
		// The size is fitted to 'SAIR (30s)' before the text is replaced, so the chosen size
		// covers that label.
		BtnUtil.AjustaTextoBotao(mText_BotaoExitAutoEstouAquix, "SAIR (30s)", rectMenor, 0xFFFFFF00);
		mText_BotaoExitAutoEstouAquix.setAutoSize(true);
		mText_BotaoExitAutoEstouAquix.setText("xx");

		mText_BotaoExitAutoEstouAquix.setVisibility(TelaAux.Visivel(bVisivel));
	}

	
	/**
	 * Background box for group A filled with the preference color; a new config is built on each
	 * call so the shared default keeps its own fill.
	 */
	public void Resize_GrupoDashA(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);
		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao); 
		mViewFundoGrupo_A.setLayoutParams(lp);
		
		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoA());
      
		mViewFundoGrupo_A.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_A.setVisibility(TelaAux.Visivel(bVisivel));
		
	}



	/**
	 * Same as group A with the group B preference color.
	 */
	public void Resize_GrupoDashB(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao); 
		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoB());

		mViewFundoGrupo_B.setLayoutParams(lp);
		mViewFundoGrupo_B.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_B.setVisibility(TelaAux.Visivel(bVisivel));
		
	}



	
	/**
	 * Same as group A with the group C preference color.
	 */
	public void Resize_GrupoDashC(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);

		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoC());

		mViewFundoGrupo_C.setLayoutParams(lp);
		mViewFundoGrupo_C.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_C.setVisibility(TelaAux.Visivel(bVisivel));
		
	}




   /**
    * Km at the end of the trecho, fitted to '88.88' with a 1.2 stretch; this method leaves the
    * auto size setting as it was.
    */
   public void Resize_KmDoFimTrecho(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

	   FrameLayout.LayoutParams lpKmTrecho = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_KmFinal.setLayoutParams(lpKmTrecho); 

	   mText_KmFinal.setLegendaText("Km Final Trc");
	   mText_KmFinal.setbTemLegenda(bTemLegenda);
	   mText_KmFinal.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_KmFinal.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   mText_KmFinal.setTextScaleX (1.2F);

	   float fSize = mText_KmFinal.calcRefitTextSize("km final", "88.88", lpKmTrecho.width, lpKmTrecho.height, 
			   				  fFolgaTextVertical, fFolgaTextHorizontal, 1000);


	   mText_KmFinal.setText("");
	   mText_KmFinal.setTextColor(iCor_OutrosTextos);

	   mText_KmFinal.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
	   mText_KmFinal.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));

	   mText_KmFinal.setVisibility(TelaAux.Visivel(bVisivel));
   }




   /**
    * Time to the next reference, fitted to '88:88'; the text is not cleared, so the last value
    * stays until it is updated.
    */
   public void Resize_TmpRegressivoProxRef(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

	   FrameLayout.LayoutParams lpTRegressivo = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_TmpRegrProxRef.setLayoutParams(lpTRegressivo); 

	   mText_TmpRegrProxRef.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
	   mText_TmpRegrProxRef.setLegendaText("Tmp Prox Ref");
	   mText_TmpRegrProxRef.setbTemLegenda(bTemLegenda);
	   mText_TmpRegrProxRef.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_TmpRegrProxRef.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   float fSize = mText_TmpRegrProxRef.calcRefitTextSize("tmpregref", "88:88", lpTRegressivo.width, lpTRegressivo.height,
			                                           fFolgaTextVertical, fFolgaTextHorizontal, 1000);

	   mText_TmpRegrProxRef.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);

	   mText_TmpRegrProxRef.setTextColor(iCor_OutrosTextos);
	   mText_TmpRegrProxRef.setVisibility(TelaAux.Visivel(bVisivel));
   }



   /**
    * Same layout as the time to the next reference, with its own legend.
    */
   public void Resize_TmpRegressivoFimTrechox(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

	   FrameLayout.LayoutParams lpTRegressivo = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_TmpRegrProxTrcx.setLayoutParams(lpTRegressivo); 

	   mText_TmpRegrProxTrcx.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
	   mText_TmpRegrProxTrcx.setLegendaText("Tmp Prox Trc");
	   mText_TmpRegrProxTrcx.setbTemLegenda(bTemLegenda);
	   mText_TmpRegrProxTrcx.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_TmpRegrProxTrcx.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   float fSize = mText_TmpRegrProxTrcx.calcRefitTextSize("tmpregress", "88:88", lpTRegressivo.width, lpTRegressivo.height,
				                                           fFolgaTextVertical, fFolgaTextHorizontal, 1000);

	   mText_TmpRegrProxTrcx.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);

	   mText_TmpRegrProxTrcx.setTextColor(iCor_OutrosTextos);
	   mText_TmpRegrProxTrcx.setVisibility(TelaAux.Visivel(bVisivel));
   }


   
	/**
	 * Only a non-empty rect reconfigures the chart; an empty one just hides it and keeps the old
	 * params.
	 */
	public void Resize_TNavGrafico(Rect rectPainel) { 
															
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectPainel); 
	
		if (bVisivel) { 
		  FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectPainel); 
		  TNavGrafico.setLayoutParams(layoutparam);
		  
		  // Corner radius is 5% of the width, e.g. 400 px gives 20 px.
		  int iConerRadius = (int)(((float)rectPainel.width()) * 0.05F);
		  TNavGrafico.setParameters( iConerRadius, mResouces.getColor(R.color.cinza_escuro), 
				  	                   mResouces.getColor(R.color.branco),
				  	                   Color.GREEN ,
				  	                   Color.RED,
				  	                   mResouces.getColor(R.color.amarelo_1));
		  
		  
		  }
		
		TNavGrafico.setVisibility(TelaAux.Visivel(bVisivel));
			
	}



	/**
	 * Places the Droid battery alarm and always leaves it GONE.
	 */
	public void Resize_Alarme_Bateria_Droidx(Rect rect_AlarmeDroid)
	{
		img_Alarme_Bateria_Droid.setLayoutParams(LayoutUtil.NovoFrameLayout(rect_AlarmeDroid));
		img_Alarme_Bateria_Droid.setVisibility(View.GONE);
	}

   



    public Vtf         mText_SelfRallyStatus;
    public Vtf         mText_SelfRallyBtaoCheckin;

    /**
     * Palette-colored by Seta_CoresDefault, then replaced by a black-fill copy of
     * RegRoundRect_Default each time Resize_Alarme_SelfRallyAtivado runs.
     */
    public  TRegBordaCfg RegRoundRect_Temp;
    public  Vtf     mText_Audio_Texto_Gravando;




    /**
     * Lays out the self-rally alarm: orange container, black status text on top, image in the
     * middle, web check-in button below. The children are made VISIBLE but the container is left
     * GONE, so nothing appears until the container is shown.
     */
    public void Resize_Alarme_SelfRallyAtivado(Rect rect_Gemeo_Tela)
    {
        TRegBordaCfg lRR_TEMP = new TRegBordaCfg( RegRoundRect_Default );
        lRR_TEMP.setiCor_FundoShape( mResouces.getColor( R.color.laranja ) );
        mFrame_Container_SelfRallyAlarme.setBackground( DrawUtils.RectRoundCorner( lRR_TEMP ) ) ; 
        mFrame_Container_SelfRallyAlarme.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
        
        Rect lidioRect_Util        = new Rect( rect_Gemeo_Tela );

        RectUtil.TopLeftZero(lidioRect_Util);
        // Border is 3% of the width, 9 px for 300 px, removed from the inner area; the image loses
        // the same amount again before Enquadra.
        int ltamBorda =  (int) (lidioRect_Util.width() * 0.03f);
        RectUtil.TiraTodosLados( lidioRect_Util, ltamBorda); 
        
        Rect lRect_StatusTexto   = new Rect();
        Rect lRect_StatusIMAGEM  = new Rect();
        Rect lRect_WEB_CHECKIN  = new Rect();
        
        // The middle area gets weight 0.70; the first output takes the status text and the third
        // the check-in button.
        RectUtil.DistribuiVerticalTresPesoMeio(lRect_StatusTexto, lRect_StatusIMAGEM, 0.70f, lRect_WEB_CHECKIN, lidioRect_Util, true);

        
        RegRoundRect_Temp = new TRegBordaCfg( RegRoundRect_Default ); 
        RegRoundRect_Temp.setiCor_FundoShape( Color.BLACK ); 
       
        mText_SelfRallyStatus.setBackground( DrawUtils.RectRoundCorner( RegRoundRect_Temp ) ) ; 
        
        mText_SelfRallyStatus.setLayoutParams(LayoutUtil.NovoFrameLayout( lRect_StatusTexto ) );

        mText_SelfRallyStatus.calcRefitTextSize(
                "self sts", 
                "xxx", 
                lRect_StatusTexto.width(), lRect_StatusTexto.height(), 0.2f, 0.2f, 1000);
        // Sizing of the status text relies on auto size, switched on here before the text is set.
        mText_SelfRallyStatus.setAutoSize( true ); 
        mText_SelfRallyStatus.setText( "xxyyzz" ) ;
        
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
        mFrame_Container_SelfRallyAlarme.setVisibility( View.GONE ); 
        
    } 

    /**
     * Placed and left GONE.
     */
    public void Resize_Alarme_Energia_BlueBox(Rect rect_Gemeo_Tela) 
    {
        img_Alarme_Energia_BlueBox.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
        img_Alarme_Energia_BlueBox.setVisibility( View.GONE ); 
    }

    /**
     * Placement only; visibility stays as it was.
     */
    public void Resize_Botao_Help(Rect rect_Gemeo_Tela) 
    {
       img_Botao_Help.setLayoutParams( LayoutUtil.NovoFrameLayout( rect_Gemeo_Tela ) );
    }
    

    /**
     * Slice-image button: params, slice fit by BtnUtil, then visibility from the rect.
     */
    public void Resize_BotMais(  Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_MaisKm.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_MaisKm, itt_Rect_Tela, true);

        btn_MaisKm.setVisibility(TelaAux.Visivel(lbVisivelImage));
    }
    

    /**
     * Same pattern as the plus button, for the click zero button.
     */
    public void Resize_BotZerarKm_Click( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_ZerarKm_Click.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_ZerarKm_Click, itt_Rect_Tela, true);

        btn_ZerarKm_Click.setVisibility(TelaAux.Visivel(lbVisivelImage));
    }

    /**
     * Same pattern, for the long-press zero button.
     */
    public void Resize_BotZerarKm_Long( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_ZerarKm_Long.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_ZerarKm_Long, itt_Rect_Tela, true);

        btn_ZerarKm_Long.setVisibility( TelaAux.Visivel( lbVisivelImage ));
    }

    /**
     * Same pattern, for the minus button.
     */
    public void Resize_BotMenos( Rect itt_Rect_Tela )
    {
        boolean lbVisivelImage = false;
        if ( RectUtil.Vazio_Dummy( itt_Rect_Tela )  == false )
            lbVisivelImage = true;

        btn_MenosKm.setLayoutParams( LayoutUtil.NovoFrameLayout( itt_Rect_Tela ) );
        BtnUtil.AjustaImageViewBotaoSlice( mContext ,  btn_MenosKm, itt_Rect_Tela, true);
        btn_MenosKm.setVisibility( TelaAux.Visivel( lbVisivelImage ));
    }

    /**
     * Reads the preference on each call; Resize_DashBoardBoardModoMarcacaoFrameExternoxx also sets
     * this frame's visibility from its rect, so whichever runs last decides.
     */
    public void Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados()
    {
        mFrame_Container_tools_sobe_desce_isolado.setVisibility( TelaAux.Visivel( Model.getPreferences().isbMostraBotaoIsoladoSobeDesce() )); 

    } //  Refresh_Visivel_Ou_Nao_Frame_Botoes_Isolados
    







    /**
     * Toolbar container and the layer behind it; both are restacked by
     * Ativa_e_Resize_Modo_Marcacao.
     */
    public  FrameLayout  mFrame_DashBoard_Geral_TollsMarcacao;
    public  View         mFundoGeral_LayerIsolamento_Marcacao;



    /**
     * Splits the visible area between the road book paint area and the toolbar according to the
     * tools position and road book size, places the isolated button and the recording-text strip,
     * restacks the layers, then resizes the list and the toolbar. lRect_Visivel is only read.
     */
    public void Ativa_e_Resize_Modo_Marcacao ( DisplayMetrics metrics,  
            EnumMarkToolsPosition  lidioMarcacaoPosicao, 
            EnumMarkRBSize         lEnumMarkRBSize, 
            Rect                   lRect_Visivel  )
    {
        Rect llRectInternaRB = new Rect();
        Rect llRectExternaBarWorkCustomBarxx =  new Rect();
        Rect llRectEditorPaintxx =  new Rect();

        // Isolated button: 16 mm high and twice as wide; only the x component of the mm-to-px
        // Point is used.
        Point lPontoEm16mm = PxDpUtil.convertMMToPx( 16 , mContext) ;
        int lBotHeight = (int)  lPontoEm16mm.x;
        int lBotWidth = (int) (lBotHeight * 2.0f);
    
        // rect do botao isolado sobe/desce
        Rect llRectEditorLayerIsolamento =  new Rect( lRect_Visivel );

        Point lPontoEm3mm = PxDpUtil.convertMMToPx( 3 , mContext) ;
        int lParteNaoClicavelPx = (int) (lPontoEm3mm.x );

        // Altura da parte que liga os dois layers do DashBoard
        Point lPontoEm9mm = PxDpUtil.convertMMToPx( 9 , mContext) ;
        int lAltParteNaoClicavelPx = (int) lPontoEm9mm.x;

        // Strip passed on as the recording-text area: top at two thirds of the visible height as
        // an absolute coordinate, 9 mm high, moved up by half that and trimmed 3 mm at the sides.
        // Height 900 with 9 mm = 60 px gives 600..660, moved to 570..630.
        Rect llRect_Sobra = new Rect( lRect_Visivel );
        llRect_Sobra.top = (lRect_Visivel.height() * 2) / 3;
        llRect_Sobra.bottom= llRect_Sobra.top + lAltParteNaoClicavelPx;
        RectUtil.RectDesloca_Cima(llRect_Sobra, (lAltParteNaoClicavelPx / 2) );
        RectUtil.TiraDirEsq(llRect_Sobra,  lParteNaoClicavelPx);

        switch ( lidioMarcacaoPosicao )
        {
            // Road book on top with weight 0.80, toolbar below; the paint area is narrowed by half
            // the unused fraction on each side, e.g. porcRB 0.8 and width 1000 gives (0.2 × 1000)
            // / 2 = 100 px. The isolated button sits at the top-left corner.
            case CTE_TOOLS_EM_BAIXO: 
                RectUtil.DistribuiVerticalPesoCima(llRectInternaRB, 0.80f, llRectExternaBarWorkCustomBarxx, lRect_Visivel, true);
                
                llRectEditorPaintxx.set( llRectInternaRB );
                RectUtil.TiraDirEsq( llRectEditorPaintxx, (int)( ( 1.0f - lEnumMarkRBSize.getfPorcRB() ) * llRectInternaRB.width() ) / 2  );

                llRectEditorLayerIsolamento.bottom = llRectEditorLayerIsolamento.top + lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            // Toolbar on top with weight 0.2 and road book below; same narrowing of the paint
            // area; the isolated button sits at the bottom-left corner.
            case CTE_TOOLS_EM_CIMA: 
                RectUtil.DistribuiVerticalPesoCima(llRectExternaBarWorkCustomBarxx, 0.19999999f, llRectInternaRB, lRect_Visivel, true);

                llRectEditorPaintxx.set( llRectInternaRB );
                RectUtil.TiraDirEsq( llRectEditorPaintxx, (int)( ( 1.0f - lEnumMarkRBSize.getfPorcRB() ) * llRectInternaRB.width() ) / 2  );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            // Toolbar on the left with weight 1 − 0.8 × porcRB, e.g. porcRB 0.75 gives 0.4; the
            // paint area is the whole road book part. The isolated button sits at the bottom-right
            // corner.
            case CTE_TOOLS_EM_ESQUERDA: 
                RectUtil.DistribuiHorizontalPesoEsq( llRectExternaBarWorkCustomBarxx, (1.0f - ( lEnumMarkRBSize.getfPorcRB() * 0.80f) ), llRectInternaRB, lRect_Visivel, 0.0f, true);
                llRectEditorPaintxx.set( llRectInternaRB );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.left = llRectEditorLayerIsolamento.right- lBotWidth;
                break;

            // Road book on the left with weight 0.8 × porcRB and toolbar to its right; the
            // isolated button sits at the bottom-left corner.
            case CTE_TOOLS_EM_DIREITA: 
                RectUtil.DistribuiHorizontalPesoEsq(llRectInternaRB, lEnumMarkRBSize.getfPorcRB() * 0.80f, llRectExternaBarWorkCustomBarxx, lRect_Visivel, 0.0f, true);
                llRectEditorPaintxx.set( llRectInternaRB );

                llRectEditorLayerIsolamento.top = llRectEditorLayerIsolamento.bottom - lBotHeight;
                llRectEditorLayerIsolamento.right = llRectEditorLayerIsolamento.left + lBotWidth;
                break;

            // Any other position leaves both rects empty, so the toolbar ends hidden and the road
            // book list is resized to an empty, hidden rect.
            default:
                break;
        };

        //=================================================================================
        mFundoGeral_LayerIsolamento_Marcacao.bringToFront();
        // Each bringToFront puts its view above the earlier ones, so the final stack from bottom
        // to top is isolation layer, road book list, paint editor, toolbar; swapping these calls
        // changes which layer receives touches.
        mFundoGeral_LayerIsolamento_Marcacao.invalidate();

        listViewRoadBook.bringToFront();
        listViewRoadBook.invalidate();

        mFrame_Container_EditorPaintMaoLivre.bringToFront();
        mFrame_Container_EditorPaintMaoLivre.invalidate();


        mFrame_DashBoard_Geral_TollsMarcacao.bringToFront();
        mFrame_DashBoard_Geral_TollsMarcacao.invalidate();

        // The list is resized before the toolbar, whose resize may zero the isolated button rect
        // in place.
        Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR( llRectEditorPaintxx );
        Resize_DashBoardBoardModoMarcacaoFrameExternoxx( true, llRectExternaBarWorkCustomBarxx, llRectEditorLayerIsolamento, llRect_Sobra );
        
    } // fim Ativa_e_Resize_Modo_Marcacao

    /**
     * Splits the toolbar into three button groups, plus a one-slot radar zone when
     * MainActivity.DIRETIVA_TEM_ZONA_DE_RADAR is set, with two buttons per group, then sizes the
     * recording text and gives every FrameButton its state drawables. Coordinates are relative to
     * the toolbar container.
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
        	 // Fifteen slots with the radar zone: sobe 0..4, frente 5..8, radar 9, desce 10..14.
        	 // Fourteen without it: desce moves to 9..13 and the radar rect is emptied. With equal
        	 // slots a 1500 px toolbar gives 100 px each, so sobe is 500 px.
        	 int  lNumItens = 14;
        	 ArrayList<Rect>  llIDIO_array;
        	 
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
			
			// In the vertical layout each group is split side by side: sobe into encapsulado and
			// outros, frente into espessura and voz, desce into direcao and cor.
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
			
			// In the horizontal layout each group is split top and bottom at 0.50: sobe into
			// espessura over outros, frente into encapsulado over voz, desce into direcao over
			// cor; espessura and encapsulado swap groups compared with the vertical layout.
			float lPorcTampAltura = 0.50f;
			
        	RectUtil.DistribuiVerticalPesoCima( lRectEspessura, lPorcTampAltura, lRectOutxx, lRectSobe, true );
			RectUtil.DistribuiVerticalPesoCima( lRectEncapsulado, lPorcTampAltura, lRectVoz, lRectFrente, true );

			lRectBotZonaRadar.set( lRectZonaRadar );

	        RectUtil.DistribuiVerticalPesoCima( lRectDirecao, lPorcTampAltura, lRectCor, lRectDesce, true );
		}	

        // Resize do Texto Gravando Voz
       	mText_Audio_Texto_Gravando.setLayoutParams(LayoutUtil.NovoFrameLayout( lTextGravarVoz ) );
        // The recording text is laid out GONE, fitted to 'xxxxx' with 20% margins, given auto size
        // and then its final label.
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
        // Radius of half the height minus one turns the background into a capsule; a 60 px high
        // strip gives 29 px.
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
        // A 2 dp border is passed to every setRect; the other buttons use margins 0.03 and 0.19,
        // while the isolated one below uses 0.1 and 0.15.
        int lBordaPx = (int) PxDpUtil.convertDpToPixel( 2.0f, mContext );
        Drawable lDrawApertadoEspessura = mContext.getResources().getDrawable( R.drawable.border_circle_branco_gelo );
        mFrame_Container_tools_caneta_espessura.setDrawSoltoApertado( lDrawSoltoEspessura, lDrawApertadoEspessura );
        mFrame_Container_tools_caneta_espessura.setRect( lRectEspessura, true, 0.03f, 0.19f, lBordaPx );
        // For each button InitCorFundo comes after setDrawSoltoApertado and setRect, and that
        // order is kept for every button below.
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
        // The voice-record button receives null as its second state drawable.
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
        mFrame_Container_tools_sobe_desce_isolado.setRect( lRect_SobeDesceIsolados, true, 0.1f, 0.15f, lBordaPx );
        mFrame_Container_tools_sobe_desce_isolado.InitCorFundo();
        
	} // fim Resize_BotoesInternos_DashBoard

    /**
     * Places the toolbar and shows it only when asked and its rect is not empty. When hidden, the
     * isolated button rect is zeroed in place, which also changes the caller's Rect object, so the
     * isolated button hides too. The inner buttons are laid out in both cases.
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

        // Runs last so the inner layout receives the isolated rect after it may have been zeroed.
        Resize_BotoesInternos_DashBoard( lRECT_DashBoardWork, lRect_SobeDesceIsolados, lTextGravarVoz );

    }; // fim Resize_DashBoardBoardModoMarcacaoFrameExternoxx


    





	/**
	 * The caller's flag is kept only for a non-empty rect; letters use iCor_LetraBotoesCustom from
	 * the palette.
	 */
	public void Resize_BotaoEscKmRegressivox(boolean bSeExistir, Rect rtTmp_Tamanhox)
		{

		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Esc_Km_Regressivo.setLayoutParams(prm);
		BtnUtil.AjustaTextoBotao(btn_Esc_Km_Regressivo, "ESC REGR", rtTmp_Tamanhox, iCor_LetraBotoesCustom);
		btn_Esc_Km_Regressivo.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Text button 'LAP' shown only for a non-empty rect, letters from the palette.
	 */
	public void Resize_BotaoLap_Comum(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);

		btn_Lap_Comum.setLayoutParams(prm);
		BtnUtil.AjustaTextoBotao(btn_Lap_Comum, "LAP", rtTmp_Tamanhox, iCor_LetraBotoesCustom);
		btn_Lap_Comum.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Slice-image button, shown only for a non-empty rect.
	 */
	public void Resize_BotaoLap_MKM(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Lap_MKM.setLayoutParams(prm);
		BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_Lap_MKM, rtTmp_Tamanhox, true);
		btn_Lap_MKM.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Top and bottom padding of 10% of the height, e.g. 80 px gives 8 px; no horizontal padding.
	 */
	public void Resize_Botao2ndF(Rect rtTmp_Tamanhox)
		{

		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Funcoes.setLayoutParams(prm);
		int iTmp_Padding = (int) (rtTmp_Tamanhox.height() * 0.1);
		btn_Funcoes.setPadding(0, iTmp_Padding, 0, iTmp_Padding);
		btn_Funcoes.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Background from RegRoundRect_FundoPretoSempre; the VISIBLE set first is overridden by the
	 * next line, so only the rect decides.
	 */
	public void Resize_BlueStatus_Ax(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		mText_BlueStatus_Ax.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		mText_BlueStatus_Ax.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_Ax.setVisibility(View.VISIBLE);
		mText_BlueStatus_Ax.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Same layout as status A for the C/Droid B status box.
	 */
	public void Resize_BlueStatus_C_Droid_B(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		mText_BlueStatus_C_DroidB.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		mText_BlueStatus_C_DroidB.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_C_DroidB.setVisibility(View.VISIBLE);
		mText_BlueStatus_C_DroidB.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Same layout as status A for the B status box.
	 */
	public void Resize_BlueStatus_B(Rect rtTmp_Tamanhox)
		{

		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		mText_BlueStatus_B.setLayoutParams(prm);
		mText_BlueStatus_B.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_B.setVisibility(View.VISIBLE);
		mText_BlueStatus_B.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	/**
	 * Replaces the background and progress layers of the bar's LayerDrawable with rounded shapes.
	 * The bar must already use a LayerDrawable with android.R.id.background and
	 * android.R.id.progress layers, otherwise the cast throws ClassCastException.
	 */
	public void colorProgressBar(ProgressBar progressBar, int Cor_DaBarra, int Cor_Barra_Min)
		{ // Roundrect
		final LayerDrawable layer = (LayerDrawable) progressBar.getProgressDrawable();
		// mutate() keeps these changes from reaching other bars that share the same drawable
		// state.
		layer.mutate();

		// 4 dp radius computed by hand: densityDpi / 160 is the density factor, so 320 dpi gives 8
		// px on every corner.
		float fRound = 4 * (progressBar.getContext().getResources().getDisplayMetrics().densityDpi / 160f);
		float[] outerRadii = new float[]{fRound, fRound, fRound, fRound, fRound, fRound, fRound, fRound};

		RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
		ShapeDrawable bg = new ShapeDrawable(roundRectShape);
		bg.getPaint().setColor(Cor_Barra_Min);

		layer.setDrawableByLayerId(android.R.id.background, bg);

		RoundRectShape roundRectShape2 = new RoundRectShape(outerRadii, null, null);
		ShapeDrawable progress = new ShapeDrawable(roundRectShape2);
		progress.getPaint().setColor(Cor_DaBarra);
		// A ClipDrawable anchored left and clipping horizontally shows a width share matching the
		// progress, e.g. 50 of 100 shows the left half.
		ClipDrawable clip = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		layer.setDrawableByLayerId(android.R.id.progress, clip);

		progressBar.setProgressDrawable(layer);
		}


	// Fontes auxiliares, conforme a opção de fonte das preferências

	private Typeface Font_BarraRegressiva(String sDefault)
		{
		// Both font helpers read the same km GPS font option; sDefault is passed through to
		// libFont.getFontFromOpConfig.
		return libFont.getFontFromOpConfig(sDefault, Model.getPreferences().getOpFontKmGPS());
		}


	////////////////////////////////////////////////////////////////////////////////////////

	private Typeface Font_Velocidades(String sDefault)
		{
		// Same option as Font_BarraRegressiva.
		return libFont.getFontFromOpConfig(sDefault, Model.getPreferences().getOpFontKmGPS());
		}

	////////////////////////////////////////////////////////////////////////////////////////

	public void Resize_ComboRegrBarra(Rect rtTmp_Tamanhox)
		{
		// Lays out the km regressive combo inside its container: value text, optional continuous
		// bar, optional ten-element bar, animation and a fixed marking image, all chosen by the
		// bar and marking preferences. Elements whose rect ends empty are hidden; the container
		// hides only for an empty outer rect.
		boolean bSeExistir = !RectUtil.Vazio_Dummy(rtTmp_Tamanhox);
		mFrame_Container_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		Rect rtFrameInterno = new Rect(rtTmp_Tamanhox);
		RectUtil.TopLeftZero(rtFrameInterno);    // ÁREA PARTILHAVEL PELOS ELEMENTOS
		Rect rtRegressivoValor = new Rect(rtFrameInterno);
		// rtMarcacao is never given an area here, so the visibility check at the end always hides
		// img_Combo_Marcacao.
		Rect rtMarcacao = new Rect(0, 0, 0, 0);
		Rect rtAnimacao = new Rect(0, 0, 0, 0);
		Rect rtBarraGrOpcional = new Rect(0, 0, 0, 0);
		Rect rtBarraQuadradinhos = new Rect(0, 0, 0, 0);
		Rect rtRestoSobra = new Rect(0, 0, 0, 0);

		// Logica de aproveitamento da área, DEPENDE SE TEMOS BARRA EM CIMA-EMBAIXO,
		// MARCACAO EMBAIXO E ANIMACAO...

		boolean bBarraEmCima = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraEmCima();
		boolean bMostraBarraGrossa = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraContinua();
		boolean bMostraBarra_Quadradinhos = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraQuadradinho();

		boolean bMostraMarcacao_Embaixo = Model.getPreferences().getOpComboRegrTipoMarcacao().isbEmbaixo();
		boolean bMostraMarcacao_Fixa = Model.getPreferences().getOpComboRegrTipoMarcacao().isbFixa();
		boolean bMostraMarcacao_Animada = Model.getPreferences().getOpComboRegrTipoMarcacao().isbAnimada();
		Rect rtAreaTrabalho = new Rect(rtFrameInterno);  // AREA INTERNA
		// MONTA LAYOUT
		if (bBarraEmCima)
			{
			// Bar on top with marking below: the bar takes the top 25% and the rest is split 60/40
			// between value and animation; a 200 px height gives a 50 px bar, then 90 px value and
			// 60 px animation.
			if (bMostraMarcacao_Embaixo)
				{
				// PEGA 25% PARA AS BARRAS, O RESTO FICA PARA TEXTO E ANIMACAO
				RectUtil.DistribuiVerticalPesoCima(rtBarraGrOpcional, 0.25f, rtRestoSobra, rtAreaTrabalho, true);
				rtBarraQuadradinhos.set(rtBarraGrOpcional);

				RectUtil.DistribuiVerticalPesoCima(rtRegressivoValor, 0.6f, rtAnimacao, rtRestoSobra, true);
				}
			else
				{  // FECHA TODO MUNDO
				// Bar on top without marking below: bar and value share the top 70% and the
				// animation takes the bottom 30%.
				RectUtil.DistribuiVerticalPesoCima(rtBarraGrOpcional, 0.7f, rtAnimacao, rtAreaTrabalho, true);
				rtBarraQuadradinhos.set(rtBarraGrOpcional);
				rtRegressivoValor.set(rtBarraGrOpcional);
				}
			}

		else
			{ // BARRA EMBAIXO

			// Bar below with marking below: value and both bars share the top 70% and the
			// animation takes the rest.
			if (bMostraMarcacao_Embaixo)
				{
				// PEGA 70% PARA TEXTO-NUMERO E BARRAS
				RectUtil.DistribuiVerticalPesoCima(rtRegressivoValor, 0.7f, rtAnimacao, rtAreaTrabalho, true);
				rtBarraGrOpcional.set(rtRegressivoValor);
				rtBarraQuadradinhos.set(rtRegressivoValor);
				}
			else
				{
				// USA BARRA TODA
				rtRegressivoValor.set(rtAreaTrabalho);
				// Neither case: every element overlaps the full area.
				rtBarraGrOpcional.set(rtAreaTrabalho);
				rtBarraQuadradinhos.set(rtAreaTrabalho);
				rtAnimacao.set(rtAreaTrabalho);
				}
			}

		// Without the animated marking the animation rect is emptied, which hides the animation
		// view at the end.
		if (!bMostraMarcacao_Animada)
			{
			rtAnimacao.set(0, 0, 0, 0);
			}


		// Objetos Visuais...

		TRegBordaCfg Cfg = new TRegBordaCfg(RegRoundRect_Default);

		mFrame_Container_Combo_RegressivoComBarra.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
		img_Combo_Marcacao.setLayoutParams(LayoutUtil.NovoFrameLayout(rtMarcacao));
		img_Combo_Marcacao.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));

		// Padding of twice the border line, e.g. a 3 px line gives 6 px.
		int PaddingMarcacao = RegRoundRect_Default.getiShapeLineEspessuraPx() * 2;
		img_Combo_Marcacao.setPadding(PaddingMarcacao, PaddingMarcacao, PaddingMarcacao, PaddingMarcacao);

		TRegBordaCfg Cfg2 = new TRegBordaCfg(RegRoundRect_Default);
		// Fundos de estado

		Cfg2.setiCor_FundoShape(iCor_FundoTela);   // OK
		// Cfg2 is reused: each fill is set right before its drawable is built, so each
		// setiCor_FundoShape call must stay ahead of its RectRoundCorner call.
		img_Combo_Marcacao.setDrawFundoOk(DrawUtils.RectRoundCorner(Cfg2));

		Cfg2.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_claro));   // PANE
		img_Combo_Marcacao.setDrawFundoPane(DrawUtils.RectRoundCorner(Cfg2));

		Cfg2.setiCor_FundoShape(mContext.getResources().getColor(R.color.laranja_claro));    // MORTO
		img_Combo_Marcacao.setDrawFundoMorto(DrawUtils.RectRoundCorner(Cfg2));

		// ESTADO INICIAL QUANDO PISCA!
		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbPodePiscar())
			{
			// When the marking may blink it starts in the PANE state, otherwise in OK.
			img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_PANE);
			}
		else
			{
			img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_OK);
			}


		// Animacao!!! ATRAS e embaixo são mutaveis

		mView_Combo_Borda_Animacao.setLayoutParams(LayoutUtil.NovoFrameLayout(rtAnimacao));
		int PaddingAnimacao;

		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbAtras())
			{
			// A marking behind uses 8% of the animation height as padding, e.g. 60 px gives 4 px
			// (int of 4.8); otherwise twice the line thickness.
			PaddingAnimacao = (int) (rtAnimacao.height() * 0.08f);
			}
		else
			{
			PaddingAnimacao = RegRoundRect_Default.getiShapeLineEspessuraPx() * 2;
			}

		mAnima_Combo_RegressivoComBarra.setPadding(PaddingAnimacao, PaddingAnimacao, PaddingAnimacao, PaddingAnimacao);
		mAnima_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtAnimacao));

		// Estado inicial sem animacao

		mAnima_Combo_RegressivoComBarra.stopAnimation();
		// The animation starts stopped and its border hidden; the border is shown again only for
		// the marking below.
		mAnima_Combo_RegressivoComBarra.setBackgroundColor(Color.TRANSPARENT);
		mView_Combo_Borda_Animacao.setVisibility(View.GONE);

		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbEmbaixo())
			{
			mView_Combo_Borda_Animacao.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
			mView_Combo_Borda_Animacao.setVisibility(View.VISIBLE);
			}

		// Barra grossa CONTINUA

		int PadBarraGrossa = RegRoundRect_Default.getiShapeLineEspessuraPx() * 1;
		mProgressBar_ComboRegressivoComBarraDroid.setPadding(PadBarraGrossa, PadBarraGrossa, PadBarraGrossa, PadBarraGrossa);
		mProgressBar_ComboRegressivoComBarraDroid.setLayoutParams(LayoutUtil.NovoFrameLayout(rtBarraGrOpcional));
		mProgressBar_ComboRegressivoComBarraDroid.setMax(100);
		mProgressBar_ComboRegressivoComBarraDroid.setProgress(50);
		mProgressBar_ComboRegressivoComBarraDroid.setBackgroundColor(Color.TRANSPARENT);
		// Bar color from the fixed-color preference over a transparent background layer; a rounded
		// border is added only when the bar is on top.
		colorProgressBar(mProgressBar_ComboRegressivoComBarraDroid, Model.getPreferences().getiCorComboBarraCorFixa(), Color.TRANSPARENT);  // fundo transparente

		if (Model.getPreferences().getOpComboRegrTipoBarra().isbBarraEmCima())
			{
			mProgressBar_ComboRegressivoComBarraDroid.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
			}

		// Barra de Quadradinhos

		RectUtil.TiraTodosLados(rtBarraQuadradinhos, RegRoundRect_Default.getiShapeLineEspessuraPx() * 2); // uma borda de cada lado
		// The element bar is inset by twice the line thickness and configured for ten elements
		// with no gap and no outer border line, starting at 50 in 0..100.
		mProgressBar_ComboRegressivoComBarrax.setLayoutParams(LayoutUtil.NovoFrameLayout(rtBarraQuadradinhos));
		mProgressBar_ComboRegressivoComBarrax.setStrName("Pg Combo");
		TRegProgBarCfg Cfg3 = new TRegProgBarCfg();
		Cfg3.setiCorFundoShape(iCor_FundoShape);     // DENTRO DA BOLINHA
		Cfg3.setiCorFundoLinhaBorda(mContext.getResources().getColor(R.color.azul_dialog2));    // ENTORNO BOLINHA
		Cfg3.setiCorElementoShape_Off(iCor_FundoShape);
		Cfg3.setiCorElementoLinhaBorda_Off(mContext.getResources().getColor(R.color.cinza_medio));

		Cfg3.setiCorElementoShape_Ativado(Model.getPreferences().getiCorComboBarraCorFixa());
		Cfg3.setiCorElementoLinhaBorda_Ativado(mContext.getResources().getColor(R.color.cinza_medio));

		Cfg3.setiMetadeFolgaEntreElementosPx(0);
		Cfg3.setiEspessuraLinhaBordaFundoPx(0);	 // NAO TEM ENTORNO...
		Cfg3.setiEspessuraLinhasPx(3);
		Cfg3.setiQtdePalitos(10);	    // ten palitos

		mProgressBar_ComboRegressivoComBarrax.setParametersX(Cfg3);
		mProgressBar_ComboRegressivoComBarrax.setPosition_E_Limites(50, 0, 100, true);
		// VALOR DO COMBO
		mText_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtRegressivoValor));

		Typeface tf = Font_BarraRegressiva("ComboKmRegProxRef");
		mText_Combo_RegressivoComBarra.setTypeface(tf);


		mText_Combo_RegressivoComBarra.setTextColor(iCor_OutrosTextos);
		mText_Combo_RegressivoComBarra.setTextScaleX(1.2f);
		mText_Combo_RegressivoComBarra.setBackgroundColor(Color.TRANSPARENT);

		// Value text fitted to '199.99' with twice the usual vertical margin, 0.4 instead of 0.2.
		float fRefSize = mText_Combo_RegressivoComBarra.calcRefitTextSize("regrcombo", "199.99",
				rtRegressivoValor.width(), rtRegressivoValor.height(),
				fFolgaTextVertical * 2, fFolgaTextHorizontal, 1000);
		mText_Combo_RegressivoComBarra.setTextSize(TypedValue.COMPLEX_UNIT_PX, fRefSize);
		mText_Combo_RegressivoComBarra.setText("");
		mText_Combo_RegressivoComBarra.setAutoSize(true);

		// Mostra o Container e objetos

		mText_Combo_RegressivoComBarra.setVisibility(View.VISIBLE);
		// Each optional element shows only when its preference is on and its rect is not empty.
		mProgressBar_ComboRegressivoComBarrax.setVisibility(TelaAux.Visivel(bMostraBarra_Quadradinhos && !RectUtil.Vazio_Dummy(rtBarraQuadradinhos)));
		mProgressBar_ComboRegressivoComBarraDroid.setVisibility(TelaAux.Visivel(bMostraBarraGrossa && !RectUtil.Vazio_Dummy(rtBarraGrOpcional)));
		mAnima_Combo_RegressivoComBarra.setVisibility(TelaAux.Visivel(bMostraMarcacao_Animada && !RectUtil.Vazio_Dummy(rtAnimacao)));
		img_Combo_Marcacao.setVisibility(TelaAux.Visivel(bMostraMarcacao_Fixa && !RectUtil.Vazio_Dummy(rtMarcacao)));

		mFrame_Container_Combo_RegressivoComBarra.setVisibility(TelaAux.Visivel(bSeExistir));
		}


	/**
	 * Lays out the GPS status box: a state-colored border over the whole frame, the 'GPS' text at
	 * the lower left of a centered work area, and a Vsq signal view to its right; the raster icon
	 * goes above the text and is left GONE.
	 */
	public void Resize_GPSStatus(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = !RectUtil.Vazio_Dummy(rtTmp_Tamanhox);
		mFrame_Container_GPSStatus.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));     // AREA EXTERNA

		Rect rtFrameInterno = new Rect(rtTmp_Tamanhox);
		RectUtil.TopLeftZero(rtFrameInterno);    // ÁREA PARTILHAVEL PELOS ELEMENTOS
		// Bottom inset of half the line plus one, e.g. a 4 px line gives 3 px.
		int IndentBordas = (RegRoundRect_Default.getiShapeLineEspessuraPx() / 2) + 1;
		RectUtil.TiraBaixo(rtFrameInterno, IndentBordas);

		Rect rtAreaTrabalho = new Rect(rtFrameInterno);		 //  MENOR AREA INTERNA NORMAL
		RectUtil.TiraTodosLados(rtAreaTrabalho, RegRoundRect_Default.getiShapeLineEspessuraPx());

		// Uma margem 10% dentro do Frame Interno Util, para os 3 objetos abaixo

		RectUtil.TiraTodosLados(rtAreaTrabalho, (int) (rtAreaTrabalho.height() * 0.1f));

		// Area do texto autodimensionada + simbolo na primeira parte

		int iLargDesejada = (int) (rtAreaTrabalho.height() * 3.5f);
		// Desired width is 3.5 times the work height; when narrower than the area it is centered,
		// otherwise it takes the full width. A 400x80 area gives 280 px shifted right by (400 −
		// 280) / 2 = 60.
		int deslocaH;

		if (iLargDesejada < rtAreaTrabalho.width())
			{
			// Sobra horizontal: centraliza
			deslocaH = (rtAreaTrabalho.width() - iLargDesejada) / 2;
			}
		else
			{
			iLargDesejada = rtAreaTrabalho.width();
			deslocaH = 0;
			}

		// Area de trabalho do GPS
		Rect rtTrabalhoGps = new Rect(rtAreaTrabalho);
		rtTrabalhoGps.right = rtTrabalhoGps.left + iLargDesejada;
		RectUtil.RectDesloca_Direita(rtTrabalhoGps, deslocaH);

		// Text 40% à esquerda
		int FaixaTexto = (int) (rtTrabalhoGps.width() * 0.4f);
		// Text takes the left 40% of the GPS area, and a height of 60% of its own width from the
		// bottom: with 280 px it is 112 px wide and 67 px high; the raster icon gets the space
		// above it.
		Rect rtTexto = new Rect(rtTrabalhoGps);
		rtTexto.right = rtTexto.left + FaixaTexto;

		// Altura do texto: 60% da largura dele, embaixo
		int iBordaIcone = (int) (FaixaTexto * 0.6f);
		rtTexto.top = rtTexto.bottom - iBordaIcone;

		Rect rtRstImg = new Rect(rtTexto);
		rtRstImg.top = rtAreaTrabalho.top;
		rtRstImg.bottom = rtTexto.top;

		RectUtil.Enquadra(rtRstImg);

		// Icone raster acima
		img_Raster_Transfer.setLayoutParams(LayoutUtil.NovoFrameLayout(rtRstImg));
		img_Raster_Transfer.setVisibility(View.GONE);

		// Sinal à direita do texto
		int EspacoDiregitos = (int) (iLargDesejada * 0.07f);

		// The signal starts 7% of the desired width to the right of the text, 19 px for 280, and
		// runs to the right edge of the GPS area.
		Rect rtSinal = new Rect(rtTrabalhoGps);
		rtSinal.left = rtTexto.right + EspacoDiregitos;

		// Monta a borda toda do evento acionavel!
		mView_BordaGPSStatus.setLayoutParams(LayoutUtil.NovoFrameLayout(rtFrameInterno));

		TRegBordaCfg Cfg = new TRegBordaCfg(RegRoundRect_Default);

		// The border view gets setbEnquadra(false), and its five state fills are built from one
		// reused Cfg, each fill set just before its drawable is made.
		mView_BordaGPSStatus.setbEnquadra(false);

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_claro));   // PANE
		mView_BordaGPSStatus.setDrawFundoPane(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(iCor_FundoTela);     // OK
		mView_BordaGPSStatus.setDrawFundoOk(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.cinza_pastel));   // MORTO
		mView_BordaGPSStatus.setDrawFundoMorto(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.amarelo));        // PESQUISANDO
		mView_BordaGPSStatus.setDrawFundoPesquisando(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.laranja_claro));  // OFF
		mView_BordaGPSStatus.setDrawFundoOff(DrawUtils.RectRoundCorner(Cfg));


		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtSinal);
		mVw_GPSSinal.setLayoutParams(prm);
		mVw_GPSSinal.setParameters(0, 0, iCor_OutrosTextos);

		prm = LayoutUtil.NovoFrameLayout(rtTexto);
		mText_GPSStatus.setLayoutParams(prm);

		int iActualTextH = rtTexto.height();

		float fRefSize = mText_GPSStatus.calcRefitTextSize("StatusGPS", "GPS",
				rtTexto.width(), iActualTextH, 0, 0, 1000);
		mText_GPSStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, fRefSize);

		// The palette color set just below is replaced by cinza_medio, which is the color the view
		// ends with.
		mText_GPSStatus.setText("");
		mText_GPSStatus.setAutoSize(true);
		mText_GPSStatus.setTextColor(iCor_OutrosTextos);

		mText_GPSStatus.setText("GPS");
		mText_GPSStatus.setTextColor(mContext.getResources().getColor(R.color.cinza_medio));

		mText_GPSStatus.setVisibility(View.VISIBLE);
		mVw_GPSSinal.setVisibility(View.VISIBLE);
		mView_BordaGPSStatus.setVisibility(View.VISIBLE);

		mFrame_Container_GPSStatus.setVisibility(TelaAux.Visivel(bSeExistir));
		}


/**
 * Lays out the screen's text and image elements: status, speed, km and
 * cronometer views.
 */









	// -----------------------------------------------
	// -----------------------------------------------
	// -----------------------------------------------






	// ---


	// -----------------------------------------------
	// -----------------------------------------------

	// -----------------------------------------------

	public void Resize_Status_Blue_GPS(TRegTelaRects RectsStore,
			Rect RectDisponivel, EnumOrigemHodom opHodom) {
		// Does not lay out the status views: it writes the rects for the GPS box and the two
		// Bluetooth boxes into RectsStore by work mode and odometer source for the caller to
		// apply. Only the pilot branch touches a view, hiding the GPS box by resizing it with an
		// empty rect.
		RectUtil.Vazio_Dummy(RectDisponivel);

		Rect RectVazio = new Rect(0, 0, 0, 0);

		// Colosso Evo kit: the whole area goes to the B box and the other two are emptied.
		if (Model.getPreferences().getOpModoTrabalho().isbEhKitPilotoColossoEvo()) {

			RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
			RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink
					.set(RectDisponivel);
			RectsStore.RectStatus_Blue_Ax.set(RectVazio);
		} else if (Model.getPreferences().getOpModoTrabalho().isbEhDroidPiloto()) {
			// MODO PILOTO

			Resize_GPSStatus(RectVazio);
			// Pilot mode: the whole area goes to the A box; RectStatus_GPS_Statusx is not written
			// in this branch.
			RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectVazio);
			RectsStore.RectStatus_Blue_Ax.set(RectDisponivel);
		} else {
			// by Hodom !
			// NORMAL

			EnumOrigemHodom opHodomAqui = opHodom;
			switch (opHodomAqui) {
			// Simulator: as for the Evo kit, everything goes to the B box.
			case opHodom_FROM_SIMULADOR:
				RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink
						.set(RectDisponivel);
				RectsStore.RectStatus_Blue_Ax.set(RectVazio);
				break;

			// Nano box sensor A or B: two parts with a 2% gap, the first to the B box and the
			// second to the A box, no GPS box.
			case opHodom_FROM_NANO_BOX_SNS_A:
			case opHodom_FROM_NANO_BOX_SNS_B:
				Rect RectA = new Rect(RectDisponivel);
				Rect RectB = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontal(RectA, RectB, RectDisponivel,
						0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectVazio);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA);
				RectsStore.RectStatus_Blue_Ax.set(RectB);

				break;

			// Internal nano box GPS: three parts with a 2% gap, the first to B, the middle to GPS
			// and the last to A.
			case opHodom_FROM_HODOM_INTERNO_NANO_BOX_GPSx:

				Rect RectA2 = new Rect(RectDisponivel);
				Rect RectB2 = new Rect(RectDisponivel);
				Rect RectC2 = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontalTres(RectA2, RectB2, RectC2,
						RectDisponivel, 0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectB2);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA2);
				RectsStore.RectStatus_Blue_Ax.set(RectC2);
				break;

			// Android GPS antenna: two parts, the first to B and the second to GPS, with A
			// emptied.
			case opHodom_FROM_ANTENA_GPS_DO_ANDROIDx:
				Rect RectA3 = new Rect(RectDisponivel);
				Rect RectB3 = new Rect(RectDisponivel);
				RectUtil.DistribuiHorizontal(RectA3, RectB3, RectDisponivel,
						0.02f);

				RectsStore.RectStatus_GPS_Statusx.set(RectB3);
				RectsStore.RectStatus_Blue_B_SensorBlue_EvoLink.set(RectA3);
				RectsStore.RectStatus_Blue_Ax.set(RectVazio);
				break;

			// Any other source leaves RectsStore as it was.
			default:
				break;
			}
		}
	}

	/**
	 * Text-only speed of the current trecho, fitted to two digits '99', with its color from the
	 * current-trecho preference pair.
	 */
	public void Resize_VelTntAtual_SohTexto(Rect rect) {
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_VelTntAtual_SohTexto.setLayoutParams(ParamsGlobais);

		mText_VelTntAtual_SohTexto.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mText_VelTntAtual_SohTexto.setLegendaText("MEDIA");
		mText_VelTntAtual_SohTexto.setbTemLegenda(bTemLegenda);

		mText_VelTntAtual_SohTexto
				.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
						iLegendaCorEscura));
		mText_VelTntAtual_SohTexto.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_VelTntAtual_SohTexto.calcRefitTextSize(
				"vel prox", // String legenda_maior,
				"99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_VelTntAtual_SohTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize);
		mText_VelTntAtual_SohTexto.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorVelTrcAtual_CorClara(),
				Model.getPreferences().getiCorVelTrcAtual_CorEscura()));

		mText_VelTntAtual_SohTexto.setVisibility(TelaAux
				.Visivel(btemTamanhoView));

	}

	/**
	 * Same as the current-trecho speed, with the next-trecho legend and preference colors.
	 */
	public void Resize_VelTntProximo_SohTexto(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_VelTntProximo_SohTexto.setLayoutParams(ParamsGlobais);

		mText_VelTntProximo_SohTexto.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mText_VelTntProximo_SohTexto.setLegendaText("PROXIMO");
		mText_VelTntProximo_SohTexto.setbTemLegenda(bTemLegenda);

		mText_VelTntProximo_SohTexto
				.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
						iLegendaCorEscura));
		mText_VelTntProximo_SohTexto.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_VelTntProximo_SohTexto.calcRefitTextSize(
				"vel prox", // String legenda_maior,
				"99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_VelTntProximo_SohTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize);
		mText_VelTntProximo_SohTexto.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorVelTrcProx_CorClara(),
				Model.getPreferences().getiCorVelTrcProx_CorEscura()));

		mText_VelTntProximo_SohTexto
				.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_Aux_A(Rect rect) {
		
		// The five auxiliary fields share Resize_Texto_Comum with a three-character sample and
		// auto size on.
		Resize_Texto_Comum(rect, mText_Aux_A, "AUX A", "xxx", true);
	}
	
	public void Resize_Aux_B(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_B, "AUX B", "xxx", true);
	}
	
	public void Resize_Aux_C(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_C, "AUX C", "xxx", true);
	}

	public void Resize_Aux_D(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_D, "AUX D", "xxx", true);
	}

	public void Resize_Aux_E(Rect rect) {
		
		Resize_Texto_Comum(rect, mText_Aux_E, "AUX E", "xxx", true);
	}
	
	
	// ----------------------------------------------------

	public void Resize_TrechoComNumRef(Rect rect) {

		String sLegendaApresentada = "TRC e REF";
				
		// The sample 'V999 / 1999' sizes the text for the widest trecho and reference pair.
		Resize_Texto_Comum(rect, mText_TrechoComNumRef, sLegendaApresentada, "V999 / 1999", true);

	}

	public void Resize_NumReferencia(Rect rect) {
		// The only caller that turns auto size off, so the size stays fitted to four digits.
		Resize_Texto_Comum(rect, mText_NumReferencia, "REFERENCIA", "1999", false);
	}
	
	// ----------------------------------------------------

	public void Resize_KmAcumulado(Rect rect) {

		String sLegenda_ORG = "KM ACU CONF";
		String sLegenda_NAV = "KM ACUMULADO";

		String sLegendaApresentada;

		// The legend changes for organizer proofs; the 1.3 stretch is applied after the common
		// resize.
		if (Model.getPreferences().getOpTipoProva().isbOrganizador()) {
			sLegendaApresentada = sLegenda_ORG;
		} else {
			sLegendaApresentada = sLegenda_NAV;
		}

		Resize_Texto_Comum(rect, mText_KmAcumuldo, sLegendaApresentada, "199.99", true);
		mText_KmAcumuldo.setTextScaleX(1.3f);
	}

	public void Resize_ORG_KmRegrProxPC(Rect rect) {

		final String sLegenda_sim = "REGR PROX PC";
		// Organizer fields reuse Resize_Texto_Comum and then stretch the text by 1.2.
		Resize_Texto_Comum(rect, mText_KmRegrProxPC, sLegenda_sim, "199.99", true);
		mText_KmRegrProxPC.setTextScaleX(1.2f);
	}

	public void Resize_ORG_VelMediaMedida(Rect rect) {

		final String sLegenda = "MEDIA MEDIDA";
		Resize_Texto_Comum(rect, mText_VelMediaMedida, sLegenda, "999", true);
		mText_VelMediaMedida.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_ORG_ErroConferencia(Rect rect) {

		final String sLegenda = "ERRO/DELTA (m)";
		// Sample of five digits for the error in metres.
		Resize_Texto_Comum(rect, mText_ErroKmConferencia, sLegenda, "99999", true);
		mText_ErroKmConferencia.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_ORG_KmLevantamento(Rect rect) {

		final String sLegenda = "Hodom Planilha";
		Resize_Texto_Comum(rect, mText_KmLevantamento, sLegenda, "999.999", true);
		mText_KmLevantamento.setTextScaleX(1.2f);
	}

	// ----------------------------------------------------

	public void Resize_KmRefDaVezx(Rect rect) {

		final String sLegenda = "KM DA VEZ";
		Resize_Texto_Comum(rect, mText_HodomRefDaVez, sLegenda, "199.99", true);
	}

	// ----------------------------------------------------

	public void Resize_KmParaFimDaProvax(Rect rect) {

		final String sLegenda = "REGR FIM PROVA";
		Resize_Texto_Comum(rect, mText_KmParaFimDaProva, sLegenda, "199.99", true);
	}

	// ----------------------------------------------------

	private void Resize_Texto_Comum(Rect rect, Vtf vTextView,
			String sLegenda, String sTestTopText, boolean bAutoSize) {

		// Shared helper: positions the view, sets the default rounded background and the caller's
		// legend, fits the size to sTestTopText with the fixed label 'xxxx', clears the text,
		// applies iCor_OutrosTextos and the auto size flag, and hides the view for an empty rect.
		// Callers set any stretch after it returns.
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		vTextView.setLayoutParams(ParamsGlobais);

		vTextView.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		vTextView.setLegendaText(sLegenda);
		vTextView.setbTemLegenda(bTemLegenda);

		vTextView.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		vTextView.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

		float fTextSize = vTextView.calcRefitTextSize(
				"xxxx", // String legenda_maior,
				sTestTopText, // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		vTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		vTextView.setText(""); // por padrao, vazio
		vTextView.setTextColor(iCor_OutrosTextos);
		
		vTextView.setAutoSize(bAutoSize);

		vTextView.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_TrcTipo(Rect rect) {

		// Sized for 'V999'; the legend reads 'TRC CONF' in organizer proofs and 'TRC' otherwise.
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_TipoNumTrecho.setLayoutParams(ParamsGlobais);

		mText_TipoNumTrecho.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		if (Model.getPreferences().getOpTipoProva().isbOrganizador()) {
			mText_TipoNumTrecho.setLegendaText("TRC CONF");
		} else {
			mText_TipoNumTrecho.setLegendaText("TRC");
		}
		mText_TipoNumTrecho.setbTemLegenda(bTemLegenda);

		mText_TipoNumTrecho.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_TipoNumTrecho.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_TipoNumTrecho.calcRefitTextSize(
				"tp num trc", // String legenda_maior,
				"V999", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_TipoNumTrecho.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_TipoNumTrecho.setTextColor(iCor_OutrosTextos);

		mText_TipoNumTrecho.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	private String getRelogioCronoSufixo() {
		// Suffix naming the clock source: ' ( BOX HPC )' when the precise box clock is configured,
		// ' ( DROID )' otherwise; shared by the chronometer and clock legends.
		String sOut;
		if (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()) {
			sOut = " ( BOX HPC )";
		} else {
			sOut = " ( DROID )";
		}

		return sOut;

	}

	public void Refresh_LegendaCronometro() {
		// Can run alone to update the legend when the clock source changes, without a full resize.
		mText_Cronometrox.setLegendaText("CRONO" + getRelogioCronoSufixo());
	}

	// ----------------------------------------------------

	public void Resize_Cronometro(Rect rect) {

		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_Cronometrox.setLayoutParams(ParamsGlobais);

		// The fit sample is the format's digit string, so a longer format gives a smaller font;
		// auto size is off, so the size stays at that fit.
		String sTextoUsado = Model.getPreferences().getOpCronoFormat().getStrBaseDigitos();
		mText_Cronometrox.setTextScaleX(1.1f);

		Refresh_LegendaCronometro();

		mText_Cronometrox.setbTemLegenda(bTemLegenda);
		mText_Cronometrox.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_Cronometrox.setLegendaFolgaAndSize(iLegendaFolga,
				iLegendaTextSize);

		float fTextSize = mText_Cronometrox.calcRefitTextSize(
				"crono", // String legenda_maior,
				sTextoUsado, // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_Cronometrox.setAutoSize(false);
		mText_Cronometrox.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_Cronometrox.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));
		mText_Cronometrox.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorCrono_CorClara(),
				Model.getPreferences().getiCorCrono_CorEscura()));

		mText_Cronometrox.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_KNav(Rect rect) {

		// Sized for '+99' with a 1.2 stretch; the text is cleared.
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_KNav.setLayoutParams(ParamsGlobais);

		mText_KNav.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		// --

		mText_KNav.setTextColor(iCor_OutrosTextos);

		mText_KNav.setLegendaText("KNAV");
		mText_KNav.setbTemLegenda(bTemLegenda);
		mText_KNav.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));

		mText_KNav.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);
		mText_KNav.setTextScaleX(1.2f);

		// --

		float fTextSize = mText_KNav.calcRefitTextSize(
				"km", // String legenda_maior,
				"+99", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_KNav.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_KNav.setText("");

		mText_KNav.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_KmIdeal(Rect rect) {

		// Font from the km ideal font option; sized for '99.999' with auto size on.
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mText_KmIdealx.setLayoutParams(ParamsGlobais);

		mText_KmIdealx.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mText_KmIdealx.setTypeface(libFont.getFontFromOpConfig("KmIdel",
				Model.getPreferences().getOpFontKmIdeal()));

		mText_KmIdealx.setTextColor(GetCorClaraEscura(
				Model.getPreferences().getiCorKmIdeal_CorClara(),
				Model.getPreferences().getiCorKmIdeal_CorEscura()));

		mText_KmIdealx.setLegendaText("KM IDEAL");
		mText_KmIdealx.setbTemLegenda(bTemLegenda);
		mText_KmIdealx.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,
				iLegendaCorEscura));
		mText_KmIdealx.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);
		mText_KmIdealx.setTextScaleX(1.2f);

		float fTextSize = mText_KmIdealx.calcRefitTextSize(
				"km", // String legenda_maior,
				"99.999", // String exemploTexto,
				ParamsGlobais.width, ParamsGlobais.height, fFolgaTextVertical,
				fFolgaTextHorizontal, 1000);

		mText_KmIdealx.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
		mText_KmIdealx.setText("");

		mText_KmIdealx.setAutoSize(true);

		mText_KmIdealx.setVisibility(TelaAux.Visivel(btemTamanhoView));

	}

	// ----------------------------------------------------

	public void Resize_ImagesVels(Rect rect) {

		// Splits the container into two halves cut to squares at their outer edges: the left holds
		// the current speed image and text, the right the next ones. A zeroing image sits at the
		// top center, and a border drawn over the whole area.
		boolean btemTamanhoView = !RectUtil.Vazio_Dummy(rect);

		FrameLayout.LayoutParams ParamsGlobais = LayoutUtil
				.NovoFrameLayout(rect);
		mFrame_Container_ImgVels.setLayoutParams(ParamsGlobais);

		Rect UiContainer_Fundo = new Rect(0, 0, rect.width(), rect.height());

		int iMetadeLarguraPai = UiContainer_Fundo.width() / 2;

		Rect RectPosToque_TrcAtual = new Rect(UiContainer_Fundo);
		RectPosToque_TrcAtual.right = RectPosToque_TrcAtual.left
				+ iMetadeLarguraPai;

		Rect RectPosToque_ProxTrecho = new Rect(UiContainer_Fundo);
		RectPosToque_ProxTrecho.left = RectPosToque_TrcAtual.right;

		// E.g. 400x120: the halves of 200 px become squares at 0..120 and 280..400.
		if (RectPosToque_TrcAtual.width() > RectPosToque_TrcAtual.height())
			RectPosToque_TrcAtual.right = RectPosToque_TrcAtual.left
					+ RectPosToque_TrcAtual.height();

		if (RectPosToque_ProxTrecho.width() > RectPosToque_ProxTrecho
				.height())
			RectPosToque_ProxTrecho.left = RectPosToque_ProxTrecho.right
					- RectPosToque_ProxTrecho.height();

		FrameLayout.LayoutParams LayoutInt_VelTrc = LayoutUtil
				.NovoFrameLayout(RectPosToque_TrcAtual);
		img_TipoVelTrc.setLayoutParams(LayoutInt_VelTrc);

		// Current speed text: 40% of the square's width high, centered vertically, inset a sixth
		// of the width per side; for a 120 px square, 48 px high at top 36, from x 20 to 100.
		double dAuxTamVelTrc = (RectPosToque_TrcAtual.width() * 0.4);
		int iTamCorrigidoDaVel = (int) dAuxTamVelTrc;

		int iDistanciaDoTopo = (RectPosToque_TrcAtual.height() - iTamCorrigidoDaVel) / 2;

		int iDistanciaDaEsquerda = RectPosToque_TrcAtual.width() / 6;

		Rect RectPosTexto_VelTntAtual = new Rect(RectPosToque_TrcAtual);
		RectPosTexto_VelTntAtual.top += iDistanciaDoTopo;
		RectPosTexto_VelTntAtual.left += iDistanciaDaEsquerda;
		RectPosTexto_VelTntAtual.right -= iDistanciaDaEsquerda;
		RectPosTexto_VelTntAtual.bottom = RectPosTexto_VelTntAtual.top
				+ iTamCorrigidoDaVel;

		FrameLayout.LayoutParams LayoutPosToque_VelTntAtual = LayoutUtil
				.NovoFrameLayout(RectPosTexto_VelTntAtual);
		mText_VelTntAtual_DasImgs.setLayoutParams(LayoutPosToque_VelTntAtual);
		mText_VelTntAtual_DasImgs.setTextScaleX(1.1f);

		// No horizontal margin is given to the fit of either speed text, only the vertical one.
		float fTextSize1 = mText_VelTntAtual_DasImgs.calcRefitTextSize("vel",
				"99", LayoutPosToque_VelTntAtual.width,
				LayoutPosToque_VelTntAtual.height, fFolgaTextVertical, 0, 1000);

		mText_VelTntAtual_DasImgs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize1);
		mText_VelTntAtual_DasImgs.setTextColor(Color.BLACK);

		// --------

		FrameLayout.LayoutParams LayoutPosToque_VelProxTrecho = LayoutUtil
				.NovoFrameLayout(RectPosToque_ProxTrecho);
		img_TipoVelProximoTrecho.setLayoutParams(LayoutPosToque_VelProxTrecho);

		int iMenor = Math.min(RectPosToque_ProxTrecho.width(),
				RectPosToque_ProxTrecho.height());
		int iPadraIconeVel = (int) (iMenor * 0.1f);

		img_TipoVelProximoTrecho.setPadding(iPadraIconeVel, iPadraIconeVel,
				iPadraIconeVel, iPadraIconeVel);

		// The next speed text uses 30%: 36 px high at top 42 for the same square; the image gets
		// 10% padding, 12 px.
		double dAuxTamPrxSeg = (RectPosToque_ProxTrecho.width() * 0.3);
		int TamCorrigidoDaVel2 = (int) dAuxTamPrxSeg;

		int iDistanciaDoTopo2 = (RectPosToque_ProxTrecho.height() - TamCorrigidoDaVel2) / 2;

		int iDistanciaDaEsquerda2 = RectPosToque_ProxTrecho.width() / 6;

		Rect RectPosTexto_VelTntProximo = new Rect(RectPosToque_ProxTrecho);
		RectPosTexto_VelTntProximo.top += iDistanciaDoTopo2;
		RectPosTexto_VelTntProximo.left += iDistanciaDaEsquerda2;
		RectPosTexto_VelTntProximo.right -= iDistanciaDaEsquerda2;
		RectPosTexto_VelTntProximo.bottom = RectPosTexto_VelTntProximo.top
				+ TamCorrigidoDaVel2;

		FrameLayout.LayoutParams LayoutPosToque_VelProximo_Aux = LayoutUtil
				.NovoFrameLayout(RectPosTexto_VelTntProximo);
		mText_VelTntProximo_DasImgs
				.setLayoutParams(LayoutPosToque_VelProximo_Aux);

		float fTextSize2 = mText_VelTntProximo_DasImgs.calcRefitTextSize("velprox",
				"99", LayoutPosToque_VelProximo_Aux.width,
				LayoutPosToque_VelProximo_Aux.height, fFolgaTextVertical,
				0, 1000);

		mText_VelTntProximo_DasImgs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fTextSize2);
		mText_VelTntProximo_DasImgs.setTextColor(Color.BLACK);

		// --------

		// LAYOUT DA IMAGEM: ZERAR NO COMPARADO -------------------------------------------------
		
		int iAltImg_ZerarNoComparado = (int)
			(
			  (UiContainer_Fundo.height() * 0.4f)
			)
			;
		
		// Square of 40% of the container height, centered horizontally and touching the top; 120
		// px high gives 48 px, from x 176 to 224 for a 400 px width.
		int iImg_ZerarNoComparado_top = UiContainer_Fundo.top;
		
		Rect RectImgZeraNoComparado = new Rect();		
			RectImgZeraNoComparado.top = iImg_ZerarNoComparado_top;
			RectImgZeraNoComparado.left = (UiContainer_Fundo.centerX() - (iAltImg_ZerarNoComparado / 2));
			RectImgZeraNoComparado.right = (UiContainer_Fundo.centerX() + (iAltImg_ZerarNoComparado / 2));
			RectImgZeraNoComparado.bottom = (UiContainer_Fundo.top + iAltImg_ZerarNoComparado);
		
		FrameLayout.LayoutParams LayoutPosToqueImgZeram = 
			LayoutUtil.							
			NovoFrameLayout(RectImgZeraNoComparado) ;
		img_Zerar_No_Comparado.setLayoutParams(LayoutPosToqueImgZeram) ;
	
        // The GONE set here is decided again below from the same preference, which also turns the
        // image back on when it is set.
        if ( ! Model.getPreferences().getOpModoTrabalho().isbTemImagemZeramento())
		{
	        img_Zerar_No_Comparado.setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams LayoutBordaTodoFundo = LayoutUtil
				.NovoFrameLayout(UiContainer_Fundo);
		mView_BordaImgVelsx.setLayoutParams(LayoutBordaTodoFundo);
		mView_BordaImgVelsx.setBackgroundDrawable(DrawUtils
				.RectRoundCorner(RegRoundRect_Default));

		mView_BordaImgVelsx.setVisibility(View.VISIBLE);
		
		//--
		
        img_Zerar_No_Comparado.setVisibility(TelaAux.Visivel(Model.getPreferences().getOpModoTrabalho().isbTemImagemZeramento()));
        mText_VelTntProximo_DasImgs.setVisibility(View.VISIBLE);
        img_TipoVelProximoTrecho.setVisibility(View.VISIBLE);
        mText_VelTntAtual_DasImgs.setVisibility(View.VISIBLE);
        img_TipoVelTrc.setVisibility(View.VISIBLE);
		
        // - - - 
        
		mFrame_Container_ImgVels.setVisibility(TelaAux
				.Visivel(btemTamanhoView));

	}


/*
 * Layout of the screen elements: start notice, clock, direction icon,
 * radar popup, isolated tulip, buttons and progress bar.
 */


    public int iCor_OutrosTextos;   // quando nao sabe que cor botar


    //-------------------------------------------------------------------------------



    //-------------------------------------------------------------------------------









    public ImageView   img_RadarVel;
    public Vtf		   mText_Radar_Km_Regressivo;
    public Vtf		   mText_radar_de_fato;



    public Drawable drawFundoTulipaIsolada_Normal;  // fundo da tulipa isolada, padrao, normal
    public Drawable drawFundoTulipaIsolada_Transicao; // quando ficar vermelho

    public ImageView   img_TulipaIsoladax; // Pintura do fundo tulipa

    public Vtf         mText_BotaoPorcW;
    public ImageView   img_BotaoPorcW;

    public Vtf         mText_BotaoAutoW;
    public ImageView   img_BotaoAutoW;

    public Vtf         mText_BotaoAutoLap;
    public ImageView   img_BotaoAutoLap;

    public Vtf         mText_BotaoKmRegressivoxx;
    public ImageView   img_BotaoKmRegressivo;

    public Vtf         mText_BotaoDaVezLinha1;
    public ImageView   img_BotaoDaVezLinha1;

    //---------------------------------------------------------------------

    public void Resize_AvisoLargada(boolean bDadoMarcador_Visivel, Rect mRect_SegundoPlano_Area) {
        // Lays out the four-line start notice inside a rounded border and leaves all five views
        // GONE.
        int iRaioBordaRect;

        // Inset of 7% of the smaller side, e.g. 400x200 gives min(14, 28) = 14 px.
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

        RectUtil.TiraTodosLados(mRect_Area, iRaioBordaRect );

        // Four equal lines of height / 4; the integer division drops the remainder, so 172 px
        // gives 43 px lines.
        int iAlturaLinha = (int) Math.floor(mRect_Area.height() /4);

        mRect_A = new Rect( mRect_Area );
        mRect_A.bottom = mRect_A.top + iAlturaLinha;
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

        // Every sample is measured with mText_AvisoLargada_A, and the smallest result is applied
        // to all four lines, so they share one size.
        float fTamTextoA = mText_AvisoLargada_A.calcRefitTextSize("avs larg_A", "LARGADA \u00c0S", mRect_A.width(), mRect_A.height(), 0.2f, 0.2f, 1000);
        float fTamTextoB = mText_AvisoLargada_A.calcRefitTextSize("avs larg_B", "99:99:99", mRect_B.width(), mRect_B.height(), 0.2f, 0.2f, 1000);
        float fTamTextoC = mText_AvisoLargada_A.calcRefitTextSize("avs larg_C", "AGUARDE", mRect_C.width(), mRect_C.height(), 0.2f, 0.2f, 1000);
        float fTamTextoD = mText_AvisoLargada_A.calcRefitTextSize("avs larg_D", "23 HR 59 MIN", mRect_D.width(), mRect_D.height(), 0.2f, 0.2f, 1000);

        float fMenorTam = Math.min(Math.min(fTamTextoA, fTamTextoB) , Math.min(fTamTextoC, fTamTextoD) );

        mText_AvisoLargada_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);
        mText_AvisoLargada_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, fMenorTam);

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
        // Sized to the clock format's digit string with the clock color pair from preferences and
        // a 1.1 stretch.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Relogio);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout(mRect_Relogio);
        mText_Relogio.setLayoutParams(mPar_Parent);

        Refresh_LegendaRelogio();
        mText_Relogio.setbTemLegenda( bTemLegenda );
        mText_Relogio.setLegendaColor( GetCorClaraEscura( iLegendaCorClara, iLegendaCorEscura ) );
        mText_Relogio.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize );

        mText_Relogio.setTextScaleX( 1.1f);   //QUASE mONOSPACES

        String strFormato = Model.getPreferences().getOpRelogioFormat().getStrBaseDigitos();

        float fTamTexto = mText_Relogio.calcRefitTextSize("relogio", strFormato, mPar_Parent.width, mPar_Parent.height, fFolgaTextVertical, fFolgaTextHorizontal, 1000);

        mText_Relogio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

        mText_Relogio.setBackgroundDrawable( DrawUtils.RectRoundCorner( RegRoundRect_Default));

        int iCorFonte = GetCorClaraEscura( Model.getPreferences().getiCorRelogio_CorClarax(), Model.getPreferences().getiCorRelogio_CorEscurax() );

        mText_Relogio.setTextColor(iCorFonte);

        mText_Relogio.setVisibility(TelaAux.Visivel(bVisivel));
    }

    //-------------------------------------------------------------------

    public void set_Bateria_Imagens( TRegBateriaViews mDadoBat,  Bitmap mImgBat,  Bitmap mImgPlugin )
    {
        // Only swaps the bitmaps; placement comes from Resize_Bateriax.
        mDadoBat.img_EnergiaExterna_Raio.setImageBitmap( mImgPlugin );
        mDadoBat.img_Bat_Fundo.setImageBitmap( mImgBat );
    }

    //============================================================================
    //-------------------------------------------------------------------

    public void Resize_IconDirecao( Rect mRect_IconDirecao )
    {
        Rect mRect_Area;
        // The image is inset by the border line thickness so the rounded border stays visible;
        // 0x0000 is a fully transparent background.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_IconDirecao);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout( mRect_IconDirecao );
        mFrame_Container_IconDirecao_Tipo_Evoxx.setLayoutParams(mPar_Parent);
        mFrame_Container_IconDirecao_Tipo_Evoxx.setBackgroundDrawable( DrawUtils.RectRoundCorner( RegRoundRect_Default ));

        mRect_Area = new Rect( 0,0, mRect_IconDirecao.width(), mRect_IconDirecao.height() );

        Rect mRect_Imagem;

        // Fazendo folga p/ a linha da borda da ImageView
        mRect_Imagem = new Rect( mRect_Area);
        RectUtil.TiraTodosLados( mRect_Imagem,  mIShapeLineEspessuraPx );

        img_IconDirecao_Tipo_Evoxx.setLayoutParams( LayoutUtil.NovoFrameLayout( mRect_Imagem ));
        img_IconDirecao_Tipo_Evoxx.setVisibility(View.VISIBLE);
        img_IconDirecao_Tipo_Evoxx.setBackgroundColor(0x0000);
        mFrame_Container_IconDirecao_Tipo_Evoxx.setVisibility(TelaAux.Visivel(bVisivel));
    }
    //------------------------------------------------------------------------------

    //============================================================================

    public void Resize_RadarPopupVelx( Rect mRect_Radar, boolean bCalX_Visivel )
    {
        // Visibility is set from bCalX_Visivel both first and last. The caller's Rect is changed:
        // TiraEsq removes 60% of its width from the left, so a 500 px rect keeps its right 200 px
        // for the popup.
        mFrame_Container_Radar_Popup.setVisibility(TelaAux.Visivel( bCalX_Visivel ));

        float fPercTamanhoPopup = 0.60f;
        int iTam_Rect = Math.round(mRect_Radar.width() * fPercTamanhoPopup );

        // corta a parte esquerda do proprio retangulo recebido
        RectUtil.TiraEsq(mRect_Radar,iTam_Rect);

        FrameLayout.LayoutParams mPar_Frame = LayoutUtil.NovoFrameLayout( mRect_Radar);
        mFrame_Container_Radar_Popup.setLayoutParams(mPar_Frame);

        Rect mRect_Area_Disponivel;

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

        // The radar area is shrunk by 8%, and the image sits in it inset by twice
        // iFolgaEntreBordas.
        RectUtil.ReduzPercentual(mRect_Radar_de_fato, 0.08f );

        // The two km text rects are emptied, so those texts are laid out with zero size while
        // being set VISIBLE.
        mRect_Radar_ImagView.set(0,0,0,0);

        mRect_Radar_Texto_ProxRef.set(0,0,0,0);

        mRect_Radar_Texto_Auxiliar.set(0,0,0,0);

        mRect_Radar_Texto.set(0,0,0,0);

        // Red border at three times the default thickness, e.g. 3 px becomes 9 px, stored in
        // drawFundoZonaRadar.
        TRegBordaCfg mCfg_Teste = new TRegBordaCfg( RegRoundRect_Default );

        mCfg_Teste.setiCor_BordaShape( Color.RED );
        mCfg_Teste.setiShapeLineEspessuraPx( mCfg_Teste.getiShapeLineEspessuraPx() * 3 );
        drawFundoZonaRadar = DrawUtils.RectRoundCorner( mCfg_Teste );

        mFrame_Container_Radar_Popup.setBackgroundDrawable(drawFundoZonaRadar);

        Rect mRect_Imagem = new Rect(0, 0, mRect_Radar_de_fato.width(), mRect_Radar_de_fato.height() );
        mRect_Imagem = new Rect( mRect_Radar_de_fato );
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
            String strFormato = "199.99";

            float fTamTexto = mText_Radar_Km_Regressivo.calcRefitTextSize("kmProxRef", strFormato, mRect_Radar_Texto_ProxRef.width(), mRect_Radar_Texto_ProxRef.height(), fFolgaTextVertical, fFolgaTextHorizontal, 1000);

            mText_Radar_Km_Regressivo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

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
            // The radar value area is the image reduced by 40%, red text on transparent with no
            // legend, fitted to '999'.
            RectUtil.ReduzPercentual( mRect_Texto_Real, 0.4f );

            FrameLayout.LayoutParams mPar_Texto_Real   = LayoutUtil.NovoFrameLayout( mRect_Texto_Real);
            mText_radar_de_fato.setLayoutParams(mPar_Texto_Real);
            mText_radar_de_fato.setVisibility(View.VISIBLE);
            mText_radar_de_fato.setTextColor(Color.RED);
            mText_radar_de_fato.setBackgroundColor(Color.TRANSPARENT);
            mText_radar_de_fato.setbTemLegenda(false);
            {
                String strFormato = "999";
                float fTamTexto = mText_radar_de_fato.calcRefitTextSize("mText_radar_de_fato", strFormato, mRect_Texto_Real.width(), mRect_Texto_Real.height(), fFolgaTextVertical, fFolgaTextHorizontal, 1000);

                mText_radar_de_fato.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTamTexto);

                mText_radar_de_fato.setText("");

                mText_radar_de_fato.setAutoSize(true);
            }
            mText_radar_de_fato.setText( "456");
            mText_radar_de_fato.setVisibility(View.VISIBLE);
        }  // mText_radar_de_fato

        mFrame_Container_Radar_Popup.setVisibility(TelaAux.Visivel( bCalX_Visivel ));
    }

    //-------------------------------------------------------------------

    public void Resize_TulipaIsoladax( Rect mRect_Radar )  // Pintura do fundo tulipa
    {
        // Builds and stores the normal and red transition backgrounds, applies only the normal one
        // here, and insets the white image by twice iFolgaEntreBordas.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Radar);

        FrameLayout.LayoutParams mPar_Parent = LayoutUtil.NovoFrameLayout( mRect_Radar );

        mFrame_Container_TulipaIsolada.setLayoutParams(mPar_Parent);

        drawFundoTulipaIsolada_Normal = DrawUtils.RectRoundCorner( RegRoundRect_Default );

        TRegBordaCfg mCfg_Teste = new TRegBordaCfg( RegRoundRect_Default );

        mCfg_Teste.setiCor_BordaShape( Color.RED );
        mCfg_Teste.setiShapeLineEspessuraPx( mCfg_Teste.getiShapeLineEspessuraPx() * 3 );
        drawFundoTulipaIsolada_Transicao = DrawUtils.RectRoundCorner( mCfg_Teste );

        mFrame_Container_TulipaIsolada.setBackgroundDrawable(drawFundoTulipaIsolada_Normal);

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
     * The container is placed in parent coordinates; BtnUtil fits the image and text to a
     * same-size rect at 0,0, since they sit inside the container. Uses the yellow slice drawable.
     */
    public void Resize_Botao_PorcW( Rect mRect_BotaoPorcW_Dado )
    {
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_BotaoPorcW_Dado);

        FrameLayout.LayoutParams mFrameWlayoutpa = LayoutUtil.NovoFrameLayout(mRect_BotaoPorcW_Dado);

        mFrame_Container_BotaoPorcW.setLayoutParams(mFrameWlayoutpa);

        Rect mRect_LinhaBotao = new Rect( 0,0, mRect_BotaoPorcW_Dado.width(), mRect_BotaoPorcW_Dado.height() );

        mText_BotaoPorcW.setText("W FINO");

        Drawable mDraw = mResouces.getDrawable( R.drawable.btn_slice_base_100_amarelo );
        BtnUtil.AjustaBotaoImageTexto( mContext,  mText_BotaoPorcW, img_BotaoPorcW, mDraw, "W FINO", mRect_LinhaBotao, Color.BLACK );

        img_BotaoPorcW.setVisibility(View.VISIBLE);
        mText_BotaoPorcW.setVisibility(View.VISIBLE);
        mFrame_Container_BotaoPorcW.setVisibility(TelaAux.Visivel(bVisivel));
    }

    //-------------------------------------------------------------------------
    public void Resize_Botao_AutoW(Rect mRect_BotaoAutoW_Dado)
    {
        // Same layout as the W FINO button, labeled 'W MAGICO'.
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

    public void Resize_Botao_AutoLap(Rect mRect_BotaoAutoLap_Dado)
    {
        // Same layout, labeled 'AUTO LAP'.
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

    public void Resize_Botao_KmRegressivoxx(Rect mRect_Botao_KmRegressivoxx_Dado)
    {
        // Same layout, labeled 'KM REGR'.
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
    public void Resize_BotaoDaVezLinha1(Rect mRect_BotaoDaVezLinha1_Dado)
    {
        // Same layout, labeled 'LINHA 1'.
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
        // Sets only position and visibility; this method does not configure the bar's look.
        boolean bVisivel = !RectUtil.Vazio_Dummy(mRect_Progress_RegreProxRef);

        FrameLayout.LayoutParams mFrameLayoutParam = LayoutUtil.NovoFrameLayout( mRect_Progress_RegreProxRef );

        mProgressBar_RegrProxRefx.setLayoutParams(mFrameLayoutParam);

        mProgressBar_RegrProxRefx.setVisibility(TelaAux.Visivel( bVisivel ));
    }






    public Vtf mText_HodomGPS;     // kilometro GPS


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
     * Legend margin and size come from EditorUtils; the light and dark colors from resources,
     * chosen per view by GetCorClaraEscura.
     */
    private int     iLegendaFolga;
    private int     iLegendaTextSize;
    private int     iLegendaCorClara;
    private int     iLegendaCorEscura;


    /**
     * Shared configs read through the getters at the end; Seta_CoresDefault keeps
     * RegRoundRect_Default in step with the palette.
     */
    private  TRegBordaCfg RegRoundRect_Default;
    private  TRegBordaCfg RegRoundCircle_Default;


    /**
     * The line and menu buttons share one pattern: container placed in parent coordinates, image
     * and black label fitted by BtnUtil to a same-size rect at 0,0. Only the slice differs: yellow
     * for the lines, person and trocar, green for navegacao, blue for auxiliar, gray for
     * flutuante.
     */
    public   void    Resize_BotaoDaVezLinha2(Rect in_Rect )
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
        mFrame_Container_BotaoDaVezLinha2.setLayoutParams(mLayout);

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
        mText_BotaoDaVezLinha2.setVisibility( View.VISIBLE   );
        mFrame_Container_BotaoDaVezLinha2.setVisibility( TelaAux.Visivel(bVisivel)   );

    }

    /**
     * Same pattern, labeled 'LINHA 3'.
     */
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

    /**
     * Same pattern, labeled 'TROCAR'.
     */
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

    /**
     * Same pattern, labeled 'MENU PERSON'.
     */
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

    /**
     * Same pattern with the green slice, labeled 'MENU NAV'.
     */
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

    /**
     * Same pattern with the blue slice, labeled 'MENU AUX'.
     */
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

    /**
     * Same pattern with the gray slice, labeled 'FLUTUA'.
     */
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
     * Lays out a battery icon inside the given holder: the background image fills the container, a
     * ten-element bar sits inside it, and the external-power images are centered and left GONE.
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
        // Bar margins of 6% left and 10% right and 70% of the height, centered vertically; a
        // 100x40 icon gives x 6..90 and a 28 px bar at y 6..34.
        iMargemTextEquerda            = (int)( mRect_ProgressoBateria.width() *0.06f );  // 6% de deslocamento
        iMargemTextDireita            = (int)( mRect_ProgressoBateria.width() *0.10f );  // 10% de deslocamento
        iLargText                = mRect_ProgressoBateria.width() - iMargemTextDireita - iMargemTextEquerda;
        iAltText                 = (int)( mRect_ProgressoBateria.height() * 0.7f );

        mRect_ProgressoBateria.left  = mRect_ProgressoBateria.left + iMargemTextEquerda;
        mRect_ProgressoBateria.right  = mRect_ProgressoBateria.left + iLargText;
        mRect_ProgressoBateria.bottom = mRect_ProgressoBateria.top  + iAltText;
        RectUtil.CentralizaVertical( mRect_ProgressoBateria, mRectContTotal );


        // Area para ser desenhado o raio (energia externa)
        mRect_Raio = new Rect(mRectContTotal);
        // Lightning image: 65% of the width and 80% of the bar height, centered; 65x22 for the
        // same icon (int of 22.4).
        iLargText                = (int)( mRect_Raio.width() * 0.65f );
        iAltText                 = (int)( iAltText * 0.80f );
        mRect_Raio.right  = mRect_Raio.left + iLargText;
        mRect_Raio.bottom = mRect_Raio.top  + iAltText;
        RectUtil.CentralizaVertical_E_Horizontal( mRect_Raio, mRectContTotal );

        // Acerta localizacao do raio
        mLayout = LayoutUtil.NovoFrameLayout(mRect_Raio);
        in_Views.img_EnergiaExterna_Raio.setLayoutParams(mLayout);

        // Area para ser desenhada a fonte/tomada de parede
        mRect_Parede = new Rect(mRect_Raio);
        // The wall-plug image starts from the lightning rect passed through Enquadra.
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
        mProgBarCfg.setiCorFundoShape( mContext.getResources().getColor(R.color.preto) );
        mProgBarCfg.setiCorFundoLinhaBorda( mContext.getResources().getColor(R.color.preto) );

        mProgBarCfg.setiCorElementoShape_Off( mContext.getResources().getColor(R.color.cinza_bem_escuro) );               // Palitos apagados
        mProgBarCfg.setiCorElementoLinhaBorda_Off( mContext.getResources().getColor(R.color.cinza_medio) );               // Palitos apagados

        mProgBarCfg.setiCorElementoShape_Ativado( mContext.getResources().getColor(R.color.verde_claro_medio) );          // Palitos acesos da barra de progresso
        mProgBarCfg.setiCorElementoLinhaBorda_Ativado( mContext.getResources().getColor(R.color.cinza_medio) );          // Palitos acesos da barra de progresso

        mProgBarCfg.setiMetadeFolgaEntreElementosPx( 0 );
        mProgBarCfg.setiEspessuraLinhaBordaFundoPx( 0 );
        mProgBarCfg.setiEspessuraLinhasPx( (int)PxDpUtil.convertDpToPixel( 1.0f, mContext) );              // Espessura das linhas: 1 dp

        mProgBarCfg.setiQtdePalitos( 10 );           // 10 palitos, cada um representando 10 % de carga

        in_Views.mVwProgress_BatProgress.setParametersX( mProgBarCfg );
        // Starts at position 0 of 0..100 with 1 dp lines and no gaps.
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
     * Font and colors from the km veiculo options; sized for '199.99' with a 1.2 stretch and auto
     * size on.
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

        float fTextSize = mText_KmVeiculo.calcRefitTextSize("km",
                "199.99",            // Texto
                mLayout.width,
                mLayout.height,
                fFolgaTextVertical,fFolgaTextHorizontal,  // Folga vertical e horizontal
                1000);  // Max textSize

        mText_KmVeiculo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
        mText_KmVeiculo.setText("");

        // Autosize
        mText_KmVeiculo.setAutoSize(true);

        // Visibilidade do componente, dependendo se o RectArea ja foi definido
        mText_KmVeiculo.setVisibility( TelaAux.Visivel(bVisivel) );
    }


    /**
     * The text color stays iCor_OutrosTextos, unlike the next-reference field, which switches to
     * its preference pair.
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
     * The palette color set first is replaced right away by the km regressive preference pair.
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
       // Organizer proofs show conference or survey plus the source mini legend in parentheses;
       // otherwise 'HODOM' with ' (TrackLog)' appended when a tracklog exists, or 'HODOMETRO'
       // without it, each with the mini legend in between.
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

        // The view is left VISIBLE even for an empty rect; hiding it is up to the caller.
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

         // 90% of the frame height, rounded; 40 px gives 36.
         iRet = (int)Math.round(iRectQuadro.height() * (0.900) );
         return  iRet;
     }

    // Calcula o retangulo da legenda (8% da altura), posicionado
    // junto a base do quadro
    public Rect CalcRectLegenda( Rect iRectQuadro )
     {int    iLegTextSize;
      Rect   iRectDbRet = new Rect( iRectQuadro );
      int    iTamTexto;

         // The legend is 8% of the frame high with a font of 90% of that, starting font height
         // plus 5 dp above the bottom. Top 0, height 500, density 2: 40 px high, font 36, top 500
         // − 36 − 10 = 454, bottom 494.
         iTamTexto   = Math.round( iRectQuadro.height() * 0.08f );
         iLegTextSize = (int)Math.round( iTamTexto * 0.9 );

         iRectDbRet.top = Math.round(iRectQuadro.top + iRectQuadro.height() - iLegTextSize - PxDpUtil.convertDpToPixel(5,mContext) );
         iRectDbRet.bottom                     = iRectDbRet.top + iTamTexto;

         return iRectDbRet;
     }


    // Calcula o tamanho de fonte como 15% da altura,
    // com um minimo de 10 dp
    public int CalcLegendaPequenaTextSize( Rect iRectQuadro )
     {final float fPercTam         = 0.15f;
      // 15% of the height, never below 10 dp: 100 px gives 15, raised to 20 at density 2.
      final int   MIN_SIZE_DP      = 10;
      final int   iTamMinPx        = (int) PxDpUtil.convertDpToPixel((float) MIN_SIZE_DP, mContext);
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

         // Top strip as tall as the small legend font.
         iLegTextSize = CalcLegendaPequenaTextSize( iRectQuadro );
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
      // Moves only the top down by the legend height plus 2 dp; a 30 px legend at density 2 moves
      // it 34 px.
      int    iFolga     = (int) PxDpUtil.convertDpToPixel((float)2, mContext);

         // Espaco da legenda
         recRetorno.top = recRetorno.top + rectLegenda.height() + iFolga;
         return recRetorno;
     }

    /**
     * Both getters return the shared objects, not copies, so changes by callers affect every later
     * resize.
     */
    public TRegBordaCfg getRegRoundRect_Default() {
        return RegRoundRect_Default;
    }

    public TRegBordaCfg getRegRoundCircle_Default() {
        return RegRoundCircle_Default;
    }


}
