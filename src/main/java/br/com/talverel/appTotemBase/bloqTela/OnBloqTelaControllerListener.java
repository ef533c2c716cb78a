/*
 * TBloqTelaController calls these to lock, unlock, refuse a touch, and show or hide the lock.
 * btemSom asks for sound.
 */
package br.com.talverel.appTotemBase.bloqTela;

public interface OnBloqTelaControllerListener {
    void onBloqueiaComando(boolean btemSom);

    void onDesBloqueiaComando(boolean btemSom);

    void onComandoTeclaRecusada();

    void onViewCadeadoModel_Hide(boolean btemSom);

    void onViewCadeadoModel_Show(boolean btemSom);
}
