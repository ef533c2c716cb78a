/*
 * Called when an aferição is cancelled, with which km had already been typed.
 */
package br.com.talverel.appTotemBase.afer;

public interface OnAferUtilsListener {
    void onCancela(EnumKmDigitadoNoAfer OpKmDigitadoNoAfer);
}
