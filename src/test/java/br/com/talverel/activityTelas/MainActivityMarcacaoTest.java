package br.com.talverel.activityTelas;

import static br.com.talverel.activityTelas.TelaNoHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.SomRefDir;

/** Marking the demo road book from the running app: the direction given to the reference "da vez" is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityMarcacaoTest {

    @Test
    public void direcaoDadaNaRefDaVezFicaNoArquivoDeMarcacaoENaLista() throws Exception {
        ActivityController<MainActivity> app = abre();
        funcao(app, EnumFuncaoID.CTE_FUNCAO_ID_MARCACAO);
        espera(0, 500);

        // the user taps the reference "da vez" on the list, then the "right" tool
        ListView lista = MainActivity.UiVw.listViewRoadBook;
        int iDaVez = MainActivity.RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual();
        assertEquals(View.GONE, marcaNaLinha(lista, iDaVez).getVisibility());
        shadowOf(lista).performItemClick(iDaVez);
        app.get().findViewById(R.id.idNav_tool_direita).performClick();
        espera(0, 500);

        ImageView marca = marcaNaLinha(lista, iDaVez);
        assertEquals(View.VISIBLE, marca.getVisibility());
        assertNotNull(marca.getDrawable());

        // read back from the road book's marking file
        ArqVoz.AbreArqMarcacoesLoadPonteiros(LibERoadFacade.getListaRegRefSize());
        assertEquals(SomRefDir.CTE_SOM_DIREITA, ArqVoz.getRegMarcacaoFromRamFromIndex(iDaVez).getByTipoSomFixox());
        app.pause().stop().destroy();
    }

    private static ImageView marcaNaLinha(ListView lista, int iRef) {
        return lista.getChildAt(iRef - lista.getFirstVisiblePosition()).findViewById(R.id.idItemRB_Marcacao);
    }
}
