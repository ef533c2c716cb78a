/*
 * Robolectric tests for RBE_RAM_Data, which copies road-book rows from a cursor into an in-memory
 * list of TRegCamposRBE and writes start-of-section flags changed in that list back to the
 * database. The setup inserts a start row and a bridge row with -1, so they keep insertion order,
 * and each test loads them through fetchNovoQueryALL_Last. The tests check the field mapping,
 * including the zeroing rule and the value given to an absent check, and whether the write-back
 * reports a change.
 */
package br.com.talverel.CronoDbRam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegRBE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RBE_RAM_DataTest {

    private RBEDBManager db;
    private long idLargada, idPonte;

    @Before
    public void criaRoadBook() {
        Context ctx = RuntimeEnvironment.getApplication();
        db = new RBEDBManager(ctx);
        db.open(new File(ctx.getFilesDir(), "ram.rbc").getAbsolutePath());

        TRegRBE largada = new TRegRBE();
        largada.str_NOME_REF = "LARGADA";
        largada.iBooleanIniTrc = 1;
        largada.iTipoTrc = 0;
        largada.iVelMedia_1Casa = 600;
        // The start row sets a speed but no hodometer. Its 600 must come back as iVel_1Casa on
        // load.
        idLargada = db.insert(largada, -1);

        TRegRBE ponte = new TRegRBE();
        ponte.str_NOME_REF = "PONTE";
        ponte.iHODOM = 1500;
        ponte.iBooleanZera = 1;
        ponte.iTipoTrc = 1;
        ponte.iTdl_Tnt_Cent = 4500;
        idPonte = db.insert(ponte, -1);
    }

    @Test
    public void carregaLinhasRBEParaRam() {
        ArrayList<TRegCamposRBE> lista = new ArrayList<>();
        RBE_RAM_Data.BaseDeDados_Para_ListDadosRBE(db.fetchNovoQueryALL_Last(), lista);

        assertEquals(2, lista.size());
        TRegCamposRBE largada = lista.get(0);
        assertEquals(idLargada, largada.lIDBanco);
        assertEquals("LARGADA", largada.strNomeRef);
        assertTrue(largada.bInicioTrecho);
        assertEquals(600, largada.iVel_1Casa);
        // No check value was stored, yet the loaded field holds 999999.0, so the load puts that
        // value in place of an absent check.
        assertEquals(999999.0, largada.dRBE_CONF_KM_APARENTE_DECIMAL, 0);

        TRegCamposRBE ponte = lista.get(1);
        assertEquals(idPonte, ponte.lIDBanco);
        assertEquals(1500, ponte.lOdom);
        assertTrue(ponte.bZeramento);
        // Because bZeramento is set, the corrected odometer is 0 even though lOdom holds 1500.
        assertEquals(0, ponte.getlOdom_CorrigidoParaZero_SeZeramento());
        assertEquals(4500, ponte.iTmp_Tdl_Tnt_Cent);
        // The bridge row set no speed, so its speed loads as 0, unlike the start row's 600.
        assertEquals(0, ponte.iVel_1Casa);
    }

    // Grava no banco so o inicio de trecho que mudou na RAM, sem mexer no resto da linha
    @Test
    public void salvaIniTrcSoSePrecisar() {
        ArrayList<TRegCamposRBE> lista = new ArrayList<>();
        Cursor c = db.fetchNovoQueryALL_Last();
        RBE_RAM_Data.BaseDeDados_Para_ListDadosRBE(c, lista);
        // Right after loading, the list and the database agree, so the call returns false. The
        // same cursor is then used again for the second call.
        assertFalse(RBE_RAM_Data.SalvaIniTrc_Se_Precisar(db, c, lista));

        lista.get(1).bInicioTrecho = true;
        // The call returns true once the second item's flag differs from the stored one. The
        // re-read row must show the new flag while its name and hodometer keep their stored
        // values.
        assertTrue(RBE_RAM_Data.SalvaIniTrc_Se_Precisar(db, c, lista));
        Cursor ponte = db.getCursorFromIDBanco(idPonte);
        assertTrue(RBEDBManager.getBooleanFromBase(ponte, "RBE_EH_INICIO_TRC"));
        assertEquals("PONTE", ponte.getString(ponte.getColumnIndex("RBE_NOME_REF")));
        assertEquals(1500, ponte.getInt(ponte.getColumnIndex("RBE_HODOMETRO")));
    }
}
