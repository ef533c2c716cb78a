package br.com.talverel.CronoDb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;

/**
 * Cursor reads that give a number for an empty (NULL) column, and the tables of the CronoDb
 * managers, each given as its list of {column, type}.
 */
public class DBUtilsTotem
{
    // Valor de hodometro/coordenada invalido, o mesmo de TRegRBE
    public static final double CTE_DOUBLE_INVALIDO = 999999.0;

    public static double getDoubleNullProtected(Cursor pCursor, String strColuna)
    {
        int iCol = pCursor.getColumnIndex(strColuna);
        return pCursor.isNull(iCol) ? CTE_DOUBLE_INVALIDO : pCursor.getDouble(iCol);
    }

    public static int getIntNullProtected(Cursor pCursor, String strColuna)
    {
        int iCol = pCursor.getColumnIndex(strColuna);
        return pCursor.isNull(iCol) ? 0 : pCursor.getInt(iCol);
    }

    public static void CriaTabelaSeNaoExiste(SQLiteDatabase db, String strTabela, String[][] vetCampos)
    {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS " + strTabela + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String[] campo : vetCampos)
            sb.append(", ").append(campo[0]).append(' ').append(campo[1]);
        db.execSQL(sb.append(')').toString());
    }

    // Tabela de arquivo de versao anterior: acrescenta as colunas que faltam
    public static void AcrescentaColunasQueFaltam(SQLiteDatabase db, String strTabela, String[][] vetCampos)
    {
        HashSet<String> colunas = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + strTabela + ")", null);
        while (c.moveToNext())
            colunas.add(c.getString(c.getColumnIndex("name")));
        c.close();

        for (String[] campo : vetCampos)
        {
            if (!colunas.contains(campo[0]))
                db.execSQL("ALTER TABLE " + strTabela + " ADD COLUMN " + campo[0] + " " + campo[1]);
        }
    }
}
