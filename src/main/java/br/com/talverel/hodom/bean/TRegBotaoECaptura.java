package br.com.talverel.hodom.bean;

import br.com.talverel.hodom.AutoW.TRegCapture;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

/** Um clique (de onde veio) com a captura do hodômetro feita no instante dele. */
public class TRegBotaoECaptura {

    private EnumOrigemBotaoClick opOrigemBotaoClick = EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE;
    private TRegCapture RegCapture = new TRegCapture();

    public EnumOrigemBotaoClick getOpOrigemBotaoClick() { return opOrigemBotaoClick; }
    public void setOpOrigemBotaoClick(EnumOrigemBotaoClick op) { opOrigemBotaoClick = op; }
    public TRegCapture getRegCapture() { return RegCapture; }
    public void setRegCapture(TRegCapture reg) { RegCapture = reg; }
}
