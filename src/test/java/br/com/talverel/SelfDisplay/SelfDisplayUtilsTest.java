/*
 * Robolectric tests for the screen layout editor SelfDisplayUtils and for the touch search in
 * SelfDisplayCalc. novoSelf builds a TelaUIRam and a SelfDisplayUtils bound to one TRegTelaRects,
 * whose rectangles the field list reads and writes. The first test saves a layout as JSON keyed by
 * field number and reads it back on a screen half the size. The second checks that a touch picks
 * the field with the higher z order, and picks the hodometer under it when TNAV is passed as the
 * last argument.
 */
package br.com.talverel.SelfDisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.talverel.Sdl.SelfDisplayCalc;
import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;

@RunWith(RobolectricTestRunner.class)
public class SelfDisplayUtilsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private SelfDisplayUtils novoSelf(TRegTelaRects rc) {
        TelaUIRam ui = new TelaUIRam(ctx, ctx.getResources(), 8, 2, 3, null);
        SelfDisplayUtils self = new SelfDisplayUtils(ui, rc, null);
        // Both tests read getListCamposOrdemDoEnum right after this call, so the list must be
        // filled here before any getter is used.
        self.CriaEPreencheListaCampo();
        return self;
    }

    @Test
    public void layoutGravadoEmJsonVoltaEscaladoParaOutraTela() throws Exception {
        TRegTelaRects rc = new TRegTelaRects();
        SelfDisplayUtils self = novoSelf(rc);
        // These rectangles are set after novoSelf and still appear in the saved file, so the save
        // reads the current rectangles of rc and not values taken at creation.
        rc.RectHodomGPS.set(100, 200, 500, 600);
        rc.RectTNav.set(0, 0, 1000, 100);
        int iOrderHodom = 1000000;
        self.getListCamposOrdemDoEnum().get(EnumCampos.CTE_CAMPO_HODOMETRO.getIdx()).setiOrderZ(iOrderHodom);

        File f = new File(ctx.getFilesDir(), "ConfigTela/teste.lyt");
        // The 1000 by 2000 screen rectangle is written as well, under the Tag_9999 keys, so a
        // later read can scale against it.
        self.SaveListaCamposEmHD(new Rect(0, 0, 1000, 2000), f.getPath());

        JSONObject j = new JSONObject(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        assertEquals(100, j.getInt("Tag_1_Left"));
        // Keys follow the field index, here 1 for the hodometer, and the enum name is stored under
        // the _Nome key.
        assertEquals("Cmp_CTE_CAMPO_HODOMETRO", j.getString("Tag_1_Nome"));
        assertEquals(2000, j.getInt("Tag_9999_Bottom"));

        // lido numa tela com a metade do tamanho, num Rc que ja tinha outros campos
        TRegTelaRects rc2 = new TRegTelaRects();
        rc2.RectVelInst.set(1, 1, 50, 50);
        SelfDisplayUtils self2 = novoSelf(rc2);
        self2.readListaCamposFromHD(new Rect(0, 0, 500, 1000), f.getPath());

        // Scaling halves every edge: 100,200,500,600 on 1000 by 2000 becomes 50,100,250,300 on 500
        // by 1000, and TNAV's 0,0,1000,100 becomes 0,0,500,50.
        assertEquals(new Rect(50, 100, 250, 300), rc2.RectHodomGPS);
        assertEquals(new Rect(0, 0, 500, 50), rc2.RectTNav);
        // The read overwrites rectangles set before it, so the velocity field's 1,1,50,50 is gone.
        assertTrue(rc2.RectVelInst.isEmpty());
        List<TRegCampo> ordenados = self2.getListCamposOrdenados();
        assertEquals(EnumCampos.CTE_CAMPO_HODOMETRO, ordenados.get(ordenados.size() - 1).getOpEnumCampo());
        // The z order is restored unscaled and still sorts the hodometer last in the ordered list.
        assertEquals(iOrderHodom, ordenados.get(ordenados.size() - 1).getiOrderZ());
    }

    @Test
    public void toqueAchaOCampoDaFrenteEDepoisODeBaixo() {
        TRegTelaRects rc = new TRegTelaRects();
        SelfDisplayUtils self = novoSelf(rc);
        rc.RectHodomGPS.set(0, 0, 100, 100);
        rc.RectTNav.set(50, 50, 150, 150);
        self.getListCamposOrdemDoEnum().get(EnumCampos.CTE_CAMPO_TNAV.getIdx()).setiOrderZ(1000000);
        // After a z order changes, this call must rebuild the sorted list, or the search still
        // sees the old order.
        self.CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior();

        // Point 60,60 lies in both rectangles, the hodometer's 0 to 100 and TNAV's 50 to 150. TNAV
        // wins because its z order is higher.
        assertEquals(EnumCampos.CTE_CAMPO_TNAV, SelfDisplayCalc.ProcuraClickNoCampos(self.getListCamposOrdemDoEnum(),
                self.getListCamposOrdenados(), 60, 60, null, null).getOpCampoSelected_Pode_Ser_Null());
        assertEquals(EnumCampos.CTE_CAMPO_HODOMETRO, SelfDisplayCalc.ProcuraClickNoCampos(self.getListCamposOrdemDoEnum(),
                self.getListCamposOrdenados(), 60, 60, null, EnumCampos.CTE_CAMPO_TNAV).getOpCampoSelected_Pode_Ser_Null());
        // Point 300,300 lies outside both rectangles, so no field is selected and the result holds
        // null.
        assertNull(SelfDisplayCalc.ProcuraClickNoCampos(self.getListCamposOrdemDoEnum(),
                self.getListCamposOrdenados(), 300, 300, null, null).getOpCampoSelected_Pode_Ser_Null());
    }
}
