/*
 * Vcm calls OnMoveSeta on each drag step and OnDesbloqueado when the circle reaches the padlock.
 */
package br.com.talverel.appTotemBase.bloqTela;

public interface UnlockListener {
    void OnDesbloqueado();

    void OnMoveSeta();
}
