/*
 * Plain settings that DlgSubMenu.ShowFunction reads on each opening; a change made after that call
 * takes effect only on the next call.
 */
package br.com.talverel.packsubmenu;

import android.graphics.Color;

/**
 * Aparencia e comportamento de uma abertura do submenu. Os tamanhos sao fracoes da tela; o
 * timeout (0 = sem) fecha o menu sozinho.
 */
public class TRegCfgSubMenu
{
    private int iCor_FundoShape = Color.DKGRAY;
    /**
     * Also used as the title text color.
     */
    private int iCor_BordaShape = Color.LTGRAY;
    private int iCor_Letra = Color.BLACK;
    private boolean bTemTitulo = false;
    /**
     * Shown only when bTemTitulo is true.
     */
    private String strTituloMenu = "";
    /**
     * Fractions of the screen height and width given to the window; 1.0 fills that dimension.
     */
    private float fPorcVertical = 1.0f;
    private float fPorcHorizontal = 1.0f;
    /**
     * At zero, each button keeps only the fixed 2 px margin on each side.
     */
    private float fPesoFolgaLateralBotao = 0.0f;
    /**
     * Seconds; ShowFunction multiplies the value by 1000, and only values above zero start the
     * timer.
     */
    private int iTimeOut_Segundos_Fechar = 0;
    /**
     * When false, a touch outside does nothing; when true, it cancels with origin
     * CTE_SUBMENU_CANCEL_VOLTAR_ANDROID.
     */
    private boolean bPermiteClickForaDoMenu = false;

    public int getiCor_FundoShape() { return iCor_FundoShape; }
    public void setiCor_FundoShape(int i) { iCor_FundoShape = i; }
    public int getiCor_BordaShape() { return iCor_BordaShape; }
    public void setiCor_BordaShape(int i) { iCor_BordaShape = i; }
    public int getiCor_Letra() { return iCor_Letra; }
    public void setiCor_Letra(int i) { iCor_Letra = i; }
    public boolean isbTemTitulo() { return bTemTitulo; }
    public void setbTemTitulo(boolean b) { bTemTitulo = b; }
    public String getStrTituloMenu() { return strTituloMenu; }
    public void setStrTituloMenu(String s) { strTituloMenu = s; }
    public float getfPorcVertical() { return fPorcVertical; }
    public void setfPorcVertical(float f) { fPorcVertical = f; }
    public float getfPorcHorizontal() { return fPorcHorizontal; }
    public void setfPorcHorizontal(float f) { fPorcHorizontal = f; }
    /** Folga de cada lado de um botao, como fracao da largura da coluna. */
    public float getfPesoFolgaLateralBotao() { return fPesoFolgaLateralBotao; }
    public void setfPesoFolgaLateralBotao(float f) { fPesoFolgaLateralBotao = f; }
    public int getiTimeOut_Segundos_Fechar() { return iTimeOut_Segundos_Fechar; }
    public void setiTimeOut_Segundos_Fechar(int i) { iTimeOut_Segundos_Fechar = i; }
    public boolean isbPermiteClickForaDoMenu() { return bPermiteClickForaDoMenu; }
    public void setbPermiteClickForaDoMenu(boolean b) { bPermiteClickForaDoMenu = b; }
}
