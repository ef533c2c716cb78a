package br.com.talverel.Sdl;

import br.com.talverel.SelfDisplay.EnumCampos;

/**
 * Resultado de um toque no editor da tela: o campo atingido, ou null se nenhum.
 */
public class TRegClickCampo {
    private EnumCampos opCampoSelected;

    public TRegClickCampo(EnumCampos opCampoSelected) {
        this.opCampoSelected = opCampoSelected;
    }

    public EnumCampos getOpCampoSelected_Pode_Ser_Null() { return opCampoSelected; }
    public void setOpCampoSelected(EnumCampos op) { opCampoSelected = op; }
}
