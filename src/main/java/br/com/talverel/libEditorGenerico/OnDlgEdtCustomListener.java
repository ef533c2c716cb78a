package br.com.talverel.libEditorGenerico;

import br.com.talverel.packBean.EnumOrigemBotaoClick;

public interface OnDlgEdtCustomListener
{
    /** Valor confirmado; objExtra e o que o botao externo entregou (null pela tela). */
    void onOk(int iValor, EnumOrigemBotaoClick opOrigem, Object objExtra);

    void onCancel(EnumEditorCancelOrigem opOrigem);

    /** Toque em + / - ou num dos textos. */
    void onClickEmAlgo(EnumTeclaEditor opTecla, EnumOrigemBotaoClick opOrigem);

    /** Tecla voltar (CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC): volta ao campo anterior. */
    void onVoltaCampo();
}
