/*
 * Gets the confirmed value typed for one aferição type, as pulses or real km.
 */
package br.com.talverel.appTotemBase.afer;

public interface OnAferDigitaFatorListener {
    void onOk(EnumTipoAfer TipoAfer, double dPulsoOuKmReal);
}
