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

/**
 * Holds public references to the screen's views, plus the border and colour configurations shared
 * by the screen. Nothing in this class assigns the view fields, so each stays null until outside
 * code sets it.
 */
public class TelaUIRam
{
    public Vrc TNavGrafico;
    public Bitmap bmpTipoVelTrc_Invertido;
    public Bitmap bmpTipoVelTrc_Normal;
    public Vtf btn_Esc_Km_Regressivo;
    public Vtf btn_Esc_Km_Travaxxxxx;
    public ImageView btn_Funcoes;
    public Vtf btn_Lap_Comum;
    public ImageView btn_Lap_MKM;
    public ImageView btn_MaisKm;
    public ImageView btn_MenosKm;
    public ImageView btn_Org_DispararFoto_Obsoleto;
    public Vtf btn_Org_Lap_Conferenciax;
    public Vtf btn_Org_PC;
    public Vtf btn_Org_PMMx;
    public Vtf btn_Org_REFx;
    public Vtf btn_Producao_AutoTeste_Abrir_Relogio;
    public Vtf btn_Producao_AutoTeste_Apre_Popupx;
    public ImageView btn_VelSimulador;
    public ImageView btn_ZerarKm_Click;
    public ImageView btn_ZerarKm_Long;
    public Drawable drawFundoTulipaIsolada_Normal;
    public Drawable drawFundoTulipaIsolada_Transicao;
    public Drawable drawFundoZonaRadar;
    public int iCor_BordaShape;
    public int iCor_FundoShape;
    public int iCor_FundoTela;
    public int iCor_GPS_Pane;
    public int iCor_LetraBotoesCustom;
    public int iCor_OutrosTextos;
    public int iCor_Xoxo;
    public ImgBitmapPiscante img_Alarme_Bateria_Droid;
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
    public ImageView img_BotaoAutoLap;
    public ImageView img_BotaoAutoW;
    public ImageView img_BotaoDaVezLinha1;
    public ImageView img_BotaoDaVezLinha2;
    public ImageView img_BotaoDaVezLinha3;
    public ImageView img_BotaoDaVezLinhaMudar;
    public ImageView img_BotaoKmRegressivo;
    public ImageView img_BotaoMenuAuxiliar;
    public ImageView img_BotaoMenuFlutuante;
    public ImageView img_BotaoMenuNavegacao;
    public ImageView img_BotaoMenuPerson;
    public ImageView img_BotaoPorcW;
    public ImgBitmapPiscante img_Botao_Help;
    public ImgStatusPiscante img_Combo_Marcacao;
    public ImgBitmapPiscante img_IconDirecao_Tipo_Evoxx;
    public ImageView img_RadarVel;
    public ImageView img_Raster_Transfer;
    public ImageView img_TipoVelProximoTrecho;
    public ImageView img_TipoVelTrc;
    public ImageView img_TulipaIsoladax;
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
    public ListView listViewLibOrg;
    public ScrollDisabledListView listViewRoadBook;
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
    public FrameLayout mFrame_Container_BotaoDaVezLinha2;
    public FrameLayout mFrame_Container_BotaoDaVezLinha3;
    public FrameLayout mFrame_Container_BotaoDaVezLinhaMudarx;
    public FrameLayout mFrame_Container_BotaoKmRegressivoxx;
    public FrameLayout mFrame_Container_BotaoMenuAuxiliar;
    public FrameLayout mFrame_Container_BotaoMenuFlutuante;
    public FrameLayout mFrame_Container_BotaoMenuNavegacao;
    public FrameLayout mFrame_Container_BotaoMenuPerson;
    public FrameLayout mFrame_Container_BotaoPorcW;
    public FrameLayout mFrame_Container_BotoesDebug;
    public FrameLayout mFrame_Container_Camera_Preview_Obsoleto;
    public FrameLayout mFrame_Container_Combo_RegressivoComBarra;
    public FrameLayout mFrame_Container_EditorPaintMaoLivre;
    public FrameLayout mFrame_Container_GPSStatus;
    public FrameLayout mFrame_Container_IconDirecao_Tipo_Evoxx;
    public FrameLayout mFrame_Container_ImgVels;
    public FrameLayout mFrame_Container_Producaox;
    public FrameLayout mFrame_Container_Radar_Popup;
    public FrameLayout mFrame_Container_SelfDisplay;
    public FrameLayout mFrame_Container_SelfRallyAlarme;
    public FrameLayout mFrame_Container_TulipaIsolada;
    public FrameButton mFrame_Container_grupo_filtro_tulipa_sentido;
    public FrameButton mFrame_Container_grupo_filtro_tulipa_tipo;
    public FrameButton mFrame_Container_tools_caneta_cor;
    public FrameButton mFrame_Container_tools_caneta_espessura;
    public FrameButton mFrame_Container_tools_marcacao_outrosx;
    public FrameButton mFrame_Container_tools_sobe_desce_encapsulado;
    public FrameButton mFrame_Container_tools_sobe_desce_isolado;
    public FrameButton mFrame_Container_tools_voz_direcaox;
    public FrameButton mFrame_Container_tools_voz_gravar;
    public FrameButton mFrame_Container_tools_zona_de_radar;
    public FrameLayout mFrame_DashBoard_Geral_TollsMarcacao;
    public FrameLayout mFrame_MainGeral;
    public View mFundoGeral_LayerIsolamento_Marcacao;
    public ImageView mImage_AberturaRBD_LogoHora_Direito;
    public ImageView mImage_AberturaRBD_LogoHora_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoLargada_Direito;
    public ImageView mImage_AberturaRBD_LogoLargada_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoSertoes;
    public ImageView mImage_AberturaRBD_LogoTotemx;
    public ProgressBar mProgressBar_ComboRegressivoComBarraDroid;
    public Vpb mProgressBar_ComboRegressivoComBarrax;
    public Vpb mProgressBar_RegrProxRefx;
    public Vtf mText_Audio_Texto_Gravando;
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
    public Vtf mText_BotaoAutoLap;
    public Vtf mText_BotaoAutoW;
    public Vtf mText_BotaoDaVezLinha1;
    public Vtf mText_BotaoDaVezLinha2;
    public Vtf mText_BotaoDaVezLinha3;
    public Vtf mText_BotaoDaVezLinhaMudar;
    public Vtf mText_BotaoExitAutoEstouAquix;
    public Vtf mText_BotaoKmRegressivoxx;
    public Vtf mText_BotaoMenuAuxiliar;
    public Vtf mText_BotaoMenuFlutuante;
    public Vtf mText_BotaoMenuNavegacao;
    public Vtf mText_BotaoMenuPerson;
    public Vtf mText_BotaoPorcW;
    public Vtf mText_Combo_RegressivoComBarra;
    public Vtf mText_Cronometrox;
    public Vtf mText_Debug_Na_Tela_A;
    public Vtf mText_Debug_Na_Tela_B;
    public Vtf mText_ErroKmConferencia;
    public Vtf mText_GPSStatus;
    public Vtf mText_HodomGPS;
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
    public Vtf mText_Radar_Km_Regressivo;
    public Vtf mText_Relogio;
    public Vtf mText_SelfRallyBtaoCheckin;
    public Vtf mText_SelfRallyStatus;
    public Vtf mText_TNav;
    public Vtf mText_TipoNumTrecho;
    public Vtf mText_TmpRegrProxRef;
    public Vtf mText_TmpRegrProxTrcx;
    public Vtf mText_TrechoComNumRef;
    public Vtf mText_VelInst;
    public Vtf mText_VelMediaMedida;
    public TextView mText_VelSimulada_Alerta;
    public Vtf mText_VelTntAtual_DasImgs;
    public Vtf mText_VelTntAtual_SohTexto;
    public Vtf mText_VelTntProximo_DasImgs;
    public Vtf mText_VelTntProximo_SohTexto;
    public Vtf mText_radar_auxiliar;
    public Vtf mText_radar_de_fato;
    public View mViewFundoGrupo_A;
    public View mViewFundoGrupo_B;
    public View mViewFundoGrupo_C;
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
    public Vtf vtf_Calculo_Size_Letra;
    public Pbf vwBordaEditorPaint;
    public View vw_AberturaRBD_divisor_cmp_texto_falta;
    public View vw_AberturaRBD_divisor_horadia_cmp;
    public View vw_AberturaRBD_divisor_largada_logo;
    public View vw_AberturaRBD_divisor_texto_falta_largada;
    /**
     * This field initializer runs before the constructor body, so RegBateriaViews is never null,
     * even while the constructor is still running.
     */
    public TRegBateriaViews RegBateriaViews = new TRegBateriaViews();

