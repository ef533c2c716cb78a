/*
 * Robolectric tests for the road-book database RBEDBManager and for the track log TRKDBManager,
 * which shares its helper. Each test opens a named file through abre, writes rows with insert or
 * update, and reads them back through cursors by column name. The tests cover row order set by the
 * order value passed to insert, updates that change only the fields filled in, the upgrade of a
 * table from an older file, and storing one track point per fix.
 */
package br.com.talverel.CronoDb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RBEDBManagerTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The version check must run after open and before any insert, because the upgrade test writes
     * a column that its old table lacks until this call adds it.
     */
    private RBEDBManager abre(String strNome) {
        RBEDBManager db = new RBEDBManager(ctx);
        db.open(new File(ctx.getFilesDir(), strNome).getAbsolutePath());
        db.VerificaVersaoDaTabelaEAtualizaSePrecisar();
        return db;
    }

    @Test
    public void gravaELeLinhaRBE_EmOrdemDoRoadBook() {
        RBEDBManager db = abre("rb1.rbc");
        TRegRBE reg = new TRegRBE();
        reg.iTIPO_REGISTRO = 1;
        reg.iHODOM = 1520;
        reg.str_NOME_REF = "PONTE";
        reg.vet_RBE_TULIPA_IMG_GIF_CRIPTO = new byte[]{1, 2, 3};
        // Passing -1 lets the manager place the row. With the table empty, this row gets
        // RBE_ORDER_ID equal to CTE_PASSO_ORDER_ID, as checked below.
        long id2 = db.insert(reg, -1);
        // An explicit order of 5000, below the first row's step value, makes this row come first
        // in the cursor even though it was inserted second.
        long id1 = db.insert(new TRegRBE(), 5000);   // antes da primeira (Order ID 10000)

        // The two _id checks below rely on this query returning rows sorted by RBE_ORDER_ID and
        // not by insertion.
        Cursor c = db.fetchNovoQueryALL_Last();
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals(id1, c.getLong(c.getColumnIndex("_id")));
        // A default TRegRBE carries no image, so the image check is false for it. The row that
        // stored the three-byte array reports true.
        assertFalse(RBEDBManager.RBE_TULIPA_IMG_Exists(c));
        c.moveToNext();
        assertEquals(id2, c.getLong(c.getColumnIndex("_id")));
        assertEquals(RBEDBManager.CTE_PASSO_ORDER_ID, c.getInt(c.getColumnIndex("RBE_ORDER_ID")));
        assertEquals(1520, c.getInt(c.getColumnIndex("RBE_HODOMETRO")));
        assertEquals("PONTE", c.getString(c.getColumnIndex("RBE_NOME_REF")));
        assertArrayEquals(new byte[]{1, 2, 3}, c.getBlob(c.getColumnIndex("RBE_TULIPA_IMG")));
        assertTrue(RBEDBManager.RBE_TULIPA_IMG_Exists(c));
        // No check value was set on this row, so the decimal read through the null-protected
        // getter must not count as a valid check.
        assertFalse(DBAppTotemUtils.isConferenciaValida(DBUtilsTotem.getDoubleNullProtected(c, "RBE_CONF_HODOM_APARENTE_DECIMAL")));
        db.close();
    }

    // Um registro novo so altera os campos preenchidos; 999998 apaga a conferencia
    @Test
    public void updateGravaSoCamposPreenchidos() {
        RBEDBManager db = abre("rb2.rbc");
        TRegRBE reg = new TRegRBE();
        reg.iHODOM = 700;
        reg.dRBE_CONF_KM_APARENTE_DECIMAL = 702.5;
        reg.vet_RBE_MSG_VOZ = new byte[]{9};
        long id = db.insert(reg, -1);

        TRegRBE regNome = new TRegRBE();
        regNome.str_NOME_REF = "Y";
        // Only the name and the start flag are set on this record. The checks below confirm that
        // the hodometer 700 and the 702.5 check value survive the update untouched.
        regNome.iBooleanIniTrc = 0;
        db.update(id, regNome);
        Cursor c = db.getCursorFromIDBanco(id);
        assertEquals(700, c.getInt(c.getColumnIndex("RBE_HODOMETRO")));
        assertEquals("Y", c.getString(c.getColumnIndex("RBE_NOME_REF")));
        assertTrue(DBAppTotemUtils.isConferenciaValida(DBUtilsTotem.getDoubleNullProtected(c, "RBE_CONF_HODOM_APARENTE_DECIMAL")));

        TRegRBE regApagar = new TRegRBE();
        regApagar.dRBE_CONF_KM_APARENTE_DECIMAL = 999998d;
        db.update(id, regApagar);
        // The voice blob is cleared by its own call, and the check below expects the column to be
        // SQL NULL afterwards, not an empty blob.
        db.updateMsgVoz_Apagar_Null(id);
        c = db.getCursorFromIDBanco(id);
        assertFalse(DBAppTotemUtils.isConferenciaValida(DBUtilsTotem.getDoubleNullProtected(c, "RBE_CONF_HODOM_APARENTE_DECIMAL")));
        assertTrue(c.isNull(c.getColumnIndex("RBE_MSG_VOZ")));
        db.close();
    }

    // Arquivo de versao anterior, sem as colunas novas
    @Test
    public void verificaVersaoAcrescentaColunasQueFaltam() {
        File arq = new File(ctx.getFilesDir(), "antigo.rbc");
        // The old file is built directly with SQLiteDatabase and closed before abre opens it. The
        // manager therefore sees only the three original columns and has to add the rest.
        SQLiteDatabase velho = SQLiteDatabase.openOrCreateDatabase(arq, null);
        velho.execSQL("CREATE TABLE RBE (_id INTEGER PRIMARY KEY AUTOINCREMENT, RBE_ORDER_ID INTEGER, RBE_HODOMETRO INTEGER)");
        velho.close();

        RBEDBManager db = abre("antigo.rbc");
        TRegRBE reg = new TRegRBE();
        reg.iWPT_NUM_DIGITADO = 7;
        db.insert(reg, -1);
        // The result is 7 only if the waypoint number column exists after the upgrade and the
        // insert wrote to it. With a single row, the maximum is that row's value.
        assertEquals(7, db.getBuscaWptMaximo());
        db.close();
    }

    @Test
    public void trackLogGravaELeUmPontoPorFix() {
        RBEDBManager dbRBE = abre("trk.gp4");
        TRKDBManager dbTrk = new TRKDBManager(ctx);
        // The track manager opens on the road book manager's helper instead of on a path, so both
        // managers work through the same database helper.
        dbTrk.open(dbRBE.getDbHelper());
        TRegTRK trk = new TRegTRK();
        // The later comparisons use zero tolerance. Both -23.5 and -46.25 are exact in binary, so
        // the checks do not depend on rounding.
        trk.dWPT_LATITUDE = -23.5;
        trk.dWPT_LONGITUDE = -46.25;
        trk.iVELO_INST = 36;
        trk.lWPT_DATE_TIME = 1700000000000L;
        dbTrk.insert_dados_abertos(trk);

        Cursor c = dbTrk.fetchNovoQuery();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(-23.5, c.getDouble(c.getColumnIndex("TRK_WPT_LATITUDE")), 0);
        assertEquals(-46.25, c.getDouble(c.getColumnIndex("TRK_WPT_LONGITUDE")), 0);
        assertEquals(36, c.getInt(c.getColumnIndex("TRK_VELO_INST")));
        assertEquals(1700000000000L, c.getLong(c.getColumnIndex("TRK_WPT_DATE_TIME")));
        dbTrk.close();
    }
}
