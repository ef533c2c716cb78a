package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Campo de texto da tela: o texto centrado no seu fundo (borda), com uma legenda pequena
 * opcional no canto superior esquerdo. Com auto size o texto encolhe para caber na largura.
 */
public class Vtf extends TextView {
    private String  strLegenda = "";
    private boolean bTemLegenda;
    private int     iLegendaCor;
    private int     iLegendaFolga;
    private int     iLegendaTextSize;
    private boolean bAutoSize;
    private boolean bConfereSizePx;
    private float   fTextSizeBasePx;
    private float   fFolgaVertical, fFolgaHorizontal;
    private final Paint paintLegenda = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Vtf(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        fTextSizeBasePx = getTextSize();
    }

    public Vtf(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null)
            setGravity(Gravity.CENTER);
        fTextSizeBasePx = getTextSize();
    }

    public void setLegendaText(String s) { strLegenda = s; invalidate(); }
    public void setbTemLegenda(boolean b) { bTemLegenda = b; invalidate(); }
    public void setLegendaColor(int iCor) { iLegendaCor = iCor; invalidate(); }

    public void setLegendaFolgaAndSize(int iFolga, int iSize) {
        iLegendaFolga = iFolga;
        iLegendaTextSize = iSize;
        invalidate();
    }

    public void setAutoSize(boolean b) { bAutoSize = b; ajustaAutoSize(); }

    // Com true o auto size confere tambem a altura, nao so a largura
    public void setbConfereSizePx(boolean b) { bConfereSizePx = b; ajustaAutoSize(); }

    // O tamanho dado aqui e' o maximo que o auto size usa
    @Override
    public void setTextSize(int unit, float size) {
        fTextSizeBasePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        ajustaAutoSize();
    }

    /**
     * Maior tamanho de letra (px, ate iMax) em que sTexto cabe em w x h, tirando as folgas
     * (fracoes da altura e da largura). sNome so identifica o campo.
     */
    public float calcRefitTextSize(String sNome, String sTexto, int w, int h, float fFolgaVert, float fFolgaHoriz, int iMax) {
        fFolgaVertical = fFolgaVert;
        fFolgaHorizontal = fFolgaHoriz;
        return calcTamanho(sTexto, w, h, true, iMax);
    }

    private float calcTamanho(String sTexto, int w, int h, boolean bConfereAltura, float fMax) {
        Paint p = new Paint(getPaint());
        p.setTextSize(100f);
        float fLarg100 = p.measureText(sTexto == null ? "" : sTexto);
        float fAlt100 = p.getFontSpacing();
        if (fAlt100 <= 0) fAlt100 = 117f;
        float fTam = fMax;
        if (fLarg100 > 0)
            fTam = Math.min(fTam, w * (1f - fFolgaHorizontal) * 100f / fLarg100);
        if (bConfereAltura)
            fTam = Math.min(fTam, h * (1f - fFolgaVertical) * 100f / fAlt100);
        return Math.max(1f, fTam);
    }

    private void ajustaAutoSize() {
        if (!bAutoSize || getWidth() <= 0) return;
        float fTam = calcTamanho(getText().toString(), getWidth(), getHeight(), bConfereSizePx, fTextSizeBasePx);
        if (fTam != getTextSize())
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTam);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        ajustaAutoSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ajustaAutoSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bTemLegenda && strLegenda.length() > 0) {
            paintLegenda.setColor(iLegendaCor);
            paintLegenda.setTextSize(iLegendaTextSize);
            canvas.drawText(strLegenda, iLegendaFolga, iLegendaFolga + iLegendaTextSize, paintLegenda);
        }
    }
}
