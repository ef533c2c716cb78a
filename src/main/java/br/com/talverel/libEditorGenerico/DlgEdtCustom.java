/*
 * Shows a numeric editor dialog whose views are built anew by montaTela on each ShowEditor and on
 * each layout switch. ShowEditor derives the step, digit limit and decimal places from the
 * configuration and mask; key handlers change lValor, counted in steps, and mostraValor rewrites
 * the main text from it. confirma, cancela and voltaCampo each dismiss the dialog and then call
 * the listener. Call the setText methods only after ShowEditor, since the views they write are
 * created there.
 */
package br.com.talverel.libEditorGenerico;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

/**
 * Editor numerico de tela inteira com teclado proprio (o mesmo objeto serve a todas as edicoes
 * de uma activity). ShowEditor abre com um valor inicial e uma mascara ("999.999": ate 6 digitos,
 * 3 depois do ponto; "" = ate 9 digitos, sem casas); a primeira tecla de digito substitui o valor
 * inicial. OK, cancelar, voltar, + e - e os toques nos textos chegam ao OnDlgEdtCustomListener; o
 * editor fecha antes de chamar onOk, onCancel e onVoltaCampo. No tipo de espera/confirmacao nao ha
 * digitos: os textos vem de setTextMain_E_Editor, setTextSegundo e setTextTerceiro. Na funcao de
 * 10 m o valor (em metros) e editado em dezenas de metros; confirmado sem mexer, volta o inicial.
 */
public class DlgEdtCustom
{
    private static final int CTE_MAX_DIGITOS_SEM_MASCARA = 9;

    private final Context mContext;
    private final DisplayMetrics mDisplayMetrics;
    private final String strNome;
    private final Dialog dlg;

    /**
     * Starts as a default configuration instead of null, so cfg is set even before the first
     * ShowEditor.
     */
    private TRegEditorCfg cfg = new TRegEditorCfg();
    /**
     * Null until the first ShowEditor, which is why the cancel listener in the constructor checks
     * it.
     */
    private OnDlgEdtCustomListener listener;
    private int iIdEditor = -1;
    /**
     * Counted in steps of iPassoMetros: in 10 m mode an initial 1234 m becomes 123, and confirming
     * an edited 123 yields 1230.
     */
    private long lValor;
    private int iPassoMetros;
    private int iValorInicialMetros;
    private int iMaxDigitos;
    private int iCasas;
    /**
     * Stays true until a digit, erase or edit-mode +/- key; while true confirma returns
     * iValorInicialMetros unchanged, with no truncation by the step.
     */
    private boolean bPrimeiraTecla;
    /**
     * Switched by the TECLADO key and reset to layout A on each ShowEditor.
     */
    private boolean bLayoutB;
    private TextView txtMain, txtSegundo, txtTerceiro;

    public DlgEdtCustom(Context context, DisplayMetrics displayMetrics, String pStrNome)
    {
        mContext = context;
        mDisplayMetrics = displayMetrics;
        strNome = pStrNome;
        dlg = new Dialog(context);
        // Must run before setContentView, which happens later in montaTela.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back key or outside touch cancels here; cancela uses dismiss, which does not call this
        // listener, so one cancel never reports twice.
        dlg.setOnCancelListener(d -> {
            Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
            if (listener != null) listener.onCancel(EnumEditorCancelOrigem.CTE_EDITOR_CANCEL_VOLTAR_ANDROID);
        });
    }

