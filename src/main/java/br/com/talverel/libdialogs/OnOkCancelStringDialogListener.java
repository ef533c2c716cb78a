package br.com.talverel.libdialogs;

public interface OnOkCancelStringDialogListener
{
    /** Texto digitado no dialogo. */
    void onOk(String strTexto);

    void onCancel();
}
