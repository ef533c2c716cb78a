/*
 * Robolectric round-trip test for the alarm log database. It opens a DbManager_Alarme on a file
 * under the app's files directory, inserts one TRegAlarme with every checked field set, reads all
 * rows back with getAllComments, and checks that each value survives the write and the read,
 * including both enum fields.
 */
package br.com.talverel.CronoDb;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManager_AlarmeTest {

    @Test
    public void gravaELeAlarmeDoDia() {
        Context ctx = RuntimeEnvironment.getApplication();
        DbManager_Alarme db = new DbManager_Alarme(ctx, new File(ctx.getFilesDir(), "Log_Alarme_CMP_20240101.log").getAbsolutePath());
        db.open();
        TRegAlarme reg = new TRegAlarme();
        reg.iIdAlarme = 10;
        reg.lAlarme_DATE_TIME_MS = 1234L;
        reg.strUserText = "( BlueBox ) reset";
        reg.iBlueVolt1Casa = 124;
        reg.opBlackBoxResetCPU = EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_POWERDOWN;
        reg.opBlackBoxResetModuloBlue = EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx;
        db.insert(reg);

        List<TRegAlarme> lista = db.getAllComments();
        // Exactly one row is expected, so the database file must hold nothing before this insert.
        assertEquals(1, lista.size());
        TRegAlarme lido = lista.get(0);
        assertEquals(10, lido.iIdAlarme);
        assertEquals(1234L, lido.lAlarme_DATE_TIME_MS);
        assertEquals("( BlueBox ) reset", lido.strUserText);
        assertEquals(124, lido.iBlueVolt1Casa);
        // The enums are compared as constants after the read, so however the table stores them,
        // each must map back to the same constant it was written from.
        assertEquals(EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_POWERDOWN, lido.opBlackBoxResetCPU);
        assertEquals(EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx, lido.opBlackBoxResetModuloBlue);
        db.close();
    }
}