    public void ShowEditor(int iValorInicial, String strMascara, TRegEditorCfg pCfg, int piIdEditor, OnDlgEdtCustomListener pListener)
    {
        cfg = pCfg;
        listener = pListener;
        iIdEditor = piIdEditor;
        iPassoMetros = (cfg.getOpFuncEspecial() == EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_10_METROS) ? 10 : 1;
        iValorInicialMetros = Math.max(0, iValorInicial);
        // Integer division drops the units digit in 10 m mode: 1234 gives 123.
        lValor = iValorInicialMetros / iPassoMetros;
        bPrimeiraTecla = true;
        bLayoutB = false;

        String strMasc = (strMascara == null) ? "" : strMascara;
        // Counts only the '9' characters: "999.999" gives 6 digits.
        iMaxDigitos = strMasc.replaceAll("[^9]", "").length();
        if (iMaxDigitos == 0)
            iMaxDigitos = CTE_MAX_DIGITOS_SEM_MASCARA;
        int iPonto = strMasc.indexOf('.');
        // Decimal places are the characters after the first '.': "999.999" has length 7 and the
        // dot at 3, so 7 - 3 - 1 = 3.
        iCasas = (iPonto < 0) ? 0 : strMasc.length() - iPonto - 1;
        // Without mask decimals the km functions still show km: 1 m mode shows 1234 as 1.234, 10 m
        // mode shows 123 tens as 1.23.
        if (iCasas == 0 && cfg.getOpFuncEspecial() == EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_1_METRO)
            iCasas = 3;
        if (iCasas == 0 && cfg.getOpFuncEspecial() == EnumEditorFuncEspecial.CTE_FUNC_EDICAOKM_10_METROS)
            iCasas = 2;

        // Rebuilds all views, so texts set through the setText methods before this call are lost.
        montaTela();
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Anchors the dialog at the top, moved down by the configured gap, at full screen width.
        lp.gravity = Gravity.TOP;
        lp.y = cfg.getiFolgaTopo();
        lp.width = mDisplayMetrics.widthPixels;
        w.setAttributes(lp);
        if (!dlg.isShowing())
            dlg.show();
    }

    public void setTextMain_E_Editor(String str) { txtMain.setText(str); }

    public void setTextSegundo(String str) { txtSegundo.setText(str); }

    public void setTextTerceiro(String str) { txtTerceiro.setText(str); }

    public boolean isShowing() { return dlg.isShowing(); }

    /** Id passado em ShowEditor (quem abriu o editor). */
    public int getiIdEditor() { return iIdEditor; }

    /** Se as teclas + e - da botoeira devem ir para este editor. */
    public boolean isUsaTeclasMaisEMenos() { return isShowing() && cfg.getOpTipoEdicao().isbIncDec(); }

    /** Fecha sem som e sem avisar o listener. */
    public void ForcaHide_SemSom()
    {
        if (dlg.isShowing())
            dlg.dismiss();
    }

    // ---------------------------------------------------------------- botoeira externa
    public void BotaoExterno_Incrementa() { teclaMaisMenos(true, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO); }

    public void BotaoExterno_Decrementa() { teclaMaisMenos(false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO); }

    public void BotaoExterno_Enter(EnumOrigemBotaoClick opOrigem, Object objExtra) { confirma(opOrigem, objExtra); }

    public void BotaoExterno_ESC() { cancela(EnumEditorCancelOrigem.CTE_EDITOR_CANCEL_BOTAO_EXTERNO); }

    // ---------------------------------------------------------------- teclas
    private void teclaDigito(int iDigito)
    {
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        // The first digit replaces the start value instead of appending to it.
        if (bPrimeiraTecla)
            lValor = 0;
        bPrimeiraTecla = false;
        long lNovo = lValor * 10 + iDigito;
        // With 6 digits allowed, 123456 followed by 7 gives 1234567, seven characters, so the key
        // is ignored; leading zeros never add length, since 0 prints as one character.
        if (String.valueOf(lNovo).length() <= iMaxDigitos)
            lValor = lNovo;
        mostraValor();
    }

    private void teclaApaga(boolean bTudo)
    {
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        bPrimeiraTecla = false;
        // C clears to 0 and the backspace key drops the last digit by dividing by 10; both mark
        // the value as edited, so confirma then returns the edited value.
        lValor = bTudo ? 0 : lValor / 10;
        mostraValor();
    }

