/*
 * Receives the AutoW controller's debug text: TNav lines and general messages.
 */
package br.com.talverel.hodom.AutoW;

public interface OnAutoWControllerListener {
    void onDebugTNav(String msg);
    void onDebugMsg(String msg);
}
