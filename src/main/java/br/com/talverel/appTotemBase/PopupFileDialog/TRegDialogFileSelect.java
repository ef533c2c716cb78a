package br.com.talverel.appTotemBase.PopupFileDialog;

/**
 * Configuracao do seletor de arquivos.
 */
public class TRegDialogFileSelect
{
    /** Pasta em que a lista abre. */
    public String strStartPath = "/";
    public int iSelectionMode = 1;
    /** Arquivo escolhido fora da pasta Totem e copiado para ela, e devolvido o caminho da copia. */
    public boolean bForcaCopiarArquivoParaPastaTotem = false;
    /** Permite escolher a pasta aberta em vez de um arquivo. */
    public boolean bCanSelectDir = false;
    /** Extensoes aceitas, com ponto (".lyt"); null ou vazio aceita todas. */
    public String[] vetFormatFilter = null;
}