    private void teclaMaisMenos(boolean bMais, EnumOrigemBotaoClick opOrigem)
    {
        Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
        // Only editing types change the value; for the others +/- just reports the click to the
        // listener below.
        if (cfg.getOpTipoEdicao().isbEdita())
        {
            bPrimeiraTecla = false;
            // Caps at the largest number with iMaxDigitos digits (6 digits gives 999999) and
            // floors at 0.
            long lMax = (long) Math.pow(10, iMaxDigitos) - 1;
            lValor = Math.max(0, Math.min(lMax, lValor + (bMais ? 1 : -1)));
            mostraValor();
        }
        listener.onClickEmAlgo(bMais ? EnumTeclaEditor.CTE_BOTAO_MAIS : EnumTeclaEditor.CTE_BOTAO_MENOS, opOrigem);
    }

    private void confirma(EnumOrigemBotaoClick opOrigem, Object objExtra)
    {
        // Ignores an Enter arriving after the dialog has closed, such as a repeated keypad press.
        if (!dlg.isShowing())
            return;
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        // Dismissing first lets onOk open the editor again with ShowEditor without this dismiss
        // closing it.
        dlg.dismiss();
        // Edited values are scaled back to metres and capped at Integer.MAX_VALUE: 456 tens in 10
        // m mode gives 4560.
        listener.onOk(bPrimeiraTecla ? iValorInicialMetros : (int) Math.min(Integer.MAX_VALUE, lValor * iPassoMetros), opOrigem, objExtra);
    }

    private void cancela(EnumEditorCancelOrigem opOrigem)
    {
        if (!dlg.isShowing())
            return;
        Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
        dlg.dismiss();
        listener.onCancel(opOrigem);
    }

    private void voltaCampo()
    {
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        // Reached only from the VOLTAR key of the shown dialog, so it skips the showing check.
        dlg.dismiss();
        listener.onVoltaCampo();
    }

    private void mostraValor()
    {
        // Non-editing types keep whatever text the caller set.
        if (!cfg.getOpTipoEdicao().isbEdita())
            return;
        if (iCasas == 0)
        {
            txtMain.setText(String.valueOf(lValor));
            return;
        }
        long lDiv = (long) Math.pow(10, iCasas);
        // Pads the decimal part: with 3 places, 5 shows as 0.005 and 1234 as 1.234.
        txtMain.setText(lValor / lDiv + "." + String.format("%0" + iCasas + "d", lValor % lDiv));
    }

    // ---------------------------------------------------------------- tela
    private void montaTela()
    {
        EnumTipoEdicaoCustom opTipo = cfg.getOpTipoEdicao();
        // The digit grid appears only for editing types whose layout option calls the current A or
        // B layout numeric.
        boolean bNumerico = opTipo.isbEdita() && cfg.getOpOpcoesLayout().isNumerico(bLayoutB);

        LinearLayout raiz = new LinearLayout(mContext);
        raiz.setOrientation(LinearLayout.VERTICAL);
        raiz.setBackgroundColor(Color.LTGRAY);
        int iFolga = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mDisplayMetrics);
        raiz.setPadding(iFolga, iFolga, iFolga, iFolga);

        TextView txtTitulo = texto(cfg.getStrTitulo(), 18, cfg.getRegCfgLegenda_Main().getiLegendaTextColor());
        raiz.addView(txtTitulo);

        txtMain = texto("", 40, cfg.getiTextoMainTextColor());
        txtMain.setBackground(DrawUtils.RectRoundCorner(cfg.getRegBordaCfgTextoMain()));
        txtMain.setOnClickListener(v -> listener.onClickEmAlgo(EnumTeclaEditor.CTE_CLICK_TEXT_MAIN, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO));
        raiz.addView(txtMain);
        // Must follow the creation of txtMain, since it writes into that view.
        mostraValor();

