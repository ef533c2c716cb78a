/*
 * Runs one sequence of operations on the same main, backup and temp paths. It reads with no files
 * present, saves, saves unchanged content again, and reads values with defaults. It then corrupts
 * the main file and then the backup. Each assertion depends on what the earlier steps left on
 * disk.
 */
package br.com.talverel.packIniJson;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFileUtilTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void gravaLeEUsaBackup() throws Exception {
        String ini = new File(pasta.getRoot(), "IniFile/Cfg.ini").getPath();
        // The backup and temp paths are made by swapping the extension, so all three files sit in
        // the same folder.
        String bck = ini.replace(".ini", ".bck"), tmp = ini.replace(".ini", ".tmp");

        // With no files yet, the read reports a first installation rather than an error.
        assertEquals(EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO,
                JsonFileUtil.readConfig_E_Backup_SePrecisarJson(ini, bck).getOpErroLeitura());

        JSONObject json = new JSONObject();
        JsonUtil.PutInt(json, "Vel", 42);
        JsonUtil.PutString(json, "Nome", "Prova");
        assertEquals(EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK, JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD(json, ini, bck, tmp));
        // Saving the same content again reports that it was equal and writes nothing.
        assertEquals(EnumJsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU, JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD(json, ini, bck, tmp));

        TRegIniFileJson lido = JsonFileUtil.readConfig_E_Backup_SePrecisarJson(ini, bck);
        assertEquals(EnumReadIniFileError.CTE_READINIFILE_ERROR_NONE_OK, lido.getOpErroLeitura());
        assertEquals(42, JsonUtil.BuscaInt("Vel", lido.getJsonConfig(), 0));
        // A missing key returns the default given, 7.
        assertEquals(7, JsonUtil.BuscaInt("Falta", lido.getJsonConfig(), 7));

        // a segunda gravacao diferente guarda a anterior no backup, que salva um principal corrompido
        JsonUtil.PutInt(json, "Vel", 50);
        JsonFileUtil.saveJsonConfig_E_JsonBackup_ToHD(json, ini, bck, tmp);
        Files.write(new File(ini).toPath(), "{corrompido".getBytes());
        lido = JsonFileUtil.readConfig_E_Backup_SePrecisarJson(ini, bck);
        assertEquals(EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP, lido.getOpErroLeitura());
        // The value read is 42, not the 50 just saved, because it comes from the backup, which
        // holds the content from before the last save.
        assertEquals(42, JsonUtil.BuscaInt("Vel", lido.getJsonConfig(), 0));

        // Once the backup is unreadable too, the read reports both failed and returns an empty
        // JSON object.
        Files.write(new File(bck).toPath(), "x".getBytes());
        lido = JsonFileUtil.readConfig_E_Backup_SePrecisarJson(ini, bck);
        assertEquals(EnumReadIniFileError.CTE_READINIFILE_ERROR_PANE_MAIN_E_BACKUP, lido.getOpErroLeitura());
        assertEquals(0, lido.getJsonConfig().length());
    }
}
