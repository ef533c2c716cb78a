/*
 * Keeps two lists of the same TRegCampo objects: one in enum order, looked up by position, and one
 * sorted by ascending Z that has to be rebuilt whenever a Z value changes. CriaEPreencheListaCampo
 * must run first, because every other method indexes the enum-order list. Rectangle edits write
 * into the shared Rect, relayout the field's view and, for drags, notify the listener. Z changes
 * restack the views through AplicarZOrderAViews, which keeps the editor container above the fields
 * while it is visible.
 */
package br.com.talverel.SelfDisplay;

import android.graphics.Rect;
import android.view.View;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.Sdl.TRegClickCampo;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.pakLayout.LayoutUtil;

/**
 * O editor da tela (self display). Cada campo da tela (EnumCampos) e' um TRegCampo cujo
 * retangulo e' o proprio Rect do campo em TRegTelaRects: editar, ler ou ocultar um campo muda
 * direto o retangulo que o resize da tela usa. O layout e' gravado e lido como JSON
 * (SelfDisplaySave), junto com o retangulo do vidro em que foi feito, para escalar em outra tela.
 */
public class SelfDisplayUtils {
    /**
     * Source of the field views and of the editor overlay and its container.
     */
    private final TelaUIRam UiVw;
    /**
     * Its Rect objects become the fields' own rectangles, so every set or setEmpty through a
     * TRegCampo changes them here.
     */
    private final TRegTelaRects Rc;
    private final OnSelfDisplayUtilListener listener;
    /**
     * Filled in values() order; empty until CriaEPreencheListaCampo runs, so any lookup by index
     * before that throws IndexOutOfBoundsException.
     */
    private List<TRegCampo> listCamposOrdemDoEnum = new ArrayList<>();
    /**
     * Holds the same record objects as the enum-order list, so rectangle and Z changes show in
     * both; only the sort order goes stale.
     */
    private List<TRegCampo> listCamposOrdenados = new ArrayList<>();
    /**
     * Set by InitEditor and only read back by its getter.
     */
    private String strNomeArquivoEmEdicao = "";

    public SelfDisplayUtils(TelaUIRam pUiVw, TRegTelaRects pRc, OnSelfDisplayUtilListener pListener) {
        UiVw = pUiVw;
        Rc = pRc;
        listener = pListener;
    }

    // ------------------------------------------------------------------ campos
    public void CriaEPreencheListaCampo() {
        // A new list, so calling this again drops the old records and every field goes back to the
        // default Z its TRegCampo constructor takes from the enum.
        listCamposOrdemDoEnum = new ArrayList<>();
        for (EnumCampos op : EnumCampos.values())
            listCamposOrdemDoEnum.add(new TRegCampo(op, getRectFromEnumCampo(Rc, op), getViewFromEnumCampoInterno(op)));
        // The sorted list must be rebuilt here too, or it would still hold the discarded records.
        CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior();
    }

    public List<TRegCampo> getListCamposOrdemDoEnum() { return listCamposOrdemDoEnum; }

    public List<TRegCampo> getListCamposOrdenados() { return listCamposOrdenados; }

    public void CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior() {
        // Copies only the references; Collections.sort is stable, so fields with equal Z keep enum
        // order: Z 2, 1, 2 for A, B, C sorts as B, A, C.
        listCamposOrdenados = new ArrayList<>(listCamposOrdemDoEnum);
        Collections.sort(listCamposOrdenados, new Comparator<TRegCampo>() {
            @Override
            public int compare(TRegCampo a, TRegCampo b) { return Integer.compare(a.getiOrderZ(), b.getiOrderZ()); }
        });
    }

    public View getViewFromEnumCampo(EnumCampos op) {
        // Indexes by getIdx(), so the result is right only while getIdx() matches the field's
        // position in values(), the order the list was filled in.
        return listCamposOrdemDoEnum.get(op.getIdx()).getViewCampo();
    }

