package br.com.talverel.VwTotLib;

import android.graphics.drawable.GradientDrawable;

public class DrawUtils {

    // Retangulo de cantos arredondados com a borda e o fundo do registro
    public static GradientDrawable RectRoundCorner(TRegBordaCfg cfg) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(cfg.getiShapeCornerRadiusPx());
        d.setColor(cfg.getiCor_FundoShape());
        d.setStroke(cfg.getiShapeLineEspessuraPx(), cfg.getiCor_BordaShape());
        return d;
    }
}
