/*
 * Describes one menu button: text, optional image, function id and background, plus whether a
 * click closes the menu and whether it acts as a cancel.
 */
package br.com.talverel.libBotaoSlice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Um botao de menu: texto, imagem, id da funcao e fundo (null = fundo padrao do menu).
 */
public class TRegBotao {
    private String   strTexto;
    private Bitmap   bmpImageBotao;
    private int      iID;
    private Drawable drawFundo;
    /**
     * Defaults: a click closes the menu and the button is not a cancel; the constructor leaves
     * both as is, so only the setters change them.
     */
    private boolean  bFechaMenu = true;
    private boolean  bTipoCancelamento = false;

    public TRegBotao(String strTexto, Bitmap bmpImageBotao, int iID, Drawable drawFundo) {
        this.strTexto = strTexto;
        this.bmpImageBotao = bmpImageBotao;
        this.iID = iID;
        this.drawFundo = drawFundo;
    }

    public String getStrTexto() { return strTexto; }
    public void setStrTextoBotao(String s) { strTexto = s; }
    public Bitmap getBmpImageBotao() { return bmpImageBotao; }
    public void setBmpImageBotao(Bitmap bmp) { bmpImageBotao = bmp; }
    /**
     * No setter, so the id is fixed at construction.
     */
    public int getiID() { return iID; }
    public Drawable getDrawFundo() { return drawFundo; }
    public boolean isbFechaMenu() { return bFechaMenu; }
    public void setbFechaMenu(boolean b) { bFechaMenu = b; }
    public boolean isbTipoCancelamento() { return bTipoCancelamento; }
    public void setbTipoCancelamento(boolean b) { bTipoCancelamento = b; }
}
