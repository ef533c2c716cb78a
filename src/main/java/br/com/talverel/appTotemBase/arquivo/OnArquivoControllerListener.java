/*
 * Callbacks the file-loading controller uses to hand UI work back to its host: memory logging,
 * navigation reset, file selector, user notices, pre-load hooks and the result of each open.
 */
package br.com.talverel.appTotemBase.arquivo;

import br.com.talverel.libTopo.TRegCamposTPL;

import java.util.ArrayList;

public interface OnArquivoControllerListener {

    void onCaptureAndLogMemory(String verify, boolean forceGC);
    void onReiniciaNavegacao_NavTotem();
    void onArquivoAberto_OpcaoMsgAbertura(boolean bOpcaoMsgAbertura, ArrayList<TRegCamposTPL> mRegCamposTPL);
    void onAbrirFileSelector();
    void onAvisoUser(String msg);
    void onSetaIndiceAntesAbrirPlanilha();
    void onAntesAbrirArquivo();

}
