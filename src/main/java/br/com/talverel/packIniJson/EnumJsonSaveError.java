/*
 * Outcomes of JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD, each with an id and a message in
 * Portuguese for the user.
 */
package br.com.talverel.packIniJson;

/**
 * Resultado de JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD.
 */
public enum EnumJsonSaveError
{
    CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK       (0, "Configuração salva"),
    /**
     * Returned when the new text equals the file's bytes, so no write, backup copy or rename takes
     * place.
     */
    CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU  (1, "Configuração igual à do arquivo, não foi salva"),
    /**
     * Covers both a thrown exception and a failed delete or rename.
     */
    CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO(2, "Falha na gravação do arquivo");

    private final int iId;
    private final String strItemDescricao;

    EnumJsonSaveError(int iId, String strItemDescricao)
    {
        this.iId = iId;
        this.strItemDescricao = strItemDescricao;
    }

    public int getiId() { return iId; }

    public String getStrItemDescricao() { return strItemDescricao; }
}
