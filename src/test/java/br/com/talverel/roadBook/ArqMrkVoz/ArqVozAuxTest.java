/*
 * Checks that marking tools applied with the persist flag set survive a reload of the marking
 * file, while a tool applied with the flag cleared does not survive it. It then checks that sound
 * code 1 removes a marking's sound in RAM.
 */
package br.com.talverel.roadBook.ArqMrkVoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.libSom.Sounds;

@RunWith(RobolectricTestRunner.class)
public class ArqVozAuxTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void corESomDaMarcacaoFicamNoArquivo() {
        // The file location is static state, so it is pointed at the rule's temporary folder
        // before opening. The file is opened for 3 entries, which are indexes 0 to 2 below.
        ERoadFileUtil.completPath = pasta.getRoot() + "/";
        ERoadFileUtil.fileNameMarcacaoVozxx = "rally.mrk";
        ArqVoz.AbreArqMarcacoesLoadPonteiros(3);

        ArqVozAux.ClickTool_CorFixa(0, Color.RED, true);
        ArqVozAux.ClickTool_Som_Fixo(1, SomRefDir.CTE_SOM_DIREITA, true);
        ArqVozAux.ClickTool_Som_Fixo(2, SomRefDir.CTE_SOM_PERIGO, false);   // RAM only

        // After the reload, the assertions below see only what the two calls made with true wrote.
        ArqVoz.AbreArqMarcacoesLoadPonteiros(3);                            // reopened from the file

        assertEquals(Color.RED, ArqVoz.getRegMarcacaoFromRamFromIndex(0).getiCorFixa());
        TRegMarcacaoManual reg1 = ArqVoz.getRegMarcacaoFromRamFromIndex(1);
        assertTrue(reg1.isbTemSomMarcacao_Fixa_Sentido(1));
        assertEquals(Sounds.VOZ_DIREITA, SomRefDir.SoundIntegerFromTipoSomRefFixox(reg1.getByTipoSomFixoEmulado()));
        assertFalse(ArqVoz.getRegMarcacaoFromRamFromIndex(2).isbTemSomMarcacao_Fixa_Sentido(2));
        // The count is taken from the reloaded entries, and only index 1 carries the right-turn
        // sound, so it is 1.
        assertEquals(1, ArqVoz.ContagemMarcacoesVoz().getiQtde_SomDireita());

        ArqVozAux.ClickTool_Som_Fixo(1, (byte) 1, true);                    // 1 clears the sound
        assertFalse(ArqVoz.getRegMarcacaoFromRamFromIndex(1).isbTemSomMarcacaoFixaOuGravada(1));
    }
}
