/*
 * Loads the 3D button backgrounds once from resources and hands out the same instances on every
 * call.
 */
package br.com.talverel.libBotaoSlice;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import br.com.talverel.appTotemBase.R;

/**
 * Fundos 3D dos botoes, carregados uma vez. A "copia" do branco e' um objeto separado, para
 * que quem muda o seu estado nao mude o branco comum.
 */
public class BtnBmp {
    private final Drawable drawBranco, drawBrancoCopia, drawVerde, drawAmarelo, drawVermelho, drawCinza, drawAzul;

    public BtnBmp(Resources res) {
        drawBranco      = res.getDrawable(R.drawable.btn_slice_base_100_branco);
        // mutate() gives this drawable its own state, so a tint, alpha or level set on it does not
        // show on drawBranco, which comes from the same resource.
        drawBrancoCopia = res.getDrawable(R.drawable.btn_slice_base_100_branco).mutate();
        // The other six are not mutated, so changing their state may reach other drawables loaded
        // from the same resource.
        drawVerde       = res.getDrawable(R.drawable.btn_slice_base_100_verde);
        drawAmarelo     = res.getDrawable(R.drawable.btn_slice_base_100_amarelo);
        drawVermelho    = res.getDrawable(R.drawable.btn_slice_base_100_vermelho);
        drawCinza       = res.getDrawable(R.drawable.btn_slice_base_100_cinza);
        drawAzul        = res.getDrawable(R.drawable.btn_slice_base_100_azul);
    }

    public Drawable getDrawBmpBtn3D_Branco() { return drawBranco; }
    public Drawable getDrawBmpBtn3D_BrancoCopia() { return drawBrancoCopia; }
    public Drawable getDrawBmpBtn3D_Verde() { return drawVerde; }
    public Drawable getDrawBmpBtn3D_Amarelo() { return drawAmarelo; }
    public Drawable getDrawBmpBtn3D_Vermelho() { return drawVermelho; }
    public Drawable getDrawBmpBtn3D_Cinza() { return drawCinza; }
    public Drawable getDrawBmpBtn3D_Azul() { return drawAzul; }
}
