/*
 * Callbacks that receive the new rectangle for either list.
 */
package br.com.talverel.appTotemBase.TelaUtil;

import android.graphics.Rect;

public interface OnTelaUIRamListener {
    void onResizeListRBE(Rect RectNew);

    void onResizeListLibOrg(Rect RectNew);
}