    // ------------------------------------------------------------------ editor
    public void InitEditor(String strNomeArquivo) {
        strNomeArquivoEmEdicao = strNomeArquivo;
        // The selection is cleared before the overlay is shown, so nothing from an earlier session
        // appears.
        UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
        UiVw.mView_SelfDisplay.setVisibility(View.VISIBLE);
        UiVw.mFrame_Container_SelfDisplay.setVisibility(View.VISIBLE);
        // Raises the container above the field views so the overlay gets the touches.
        UiVw.mFrame_Container_SelfDisplay.bringToFront();
        // The listener is told only after the overlay is visible and on top.
        listener.onAvisaSelfIniciado();
    }

    public void CloseEditor() {
        UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
        // Hides only the container; the overlay inside it stays VISIBLE, and AplicarZOrderAViews
        // then leaves the container where it is.
        UiVw.mFrame_Container_SelfDisplay.setVisibility(View.GONE);
    }

    public String getStrNomeArquivoEmEdicao() { return strNomeArquivoEmEdicao; }

    // O campo recebe o retangulo e fica selecionado no editor, como se tivesse sido clicado
    public void setRectEEmulaObjetoClicado(Rect rect, int idx) {
        TRegCampo reg = listCamposOrdemDoEnum.get(idx);
        // Writes into the shared Rect, so the Rc rectangle changes as well.
        reg.getRectAplicacao().set(rect);
        AplicaRectNaView(reg);
        // Raises the field to the top before selecting it, so the overlay border matches the field
        // drawn in front.
        setBringToFront(idx);
        // Passes the caller's rect, which the overlay copies into its own selection rectangle.
        UiVw.mView_SelfDisplay.RespostaFromOnTouchDown(rect, new TRegClickCampo(reg.getOpEnumCampo()));
    }

    public void OnMoveOuZoomCampo(Rect rectNovo, EnumCampos op) {
        // A null field means nothing was selected when the drag happened, so nothing is changed.
        if (op == null) return;
        TRegCampo reg = listCamposOrdemDoEnum.get(op.getIdx());
        reg.getRectAplicacao().set(rectNovo);
        AplicaRectNaView(reg);
        // The listener gets a copy, so changing it cannot alter the stored rectangle.
        listener.onMove(op, new Rect(rectNovo));
    }

    public void OcultarCamposFromIndex(int idx) {
        TRegCampo reg = listCamposOrdemDoEnum.get(idx);
        // An empty rectangle marks the field as hidden, both here and in Rc.
        reg.getRectAplicacao().setEmpty();
        AplicaRectNaView(reg);
    }

    public void setBringToFront(int idx) {
        // Example: Z values 3, 7 and 5 put the chosen field at 8. If the largest is
        // Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE and the field goes to the back.
        int iMax = Integer.MIN_VALUE;
        for (TRegCampo r : listCamposOrdemDoEnum) iMax = Math.max(iMax, r.getiOrderZ());
        listCamposOrdemDoEnum.get(idx).setiOrderZ(iMax + 1);
        // true keeps the user's Z values, including the one just set.
        AplicarZOrderAViews(true);
    }

    public void setBringToTras(int idx) {
        int iMin = Integer.MAX_VALUE;
        // Mirror of setBringToFront: Z values 3, 7 and 5 give the chosen field 2.
        for (TRegCampo r : listCamposOrdemDoEnum) iMin = Math.min(iMin, r.getiOrderZ());
        listCamposOrdemDoEnum.get(idx).setiOrderZ(iMin - 1);
        AplicarZOrderAViews(true);
    }

    /**
     * Empilha os views na ordem Z (o maior fica na frente). Fora do layout do usuario volta a
     * ordem padrao de cada campo. O editor, se aberto, fica por cima de tudo.
     */
    public void AplicarZOrderAViews(boolean bLayoutDoUsuario) {
        // Outside the user layout every field goes back to its enum default Z before the restack.
        if (!bLayoutDoUsuario)
            for (TRegCampo r : listCamposOrdemDoEnum) r.setiOrderZ(r.getOpEnumCampo().getiOrdemZx());
        // Z may have changed above or in the caller, so the sorted list is rebuilt before it is
        // walked.
        CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior();
        // Walking from lowest to highest Z and raising each view in turn leaves the highest-Z view
        // on top; hidden fields are skipped.
        for (TRegCampo r : listCamposOrdenados)
            if (!r.getRectAplicacao().isEmpty()) r.getViewCampo().bringToFront();
        // Raised last so the editor stays above every field it edits.
        if (UiVw.mFrame_Container_SelfDisplay.getVisibility() == View.VISIBLE)
            UiVw.mFrame_Container_SelfDisplay.bringToFront();
    }

