/*
 * Holds the mutable settings read when the editor opens. Its defaults give a plain numeric edit:
 * simple edit screen, large numeric keyboard with no second keyboard, no special function, no top
 * gap and white text. Each field is read or written through its own getter and setter, except the
 * caption and two border configs, which are changed in place.
 */
package br.com.talverel.libEditorGenerico;

import android.graphics.Color;

import br.com.talverel.VwTotLib.TRegBordaCfg;

/**
 * Configuracao de uma abertura do editor: titulo e legendas, tipo de tela, teclados, funcao
 * especial, folga do topo e cores dos tres textos.
 */
public class TRegEditorCfg
{
    /**
     * Texts start as empty strings rather than null, so the getters return null only if a setter
     * was given null.
     */
    private String strTitulo = "";
    private String strLegendaSegundo = "";
    private String strLegendaTerceiro = "";
    /**
     * The default screen edits a number without + and - and without a back key.
     */
    private EnumTipoEdicaoCustom opTipoEdicao = EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES;
    /**
     * Default keyboard A is the large numeric one and there is no keyboard B, so isbTemB is false.
     */
    private EnumOpcoesLayoutTeclado opOpcoesLayout = EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL;
    private EnumEditorFuncEspecial opFuncEspecial = EnumEditorFuncEspecial.CTE_FUNC_NONE;
    private int iFolgaTopo = 0;
    private boolean bMostraTextoSecTerTecladoGrandeNumerico = false;
    /**
     * The main caption and the secondary and tertiary border configs are final and have no
     * setters; callers change them through the object the getter returns.
     */
    private final TRegCfgLegenda RegCfgLegenda_Main = new TRegCfgLegenda();
    /**
     * Unlike the other two border configs, this one is not final and has a setter, so another
     * instance can replace it.
     */
    private TRegBordaCfg RegBordaCfgTextoMain = new TRegBordaCfg();
    private final TRegBordaCfg RegBordaCfgTextoSecundario = new TRegBordaCfg();
    private final TRegBordaCfg RegBordaCfgTextoTerciario = new TRegBordaCfg();
    /**
     * Colours are ARGB ints as in android.graphics.Color; all three texts default to white.
     */
    private int iTextoMainTextColor = Color.WHITE;
    private int iTextoSecondTextColor = Color.WHITE;
    private int iTextoTerciarioTextColor = Color.WHITE;

    public String getStrTitulo() { return strTitulo; }
    public void setStrTitulo(String strTitulo) { this.strTitulo = strTitulo; }
    public String getStrLegendaSegundo() { return strLegendaSegundo; }
    public void setStrLegendaSegundo(String s) { this.strLegendaSegundo = s; }
    public String getStrLegendaTerceiro() { return strLegendaTerceiro; }
    public void setStrLegendaTerceiro(String s) { this.strLegendaTerceiro = s; }
    public EnumTipoEdicaoCustom getOpTipoEdicao() { return opTipoEdicao; }
    public void setOpTipoEdicao(EnumTipoEdicaoCustom op) { this.opTipoEdicao = op; }
    public EnumOpcoesLayoutTeclado getOpOpcoesLayout() { return opOpcoesLayout; }
    public void setOpOpcoesLayout(EnumOpcoesLayoutTeclado op) { this.opOpcoesLayout = op; }
    public EnumEditorFuncEspecial getOpFuncEspecial() { return opFuncEspecial; }
    public void setOpFuncEspecial(EnumEditorFuncEspecial op) { this.opFuncEspecial = op; }
    public int getiFolgaTopo() { return iFolgaTopo; }
    public void setiFolgaTopo(int iFolgaTopo) { this.iFolgaTopo = iFolgaTopo; }
    public boolean isbMostraTextoSecTerTecladoGrandeNumerico() { return bMostraTextoSecTerTecladoGrandeNumerico; }
    public void setbMostraTextoSecTerTecladoGrandeNumerico(boolean b) { this.bMostraTextoSecTerTecladoGrandeNumerico = b; }
    public TRegCfgLegenda getRegCfgLegenda_Main() { return RegCfgLegenda_Main; }
    public TRegBordaCfg getRegBordaCfgTextoMain() { return RegBordaCfgTextoMain; }
    public void setRegBordaCfgTextoMain(TRegBordaCfg reg) { this.RegBordaCfgTextoMain = reg; }
    public TRegBordaCfg getRegBordaCfgTextoSecundario() { return RegBordaCfgTextoSecundario; }
    public TRegBordaCfg getRegBordaCfgTextoTerciario() { return RegBordaCfgTextoTerciario; }
    public int getiTextoMainTextColor() { return iTextoMainTextColor; }
    public void setiTextoMainTextColor(int i) { this.iTextoMainTextColor = i; }
    public int getiTextoSecondTextColor() { return iTextoSecondTextColor; }
    public void setiTextoSecondTextColor(int i) { this.iTextoSecondTextColor = i; }
    public int getiTextoTerciarioTextColor() { return iTextoTerciarioTextColor; }
    public void setiTextoTerciarioTextColor(int i) { this.iTextoTerciarioTextColor = i; }
}
