package br.com.talverel.packAndroidScreen;

import android.app.Activity;
import android.view.WindowManager;

public class KeepOnUtil
{
    /** Mantem (ou deixa de manter) a tela ligada enquanto a activity estiver visivel. */
    public static void setKeepScreenOn(Activity activity, boolean bLigada)
    {
        if (bLigada)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
