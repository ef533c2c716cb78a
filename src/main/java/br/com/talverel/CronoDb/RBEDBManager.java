/*
 * Stores the road book of one file as rows of table RBE and converts TRegRBE records into column
 * writes. open builds a DbHelper on the file name and keeps one writable database that every
 * insert, query, update and delete here then uses, so open must come first. close shuts that
 * helper, which a TRKDBManager may be using through getDbHelper. Writes go through
 * getValoresAlterados, which copies only fields that differ from TRegRBE's "no change" markers,
 * and every per-row change ends in updateValores keyed by _id. Road book order is kept in
 * RBE_ORDER_ID, spaced by CTE_PASSO_ORDER_ID.
 */
package br.com.talverel.CronoDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Road book as SQLite rows (table RBE), one file per road book. The helper of the file is shared
 * with TRKDBManager, whose track log lives in the same file.
 */
public class RBEDBManager
{
    public static final String TABELA_RBE         = "RBE";
    // Distancia entre Order ID novos, deixa espaco para inserir linhas no meio
    public static final int    CTE_PASSO_ORDER_ID = 10000;

    // Colunas da tabela RBE com seus tipos
    private static final String[][] CAMPOS_RBE = {
            {"RBE_ORDER_ID",                     "INTEGER DEFAULT 0"},
            {"RBE_REF_WIN_ID",                   "INTEGER DEFAULT 0"},
            {"RBE_TIPO_REGISTRO",                "INTEGER DEFAULT 1"},
            {"RBE_HODOMETRO",                    "INTEGER DEFAULT 0"},
            {"RBE_ZERA_HODOM",                   "INTEGER DEFAULT 0"},
            {"RBE_EH_INICIO_TRC",                "INTEGER DEFAULT 0"},
            {"RBE_AFER",                         "INTEGER DEFAULT 0"},
            {"RBE_NOME_REF",                     "TEXT"},
            {"RBE_OBSERVACAO",                   "TEXT"},
            {"RBE_TRECHO_NUM",                   "INTEGER DEFAULT 0"},
            {"RBE_TRC_TIPO",                     "INTEGER DEFAULT 0"},
            {"RBE_TRC_VEL_MEDIA_1_CASA",         "INTEGER DEFAULT 0"},
            {"RBE_TRC_TNT_TDL_CENT",             "INTEGER DEFAULT 0"},
            {"RBE_CONF_HODOM_APARENTE_DECIMAL",  "REAL DEFAULT 999999"},
            {"RBE_WPT_LATITUDE",                 "REAL DEFAULT 999999"},
            {"RBE_WPT_LONGITUDE",                "REAL DEFAULT 999999"},
            {"RBE_VELO_INST",                    "INTEGER DEFAULT 0"},
            {"RBE_PC_NUM_DIGITADO",              "INTEGER DEFAULT 0"},
            {"RBE_WPT_NUM_DIGITADO",             "INTEGER DEFAULT 0"},
            {"RBE_CURECA_QTDE",                  "INTEGER DEFAULT 0"},
            {"RBE_MODIFICADOR_A",                "INTEGER DEFAULT 0"},
            {"RBE_MODIFICADOR_B",                "INTEGER DEFAULT 0"},
            {"RBE_MODIFICADOR_C",                "INTEGER DEFAULT 0"},
            {"RBE_TULIPA_IMG",                   "BLOB"},
            {"RBE_TULIPA_IMG_VETOR",             "BLOB"},
            {"RBE_MSG_VOZ",                      "BLOB"},
            {"RBE_FOTO",                         "BLOB"},
            {"RBE_IMG_MAO_LIVRE_VALIDO",         "BLOB"},
            {"RBE_IMG_MAO_LIVRE_VALIDO_WIN",     "BLOB"},
            {"RBE_IMG_MAO_LIVRE_DESCARTE",       "BLOB"}};

