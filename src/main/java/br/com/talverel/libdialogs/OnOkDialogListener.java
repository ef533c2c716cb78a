/*
 * Dlgs.ShowMessageTituloCor calls onOk when OK is pressed; the listener may be null.
 */
package br.com.talverel.libdialogs;

public interface OnOkDialogListener
{
    void onOk();
}
