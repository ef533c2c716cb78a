package br.com.talverel.appTotemBase.TelaUtil;

import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.talverel.VwTotLib.Vpb;

/**
 * Views do icone de bateria: container, fundo, barra de carga e os sinais de energia externa.
 */
public class TRegBateriaViews {
    public FrameLayout mFrame_Container_BateriaIconex;
    public ImageView   img_Bat_Fundo;
    public ImageView   img_EnergiaExterna_Raio;
    public ImageView   img_EnergiaExterna_FonteParede;
    public Vpb         mVwProgress_BatProgress;
}
