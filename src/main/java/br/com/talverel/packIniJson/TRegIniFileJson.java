package br.com.talverel.packIniJson;

import org.json.JSONObject;

/**
 * Configuracao lida de um arquivo JSON e como a leitura terminou. Em falha o JSON vem vazio.
 */
public class TRegIniFileJson
{
    private final JSONObject jsonConfig;
    private final EnumReadIniFileError opErroLeitura;

    public TRegIniFileJson(JSONObject jsonConfig, EnumReadIniFileError opErroLeitura)
    {
        this.jsonConfig = jsonConfig;
        this.opErroLeitura = opErroLeitura;
    }

    public JSONObject getJsonConfig() { return jsonConfig; }

    public EnumReadIniFileError getOpErroLeitura() { return opErroLeitura; }
}
