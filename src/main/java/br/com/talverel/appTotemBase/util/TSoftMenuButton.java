package br.com.talverel.appTotemBase.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;

/**
 * Botão flutuante do menu: some depois de um tempo sem toque (na navegação) e volta a aparecer
 * (rebrilha) no próximo toque em qualquer lugar da tela.
 */
public class TSoftMenuButton {

    public static final int CTE_MS_APAGAR = 8000;

    private final OnSoftMenuListener listener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean bVisivel = true;

    private final Runnable rApaga = new Runnable() {
        @Override public void run() {
            bVisivel = false;
            listener.onSoftMenu_Hide();
        }
    };

    public TSoftMenuButton(Context context, OnSoftMenuListener listener) {
        this.listener = listener;
    }

    /** Um toque na tela: o botão aparece; se o estado permite, volta a contar para apagar. */
    public void ClicouAlgo(boolean bCabeResetTempoRebrilho) {
        mHandler.removeCallbacks(rApaga);
        if (!bVisivel) {
            bVisivel = true;
            listener.onSoftMenu_Show();
        }
        if (bCabeResetTempoRebrilho)
            mHandler.postDelayed(rApaga, CTE_MS_APAGAR);
    }

    /** Clique no próprio botão: fica visível e o tempo recomeça. */
    public void ClickNoMenuSuspenso() {
        ClicouAlgo(true);
    }

    /** Quadrado de um oitavo do menor lado da tela, no canto configurado. */
    public Rect CalculaRect(Context context, DisplayMetrics dm, EnumSoftMenuPosicao opPosicao) {
        int iLado = Math.min(dm.widthPixels, dm.heightPixels) / 8;
        boolean bEsquerda = opPosicao == EnumSoftMenuPosicao.CTE_SOFT_MENU_INFERIOR_ESQUERDO || opPosicao == EnumSoftMenuPosicao.CTE_SOFT_MENU_SUPERIOR_ESQUERDO;
        boolean bEmCima = opPosicao == EnumSoftMenuPosicao.CTE_SOFT_MENU_SUPERIOR_DIREITO || opPosicao == EnumSoftMenuPosicao.CTE_SOFT_MENU_SUPERIOR_ESQUERDO;
        int x = bEsquerda ? 0 : dm.widthPixels - iLado;
        int y = bEmCima ? 0 : dm.heightPixels - iLado;
        return new Rect(x, y, x + iLado, y + iLado);
    }

    public void Resize_BotaoMenu_bringToFront(ImageView img, Rect rect) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rect.width(), rect.height());
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        img.setLayoutParams(lp);
        img.bringToFront();
    }
}
