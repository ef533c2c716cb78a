/*
 * Converts fixed dp sizes to pixels for the current display once, in Init_Captura, and keeps them
 * in static fields shared by every screen. The editor config builders then start from
 * RegRoundRect_Default, so Init_Captura has to run first, or they copy a border whose radius,
 * thickness and colors were never set. getCfgEditorWaitTelaConfirmacao builds on
 * getCfgEditorNumerosPadrao and changes only the mode and the extra legends.
 */
package br.com.talverel.editorrotinas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.packUtilsTotem.PxDpUtil;

/**
 * Medidas comuns das telas e editores, capturadas do display: bordas, folgas, legendas e o
 * retangulo do vidro (a tela toda).
 */
public class EditorUtils {
    /**
     * These starting values are plain pixel numbers used only until Init_Captura replaces them
     * with dp conversions. The legend size starts at 12 here, but Init_Captura sets it from 10 dp.
     */
    public static int  iRaioBorda        = 8;
    public static int  iEspessuraBorda   = 2;
    public static int  iFolgaEntreBordas = 3;
    public static int  iLegendaFolga     = 2;
    public static int  iLegendaTextSize  = 12;
    public static Rect RectVidro         = new Rect();

    public static TRegBordaCfg RegRoundRect_Default = new TRegBordaCfg();
    public static TRegBordaCfg RegRoundRect_Editor_Fundo_Verde = new TRegBordaCfg();

    public static void Init_Captura(Context ctx, DisplayMetrics metrics) {
        iRaioBorda        = (int) PxDpUtil.convertDpToPixel(8, ctx);
        // The int cast truncates, so a conversion below one pixel would give 0; Math.max keeps the
        // border at least 1 px thick.
        iEspessuraBorda   = Math.max(1, (int) PxDpUtil.convertDpToPixel(2, ctx));
        iFolgaEntreBordas = (int) PxDpUtil.convertDpToPixel(3, ctx);
        iLegendaFolga     = (int) PxDpUtil.convertDpToPixel(2, ctx);
        iLegendaTextSize  = (int) PxDpUtil.convertDpToPixel(10, ctx);
        // The glass rectangle is the whole display, taken from the metrics in pixels.
        RectVidro = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);

        RegRoundRect_Default.setiShapeCornerRadiusPx(iRaioBorda);
        RegRoundRect_Default.setiShapeLineEspessuraPx(iEspessuraBorda);
        RegRoundRect_Default.setiCor_FundoShape(Color.WHITE);
        RegRoundRect_Default.setiCor_BordaShape(Color.GRAY);

        // This has to come after the default is filled in, so the green border gets the same
        // radius and thickness. The field gets a new object, so a reference taken before this call
        // still points to the old one.
        RegRoundRect_Editor_Fundo_Verde = new TRegBordaCfg(RegRoundRect_Default);
        RegRoundRect_Editor_Fundo_Verde.setiCor_FundoShape(Color.GREEN);
        RegRoundRect_Editor_Fundo_Verde.setiCor_BordaShape(Color.BLACK);
    }

    // Editor numerico padrao: teclado numerico grande, texto preto no fundo padrao
    public static TRegEditorCfg getCfgEditorNumerosPadrao(Context ctx, DisplayMetrics metrics, String strTitulo) {
        TRegEditorCfg cfg = new TRegEditorCfg();
        cfg.setStrTitulo(strTitulo);
        cfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES);
        cfg.setOpOpcoesLayout(EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL);
        // Each editor gets a new TRegBordaCfg built from the default instead of the shared static
        // instance.
        cfg.setRegBordaCfgTextoMain(new TRegBordaCfg(RegRoundRect_Default));
        cfg.setiTextoMainTextColor(Color.BLACK);
        cfg.getRegCfgLegenda_Main().setiLegendaTextColor(Color.BLACK);
        return cfg;
    }

    // Tela de confirmacao (espera): titulo e as legendas dos outros campos; com quatro teclas tem + e -
    public static TRegEditorCfg getCfgEditorWaitTelaConfirmacao(Context ctx, DisplayMetrics metrics, EnumQtdeCamposTelaConfirmacao opQtde,
                                                                String strTitulo, String strLegendaSegundo, String strLegendaTerceiro) {
        TRegEditorCfg cfg = getCfgEditorNumerosPadrao(ctx, metrics, strTitulo);
        // Only the four-key format gets the mode with + and -. For example,
        // CTE_TELA_EDITOR_SIMPLES_REDUZIDO_DOIS_CAMPOS_QUATRO_TECLAS (4 keys) gives
        // CTE_EDI_WAIT_CONFIRMA_COM_INCDEC, and both two-key formats give CTE_EDI_WAIT_CONFIRMA.
        cfg.setOpTipoEdicao(opQtde.getiQtdeTeclas() == 4 ? EnumTipoEdicaoCustom.CTE_EDI_WAIT_CONFIRMA_COM_INCDEC
                                                         : EnumTipoEdicaoCustom.CTE_EDI_WAIT_CONFIRMA);
        cfg.setStrLegendaSegundo(strLegendaSegundo);
        // The third legend is shown only with three fields;
        // CTE_TELA_CONFIRMA_DOIS_CAMPOS_DUAS_TECLAS gets an empty string.
        cfg.setStrLegendaTerceiro(opQtde.getiQtdeCampos() == 3 ? strLegendaTerceiro : "");
        return cfg;
    }
}