    private final Resources mResource;

    private OnTelaUIRamListener listenerExterno;

    public TelaUIRam(
            Context pContext,
            Resources pResources,
            int piShapeCornerRadiusPx,
            int piShapeLineEspessuraPx,
            int piFolgaEntreBordas,
            OnTelaUIRamListener pListenerExterno
    ){
        mContext = pContext;
        mResouces = pResources;
        listenerExterno = pListenerExterno;

        // The (int) cast drops any fraction of the returned pixel value, so 4.5 becomes 4. Spacing
        // can therefore differ by one pixel between screens.
        Grid_HorizontalSpacing = (int) PxDpUtil.convertDpToPixel(3, mContext);
        Grid_VerticalSpacing = (int) PxDpUtil.convertDpToPixel(3, mContext);

        Grid_Folga_Top = (int) PxDpUtil.convertDpToPixel(5, mContext);
        Grid_Folga_Bottom = (int) PxDpUtil.convertDpToPixel(5, mContext);
        Grid_FolgaDirEsqInterna    = (int) PxDpUtil.convertDpToPixel(6,mContext);

        // This value does not last: iFolgaEntreBordas is overwritten with
        // EditorUtils.iFolgaEntreBordas a few steps below. The caller's value survives only in
        // mIFolgaEntreBordasTmp.
        iFolgaEntreBordas = piFolgaEntreBordas;

        // mResouces received the same pResources above, so both fields refer to one Resources
        // object.
        mResource = pResources;
        mIShapeLineEspessuraPx = piShapeLineEspessuraPx;
        mIShapeCornerRadiusPx = piShapeCornerRadiusPx;
        mIFolgaEntreBordasTmp = piFolgaEntreBordas;

        bTemLegenda = false;
        iLegendaFolga = EditorUtils.iLegendaFolga;
        iLegendaTextSize = EditorUtils.iLegendaTextSize;
        iLegendaCorClara = pResources.getColor(R.color.branco_gelo);
        iLegendaCorEscura = pResources.getColor(R.color.preto);

        fFolgaTextHorizontal = 0.1F;
        fFolgaTextVertical   = 0.2F;

        // This replaces the piFolgaEntreBordas assigned earlier. From here on, iFolgaEntreBordas
        // follows EditorUtils, not the constructor argument.
        iFolgaEntreBordas = EditorUtils.iFolgaEntreBordas;

        // Adiantado, Zerado and Atrasadox start with fixed fill colours (laranja, yellow, green).
        // Those colours apply only until RectsAdiantadoAtrasado_UpdateCores swaps in the colours
        // from the preferences.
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

        RegRoundRect_SombraEstouAqui = new TRegBordaCfg();
        RegRoundRect_SombraEstouAqui.setiShapeCornerRadiusPx(piShapeCornerRadiusPx);
        // The line is twice the normal thickness, so a 3 px argument draws a 6 px border.
        RegRoundRect_SombraEstouAqui.setiShapeLineEspessuraPx(piShapeLineEspessuraPx * 2);
        RegRoundRect_SombraEstouAqui.setiCor_BordaShape(pResources.getColor(R.color.vermelho_escuro));
        RegRoundRect_SombraEstouAqui.setiCor_FundoShape(pResources.getColor(R.color.sombra_amarela_transparencia_alta));

        // Starts from EditorUtils.RegRoundRect_Default, and only the border colour is changed to
        // yellow. This object must exist before RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM is built
        // from it below.
        RegRoundRect_Default = new TRegBordaCfg(EditorUtils.RegRoundRect_Default);
        RegRoundRect_Default.setiCor_BordaShape(Color.YELLOW);

        RegRoundRect_Temp = new TRegBordaCfg();

        // Only the corner radius and line thickness are set here; the colours are left at whatever
        // TRegBordaCfg gives a new object. This block reads mIShapeCornerRadiusPx and
        // mIShapeLineEspessuraPx, so it must stay after those fields are assigned.
        RegRoundRect_FundoPretoSempre = new TRegBordaCfg();
        RegRoundRect_FundoPretoSempre.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
        RegRoundRect_FundoPretoSempre.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);

