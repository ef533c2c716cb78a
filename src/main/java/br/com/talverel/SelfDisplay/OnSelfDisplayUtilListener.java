/*
 * Callbacks from SelfDisplayUtils: editor opened, and a field's new rectangle.
 */
package br.com.talverel.SelfDisplay;

import android.graphics.Rect;

public interface OnSelfDisplayUtilListener {
    void onAvisaSelfIniciado();

    void onMove(EnumCampos oCampo, Rect newRect);
}
