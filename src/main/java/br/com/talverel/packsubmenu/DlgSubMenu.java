/*
 * ShowFunction rebuilds the dialog content on every call. It keeps the first rows-times-columns
 * buttons, makes one view per grid cell, paints the selection, places the window at the bottom and
 * restarts the auto-close timer. Touch clicks, the external-button methods and the timer all share
 * botoes, views and iIdxSelecionado. Each close path goes through ForcaHide_SemSom, which also
 * stops the timer. The timeout runs on the main thread, like the dialog's own callbacks.
 */
package br.com.talverel.packsubmenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.libBotaoSlice.TRegBotao;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

/**
 * Submenu de botoes de funcao numa grade (EnumTipoSubMenu) na parte de baixo da tela. Um toque
 * num botao fecha o menu e entrega ao listener a posicao e o id da funcao; a botoeira externa
 * anda pela selecao (INC/DEC), escolhe (ENTER) ou fecha (ESCAPE).
 */
public class DlgSubMenu
{
    /**
     * Created once and reused by every ShowFunction call.
     */
    private final Dialog dlg;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel exactly this timer before it is posted
     * again.
     */
    private final Runnable runTimeout = () -> cancela(EnumSubMenuCancelOrigem.CTE_SUBMENU_CANCEL_TIMEOUT);

    /**
     * Empty until ShowFunction, so before the first show INC and DEC loop zero times and ENTER
     * fails its bounds check.
     */
    private TRegBotao[] botoes = new TRegBotao[0];
    private View[] views = new View[0];
    private Drawable drawFundoBotao, drawSelecionado;
    private OnDlgSubMenuListener listener;
    /**
     * Stays -1 until the first ShowFunction.
     */
    private int iMenuID = -1;
    /**
     * Taken as given from iIdxBotaoPrimeiro. If it points to a null slot or outside the grid,
     * nothing is highlighted and ENTER does nothing until INC or DEC moves it.
     */
    private int iIdxSelecionado;

    public DlgSubMenu(Context context)
    {
        dlg = new Dialog(context);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fires for the Back key and, when allowed, for a touch outside. The dismiss used by the
        // other paths does not trigger it, so each close is reported once.
        dlg.setOnCancelListener(d -> {
            handler.removeCallbacks(runTimeout);
            Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
            listener.onCancel(EnumSubMenuCancelOrigem.CTE_SUBMENU_CANCEL_VOLTAR_ANDROID);
        });
    }

    public void ShowFunction(DisplayMetrics dm, Context context, TRegCfgSubMenu cfg, int piMenuID, Drawable pDrawFundoBotao,
                             EnumTipoSubMenu opTipo, Drawable pDrawSelecionado, int iIdxBotaoPrimeiro,
                             TRegBotao b0, TRegBotao b1, TRegBotao b2, TRegBotao b3, TRegBotao b4,
                             TRegBotao b5, TRegBotao b6, TRegBotao b7, TRegBotao b8, TRegBotao b9,
                             OnDlgSubMenuListener pListener)
    {
        iMenuID = piMenuID;
        listener = pListener;
        drawFundoBotao = pDrawFundoBotao;
        drawSelecionado = pDrawSelecionado;
        // For example, OITO_POSICOESx gives 2 x 4 = 8, so b8 and b9 are dropped; every type gives
        // at most 10 cells, the size of the array.
        int iQtde = opTipo.getiLinhas() * opTipo.getiColunas();
        TRegBotao[] todos = {b0, b1, b2, b3, b4, b5, b6, b7, b8, b9};
        botoes = new TRegBotao[iQtde];
        System.arraycopy(todos, 0, botoes, 0, iQtde);
        views = new View[iQtde];
        iIdxSelecionado = iIdxBotaoPrimeiro;

        // Window width is a fraction of the screen width; for example, 1080 px at 0.9 gives 972
        // px.
        int iLargura = (int) (dm.widthPixels * cfg.getfPorcHorizontal());
        // The column width is divided as an integer first. For example, 972 / 3 = 324, and 324 *
        // 0.1 gives 32 px per side, plus the fixed 2 px added below.
        int iFolgaLateral = (int) (iLargura / opTipo.getiColunas() * cfg.getfPesoFolgaLateralBotao());

        LinearLayout raiz = new LinearLayout(context);
        raiz.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable fundo = new GradientDrawable();
        fundo.setColor(cfg.getiCor_FundoShape());
        // Stroke of 3 px; the border color is also used for the title text.
        fundo.setStroke(3, cfg.getiCor_BordaShape());
        raiz.setBackground(fundo);
        if (cfg.isbTemTitulo())
        {
            TextView txtTitulo = new TextView(context);
            txtTitulo.setText(cfg.getStrTituloMenu());
            txtTitulo.setTextColor(cfg.getiCor_BordaShape());
            txtTitulo.setGravity(Gravity.CENTER);
            raiz.addView(txtTitulo);
        }
        for (int iLinha = 0; iLinha < opTipo.getiLinhas(); iLinha++)
        {
            LinearLayout ll = new LinearLayout(context);
            // Height 0 with weight 1 gives every row an equal share of the window height.
            raiz.addView(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int iCol = 0; iCol < opTipo.getiColunas(); iCol++)
            {
                int iIdx = iLinha * opTipo.getiColunas() + iCol;
                // Null slots get a blank View, so the grid keeps its shape; such cells are never
                // clickable or highlighted.
                views[iIdx] = (botoes[iIdx] == null) ? new View(context) : botao(context, cfg, iIdx);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                lp.setMargins(iFolgaLateral + 2, 2, iFolgaLateral + 2, 2);
                ll.addView(views[iIdx], lp);
            }
        }
        // Must follow the loop, because it sets backgrounds on the views just created.
        pintaSelecao();

        dlg.setContentView(raiz);
        // When allowed, a touch outside cancels through the dialog's cancel listener and is
        // reported as CTE_SUBMENU_CANCEL_VOLTAR_ANDROID.
        dlg.setCanceledOnTouchOutside(cfg.isbPermiteClickForaDoMenu());
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lpw = w.getAttributes();
        lpw.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lpw.width = iLargura;
        lpw.height = (int) (dm.heightPixels * cfg.getfPorcVertical());
        w.setAttributes(lpw);

        // Removing first means a second call on an open menu restarts the countdown instead of
        // adding a second timer; 5 seconds, for example, posts it for 5000 ms.
        handler.removeCallbacks(runTimeout);
        if (cfg.getiTimeOut_Segundos_Fechar() > 0)
            handler.postDelayed(runTimeout, cfg.getiTimeOut_Segundos_Fechar() * 1000L);
        // A call while the menu is shown only swaps the content in place.
        if (!dlg.isShowing())
            dlg.show();
    }

