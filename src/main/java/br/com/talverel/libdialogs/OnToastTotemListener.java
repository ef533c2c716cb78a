package br.com.talverel.libdialogs;

public interface OnToastTotemListener
{
    /** O aviso temporizado saiu da tela. */
    void onDismissTotem();
}
