/*
 * Appends GPS fixes to table TRK and reads them back in _id order, using a database taken from a
 * helper supplied by the caller. open must run first: it keeps the helper, gets the writable
 * database and hands TRK with CAMPOS_TRK to DBUtilsTotem on each open, so table setup does not
 * depend on the helper's onCreate. The logged-point counter moves only through its setter and
 * INCiQtdePontosLogados, never through inserts.
 */
package br.com.talverel.CronoDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * GPS track log (table TRK), one row per fix, kept in the file of the road book (the helper of
 * RBEDBManager).
 */
public class TRKDBManager
{
    public static final String TABELA_TRK = "TRK";

    private static final String[][] CAMPOS_TRK = {
            {"TRK_WPT_DATE_TIME", "INTEGER"},
            {"TRK_WPT_LATITUDE",  "REAL"},
            {"TRK_WPT_LONGITUDE", "REAL"},
            {"TRK_WPT_PRECISAO",  "REAL"},
            {"TRK_ALTITUDE",      "INTEGER"},
            {"TRK_QTDE_SAT",      "INTEGER"},
            {"TRK_VELO_INST",     "INTEGER"}};

    private SQLiteOpenHelper mDbHelper;
    private SQLiteDatabase   db;
    private int              iQtdePontosLogados;

    public TRKDBManager(Context pContext)
    {
    }

    public void open(SQLiteOpenHelper pDbHelper)
    {
        mDbHelper = pDbHelper;
        db = pDbHelper.getWritableDatabase();
        DBUtilsTotem.CriaTabelaSeNaoExiste(db, TABELA_TRK, CAMPOS_TRK);
    }

    public void close()
    {
        // Closes the caller's helper, which also closes the database of RBEDBManager when the
        // helper is the one from its getDbHelper.
        mDbHelper.close();
    }

    public Cursor fetchNovoQuery()
    {
        return db.query(TABELA_TRK, null, null, null, null, null, "_id");
    }

    // Grava o ponto sem criptografia
    public long insert_dados_abertos(TRegTRK pReg)
    {
        // All seven columns are written each time; unlike TRegRBE there are no "no change"
        // markers.
        ContentValues cv = new ContentValues();
        cv.put("TRK_WPT_DATE_TIME", pReg.lWPT_DATE_TIME);
        cv.put("TRK_WPT_LATITUDE",  pReg.dWPT_LATITUDE);
        cv.put("TRK_WPT_LONGITUDE", pReg.dWPT_LONGITUDE);
        cv.put("TRK_WPT_PRECISAO",  pReg.fWPT_PRECISAO);
        cv.put("TRK_ALTITUDE",      pReg.iAltitude);
        cv.put("TRK_QTDE_SAT",      pReg.iQtdeSat);
        cv.put("TRK_VELO_INST",     pReg.iVELO_INST);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return db.insert(TABELA_TRK, null, cv);
    }

    public int getiQtdePontosLogados()
    {
        return iQtdePontosLogados;
    }

    public void setiQtdePontosLogados(int iQtdePontosLogados)
    {
        this.iQtdePontosLogados = iQtdePontosLogados;
    }

    public void INCiQtdePontosLogados()
    {
        iQtdePontosLogados++;
    }
}
