/*
 * Holds one keypad event as plain state: which button, the kind of touch, where the click came
 * from and the odometer capture of that moment. Every field starts at a neutral default, so an
 * event built without setters reads as no button, a dry touch and no origin.
 */
package br.com.talverel.hodom.bean;

import br.com.talverel.hodom.AutoW.TRegCapture;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

/** Evento de botoeira: qual botão, que tipo de toque, de onde veio e a captura do instante. */
public class TRegQualBotaoTipoToque {

    private EnumBotaoBotoeira opBotaoBotoeira = EnumBotaoBotoeira.CTE_BOT_NONE;
    private EnumTipoToqueTecla opTipoToqueTecla = EnumTipoToqueTecla.CTE_TOQUE_SECO;
    private EnumOrigemBotaoClick opOrigemBotaoClick = EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_NONE;
    private TRegCapture RegCapture = new TRegCapture();

    public EnumBotaoBotoeira getOpBotaoBotoeira() { return opBotaoBotoeira; }
    public void setOpBotaoBotoeira(EnumBotaoBotoeira op) { opBotaoBotoeira = op; }
    public EnumTipoToqueTecla getOpTipoToqueTecla() { return opTipoToqueTecla; }
    public void setOpTipoToqueTecla(EnumTipoToqueTecla op) { opTipoToqueTecla = op; }
    public EnumOrigemBotaoClick getOpOrigemBotaoClick() { return opOrigemBotaoClick; }
    public void setOpOrigemBotaoClick(EnumOrigemBotaoClick op) { opOrigemBotaoClick = op; }
    public TRegCapture getRegCapture() { return RegCapture; }
    public void setRegCapture(TRegCapture reg) { RegCapture = reg; }

    /**
     * For a non-null touch type exactly one of the three is* checks is true, since each compares
     * against a different constant of EnumTipoToqueTecla.
     */
    public boolean isbToqueSeco() { return opTipoToqueTecla == EnumTipoToqueTecla.CTE_TOQUE_SECO; }
    /** Segurou: a primeira repetição. */
    public boolean isbRepUni() { return opTipoToqueTecla == EnumTipoToqueTecla.CTE_PRIMEIRA_REPETENCIA; }
    /** Continua segurando: as repetições seguintes. */
    public boolean isbRepTec() { return opTipoToqueTecla == EnumTipoToqueTecla.CTE_REPETENCIAS_SEGUINTES; }
}
