/*
 * Keeps the organizer's tulip library in one SQLite file at a fixed path built from
 * ConstFilePathExt, in table LIB. open() sets the db used by every other call.
 * VerificaVersaoDaTabelaEAtualizaSePrecisar adds any columns an older file lacks. Queries sort by
 * use count, so raising a count with update_Contador moves that tulip up the list.
 */
package br.com.talverel.CronoDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.talverel.packFile.ConstFilePathExt;

/**
 * Organizer's library of tulip images (table LIB), one file in the Tulipas folder; the most used
 * tulips come first.
 */
public class LibOrgDBManager extends SQLiteOpenHelper
{
    public static final String TABELA_LIB = "LIB";
    public static final String NOME_ARQUIVO_LIB =
            ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_LIB_TULIPAS_SEM_BARRA + "/LibTulipas" + ConstFilePathExt.EXTENSAO_TUL;

    private static final String[][] CAMPOS_LIB = {
            {"LIB_TULIPA_IMG",       "BLOB"},
            {"LIB_TULIPA_IMG_VETOR", "BLOB"},
            {"LIB_TULIPA_TIPO",      "INTEGER DEFAULT 0"},
            {"LIB_TULIPA_SENTIDO",   "INTEGER DEFAULT 0"},
            {"LIB_CONTADOR_USO",     "INTEGER DEFAULT 0"}};

    /**
     * Ties on use count fall back to _id. For example, counts 3, 0, 3 on ids 1, 2, 3 give the
     * order 1, 3, 2.
     */
    private static final String ORDEM_CONTADOR_USO = "LIB_CONTADOR_USO DESC, _id";

    private SQLiteDatabase db;

    public LibOrgDBManager(Context pContext)
    {
        // The same fixed file name for every instance means all callers share one library.
        super(pContext, NOME_ARQUIVO_LIB, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase pDb)
    {
        DBUtilsTotem.CriaTabelaSeNaoExiste(pDb, TABELA_LIB, CAMPOS_LIB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase pDb, int iVersaoAntiga, int iVersaoNova)
    {
    }

    public void open()
    {
        db = getWritableDatabase();
    }

    public void VerificaVersaoDaTabelaEAtualizaSePrecisar()
    {
        // Needs open() first, since it reads the db field. Columns already present are left as
        // they are.
        DBUtilsTotem.AcrescentaColunasQueFaltam(db, TABELA_LIB, CAMPOS_LIB);
    }

    public Cursor fetch_Tulipas_Order_ContadorUso_First()
    {
        return QyeryFromWhere_Order_ContadorUso_First(null);
    }

    // strWhere null: todas as tulipas
    public Cursor QyeryFromWhere_Order_ContadorUso_First(String strWhere)
    {
        // strWhere is used as a raw SQL selection with no bound arguments.
        return db.query(TABELA_LIB, null, strWhere, null, null, null, ORDEM_CONTADOR_USO);
    }

    public int update_Contador(long lIDBanco, int iContadorUso)
    {
        ContentValues cv = new ContentValues();
        cv.put("LIB_CONTADOR_USO", iContadorUso);
        // Returns the number of rows changed: 1 when the id exists, 0 when it does not.
        return db.update(TABELA_LIB, cv, "_id=?", new String[]{String.valueOf(lIDBanco)});
    }

    /**
     * The cursor must already be on a row.
     */
    public static long getIDBanco_Na_Tabela_Position_Atual(Cursor pCursor, String strOrigem)
    {
        return pCursor.getLong(pCursor.getColumnIndex("_id"));
    }
}