    /** Id do menu passado em ShowFunction. */
    public int getiMenuID() { return iMenuID; }

    public boolean isShowing() { return dlg.isShowing(); }

    /** Fecha sem som e sem avisar o listener. */
    public void ForcaHide_SemSom()
    {
        handler.removeCallbacks(runTimeout);
        if (dlg.isShowing())
            dlg.dismiss();
    }

    // ---------------------------------------------------------------- botoeira externa
    public void BotaoExterno_ENTER_SELECTED(Object objDados)
    {
        // Only a selected cell inside the grid that holds a button can be chosen.
        if (iIdxSelecionado >= 0 && iIdxSelecionado < botoes.length && botoes[iIdxSelecionado] != null)
            clica(iIdxSelecionado, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_FONE_OUVIDO, objDados);
    }

    public void BotaoExterno_ESCAPE() { cancela(EnumSubMenuCancelOrigem.CTE_SUBMENU_CANCEL_BOTAO_EXTERNO); }

    public void BotaoExterno_INC() { moveSelecao(1); }

    public void BotaoExterno_DEC() { moveSelecao(-1); }

    // ---------------------------------------------------------------- interno
    private void clica(int iIdx, EnumOrigemBotaoClick opOrigem, Object objDados)
    {
        // Hiding before calling the listener lets the listener reopen the menu with ShowFunction;
        // hiding afterwards would dismiss the new menu.
        Som.PlayEvento(EnumTipoTeclado.opTecMenu);
        ForcaHide_SemSom();
        listener.onClick(iIdx, botoes[iIdx].getiID(), opOrigem, objDados);
    }

    private void cancela(EnumSubMenuCancelOrigem opOrigem)
    {
        // Makes ESC a no-op once the menu has closed, so onCancel is not reported twice.
        if (!dlg.isShowing())
            return;
        Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
        ForcaHide_SemSom();
        listener.onCancel(opOrigem);
    }

    /** Proxima (ou anterior) posicao com botao, dando a volta. */
    private void moveSelecao(int iPasso)
    {
        // Visits each other cell once, in step order, with floorMod keeping the index in range.
        // For example, with 6 cells and selection 0, a step of -1 checks 5, 4, 3 and so on. The
        // last try lands on the current cell, so with no other button the selection stays put;
        // with no buttons at all nothing happens.
        for (int i = 1; i <= botoes.length; i++)
        {
            int iIdx = Math.floorMod(iIdxSelecionado + iPasso * i, botoes.length);
            if (botoes[iIdx] != null)
            {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                iIdxSelecionado = iIdx;
                pintaSelecao();
                return;
            }
        }
    }

    private void pintaSelecao()
    {
        for (int i = 0; i < botoes.length; i++)
        {
            if (botoes[i] == null)
                continue;
            // The selected cell gets drawSelecionado; the others get their own background or,
            // failing that, the shared default.
            Drawable d = (i == iIdxSelecionado) ? drawSelecionado
                    : (botoes[i].getDrawFundo() != null ? botoes[i].getDrawFundo() : drawFundoBotao);
            // Each view gets its own mutated copy, so state changes on one view's background do
            // not alter the drawable shared by the others.
            views[i].setBackground(copia(d));
        }
    }

    private View botao(Context context, TRegCfgSubMenu cfg, final int iIdx)
    {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        // The image is optional and, when present, takes the height left above the text.
        if (botoes[iIdx].getBmpImageBotao() != null)
        {
            ImageView img = new ImageView(context);
            img.setImageBitmap(botoes[iIdx].getBmpImageBotao());
            img.setAdjustViewBounds(true);
            ll.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        TextView txt = new TextView(context);
        txt.setText(botoes[iIdx].getStrTexto());
        txt.setTextColor(cfg.getiCor_Letra());
        txt.setGravity(Gravity.CENTER);
        ll.addView(txt);
        // Touch clicks report the glass origin and no extra data.
        ll.setOnClickListener(v -> clica(iIdx, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null));
        return ll;
    }

    private static Drawable copia(Drawable d)
    {
        // Drawables without a constant state cannot be copied and are set as the same instance.
        if (d == null || d.getConstantState() == null)
            return d;
        return d.getConstantState().newDrawable().mutate();
    }
}