    /**
     * Opens the road book file at version 1 and hands table RBE with CAMPOS_RBE to DBUtilsTotem
     * when the file is new; the three REAL columns default to 999999, the same number as
     * TRegRBE.CTE_DOUBLE_NAO_ALTERA.
     */
    public static class DbHelper extends SQLiteOpenHelper
    {
        public DbHelper(Context pContext, String pNomeArquivo)
        {
            // A null factory gives the default cursor; with the version fixed at 1, new columns
            // reach existing files through VerificaVersaoDaTabelaEAtualizaSePrecisar rather than
            // through onUpgrade.
            super(pContext, pNomeArquivo, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Runs only when getWritableDatabase finds the file has no schema yet.
            DBUtilsTotem.CriaTabelaSeNaoExiste(db, TABELA_RBE, CAMPOS_RBE);
        }

        /**
         * Not reached while the version passed to super stays 1.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int iVersaoAntiga, int iVersaoNova)
        {
        }
    }

    private final Context  mContext;
    private DbHelper       mDbHelper;
    /**
     * Set by open; before open every method that uses it throws NullPointerException.
     */
    private SQLiteDatabase db;
    private String         strBaseFileName;
    /**
     * Only stored here; no method of this class reads it.
     */
    private int            iUltimoWptGravado;

    public RBEDBManager(Context pContext)
    {
        mContext = pContext;
    }

    public void open(String pNomeArquivo)
    {
        strBaseFileName = pNomeArquivo;
        mDbHelper = new DbHelper(mContext, pNomeArquivo);
        // getWritableDatabase creates the file and runs onCreate if the file is new; the name is
        // kept for getBaseFileName.
        db = mDbHelper.getWritableDatabase();
    }

    public void close()
    {
        // Closes the database of this helper, so a TRKDBManager opened with getDbHelper loses its
        // database as well.
        mDbHelper.close();
    }

    public DbHelper getDbHelper()
    {
        return mDbHelper;
    }

    public String getBaseFileName()
    {
        return strBaseFileName;
    }

    public int getiUltimoWptGravado()
    {
        return iUltimoWptGravado;
    }

    public void setiUltimoWptGravado(int iUltimoWptGravado)
    {
        this.iUltimoWptGravado = iUltimoWptGravado;
    }

    public void VerificaVersaoDaTabelaEAtualizaSePrecisar()
    {
        // onCreate runs only for a new file, so an existing one is brought up to CAMPOS_RBE here
        // through DBUtilsTotem.AcrescentaColunasQueFaltam; call it after open.
        DBUtilsTotem.AcrescentaColunasQueFaltam(db, TABELA_RBE, CAMPOS_RBE);
    }

    // Todas as linhas na ordem do road book
    public Cursor fetchNovoQueryALL_Last()
    {
        // Rows that share an RBE_ORDER_ID are ordered by _id.
        return db.query(TABELA_RBE, null, null, null, null, null, "RBE_ORDER_ID, _id");
    }

    public Cursor getCursorFromIDBanco(long lIDBanco)
    {
        // The cursor is on the matching row, or empty with moveToFirst returning false when
        // lIDBanco is unknown; the caller closes it.
        Cursor c = db.query(TABELA_RBE, null, "_id=?", new String[]{String.valueOf(lIDBanco)}, null, null, null);
        c.moveToFirst();
        return c;
    }

    public int getBuscaWptMaximo()
    {
        // MAX skips NULLs and IFNULL turns an empty table into 0, so the first search gives 0.
        return (int) DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(RBE_WPT_NUM_DIGITADO),0) FROM " + TABELA_RBE, null);
    }

    // iOrderID -1: apenda no fim do road book
    public long insert(TRegRBE pReg, int iOrderID)
    {
        ContentValues cv = getValoresAlterados(pReg);
        // Appending: with rows at 10000, 20000 and 30000 the new row gets 40000, and an empty
        // table gives 0 + 10000 = 10000. A caller inserting between 10000 and 20000 can pass 15000
        // instead.
        if (iOrderID == -1)
            iOrderID = (int) DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(RBE_ORDER_ID),0) FROM " + TABELA_RBE, null) + CTE_PASSO_ORDER_ID;
        // Set after getValoresAlterados because TRegRBE has no order field; this also means cv
        // always holds at least one column.
        cv.put("RBE_ORDER_ID", iOrderID);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return db.insert(TABELA_RBE, null, cv);
    }

