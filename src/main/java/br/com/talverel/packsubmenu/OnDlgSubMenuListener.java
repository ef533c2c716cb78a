package br.com.talverel.packsubmenu;

import br.com.talverel.packBean.EnumOrigemBotaoClick;

public interface OnDlgSubMenuListener
{
    /** Botao escolhido: posicao, id da funcao, origem do clique e dados do botao externo (ou null). */
    void onClick(int iIdx, int iFuncaoID, EnumOrigemBotaoClick opOrigem, Object objDados);

    void onCancel(EnumSubMenuCancelOrigem opOrigem);
}
