package br.com.talverel.packBean;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Um botao e o fundo que ele tinha antes de ser marcado como selecionado.
 */
public class TRegBotFundo
{
    private final View vwView;
    private final Drawable drawFundoOriginal;

    public TRegBotFundo(View vwView, Drawable drawFundoOriginal)
    {
        this.vwView = vwView;
        this.drawFundoOriginal = drawFundoOriginal;
    }

    public View getVwView() { return vwView; }

    public Drawable getDrawFundoOriginal() { return drawFundoOriginal; }
}
