package br.com.talverel.packUtilsTotem;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class PxDpUtil
{
    public static float convertDpToPixel(float fDp, Context context)
    {
        return fDp * context.getResources().getDisplayMetrics().density;
    }

    /** Milimetros em pixels: x pela densidade horizontal da tela, y pela vertical. */
    public static Point convertMMToPx(float fMM, Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(Math.round(fMM * dm.xdpi / 25.4f), Math.round(fMM * dm.ydpi / 25.4f));
    }
}
