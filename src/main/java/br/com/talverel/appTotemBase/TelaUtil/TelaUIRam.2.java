package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.EnumTNavEstado;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumCorFundoNavegador;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

import java.util.ArrayList;

public class TelaUIRam  {

    private Context     mContext;

    public ImageView mImage_AberturaRBD_LogoTotemx;
    public ImageView mImage_AberturaRBD_LogoSertoes;
    public ImageView mImage_AberturaRBD_LogoLargada_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoLargada_Direito;
    public ImageView mImage_AberturaRBD_LogoHora_Esquerdo;
    public ImageView mImage_AberturaRBD_LogoHora_Direito;

    public Vtf vtf_Calculo_Size_Letra;

    public Vtf vtf_AberturaRBD_HoraDoDia;
    public Vtf vtf_AberturaRBD_Cmp;
    public Vtf vtf_AberturaRBD_Categoria;
    public Vtf vtf_AberturaRBD_HoraAbreRBD;
    public Vtf vtf_AberturaRBD_HoraLargada;

    public TextView mtext_AberturaRBD_Mensagem_Falta;



    public ImageView btn_VelSimulador;

    public View vw_AberturaRBD_divisor_horadia_cmp;
    public View vw_AberturaRBD_divisor_cmp_texto_falta;
    public View vw_AberturaRBD_divisor_texto_falta_largada;
    public View vw_AberturaRBD_divisor_largada_logo;
    public FrameLayout mFrame_Container_AberturaRBD;


    public Vtf btn_Org_PC;

    /**
     * The microphone icon is padded away from its edges in Resize_Org_BotMicrofoneOrg.
     */
    public ImageView img_BotMicrofoneOrgx;

    private Resources mResouces;

    public int iCor_FundoTela;
    public int iCor_FundoShape;
    public int iCor_BordaShape;
    public int iCor_OutrosTextos;
    public int iCor_Xoxo;
    public int iCor_GPS_Pane;
    public int iCor_LetraBotoesCustom;
    private boolean bTemLegenda;
    private int iLegendaFolga;
    private int iLegendaTextSize;
    private int iLegendaCorEscura;
    private int iLegendaCorClara;

    public Vtf  mText_TNav;



    public float    fFolgaTextVertical;
    public float    fFolgaTextHorizontal;

    private TRegBordaCfg RegRoundRect_Default;
    public TRegBordaCfg RegRoundRect_Temp;

    public TRegBordaCfg RegRoundRect_Zerado;
    public TRegBordaCfg RegRoundRect_Adiantado;
    public TRegBordaCfg RegRoundRect_Atrasadox;

    private int mIShapeCornerRadiusPx;
    private int mIShapeLineEspessuraPx;


    /**
     * Returns iCorEscura only when the navigator background preference is white, and iCorClara for
     * every other value. The preference is read on each call, so a change takes effect on the next
     * repaint.
     */
    public int GetCorClaraEscura(int iCorClara, int iCorEscura)
    {
        int iCor = iCorClara;
        if(Model.getPreferences().getOpCorFundoNavegador().equals(EnumCorFundoNavegador.CTE_COR_FUNDO_NAVEG_BRANCO)) iCor = iCorEscura;

        return(iCor);
    }

