/*
 * Tests loading and saving of the preferences bean through Model. One test starts from a missing
 * file, which gives factory values with the first-install flag set. It then changes settings,
 * saves them, and reloads into a new bean to check every value that came back, including clearing
 * the last opened file. Another feeds a JSON file with bad values to show that each bad field
 * falls back to its default while valid fields are still read. The last checks which file
 * extensions count as a valid last opened file.
 */
package br.com.talverel.appTotemBase.inifile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrigemHodom;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void configuracaoAlteradaVoltaDoArquivoNumModelNovo() {
        // the start of the app: no file yet, so the factory configuration of a first installation
        String ini = Model.getINIFILE_PATH_NOME_Extensao_INI_From_Flavor();
        // Deletes both the ini and its .bck copy. Otherwise a backup could be read and the
        // first-install path would not be taken.
        new File(ini).delete();
        new File(FileUtilTotem.changeExtensao(ini, ".bck")).delete();
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "teste");
        PreferencesBean pref = Model.getPreferences();
        assertTrue(pref.isbPrimeiraInstalacao());
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK, pref.getOpCfg_KernelEqto());

        // what the configuration popup does: new equipment and odometer source, then the old-format mode
        pref.setOpCfg_KernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL);
        pref.setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B);
        // The old-format mode is derived from the equipment and source. It is checked later as
        // opHodomDigitalSensor.
        pref.Converte_Config_Nova_To_Old();
        pref.setiCorKmGPS_CorClara(0xFF123456);
        pref.setStrBlue_A_DeviceName("Kit A");
        pref.getRegLimitesBipe().iFimAtrasDecimo = 77;
        pref.setUltimoArquivoAberto("/Totem/prova.pmm");
        // Saving returns true on success, and the test stops here if writing fails.
        assertTrue(Model.savePreferencesToHD("teste"));

        Model.init_VerboseAvisoLeConfigFromHD(ctx, "teste");
        PreferencesBean lida = Model.getPreferences();
        // Reloading replaces the bean instance, so every value below must come from the file.
        assertNotSame(pref, lida);
        // Once a file exists, the reload is no longer treated as a first installation.
        assertFalse(lida.isbPrimeiraInstalacao());
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL, lida.getOpCfg_KernelEqto());
        assertEquals(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_B, lida.getOpOrigemHodom());
        assertEquals(EnumModoTrabalhoCompatibilidade.opHodomDigitalSensor, lida.getOpModoTrabalho());
        assertEquals(0xFF123456, lida.getiCorKmGPS_CorClara());
        assertEquals("Kit A", lida.getStrBlue_A_DeviceName());
        assertEquals(77, lida.getRegLimitesBipe().iFimAtrasDecimo);
        assertEquals("/Totem/prova.pmm", lida.getUltimoArquivoAberto_Somente_Ext_Validas());

        // a file that failed to open is forgotten, also by the next start
        lida.removeUltimoArquivoAberto();
        assertTrue(Model.savePreferencesToHD("teste"));
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "teste");
        assertNull(Model.getPreferences().getUltimoArquivoAberto_Somente_Ext_Validas());
    }

    @Test
    public void valorInvalidoNoArquivoFicaComOPadrao() throws Exception {
        File ini = new File(ctx.getFilesDir(), "cfg_invalido.ini");
        // A JSON file with an enum name that does not exist, a non-numeric int, and one valid
        // boolean set away from its default.
        Files.write(ini.toPath(), "{\"opOrigemHodom\":\"NAO_EXISTE\",\"iGPSAfastamento\":\"abc\",\"bSomGeral\":false}".getBytes(StandardCharsets.UTF_8));

        // This overload reads the given path instead of the flavour path.
        Model.init_VerboseAvisoLeConfigFromHD(ctx, "teste", ini.getPath());

        PreferencesBean padrao = new PreferencesBean();
        assertEquals(padrao.getOpOrigemHodom(), Model.getPreferences().getOpOrigemHodom());
        assertEquals(padrao.getiGPSAfastamento(), Model.getPreferences().getiGPSAfastamento());
        // The valid field is read even though the other fields in the same file failed.
        assertFalse(Model.getPreferences().isbSomGeral());
    }

    @Test
    public void ultimoArquivoSoComExtensaoQueOAppAbre() {
        PreferencesBean pref = new PreferencesBean();
        // The uppercase .BIN extension is accepted.
        pref.setUltimoArquivoAberto("/Totem/Prova.BIN");
        assertEquals("/Totem/Prova.BIN", pref.getUltimoArquivoAberto_Somente_Ext_Validas());
        // An extension the app does not open reads back as null.
        pref.setUltimoArquivoAberto("/Totem/foto.png");
        assertNull(pref.getUltimoArquivoAberto_Somente_Ext_Validas());
        pref.setUltimoArquivoAberto("/Totem/prova.pmm");
        pref.removeUltimoArquivoAberto();
        assertNull(pref.getUltimoArquivoAberto_Somente_Ext_Validas());
    }
}
