package br.com.talverel.CronoDb;

import android.database.Cursor;
import android.location.Location;

import br.com.talverel.hodom.HodomController;

/**
 * Helpers of the road book base that the screen and the search use.
 */
public class DBAppTotemUtils
{
    // Conferencia apagada ou nunca feita fica em 999998 / 999999
    public static boolean isConferenciaValida(double dRBE_CONF_KM_APARENTE_DECIMAL)
    {
        return dRBE_CONF_KM_APARENTE_DECIMAL < 999989.0;
    }

    // Coordenadas do ponto atual do GPS
    public static void CapturaWpt(TRegRBE pReg, HodomController pHodomControl)
    {
        Location loc = pHodomControl.getGpsTotem().getRegGps().getLocation_WPT_Atual();
        pReg.dWPT_LATITUDE  = loc.getLatitude();
        pReg.dWPT_LONGITUDE = loc.getLongitude();
    }

    // Texto da linha do road book na posicao, para titulos e dialogos
    public static String strDadosObjeto(RBECustomCursorAdapter pAdapter, int iPosition)
    {
        Cursor c = (Cursor) pAdapter.getItem(iPosition);
        String strNome = c.getString(c.getColumnIndex("RBE_NOME_REF"));
        return "Linha #" + (iPosition + 1)
                + " / Hodom " + c.getInt(c.getColumnIndex("RBE_HODOMETRO"))
                + (strNome == null ? "" : " / " + strNome);
    }
}
