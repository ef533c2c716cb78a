/*
 * Drives PopupFileSelect through the list in the AlertDialog it shows, over files made in a
 * temporary folder with a ".lyt" filter. The first popup opens a subfolder and then picks a file
 * from it; the second popup is cancelled. Each callback result is collected in order, then
 * compared with the expected list.
 */
package br.com.talverel.appTotemBase.PopupFileDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupFileSelectTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    /**
     * Reads the adapter of the latest AlertDialog, so after a folder is chosen it returns whatever
     * list the popup shows at that moment.
     */
    private final List<String> itens() {
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().getListView();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(lv.getAdapter().getItem(i).toString());
        return l;
    }

    private void escolhe(String str) {
        // The text must be in the current list: for a missing text, indexOf returns -1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(itens().indexOf(str));
        // Runs the work posted to the main looper, so the popup has reacted before the next read
        // of the list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void escolheArquivoDaSubpastaComFiltro() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        pasta.newFile("b.txt");
        pasta.newFile("Tela.LYT");
        pasta.newFolder("sub");
        File esperado = pasta.newFile("sub/c.lyt");

        TRegDialogFileSelect cfg = new TRegDialogFileSelect();
        cfg.strStartPath = pasta.getRoot().getPath();
        cfg.vetFormatFilter = new String[]{".lyt"};
        final List<String> resultado = new ArrayList<>();
        new PopupFileSelect(act, cfg).showPopUp(act, (bOk, strPath) -> resultado.add(bOk + " " + strPath));

        // The filter keeps "Tela.LYT" despite its upper-case extension and drops "b.txt". Folders
        // end in "/" and come after "..".
        assertEquals(List.of("..", "sub/", "Tela.LYT"), itens());
        escolhe("sub/");
        assertEquals(List.of("..", "c.lyt"), itens());
        escolhe("c.lyt");

        new PopupFileSelect(act, cfg).showPopUp(act, (bOk, strPath) -> resultado.add(bOk + " " + strPath));
        // Cancelling through the negative button gives the callback false and an empty path, which
        // shows as "false ".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("true " + esperado.getPath(), "false "), resultado);
    }
}
