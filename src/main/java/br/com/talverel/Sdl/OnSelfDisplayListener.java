/*
 * Callbacks from the Vsd overlay: the selected field was dragged or resized, or a touch landed
 * outside it.
 */
package br.com.talverel.Sdl;

import android.graphics.Rect;

public interface OnSelfDisplayListener {
    void OnMoveOuZoomCampo(Rect RectTemp_Move_SetWH, TRegClickCampo parRegClick_CampoSelected);

    void onTouchDown(int ponto_x, int ponto_y, TRegSelfDisplayCfg regSelfCfgMax, TRegClickCampo parRegClick_CampoAtual);
}
