/*
 * Gets each botoeira event that BotoeiraFoneController decodes from headset and volume keys.
 */
package br.com.talverel.appTotemBase.botFone;

public interface OnBotoeiraFoneControllerListener {
    void onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento opEstado);
}
