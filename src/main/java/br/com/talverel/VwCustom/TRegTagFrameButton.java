package br.com.talverel.VwCustom;

import android.graphics.drawable.Drawable;

/**
 * Tag de um botao dentro de um FrameButton: grupo (iTagDaView) e os fundos proprios
 * apertado/solto (null usa os do FrameButton).
 */
public class TRegTagFrameButton {
    public int      iTagDaView;
    public Drawable drawApertado_ON;
    public Drawable drawSolto_OFF;
}
