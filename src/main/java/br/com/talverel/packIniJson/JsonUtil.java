package br.com.talverel.packIniJson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil
{
    public static void PutString(JSONObject jObj, String strChave, String strValor)
    {
        try { jObj.put(strChave, strValor); } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    public static void PutInt(JSONObject jObj, String strChave, int iValor)
    {
        try { jObj.put(strChave, iValor); } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    /** Valor inteiro da chave, ou iPadrao se ela nao existe ou nao e numero. */
    public static int BuscaInt(String strChave, JSONObject jObj, int iPadrao)
    {
        return jObj.optInt(strChave, iPadrao);
    }
}
