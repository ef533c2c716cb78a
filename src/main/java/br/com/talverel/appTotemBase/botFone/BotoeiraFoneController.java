/*
 * Turns headset and volume key events into botoeira events for one listener. Both key-down and
 * key-up must be routed here: the hook button's long click is found on a repeated key-down and its
 * single click on key-up, with bLongoJaAvisado linking the two.
 */
package br.com.talverel.appTotemBase.botFone;

import android.view.KeyEvent;

/**
 * Botões do fone de ouvido como botoeira: o botão do fone dá um clique (ao soltar) ou um clique
 * longo (ao segurar, uma vez); volume + e - dão um evento por toque. Outras teclas não são tratadas.
 */
public class BotoeiraFoneController {

    private final OnBotoeiraFoneControllerListener listener;
    /**
     * Set once the long click has fired for the current press. It stops the key-up from also
     * sending a single click.
     */
    private boolean bLongoJaAvisado;

    public BotoeiraFoneController(OnBotoeiraFoneControllerListener listener) {
        this.listener = listener;
    }

    public boolean TrataKeyDown_SePrecisar(int iKeyCode, KeyEvent event) {
        switch (iKeyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // The first key-down of a press, with repeat count 0, clears the flag. The first
                // auto-repeat then fires the long click, and later repeats do nothing.
                if (event.getRepeatCount() == 0)
                    bLongoJaAvisado = false;
                else if (!bLongoJaAvisado) {
                    bLongoJaAvisado = true;
                    listener.onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento.BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx);
                }
                // Returning true tells the caller the key was handled here.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Only the first key-down sends an event, so holding a volume key gives one event
                // and not a stream.
                if (event.getRepeatCount() == 0) listener.onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento.KEYCODE_VOLUME_DOWN);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getRepeatCount() == 0) listener.onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento.KEYCODE_VOLUME_UP);
                return true;
            default:
                // Other keys return false, leaving them to the caller.
                return false;
        }
    }

    public boolean TrataKeyUp_SePrecisar(int iKeyCode, KeyEvent event) {
        switch (iKeyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (!bLongoJaAvisado)
                    listener.onEvendoBotoeira(EnumBotoeiraFoneOuvidoEvento.BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT);
                return true;
            // Volume key-ups are handled with no event, because the event already went out on
            // key-down.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            default:
                return false;
        }
    }
}