    private void AplicaRectNaView(TRegCampo reg) {
        View v = reg.getViewCampo();
        // An empty rectangle means hidden.
        boolean bVisivel = !reg.getRectAplicacao().isEmpty();
        // Layout is applied only to visible fields; a hidden view keeps its old layout params.
        if (bVisivel) v.setLayoutParams(LayoutUtil.NovoFrameLayout(reg.getRectAplicacao()));
        // Visibility is always updated, so a field becomes visible again as soon as it gets a
        // non-empty rectangle.
        v.setVisibility(TelaAux.Visivel(bVisivel));
    }

    // ------------------------------------------------------------------ arquivo (JSON)
    public void SaveListaCamposEmHD(Rect rectVidro, String strArquivo) {
        try {
            JSONObject jObj = new JSONObject();
            // The first entry stores rectVidro under the special glass tag, taking the record at
            // index 0 as its carrier; readListaCamposFromHD reads it back to rescale the layout
            // for another screen.
            SelfDisplaySave.RegSelfCfgToJson(jObj, listCamposOrdemDoEnum.get(0), SelfDisplaySave.CTE_TAG_ESPECIAL_VIDRO,
                    SelfDisplaySave.CTE_STR_ESPECIAL_VIDRO, rectVidro);
            // Each field is then added with tag 0 and no rectangle override.
            for (TRegCampo reg : listCamposOrdemDoEnum)
                SelfDisplaySave.RegSelfCfgToJson(jObj, reg, 0, null, null);
            File f = new File(strArquivo);
            // Creates any missing parent folders before writing.
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            // Files.write creates or truncates the file; the JSON is indented by 2 and stored as
            // UTF-8.
            Files.write(f.toPath(), jObj.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new RuntimeException("Falha gravando " + strArquivo, e); }
    }

    /**
     * Le o layout e escala cada campo do vidro em que foi gravado para rectVidro. Um campo que
     * o arquivo nao tem fica oculto.
     */
    public void readListaCamposFromHD(Rect rectVidro, String strArquivo) {
        JSONObject jObj;
        try {
            // Any read or parse failure comes back as a RuntimeException naming the file.
            jObj = new JSONObject(new String(Files.readAllBytes(new File(strArquivo).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) { throw new RuntimeException("Falha lendo " + strArquivo, e); }
        // Glass rectangle the layout was saved on; if it is empty, Escala returns the rectangles
        // unscaled.
        Rect rVidroArq = SelfDisplaySave.RectFromJasonExterno(jObj, null, SelfDisplaySave.CTE_TAG_ESPECIAL_VIDRO).getRectCampo();
        for (TRegCampo reg : listCamposOrdemDoEnum) {
            // A field without its Left key in the file is hidden; its Z is left as it was.
            if (!jObj.has("Tag_" + reg.getOpEnumCampo().getiTag() + "_Left")) {
                reg.getRectAplicacao().setEmpty();
                continue;
            }
            TRegCampoFromJSON lido = SelfDisplaySave.RectFromJasonExterno(jObj, reg.getOpEnumCampo(), 0);
            // Maps the stored rectangle from the saved glass onto the current one.
            reg.getRectAplicacao().set(Escala(lido.getRectCampo(), rVidroArq, rectVidro));
            reg.setiOrderZ(lido.getiOrderZ());
        }
        // Only rectangles, Z values and the sorted list change here; the field views are not
        // touched.
        CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior();
    }

    public static Rect Escala(Rect r, Rect rDe, Rect rPara) {
        // An empty rectangle, or an empty source or target, returns a copy unchanged; this also
        // keeps the scale factors from dividing by zero.
        if (r.isEmpty() || rDe.isEmpty() || rPara.isEmpty()) return new Rect(r);
        // Scales each axis separately and keeps offsets relative to each rectangle's top-left:
        // from (0,0,1000,500) to (10,0,2010,1000), the rect (100,50,300,150) becomes
        // (210,100,610,300).
        float fx = rPara.width() / (float) rDe.width(), fy = rPara.height() / (float) rDe.height();
        return new Rect(rPara.left + Math.round((r.left - rDe.left) * fx), rPara.top + Math.round((r.top - rDe.top) * fy),
                rPara.left + Math.round((r.right - rDe.left) * fx), rPara.top + Math.round((r.bottom - rDe.top) * fy));
    }

    // ------------------------------------------------------------------ campo -> retangulo e view
    public static Rect getRectFromEnumCampo(TRegTelaRects Rc, EnumCampos op) {
        // Returns Rc's own Rect objects, which CriaEPreencheListaCampo shares with the field
        // records.
        switch (op) {
            case CTE_CAMPO_ROADBOOK: return Rc.RectRoadBook_Main;
            case CTE_CAMPO_TULIPA_GRANDEx: return Rc.RectTulipaGrandeIsolada;
            case CTE_CAMPO_HODOMETRO: return Rc.RectHodomGPS;
            case CTE_CAMPO_HODOMETRO_ACUMULADO: return Rc.RectKmAcumuldo;
            case CTE_CAMPO_TNAV: return Rc.RectTNav;
            case CTE_CAMPO_TNAV_GRAFICOx: return Rc.RectTNavGrafico;
            case CTE_CAMPO_VEL_INST: return Rc.RectVelInst;
            case CTE_CAMPO_VELOS_IMAGENS: return Rc.RectImgVels;
            case CTE_CAMPO_MEDIA_TRC_ATUAL: return Rc.RectVelTntAtual_SohTexto;
            case CTE_CAMPO_MEDIA_TRC_PROXIMOx: return Rc.RectVelTntProximo_SohTexto;
            case CTE_CAMPO_KM_REGR_PROX_TRC: return Rc.RectRegrProxTrc;
            case CTE_CAMPO_KM_REGR_PROX_REF: return Rc.RectRegrProxRefx;
            case CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx: return Rc.RectComboRegrProxRef;
            case CTE_CAMPO_KM_REGR_PROX_REF_BARRA: return Rc.RectRegrProxRefBarraGrafica;
            case CTE_CAMPO_KM_FINAL_DO_TRC: return Rc.RectKmFinaldoTrecho;
            case CTE_CAMPO_KM_COMPARADO_VEICULOx: return Rc.RectKmVeiculo;
            case CTE_CAMPO_KM_COMPARADO_IDEAL: return Rc.RectKmIdeal;
            case CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ: return Rc.RectHodomDaRefDaVez;
            case CTE_CAMPO_K_NAV: return Rc.RectKNav;
            case CTE_CAMPO_CRONOMETRO: return Rc.RectCronometrox;
            case CTE_CAMPO_RELOGIO: return Rc.RectRelogio;
            case CTE_CAMPO_TMP_REGR_FINAL_TRCx: return Rc.RectTmpTestanteFinalTrcx;
            case CTE_CAMPO_TMP_REGR_PROX_REF: return Rc.RectTmpProxRef;
            case CTE_CAMPO_TIPO_NUMTRECHO: return Rc.RectTrcTipo;
            case CTE_CAMPO_ICON_DIRECAO: return Rc.RectIconDirecaox;
            case CTE_CAMPO_GRUPO_DASH_A: return Rc.RectGrupoDashA;
            case CTE_CAMPO_GRUPO_DASH_B: return Rc.RectGrupoDashB;
            case CTE_CAMPO_GRUPO_DASH_C: return Rc.RectGrupoDashC;
            case CTE_CAMPO_GPS_SINAL: return Rc.RectStatus_GPS_Statusx;
            case CTE_CAMPO_BATERIA_ICONE: return Rc.RectBateria;
            case CTE_CAMPO_BLUE_STATUS_BLACKBOX_B: return Rc.RectStatus_Blue_B_SensorBlue_EvoLink;
            case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax: return Rc.RectStatus_Blue_Ax;
            case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B: return Rc.RectStatus_Blue_C_DroidB;
            case CTE_CAMPO_BOTAO_LAP_COMUM: return Rc.RectBotLapComum;
            case CTE_CAMPO_BOTAO_LAP_MKM: return Rc.RectBotLapMKM;
            case CTE_CAMPO_BOTAO_AUTO_LAP: return Rc.RectBotaoAutoLap;
            case CTE_CAMPO_BOTAO_ZERAR_KM_CLICK: return Rc.RectBotZerarKm_Click;
            case CTE_CAMPO_BOTAO_ZERAR_KM_LONG: return Rc.RectBotZerarKm_Long;
            case CTE_CAMPO_BOTAO_MAIS: return Rc.RectBotMaisKm;
            case CTE_CAMPO_BOTAO_MENOS: return Rc.RectBotMenosKmx;
            case CTE_CAMPO_BOTAO_2NDF: return Rc.RectBot2ndF;
            case CTE_CAMPO_BOTAO_PORC_Wx: return Rc.RectBotaoPorcW;
            case CTE_CAMPO_BOTAO_AUTO_W: return Rc.RectBotaoAutoW;
            case CTE_CAMPO_BOTAO_KM_REGRESSIVOx: return Rc.RectBotaoKmRegressivo;
            case CTE_CAMPO_MENU_NAVEGACAO: return Rc.RectBotMenuNavegacao;
            case CTE_CAMPO_MENU_PERSONALIZADOx: return Rc.RectBotMenuPerson;
            case CTE_CAMPO_MENU_AUXILIAR: return Rc.RectBotMenuAuxiliar;
            case CTE_CAMPO_MENU_FLUTUANTE: return Rc.RectBotMenuFlutuante;
            case CTE_CAMPO_DA_VEZ_LINHA_1: return Rc.RectBotDaVez_Linha1;
            case CTE_CAMPO_DA_VEZ_LINHA_2: return Rc.RectBotDaVez_Linha2;
            case CTE_CAMPO_DA_VEZ_LINHA_3: return Rc.RectBotDaVez_Linha3;
            case CTE_CAMPO_DA_VEZ_MUDAx: return Rc.RectBotDaVez_Mudarx;
            case CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx: return Rc.RectORG_ROAD_BOO_EDITAVEL;
            case CTE_CAMPO_ORG_LIB_TULIPAS: return Rc.RectORG_LIB_TULIPAS;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx: return Rc.RectORG_BOTAO_CAPTURA_REF;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_PC: return Rc.RectORG_BOTAO_CAPTURA_PC;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx: return Rc.RectORG_BOTAO_CAPTURA_PMMx;
            case CTE_CAMPO_ORG_LAP_CONFERENCIAx: return Rc.RectORG_BOTAO_LAP_CONFERENCIA;
            case CTE_CAMPO_ORG_FILTRO_SENTIDO: return Rc.RectORG_FILTRO_SENTIDO;
            case CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA: return Rc.RectORG_FILTRO_TIPO_TULIPA;
            case CTE_CAMPO_ORG_MICROFONEx: return Rc.RectORG_BotaoMicrofoneOrgx;
            case CTE_CAMPO_ORG_BOTAO_CAMERAx: return Rc.RectORG_BotaoFoto;
            case CTE_CAMPO_ORG_CAMERA_PREVIEWx: return Rc.RectORG_CameraPreview;
            case CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA: return Rc.RectORG_VelMediaMedida;
            case CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC: return Rc.RectORG_KmRegrProxPC;
            case CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA: return Rc.RectORG_ErroKmConferencia;
            // Every constant not listed above, including the one the comment names, gets this
            // rectangle.
            default: return Rc.RectORG_KmLevantamento;   // CTE_CAMPO_ORG_KM_LEVANTAMENTO
        }
    }

    private View getViewFromEnumCampoInterno(EnumCampos op) {
        // CTE_CAMPO_ROADBOOK and CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx both map to listViewRoadBook, so
        // applying either field's rectangle or visibility changes that one view.
        switch (op) {
            case CTE_CAMPO_ROADBOOK: return UiVw.listViewRoadBook;
            case CTE_CAMPO_TULIPA_GRANDEx: return UiVw.mFrame_Container_TulipaIsolada;
            case CTE_CAMPO_HODOMETRO: return UiVw.mText_HodomGPS;
            case CTE_CAMPO_HODOMETRO_ACUMULADO: return UiVw.mText_KmAcumuldo;
            case CTE_CAMPO_TNAV: return UiVw.mText_TNav;
            case CTE_CAMPO_TNAV_GRAFICOx: return UiVw.TNavGrafico;
            case CTE_CAMPO_VEL_INST: return UiVw.mText_VelInst;
            case CTE_CAMPO_VELOS_IMAGENS: return UiVw.mFrame_Container_ImgVels;
            case CTE_CAMPO_MEDIA_TRC_ATUAL: return UiVw.mText_VelTntAtual_SohTexto;
            case CTE_CAMPO_MEDIA_TRC_PROXIMOx: return UiVw.mText_VelTntProximo_SohTexto;
            case CTE_CAMPO_KM_REGR_PROX_TRC: return UiVw.mText_KmRegrProxTrc;
            case CTE_CAMPO_KM_REGR_PROX_REF: return UiVw.mText_KmRegrProxRefx;
            case CTE_CAMPO_COMBO_KM_REGR_PROX_REF_MARCACAOx: return UiVw.mFrame_Container_Combo_RegressivoComBarra;
            case CTE_CAMPO_KM_REGR_PROX_REF_BARRA: return UiVw.mProgressBar_RegrProxRefx;
            case CTE_CAMPO_KM_FINAL_DO_TRC: return UiVw.mText_KmFinal;
            case CTE_CAMPO_KM_COMPARADO_VEICULOx: return UiVw.mText_KmVeiculo;
            case CTE_CAMPO_KM_COMPARADO_IDEAL: return UiVw.mText_KmIdealx;
            case CTE_CAMPO_HODOMETRO_DA_REF_DA_VEZ: return UiVw.mText_HodomRefDaVez;
            case CTE_CAMPO_K_NAV: return UiVw.mText_KNav;
            case CTE_CAMPO_CRONOMETRO: return UiVw.mText_Cronometrox;
            case CTE_CAMPO_RELOGIO: return UiVw.mText_Relogio;
            case CTE_CAMPO_TMP_REGR_FINAL_TRCx: return UiVw.mText_TmpRegrProxTrcx;
            case CTE_CAMPO_TMP_REGR_PROX_REF: return UiVw.mText_TmpRegrProxRef;
            case CTE_CAMPO_TIPO_NUMTRECHO: return UiVw.mText_TipoNumTrecho;
            case CTE_CAMPO_ICON_DIRECAO: return UiVw.mFrame_Container_IconDirecao_Tipo_Evoxx;
            case CTE_CAMPO_GRUPO_DASH_A: return UiVw.mViewFundoGrupo_A;
            case CTE_CAMPO_GRUPO_DASH_B: return UiVw.mViewFundoGrupo_B;
            case CTE_CAMPO_GRUPO_DASH_C: return UiVw.mViewFundoGrupo_C;
            case CTE_CAMPO_GPS_SINAL: return UiVw.mFrame_Container_GPSStatus;
            case CTE_CAMPO_BATERIA_ICONE: return UiVw.RegBateriaViews.mFrame_Container_BateriaIconex;
            case CTE_CAMPO_BLUE_STATUS_BLACKBOX_B: return UiVw.mText_BlueStatus_B;
            case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_Ax: return UiVw.mText_BlueStatus_Ax;
            case CTE_CAMPO_BLUE_STATUS_DROIDPILOTO_B: return UiVw.mText_BlueStatus_C_DroidB;
            case CTE_CAMPO_BOTAO_LAP_COMUM: return UiVw.btn_Lap_Comum;
            case CTE_CAMPO_BOTAO_LAP_MKM: return UiVw.btn_Lap_MKM;
            case CTE_CAMPO_BOTAO_AUTO_LAP: return UiVw.mFrame_Container_BotaoAutoLap;
            case CTE_CAMPO_BOTAO_ZERAR_KM_CLICK: return UiVw.btn_ZerarKm_Click;
            case CTE_CAMPO_BOTAO_ZERAR_KM_LONG: return UiVw.btn_ZerarKm_Long;
            case CTE_CAMPO_BOTAO_MAIS: return UiVw.btn_MaisKm;
            case CTE_CAMPO_BOTAO_MENOS: return UiVw.btn_MenosKm;
            case CTE_CAMPO_BOTAO_2NDF: return UiVw.btn_Funcoes;
            case CTE_CAMPO_BOTAO_PORC_Wx: return UiVw.mFrame_Container_BotaoPorcW;
            case CTE_CAMPO_BOTAO_AUTO_W: return UiVw.mFrame_Container_BotaoAutoW;
            case CTE_CAMPO_BOTAO_KM_REGRESSIVOx: return UiVw.mFrame_Container_BotaoKmRegressivoxx;
            case CTE_CAMPO_MENU_NAVEGACAO: return UiVw.mFrame_Container_BotaoMenuNavegacao;
            case CTE_CAMPO_MENU_PERSONALIZADOx: return UiVw.mFrame_Container_BotaoMenuPerson;
            case CTE_CAMPO_MENU_AUXILIAR: return UiVw.mFrame_Container_BotaoMenuAuxiliar;
            case CTE_CAMPO_MENU_FLUTUANTE: return UiVw.mFrame_Container_BotaoMenuFlutuante;
            case CTE_CAMPO_DA_VEZ_LINHA_1: return UiVw.mFrame_Container_BotaoDaVezLinha1;
            case CTE_CAMPO_DA_VEZ_LINHA_2: return UiVw.mFrame_Container_BotaoDaVezLinha2;
            case CTE_CAMPO_DA_VEZ_LINHA_3: return UiVw.mFrame_Container_BotaoDaVezLinha3;
            case CTE_CAMPO_DA_VEZ_MUDAx: return UiVw.mFrame_Container_BotaoDaVezLinhaMudarx;
            case CTE_CAMPO_ORG_ROAD_BOO_EDITAVELx: return UiVw.listViewRoadBook;
            case CTE_CAMPO_ORG_LIB_TULIPAS: return UiVw.listViewLibOrg;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_REFx: return UiVw.btn_Org_REFx;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_PC: return UiVw.btn_Org_PC;
            case CTE_CAMPO_ORG_BOTAO_CAPTURA_PMMx: return UiVw.btn_Org_PMMx;
            case CTE_CAMPO_ORG_LAP_CONFERENCIAx: return UiVw.btn_Org_Lap_Conferenciax;
            case CTE_CAMPO_ORG_FILTRO_SENTIDO: return UiVw.mFrame_Container_grupo_filtro_tulipa_sentido;
            case CTE_CAMPO_ORG_FILTRO_TIPO_TULIPA: return UiVw.mFrame_Container_grupo_filtro_tulipa_tipo;
            case CTE_CAMPO_ORG_MICROFONEx: return UiVw.img_BotMicrofoneOrgx;
            case CTE_CAMPO_ORG_BOTAO_CAMERAx: return UiVw.btn_Org_DispararFoto_Obsoleto;
            case CTE_CAMPO_ORG_CAMERA_PREVIEWx: return UiVw.mFrame_Container_Camera_Preview_Obsoleto;
            case CTE_CAMPO_ORG_VEL_MEDIA_MEDIDA: return UiVw.mText_VelMediaMedida;
            case CTE_CAMPO_ORG_KM_REEGRESSIVO_PROX_PC: return UiVw.mText_KmRegrProxPC;
            case CTE_CAMPO_ORG_ERRO_KM_CONFERENCIA: return UiVw.mText_ErroKmConferencia;
            // Every constant not listed above gets this view, matching the default in
            // getRectFromEnumCampo.
            default: return UiVw.mText_KmLevantamento;
        }
    }
}
