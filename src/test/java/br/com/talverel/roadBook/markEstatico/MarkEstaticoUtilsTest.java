/*
 * Tags speed-zone marks on references and checks how MarkEstaticoUtils.CalculaZonarDeRadar
 * classifies each reference as outside, start, middle, speed change or end of a radar zone. It
 * also checks which speeds are stored on the references.
 */
package br.com.talverel.roadBook.markEstatico;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.cteIniFile.EnumVelocidadesZonaDeRadar;
import br.com.talverel.liberoad.EnumTipoDeRefDentroDaZonaDeRadar;
import br.com.talverel.liberoad.EnumTipoProg;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;

@RunWith(RobolectricTestRunner.class)
public class MarkEstaticoUtilsTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    /**
     * Stores the enum's tag for reference iRef in the 5-bit field named
     * CTE_BIT_TOOL_ZONARADAR_TAG_VEL, which the calculation reads.
     */
    private static void tag(int iRef, EnumVelocidadesZonaDeRadar op) {
        ArqVoz.write_5bits_Futuro_A_ToRam(iRef, ArqVoz.CTE_BIT_TOOL_ZONARADAR_TAG_VEL, op.getiTag());
    }

    private static EnumTipoDeRefDentroDaZonaDeRadar zr(int iRef) {
        return LibERoadFacade.getRegRef(iRef).getOpTipoDeRefDentroDaZonaDeRadar();
    }

    @Test
    public void zonaDeRadarSaiDasMarcacoes() {
        LibERoadFacade.Initx(1, EnumTipoProg.CTE_NAVTOTEM);
        for (int i = 0; i < 6; i++) LibERoadFacade.getListaRefs().add(new TRegRef());
        ERoadFileUtil.completPath = pasta.getRoot() + "/";
        ERoadFileUtil.fileNameMarcacaoVozxx = "zr.mrk";
        // The reference list and the marking file both hold 6 entries, indexes 0 to 5.
        ArqVoz.AbreArqMarcacoesLoadPonteiros(6);

        tag(1, EnumVelocidadesZonaDeRadar.CTE_RADAR_60);
        tag(3, EnumVelocidadesZonaDeRadar.CTE_RADAR_40);
        tag(4, EnumVelocidadesZonaDeRadar.CTE_RADAR_FINAL_ZONA_RADAR);
        // Tags give 60 at 1, 40 at 3 and the zone end at 4. So 1 starts the zone, 2 lies inside
        // it, 3 changes speed and 4 ends it, while 0 and 5 stay outside.
        MarkEstaticoUtils.CalculaZonarDeRadar();

        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INDEFINIDO, zr(0));
        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INICIOx, zr(1));
        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_MEIO, zr(2));
        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_CHANGE_VEL, zr(3));
        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_FIM, zr(4));
        assertEquals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INDEFINIDO, zr(5));

        TRegRef r3 = LibERoadFacade.getRegRef(3);
        // The change at 3 keeps its new speed, 40, and the previous one, 60. The end reference 4
        // keeps the last speed, 40, and reference 5, outside the zone, has 0.
        assertEquals(40, r3.getiVelZRx());
        assertEquals(60, r3.getiVelZRRefAnterior());
        assertEquals(40, LibERoadFacade.getRegRef(4).getiVelZRx());
        assertEquals(0, LibERoadFacade.getRegRef(5).getiVelZRx());
    }
}