    /**
     * The two shape records copy the colors and sizes current at this moment. They must be
     * refreshed through this method after any color change. An enum value not listed leaves the
     * colors as they were, but still copies them into both records.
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
     * Unlike Seta_CorFundo_CorTNavVariavel, this also forces black text. A state not listed leaves
     * both background and text color unchanged.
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
     * Each state picks its light or dark color according to the background preference. An unlisted
     * state leaves the text color unchanged.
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
     * Only the background changes here, and the text color is left as it was. An unlisted state
     * changes nothing.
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



    public void Resize_TNav( Rect n_Rect_Area_TNav)
    {
        // An empty or dummy rect hides the view, but its params, colors and text size are still
        // applied.
        boolean bMostra = !RectUtil.Vazio_Dummy(n_Rect_Area_TNav);


        FrameLayout.LayoutParams deParams_Direita = LayoutUtil.NovoFrameLayout(n_Rect_Area_TNav);
        mText_TNav.setLayoutParams(deParams_Direita);



        // RegRoundRect_Default only holds colors once Seta_CoresDefault has run.
        mText_TNav.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
        mText_TNav.setTextColor(iCor_OutrosTextos);
        mText_TNav.setTextScaleX(1.20f);
        mText_TNav.setLegendaText("TNAV");

        mText_TNav.setbTemLegenda(bTemLegenda);

        mText_TNav.setLegendaColor(GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura));
        mText_TNav.setLegendaFolgaAndSize(
                iLegendaFolga,
                iLegendaTextSize);
        // The size is fitted to this 19-character sample. The live text then grows or shrinks
        // through setAutoSize(true).
        float    fSizeMax = mText_TNav.calcRefitTextSize("Tnav","xxxxxxxxxxxxxxxxxxx",
                            deParams_Direita.width,
                            deParams_Direita.height,
                            fFolgaTextVertical, fFolgaTextHorizontal,1000);


        mText_TNav.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        mText_TNav.setText("xxxxxxxxxxxxx");
        mText_TNav.setAutoSize(true);
        mText_TNav.setbConfereSizePx(true);


        // Visibility is set last, after layout and sizing, so a hidden view already has valid
        // dimensions.
        mText_TNav.setVisibility( TelaAux.Visivel(bMostra));

    }

    public void Resize_BotaoSimulador(boolean bDadosExibidos, Rect rRegiao_BOTAO_Simulador_GPS) {


        // The result of this call is not used here, so the simulator button is never hidden by an
        // empty rect.
        RectUtil.Vazio_Dummy(rRegiao_BOTAO_Simulador_GPS);

        FrameLayout.LayoutParams frameLayoutParams_ImageView =
                LayoutUtil.NovoFrameLayout(rRegiao_BOTAO_Simulador_GPS);
        btn_VelSimulador.setLayoutParams(frameLayoutParams_ImageView);
        BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_VelSimulador, rRegiao_BOTAO_Simulador_GPS,
                true);
    }



    public void Resize_Org_BotMicrofoneOrg( Rect n_rBotao ) {

        boolean bMostra = !RectUtil.Vazio_Dummy(n_rBotao);
        // The copy lets Enquadra change rAreaDoBotao without touching the caller's rect. The
        // padding below is still computed from the original, unsquared n_rBotao.
        Rect rAreaDoBotao = new Rect(n_rBotao);

        RectUtil.Enquadra(rAreaDoBotao);


        //serve para que o icone do microfone não fique colado na borda (similar a aba de borda da imagem)
        float   fPercentHorizontal = 0.10f;
        // The padding is 10dp plus 10% of the button's shorter side. A 200x100 button gets 10px
        // plus the pixel value of 10dp on each side.
        int     iAbaPx = (int)PxDpUtil.convertDpToPixel(10, mContext)
                + (int)(Math.min(n_rBotao.width(), n_rBotao.height()) * fPercentHorizontal);
        img_BotMicrofoneOrgx.setPadding(iAbaPx, iAbaPx, iAbaPx, iAbaPx);


        //ajustando coordenadas X,Y
        FrameLayout.LayoutParams frameLayoutParams_Btn_Microfone =
                LayoutUtil.NovoFrameLayout(rAreaDoBotao);
        // The layout rect is the squared copy, while the padding set above uses the original size.
        img_BotMicrofoneOrgx.setLayoutParams(frameLayoutParams_Btn_Microfone);


        img_BotMicrofoneOrgx.setVisibility(TelaAux.Visivel(bMostra));

    }



    public void Resize_Org_BotaoPC( Rect n_Rect_Area_Botao) {


        // An empty or dummy rect hides the button after it has been laid out.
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

        float fFatorReduz = 0.10f;
        // The 10% reduction is applied before the container is placed, so the whole screen sits
        // inside this smaller rect.
        RectUtil.ReduzPercentual(rTela_AreaValida_TotalProva, fFatorReduz);


        //posiciona container da abertura
        FrameLayout.LayoutParams frameLayoutParams_Container_RBD =
                LayoutUtil.NovoFrameLayout(rTela_AreaValida_TotalProva);
            // The container params take the rect while it is still in the caller's coordinates.
            mFrame_Container_AberturaRBD.setLayoutParams(frameLayoutParams_Container_RBD);


        // dentro do container as coordenadas partem de (0,0)
        RectUtil.TopLeftZero(rTela_AreaValida_TotalProva);

        //espacamento interno da tela
        Rect rAreaInterna = new Rect(rTela_AreaValida_TotalProva);

        // This inner margin is 8dp converted to pixels, so it scales with screen density.
        int espacamentoInterno = (int)PxDpUtil.convertDpToPixel(8, mContext);
        RectUtil.TiraTodosLados(rAreaInterna, espacamentoInterno);


        ArrayList<Rect> setVertical = new ArrayList<>();
        // Every band index used below assumes exactly 26 entries from this split, and get(25) is
        // the last one. If the count changes, all the get() indices and the plan above must change
        // with it.
        final int TotalDivsVerticais = (3*8)+2; // esse: (3*8)+2 é igual a 26
        RectUtil.DistribuiVertical_N(setVertical, TotalDivsVerticais, rAreaInterna, false);


        // This row joins bands 0 through 2, matching the plan above.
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
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_LogoHora_Esquerdo,rRegiao_HoraDoDia_Texto,0.7f,rRegiao_LogoHora_Direito,rRegiao_HoraDoDia,0.0f,true);
        // The clock text loses 10% of its own width from both left and right. A 300px slot loses
        // 30px on each side.
        RectUtil.TiraDirEsq(rRegiao_HoraDoDia_Texto, (int)(rRegiao_HoraDoDia_Texto.width()*0.1f));

        // Cmp / Abre RBD / Categoria
            Rect rRegiao_HoraAbreRBD = new Rect();
            Rect rRegiao_Cmp = new Rect();
            Rect rRegiao_Categoria = new Rect();
        // The argument order is Cmp, HoraAbreRBD, Categoria, which puts the opening time in the
        // middle slot, not Cmp.
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_Cmp,rRegiao_HoraAbreRBD,0.5f,rRegiao_Categoria,rRegiao_CmpCategAbre,0.03f,true);

        // Largada: logo esquerdo / hora / logo direito
            Rect rRegiao_Logo_Esquerdo = new Rect();
            Rect rRegiao_HoraLargada_RBD = new Rect();
            Rect rRegiao_Logo_Direito = new Rect();
        RectUtil.DistribuiHorizontalTresPesoMeio(rRegiao_Logo_Esquerdo,rRegiao_HoraLargada_RBD,0.7f,rRegiao_Logo_Direito,rRegiao_Largada,0.0f,true);
        // Same 10% side trim as the clock row above, so the two clock rows line up.
        RectUtil.TiraDirEsq(rRegiao_HoraLargada_RBD, (int)(rRegiao_HoraLargada_RBD.width()*0.1f));

        // Logos inferiores
        Rect rRegiao_Logos = RectUtil.JuntaRect(setVertical.get(20), setVertical.get(25));
            Rect rRegiao_Logo_Esquerdo_Out = new Rect();
            Rect rRegiao_Logo_Direito_Out = new Rect();
        RectUtil.DistribuiHorizontal(rRegiao_Logo_Esquerdo_Out, rRegiao_Logo_Direito_Out, rRegiao_Logos, 0.1f, true);
        // Only the right-hand rect shrinks by 20%. LogoTotemx goes there further down, while
        // LogoSertoes takes the full left rect.
        RectUtil.ReduzPercentual(rRegiao_Logo_Direito_Out, 0.2f);


        // ===========================================================
        // Hora do dia
        mImage_AberturaRBD_LogoHora_Esquerdo.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_LogoHora_Esquerdo));
        vtf_AberturaRBD_HoraDoDia.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_HoraDoDia_Texto));
        mImage_AberturaRBD_LogoHora_Direito.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_LogoHora_Direito));

        // The fit uses an eight-character clock sample, and the placeholder below has the same
        // length.
        float    fSizeMax = vtf_AberturaRBD_HoraDoDia.calcRefitTextSize("AbreDia","00:00:00",
                rRegiao_HoraDoDia_Texto.width(),
                rRegiao_HoraDoDia_Texto.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        vtf_AberturaRBD_HoraDoDia.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);
        vtf_AberturaRBD_HoraDoDia.setText("12:34:56");
        // The clock is the only Abertura field with auto size on. The others keep the size
        // computed here.
        vtf_AberturaRBD_HoraDoDia.setAutoSize(true);
        vtf_AberturaRBD_HoraDoDia.setLegendaText("HORA DO DIA");
        vtf_AberturaRBD_HoraDoDia.setbTemLegenda(true);
        vtf_AberturaRBD_HoraDoDia.setLegendaColor(Color.BLACK);
        vtf_AberturaRBD_HoraDoDia.setLegendaFolgaAndSize(iLegendaFolga,iLegendaTextSize);


        // ===========================================================
        //prepara o layout dos divisores
        int iTiraCimaBaixo = (int) (rDivisor_HoraDia_Cmp.height() * 0.35f);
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
        fSizeMax = vtf_AberturaRBD_HoraAbreRBD.calcRefitTextSize("AbreAbre","XXX",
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

        // The helper Vtf is shown and given the message rect only for the measurement. It is set
        // back to GONE further down, and the size it yields goes to the plain TextView.
        vtf_Calculo_Size_Letra.setVisibility(View.VISIBLE);
        vtf_Calculo_Size_Letra.setLayoutParams(LayoutUtil.NovoFrameLayout(rMensagem_Falta));

        // This sample string sets the widest message that fits at the computed size. A longer live
        // message may not fit, because the target TextView does not refit.
        String sTextoMax = "xxxxxx Faltam 23 min xxx";
        fSizeMax = vtf_Calculo_Size_Letra.calcRefitTextSize("AbreFalta",
                    sTextoMax, rMensagem_Falta.width(), rMensagem_Falta.height(),
                fFolgaTextVertical, fFolgaTextHorizontal,1000);
        mtext_AberturaRBD_Mensagem_Falta.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSizeMax);


        // Logos inferiores
        mImage_AberturaRBD_LogoTotemx.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Direito_Out));
        mImage_AberturaRBD_LogoSertoes.setLayoutParams(LayoutUtil.NovoFrameLayout(rRegiao_Logo_Esquerdo_Out));

        // Hidden again once the size is known, so the helper never shows over the message.
        vtf_Calculo_Size_Letra.setVisibility(View.GONE);


        // Only the container's visibility follows bMostra. Every child has already been laid out
        // and sized, so showing the screen later needs no new resize.
        mFrame_Container_AberturaRBD.setVisibility(TelaAux.Visivel(bMostra));

        mtext_AberturaRBD_Mensagem_Falta.setText("xxx");
    }



}
