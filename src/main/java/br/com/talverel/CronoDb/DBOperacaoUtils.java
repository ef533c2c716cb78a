package br.com.talverel.CronoDb;

import android.content.Context;
import android.database.Cursor;

import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;

/**
 * Organizer's operations on the road book base (RBE) that span several rows; the RAM copy
 * (LibERoadFacade) gives the row order. Changes are reported through the listener.
 */
public class DBOperacaoUtils
{
    private final OnDBOperacaoUtilsListener mListener;

    public DBOperacaoUtils(Context pContext, OnDBOperacaoUtilsListener pListener)
    {
        mListener = pListener;
    }

    // Linha da referencia de numero iIndRef; -1 se nao existe
    public int ProcuraIndLinhaDaRefInd(int iIndRef)
    {
        for (int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++)
        {
            TRegRef r = LibERoadFacade.getRegRef(i);
            if (r.getiTipoRegistro() == LibERoadFacade.CTE_TIPO_REGISTRO_REFERENCIA && r.getiIndPorTipoRegistro() == iIndRef)
                return i;
        }
        return -1;
    }

    // Maior numero de referencia; -1 sem referencias
    public int ProcuraUltimaIndiceNumReferencia()
    {
        int iUltimo = -1;
        for (int i = 0; i < LibERoadFacade.getListaRegRefSize(); i++)
        {
            TRegRef r = LibERoadFacade.getRegRef(i);
            if (r.getiTipoRegistro() == LibERoadFacade.CTE_TIPO_REGISTRO_REFERENCIA)
                iUltimo = Math.max(iUltimo, r.getiIndPorTipoRegistro());
        }
        return iUltimo;
    }

    // Inicio do trecho de velocidade media acima da linha; -1 se nao existe
    public int ProcuraIndTrechoVelAnterior(int iTagPosition)
    {
        for (int i = iTagPosition - 1; i >= 0; i--)
        {
            TRegRef r = LibERoadFacade.getRegRef(i);
            if (r.isbInicioTrecho() && r.getiTrcTipo() == 0)
                return i;
        }
        return -1;
    }

    public void PosicionaCursorFromIDBanco(RBEDBManager pDb, Cursor pCursor, long lIDBanco)
    {
        pCursor.moveToFirst();
        while (!pCursor.isAfterLast() && pCursor.getLong(pCursor.getColumnIndex("_id")) != lIDBanco)
            pCursor.moveToNext();
    }

    // Grava a leitura do hodometro na conferencia da referencia, com o ponto do GPS
    public void SalvaNoBanco_Km_aparente_Decimal_RefIndex(Context pContext, boolean bAuto, int iIndRef, double dLeituraHodom,
                                                          TRegDados pRegDados, RBEDBManager pDb, HodomController pHodomControl)
    {
        TRegRBE reg = new TRegRBE();
        reg.dRBE_CONF_KM_APARENTE_DECIMAL = dLeituraHodom;
        reg.iVELO_INST = pRegDados.getiVelInst();
        DBAppTotemUtils.CapturaWpt(reg, pHodomControl);
        pDb.update(LibERoadFacade.getRegRef(iIndRef).getlIDBanco(), reg);
        LibERoadFacade.getRegRef(iIndRef).setdRBE_CONF_KM_APARENTE_DECIMALx(dLeituraHodom);
        mListener.onRequery_ComRefresh();
    }

    // Apaga as linhas do bloco marcado; devolve quantas apagou
    public int ApagarBloco(RBEDBManager pDb, Cursor pCursor, int iPosIni, int iPosFim)
    {
        int iCount = 0;
        for (int i = iPosIni; i <= iPosFim; i++)
        {
            if (pCursor.moveToPosition(i))
                iCount += pDb.deleteFromIDBanco(pCursor.getLong(pCursor.getColumnIndex("_id")));
        }
        return iCount;
    }

    public void SomaHodomNoBloco(RBECustomCursorAdapter pAdapter, RBEDBManager pDb, int iPosIni, int iPosFim, int iSomar)
    {
        for (int i = iPosIni; i <= iPosFim; i++)
        {
            Cursor c = (Cursor) pAdapter.getItem(i);
            TRegRBE reg = new TRegRBE();
            reg.iHODOM = c.getInt(c.getColumnIndex("RBE_HODOMETRO")) + iSomar;
            pDb.update(c.getLong(c.getColumnIndex("_id")), reg);
        }
    }

    // A linha vira zeramento: as seguintes, ate o proximo zeramento, passam a contar a partir dela
    public void CriarZeramentoNaPlanilha(RBECustomCursorAdapter pAdapter, RBEDBManager pDb, int iTagPosition)
    {
        Cursor c = (Cursor) pAdapter.getItem(iTagPosition);
        int iHodomZero = c.getInt(c.getColumnIndex("RBE_HODOMETRO"));
        TRegRBE regZera = new TRegRBE();
        regZera.iBooleanZera = 1;
        pDb.update(c.getLong(c.getColumnIndex("_id")), regZera);

        for (int i = iTagPosition + 1; i < pAdapter.getCount(); i++)
        {
            c = (Cursor) pAdapter.getItem(i);
            if (RBEDBManager.getBooleanFromBase(c, "RBE_ZERA_HODOM"))
                break;
            TRegRBE reg = new TRegRBE();
            reg.iHODOM = c.getInt(c.getColumnIndex("RBE_HODOMETRO")) - iHodomZero;
            pDb.update(c.getLong(c.getColumnIndex("_id")), reg);
        }
        mListener.onRecalculaPlanilha_ComRequery_ComRefresh();
        mListener.onCorrigirHodomSePuder(iHodomZero);
    }

    // Linhas abaixo do mesmo trecho, ainda com os dados de pRegAnterior, recebem os de pRegNovo
    public void CopiaDadosParaBaixoSePrecisar(RBEDBManager pDb, TRegRBE pRegAnterior, TRegRBE pRegNovo, int iTagPosition)
    {
        for (int i = iTagPosition + 1; i < LibERoadFacade.getListaRegRefSize(); i++)
        {
            TRegRef r = LibERoadFacade.getRegRef(i);
            if (r.isbInicioTrecho() || r.getiTrcTipo() != pRegAnterior.iTipoTrc
                    || r.getiTmp_Tdl_Tnt_Cent() != pRegAnterior.iTdl_Tnt_Cent || r.getiVel_1Casa() != pRegAnterior.iVelMedia_1Casa)
                break;
            pDb.update(r.getlIDBanco(), pRegNovo);
        }
    }
}
