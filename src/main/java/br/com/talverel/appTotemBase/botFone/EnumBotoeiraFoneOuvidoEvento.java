package br.com.talverel.appTotemBase.botFone;

/** Evento dos botões do fone de ouvido usados como botoeira. */
public enum EnumBotoeiraFoneOuvidoEvento {
    BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT,
    BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx,
    KEYCODE_VOLUME_DOWN,
    KEYCODE_VOLUME_UP
}
