/*
 * Keeps alarms in a SQLite file whose name the caller gives, as one row per alarm in table ALARME.
 * onCreate builds the table from the column list through DBUtilsTotem. open() must run before
 * insert or getAllComments, because both use the db field it sets. The two reset enums are stored
 * as text by name and rebuilt with valueOf when read back, in _id order.
 */
package br.com.talverel.CronoDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm log of one day: a SQLite file (table ALARME) with one row per alarm.
 */
public class DbManager_Alarme extends SQLiteOpenHelper
{
    public static final String TABELA_ALARME = "ALARME";

    /**
     * Each pair is a column name and its SQL type. The _id key is added by CriaTabelaSeNaoExiste.
     */
    private static final String[][] CAMPOS_ALARME = {
            {"ALM_ID_ALARME",         "INTEGER"},
            {"ALM_DATE_TIME_MS",      "INTEGER"},
            {"ALM_USER_TEXT",         "TEXT"},
            {"ALM_BLUE_VOLT_1CASA",   "INTEGER"},
            {"ALM_RESET_CPU",         "TEXT"},
            {"ALM_RESET_MODULO_BLUE", "TEXT"}};

    private SQLiteDatabase db;

    public DbManager_Alarme(Context pContext, String strNomeArquivo)
    {
        // Uses schema version 1 and no cursor factory. SQLiteOpenHelper calls onCreate only when
        // the file has no database yet.
        super(pContext, strNomeArquivo, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase pDb)
    {
        DBUtilsTotem.CriaTabelaSeNaoExiste(pDb, TABELA_ALARME, CAMPOS_ALARME);
    }

    @Override
    public void onUpgrade(SQLiteDatabase pDb, int iVersaoAntiga, int iVersaoNova)
    {
    }

    public void open()
    {
        db = getWritableDatabase();
    }

    public long insert(TRegAlarme pReg)
    {
        ContentValues cv = new ContentValues();
        cv.put("ALM_ID_ALARME",         pReg.iIdAlarme);
        cv.put("ALM_DATE_TIME_MS",      pReg.lAlarme_DATE_TIME_MS);
        cv.put("ALM_USER_TEXT",         pReg.strUserText);
        cv.put("ALM_BLUE_VOLT_1CASA",   pReg.iBlueVolt1Casa);
        // name() needs a non-null enum, so both reset fields must be set before insert.
        cv.put("ALM_RESET_CPU",         pReg.opBlackBoxResetCPU.name());
        cv.put("ALM_RESET_MODULO_BLUE", pReg.opBlackBoxResetModuloBlue.name());
        // Returns the new row id, or -1 if SQLite rejected the row.
        return db.insert(TABELA_ALARME, null, cv);
    }

    // Todos os alarmes na ordem em que foram gravados
    public List<TRegAlarme> getAllComments()
    {
        List<TRegAlarme> lista = new ArrayList<>();
        // Null columns select all of them. Ordering by the AUTOINCREMENT _id gives the order in
        // which rows were inserted.
        Cursor c = db.query(TABELA_ALARME, null, null, null, null, null, "_id");
        while (c.moveToNext())
        {
            TRegAlarme reg = new TRegAlarme();
            reg.iIdAlarme                 = c.getInt(c.getColumnIndex("ALM_ID_ALARME"));
            reg.lAlarme_DATE_TIME_MS      = c.getLong(c.getColumnIndex("ALM_DATE_TIME_MS"));
            reg.strUserText               = c.getString(c.getColumnIndex("ALM_USER_TEXT"));
            reg.iBlueVolt1Casa            = c.getInt(c.getColumnIndex("ALM_BLUE_VOLT_1CASA"));
            // valueOf needs the exact stored name. A name no longer in the enum throws
            // IllegalArgumentException, and a NULL column throws NullPointerException.
            reg.opBlackBoxResetCPU        = EnumBlackBoxResetCPU.valueOf(c.getString(c.getColumnIndex("ALM_RESET_CPU")));
            reg.opBlackBoxResetModuloBlue = EnumBlackBoxResetModuloBlue.valueOf(c.getString(c.getColumnIndex("ALM_RESET_MODULO_BLUE")));
            lista.add(reg);
        }
        c.close();
        return lista;
    }
}
