package br.com.talverel.appTotemBase.PopupFileDialog;

public interface OnPopupFileSelectListener
{
    /** bSelecionou false: cancelado (strPathFileName vem vazio). */
    void onRESULT_PATH(boolean bSelecionou, String strPathFileName);
}
