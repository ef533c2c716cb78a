package br.com.talverel.libdialogslider;

public interface OnDlgSliderListener
{
    void onOk(int iValor);

    void onCancel();

    void onTecMais(int iValor);

    void onTecMenos(int iValor);

    /** O usuario soltou a barra neste valor. */
    void onStopTrackingTouch(int iValor);
}