        // Also starts from EditorUtils.RegRoundRect_Default, not from the yellow-bordered copy
        // above. It gets a black 2 dp border and a light blue fill.
        RegRoundCircle_Default = new TRegBordaCfg(EditorUtils.RegRoundRect_Default);
        RegRoundCircle_Default.setiCor_BordaShape(Color.BLACK);
        RegRoundCircle_Default.setiShapeLineEspessuraPx( (int) PxDpUtil.convertDpToPixel(2, pContext));
        RegRoundCircle_Default.setiCor_FundoShape(pResources.getColor(R.color.azul_claro_medio));
        RegRoundCircle_Default.setiShapeCornerRadiusPx(1000);   // Faz ficar arredondadinho... fica uma bolota...

        // Takes its radius and thickness from RegRoundRect_Default, so it must follow that
        // object's creation. The yellow border it inherits is then overridden with black, and the
        // fill is set to yellow.
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM = new TRegBordaCfg(RegRoundRect_Default);
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM.setiCor_FundoShape(Color.YELLOW);
        RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM.setiCor_BordaShape(Color.BLACK);

        // Runs last, after every TRegBordaCfg above exists. It starts the screen with the white
        // navigator background colours.
        Seta_CoresDefault( EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO );
    }

    // Atualiza as cores de fundo conforme as preferencias selecionadas
    public void RectsAdiantadoAtrasado_UpdateCores() {
        // Each call reads the current preferences again, so a colour change takes effect the next
        // time this is called. It changes only the fill; radius and thickness stay as set in the
        // constructor.
        RegRoundRect_Adiantado.setiCor_FundoShape(Model.getPreferences().getiCorAdiantado_ParaFundo_Selecionada());
        RegRoundRect_Zerado.setiCor_FundoShape(Model.getPreferences().getiCorZerado_ParaFundo_Selecionada());
        RegRoundRect_Atrasadox.setiCor_FundoShape(Model.getPreferences().getiCorAtrasado_ParaFundo_Selecionada());
    }

    /**
     * Maps the GPS correction value to a colour across three bands around zero. For example, 0.8
     * gives laranja_claro, -1.2 gives verde_claro_medio, and 0.3 gives amarelo_1. The colours are
     * read through mContext rather than the stored Resources.
     */
    public int getiColorCorrecaoAplicadaAbsoluto(double pdCorrrecaoGPSAplicadaAbsoluto) {
        int lCorRetorno;

        // Anything that falls in neither outer band, including values close to ±0.5, ends up with
        // amarelo_1.
        if (TCalculoUtils.Double_A_Maior_B(pdCorrrecaoGPSAplicadaAbsoluto,0.5))
            lCorRetorno = mContext.getResources().getColor(R.color.laranja_claro);
        else if (TCalculoUtils.Double_A_Menor_B(pdCorrrecaoGPSAplicadaAbsoluto,-0.5))
            lCorRetorno = mContext.getResources().getColor(R.color.verde_claro_medio);
        else
            lCorRetorno = mContext.getResources().getColor(R.color.amarelo_1);

        return lCorRetorno;
    }

    /**
     * bTemLegenda starts as false in the constructor and changes only through setbTemLegenda.
     */
    public boolean isbTemLegenda() {
        return bTemLegenda;
    }

    public void setbTemLegenda(boolean bTemLegenda) {
        this.bTemLegenda = bTemLegenda;
    }

    public int                  Grid_HorizontalSpacing;
    public int                  Grid_VerticalSpacing;
    public int                  Grid_Folga_Top;
    public int                  Grid_Folga_Bottom;
    public int                  Grid_FolgaDirEsqInterna;
    /**
     * Keeps the folga value passed to the constructor, because iFolgaEntreBordas is replaced by
     * the EditorUtils value.
     */
    private int                 mIFolgaEntreBordasTmp;

    private int     iFolgaEntreBordas;
    private int     mIShapeLineEspessuraPx;
    private int     mIShapeCornerRadiusPx;

    public TRegBordaCfg RegRoundRect_Adiantado;
    public TRegBordaCfg RegRoundRect_Zerado;
    public TRegBordaCfg RegRoundRect_Atrasadox;
    public TRegBordaCfg RegRoundRect_SombraEstouAqui;

    private TRegBordaCfg RegRoundRect_Default;
    /**
     * Created with no settings, for callers to fill in as needed. Callers share this one object,
     * so whatever was set last is what the next reader finds.
     */
    public TRegBordaCfg RegRoundRect_Temp;
    public TRegBordaCfg RegRoundRect_FundoPretoSempre;
    private TRegBordaCfg RegRoundCircle_Default;
    public TRegBordaCfg RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM;

    private boolean bTemLegenda;

    private Context mContext;
    private Resources mResouces;

    private final static float fTextScaleKmPrincipal = 1.3F;
    private final static float fTextScaleKmOutros = 1.2F;
    private final static float fTextScaleVel = 1.1F;
    private final static float fTextScaleCronoHora = 1.1F;
    private final static float fTextScaleTNAV = 1.2F;

    /**
     * These are public, and the constructor sets them to 0.1 and 0.2. Any caller can change them
     * afterwards.
     */
    public float fFolgaTextHorizontal;
    public float fFolgaTextVertical;

    private int iLegendaFolga;
    private int iLegendaTextSize;

    private int iLegendaCorClara;
    private int iLegendaCorEscura;
}
