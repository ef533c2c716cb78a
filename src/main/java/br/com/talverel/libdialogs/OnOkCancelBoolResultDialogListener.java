package br.com.talverel.libdialogs;

/**
 * Resultado de Dlgs.DlgNaoMostrar: bNaoMostrar e a caixa "Não mostrar novamente" ao fechar.
 */
public interface OnOkCancelBoolResultDialogListener
{
    void onOk(boolean bNaoMostrar);

    void onCancel(boolean bNaoMostrar);
}