    // Grava somente os campos preenchidos de pReg
    public int update(long lIDBanco, TRegRBE pReg)
    {
        // Returns the number of rows matched, 0 for an unknown id. A TRegRBE with every field at
        // its marker gives empty values, which SQLiteDatabase.update rejects with
        // IllegalArgumentException.
        return updateValores(lIDBanco, getValoresAlterados(pReg));
    }

    /**
     * Moves a row in road book order without touching any other column.
     */
    public int update_OrderID_Droid(long lIDBanco, int iOrderID)
    {
        ContentValues cv = new ContentValues();
        cv.put("RBE_ORDER_ID", iOrderID);
        return updateValores(lIDBanco, cv);
    }

    public int deleteFromIDBanco(long lIDBanco)
    {
        // Returns 0 when no row has that _id.
        return db.delete(TABELA_RBE, "_id=?", new String[]{String.valueOf(lIDBanco)});
    }

    /**
     * update cannot clear a column because getValoresAlterados skips null fields, so NULL is
     * written explicitly here.
     */
    public int updateFoto_Apagar_Null(long lIDBanco)
    {
        return updateColunasNull(lIDBanco, "RBE_FOTO");
    }

    public int updateMsgVoz_Apagar_Null(long lIDBanco)
    {
        return updateColunasNull(lIDBanco, "RBE_MSG_VOZ");
    }

    public int updateImg_Mao_Livre_Valido_Apagar_Null(long lIDBanco)
    {
        // Both image columns are cleared in the same UPDATE.
        return updateColunasNull(lIDBanco, "RBE_IMG_MAO_LIVRE_VALIDO", "RBE_IMG_MAO_LIVRE_VALIDO_WIN");
    }

    public void DebugCursorValuesCuidadoAchoQueMudaPos(Cursor pCursor, String strTag)
    {
        // Logs the cursor's current row at debug level, so the cursor must be on a row.
        Log.d("RBEDBManager", strTag + " " + DatabaseUtils.dumpCurrentRowToString(pCursor));
    }

    public static boolean getBooleanFromBase(Cursor pCursor, String strColuna)
    {
        // Only exactly 1 is true. The column must be in the cursor, because getColumnIndex returns
        // -1 for a missing name.
        return pCursor.getInt(pCursor.getColumnIndex(strColuna)) == 1;
    }

    public static boolean RBE_TULIPA_IMG_Exists(Cursor pCursor)
    {
        byte[] vet = pCursor.getBlob(pCursor.getColumnIndex("RBE_TULIPA_IMG"));
        // A NULL blob and a zero-length blob both count as no image.
        return vet != null && vet.length > 0;
    }

    private int updateColunasNull(long lIDBanco, String... strColunas)
    {
        ContentValues cv = new ContentValues();
        // Every named column is set to NULL in one statement.
        for (String strColuna : strColunas)
            cv.putNull(strColuna);
        return updateValores(lIDBanco, cv);
    }

    private int updateValores(long lIDBanco, ContentValues cv)
    {
        // Matches on _id and returns the count of rows changed.
        return db.update(TABELA_RBE, cv, "_id=?", new String[]{String.valueOf(lIDBanco)});
    }

