package br.com.talverel.pakLayout;

import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

public class LayoutUtil
{
    /** Parametros que poem a view exatamente sobre o rect, dentro de um FrameLayout. */
    public static FrameLayout.LayoutParams NovoFrameLayout(Rect rect)
    {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rect.width(), rect.height(), Gravity.TOP | Gravity.LEFT);
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        return lp;
    }
}
