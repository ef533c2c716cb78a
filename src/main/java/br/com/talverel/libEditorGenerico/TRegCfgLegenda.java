package br.com.talverel.libEditorGenerico;

import android.graphics.Color;

/**
 * Legenda (titulo) de um texto do editor.
 */
public class TRegCfgLegenda
{
    private int iLegendaTextColor = Color.BLACK;

    public int getiLegendaTextColor() { return iLegendaTextColor; }

    public void setiLegendaTextColor(int iLegendaTextColor) { this.iLegendaTextColor = iLegendaTextColor; }
}
