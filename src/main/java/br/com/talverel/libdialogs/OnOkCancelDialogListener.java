/*
 * Dlgs.DlgSimNaoColor calls onOk or onCancel; back and outside touches also call onCancel.
 */
package br.com.talverel.libdialogs;

public interface OnOkCancelDialogListener
{
    void onOk();

    void onCancel();
}
