/*
 * Outcomes of JsonFileUtil.readConfig_E_Backup_SePrecisarJson. The two cases without a readable
 * file come with an empty JSONObject.
 */
package br.com.talverel.packIniJson;

/**
 * Resultado da leitura de JsonFileUtil.readConfig_E_Backup_SePrecisarJson.
 */
public enum EnumReadIniFileError
{
    CTE_READINIFILE_ERROR_NONE_OK                       (0, "Lido"),
    CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP(1, "Arquivo principal com falha, lido o backup"),
    /**
     * Chosen only when neither path exists. If a file exists but cannot be parsed,
     * CTE_READINIFILE_ERROR_PANE_MAIN_E_BACKUP is chosen instead.
     */
    CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO      (2, "Sem arquivo nem backup (primeira instalação)"),
    CTE_READINIFILE_ERROR_PANE_MAIN_E_BACKUP            (3, "Arquivo principal e backup com falha");

    private final int iId;
    private final String strItemDescricaox;

    EnumReadIniFileError(int iId, String strItemDescricaox)
    {
        this.iId = iId;
        this.strItemDescricaox = strItemDescricaox;
    }

    public int getiId() { return iId; }

    public String getStrItemDescricaox() { return strItemDescricaox; }
}
