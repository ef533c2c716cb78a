/*
 * Callbacks that TSoftMenuButton fires when its floating menu button hides or shows.
 */
package br.com.talverel.appTotemBase.util;

public interface OnSoftMenuListener {
    void onSoftMenu_Hide();
    void onSoftMenu_Show();
}