    private static ContentValues getValoresAlterados(TRegRBE r)
    {
        // RBE_ORDER_ID, RBE_REF_WIN_ID, RBE_TRECHO_NUM and RBE_FOTO are never put here, so update
        // leaves them as they are.
        ContentValues cv = new ContentValues();
        putInt(cv, "RBE_TIPO_REGISTRO",        r.iTIPO_REGISTRO);
        putInt(cv, "RBE_HODOMETRO",            r.iHODOM);
        putInt(cv, "RBE_EH_INICIO_TRC",        r.iBooleanIniTrc);
        putInt(cv, "RBE_ZERA_HODOM",           r.iBooleanZera);
        putInt(cv, "RBE_AFER",                 r.iBooleanAfer);
        putInt(cv, "RBE_TRC_TIPO",             r.iTipoTrc);
        putInt(cv, "RBE_TRC_VEL_MEDIA_1_CASA", r.iVelMedia_1Casa);
        putInt(cv, "RBE_TRC_TNT_TDL_CENT",     r.iTdl_Tnt_Cent);
        putInt(cv, "RBE_VELO_INST",            r.iVELO_INST);
        putInt(cv, "RBE_PC_NUM_DIGITADO",      r.iPC_NUM_DIGITADO);
        putInt(cv, "RBE_WPT_NUM_DIGITADO",     r.iWPT_NUM_DIGITADO);
        putInt(cv, "RBE_CURECA_QTDE",          r.iCurecaQtde);
        putInt(cv, "RBE_MODIFICADOR_A",        r.REG_MODIFICADOR_A);
        putInt(cv, "RBE_MODIFICADOR_B",        r.REG_MODIFICADOR_B);
        putInt(cv, "RBE_MODIFICADOR_C",        r.REG_MODIFICADOR_C);

        // Doubles are compared exactly with 999999.0, so a real value of 999999.0 cannot be
        // written through this path.
        if (r.dRBE_CONF_KM_APARENTE_DECIMAL != TRegRBE.CTE_DOUBLE_NAO_ALTERA) cv.put("RBE_CONF_HODOM_APARENTE_DECIMAL", r.dRBE_CONF_KM_APARENTE_DECIMAL);
        if (r.dWPT_LATITUDE  != TRegRBE.CTE_DOUBLE_NAO_ALTERA) cv.put("RBE_WPT_LATITUDE",  r.dWPT_LATITUDE);
        if (r.dWPT_LONGITUDE != TRegRBE.CTE_DOUBLE_NAO_ALTERA) cv.put("RBE_WPT_LONGITUDE", r.dWPT_LONGITUDE);

        // null skips the column; an empty string is written.
        if (r.str_NOME_REF      != null) cv.put("RBE_NOME_REF",   r.str_NOME_REF);
        if (r.strRBE_OBSERVACAO != null) cv.put("RBE_OBSERVACAO", r.strRBE_OBSERVACAO);

        // A null array keeps the stored blob; clearing goes through updateColunasNull.
        if (r.vet_RBE_TULIPA_IMG_GIF_CRIPTO    != null) cv.put("RBE_TULIPA_IMG",               r.vet_RBE_TULIPA_IMG_GIF_CRIPTO);
        if (r.vet_RBE_TULIPA_IMG_VETOR         != null) cv.put("RBE_TULIPA_IMG_VETOR",         r.vet_RBE_TULIPA_IMG_VETOR);
        if (r.vet_RBE_MSG_VOZ                  != null) cv.put("RBE_MSG_VOZ",                  r.vet_RBE_MSG_VOZ);
        if (r.vet_RBE_IMG_MAO_LIVRE_VALIDO     != null) cv.put("RBE_IMG_MAO_LIVRE_VALIDO",     r.vet_RBE_IMG_MAO_LIVRE_VALIDO);
        if (r.vet_RBE_IMG_MAO_LIVRE_VALIDO_WIN != null) cv.put("RBE_IMG_MAO_LIVRE_VALIDO_WIN", r.vet_RBE_IMG_MAO_LIVRE_VALIDO_WIN);
        if (r.vet_RBE_IMG_MAO_LIVRE_DESCARTE   != null) cv.put("RBE_IMG_MAO_LIVRE_DESCARTE",   r.vet_RBE_IMG_MAO_LIVRE_DESCARTE);
        return cv;
    }

    private static void putInt(ContentValues cv, String strColuna, int iValor)
    {
        // -1 means no change, so an int column cannot be set to -1 here, while 0 and other
        // negatives such as -2 are written.
        if (iValor != TRegRBE.CTE_INT_NAO_ALTERA)
            cv.put(strColuna, iValor);
    }
}
