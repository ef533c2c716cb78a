package br.com.talverel.libBotaoSlice;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.pakLayout.LayoutUtil;

/**
 * Ajustes dos botoes feitos de imagens (fundo "slice" com icone e/ou texto).
 */
public class BtnUtil {
    private static final float FOLGA_ICONE = 0.15f;          // margem do icone dentro do fundo
    private static final float PARTE_TEXTO = 0.35f;          // parte de baixo do botao com icone e texto

    // Texto do botao no maior tamanho que cabe no rect; devolve esse tamanho (px)
    public static float AjustaTextoBotao(Vtf vtf, String strTexto, Rect rect, int iCorTexto) {
        float fTam = vtf.calcRefitTextSize("btn", strTexto, rect.width(), rect.height(), 0.3f, 0.15f, 1000);
        vtf.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTam);
        vtf.setTextColor(iCorTexto);
        vtf.setText(strTexto);
        return fTam;
    }

    // Icone centrado, com margem, dentro do rect do botao
    public static void AjustaImageViewBotaoSlice(Context ctx, ImageView img, Rect rect, boolean bComFolga) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int iPad = bComFolga ? (int) (Math.min(rect.width(), rect.height()) * FOLGA_ICONE) : 0;
        img.setPadding(iPad, iPad, iPad, iPad);
    }

    /**
     * Botao com icone e texto dentro de um container: o texto ocupa o botao todo sobre o fundo,
     * escrito embaixo; o icone fica na parte de cima, na frente. rect esta nas coordenadas do
     * container.
     */
    public static void AjustaBotaoImageTexto(Context ctx, Vtf vtf, ImageView img, Drawable drawFundo, String strTexto, Rect rect, int iCorTexto) {
        Rect rTexto = new Rect(rect);
        rTexto.top = rect.bottom - (int) (rect.height() * PARTE_TEXTO);
        Rect rIcone = new Rect(rect);
        rIcone.bottom = rTexto.top;

        vtf.setLayoutParams(LayoutUtil.NovoFrameLayout(rect));
        vtf.setBackground(drawFundo);
        vtf.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        float fTam = vtf.calcRefitTextSize("btn", strTexto, rTexto.width(), rTexto.height(), 0.2f, 0.15f, 1000);
        vtf.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTam);
        vtf.setTextColor(iCorTexto);
        vtf.setText(strTexto);

        img.setLayoutParams(LayoutUtil.NovoFrameLayout(rIcone));
        AjustaImageViewBotaoSlice(ctx, img, rIcone, true);
        img.bringToFront();
    }
}
