/*
 * Settings read by Vpb when drawing: background and stick fill and outline colours for off and
 * active states, plus pixel sizes. A new instance has every colour 0 (fully transparent), every
 * size 0 and ten sticks.
 */
package br.com.talverel.VwTotLib;

/**
 * Cores e medidas de uma barra de progresso feita de palitos (Vpb).
 */
public class TRegProgBarCfg {
    public int iCorFundoShape;
    public int iCorFundoLinhaBorda;
    public int iCorElementoShape_Off;
    public int iCorElementoLinhaBorda_Off;
    public int iCorElementoShape_Ativado;
    public int iCorElementoLinhaBorda_Ativado;
    /**
     * Vpb insets each stick on all sides by this plus half the stick outline width.
     */
    public int iMetadeFolgaEntreElementosPx;
    public int iEspessuraLinhaBordaFundoPx;
    public int iEspessuraLinhasPx;
    /**
     * Vpb draws at least one cell when this is 0 or less, but lights none then.
     */
    public int iQtdePalitos = 10;

    public void setiCorFundoShape(int i) { iCorFundoShape = i; }
    public void setiCorFundoLinhaBorda(int i) { iCorFundoLinhaBorda = i; }
    public void setiCorElementoShape_Off(int i) { iCorElementoShape_Off = i; }
    public void setiCorElementoLinhaBorda_Off(int i) { iCorElementoLinhaBorda_Off = i; }
    public void setiCorElementoShape_Ativado(int i) { iCorElementoShape_Ativado = i; }
    public void setiCorElementoLinhaBorda_Ativado(int i) { iCorElementoLinhaBorda_Ativado = i; }
    public void setiMetadeFolgaEntreElementosPx(int i) { iMetadeFolgaEntreElementosPx = i; }
    public void setiEspessuraLinhaBordaFundoPx(int i) { iEspessuraLinhaBordaFundoPx = i; }
    public void setiEspessuraLinhasPx(int i) { iEspessuraLinhasPx = i; }
    public void setiQtdePalitos(int i) { iQtdePalitos = i; }
}