        // Com o teclado numerico grande os textos 2 e 3 so aparecem se a configuracao pedir
        boolean bMostraSecTer = !bNumerico || cfg.isbMostraTextoSecTerTecladoGrandeNumerico();
        txtSegundo = textoSecundario(raiz, cfg.getStrLegendaSegundo(), cfg.getiTextoSecondTextColor(), bMostraSecTer);
        txtSegundo.setBackground(DrawUtils.RectRoundCorner(cfg.getRegBordaCfgTextoSecundario()));
        txtSegundo.setOnClickListener(v -> listener.onClickEmAlgo(EnumTeclaEditor.CTE_CLICK_TEXT_SEGUNDO, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO));
        txtTerceiro = textoSecundario(raiz, cfg.getStrLegendaTerceiro(), cfg.getiTextoTerciarioTextColor(), bMostraSecTer);
        txtTerceiro.setBackground(DrawUtils.RectRoundCorner(cfg.getRegBordaCfgTextoTerciario()));
        txtTerceiro.setOnClickListener(v -> listener.onClickEmAlgo(EnumTeclaEditor.CTE_CLICK_TEXT_TERCEIRO, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO));

        if (bNumerico)
        {
            // Four rows of three keys: C clears, < erases the last digit, the rest are digits 0 to
            // 9.
            String[][] linhas = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"C", "0", "<"}};
            for (String[] linha : linhas)
            {
                LinearLayout ll = linha(raiz);
                for (String strTecla : linha)
                    tecla(ll, strTecla, v -> {
                        if (strTecla.equals("C")) teclaApaga(true);
                        else if (strTecla.equals("<")) teclaApaga(false);
                        else teclaDigito(strTecla.charAt(0) - '0');
                    });
            }
        }

        LinearLayout llControle = linha(raiz);
        if (opTipo.isbIncDec())
        {
            tecla(llControle, "-", v -> teclaMaisMenos(false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO));
            tecla(llControle, "+", v -> teclaMaisMenos(true, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO));
        }
        if (opTipo.isbEdita() && cfg.getOpOpcoesLayout().isbTemB())
            tecla(llControle, "TECLADO", v -> {
                // Texts 2 and 3 are saved because montaTela creates empty views; the main text
                // needs no copy, as mostraValor rewrites it from lValor.
                CharSequence cs2 = txtSegundo.getText(), cs3 = txtTerceiro.getText();
                bLayoutB = !bLayoutB;
                montaTela();
                txtSegundo.setText(cs2);
                txtTerceiro.setText(cs3);
            });
        LinearLayout llFim = linha(raiz);
        if (opTipo.isbVoltar())
            tecla(llFim, "VOLTAR", v -> voltaCampo());
        tecla(llFim, "CANCELA", v -> cancela(EnumEditorCancelOrigem.CTE_EDITOR_CANCEL_TECLA_CANCELA));
        tecla(llFim, "OK", v -> confirma(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null));

        dlg.setContentView(raiz);
    }

    private TextView texto(String str, int iSp, int iCor)
    {
        TextView txt = new TextView(mContext);
        txt.setText(str);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, iSp);
        txt.setTextColor(iCor);
        txt.setGravity(Gravity.CENTER);
        return txt;
    }

    private TextView textoSecundario(LinearLayout raiz, String strLegenda, int iCor, boolean bVisivel)
    {
        // The caption row is added only when visible and non-empty.
        if (bVisivel && strLegenda != null && !strLegenda.isEmpty())
            raiz.addView(texto(strLegenda, 14, cfg.getRegCfgLegenda_Main().getiLegendaTextColor()));
        TextView txt = texto("", 22, iCor);
        // The text view itself is always added, hidden with GONE, so txtSegundo and txtTerceiro
        // are never null once montaTela has run.
        txt.setVisibility(bVisivel ? View.VISIBLE : View.GONE);
        raiz.addView(txt);
        return txt;
    }

    private LinearLayout linha(LinearLayout raiz)
    {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        raiz.addView(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return ll;
    }

    private void tecla(LinearLayout ll, String strTexto, View.OnClickListener onClick)
    {
        Button btn = new Button(mContext);
        btn.setText(strTexto);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        btn.setOnClickListener(onClick);
        // Width 0 with weight 1 shares each row equally: three keys in a digit row get a third
        // each.
        ll.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
