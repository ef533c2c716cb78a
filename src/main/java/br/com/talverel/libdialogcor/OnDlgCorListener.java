/*
 * DlgCor calls onOk with the tapped colour, onCancel on Cancel or back.
 */
package br.com.talverel.libdialogcor;

public interface OnDlgCorListener
{
    void onOk(int iCorEscolhida);

    void onCancel();
}
